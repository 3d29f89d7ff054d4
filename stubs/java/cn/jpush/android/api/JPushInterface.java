// Stands in for the JPush Android client (cn.jpush): not served; push is a remote service. Records what the app
// tells it (init, alias) in memory. A custom message reaches the app as the broadcast
// ACTION_MESSAGE_RECEIVED (title and message text as extras), which the app's receiver takes.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /** What the app has told the push client (read by tests). */
    public static volatile boolean initialized;
    public static volatile String alias;

    /** The stand-in writes no log, so there is nothing to switch. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
