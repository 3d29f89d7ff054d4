/*
 * Runs the form that creates a work order: the user picks a shop, an order type, a product, a
 * quantity, an address, a coupon, window rows for curtain products, and photos, then submits. The
 * presenters answer through the view callbacks. Those callbacks fill the shared fields Price,
 * areas, list, the coupon_* strings and cnt_lock, and setPrice, setWindowPrice and listInit read
 * the same fields to redraw the totals. A price is only requested once both an area code triple
 * and a session "proId" exist. On submit the form is validated, any photo not yet uploaded is sent
 * using a token from getQnToken, and then a CreateWorkOrderBean is built and sent. A separate
 * balance path opens when a toast message contains "余额不足": it goes through the lack-of-balance
 * pop, the price dialog and showBePaidData to a top-up screen, a pending-payment screen, or a
 * cancel-then-create wallet order.
 */
package com.prinono.xhjh.view.addworkorder.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.area.view.FindProvinceAc;
import com.prinono.xhjh.adapter.OrderTypeAdapter;
import com.prinono.xhjh.adapter.UpLoadImgGridViewAdapter;
import com.prinono.xhjh.adapter.WindowInfoAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseLazyLoadingFragment;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.AddWorkOrderBean;
import com.prinono.xhjh.bean.CreateWorkOrderBean;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.EncodeForRegionBean;
import com.prinono.xhjh.bean.OptionsBean;
import com.prinono.xhjh.bean.PrePayWeChatBean;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.ProductDpListBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.bean.UpLoadImgBean;
import com.prinono.xhjh.bean.UsableDisCouPonBean;
import com.prinono.xhjh.bean.WalletBean;
import com.prinono.xhjh.bean.WindowBean;
import com.prinono.xhjh.bean.WindowInfoBean;
import com.prinono.xhjh.event.AddWorkEvent;
import com.prinono.xhjh.event.BaseEvent;
import com.prinono.xhjh.event.HomeEvent;
import com.prinono.xhjh.event.HomeInitEvent;
import com.prinono.xhjh.event.MyEvent;
import com.prinono.xhjh.event.WalletEvent;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.ImageUtils;
import com.prinono.xhjh.util.PayUtils;
import com.prinono.xhjh.util.PermissionUtils;
import com.prinono.xhjh.util.PickUtils;
import com.prinono.xhjh.util.QNUpLoadImgUtils;
import com.prinono.xhjh.util.RestClientOnListener;
import com.prinono.xhjh.util.ScreenUtils;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.addworkorder.ui.activity.WindowInfoTwoAc;
import com.prinono.xhjh.view.my.infaceview.IBePaidView;
import com.prinono.xhjh.view.my.infaceview.IWalletView;
import com.prinono.xhjh.view.my.presenter.BePaidPresenter;
import com.prinono.xhjh.view.my.presenter.WalletPresenter;
import com.prinono.xhjh.view.my.ui.activity.AddProductAc;
import com.prinono.xhjh.view.my.ui.activity.MyShopAc;
import com.prinono.xhjh.view.my.ui.activity.ProductAc;
import com.prinono.xhjh.view.my.ui.activity.UsableDiscountCouponAc;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;
import com.prinono.xhjh.view.workorder.ui.activity.MyOrderListAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IAddWorkView;
import com.prinono.xhjh.view.workorder.ui.presenter.AddWorkPresenter;
import com.prinono.xhjh.widgets.AddOrderPop;
import com.prinono.xhjh.widgets.LackOfBalancePopWindow;
import com.prinono.xhjh.widgets.MyGridView;
import com.prinono.xhjh.widgets.ViewDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters (add-work, pending-payment and wallet) and as the listener
 * for the product pop and the photo grid, so most of its methods are callbacks fired when a
 * request finishes.
 */
