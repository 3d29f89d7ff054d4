/*
 * Entry step of the area picker: lists every province and returns the full joined address of the
 * chosen chain to whoever started it. requestData asks the presenter for the top level instead of
 * for the children of a code; replies are appended and bound as on the lower screens. A tap opens
 * FindCityAc with request code 1, and the result that comes back is prefixed with the province to
 * form the final "address_gray" and "address_code" extras.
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

public class FindProvinceAc extends BaseTitleActivity implements IFindAddressView {


    private RecyclerView mRecyclerView;

    private List<AreaBean> list = new ArrayList<>();
    private AddressAdapter adapter = null;

    /**
     * Last tapped province, held until the city screen returns.
     */
    private String address, address_code;
    private String fullAddress="";


    private FindAddressPresenter mFindAddressPresenter = new FindAddressPresenter(this, this);

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first, and notifying a live adapter, keeps the list from doubling when the
        // screen resumes and fetches again.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestData();
    }


    @Override
    protected void initTitle() {
        setTitleDefault("选择省份");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_findprovince;
    }

    @Override
    protected void init() {
        mRecyclerView = findViewById(R.id.findprovince_lv);
    }

    @Override
    protected void setData() {


    }

    private void dataBind() {
        // With no provinces in the reply nothing is bound.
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

                    Intent intent = new Intent(FindProvinceAc.this, FindCityAc.class);
                    intent.putExtra("bean", areaBean);
                    // Only request code 1 with RESULT_OK is handled in onActivityResult; a
                    // cancelled child leaves this screen open.
                    startActivityForResult(intent, 1);

                }
            });
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            Intent intent = new Intent();
            // E.g. "ProvA" with "CityA,DistrictB,StreetC" gives "ProvA,CityA,DistrictB,StreetC";
            // the code chain is built in the same order.
            fullAddress = address + "," + data.getStringExtra("address_gray");
            intent.putExtra("address_code", address_code + "," + data.getStringExtra("address_code"));
            intent.putExtra("address_gray", fullAddress);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String msg) {


    }

    @Override
    public void requestData() {
        mFindAddressPresenter.selectProvince();
    }

    @Override
    public void showProvinceListData(List<AreaBean> areaBean) {
        list.addAll(areaBean);
        dataBind();
    }


}
