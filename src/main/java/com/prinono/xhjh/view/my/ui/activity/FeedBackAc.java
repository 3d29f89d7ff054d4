/*
 * Collects written feedback and a contact string, and shows up to four compressed photos in a
 * grid. After a non-blank submission it shows a thanks toast and closes. The grid adapter shares
 * the photoes list by reference. Camera and gallery results in onActivityResult compress the
 * image, append it to both mFileList and photoes, and then refresh the grid. A trailing plus tile
 * opens a chooser dialog whose buttons are routed through MyClick to the camera or the picker.
 * Compressed files kept in mFileList are handed to Tool.DeleteImgs in onDestroy.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.util.ImageUtils;
import com.prinono.xhjh.util.PermissionUtils;
import com.prinono.xhjh.util.PickUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.my.infaceview.IFeedBackView;
import com.prinono.xhjh.view.my.presenter.FeedbackPresenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback界面：意见反馈界面
 */

public class FeedBackAc extends BaseTitleActivity implements IFeedBackView {
    @BindView(R.id.feedback_gr)
    GridView gr;//图片列表
    @BindView(R.id.feedback_tv_num)
    TextView tvNum;//输入字数
    @BindView(R.id.feedback_ed_content)
    EditText edContent;//内容
    @BindView(R.id.feedback_ed_contact)
    EditText edContact;//联系方式

    /**
     * Maximum photo count: getCount drops the plus tile once photoes holds exactly this many. The
     * same value is also the request code for the gallery picker in getPick, and onActivityResult
     * matches it there.
     */
    private final static int GRIDVIEW_TYPE = 4;//可以添加图片的数量

    /**
     * Absolute paths of the compressed photos, in the order added; the adapter holds this same
     * list object, so changes here show in the grid after notifyDataSetChanged.
     */
    private ArrayList<String> photoes = new ArrayList<>();
    private final static int REQUESTCODE_TAKE = 1;//照相标记码

    private GridViewAdapter gridViewAdapter;
    /**
     * Path returned by the camera helper in goToTakePhoto; the REQUESTCODE_TAKE branch of
     * onActivityResult compresses this path and does not read the returned Intent.
     */
    private String photoPath;
    /**
     * Compressed files created on this screen, kept so onDestroy can delete them; removing a tile
     * only touches photoes, so this list can hold more files than the grid shows.
     */
    private List<File> mFileList = new ArrayList<>();//文件列表

    /**
     * Interrupted and cleared in onDestroy when non-null.
     */
    Thread thread = null;
    String contentStr;
    String linkphoneStr;

    private String images = "";

