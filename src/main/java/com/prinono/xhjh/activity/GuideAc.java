/*
 * Shows four full-screen images in a ViewPager whose adapter builds each page as a new ImageView.
 * init finds the pager and setData installs the adapter, so setData depends on init having run
 * first. Only the last page listens for taps. onClick opens LoginAc and finishes this screen, so
 * Back cannot return to the guide.
 */
package com.prinono.xhjh.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseFragmentActivity;

/**
 * 引导页：guide_b … guide_e in a pager; tapping the last page goes on to login.
 */
public class GuideAc extends BaseFragmentActivity {

    private ViewPager mViewPager;

    private final int[] imgs = {R.mipmap.guide_b, R.mipmap.guide_c, R.mipmap.guide_d, R.mipmap.guide_e};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        mViewPager = (ViewPager) findViewById(R.id.guide_vp);
    }

    @Override
    protected void setData() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are their own keys: instantiateItem returns the same ImageView it adds, so
                // comparing identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(GuideAc.this);
                // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(imgs[position]);
                if (position == imgs.length - 1) {
                    iv.setOnClickListener(GuideAc.this);
                }
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager calls this as pages leave its offscreen window; without the removal,
                // old ImageViews would pile up in the container.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, LoginAc.class));
        finish();
    }
}
