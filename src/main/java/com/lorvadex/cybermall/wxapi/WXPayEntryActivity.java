/*
 * Handles the WeChat SDK's payment response on a result screen. Cancel and error codes update the
 * screen at once, while a success code sends a backend query for the order, and only a reply other
 * than SUCCESS changes the screen. onCreate sets the layout, injects the views and reads payWay
 * before handleIntent, since the response path uses both. onNewIntent sends a newly delivered
 * intent down the same path. The identifiers for the query come from shared preferences, and
 * payWay picks between the project endpoint and the regular order endpoint.
 */
package com.lorvadex.cybermall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.bean.QueryPayOrderBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,View.OnClickListener {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	OkHttpHelper okHttpHelper=OkHttpHelper.getInstance();

    private IWXAPI api;
	@InjectView(R.id.iv_left)
	ImageView ivLeft;
	@InjectView(R.id.ll_left)
	LinearLayout llLeft;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.iv_right)
	ImageView ivRight;
	@InjectView(R.id.ll_right)
	LinearLayout llRight;
	@InjectView(R.id.tv_right)
	TextView tvRight;
	@InjectView(R.id.iv_pay_state)
	ImageView ivPayState;
	@InjectView(R.id.tv_pay_state)
	TextView tvPayState;
	@InjectView(R.id.tv_tips)
	TextView tvTips;
	@InjectView(R.id.tv_btn)
	TextView tvBtn;
	private String payWay;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		// Views must be injected before initDate sets the title and listeners.
		ButterKnife.inject(this);

		BaseAppManager.getInstance().addActivity(this);
    	api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		initDate();
        
        // Dispatches the payment result to onResp, so it runs after initDate has read payWay.
        api.handleIntent(getIntent(), this);
	}

	/**
	 * 初始化数据
	 */
	private void initDate() {
		payWay= SharePreferHelper.getStrValues("payWay","");
		SharePreferHelper.getStrValues("sign_us", "");
		SharePreferHelper.getStrValues("sign_ht", "");
		SharePreferHelper.getStrValues("sign_us_str", "");
		tvTitle.setText("支付结果");

		llLeft.setOnClickListener(this);
		tvBtn.setOnClickListener(this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent when this instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// A null response leaves the layout's default state.
		if(resp!=null){
			if (resp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL) {
				tvPayState.setText("支付取消");
				ivPayState.setImageResource(R.mipmap.pay_warning);
				tvTips.setText("您取消了该订单的支付，继续快乐的购物吧~");
			} else if (resp.errCode==BaseResp.ErrCode.ERR_OK) {
                // A success code is not shown directly; the backend query decides whether the
                // failure state appears.
                reqNetForOrder();
			} else {
				tvPayState.setText("支付失败");
				ivPayState.setImageResource(R.mipmap.pay_fail);
				tvTips.setText("该笔订单支付发生了错误，继续快乐的购物吧~");
			}
		}
	}

	/**
	 * 微信支付返回成功后 向后台查询订单的支付结果
	 */
	private void reqNetForOrder() {
		String paySerialNo =SharePreferHelper.getStrValues("paySerialNo", "");
		String orderId =SharePreferHelper.getStrValues("orderId", "");
		// payType falls back to "wxPay" when nothing is stored.
		String payType =SharePreferHelper.getStrValues("payType", "wxPay");
		String projBetId =SharePreferHelper.getStrValues("projBetId", "");

		String url = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("paySerialNo",paySerialNo);
		params.put("payType", payType);
		// 众筹支付
		if (payWay.equals("zc")) {
			url = MyHttp.queryPayProjectUrl;
			params.put("projBetId", projBetId);
		}else{
			// 普通商详订单支付
			url= MyHttp.queryPayOrderUrl;
			params.put("orderId", orderId);
		}

		okHttpHelper.post(url,params,new BaseCallback<QueryPayOrderBean>() {


			@Override
			public void onRequestBefore(Request request) {

			}

			// A network failure shows the failure state: the payment is not confirmed.
			@Override
			public void onFailure(Request request, IOException e) {
				tvPayState.setText("支付失败");
				ivPayState.setImageResource(R.mipmap.pay_fail);
				tvTips.setText("该笔订单支付发生了错误，继续快乐的购物吧~");
			}

			@Override
			public void onSuccess(Response response, QueryPayOrderBean queryPayOrderBean) {
				// Only the exact string SUCCESS leaves the screen as laid out; null data or any
				// other value shows failure.
				if ("SUCCESS".equals(queryPayOrderBean.getData())){

				}else{

					tvPayState.setText("支付失败");
					ivPayState.setImageResource(R.mipmap.pay_fail);
					tvTips.setText("该笔订单支付发生了错误，继续快乐的购物吧~");
				}
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				// A server error response is handled the same way as a network failure.
				tvPayState.setText("支付失败");
				ivPayState.setImageResource(R.mipmap.pay_fail);
				tvTips.setText("该笔订单支付发生了错误，继续快乐的购物吧~");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.ll_left:
				finish();
				break;
			case R.id.tv_btn:
				// Opens MainActivity, then calls BaseAppManager.clear() and finishes; the left
				// button only finishes this screen.
				Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
				startActivity(intent);
				BaseAppManager.getInstance().clear();
				finish();
				break;
		}
	}
}
