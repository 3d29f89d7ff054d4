/*
 * Third step of the area picker: lists the children of the area received as the "bean" extra and
 * either descends to FindVillageAc or returns straight to its caller. Loading follows the same
 * onResume, presenter and append path as the city screen. A tapped area that still has a lower
 * level is opened with request code 1 and its result is prefixed with this area's name and code; a
 * leaf area is returned at once.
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
import com.prinono.xhjh.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FindDistrictAc extends BaseTitleActivity implements IFindAddressView {


    private RecyclerView mRecyclerView;

    private AreaBean areaBean;


    private List<AreaBean> list = new ArrayList<>();
    private AddressAdapter adapter = null;

    private String address, address_code;

    private FindAddressPresenter mFindAddressPresenter = new FindAddressPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_findprovince;
    }

    @Override
    protected void init() {
        // Taken from the caller's intent; requestData reads its region code, so the extra must be
        // present before onResume runs.
        areaBean = getIntent().getParcelableExtra("bean");
        mRecyclerView = findViewById(R.id.findprovince_lv);


    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {

    }

    private String fullAddress;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            Intent intent = new Intent();
            // E.g. area "DistrictB" with child result "StreetC" gives "DistrictB,StreetC"; an
            // empty child result gives "DistrictB,".
            fullAddress = address + "," + data.getStringExtra("address_gray");
            intent.putExtra("address_gray", fullAddress);
            intent.putExtra("address_code", address_code + "," + data.getStringExtra("address_code"));
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared so a resume does not append a second copy of the areas.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestData();
    }

    @Override
    protected void initTitle() {
        setTitleDefault("选择地区");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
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
        // Nothing is bound when the reply is empty, so the screen stays blank.
        if (list.size() != 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (adapter == null) {
                adapter = new AddressAdapter(list);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AreaBean areaBean = (AreaBean) adapter.getItem(position);
                    address = areaBean.getRegionName();
                    address_code = areaBean.getRegionCode();
                    // The screen descends only when both tests pass: the grade is not 4 and the
                    // code is not 9 characters long. A grade-4 area, or one with a 9-character
                    // code, counts as having no lower level.
                    if (areaBean.getRegionGrade() != 4 && areaBean.getRegionCode().length() != 9) {

                        Intent intent = new Intent(FindDistrictAc.this, FindVillageAc.class);
                        intent.putExtra("bean", areaBean);
                        startActivityForResult(intent, 1);
                    } else {//没有下一级，直接返回

                        Intent intent = new Intent();
                        // The leaf result carries a leading comma, e.g. ",DistrictB", and its code
                        // gets the same form.
                        intent.putExtra("address_gray", "," + address);
                        intent.putExtra("address_code", "," + address_code);
                        setResult(RESULT_OK, intent);
                        finish();

                    }


                }
            });
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        }
    }


}
