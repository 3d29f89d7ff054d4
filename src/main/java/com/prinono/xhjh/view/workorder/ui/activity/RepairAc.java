/*
 * Activity screen that creates a repair work order linked to the serviceId passed in its Intent.
 * setData asks RepairPresenter for the repair-type dictionary, and the reply builds a picker whose
 * selection sets repairKey and repairReason. Each photo that is taken or picked is compressed,
 * shown in the grid and uploaded; upload replies are added to upLoadFileBeanList. Submitting sends
 * their oss keys with the chosen type and remarks. A toast that reports an insufficient balance
 * opens a popup that drives the pending-payment and wallet presenters through showBePaidData.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.PrePayWeChatBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.bean.WalletBean;
import com.prinono.xhjh.event.HomeEvent;
import com.prinono.xhjh.event.RepairEvent;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.ImageUtils;
import com.prinono.xhjh.util.PayUtils;
import com.prinono.xhjh.util.PermissionUtils;
import com.prinono.xhjh.util.PickUtils;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.my.infaceview.IBePaidView;
import com.prinono.xhjh.view.my.infaceview.IWalletView;
import com.prinono.xhjh.view.my.presenter.BePaidPresenter;
import com.prinono.xhjh.view.my.presenter.WalletPresenter;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IRepairView;
import com.prinono.xhjh.view.workorder.ui.presenter.RepairPresenter;
import com.prinono.xhjh.widgets.LackOfBalancePopWindow;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修单
 */

public class RepairAc extends BaseTitleActivity implements IRepairView, IWalletView, IBePaidView {

    /**
     * Request codes passed to the camera and gallery launchers and matched again in
     * onActivityResult.
     */
    private static final int REQUESTCODE_TAKE = 1;//拍照
    private static final int GRIDVIEW_TYPE = 4;//从相册选择
    @BindView(R.id.repairorder_ll_plandate)
    View vPlanDate;
    @BindView(R.id.repairorder_tv_plantime)
    TextView tvPlanTime;
    @BindView(R.id.repairorder_ed_remark)
    EditText edReMark;
    @BindView(R.id.repairorder_ed_qita)
    EditText edQt;
    @BindView(R.id.repairorder_tv_plandate)
    TextView tvPlanDate;
    @BindView(R.id.repairorder_ll_qita)
    View vllQt;
    @BindView(R.id.repairorder_tv_type)
    TextView tvWxType;
    @BindView(R.id.repair_gr)
    GridView repair_gr;
    /**
     * Local paths of the photos shown in the grid. gridViewAdapter holds this same list object, so
     * an append here appears after notifyDataSetChanged; replace the list only together with the
     * adapter.
     */
    private ArrayList<String> photoes = new ArrayList<>();
    private String photoPath;// 拍照文件保存路径
    /**
     * Compressed image files created by this screen; onDestroy passes them to Tool.DeleteImgs.
     */
    private List<File> mFileList = new ArrayList<>();
    private GridViewAdapter gridViewAdapter;
    private RepairPresenter mRepairPresenter = new RepairPresenter(this, this);
    private OptionsPickerView pvRepairTypeOptions;
    /**
     * Next payment step chosen in showBePaidData: 0 opens TopUpAc, 1 opens TobePaidAc, and 10 pays
     * from this screen without starting an activity.
     */
    private int type = 0;
    /**
     * Pending payment record from the last showBePaidData call that found an unexpired record. It
     * starts as an empty bean, so the later reads of its record id have an object to read from.
     */
    private RecordListBean.ListBean paidBean = new RecordListBean.ListBean();
    private BePaidPresenter mBePaidPresenter = new BePaidPresenter(this, this);
    /**
     * True when the popup's pay button was pressed and false for top-up; when no live pending
     * record exists it decides between type 10 and type 0.
     */
    private boolean isTopUpAndPayFlag = false;
    private WalletPresenter mWalletPresenter = new WalletPresenter(this, this);
    /**
     * Upload replies, appended as each one arrives. Submission requires at least one entry, and
     * the delete button removes the same index here and in the path list.
     */
    private List<UpLoadFileBean> upLoadFileBeanList = new ArrayList<>();
    /**
     * Dictionary code of the chosen repair type; a code containing "4" makes the other-reason
     * field visible and required.
     */
    String repairKey;
    /**
     * Starts as the chosen type's label and is replaced by the other-reason text when submitting
     * with a "4" code.
     */
    String repairReason;
    String remarks;

