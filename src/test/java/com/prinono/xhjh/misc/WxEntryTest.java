package com.prinono.xhjh.misc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.wxapi.WXEntryActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** X4: WeChat calls back the app's exported pkg.wxapi.WXEntryActivity; the Umeng screen under it closes. */
public class WxEntryTest extends AppTestBase {

    @Test
    public void weChatCallbackScreenIsExportedAndCloses() throws Exception {
        ComponentName wx = new ComponentName("com.prinono.xhjh", "com.prinono.xhjh.wxapi.WXEntryActivity");
        assertTrue(LasDApplication.mApp.getPackageManager().getActivityInfo(wx, 0).exported);
        Activity entry = start(WXEntryActivity.class, new Intent().setComponent(wx));
        assertTrue(entry.isFinishing());
    }
}
