/*
 * A dialog that collects a name, phone and address, requires each to be non-empty after trimming,
 * and hands them to the hosting context through UpdateAddressInfoListener. The constructor gets
 * the listener by casting the context. onCreate wires the three fields and the cancel and OK
 * buttons, and onClick validates the input and reports it.
 */
package com.prinono.xhjh.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prinono.xhjh.R;
import com.prinono.xhjh.util.ToastUtil;

public class UpdateAddressDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private EditText edName;
    private EditText edPhone;
    private EditText edAddress;
    public UpdateAddressDialog(Context context) {
        super(context, R.style.NotiDialog);
        this.context = context;
        // The context must implement UpdateAddressInfoListener, or this cast throws
        // ClassCastException when the dialog is built.
        listener= (UpdateAddressInfoListener) context;
    }

    UpdateAddressInfoListener listener;
    public interface UpdateAddressInfoListener{
        void update(String name,String phone,String address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_address_dialog);
        getWindow().setWindowAnimations(R.style.PopToast);
        edName= (EditText) findViewById(R.id.updateaddress_ed_username);
        edPhone= (EditText) findViewById(R.id.updateaddress_ed_linkmobile);
        edAddress= (EditText) findViewById(R.id.updateaddress_ed_address);
        // Cancel only dismisses; the listener is not called.
        findViewById(R.id.updateaddress_btn_cancel).setOnClickListener(this);
        findViewById(R.id.updateaddress_btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.updateaddress_btn_cancel:this.dismiss();break;
            case R.id.updateaddress_btn_ok:
                // Values are trimmed, so input made only of spaces counts as empty.
                String edNameStr=edName.getText().toString().trim();
                String edPhoneStr=edPhone.getText().toString().trim();
                String edAddressStr = edAddress.getText().toString().trim();

                // Checks run in the order name, phone, address. The first empty field shows a
                // toast and leaves the dialog open.
                if(TextUtils.isEmpty(edNameStr)){
                    ToastUtil.showShort("请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(edPhoneStr)){
                    ToastUtil.showShort("请输入手机");
                    return;
                }
                if(TextUtils.isEmpty(edAddressStr)){
                    ToastUtil.showShort("请输入地址");
                    return;
                }
                // Reached only after all three checks pass; the dialog then closes.
                listener.update(edNameStr,edPhoneStr,edAddressStr);
                UpdateAddressDialog.this.dismiss();
                break;
        }
    }
}
