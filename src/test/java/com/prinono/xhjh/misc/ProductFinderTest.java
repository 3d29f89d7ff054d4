/*
 * Drives the product pickers of the add-work-order flow. One test chains category, brand and model
 * list screens, each returning its result to the one before it. The other covers the brand grid
 * with a name search and a drawer of models. rows() lays a RecyclerView out and reads each bound
 * row's first TextView text, so list contents can be compared as plain strings. The category
 * screen stores the chosen class name in the session, and the grid screen reads its title from
 * there.
 */
package com.prinono.xhjh.misc;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.view.addworkorder.ui.activity.FindProductBrandAc;
import com.prinono.xhjh.view.addworkorder.ui.activity.FindProductClassifyAc;
import com.prinono.xhjh.view.addworkorder.ui.activity.FindProductModelAc;
import com.prinono.xhjh.view.addworkorder.ui.activity.ScreenProductAc;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Category → brand → model finder, and the brand grid with its model drawer. */
public class ProductFinderTest extends AppTestBase {

    /** The texts of the list's rows (the item layouts' first TextView). */
    private static List<String> rows(RecyclerView rv) {
        // The list is laid out first so holders exist. A position without a holder adds null,
        // which keeps the result the same size as the adapter.
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? null : firstText(h.itemView));
        }
        return out;
    }

    /**
     * Depth-first, in child order, it returns the first TextView's text. An empty text returns ""
     * and still stops the search; null means no TextView was found.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void categoryBrandModelChainReturnsTheChosenProduct() {
        loggedIn();
        FindProductClassifyAc classify = start(FindProductClassifyAc.class);
        RecyclerView classes = classify.findViewById(R.id.findprovince_lv);
        // The adapter is set asynchronously, so the wait checks that it exists and holds the three
        // classes.
        waitFor("classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 3);
        clickRow(classes, 0);
        assertEquals("智能门锁", LasDApplication.mApp.getSession().get("productClassName"));

        FindProductBrandAc brand = (FindProductBrandAc) next(classify);
        // The chosen class's id is passed on as subcategoryId.
        assertEquals("1", brand.getIntent().getStringExtra("subcategoryId"));
        RecyclerView brands = brand.findViewById(R.id.findprovince_lv);
        waitFor("brands", () -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == 2);
        // Two rows: one brand and the trailing add-product row.
        assertEquals(Arrays.asList("德施曼", "没有找到？添加商品"), rows(brands));   // only brands with the partner's products
        clickRow(brands, 0);

        FindProductModelAc model = (FindProductModelAc) next(brand);
        RecyclerView models = model.findViewById(R.id.findprovince_lv);
        assertEquals(Arrays.asList("Q5", "T86", "没有找到？添加商品"), rows(models));
        // Choosing a model stores its proId in the session and sets this screen's result, whose
        // text joins the model name and proId.
        clickRow(models, 0);
        assertEquals("1", LasDApplication.mApp.getSession().get("proId"));
        assertEquals("Q5,1", shadowOf(model).getResultIntent().getStringExtra("address_gray"));

        result(model, brand);
        // Each screen adds its own part in front of the returned text, giving class, brand, model
        // and proId. The codes read "1,1,,1", with an empty third field.
        result(brand, classify);
        Intent result = shadowOf(classify).getResultIntent();
        assertEquals("智能门锁,德施曼,Q5,1", result.getStringExtra("address_gray"));
        assertEquals("1,1,,1", result.getStringExtra("address_code"));
        assertTrue(classify.isFinishing());
    }

    @Test
    public void brandGridSearchesByNameAndItsDrawerPicksAModel() {
        loggedIn();
        // The grid screen takes its title from this session value, so it must be set before the
        // screen starts.
        LasDApplication.mApp.getSession().set("productClassName", "智能门锁");
        ScreenProductAc screen = start(ScreenProductAc.class,
                new Intent(LasDApplication.mApp, ScreenProductAc.class).putExtra("subcategoryId", "1"));
        assertEquals("智能门锁", text(screen, R.id.screenproduct_tv_title));
        RecyclerView grid = screen.findViewById(R.id.screenproduct_rceylerview);
        waitFor("brands", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);

        ((EditText) screen.findViewById(R.id.screenproduct_ed)).setText("小");
        // Typing filters the grid to the one matching brand; clearing the text brings back both
        // brands.
        waitFor("search", () -> grid.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("小米"), rows(grid));
        ((EditText) screen.findViewById(R.id.screenproduct_ed)).setText("");
        waitFor("all again", () -> grid.getAdapter().getItemCount() == 2);
        // Each answer rebinds the grid, which keeps a single spacing.
        assertEquals(1, grid.getItemDecorationCount());

        // Choosing a brand loads its models into the drawer list, and the drawer is left unlocked.
        clickRow(grid, 1);
        DrawerLayout drawer = screen.findViewById(R.id.screenproduct_drawerlayout);
        // unlocked to open (the slide itself runs in draw passes, which the host doesn't make)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(screen.findViewById(R.id.fragment_order_right)));
        RecyclerView models = screen.findViewById(R.id.fragment_screenproduct_recyclerview);
        waitFor("models", () -> models.getAdapter() != null && models.getAdapter().getItemCount() == 1);
        // Picking a model finishes the screen with RESULT_OK and a text of brand, model and proId.
        clickRow(models, 0);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("小米,M1,1", shadowOf(screen).getResultIntent().getStringExtra("address_gray"));
    }
}
