/*
 * A dialog offers two numbers, the client's and a fixed service line, and dials the chosen one
 * through Tool.callPhone. When no client number is known, the client row shows a placeholder and
 * tapping it only shows a toast.
 */
package com.prinono.xhjh.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    private String ClientPhone;
    /**
     * This field is the number actually dialed, while onCreate shows a separate literal, so the
     * two must be changed together.
     */
    private String ServicePhone= "400-000-0000";
    private TextView tvClient;
    private TextView tvService;
    private Context context;
    private View v;

    public CallPhoneDialog(Context context, String ClientPhone) {
        super(context, R.style.NotiDialog);
        this.context = context;
        this.ClientPhone = ClientPhone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_callphone);
        getWindow().setWindowAnimations(R.style.PopToast);
        setCanceledOnTouchOutside(true);
        tvClient = findViewById(R.id.pop_choose_tv_client);
        tvService = findViewById(R.id.pop_choose_tv_service);
        // TextUtils.isEmpty treats null and "" alike, so either gives the placeholder text.
        if (TextUtils.isEmpty(ClientPhone)) {
            tvClient.setText("客户：接单后可拨打");
        } else {
            tvClient.setText("客户：" + ClientPhone);
        }
        tvService.setText("客服：400-000-0000");
        findViewById(R.id.pop_choose_ll_client).setOnClickListener(this);
        findViewById(R.id.pop_choose_ll_service).setOnClickListener(this);
        findViewById(R.id.pop_choose_iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first. The close icon has no case of its own, so closing is all it
        // does.
        dismiss();
        switch (v.getId()){
            case R.id.pop_choose_ll_client:
                if (TextUtils.isEmpty(ClientPhone)) {
                    ToastUtil.showShort("接单后可拨打");
                } else {
                    Tool.callPhone(ClientPhone, context);
                }
                break;
            case R.id.pop_choose_ll_service:
                Tool.callPhone(ServicePhone, context);
                break;
        }
    }
}
