/*
 * Shows a work order's steps as a progress track, with the current step being the first whose
 * status matches the given status. Each bind styles its row from the bean's type, then
 * setResDrawable recomputes every type from the current index. Steps before it become 0, the
 * current step 1, and later steps 2. A changed type posts one refresh through the handler, so rows
 * styled from old types are drawn again. setHandlerNull drops a pending refresh when the host is
 * done with the list.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.WorkOrderStatusBean;
import com.prinono.xhjh.util.DensityUtil;

import java.util.List;

public class WorkOrderStatusAdapter extends BaseQuickAdapter<WorkOrderStatusBean,
        WorkOrderStatusAdapter.ViewHolder> {
    private Context context;
    /**
     * The Handler is created in the constructor on the calling thread's looper, so the adapter
     * must be built on the main thread, where the refresh runs.
     */
    Handler handler = null;
    Runnable runnable;
    /**
     * Status of the current step, compared with each bean's getStatus in getPos.
     */
    String status = "";

    public WorkOrderStatusAdapter(Context context, @Nullable List<WorkOrderStatusBean> data, String
            status) {
        super(R.layout.item_workorderstatus_ll, data);
        this.context = context;
        this.status = status;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        };
    }

    @Override
    protected void convert(ViewHolder holder, WorkOrderStatusBean bean) {
        holder.tvStatus.setText(bean.getStatusStr());
        holder.tvDate.setText(bean.getDateStr());
        // Type 0, a step already passed, gets a gray border, white text and the used image.
        if (bean.getType() == 0) {
            holder.ll.setBackground(context.getResources().getDrawable(R.drawable
                    .workdetails_gray_border));
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.white));
            holder.iv.setImageResource(bean.getUsedResImg());
        } else if (bean.getType() == 1) {
            holder.iv.setImageResource(bean.getUsedResImg());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.white));
            holder.ll.setBackground(context.getResources().getDrawable(R.drawable
                    .workdetails_orange_border));
        } else {
            // Type 2 or any other value, a step still ahead, gets a white border, dark text and
            // the unused image.
            holder.iv.setImageResource(bean.getUnusedResImg());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color
                    .lasding_txt_black_6));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color
                    .lasding_txt_black_6));
            holder.ll.setBackground(context.getResources().getDrawable(R.drawable
                    .workdetails_white_border));
        }

        // Runs after this row is styled, so a row drawn with a stale type is corrected by the
        // refresh this may post.
        setResDrawable();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 130));
        // Every row gets a 10 dp left margin and a height of 130 dp. The last row also gets 10 dp
        // on the right, so the track ends with the same spacing as its gaps.
        if (holder.getLayoutPosition() == (getItemCount() - 1)) {
            layoutParams.setMargins(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context,
                    10), 0);
        } else {
            layoutParams.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
        }
        holder.relativeLayout.setLayoutParams(layoutParams);
        holder.relativeLayout.setGravity(Gravity.CENTER);
    }

    /**
     * Walks only data rows by leaving out the header and footer counts. With the current index at
     * 1 of three steps, the types become 0, 1 and 2.
     */
    public void setResDrawable() {
        int pos = getPos();

        boolean changed = false;
        for (int i = 0; i < (getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount()); i++) {
            int type = getItem(i).getType();
            if (pos == i) {
                getItem(i).setType(1);
            } else if (i < pos) {
                getItem(i).setType(0);
            } else {
                getItem(i).setType(2);
            }
            // Records whether any type differs from its value before this pass.
            changed |= type != getItem(i).getType();
        }
        // Only a change needs the refresh; the refresh binds again, so posting it always never ends.
        if (changed) {
            handler.post(runnable);
        }
    }

    /**
     * Returns the first index whose status equals the given one, or 0 when none matches, which
     * makes the first step current. A bean with a null status throws here.
     */
    public int getPos() {
        int pos = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getStatus().equals(status)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Removes a pending refresh and drops the handler. After this, a bind that changes a type
     * would throw on the null handler, so call it only once the list is no longer shown.
     */
    public void setHandlerNull(){
        handler.removeCallbacks(runnable);
        runnable = null;
        handler=null;
    }

    public static class ViewHolder extends BaseViewHolder {
        RelativeLayout relativeLayout;
        LinearLayout ll;
        ImageView iv;
        TextView tvStatus, tvDate;

        public ViewHolder(View view) {
            super(view);
            relativeLayout = (RelativeLayout) view.findViewById(R.id
                    .item_workorderstatus_ll_margin);
            ll = (LinearLayout) view.findViewById(R.id.item_workorderstatus_ll_bg);
            iv = (ImageView) view.findViewById(R.id.item_workorderstatus_iv);
            tvStatus = (TextView) view.findViewById(R.id.item_workorderstatus_tv_status);
            tvDate = (TextView) view.findViewById(R.id.item_workorderstatus_tv_date);

        }
    }

}
