/*
 * Tests the merchant info screen and EditMerchantAc. The edit screen is reached from the "me"
 * drawer, started directly with an intent built from the server's partner record, or opened from
 * the dialog MainActivity shows when started with startTargetType 1. The tests check what the
 * screens show, the order in which the edit form reports errors, and what the test server stores
 * after a save. Photo tests deliver a camera result and watch the server's files list grow and
 * then shrink. Finishing the edit screen refreshes the info screen, its images and the drawer.
 */
package com.prinono.xhjh.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.MerchantInfoBean;
import com.prinono.xhjh.view.my.ui.activity.EditMerchantAc;
import com.prinono.xhjh.view.my.ui.activity.MerchantInfoAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant info and editing it. */
public class MerchantTest extends MySteps {

    /** Main → "me" → 商户信息, once the drawer has the merchant and its images. */
    private MerchantInfoAc openInfo(Activity main) {
        // The click waits until the drawer fragment has loaded imgInfoBeanList, so the info screen
        // gets the images.
        waitFor("images", () -> member(me(main), "imgInfoBeanList") != null);
        click(main, R.id.my_ll_merchant);
        return (MerchantInfoAc) next(main);
    }

    @Test
    public void infoShowsFieldsImagesAndEditsBackRefreshed() {
        Activity main = openMe();
        MerchantInfoAc info = openInfo(main);
        assertEquals("示例商户", text(info, R.id.merchantinfo_tv_partnername));
        assertEquals("13800000001", text(info, R.id.merchantinfo_tv_phone));
        assertEquals("广东省/深圳市/南山区/科技园一路1号", text(info, R.id.merchantinfo_tv_address));
        assertEquals("2024-01-01", text(info, R.id.merchantinfo_tv_startdate));
        assertEquals("2026-12-31", text(info, R.id.merchantinfo_tv_stopdate));
        assertEquals("预付", text(info, R.id.merchantinfo_tv_billmode));

        click(info, R.id.merchantinfo_iv_fm);
        Activity img = next(info);
        assertTrue(img instanceof ShowImgAc);
        // Tapping merchantinfo_iv_fm opens the viewer on the third of four images; index 2 of its
        // list is the back image's URL.
        assertEquals("3/4", text(img, R.id.tv));
        List<String> list = img.getIntent().getStringArrayListExtra("list");
        assertEquals(server.baseUrl() + "files/merchant/10001-back.jpg", list.get(2));

        click(info, R.id.title_right);
        Activity edit = next(info);
        assertTrue(edit instanceof EditMerchantAc);
        assertEquals("张三", text(edit, R.id.authentication_one_tv_name));
        assertEquals("科技园一路1号", text(edit, R.id.editmerchant_ed_detailsaddress));
        // Only the company name changes; the address check below shows that region and detail
        // address are joined again with "/" on save.
        type(edit, R.id.editmerchant_ed_companyname, "示例智能家居");
        // A new "other" photo arrives meanwhile: UpdateImgInfEvent makes the info screen load the images again.
        server.state().find("partnerAttachments", "sourceKey", "other").addProperty("path", "files/merchant/10001-back.jpg");
        click(edit, R.id.title_right);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        JsonObject p = server.state().find("partners", "partnerId", "10001");
        assertEquals("示例智能家居", p.get("partnerName").getAsString());
        assertEquals("广东省/深圳市/南山区/科技园一路1号", p.get("partnerAddress").getAsString());
        // Delivers the edit screen's result to the info screen, which then shows the new name.
        result(edit, info);
        assertEquals("示例智能家居", text(info, R.id.merchantinfo_tv_partnername));
        // Index 3 of imglist_ is the "other" image, whose path changed on the server during the
        // edit, so this passes only if the images were fetched again.
        waitFor("images reloaded", () -> ((List<?>) member(info, "imglist_")).get(3).toString().endsWith("10001-back.jpg"));
        waitFor("drawer refreshed", () -> "示例智能家居".equals(text(main, R.id.my_tv_companyname)));
    }

    /** The intent MerchantInfoAc passes for the seed merchant 10001 as the stand-in holds it. */
    private Intent editIntent() {
        // Parses the bean from the server's partner record with plain Gson, and lists keys and
        // URLs in the fixed order license, front, back, other.
        String baseUrl = server.baseUrl();
        MerchantInfoBean bean = new Gson().fromJson(server.state().find("partners", "partnerId", "10001"), MerchantInfoBean.class);
        ArrayList<String> keys = new ArrayList<>(), paths = new ArrayList<>();
        for (String k : new String[]{"license", "front", "back", "other"}) {
            keys.add("merchant/10001-" + k + ".jpg");
            paths.add(baseUrl + "files/merchant/10001-" + k + ".jpg");
        }
        return new Intent(LasDApplication.mApp, EditMerchantAc.class).putExtra("merchantBean", bean)
                .putStringArrayListExtra("imgOssKeyList", keys).putStringArrayListExtra("imgList", paths);
    }

