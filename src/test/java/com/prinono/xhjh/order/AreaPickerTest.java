/*
 * Robolectric tests for the province → city → district → street picker chain. Each screen is
 * opened from the previous one through `next`, and results are handed back with `result` in
 * reverse order. The first test starts from the add-work-order address row and checks the joined
 * names and codes that reach the form. The second starts the district screen directly with a city
 * code and covers a district with no streets.
 */
package com.prinono.xhjh.order;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.area.view.FindCityAc;
import com.prinono.xhjh.activity.area.view.FindDistrictAc;
import com.prinono.xhjh.activity.area.view.FindProvinceAc;
import com.prinono.xhjh.activity.area.view.FindVillageAc;
import com.prinono.xhjh.bean.AreaBean;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Province → city → district (→ street) from the add-work-order form. */
public class AreaPickerTest extends OrderTestBase {

    @Test
    public void picksProvinceCityDistrictStreet() {
        // The argument is the address the quick form hands to the add-work-order screen.
        AddWorkOrderAc add = openAddWorkOrder("杭州市西湖区文三路");
        click(add, R.id.addwork_ll_address);
        Activity province = next(add);
        assertTrue(province instanceof FindProvinceAc);
        clickRow(province, R.id.findprovince_lv, "浙江省");
        Activity city = next(province);
        assertTrue(city instanceof FindCityAc);
        clickRow(city, R.id.findprovince_lv, "杭州市");
        Activity district = next(city);
        assertTrue(district instanceof FindDistrictAc);
        clickRow(district, R.id.findprovince_lv, "西湖区");
        Activity street = next(district);
        assertTrue(street instanceof FindVillageAc);
        clickRow(street, R.id.findprovince_lv, "北山街道");
        // Results go back innermost first: street to district, district to city, city to province.
        // Each step adds its own level to the names and codes.
        result(street, district);
        result(district, city);
        result(city, province);
        Intent back = shadowOf(province).getResultIntent();
        assertEquals("浙江省,杭州市,西湖区,北山街道", back.getStringExtra("address_gray"));
        // Names and codes are comma-joined from province down to street, one entry per level.
        assertEquals("330000,330100,330106,330106001", back.getStringExtra("address_code"));
        result(province, add);
        // The form shows the names joined with no separator.
        assertEquals("浙江省杭州市西湖区北山街道", text(add, R.id.addwork_tv_address));
    }

    /** A district without streets: the street screen closes at once and the chain ends at the district. */
    @Test
    public void districtWithoutStreetsEndsThere() {
        loggedIn();
        // The bean carries only the city's regionCode, 330100, which is what the district list is
        // loaded from.
        Activity district = start(FindDistrictAc.class, new Intent().putExtra("bean", bean("330100")));
        clickRow(district, R.id.findprovince_lv, "滨江区");
        Activity street = next(district);
        // The street screen finishes itself once it finds no streets for 滨江区.
        waitFor("street screen closes", street::isFinishing);
        result(street, district);
        Intent back = shadowOf(district).getResultIntent();
        // The street part is empty, so name and code each end in a trailing comma.
        assertEquals("滨江区,", back.getStringExtra("address_gray"));
        assertEquals("330108,", back.getStringExtra("address_code"));
    }

    /**
     * Deserializes JSON holding only regionCode, so every other AreaBean field keeps its default.
     */
    private static AreaBean bean(String code) {
        return new Gson().fromJson("{\"regionCode\":\"" + code + "\"}", AreaBean.class);
    }
}
