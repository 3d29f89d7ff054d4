/*
 * Base activity that loads bundle data first, then runs the title-bar setup in onCreate, then
 * pushes itself onto ActivityStackManager's stack.
 */
package com.prinono.xhjh.base;

import android.os.Bundle;

import com.prinono.xhjh.manager.ActivityStackManager;

//对于有意图并且需要初始化bundle的class对象进行统一处理类
public abstract class BaseInitBundleActivity extends BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so bundle fields are already set when initTitle runs.
        initBundleData();
        super.onCreate(savedInstanceState);
        //页面进入推入堆栈里
        ActivityStackManager.getManager().push(this);

    }

    /**
     * 初始化bundle参数
     */
    protected abstract void initBundleData();
}
