/*
 * Lets the user type a new password twice, checks both entries locally and, if they pass, sends
 * the password to the server and closes on success. onClick runs the checks in a fixed order and
 * stops at the first failure with a toast. So UpdatePwd runs only with a non-empty password of at
 * least four characters that matches its confirmation.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * 设置密码
 */
public class UpdatePwdAc extends BaseTitleActivity {
    @BindView(R.id.updatepwd_edpwd1)
    EditText edPwd1;
    @BindView(R.id.updatepwd_edpwd2)
    EditText edPwd2;
    private String title;
    private int flag=0;

    @Override
    protected void initTitle() {
        setTitleDefault("设置密码");
    }

    @Override
    protected void setData() {

    }

    @Override
    @OnClick({R.id.updatepwd_btn})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.updatepwd_btn: {
                // Both inputs are trimmed first, so leading and trailing spaces never count toward
                // the length or the match.
                String pwd1 =edPwd1.getText().toString().trim();
                String pwd2=edPwd2.getText().toString().trim();
                if (TextUtils.isEmpty(pwd1))
                {
                    ToastUtil.showShort("密码不能为空！");
                    break;
                }
                // For example, "abc" has 3 characters and is rejected here, while "abcd" passes.
                if (pwd1.length()<4)
                {
                    ToastUtil.showShort("密码最少4位");
                    break;
                }
                if (TextUtils.isEmpty(pwd2))
                {
                    ToastUtil.showShort("确认密码不能为空！");
                    break;
                }
                // The comparison uses the trimmed values, so "abcd " and "abcd" count as equal.
                if (!pwd1.equals(pwd2))
                {
                    ToastUtil.showShort("两次密码不一致！");
                    break;
                }

                UpdatePwd(pwd1);

                break;
            }

        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_updatepwd;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    //设置密码
    public void UpdatePwd(String pwd)
    {
        // Sends the password as a plain request body, using the media type in Constant.TEXT,
        // through the forgetpwd call; the observable is built with this activity as its second
        // argument.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://service.example/meop/").forgetpwd(RequestBody.create(Constant.TEXT,pwd)),this)
                .subscribe(new HttpRxObserver("UpdatePwd") {
                    @Override
                    protected void onStart(Disposable d) {

                    }
                    @Override
                    protected void onError(ApiException e) {

                        // A failure logs the server's code and message and shows the message; the
                        // screen stays open for another try.
                        LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                        showToast(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // Only a successful reply closes the screen, after a confirming toast.
                        showToast("设置成功");
                        finish();
                    }
                });
    }

    /**
     * Every message on this screen goes through ToastUtil's short toast.
     */
    private void showToast(String msg) {
        ToastUtil.showShort(msg);

    }
}
