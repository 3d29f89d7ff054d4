/*
 * A dialog with top-up, pay and close controls that reports the first two choices through
 * TopUpDialogCallBackListener. Its views are looked up after setContentView in onCreate, and every
 * handled click dismisses the dialog.
 */
package com.prinono.xhjh.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.prinono.xhjh.R;
import com.prinono.xhjh.util.ClickUtils;

public class LackOfBalancePopWindow extends Dialog implements View.OnClickListener {
    Context context;
    TopUpDialogCallBackListener listener;


    public LackOfBalancePopWindow(Context context, TopUpDialogCallBackListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }

    public TopUpDialogCallBackListener getListener() {
        return listener;
    }

    public void setListener(TopUpDialogCallBackListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lackofbalance);
        ButterKnife.bind(this);

        // These lookups must follow setContentView, since before it the dialog has no content to
        // search.
        findViewById(R.id.lackofbalance_tv_topup).setOnClickListener(this);
        findViewById(R.id.lackofbalance_tv_pay).setOnClickListener(this);
        findViewById(R.id.lackofbalance_iv).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lackofbalance_tv_topup:
                // The listener is called only when ClickUtils.isFastClick returns true, but the
                // dialog is dismissed either way.
                if (ClickUtils.isFastClick()) {
                    listener.TopUpCallBack();
                }
                dismiss();
                break;
            case R.id.lackofbalance_tv_pay:
                if (ClickUtils.isFastClick()) {
                    listener.PayCallBack();
                }
                dismiss();
                break;
            case R.id.lackofbalance_iv:
                // The close icon only dismisses, without notifying the listener.
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface TopUpDialogCallBackListener {
        void TopUpCallBack();

        void PayCallBack();
    }
}
