/*
 * A full-screen drop-down panel for filtering records by one type from a grid and an optional date
 * range, which reports back to its hosting Activity. The constructor builds SkillsBean entries
 * from two parallel string arrays, pre-flags those whose names appear in the passed arrys string,
 * and wires the grid and buttons. Confirming checks the choices and sends a type code plus start
 * and end timestamps through callBackRespone; every dismissal, confirmed or not, then sends the
 * flagged names through callBackDismiss.
 */
package com.prinono.xhjh.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.MySkillsAdapter;
import com.prinono.xhjh.bean.SkillsBean;
import com.prinono.xhjh.fragment.DatePickerFragment;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreeningBillsPopWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private String str = "";
    private String[] arrs_name = null;
    private String[] arrs_code = null;
    @BindView(R.id.pop_screeningbill_rv)
    RecyclerView gr;

    @BindView(R.id.pop_screeningbill_tv_startdate)
    TextView tvStartDate;

    @BindView(R.id.pop_screeningbill_tv_stopdate)
    TextView tvStopDate;

    /**
     * Shared by the adapter and by the confirm and dismiss handlers, which read the selection from
     * each bean's flag.
     */
    private List<SkillsBean> list = new ArrayList<>();
    private Context context;
    BillScreeningListener screeningListener;
    private String arrys;

    private FragmentManager fragmentManager;
    View view;

    MySkillsAdapter adapter;

    public ScreeningBillsPopWindow(Context context, String arrys, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        // context must be an Activity that implements BillScreeningListener; this cast and the
        // Activity casts below throw ClassCastException otherwise.
        this.screeningListener = (BillScreeningListener) context;
        arrs_name = context.getResources().getStringArray(R.array.billarrs_name);
        // Codes pair with names by index, so the code array must be at least as long as the name
        // array.
        arrs_code = context.getResources().getStringArray(R.array.billarrs_code);
        this.arrys = arrys;
        this.fragmentManager = fragmentManager;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.pop_screeningbill, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体的宽和高
        setWidth(((Activity) context).getWindowManager().getDefaultDisplay().getWidth());
        setHeight(((Activity) context).getWindowManager().getDefaultDisplay().getHeight());
        // 设置弹出窗体可获取焦点
        setFocusable(true);
        setOutsideTouchable(true);

        for (int i = 0; i < arrs_name.length; i++) {
            SkillsBean bean = new SkillsBean();
            bean.setRegion_name(arrs_name[i]);
            bean.setRegion_code(arrs_code[i]);
            // The match is by substring, so an arrys such as "A,B," (the form onDismiss builds)
            // flags the beans named A and B.
            if (arrys != null && !arrys.equals("")) {
                if (arrys.contains(bean.getRegion_name())) {
                    bean.setFlag(true);
                }
            }
            list.add(bean);
        }
        gr.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new MySkillsAdapter(list, context);
        gr.setAdapter(adapter);
        gr.addItemDecoration(new SpaceItemDecoration(context, 7, 7));
        adapter.setIndex(-1, false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View mview, int position) {
                SkillsBean bean = ScreeningBillsPopWindow.this.adapter.getItem(position);
                // The selection state is kept by MySkillsAdapter through setIndex, and a full
                // refresh follows so every cell redraws.
                ScreeningBillsPopWindow.this.adapter.setIndex(position, true);
                ScreeningBillsPopWindow.this.adapter.notifyDataSetChanged();
            }
        });


        view.findViewById(R.id.pop_screeningbill_tv_reset).setOnClickListener(this);
        view.findViewById(R.id.pop_screening_main_ll).setOnClickListener(this);
        // body_ll has a listener but no case in onClick, so taps inside the panel are consumed and
        // do not reach main_ll, whose taps dismiss.
        view.findViewById(R.id.pop_screening_body_ll).setOnClickListener(this);
        view.findViewById(R.id.pop_screeningbill_tv_startdate).setOnClickListener(this);
        view.findViewById(R.id.pop_screeningbill_tv_stopdate).setOnClickListener(this);
        view.findViewById(R.id.pop_screeningbill_tv_ok).setOnClickListener(this);

        setOnDismissListener(this);
    }

    public void showSeat(View parent) {
        showAsDropDown(parent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_screening_main_ll:
                dismiss();
                break;
            case R.id.pop_screeningbill_tv_startdate:
                // The picker writes into the given TextView, whose text is read back on confirm.
                DatePickerFragment datePickerFragment = new DatePickerFragment(tvStartDate, 2);
                datePickerFragment.show(fragmentManager, "billrecords_tv_start_date");
                break;
            case R.id.pop_screeningbill_tv_stopdate:
                DatePickerFragment dd = new DatePickerFragment(tvStopDate, 2);
                dd.show(fragmentManager, "billrecords_tv_stop_date");
                break;
            case R.id.pop_screeningbill_tv_reset:
                // Clears the grid selection and both dates; the panel stays open.
                adapter.setIndex(-1, true);
                adapter.notifyDataSetChanged();
                tvStartDate.setText(null);
                tvStopDate.setText(null);
                break;

            case R.id.pop_screeningbill_tv_ok:

                String str = "";

                // If more than one bean is flagged, the last one's code wins; str stays empty when
                // none is.
                for (int i = 0; i < list.size(); i++) {
                    SkillsBean bean = list.get(i);
                    if (bean.isFlag()) {
                        str = bean.getRegion_code();
                    }
                }
                String tvStartDateStr = tvStartDate.getText().toString().trim();
                String tvStopDateStr = tvStopDate.getText().toString().trim();


                // The order matters: nothing chosen is rejected first, a type alone is sent with 0
                // for both times, one date alone is rejected, and two dates are checked and
                // converted.
                if (TextUtils.isEmpty(str) && TextUtils.isEmpty(tvStartDateStr) && TextUtils.isEmpty(tvStopDateStr)) {
                    ToastUtil.showShort("请选择类型");

                } else if (TextUtils.isEmpty(tvStartDateStr) && TextUtils.isEmpty(tvStopDateStr)) {
                    screeningListener.callBackRespone(str, 0, 0);
                    dismiss();

                } else if (!TextUtils.isEmpty(tvStartDateStr) && TextUtils.isEmpty(tvStopDateStr)) {
                    ToastUtil.showShort("请选择结束日期");

                } else if (TextUtils.isEmpty(tvStartDateStr) && !TextUtils.isEmpty(tvStopDateStr)) {
                    ToastUtil.showShort("请选择开始日期");

                } else if (!TextUtils.isEmpty(tvStartDateStr) && !TextUtils.isEmpty(tvStopDateStr)) {
                    Date startdate = DateUtil.parseDate(tvStartDateStr, "yyyy-MM-dd");
                    Date stopdate = DateUtil.parseDate(tvStopDateStr, "yyyy-MM-dd");
                    // A start after the stop clears both fields and returns, leaving the panel
                    // open.
                    if (startdate.getTime() > stopdate.getTime()) {
                        ToastUtil.showShort("开始日期不能大于结束日期");
                        tvStartDate.setText("");
                        tvStopDate.setText("");
                        return;
                    }
                    // The start is extended to the first second of its day and the stop to the
                    // last, so a range of one day covers that whole day.
                    String StartTimStr = tvStartDateStr + " 00:00:00";
                    String StopTimStr = tvStopDateStr + "  23:59:59";
                    screeningListener.callBackRespone(str, DateUtil.dateToStamp(StartTimStr, "yyyy-MM-dd HH:mm:ss"), DateUtil.dateToStamp(StopTimStr, "yyyy-MM-dd HH:mm:ss"));
                    dismiss();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onDismiss() {
        String str = "";

        for (int i = 0; i < list.size(); i++) {
            SkillsBean bean = list.get(i);
            if (bean.isFlag()) {
                str += bean.getRegion_name() + ",";
            }
        }
        // Runs on every dismissal, including after confirm; e.g. flagged names A and C give
        // "A,C,".
        screeningListener.callBackDismiss(str);
    }

    public interface BillScreeningListener {
        void callBackDismiss(String names);

        void callBackRespone(String type_code, long startTime, long stopTime);
    }
}
