/*
 * Work-order search panel shown inside a host activity that implements DrawLayoutListener. init
 * requests the order-type and pay-type dictionaries and attaches grid adapters; the adapters read
 * lists that showDictData later fills by tag. Start and stop dates are written into TextViews by
 * type 3 DatePickerFragments. Confirm validates the date pair and takes the first selected item of
 * each dictionary list. It then opens SearchAc with the filters as extras, toggles the side panel
 * and clears the text inputs.
 */
package com.prinono.xhjh.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.SearchWorkOrderAdapter;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.workorder.ui.activity.SearchAc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class SearchFragment extends BaseFragment implements ISearchView {

    @BindView(R.id.fragment_order_right_tv_title)
    TextView tvRightTitle;
    @BindView(R.id.pop_workoder_screening_gr_workorder_type)
    GridView gr_ordertype;
    @BindView(R.id.pop_workoder_screening_gr_pay_type)
    GridView gr_paytype;
    @BindView(R.id.pop_workoder_screening_gr_workorder_bug_status)
    GridView gr_bugorderstatus;
    @BindView(R.id.search_ed_orderid)
    EditText edWorkOrderId;
    @BindView(R.id.pop_workoder_screening_tv_startdate)
    TextView tvStartDate;
    @BindView(R.id.pop_workoder_screening_tv_stopdate)
    TextView tvStopDate;
    @BindView(R.id.search_ed_name)
    EditText edName;
    @BindView(R.id.search_ed_order)
    EditText edOrder;
    @BindView(R.id.search_ed_tmall_order)
    EditText edTmallOrder;

    /**
     * Assigned in onCreate from the host activity; used to switch the drawer side.
     */
    DrawLayoutListener listener;

    /**
     * Built on confirm from the date texts; they stay empty when no date was picked.
     */
    private String from_date = "";//创建时间
    private String to_date = "";

    private List<DictBean> payStatusList = new ArrayList<DictBean>();//支付状态
    private List<DictBean> workorderBugStatusList = new ArrayList<DictBean>();//异常工单状态
    private List<DictBean> workorderTypeList = new ArrayList<DictBean>();//工单类型

    /**
     * Hold the last code found on confirm; nothing in this class resets them to empty, so an
     * earlier choice is kept when nothing is selected.
     */
    private String argsWorkOrderType = ""; //已选 工单类型
    private String argsWorkOrderPayStatus = "";//已选 支付状态

    SearchWorkOrderAdapter searchOrderTypeAdapter;
    SearchWorkOrderAdapter searchPayStatusAdapter;
    SearchWorkOrderAdapter searchBugWorkOrderAdapter;
    /**
     * Created at field initialisation with this fragment as both view and owner.
     */
    SearchPresenter mSearchPresenter = new SearchPresenter(this, this);
    /**
     * 用于控制点亮或取消点亮Item
     */
    private int orderCuurentPos = -1;//工单类型
    /**
     * Last tapped grid position, with -1 meaning none. Each tap passes it to setPos as the
     * previous position, then overwrites it.
     */
    private int payCuurentPos = -1;//支付状态


    @Override
    protected int getContentView() {
        return R.layout.fragment_order_right;
    }

    @Override
    protected void firstVisiableInitData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement DrawLayoutListener, or this cast throws
        // ClassCastException.
        listener = (DrawLayoutListener) getActivity();
    }

    @Override
    protected void init() {
        // Requests are issued before the adapters exist. showDictData skips notifying a null
        // adapter, and setAdapterOrderTypeData clears both lists before binding them.
        requestData();
        setAdapterOrderTypeData();
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    @OnClick({R.id.fragment_order_right_tv_title, R.id.pop_workoder_screening_tv_startdate, R.id.pop_workoder_screening_tv_stopdate,
            R.id.search_tv_cancel, R.id.search_tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_order_right_tv_title://左右滑动
                listener.setSwitchSide();
                break;
            case R.id.pop_workoder_screening_tv_startdate://开始日期
                // Type 3 only writes the picked date into the TextView, with no callback.
                DatePickerFragment datePickerFragment = new DatePickerFragment(tvStartDate, 3);
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "searchdate_tv_start_date");
                break;
            case R.id.pop_workoder_screening_tv_stopdate://结束日期
                DatePickerFragment dd = new DatePickerFragment(tvStopDate, 3);
                dd.show(getActivity().getSupportFragmentManager(), "searchdate_tv_stop_date");
                break;
            case R.id.search_tv_cancel://重置
                initSearchData();
                break;
            case R.id.search_tv_ok://确定
                String startStr = tvStartDate.getText().toString().trim();
                String stopStr = tvStopDate.getText().toString().trim();
                // A time suffix is added only to a non-empty date. "yyyy-MM-dd" becomes
                // "yyyy-MM-dd 00:00:00" for the start and "... 23:59:59" for the stop; an empty
                // date stays "".
                from_date = startStr + (StringUtil.isEmpty(startStr) ? "" : " 00:00:00");
                to_date = stopStr + (StringUtil.isEmpty(stopStr) ? "" : " 23:59:59");
                // The search proceeds only when isFastClick() returns true; otherwise the tap only
                // updates from_date and to_date.
                if (ClickUtils.isFastClick()) {
                    // Only the first selected entry counts; break stops at it.
                    for (int i = 0; i < payStatusList.size(); i++) {
                        if (payStatusList.get(i).isSelect()) {
                            argsWorkOrderPayStatus = payStatusList.get(i).getDictCode();
                            break;
                        }
                    }
                    for (int i = 0; i < workorderTypeList.size(); i++) {
                        if (workorderTypeList.get(i).isSelect()) {
                            argsWorkOrderType = workorderTypeList.get(i).getDictCode();
                            break;
                        }
                    }
                    // With no dates, the search has no date filter. With exactly one date, a toast
                    // asks for the missing one and the search stops.
                    if (TextUtils.isEmpty(startStr)&&TextUtils.isEmpty(stopStr)){//未选日期 直接查找

                    }else {
                        if (TextUtils.isEmpty(startStr)) {
                            ToastUtil.showShort("请选择开始时间");
                            return;
                        }

                        if (TextUtils.isEmpty(stopStr)) {
                            ToastUtil.showShort("请选择结束时间");
                            return;
                        }
                        // The pattern matches the yyyy-MM-dd text that DatePickerFragment writes.
                        Date startdate = DateUtil.parseDate(startStr, "yyyy-MM-dd");
                        Date stopdate = DateUtil.parseDate(stopStr, "yyyy-MM-dd");

                        // Equal dates pass, since only a start strictly after the stop is
                        // rejected; a rejection clears both dates.
                        if (startdate.getTime() > stopdate.getTime()) {
                            ToastUtil.showShort("开始日期不能大于结束日期");
                            tvStartDate.setText("");
                            tvStopDate.setText("");
                            return;
                        }

                    }
                    //工单查询列表页
                    Intent intent1 = new Intent(getActivity(), SearchAc.class);
                    // These extra keys are what SearchAc receives; edOrder and edTmallOrder are
                    // not included.
                    intent1.putExtra("from_date", from_date);
                    intent1.putExtra("to_date", to_date);
                    intent1.putExtra("customer_info", edName.getText().toString().trim());
                    intent1.putExtra("orderType", argsWorkOrderType);
                    intent1.putExtra("payType", argsWorkOrderPayStatus);
                    intent1.putExtra("serviceId", edWorkOrderId.getText().toString().trim());
                    startActivity(intent1);
                    // The drawer is switched back and the text inputs are cleared only after
                    // SearchAc is started.
                    listener.setSwitchSide();
                    initSearchData();

                }

                break;
            default:
                break;
        }
    }

    //初始化查找 数据
    private void initSearchData() {
        // Only text fields are cleared; grid selections and the chosen codes are kept.
        tvStartDate.setText("");
        tvStopDate.setText("");
        edName.setText("");
        edOrder.setText("");
        edWorkOrderId.setText("");
        edTmallOrder.setText("");
    }

    @Override
    public void showToast(String msg) {
        // Also shows error messages coming from the presenter.
        ToastUtil.showShort(msg);
    }


    /**
     * Each adapter wraps its shared list. A tap passes the new and previous positions to setPos,
     * then records the new one as current.
     */
    private void setAdapterOrderTypeData() {
        workorderTypeList.clear();
        searchOrderTypeAdapter = new SearchWorkOrderAdapter(workorderTypeList, getActivity());
        gr_ordertype.setAdapter(searchOrderTypeAdapter);
        gr_ordertype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchOrderTypeAdapter.setPos(position, orderCuurentPos);
                orderCuurentPos = position;
            }
        });

        payStatusList.clear();
        searchPayStatusAdapter = new SearchWorkOrderAdapter(payStatusList, getActivity());
        gr_paytype.setAdapter(searchPayStatusAdapter);
        gr_paytype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchPayStatusAdapter.setPos(position, payCuurentPos);
                payCuurentPos = position;
            }
        });
    }


    @Override
    public void requestData() {
        // Both requests go through one presenter, and showDictData routes each response by this
        // tag.
        mSearchPresenter.findDict("wom_order_type");//工单类型
        mSearchPresenter.findDict("wom_pay_type");//支付状态
    }


    @Override
    public void showDictData(List<DictBean> dictBeanList, String tag) {
        // Unknown tags are ignored. A null list keeps the old contents, but the adapter is still
        // notified.
        if (tag.equals("wom_order_type")) {
            if (dictBeanList != null) {
                workorderTypeList.clear();
                workorderTypeList.addAll(dictBeanList);
            }
            if (searchOrderTypeAdapter != null) {
                searchOrderTypeAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals("wom_pay_type")) {
            if (dictBeanList != null) {
                payStatusList.clear();
                payStatusList.addAll(dictBeanList);
            }
            if (searchPayStatusAdapter != null) {
                searchPayStatusAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Implemented by the host activity to toggle which side of the drawer is shown.
     */
    public interface DrawLayoutListener {
        void setSwitchSide();
    }
}
