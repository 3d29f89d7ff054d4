/*
 * Callbacks for a product screening screen: filtered results, specification choices, added
 * products, and the outcome of image uploads and deletions. ScreenProductPresenter calls only
 * showData.
 */
package com.prinono.xhjh.view.addworkorder.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.ProductStandardBean;
import com.prinono.xhjh.bean.ScreenProductBean;
import com.prinono.xhjh.bean.UpLoadFileBean;

import java.util.List;

public interface IScreenProductView extends IBaseView {
    //筛选接口
    void showData(List<ScreenProductBean.ListBean> data);
    //选择商品规格
    void showStandList(List<ProductStandardBean> standList);
    //添加商品
    void showAddProduct(String json);
    //添加批量业务商品
    void showAddBatchPartnerProduct();
    //图片上传
    void showUpLoadFile(UpLoadFileBean upLoadFileBean);
    //删除图片
    void showDelFile();
}
