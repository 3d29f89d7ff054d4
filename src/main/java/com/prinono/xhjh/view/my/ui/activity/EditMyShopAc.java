/*
 * Shows a form for adding or editing a shop. init reads the "type" and "bean" extras, and initData
 * copies an existing bean into the fields. Shop-type options come from the local database or, when
 * it is empty, from the presenter's findDict; they fill a single-column picker. A worker thread
 * started through mHandler parses province.json into three nested option lists. Tapping the
 * address row opens FindProvinceAc, whose result sets addressCode and the address text. Submit
 * validates the fields, fills productDpListBean and calls addShop or editShop with the three
 * comma-separated codes; showAddShopData then posts events and finishes.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.area.view.FindProvinceAc;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.JsonBean;
import com.prinono.xhjh.bean.ProductDpBean;
import com.prinono.xhjh.bean.ProductDpListBean;
import com.prinono.xhjh.db.DatabaseManager;
import com.prinono.xhjh.event.AddWorkEvent;
import com.prinono.xhjh.event.MyShopEvent;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.GetJsonDataUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.my.infaceview.IEditMyShopView;
import com.prinono.xhjh.view.my.presenter.EditMyShopPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class EditMyShopAc extends BaseTitleActivity implements IEditMyShopView {

    @BindView(R.id.editmyshop_ll_storetypeview)
    View vStoreType;
    @BindView(R.id.editmyshop_tv_merchantaddress)
    TextView tvAddress;
    @BindView(R.id.editmyshop_tv_storetype)
    TextView tvStoreType;
    EditText edMerchantName;
    EditText edMerchantAddress;
    EditText edMerchantRemark;
    private OptionsPickerView pvOptions;
    /**
     * Filled in onActivityResult by splitting the displayed address on "-".
     */
    private String[] areas = null;
    /**
     * Shop-type options; picker indexes, initData's type lookup and dictionary loading all work on
     * this list, which init replaces with the database query result.
     */
    private List<ProductDpBean.ShopTypeBean> food = new ArrayList<>();
    /**
     * The shop being submitted: taken from the "bean" extra, or created empty in initData so the
     * submit handler has an object to fill.
     */
    ProductDpListBean productDpListBean = null;
    private EditMyShopPresenter mMyShopPresenter = new EditMyShopPresenter(this, this);
    /**
     * Replaced in init by the "type" extra; "add_product" shows the store-type row, makes the type
     * required, sets the type on submit and calls addShop; any other value calls editShop.
     */
    private String methodStr = "add_product";
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set only when the user confirms a choice in the picker; submit reads its code value in add
     * mode.
     */
    ProductDpBean.ShopTypeBean shopTypeBean;
    /**
     * Province level of the parsed region data; options2Items.get(i) holds the city names of
     * province i and options3Items.get(i).get(c) the area names of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Thread thread;
    /**
     * Set to true on the main thread once initJsonData has filled the three lists.
     */
    private boolean isLoaded = false;
    private static final int REQUESTCODE_ADDRESS = 303;
    /**
     * Holds "province,city,district" codes, built from the bean in init or taken from the address
     * screen; submit splits it on commas and uses parts 0 to 2.
     */
    private String addressCode;

    @Override
    protected void initTitle() {
        setTitleDefaultRight("添加店铺", "提交", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String edMerchantNameStr = edMerchantName.getText().toString().trim();
                String tvAddressStr = tvAddress.getText().toString().trim();
                String edMerchantAddressStr = edMerchantAddress.getText().toString().trim();
                String edMerchantRemarkStr = edMerchantRemark.getText().toString().trim();
                String tvStoreTypeStr = tvStoreType.getText().toString().trim();

                // Checks run in order and stop at the first failure: name, type (add mode only),
                // address, then the URL, which may be empty but otherwise must pass Tool.isUrl.
                if (TextUtils.isEmpty(edMerchantNameStr)) {
                    ToastUtil.showShort("店铺名称不能为空");
                } else if ("add_product".equals(methodStr) && TextUtils.isEmpty(tvStoreTypeStr)) {
                    ToastUtil.showShort("店铺类型不能为空");
                } else if (TextUtils.isEmpty(tvAddressStr)) {
                    ToastUtil.showShort("店铺地址不能为空");
                } else if (!(TextUtils.isEmpty(edMerchantAddressStr) || Tool.isUrl(edMerchantAddressStr))) {
                    ToastUtil.showShort("请输入正确的店铺网址");
                } else {
                    // The shop type is written only in add mode, so an edited shop keeps the type
                    // it came with.
                    if (productDpListBean != null) {
                        productDpListBean.setShopName(edMerchantNameStr);
                        if ("add_product".equals(methodStr)) {
                            productDpListBean.setShopType(shopTypeBean.getCode_value());
                        }
                        productDpListBean.setShopUrl(edMerchantAddressStr);
                        productDpListBean.setShopAddress(tvAddress.getText().toString().trim());
                        productDpListBean.setRemark(edMerchantRemarkStr);
                    }
                    // For example addressCode "11,1101,110101" is passed as "11", "1101" and
                    // "110101".
                    if ("add_product".equals(methodStr)) {
                        mMyShopPresenter.addShop(productDpListBean, addressCode.split(",")[0], addressCode.split(",")[1], addressCode.split(",")[2]);
                    } else {
                        mMyShopPresenter.editShop(productDpListBean, addressCode.split(",")[0], addressCode.split(",")[1], addressCode.split(",")[2]);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_editmyshop;
    }

    @Override
    protected void init() {
        // The bean's region codes are joined here so an edit can be submitted without picking the
        // address again.
        methodStr = getIntent().getStringExtra("type");
        productDpListBean = getIntent().getParcelableExtra("bean");
        if (productDpListBean != null) {
            addressCode = productDpListBean.getProvince() + "," + productDpListBean.getCity() + "," + productDpListBean.getDistrict();
        }
        edMerchantName = (EditText) findViewById(R.id.editmyshop_ed_merchantname);
        edMerchantAddress = (EditText) findViewById(R.id.editmyshop_ed_merchantaddress_url);
        edMerchantRemark = (EditText) findViewById(R.id.editmyshop_ed_merchantremark);
        // When the cache already holds types the picker is built right away; otherwise requestData
        // in setData fetches the dictionary.
        food = DatabaseManager.getInstance().getQueryAll(ProductDpBean.ShopTypeBean.class);
        initShopTypeData();
        // Starts the background parse of the region data through the handler.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void initShopTypeData() {
        // The picker is only built once options exist; showDictData calls this again after
        // loading, creating a new picker.
        if (food != null && food.size() > 0) {
            initNoLinkOptionsPicker(defaultSelectOptions);
        }
    }

    @Override
    protected void setData() {
        requestData();
        if ("add_product".equals(methodStr)) {
            vStoreType.setVisibility(View.VISIBLE);
        }
        // Stores the index of the bean's type and applies it to a picker that already exists; a
        // picker built later receives the stored field value.
        defaultSelectOptions = initData(defaultSelectOptions);
        if (pvOptions != null) {
            pvOptions.setSelectOptions(defaultSelectOptions);
        }
    }

    int defaultSelectOptions = 0;
    /**
     * The parameter shadows the field and is returned unchanged when no type matches; if the
     * bean's type equals food[2]'s code value, this returns 2 and shows food[2]'s name.
     */
    private int initData(int defaultSelectOptions) {
        if (productDpListBean != null) {
            if (food != null) {
                edMerchantName.setText(productDpListBean.getShopName());
                edMerchantName.setSelection(edMerchantName.getText().toString().trim().length());
                edMerchantAddress.setText(productDpListBean.getShopUrl());
                edMerchantRemark.setText(productDpListBean.getRemark());
                tvAddress.setText(productDpListBean.getShopAddress());
                for (int i = 0; i < food.size(); i++) {
                    if (productDpListBean.getShopType().equals(food.get(i).getCode_value())) {
                        defaultSelectOptions = i;
                        tvStoreType.setText(food.get(i).getCode_name());
                        break;
                    }
                }
            }
        } else {
            // Add mode starts from an empty bean so the submit setters have a target.
            productDpListBean = new ProductDpListBean();
        }
        return defaultSelectOptions;
    }

    @OnClick({R.id.editmyshop_tv_merchantaddress, R.id.editmyshop_ll_storetype})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editmyshop_ll_storetype:
                // Requires isFastClick to return true, and does nothing while the picker has not
                // been built because the dictionary is still loading.
                if (ClickUtils.isFastClick() && pvOptions != null) {
                    hideKeyDown();
                    pvOptions.show();
                }
                break;
            case R.id.editmyshop_tv_merchantaddress:
                hideKeyDown();
                Intent intent3 = new Intent(this, FindProvinceAc.class);
                startActivityForResult(intent3, REQUESTCODE_ADDRESS);
                break;
        }
    }

    private void initNoLinkOptionsPicker(int defaultSelectOptions) {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only options1 matters, an index into food, because setNPicker is given a single
                // column.
                tvStoreType.setText(food.get(options1).getCode_name());
                shopTypeBean = food.get(options1);
            }
        }).setSelectOptions(defaultSelectOptions).setTitleText("选择店铺类型").setTitleSize(18).setTitleColor(getResources().getColor(R.color.black_28)).build();
        pvOptions.setNPicker(food, null, null);
    }

    @Override
    public void showAddShopData() {
        // An edit posts only MyShopEvent; an add also posts AddWorkEvent(5).
        if (methodStr.equals("edit_product")) {
            EventBus.getDefault().post(new MyShopEvent());
            showToast("店铺信息，修改成功！");
            finish();
        } else {
            EventBus.getDefault().post(new MyShopEvent());
            EventBus.getDefault().post(new AddWorkEvent(5));
            showToast("店铺添加成功！");
            finish();
        }
    }

    @Override
    public void showDictData(List<DictBean> dictBeanList) {
        // Entries labelled "微信" are skipped, but the index i is still taken from the full list, so
        // values can jump; kept entries are appended, shown in the picker and written to the
        // database.
        for (int i = 0; i < dictBeanList.size(); i++) {
            if (!dictBeanList.get(i).getDictLabel().equals("微信")) {
                food.add(new ProductDpBean.ShopTypeBean("", i, dictBeanList.get(i).getDictCode(), dictBeanList.get(i).getDictLabel(), i));
            }
        }
        initShopTypeData();
        if (DatabaseManager.getInstance() != null) {
            DatabaseManager.getInstance().insertAll(food);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        // Asks the server only when there are no cached types.
        if (food == null || food.size() <= 0) {
            mMyShopPresenter.findDict();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // MSG_LOAD_DATA starts the parse thread at most once; MSG_LOAD_FAILED has no
                    // case here, so a failed parse changes no state.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();// 子线程中解析省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread; it posts MSG_LOAD_SUCCESS only after all three lists are filled.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加 空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets one empty string, so every city has at least one
                    // entry at the third level and the indexes line up with the city list.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该城市所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is turned into a JsonBean with Gson on its own; on any exception the
     * elements parsed so far are returned and MSG_LOAD_FAILED is posted.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued handler messages so none are delivered after the activity is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_ADDRESS:
                    // The codes are kept for submit; the display text has its commas turned into
                    // dashes, so "A,B,C" becomes "A-B-C" and then splits into three areas.
                    addressCode = data.getStringExtra("address_code");
                    String addrssStr = data.getStringExtra("address_gray").replace(",", "-");
                    areas = addrssStr.split("-");
                    tvAddress.setText(addrssStr);
                    break;
            }
        }
    }
}
