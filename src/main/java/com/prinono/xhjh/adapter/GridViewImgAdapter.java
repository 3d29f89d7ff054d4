/*
 * Fills a grid from a list of image URLs. Universal Image Loader draws each one into a square
 * tile, sized from the display width each time a cell is bound. A tap starts ShowImgAc with the
 * whole list, the tapped index and a flag of 1. The adapter keeps the caller's list object itself,
 * so changes to that list show once the grid is refreshed.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单图片（只读）. Square tiles one fifth of the display width; a tap opens the viewer at that
 * image.
 */
public class GridViewImgAdapter extends BaseAdapter {

    private List<String> imgList;
    private Context context;
    private WindowManager windowManager;

    public GridViewImgAdapter(List<String> imgList, Context context, WindowManager windowManager) {
        this.imgList = imgList;
        this.context = context;
        this.windowManager = windowManager;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are inflated once and then reused. The size and the click listener below are
            // set again on every bind, so a reused cell never keeps another position's listener.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gr_img, parent, false);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.item_gr_img_iv);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Integer division: a display 1080 pixels wide gives 216-pixel tiles, and so does one 1082
        // pixels wide.
        layoutParams.width = windowManager.getDefaultDisplay().getWidth() / 5;
        layoutParams.height = layoutParams.width;
        iv.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(imgList.get(position), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowImgAc.class);
                // A new ArrayList is built because this extra needs an ArrayList while the field
                // may be any List; it also fixes the contents at tap time.
                intent.putStringArrayListExtra("list", new ArrayList<>(imgList));
                // position is final, so the listener captures the index this cell has at bind
                // time.
                intent.putExtra("position", position);
                intent.putExtra("flag", 1);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
