/*
 * Launch screen with a skippable countdown: onStart resets a counter to 3 and posts a message, and
 * the Handler redraws "跳过(n)" once a second, counting 3, 2, 1, 0 before navigating. Both the end
 * of the countdown and a tap on the text go through InitData. InitData cancels pending ticks, then
 * opens the login screen when the session holds no partnerId and the home screen otherwise. The
 * ILoginView callbacks store a login token, request partner info and then go home, while showToast
 * sends the user to login.
 */
package com.prinono.xhjh.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.bean.PartnerInfoBean1;
import com.prinono.xhjh.infaceview.ILoginView;
import com.prinono.xhjh.presenter.LoginPresenter;
import com.prinono.xhjh.util.LoginInfoUtils;
import com.prinono.xhjh.util.SharedPreferencesUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 操作描述：欢迎
 */
public class SplashActivity extends BaseFragmentActivity implements ILoginView{
    private boolean isFirstIn;
    @BindView(R.id.welcome_tv)
    TextView tv;
    /**
     * Message code for one countdown tick, also used to cancel pending ticks.
     */
    private static final int INTERVAL = 1;
    private int curTime;
    SharedPreferencesUtils sp;

    @OnClick({R.id.welcome_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.welcome_tv:           //跳过
                InitData();
                break;
        }
    }

    /**
     * 开始计时
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Clearing pending ticks first keeps two chains from running when the activity becomes
        // visible again, which would make the count run twice as fast.
        mHandler.removeMessages(INTERVAL);
        setSendCode(true);
    }

    /**
     * 倒计时，每秒更新一次，结束后跳转
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERVAL:
                    // Each tick shows curTime, schedules the next tick a second later, then
                    // decrements. Starting from 3, the text shows 3, 2, 1, 0, and the fifth
                    // message, with curTime at -1, navigates.
                    if (curTime >= 0) {
                        tv.setText("跳过(" + curTime + ")");
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        curTime--;
                    } else {
                        startTargetAcvitiy();
                    }
                    break;
            }
        }
    };


    /**
     * 倒计时结束后跳转，并记录已启动过
     */
    private void startTargetAcvitiy() {
        SharedPreferences sf = getSharedPreferences("jike", MODE_PRIVATE);
        // Both branches navigate the same way; the only difference is that the first run writes
        // isFirstIn as true.
        isFirstIn = sf.getBoolean("isFirstIn", false);
        if (isFirstIn) {
            InitData();
        } else {
            InitData();
            sf.edit().putBoolean("isFirstIn", true).commit();
        }
    }
    /**
     * *开始定时器
     */
    private void setSendCode(boolean send) {
        curTime = 3;
        // With send false, only the counter is reset and no tick starts.
        if (send) mHandler.sendEmptyMessage(INTERVAL);
    }

    /**
     * *结束定时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(INTERVAL);
            // Because the handler is nulled here, InitData checks it for null before cancelling.
            mHandler = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        // Analytics debug mode and encrypted reporting are switched on before views are bound.
        MobclickAgent.setDebugMode(true);
        MobclickAgent.enableEncrypt(true);
        ButterKnife.bind(this);
        sp = SharedPreferencesUtils.getInstance();
    }

    @Override
    protected void setData() {
    }


    /**
     * 去引导页
     */
    private void goToGuide() {
        Intent ii = new Intent(this, GuideAc.class);
        startActivity(ii);
        finish();
    }
    /**
     * 去首页
     */
    private void goToHome() {
        Intent ii = new Intent(this, MainActivity.class);
        startActivity(ii);
        finish();
    }
    /**
     * 去登录页
     */
    private void goToLogin() {
        Intent intent = new Intent(this, LoginAc.class);
        startActivity(intent);
        finish();
    }
    /**
     * 停止计时，未登录去登录页，否则去首页
     */
    private void InitData() {
        if (mHandler!=null){
            mHandler.removeMessages(INTERVAL);
        }
        // A stored partnerId is the only test for being logged in here; an empty or missing value
        // leads to login.
        String partnerId = LasDApplication.mApp.getSession().get("partnerId");
        if (TextUtils.isEmpty(partnerId)) {
            goToLogin();
        } else {
            goToHome();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void showToast(String msg) {
        // Any message reported through ILoginView ends the splash by opening login before the
        // toast shows.
        goToLogin();
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View v) {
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

    @Override
    public void showLoginToken(String data) {
        //截取
        String token = data.substring(1, data.length() - 1);
        LasDApplication.mApp.getSession().set("authentication_token", token);

        mLoginPresenter.findPartnerInfo();
    }
    private LoginPresenter mLoginPresenter = new LoginPresenter(this, this);

    @Override
    public void showPartnerInfoData(PartnerInfoBean1 infoBean1) {
        LoginInfoUtils.saveLoginInfo1(infoBean1);
        goToHome();
    }

    @Override
    public void showPartnerInfoDataError() {
        // Home is opened even when partner info cannot be loaded, but login info is not saved.
        goToHome();
    }
}
