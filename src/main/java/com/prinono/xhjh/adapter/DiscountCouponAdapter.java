/*
 * Renders a user's coupons as cards. convert first picks the card's look from the execution
 * status: status 1 is active with a use button, status 2 is gray with a used stamp, and anything
 * else is gray with an expired stamp. setTextStyle lays out either a cash amount or a discount
 * rate, and convert then sizes the card with margins. The use button is enabled only while the
 * current time lies between the coupon's active and invalid dates. Tapping it closes the hosting
 * screen, which requires the adapter's context to be an Activity.
 */
package com.prinono.xhjh.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.bean.DiscountCouponListBean;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.DensityUtil;

import java.util.List;

/**
 * Description：优惠券列表适配器
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class DiscountCouponAdapter extends BaseQuickAdapter<DiscountCouponListBean, DiscountCouponAdapter.ViewHolder> {
    /**
     * Used both for resources and for the Activity cast in the use-button listener, so it must be
     * an Activity.
     */
    private Context context;

    private MainActivity mainActivity1;

    public DiscountCouponAdapter(Context context, @Nullable List<DiscountCouponListBean> data) {
        super(R.layout.item_discountcoupon, data);
        this.context = context;

        mainActivity1 = new MainActivity();
    }

    @Override
    protected void convert(DiscountCouponAdapter.ViewHolder holder, DiscountCouponListBean bean) {

        // The status is matched with contains, so any status holding a "1", such as "12", takes
        // the active branch.
        if (bean.getExcutionStatus().contains("1")) {
            setTextStyle(holder.tvReMark, holder.tvOne, holder.tvTwo, holder.tvCouPonType, bean.getCoupon().getCouponType(), bean.getCoupon());
            // INVISIBLE keeps the button's space, so the card layout does not shift when the
            // button is hidden.
            if (bean.getCoupon().getIn_type().equals("1")) {
                holder.tvUse.setVisibility(View.INVISIBLE);
            } else {
                holder.tvUse.setVisibility(View.VISIBLE);
            }
            // Holders are reused across statuses, so every branch resets the button visibility,
            // the stamp visibility, the card background and the three text colours.
            holder.iv.setVisibility(View.GONE);
            holder.ll.setBackground(context.getResources().getDrawable(R.drawable.coupon));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_28));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_6));
            holder.tvReMark.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
        } else if (bean.getExcutionStatus().contains("2")) {
            setTextStyle(holder.tvReMark, holder.tvOne, holder.tvTwo, holder.tvCouPonType, bean.getCoupon().getCouponType(), bean.getCoupon());
            holder.tvUse.setVisibility(View.INVISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.iv.setImageResource(R.drawable.coupon_used);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.tvReMark.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));

            holder.ll.setBackground(context.getResources().getDrawable(R.drawable.coupon_gray));
        } else {
            setTextStyle(holder.tvReMark, holder.tvOne, holder.tvTwo, holder.tvCouPonType, bean.getCoupon().getCouponType(), bean.getCoupon());
            holder.tvUse.setVisibility(View.INVISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.iv.setImageResource(R.drawable.lose_effect);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.tvReMark.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));

            holder.ll.setBackground(context.getResources().getDrawable(R.drawable.coupon_gray));
        }

        // -1 is MATCH_PARENT for the width and the height is fixed at 115dp. Only layout position
        // 0 gets a 15dp top margin, matching the 15dp bottom gap between cards. Layout positions
        // count headers, so with a header no card gets the top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(context, 115f));
        if (holder.getLayoutPosition() == 0) {
            params.topMargin = DensityUtil.dip2px(context, 15f);
        } else {
            params.topMargin = DensityUtil.dip2px(context, 0f);

        }
        params.leftMargin = DensityUtil.dip2px(context, 15f);
        params.bottomMargin = DensityUtil.dip2px(context, 15f);
        params.rightMargin = DensityUtil.dip2px(context, 15f);
        holder.ll.setLayoutParams(params);

        // Each bind replaces the listener on the reused view. The cast throws ClassCastException
        // if the adapter was built with a non-Activity context.
        holder.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 立即使用：关闭当前页面
                ((Activity) context).finish();
            }
        });

        long currentTime = System.currentTimeMillis();
        // Both dates must match "yyyy-MM-dd HH:mm:ss" for dateToStamp to produce comparable
        // millisecond values.
        long startTime = DateUtil.dateToStamp(bean.getCoupon().getActiveDate(), "yyyy-MM-dd HH:mm:ss");
        long stopTime = DateUtil.dateToStamp(bean.getCoupon().getInvalidDate(), "yyyy-MM-dd HH:mm:ss");

        // Both bounds are inclusive: with start 1000 and stop 5000, a time of 5000 enables the
        // button and 5001 disables it. This check changes only the enabled state and style, not
        // visibility, so the button stays hidden for status 2, for other statuses, and for in_type
        // "1".
        if (currentTime >= startTime && currentTime <= stopTime) {
            holder.tvUse.setEnabled(true);
            holder.tvUse.setBackground(context.getResources().getDrawable(R.drawable.discountcoupon_border));
            holder.tvUse.setTextColor(context.getResources().getColor(R.color.black_28));
        } else {
            holder.tvUse.setEnabled(false);
            holder.tvUse.setBackground(context.getResources().getDrawable(R.drawable.discountcoupon_gray_border));
            holder.tvUse.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.tvTitle.setText(bean.getCoupon().getCouponTitle());
        // The validity text shows the raw date strings as received, not the parsed stamps.
        holder.tvContent.setText("限 " + bean.getCoupon().getActiveDate() + "至" + bean.getCoupon().getInvalidDate() + " 段使用");


    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // For an index below getLoadMoreViewCount(), the animation start is delayed by index × 40
        // ms, so index 2 waits 80 ms. Other indexes get no extra delay beyond the base class
        // setup.
        if (index < getLoadMoreViewCount()) {
            anim.setStartDelay(index * 40);
        }


    }


    public static class ViewHolder extends BaseViewHolder {
        TextView tvUse, tvTitle, tvContent, tvReMark;
        TextView tvOne, tvTwo, tvCouPonType;
        ImageView iv;
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            tvUse = (TextView) view.findViewById(R.id.item_discountcoupon_tv_use);
            tvTitle = (TextView) view.findViewById(R.id.item_discountcoupon_tv_title);
            tvContent = (TextView) view.findViewById(R.id.item_discountcoupon_tv_content);
            tvReMark = (TextView) view.findViewById(R.id.item_discountcoupon_tv_remark);
            tvOne = (TextView) view.findViewById(R.id.item_discountcoupon_tv_one);
            tvTwo = (TextView) view.findViewById(R.id.item_discountcoupon_tv_two);
            tvCouPonType = (TextView) view.findViewById(R.id.item_discountcoupon_tv_coupontype);
            iv = (ImageView) view.findViewById(R.id.item_discountcoupon_iv);
            ll = (LinearLayout) view.findViewById(R.id.item_discountcoupon_ll);

        }
    }

    /**
     * 按券类型设置金额/折扣的显示样式：类型含 "2" 为代金券，否则为折扣券
     */
    private void setTextStyle(TextView tvReMark, TextView tvOne, TextView tvTwo, TextView tvCouPonType, String type, DiscountCouponListBean.CouponBean couponBean) {

        // A type holding "2" is a cash coupon, with a small "¥" and a large bold amount. Any other
        // type is a discount coupon, with a large bold rate and a small "折". Both branches set
        // size and bold on both views because the views are reused. The sizes are pixel values
        // converted to sp, since setTextSize takes sp.
        if (type.contains("2")) {
            tvOne.setTextSize(DensityUtil.px2sp(context, 50f));
            tvTwo.setTextSize(DensityUtil.px2sp(context, 90f));
            tvTwo.getPaint().setFakeBoldText(true);
            tvOne.getPaint().setFakeBoldText(false);

            tvOne.setText("¥");
            tvTwo.setText("" + couponBean.getCashAmount());
            tvCouPonType.setText("代金券");
            tvReMark.setText("" + couponBean.getLimitDescibe());
        } else {
            tvTwo.setTextSize(DensityUtil.px2sp(context, 50f));
            tvOne.setTextSize(DensityUtil.px2sp(context, 90f));
            tvOne.getPaint().setFakeBoldText(true);
            tvTwo.getPaint().setFakeBoldText(false);

            tvTwo.setText("折");
            tvCouPonType.setText("折扣券");
            // The discount is stored as a fraction and shown times ten: "0.8" becomes 8.0f and
            // displays "8.0". Null or non-numeric text throws NumberFormatException.
            tvOne.setText("" + Float.parseFloat(couponBean.getDiscount()) * 10);
            tvReMark.setText(couponBean.getLimitDescibe() + "，最高抵扣" + couponBean.getLimitAmount() + "元");
        }

    }


}
