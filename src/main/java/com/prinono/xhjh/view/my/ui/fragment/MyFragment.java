/*
 * Drives the merchant's account page: merchant name, wallet balances, app version and an avatar
 * picker, plus buttons leading to other screens. setData hooks up pull-to-refresh and calls
 * requestData, which sends four independent requests to MyPresenter and BePaidPresenter. Each
 * answer arrives in a show method that stores the data, updates the views and ends the refresh. A
 * top-up tap asks for the latest unpaid record, and showBePaidData then opens a new top-up, opens
 * the pending order, or cancels an expired one first. EventBus events trigger partial or full
 * reloads, and photos picked for the avatar are compressed, shown and deleted in onDestroy.
 */
package com.prinono.xhjh.view.my.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.base.BaseLazyLoadingFragment;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.MerchantImgInfoBean;
import com.prinono.xhjh.bean.MerchantInfoBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.event.BaseEvent;
import com.prinono.xhjh.event.MyEvent;
import com.prinono.xhjh.event.UpdateEevent;
import com.prinono.xhjh.event.UpdateInfoEvent;
import com.prinono.xhjh.event.WalletEvent;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.ImageUtils;
import com.prinono.xhjh.util.PermissionUtils;
import com.prinono.xhjh.util.PickUtils;
import com.prinono.xhjh.util.ShareUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.my.infaceview.IBePaidView;
import com.prinono.xhjh.view.my.infaceview.IMyView;
import com.prinono.xhjh.view.my.presenter.BePaidPresenter;
import com.prinono.xhjh.view.my.presenter.MyPresenter;
import com.prinono.xhjh.view.my.ui.activity.BillAc;
import com.prinono.xhjh.view.my.ui.activity.DiscountCouponAc;
import com.prinono.xhjh.view.my.ui.activity.MerchantInfoAc;
import com.prinono.xhjh.view.my.ui.activity.MyShopAc;
import com.prinono.xhjh.view.my.ui.activity.ProductAc;
import com.prinono.xhjh.view.my.ui.activity.SetAc;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;
import com.prinono.xhjh.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MyFragment extends BaseLazyLoadingFragment implements IMyView,IBePaidView,OnRefreshListener {
    /** 拍照标记*/
    private static final int REQUESTCODE_TAKE = 1;
    /**
     * Request code for the gallery intents started by getPick; onActivityResult handles it
     * alongside REQUESTCODE_TAKE.
     */
    private static final int GRIDVIEW_TYPE = 4;
    /**
     * Request code for the coupon screen. onActivityResult has no branch for it, so that result
     * only reaches super.
     */
    private static final int REQUEST_COUPON = 432;
    /*刷新*/
    @BindView(R.id.me_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * 头像
     */
    @BindView(R.id.my_iv)
    CircleImageView iv;
    /**
     * 公司名称
     */
    @BindView(R.id.my_tv_companyname)
    TextView tvCompanyName;
    /**
     * 充值余额
     */
    @BindView(R.id.wallet_tv_remainingbalance)
    TextView tvRemainingBalance;

    @BindView(R.id.wallet_tv_total_balance)
    TextView tvTotalBalance;

    @BindView(R.id.wallet_tv_useup_balance)
    TextView tvUseupBalance;


    @BindView(R.id.my_tv_version)
    TextView tvVersion;
    /**
     * 商家页面接口
     */
    private MyPresenter mMyPresenter = new MyPresenter(this, this);
    /**
     * 充值余额接口
     */
    private BePaidPresenter mBePaidPresenter = new BePaidPresenter(this,(BaseFragmentActivity)getActivity());
    /**
     * Outcome of the last pending-payment check: 0 means no pending record, 1 a record still
     * within its timeout, and -1 an expired record.
     */
    private int type = 0;
    /**
     * 0 means the check was started by a tap and may open a screen. A WalletEvent stores its own
     * type here, and any nonzero value suppresses the navigation in showBePaidData and
     * showCancelOrderData.
     */
    private int SucessType = 0;
    private RecordListBean.ListBean paidBean;

    /**
     * 拍照路径
     */
    private String photoPath;
    AccountBalanceBean balanceBean;
    MerchantInfoBean merchantInfoBean;
    boolean flag;
    /**
     * Every compressed avatar file is added here so that onDestroy can delete them.
     */
    private List<File> mFileList = new ArrayList<>();
    private String images = "";
    private ArrayList<String> photoes = new ArrayList<>();
    private List<ProductClassBean> productClassBeanList = new ArrayList<ProductClassBean>();
    /**
     * Stays null until showImgsData runs; the stored reference is then passed to MerchantInfoAc.
     */
    private List<MerchantImgInfoBean> imgInfoBeanList = null;
    @Override
    protected void firstVisiableInitData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my1111;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so events arrive for the whole span
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setData() {
        // firstVisiableInitData is empty, so the first load starts here.
        refreshLayout.setOnRefreshListener(this);
        tvVersion.setText("V" + Tool.getAppVersionName(getActivity()));
        requestData();
    }



    @Override
    @OnClick({2131755801, 2131755796, 2131755791, 2131755793, 2131755804, 2131755798, 2131755799, 2131755797,
            2131755795, 2131755800, 2131755794})
    public void onClick(View v) {
        // Ids that match no case fall to default and do nothing. Most branches proceed only when
        // ClickUtils.isFastClick() returns true.
        switch (v.getId()) {
            case R.id.my_iv:
                if (ClickUtils.isFastClick()) {
                    // showDialog returns the dialog's content view at index 0 and the Dialog at
                    // index 1. Each option gets a MyClick that holds the dialog so it can dismiss
                    // it.
                    List<Object> list = PickUtils.showDialog(getActivity());
                    View view = (View) list.get(0);
                    Dialog dialog = (Dialog) list.get(1);
                    view.findViewById(R.id.photo_choose_dialog_camera).setOnClickListener(new MyClick(dialog));
                    view.findViewById(R.id.photo_choose_dialog_cancel).setOnClickListener(new MyClick(dialog));
                    view.findViewById(R.id.photo_choose_dialog_pick).setOnClickListener(new MyClick(dialog));
                }
                break;
            case R.id.my_ll_topup:
                if(ClickUtils.isFastClick()) {
                    // Resetting to 0 lets showBePaidData, which receives the BePaidList result,
                    // open the matching screen.
                    SucessType = 0;
                    mBePaidPresenter.BePaidList();
                }
                break;
            case R.id.my_ll_billing_records:
                startActivity(new Intent(getActivity(), BillAc.class));
                break;
            case R.id.my_ll_merchant:
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MerchantInfoAc.class);
                    // Either extra may still be null if showMerchantInfo or showImgsData has not
                    // run yet.
                    intent.putExtra("merchantBean",merchantInfoBean);
                    intent.putParcelableArrayListExtra("imgInfoBeanList", (ArrayList<? extends Parcelable>) imgInfoBeanList);
                    startActivity(intent);
                }
                break;
            case R.id.my_ll_product:
                // The product screen opens only once at least one class has arrived; otherwise the
                // tap is ignored.
                if(productClassBeanList!=null&&productClassBeanList.size()>0){
                    Intent intent = new Intent(getActivity(), ProductAc.class);
                    intent.putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) productClassBeanList);
                    startActivity(intent);
                }
                break;
            case R.id.my_ll_myshop:
                if (ClickUtils.isFastClick()) {
                    Intent myshopIntent = new Intent(getActivity(), MyShopAc.class);
                    startActivity(myshopIntent);
                }
                break;
            case R.id.my_ll_discountcoupon:
                if (ClickUtils.isFastClick()) {
                    Intent i=new Intent(getActivity(), DiscountCouponAc.class);
                    startActivityForResult(i,REQUEST_COUPON);
                }
                break;
            case R.id.my_ll_share:
                if (ClickUtils.isFastClick()) {
                    ShareUtils shareUtils = null;
                    if (shareUtils == null) {
                        // Builds the invite share from a title, a text and the download page, then
                        // opens it.
                        shareUtils = new ShareUtils(getActivity(), "邀请商家",
                                "易装商家端下载", "http://www.merchant-app.example/mcs/download/index.html");
                    }
                    shareUtils.openShare();
                }
                break;
            case R.id.my_ll_set:
                if (ClickUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), SetAc.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        // The four requests are independent and each callback calls finishRefresh, so the
        // indicator stops with whichever answer arrives first.
        mMyPresenter.loadPartnerInfo1();
        mBePaidPresenter.queryPartnerAccount();
        mMyPresenter.selectProductClass();
        mMyPresenter.selectAccessoryImgs();
    }

    @Override
    public void showClassData(List<ProductClassBean> productClassBeans) {
        refreshLayout.finishRefresh();
        // Replaces the list rather than appending to it, so a refresh does not duplicate classes.
        // A null argument would throw in addAll.
        productClassBeanList.clear();
        productClassBeanList.addAll(productClassBeans);
    }

    @Override
    public void showMerchantInfo(MerchantInfoBean bean) {
        refreshLayout.finishRefresh();
        // The bean is kept even when null, and the merchant button then passes null on.
        merchantInfoBean = bean;
        if (bean != null)
            tvCompanyName.setText(bean.getPartnerName());
        JPushInterface.setDebugMode(true);
        // JPush is initialised on every merchant-info answer, including each refresh. The alias,
        // with sequence 1, is set only when a bean arrived.
        JPushInterface.init(getActivity());
        if(bean!=null)JPushInterface.setAlias(getActivity(), 1, bean.getAliasId());
    }

    @Override
    public void showImgsData(List<MerchantImgInfoBean> imgInfoBeans) {
        refreshLayout.finishRefresh();
        imgInfoBeanList = imgInfoBeans;
    }

    @Override
    public void showBePaidData(RecordListBean.ListBean bePaidBean) {
        refreshLayout.finishRefresh();
        // A null record means nothing is pending, so a fresh top-up screen opens.
        if (bePaidBean == null) {
            type = 0;
        } else {
            // crtTime is parsed with the yyyy-MM-dd HH:mm:ss pattern into milliseconds, and c is
            // the record's age in whole seconds.
            long t = DateUtil.dateToStamp(bePaidBean.getCrtTime(), "yyyy-MM-dd HH:mm:ss");
            long c = (System.currentTimeMillis() - t) / 1000;
            long outLong = 0;
            outLong = Long.parseLong(bePaidBean.getTimeOut()) * 60;
            long overDue = 0;
            // timeOut is in minutes and 15 seconds of grace are added. With timeOut "30" the limit
            // is 1800 s: a record created 1790 s ago gives 1800 - 1790 + 15 = 25 and is still
            // pending, while one created 1820 s ago gives -5 and is expired. A non-numeric timeOut
            // makes Long.parseLong throw.
            overDue = outLong - c + 15;
            if (overDue <= 0) {
                type = -1;
                paidBean = bePaidBean;
            } else {
                paidBean = bePaidBean;
                type = 1;
            }
        }
        /**订单失败结束*/
        if (type == -1) {
            // An expired order is cancelled first. showCancelOrderData then opens the top-up
            // screen when the lookup came from a user tap.
            mBePaidPresenter.cancelOrder(paidBean.getRecordId() + "", "1", "4");
        } else {
            Intent intent = new Intent();
            // For type 1 the pending record is passed to TobePaidAc so the user can finish paying
            // it.
            if (type == 0) {
                intent.setClass(getActivity(), TopUpAc.class);
            } else {
                intent.putExtra("bean", paidBean);
                intent.setClass(getActivity(), TobePaidAc.class);
            }
            if (SucessType == 0)
                startActivity(intent);
        }
    }

    @Override
    public void showCancelOrderData() {
        refreshLayout.finishRefresh();
        Intent intent = new Intent(getActivity(), TopUpAc.class);
        if (SucessType == 0)
            startActivity(intent);
    }


    @Override
    public void showWalletBalanceData(AccountBalanceBean balanceBean) {
        refreshLayout.finishRefresh();
        this.balanceBean = balanceBean;
        initData();
    }

    private void initData() {
        // A null balance leaves the previous text. Each amount must be a numeric string, or
        // Double.parseDouble throws; it is then formatted with the rmb string resource.
        if (balanceBean != null) {
            tvRemainingBalance.setText(getActivity().getString(R.string.rmb, Double.parseDouble(balanceBean.getBalanceMoney())));
            tvTotalBalance.setText("总额度："+getActivity().getString(R.string.rmb, Double.parseDouble(balanceBean.getTotalMoney())));
            tvUseupBalance.setText("已用额度："+getActivity().getString(R.string.rmb, Double.parseDouble(balanceBean.getConsumeMoney())));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent Data) {
        // Cancelled or failed results are ignored; only RESULT_OK enters the switch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TAKE:
                    PickUtils.getInstance();
                    if (PickUtils.hasSdcard()) {
                        try {
                            // photoPath was set by goToTakePhoto before the camera started. Any
                            // failure while compressing or displaying is reported as a missing
                            // storage permission, followed by a permission request.
                            File file = ImageUtils.compressImage(photoPath);
                            mFileList.add(file);
                            flag = true;
                            photoes.clear();
                            photoes.add(file.getAbsolutePath());
                            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath()), iv);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort("没有访问sd卡权限，是否打开？");
                            PermissionUtils.requestPermission(getActivity());
                        }
                    } else {
                        ToastUtil.showShort("没有SD卡");
                    }
                    break;
                case GRIDVIEW_TYPE:
                    if (Data != null) {
                        // The picked Uri is turned into a file path. A null or empty path returns
                        // at once, which also skips super.onActivityResult for this result.
                        Uri uri = Data.getData();
                        PickUtils.getInstance();
                        String path = PickUtils.getRealPath(uri,getActivity());
                        if (path == null || path.equals("")) {
                            return;
                        } else {
                            File file = ImageUtils.compressImage(path);
                            // Same handling as the camera branch: the compressed copy is tracked
                            // for deletion, recorded as the only photo and shown as the avatar.
                            mFileList.add(file);
                            flag = true;
                            photoes.clear();
                            photoes.add(file.getAbsolutePath());
                            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath()), iv);

                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, Data);
    }

    /**
     * 获取相册图片
     */
    private void getPick() {
        try {
            // ACTION_GET_CONTENT is tried first, and if no app handles it, ACTION_PICK on the
            // external image store is the fallback. Both use GRIDVIEW_TYPE so the result lands in
            // the same branch; a second failure is swallowed.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            intent.setType("image/*");
            startActivityForResult(intent, GRIDVIEW_TYPE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, GRIDVIEW_TYPE);
            } catch (Exception e1) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 调用相机获取照片
     */
    private void goToTakePhoto() {
        try {
            // 调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The file is named after the current time in milliseconds inside the public Pictures
            // directory, and its path is saved for onActivityResult.
            File file = new File(storageDir, System.currentTimeMillis() + ".jpg");
            photoPath = file.getAbsolutePath();
            if (Build.VERSION.SDK_INT > 23) {
                Uri photoUri = FileProvider.getUriForFile(getActivity(),
                        getActivity().getString(R.string.fileprovider_name), file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(intent, REQUESTCODE_TAKE);
        } catch (Exception e) {
            e.printStackTrace();
            // Only a SecurityException leads to a permission request; other failures are just
            // printed.
            if (e instanceof SecurityException) {
                PermissionUtils.requestPermission(getActivity());
                ToastUtil.showShort("拍照权限被您拒绝了，请打开手机上的设置-应用管理找到易装app点击进去将拍照权限打开");
            }
        }
    }

    private class MyClick implements View.OnClickListener {
        private Dialog dialog;

        public MyClick() {
        }

        /**
         * Every dialog option is built with this constructor. onClick dismisses the dialog after
         * starting the camera or the gallery.
         */
        public MyClick(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.photo_choose_dialog_camera:
                    goToTakePhoto();
                    dialog.dismiss();
                    break;
                case R.id.photo_choose_dialog_pick:
                    getPick();
                    dialog.dismiss();
                    break;
                case R.id.photo_choose_dialog_cancel:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Deletes every compressed avatar file gathered in mFileList.
        Tool.DeleteImgs(mFileList);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEventThread(BaseEvent event) {
        if(event instanceof MyEvent ) {
            //更新余额
            mBePaidPresenter.queryPartnerAccount();
        }else if(event instanceof WalletEvent ) {
            SucessType= ((WalletEvent) event).getType();
            mBePaidPresenter.BePaidList();
            mBePaidPresenter.queryPartnerAccount();
        }else if(event instanceof UpdateInfoEvent){
            requestData();
        }else if(event instanceof UpdateEevent){
            mMyPresenter.loadPartnerInfo1();
        }
    }
}
