/*
 * A modal dialog holds a title, a message, a confirm button, a close icon and a numeric progress
 * bar. The constructor calls show() at once unless the Activity is finishing, and that first show
 * runs onCreate, which inflates the layout and colours the bar. The views exist only after that,
 * so showDialog and the progress setters are meant for a dialog built on a live Activity. Clicks
 * go to the current DialogOnClickListener, which each showDialog call replaces.
 */
package com.prinono.xhjh.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinono.xhjh.R;

public class AlertDialog extends Dialog {

    private DialogOnClickListener dialogOnClickListener;
    private Context context;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btConfirm;
    private ImageView ivClose;
    private View vClose;
    private NumberProgressBar mNumberProgressBar;

    public AlertDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        // The cast means a non-Activity context throws ClassCastException. For a finishing
        // Activity show() is skipped, onCreate does not run and the view fields stay null.
        Activity activity = (Activity) context;
        if (! ((Activity) context).isFinishing()) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(context);
        setViewData();
        setCanceledOnTouchOutside(false);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog, null);
        tvTitle = view.findViewById(R.id.dialog_tv_title);
        tvContent = view.findViewById(R.id.dialog_tv_content);
        btConfirm = view.findViewById(R.id.dialog_bt_confirm);
        ivClose = view.findViewById(R.id.iv_close);
        vClose = view.findViewById(R.id.ll_close);
        mNumberProgressBar = view.findViewById(R.id.npb);
        setContentView(view);
    }

    private void setViewData() {
        mNumberProgressBar.setProgressTextColor(context.getResources().getColor(R.color.updateversion_red));
        mNumberProgressBar.setReachedBarColor(context.getResources().getColor(R.color.updateversion_red));
    }

    /**
     * updateType 1 blocks both back-key and outside-touch cancelling; any other value makes the
     * dialog cancelable. viewflag true left-aligns the message text.
     */
    public void showDialog(int updateType, String title, String message, DialogOnClickListener listener, boolean viewflag) {
        this.dialogOnClickListener = listener;
        tvTitle.setText(title);

        if(updateType==1){
            vClose.setVisibility(View.VISIBLE);
        }else{
            vClose.setVisibility(View.VISIBLE);
        }
        tvContent.setText(message);
        if (viewflag){
            tvContent.setGravity(Gravity.LEFT);
        }
        // Handlers are attached only when a listener is given. Handlers from an earlier call read
        // the field, which is now null, so with a null listener they do nothing.
        if (dialogOnClickListener != null) {

            btConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (dialogOnClickListener != null) {
                        dialogOnClickListener.onPositiveClick();
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogOnClickListener != null) {
                        dialogOnClickListener.onNegativeClick();
                    }
                }
            });

        }
        if (updateType == 1) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            setCancelable(true);
        }

        // show() runs before the window is sized. The width is 90% of the screen, so a 1080px-wide
        // display gives (int)(1080 * 0.9) = 972px, with height wrapping the content.
        show();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double widthPixels = metrics.widthPixels;
        Window dialogWindow = getWindow();
        dialogWindow.setLayout((int) (widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.dialogAnimationStyle);
    }

    /**
     * Dismisses only while showing; the context argument serves only as a non-null check.
     */
    public void removeDialog(Context context) {
        if (context != null && isShowing()) {
            dismiss();
        }
    }

    /**
     * total becomes the bar's maximum and exist its current value; the maximum is set first so the
     * progress is applied against the new range.
     */
    public void setmNumberProgressBar(long exist, long total) {
        mNumberProgressBar.setMax(total);
        mNumberProgressBar.setProgress(exist);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键：对话框显示时交由父类处理（可取消时关闭）并消费事件
        if (keyCode == KeyEvent.KEYCODE_BACK && context != null && this.isShowing()) {
            // Any key other than back, or back while not showing, is reported as unhandled by
            // returning false.
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    public static interface DialogOnClickListener {

        void onPositiveClick();

        void onNegativeClick();
    }

    public void setmNumberProgressBarVis(int visibility) {
        mNumberProgressBar.setVisibility(visibility);
    }

    /**
     * This variant shows only a message: it hides the title and sets the width to 80% of the
     * screen. It neither calls show() nor changes cancelability, so it relies on the show() done
     * in the constructor.
     */
    public void showDialog(String message, DialogOnClickListener listener) {
        this.dialogOnClickListener = listener;
        tvTitle.setVisibility(View.GONE);
        tvContent.setText(message);
        if (dialogOnClickListener != null) {

            btConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (dialogOnClickListener != null) {
                        dialogOnClickListener.onPositiveClick();
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogOnClickListener != null) {
                        dialogOnClickListener.onNegativeClick();
                    }
                }
            });

        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double widthPixels = metrics.widthPixels;
        Window dialogWindow = getWindow();
        dialogWindow.setLayout((int) (widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.dialogAnimationStyle);
    }
}
