package com.prinono.xhjh.workorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.WorkOrderListBean;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;

import java.util.ArrayList;
import java.util.List;

import stub.server.State;

/** Helpers of the work-order tests: list rows, opening an order's details, the stand-in's orders. */
public abstract class OrderTestBase extends AppTestBase {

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

    /** The details screen of an order as the lists open it, once loaded. */
    protected static WorkOrderDetailsAc details(String id) {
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
}
