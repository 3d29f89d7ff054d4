package com.prinono.xhjh.misc;

import android.content.ComponentName;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.app.LasDApplication;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** X4: WeChat calls back the app's exported pkg.wxapi.WXEntryActivity. */
public class WxEntryTest extends AppTestBase {

    @Test
    public void weChatCallbackScreenIsExported() throws Exception {
        ComponentName wx = new ComponentName("com.prinono.xhjh", "com.prinono.xhjh.wxapi.WXEntryActivity");
        assertTrue(LasDApplication.mApp.getPackageManager().getActivityInfo(wx, 0).exported);
    }
}
