// Stands in for Umeng Share (com.umeng.socialize): not served; sharing is a service of other apps, and the app
// shares through the system share sheet (ShareUtils).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** No platform screen is ever started through this stand-in, so no result is awaited here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
