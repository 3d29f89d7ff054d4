/*
 * Shows a merchant's details and four certificate photos, read from Intent extras and redrawn
 * after editing or on an UpdateImgInfEvent. init reads the bean and the image records, and setData
 * creates four null slots in imglist_ and imgOssKeyList. setResultData then fills the text fields
 * and puts each image into a fixed slot by source key: license 0, idcardfront 1, idcardback 2,
 * other 3. Tapping a filled photo opens the viewer at that slot. The title's edit icon sends the
 * bean and both slot lists to EditMerchantAc for a result.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.MerchantImgInfoBean;
import com.prinono.xhjh.bean.MerchantInfoBean;
import com.prinono.xhjh.event.UpdateImgInfEvent;
import com.prinono.xhjh.statusbar.Eyes;
import com.prinono.xhjh.util.MyTextUitls;
import com.prinono.xhjh.view.my.infaceview.IMerchantInfoView;
import com.prinono.xhjh.view.my.presenter.MerchantInfoPresenter;
import com.prinono.xhjh.widgets.TitleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MerchantInfo界面：商户信息界面
 */

public class MerchantInfoAc extends BaseTitleActivity implements IMerchantInfoView {
    @BindView(R.id.title)
    TitleView title;//标题

    @BindView(R.id.merchantinfo_iv_yyzz)
    ImageView ivYyzz;//营业执照
    @BindView(R.id.merchantinfo_iv_zm)
    ImageView ivZm;//正面照片
    @BindView(R.id.merchantinfo_iv_fm)
    ImageView ivFm;//反面照片
    @BindView(R.id.merchantinfo_iv_sc)
    ImageView ivSc;//手持照片

    @BindView(R.id.merchantinfo_tv_partnername)
    TextView tvPartnerName;//商户名称
    @BindView(R.id.merchantinfo_tv_phone)
    TextView tvPhone;//联系方式
    @BindView(R.id.merchantinfo_tv_address)
    TextView tvAddress;//商户地址
    @BindView(R.id.merchantinfo_tv_startdate)
    TextView tvStartDate;//合同生效日期
    @BindView(R.id.merchantinfo_tv_stopdate)
    TextView tvStopDate;//合同失效日期
    @BindView(R.id.merchantinfo_tv_partnercode)
    TextView tvPartnerCode;//商户号
    @BindView(R.id.merchantinfo_tv_basecost)
    TextView tvBaseCost;//底价
    @BindView(R.id.merchantinfo_tv_linkcost)
    TextView tvLinkCost;//联单费
    @BindView(R.id.merchantinfo_tv_billmode)
    TextView tvBillMode;//结单方式

    private MerchantInfoPresenter mMerchantInfoPresenter = new MerchantInfoPresenter(this,this);
    MerchantInfoBean merchantInfoBean;

    /**
     * Image records from the Intent or from showImgsData; when null or empty, no photos are drawn.
     */
    private List<MerchantImgInfoBean> imgInfoBeanList=null;
    /**
     * Display paths indexed by slot; null marks an empty slot, which onClick checks before opening
     * the viewer.
     */
    private List<String> imglist_ = new ArrayList<>();

    /**
     * Storage keys for the same four slots, sent to the edit screen along with imglist_.
     */
    List<String> imgOssKeyList=new ArrayList<>();

