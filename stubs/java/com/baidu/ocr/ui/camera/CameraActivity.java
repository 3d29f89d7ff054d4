// Stands in for the Baidu OCR UI kit's camera (com.baidu.ocr.ui): not served, and a camera is a device.
// 拍照 writes a blank photo to the caller's outputFilePath and returns RESULT_OK with the contentType;
// 取消 or Back returns RESULT_CANCELED.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("相机不可用：拍照将保存一张空白照片");
        Button take = new Button(this);
        take.setId(android.R.id.button1);
        take.setText("拍照");
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        root.addView(hint);
        root.addView(take);
        root.addView(cancel);
        setContentView(root);
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void takePicture() {
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        Bitmap photo = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // If the photo cannot be written, the activity finishes without setting a result, so
            // the caller receives RESULT_CANCELED.
            finish();
            return;
        } finally {
            photo.recycle();
        }
        // The contentType extra is copied from the launching intent, so the caller gets back the
        // value it passed in.
        setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
        finish();
    }
}
