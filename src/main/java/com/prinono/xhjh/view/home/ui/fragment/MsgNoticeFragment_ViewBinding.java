/*
 * Binds MsgNoticeFragment's refresh layout and RecyclerView from the given view and clears them on
 * unbind.
 */
package com.prinono.xhjh.view.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgNoticeFragment_ViewBinding implements Unbinder {
  private MsgNoticeFragment target;

  /**
   * Takes the fragment's inflated view as source, since a fragment has no window of its own to
   * search.
   */
  @UiThread
  public MsgNoticeFragment_ViewBinding(MsgNoticeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or of the wrong type; the quoted field name goes into the error
    // message.
    target.pull = Utils.findRequiredViewAsType(source, R.id.msg_refresh, "field 'pull'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeFragment target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull = null;
    target.mRecyclerView = null;
  }
}
