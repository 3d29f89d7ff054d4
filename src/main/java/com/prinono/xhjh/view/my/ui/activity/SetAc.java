/*
 * Settings screen: shows the installed version name and sends taps on its rows to the feedback,
 * password and about screens. The logout button opens a confirmation dialog. Confirming there
 * opens the login screen, logs out and calls RemoveActivity on the application object. VersionData
 * compares the version sent by the server with the installed version code and starts the update
 * flow when the server's value is higher.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.VersionBean;
import com.prinono.xhjh.infaceview.IVersionView;
import com.prinono.xhjh.presenter.VersionPresenter;
import com.prinono.xhjh.util.ScreenUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.util.UpdateVersionUtil;
import com.prinono.xhjh.widgets.ViewDialog;

/**
 * 设置
 */
public class SetAc extends BaseTitleActivity implements IVersionView {


    @BindView(R.id.set_tv_checkversion)
    TextView tvVersion;
    private VersionPresenter mVersionPresenter=new VersionPresenter(this,this);
    @Override
    protected void setData() {
        // Puts "V" in front of the installed version name, so a name of 1.2.0 shows as V1.2.0.
        tvVersion.setText("V"+ Tool.getVerName(this));
    }

    @Override
    @OnClick({R.id.set_ll_feedback,R.id.set_ll_setpwd,R.id.set_ll_updateversion,R.id.set_ll_about,R.id.set_btn_logout})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.set_ll_feedback: {
                Intent intent=new Intent(this, FeedBackAc.class);
                startActivity(intent);
                break;
            }
            case R.id.set_ll_setpwd: {
                startActivity(new Intent(this, UpdatePwdAc.class));
                break;
            }
            case R.id.set_ll_updateversion: {
                showToast("已是最新版本");

                break;
            }
            case R.id.set_ll_about: {
                Intent intent=new Intent(this, AboutAc.class);
                startActivity(intent);
                break;
            }
            case R.id.set_btn_logout: {
                showDialog1();
                break;
            }

        }
    }

    /**
     * 自定义样式Dialog
     */

    private void showDialog1() {
        // The dialog layout is inflated without a parent so that ViewDialog can host it at the
        // full screen width.
        View v = View.inflate(context, R.layout.dialog_general, null);
        /*** 使用自定义的Dialog */
        ViewDialog d = new ViewDialog(context, v, ScreenUtils.getScreenWidth(SetAc.this), 35);
        /*** 设置Dialog里面控件的点击事件*/
        v.findViewById(R.id.button_dialog_ok).setOnClickListener(new MyClickListener(d));
        v.findViewById(R.id.button_dialog_cancel).setOnClickListener(new MyClickListener(d));
        // No case below handles this view, so tapping it only dismisses the dialog.
        v.findViewById(R.id.dialog_iv_logout).setOnClickListener(new MyClickListener(d));
        /*** 用户是否可以点击外部取消*/
        d.setCanceledOnTouchOutside(false);
        d.show();
    }


    /**
     * An inner class, so it can start activities from SetAc.this.
     */
    class MyClickListener implements View.OnClickListener {
        private ViewDialog d;

        public MyClickListener(ViewDialog d) {
            this.d = d;
        }

        @Override
        public void onClick(View v) {
            d.dismiss();
            switch (v.getId()) {
                case R.id.button_dialog_ok: {
                    startActivity(new Intent(SetAc.this, LoginAc.class));
                    LasDApplication.mApp.logout();
                    LasDApplication.mApp.RemoveActivity();
                    break;
                }
                case R.id.button_dialog_cancel: {

                    break;
                }
            }
        }
    }
    @Override
    protected void initTitle() {
        setTitleDefault("设置");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set;
    }

    @Override
    protected void init() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void VersionData(VersionBean versionBean) {
        if (versionBean!=null) {
            // Compares the installed int code with the server value parsed as a double: a local 12
            // against "13" gives 12 < 13.0 and starts the update, while "12" or lower shows the
            // up-to-date toast. A non-numeric version string makes parseDouble throw
            // NumberFormatException.
            int versioncode= Tool.getVerCode(SetAc.this);
            double v_code =Double.parseDouble(versionBean.getVersion());
            if (versionBean != null) {
                if (versioncode < v_code) {
                    //有新版本
                    new UpdateVersionUtil(SetAc.this, 0).checkVersion(versionBean, true);
                } else {
                    ToastUtil.showShort("已是最新版本");
                }
            } else {
                showToast("返回数据为空");
            }
        }
    }

}
