/*
 * Second step of the area picker: lists the cities under the province received as the "bean" extra
 * and, once a lower level returns, passes the joined names and codes up to its caller. onResume
 * clears the list and asks the presenter for the children of that province; showProvinceListData
 * appends the reply and dataBind shows it. A tap remembers the city and opens FindDistrictAc with
 * request code 1, and onActivityResult prefixes the child's result with that city before
 * finishing.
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

public class FindCityAc extends BaseTitleActivity implements IFindAddressView {


    private RecyclerView mRecyclerView;

    private AreaBean areaBean;


    private List<AreaBean> list = new ArrayList<>();
    private AddressAdapter adapter = null;

    /**
     * Name and code of the last tapped city, kept until the district screen returns so they can
     * lead the joined result.
     */
    private String address, address_code;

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
    protected void onResume() {
        super.onResume();
        // Clearing before refetching keeps a resumed screen from showing the same cities twice,
        // since showProvinceListData appends.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestData();
    }

    @Override
    protected void initTitle() {
        setTitleDefault("选择城市");
    }

    @Override
    public void onClick(View v) {

    }

    private String fullAddress;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {//选县
            Intent intent = new Intent();
            // E.g. city "CityA" with child result "DistrictB,StreetC" gives
            // "CityA,DistrictB,StreetC"; codes are joined the same way.
            fullAddress = address + "," + data.getStringExtra("address_gray");
            intent.putExtra("address_gray", fullAddress);
            intent.putExtra("address_code", address_code + "," + data.getStringExtra("address_code"));
            setResult(RESULT_OK, intent);
            finish();

        }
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
        // An empty reply leaves the list unbound and the screen blank.
        if (list.size() != 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (adapter == null) {
                adapter = new AddressAdapter(list);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The listener is set again on every bind; each tap overwrites address and
            // address_code.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AreaBean areaBean = (AreaBean) adapter.getItem(position);
                    address = areaBean.getRegionName();
                    address_code = areaBean.getRegionCode();
                    Intent intent = new Intent(FindCityAc.this, FindDistrictAc.class);
                    intent.putExtra("bean", areaBean);
                    // Request code 1 is the only one onActivityResult acts on.
                    startActivityForResult(intent, 1);


                }
            });
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        }
    }


}
