/*
 * Robolectric tests for the shop cards opened from the "me" drawer and the EditMyShopAc form for
 * adding or editing a shop. `openShops` waits until the first card shows a name. The pager holds
 * one card per shop plus a final add tile. Saving checks the stub server's stored shop, then waits
 * for the pager to get a new adapter, which marks the reload.
 */
package com.prinono.xhjh.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.area.view.FindProvinceAc;
import com.prinono.xhjh.bean.ProductDpBean;
import com.prinono.xhjh.db.DatabaseManager;
import com.prinono.xhjh.view.my.ui.activity.EditMyShopAc;
import com.prinono.xhjh.view.my.ui.activity.MyShopAc;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My shops and adding / editing a shop. */
public class ShopTest extends MySteps {

    /**
     * Shops load asynchronously, so this returns only once the first card's merchant name is
     * non-empty.
     */
    private MyShopAc openShops() {
        Activity main = openMe();
        click(main, R.id.my_ll_myshop);
        MyShopAc shops = (MyShopAc) next(main);
        waitFor("shops", () -> text(shops, R.id.myshop_tv_merchantname).length() > 0);
        return shops;
    }

    @Test
    public void addTileTypesFromDictThenCachedAndChecks() {
        MyShopAc shops = openShops();
        ViewPager pager = shops.findViewById(R.id.myshop_viewpager);
        // With two shops, page 2 is the add tile. A saved shop adds one page, making the count 4.
        pager.setCurrentItem(2);
        // Looks up pager child 2, which assumes all three pages are attached as children.
        View addTile = pager.getChildAt(2).findViewById(R.id.image);
        advance(600);
        addTile.performClick();
        Activity add = next(shops);
        assertEquals("add_product", add.getIntent().getStringExtra("type"));
        type(add, R.id.editmyshop_ed_merchantname, "微店");
        // Validation runs in order: name, then type, then address. Each `submitFails` meets the
        // first empty one and leaves the screen open.
        submitFails(add, "店铺类型不能为空");
        // The shop types come from the dictionary request and are cached in the database. The test
        // waits for both entries before opening the picker.
        waitFor("types cached", () -> DatabaseManager.getInstance().getQueryAll(ProductDpBean.ShopTypeBean.class).size() == 2);
        click(add, R.id.editmyshop_ll_storetype);
        pick(1);
        assertEquals("京东", text(add, R.id.editmyshop_tv_storetype));
        submitFails(add, "店铺地址不能为空");
        click(add, R.id.editmyshop_tv_merchantaddress);
        Intent area = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(FindProvinceAc.class.getName(), area.getComponent().getClassName());
        // The area screen returns comma-joined codes and names. The form shows the names joined
        // with "-" and sends the last code, 440305, as the district.
        shadowOf(add).receiveResult(area, Activity.RESULT_OK, new Intent()
                .putExtra("address_code", "440000,440300,440305").putExtra("address_gray", "广东省,深圳市,南山区"));
        assertEquals("广东省-深圳市-南山区", text(add, R.id.editmyshop_tv_merchantaddress));
        type(add, R.id.editmyshop_ed_merchantaddress_url, "https://jd.example/shop/9");
        // Keeps the current adapter so the reload can be detected by identity, since a reload
        // installs a different adapter object.
        Object before = pager.getAdapter();
        click(add, R.id.title_right);
        waitForToast("店铺添加成功！");
        JsonObject shop = server.state().find("shops", "shopName", "微店");
        assertEquals("JD", shop.get("shopType").getAsString());
        assertEquals("440305", shop.get("district").getAsString());
        // The phone is never typed on the form, yet the stored shop carries 13800000001.
        assertEquals("13800000001", shop.get("shopPhone").getAsString());
        waitFor("reloaded", () -> pager.getAdapter() != before && pager.getAdapter().getCount() == 4);

        // The second visit takes the types from the database: no 微信, no dictionary request needed.
        server.state().object("dicts").remove("wom_source_type");
        // With the dictionary entry removed, the picker can only show the two cached types. Index
        // 0 is 天猫.
        Activity again = start(EditMyShopAc.class, new Intent(add, EditMyShopAc.class).putExtra("type", "add_product"));
        click(again, R.id.editmyshop_ll_storetype);
        pick(0);
        assertEquals("天猫", text(again, R.id.editmyshop_tv_storetype));
    }

    @Test
    public void cardsSwipeEditAndAddTile() {
        MyShopAc shops = openShops();
        // The first card is shop 1. Its empty remark shows as 暂无信息.
        assertEquals("示例天猫旗舰店", text(shops, R.id.myshop_tv_merchantname));
        assertEquals("天猫", text(shops, R.id.myshop_tv_merchanttype));
        assertEquals("https://shop1.tmall.example", text(shops, R.id.myshop_tv_merchantaddress));
        assertEquals("暂无信息", text(shops, R.id.myshop_tv_merchantremark));
        ViewPager pager = shops.findViewById(R.id.myshop_viewpager);
        // Two shops plus the add tile.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals("示例京东自营店", text(shops, R.id.myshop_tv_merchantname));
        assertEquals("京东", text(shops, R.id.myshop_tv_merchanttype));

        // Edit acts on the current card, here index 1, the JD shop.
        click(shops, R.id.myshop_tv_edit);
        Activity edit = next(shops);
        assertTrue(edit instanceof EditMyShopAc);
        assertEquals("示例京东自营店", text(edit, R.id.editmyshop_ed_merchantname));
        assertEquals("浙江省-杭州市-西湖区", text(edit, R.id.editmyshop_tv_merchantaddress));
        type(edit, R.id.editmyshop_ed_merchantname, "");
        submitFails(edit, "店铺名称不能为空");
        type(edit, R.id.editmyshop_ed_merchantname, "京东旗舰店");
        // A malformed URL is refused. An empty URL is accepted and stored as "".
        type(edit, R.id.editmyshop_ed_merchantaddress_url, "not a url");
        submitFails(edit, "请输入正确的店铺网址");
        type(edit, R.id.editmyshop_ed_merchantaddress_url, "");
        type(edit, R.id.editmyshop_ed_merchantremark, "只卖门锁");
        Object before = pager.getAdapter();
        click(edit, R.id.title_right);
        waitForToast("店铺信息，修改成功！");
        JsonObject shop = server.state().find("shops", "shopId", "2");
        assertEquals("京东旗舰店", shop.get("shopName").getAsString());
        assertEquals("JD", shop.get("shopType").getAsString());
        // The shop type was not touched, so it keeps JD.
        assertEquals("", shop.get("shopUrl").getAsString());
        waitFor("reloaded", () -> pager.getAdapter() != before);

        pager.setCurrentItem(2);
        // On the add-tile page the edit link is hidden.
        assertEquals(View.GONE, shops.findViewById(R.id.myshop_tv_edit).getVisibility());
    }
}
