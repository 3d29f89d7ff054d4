/*
 * Second step of a curtain data wizard: it fills a WindowInfoBean.ListBean that arrives in the
 * "TRACKINFOBEAN" extra, or a new one if none is given, and pre-sets the inputs from it. Each
 * radio change is stored by onCheckedChanged as a code ("1" or "2") plus the text of the chosen
 * button, and one of two panels is shown depending on track shape. On "next", onClick checks the
 * inputs in order and writes them into the bean, then passes it to WindowInfoThreeAc with request
 * code 888. When that screen returns RESULT_OK with a positive "WINDOWINF_TYPE", the bean is sent
 * back to this screen's caller and the screen closes.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.WindowInfoBean;
import com.prinono.xhjh.statusbar.Eyes;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;

/**
 * 电动窗帘数据收集
 */

public class WindowInfoTwoAc extends BaseTitleActivity implements RadioGroup.OnCheckedChangeListener {

    RadioGroup rgGdXz;
    RadioButton rbGdXz1;
    RadioButton rbGdXz2;

    RadioGroup rgDj;
    RadioButton rbDj1;
    RadioButton rbDj2;

    RadioGroup rgZj;
    RadioButton rbZj1;
    RadioButton rbZj2;

    RadioGroup rgGdCs;
    RadioButton rbGdCs1;
    RadioButton rbGdCs2;
    EditText edRoom;
    EditText edGdLen;
    EditText edL1Len;
    EditText edL2Len;
    EditText edWindowWith;
    /**
     * The panel shown when track shape code is "1"; vVisTwo is the panel for code "2".
     * onCheckedChanged and init each show one and hide the other.
     */
    @BindView(R.id.windowinfo_two_ll_vis_one)
    View vVisOne;
    @BindView(R.id.windowinfo_two_ll_vis_two)
    View vVisTwo;


    /**
     * Each Type/TypeStr pair holds the code and button text of the last choice made through
     * onCheckedChanged. An empty value means no choice was recorded, and onClick then keeps what
     * the bean already holds.
     */
    private String gdXzType = "";
    private String gdXzTypeStr = "";
    private String djType = "";
    private String djTypeStr = "";
    private String zjType = "";
    private String zjTypeStr = "";
    private String gdCsType = "";
    private String gdCsTypeStr = "";


    /**
     * Replaced by the bean returned from WindowInfoThreeAc, so changes made on later screens carry
     * over if the user comes back here.
     */
    WindowInfoBean.ListBean listBean = null;
    Intent intent = new Intent();

    @Override
    protected void initTitle() {
        setTitleDefault_Bg("电动窗帘数据收集");
    }

