/*
 * Last step of the area picker: lists the children of the area received as the "bean" extra and
 * returns the tapped one's name and code to its caller. Data arrives through the same onResume,
 * presenter and append path as the other screens, but here an empty reply is itself a result.
 */
package com.prinono.xhjh.activity.area.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.area.infaceview.IFindAddressView;
import com.prinono.xhjh.activity.area.presenter.FindAddressPresenter;
import com.prinono.xhjh.adapter.AddressAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class FindVillageAc extends BaseTitleActivity implements IFindAddressView {


    private RecyclerView mRecyclerView;

    private AreaBean areaBean;


    private List<AreaBean> list = new ArrayList<>();
    private AddressAdapter adapter = null;

    /**
     * Only the name is kept in a field; the code is read from the tapped item directly.
     */
    private String address;

    private FindAddressPresenter mFindAddressPresenter = new FindAddressPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_findprovince;
    }

    @Override
    protected void init() {
        areaBean = getIntent().getParcelableExtra("bean");
        mRecyclerView = findViewById(R.id.findprovince_lv);


    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before each fetch because showProvinceListData appends.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestData();
    }

    @Override
    protected void initTitle() {
        setTitleDefault("选择街道");
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void requestData() {
        mFindAddressPresenter.selectAddress(areaBean.getRegionCode());
    }


    @Override
    public void showProvinceListData(List<AreaBean> areaBean) {
        list.addAll(areaBean);
        dataBind();
    }

    private void dataBind() {
        // No child areas: the screen finishes at once with empty extras, so the district screen's
        // join yields a trailing comma, e.g. "DistrictB,".
        if (list.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("address_gray", "");
            intent.putExtra("address_code", "");
            setResult(RESULT_OK, intent);
            finish();

        } else {

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (adapter == null) {
                adapter = new AddressAdapter(list);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Set on every bind; a tap ends the picker at this level.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AreaBean areaBean = (AreaBean) adapter.getItem(position);
                    address = areaBean.getRegionName();
                    Intent intent = new Intent();
                    // Name and code go back bare, with no leading comma; the district screen
                    // supplies the separator.
                    intent.putExtra("address_gray", address);
                    intent.putExtra("address_code",areaBean.getRegionCode());
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
    }


}
