/*
 * Assigns a work order to an installer, optionally with an appointment date and time slot. setData
 * picks the mode from the plan_date_flag extra and asks the presenter for time slots; showDictData
 * then builds the time picker. setData also asks for the area's team, which showPaiDanData turns
 * into the installer picker, builds the date picker and prefills address and contact fields from
 * the bean extra. Submit checks the fields in a fixed order. It then calls PaiDan with date and
 * slot when the flag is empty, or FenDan with only the order and installer ids; showData posts
 * OrderDeatilsEvent and closes the page.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.area.view.FindProvinceAc;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.ProductDpBean;
import com.prinono.xhjh.bean.TeamBean;
import com.prinono.xhjh.bean.WorkOrderDetailsBean;
import com.prinono.xhjh.event.OrderDeatilsEvent;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.workorder.ui.infaceview.IPaiDanView;
import com.prinono.xhjh.view.workorder.ui.presenter.PaiDanPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 安装技师排单页面
 */

public class PaiDanAc extends BaseTitleActivity implements IPaiDanView {

    @BindView(R.id.paidan_tv_address)
    TextView tvAddress;
    @BindView(R.id.paidan_ed_detailed_address)
    EditText edDetailsAddress;
    @BindView(R.id.paidan_tv_team)
    TextView tvPaiDanTeam;
    @BindView(R.id.paidan_ed_buyers_name)
    EditText edBuyersName;
    @BindView(R.id.paidan_ed_buyers_phone)
    EditText edBuyersPhone;
    @BindView(R.id.paidan1_tv_date)
    TextView tvDate;
    @BindView(R.id.paidan1_tv_time)
    TextView tvTime;
    @BindView(R.id.paidan1_ed_remark)
    EditText edReWork;
    @BindView(R.id.paidan_ll_date)
    View vllDate;
    @BindView(R.id.paidan1_ll_team)
    View vllTeam;

    /**
     * Request code for FindProvinceAc; onActivityResult reads that activity's address_gray and
     * address_code extras.
     */
    private static final int REQUESTCODE_ADDRESS = 303;
    WorkOrderDetailsBean bean;

    /**
     * The two option pickers stay null until the presenter delivers the team list or the time-slot
     * dictionary, so tapping those rows before then does nothing.
     */
    private OptionsPickerView pvTeamOptions, pvTimeOptions;
    private TimePickerView pvTime;
    /**
     * Installer id chosen in the team picker, sent as the second argument of both PaiDan and
     * FenDan.
     */
    private String t_id;
    /**
     * Dictionary code of the chosen slot, not its label. The submit check tests this value, so
     * only a picker selection satisfies it.
     */
    private String planTime = "";
    PaiDanPresenter mPaiDanPresenter = new PaiDanPresenter(this, this);
    /**
     * Holds province, city and district from the bean plus an empty fourth slot, or the parts of
     * address_code once an address is picked.
     */
    private String areas[] = null;
    List<TeamBean> oplist = new ArrayList<>();
    List<DictBean> timeList = new ArrayList<>();
    private List<ProductDpBean.ShopTypeBean> food = new ArrayList<>();
    /**
     * Empty means the date row is shown and date and slot are required; any other value hides the
     * row and submits through FenDan.
     */
    private String planDateFlag = "";

    @Override
    protected void setData() {
        planDateFlag = StringUtil.isEmpty(getIntent().getStringExtra("plan_date_flag")) ? "" : getIntent().getStringExtra("plan_date_flag");
        // 无标记时需选择预约日期
        if (StringUtil.isEmpty(planDateFlag)) {
            vllDate.setVisibility(View.VISIBLE);
        } else {
            vllDate.setVisibility(View.GONE);
        }
        // Runs before bean is read; the time picker is built later, when showDictData answers.
        mPaiDanPresenter.findDict();
        initDatePicker();
        bean = getIntent().getParcelableExtra("bean");
        if (bean != null) {
            tvAddress.setText(bean.getAddress());
            edDetailsAddress.setText(bean.getAddress());
            edBuyersName.setText(bean.getLinkmanName());
            edBuyersPhone.setText(bean.getLinkmanMobile());
            areas = new String[]{bean.getProvince(), bean.getCity(), bean.getDistrict(), ""};
        }
        // Moves the cursor to the end of the prefilled detailed address.
        edDetailsAddress.setSelection(edDetailsAddress.getText().toString().length());
        // Queries installers for bean's province, city and district, so bean must be present when
        // this runs.
        requestData();
    }

