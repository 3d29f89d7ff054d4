package com.prinono.xhjh.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a link with a title and a line of text through the system share sheet.
 */
public class ShareUtils {
    private final Activity activity;
    private final String title;
    private final String text;
    private final String url;

    public ShareUtils(Activity activity, String title, String text, String url) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public void openShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
