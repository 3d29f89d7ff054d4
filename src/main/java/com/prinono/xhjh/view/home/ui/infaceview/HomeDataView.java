/*
 * Callback contract that HomePresenter drives. Each method receives one parsed server reply for
 * the home screen and is called only while isView() holds. Error toasts go through showToast,
 * which comes from IBaseView because it is not declared here.
 */
package com.prinono.xhjh.view.home.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.BannerModel;
import com.prinono.xhjh.bean.EncodeForRegionBean;
import com.prinono.xhjh.bean.HomeChartBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.QuotaBean;
import com.prinono.xhjh.bean.StaticWorkOrderBean;

import java.util.List;

/**
 * showClassData may receive either the server's categories or a fixed four-entry fallback list
 * built after a failed request.
 */
public interface HomeDataView extends IBaseView {

    //钱包余额接口回调
    void showWalletData(AccountBalanceBean accountBalanceBean);

    //消息中心接口回调
    void showFindDetailData(int noticeSize, int msgSize);

    //商品分类接口回调
    void showClassData(List<ProductClassBean> list);

    //轮播图接口回调
    void showBannerData(List<BannerModel> bannerList);

    //区域编码接口回调
    void showEncodeForRegion(EncodeForRegionBean encodeForRegionBeans);

    //配额接口回调
    void showQuotaData(List<QuotaBean> quotaBeanList);

    //图表接口回调
    void showChartData(HomeChartBean homeChartBean);

    //工单统计接口回调
    void showStaticWorkOrderData(StaticWorkOrderBean staticWorkOrderBean);
}
