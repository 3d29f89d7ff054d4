/*
 * Copies the six views of the message details layout into MsgDetailsAc's fields and clears them
 * again in unbind(), which may run only once.
 */
package com.prinono.xhjh.view.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class MsgDetailsAc_ViewBinding implements Unbinder {
  private MsgDetailsAc target;

  @UiThread
  public MsgDetailsAc_ViewBinding(MsgDetailsAc target) {
    // For an activity the decor view is the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailsAc_ViewBinding(MsgDetailsAc target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong class, with the quoted field name
    // in the message.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvMsgReMark = Utils.findRequiredViewAsType(source, R.id.msgdetails_tv_remark, "field 'tvMsgReMark'", TextView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.msgdetails_tv_msgtitle, "field 'tvMsgTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.msgdetails_tv_date, "field 'tvDate'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.msgdetails_tv_content, "field 'web'", WebView.class);
    target.vll = Utils.findRequiredView(source, R.id.msg_details_ll, "field 'vll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailsAc target = this.target;
    // The target field doubles as the bound flag, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.tvMsgReMark = null;
    target.tvMsgTitle = null;
    target.tvDate = null;
    target.web = null;
    target.vll = null;
  }
}
