/*
 * Covers adding products through AddProductAc: linking an existing model to the partner, and
 * creating a new brand or a new model with a spec choice and an uploaded photo. Each test works
 * through the brand grid and the model list, opens the AddProductDialog held in the activity's
 * productDialog field, and fills in or checks its fields. It then asserts the toasts and the
 * records the test server stored in products, brands and partnerProducts. Rows are read as
 * comma-joined text through ProductTest helpers, so list contents are compared as single strings.
 */
package com.prinono.xhjh.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.view.my.ui.activity.AddProductAc;
import com.prinono.xhjh.view.my.ui.activity.ProductAc;
import com.prinono.xhjh.widgets.AddProductDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a new product or linking an existing one. */
public class AddProductTest extends MySteps {

    /**
     * Joins the text of each brand cell with commas, e.g. "德施曼,小米,添加新品牌", with the add-new cell
     * last.
     */
    private static String brands(Activity ac) {
        return ProductTest.rows(ac.getWindow().getDecorView(), R.id.addproduct_rceylerview, R.id.item_gr_myskills_tv);
    }

    /**
     * Takes the dialog from the activity's productDialog field; assertNotNull fails at once if the
     * click did not create it.
     */
    private static View dialog(Activity ac) {
        AddProductDialog d = (AddProductDialog) member(ac, "productDialog");
        assertNotNull(d);
        return d.getContentView();
    }

    /**
     * Pressing confirm with a field missing must bring up the given toast, which waitForToast
     * waits for.
     */
    private static void confirmFails(View dialog, String toast) {
        dialog.findViewById(R.id.dialog_addproduct_tv_ok).performClick();
        waitForToast(toast);
    }

    @Test
    public void linkAnExistingModelReloadsCatalogue() {
        ProductAc catalogue = ProductTest.openCatalogue(openMe());
        // The catalogue starts with one brand; this is the baseline for the reload checked at the
        // end.
        waitFor("brands", () -> "德施曼".equals(ProductTest.rows(ProductTest.page(catalogue), R.id.fragmentproduct_recyclerview_left, R.id.fragmentproduct_left_tv)));
        click(catalogue, R.id.title_right);
        Activity ac = next(catalogue);
        waitFor("brand grid", () -> "德施曼,小米,添加新品牌".equals(brands(ac)));
        type(ac, R.id.addproduct_ed, "小");
        // Typing "小" narrows the grid to matching brands and keeps the add-new cell last.
        waitFor("search", () -> "小米,添加新品牌".equals(brands(ac)));
        advance(600);
        // After the filter, row 0 is 小米; clicking it loads that brand's models.
        ProductTest.row(ac.getWindow().getDecorView(), R.id.addproduct_rceylerview, 0).performClick();
        waitFor("models", () -> "M1,添加新型号".equals(ProductTest.rows(ac.getWindow().getDecorView(), R.id.fragment_screenproduct_recyclerview, R.id.tv)));
        // Choosing an existing model opens the dialog in link mode, with brand and model filled
        // in.
        ProductTest.row(ac.getWindow().getDecorView(), R.id.fragment_screenproduct_recyclerview, 0).performClick();
        advance(300);
        View dialog = dialog(ac);
        assertEquals("关联", ((TextView) dialog.findViewById(R.id.dialog_addproduct_tv_ok)).getText());
        assertEquals("小米", ((TextView) dialog.findViewById(R.id.dialog_addproduct_ed_pp)).getText().toString());
        assertEquals("M1", ((TextView) dialog.findViewById(R.id.dialog_addproduct_ed_xh)).getText().toString());
        dialog.findViewById(R.id.dialog_addproduct_tv_ok).performClick();
        waitForToast("关联成功！");
        // Linking leaves the add screen open for more products.
        assertFalse(ac.isFinishing());
        // The stored link ties partner 10001 to proId 3, the existing M1 model.
        assertTrue(server.state().list("partnerProducts").toString().contains("{\"partnerId\":\"10001\",\"proId\":3}"));
        // The catalogue reloads while it is still behind the add screen, and now lists the linked
        // brand.
        waitFor("catalogue reloaded", () -> "德施曼,小米".equals(ProductTest.rows(ProductTest.page(catalogue), R.id.fragmentproduct_recyclerview_left, R.id.fragmentproduct_left_tv)));
    }

