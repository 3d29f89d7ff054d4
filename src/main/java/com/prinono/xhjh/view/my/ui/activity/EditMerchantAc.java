/*
 * Runs the merchant-information form: four image slots (business licence, ID card front, ID card
 * back, handheld photo) plus name, ID number, merchant name, phone and address, submitted through
 * EditMerchantInfoPresenter. The field index names the slot being worked on; a tap sets it, the
 * camera or picker result stores a local path for that slot, setPicToView uploads it, and the
 * presenter's showUpLoadFile callback stores the returned UpLoadFileBean whose OSS key is later
 * sent on submit. Licence and ID images pass through the OCR SDK first, and for the two ID slots
 * the isVerification flag set by recognition gates both upload and commit. Per-slot booleans and
 * imglist record which slots hold an image; init must fill them and bind the unannotated views
 * before setData and any click.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.activity.area.view.FindProvinceAc;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.MerchantInfoBean;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.event.MerchantEvent;
import com.prinono.xhjh.event.UpdateEevent;
import com.prinono.xhjh.event.UpdateImgInfEvent;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.FileUtil;
import com.prinono.xhjh.util.IdCardUtils;
import com.prinono.xhjh.util.ImageUtils;
import com.prinono.xhjh.util.PermissionUtils;
import com.prinono.xhjh.util.PickUtils;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.my.infaceview.IEditMerchantView;
import com.prinono.xhjh.view.my.presenter.EditMerchantInfoPresenter;
import com.prinono.xhjh.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IEditMerchantView so the presenter can report upload, delete and save results back
 * through showUpLoadFile, showDelFile, showUpdateInfoResult and showPerfectInfo.
 */
public class EditMerchantAc extends BaseTitleActivity implements IEditMerchantView {
    /**
     * Request code for the gallery picker that getPick opens; its result is handled in
     * onActivityResult like a camera shot for the current slot.
     */
    private static final int GRIDVIEW_TYPE = 300;
    /**
     * Request code for the plain camera that goToTakePhoto opens; the image is read back from
     * photoPath.
     */
    private static final int REQUESTCODE_TAKE = 301;
    private static final int REQUESTCODE_ADDRESS = 303; // 请求码-选择商户地址

    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    @BindView(R.id.authentication_one_iv_photo)
    CircleImageView ivLicense;

    /**
     * Shared by the front and back ID captures; onActivityResult tells them apart by the
     * contentType extra the camera returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    @BindView(R.id.authentication_one_iv_idcard_fm)
    ImageView ivFm;
    /**
     * Not bound by ButterKnife; init looks it up with findViewById.
     */
    ImageView ivFm_del;
    /**
     * True once the ID back slot holds an image; submit refuses to continue while false, and a tap
     * on a filled slot opens the preview instead of the camera.
     */
    private boolean IdCardFB;

    @BindView(R.id.authentication_one_iv_idcard_sc)
    ImageView ivSc;
    ImageView ivSc_del;
    /**
     * Tracks the handheld slot; unlike the other three flags, submit does not check it.
     */
    private boolean IdCradSCB;

    //执照，身份证正面，身份证反面，手持
    private static final int REQUEST_CODE_BUSINESS_LICENSE = 123;

    private boolean PhotoB = false;//营业执照
    @BindView(R.id.authentication_one_iv_idcard_zm)
    ImageView ivZm; //身份证正面
    ImageView ivZm_del;
    private boolean IdCradZB = false;//身份证正面

    @BindView(R.id.editmerchant_ed_companyname)
    EditText edCompanyName;
    @BindView(R.id.editmerchant_ed_contact)
    EditText edContact;
    @BindView(R.id.editmerchant_tv_address)
    TextView tvAddress;
    @BindView(R.id.authentication_one_tv_remark)
    TextView tvReMark;


    /**
     * Looked up in init rather than bound, so they are null until init has run.
     */
    EditText edIdCard;
    EditText edName;

    @BindView(R.id.editmerchant_ed_detailsaddress)
    EditText edDetailsAddress;

    /**
     * Set from the ID camera result and read by the recognition callback to decide whether to mark
     * the image verified and whether to copy name and ID number.
     */
    String contentType;
    /**
     * Every compressed image made here is added so onDestroy can delete them all.
     */
    List<File> mFileList = new ArrayList<>();
    /**
     * Local file paths of the last image for slots 0 to 3; setPicToView uploads from them and
     * showUpLoadFile displays them.
     */
    private String imgOne, imgTwo , imgThree , imgFour;

