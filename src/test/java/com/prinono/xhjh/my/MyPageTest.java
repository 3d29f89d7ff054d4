/*
 * Checks the "me" drawer of MainActivity: wallet figures, the version label, and the JPush alias
 * set for the partner. It also checks that a pull-to-refresh picks up a renamed partner, which
 * rows start activities, and setting the avatar from the camera and the gallery. Avatar checks
 * compare the ImageView drawable's intrinsic width with the width of the picture supplied.
 */
package com.prinono.xhjh.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.view.my.ui.activity.BillAc;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" drawer of MainActivity. */
public class MyPageTest extends AppTestBase {

    @Test
    public void summaryRefreshAndLinks() {
        // The alias is cleared first, so the check below shows that opening the page set it.
        JPushInterface.alias = null;
        Activity main = openMe();
        waitFor("balance", () -> "￥500.00".equals(text(main, R.id.wallet_tv_remainingbalance)));
        assertEquals("总额度：￥1000.00", text(main, R.id.wallet_tv_total_balance));
        assertEquals("已用额度：￥500.00", text(main, R.id.wallet_tv_useup_balance));
        assertEquals("V1.0.0", text(main, R.id.my_tv_version));
        assertTrue(JPushInterface.initialized);
        // The alias is "p" followed by the partner id 10001.
        assertEquals("p10001", JPushInterface.alias);

        server.state().find("partners", "partnerId", "10001").addProperty("partnerName", "新名商户");
        // autoRefresh returns true when it starts a refresh; the new name must then reach the
        // company name label.
        assertTrue(((SmartRefreshLayout) main.findViewById(R.id.me_refresh)).autoRefresh());
        waitFor("refreshed", () -> "新名商户".equals(text(main, R.id.my_tv_companyname)));

        // The literal ids of @OnClick reach their cases (the other rows open the screens their tests start from);
        // 2131755800 (wallet row) and 2131755794 (version) have none.
        assertEquals(BillAc.class.getName(), clicked(main, R.id.my_ll_billing_records).getComponent().getClassName());
        // clicked returns null when the click starts no activity.
        assertNull(clicked(main, R.id.my_ll_wallet));
        assertNull(clicked(main, R.id.my_tv_version));
    }

    @Test
    public void avatarFromCameraAndGallery() throws Exception {
        Activity main = openMe();
        ImageView avatar = main.findViewById(R.id.my_iv);
        click(main, R.id.my_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_camera).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        // The camera is started with a plain intent, read here through getNextStartedActivity.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shoot(camera, 40, 30);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("photo shown", () -> avatar.getDrawable().getIntrinsicWidth() == 40);

        click(main, R.id.my_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked picture is 50 wide, which the wait below compares with the drawable.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(50, 20))));
        waitFor("picked shown", () -> avatar.getDrawable().getIntrinsicWidth() == 50);
    }
}