    @Override
    protected void setData() {

        // One listener serves all four groups; onCheckedChanged tells them apart by group id.
        rgGdXz.setOnCheckedChangeListener(this);
        rgDj.setOnCheckedChangeListener(this);
        rgZj.setOnCheckedChangeListener(this);
        rgGdCs.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick({R.id.windowinfo_two_btn_back, R.id.windowinfo_two_btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.windowinfo_two_btn_back:
                finish();
                break;
            case R.id.windowinfo_two_btn_next:
                // Checks run in screen order, and the first one that fails shows a toast and
                // returns. The steps after it do not run.
                if (StringUtil.isEmpty(edRoom.getText().toString().trim())) {
                    ToastUtil.showShort("请输入安装窗帘房间");
                    return;
                }
                if (rgGdXz.getCheckedRadioButtonId() < 0) {
                    ToastUtil.showShort("请选择轨道形状");
                    return;
                }
                // A choice made on this screen wins over the stored value. Example: a bean stored
                // with "1" where the user picked the second button gives gdXzType "2", so the
                // branch for "2" runs. A code other than "1" or "2" skips both branches.
                String trackShapeType = StringUtil.isEmpty(gdXzType) ? listBean.getTrackShapeType() : gdXzType;
                if (trackShapeType.equals("1")) {
                    if (rgDj.getCheckedRadioButtonId() < 0) {
                        ToastUtil.showShort("请选择电机位置");
                        return;
                    }
                    if (StringUtil.isEmpty(edGdLen.getText().toString().trim())) {
                        ToastUtil.showShort("请输入轨道长度");
                        return;
                    }
                    // The motor and length values are kept and the fields for the other shape are
                    // blanked, so the bean holds data for only the chosen shape.
                    listBean.setMotorLocation(StringUtil.isEmpty(djTypeStr) ? listBean.getMotorLocation() : djTypeStr);//电机位置
                    listBean.setMotorLocationType(StringUtil.isEmpty(djType) ? listBean.getMotorLocationType() : djType);//电机位置
                    listBean.setTrackLen(edGdLen.getText().toString().trim());//轨道长度
                    listBean.setAngleOrientation("");//直角方向
                    listBean.setAngleOrientationType("");//直角方向
                    listBean.setL1Len("");//L1
                    listBean.setL2Len("");//L2
                    listBean.setWindowWith("");//窗帘包边宽度
                } else if (trackShapeType.equals("2")) {
                    //直角
                    if (rgZj.getCheckedRadioButtonId() < 0) {
                        ToastUtil.showShort("请选择直角方向");
                        return;
                    }
                    if (StringUtil.isEmpty(edL1Len.getText().toString().trim())) {
                        ToastUtil.showShort("请输入L1长度");
                        return;
                    }
                    if (StringUtil.isEmpty(edL2Len.getText().toString().trim())) {
                        ToastUtil.showShort("请输入L2长度");
                        return;
                    }
                    // This mirrors the branch for "1": motor and track length are cleared.
                    // edWindowWith is not checked, so an empty value can be stored.
                    listBean.setMotorLocation("");//电机位置
                    listBean.setMotorLocationType("");//电机位置
                    listBean.setTrackLen("");//轨道长度
                    listBean.setAngleOrientation(StringUtil.isEmpty(zjTypeStr) ? listBean.getAngleOrientation() : zjTypeStr);//直角方向
                    listBean.setAngleOrientationType(StringUtil.isEmpty(zjType) ? listBean.getAngleOrientationType() : zjType);//直角方向
                    listBean.setL1Len(edL1Len.getText().toString().trim());//L1
                    listBean.setL2Len(edL2Len.getText().toString().trim());//L2
                    listBean.setWindowWith(edWindowWith.getText().toString().trim());//窗帘包边宽度
                }
                // The checks on this layer group run after the shape branch has already written to
                // listBean. A failure here returns with those fields already changed.
                if (rgGdCs.getCheckedRadioButtonId() < 0) {
                    ToastUtil.showShort("请选择轨道层数");
                    return;
                }
                listBean.setRoom(edRoom.getText().toString().trim());
                // The shape code and label are written only after every check has passed, using
                // the same fallback rule as trackShapeType.
                listBean.setTrackShape(StringUtil.isEmpty(gdXzTypeStr) ? listBean.getTrackShape() : gdXzTypeStr);//轨道形状
                listBean.setTrackShapeType(StringUtil.isEmpty(gdXzType) ? listBean.getTrackShapeType() : gdXzType);//轨道形状

                listBean.setTrackNumbers(StringUtil.isEmpty(gdCsTypeStr) ? listBean.getTrackNumbers() : gdCsTypeStr);//轨道层数
                listBean.setTrackNumbersType(StringUtil.isEmpty(gdCsType) ? listBean.getTrackNumbersType() : gdCsType);
                // Request code 888 is the one onActivityResult checks for.
                Intent i = new Intent(this, WindowInfoThreeAc.class);
                i.putExtra("TRACKINFOBEAN", listBean);
                startActivityForResult(i, 888);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_windowinfo_two;
    }

    @Override
    protected void init() {
        // The bean is null when the screen is started without the extra. The field intent is given
        // the bean before any null value is replaced below.
        listBean = getIntent().getParcelableExtra("TRACKINFOBEAN");
        intent.putExtra("TRACKINFOBEAN", listBean);

        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.black_28));

        rgGdXz = (RadioGroup) findViewById(R.id.windowinfo_two_rg_gdxz);
        rgDj = (RadioGroup) findViewById(R.id.windowinfo_two_rg_dj);
        rgZj = (RadioGroup) findViewById(R.id.windowinfo_two_rg_zj);
        rgGdCs = (RadioGroup) findViewById(R.id.windowinfo_two_rg_gdcs);

        rbGdXz1 = (RadioButton) findViewById(R.id.windowinfo_two_rb_gdxz1);
        rbGdXz2 = (RadioButton) findViewById(R.id.windowinfo_two_rb_gdxz2);

        rbDj1 = (RadioButton) findViewById(R.id.windowinfo_two_rb_dj1);
        rbDj2 = (RadioButton) findViewById(R.id.windowinfo_two_rb_dj2);

        rbZj1 = (RadioButton) findViewById(R.id.windowinfo_two_rb_zj1);
        rbZj2 = (RadioButton) findViewById(R.id.windowinfo_two_rb_zj2);

        rbGdCs1 = (RadioButton) findViewById(R.id.windowinfo_two_rb_gdcs1);
        rbGdCs2 = (RadioButton) findViewById(R.id.windowinfo_two_rb_gdcs2);

        edRoom = (EditText) findViewById(R.id.windowinfo_two_ed_room);
        edGdLen = (EditText) findViewById(R.id.windowinfo_two_ed_gdlen);
        edL1Len = (EditText) findViewById(R.id.windowinfo_two_ed_l1);
        edL2Len = (EditText) findViewById(R.id.windowinfo_two_ed_l2);
        edWindowWith = (EditText) findViewById(R.id.windowinfo_two_ed_windowwith);
        if (listBean == null) {
            // A new bean leaves every view empty and unchecked, so the user must fill in each
            // field.
            listBean = new WindowInfoBean.ListBean();
        } else {
            edRoom.setText(listBean.getRoom());//安装窗帘房间
            // A stored bean is expected to have non-null type strings, because equals is called on
            // each of them. Codes "1" and "2" select the first and second button, and any other
            // value leaves the group unchecked.
            if (listBean.getTrackShapeType().equals("1")) {
                rgGdXz.check(R.id.windowinfo_two_rb_gdxz1);
                vVisOne.setVisibility(View.VISIBLE);
                vVisTwo.setVisibility(View.GONE);
            } else if (listBean.getTrackShapeType().equals("2")) {
                //直角
                rgGdXz.check(R.id.windowinfo_two_rb_gdxz2);
                vVisOne.setVisibility(View.GONE);
                vVisTwo.setVisibility(View.VISIBLE);
            }
            // Motor, angle and layer groups are restored in the same way, whichever shape is set.
            // The fields of the shape not in use were blanked by onClick.
            if (listBean.getMotorLocationType().equals("1")) {
                rgDj.check(R.id.windowinfo_two_rb_dj1);
            } else if (listBean.getMotorLocationType().equals("2")) {
                rgDj.check(R.id.windowinfo_two_rb_dj2);
            }
            if (listBean.getAngleOrientationType().equals("1")) {
                rgZj.check(R.id.windowinfo_two_rb_zj1);
            } else if (listBean.getAngleOrientationType().equals("2")) {
                rgZj.check(R.id.windowinfo_two_rb_zj2);
            }
            if (listBean.getTrackNumbersType().equals("1")) {
                rgGdCs.check(R.id.windowinfo_two_rb_gdcs1);
            } else if (listBean.getTrackNumbersType().equals("2")) {
                rgGdCs.check(R.id.windowinfo_two_rb_gdcs2);
            }
            // All four text fields are filled even though only one panel is visible.
            edGdLen.setText(listBean.getTrackLen());
            edL1Len.setText(listBean.getL1Len());
            edL2Len.setText(listBean.getL2Len());
            edWindowWith.setText(listBean.getWindowWith());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: picking the second track-shape button sets gdXzType to "2" and gdXzTypeStr to
        // that button's text, hides vVisOne and shows vVisTwo. The other groups record only code
        // and text.
        switch (group.getId()) {
            case R.id.windowinfo_two_rg_gdxz:
                //轨道形状
                if (checkedId == R.id.windowinfo_two_rb_gdxz1) {
                    gdXzTypeStr = rbGdXz1.getText().toString();
                    gdXzType = "1";
                    vVisOne.setVisibility(View.VISIBLE);
                    vVisTwo.setVisibility(View.GONE);
                } else if (checkedId == R.id.windowinfo_two_rb_gdxz2) {
                    gdXzType = "2";
                    gdXzTypeStr = rbGdXz2.getText().toString();
                    vVisOne.setVisibility(View.GONE);
                    vVisTwo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.windowinfo_two_rg_zj:
                //直角方向
                if (checkedId == R.id.windowinfo_two_rb_zj1) {
                    zjTypeStr = rbZj1.getText().toString();
                    zjType = "1";
                } else if (checkedId == R.id.windowinfo_two_rb_zj2) {
                    zjTypeStr = rbZj2.getText().toString();
                    zjType = "2";
                }
                break;
            case R.id.windowinfo_two_rg_dj:
                //电机位置
                if (checkedId == R.id.windowinfo_two_rb_dj1) {
                    djType = "1";
                    djTypeStr = rbDj1.getText().toString();
                } else if (checkedId == R.id.windowinfo_two_rb_dj2) {
                    djTypeStr = rbDj2.getText().toString();
                    djType = "2";
                }
                break;
            case R.id.windowinfo_two_rg_gdcs:
                //轨道层数
                if (checkedId == R.id.windowinfo_two_rb_gdcs1) {
                    gdCsType = "1";
                    gdCsTypeStr = rbGdCs1.getText().toString();
                } else if (checkedId == R.id.windowinfo_two_rb_gdcs2) {
                    gdCsTypeStr = rbGdCs2.getText().toString();
                    gdCsType = "2";
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled result, or one with another request code, leaves
        // listBean unchanged.
        if (-1 == resultCode) {
            if (requestCode == 888) {
                // The returned bean replaces the local one, even when WINDOWINF_TYPE is 0 and this
                // screen stays open.
                listBean = data.getParcelableExtra("TRACKINFOBEAN");
                // A missing extra counts as 0, so the result is passed on only when the next
                // screen sends a positive type.
                if (data.getIntExtra("WINDOWINF_TYPE", 0) > 0) {
                    setResultActivity(1);
                }
            }

        }
    }

    /**
     * Sends RESULT_OK to the caller with the given type and the current bean, then closes the
     * screen. Each screen in the chain does the same, so a positive result travels back through
     * every screen.
     */
    private void setResultActivity(int i) {
        Intent intent = new Intent();
        intent.putExtra("WINDOWINF_TYPE", i);
        intent.putExtra("TRACKINFOBEAN", listBean);
        setResult(-1, intent);
        finish();
    }
}