    @Test
    public void newBrandChecksPhotoUploadAndAdd() throws Exception {
        Activity main = openMe();
        // The new-brand path is opened with YW_IN_TYPE 0, index 0 and the product classes taken
        // from the main screen.
        Intent intent = new Intent(main, AddProductAc.class).putExtra("YW_IN_TYPE", 0).putExtra("index", 0)
                .putParcelableArrayListExtra("productList", (ArrayList) classes(main));
        AddProductAc ac = start(AddProductAc.class, intent);
        // Also waits for productStandardBeanList, since the spec choice made below is stored as
        // one of these standards.
        waitFor("brand grid", () -> brands(ac).endsWith("添加新品牌") && member(ac, "productStandardBeanList") != null);
        advance(600);
        // Row 2 follows 德施曼 and 小米 and is the add-new-brand cell, which opens an empty dialog in
        // add mode.
        ProductTest.row(ac.getWindow().getDecorView(), R.id.addproduct_rceylerview, 2).performClick();
        View dialog = dialog(ac);
        assertEquals("添加", ((TextView) dialog.findViewById(R.id.dialog_addproduct_tv_ok)).getText());
        // The checks run in a fixed order: brand, model, spec, then photo; each failed confirm
        // shows only the first missing item's toast.
        confirmFails(dialog, "商品品牌不能为空");
        ((TextView) dialog.findViewById(R.id.dialog_addproduct_ed_pp)).setText("凯迪仕");
        confirmFails(dialog, "商品型号不能为空");
        ((TextView) dialog.findViewById(R.id.dialog_addproduct_ed_xh)).setText("K20");
        confirmFails(dialog, "请选择商品规格");
        dialog.findViewById(R.id.dialog_addproduct_rb_gg2).performClick();
        confirmFails(dialog, "请上传图片");

        GridView grid = dialog.findViewById(R.id.dialog_addproduct_gr);
        // Cell 0 of the photo grid is the add slot; tapping it opens the camera and gallery
        // chooser.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemImage).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_camera).performClick();
        Intent camera = shadowOf(ac).getNextStartedActivityForResult().intent;
        // Supplies an 80×60 picture for the camera intent before the result is delivered.
        shoot(camera, 80, 60);
        shadowOf(ac).receiveResult(camera, Activity.RESULT_OK, null);
        // Confirmed before the upload's answer is in.
        dialog.findViewById(R.id.dialog_addproduct_tv_ok).performClick();
        assertEquals("图片正在上传，请稍等....", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Nor can the photo be deleted before then.
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.delete).getVisibility());
        // upLoadFileBeanList gains its entry only when the upload answer arrives; after that,
        // confirm submits and the delete icon shows.
        waitFor("uploaded", () -> ((List<?>) member(ac, "upLoadFileBeanList")).size() == 1);
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.delete).getVisibility());
        dialog.findViewById(R.id.dialog_addproduct_tv_ok).performClick();
        waitForToast("添加成功！");
        assertTrue(ac.isFinishing());
        // Class, brand, model and spec index are joined with commas; the index is 2 after rb_gg2
        // was chosen.
        assertEquals("智能门锁,凯迪仕,K20,2", shadowOf(ac).getResultIntent().getStringExtra("address_gray"));
        JsonObject product = server.state().find("products", "productName", "K20");
        JsonObject brand = server.state().find("brands", "brandName", "凯迪仕");
        // The new product points at the new brand, its image lies under the partner's attachment
        // folder, its proId is kept in the session, and it is linked to the partner.
        assertEquals(brand.get("brandId").getAsString(), product.get("brandId").getAsString());
        assertEquals("lock_std", product.get("proSpec").getAsString());
        assertTrue(product.get("attachmentsImg").toString().contains("/files/attachment/10001/"));
        assertEquals(product.get("proId").getAsString(), LasDApplication.mApp.getSession().get("proId"));
        assertTrue(server.state().list("partnerProducts").toString().contains("\"proId\":" + product.get("proId")));
    }

    @Test
    public void newModelOfAKnownBrand() throws Exception {
        Activity main = openMe();
        // YW_IN_TYPE 1 with no index opens the path for a known brand.
        AddProductAc ac = start(AddProductAc.class, new Intent(main, AddProductAc.class).putExtra("YW_IN_TYPE", 1)
                .putParcelableArrayListExtra("productList", (ArrayList) classes(main)));
        waitFor("brand grid", () -> brands(ac).startsWith("德施曼"));
        advance(600);
        ProductTest.row(ac.getWindow().getDecorView(), R.id.addproduct_rceylerview, 0).performClick();
        waitFor("models", () -> "Q5,T86,添加新型号".equals(ProductTest.rows(ac.getWindow().getDecorView(), R.id.fragment_screenproduct_recyclerview, R.id.tv)));
        // Row 0 of the brands is 德施曼 with models Q5 and T86; row 2 of the models is the
        // add-new-model entry.
        ProductTest.row(ac.getWindow().getDecorView(), R.id.fragment_screenproduct_recyclerview, 2).performClick();
        advance(300);
        View dialog = dialog(ac);
        assertEquals("添加", ((TextView) dialog.findViewById(R.id.dialog_addproduct_tv_ok)).getText());
        assertEquals("德施曼", ((TextView) dialog.findViewById(R.id.dialog_addproduct_ed_pp)).getText().toString());
        // The brand field is filled in and disabled, since the model is added under the chosen
        // brand.
        assertFalse(dialog.findViewById(R.id.dialog_addproduct_ed_pp).isEnabled());
        ((TextView) dialog.findViewById(R.id.dialog_addproduct_ed_xh)).setText("Q7");
        dialog.findViewById(R.id.dialog_addproduct_rb_gg1).performClick();
        GridView grid = dialog.findViewById(R.id.dialog_addproduct_gr);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemImage).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_pick).performClick();
        Intent pick = shadowOf(ac).getNextStartedActivityForResult().intent;
        // A gallery pick hands back the file URI as the result data, unlike the camera path.
        shadowOf(ac).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture(30, 30))));
        waitFor("uploaded", () -> ((List<?>) member(ac, "upLoadFileBeanList")).size() == 1);
        dialog.findViewById(R.id.dialog_addproduct_tv_ok).performClick();
        waitForToast("添加成功！");
        // Adding a model keeps the screen open, unlike the new-brand path.
        assertFalse(ac.isFinishing());
        JsonObject product = server.state().find("products", "productName", "Q7");
        // The stored record has brandId "1", the brand picked, and productKind "1" after rb_gg1.
        assertEquals("1", product.get("brandId").getAsString());
        assertEquals("1", product.get("productKind").getAsString());

        // The next product's dialog starts without the first one's photos, and each is stored with its own.
        advance(600);
        ProductTest.row(ac.getWindow().getDecorView(), R.id.fragment_screenproduct_recyclerview, 2).performClick();
        advance(300);
        dialog = dialog(ac);
        grid = dialog.findViewById(R.id.dialog_addproduct_gr);
        // Only the add slot is shown, so the first product's photo was cleared from the grid.
        assertEquals(1, grid.getAdapter().getCount());
        ((TextView) dialog.findViewById(R.id.dialog_addproduct_ed_xh)).setText("Q8");
        dialog.findViewById(R.id.dialog_addproduct_rb_gg1).performClick();
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemImage).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_pick).performClick();
        pick = shadowOf(ac).getNextStartedActivityForResult().intent;
        shadowOf(ac).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture(40, 40))));
        waitFor("uploaded", () -> ((List<?>) member(ac, "upLoadFileBeanList")).size() == 1);
        dialog.findViewById(R.id.dialog_addproduct_tv_ok).performClick();
        waitFor("Q8 stored", () -> server.state().find("products", "productName", "Q8") != null);
        JsonObject second = server.state().find("products", "productName", "Q8");
        // Each record holds exactly one image and the two differ, so the second upload was neither
        // appended to the first list nor shared with it.
        assertEquals(1, second.getAsJsonArray("attachmentsImg").size());
        assertEquals(1, product.getAsJsonArray("attachmentsImg").size());
        assertFalse(second.get("attachmentsImg").equals(product.get("attachmentsImg")));
    }
}
