/*
 * Login screen offering two modes on one layout, password login and SMS code login, switched by
 * toggling two panels and the isLoginType flag. The login button validates the active panel's
 * fields and calls LoginPresenter.newLogin. A successful login arrives at showLoginToken, which
 * stores the token and requests partner info. showPartnerInfoData then saves that info and pulls
 * the bill, and showPullBill opens MainActivity; a partner-info error skips straight to
 * MainActivity. A Handler-driven 60 second countdown locks the SMS button after a code is sent,
 * and showToast counts password errors to reveal a graphic captcha row.
 */
package com.prinono.xhjh.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.PartnerInfoBean1;
import com.prinono.xhjh.bean.VersionBean;
import com.prinono.xhjh.infaceview.ILoginView;
import com.prinono.xhjh.infaceview.IVersionView;
import com.prinono.xhjh.presenter.LoginPresenter;
import com.prinono.xhjh.presenter.VersionPresenter;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.LoginInfoUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.util.UpdateVersionUtil;
import com.prinono.xhjh.widgets.GraphValidateCode;

import java.util.Date;

/**
 * @description 描述 登录
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class LoginAc extends BaseTitleActivity implements ILoginView, IVersionView {

    /**
     * 0 selects password login and 1 selects SMS login; the panel toggles in onClick set it, and
     * the login button reads it to choose which fields to validate.
     */
    private int isLoginType = 0;/*[登录方式]：默认是账号密码登录*/
    /**
     * Third argument to newLogin: empty for password login and "SMS" for code login, so one
     * presenter call serves both modes.
     */
    private String loginType = "";/*[登录类型]：默认为空，短信登录是SMS*/
    private String phone = "";/*[手机号码]*/
    /**
     * In SMS mode this holds the entered code rather than a password, because both modes pass it
     * as the second newLogin argument.
     */
    private String pwd = "";/*[密码]*/
    /**
     * Filled by sendSmsCode with double quotes removed.
     */
    private String smsCode;

    /**
     * Both presenters get this activity as context and as view, and report back through the
     * ILoginView and IVersionView callbacks below.
     */
    private LoginPresenter mLoginPresenter = new LoginPresenter(this, this);
    private VersionPresenter mVersionPresenter = new VersionPresenter(this, this);

    @BindView(R.id.login_ll_pwd)
    View vPwd;
    @BindView(R.id.login_ll_sms)
    View vSms;
    @BindView(R.id.login1_ed_pwdpho)
    EditText edPwdPho;
    @BindView(R.id.login1_ed_pwdpwd)
    EditText edPwdPwd;

    @BindView(R.id.login1_ed_smspho)
    EditText edSMSPho;
    @BindView(R.id.login1_ed_smscode)
    EditText edSMSPwd;
    @BindView(R.id.login1_tv_getsmscode)
    TextView tvYzm;

    /**
     * Graphic captcha row, hidden until showToast has counted enough password errors; the login
     * button checks the captcha only while this row is visible.
     */
    @BindView(R.id.login_ll_imgyzm)
    View vImgYzm;
    @BindView(R.id.login1_ed_imgyzm)
    EditText edImgYzm;
    @BindView(R.id.iv_showCode)
    ImageView mCode;

    /**
     * The only message id mHandler handles; onDestroy also uses it to drop pending countdown
     * ticks.
     */
    private static final int INTERVAL = 1;
    /**
     * Seconds left on the resend countdown. setSendCode resets it to 60 and mHandler decrements it
     * once per tick.
     */
    private int curTime;

    @Override
    protected void initTitle() {
        setTitleDefaultBgAlpha("登录");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        Tool.transparentStatusBar(this);
    }

    @Override
    protected void setData() {

        // GraphValidateCode keeps the code behind this image, and the login check later compares
        // typed text against it.
        mCode.setImageBitmap(GraphValidateCode.getInstance().createBitmap());//用我们自己的验证码类生成验证码图片

        // Prefills both phone fields from the session's "partnerPhone" so either mode starts with
        // it, with the cursor placed after the text.
        if (!TextUtils.isEmpty(LasDApplication.mApp.getSession().get("partnerPhone"))) {
            edSMSPho.setText(LasDApplication.mApp.getSession().get("partnerPhone"));
            edPwdPho.setText(LasDApplication.mApp.getSession().get("partnerPhone"));
            edSMSPho.setSelection(edSMSPho.getText().toString().trim().length());
            edPwdPho.setSelection(edPwdPho.getText().toString().trim().length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued INTERVAL messages stops countdown ticks from reaching the views after
        // the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(INTERVAL);
            mHandler = null;
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.iv_showCode, R.id.login_sms_tv, R.id.login_forgetpwd_tv, R.id.login1_tv_getsmscode, R.id.login_pwd_tv, R.id.login_btn_ok, R.id.login_btn_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_showCode://刷新验证码
                // A new image replaces the code held by GraphValidateCode, so text typed for the
                // old image no longer matches.
                mCode.setImageBitmap(GraphValidateCode.getInstance().createBitmap());
                break;
            case R.id.login_sms_tv:
                // Only visibility and isLoginType change here; text already typed in the hidden
                // panel is kept.
                vPwd.setVisibility(View.GONE);
                vSms.setVisibility(View.VISIBLE);
                isLoginType = 1;
                break;
            case R.id.login_forgetpwd_tv:
                startActivity(new Intent(this, ForGetPwdNextAc.class));
                break;
            case R.id.login1_tv_getsmscode:

                String edPhoStr = edSMSPho.getText().toString().trim();
                if (TextUtils.isEmpty(edPhoStr)) {
                    showToast("手机号码为空");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    // The empty-phone check runs on every tap, but the request is sent only when
                    // isFastClick returns true; the countdown starts later, in the sendSmsCode
                    // callback.
                    mLoginPresenter.sendSmsCode(edSMSPho.getText().toString().trim(), "SMS_LOGIN_CODE");
                }


                break;
            case R.id.login_pwd_tv:
                vPwd.setVisibility(View.VISIBLE);
                vSms.setVisibility(View.GONE);
                isLoginType = 0;
                break;
            case R.id.login_btn_ok://登录

                if (ClickUtils.isFastClick()) {
                    if (isLoginType == 0) {
                        String pwdPhoStr = edPwdPho.getText().toString().trim();
                        String pwdPwdStr = edPwdPwd.getText().toString().trim();
                        if (TextUtils.isEmpty(pwdPhoStr)) {
                            showToast("手机号不能为空");
                            edPwdPho.startAnimation(Tool.LeftRightVibrate(this));
                            return;
                        }
                        //验证码判断
                        if (vImgYzm.getVisibility() == View.VISIBLE) {

                            if (TextUtils.isEmpty(edImgYzm.getText().toString().trim())) {
                                showToast("请填写图形验证码");
                                return;
                            }
                            if (!GraphValidateCode.getInstance().getCode().toLowerCase().equals(edImgYzm.getText()
                                    .toString().toLowerCase())) {
                                showToast("图形验证码错误");
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(pwdPwdStr)) {
                            edPwdPwd.startAnimation(Tool.LeftRightVibrate(this));
                            showToast("密码不能为空");
                            return;
                        }

                        phone = pwdPhoStr;
                        pwd = pwdPwdStr;
                        loginType = "";
                        // On success the presenter calls showLoginToken, which starts the chain
                        // token, then partner info, then bill, then home.
                        mLoginPresenter.newLogin(phone, pwd, loginType);
                    } else if (isLoginType == 1) {


                        String yzmPhoStr = edSMSPho.getText().toString().trim();
                        String yzmYzmStr = edSMSPwd.getText().toString().trim();
                        if (TextUtils.isEmpty(yzmPhoStr)) {
                            edSMSPho.startAnimation(Tool.LeftRightVibrate(this));
                            showToast("手机号不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(yzmYzmStr)) {
                            edSMSPwd.startAnimation(Tool.LeftRightVibrate(this));
                            showToast("验证码不能为空");
                            return;
                        }
                        phone = yzmPhoStr;
                        pwd = yzmYzmStr;
                        // The entered code travels in pwd, with loginType "SMS" telling the
                        // presenter this is a code login.
                        loginType = "SMS";
                        mLoginPresenter.newLogin(phone, pwd, loginType);
                    }
                }

                break;
            case R.id.login_btn_register:

                if (ClickUtils.isFastClick()) {
                    startActivity(new Intent(this, RegisterNextAc.class));
                }

                break;
        }
    }

    /**
     * MainActivity reads startTargetType in init; passing 0 means it does not show the
     * merchant-info dialog.
     */
    private void goToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("startTargetType", 0);
        startActivity(intent);
        finish();
        LasDApplication.getApp().RemoveActivity();
    }

    /**
     * pwd_index counts password errors in the current five-minute window, and begin marks when
     * that window started.
     */
    private int pwd_index;
    Date begin = null;

    /**
     * Every message is shown. Only messages containing "密码错误" drive the captcha counter. The first
     * such error records begin, and each error within five minutes of it raises pwd_index. From the
     * fourth error within the window, pwd_index is at least 3, so the captcha row appears and stays.
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
        boolean contains = msg.contains("密码错误");
        try {
            if (contains) {
                if (pwd_index == 0) {
                    begin = new Date();
                }

                // Formatting now as a seconds-precision string and parsing it back drops the
                // milliseconds, so between is a whole number of seconds since begin.
                Date end = DateUtil.StrToDate(DateUtil.getFormatDate(new Date(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                long between = (end.getTime() - begin.getTime()) / 1000;//除以1000是为了转换成秒

                // Trace: errors at minutes 0, 1 and 2 take pwd_index from 0 to 3 with the row
                // hidden, and a fourth at minute 3 sees 3 and shows it. An error at minute 6
                // resets pwd_index to 0 and moves begin to now without touching visibility, then
                // pwd_index becomes 1.
                if ((between / 60) < 5) { //判断在5分钟之内
                    if (pwd_index >= 3) {
                        vImgYzm.setVisibility(View.VISIBLE);
                    } else {
                        vImgYzm.setVisibility(View.GONE);
                    }
                } else {
                    pwd_index = 0;
                    begin = end;
                }
                pwd_index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestData() {
    }


    @Override
    public void checkPartnerMoble(boolean exists) {
        // A true exists shows the "account does not exist" toast. Otherwise the countdown starts
        // at once and a code is requested with type "Login_smscode".
        if (exists) {
            showToast("该账号不存在");
        } else {
            setSendCode(true);
            mLoginPresenter.sendSmsCode(edSMSPho.getText().toString().trim(), "Login_smscode");
        }
    }


    @Override
    public void sendSmsCode(String smsCode) {
        // The countdown starts only once the presenter reports that a code was sent.
        setSendCode(true);
        this.smsCode = smsCode.replace("\"", "");
    }

    @Override
    public void showLoginToken(String data) {
        // Takes off the first and last characters, e.g. "\"abc\"" becomes "abc". Input shorter
        // than two characters makes substring throw.
        String Token = data.substring(1, data.length() - 1);
        LasDApplication.mApp.getSession().set("authentication_token", Token);
        // The token is stored in the session under "authentication_token" before partner info is
        // requested.
        mLoginPresenter.findPartnerInfo();
    }

    @Override
    public void showPartnerInfoData(PartnerInfoBean1 infoBean1) {
        // Saving the info comes before pullBill, and showPullBill then leads to goToHome.
        LoginInfoUtils.saveLoginInfo1(infoBean1);
        pullBill();

    }

    @Override
    public void showPartnerInfoDataError() {
        // Even when partner info fails to load, the user is sent home; the bill pull is skipped.
        goToHome();
    }

    private void setSendCode(boolean send) {
        // Both branches reset curTime to 60, so a later send always counts down from 60 again.
        curTime = 60;
        if (send) {
            // The first message is sent with no delay, so the button shows "60s" right away.
            mHandler.sendEmptyMessage(INTERVAL);
            tvYzm.setClickable(false);
            tvYzm.setEnabled(false);
        } else {
            tvYzm.setText("重新发送");
            tvYzm.setClickable(true);
            tvYzm.setEnabled(true);
        }
    }

    /**
     * Each INTERVAL tick shows curTime and schedules the next tick one second later. Starting from
     * 60 it shows "60s" down to "0s", which is 61 ticks, and at -1 calls setSendCode(false) to
     * re-enable the button as "重新发送".
     */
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
    public void VersionData(VersionBean versionBean) {

        if (versionBean != null) {
            int versioncode = Tool.getVerCode(this);
            // The server version is parsed as a double and compared with the int version code,
            // e.g. "12" gives 12.0, which is above 11 and triggers the update check. A non-numeric
            // version throws NumberFormatException.
            double v_code = Double.parseDouble(versionBean.getVersion());
            if (versionBean != null) {

                if (versioncode < v_code) {
                    new UpdateVersionUtil(this, 0).checkVersion(versionBean, true);
                }
            } else {
                showToast("返回数据为空");
            }
        }

    }

    private void pullBill() {
        mLoginPresenter.pullBill();
    }

    /**
     * Last step of the login chain, reached after the bill pull completes.
     */
    @Override
    public void showPullBill() {
        goToHome();
    }
}