    @Override
    @OnClick({R.id.paidan_tv_address, R.id.paidan_tv_team, R.id.paidan1_ll_date, R.id.paidan1_ll_time, R.id.paidan_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paidan_tv_address:
                Intent intent = new Intent(this, FindProvinceAc.class);
                startActivityForResult(intent, REQUESTCODE_ADDRESS);
                break;
            case R.id.paidan_tv_team:
                // Each picker opens only when ClickUtils.isFastClick() returns true, and only
                // after hideKeyDown has hidden the keyboard.
                if (ClickUtils.isFastClick()) {
                    hideKeyDown();
                    if (pvTeamOptions != null) {
                        pvTeamOptions.show();
                    }
                }
                break;
            case R.id.paidan1_ll_date:
                if (ClickUtils.isFastClick()) {
                    hideKeyDown();
                    // pvTime is built in setData, so unlike the two option pickers it needs no
                    // null check here.
                    pvTime.show(v);
                }
                break;
            case R.id.paidan1_ll_time:
                if (ClickUtils.isFastClick()) {
                    hideKeyDown();
                    if (pvTimeOptions != null) {
                        pvTimeOptions.show();
                    }
                }
                break;
            case R.id.paidan_btn:
                String address = tvAddress.getText().toString().trim();
                String name = edBuyersName.getText().toString();
                String phone = edBuyersPhone.getText().toString();
                String date = tvDate.getText().toString().trim();
                String remark = edReWork.getText().toString();
                String o_id = bean.getId() + "";
                // The checks stop at the first failure and show one toast, in this order: address,
                // detailed address, installer, name, phone, then date and slot only when
                // planDateFlag is empty. For example, with an empty flag, a date chosen and no
                // slot, the toast asks for the time.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort("请选择地址");
                } else if (TextUtils.isEmpty(edDetailsAddress.getText().toString())) {
                    ToastUtil.showShort("请填写详细地址");
                } else if (TextUtils.isEmpty(tvPaiDanTeam.getText().toString().trim())) {
                    ToastUtil.showShort("请选择安装技师");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请填写姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("请填写手机号");
                } else if (StringUtil.isEmpty(planDateFlag) && TextUtils.isEmpty(date)) {
                    ToastUtil.showShort("请选择预约日期");
                } else if (StringUtil.isEmpty(planDateFlag) && TextUtils.isEmpty(planTime)) {
                    ToastUtil.showShort("请选择预约时间");
                } else {
                    // Repeats the flag test from the checks to choose the call. Empty sends the
                    // date text and planTime; otherwise only the order and installer ids are sent.
                    if (StringUtil.isEmpty(planDateFlag)) {
                        mPaiDanPresenter.PaiDan(bean.getId(), t_id,
                                tvDate.getText().toString().trim(), planTime);
                    } else {
                        mPaiDanPresenter.FenDan(bean.getId(), t_id);
                    }
                }
                break;
        }
    }

    @Override
    protected void initTitle() {
        setTitleDefault("工单分派");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_paidan;
    }

    @Override
    protected void init() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        mPaiDanPresenter.findAreaTeam(bean.getProvince(), bean.getCity(), bean.getDistrict());
    }

    @Override
    public void showPaiDanData(List<TeamBean> list) {
        // The new list replaces oplist and a fresh picker is built over it, so later selection
        // indexes refer to this list.
        oplist = list;
        this.initNoLinkOptionsPicker(1);
    }

    @Override
    public void showData() {
        EventBus.getDefault().post(new OrderDeatilsEvent());
        finish();
    }

    @Override
    public void showDictData(List<DictBean> dictBeanList) {
        // The slots are stored before the picker is built because its callback reads timeList by
        // index.
        timeList = dictBeanList;
        initTimePicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is handled; any other result leaves the previous address and
        // areas in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_ADDRESS:
                    // Commas in the display text become dashes, so "A,B,C" shows as "A-B-C", while
                    // an address_code of "1,2,3" becomes areas {"1","2","3"}.
                    String addrssStr = data.getStringExtra("address_gray").replace(",", "-");
                    areas = data.getStringExtra("address_code").split(",");
                    tvAddress.setText(addrssStr);
                    break;
            }
        }
    }


    /**
     * 选择安装技师
     *
     * @param defaultSelectOptions 默认选中项
     */

    private void initNoLinkOptionsPicker(int defaultSelectOptions) {

        // options1 indexes oplist. The installer's picker text is shown and its id kept in t_id,
        // and the submit check sees this selection only through the shown text.
        pvTeamOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvPaiDanTeam.setText(oplist.get(options1).getPickerViewText());
                t_id = oplist.get(options1).getId();
            }
        })
                .setSelectOptions(defaultSelectOptions)
                .setTitleText("选择服务技师")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.black_28))
                .build();

        // Only the first column is filled, so the picker shows a single list of installers with
        // index 1 preselected.
        pvTeamOptions.setNPicker(oplist, null, null);
    }

    /**
     * 选择预约日期
     */
    private void initDatePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The type array enables only the year, month and day wheels. The chosen date is
                // shown as yyyy-MM-dd, and that text is what PaiDan receives.
                tvDate.setText(DateUtil.getFormatDate(date, "yyyy-MM-dd"));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setTitleText("选择预约日期")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * 预约时间
     */
    private void initTimePicker() {
        // Rebuilt each time showDictData delivers slots, replacing any earlier time picker.
        pvTimeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The slot's label is shown to the user, while its dict code goes into planTime
                // and is what PaiDan sends.
                tvTime.setText(timeList.get(options1).getDictLabel());
                planTime = timeList.get(options1).getDictCode();
            }
        })
                .setTitleText("选择预约时间")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.black_28))
                .build();

        pvTimeOptions.setNPicker(timeList, null, null);
    }

}
