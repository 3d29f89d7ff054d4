package com.prinono.xhjh.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.SplashActivity;
import com.prinono.xhjh.view.my.ui.activity.BillAc;
import com.prinono.xhjh.view.my.ui.activity.DiscountCouponAc;
import com.prinono.xhjh.view.my.ui.activity.MerchantInfoAc;
import com.prinono.xhjh.view.my.ui.activity.MyShopAc;
import com.prinono.xhjh.view.my.ui.activity.ProductAc;
import com.prinono.xhjh.view.my.ui.activity.SetAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Y1: the "me" drawer of MainActivity. */
public class MyPageTest extends AppTestBase {

    /** Splash → Main → the "me" drawer opened, its first answers in; returns MainActivity. */
    static Activity openMe() {
        Activity splash = start(SplashActivity.class);
        click(splash, R.id.welcome_tv);
        Activity main = next(splash);
        click(main, R.id.main_left_me_icon);
        waitFor("merchant", () -> "示例商户".equals(text(main, R.id.my_tv_companyname)));
        return main;
    }

    /** Clicks a row of the drawer and returns the class of the screen it started. */
    private static String opens(Activity main, int id) {
        click(main, id);
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void summaryRefreshAndLinks() {
        loggedIn();
        Activity main = openMe();
        waitFor("balance", () -> "￥500.00".equals(text(main, R.id.wallet_tv_remainingbalance)));
        assertEquals("总额度：￥1000.00", text(main, R.id.wallet_tv_total_balance));
        assertEquals("已用额度：￥500.00", text(main, R.id.wallet_tv_useup_balance));
        assertEquals("V1.0.0", text(main, R.id.my_tv_version));
        assertTrue(JPushInterface.initialized);
        assertEquals("p10001", JPushInterface.alias);

        server.state().find("partners", "partnerId", "10001").addProperty("partnerName", "新名商户");
        assertTrue(((SmartRefreshLayout) main.findViewById(R.id.me_refresh)).autoRefresh());
        waitFor("refreshed", () -> "新名商户".equals(text(main, R.id.my_tv_companyname)));

        // The literal ids of @OnClick reach their cases; 2131755800 (wallet row) and 2131755794 (version) have none.
        assertEquals(BillAc.class.getName(), opens(main, R.id.my_ll_billing_records));
        assertEquals(MerchantInfoAc.class.getName(), opens(main, R.id.my_ll_merchant));
        assertEquals(ProductAc.class.getName(), opens(main, R.id.my_ll_product));
        assertEquals(MyShopAc.class.getName(), opens(main, R.id.my_ll_myshop));
        assertEquals(DiscountCouponAc.class.getName(), opens(main, R.id.my_ll_discountcoupon));
        assertEquals(SetAc.class.getName(), opens(main, R.id.my_ll_set));
        assertEquals(Intent.ACTION_CHOOSER, opens(main, R.id.my_ll_share)); // Y9, SettingsTest
        assertNull(opens(main, R.id.my_ll_wallet));
        assertNull(opens(main, R.id.my_tv_version));
        click(main, R.id.my_ll_topup);
        waitFor("top-up", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TopUpAc.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarFromCameraAndGallery() throws Exception {
        loggedIn();
        Activity main = openMe();
        ImageView avatar = main.findViewById(R.id.my_iv);
        click(main, R.id.my_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_camera).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        MySteps.shoot(camera, 40, 30);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("photo shown", () -> avatar.getDrawable().getIntrinsicWidth() == 40);

        click(main, R.id.my_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(MySteps.picture(50, 20))));
        waitFor("picked shown", () -> avatar.getDrawable().getIntrinsicWidth() == 50);
    }
}
