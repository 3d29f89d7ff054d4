/*
 * Last page of the electric-curtain install data collection: it gathers photos and a remark for
 * the ListBean passed under "TRACKINFOBEAN". init reads the bean, and setData builds the photo
 * grid over photos and shows the stored remark. Tapping the grid's add cell opens a dialog that
 * starts the camera or the gallery. onActivityResult compresses the returned image, appends its
 * path to photos and refreshes the grid. Back or save finishes the page and returns WINDOWINF_TYPE
 * 0 or 1 together with the bean; save first writes the trimmed remark into it.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.WindowInfoBean;
import com.prinono.xhjh.statusbar.Eyes;
import com.prinono.xhjh.util.ImageUtils;
import com.prinono.xhjh.util.PermissionUtils;
import com.prinono.xhjh.util.PickUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/****
 * @类名： WindowInfoFourAc
 * *
 * @包名： com.prinono.xhjh.view.addworkorder.ui.activity
 * *
 * @描述： 电动窗帘 安装数据收集(图片)
 * *
 */
public class WindowInfoFourAc extends BaseTitleActivity {
    /**
     * Request code that onActivityResult reads as a camera result.
     */
    private static final int REQUESTCODE_TAKE = 1; // 照相的requestCode
    /**
     * Serves both as the grid's maximum cell count and as the gallery case in onActivityResult,
     * and getPick passes it to PickUtils.
     */
    private static final int GRIDVIEW_TYPE = 4;//内部GridView的长度
    @BindView(R.id.windowinfo_four_ed_remark)
    EditText edReMark;
    @BindView(R.id.windowinfo_four_gr1)
    GridView gr1;
    @BindView(R.id.windowinfo_four_gr2)
    GridView gr2;
    /**
     * Filled by goToTakePhoto and later read by the camera branch of onActivityResult to find the
     * captured file.
     */
    private String photoPath;
    /**
     * Handed to the title bar with the bean attached in init.
     */
    Intent intent = new Intent();
    private List<File> mFileList = new ArrayList<>();
    private ArrayList<String> imgListSg = new ArrayList<>();
    /**
     * The adapter keeps this same list, so appending a path here and calling notifyDataSetChanged
     * shows the new photo.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> imgListXc = new ArrayList<>();
    private GridViewAdapter gridViewAdapter;
    private WindowInfoBean.ListBean listBean;

    @Override
    protected void initTitle() {
        // The title bar receives the shared intent, which init loads with the bean.
        setTitleDefault_Bg_Intent("电动窗帘数据收集", intent);

    }

    @Override
    protected void setData() {
        IntsallImg();
        // The bean can be null if the caller passed none, so each use of it is guarded.
        if (listBean != null) {
            edReMark.setText(listBean.getRemark());
        }
    }

    @Override
    @OnClick({R.id.windowinfo_four_btn_back, R.id.windowinfo_four_btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.windowinfo_four_btn_back: //返回
                setResultActivity(0);
                break;
            case R.id.windowinfo_four_btn_next: //保存
                if (listBean != null) {
                    // Only the remark is written here; the edited bean goes back through
                    // setResultActivity.
                    listBean.setRemark(edReMark.getText().toString().trim());
                }
                setResultActivity(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_windowinfo_four;
    }

    @Override
    protected void init() {
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.black_28));
        // Puts the received bean into the title bar's intent.
        listBean = getIntent().getParcelableExtra("TRACKINFOBEAN");
        intent.putExtra("TRACKINFOBEAN", listBean);


    }

    private void setResultActivity(int type) {

        // A fresh local intent, separate from the field passed to the title bar.
        Intent intent = new Intent();
        // 0 means back and 1 means save; WindowInfoThreeAc closes itself as well only when this
        // value is above 0.
        intent.putExtra("WINDOWINF_TYPE", type);
        intent.putExtra("TRACKINFOBEAN", listBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getPick() {
        // The same constant is the case onActivityResult handles as a picked image.
        PickUtils.getInstance().getPickActivity(this, GRIDVIEW_TYPE, 0);
    }

    private void goToTakePhoto() {

        // Keeps the path PickUtils returns so the camera result can find the photo.
        photoPath = PickUtils.getInstance().goToTakePhoto(this, photoPath, REQUESTCODE_TAKE);
    }

    /***
     * 监听图片
     */
    private void IntsallImg() {
        // Wraps photos itself, not a copy, so later additions appear after a refresh.
        gridViewAdapter = new GridViewAdapter(photos);
        gr1.setAdapter(gridViewAdapter);
        gr1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

    }

    private class GridViewAdapter extends BaseAdapter {
        private ArrayList<String> list;