@SuppressLint("ValidFragment")
public class AddWorkOrderFragment extends BaseLazyLoadingFragment implements IAddWorkView,IBePaidView,
        IWalletView,AddOrderPop.OnAddOrderPopListener, UpLoadImgGridViewAdapter.OnImgClickListener {

    /**
     * Horizontal list of order types; it holds only the entries that showDictData keeps.
     */
    @BindView(R.id.addorder_recyclerview_ordertype)
    RecyclerView mRecyclerViewOrderType;
    /**
     * Shows "标准" when the product's fourth field contains "1", otherwise "非标".
     */
    @BindView(R.id.addwork_tv_producttpye)
    TextView tvProductType;
    /**
     * Filled from a scan result and sent as the order's source number.
     */
    @BindView(R.id.addwork_ed_sncode)
    EditText edSnCode;
    /**
     * Shows the first three product fields joined by "-"; submitData refuses to send while it is
     * empty.
     */
    @BindView(R.id.addwork_ed_product_model)
    TextView edProductModel;
    /**
     * Quantity text. Every total calls Integer.parseInt on it, so it must hold an integer.
     */
    @BindView(R.id.addwork_tv_productnum)
    TextView tvProductNum;
    /**
     * These views are looked up with findViewById in initView rather than bound by annotation.
     */
    EditText edBuyersName,edBuyersPhone,edWorkReWork,edProductName,edDetailsAddress;
    /**
     * Region text. When it is empty, a tap on the coupon row asks for an address before showing
     * coupons.
     */
    @BindView(R.id.addwork_tv_address)
    TextView tvAddress;
    /**
     * Shows the saving as "省 ￥x".
     */
    @BindView(R.id.addwork_tv_economizeprice)
    TextView tvEconmizePrice;
    /**
     * The payable total after any coupon.
     */
    @BindView(R.id.addwork_tv_total)
    TextView tvMoenyTotal;
    /**
     * Pre-coupon total; setData gives it a strike-through paint flag.
     */
    @BindView(R.id.addwork_tv_originalprice)
    TextView tvOriginalPrice;
    /**
     * Non-empty text here means a coupon applies: setPrice and setWindowPrice apply it, and the
     * order sends cp_id.
     */
    @BindView(R.id.addwork_tv_coupon)
    TextView tvCouPon;
    /**
     * Unit price multiplied by quantity, before any coupon.
     */
    @BindView(R.id.addorder_tv_price)
    TextView tvPrice;
    /**
     * Name of the chosen shop; it must be non-empty to submit.
     */
    @BindView(R.id.addorder_tv_dianpu)
    TextView tvDp;

    /**
     * setPrice applies a coupon only while this row is VISIBLE, so its visibility also acts as a
     * switch for discount maths.
     */
    @BindView(R.id.addwork_ll_discount)
    View vllDiscount;
    /**
     * Quantity row; it is shown for products whose name lacks "窗帘".
     */
    @BindView(R.id.addwork_ll_productnum)
    View vllProductNum;
    /**
     * Price row. setPriceCouPon hides it and showCityPrice shows it again, which also gates coupon
     * maths in setPrice.
     */
    View vllPrice;
    /**
     * Window-row list for curtain products, backed by windowBeanList.
     */
    @BindView(R.id.addwork1_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Anchor view that the product pop is shown against.
     */
    @BindView(R.id.addwork_ll_main)
    View vMain;
    /**
     * Coupon row; it is hidden while order type "3" is chosen.
     */
    @BindView(R.id.addwork_ll_coupon)
    View vCouPon;
    /**
     * Footer holding the add-row button; setData inflates it before dataBind attaches it.
     */
    View vWindowFoot;
    /**
     * Grid showing the picked photos through hxAdapter.
     */
    @BindView(R.id.addorder_gr_img)
    MyGridView myGridView;
    UpLoadImgGridViewAdapter hxAdapter;
    LinearLayout.LayoutParams defaultParams,selectParams;

    /**
     * Adapter over windowBeanList. setWindowPrice reads rows through it, so rows added or removed
     * here change the total.
     */
    private WindowInfoAdapter windowInfoAdapter;
    /**
     * Storage keys of the photos uploaded so far, sent with the order; uploadimgs rebuilds it
     * after each upload.
     */
    private ArrayList<String> imgListHx = new ArrayList<>();
    /**
     * Compressed image files made for upload; onDestroy deletes them.
     */
    private List<File> mFileList = new ArrayList<>();
    /**
     * One entry per picked photo. Status 1 means uploaded, and submitData skips the upload only
     * when every non-null entry has status 1.
     */
    private ArrayList<UpLoadImgBean> hxPhotos = new ArrayList<>();

    /**
     * Add-work presenter; its results come back through the IAddWorkView callbacks of this class.
     */
    AddWorkPresenter mAddWorkPresenter = new AddWorkPresenter(this,(BaseTitleActivity)getActivity());
    private List<ProductClassBean> productClassBeanList = new ArrayList<>();
    private List<ProductBrandBean.ListBean> productBrandBeanList = new ArrayList<>();
    private List<ProductBrandBean.ListBean.ProductsBean> productBrandProductsBeanList = new ArrayList<>();
    private List<OptionsBean> productOneList = new ArrayList<>();
    private List<String> productTwoList = new ArrayList<>();
    private List<String> productThreeList = new ArrayList<>();
    /**
     * Quantity picker values; the last entry "自定义" opens a free-entry dialog instead of setting a
     * number.
     */
    private List<String> numList =  new ArrayList<>();
    /**
     * Price from the last request made with index 0; the price dialog shows it struck through next
     * to the newer price.
     */
    private String discountPrice = "0";
    private int married = 0;
    /**
     * Request code for the gallery pick; onActivityResult matches it.
     */
    private static final int GRIDVIEW_TYPE = 4;
    /**
     * Index into the product class list, used to choose which subcategory's brands to load; the
     * pop can change it through setProductClassPos.
     */
    private int productClassPos = 0;
    /**
     * Flipped on every submit tap. While it is false the model row opens ProductAc; while it is
     * true it opens the product pop.
     */
    private boolean tab;
    /**
     * Shop picked in the shop picker; its id is written into the order, so an order cannot be
     * built before a shop is chosen.
     */
    ProductDpListBean productDpBean;
    /**
     * Row being edited; the result with request code 2 replaces the row at this index.
     */
    private int pos;
    private OptionsPickerView pvProductNameOptions;
    /**
     * Built once in setData from numList.
     */
    private OptionsPickerView pvProductNumOptions;
    /**
     * Filled with one OptionsBean per shop in showProductDpList; the shop picker itself is fed
     * dpBeanList.
     */
    List<OptionsBean> productNameList = new ArrayList<>();
    /**
     * Null until the shop list arrives. While it is null the shop row ignores taps; when it is
     * empty the row sends the user to MyShopAc.
     */
    private List<ProductDpListBean> dpBeanList;
    /**
     * Province, city and district codes in that order; setPriceCouPon needs at least three entries
     * before it asks for a price.
     */
    private String[] areas = null;
    OptionsBean oPType = new OptionsBean();
    OptionsBean oDp;
    /**
     * Route chosen by showBePaidData: 0 opens top-up, 1 opens the pending payment, and 10 cancels
     * or creates a wallet order without opening a screen.
     */
    private int type = 0;
    /**
     * Pending payment record from the last showBePaidData call that had one; cancelOrder and payV2
     * read its id.
     */
    private RecordListBean.ListBean paidBean = new RecordListBean.ListBean();
    private BePaidPresenter mBePaidPresenter = new BePaidPresenter(this,(BaseTitleActivity)getActivity());
    /**
     * True after the price dialog's OK and false after the top-up callback. With no live pending
     * record, true selects route 10 and false selects route 0.
     */
    private boolean isTopUpAndPayFlag = false;
    private WalletPresenter mWalletPresenter = new WalletPresenter(this,(BaseTitleActivity)getActivity());
    private String[] areaCodes = null;

    /**
     * Dict code of the chosen order type. Empty blocks submit, and "3" turns off coupons and
     * window rows.
     */
    String orderType ="";
    /**
     * "type" extra returned by the coupon screen; "1" makes setCouPon clear the coupon and show
     * the full total.
     */
    private String CouPontype="0";
    /**
     * Usable coupons. The entry at index 0 is the one shown and applied by listInit.
     */
    private ArrayList<UsableDisCouPonBean> list = new ArrayList<>();

    private int flag=0;
    /**
     * Price request mode: 0 for a normal lookup, 1 when the request comes from the pay callback so
     * that showCityPrice opens the price dialog.
     */
    private int index = 0;
    /**
     * One bean reused for every submission; each send overwrites all its fields.
     */
    CreateWorkOrderBean workOrderBean = new CreateWorkOrderBean();
    private WindowInfoBean windowInfoBean = new WindowInfoBean();
    /**
     * Empty row used as the starting value when a new window row is added.
     */
    private WindowInfoBean.ListBean listBean = new WindowInfoBean.ListBean();
    /**
     * Window rows sent with the order; shared with windowInfoAdapter.
     */
    private List<WindowInfoBean.ListBean> windowBeanList = new ArrayList<>();
    /**
     * Order types kept by showDictData; OrderTypeAdapter shows this same list.
     */
    private List<DictBean> orderTypeList = new ArrayList<>();
    OrderTypeAdapter orderTypeAdapter;
    /**
     * Quantity sent with the order: the quantity row's value (setNumPrice), or the track count that
     * setWindowPrice keeps at "1" or above.
     */
    String cnt_lock = "1";

    @Override
    protected void firstVisiableInitData() {

    }

    /**
     * Stores the pre-fill bean, the area codes, the class position and the starting coupon values;
     * initView and the price methods read them later.
     */
    @SuppressLint("ValidFragment")
    public AddWorkOrderFragment(AddWorkOrderBean bean,String[] areas,int productClassPos,String coupon_money, String coupon_type, String coupon_max_discount) {
        addWorkOrderBean = bean;
        this.areas = areas;
        this.productClassPos = productClassPos;
        this.coupon_money = coupon_money;
        this.coupon_type = coupon_type;
        this.coupon_max_discount = coupon_max_discount;
    }

    /**
     * Product pop, created in initView; this class receives its clicks and product choice.
     */
    AddOrderPop addOrderPop = null;

    /**
     * Registers with EventBus, which onDestroy undoes, and copies the optional pre-fill bean into
     * the buyer and address fields.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        addOrderPop = new AddOrderPop(getActivity());
        addOrderPop.setOnAddOrderPopListener(this);
        edBuyersName = (EditText) view.findViewById(R.id.addwork_ed_buyers_name);
        edBuyersPhone = (EditText) view.findViewById(R.id.addwork_ed_buyers_phone);
        edDetailsAddress = (EditText) view.findViewById(R.id.addwork_ed_detailed_address);
        edWorkReWork = (EditText) view.findViewById(R.id.addwork_ed_rework);
        vllPrice = view.findViewById(R.id.addorder_ll_price);
        if(addWorkOrderBean!=null){
            edBuyersName.setText(addWorkOrderBean.getName());
            edBuyersPhone.setText(addWorkOrderBean.getMobile());
            edDetailsAddress.setText(addWorkOrderBean.getDetailAddress());
            tvAddress.setText(addWorkOrderBean.getAddress());
        }
    }

    /**
     * Sets up the form in an order the code relies on: the footer exists before dataBind attaches
     * it, and numList is filled before the quantity picker copies it.
     */
    @Override
    protected void setData() {
        vWindowFoot =View.inflate(getActivity(),R.layout.window_foot_add,null);
        // Clearing "proId" makes setPriceCouPon skip price requests until a product is chosen
        // again.
        LasDApplication.mApp.getSession().set("proId","");
        setCouPon();
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        requestData();
        // Must run before the quantity picker is built, because setNPicker receives numList.
        initNums();
        pvProductNumOptions = initProductOptionsPicker(pvProductNumOptions,"请选择商品数量",2);

        dataBind();
        orderTypeAdapter();

        // The answer arrives in showClassData, which then asks for brands of the class at
        // productClassPos.
        mAddWorkPresenter.selectProductClass();

        // The last argument 1 is passed as given to the photo adapter; its clicks return through
        // imgClick.
        hxAdapter = new UpLoadImgGridViewAdapter(getActivity(),this,getActivity().getWindowManager(),hxPhotos,1);
        myGridView.setAdapter(hxAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_addwork1;
    }

    /**
     * Single handler for the bound rows. Several branches reset index to 0 so that the next price
     * answer is treated as a normal lookup rather than the pay flow.
     */
    @Override
    @OnClick({R.id.addorder_ll_dianpu,R.id.addwork_ll_producttpye,R.id.addwork_ll_productnum,R.id.addwork_ll_produtctmodel,R.id.addwork_ll_address,R.id.addwork_ll_coupon,R.id.addwork_iv_sncode
    ,R.id.addwork_jl_work,R.id.addwork_tv_submit,R.id.addworkorder_tv_price})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addorder_ll_dianpu:
                if(dpBeanList!=null){
                    if(dpBeanList.size()==0){
                        showToast("请先添加店铺");
                        startActivity(new Intent(getActivity(), MyShopAc.class));
                    }else if(ClickUtils.isFastClick()){
                        hideKeyDown();
                        pvProductNameOptions.show();

                    }
                }
                break;
            case R.id.addwork_ll_producttpye:
                index = 0;
                break;
            case R.id.addwork_ll_productnum:
                hideKeyDown();
                pvProductNumOptions.show();
                break;
            case R.id.addwork_ll_produtctmodel:
                index = 0;
                // tab is changed only by the submit button, so which product chooser appears
                // depends on how many times submit was pressed.
                if(tab){
                    initPop();
                }else{
                    Intent intent_product = new Intent(getActivity(), ProductAc.class);
                    // ProductAc receives the current class position and the class list; its result
                    // returns as REQUESTCODE_PRODUCT and goes to initProductAttr.
                    intent_product.putExtra("product_pos",productClassPos);
                    intent_product.putExtra("proudct_type",true);
                    intent_product.putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) productClassBeanList);
                    startActivityForResult(intent_product, REQUESTCODE_PRODUCT);
                }
                break;
            case R.id.addwork_ll_address:
                index = 0;
                startActivityForResult(new Intent(getActivity(),FindProvinceAc.class),REQUESTCODE_ADDRESS);
                break;
            case R.id.addwork_ll_coupon:
                index = 0;
                if(ClickUtils.isFastClick()){
                    hideKeyDown();
                    // With no address there are no area codes, so the address screen opens first,
                    // and its REQUESTCODE_ADDRESS1 result then opens the coupon list.
                    if(TextUtils.isEmpty(tvAddress.getText().toString().trim())){
                        startActivityForResult(new Intent(getActivity(),FindProvinceAc.class),REQUESTCODE_ADDRESS1);
                    }else{
                        Intent intent = new Intent(getActivity(),UsableDiscountCouponAc.class);
                        intent.putExtra("areas",areas);
                        if(list!=null&&list.size()>0){
                            // 选中的优惠券移到首位
                            UsableDisCouPonBean u = list.get(0);
                            // Each checked entry is swapped with the entry that was first before
                            // the loop (u). For [A, B*, C], u = A and at i = 1 the list becomes
                            // [B, A, C]; if A is the one checked, the list is unchanged.
                            for(int i=0;i<list.size();i++){
                                if(list.get(i).isChecked()){
                                    list.set(0,list.get(i));
                                    list.set(i,u);
                                }
                            }
                        }
                        intent.putParcelableArrayListExtra("list", list);
                        startActivityForResult(intent, REQUESTCODE_DISCOUNT);
                    }
                }
                break;
            case R.id.addwork_iv_sncode:
                // Scan result returns under REQUEST_CODE_SCAN with the text in "codedContent".
                Intent isads = new Intent(getActivity(), CaptureActivity.class);
                /*扫码配置*/
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);//是否播放扫描声音
                config.setShake(true);//是否震动
                isads.putExtra("zxingConfig", config);
                startActivityForResult(isads, REQUEST_CODE_SCAN);
                break;
            case R.id.addwork_tv_submit:
                // tab flips before validation, so it changes even when the submit is rejected.
                tab = !tab;
                submitData();
                break;
            default:break;
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled screen leaves the form as it was.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    // photoPath was set by goToTakePhoto. The photo is compressed, kept for
                    // deletion on destroy, and listed with the default upload status.
                    case REQUESTCODE_TAKE://相机返回
                        PickUtils.getInstance();
                        if(PickUtils.hasSdcard()){
                            try {
                                File file = ImageUtils.compressImage(photoPath);
                                if (file!=null) {
                                    mFileList.add(file);
                                    hxPhotos.add(new UpLoadImgBean(file.getAbsolutePath()));
                                    if (hxAdapter != null) {
                                        hxAdapter.notifyDataSetChanged();
                                    }
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtil.showShort("没有访问sd卡权限，是否打开？");
                                PermissionUtils.requestPermission(getActivity());
                            }
                        }else{
                            ToastUtil.showShort("没有SD卡");
                        }

                        break;
                    // Only the single URI in data.getData() is read, so one gallery result adds at
                    // most one photo.
                    case GRIDVIEW_TYPE://相册选择返回
                        if (data!=null) {
                            List<String> paths = new ArrayList<>();
                            paths.add(PickUtils.getRealPath(data.getData(), getActivity()));
                            if (!paths.isEmpty()) {
                                for (int i=0; i<paths.size(); i++) {
                                    File file = ImageUtils.compressImage(paths.get(i));
                                    if (file!=null) {
                                        mFileList.add(file);
                                        hxPhotos.add(new UpLoadImgBean(file.getAbsolutePath()));
                                    }
                                }
                                if (hxAdapter != null) {
                                    hxAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        break;
                    case REQUESTCODE_PRODUCT:
                        initProductAttr(data);
                        break;
                    case REQUESTCODE_ADDRESS:
                        index = 0;
                        // The "address_gray" text has its commas removed for display, and
                        // "address_code" is split into the area code array.
                        String addrssStr = data.getStringExtra("address_gray").replace(",","");
                        String addressCodeStr = data.getStringExtra("address_code");
                        areas = null;
                        areas = addressCodeStr.split(",");
                        tvAddress.setText(addrssStr);
                        setPriceCouPon();
                        vllDiscount.setVisibility(View.VISIBLE);
                        break;
                    // Same as the address case, but it also hides the discount row and opens the
                    // coupon list straight away with the new areas only.
                    case REQUESTCODE_ADDRESS1:
                        index = 0;
                        String addrssStr1 = data.getStringExtra("address_gray").replace(",","");
                        String addressCodeStr1 = data.getStringExtra("address_code");
                        areas = null;
                        areas = addressCodeStr1.split(",");
                        tvAddress.setText(addrssStr1);
                        setPriceCouPon();
                        vllDiscount.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent(getActivity(),UsableDiscountCouponAc.class);
                        intent.putExtra("areas",areas);
                        startActivityForResult(intent, REQUESTCODE_DISCOUNT);
                        break;
                    // The coupon screen returns the chosen coupon's fields and the whole list.
                    // listInit redraws the label and setCouPon redraws the totals.
                    case REQUESTCODE_DISCOUNT:
                        flag=1;
                        coupon_money = data.getStringExtra("coupon_money");
                        coupon_type = data.getStringExtra("coupon_type");
                        coupon_max_discount = data.getStringExtra("coupon_max_discount");
                        cp_id = data.getStringExtra("cp_id");
                        list = data.getParcelableArrayListExtra("list");
                        CouPontype = data.getStringExtra("type");
                        listInit();
                        setCouPon();
                        break;
                    // Request code 2 is an edited window row; it replaces the row at pos, and
                    // setWindowPrice reprices.
                    case 2:
                        windowBeanList.set(pos,(WindowInfoBean.ListBean)data.getParcelableExtra("TRACKINFOBEAN"));
                        windowInfoAdapter.notifyDataSetChanged();
                        setWindowPrice();
                        break;
                    // Request code 888 is a new window row from the footer button; it is appended.
                    case 888:
                        windowBeanList.add((WindowInfoBean.ListBean)data.getParcelableExtra("TRACKINFOBEAN"));
                        windowInfoAdapter.notifyDataSetChanged();
                        setWindowPrice();
                        break;
                    // 5501 and 5502 carry a chosen product in the same format as
                    // REQUESTCODE_PRODUCT.
                    case 5501:
                        initProductAttr(data);
                        break;
                    case 5502:
                        initProductAttr(data);
                        break;
                    case REQUEST_CODE_SCAN:
                        if(data!=null){
                            String content = data.getStringExtra("codedContent");
                            edSnCode.setText(content);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads a product from "address_gray", which needs at least four comma-separated fields. For
     * "A,B,C,1" the model shows "A-B-C", the type shows "标准" and productName becomes "A". A name
     * containing "窗帘" switches to window rows, unless the order type is "3". Any other name keeps
     * the quantity row and drops all window rows. The price is then requested again.
     */
    private void initProductAttr(Intent data){
        index = 0;
        String[] productArrays = data.getStringExtra("address_gray").split(",");
        productName = productArrays[0];
        edProductModel.setText(productArrays[0]+"-"+productArrays[1]+"-"+productArrays[2]);
        if(!productName.contains("窗帘")){
            vllProductNum.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            windowBeanList.clear();
        }else{
            vllProductNum.setVisibility(View.GONE);
            if(!orderType.equals("3"))
                mRecyclerView.setVisibility(View.VISIBLE);
        }
        if(productArrays[3].contains("1")){
            tvProductType.setText("标准");
        }else{
            tvProductType.setText("非标");
        }
        setPriceCouPon();
    }

    /**
     * Hides the price row and requests the city price only when three area codes and a session
     * "proId" exist; the answer arrives in showCityPrice. Order type "3" also hides the discount
     * row and skips the coupon request.
     */
    private void setPriceCouPon(){
        vllPrice.setVisibility(View.GONE);
        if(areas!=null&&areas.length > 2&&!StringUtil.isEmpty(LasDApplication.mApp.getSession().get("proId"))){
            mAddWorkPresenter.CityPrice(orderType, areas[0], areas[1], areas[2], index);
            if(!orderType.equals("3")){
                vllDiscount.setVisibility(View.VISIBLE);
                mAddWorkPresenter.getCoupon(areas);
            }else
                vllDiscount.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void requestData() {
        mAddWorkPresenter.findDict();
        mAddWorkPresenter.findShop();
        mAddWorkPresenter.encodeForRegion(tvAddress.getText().toString().trim());
    }
    @Override
    public void showProductDpList(List<ProductDpListBean> list) {
        dpBeanList = list;
        if(list.size()!=0){
            for(ProductDpListBean dpBean :list){
                productNameList.add(new OptionsBean(dpBean.getShopName(),dpBean.getShopId()+"",9990));
            }
            pvProductNameOptions = initProductOptionsPicker(pvProductNameOptions,"请选择店铺名称",0);
        }
    }

    @Override
    public void showCreateOrderData(String data) {
        data = data.substring(1,data.length()-1);
        EventBus.getDefault().post(new HomeEvent());
        EventBus.getDefault().post(new MyEvent());
        EventBus.getDefault().post(new HomeInitEvent());
        showToast("创建成功！");
        startActivity(new Intent(getActivity(), MyOrderListAc.class));
        getActivity().finish();
    }

    /**
     * Blanks the form; quantity goes back to "1" and the type back to "标准". onResume calls it when
     * the session flag "coupon_in" is set.
     */
    private void initNull(){
        tvDp.setText("");
        tvProductType.setText("标准");
        edProductModel.setText("");
        tvProductNum.setText("1");
        edBuyersName.setText("");
        edBuyersPhone.setText("");
        tvAddress.setText("");
        edDetailsAddress.setText("");
        edWorkReWork.setText("");
        tvMoenyTotal.setText("");
        tvOriginalPrice.setText("");
        tvEconmizePrice.setText("");
        tvCouPon.setText("");
        tvCouPon.setHint("请选择");
        tvCouPon.setHintTextColor(Color.parseColor("#7A7A7A"));
        vllPrice.setVisibility(View.GONE);
        tvPrice.setText("");
        vllDiscount.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCityPrice(String price) {
        if(index == 0)
            discountPrice = price;
        Price = price;
        vllPrice.setVisibility(View.VISIBLE);
        setPrice();
        if(index == 1){
            showPriceToastDialog(price);
        }
    }

    @Override
    public void showUsableCouPonDataList(List<UsableDisCouPonBean> list) {
        if(this.list.size()>0){
            this.list.clear();
        }
        if(list.size()>0){
            list.get(0).setChecked(true);
            if(list.get(0).getCouponType().contains("1")){
                coupon_money = list.get(0).getDiscount();
                coupon_type = list.get(0).getCouponType();
                coupon_max_discount = list.get(0).getLimitAmount();
                cp_id = list.get(0).getCpId();
            }else{
                coupon_money = list.get(0).getCashAmount();
                coupon_type = list.get(0).getCouponType();
                coupon_max_discount = "";
                cp_id = list.get(0).getCpId();
            }
            this.list.addAll(list);
        }
        listInit();
        setCouPon();
    }

    @Override
    public void showEncodeForRegion(EncodeForRegionBean bean) {
        if(bean!=null){
            areas = (bean.getProvinceCode()+","+bean.getCityCode()+","+bean.getDistrictCode()).split(",");
        }
    }

    @Override
    public void showDictData(List<DictBean> list) {
        orderTypeList.clear();
        for(int i=0;i<list.size();i++){
            if("安装单,测量单  ".contains(list.get(i).getDictLabel()))
                orderTypeList.add(list.get(i));
        }
        orderTypeAdapter.notifyDataSetChanged();
    }

    /**
     * For coupon types containing "1", coupon_money is a rate such as "0.8" and
     * coupon_max_discount caps the saving. For other types coupon_money is a cash amount.
     */
    private String coupon_money,coupon_type,coupon_max_discount;
    private void listInit(){
        if(list.size()>0){
            String type = list.get(0).getCouponType();
            // Discount coupons show the rate × 10, so "0.8" displays as "8.0折-折扣券". Cash
            // coupons show the cash amount unchanged.
            String s = type.equals("1")?(Float.parseFloat(list.get(0).getDiscount())*10)+"折-折扣券"
                    :"￥"+list.get(0).getCashAmount()+"-代金券";
            tvCouPon.setText(Html.fromHtml("<font color='#ff0000'>" + s + "</font>"));
        }else{
            // With no coupons the full total is shown: quantity 2 and Price "50" give "￥100.0".
            float toTalMoney = Integer.parseInt(tvProductNum.getText().toString().trim())*Float.parseFloat(Price);
            tvCouPon.setText("");
            tvCouPon.setHint(Html.fromHtml("<font color='#ff0000'>暂无可用优惠券</font>"));
            tvMoenyTotal.setText("￥"+toTalMoney);
            tvEconmizePrice.setText("");
            tvOriginalPrice.setText("");
            vllDiscount.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void showCancelOrderData() {
        mWalletPresenter.createOrder(Integer.parseInt(tvProductNum.getText().toString().trim())*Float.parseFloat(Price), "20");
    }

    @Override
    public void showWalletBalanceData(AccountBalanceBean bean) {

    }

    @Override
    public void showBePaidData(RecordListBean.ListBean bean) {
        long timeOut = 0;
        if(bean==null){
            if(isTopUpAndPayFlag)
                type = 10;
            else
                type = 0;
        }else{
            // 剩余支付时间（秒）
            long t = DateUtil.dateToStamp(bean.getCrtTime(),"yyyy-MM-dd HH:mm:ss");
            long m= (System.currentTimeMillis()-t)/1000;
            timeOut = Long.parseLong(bean.getTimeOut())*60-m+15;

            if(timeOut<=0){
                paidBean = bean;
                if(isTopUpAndPayFlag)
                    type = 10;
                else
                    type = 0;
            }else{
                paidBean = bean;
                type = 1;
            }

        }

        Intent intent = new Intent();
        if(type==0){
            intent.setClass(getActivity(), TopUpAc.class);
        }else if (type == 10){
            // On route 10, only an expired record (timeOut below 0) is cancelled first, and
            // showCancelOrderData then creates the order. No record, or exactly 0 seconds left,
            // creates the wallet order directly.
            if(timeOut<0){
                mBePaidPresenter.cancelOrder(paidBean.getRecordId()+"",paidBean.getRecordType()+"",paidBean.getRecordStatus());
            }else{
                mWalletPresenter.createOrder(Integer.parseInt(tvProductNum.getText().toString().trim())*Float.parseFloat(Price), "20");
            }
        }else{
            intent.putExtra("bean",paidBean);
            intent.putExtra("type",111);
            intent.setClass(getActivity(), TobePaidAc.class);
        }
        // Route 10 has no screen to open, so the empty intent is not started.
        if(type != 10)
            startActivity(intent);
    }

    @Override
    public void showAliPayData(WalletBean bean) {
        payV2(bean.getSign());
    }

    @Override
    public void showWxPayData(PrePayWeChatBean bean) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
        if(msg.contains("余额不足")){
            if(showLackOfBalancePop()){}
        }
    }

    /**
     * Builds the lack-of-balance pop with two actions: top up, or pay using the current price. It
     * returns true without showing anything when activity is null.
     */
    private boolean showLackOfBalancePop(){
        LackOfBalancePopWindow popWindow = new LackOfBalancePopWindow(getActivity(),new LackOfBalancePopWindow.TopUpDialogCallBackListener() {
            @Override
            public void TopUpCallBack() {
                // Clearing the flag sends showBePaidData to the top-up screen, unless a pending
                // payment is still live.
                isTopUpAndPayFlag = false;
                mBePaidPresenter.BePaidList();
            }

            @Override
            public void PayCallBack() {
                // index 1 marks the next price answer as coming from the pay flow, so
                // showCityPrice opens the price comparison dialog.
                index = 1;
                if(areas!=null&&areas.length > 2&&!StringUtil.isEmpty(LasDApplication.mApp.getSession().get("proId")))
                    mAddWorkPresenter.CityPrice(orderType, areas[0], areas[1], areas[2], index);
            }
        });

        if(activity==null){
            return true;
        }

        if (popWindow != null &&!popWindow.isShowing()) {
            popWindow.show();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEventThread(BaseEvent event) {
        if(event instanceof WalletEvent){
            SucessType = ((WalletEvent)event).getType();
            new BePaidPresenter(this,(BaseTitleActivity)getActivity()).BePaidList();
            new BePaidPresenter(this,(BaseTitleActivity)getActivity()).queryPartnerAccount();
        }else if(event instanceof AddWorkEvent){
            AddWorkEvent addWorkEvent = (AddWorkEvent)event;
            if(addWorkEvent.getType()==3){
                mBePaidPresenter.cancelOrder(paidBean.getRecordId()+"",paidBean.getRecordType()+"",paidBean.getRecordStatus());
            }else if(addWorkEvent.getType() == 5){
                mAddWorkPresenter.findShop();
            }else{
                requestAddWork(addWorkEvent.getType());
            }
        }
    }

    /**
     * Upload helper; onDestroy closes its thread and sets it to null.
     */
    QNUpLoadImgUtils qnUpLoadImgUtils=new QNUpLoadImgUtils();
    /**
     * Uploads every photo under the "PARTNER" scope. Results are matched to hxPhotos by position:
     * status and path are copied back, and imgListHx is rebuilt from the keys of entries with
     * status 1. The order is created only when no non-null result has a status other than 1;
     * otherwise the user is asked to upload again.
     */
    private void uploadimgs(String tokenStr){
        qnUpLoadImgUtils.UpLoadImgKey(getActivity(),tokenStr, "PARTNER", hxPhotos, new RestClientOnListener<UpLoadImgBean>() {
            @Override
            public void onSuccessCallBack(int code, String msg, ArrayList<UpLoadImgBean> data) {
                if(data!=null){
                    boolean b = true;
                    for(UpLoadImgBean upLoadImgBean:data){
                        if(upLoadImgBean!=null){
                            if(upLoadImgBean.getIsSuccessfulStatus()!=1){
                                b = false;
                                break;
                            }
                        }
                    }
                    imgListHx.clear();
                    for(int i=0;i<data.size();i++){
                        // The try blocks catch errors from lists of different lengths, so one
                        // entry without a partner is skipped instead of stopping the loop.
                        try{
                            if(hxPhotos.get(i)!=null){
                                hxPhotos.get(i).setIsSuccessfulStatus(data.get(i).getIsSuccessfulStatus());
                                hxPhotos.get(i).setPath(data.get(i).getPath());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    for(int i=0;i<hxPhotos.size();i++){
                        try{
                            if(hxPhotos.get(i)!=null){
                                if(hxPhotos.get(i).getIsSuccessfulStatus()==1){
                                    imgListHx.add(data.get(i).getOssKey());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    hxAdapter.notifyDataSetChanged();
                    if(b)
                        setCreateOrderParams();
                    else
                        ToastUtil.showShort("图片上传失败，请重新上传");

                }else{
                    ToastUtil.showShort("图片未上传，请重新上传试试");
                }
            }

            @Override
            public void onFailureCallBack(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LasDApplication.mApp.getSession().set("coupon_type","");
        LasDApplication.mApp.getSession().set("coupon_money","");
        Tool.DeleteImgs(mFileList);
        if(qnUpLoadImgUtils!=null){
            qnUpLoadImgUtils.closeThread();
            qnUpLoadImgUtils = null;
        }
    }

    private void payV2(String orderInfo) {
        // The second argument passed to the helper is the pending record id as text.
        PayUtils payUtils = new PayUtils(getActivity(),900);
        payUtils.Pay(orderInfo,TextUtils.isEmpty(paidBean.getRecordId()+"")?"1": paidBean.getRecordId()+"");
    }

    /**
     * Builds the same order as setCreateOrderParams but without the fast-click guard, and sends it
     * only when the event type is 1 or 2. coupon_str keeps cp_id up to its first ".", so "12.0"
     * becomes "12". A shop must already be chosen, because productDpBean is read without a check.
     */
    private void requestAddWork(int type){
        String address = tvAddress.getText().toString()+edDetailsAddress.getText().toString();
        String remark = edWorkReWork.getText().toString();
        String name = edBuyersName.getText().toString();
        String mobile = edBuyersPhone.getText().toString();
        String coupon_str = TextUtils.isEmpty(tvCouPon.getText().toString().trim())?""
                : (cp_id.contains(".")?cp_id.substring(0,cp_id.indexOf(".")):cp_id);
        workOrderBean.setPartnerId(LasDApplication.getApp().getSession().get("partnerId"));
        workOrderBean.setShopId(productDpBean.getShopId()+"");
        workOrderBean.setProduct(LasDApplication.getApp().getSession().get("proId"));
        workOrderBean.setSourceType("NONE");
        workOrderBean.setSourceId("");
        workOrderBean.setSourceNo(edSnCode.getText().toString().trim());
        workOrderBean.setSourceContent("");
        workOrderBean.setCustomerName(name);
        workOrderBean.setCustomerMobile(mobile);
        workOrderBean.setCustomerTel("");
        workOrderBean.setNum(cnt_lock);
        workOrderBean.setDeliveryAddress(address);
        workOrderBean.setRemark(remark);
        workOrderBean.setDeliveryStatus("1");
        workOrderBean.setDeliverySignTime(System.currentTimeMillis()+"");
        workOrderBean.setDeliveryNo("");
        workOrderBean.setCouponId(coupon_str);
        workOrderBean.setAddress("");
        workOrderBean.setType(orderType);
        if(type == 1){
            mAddWorkPresenter.CreateWorkOrder(workOrderBean,windowBeanList,imgListHx);
        }else if(type == 2){
            mAddWorkPresenter.CreateWorkOrder(workOrderBean,windowBeanList,imgListHx);
        }
    }

    /**
     * Creates a new picker and returns it; the argument is only overwritten, so callers must store
     * the return value. Type 0 lists shops, 1 lists order types and 2 lists quantities, each taken
     * from its list at build time.
     */
    private OptionsPickerView initProductOptionsPicker(OptionsPickerView pvOptions, String name, int type){
         pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A shop choice sets both productDpBean and the label, so the id that is submitted
                // always matches the name shown.
                if(type ==0){
                    productDpBean = dpBeanList.get(options1);
                    tvDp.setText(dpBeanList.get(options1).getShopName());
                }else if(type ==2){
                    // "自定义" opens the free-entry dialog; any other value sets the quantity and
                    // reprices.
                    if(numList.get(options1).equals("自定义"))
                        showDialog1();
                    else{
                        tvProductNum.setText(numList.get(options1));
                        setNumPrice();
                    }
                }

            }
        }).setTitleText(name)

                .setTitleSize(18)

                .setTitleBgColor(Color.parseColor("#f7f7f7"))

                .setSubmitColor(Color.parseColor("#FAD872"))

                .setCancelColor(Color.parseColor("#FAD872"))

                .setLineSpacingMultiplier(2.2f)

                .setTitleColor(getResources().getColor(R.color.black_31302e))

                .build();
         if (type ==0){
            pvOptions.setNPicker(dpBeanList, null, null);
        }else if (type ==1){

            pvOptions.setNPicker(orderTypeList, null, null);

        }else if (type ==2){
            pvOptions.setNPicker(numList, null, null);
        }
        return pvOptions;
    }

    /**
     * The chosen quantity becomes the order's. Order type "3" refetches the price from the server
     * when the quantity changes; other types recompute it locally.
     */
    private void setNumPrice(){
        cnt_lock = tvProductNum.getText().toString().trim();
        if(orderType.equals("3")){
            setPriceCouPon();
        }else{
            setPrice();
        }
    }

    /**
     * Three fixed counts and a free-entry choice, in the order the quantity picker shows them.
     */
    private void initNums(){
        numList.add("1");
        numList.add("2");
        numList.add("3");
        numList.add("自定义");
    }

    /**
     * Free quantity entry. An empty field only shows a toast and keeps the dialog open. Otherwise
     * the trimmed text becomes the quantity as typed and the totals are recomputed from it.
     */
    private void showDialog1(){
        View v  = View.inflate(getActivity(),R.layout.dialog_productnum,null);
        EditText ed = (EditText) v.findViewById(R.id.dialog_product_ed);
        final ViewDialog d = new ViewDialog(getActivity(),v, ScreenUtils.getScreenWidth(getActivity()),60);
        v.findViewById(R.id.button_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(ed.getText().toString().trim())){
                    showToast("请输入数量");
                }else{
                    d.dismiss();
                    tvProductNum.setText(ed.getText().toString().trim());
                    setNumPrice();
                }
            }
        });
        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    /**
     * Unit price from the last city price answer, kept as text; every total parses it with
     * Float.parseFloat.
     */
    private String Price ="0";
    /**
     * Type carried by the last WalletEvent.
     */
    private int SucessType = 0;
    /**
     * Unit total is quantity × Price. With a discount coupon the payable amount is round(total ×
     * rate), limited by the cap: 100 at 0.8 gives 80 and a saving of 20, and a cap of "10" turns
     * that into 90 and 10. An empty cap counts as 0. A cash coupon takes its amount off without
     * going below zero: 100 with 30 gives 70, and with 150 gives 0 and a saving of 100.
     */
    private void setPrice() {
        float toTalMoney = Integer.parseInt(tvProductNum.getText().toString().trim())*Float.parseFloat(Price);
        tvPrice.setText("￥"+toTalMoney);
        if(mRecyclerView.getVisibility()==View.VISIBLE&&windowInfoAdapter.getData().size()>0){
            // Shown window rows price the order, as setWindowPrice sums them.
            setWindowPrice();
            return;
        }
        // The coupon is applied only while both the price row and the discount row are VISIBLE and
        // the coupon label has text; otherwise the plain total is shown.
        if(vllPrice.getVisibility()==View.VISIBLE&&vllDiscount.getVisibility() == View.VISIBLE){
            if(!TextUtils.isEmpty(tvCouPon.getText().toString().trim())){
                tvOriginalPrice.setText("￥"+toTalMoney);
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String couponType = StringUtil.isEmpty(coupon_type)?"":coupon_type;
                if(!StringUtil.isEmpty(couponType)) {
                    float money1 = 0 ;
                    float jsAmount = 0;
                    if(couponType.contains("1")){
                        float sx = Float.parseFloat(StringUtil.isEmpty(coupon_max_discount)?"0":coupon_max_discount);
                        money1 = Math.round(toTalMoney * Float.parseFloat(coupon_money));
                        jsAmount = toTalMoney - money1;
                        if(jsAmount>sx){
                            jsAmount = sx;
                            money1 = toTalMoney - jsAmount;
                        }
                    }else{
                        money1 = toTalMoney- Float.parseFloat(coupon_money)<=0?0:toTalMoney-Float.parseFloat(coupon_money);
                        jsAmount = toTalMoney - money1;
                        if (jsAmount > toTalMoney) {
                            jsAmount = toTalMoney;
                            money1 = toTalMoney - jsAmount;
                        }
                    }

                    tvMoenyTotal.setText("￥"+money1);
                    tvEconmizePrice.setText("省 ￥"+jsAmount);
                }
            }else{
                tvMoenyTotal.setText("￥"+toTalMoney);
            }
        }else{
            tvMoenyTotal.setText("￥"+toTalMoney);
        }
    }

    private void setCouPon(){
        // Does nothing while there are no coupons. CouPontype "1" clears the coupon and shows the
        // full total. Otherwise the label is redrawn from the coupon strings, and setPrice then
        // recomputes.
        if(list.size()>0){
            if(CouPontype.equals("1")){
                float toTalMoney = Integer.parseInt(tvProductNum.getText().toString().trim())*Float.parseFloat(Price);
                tvCouPon.setText("");
                tvCouPon.setHint("请选择");
                tvCouPon.setHintTextColor(getActivity().getResources().getColor(R.color.gray3));
                vllDiscount.setVisibility(View.INVISIBLE);
                tvMoenyTotal.setText("￥"+toTalMoney);
            }else{
                String couponType = StringUtil.isEmpty(coupon_type)?"":coupon_type;
                if(!StringUtil.isEmpty(couponType)){
                    if(couponType.contains("1"))
                        tvCouPon.setText(Html.fromHtml("<font color='#ff0000'>" + Float.parseFloat(coupon_money)*10+"折-折扣券" + "</font>"));
                    else
                        tvCouPon.setText(Html.fromHtml("<font color='#ff0000'>" + "￥"+coupon_money+"-代金券" + "</font>"));
                    vllDiscount.setVisibility(View.VISIBLE);
                }
            }
            setPrice();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if(LasDApplication.mApp.getSession().getBoolean("coupon_in",false)){
            initNull();
        }
        LasDApplication.mApp.getSession().putBoolean("coupon_in",false);
    }

    /**
     * Shows quantity × the new price next to quantity × discountPrice, struck through. OK sets
     * isTopUpAndPayFlag and asks for pending payments, which leads to the route-10 path in
     * showBePaidData. Cancel reopens the lack-of-balance pop. Tapping outside does not close it.
     */
    private void showPriceToastDialog(String price){

        View v  = View.inflate(getActivity(),R.layout.dialog_pricetoast,null);
        final ViewDialog d = new ViewDialog(getActivity(),v, ScreenUtils.getScreenWidth(getActivity()),35);
        TextView tvDiscountPrice = (TextView) v.findViewById(R.id.dialogpricetoast_tv_discount_price);
        TextView tvBasePrice = (TextView) v.findViewById(R.id.dialogpricetoast_tv_base_price);

        tvDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvBasePrice.setText("￥"+Integer.parseInt(tvProductNum.getText().toString().trim()) * Float.parseFloat(price));
        tvDiscountPrice.setText("￥"+Integer.parseInt(tvProductNum.getText().toString().trim()) * Float.parseFloat(discountPrice));
        v.findViewById(R.id.dialogpricetoast_tv_ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isTopUpAndPayFlag = true;
                        mBePaidPresenter.BePaidList();
                        d.dismiss();
                    }
                });
        v.findViewById(R.id.dialogpricetoast_tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                        if(showLackOfBalancePop()){}
                    }
                });
        d.setCanceledOnTouchOutside(false);
        d.show();
    }

    /**
     * Connects the window list. The footer button adds a row (result code 888). Each row's delete
     * button removes that row and reprices, and its edit button stores pos and opens the row
     * (result code 2).
     */
    private void dataBind(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        windowInfoAdapter = new WindowInfoAdapter(getActivity(), windowBeanList);
        mRecyclerView.setAdapter(windowInfoAdapter);
        windowInfoAdapter.setFooterView(vWindowFoot);
        vWindowFoot.findViewById(R.id.window_ll_add)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent int1ent = new Intent(getActivity(),WindowInfoTwoAc.class);
                int1ent.putExtra("TRACKINFOBEAN",listBean);
                startActivityForResult(int1ent,888);
            }
        });
        windowInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_gd_iv_del:
                        windowInfoAdapter.remove(position);
                        windowInfoAdapter.notifyDataSetChanged();
                        setWindowPrice();
                        break;
                    case R.id.item_gd_iv_edit:
                        pos = position;
                        Intent intent = new Intent(getActivity(),WindowInfoTwoAc.class);
                        intent.putExtra("TRACKINFOBEAN", windowInfoAdapter.getItem(position));
                        startActivityForResult(intent,2);
                        break;
                    default:
                        break;
                }
            }
        });
        windowInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Removes repeats in place, keeping the first occurrence and the original order, as judged by
     * WindowBean's equals and hashCode: [a, b, a] becomes [a, b]. The same list object is
     * returned.
     */
    public  List<WindowBean> removeDuplicateWithOrder(List<WindowBean> list) {
        Set<WindowBean> set  =   new HashSet<WindowBean>();
        List<WindowBean> newList  =   new ArrayList<WindowBean>();
        for  (Iterator<WindowBean> iter  =  list.iterator(); iter.hasNext();) {
            WindowBean element  =  iter.next();
            if  (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
        return list;
   }

    private void setWindowPrice(){
        // Each window row adds its track count × (quantity × Price); for example quantity 1, Price
        // 100 and rows of "2" and "1" give 300. The chosen coupon's saving, computed as setPrice
        // does, is then taken off the sum once and shown beside the struck-through sum. The order
        // quantity cnt_lock becomes the summed track count, or "1" when there are no rows.
        float toTalMoney = Integer.parseInt(tvProductNum.getText().toString().trim())*Float.parseFloat(Price);
        float money = 0;
        int cnt_lock_num = 0;
        for(int i=0;i<windowInfoAdapter.getData().size();i++){
            cnt_lock_num+=Integer.parseInt(windowInfoAdapter.getItem(i).getTrackNumbersType());
            money+=Integer.parseInt(windowInfoAdapter.getItem(i).getTrackNumbersType())*toTalMoney;
        }
        String couponType = StringUtil.isEmpty(coupon_type)?"":coupon_type;
        // No coupon maths happens unless the coupon label has text and a coupon type is set.
        if(!TextUtils.isEmpty(tvCouPon.getText().toString().trim())&&!StringUtil.isEmpty(couponType)){
            float sum = money;
            if(couponType.contains("1")){
                float sx = Float.parseFloat(StringUtil.isEmpty(coupon_max_discount)?"0":coupon_max_discount);
                // The saving is min(sum − round(sum × rate), cap): 300 at 0.8 with cap 50 gives
                // min(60, 50) = 50, so the total is 250.
                money=money-Math.min(money-Math.round(money*Float.parseFloat(coupon_money)),sx);
            }else{
                // A cash saving is capped at the sum, so the total never goes below zero.
                money=money-Math.min(Float.parseFloat(coupon_money),money);
            }
            tvOriginalPrice.setText("￥"+sum);
            tvEconmizePrice.setText("省 ￥"+(sum-money));
        }
        tvMoenyTotal.setText("￥"+money);
        if(cnt_lock_num==0)
            this.cnt_lock="1";
        else
            this.cnt_lock = cnt_lock_num+"";
    }

    /**
     * Sets up the order-type list. The adapter is created only once; later calls just refresh it
     * and set the click listener again.
     */
    private void orderTypeAdapter(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewOrderType.setLayoutManager(linearLayoutManager);
        if(orderTypeAdapter ==null){
            orderTypeAdapter = new OrderTypeAdapter(getActivity(),orderTypeList);
            mRecyclerViewOrderType.setAdapter(orderTypeAdapter);
        }else{
            orderTypeAdapter.notifyDataSetChanged();
        }
        orderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRecyclerViewOrderType.scrollToPosition(position);
                orderTypeAdapter.setPos(position);
                orderType = orderTypeAdapter.getItem(position).getDictCode();
                if(orderType.equals("3")){
                    vCouPon.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    setPriceCouPon();
                }else{
                    if(productName.contains("窗帘")) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        setWindowPrice();
                    } else
                        mRecyclerView.setVisibility(View.GONE);
                    setPriceCouPon();
                    vCouPon.setVisibility(View.VISIBLE);
                }
            }
        });
        orderTypeAdapter.openLoadAnimation(1);
    }

    private void initPop(){
        // Shows the product pop at the top of the main view; the choice returns through
        // getProductParams.
        addOrderPop.showAtLocation(vMain, Gravity.TOP, 0, 0);
    }

    @Override
    public void showClassData(List<ProductClassBean> list) {
        productClassBeanList = list;
        mAddWorkPresenter.selectProductBrand(list.get(productClassPos).getSubcategoryId()+"");
        addOrderPop.setProductClassBeanList(list,productClassPos);
        addOrderPop.productClassAdapterNoDataSetChanged();
    }

    @Override
    public void showBrandData(List<ProductBrandBean.ListBean> list) {
        addOrderPop.setProductBrandBeanList(list);
        addOrderPop.productBrandAdapterNoDataSetChanged();
    }

    @Override
    public void showQnToken(String tokenStr) {
        uploadimgs(tokenStr);
    }

    @Override
    public void initBrand(String subId) {
        mAddWorkPresenter.selectProductBrand(subId);
    }

    @Override
    public void getProductParams(String proId, String productStr) {
        windowBeanList.clear();
        windowInfoAdapter.notifyDataSetChanged();
        index = 0;
        String[] productArrays = productStr.split(",");
        productName = productArrays[0];
        edProductModel.setText(productArrays[0]+"-"+productArrays[1]+"-"+productArrays[2]);
        if(!productName.contains("窗帘")){
            vllProductNum.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            vllProductNum.setVisibility(View.GONE);
            if(!orderType.equals("3"))
                mRecyclerView.setVisibility(View.VISIBLE);
        }
        if(productArrays[3].contains("1")){
            tvProductType.setText("标准");
        }else{
            tvProductType.setText("非标");
        }
        setPriceCouPon();
    }

    @Override
    public void onClickCallBack(View view, String code, String str) {
        switch (view.getId()){
            case R.id.product_footbrand_tv:
            case R.id.nodata_product_tv_brand:
            case R.id.product_footmodel_tv:
            case R.id.nodata_product_tv_model:
                Intent intent1 = new Intent(getActivity(),AddProductAc.class);
                intent1.putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) productClassBeanList);
                intent1.putExtra("index",productClassPos);
                startActivityForResult(intent1, 5502);
                break;
            default:
                break;
        }
    }

    @Override
    public void setProductClassPos(int pos) {
        productClassPos = pos;
    }



    /**
     * Opens the gallery picker; the result comes back as GRIDVIEW_TYPE, and the value 99 is passed
     * to the picker as given.
     */
    private void getPick() {
        PickUtils pickUtils = PickUtils.getInstance();
        pickUtils.getPickFragment(this, GRIDVIEW_TYPE, 99);
    }

    /**
     * These request codes must stay different from each other and from 2, 4, 111, 888, 5501 and
     * 5502, because onActivityResult tells results apart only by code.
     */
    private final static int REQUESTCODE_TAKE = 1, REQUESTCODE_ADDRESS = 303, REQUESTCODE_ADDRESS1 = 198,REQUESTCODE_DISCOUNT = 232,
    REQUESTCODE_PRODUCT = 2346; //请求状态码
    private String photoPath;
    /**
     * Keeps the photo path returned by the picker; the REQUESTCODE_TAKE result compresses the file
     * found there.
     */
    private void goToTakePhoto() {
        PickUtils pickUtils = PickUtils.getInstance();
        photoPath = pickUtils.goToTakePhoto(this, photoPath, REQUESTCODE_TAKE);
    }

    @Override
    public void imgClick(View v) {
        switch (v.getId()) {
            case R.id.photo_choose_dialog_camera:
                goToTakePhoto();
                break;
            case R.id.photo_choose_dialog_pick:
                getPick();
                break;
        }
    }

    @Override
    public void retry() {

    }

    /**
     * First field of the chosen product. It starts as "", so the "窗帘" test is false until a
     * product is picked.
     */
    private String productName = "";
    @Override
    public void delImg(String url) {

    }

    private static final int REQUEST_CODE_SCAN = 111;
    /**
     * Coupon id from the coupon list or the coupon screen; it is cut at its first "." before being
     * sent.
     */
    private String cp_id;

    /**
     * Returns the first clipboard item coerced to text, or "" when there is no clip; both label
     * branches read the item the same way.
     */
    private String getTextFromClip(Context context) {
        String content;
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (!(clipboardManager.hasPrimaryClip())) {
            return "";
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        ClipDescription description = clipboardManager.getPrimaryClipDescription();
        if (!TextUtils.isEmpty(description.getLabel())) {
            ClipData.Item item = clipData.getItemAt(0);
            content = (String) item.coerceToText(context);
        } else {
            ClipData.Item item = clipData.getItemAt(0);
            content = (String) item.coerceToText(context);
        }
        return content;
    }

    /**
     * Fills the order bean from the form and sends it with the window rows and the uploaded image
     * keys. The fast-click guard drops a repeat call made right after the previous one. The
     * quantity comes from cnt_lock, and the delivery sign time is the current time in
     * milliseconds.
     */
    private  void setCreateOrderParams(){
        String address = tvAddress.getText().toString()+edDetailsAddress.getText().toString();
        String remark = edWorkReWork.getText().toString();
        String name = edBuyersName.getText().toString();
        String mobile = edBuyersPhone.getText().toString();
        String coupon_str = TextUtils.isEmpty(tvCouPon.getText().toString().trim())?""
                : (cp_id.contains(".")?cp_id.substring(0,cp_id.indexOf(".")):cp_id);

        if(ClickUtils.isFastClick()){
            workOrderBean.setPartnerId(LasDApplication.getApp().getSession().get("partnerId"));
            workOrderBean.setShopId(productDpBean.getShopId()+"");
            workOrderBean.setProduct(LasDApplication.getApp().getSession().get("proId"));
            workOrderBean.setSourceType("NONE");
            workOrderBean.setSourceId("");
            workOrderBean.setSourceNo(edSnCode.getText().toString().trim());
            workOrderBean.setSourceContent("");
            workOrderBean.setCustomerName(name);
            workOrderBean.setCustomerMobile(mobile);
            workOrderBean.setCustomerTel("");
            workOrderBean.setRemark(remark);
            workOrderBean.setNum(cnt_lock);
            workOrderBean.setDeliveryAddress(address);
            workOrderBean.setDeliveryStatus("1");
            workOrderBean.setDeliverySignTime(System.currentTimeMillis()+"");
            workOrderBean.setDeliveryNo("");
            workOrderBean.setCouponId(coupon_str);
            workOrderBean.setAddress("");
            workOrderBean.setType(orderType);
            mAddWorkPresenter.CreateWorkOrder(workOrderBean,windowBeanList,imgListHx);
        }
    }

    public void submitData(){
        // Checks the fields in a fixed order and shows a toast only for the first one that fails.
        // Only when every check passes does it create the order directly or upload photos first.
        if(TextUtils.isEmpty(orderType))
            ToastUtil.showShort("请选择工单类型");
        else if(TextUtils.isEmpty(tvDp.getText().toString().trim())){
            ToastUtil.showShort("请选择店铺名称");
        }else if(TextUtils.isEmpty(tvProductType.getText().toString().trim()))
            ToastUtil.showShort("请选择商品类型");
        else if(TextUtils.isEmpty(edProductModel.getText().toString().trim()))
            ToastUtil.showShort("请输入商品名称");
        else if(TextUtils.isEmpty(edBuyersName.getText().toString().trim()))
            ToastUtil.showShort("请输入买家名称");
        else if(TextUtils.isEmpty(edBuyersPhone.getText().toString().trim()))
            ToastUtil.showShort("请输入买家电话");
        else if(TextUtils.isEmpty(tvAddress.getText().toString().trim()))
            ToastUtil.showShort("请选择买家地址");
        else if(TextUtils.isEmpty(edDetailsAddress.getText().toString().trim()))
            ToastUtil.showShort("请输入详细地址");
        else{
            // 图片均已上传成功则直接创建工单，否则先上传
            if(hxPhotos!=null&&hxPhotos.size()>0){
                // Null entries are skipped, so only non-null photos without status 1 force an
                // upload.
                boolean b = true;
                for(int i=0;i<hxPhotos.size();i++){
                    if(hxPhotos.get(i)!=null){
                        if(hxPhotos.get(i).getIsSuccessfulStatus()!=1){
                            b = false;
                            break;
                        }
                    }
                }
                if(b){
                    setCreateOrderParams();
                }else{
                    upLoadFile();
                }
            }else
                setCreateOrderParams();

        }
    }
    private void upLoadFile(){
        // Asks for an upload token. The chain then continues through showQnToken and uploadimgs,
        // and setCreateOrderParams runs once every upload succeeds.
        mAddWorkPresenter.getQnToken();
    }
    /**
     * Pre-fill data from the constructor; it may be null, in which case initView leaves the fields
     * empty.
     */
    AddWorkOrderBean addWorkOrderBean;
}