    @Test
    public void checksInOrderThenPerfect() {
        loggedIn();
        // A blank stored name leaves the company field empty, so its check fails in turn below.
        server.state().find("partners", "partnerId", "10001").addProperty("partnerName", "");
        Activity edit = start(EditMerchantAc.class, editIntent());
        // Each submit fails on the first rule still broken, so the fields are fixed in the order
        // the checks run: name, ID number, company, contact, region, detail address.
        type(edit, R.id.authentication_one_tv_name, "");
        submitFails(edit, "姓名不能为空");
        type(edit, R.id.authentication_one_tv_name, "张3");
        // "张3" fails because the name allows only Chinese characters and letters.
        submitFails(edit, "只允许输入汉字和字母！");
        type(edit, R.id.authentication_one_tv_name, "张三");
        type(edit, R.id.authentication_one_tv_idcard, "");
        submitFails(edit, "身份证号码不能为空");
        type(edit, R.id.authentication_one_tv_idcard, "110105194912310021");
        submitFails(edit, "身份证号码不正确");
        // This number differs from the rejected one only in its final character, and passes.
        type(edit, R.id.authentication_one_tv_idcard, "11010519491231002x");
        submitFails(edit, "请填写商户名称");
        type(edit, R.id.editmerchant_ed_companyname, "新开张门店");
        type(edit, R.id.editmerchant_ed_contact, "");
        submitFails(edit, "请填写联系方式");
        type(edit, R.id.editmerchant_ed_contact, "12800000001");
        // 12800000001 fails the phone rule, while 13900000009 below passes.
        submitFails(edit, "请填写正确的联系方式");
        type(edit, R.id.editmerchant_ed_contact, "13900000009");
        ((TextView) edit.findViewById(R.id.editmerchant_tv_address)).setText("");
        submitFails(edit, "请选择地址");
        ((TextView) edit.findViewById(R.id.editmerchant_tv_address)).setText("广东省/深圳市/福田区");
        type(edit, R.id.editmerchant_ed_detailsaddress, "");
        submitFails(edit, "请填写详细地址");
        type(edit, R.id.editmerchant_ed_detailsaddress, "深南大道2号");
        click(edit, R.id.title_right);
        waitForToast("完善成功");
        JsonObject p = server.state().find("partners", "partnerId", "10001");
        assertEquals("新开张门店", p.get("partnerName").getAsString());
        assertEquals("11010519491231002x", p.get("idCard").getAsString());
        // The stored address joins the chosen region and the detail address with "/".
        assertEquals("广东省/深圳市/福田区/深南大道2号", p.get("partnerAddress").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void fromRegisterDialogPhotosUploadAndDelete() throws Exception {
        loggedIn();
        // With startTargetType 1, MainActivity shows the dialog whose ok button opens the edit
        // screen and sets the session flag DialogRule.
        Activity main = start(MainActivity.class, new Intent(LasDApplication.mApp, MainActivity.class).putExtra("startTargetType", 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_perfectmerchantinfo_tv_ok).performClick();
        Activity edit = next(main);
        assertTrue(edit instanceof EditMerchantAc);
        assertTrue(LasDApplication.mApp.getSession().getBoolean("DialogRule", false));
        assertEquals("13800000001", text(edit, R.id.editmerchant_ed_contact));
        // The phone is filled in from the account, and the first check to fail is the photo check.
        submitFails(edit, "请选择营业执照");

        // The count is taken first so the upload and the delete can be checked as one more, then
        // back to it.
        int files = server.state().list("files").size();
        click(edit, R.id.authentication_one_iv_idcard_sc);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_camera).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        shoot(camera, 64, 48);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        View del = edit.findViewById(R.id.authentication_one_iv_sc_del);
        waitFor("uploaded", () -> del.getVisibility() == View.VISIBLE);
        assertEquals(files + 1, server.state().list("files").size());
        ImageView sc = edit.findViewById(R.id.authentication_one_iv_idcard_sc);
        // Width 64 matches the shot picture, so the uploaded photo is the one shown.
        waitFor("photo shown", () -> sc.getDrawable().getIntrinsicWidth() == 64);
        click(edit, R.id.authentication_one_iv_sc_del);
        waitFor("deleted", () -> server.state().list("files").size() == files);
        // "drawable://2130837603" is the pinned id_card (16×16) placeholder.
        assertEquals(2130837603, R.drawable.id_card);
        // After the delete, the 16-pixel placeholder replaces the photo.
        waitFor("placeholder", () -> sc.getDrawable().getIntrinsicWidth() == 16);
    }
}
