/*
 * First registration step: the user enters a phone number and asks for a code. The presenter first
 * checks whether the phone already has an account, and only for a new one sends a code of type
 * "SMS_REGISTER_CODE". Its sendSmsCode callback then starts a 60 second countdown that locks the
 * button. The next button checks only that phone and code are non-empty and passes both to
 * RegisterOkAc.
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
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.infaceview.IForGetPwdView;
import com.prinono.xhjh.presenter.ForGetPwdPresenter;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;

/**
 * @description 描述 注册 下一步 验证手机号和获取短信
 */
public class RegisterNextAc extends BaseTitleActivity implements IForGetPwdView {


    @BindView(R.id.setpwd_ed_pho)
    EditText edPho;
    @BindView(R.id.setpwd_ed_sms)
    EditText edSms;
    @BindView(R.id.setpwd_tv_getsmscode)
    TextView tvYzm;

    /**
     * Receives this activity as context and as view; results come back through the IForGetPwdView
     * callbacks below.
     */
    private ForGetPwdPresenter mForGetPwdPresenter = new ForGetPwdPresenter(this, this);

    private int curTime;
    private String smsCode;
    private static final int INTERVAL = 1;


    @Override
    protected void initTitle() {
        setTitleDefaultBgAlpha("注册");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setpwd_next;
    }

    @Override
    protected void init() {
        Tool.transparentStatusBar(this);
    }


    @Override
    protected void setData() {

    }

    @Override
    @OnClick({R.id.setpwd_tv_getsmscode, R.id.setpwd_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setpwd_tv_getsmscode:
                String edPhoStr = edPho.getText().toString().trim();
                if (TextUtils.isEmpty(edPhoStr)) {
                    ToastUtil.showShort("手机号码为空");
                    return;
                }
                // No code is sent from here; the existence check runs first, and checkPartnerMoble
                // decides whether to send.
                if (ClickUtils.isFastClick()) {
                    mForGetPwdPresenter.checkPartnerMoble(edPhoStr);
                }

                break;
            case R.id.setpwd_btn:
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

                // The code is not compared with anything here; phone and code go to RegisterOkAc
                // as the "phone" and "smsCode" extras.
                Intent intent = new Intent(this, RegisterOkAc.class);
                intent.putExtra("smsCode", edYzmStr);
                intent.putExtra("phone", edPhoStr1);
                startActivity(intent);


                break;
        }
    }


    @Override
    public void sendSmsCode(String smsCode) {
        // The countdown starts only after the presenter reports that the code was sent.
        this.smsCode = smsCode.replace("\"", "");
        setSendCode(true);
    }

    @Override
    public void resetPwd() {
    }

    @Override
    public void resetPwdToken(String s) {

    }

    @Override
    public void checkPartnerMoble(boolean exists) {
        // Only a phone with no existing account gets a code; an existing one gets the "account
        // exists" toast.
        if (!exists) {
            mForGetPwdPresenter.sendSmsCode(edPho.getText().toString().trim(), "SMS_REGISTER_CODE");
        } else {
            showToast("账户已存在");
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
     * Same countdown as the login screen: 61 ticks showing "60s" down to "0s", then the button is
     * re-enabled as "重新发送".
     */
    private void setSendCode(boolean send) {
        curTime = 60;
        if (send) {
            mHandler.sendEmptyMessage(INTERVAL);
            tvYzm.setClickable(false);
            tvYzm.setEnabled(false);
        } else {
            tvYzm.setText("重新发送");
            tvYzm.setClickable(true);
            tvYzm.setEnabled(true);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERVAL:
                    if (curTime >= 0) {
                        tvYzm.setText(curTime + "s");
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        curTime--;
                    } else {
                        setSendCode(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks stops the countdown from touching the views after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(INTERVAL);
            mHandler = null;
        }
    }
}
