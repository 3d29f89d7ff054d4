/*
 * Sets a new password after the SMS step. It checks the two typed passwords and hands the new one
 * to ForGetPwdPresenter.setPass. When resetPwd is called back, it goes to LoginAc and finishes
 * itself, and LasDApplication.RemoveActivity is called.
 */
package com.prinono.xhjh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.infaceview.IForGetPwdView;
import com.prinono.xhjh.presenter.ForGetPwdPresenter;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;

/**
 * 忘记密码，设置新密码界面
 */
public class ForGetPwdOkAc extends BaseTitleActivity implements IForGetPwdView {

    @BindView(R.id.forgetpwdok_ed_pwd)
    EditText edPwd;
    @BindView(R.id.forgetpwdok_ed_pwd1)
    EditText edPwd1;

    private ForGetPwdPresenter mForGetPwdPresenter = new ForGetPwdPresenter(this, this);

    @Override
    protected void initTitle() {
        setTitleDefaultBgAlpha("忘记密码");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forgetpwd_ok;
    }

    @Override
    protected void init() {
        Tool.transparentStatusBar(ForGetPwdOkAc.this);

    }

    @Override
    protected void setData() {

    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.forgetpwd_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpwd_btn:
                // Both passwords are trimmed before checking, so leading and trailing spaces are
                // neither counted nor sent.
                String edPwdStr = edPwd.getText().toString().trim();
                String edPwdStr1 = edPwd1.getText().toString().trim();
                if (TextUtils.isEmpty(edPwdStr)) {
                    showToast("新密码不能为空");
                    return;
                }
                // The length is checked before the confirmation field, so "abc123" fails here even
                // when the confirmation is empty.
                if (edPwdStr.length() < 8) {
                    showToast("密码最少为8位");
                    return;
                }
                if (TextUtils.isEmpty(edPwdStr1)) {
                    showToast("确认密码不能为空");
                    return;
                }
                // The check is exact and case-sensitive; "abc12345" against "ABC12345" shows the
                // mismatch message.
                if (!edPwdStr.equals(edPwdStr1)) {
                    showToast("两次密码不一致");
                    return;
                }
                mForGetPwdPresenter.setPass(edPwdStr);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void sendSmsCode(String smsCode) {

    }

    @Override
    public void resetPwd() {
        startActivity(new Intent(ForGetPwdOkAc.this, LoginAc.class));
        // Finishes after starting LoginAc so this screen is not left under the login screen.
        finish();
        LasDApplication.mApp.RemoveActivity();
    }

    @Override
    public void resetPwdToken(String token) {

    }

    @Override
    public void checkPartnerMoble(boolean isRegist) {

    }
}
