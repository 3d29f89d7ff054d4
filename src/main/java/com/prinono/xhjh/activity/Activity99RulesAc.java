/*
 * Shows a web page in a WebView that is built in code and added to the container, using the
 * "title" and "url" extras of the launching Intent. Load progress drives the progress bar, tel:
 * links open the dialer, and the back key walks the page history. A layout button asks
 * BePaidPresenter for a pending payment record. showBePaidData then opens TopUpAc or TobePaidAc,
 * or cancels an expired record, and showCancelOrderData opens TopUpAc. The fields type, paidBean
 * and SucessType carry state between these callbacks, and a WalletEvent from the event bus sets
 * SucessType and queries again.
 */
package com.prinono.xhjh.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.event.BaseEvent;
import com.prinono.xhjh.event.WalletEvent;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.infaceview.IBePaidView;
import com.prinono.xhjh.view.my.presenter.BePaidPresenter;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;
import com.prinono.xhjh.widgets.TitleView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity99RulesAc extends BaseFragmentActivity implements IBePaidView {



    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.container)
    FrameLayout fr;
    /**
     * Created in init, not through the layout binding; onDestroy checks it for null before tearing
     * it down.
     */
    WebView webview;
    private RecordListBean.ListBean paidBean;
    /**
     * Built at field initialisation with this activity as both context and view callback.
     */
    private BePaidPresenter mBePaidPresenter = new BePaidPresenter(this,this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Consumes the back key only while the page has history; otherwise the default back
            // handling runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                webview.goBack();
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_activityrules;
    }

    /**
     * -1 means an expired record that must be cancelled, 0 means no pending record, and 1 means a
     * record still payable; showBePaidData sets it.
     */
    private int type = 0;
    /**
     * A value of 0 lets payment results start the next screen; a button tap resets it to 0, and a
     * WalletEvent replaces it with the event's type.
     */
    private int SucessType = 0;
    @Override
    protected void init() {
        webview = new WebView(this);


        title.setTitle(getIntent().getStringExtra("title"));
        title.setLeftImageButton(R.drawable.icon_arrow_left_white);
        title.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing && false keeps this branch from running, so the title button always
                // finishes; stepping back through history happens only through onKeyDown.
                if (webview.canGoBack()&&false) {
                    webview.goBack();
                }else{
                    finish();
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        webview.getSettings().setJavaScriptEnabled(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Maps screen density to a default zoom: 240 and XHIGH (320) give FAR, 160 gives MEDIUM,
        // 120 gives CLOSE, TV (213) gives FAR, and any other density gives MEDIUM.
        if (mDensity == 240) {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21; NEVER_ALLOW blocks http resources on https
        // pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("用户单击超连接", url);
                // 电话链接则拨号，其余链接在当前页面打开
                if ("tel".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent mIntent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile.substring(mobile.indexOf(":") + 1));
                    mIntent.setData(data);
                    startActivity(mIntent);
                } else {
                    // Other links load in this same WebView; returning true stops the WebView from
                    // handling the URL a second time.
                    view.loadUrl(url);
                }

                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Once progress reaches 100 the bar is hidden and nothing here shows it again, so
                // later page loads have no visible bar.
                if (newProgress == 100) {
                    // 网页加载完成
                    if (pbProgress!=null) {
                        pbProgress.setVisibility(View.GONE);
                    }
                } else {
                    // 加载中
                    if (pbProgress!=null) {
                        pbProgress.setProgress(newProgress);
                    }

                }

                super.onProgressChanged(view, newProgress);
            }


        });

        fr.addView(webview);


    }

    @Override
    protected void setData() {

    }


    //统计
    @Override
    protected void onResume() {
        super.onResume();
        // The same title.toString() string goes to onPageEnd in onPause, so start and end events
        // pair under one page name.
        MobclickAgent.onPageStart(title.toString());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(title.toString());
        MobclickAgent.onPause(this);
    }


    //点击事件
    @Override
    @OnClick({R.id.dialog_activity99_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.dialog_activity99_btn:
                // The request runs only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()){
                    // Resets the gate so the result of this tap may start the next screen.
                    SucessType = 0;
                    mBePaidPresenter.BePaidList();
                }
                break;
            default:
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
    public void showWalletBalanceData(AccountBalanceBean balanceBean) {

    }

    @Override
    public void showBePaidData(RecordListBean.ListBean bePaidBean) {
        if (bePaidBean != null) {
            /**
             * 计算时间差
             */
            String time = bePaidBean.getCrtTime();
            long creatTime = DateUtil.dateToStamp(time, "yyyy-MM-dd HH:mm:ss");
            long nowTime = System.currentTimeMillis();
            // Elapsed time in whole seconds since the record's creation time, parsed with the
            // pattern "yyyy-MM-dd HH:mm:ss".
            long intervalTime = (nowTime - creatTime)/1000;
            // Seconds left, with a 15-second allowance. With a timeout of "30" and 1000 s elapsed:
            // 30*60 - 1000 + 15 = 815, so type 1. With 1900 s elapsed the result is -85, so type
            // -1. A non-numeric timeout throws NumberFormatException.
            long haveTime = Long.parseLong(bePaidBean.getTimeOut()) * 60 - intervalTime + 15;
            if (haveTime <= 0) {
                type = -1;
                paidBean = bePaidBean;
            } else {
                type = 1;
                paidBean = bePaidBean;
            }
        } else {

            // paidBean keeps whatever a previous call stored; only the type 0 path, which doesn't
            // read it, runs from here.
            type = 0;
        }

        if (type == -1) {
            // Sends the record id, the record type and "1" as strings to cancel the expired
            // record; no screen starts from here.
            mBePaidPresenter.cancelOrder(paidBean.getRecordId() + "", paidBean.getRecordType() + "", "" + 1);
        } else {
            Intent intent = new Intent();
            if (type == 0) {
                intent.setClass(this, TopUpAc.class);
            } else {
                intent.putExtra("bean",paidBean);
                intent.setClass(this, TobePaidAc.class);
            }
            // The intent is built either way but only started when SucessType is 0.
            if (SucessType == 0) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void showCancelOrderData() {
        // Opens TopUpAc after a cancellation, using the same SucessType gate as showBePaidData.
        if (SucessType == 0) {
            Intent intent = new Intent(this, TopUpAc.class);
            startActivity(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEventThread(BaseEvent baseEvent) {
        if (baseEvent instanceof WalletEvent) {
            SucessType = ((WalletEvent) baseEvent).getType();
            new BePaidPresenter(this, this).BePaidList();
            new BePaidPresenter(this, this).queryPartnerAccount();
        }

    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Detaches the WebView from its container before destroy().
            fr.removeView(webview);
            webview.destroy();
        }
        super.onDestroy();

    }


}
