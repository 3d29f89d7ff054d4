/*
 * Receives WeChat pay callbacks and turns them into toasts, EventBus events and navigation.
 * onCreate first calls ClearActivity, then builds the IWXAPI and hands it the launch intent, and
 * the SDK reports back through onReq and onResp. onNewIntent reuses that api, so it relies on
 * onCreate having run. Each handled pay response finishes the activity.
 */
package com.prinono.xhjh.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.event.OrderDeatilsEvent;
import com.prinono.xhjh.event.OrderListEvent;
import com.prinono.xhjh.event.WalletEvent;
import com.prinono.xhjh.util.AbActivityManagerUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "WXPayEntryActivity";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClearActivity();
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// handleIntent dispatches the intent to onReq or onResp, with this activity as the
		// handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent() calls return this newest intent instead of the launch
		// one.
		setIntent(intent);
		api.handleIntent(intent, this);
		Log.e(TAG, "onNewIntent");
		ToastUtil.showShort(intent.toString());
	}

	@SuppressLint("LongLogTag")
	@Override
	public void onReq(BaseReq req) {
		Log.e(TAG, req.openId + "onReq");
		ToastUtil.showShort(req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.d("Luke = " + resp.toString());
		// Responses of any other type are ignored and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
				case 0:
					ToastUtil.showShort("微信支付成功");
					// The flag defaults to false when absent, so a missing value takes the else
					// branch and posts WalletEvent(1).
					if (LasDApplication.mApp.getSession().getBoolean("paySingleFlag", false)) {
						EventBus.getDefault().post(new OrderDeatilsEvent());
						EventBus.getDefault().post(new OrderListEvent());
					} else {
						EventBus.getDefault().post(new WalletEvent(1));
					}
					finish();
					break;
				case -1:
					ToastUtil.showShort("微信支付失败");
					finish();
					break;
				case -2:
					// On cancel (-2), TobePaidAc is opened only when the flag is false or absent.
					if (!LasDApplication.mApp.getSession().getBoolean("paySingleFlag", false)) {
						startActivity(new Intent(this, TobePaidAc.class));
					}
					ToastUtil.showShort("微信支付取消");
					finish();
					break;
				default:
					// Any other code, for example -5, shows 微信支付失败code=-5.
					ToastUtil.showShort("微信支付失败" + "code=" + resp.errCode);
					finish();
					break;
			}
		}
	}

	/**
	 * 关闭activity
	 */
	private void ClearActivity() {
		AbActivityManagerUtils.getInstance().clearAllActivity();
	}

}
