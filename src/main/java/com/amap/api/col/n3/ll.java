/*
 * Declares an abstract RelativeLayout base whose subclasses must implement four callbacks, among
 * them one that takes an InnerNaviInfo and one that takes a loading flag. The other three methods
 * are optional hooks with empty or null defaults. Subclasses also inherit a protected table of
 * drawable ids.
 */
package com.amap.api.col.n3;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.amap.api.navi.model.InnerNaviInfo;
import com.prinono.xhjh.R;

public abstract class ll extends RelativeLayout {

	public ll (Context context) {
		// Passes a null AttributeSet, so layout XML attributes never reach this view.
		super(context, null);
	}

	public abstract void a(InnerNaviInfo naviinfo);

	public abstract void a(boolean expanded);

	public abstract void b();

	public abstract void c(boolean isLoading);

	public void a(int index) {
	}

	/**
	 * Returns null unless a subclass overrides it, so callers must allow for a missing button.
	 */
	public Button a() {
		return null;
	}

	public void b(boolean visable) {
	}

	/**
	 * A drawable table indexed by position; indexes 0 and 1 hold the same drawable, and valid
	 * indexes run from 0 to 16.
	 */
	protected int[] a = new int[] {R.drawable.abc_seekbar_tick_mark_material,
			R.drawable.abc_seekbar_tick_mark_material, R.drawable.contact_service,
			R.drawable.contact_text, R.drawable.contact_user, R.drawable.corners_bg, R.drawable.cost, R.drawable.cost_select, R.drawable.cost_unselect,
			R.drawable.coupon, R.drawable.circle_yellow, R.drawable.city_select_line, R.drawable.clearcache, R.drawable.close,
			R.drawable.common_progress_large_holo, R.drawable.common_round_background, R.drawable.confirm };
}
