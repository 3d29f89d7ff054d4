// Stands in for the yzq zxing scanner (com.yzq.zxinglibrary): not served, and a camera is a device. The user types
// the code instead of scanning it; 确定 returns it as "codedContent" with RESULT_OK, Back cancels.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("请输入条码内容");
        final EditText code = new EditText(this);
        code.setId(android.R.id.edit);
        code.setSingleLine();
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        root.addView(hint);
        root.addView(code);
        root.addView(ok);
        setContentView(root);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = code.getText().toString().trim();
                if (TextUtils.isEmpty(content)) return;
                setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
                finish();
            }
        });
    }
}
