/*
 * Robolectric tests for the business-scope product catalogue opened from the "me" drawer. The
 * helpers read the catalogue's current pager page, its brand and product RecyclerViews, and single
 * rows. `openCatalogue` waits until the drawer holds product classes before it taps the entry. The
 * test walks the tabs, brands, products and images, then the title's add button.
 */
package com.prinono.xhjh.my;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.view.my.ui.activity.AddProductAc;
import com.prinono.xhjh.view.my.ui.activity.ProductAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product catalogue (business scope); its picker mode is taken by the add-work-order tests. */
public class ProductTest extends MySteps {

    /** The view of the pager's current page. */
    static View page(Activity ac) {
        ViewPager pager = ac.findViewById(R.id.produtct_vp);
        // Casts the adapter to a FragmentPagerAdapter and asks it for the item at the current
        // index. The returned fragment's view is the page searched by `rows` and `row`.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The texts of a list's rows (the row's TextView id). */
    static String rows(View page, int list, int tv) {
        RecyclerView rv = page.findViewById(list);
        StringBuilder sb = new StringBuilder();
        // The adapter is checked on every pass, so a list with no adapter yields "". A row with no
        // bound view holder becomes "?". For example, if two rows are laid out and a third is not,
        // the result is "Q5,T86,?".
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            TextView t = h == null ? null : h.itemView.findViewById(tv);
            sb.append(sb.length() > 0 ? "," : "").append(t == null ? "?" : t.getText());
        }
        return sb.toString();
    }

    static View row(View page, int list, int i) {
        // There is no null check, so asking for a row whose view holder is not laid out throws.
        return ((RecyclerView) page.findViewById(list)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** 经营范围 from the "me" drawer, once the drawer has the product classes it passes on. */
    static ProductAc openCatalogue(Activity main) {
        // Blocks until the drawer's product class list is non-empty, so the catalogue opens with
        // those classes.
        classes(main);
        click(main, R.id.my_ll_product);
        return (ProductAc) next(main);
    }

    @Test
    public void tabsBrandsProductsImages() {
        ProductAc ac = openCatalogue(openMe());
        TabLayout tabs = ac.findViewById(R.id.produtct_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("智能门锁", tabs.getTabAt(0).getText());
        assertEquals("电动窗帘", tabs.getTabAt(1).getText());
        // Brands load asynchronously, so the test polls until the left list holds exactly one
        // brand, 德施曼.
        waitFor("brands", () -> "德施曼".equals(rows(page(ac), R.id.fragmentproduct_recyclerview_left, R.id.fragmentproduct_left_tv)));
        assertEquals("Q5,T86", rows(page(ac), R.id.fragmentproduct_recyclerview_right, R.id.fragmentproduct_right_tv));

        advance(600);
        row(page(ac), R.id.fragmentproduct_recyclerview_right, 0).findViewById(R.id.fragmentproduct_right_iv).performClick();
        Activity img = next(ac);
        assertTrue(img instanceof ShowImgAc);
        // The first product's image is the server base URL plus its file path, passed as element 0
        // of the "list" extra.
        assertEquals(server.baseUrl() + "files/products/q5.png", img.getIntent().getStringArrayListExtra("list").get(0));
        row(page(ac), R.id.fragmentproduct_recyclerview_right, 1).findViewById(R.id.fragmentproduct_right_iv).performClick();
        // The second product has no image, so tapping its icon only shows a toast.
        assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());
        // Tapping a product in catalogue mode picks nothing.
        row(page(ac), R.id.fragmentproduct_recyclerview_right, 1).performClick();
        assertTrue(!ac.isFinishing());

        tabs.getTabAt(1).select();
        waitFor("curtain brands", () -> "杜亚".equals(rows(page(ac), R.id.fragmentproduct_recyclerview_left, R.id.fragmentproduct_left_tv)));
        assertEquals("DT52", rows(page(ac), R.id.fragmentproduct_recyclerview_right, R.id.fragmentproduct_right_tv));
        tabs.getTabAt(2).select();
        // The third tab has no products, so the page shows its no-data layout instead of lists.
        waitFor("no data", () -> page(ac).findViewById(R.id.fragmentproduct_ll_nodata).getVisibility() == View.VISIBLE);

        click(ac, R.id.title_right);
        Intent add = shadowOf(ac).getNextStartedActivity();
        assertEquals(AddProductAc.class.getName(), add.getComponent().getClassName());
        // The add button passes YW_IN_TYPE 1 and the selected tab's index, here 2 for the third
        // tab.
        assertEquals(1, add.getIntExtra("YW_IN_TYPE", -1));
        assertEquals(2, add.getIntExtra("index", -1));
    }
}
