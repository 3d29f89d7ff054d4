package com.prinono.xhjh.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: keeps the login session, tracks open screens so login, registration,
 * password reset and logout can close them, and sets up the image loader.
 */
public class LasDApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static LasDApplication mApp;
    /** Set once the OCR service has granted its access token. */
    public static boolean hasGotToken = false;

    private Session session;
    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> temporaryActivities = new ArrayList<>();

    public static LasDApplication getApp() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        session = new Session(getSharedPreferences("session", Context.MODE_PRIVATE));
        registerActivityLifecycleCallbacks(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public Session getSession() {
        return session;
    }

    /**
     * Closes every screen that is open now; a screen started just before still opens.
     */
    public void RemoveActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void AddTemporaryActivity(Activity activity) {
        temporaryActivities.add(activity);
    }

    public void RemoveTemporaryActivity() {
        for (Activity activity : temporaryActivities) {
            activity.finish();
        }
        temporaryActivities.clear();
    }

    /**
     * Forgets the login: the next start lands on the login screen, which still shows the phone.
     */
    public void logout() {
        String phone = session.get("partnerPhone");
        session.clear();
        session.set("partnerPhone", phone);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        temporaryActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The login session and small flags, kept in the "session" preferences.
     */
    public static class Session {
        private final SharedPreferences prefs;

        Session(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String get(String key) {
            return prefs.getString(key, null);
        }

        public void set(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        public void set(HashMap<String, String> values) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }

        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key, defValue);
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }

        void clear() {
            prefs.edit().clear().apply();
        }
    }
}
