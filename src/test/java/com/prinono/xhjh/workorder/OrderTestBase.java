package com.prinono.xhjh.workorder;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.WorkOrderListBean;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.State;

/** Helpers of the work-order tests: list rows, pickers, opening an order's details. */
abstract class OrderTestBase extends AppTestBase {

    /** Ids of the rows a work-order list holds. */
    @SuppressWarnings("unchecked")
    static List<String> ids(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (WorkOrderListBean.ListBean b : ((BaseQuickAdapter<WorkOrderListBean.ListBean, ?>) rv.getAdapter()).getData()) {
            out.add(b.getId());
        }
        return out;
    }

    static void waitRows(RecyclerView rv, int n) {
        waitFor(n + " rows, have " + ids(rv), () -> ids(rv).size() == n);
        advance(100);
    }

    /** Taps the first row. */
    static void tapFirst(RecyclerView rv) {
        advance(600);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Sets the columns of the picker dialog on screen and confirms (确定). */
    static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> cols = new ArrayList<>();
        collect(d.getWindow().getDecorView(), cols);
        for (int i = 0; i < values.length; i++) {
            cols.get(i).setValue(values[i]);
        }
        d.findViewById(android.R.id.button1).performClick();
        advance(10);
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            if (v.getVisibility() == View.VISIBLE) {
                out.add((NumberPicker) v);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The details screen of an order as the lists open it, once loaded. */
    static WorkOrderDetailsAc details(String id) {
        Intent i = new Intent(LasDApplication.mApp, WorkOrderDetailsAc.class).putExtra("serviceId", id);
        WorkOrderDetailsAc ac = start(WorkOrderDetailsAc.class, i);
        waitFor("details " + id, () -> id.equals(text(ac, com.prinono.xhjh.R.id.neworder_tv_workid)));
        return ac;
    }

    JsonObject order(String id) {
        return server.state().find("workOrders", "id", id);
    }

    String field(String id, String f) {
        return State.str(order(id), f);
    }

    /** A screen's field (for waiting on what the screen keeps to itself). */
    static Object member(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
