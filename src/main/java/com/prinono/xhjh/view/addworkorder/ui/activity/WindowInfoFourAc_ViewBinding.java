/*
 * Connects a WindowInfoFourAc to its layout. The constructors put a remark EditText and two
 * GridViews into the activity's fields and send the back and next buttons to target.onClick, and
 * unbind undoes each of those steps. The binding keeps its own references to the two buttons so
 * that unbind can remove their listeners. It must be built after the content view is set, and it
 * can be unbound only once.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class WindowInfoFourAc_ViewBinding implements Unbinder {
  private WindowInfoFourAc target;

  private View windowinfoFourBtnBackView;

  private View windowinfoFourBtnNextView;

  @UiThread
  public WindowInfoFourAc_ViewBinding(WindowInfoFourAc target) {
    // Searches from the window's decor view, so the layout must already be set; otherwise the
    // lookups below throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WindowInfoFourAc_ViewBinding(final WindowInfoFourAc target, View source) {
    this.target = target;

    View view;
    target.edReMark = Utils.findRequiredViewAsType(source, R.id.windowinfo_four_ed_remark, "field 'edReMark'", EditText.class);
    target.gr1 = Utils.findRequiredViewAsType(source, R.id.windowinfo_four_gr1, "field 'gr1'", GridView.class);
    target.gr2 = Utils.findRequiredViewAsType(source, R.id.windowinfo_four_gr2, "field 'gr2'", GridView.class);
    view = Utils.findRequiredView(source, R.id.windowinfo_four_btn_back, "method 'onClick'");
    windowinfoFourBtnBackView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has
    // re-enabled clicks, so a double tap on back or next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windowinfo_four_btn_next, "method 'onClick'");
    windowinfoFourBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WindowInfoFourAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edReMark = null;
    target.gr1 = null;
    target.gr2 = null;

    windowinfoFourBtnBackView.setOnClickListener(null);
    windowinfoFourBtnBackView = null;
    windowinfoFourBtnNextView.setOnClickListener(null);
    windowinfoFourBtnNextView = null;
  }
}
