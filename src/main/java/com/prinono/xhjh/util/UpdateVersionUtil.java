/*
 * Shows an update dialog and, once the user confirms, downloads the package from the bean's URL on
 * a worker thread into the external cache. Each chunk's progress is posted to the dialog through a
 * main-thread handler. When the stream ends, the dialog closes and the file goes to the system
 * installer; any failure shows a toast instead. The downloading flag is changed only on the main
 * thread and keeps repeated confirms from starting a second download.
 */
package com.prinono.xhjh.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.VersionBean;
import com.prinono.xhjh.widgets.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Offers a newer app version (callers have compared the versions): on confirm the package is
 * downloaded with its progress shown in the dialog, then handed to the system installer.
 */
public class UpdateVersionUtil {
    private final Context context;
    private final int updateType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from a confirm until the download's final result is posted; another tap on confirm in
     * that time is ignored.
     */
    private boolean downloading;

    /** updateType 1 makes the update dialog impossible to dismiss. */
    public UpdateVersionUtil(Context context, int updateType) {
        this.context = context;
        this.updateType = updateType;
    }

    /** Shows the update dialog for the bean's version; viewflag left-aligns its message. */
    public void checkVersion(final VersionBean versionBean, boolean viewflag) {
        final AlertDialog dialog = new AlertDialog(context);
        // The context is cast to Activity, so it must be one; no dialog is shown over a finishing
        // screen.
        if (((Activity) context).isFinishing()) {
            return;
        }
        dialog.setmNumberProgressBarVis(View.GONE);
        dialog.showDialog(updateType, "发现新版本V" + versionBean.getVersion(), "是否下载并安装新版本？",
                new AlertDialog.DialogOnClickListener() {
                    @Override
                    public void onPositiveClick() {
                        if (!downloading) {
                            downloading = true;
                            dialog.setmNumberProgressBarVis(View.VISIBLE);
                            download(versionBean, dialog);
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.removeDialog(context);
                    }
                }, viewflag);
    }

    private void download(final VersionBean versionBean, final AlertDialog dialog) {
        // Named by version: version 2.1 gives xhjh_2.1.apk, and a retry of the same version
        // overwrites it.
        final File apk = new File(context.getExternalCacheDir(), "xhjh_" + versionBean.getVersion() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                Request request = new Request.Builder().url(versionBean.getUrl()).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        // OkHttp gives -1 when the server sends no length; the progress then uses
                        // the bytes read as the total, e.g. 8192 of 8192.
                        final long total = body.contentLength();
                        long read = 0;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                read += n;
                                // Copied to a final local so the posted runnable shows this
                                // chunk's count, not a later one.
                                final long exist = read;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.setmNumberProgressBar(exist, total > 0 ? total : exist);
                                    }
                                });
                            }
                        }
                        // Reached only after the whole body was written and both streams closed. A
                        // non-2xx response, a null body or an exception leaves done false.
                        done = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean success = done;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloading = false;
                        // The dialog closes on success and on failure alike, before the installer
                        // or the toast.
                        dialog.removeDialog(context);
                        if (success) {
                            install(apk);
                        } else {
                            ToastUtil.showShort("下载失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7 a file Uri can't be passed to another app, so the FileProvider content
        // Uri is used with a read grant.
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(context, context.getString(R.string.fileprovider_name), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Opens the installer as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
