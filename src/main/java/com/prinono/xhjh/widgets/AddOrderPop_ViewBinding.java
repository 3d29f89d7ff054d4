/*
 * Looks up the popup's five @BindView views by id in the inflated layout and stores them into its
 * fields, then clears them again on unbind. ButterKnife.bind in the AddOrderPop constructor
 * creates it with the popup and its content view.
 */
package com.prinono.xhjh.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class AddOrderPop_ViewBinding implements Unbinder {
  private AddOrderPop target;

  @UiThread
  public AddOrderPop_ViewBinding(AddOrderPop target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name appears in that message.
    target.tvTitleModel = Utils.findRequiredViewAsType(source, R.id.pop_addorder_tv_title_model, "field 'tvTitleModel'", TextView.class);
    target.popAddorderRecyclerviewOne = Utils.findRequiredViewAsType(source, R.id.pop_addorder_recyclerview_one, "field 'popAddorderRecyclerviewOne'", RecyclerView.class);
    target.popAddorderRecyclerviewTwo = Utils.findRequiredViewAsType(source, R.id.pop_addorder_recyclerview_two, "field 'popAddorderRecyclerviewTwo'", RecyclerView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.pop_addorder_iv_two, "field 'ivTwo'", ImageView.class);
    target.popAddorderRecyclerviewThree = Utils.findRequiredViewAsType(source, R.id.pop_addorder_recyclerview_three, "field 'popAddorderRecyclerviewThree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderPop target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound views are nulled; the popup's other fields keep their values.
    target.tvTitleModel = null;
    target.popAddorderRecyclerviewOne = null;
    target.popAddorderRecyclerviewTwo = null;
    target.ivTwo = null;
    target.popAddorderRecyclerviewThree = null;
  }
}
