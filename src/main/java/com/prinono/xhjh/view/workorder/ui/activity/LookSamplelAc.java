/*
 * Static screen that shows the activity_looksample layout under the title 查看示例, with no data
 * loading and no click handling.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.view.View;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;

/**
 * 查看示例
 */

public class LookSamplelAc extends BaseTitleActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_looksample;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initTitle() {
        setTitleDefault("查看示例");
    }
}
