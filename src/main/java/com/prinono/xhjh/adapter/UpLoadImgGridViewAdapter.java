/*
 * Shows a grid of picked images for upload, followed by an add tile while the list is below its
 * cap. The caller owns the list and shares it with this adapter. Deleting removes an entry from
 * that list and refreshes the grid. Adding is left to the host fragment, which receives the picker
 * dialog's button clicks, key deletions and retry requests through OnImgClickListener. Each image
 * tile shows an upload-status overlay and opens ShowImgAc with every path when tapped.
 */
package com.prinono.xhjh.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.bean.UpLoadImgBean;
import com.prinono.xhjh.util.PickUtils;
import com.prinono.xhjh.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片Adapter
 */

public class UpLoadImgGridViewAdapter extends BaseAdapter {

    private Context context;
    private WindowManager windowManager;
    private ArrayList<UpLoadImgBean> upLoadImgBeanArrayList;
    OnImgClickListener onImgClickListener;
    /**
     * Selects the cap in getCount: 0, the default, limits the grid to four tiles, and any other
     * value limits it to 99.
     */
    private int type = 0;

    public UpLoadImgGridViewAdapter(Context context, Fragment fragment, WindowManager windowManager
            , ArrayList<UpLoadImgBean> upLoadImgBeanArrayList) {
        this.context = context;
        this.windowManager = windowManager;
        this.upLoadImgBeanArrayList = upLoadImgBeanArrayList;
        // Throws ClassCastException here if the fragment does not implement OnImgClickListener;
        // the same holds in the other constructor.
        this.onImgClickListener = (OnImgClickListener) fragment;
    }

    public UpLoadImgGridViewAdapter(Context context, Fragment fragment, WindowManager windowManager
            , ArrayList<UpLoadImgBean> upLoadImgBeanArrayList, int type) {
        this.context = context;
        this.windowManager = windowManager;
        this.upLoadImgBeanArrayList = upLoadImgBeanArrayList;
        this.onImgClickListener = (OnImgClickListener) fragment;
        this.type = type;
    }

