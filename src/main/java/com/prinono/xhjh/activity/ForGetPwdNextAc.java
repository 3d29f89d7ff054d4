/*
 * Takes a phone number, asks ForGetPwdPresenter for a reset SMS code, and then submits the number
 * with the typed code. When the presenter reports the code as sent, a Handler counts down once per
 * second on the send button and enables it again at the end. When a reset token arrives, it is
 * stored in the app session under "sms_token" and ForGetPwdOkAc is opened.
 */
package com.prinono.xhjh.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 忘记密码，输入手机号码界面
 */
public class ForGetPwdNextAc extends BaseTitleActivity implements IForGetPwdView {

    @BindView(R.id.forgetpwd_tv_getsmscode)
    TextView tvYzm;
    @BindView(R.id.forgetpwd_ed_pho)
    EditText edPho;
    @BindView(R.id.forgetpwd_ed_sms)
    EditText edSms;
    private String smsCode; //验证码

    private ForGetPwdPresenter mForGetPwdPresenter = new ForGetPwdPresenter(this, this);

    @Override
    protected void initTitle() {
        setTitleDefaultBgAlpha("忘记密码");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forgetpwd_next;
    }

    @Override
    protected void init() {
        Tool.transparentStatusBar(ForGetPwdNextAc.this);
    }

    @Override
    protected void setData() {

    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.forgetpwd_tv_getsmscode, R.id.forgetpwd_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpwd_tv_getsmscode:
                // The number is trimmed, so input of only spaces counts as empty.
                String edPhoStr = edPho.getText().toString().trim();
                if (TextUtils.isEmpty(edPhoStr)) {
                    ToastUtil.showShort("手机号码为空");
                    return;
                }

                // "SMS_RESET_CODE" tells the presenter which kind of code to send.
                mForGetPwdPresenter.sendSmsCode(edPhoStr, "SMS_RESET_CODE");

                break;
            case R.id.forgetpwd_btn:
                String edPhoStr1 = edPho.getText().toString().trim();
                String edYzmStr = edSms.getText().toString().trim();
                if (TextUtils.isEmpty(edPhoStr1)) {
                    ToastUtil.showShort("手机号码为空");
                    return;
                }
                if (TextUtils.isEmpty(edYzmStr)) {
                    ToastUtil.showShort("验证码不能为空");
                    return;
                }
                // Both fields are checked, phone number first, before the reset request goes out.
                mForGetPwdPresenter.resetPassword(edPhoStr1, edYzmStr);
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
        setSendCode(true);
        // Stores the code with every double-quote character removed.
        this.smsCode = smsCode.replace("\"", "");
    }

    @Override
    public void resetPwd() {

    }

    private int curTime; //倒计时的时间
    private static final int INTERVAL = 1; // 倒计时消息
    /**
     * A countdown with curTime at 60 shows 60s down to 0s, so 61 ticks about a second apart. When
     * curTime reaches -1 the button reads "重新发送" again.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERVAL:
                    if (curTime >= 0) {

                        tvYzm.setText(curTime + "s");
                        // The next tick is scheduled before the decrement, so each tick shows the
                        // value and then counts down.
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000); //实现倒计时
                        curTime--;
                    } else {
                        setSendCode(false);
                    }
                    break;
            }
        }

    };

    /**
     * 保存重置令牌并进入设置新密码界面
     */
    @Override
    public void resetPwdToken(String token) {
        // Drops the first and last character, so "\"abc\"" becomes "abc"; a token shorter than two
        // characters throws StringIndexOutOfBoundsException.
        String tokenStr = token.substring(1, token.length() - 1);
        LasDApplication.mApp.getSession().set("sms_token", tokenStr);
        startActivity(new Intent(ForGetPwdNextAc.this, ForGetPwdOkAc.class));
    }

    @Override
    public void checkPartnerMoble(boolean isRegist) {

    }

    private void setSendCode(boolean isSend) {
        // Resets to 60 on both paths, so each new send starts a full countdown.
        curTime = 60; //倒计时60秒
        //isSend为真，则显示正在获取验证码
        if (isSend) {
            mHandler.sendEmptyMessage(INTERVAL);
            // Disables the button while counting, so the code can't be requested again until the
            // countdown ends.
            tvYzm.setClickable(false);
            tvYzm.setEnabled(false);
        } else {
            tvYzm.setText("重新发送");
            tvYzm.setClickable(true);
            tvYzm.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes pending ticks so the handler doesn't update the button after destruction.
            mHandler.removeMessages(INTERVAL);
            mHandler = null;
        }

    }

}
