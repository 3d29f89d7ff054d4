/*
 * Connects a TopUpAc to its views. Six views are written into the activity's fields, and six get
 * listeners that all forward to the same onClick, which must tell them apart by the view it
 * receives. Three views play both roles: each is stored in a field and is also clickable. The
 * clickable ones are also kept in this object's own fields, so unbind can detach their listeners
 * after it nulls the activity's fields.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

/**
 * Binds TopUpAc's amount grid, payment icons, amount field, button and record link, and routes
 * the field, the button, the record link, both payment rows and the agreement to target.onClick.
 */
public class TopUpAc_ViewBinding implements Unbinder {
  private TopUpAc target;

  private View viewEd;

  private View viewBtn;

  private View viewTopUpRecord;

  private View viewZhifubao;

  private View viewWx;

  private View viewAgreement;

  @UiThread
  public TopUpAc_ViewBinding(TopUpAc target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpAc_ViewBinding(final TopUpAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.topup_gr, "field 'mRecyclerView'", RecyclerView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.topup_iv_zhifubao, "field 'ivZfb'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.topup_iv_wx, "field 'ivWx'", ImageView.class);
    // The description names both uses, so a missing topup_ed is reported as needed for the field
    // and for onClick. castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.topup_ed, "field 'ed' and method 'onClick'");
    target.ed = Utils.castView(view, R.id.topup_ed, "field 'ed'", EditText.class);
    viewEd = view;
    // A tap on the amount field also goes to onClick, alongside the field's normal focusing and
    // typing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topup_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.topup_btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topup_tv_topuprecord, "field 'tvTopUpRecord' and method 'onClick'");
    target.tvTopUpRecord = Utils.castView(view, R.id.topup_tv_topuprecord, "field 'tvTopUpRecord'", TextView.class);
    viewTopUpRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The zhifubao row is bound for clicks only; its icon ivZfb is a separate view bound above.
    view = Utils.findRequiredView(source, R.id.topup_ll_zhifubao, "method 'onClick'");
    viewZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wx row is likewise bound for clicks only, apart from its icon ivWx.
    view = Utils.findRequiredView(source, R.id.topup_ll_wx, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topup_tv_agreement, "method 'onClick'");
    viewAgreement = view;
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
    TopUpAc target = this.target;
    // target is nulled before anything else, so this check fails on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.ed = null;
    target.btn = null;
    target.tvTopUpRecord = null;

    // Each listener captures target, so clearing them removes the views' hold on the activity.
    viewEd.setOnClickListener(null);
    viewEd = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewTopUpRecord.setOnClickListener(null);
    viewTopUpRecord = null;
    viewZhifubao.setOnClickListener(null);
    viewZhifubao = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