    @Override
    protected void initTitle() {
        setRightImg("商户信息",R.drawable.mine_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult to take back the edited merchant.
                Intent i=new Intent(MerchantInfoAc.this,EditMerchantAc.class);
                i.putExtra("merchantBean",merchantInfoBean);
                // The casts hold because both lists are created as ArrayList.
                i.putStringArrayListExtra("imgOssKeyList",(ArrayList<String>) imgOssKeyList);
                i.putStringArrayListExtra("imgList",(ArrayList<String>) imglist_);
                startActivityForResult(i,1);
            }
        });
        title.setLeftImageButton(R.drawable.icon_arrow_left_white);
        title.setTColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black_31302e));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchantinfo;
    }

    @Override
    protected void init() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        Eyes.setStatusBarColor(this, getResources().getColor(R.color.black_31302e));
        // Read here because setData, which runs after init, renders these fields.
        merchantInfoBean=getIntent().getParcelableExtra("merchantBean");
        imgInfoBeanList=getIntent().getParcelableArrayListExtra("imgInfoBeanList");
    }

    @Override
    protected void setData() {
        // The four slots must exist before setResultData calls set by index; set on an empty list
        // would throw.
        imgOssKeyList.add(null);
        imgOssKeyList.add(null);
        imgOssKeyList.add(null);
        imgOssKeyList.add(null);

        imglist_.add(null);
        imglist_.add(null);
        imglist_.add(null);
        imglist_.add(null);
        setResultData();
    }

    private void setResultData(){
        if (merchantInfoBean!=null){
            tvPartnerName.setText(MyTextUitls.isNullDefault("暂无",merchantInfoBean.getPartnerName()));
            tvPhone.setText(MyTextUitls.isNullDefault("暂无",merchantInfoBean.getPartnerPhone()));
            tvAddress.setText(MyTextUitls.isNullDefault("暂无地址信息",merchantInfoBean.getPartnerAddress()));
            tvStartDate.setText(MyTextUitls.isNullDefault("暂无",merchantInfoBean.getActiveTime()));
            tvStopDate.setText(MyTextUitls.isNullDefault("暂无",merchantInfoBean.getInvalidTime()));

            String billModeStr="";
            // Pay id 1 means monthly settlement and 2 means prepaid; any other value passes an
            // empty string to isNullDefault.
            if (merchantInfoBean.getPayId()==1){
                billModeStr="月结";
            }else if (merchantInfoBean.getPayId()==2){
                billModeStr="预付";
            }
            tvBillMode.setText(MyTextUitls.isNullDefault("暂无",billModeStr));
        }

        // Records matching none of the four keys are skipped, and a later duplicate overwrites the
        // slot. getSourceKey must be non-null since equals is called on it.
        if (imgInfoBeanList!=null &&imgInfoBeanList.size()>0){
            for (int i=0;i<imgInfoBeanList.size();i++){
                MerchantImgInfoBean merchantImgInfoBean=imgInfoBeanList.get(i);

                if (merchantImgInfoBean.getSourceKey().equals("license")){
                    imglist_.set(0,merchantImgInfoBean.getPath());
                    imgOssKeyList.set(0,merchantImgInfoBean.getOssKey());
                    ImageLoader.getInstance().displayImage(merchantImgInfoBean.getPath(),ivYyzz);
                }
                if (merchantImgInfoBean.getSourceKey().equals("idcardfront")){
                    imglist_.set(1,merchantImgInfoBean.getPath());
                    imgOssKeyList.set(1,merchantImgInfoBean.getOssKey());
                    ImageLoader.getInstance().displayImage(merchantImgInfoBean.getPath(),ivZm);
                }
                if (merchantImgInfoBean.getSourceKey().equals("idcardback")){
                    imglist_.set(2,merchantImgInfoBean.getPath());
                    imgOssKeyList.set(2,merchantImgInfoBean.getOssKey());
                    ImageLoader.getInstance().displayImage(merchantImgInfoBean.getPath(),ivFm);
                }
                if (merchantImgInfoBean.getSourceKey().equals("other")){
                    imglist_.set(3,merchantImgInfoBean.getPath());
                    imgOssKeyList.set(3,merchantImgInfoBean.getOssKey());
                    ImageLoader.getInstance().displayImage(merchantImgInfoBean.getPath(),ivSc);
                }
            }
        }
    }

    @Override
    @OnClick({R.id.merchantinfo_iv_yyzz,R.id.merchantinfo_iv_zm,R.id.merchantinfo_iv_fm,R.id.merchantinfo_iv_sc,R.id.title_left_image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.merchantinfo_iv_yyzz: //营业执照
                // Empty slots ignore the tap. The viewer gets all four slots, nulls included, plus
                // the tapped index.
                if (imglist_.get(0)!=null){
                    Intent intent = new Intent(MerchantInfoAc.this, ShowImgAc.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>)imglist_);
                    intent.putExtra("position", 0);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
               break;
            case R.id.merchantinfo_iv_zm://身份证正面
                if (imglist_.get(1)!=null){
                    Intent intent = new Intent(MerchantInfoAc.this, ShowImgAc.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>)imglist_);
                    intent.putExtra("position", 1);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.merchantinfo_iv_fm: //身份证反面
                if (imglist_.get(2)!=null){
                    Intent intent = new Intent(MerchantInfoAc.this, ShowImgAc.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>)imglist_);
                    intent.putExtra("position", 2);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }

                break;
            case R.id.merchantinfo_iv_sc: //手持照片
                if (imglist_.get(3)!=null){
                    Intent intent = new Intent(MerchantInfoAc.this, ShowImgAc.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>)imglist_);
                    intent.putExtra("position", 3);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the bean is taken from the edit result; the image lists are not read from this
        // Intent.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==1){
           merchantInfoBean=data.getParcelableExtra("merchantInfo");
            setResultData();
        }
    }

    @Override
    public void showImgsData(List<MerchantImgInfoBean> imgInfoBeans) {
      // Slots with no matching record in the new list keep their previous path and key, because
      // setResultData only writes slots it matches.
      this.imgInfoBeanList=imgInfoBeans;
        setResultData();
    }

    /**
     * Runs on the main thread and asks the presenter to load the accessory images again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upImgInfo(UpdateImgInfEvent event){
        mMerchantInfoPresenter.selectAccessoryImgs();
    }
}
