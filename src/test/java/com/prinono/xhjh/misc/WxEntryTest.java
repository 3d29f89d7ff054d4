/*
 * Simulates WeChat's reply to a share: a SendMessageToWX.Resp with ERR_OK is serialized into
 * extras and aimed at the app's WXEntryActivity component. The test first confirms through the
 * package manager that the activity is exported, since another app has to start it. It then starts
 * the class named in the manifest entry and asserts that it is already finishing.
 */
package com.prinono.xhjh.misc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.app.LasDApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** WeChat answers a share by starting the app's exported pkg.wxapi.WXEntryActivity, which closes at once. */
public class WxEntryTest extends AppTestBase {

    @Test
    public void weChatShareAnswerClosesTheCallbackScreen() throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle extras = new Bundle();
        // toBundle writes the response fields in the SDK's bundle format, which the entry screen
        // reads back.
        resp.toBundle(extras);
        Intent fromWeChat = new Intent().setComponent(new ComponentName("com.prinono.xhjh", "com.prinono.xhjh.wxapi.WXEntryActivity"))
                .putExtras(extras);
        ActivityInfo info = LasDApplication.mApp.getPackageManager().getActivityInfo(fromWeChat.getComponent(), 0);
        assertTrue(info.exported);
        // info.name is the class the manifest declares, so the class started is whatever the
        // manifest maps this component to.
        Activity screen = start(Class.forName(info.name).asSubclass(Activity.class), fromWeChat);
        assertTrue(screen.isFinishing());
    }
}