    private ArrayList<String> upimg_key_list = new ArrayList<>();
    //意见反馈接口型
    private FeedbackPresenter mFeedbackPresenter = new FeedbackPresenter(this,this);
    @Override
    protected void initTitle() {
        setTitleDefault("意见反馈");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        // Replaces the initial list so the adapter built next and this activity share one
        // instance.
        photoes = new ArrayList<>();
        gridViewAdapter = new GridViewAdapter(photoes);
        gr.setAdapter(gridViewAdapter);
        gr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    @Override
    protected void setData() {

        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter turns red once the content passes 140 characters: 141 shows in red,
                // 140 stays gray. Input is not cut at that length here.
                if (s.length() > 140) {
                    tvNum.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvNum.setTextColor(getResources().getColor(R.color.gray2));
                }
                // Appending an empty string passes text; a bare int would be taken by setText as a
                // string resource id.
                tvNum.setText(s.length() + "");
            }
        });
    }

    @Override
    @OnClick({R.id.feedback_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_btn:
                contentStr = edContent.getText().toString();
                linkphoneStr = edContact.getText().toString().trim();
                // The check trims, so content made only of spaces shows the prompt and the screen
                // stays open.
                if (TextUtils.isEmpty(edContent.getText().toString().trim())){
                    ToastUtil.showShort("请输入您的建议...");
                }else {
                    ToastUtil.showShort("感谢您的反馈，我们会及时解决，谢谢！");
                    // Delays finish by 1500 ms so the thanks toast is seen before the screen
                    // closes; the Handler uses the looper of the thread handling the click.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        ToastUtil.showShort("感谢您提供的宝贵建议，我们会持续改进的！");
    }

    @Override
    public void showQnTokenData(String data) {
        // Drops the first and last character, e.g. "abc" wrapped in double quotes (5 chars)
        // becomes abc via substring(1, 4). data must be at least two characters or substring
        // throws.
        String token = data.substring(1,data.length()-1);
        LasDApplication.mApp.getSession().set("QnToken",token);
    }

    @Override
    public void showFeedBackData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; cancelled camera or picker runs go straight to
        // super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TAKE:
                    // A compression failure is reported as a missing storage permission, and a
                    // permission request follows.
                    if (PickUtils.getInstance().hasSdcard()) {
                        try {
                            File file = ImageUtils.compressImage(photoPath);
                            mFileList.add(file);
                            photoes.add(file.getAbsolutePath());
                            // Refreshing makes the grid query getCount again, so the plus tile
                            // moves past the new photo or disappears at four.
                            gridViewAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort("没有访问sd卡权限，是否打开？");
                            PermissionUtils.requestPermission(this);
                        }
                    } else {
                        ToastUtil.showShort("没有SD卡");
                    }
                    break;
                // Gallery result: the picked Uri is resolved to a file path. A null or empty path
                // returns early and skips the super call below.
                case GRIDVIEW_TYPE:
                    if (data != null) {

                        Uri uri = data.getData();
                        String str = PickUtils.getInstance().getRealPath(uri, this);
                        //judge 手机获取的路径是否为空
                        if (str != null && !str.equals("")) {
                            File file = ImageUtils.compressImage(str);
                            mFileList.add(file);
                            photoes.add(file.getAbsolutePath());
                            gridViewAdapter.notifyDataSetChanged();
                        } else {
                            return;
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    //照片选择方式
    private void getPick() {
        // Passes GRIDVIEW_TYPE as the request code, so the result lands in the gallery branch of
        // onActivityResult.
        PickUtils.getInstance().getPickActivity(this, GRIDVIEW_TYPE, 0);
    }

    private void goToTakePhoto() {//打开照相机
        // Keeps the path the camera writes to; it must still be set when the REQUESTCODE_TAKE
        // result arrives.
        photoPath = PickUtils.getInstance().goToTakePhoto(this, photoPath, REQUESTCODE_TAKE);
    }

    private void FeedBackHttpRequest() {

    }

    /**
     * 内部类
     * 选择照片界面监听事件
     */
    private class MyClick implements View.OnClickListener {
        /**
         * Dialog that every handled button dismisses; the no-arg constructor leaves it null, so
         * such instances must not receive the camera, pick or cancel clicks.
         */
        private Dialog dialog;

        public MyClick() {
        }

        public MyClick(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Each button starts its action and then dismisses the dialog; other ids are ignored.
            switch (v.getId()) {
                case R.id.photo_choose_dialog_camera:
                    goToTakePhoto();
                    dialog.dismiss();
                    break;
                case R.id.photo_choose_dialog_pick:
                    getPick();
                    dialog.dismiss();
                    break;
                case R.id.photo_choose_dialog_cancel:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * GridView的adapter
     */
    private class GridViewAdapter extends BaseAdapter {
        /**
         * The same object as photoes, so both the delete button here and onActivityResult change
         * what the grid shows.
         */
        private ArrayList<String> list;

        public GridViewAdapter(ArrayList<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // One extra slot for the plus tile unless the grid is full, e.g. 2 photos give 3
            // items; 4 photos give 4 items and no plus tile.
            if (list.size() != GRIDVIEW_TYPE) {
                return list.size() + 1;
            }else {
                return GRIDVIEW_TYPE;
            }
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
            // A fresh view is inflated on every call and convertView is not reused, so listeners
            // are bound anew each time.
            View itemView = LayoutInflater.from(FeedBackAc.this).inflate(R.layout.gridview_item, null);
            ImageView itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            ImageView delete = (ImageView) itemView.findViewById(R.id.delete);
            String itemStr = (String) getItem(position);

            ViewGroup.LayoutParams para;
            para = itemImage.getLayoutParams();
            // Tiles are square at a fifth of the display width, e.g. a 1080 px wide display gives
            // 216 x 216 px.
            para.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 5;//宽高取屏幕宽度的五分之一

            para.height = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 5;
            itemImage.setLayoutParams(para);
            // The index one past the last photo is the plus tile; getCount only creates it while
            // fewer than GRIDVIEW_TYPE photos exist.
            if (position == list.size()) {//当加号出现时
                itemImage.setImageResource(R.drawable.addimg);
                itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The casts expect the dialog's content view at index 0 and the Dialog at
                        // index 1; each button gets a MyClick holding that dialog so it can close
                        // it.
                        List<Object> objects = PickUtils.showDialog(FeedBackAc.this);
                        View view = (View) objects.get(0);
                        Dialog dialog = (Dialog) objects.get(1);
                        view.findViewById(R.id.photo_choose_dialog_camera).setOnClickListener(new MyClick(dialog));
                        view.findViewById(R.id.photo_choose_dialog_cancel).setOnClickListener(new MyClick(dialog));
                        view.findViewById(R.id.photo_choose_dialog_pick).setOnClickListener(new MyClick(dialog));
                    }
                });
            } else {
                delete.setVisibility(View.VISIBLE);
                try {
                    File file = new File(list.get(position));
                    // Wraps the local path in Universal Image Loader's file scheme so the loader
                    // reads it from disk.
                    ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(list.get(position)), itemImage);
                    itemImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FeedBackAc.this, ShowImgAc.class);
                            // Sends the full path list and the tapped index to the image viewer
                            // with flag 1, the same flag MerchantInfoAc sends.
                            intent.putStringArrayListExtra("list", GridViewAdapter.this.list);
                            intent.putExtra("position", position);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position was captured when this tile was built; notifyDataSetChanged
                        // rebuilds every tile, so later indices are captured again. The compressed
                        // file stays in mFileList.
                        GridViewAdapter.this.list.remove(position);
                        GridViewAdapter.this.notifyDataSetChanged();
                    }
                });
            }
            return itemView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed copies created in onActivityResult, including those already
        // removed from the grid.
        Tool.DeleteImgs(mFileList);
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }
}
