package com.prinono.xhjh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.activity.SplashActivity;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.util.ClickUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.AccountApi;
import stub.server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the API stand-in, started in-process for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("xhjh.api", server.baseUrl());
        // ClickUtils keeps its last click time in a static, while the clock starts anew in every test.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        // Screens of earlier tests are never destroyed: drop their EventBus subscriptions and payment-screen list.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field screens = com.prinono.xhjh.util.AbActivityManagerUtils.class.getDeclaredField("activities");
        screens.setAccessible(true);
        ((java.util.List<?>) screens.get(com.prinono.xhjh.util.AbActivityManagerUtils.getInstance())).clear();
        // As on a device: external storage mounted, its public folders (Pictures) inside it, where the FileProvider shares.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The FileProvider keeps the roots it read (an earlier test's folders) in a static cache.
        Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        System.clearProperty("xhjh.api");
        server.stop();
        PayTask.answer = null;
    }

    /** Lets the Alipay stand-in pay: the stand-in's record is paid and the SDK answers 9000. */
    protected void alipayPays() {
        PayTask.answer = orderInfo -> {
            AccountApi.paid(server.state(), orderInfo.replaceAll(".*out_trade_no=([^&\"]+).*", "$1"));
            return Collections.singletonMap("resultStatus", "9000");
        };
    }

    /** Records the class names of the events posted while registered. */
    public static class Events {
        public final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(Object e) {
            seen.add(e.getClass().getSimpleName());
        }
    }

    /** Starts an activity the way the system would, with its intent. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(LasDApplication.mApp, cls));
    }

    /** Starts the activity that the given one starts (once it has), its intent crossing as a parcel as between activities. */
    protected static Activity next(Activity from) {
        waitFor("an activity started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), parcelled(intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        copy.setExtrasClassLoader(AppTestBase.class.getClassLoader());
        return copy;
    }

    /** Hands the result the finished child set (as a parcel) to the activity that started it. */
    protected static void result(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), parcelled(shadowOf(child).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher, logged in: splash (skipped) → MainActivity. */
    protected Activity main() {
        loggedIn();
        Activity splash = start(SplashActivity.class);
        click(splash, R.id.welcome_tv);
        return next(splash);
    }

    /** main(), with the "me" drawer opened and its merchant in. */
    protected Activity openMe() {
        Activity main = main();
        click(main, R.id.main_left_me_icon);
        waitFor("merchant", () -> "示例商户".equals(text(main, R.id.my_tv_companyname)));
        return main;
    }

    /** Logs in on LoginAc's password tab and returns the MainActivity it opens. */
    protected static Activity login(Activity login, String phone, String pwd) {
        type(login, R.id.login1_ed_pwdpho, phone);
        type(login, R.id.login1_ed_pwdpwd, pwd);
        click(login, R.id.login_btn_ok);
        Activity main = next(login);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** Lets the main looper and the request threads run until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until a toast with this text has shown. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Moves the clock on, so that delayed messages run and fast-click gates open again. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(Activity activity, int id) {
        advance(600);
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the intent of the screen it started, or null. */
    protected static Intent clicked(Activity activity, int id) {
        click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays a list out (as a frame would), then taps row pos. */
    protected static void clickRow(RecyclerView rv, int pos) {
        advance(600);
        layout(rv);
        View row = rv.getLayoutManager().findViewByPosition(pos);
        assertNotNull("no row " + pos, row);
        row.performClick();
        advance(0);
        layout(rv);
    }

    protected static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Sets the visible columns of the picker dialog on screen and confirms (确定). */
    protected static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no picker", d);
        List<NumberPicker> cols = new ArrayList<>();
        collect(d.getWindow().getDecorView(), cols);
        for (int i = 0; i < values.length; i++) {
            cols.get(i).setValue(values[i]);
        }
        d.findViewById(android.R.id.button1).performClick();
        advance(10);
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            if (v.getVisibility() == View.VISIBLE) {
                out.add((NumberPicker) v);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Acts as the camera: writes a w×h photo where the capture intent asks (a FileProvider "external" uri). */
    protected static File shoot(Intent capture, int w, int h) throws IOException {
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return write(new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length())), w, h);
    }

    /** A w×h picture in the gallery (the external Pictures folder). */
    protected static File picture(int w, int h) throws IOException {
        return write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p" + w + "x" + h + ".jpg"), w, h);
    }

    private static File write(File file, int w, int h) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file;
    }

    /** Runs the OCR camera the screen has just asked for (its 拍照 button) and hands the photo back. */
    protected static void ocrCamera(Activity from) {
        Activity camera = start(CameraActivity.class, shadowOf(from).getNextStartedActivityForResult().intent);
        camera.findViewById(android.R.id.button1).performClick();
        result(camera, from);
    }

    /** A private field of a screen, for waiting on answers it shows nowhere. */
    protected static Object member(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the session as a login of the seed partner 10001 (13800000001) leaves it. */
    protected void loggedIn() {
        LasDApplication.mApp.getSession().set("authentication_token", server.state().newLoginToken("10001"));
        LasDApplication.mApp.getSession().set("partnerId", "10001");
        LasDApplication.mApp.getSession().set("partnerPhone", "13800000001");
    }

    /** A work order of partner 10001 placed on day (yyyy-MM-dd), waiting for money (receivable − coupon). */
    protected JsonObject payable(String no, String day, String money, String coupon) {
        JsonObject o = new JsonObject();
        o.addProperty("id", no);
        o.addProperty("partnerId", "10001");
        o.addProperty("crtTime", day + " 10:00:00");
        o.addProperty("receivableNo", no);
        o.addProperty("receivableMoney", money);
        o.addProperty("couponMoney", coupon);
        o.addProperty("receivableFlag", 1);
        server.state().list("workOrders").add(o);
        return o;
    }
}
