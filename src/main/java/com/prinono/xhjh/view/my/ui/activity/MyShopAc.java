/*
 * Shows the user's shops as a swipeable carousel of cards, with a details header for the shop on
 * the selected card and one extra card for adding a shop. setData calls requestData, which asks
 * the presenter's findShop for the list, and showProductDpList renders it. A non-empty list shows
 * the "yes" layouts, builds the pager and fills the header from the first shop. An empty list
 * shows the "no" layouts instead. Selecting a page updates the header and productDpBean, and the
 * edit action passes that bean to EditMyShopAc. A MyShopEvent triggers the same fetch again, so
 * the list reloads after it changes.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.EncodeForRegionBean;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.ProductDpListBean;
import com.prinono.xhjh.bean.UsableDisCouPonBean;
import com.prinono.xhjh.event.MyShopEvent;
import com.prinono.xhjh.statusbar.Eyes;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.workorder.ui.infaceview.IAddWorkView;
import com.prinono.xhjh.view.workorder.ui.presenter.AddWorkPresenter;
import com.prinono.xhjh.widgets.PagerTransformer;
import com.prinono.xhjh.widgets.TitleView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商家商品

public class MyShopAc extends BaseTitleActivity implements IAddWorkView {

    @BindView(R.id.myshop_ll_layout)
    View mLayout;
    @BindView(R.id.myshop_viewpager)
    ViewPager mViewPager;  //ViewPager
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.myshop_tv_merchantname)
    TextView tvMerchantName;
    @BindView(R.id.myshop_tv_merchanttype)
    TextView tvMerchantType;
    @BindView(R.id.myshop_tv_merchantaddress)
    TextView tvMerchantAddress;
    @BindView(R.id.myshop_tv_merchantremark)
    TextView tvMerchantRemark;
    @BindView(R.id.myshop_tv_edit)
    TextView tvEdit;
    private MyadaPter myadaPter;
    /**
     * Last list delivered by the presenter; the adapter's page count and each page's role are
     * derived from its size.
     */
    private List<ProductDpListBean> shopInfos;
    /**
     * The shop whose details the header currently shows; set to the first shop when the pager is
     * built and replaced on each page selection, then sent as the "bean" extra when editing.
     */
    ProductDpListBean productDpBean;
    private int currentPosition;//当前item的位置

    /**
     * Pairs of containers toggled against each other: the "yes" views show shop content and the
     * "no" views show the empty or add state.
     */
    View vYes1, vNo1, vYes2, vNo2;

    /**
     * Created with this activity as both the view callback and the context; of the IAddWorkView
     * callbacks, only showToast and showProductDpList do anything here.
     */
    AddWorkPresenter mAddWorkPresenter = new AddWorkPresenter((IAddWorkView) this, this);

    @Override
    protected void initTitle() {
        setTitleDefault("我的店铺");
        title.setLeftImageButton(R.drawable.icon_arrow_left_white);
        title.setTColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black_31302e));
        title.setLineVis(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_myshop;
    }

    @Override
    protected void init() {

        // The status bar is set to the same dark color as the title bar set up in initTitle.
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);
        Eyes.setStatusBarColor(this, getResources().getColor(R.color.black_31302e));

        vYes1 = findViewById(R.id.myshop_ll_yes1);
        vYes2 = findViewById(R.id.myshop_ll_yes2);

        vNo1 = findViewById(R.id.myshop_ll_no1);
        vNo2 = findViewById(R.id.myshop_ll_no2);
    }

    @Override
    protected void setData() {
        requestData();
    }

    @OnClick({R.id.myshop_iv_add, R.id.myshop_tv_edit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myshop_iv_add:
                // Both actions open EditMyShopAc; the "type" extra selects add or edit mode, and
                // only edit mode carries the selected shop.
                Intent intent = new Intent(MyShopAc.this, EditMyShopAc.class);
                intent.putExtra("type", "add_product");
                startActivity(intent);
                break;
            case R.id.myshop_tv_edit:
                Intent inten1t = new Intent(MyShopAc.this, EditMyShopAc.class);
                inten1t.putExtra("bean", productDpBean);
                inten1t.putExtra("type", "edit_product");
                startActivity(inten1t);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        mAddWorkPresenter.findShop();
    }

    @Override
    public void showProductDpList(List<ProductDpListBean> shopInfos) {
        this.shopInfos = shopInfos;
        // The header always starts from index 0 because initViewPager also resets productDpBean to
        // the first shop and the pager opens on page 0.
        if (shopInfos.size() != 0) {

            vNo1.setVisibility(View.GONE);
            vNo2.setVisibility(View.GONE);

            vYes2.setVisibility(View.VISIBLE);
            vYes1.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);

            initViewPager();
            tvMerchantName.setText(shopInfos.get(0).getShopName());
            tvMerchantType.setText(Tool.getShopTypeName(shopInfos.get(0).getShopType()));
            tvMerchantAddress.setText(StringUtil.isEmpty(shopInfos.get(0).getShopUrl()) ? "暂无信息" : shopInfos.get(0).getShopUrl());
            tvMerchantRemark.setText(StringUtil.isEmpty(shopInfos.get(0).getRemark()) ? "暂无信息" : shopInfos.get(0).getRemark());

            // Called after the address text is set, because setLinkUrl reads the text back from
            // the view.
            setLinkUrl();

        } else {

            vNo1.setVisibility(View.VISIBLE);
            vNo2.setVisibility(View.VISIBLE);

            vYes2.setVisibility(View.GONE);
            vYes1.setVisibility(View.GONE);

            tvEdit.setVisibility(View.GONE);
        }
    }

    /**
     * The remaining IAddWorkView callbacks have empty bodies on this screen.
     */
    @Override
    public void showCreateOrderData(String bean) {

    }

    @Override
    public void showCityPrice(String bean) {

    }

    @Override
    public void showUsableCouPonDataList(List<UsableDisCouPonBean> disCouPonBeanList) {

    }

    @Override
    public void showEncodeForRegion(EncodeForRegionBean bean) {

    }

    @Override
    public void showDictData(List<DictBean> dictBeanList) {

    }

    @Override
    public void showClassData(List<ProductClassBean> classBeanList) {

    }

    @Override
    public void showBrandData(List<ProductBrandBean.ListBean> brandBeanList) {

    }

    @Override
    public void showQnToken(String qnToken) {

    }

    /**
     * Delivered on the main thread, so the refetch and the view updates it leads to run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainThreadEvent(MyShopEvent event) {
        mAddWorkPresenter.findShop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViewPager() {
        myadaPter = new MyadaPter();
        // Keeps two pages on each side attached, so the neighbouring cards stay built while the
        // center card is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Gap in pixels between adjacent cards.
        mViewPager.setPageMargin(50);  //清隙
        productDpBean = shopInfos.get(0);
        // The first argument draws pages in reverse order, so a card on one side can overlap its
        // neighbour while the transformer scales or rotates it.
        mViewPager.setPageTransformer(true, new PagerTransformer());  //设置转场动画效果
        mViewPager.setAdapter(myadaPter);

        //当ViewPager切换到新的界面调用onPageSelected ,回传当前界面位置
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The index equal to the list size is the trailing add card, so the header hides
                // the edit action and switches the lower section to its "no" state. Example: with
                // three shops, page 3 is the add card.
                if (position == shopInfos.size() || shopInfos.get(position) == null) {
                    tvEdit.setVisibility(View.GONE);
                    vYes2.setVisibility(View.GONE);
                    vNo2.setVisibility(View.VISIBLE);
                    tvMerchantName.setText("");

                } else {
                    // A real shop card: the header and productDpBean follow the selection, and the
                    // address goes through setLinkUrl again because setText removed the previous
                    // spans.
                    productDpBean = shopInfos.get(position);
                    tvMerchantName.setText(productDpBean.getShopName());
                    tvMerchantType.setText(Tool.getShopTypeName(productDpBean.getShopType()));
                    tvMerchantAddress.setText(StringUtil.isEmpty(productDpBean.getShopUrl()) ? "暂无信息" : productDpBean.getShopUrl());
                    tvMerchantRemark.setText(StringUtil.isEmpty(productDpBean.getRemark()) ? "暂无信息" : productDpBean.getRemark());
                    setLinkUrl();

                    Log.d("====", position + "");
                    tvEdit.setVisibility(View.VISIBLE);
                    vYes2.setVisibility(View.VISIBLE);
                    vNo2.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // 0 空闲
                if (state == 0) {
                    if (currentPosition != 0) {
                        if (currentPosition == shopInfos.size() - 1) {
                        }
                    }
                }
            }
        });

        // Touches anywhere on the surrounding layout are passed to the pager, so a swipe that
        // starts outside the pager's own bounds still moves the cards.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });



    }

    //设置超链接
    private void setLinkUrl() {

        // The placeholder text is left as plain text; any other address becomes a link.
        if (!tvMerchantAddress.getText().toString().trim().contains("暂无信息")){
        //设置超链接
        SpannableString spanString = new SpannableString(tvMerchantAddress.getText().toString().trim());
        // The span covers the whole trimmed text, but its URL is built from the text as it is,
        // before trimming.
        URLSpan span = new URLSpan(tvMerchantAddress.getText().toString());
        spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        spanString.setSpan(colorSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置给控件
        tvMerchantAddress.setText(spanString);
        //赋予该TextView的链接点击功能（使超链接起作用）
        tvMerchantAddress.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    /**
     * Adapter that shows one card per shop plus an add card after the last shop; its page roles
     * depend on the outer shopInfos, so it needs the list to be set before the pager asks for
     * pages.
     */
    class MyadaPter extends PagerAdapter {

        @Override
        public int getCount() {
            // Gives the list size plus one for the add card, except when the list holds exactly
            // 100 shops: then the count is 100 and no index equals the size, so no add card
            // appears. Example: 3 shops give 4 pages, with the add card on page 3.
            return shopInfos.size() != 100 ? shopInfos.size() + 1 : 100;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own root view, as returned by instantiateItem.
            return view == object;
        }

        //创建指定位置的界面
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each call inflates a fresh card; the image shows the add artwork on the trailing
            // slot and the shop background on the others.
            View view = LayoutInflater.from(MyShopAc.this).inflate(R.layout.item_viewpager, null);
            final ImageView imageView = view.findViewById(R.id.image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (position == shopInfos.size()) {
                imageView.setImageResource(R.drawable.add_info);
            } else {
                imageView.setImageResource(R.drawable.store_bg);
            }

            mViewPager.addView(view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the add card opens the editor in add mode; tapping a shop card makes
                    // that card the current page, which runs onPageSelected for it.
                    if (position == shopInfos.size()) {
                        final Intent intent = new Intent(MyShopAc.this, EditMyShopAc.class);
                        intent.putExtra("type", "add_product");
                        startActivity(intent);
                        MyadaPter.this.notifyDataSetChanged();   //提示刷新数据
                    } else {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the card's root view, the same object instantiateItem returned as the page
            // key.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }


    /**
     * Card transformer that shrinks pages toward 0.85 scale and turns them about the vertical axis
     * as they move away from center.
     */
    class MyTransformer implements ViewPager.PageTransformer {
        private static final float MAX_ROTATE = 30f;
        private static final float MIN_ALPHA = 0.50f;
        private static final float MIN_SCALE = 0.85F;

        //position:
        // -1——左边的界面
        // 0——当前界面
        // 1——右边的界面
        @Override
        public void transformPage(View page, float position) {
            // Scale is 1 minus the distance from center, but never below 0.85. Example: position
            // 0.1 gives 0.9, and position -0.5 gives 0.85 because 0.5 is below the floor.
            float scaleValue = Math.max(MIN_SCALE, 1 - Math.abs(position));  //保证scale的值在0.85～1之间的区间内
            // Rotation grows by 20 degrees per page of distance, so position 0.5 turns the page 10
            // degrees.
            float rotate = 20 * Math.abs(position);
            // Pages further left than one full page are left unchanged.
            if (position < -1) {  //超出左侧界面

            } else if (position < 0) {  //界面位于当前屏幕中或者左侧界面

                page.setScaleX(scaleValue);
                page.setScaleY(scaleValue);

                // Left-side pages rotate by a negative angle and right-side pages by a positive
                // one, so the cards turn in opposite directions on each side.
                page.setRotationY(-rotate);

            } else if (position >= 0 && position < 1) {

                page.setScaleX(scaleValue);
                page.setScaleY(scaleValue);

                page.setRotationY(rotate);


            } else if (position >= 1) {

                page.setScaleX(scaleValue);
                page.setScaleY(scaleValue);

                page.setRotationY(rotate);


            }
        }

    }

}