    /**
     * Path returned by PickUtils when the camera is launched, read back when REQUESTCODE_TAKE
     * returns.
     */
    private String photoPath;
    /**
     * Holds one display URI per slot in slot order, null or empty meaning the slot is empty;
     * imglist_ is the filtered non-empty copy handed to the preview screen.
     */
    List<String> imglist = new ArrayList<>();
    List<String> imglist_ = new ArrayList<>();
    /**
     * Slot chosen by the latest tap, 0 licence, 1 ID front, 2 ID back, 3 handheld; upload
     * callbacks arriving later are applied to whatever slot this names at that moment.
     */
    private int index = 0;

    /**
     * Set true only by a recognition result with a known content type and reset on every ID slot
     * tap, so an ID image is uploaded and committed only after its own recognition succeeds.
     */
    private boolean isVerification = false;

    /**
     * Keep the OSS keys of the four uploaded images; each is replaced by the bean the presenter
     * returns after an upload, and the keys feed the submit JSON and server-side deletes.
     */
    UpLoadFileBean fileBean1 = new UpLoadFileBean();//营业执照图片索引
    UpLoadFileBean fileBean2 = new UpLoadFileBean();//身份证正面
    UpLoadFileBean fileBean3 = new UpLoadFileBean();//身份证反面
    UpLoadFileBean fileBean4 = new UpLoadFileBean();//手持
    private String[] areas = null;
    /**
     * Comma-joined region codes in province, city, district order, set by setData or by the
     * address picker.
     */
    String addressCode;
    MerchantInfoBean merchantInfoBean = null;
    /**
     * Read from the intent; 1 stores DialogRule true in the session, any other value stores false.
     */
    private int enter_type = 0;//进入页面
    private EditMerchantInfoPresenter mEditMerchantInfoPresenter = new EditMerchantInfoPresenter(this, this);
    List<String> imgListIntent;
    /**
     * 1 when setData found a merchant name already filled in, else 0; sent with the update and
     * used to pick the success toast.
     */
    private int flag = 0;
    private String province, city, district;

    /**
     * Adds a submit button to the title bar whose handler checks, in order, licence, ID front, ID
     * back, name, name characters, ID number, its validity, merchant name, phone, phone format,
     * region and detail address; the first failed check shows its toast and nothing is sent.
     */
    @Override
    protected void initTitle() {
        setTitleDefaultRight("商户信息", "提交", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edMerchantNameStr = edCompanyName.getText().toString().trim();
                String edContactStr = edContact.getText().toString().trim();
                String tvAddressStr = tvAddress.getText().toString().trim();
                String edDetailsAddressStr = edDetailsAddress.getText().toString().trim();
                String edNameStr = edName.getText().toString().trim();
                String edIdCardStr = edIdCard.getText().toString().trim();
                if (!PhotoB) {
                    showToast("请选择营业执照");
                } else if (!IdCradZB) {
                    showToast("请选择身份证正面照");
                } else if (!IdCardFB) {
                    showToast("请选择身份证反面照");
                } else if (TextUtils.isEmpty(edNameStr)) {
                    showToast("姓名不能为空");
                } else {
                    // The name is rejected when filtering it changes anything, so any character
                    // Tool.stringFilter removes makes the check fail.
                    String str = Tool.stringFilter(edNameStr);
                    if (!edNameStr.equals(str)) {
                        showToast("只允许输入汉字和字母！");
                    }else if (TextUtils.isEmpty(edIdCardStr)) {
                        showToast("身份证号码不能为空");
                    } else if (!IdCardUtils.IDCardValidate(edIdCardStr)) {
                        showToast("身份证号码不正确");
                    } else if (TextUtils.isEmpty(edMerchantNameStr)) {
                        showToast("请填写商户名称");
                    } else if (TextUtils.isEmpty(edContactStr)) {
                        showToast("请填写联系方式");
                    } else if (!Tool.isMobileNO(edContactStr)) {
                        showToast("请填写正确的联系方式");
                    } else if (TextUtils.isEmpty(tvAddressStr)) {
                        showToast("请选择地址");
                    } else if (TextUtils.isEmpty(edDetailsAddressStr)) {
                        showToast("请填写详细地址");
                    } else {
                        // Each JSON object maps an uploaded file's OSS key to a type label; the
                        // licence goes alone, the two ID sides together, and the handheld key is
                        // not sent.
                        JSONObject licensejo = new JSONObject();
                        try {
                            //添加key-value数据对，key对应bucket中文件的name，value为图片类型名字，任意名字
                            licensejo.put(fileBean1.getOssKey(), "license");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONObject idcardjo = new JSONObject();
                        try {
                            //添加key-value数据对，key对应bucket中文件的name，value为图片类型名字，任意名字
                            idcardjo.put(fileBean2.getOssKey(), "idcardfront");
                            idcardjo.put(fileBean3.getOssKey(), "idcardback");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // addressCode must hold at least three comma-separated parts here; for
                        // example "11,1101,110101" gives province "11", city "1101" and district
                        // "110101".
                        province = addressCode.split(",")[0];
                        city = addressCode.split(",")[1];
                        district = addressCode.split(",")[2];
                        // The address is sent as region text, SPLIT_ADDRESS, then detail, the same
                        // shape setData later splits at its last separator.
                        mEditMerchantInfoPresenter.updatePartner1(flag, edCompanyName.getText().toString().trim(),
                                edName.getText().toString().trim(),
                                edIdCard.getText().toString().trim(),
                                tvAddress.getText().toString().trim() + Constant.SPLIT_ADDRESS + edDetailsAddress.getText().toString().trim(),
                                province,city,district,licensejo, idcardjo);
                    }
                }
            }
        });


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication_merchantinfo;
    }

