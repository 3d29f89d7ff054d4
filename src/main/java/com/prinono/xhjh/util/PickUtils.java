package com.prinono.xhjh.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.prinono.xhjh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Getting a picture: the camera-or-gallery dialog, the camera (writing to a file shared through
 * the app's FileProvider), the gallery, and the file path of a picked picture.
 */
public class PickUtils {
    private static final PickUtils INSTANCE = new PickUtils();

    public static PickUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the bottom dialog of R.layout.photo_choose_dialog and returns {its view, the Dialog},
     * so the caller can set the camera / pick / cancel clicks.
     */
    public static List<Object> showDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_choose_dialog, null);
        Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        List<Object> list = new ArrayList<>();
        list.add(view);
        list.add(dialog);
        return list;
    }

    /**
     * Opens the camera writing to a new file in the public Pictures folder and returns that file's
     * path; when the camera can't be opened, photoPath is returned unchanged.
     */
    public static String goToTakePhoto(Activity activity, String photoPath, int requestCode) {
        return takePhoto(activity, null, photoPath, requestCode);
    }

    /** As goToTakePhoto(Activity, ...), with the result going to the fragment. */
    public static String goToTakePhoto(Fragment fragment, String photoPath, int requestCode) {
        return takePhoto(fragment.getActivity(), fragment, photoPath, requestCode);
    }

    private static String takePhoto(Activity activity, Fragment fragment, String photoPath, int requestCode) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            storageDir.mkdirs();
            File file = new File(storageDir, System.currentTimeMillis() + ".jpg");
            if (Build.VERSION.SDK_INT > 23) {
                Uri photoUri = FileProvider.getUriForFile(activity,
                        activity.getString(R.string.fileprovider_name), file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof SecurityException) {
                PermissionUtils.requestPermission(activity);
            }
            return photoPath;
        }
    }

    /** Opens the gallery; the picked picture comes back as the result's data Uri. */
    public static void getPickActivity(Activity activity, int requestCode, int maxCount) {
        activity.startActivityForResult(pickIntent(activity), requestCode);
    }

    /** As getPickActivity, with the result going to the fragment. */
    public static void getPickFragment(Fragment fragment, int requestCode, int maxCount) {
        fragment.startActivityForResult(pickIntent(fragment.getActivity()), requestCode);
    }

    /** ACTION_GET_CONTENT for images, or ACTION_PICK on the media store when nothing handles it. */
    private static Intent pickIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK)
                    .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        return intent;
    }

    /**
     * The file path of a picked picture: the path of a file Uri, the media store's DATA column,
     * or else a copy of the content in the app's cache; null when none can be had.
     */
    public static String getRealPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            // providers without a DATA column: copied below
        }
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
