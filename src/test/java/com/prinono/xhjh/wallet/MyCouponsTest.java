/*
 * Opens my coupons from the Me page and checks that each of the three tabs lists the expected
 * coupon titles. Each tab is selected in turn, and the test waits until its page shows them.
 */
package com.prinono.xhjh.wallet;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.view.my.ui.activity.DiscountCouponAc;
import com.prinono.xhjh.view.my.ui.fragment.DiscountCouponFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;


/** My coupons in three tabs (未使用 / 已使用 / 已失效). */
public class MyCouponsTest extends AppTestBase {

    /** The titles of the coupons the tab's page lists (once it has loaded). */
    private static List<String> titles(DiscountCouponAc a, int tab) {
        // The tab's page is the DiscountCouponFragment whose index argument equals the tab number,
        // and it may not exist yet.
        Fragment f = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof DiscountCouponFragment && x.getArguments().getInt("index") == tab).findFirst().orElse(null);
        List<String> out = new ArrayList<>();
        // A page that has not been created yet, or has no view, yields an empty list, so waitFor
        // simply tries again.
        if (f == null || f.getView() == null) {
            return out;
        }
        RecyclerView rv = f.getView().findViewById(R.id.discountcoupon_recyclerview);
        // The rows are laid out first so that getChildCount counts them; only rows on screen are
        // read.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.item_discountcoupon_tv_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void couponsByStatus() {
        Activity main = openMe();
        click(main, R.id.my_ll_discountcoupon);
        DiscountCouponAc coupons = (DiscountCouponAc) next(main);
        // The unused tab loads first, before any tab has been selected.
        waitFor("unused", () -> titles(coupons, 0).equals(List.of("安装8折券", "广东20元代金券")));
        TabLayout tabs = coupons.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        waitFor("used", () -> titles(coupons, 1).equals(List.of("10元代金券")));
        tabs.getTabAt(2).select();
        waitFor("expired", () -> titles(coupons, 2).equals(List.of("9折券")));
    }
}
