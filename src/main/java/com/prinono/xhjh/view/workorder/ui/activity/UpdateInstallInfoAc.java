/*
 * Lets the user edit a work order's contact name, phone and install address. init finds the three
 * inputs and reads the parcelable "bean" extra, and setData fills the inputs from it. The submit
 * click checks that all three inputs are filled. If nothing has changed from the bean it just
 * finishes; otherwise it asks the presenter to save. showData returns the edited values to the
 * caller with RESULT_OK and closes the screen.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.WorkOrderDetailsBean;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.workorder.ui.infaceview.IUpdateInstallView;
import com.prinono.xhjh.view.workorder.ui.presenter.UpdateInstallPresenter;

/**
 *      描述：更新客户信息和安装地址
 */
public class UpdateInstallInfoAc extends BaseTitleActivity implements IUpdateInstallView {

    /**
     * These inputs are found by findViewById in init; the binding class only connects the submit
     * button.
     */
    EditText edName;
    EditText edPhone;
    EditText edAddress;
    private UpdateInstallPresenter mUpdateInstallPresenter = new UpdateInstallPresenter(this,this);
    WorkOrderDetailsBean bean;

    @Override
    protected void initTitle() {
        setTitleDefault("修改安装地址");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_updateinstall;
    }

    @Override
    protected void init() {
        edName = (EditText) findViewById(R.id.updateinstall_ed_name);
        edPhone = (EditText) findViewById(R.id.updateinstall_ed_phone);
        edAddress = (EditText) findViewById(R.id.updateinstall_ed_address);
        // bean is null when the extra is missing; setData then leaves the inputs blank and
        // requestData sends a null id.
        bean = getIntent().getParcelableExtra("bean");
    }

    @Override
    protected void setData() {
        if (bean != null){
            edName.setText(bean.getLinkmanName());
            edPhone.setText(bean.getLinkmanMobile());
            edAddress.setText(bean.getAddress());
            // Moves each cursor to the end of the prefilled text.
            edName.setSelection(edName.getText().toString().length());
            edPhone.setSelection(edPhone.getText().toString().length());
            edAddress.setSelection(edAddress.getText().toString().length());
        }
    }

    @Override
    @OnClick({ R.id.updateinstall_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updateinstall_btn:  //提交
                String edNameStr = edName.getText().toString().trim();
                String edPhoneStr = edPhone.getText().toString().trim();
                String edAddressStr = edAddress.getText().toString().trim();
                // Checked in order name, phone, address; the first empty input shows its prompt
                // and stops the submit.
                if (TextUtils.isEmpty(edNameStr)) {
                    ToastUtil.showShort("请输入客户名称");
                    return;
                }
                if (TextUtils.isEmpty(edPhoneStr)) {
                    ToastUtil.showShort("请输入联系方式");
                    return;
                }
                if (TextUtils.isEmpty(edAddressStr)) {
                    ToastUtil.showShort("请输入安装地址");
                    return;
                }
                // Compares the trimmed input with the bean, so typing "A " where the bean has "A"
                // counts as unchanged and no request is made. With no bean, the request is always
                // sent.
                if (bean != null && edNameStr.equals(bean.getLinkmanName()) && edPhoneStr.equals(bean.getLinkmanMobile()) && edAddressStr.equals(bean.getAddress())){
                    finish();
                }else {
                    requestData();
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        mUpdateInstallPresenter.saveInstallInfo(bean == null ? null : bean.getId(), edName.getText().toString().trim(),
                edPhone.getText().toString().trim(), edAddress.getText().toString().trim());
    }

    @Override
    public void showData() {
        Intent intent = new Intent();
        // The result carries the untrimmed text, while requestData sent trimmed values.
        intent.putExtra("name", edName.getText().toString());
        intent.putExtra("phone", edPhone.getText().toString());
        intent.putExtra("address", edAddress.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
