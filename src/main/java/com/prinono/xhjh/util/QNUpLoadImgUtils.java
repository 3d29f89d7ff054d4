package com.prinono.xhjh.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prinono.xhjh.bean.UpLoadImgBean;
import com.prinono.xhjh.http.retrofit.RetrofitUtils;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.HttpUrl;

/**
 * Uploads photos to Qiniu cloud storage on a worker thread, one after the other, with an upload
 * token from the server. The upload host follows the "xhjh.api" setting like every API address.
 */
public class QNUpLoadImgUtils {
    private static final String UPLOAD_URL = "https://upload.qiniup.example/";

    static {
        // no upload statistics are kept or sent to Qiniu
        Config.isRecord = false;
        Config.isUpload = false;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread thread;
    private AtomicBoolean cancelFlag;

    /**
     * Uploads every photo not yet uploaded under the key "prefix/&lt;time&gt;_&lt;index&gt;.jpg".
     * The listener gets, on the main thread, one result per photo in the same order: status 1 with
     * the stored key, or status 2; photos uploaded before are passed on unchanged.
     */
    public void UpLoadImgKey(Context context, final String token, final String prefix,
                             ArrayList<UpLoadImgBean> photos, final RestClientOnListener<UpLoadImgBean> listener) {
        if (TextUtils.isEmpty(token)) {
            listener.onFailureCallBack(-1, "上传凭证获取失败，请重新上传");
            return;
        }
        final ArrayList<UpLoadImgBean> items = new ArrayList<>(photos);
        final AtomicBoolean cancelled = new AtomicBoolean();
        cancelFlag = cancelled;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager(configuration());
                final ArrayList<UpLoadImgBean> results = new ArrayList<>();
                long time = System.currentTimeMillis();
                for (int i = 0; i < items.size() && !cancelled.get(); i++) {
                    UpLoadImgBean photo = items.get(i);
                    if (photo == null || photo.getIsSuccessfulStatus() == 1) {
                        results.add(photo);
                        continue;
                    }
                    String key = prefix + "/" + time + "_" + i + ".jpg";
                    ResponseInfo info = uploadManager.syncPut(new File(photo.getPath()), key, token, null);
                    UpLoadImgBean result = new UpLoadImgBean(photo.getPath());
                    if (info.isOK() && info.response != null) {
                        result.setOssKey(info.response.optString("key", key));
                        result.setIsSuccessfulStatus(1);
                        photo.setOssKey(result.getOssKey());   // a later retry passes it on with its key
                        photo.setIsSuccessfulStatus(1);
                    } else {
                        LogUtils.w("qiniu upload failed: " + info.error);
                        result.setIsSuccessfulStatus(2);
                    }
                    results.add(result);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled.get()) {
                            listener.onSuccessCallBack(200, "", results);
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /** Stops the upload: photos not yet started are skipped and no result is delivered. */
    public void closeThread() {
        if (cancelFlag != null) {
            cancelFlag.set(true);
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private static Configuration configuration() {
        HttpUrl url = HttpUrl.parse(RetrofitUtils.resolve(UPLOAD_URL));
        return new Configuration.Builder()
                .zone(new FixedZone(new String[]{url.host() + ":" + url.port()}))
                .useHttps(url.isHttps())
                .build();
    }
}
