/*
 * Full-screen swipeable image viewer: the Intent supplies a list of image paths or URLs, a start
 * position and a flag that picks how each entry is handed to ImageLoader. A ViewPager builds one
 * zoomable PhotoView per page on demand. Each view is kept in mImageViews by index so destroyItem
 * can remove it. A page listener keeps the "current/total" counter in step, and both back controls
 * finish the activity.
 */
package com.prinono.xhjh.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.statusbar.Eyes;
import com.prinono.xhjh.util.Constant;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作描述：张图显示
 */
public class ShowImgAc extends BaseFragmentActivity {
    private List<String> mImgs = new ArrayList<String>();
    private int h=0;
    private ViewPager mViewPager;
    private TextView tv;
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_testshowimg;
    }

    /**
     * Sized to the image list in init; it fixes the page count and holds the view for each page
     * index that has been built.
     */
    private ImageView[] mImageViews = null;
    private int position;
    /**
     * Chooses the loading rule in instantiateItem. Values 1 and 2 treat entries containing
     * Constant.STORAGE_PATH as local files, and 3 treats entries without "http" as local files.
     * Any other value leaves the pages blank.
     */
    private int flag=1;
    @Override
    protected void init() {
        Eyes.setStatusBarColor(this, getResources().getColor(R.color.black_3));
        h=getWindowManager().getDefaultDisplay().getHeight();
        // A missing "list" extra leaves mImgs null, and the size call below throws. When no
        // position is passed, it defaults to 1, the second image.
        mImgs = getIntent().getStringArrayListExtra("list");
        flag=getIntent().getIntExtra("flag",1);
        position = getIntent().getIntExtra("position",1);
        mImageViews =  new ImageView[mImgs.size()];
        findViewById(R.id.showimg_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.showimg_ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv = (TextView) findViewById(R.id.tv);
        // Set by hand because the page listener is added only after setCurrentItem and is not
        // called for the starting page; position 2 with 5 images shows 3/5.
        tv.setText((position + 1)  + "/" +mImageViews.length);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The position parameter here shadows the field, so each page loads its own entry.
                PhotoView photoView = new PhotoView(container.getContext());
                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(params);
                if (flag==1){
                    if (mImgs.get(position).contains(Constant.STORAGE_PATH)) {
                        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(mImgs.get(position)), photoView);
                    } else {
                        ImageLoader.getInstance().displayImage(mImgs.get(position), photoView);
                    }
                }else if(flag==2){
                    if (mImgs.get(position).contains(Constant.STORAGE_PATH)) {
                        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(mImgs.get(position)), photoView);
                    } else {
                        ImageLoader.getInstance().displayImage( mImgs.get(position), photoView);
                    }
                }else if(flag==3){
                    if (mImgs.get(position).contains("http")) {
                        ImageLoader.getInstance().displayImage( mImgs.get(position), photoView);
                    } else {
                        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(mImgs.get(position)), photoView);
                    }
                }
                container.addView(photoView);
                // Stored so destroyItem can remove this view by its index.
                mImageViews[position] = photoView;
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view cached for this index, which is the one instantiateItem
                // returned for it.
                container.removeView(mImageViews[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page object is the view itself, so an identity comparison is enough.
                return view == o;
            }

            @Override
            public int getCount() {
                return mImageViews.length;
            }
        });
        // Follows setAdapter because the pager needs its item count before it can move to
        // position.
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv.setText((position + 1)  + "/" +mImageViews.length);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    protected void setData() {
    }

    @Override
    public void onClick(View v) {

    }
}