    @Override
    protected void init() {
        // imgList carries the display URIs and imgOssKeyList the matching keys, both in licence,
        // front, back, handheld order.
        imglist = getIntent().getStringArrayListExtra("imgList");
        imgListIntent = getIntent().getStringArrayListExtra("imgOssKeyList");//执照，身份证正面，身份证反面，手持
        if (imglist == null) {
            imglist = new ArrayList<>();
        }
        if (imgListIntent != null && imgListIntent.size() > 0) {
            // Empty keys become null so the StringUtil.isEmpty checks below treat them as missing;
            // a non-empty key list must have four entries.
            fileBean1.setOssKey(StringUtil.isEmpty(imgListIntent.get(0)) ? null : imgListIntent.get(0));
            fileBean2.setOssKey(StringUtil.isEmpty(imgListIntent.get(1)) ? null : imgListIntent.get(1));
            fileBean3.setOssKey(StringUtil.isEmpty(imgListIntent.get(2)) ? null : imgListIntent.get(2));
            fileBean4.setOssKey(StringUtil.isEmpty(imgListIntent.get(3)) ? null : imgListIntent.get(3));//手持
        }
        // A slot counts as filled only when its OSS key is present; its image is then shown from
        // imglist at the same position and its flag set.
        if (imglist != null && imglist.size() > 0) {
            if (!StringUtil.isEmpty(fileBean1.getOssKey())) {
                ImageLoader.getInstance().displayImage(imglist.get(0), ivLicense);
                PhotoB = true;
            }
            if (!StringUtil.isEmpty(fileBean2.getOssKey())) {
                ImageLoader.getInstance().displayImage(imglist.get(1), ivZm);
                IdCradZB = true;
            }
            if (!StringUtil.isEmpty(fileBean3.getOssKey())) {
                ImageLoader.getInstance().displayImage(imglist.get(2), ivFm);
                IdCardFB = true;
            }
            if (!StringUtil.isEmpty(fileBean4.getOssKey())) {
                ImageLoader.getInstance().displayImage(imglist.get(3), ivSc);
                IdCradSCB = true;
            }
        } else {
            // With no incoming images, four nulls are added so imglist.set by slot index works
            // later in clearIcon and showUpLoadFile.
            imglist.add(null);
            imglist.add(null);
            imglist.add(null);
            imglist.add(null);
        }
        ivZm_del = findViewById(R.id.authentication_one_iv_zhengm_del);
        ivFm_del = findViewById(R.id.authentication_one_iv_fanm_del);
        ivSc_del = findViewById(R.id.authentication_one_iv_sc_del);
        edIdCard = findViewById(R.id.authentication_one_tv_idcard);
        edName = findViewById(R.id.authentication_one_tv_name);
        // Starts fetching the OCR token and initialising the native camera quality control before
        // any capture can be launched.
        initAccessToken();
        CameraNativeHelperInit();

        merchantInfoBean = getIntent().getParcelableExtra("merchantBean");
        enter_type = getIntent().getIntExtra("enter_type", 0);
        if (enter_type == 1) {
            LasDApplication.mApp.getSession().putBoolean("DialogRule", true);
        } else {
            LasDApplication.mApp.getSession().putBoolean("DialogRule", false);
        }
    }

