/*
 * Callbacks through which a merchant editing screen learns of file uploads, deletions, completed
 * info and an update result.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.UpLoadFileBean;

public interface IEditMerchantView extends IBaseView{
    void showUpLoadFile(UpLoadFileBean data);
    void showPerfectInfo();
    void showDelFile();
    void showUpdateInfoResult(boolean data);
}
