/*
 * Main screen that holds the home content and a side drawer. init reads the fragment manager, the
 * startTargetType extra and the drawer views, and setData needs those fields to put HomeFragment
 * in the main container and MyFragment in the drawer. A startTargetType of 1 opens a dialog that
 * leads to merchant editing. Title icons open messages or the order list or toggle the drawer.
 * Taps on the guide overlay step through its images, and the back key needs two presses within two
 * seconds to exit.
 */
package com.prinono.xhjh.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.fragment.SearchFragment;
import com.prinono.xhjh.util.ScreenUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.home.ui.activity.MsgAc;
import com.prinono.xhjh.view.home.ui.fragment.HomeFragment;
import com.prinono.xhjh.view.my.ui.activity.EditMerchantAc;
import com.prinono.xhjh.view.my.ui.fragment.MyFragment;
import com.prinono.xhjh.view.workorder.ui.activity.MyOrderListAc;
import com.prinono.xhjh.widgets.ViewDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseFragmentActivity implements SearchFragment.DrawLayoutListener {
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    @BindView(R.id.main_ll_title)
    View vMain_ll;
    @BindView(R.id.main_title)
    TextView tvTitle;
    @BindView(R.id.main_right_msg_icon)
    ImageView ivMsg;
    @BindView(R.id.main_right_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.main_ll_guide)
    View vllGuide;
    /**
     * Time of the last back press that showed the exit prompt; a second press within 2000 ms of it
     * finishes the activity.
     */
    private long exitTime = 0;
    /**
     * Counts taps on the guide overlay: values 0 to 3 pick images guide_b to guide_e, and 4 or
     * more hide the overlay and set the flag.
     */
    private int guide_index = 0;
    /**
     * Read from the launching intent in init; only 1 triggers the merchant-info dialog, and
     * LoginAc passes 0.
     */
    private int startTargetType = 0;

    /**
     * Only showNoticeNum reads this; nothing in this class changes it from 0, so the badge there
     * follows the counts.
     */
    private int index = 0;
    private float MsgNums = 0;
    private float NoticeNums = 0;
    private DrawerLayout drawerLayout;
    View fragment_order_content;
    TextView tvSearch;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void setData() {

        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, at the
        // cost of losing the change if that state is restored.
        fragmentManager.beginTransaction().replace(R.id.container, new HomeFragment()).commitAllowingStateLoss();

        // The overlay starts hidden on both branches; taps on it are handled by the guide case in
        // onClick.
        if (LasDApplication.mApp.getSession().getBoolean("guide_flag", false)) {
            vllGuide.setVisibility(View.GONE);
        } else {
            vllGuide.setVisibility(View.GONE);
        }
        if (startTargetType != 0) {
            if (startTargetType == 1) {
                showCompleteInformationDialog1();
            }

        }

        // The listener calls hideKeyDown each time the drawer finishes opening or closing.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                hideKeyDown();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                hideKeyDown();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        fragmentManager.beginTransaction().replace(R.id.drawlayout_search_container, new MyFragment()).commitAllowingStateLoss();
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.main_ll_guide, R.id.main_right_msg_icon, R.id.main_left_me_icon, R.id.main_right_orderall_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_right_msg_icon:
                startActivity(new Intent(this, MsgAc.class));
                break;
            case R.id.main_left_me_icon:
                setDraw();
                break;
            case R.id.main_right_orderall_icon:
                startActivity(new Intent(this, MyOrderListAc.class));
                break;
            case R.id.main_ll_guide:
                // Trace: the first tap shows guide_b and the fourth shows guide_e. The fifth tap,
                // with guide_index at 4, hides the overlay, clears its background and stores
                // guide_flag true. guide_index keeps rising after that.
                if (guide_index == 0) {
                    vllGuide.setVisibility(View.VISIBLE);
                    vllGuide.setBackground(getResources().getDrawable(R.mipmap.guide_b));
                } else if (guide_index == 1) {
                    vllGuide.setVisibility(View.VISIBLE);
                    vllGuide.setBackground(getResources().getDrawable(R.mipmap.guide_c));
                } else if (guide_index == 2) {
                    vllGuide.setVisibility(View.VISIBLE);
                    vllGuide.setBackground(getResources().getDrawable(R.mipmap.guide_d));
                } else if (guide_index == 3) {
                    vllGuide.setVisibility(View.VISIBLE);
                    vllGuide.setBackground(getResources().getDrawable(R.mipmap.guide_e));
                } else {
                    vllGuide.setVisibility(View.GONE);
                    vllGuide.setBackground(null);
                    LasDApplication.mApp.getSession().putBoolean("guide_flag", true);
                }
                guide_index++;
                break;
        }
    }

    private void setDraw() {
        // fragment_order_content is the drawer child view found in init; its open state decides
        // whether this tap closes or opens it.
        if (drawerLayout.isDrawerOpen(fragment_order_content)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(fragment_order_content);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10 000 ms shows the prompt, and a second at 11 500 ms finishes.
            // Returning true consumes both presses, so the default back handling never runs, while
            // other keys return false.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                ToastUtil.showShort("再按一次退出程序");
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LasDApplication.mApp.getSession().getBoolean("DialogRule", false)) {
        }

    }

    @Override
    protected int getContentViewId() {


        return R.layout.activity_main11111;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void init() {
        fragmentManager = getSupportFragmentManager();
        startTargetType = getIntent().getIntExtra("startTargetType", 0);

        // DialogRule is reset to false each time the activity is created, before onResume reads
        // it.
        LasDApplication.mApp.getSession().putBoolean("DialogRule",false);

        drawerLayout = (DrawerLayout) this.findViewById(R.id.fragment_order_draw);
        fragment_order_content = findViewById(R.id.fragment_order_right);
        tvSearch = (TextView) findViewById(R.id.main_right);
    }

    private void showCompleteInformationDialog1() {
        View v = View.inflate(context, R.layout.dialog_perfectmerchantinfo, null);
        // The dialog is sized to the full screen width.
        final ViewDialog dialog = new ViewDialog(context, v, ScreenUtils.getScreenWidth(this), 40);
        v.findViewById(R.id.dialog_perfectmerchantinfo_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(MainActivity.this, EditMerchantAc.class);
                // enter_type 1 tells EditMerchantAc how it was opened.
                i.putExtra("enter_type", 1);
                startActivity(i);
            }
        });
        v.findViewById(R.id.dialog_perfectmerchantinfo_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Taps outside the dialog do nothing, so only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK, which needs them to finish its own
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The badge shows only while index is 0 and either count is positive: (0, 3) shows it and (0,
     * 0) hides it. Both counts are stored as floats.
     */
    public void showNoticeNum(int msgNums, int noticeNums) {
        this.NoticeNums = noticeNums;
        this.MsgNums = msgNums;
        if (index == 0) {
            tvMsgNum.setVisibility(msgNums > 0 || NoticeNums > 0 ? View.VISIBLE : View.GONE);
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
    }


    /**
     * 切换抽屉
     */
    @Override
    public void setSwitchSide() {
        // Called through SearchFragment.DrawLayoutListener so a fragment can toggle the drawer
        // with the same logic as the title icon.
        setDraw();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Random random = new Random();
        Log.e("rrrrrrrrr", random.nextInt(10) + "");
    }
}