    /**
     * When a merchant bean came in, fills every field from it and rebuilds addressCode from its
     * province, city and district; otherwise starts an empty bean and pre-fills the phone from the
     * session.
     */
    @Override
    protected void setData() {
        if (merchantInfoBean != null) {

            tvReMark.setVisibility(View.VISIBLE);
            addressCode = merchantInfoBean.getProvince() + "," + merchantInfoBean.getCity() + "," + merchantInfoBean.getDistrict();
            edName.setText(merchantInfoBean.getLegalPerson());
            edIdCard.setText(merchantInfoBean.getIdCard());
            edCompanyName.setText(merchantInfoBean.getPartnerName());
            // Places the cursor after the last character of the merchant name.
            edCompanyName.setSelection(edCompanyName.getText().toString().trim().length());
            edContact.setText(merchantInfoBean.getPartnerPhone());
            if (!TextUtils.isEmpty(merchantInfoBean.getPartnerAddress())) {

                // Splits at the last SPLIT_ADDRESS: with stored text region + separator + "Room
                // 5", the region goes to tvAddress and "Room 5" to the detail field; the +1 skips
                // exactly one character, so this split relies on a one-character separator.
                if (merchantInfoBean.getPartnerAddress().contains(Constant.SPLIT_ADDRESS)) {
                    tvAddress.setText(TextUtils.isEmpty(merchantInfoBean.getPartnerAddress()) ? null : merchantInfoBean.getPartnerAddress().substring(0, merchantInfoBean.getPartnerAddress().lastIndexOf(String.valueOf(Constant.SPLIT_ADDRESS))));
                    edDetailsAddress.setText(merchantInfoBean.getPartnerAddress().substring(merchantInfoBean.getPartnerAddress().lastIndexOf(String.valueOf(Constant.SPLIT_ADDRESS)) + 1));
                } else {
                    // Without a separator the whole address is put in both the region view and the
                    // detail field.
                    tvAddress.setText(TextUtils.isEmpty(merchantInfoBean.getPartnerAddress()) ? null : merchantInfoBean.getPartnerAddress());
                    edDetailsAddress.setText(TextUtils.isEmpty(merchantInfoBean.getPartnerAddress()) ? null : merchantInfoBean.getPartnerAddress());
                }
            }
        } else {
            // A fresh bean is needed because showPerfectInfo writes the saved values into
            // merchantInfoBean.
            merchantInfoBean = new MerchantInfoBean();
            edContact.setText(LasDApplication.mApp.getSession().get("partnerPhone"));
        }
        // Decided after the fields are filled, so a merchant bean with a name gives 1 and a new
        // merchant gives 0.
        if (!StringUtil.isEmpty(edCompanyName.getText().toString().trim())) {
            flag = 1;
        } else {
            flag = 0;
        }
    }

