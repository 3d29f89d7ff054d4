/*
 * Final registration step: it takes the phone number and SMS code from the launching Intent,
 * checks both password fields and the agreement toggle, and then submits registration through
 * RegisterPresenter. When the register() callback arrives, it logs in through LoginPresenter with
 * the same phone and password. The returned token goes into the session and partner info is
 * requested, and both outcomes of that request end at the home screen. The activity is the view
 * for both presenters, so callbacks from each land here and share the phone field.
 */
package com.prinono.xhjh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.PartnerInfoBean1;
import com.prinono.xhjh.infaceview.ILoginView;
import com.prinono.xhjh.infaceview.IRegisterView;
import com.prinono.xhjh.presenter.LoginPresenter;
import com.prinono.xhjh.presenter.RegisterPresenter;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.LoginInfoUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;

/**
 * 操作描述：注册,设置密码
 */
public class RegisterOkAc extends BaseTitleActivity implements IRegisterView, ILoginView {
    @BindView(R.id.setpwd_ed_pwd)
    EditText edPwd;
    @BindView(R.id.setpwd_ed_pwd1)
    EditText edPwd1;
    @BindView(R.id.setpwd_iv)
    ImageView iv;

    private RegisterPresenter registerPresenter = new RegisterPresenter(this, this);
    private String phone;
    private String smsCode;
    /**
     * Starts true, so the agreement check passes unless the user taps the toggle row; each tap on
     * setpwd_ll_ flips it and swaps the icon.
     */
    private boolean isAgreement = true;

    @Override
    protected void initTitle() {
        setTitleDefaultBgAlpha("注册");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setpwd_ok;
    }

    @Override
    protected void init() {
        Tool.transparentStatusBar(this);
        // Both extras are read once here and sent unchanged to registration; phone is reused for
        // the automatic login.
        phone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.setpwd_btn, R.id.setpwd_ll_, R.id.setpwd_tv_agreement})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.setpwd_btn:
                // Checks run in order and stop at the first failure with a toast: empty password,
                // fewer than 8 characters after trim, empty confirmation, mismatch, then agreement
                // not accepted. For example, "abc12345 " trims to eight characters and passes the
                // length check.
                String edPwdStr = edPwd.getText().toString().trim();
                String edPwdStr1 = edPwd1.getText().toString().trim();
                if (TextUtils.isEmpty(edPwdStr)) {
                    showToast("新密码不能为空");
                    break;
                }
                if (edPwdStr.length() < 8) {
                    showToast("密码最少为8位");
                    break;
                }
                if (TextUtils.isEmpty(edPwdStr1)) {
                    showToast("确认密码不能为空");
                    break;
                }
                if (!edPwdStr.equals(edPwdStr1)) {
                    showToast("两次密码不一致");
                    break;
                }
                if (!isAgreement) {
                    showToast("请先同意注册协议");
                    break;
                }
                // Registration is sent only when ClickUtils.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (ClickUtils.isFastClick()) {
                    registerPresenter.registerUser1(phone, edPwdStr1, smsCode);
                }
                break;
            case R.id.setpwd_ll_:
                if (isAgreement) {
                    iv.setImageResource(R.drawable.registeragreement_unselected);
                    isAgreement = false;
                } else {
                    iv.setImageResource(R.drawable.registeragreement_selected);
                    isAgreement = true;
                }
                break;
            case R.id.setpwd_tv_agreement:
                // Shows the agreement page bundled in the app's assets inside WebViewAc, with its
                // title passed as an extra.
                intent = new Intent(this, WebViewAc.class);
                intent.putExtra("title","注册协议");
                intent.putExtra("url","file:///android_asset/agreement.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void registerUser(boolean b) {
        // Only a false result is reported; success shows nothing here.
        if (!b) {
            showToast("返回" + b + "重置失败，请联系客服");
        }
    }

    @Override
    public void register() {
        //自动登录
        mLoginPresenter.newLogin(phone, edPwd.getText().toString().trim(), loginType);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showPullBill() {

    }

    @Override
    public void checkPartnerMoble(boolean b) {

    }

    @Override
    public void sendSmsCode(String smsCode) {

    }
    private String loginType = "";
    private LoginPresenter mLoginPresenter = new LoginPresenter(this, this);
    @Override
    public void showLoginToken(String data) {
        //截取
        String token = data.substring(1, data.length() - 1);
        LasDApplication.mApp.getSession().set("authentication_token", token);

        // The token is stored before partner info is requested; the answer comes back through one
        // of the two methods below, and both end in goHome.
        mLoginPresenter.findPartnerInfo();

    }
    private void goHome() {
        // MainActivity receives startTargetType 1; after finishing, the application's
        // RemoveActivity is also called.
        Intent ii = new Intent(this, MainActivity.class);
        ii.putExtra("startTargetType", 1);
        startActivity(ii);
        finish();
        LasDApplication.getApp().RemoveActivity();
    }
    @Override
    public void showPartnerInfoData(PartnerInfoBean1 infoBean1) {
        LoginInfoUtils.saveLoginInfo1(infoBean1);
        goHome();
    }

    @Override
    public void showPartnerInfoDataError() {
        // A failed partner-info lookup still goes home, just without saving login info.
        goHome();
    }
}
