package com.prinono.xhjh.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Small helpers shared by the screens: app version, status bar, phone calls, text checks and the
 * labels of work-order codes.
 */
public class Tool {

    /** Deletes the compressed copies a screen made; files already gone are skipped. */
    public static void DeleteImgs(List<File> files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

    /** A short left-right shake for a field that failed its check. */
    public static Animation LeftRightVibrate(Context context) {
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        return animation;
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Activity activity, String phone) {
        callPhone(phone, activity);
    }

    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVerCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVerName(Context context) {
        return packageInfo(context).versionName;
    }

    public static String getAppVersionName(Context context) {
        return getVerName(context);
    }

    /** The time recorded for the given flow status, "yyyy-MM-dd HH:mm:ss"; now when none is recorded. */
    public static String getDateStr(String status, Map<String, String> flowRecordings) {
        String time = flowRecordings == null ? null : flowRecordings.get(status);
        return TextUtils.isEmpty(time) ? DateUtil.getCurrentDate() : time;
    }

    /** Wraps message HTML so it fits the screen width, images included. */
    public static String getNewContent1(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img,video{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    /** Name of a shop type code (the wom_source_type dictionary). */
    public static String getShopTypeName(String shopType) {
        if ("TMALL".equals(shopType)) {
            return "天猫";
        } else if ("JD".equals(shopType)) {
            return "京东";
        } else if ("WX".equals(shopType)) {
            return "微信";
        }
        return "其他";
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** True for a missing answer: null, empty, or the text "null". */
    public static boolean isNull(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str.trim());
    }

    public static boolean isUrl(String url) {
        return url != null && url.trim().matches("(?i)(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?");
    }

    /** Sets the tab indicator apart: every tab gets the given margin (dp) on both sides. */
    public static void reflex(final TabLayout tabLayout, final int marginDp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                int margin = DensityUtil.dip2px(tabLayout.getContext(), marginDp);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tab.setLayoutParams(params);
                    tab.invalidate();
                }
            }
        });
    }

    /** Label of a work-order flow status. */
    public static String setDateText(String flowStatus) {
        if (flowStatus == null) {
            return "";
        }
        switch (flowStatus) {
            case "REQUESTED": return "已创建";
            case "ISSUED": return "已下发";
            case "REFUSED": return "已拒绝";
            case "SHARED": return "待接单";
            case "RECEIVED": return "待预约";
            case "ASSIGNED": return "待上门";
            case "LEAVE": return "待安装";
            case "REACHED": return "待核销";
            case "IDENTIFY": return "待回访";
            case "END": return "已完成";
            case "-1": return "已作废";
            default: return "";
        }
    }

    /** Label of a work-order type (wom_order_type): 1 install, 2 repair, 3 survey. */
    public static String setOrderTypeStr(String type) {
        if ("1".equals(type)) {
            return "安装单";
        } else if ("2".equals(type)) {
            return "维修单";
        } else if ("3".equals(type)) {
            return "测量单";
        }
        return "";
    }

    /**
     * Shows the popup under the anchor. From Android 7 a full-height popup would cover the anchor,
     * so its height is cut to the space below it.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    /** Keeps only Chinese characters and letters. */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z\u4E00-\u9FA5]", "");
    }

    /** Lets the screen draw under a transparent status bar. */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
