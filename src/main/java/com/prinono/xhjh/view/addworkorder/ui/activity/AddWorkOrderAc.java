/*
 * Screen for creating a work order. It reads the category position, a prefilled order bean and an
 * area-name array from the launching intent, then hosts an AddWorkOrderFragment built from them,
 * with three empty strings.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AddWorkOrderBean;
import com.prinono.xhjh.view.addworkorder.ui.fragment.AddWorkOrderFragment;

/**
 * @desc 新增工单的页面
 */
public class AddWorkOrderAc extends BaseTitleActivity{

    FragmentManager fm;
    private int productClassPos ;//商品分类的position;
    String[] areas; //二级省市的名字

    @Override
    protected void initTitle() {
        setTitleDefault("新增工单");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_addworkorder;
    }

    @Override
    protected void init() {

        // Defaults to 0 when the extra is absent.
        productClassPos = getIntent().getIntExtra("productClassPos",0);
        AddWorkOrderBean addWorkOrderBean = getIntent().getParcelableExtra("HOME_ADDWORKORDER");
        // Null when the launching intent carries no areas extra.
        areas = getIntent().getStringArrayExtra("areas");
        fm = getSupportFragmentManager();
        // commitAllowingStateLoss commits even if the activity state was already saved, at the
        // cost of the transaction not being restored.
        fm.beginTransaction().replace(R.id.addworkorder_fr, new AddWorkOrderFragment(addWorkOrderBean,areas,productClassPos,"","","")).commitAllowingStateLoss();

    }

    @Override
    protected void setData() {

    }
    @Override
    public void onClick(View view) {
    }

}