    /**
     * Adds one tile for the add button until the cap is hit. With type 0 and 2 images the count is
     * 3, two images plus the add tile. With 4 or more images it stays at 4, so no add tile shows
     * and only the first four images appear. For other types only a size of exactly 99 drops the
     * add tile.
     */
    public int getCount() {
        int count = 0;
        if (type == 0) {
            count = upLoadImgBeanArrayList.size() >= 4 ? 4 : upLoadImgBeanArrayList.size() + 1;
        } else {
            count = upLoadImgBeanArrayList.size() == 99 ? 99 : upLoadImgBeanArrayList.size() + 1;
        }
        return count;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a fresh item and sets every listener
        // anew.
        final View view = LayoutInflater.from(context).inflate(R.layout.gridview_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.itemImage);
        ImageView deleteImg = (ImageView) view.findViewById(R.id.delete);
        ImageView success_bg = (ImageView) view.findViewById(R.id.issuccessful_bg);
        final TextView retry = (TextView) view.findViewById(R.id.retry);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Makes the image tile square at a fifth of the display width; on a screen 1080 pixels
        // wide that is 216 by 216.
        layoutParams.width = windowManager.getDefaultDisplay().getWidth() / 5;
        layoutParams.height = windowManager.getDefaultDisplay().getWidth() / 5;
        imageView.setLayoutParams(layoutParams);
        //当下标等于集合数量，加载添加照片图片
        if (position == upLoadImgBeanArrayList.size()) {
            imageView.setImageResource(R.drawable.addimg);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The casts rely on PickUtils.showDialog returning the dialog's content view
                    // at index 0 and the Dialog at index 1.
                    List<Object> objects = PickUtils.showDialog(context);
                    View dialogView = (View) objects.get(0);
                    Dialog mCameraDialog = (Dialog) objects.get(1);
                    // All three buttons, cancel included, share MyClick, so the host tells them
                    // apart by the clicked view's id, and the dialog closes after each.
                    dialogView.findViewById(R.id.photo_choose_dialog_camera).setOnClickListener
                            (new MyClick(mCameraDialog));
                    dialogView.findViewById(R.id.photo_choose_dialog_cancel).setOnClickListener
                            (new MyClick(mCameraDialog));
                    dialogView.findViewById(R.id.photo_choose_dialog_pick).setOnClickListener
                            (new MyClick(mCameraDialog));
                }
            });
        } else {
            // Both overlay views start hidden, so a status of 0 or below shows the bare image.
            retry.setVisibility(View.GONE);
            success_bg.setVisibility(View.GONE);
            // Status 1 shows a green overlay. Status 2 shows a red overlay with a retry link. Any
            // other positive value shows the overlay with no background set here.
            if (upLoadImgBeanArrayList.get(position).getIsSuccessfulStatus() > 0) {
                success_bg.setVisibility(View.VISIBLE);
                if (upLoadImgBeanArrayList.get(position).getIsSuccessfulStatus() == 1) {
                    retry.setVisibility(View.GONE);
                    success_bg.setBackground(context.getResources().getDrawable(R.color.bill_green));
                } else if (upLoadImgBeanArrayList.get(position).getIsSuccessfulStatus() == 2) {
                    success_bg.setBackground(context.getResources().getDrawable(R.color.red));
                    retry.setVisibility(View.VISIBLE);
                    // Retry passes no position, so the host decides which uploads to send again.
                    retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //重试
                            onImgClickListener.retry();
                        }
                    });
                }
            }
            deleteImg.setVisibility(View.VISIBLE);
            //当图片不为空时，显示图片
            try {
                // Paths containing "/storage" are wrapped in the loader's file scheme; any other
                // path goes to ImageLoader unchanged.
                if (upLoadImgBeanArrayList.get(position).getPath().contains("/storage")) {
                    ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(upLoadImgBeanArrayList.get(position).getPath()), imageView);
                } else {
                    ImageLoader.getInstance().displayImage(upLoadImgBeanArrayList.get(position).getPath(), imageView);
                }
                // This is set inside the try after the image load, so a path that throws, such as
                // null, leaves the tile without a viewer click while its delete button still
                // works.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShowImgAc.class);
                        // The viewer gets every non-empty path, the tapped index, and flag 1.
                        intent.putStringArrayListExtra("list", getPhotoPaths(upLoadImgBeanArrayList));
                        intent.putExtra("position", position);
                        intent.putExtra("flag", 1);
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            //监听删除图片事件
            deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != upLoadImgBeanArrayList) {
                        if (upLoadImgBeanArrayList.size() > 0) {
                            // An entry with a non-empty OSS key is reported to the host with that
                            // key before it is removed; entries without a key are only removed
                            // from the list.
                            if (!StringUtil.isEmpty(upLoadImgBeanArrayList.get(position).getOssKey())) {
                                onImgClickListener.delImg(upLoadImgBeanArrayList.get(position).getOssKey());
                            }
                            // Removes the entry from the caller's list itself, so the host sees
                            // the deletion too.
                            upLoadImgBeanArrayList.remove(position);
                        }
                    }
                    // Rebuilds every tile, which shifts later images down one position and brings
                    // the add tile back once the list falls below the cap.
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    /**
     * Handles one picker-dialog button: it forwards the click to the host first, then closes the
     * dialog.
     */
    private class MyClick implements View.OnClickListener {
        private Dialog dialog;

        public MyClick(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            onImgClickListener.imgClick(view);
            dialog.dismiss();
        }
    }

    /**
     * 添加照片和删除照片的回调
     */
    public interface OnImgClickListener {
        void imgClick(View view);

        void delImg(String key);

        void retry();
    }

    /**
     * Collects paths in list order, skipping null entries and empty paths, so the result can be
     * shorter than the input.
     */
    public ArrayList<String> getPhotoPaths(List<UpLoadImgBean> upLoadImgBeanList) {
        ArrayList<String> mAlreadyPic = new ArrayList<>();
        for (int i = 0; i < upLoadImgBeanList.size(); i++) {
            UpLoadImgBean upLoadImgBean = upLoadImgBeanList.get(i);
            if (upLoadImgBean != null && !StringUtil.isEmpty(upLoadImgBean.getPath())) {
                String url = upLoadImgBean.getPath();
                mAlreadyPic.add(url);
            }
        }
        return mAlreadyPic;
    }
}