    @OnClick({R.id.authentication_one_iv_photo, R.id.authentication_one_ll_photo, R.id.authentication_one_iv_idcard_zm, R.id.authentication_one_iv_idcard_fm,
            R.id.authentication_one_iv_zhengm_del, R.id.authentication_one_iv_fanm_del, R.id.authentication_one_iv_idcard_sc,
            R.id.authentication_one_iv_sc_del, R.id.editmerchant_ll_address})
    @Override
    public void onClick(View v) {
        // For each slot a tap on a filled image opens ShowImgAc over the non-empty images, and a
        // tap on an empty one starts capture; delete taps reset the slot through clearIcon.
        switch (v.getId()) {
            case R.id.authentication_one_iv_photo://营业执照
                index = 0;
                if (PhotoB) {
                    imglist_.clear();
                    for (int i = 0; i < imglist.size(); i++) {
                        //包含null，null转换string，所以null和""的情况都要考虑
                        if (!TextUtils.isEmpty(imglist.get(i))) {
                            imglist_.add(imglist.get(i));
                        }
                    }

                    Intent intent_photo = new Intent(this, ShowImgAc.class);
                    //传递List集合
                    intent_photo.putStringArrayListExtra("list", (ArrayList<String>) imglist_);
                    intent_photo.putExtra("position", 0);
                    intent_photo.putExtra("flag", 3);
                    startActivity(intent_photo);
                } else {
                    // The licence is shot with the OCR camera in general mode, saving to
                    // FileUtil.getSaveFile, the same file onActivityResult reads back for
                    // recognition.
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra("contentType", "general");
                    startActivityForResult(intent, REQUEST_CODE_BUSINESS_LICENSE);
                }
                break;
            // The licence row always starts a new capture, even when a licence image is already
            // present.
            case R.id.authentication_one_ll_photo://营业执照
                index = 0;
                Intent licenseIntent = new Intent(this, CameraActivity.class);
                licenseIntent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                licenseIntent.putExtra("contentType", "general");
                startActivityForResult(licenseIntent, REQUEST_CODE_BUSINESS_LICENSE);

                break;
            case R.id.authentication_one_iv_idcard_zm:  //身份证正面 是否拍照上次验证
                index = 1;
                // Clearing the flag first stops an earlier recognition from letting the new image
                // be uploaded before its own recognition finishes.
                isVerification = false;
                if (IdCradZB) {
                    imglist_.clear();
                    for (int i = 0; i < imglist.size(); i++) {
                        if (!TextUtils.isEmpty(imglist.get(i))) {
                            imglist_.add(imglist.get(i));
                        }
                    }
                    Intent intent_zm = new Intent(this, ShowImgAc.class);
                    //传递List集合
                    intent_zm.putStringArrayListExtra("list", (ArrayList<String>) imglist_);
                    intent_zm.putExtra("position", 1);
                    intent_zm.putExtra("flag", 3);
                    startActivity(intent_zm);
                } else {
                    showOptions();
                }
                break;
            // Deleting the front also empties name and ID number, since those fields are filled
            // from front recognition.
            case R.id.authentication_one_iv_zhengm_del:
                edIdCard.setText("");
                edName.setText("");
                IdCradZB = false;
                clearIcon(fileBean2.getOssKey(), ivZm, ivZm_del, 1);
                break;
            case R.id.authentication_one_iv_idcard_fm:
                index = 2;
                isVerification = false;
                if (IdCardFB) {
                    imglist_.clear();
                    for (int i = 0; i < imglist.size(); i++) {
                        if (!TextUtils.isEmpty(imglist.get(i))) {
                            imglist_.add(imglist.get(i));
                        }
                    }
                    Intent intent_fm = new Intent(this, ShowImgAc.class);
                    //传递List集合
                    intent_fm.putStringArrayListExtra("list", (ArrayList<String>) imglist_);
                    intent_fm.putExtra("position", 2);
                    intent_fm.putExtra("flag", 3);
                    startActivity(intent_fm);
                } else {
                    showOptions();
                }
                break;
            case R.id.authentication_one_iv_fanm_del:
                IdCardFB = false;
                clearIcon(fileBean3.getOssKey(), ivFm, ivFm_del, 2);
                break;
            case R.id.authentication_one_iv_idcard_sc:
                index = 3;
                if (IdCradSCB) {
                    imglist_.clear();
                    for (int i = 0; i < imglist.size(); i++) {
                        if (!TextUtils.isEmpty(imglist.get(i))) {
                            imglist_.add(imglist.get(i));
                        }
                    }
                    Intent intent_sc = new Intent(this, ShowImgAc.class);
                    //传递List集合
                    intent_sc.putStringArrayListExtra("list", (ArrayList<String>) imglist_);
                    intent_sc.putExtra("position", 3);
                    intent_sc.putExtra("flag", 3);
                    startActivity(intent_sc);
                } else {
                    showOptions();
                }
                break;
            case R.id.authentication_one_iv_sc_del:
                IdCradSCB = false;
                clearIcon(fileBean4.getOssKey(), ivSc, ivSc_del, 3);
                break;
            case R.id.editmerchant_ll_address: {
                Intent intent = new Intent(this, FindProvinceAc.class);
                startActivityForResult(intent, REQUESTCODE_ADDRESS);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Restores the placeholder picked by the current index field rather than by i, empties slot i
     * in imglist, hides the delete button and asks the presenter to delete the server file when a
     * key exists.
     */
    private void clearIcon(String fileKey, ImageView ivImg, ImageView ivDel, int i) {
        if (index == 0) {
            ivImg.setBackground(getResources().getDrawable(R.drawable.dessmann));    //营业执照
        } else {
            ImageLoader.getInstance().displayImage("drawable://2130837603", ivImg);  //身份证
        }
        imglist.set(i, null);
        ivDel.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(fileKey)) {
            mEditMerchantInfoPresenter.delFile(fileKey);
        }
    }

    /**
     * Slots 1 and 2 open the OCR camera with native quality control and the side as contentType,
     * both under REQUEST_CODE_CAMERA; any other index shows the camera, gallery or cancel dialog,
     * each button wired to a MyClick that dismisses it.
     */
    private void showOptions() {
        if (index == 1) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("nativeEnable", true);// KEY_NATIVE_ENABLE,
            // 设置是否使用本地质量控制
            intent.putExtra("nativeEnableManual", true);
            intent.putExtra("contentType",
                    "IDCardFront");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else if (index == 2) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("nativeEnable", true);// KEY_NATIVE_ENABLE,
            // 设置是否使用本地质量控制
            intent.putExtra("nativeEnableManual", true);
            intent.putExtra("contentType",
                    "IDCardBack");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            List<Object> list = PickUtils.showDialog(this);
            View rootView = (View) list.get(0);
            Dialog dialog = (Dialog) list.get(1);
            rootView.findViewById(R.id.photo_choose_dialog_camera).setOnClickListener(new MyClick(dialog));
            rootView.findViewById(R.id.photo_choose_dialog_cancel).setOnClickListener(new MyClick(dialog));
            rootView.findViewById(R.id.photo_choose_dialog_pick).setOnClickListener(new MyClick(dialog));
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {

    }

    /**
     * On success posts MerchantEvent so listeners can refresh, then closes; on failure only shows
     * a toast and stays open.
     */
    @Override
    public void showUpdateInfoResult(boolean success) {
        if (success) {
            EventBus.getDefault().post(new MerchantEvent());
            showToast("修改商户信息成功");

            finish();
        } else {
            showToast("修改商户信息失败");
        }
    }

    /**
     * Presenter callback after an upload; the current index picks the slot, the ID slots commit
     * only while isVerification is still true, and the returned bean replaces that slot's bean so
     * its OSS key is sent on submit.
     */
    @Override
    public void showUpLoadFile(UpLoadFileBean fileBean) {
        switch (index) {
            case 0:
                PhotoB = true;
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(imgOne), ivLicense);
                imglist.set(0, imgOne);
                fileBean1 = fileBean;
                break;
            case 1:
                if (isVerification) {
                    IdCradZB = true;
                    ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(imgTwo), ivZm);
                    imglist.set(1, imgTwo);
                    ivZm_del.setVisibility(View.VISIBLE);
                    fileBean2 = fileBean;
                }
                break;
            case 2:
                if (isVerification) {
                    IdCardFB = true;
                    ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(imgThree), ivFm);
                    imglist.set(2, imgThree);
                    ivFm_del.setVisibility(View.VISIBLE);
                    fileBean3 = fileBean;
                }
                break;
            case 3:
                IdCradSCB = true;
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(imgFour), ivSc);
                imglist.set(3, imgFour);
                ivSc_del.setVisibility(View.VISIBLE);
                fileBean4 = fileBean;
                break;
            default:
                break;
        }
    }

    @Override
    public void showDelFile() {

    }

    /**
     * Toast text follows flag, modify for 1 and complete for 0; two refresh events are posted, the
     * entered values are copied into merchantInfoBean and it is returned as the activity result
     * before closing.
     */
    @Override
    public void showPerfectInfo() {
        String msg;
        if (flag == 1) {
            msg = "修改成功";
        } else {
            msg = "完善成功";
        }
        showToast(msg);
        EventBus.getDefault().post(new UpdateEevent());
        EventBus.getDefault().post(new UpdateImgInfEvent());
        merchantInfoBean.setPartnerName(edCompanyName.getText().toString().trim());
        merchantInfoBean.setPartnerPhone(edContact.getText().toString().trim());
        // Here region and detail are joined with no SPLIT_ADDRESS between them.
        merchantInfoBean.setPartnerAddress(tvAddress.getText().toString().trim() + edDetailsAddress.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("merchantInfo", merchantInfoBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starts the native quality-control part of the OCR camera with the OCR licence; failures are
     * only logged, with a text for codes 10, 11 and 12 and the raw number otherwise.
     */
    private void CameraNativeHelperInit() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(), new CameraNativeHelper.CameraNativeInitCallback() {
            @Override
            public void onError(int errorCode, Throwable e) {
                String msg;
                switch (errorCode) {
                    case 10:
                        msg = "加载so失败，请确保apk中存在ui部分的so";
                        break;
                    case 11:
                        msg = "授权本地质量控制token获取失败";
                        break;
                    case 12:
                        msg = "本地质量控制";
                        break;
                    default:
                        msg = String.valueOf(errorCode);
                }
                Log.e("ssssss",msg);
            }
        });
    }

    /**
     * On success sets LasDApplication.hasGotToken; on error clears it and calls itself again at
     * once on a new thread, so the request repeats for as long as errors keep arriving.
     */
    private void initAccessToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                LasDApplication.hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initAccessToken();
                    }
                }).start();
                LasDApplication.hasGotToken = false;
                Log.e("LasDApplication", "licence方式获取token失败" + error.getMessage());

            }
        }, getApplicationContext());
    }

    /**
     * Non-OK results, such as a cancelled capture, are dropped before data is read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUESTCODE_ADDRESS:
                // The picker returns codes and names as comma lists; for names "P,C,D" the view
                // shows P, C and D joined by SPLIT_ADDRESS.
                addressCode = data.getStringExtra("address_code");
                String addrssStr = data.getStringExtra("address_gray").replace(",", Constant.SPLIT_ADDRESS);
                areas = addrssStr.split(String.valueOf(Constant.SPLIT_ADDRESS));
                tvAddress.setText(addrssStr);
                break;
            // Gallery pick: the image is compressed, its path stored for slots 1 to 3 (slot 0
            // keeps imgOne) and handed to setPicToView; the ID slots will not upload here unless
            // isVerification is already true.
            case GRIDVIEW_TYPE:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String realPath = PickUtils.getInstance().getRealPath(uri, this);
                if (!StringUtil.isEmpty(realPath)) {
                    File cameraPath = ImageUtils.compressImage(realPath);
                    mFileList.add(cameraPath);
                    switch (index) {
                        case 0:
                            break;
                        case 1:
                            imgTwo = cameraPath.getAbsolutePath();
                            break;
                        case 2:
                            imgThree = cameraPath.getAbsolutePath();
                            break;
                        case 3:
                            imgFour = cameraPath.getAbsolutePath();
                            break;
                    }

                    setPicToView();
                }
                break;
            // Camera shot: photoPath is compressed and stored for the current slot; any exception
            // is treated as missing storage permission and a permission request follows.
            case REQUESTCODE_TAKE:    //调用相机后返回
                if (PickUtils.getInstance().hasSdcard()) {
                    try {
                        File cemeraPath = ImageUtils.compressImage(photoPath);
                        mFileList.add(cemeraPath);
                        switch (index) {
                            case 0:
                                break;
                            case 1:
                                imgTwo = cemeraPath.getAbsolutePath();
                                break;
                            case 2:
                                imgThree = cemeraPath.getAbsolutePath();
                                break;
                            case 3:
                                imgFour = cemeraPath.getAbsolutePath();
                                break;
                        }
                        setPicToView();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("没有访问sd卡权限，是否打开？");
                        PermissionUtils.requestPermission(this);
                    }
                } else {
                    Toast.makeText(this, "没有SD卡", Toast.LENGTH_SHORT).show();
                }

                break;
            // Recognises the saved licence image and keeps its path in imgOne; once the JSON has
            // been read, whether or not the credit-code check passed or parsing failed, PhotoB is
            // set and the image uploaded, and only onError skips both.
            case REQUEST_CODE_BUSINESS_LICENSE: { //营业执照
                OcrRequestParams param = new OcrRequestParams();
                param.setImageFile(new File(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath()));
                imgOne = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // 调用营业执照识别服务
                OCR.getInstance(this).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        try {
                            JSONObject o1 = new JSONObject(result.getJsonRes());
                            // The credit-code entry under words_result is read; a words value of
                            // "无" means the image is rejected with a toast and not displayed.
                            JSONObject j1 = o1.getJSONObject("words_result").getJSONObject("社会信用代码");

                            if (result.getJsonRes() == null || j1.getString("words").equals("无")) {
                                showToast("请上传正确的营业执照图片");
                            } else {
                                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath()), ivLicense);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PhotoB = true;
                        setPicToView();
                    }

                    @Override
                    public void onError(OCRError error) {
                        showToast("请上传正确的营业执照图片");
                    }
                });
                break;
            }
            // ID capture: the saved image is compressed and recognised for the side named by
            // contentType; setPicToView below runs before recognition answers, so with
            // isVerification just cleared the upload actually happens from recIDCard's callback.
            case REQUEST_CODE_CAMERA:  //身份证正反面调用相机
                if (data != null) {
                    contentType = data.getStringExtra("contentType");
                    File file = ImageUtils.compressImage(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
                    String filePath = file.getAbsolutePath();
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            recIDCard("front", filePath);
                        } else if ("IDCardBack".equals(contentType)) {
                            recIDCard("back", filePath);
                        }
                    }
                    mFileList.add(file);
                    switch (index) {
                        case 0:
                            break;
                        case 1:
                            imgTwo = file.getAbsolutePath();
                            break;
                        case 2:
                            imgThree = file.getAbsolutePath();
                            break;
                        case 3:
                            imgFour = file.getAbsolutePath();
                            break;
                    }

                    setPicToView();
                }
                break;
            // Gallery image for the ID front, recognised as the front; contentType is not updated
            // here, so recognition reuses the value left by the last camera capture.
            case REQUEST_CODE_PICK_IMAGE_FRONT:   //从相册中获取调用正面
                Uri image_front_uri = data.getData();
                File iamge_front_file = ImageUtils.compressImage(getRealPathFromURI(image_front_uri));
                String image_front_filePath = iamge_front_file.getAbsolutePath();
                recIDCard("front", image_front_filePath);
                mFileList.add(iamge_front_file);
                switch (index) {
                    case 0:
                        break;
                    case 1:
                        imgTwo = iamge_front_file.getAbsolutePath();
                        break;
                    case 2:
                        imgThree = iamge_front_file.getAbsolutePath();
                        break;
                    case 3:
                        imgFour = iamge_front_file.getAbsolutePath();
                        break;
                }
                setPicToView();
                break;
            // Gallery image for the ID back, handled the same way as the front but recognised as
            // the back.
            case REQUEST_CODE_PICK_IMAGE_BACK://从相册中获取调用反面
                Uri image_back_uri = data.getData();
                File iamge_back_file = ImageUtils.compressImage(getRealPathFromURI(image_back_uri));
                String image_back_filePath = iamge_back_file.getAbsolutePath();
                recIDCard("back", image_back_filePath);
                mFileList.add(iamge_back_file);
                switch (index) {
                    case 0:
                        break;
                    case 1:
                        imgTwo = iamge_back_file.getAbsolutePath();
                        break;
                    case 2:
                        imgThree = iamge_back_file.getAbsolutePath();
                        break;
                    case 3:
                        imgFour = iamge_back_file.getAbsolutePath();
                        break;
                }
                setPicToView();
                break;
        }

    }

    /**
     * Resolves a content URI to a file path: with no cursor the URI's own path is used, otherwise
     * the DATA column of the first row.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * Sends the image for ID recognition with direction detection and quality 20; a non-null
     * result with a known contentType sets isVerification, and for the front fills ID number and
     * name; setPicToView then uploads the slot now that it is verified.
     */
    private void recIDCard(String idCardSide, String filePath) {

        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (!TextUtils.isEmpty(contentType)) {
                        isVerification = true;
                        if ("IDCardFront".equals(contentType)) {
                            tvReMark.setVisibility(View.VISIBLE);
                            // The Calendar instance obtained here is discarded.
                            Calendar.getInstance();
                            edIdCard.setEnabled(true);
                            edName.setEnabled(true);
                            // Appending "" converts the recognised values to strings before they
                            // are shown.
                            edIdCard.setText(result.getIdNumber() + "");
                            edName.setText(result.getName() + "");
                        }
                    } else {
                        isVerification = false;
                        showToast("照片未识别出来，请重新上传一次");
                    }
                } else {
                    isVerification = false;
                    showToast("照片未识别出来，请重新上传一次");
                }
                setPicToView();
            }

            @Override
            public void onError(OCRError error) {
                // A recognition error leaves the slot unverified, so nothing is uploaded for it.
                isVerification = false;
                showToast("请上传正确的图片");
            }
        });
    }

    /**
     * Releases the camera helper and OCR engine and deletes every compressed file collected in
     * mFileList.
     */
    @Override
    protected void onDestroy() {
        CameraNativeHelper.release();
        super.onDestroy();
        OCR.getInstance(this).release();
        Tool.DeleteImgs(mFileList);
    }

    /**
     * Uploads the current slot's file; the matching imgOne to imgFour path must be set before the
     * call, and slots 1 and 2 upload only once verified.
     */
    private void setPicToView() {
        switch (index) {
            case 0:
                File file1 = new File(imgOne);
                upLoadFile(file1);
                break;
            case 1:
                if (isVerification) {
                    File file2 = new File(imgTwo);
                    upLoadFile(file2);
                }
                break;
            case 2:
                if (isVerification) {
                    File file3 = new File(imgThree);
                    upLoadFile(file3);
                }
                break;
            case 3:
                File file4 = new File(imgFour);
                upLoadFile(file4);
                break;
        }
    }

    /**
     * Opens the gallery picker; the result returns under GRIDVIEW_TYPE.
     */
    private void getPick() {
        PickUtils.getInstance().getPickActivity(this, GRIDVIEW_TYPE, 0);
    }

    /**
     * photoPath receives the path the camera will write to, read again when REQUESTCODE_TAKE
     * returns.
     */
    private void goToTakePhoto() {
        photoPath = PickUtils.getInstance().goToTakePhoto(this, photoPath, REQUESTCODE_TAKE);
    }

    /**
     * The presenter uploads the file and answers through showUpLoadFile, which applies the result
     * to the slot index names at that time.
     */
    private void upLoadFile(File file) {
        mEditMerchantInfoPresenter.upLoadFile(file);
    }

    /**
     * Click handler for the photo dialog buttons; the no-argument constructor leaves dialog null,
     * so only the dialog constructor suits these buttons.
     */
    private class MyClick implements View.OnClickListener {
        private Dialog dialog;

        public MyClick() {
        }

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
            }
        }

    }
}
