/*
 * Install-details page of the electric-curtain data collection: four two-choice radio groups and
 * two text fields, saved into the ListBean passed under "TRACKINFOBEAN". init finds the views and
 * reads the bean. setData registers this page as listener on all four groups and then pre-checks
 * buttons from the bean's stored statuses. Next checks every input, copies the choices into the
 * bean and opens WindowInfoFourAc. When that page returns a type above 0, this page also finishes
 * with type 1 and the updated bean.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.WindowInfoBean;
import com.prinono.xhjh.statusbar.Eyes;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;

/****
 * @类名： WindowInfoThreeAc
 * *
 * @包名： com.prinono.xhjh.view.addworkorder.ui.activity
 * *
 * @描述： 电动窗帘 安装数据收集
 * *
 */
public class WindowInfoThreeAc extends BaseTitleActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * No views here carry binding annotations; init assigns them all with findViewById.
     */
    RadioButton rbInstall1;
    RadioButton rbSwitch1;
    RadioButton rbFullwall2;
    RadioButton rbSwitch2;
    RadioButton rbFullwall1;
    RadioButton rbInstall2;
    EditText edBoxDistance;
    EditText edInstallmaterials;
    RadioButton rbExtendold1;
    RadioButton rbExtendold2;
    RadioGroup rgInstall;
    RadioGroup rgExtendold;
    RadioGroup rgSwitch;
    RadioGroup rgFullwall;


    /**
     * Each choice keeps a code, "1" or "2", plus the chosen button's label. onCheckedChanged sets
     * both and Next copies both into the bean.
     */
    private String fullWallType = ""; //是否满墙
    private String fullWallTypeStr = ""; //是否满墙
    private String switchType = "";  //开合方式
    private String switchTypeStr = "";  //开合方式
    private String installType = ""; //安装方式
    private String installTypeStr = "";
    private String extendOldType = ""; //是否拆旧
    private String extendOldTypeStr = "";
    WindowInfoBean.ListBean listBean = null;
    /**
     * Passed to the title bar and kept up to date with the current bean.
     */
    Intent intent = new Intent();

    @Override
    protected void initTitle() {
        setTitleDefault_Bg_Intent("电动窗帘数据收集", intent);

    }

    @Override
    protected void setData() {
        // The listeners are attached before the pre-checks below, so each check() triggers
        // onCheckedChanged and fills the code and label fields for redisplayed data too.
        rgFullwall.setOnCheckedChangeListener(this);
        rgSwitch.setOnCheckedChangeListener(this);
        rgInstall.setOnCheckedChangeListener(this);
        rgExtendold.setOnCheckedChangeListener(this);
        //上一页保存的数据回显
        if (listBean != null) {
            // Only statuses "1" and "2" select a button; any other value leaves the group
            // unchecked, and Next then refuses to continue.
            if (listBean.getFullWallStatus().equals("1")) {
                rgFullwall.check(R.id.windowinfo_three_rb_fullwall1);
            } else if (listBean.getFullWallStatus().equals("2")) {
                rgFullwall.check(R.id.windowinfo_three_rb_fullwall2);
            }
            if (listBean.getSwitchStatus().equals("1")) {
                rgSwitch.check(R.id.windowinfo_three_rb_switch1);
            } else if (listBean.getSwitchStatus().equals("2")) {
                rgSwitch.check(R.id.windowinfo_three_rb_switch2);
            }
            if (listBean.getInstallStatus().equals("1")) {
                rgInstall.check(R.id.windowinfo_three_rb_install1);
            } else if (listBean.getInstallStatus().equals("2")) {
                rgInstall.check(R.id.windowinfo_three_rb_install2);
            }
            if (listBean.getExtendOldStatus().equals("1")) {
                rgExtendold.check(R.id.windowinfo_three_rb_extendold1);
            } else if (listBean.getExtendOldStatus().equals("2")) {
                rgExtendold.check(R.id.windowinfo_three_rb_extendold2);
            }
            edBoxDistance.setText(listBean.getBoxDistance());
            edInstallmaterials.setText(listBean.getInstallMaterials());

        }
    }

    @Override
    @OnClick({R.id.windowinfo_three_btn_back, R.id.windowinfo_three_btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.windowinfo_three_btn_back: //返回
                setResultActivity(0);
                break;
            case R.id.windowinfo_three_btn_next: //下一页
                // getCheckedRadioButtonId returns -1 when nothing is checked. The checks run in
                // screen order, so the user is sent to the first missing input.
                if (rgFullwall.getCheckedRadioButtonId() < 0) {
                    ToastUtil.showShort("请选择是否满墙");
                    return;
                }
                if (rgSwitch.getCheckedRadioButtonId() < 0) {
                    ToastUtil.showShort("请选择开合方式");
                    return;
                }
                // Text is trimmed first, so input made only of spaces counts as empty.
                if (StringUtil.isEmpty(edBoxDistance.getText().toString().trim())) {
                    ToastUtil.showShort("请输入盒顶离地距离");
                    return;
                }
                if (rgInstall.getCheckedRadioButtonId() < 0) {
                    ToastUtil.showShort("请选择安装方式");
                    return;
                }
                if (StringUtil.isEmpty(edInstallmaterials.getText().toString().trim())) {
                    ToastUtil.showShort("请输入安装面材料");
                    return;
                }

                if (rgExtendold.getCheckedRadioButtonId() < 0) {
                    ToastUtil.showShort("请选择是否拆旧");
                    return;
                }
                // The codes and labels come from the fields onCheckedChanged keeps, not from
                // reading the groups again.
                listBean.setFullWallStr(fullWallTypeStr);
                listBean.setFullWallStatus(fullWallType);
                listBean.setSwitchStr(switchTypeStr);
                listBean.setSwitchStatus(switchType);
                listBean.setBoxDistance(edBoxDistance.getText().toString().trim());
                listBean.setInstallStr(installTypeStr);
                listBean.setInstallStatus(installType);
                listBean.setInstallMaterials(edInstallmaterials.getText().toString().trim());
                listBean.setExtendOldStr(extendOldTypeStr);
                listBean.setExtendOldStatus(extendOldType);

                Intent intent = new Intent(this, WindowInfoFourAc.class);
                intent.putExtra("TRACKINFOBEAN", listBean);
                // The result code 888 is what onActivityResult matches to take the bean back.
                startActivityForResult(intent, 888);
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group is picked by its ID, then the checked button decides the code. The label is
        // read from that button's text, so it matches what the user saw.
        switch (group.getId()) {
            case R.id.windowinfo_three_rg_fullwall: //是否满墙
                if (checkedId == R.id.windowinfo_three_rb_fullwall1) {
                    fullWallTypeStr = rbFullwall1.getText().toString();
                    fullWallType = "1";
                } else if (checkedId == R.id.windowinfo_three_rb_fullwall2) {
                    fullWallType = "2";
                    fullWallTypeStr = rbFullwall2.getText().toString();
                }
                break;
            case R.id.windowinfo_three_rg_switch: //开合方式
                if (checkedId == R.id.windowinfo_three_rb_switch1) {
                    switchType = "1";
                    switchTypeStr = rbSwitch1.getText().toString();
                } else if (checkedId == R.id.windowinfo_three_rb_switch2) {
                    switchTypeStr = rbSwitch2.getText().toString();
                    switchType = "2";
                }
                break;
            case R.id.windowinfo_three_rg_install://安装方式
                if (checkedId == R.id.windowinfo_three_rb_install1) {
                    installTypeStr = rbInstall1.getText().toString();
                    installType = "1";
                } else if (checkedId == R.id.windowinfo_three_rb_install2) {
                    installTypeStr = rbInstall2.getText().toString();
                    installType = "2";
                }
                break;
            case R.id.windowinfo_three_rg_extendold://拆旧
                if (checkedId == R.id.windowinfo_three_rb_extendold1) {
                    extendOldType = "1";
                    extendOldTypeStr = rbExtendold1.getText().toString();
                } else if (checkedId == R.id.windowinfo_three_rb_extendold2) {
                    extendOldTypeStr = rbExtendold2.getText().toString();
                    extendOldType = "2";
                }
                break;
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_windowinfo_three;
    }

    @Override
    protected void init() {
        // The bean is read before the views are found and is also placed in the title bar's
        // intent.
        listBean = getIntent().getParcelableExtra("TRACKINFOBEAN");
        intent.putExtra("TRACKINFOBEAN", listBean);
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.black_28));
        // setData uses these groups and buttons, so they must be assigned before it runs.
        rgFullwall = findViewById(R.id.windowinfo_three_rg_fullwall);
        rgSwitch = findViewById(R.id.windowinfo_three_rg_switch);
        rgInstall = findViewById(R.id.windowinfo_three_rg_install);
        rgExtendold = findViewById(R.id.windowinfo_three_rg_extendold);
        rbFullwall1 = findViewById(R.id.windowinfo_three_rb_fullwall1);
        rbFullwall2 = findViewById(R.id.windowinfo_three_rb_fullwall2);
        rbSwitch1 = findViewById(R.id.windowinfo_three_rb_switch1);
        rbSwitch2 = findViewById(R.id.windowinfo_three_rb_switch2);
        rbInstall1 = findViewById(R.id.windowinfo_three_rb_install1);
        rbInstall2 = findViewById(R.id.windowinfo_three_rb_install2);
        rbExtendold1 = findViewById(R.id.windowinfo_three_rb_extendold1);
        rbExtendold2 = findViewById(R.id.windowinfo_three_rb_extendold2);
        edBoxDistance = findViewById(R.id.windowinfo_three_ed_boxdistance);
        edInstallmaterials = findViewById(R.id.windowinfo_three_ed_installmaterials);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == 888) {
                // The bean edited by WindowInfoFourAc replaces this page's copy, so coming back
                // keeps its remark; the title intent is refreshed as well.
                listBean = data.getParcelableExtra("TRACKINFOBEAN");
                intent.putExtra("TRACKINFOBEAN", listBean);
                // A missing extra counts as 0. Type 0 (back) keeps this page open, while 1 (save)
                // closes it too, returning type 1.
                int type1 = data.getIntExtra("WINDOWINF_TYPE", 0);

                if (type1 > 0) {
                    setResultActivity(1);
                }
            }
        }
    }

    private void setResultActivity(int type) {

        Intent intent = new Intent();
        // As in WindowInfoFourAc, 0 signals back and 1 signals save to whichever screen started
        // this one.
        intent.putExtra("WINDOWINF_TYPE", type);
        intent.putExtra("TRACKINFOBEAN", listBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
