/*
 * Lists coupons for the user to pick one, styling each row by its execution status and coupon
 * type. Tapping use on a row checks only that coupon in the shared list. It then puts the coupon's
 * amount, type, cap and id, plus the whole list, into the result and finishes the host activity.
 * Tapping cancel clears every check and returns type "1" with the list. The context must be the
 * Activity showing the list, because both handlers cast it. Status and type are strings matched
 * with contains, so the first matching branch wins.
 */
package com.prinono.xhjh.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.prinono.xhjh.bean.UsableDisCouPonBean;
import com.prinono.xhjh.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Records that View.setBackground, used throughout the binds, needs API 16.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class UsableDiscountCouponAdapter extends BaseQuickAdapter<UsableDisCouPonBean,
        UsableDiscountCouponAdapter.ViewHolder> {
    private Context context;

    /**
     * This is the same list object handed to the base adapter; setChecked edits it in place, and
     * it is sent back in the result.
     */
    List<UsableDisCouPonBean> list;

    public UsableDiscountCouponAdapter(Context context, @Nullable List<UsableDisCouPonBean> data) {
        super(R.layout.item_discountcoupon1, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(final ViewHolder holder, final UsableDisCouPonBean bean) {
        //执行状态1=未使用(待使用),2=已使用(已使用),3=失效(已失效),数字字符串
        if (bean.getExcutionStatus().contains("1")) {
            // Status containing "1" shows a full-color coupon with the use button and no status
            // image.
            setTextStyle(holder.tvReMark, holder.tvOne, holder.tvTwo, holder.tvCouPonType,
                    bean.getCouponType() + "", bean);
            holder.tvUse.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.GONE);
            holder.ll.setBackground(context.getResources().getDrawable(R.drawable.coupon));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_28));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_6));
            holder.tvReMark.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
        } else if (bean.getExcutionStatus().contains("2")) {
            setTextStyle(holder.tvReMark, holder.tvOne, holder.tvTwo, holder.tvCouPonType,
                    bean.getCouponType() + "", bean);
            // INVISIBLE rather than GONE keeps the row's layout the same as an unused coupon.
            holder.tvUse.setVisibility(View.INVISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.iv.setImageResource(R.drawable.coupon_used);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.tvReMark.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.ll.setBackground(context.getResources().getDrawable(R.drawable.coupon_gray));
        } else {
            // Any other status, such as "3", shows a grayed coupon stamped with the expired image.
            setTextStyle(holder.tvReMark, holder.tvOne, holder.tvTwo, holder.tvCouPonType,
                    bean.getCouponType() + "", bean);
            holder.tvUse.setVisibility(View.INVISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.iv.setImageResource(R.drawable.lose_effect);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.tvReMark.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
            holder.ll.setBackground(context.getResources().getDrawable(R.drawable.coupon_gray));
        }

        // Each row is 115 dp tall with 15 dp side and bottom margins. Only the first row adds 15
        // dp on top, so the gap above the first row and between any two rows is 15 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 115));
        if (holder.getLayoutPosition() == 0) {
            params.topMargin = DensityUtil.dip2px(context, 15);
        } else {
            params.topMargin = DensityUtil.dip2px(context, 0);
        }
        params.leftMargin = DensityUtil.dip2px(context, 15);
        params.bottomMargin = DensityUtil.dip2px(context, 15);
        params.rightMargin = DensityUtil.dip2px(context, 15);
        holder.ll.setLayoutParams(params);

        // Listeners are replaced on every bind, and holder.getLayoutPosition is read only when the
        // button is tapped.
        holder.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks only this row and refreshes before the result is built, so the returned
                // list marks which coupon was picked.
                list = setChecked(holder.getLayoutPosition(), 1);
                Intent intent = new Intent();
                intent.putExtra("type", "0");
                // A couponType containing "1" is a discount coupon: coupon_money holds the raw
                // discount rate and coupon_max_discount holds its cap. Any other type is a cash
                // coupon, sent with its cash amount and an empty cap.
                if (bean.getCouponType().contains("1")) {
                    //折扣券
                    intent.putExtra("coupon_money", bean.getDiscount() + "");
                    intent.putExtra("coupon_type", bean.getCouponType() + "");
                    intent.putExtra("coupon_max_discount", bean.getLimitAmount() + "");
                    intent.putExtra("cp_id", bean.getCpId() + "");
                    // The raw cast needs the list to be an ArrayList at runtime, and its beans
                    // must be Parcelable to go into the extra.
                    intent.putParcelableArrayListExtra("list", (ArrayList) list);
                } else {
                    //代金券
                    intent.putExtra("coupon_money", bean.getCashAmount());
                    intent.putExtra("coupon_type", bean.getCouponType() + "");
                    intent.putExtra("coupon_max_discount", "");
                    intent.putExtra("cp_id", bean.getCpId() + "");
                    intent.putParcelableArrayListExtra("list", (ArrayList) list);
                }
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
        // Cancel unchecks every row and returns type "1" with the list.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list = setChecked(holder.getLayoutPosition(), 0);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", (ArrayList) list);
                intent.putExtra("type", "1");
                ((Activity) context).setResult(((Activity) context).RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });

        // Cancel shows only on the checked row, which after a use tap is the coupon just picked.
        if (bean.isChecked()) {
            holder.tvCancel.setVisibility(View.VISIBLE);
        } else {
            holder.tvCancel.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(bean.getCouponTitle());
        // Shows the valid period between the active and invalid dates.
        holder.tvContent.setText("限 " + bean.getActiveDate() + "至" + bean.getInvalidDate() + " 段使用");

    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // Staggers item animations by 40 ms per index, so index 2 waits 80 ms. This applies only
        // to indices below getLoadMoreViewCount().
        if (index < getLoadMoreViewCount()) {
            anim.setStartDelay(index * 40);
        }
    }

    /**
     * Fills the two amount views in swapped roles. For a cash coupon, tvOne carries the currency
     * sign and tvTwo the large bold amount. For a discount coupon, tvOne carries the large bold
     * value and tvTwo the 折 suffix. Type strings containing "2" are cash; all others are treated
     * as discount.
     */
    private void setTextStyle(TextView tvReMark, TextView tvOne, TextView tvTwo, TextView
            tvCouPonType, String type, UsableDisCouPonBean couponBean) {
//        优惠券类型1=折扣券(百分比折扣),2=代金券(金额固定抵扣),数字
        if (type.contains("2")) {
            //代金券
            tvOne.setTextSize(DensityUtil.px2sp(context, 50));
            // Text sizes pass through DensityUtil.px2sp, with 90 for the emphasized value and 50
            // for the other view.
            tvTwo.setTextSize(DensityUtil.px2sp(context, 90));
            tvTwo.getPaint().setFakeBoldText(true);
            tvOne.getPaint().setFakeBoldText(false);
            tvOne.setText("¥");
            tvTwo.setText("" + couponBean.getCashAmount());
            tvCouPonType.setText("代金券");
            tvReMark.setText(couponBean.getLimitDescibe() + "");
        } else {
            //折扣券
            tvTwo.setTextSize(DensityUtil.px2sp(context, 50));
            tvOne.setTextSize(DensityUtil.px2sp(context, 90));
            tvOne.getPaint().setFakeBoldText(true);
            tvTwo.getPaint().setFakeBoldText(false);
            tvTwo.setText("折");
            tvCouPonType.setText("折扣券");
            // Scales the rate by ten: a discount of "0.8" becomes 8.0 and prints "8.0". A discount
            // that is not a number throws NumberFormatException out of convert.
            tvOne.setText(Float.parseFloat(couponBean.getDiscount()) * 10 + "");
            // Discount remarks append the cap in yuan; cash remarks show only the limit text.
            tvReMark.setText(couponBean.getLimitDescibe() + "，最高抵扣" + couponBean.getLimitAmount() + "元");
        }
    }

    /**
     * With type 1, only the row at pos is checked, so pos 2 in four rows gives false, false, true,
     * false. Any other type unchecks every row, and a pos outside the list also leaves every row
     * unchecked. Refreshes the list and returns the same list object.
     */
    public List<UsableDisCouPonBean> setChecked(int pos, int type) {
        for (int i = 0; i < list.size(); i++) {
            if (type == 1) {
                if (i == pos) {
                    list.get(pos).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
            } else {
                list.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
        return list;
    }

    /**
     * Looks up each row view once when the holder is created, so convert only sets values.
     */
    public static class ViewHolder extends BaseViewHolder {
        TextView tvUse, tvCancel, tvTitle, tvContent, tvReMark, tvOne, tvTwo, tvCouPonType;
        ImageView iv;
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            tvUse = (TextView) view.findViewById(R.id.item_discountcoupon_tv_use);
            tvCancel = (TextView) view.findViewById(R.id.item_discountcoupon_tv_cancel);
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

}
