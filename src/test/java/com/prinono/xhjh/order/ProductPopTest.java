/*
 * One test uses the model row's popup twice and checks what each choice writes to the form and the
 * session. A 智能门锁 model is 非标 and shows the quantity row; a 电动窗帘 model is 标准 and swaps that row
 * for the addwork1 list.
 */
package com.prinono.xhjh.order;

import android.view.View;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The category → brand → model popup (reached once a submit tap has flipped the model row to it). */
public class ProductPopTest extends OrderTestBase {

    @Test
    public void picksProductsInPopup() {
        AddWorkOrderAc add = openAddWorkOrder("", 0);
        // This first submit tap, refused because no order type is chosen, is what turns the model
        // row into the popup that choose opens.
        expect(add, R.id.addwork_tv_submit, "请选择工单类型");

        choose(add, "智能门锁", "德施曼", "T86");
        assertEquals("智能门锁-德施曼-T86", text(add, R.id.addwork_ed_product_model));
        assertEquals("非标", text(add, R.id.addwork_tv_producttpye));
        assertEquals("2", LasDApplication.mApp.getSession().get("proId"));
        assertEquals(View.VISIBLE, add.findViewById(R.id.addwork_ll_productnum).getVisibility());

        choose(add, "电动窗帘", "杜亚", "DT52");
        assertEquals("电动窗帘-杜亚-DT52", text(add, R.id.addwork_ed_product_model));
        assertEquals("标准", text(add, R.id.addwork_tv_producttpye));
        assertEquals("4", LasDApplication.mApp.getSession().get("proId"));
        assertEquals(View.GONE, add.findViewById(R.id.addwork_ll_productnum).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.addwork1_recyclerview).getVisibility());
    }
}
