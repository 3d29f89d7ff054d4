/*
 * A dialog that hosts a view supplied by the caller, centred, as wide as w minus a padding given
 * in dp, with its height wrapping the content.
 */
package com.prinono.xhjh.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.prinono.xhjh.R;
import com.prinono.xhjh.util.DensityUtil;

/**
 * 自定义对话框
 */
public class ViewDialog extends Dialog {
	private Context context;
	private int w;

	public ViewDialog(Context context, View view, int w, int padding) {
		super(context, R.style.dialog);
		this.context = context;
		this.w = w;
		// padding is converted from dp before it is subtracted. For example, w 720 with padding
		// that converts to 40px gives a dialog 680px wide.
		int wLess = w - DensityUtil.dip2px(context, padding);
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.width = wLess;
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		win.addContentView(view, lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// ADJUST_RESIZE lets the window shrink when the keyboard opens, and STATE_HIDDEN keeps the
		// keyboard closed when the dialog first shows.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

}
