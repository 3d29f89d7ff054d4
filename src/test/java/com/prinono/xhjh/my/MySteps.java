package com.prinono.xhjh.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.prinono.xhjh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/** Shared steps of the "my" tests. */
final class MySteps {
    private MySteps() {
    }

    /** Acts as the camera: writes a w×h photo where the capture intent asks (a FileProvider "external" uri). */
    static File shoot(Intent capture, int w, int h) throws IOException {
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return write(new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length())), w, h);
    }

    /** A w×h picture in the gallery (the external Pictures folder). */
    static File picture(int w, int h) throws IOException {
        return write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p" + w + "x" + h + ".jpg"), w, h);
    }

    private static File write(File file, int w, int h) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try (FileOutputStream os = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file;
    }

    /** The "me" drawer fragment of MainActivity. */
    static Fragment me(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.drawlayout_search_container);
    }

    /** A private field of a screen, for waiting on answers it shows nowhere. */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
