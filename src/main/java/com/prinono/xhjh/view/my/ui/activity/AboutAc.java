/*
 * About-us screen that shows the app version and offers three actions: an update-check row, a
 * customer-service call and an app-store link. Clicks are wired through ButterKnife to onClick,
 * which dispatches on view id. VersionData is the IVersionView callback. It compares the installed
 * version code with the server's version and either hands off to UpdateVersionUtil or reports by
 * toast. Toasts from this screen go through showToast, which uses ToastUtil.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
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
 * 关于我们
 */
public class AboutAc extends BaseTitleActivity implements IVersionView {
    @BindView(R.id.about_tv_call)
    TextView tvCall;
    @BindView(R.id.about_currentversion)
    TextView tvCurretnVersion;
    @BindView(R.id.about_latestversion)
    TextView tvLatestVersion;

    /**
     * The presenter is created during field initialization, with this activity serving as both the
     * view and the activity.
     */
    private VersionPresenter mVersionPresenter = new VersionPresenter(this, this);
    /**
     * Passed through to UpdateVersionUtil.checkVersion; while false, an up-to-date result also
     * shows a toast.
     */
    private boolean versionFlag;

    @Override
    protected void initTitle() {
        setTitleDefault("关于我们");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setData() {
        // Both labels show the installed version name from Tool.getVerName; neither value comes
        // from the server here.
        tvCurretnVersion.setText("当前版本V" + Tool.getVerName(this));
        tvLatestVersion.setText("最新版本V" + Tool.getVerName(this));
    }

    @OnClick({R.id.about_ll_checkupdate, R.id.about_tv_call, R.id.about_tv_launchApp})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_ll_checkupdate:
                // The update-check row only shows a fixed toast and sends no network request.
                showToast("已是最新版本");
                break;
            case R.id.about_tv_call:
                showDialog1();
                break;
            case R.id.about_tv_launchApp:
                launchAppDetail();
                break;
        }
    }

    private void launchAppDetail() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "您没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialog1() {
        View v1 = View.inflate(context, R.layout.dialog_general, null);
        TextView text = v1.findViewById(R.id.dialog_tv_msg);
        text.setText("是否拨打400？");
        // The dialog spans the full screen width; 60 is passed through to ViewDialog unchanged.
        final ViewDialog d = new ViewDialog(context, v1,
                ScreenUtils.getScreenWidth(this), 60);

        v1.findViewById(R.id.button_dialog_ok).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        d.dismiss();
                        Intent intent = new Intent();
                        // ACTION_CALL dials straight away but needs the call-phone permission.
                        // Without it a SecurityException is thrown, and the catch retries with
                        // ACTION_DIAL, which only opens the dialer with the number filled in.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("tel:400-555-0100"));
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            intent.setAction(Intent.ACTION_DIAL);
                            startActivity(intent);
                        }
                    }
                });
        v1.findViewById(R.id.button_dialog_cancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        d.dismiss();
                    }
                });
        // Tapping outside the dialog dismisses it, the same as the cancel button.
        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    @Override
    public void requestData() {
    }

    @Override
    public void VersionData(VersionBean versionBean) {
        int versioncode = Tool.getVerCode(this);
        if (versionBean != null) {
            // The server version string is parsed as a number; a non-numeric value throws
            // NumberFormatException. The int version code is then compared against it, so an
            // installed 12 against "13" takes the update path, while 13 against "13" does not.
            double v_code = Double.parseDouble(versionBean.getVersion());
            if (versioncode < v_code) {
                //需要版本更新
                UpdateVersionUtil version = new UpdateVersionUtil(this, 0);
                version.checkVersion(versionBean, versionFlag);
            } else {
                if (!versionFlag) {
                    showToast("已经是最新版本");
                }
            }
        } else {
            // A null bean means the server returned no version data, and only a toast is shown.
            showToast("返回数据为空");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }
}
