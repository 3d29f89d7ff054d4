/*
 * Binds product entries to rows that show the product name and its first attached image, with a
 * placeholder drawable when there is none. BaseQuickAdapter inflates the row layout, builds the
 * holder and calls convert for each item. The image is registered as a child click target during
 * binding. startAnim adds a per-index start delay to the row entrance animation.
 */
package com.prinono.xhjh.adapter;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class RightProductAdapter extends BaseQuickAdapter<ProductBrandBean.ListBean.ProductsBean, RightProductAdapter.ViewHolder> {
    private Context context;


    public RightProductAdapter(Context context, @Nullable List<ProductBrandBean.ListBean.ProductsBean> data) {
        super(R.layout.item_fragmentproduct_right, data);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder helper, ProductBrandBean.ListBean.ProductsBean item) {
        // Only the first attachment's URL is loaded; a null or empty list falls back to the empty
        // drawable. Both branches set VISIBLE, so a recycled row never stays hidden.
        if (item.getAttachmentsImg() != null && item.getAttachmentsImg().size() > 0) {
            helper.iv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getAttachmentsImg().get(0).getAttaUrl(), helper.iv);
        } else {
            helper.iv.setImageResource(R.drawable.empty);
            helper.iv.setVisibility(View.VISIBLE);
        }

        // Taps on the image reach the adapter's item-child-click listener rather than the row
        // click listener.
        helper.addOnClickListener(R.id.fragmentproduct_right_iv);
        helper.tv.setText(item.getProductName());
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // Only rows whose index is below getLoadMoreViewCount() are delayed, by index × 40 ms;
        // index 2 would start 80 ms after the base animation time.
        if(index < getLoadMoreViewCount()) {
            anim.setStartDelay(index * 40);
        }
    }

    /**
     * Looks up the text and image views once per inflated row so convert does not search the tree
     * on each bind; it is public static with a single View constructor, the form BaseQuickAdapter
     * needs to create it from the type parameter.
     */
    public static class ViewHolder extends BaseViewHolder {
        TextView tv;
        ImageView iv;
        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.fragmentproduct_right_tv);
            iv = (ImageView) view.findViewById(R.id.fragmentproduct_right_iv);
        }

    }

}
