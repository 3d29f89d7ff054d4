// Stands in for Umeng Share's WeChat callback screen (com.umeng.socialize): not served. WeChat answers only
// shares made through its SDK, which the stand-in never makes, so the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
