/*
 * Shows one message's title, date, description and HTML body, which a WebView renders. init reads
 * an optional parcelable "bean" from the intent. setData either fills the views from it or, when
 * its isActive value is "0", fetches the details through MsgDetailsPresenter, and
 * showMsgDetailsBean fills the same views. Body text is wrapped into a full HTML page when needed
 * and loaded with JavaScript enabled. A WebChromeClient moves full-screen video into a black
 * holder on the window's decor view and back, and the back key leaves full screen before it closes
 * the screen.
 */
package com.prinono.xhjh.view.home.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.MsgBean;
import com.prinono.xhjh.bean.MsgDetailsBean;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.home.ui.infaceview.MsgDetailsView;
import com.prinono.xhjh.view.home.ui.presenter.MsgDetailsPresenter;

import org.apache.http.util.TextUtils;

public class MsgDetailsAc extends BaseTitleActivity implements MsgDetailsView{
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.msgdetails_tv_remark) TextView tvMsgReMark;
    @BindView(R.id.msgdetails_tv_msgtitle) TextView tvMsgTitle;
    @BindView(R.id.msgdetails_tv_date) TextView tvDate;
    @BindView(R.id.msgdetails_tv_content)
    WebView web;
    /**
     * Last page built by setWebViewData; initWebView loads this value.
     */
    private String html="";
    @BindView(R.id.msg_details_ll)  View vll;
    private MsgDetailsPresenter mMsgDetailsPresenter = new MsgDetailsPresenter(this,this);
    @Override
    protected void initTitle() {
        setTitleDefault("消息详情");
    }

    private String nId;
    private String nType;
    /**
     * Stays "0" when no bean arrives, which sends setData down the fetch path.
     */
    private String isActive = "0";
    private MsgBean.ListBean bean = null;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected void init() {
        // Without a "bean" extra, nId and nType stay null and requestData sends those nulls to the
        // presenter.
        bean = getIntent().getParcelableExtra("bean");
        if(bean!=null){
            nId =  TextUtils.isEmpty(""+bean.getNoticeId()) ? "" : (""+bean.getNoticeId());
            nType = TextUtils.isEmpty(""+bean.getNoticeType()) ? "" :("") + bean.getNoticeType();
            // getRecord() is dereferenced unguarded, so a bean passed in must carry a record.
            isActive =  TextUtils.isEmpty(""+bean.getRecord().getIsActive()) ? "" : (""+bean.getRecord().getIsActive());
        }
    }

    @Override
    protected void setData() {
        // A bean whose isActive is not "0" already holds the displayed fields, so no network
        // request is made.
        if(isActive.equals("0")){
            requestData();
        }else{
            if(bean!=null){
                tvMsgReMark.setText(bean.getNotifyDescribe());
                setWebViewData(bean.getContent());
                tvDate.setText(bean.getCrtTime());
                tvMsgTitle.setText(bean.getNotifyTitle());
            }else{
                requestData();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void requestData() {
        // partnerId comes from the application session; nType and nId identify the message.
        mMsgDetailsPresenter.selectMsgDetails(LasDApplication.getApp().getSession().get("partnerId"),nType,nId);
    }

    @Override
    public void showMsgDetailsBean(MsgDetailsBean bean) {
        tvMsgTitle.setText(bean.getNotifyTitle());
        setWebViewData(bean.getContent());
        tvDate.setText(bean.getCrtTime());
        tvMsgReMark.setText(bean.getNotifyDescribe());
    }


    /**
     * content must be non-null because contains() is called on it. A fragment such as "<p>Hi</p>"
     * becomes "<html><head><meta …></head><body …><p>Hi</p></body></html>", with a viewport scaled
     * to the device width and word wrapping.
     */
    private void setWebViewData(String content) {

        if (content.contains("<html>")) {
            html = content;
        }else {
            String mata = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">";
            html = "<html><head>" + mata + "</head><body width=320px style=\"word-wrap:break-word; font-family:Arial;\">" + content + "</body></html>";
        }
        initWebView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        web.reload();
    }
    /**
     * Runs on every body update and reinstalls both clients before loading, so it must follow
     * setWebViewData, which sets html.
     */
    public void initWebView(){
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本

        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes resources the page references always load from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // This client is never installed on the WebView; the installed client below forwards its
        // progress calls here, which drives pbProgress.
        final WebChromeClient progressClient = new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden for good; later loads do not show it again.
                if(newProgress == 100){
                    if(pbProgress !=null){
                        pbProgress.setVisibility(View.GONE);
                    }
                }else{
                    if(pbProgress !=null){
                        pbProgress.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        };



        // Links open inside this WebView, and the first followed link hides the vll view.
        WebViewClient wvc = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                vll.setVisibility(View.GONE);
                return false;
            }
        };

        web.setWebViewClient(wvc);

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {//视频加载时显示的进度条
                FrameLayout frameLayout = new FrameLayout(MsgDetailsAc.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                MsgDetailsAc.this.showCustomView(view, callback);
            };
            @Override
            public void onHideCustomView() {
                MsgDetailsAc.this.hideCustomView();
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressClient.onProgressChanged(view, newProgress);
            }
        });
        // No base URL, so relative links in the page do not resolve; the markup goes through
        // Tool.getNewContent1 before loading.
        web.loadDataWithBaseURL(null,Tool.getNewContent1(html), "text/html", "utf-8",null);
    }
    /** 视频全屏参数 */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Only one full-screen view at a time: a second request is refused at once through its own
     * callback.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        // Adding the holder to the decor view puts the video above the whole activity layout, and
        // the holder is black and matches its parent.
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }
    /**
     * Undoes showCustomView in reverse order, then tells the WebView through the stored callback
     * that full screen has ended.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        web.setVisibility(View.VISIBLE);
    }
    /**
     * A black full-screen backdrop for video; onTouchEvent returns true so touches not handled by
     * the video do not reach views underneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // The FLAG_FULLSCREEN mask limits setFlags to that one bit: passing 0 clears it and shows
        // the status bar again, and passing the flag sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first leaves full-screen video; otherwise it finishes the activity, and
                // returning true consumes the key.
                if (customView != null) {
                    hideCustomView();
                } else if (web.canGoBack()) {
                    finish();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }


}
