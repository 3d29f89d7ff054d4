package com.prinono.xhjh.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.AddWorkOrderBean;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;
import com.prinono.xhjh.view.my.ui.activity.UsableDiscountCouponAc;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the add-work-order tests: opening the form, its lists, area and product choices, its checks. */
public abstract class OrderTestBase extends AppTestBase {

    /** From the launcher: home quick form (name, mobile, the map's address) → 新增工单. */
    protected AddWorkOrderAc openAddWorkOrder(String mapAddress) {
        Activity main = main();
        type(main, R.id.home1_ed_name, "韩梅梅");
        type(main, R.id.home1_ed_mobile, "13912345678");
        ((TextView) main.findViewById(R.id.home1_tv_address)).setText(mapAddress);
        click(main, R.id.home1_iv_addorder);
        AddWorkOrderAc add = (AddWorkOrderAc) next(main);
        waitFor("order types", () -> rows(add, R.id.addorder_recyclerview_ordertype) == 2);
        return add;
    }

    /** 新增工单 started as the home quick form starts it (buyer, address of the map, category chip position). */
    protected AddWorkOrderAc openAddWorkOrder(String address, int productClassPos) {
        loggedIn();
        AddWorkOrderBean bean = new AddWorkOrderBean();
        bean.setName("韩梅梅");
        bean.setMobile("13912345678");
        bean.setAddress(address);
        AddWorkOrderAc add = start(AddWorkOrderAc.class, new Intent(LasDApplication.mApp, AddWorkOrderAc.class)
                .putExtra("HOME_ADDWORKORDER", bean).putExtra("productClassPos", productClassPos));
        waitFor("order types", () -> rows(add, R.id.addorder_recyclerview_ordertype) == 2);
        return add;
    }

    /** Picks an area through the province → city → district (→ street) screens from the form's address row. */
    static void pickArea(Activity add, String... names) {
        click(add, R.id.addwork_ll_address);
        java.util.List<Activity> chain = new java.util.ArrayList<>();
        chain.add(add);
        for (String name : names) {
            Activity screen = next(chain.get(chain.size() - 1));
            chain.add(screen);
            clickRow(screen, R.id.findprovince_lv, name);
        }
        if (names.length == 3) {                 // a district without streets: the street screen closes at once
            Activity street = next(chain.get(3));
            waitFor("street screen closes", street::isFinishing);
            chain.add(street);
        }
        for (int i = chain.size() - 1; i > 0; i--) {
            result(chain.get(i), chain.get(i - 1));
        }
    }

    /** Picks shop `index` (the picker opens once the partner's shops have come). */
    protected static void shop(Activity add, int index) {
        waitFor("shop picker", () -> {
            click(add, R.id.addorder_ll_dianpu);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        pick(index);
    }

    /** Picks shop `index`, types the detailed address and submits; returns the order the stand-in created. */
    protected JsonObject submit(Activity add, int index, String address) {
        shop(add, index);
        type(add, R.id.addwork_ed_detailed_address, address);
        click(add, R.id.addwork_tv_submit);
        waitForToast("创建成功！");
        JsonArray orders = server.state().list("workOrders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Opens the coupon list from the form, expects `count` usable coupons and taps the view viewId of row `row`. */
    protected static void coupon(AddWorkOrderAc add, int count, int row, int viewId) {
        click(add, R.id.addwork_ll_coupon);
        Activity coupons = next(add);
        assertTrue(coupons instanceof UsableDiscountCouponAc);
        RecyclerView rv = coupons.findViewById(R.id.discountcoupon_recyclerview);
        assertEquals(count, rv.getAdapter().getItemCount());
        layout(rv);
        rv.getLayoutManager().findViewByPosition(row).findViewById(viewId).performClick();
        result(coupons, add);
    }

    /** Picks the product in ProductAc, which the model row opens in picker mode (until a submit tap flips it to the popup). */
    protected static void product(Activity add, String model) {
        Object form = ((AddWorkOrderAc) add).getSupportFragmentManager().findFragmentById(R.id.addworkorder_fr);
        waitFor("product classes", () -> !((java.util.List<?>) member(form, "productClassBeanList")).isEmpty());
        click(add, R.id.addwork_ll_produtctmodel);
        Activity products = next(add);
        clickRow(products, R.id.fragmentproduct_recyclerview_right, model);
        result(products, add);
    }

    /** Category → brand → model in the popup of the model row. */
    static void choose(Activity add, String category, String brand, String model) {
        click(add, R.id.addwork_ll_produtctmodel);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = pop.getContentView();
        RecyclerView brands = v.findViewById(R.id.pop_addorder_recyclerview_two);
        // A late answer to an earlier brand request can replace the list: tap the category until its brands stay.
        waitFor("brands of " + category, () -> {
            clickRow((RecyclerView) v.findViewById(R.id.pop_addorder_recyclerview_one), category);
            advance(600);
            return row(brands, brand) != null;
        });
        clickRow(brands, brand);
        clickRow((RecyclerView) v.findViewById(R.id.pop_addorder_recyclerview_three), model);
        assertFalse(pop.isShowing());
    }

    /** Clicks next and expects this toast (a check of the form). */
    protected static void expect(Activity a, int nextId, String toast) {
        click(a, nextId);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    protected static void check(Activity a, int radioId) {
        ((RadioButton) a.findViewById(radioId)).setChecked(true);
    }

    protected static int rows(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Clicks the first row of a list that shows this text (waits for it). */
    protected static void clickRow(Activity a, int listId, String text) {
        waitFor("list " + text, () -> a.findViewById(listId) != null);
        clickRow((RecyclerView) a.findViewById(listId), text);
    }

    /** Waits for the row, lets pending answers in, then taps the row that shows the text by then. */
    protected static void clickRow(RecyclerView rv, String text) {
        View[] row = new View[1];
        waitFor("row " + text, () -> (row[0] = row(rv, text)) != null);
        advance(600);
        waitFor("row " + text, () -> (row[0] = row(rv, text)) != null);
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The view under root that shows this text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