        public GridViewAdapter(ArrayList<String> list) {
            super();
            this.list = list;
        }

        @Override
        public int getCount() {
            // One extra cell holds the add button until the limit is reached. With 0 photos there
            // is 1 cell, with 3 photos there are 4, and with 4 photos there are 4 and no add cell.
            return list.size() == GRIDVIEW_TYPE ? GRIDVIEW_TYPE : list.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = View.inflate(WindowInfoFourAc.this, R.layout.gridview_item, null);
            final ImageView img = view.findViewById(R.id.itemImage);
            final ImageView delete = view.findViewById(R.id.delete);
            ViewGroup.LayoutParams params = img.getLayoutParams();
            // Each image is a square one fifth of the display width; a 1080-pixel-wide display
            // gives 216 by 216.
            params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 5;
            params.height = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 5;
            img.setLayoutParams(params);
            // The position equal to the list size is the trailing add cell. It exists only while
            // fewer than four photos are held.
            if (position == list.size()) { //用于加号提示
                img.setImageResource(R.drawable.addimg);
                img.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //拍照或选择上传
                        List<Object> showList = PickUtils.showDialog(WindowInfoFourAc.this);
                        // Going by the casts, showDialog returns the dialog's content view at
                        // index 0 and the Dialog at index 1.
                        View dialogView = (View) showList.get(0);
                        Dialog dialog = (Dialog) showList.get(1);
                        // All three buttons share one handler type, which tells them apart by view
                        // ID and dismisses the dialog.
                        dialogView.findViewById(R.id.photo_choose_dialog_camera).setOnClickListener(new MyClick(dialog));
                        dialogView.findViewById(R.id.photo_choose_dialog_cancel).setOnClickListener(new MyClick(dialog));
                        dialogView.findViewById(R.id.photo_choose_dialog_pick).setOnClickListener(new MyClick(dialog));
                    }
                });

            } else { //显示已经选择的图片
                // The delete badge shows only on photo cells, never on the add cell.
                delete.setVisibility(View.VISIBLE);
                try {
                    // The local path is turned into a file-scheme URI for ImageLoader.
                    ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(list.get(position)), img);
                    img.setOnClickListener(new View.OnClickListener() { //查看大图
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WindowInfoFourAc.this, ShowImgAc.class);
                            // The preview screen receives every path and the tapped index, so it
                            // can open at this photo.
                            intent.putStringArrayListExtra("list", list);
                            intent.putExtra("position", position);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                delete.setOnClickListener(new View.OnClickListener() { //删除
                    @Override
                    public void onClick(View v) {
                        // Removes by the index captured when the cell was built;
                        // notifyDataSetChanged rebuilds every cell, so indexes match the list
                        // again.
                        list.remove(position);
                        // The second list is shortened only when it has an entry at this index.
                        if (position < imgListSg.size()) {
                            imgListSg.remove(position);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            return view;
        }
    }

    /**
     * Handles the photo dialog's camera, gallery and cancel buttons, each closing the dialog.
     */
    private class MyClick implements View.OnClickListener {
        private Dialog dialog;

        public MyClick() {

        }

        public MyClick(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.photo_choose_dialog_camera: //拍照
                    // Starts the camera first; the dialog is closed afterwards.
                    goToTakePhoto();
                    dialog.dismiss();
                    break;
                case R.id.photo_choose_dialog_pick: //相册
                    getPick();
                    dialog.dismiss();
                    break;
                case R.id.photo_choose_dialog_cancel: //取消
                    dialog.dismiss();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TAKE: // 拍照
                    if (PickUtils.getInstance().hasSdcard()) {
                        try {
                            // If compression or a later step throws, the user is told about
                            // SD-card access and a permission request follows.
                            File file = ImageUtils.compressImage(photoPath);
                            mFileList.add(file);
                            photos.add(file.getAbsolutePath());
                            if (gridViewAdapter != null)
                                gridViewAdapter.notifyDataSetChanged();
                            upLoadFile(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort("没有访问sd卡权限，是否打开？");
                            PermissionUtils.requestPermission(this);
                        }

                    } else {
                        ToastUtil.showShort("没有SD卡");
                    }
                    break;
                case GRIDVIEW_TYPE: // 选择图片返回
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = PickUtils.getInstance().getRealPath(uri, this);
                        // A null or empty path from the picked URI adds nothing.
                        if (path != null && !path.equals("")) {
                            File file = ImageUtils.compressImage(path);
                            mFileList.add(file);
                            photos.add(file.getAbsolutePath());
                            if (gridViewAdapter != null)
                                gridViewAdapter.notifyDataSetChanged();
                            upLoadFile(file);

                        } else {
                            return;
                        }
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void upLoadFile(File file) {
    }

}