    /**
     * Id of the parent service order, read in init and sent with the new order.
     */
    String serviceId;

    @Override
    protected void initTitle() {
        setTitleDefault("新增维修单");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repairorder;
    }

    @Override
    protected void init() {
        serviceId = getIntent().getStringExtra("serviceId");
    }

    @Override
    protected void setData() {
        // The dictionary reply arrives later in showDictData. Until then pvRepairTypeOptions is
        // null, so tapping the type field has no effect.
        mRepairPresenter.findDict();
        photoes = new ArrayList<>();
        gridViewAdapter = new GridViewAdapter(photoes);

        repair_gr.setAdapter(gridViewAdapter);
        repair_gr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    @OnClick({R.id.repairorder_tv_type, R.id.repairorder_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repairorder_tv_type:
                // The picker opens only when ClickUtils.isFastClick returns true, and the keyboard
                // is hidden first so it does not cover the picker.
                if (ClickUtils.isFastClick()) {
                    hideKeyDown();
                    if (pvRepairTypeOptions != null) {
                        pvRepairTypeOptions.show();
                    }
                }
                break;
            case R.id.repairorder_btn:
                String tvWxTypeStr = tvWxType.getText().toString().trim();
                remarks = edReMark.getText().toString().trim();
                // Checks run in this order: type chosen, other reason when the code contains "4",
                // remarks, at least one finished upload. The first failure shows a toast and
                // stops. A photo still uploading does not count yet.
                if (TextUtils.isEmpty(tvWxTypeStr)) {
                    showToast("请选择维修类型");
                    return;
                }
                if (repairKey.contains("4")) {
                    if (StringUtil.isEmpty(edQt.getText().toString().trim())) {
                        showToast("请填写其他原因");
                        return;
                    } else {
                        repairReason = edQt.getText().toString().trim();
                    }
                }
                if (StringUtil.isEmpty(remarks)) {
                    showToast("请输入维修明细详情");
                    return;
                }
                if (upLoadFileBeanList == null || upLoadFileBeanList.size() <= 0) {
                    showToast("请上传图片");
                    return;
                }

                // Submission goes through the same ClickUtils gate as the picker.
                if (ClickUtils.isFastClick()) {
                    requestData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip both cases and go straight to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TAKE: //拍照添加
                    PickUtils.getInstance();
                    if (PickUtils.hasSdcard()) {
                        try {
                            // The camera wrote to photoPath, which goToTakePhoto stored. Any
                            // exception while compressing is treated as missing storage access, so
                            // the user is asked for the permission.
                            File myCaptureFile = ImageUtils.compressImage(photoPath);// 对图片实现压缩
                            mFileList.add(myCaptureFile);
                            photoes.add(myCaptureFile.getAbsolutePath());
                            if (gridViewAdapter != null) {
                                gridViewAdapter.notifyDataSetChanged();
                            }
                            // The file is shown before its upload reply arrives; its delete icon
                            // stays hidden until showUpLoadFile adds the reply.
                            mRepairPresenter.upLoadFile(myCaptureFile);

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort("没有访问sd卡权限，是否打开？");
                            PermissionUtils.requestPermission(this);
                        }
                    } else {
                        ToastUtil.showShort("没有SD卡");
                    }
                    break;

                case GRIDVIEW_TYPE: //选择图片添加
                    // A gallery result with no data ends handling with nothing added.
                    if (data == null) {
                        break;
                    }
                    Uri uri = data.getData();
                    // 取得所选图片的绝对路径
                    PickUtils.getInstance();
                    String imgPath = PickUtils.getRealPath(uri, this);
                    // When the Uri cannot be resolved to a file path, the method returns before
                    // adding anything.
                    if (imgPath == null || imgPath.equals("")) {
                        return;
                    }
                    File file = ImageUtils.compressImage(imgPath);// 对图片实现压缩
                    mFileList.add(file);
                    photoes.add(file.getAbsolutePath());
                    if (gridViewAdapter != null) {
                        gridViewAdapter.notifyDataSetChanged();
                    }
                    mRepairPresenter.upLoadFile(file);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);

        // Besides showing the message, this watches for the insufficient-balance text. Both popup
        // buttons query the pending-payment list and differ only in the flag, which showBePaidData
        // then reads.
        if (msg.contains("余额不足")) {
            LackOfBalancePopWindow popWindow = new LackOfBalancePopWindow(RepairAc.this, new LackOfBalancePopWindow.TopUpDialogCallBackListener() {
                @Override
                public void TopUpCallBack() {
                    isTopUpAndPayFlag = false;
                    mBePaidPresenter.BePaidList();
                }

                @Override
                public void PayCallBack() {
                    isTopUpAndPayFlag = true;
                    mBePaidPresenter.BePaidList();
                }
            });
            if (activity != null && popWindow != null && !popWindow.isShowing()) {
                popWindow.show();
            }
        }
    }

    @Override
    public void requestData() {
        // Maps each uploaded oss key to "REPAIR"; for example, keys a and b give
        // {"a":"REPAIR","b":"REPAIR"}. A repeated key keeps a single entry.
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < upLoadFileBeanList.size(); i++) {
            try {
                jsonObject.put(upLoadFileBeanList.get(i).getOssKey(), "REPAIR");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // repairReason here is either the type label or the other-reason text, depending on the
        // chosen code.
        mRepairPresenter.createLinkedWorkOrder(serviceId, repairKey, repairReason, remarks, jsonObject);
    }

    @Override
    public void showData(String data) {
        // The reply carries the new order id wrapped in one character on each side, so for example
        // "\"123\"" becomes 123; the method expects at least two characters.
        String s = data.substring(1, data.length() - 1);

        // HomeEvent is posted before the details screen opens and this screen finishes.
        EventBus.getDefault().post(new HomeEvent());
        Intent intent = new Intent(RepairAc.this, WorkOrderDetailsAc.class);
        intent.putExtra("serviceId", s);
        startActivity(intent);
        finish();
        LasDApplication.mApp.RemoveTemporaryActivity();
    }

    @Override
    public void showDictData(final List<DictBean> dictBeanList) {
        //条件选择器初始化
        pvRepairTypeOptions = initNoLinkOptionsPicker(tvWxType, pvRepairTypeOptions, "请选择维修类型", dictBeanList);

    }

    @Override
    public void showUpLoadFile(UpLoadFileBean fileBean) {
        // The notify lets the grid show the delete icon for the photo whose upload has now
        // returned.
        upLoadFileBeanList.add(fileBean);
        if (gridViewAdapter != null) {
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDelFile() {

    }

    @Override
    public void showBePaidData(RecordListBean.ListBean bePaidBean) {
        // timeout stays 0 when there is no pending record, and type 10 relies on that. With a
        // record, creation at 10:00:00, now 10:03:00 and timeOut "5" give 300 - 180 + 15 = 135
        // seconds left, so type is 1. At 10:06:00 the result is -45, so the flag picks 10 or 0.
        long timeout = 0;
        if (bePaidBean == null) {
            if (isTopUpAndPayFlag) {
                type = 10;
            } else {
                type = 0;
            }
        } else {
            long end = DateUtil.dateToStamp(bePaidBean.getCrtTime(), "yyyy-MM-dd HH:mm:ss");
            long timePhone = System.currentTimeMillis();
            long diffStart = (timePhone - end) / 1000;//已经过去的秒数
            timeout = Long.parseLong(bePaidBean.getTimeOut()) * 60 - diffStart + 15;//剩余的秒数
            if (timeout <= 0) {
                if (isTopUpAndPayFlag) {
                    type = 10;
                } else {
                    type = 0;
                }
            } else {
                paidBean = bePaidBean;
                type = 1;
            }
        }
        Intent intent = new Intent();
        if (type == 0) {
            intent.setClass(RepairAc.this, TopUpAc.class);
        } else if (type == 10) {
            // A negative timeout means an expired record exists, so the order held in paidBean is
            // cancelled and showCancelOrderData creates the wallet order afterwards. Otherwise the
            // order is created at once from the session's baseCost.
            if (timeout < 0) {
                mBePaidPresenter.cancelOrder(paidBean.getRecordId() + "", paidBean.getRecordType() + "", paidBean.getRecordStatus());
            } else {
                mWalletPresenter.createOrder(Integer.parseInt(LasDApplication.mApp.getSession().get("baseCost")) * 1, "20");
            }
        } else {
            intent.putExtra("bean", paidBean);
            intent.putExtra("type", 111);
            intent.setClass(RepairAc.this, TobePaidAc.class);
        }
        // Type 10 continues on this screen through the presenter callbacks, so only the other
        // types start the prepared Intent.
        if (type != 10) {
            startActivity(intent);
        }
    }

    @Override
    public void showCancelOrderData() {
        // Runs after a cancel finishes and creates the same wallet order as the type 10 path,
        // using the session's baseCost.
        mWalletPresenter.createOrder(Integer.parseInt(LasDApplication.mApp.getSession().get("baseCost")) * 1, "20");
    }

    @Override
    public void showWalletBalanceData(AccountBalanceBean balanceBean) {

    }

    @Override
    public void showAliPayData(WalletBean bean) {
        // The signed payment string from the wallet order is passed to PayUtils.
        payV2(bean.getSign());
    }

    @Override
    public void showWxPayData(PrePayWeChatBean bean) {

    }

    private void payV2(String data) {

        PayUtils payUtils = new PayUtils(this, 904);
        // paidBean's record id is passed as the payment reference.
        payUtils.Pay(data, TextUtils.isEmpty(paidBean.getRecordId() + "") ? "1" : paidBean.getRecordId() + "");
    }

    /**
     * 从相册选择照片
     */
    private void getPick() {
        PickUtils.getInstance();
        PickUtils.getPickActivity(RepairAc.this, GRIDVIEW_TYPE, 0);
    }

    /**
     * 拍照
     */
    private void goToTakePhoto() {
        PickUtils.getInstance();
        // The returned path is kept so onActivityResult can compress the file the camera wrote.
        photoPath = PickUtils.goToTakePhoto(RepairAc.this, photoPath, REQUESTCODE_TAKE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(RepairEvent event) {
        // Event type 0 submits the order again with the current uploads; type 1 cancels the order
        // recorded in paidBean.
        if (event.getType() == 0) {
            requestData();
        } else if (event.getType() == 1) {
            mBePaidPresenter.cancelOrder(paidBean.getRecordId() + "", paidBean.getRecordType() + "", paidBean.getRecordStatus());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed copies made by this screen.
        Tool.DeleteImgs(mFileList);
        EventBus.getDefault().unregister(this);
    }

    private class GridViewAdapter extends BaseAdapter {

        private ArrayList<String> list;

        public GridViewAdapter(ArrayList<String> list) {
            this.list = list;
        }

        public int getCount() {
            // Shows one extra add cell until there are four photos. For example, 0 photos give 1
            // cell, 3 give 4, and 4 give 4 with no add cell, which caps the grid at four.
            return list.size() != 4 ? list.size() + 1 : 4;
        }

        public Object getItem(int item) {
            return null;
        }

        public long getItemId(int id) {
            return 0;
        }

        @SuppressWarnings("deprecation")
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // A fresh cell is inflated on every call and convertView is not reused, so the click
            // listeners are rebuilt for each position.
            View view = LayoutInflater.from(RepairAc.this).inflate(
                    R.layout.gridview_item, null);
            ImageView image = (ImageView) view.findViewById(R.id.itemImage);
            ImageView delete = (ImageView) view.findViewById(R.id.delete);
            String item = (String) getItem(position);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            // Each thumbnail is square, one fifth of the display width.
            params.width = getWindow().getWindowManager().getDefaultDisplay()
                    .getWidth() / 5;
            params.height = getWindow().getWindowManager().getDefaultDisplay()
                    .getWidth() / 5;
            image.setLayoutParams(params);
            // The position just past the last photo is the add cell.
            if (position == list.size()) {
                image.setImageResource(R.drawable.addimg);
                image.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // showDialog returns the dialog's content view at index 0 and the Dialog
                        // at index 1; all three buttons share one MyClick bound to that dialog.
                        List<Object> objects = PickUtils.showDialog(RepairAc.this);
                        View views = (View) objects.get(0);
                        Dialog dialogs = (Dialog) objects.get(1);
                        views.findViewById(R.id.photo_choose_dialog_camera).setOnClickListener(new MyClick(dialogs));
                        views.findViewById(R.id.photo_choose_dialog_cancel).setOnClickListener(new MyClick(dialogs));
                        views.findViewById(R.id.photo_choose_dialog_pick).setOnClickListener(new MyClick(dialogs));
                    }
                });
            } else {
                // A photo can be deleted once its upload has come back.
                delete.setVisibility(position < upLoadFileBeanList.size() ? View.VISIBLE : View.GONE);
                try {
                    File file = new File(list.get(position));
                    ImageLoader.getInstance().displayImage(
                            ImageDownloader.Scheme.FILE.wrap(list
                                    .get(position)), image);
                    image.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The viewer receives the whole path list plus the tapped index.
                            Intent intent = new Intent(RepairAc.this,
                                    ShowImgAc.class);
                            intent.putStringArrayListExtra("list", list);
                            intent.putExtra("position", position);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Removes the same index from the paths and the upload results; the
                        // button shows only once the upload for that photo has returned.
                        list.remove(position);
                        // The oss key is read before the entry is removed, so the server-side
                        // delete targets this photo's upload.
                        mRepairPresenter.delFile(upLoadFileBeanList.get(position).getOssKey());
                        upLoadFileBeanList.remove(position);
                        GridViewAdapter.this.notifyDataSetChanged();
                    }
                });
            }
            return view;
        }
    }

    private class MyClick implements View.OnClickListener {

        private Dialog dialog;

        /**
         * This constructor leaves dialog null, and every handled button dismisses the dialog, so
         * only the Dialog constructor is usable here.
         */
        public MyClick() {
        }

        public MyClick(Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Camera and gallery start their activity before dismissing the dialog; cancel only
         * dismisses.
         */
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


    /**
     * 条件选择器
     *
     * @param tv
     */
    private OptionsPickerView initNoLinkOptionsPicker(final TextView tv, final OptionsPickerView optionsPickerView, String title, final List<DictBean> list) {
        // Builds a single-column picker. The handler writes to tvWxType and sets repairKey and
        // repairReason from the chosen entry, and shows the other-reason row only for codes
        // containing "4".
        OptionsPickerView opv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvWxType.setText(list.get(options1).getDictLabel());// 维修类型
                repairKey = list.get(options1).getDictCode();
                repairReason = list.get(options1).getDictLabel();
                if (repairKey.contains("4")) {
                    vllQt.setVisibility(View.VISIBLE);
                } else {
                    vllQt.setVisibility(View.GONE);
                }
            }
        })
                .setTitleText(title)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.black_28))
                .build();
        // Only the first column is filled, so options1 is an index into list and the other two
        // indexes are unused.
        opv.setNPicker(list, null, null);
        return opv;
    }


}
