/*
 * A full-screen popup that takes no focus lists settlement statuses in a three-column grid, built
 * from two string arrays of names and codes paired by index. Entries whose name occurs in the
 * arrys string are flagged. Tapping an entry sends its code to the hosting context, which must
 * implement BillStatusListener, and then marks that entry as selected. Tapping the outer container
 * dismisses the popup.
 */
package com.prinono.xhjh.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.BillStatusAdapter;
import com.prinono.xhjh.bean.SkillsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 重新选择结算状态
 */

public class BillStatusDialog extends PopupWindow implements View.OnClickListener {

    private String[] arrs_name = null;
    private String[] arrs_code = null;
    private String arrys;
    private List<SkillsBean> list = new ArrayList<>();
    private Context context;
    View view;
    DisplayMetrics dm2;

    RecyclerView recyclerView;
    BillStatusAdapter adapter;
    BillStatusListener listener;

    public BillStatusDialog(Context context, String arrys){
        super(context);
        dm2 = context.getResources().getDisplayMetrics();
        this.context = context;
        listener = (BillStatusListener )context;
        this.arrys = arrys;

        // The arrays are paired by index, so billstatus_code needs at least as many items as
        // billstatus_name or the loop throws ArrayIndexOutOfBoundsException.
        arrs_name = context.getResources().getStringArray(R.array.billstatus_name);
        arrs_code = context.getResources().getStringArray(R.array.billstatus_code);

        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_billstatus, null);
        setContentView(view);
        setBackgroundDrawable(new BitmapDrawable());
        /**宽度*/
        setWidth(((Activity)context).getWindowManager().getDefaultDisplay().getWidth());
        // Both sizes come from the Activity's default display, so the context must be an Activity,
        // as the listener cast above also requires.
        setHeight(((Activity)context).getWindowManager().getDefaultDisplay().getHeight());
        setFocusable(false);
        setOutsideTouchable(false);
        recyclerView = (RecyclerView) view.findViewById(R.id.pop_billstatus_recyclerview);
        //把名称、编号放到list
        for (int i=0;i<arrs_name.length;i++){
            SkillsBean bean = new SkillsBean();
            bean.setRegion_name(arrs_name[i]);
            bean.setRegion_code(arrs_code[i]);
            // Flagging is a substring test on the raw arrys string, so a name contained in another
            // listed name is flagged too; for example, arrys "AB" flags both "A" and "AB". A null
            // or empty arrys flags nothing.
            if (arrys != null && !arrys.equals("")){
                if (arrys.contains(bean.getRegion_name())){
                    bean.setFlag(true);
                }
            }
            list.add(bean);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        adapter = new BillStatusAdapter(list,context);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(context,7,7));
        adapter.setIndex(-1,false);//默认状态下都不选中
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The code is reported to the listener before the adapter's index is updated and
                // the whole list is redrawn.
                SkillsBean b = adapter.getItem(position);
                listener.queryBillStatusCallback(b.getRegion_code());
                adapter.setIndex(position,true);//点击某一个单独选中
                adapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.pop_screening_main_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_screening_main_ll:
                dismiss();
                break;
            default:
                break;
        }
    }


    public interface BillStatusListener{
        void queryBillStatusCallback(String region_code);
    }
}
