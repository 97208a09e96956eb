/*
 * Loads the shops near the stored location and tracks which one ShopActivity has selected.
 * getChooseShop records the current orgCode and starts the request. On success it stores the list,
 * preselects the shop whose org code matches, and hands a new adapter to the view through IShop.
 * Later taps update choosePosition and the adapter together, and getChooseShopBundle reads the
 * chosen shop back out.
 */
package com.lorvadex.cybermall.activity.shop;

import android.os.Bundle;

import com.lorvadex.cybermall.bean.GetShopBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ShopPresenter {
	private final IShop iShop;
	private OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
	private List<GetShopBean.DataBean> shopList;
	/**
	 * Stays at the first shop when no org code in the list matches orgCode.
	 */
	private int choosePosition = 0;
	private ShopChooseAdapter adapter ;
	private String orgCode;

	public ShopPresenter(IShop iShop) {
		this.iShop = iShop;
	}

	public void getChooseShop(Bundle extras) {
		// orgCode has to be set before the request starts, because onSuccess compares every shop
		// against it.
		orgCode = extras.getString("orgCode", "");
		getShopData();
	}

	private void getShopData() {
		String longitude = SharePreferHelper.getStrValues("longitude", "");
		String latitude = SharePreferHelper.getStrValues("latitude", "");
		String url = MyHttp.getShopUrl + "?longitude=" + longitude + "&latitude=" + latitude;
		okHttpHelper.get(url, new BaseCallback<GetShopBean>() {
			@Override
			public void onRequestBefore(Request request) {

			}

			@Override
			public void onFailure(Request request, IOException e) {
				// On a failure or an error response nothing is shown and shopList keeps its
				// previous value, so before any successful load getChooseShopBundle keeps
				// returning null.
				UIUtils.runInMainThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}

			@Override
			public void onSuccess(Response response, GetShopBean getShopBean) {
				// A non-zero code or an empty list is ignored in the same way and creates no
				// adapter.
				if (getShopBean.getCode() == 0 && getShopBean.getData() != null && getShopBean.getData().size() > 0) {
					shopList = getShopBean.getData();
					// The loop does not stop at the first match, so the last matching shop wins.
					// With codes A, B, B and orgCode B, choosePosition ends at 2.
					for (int i = 0; i < shopList.size(); i++) {
						if (orgCode.equals(shopList.get(i).getOrgCode())) {
							choosePosition = i;
						}
					}
					adapter = new ShopChooseAdapter(shopList, choosePosition);
					iShop.showShopAdapter(adapter);
				}
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				UIUtils.runInMainThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		});
	}

	public void setItemClick(int position) {
		choosePosition = position;
		// adapter exists by the time a row can be tapped, because rows only appear after onSuccess
		// has created it.
		adapter.notifyDataChanged(choosePosition);
	}

	/**
	 * Returns null while no shop list has loaded, so there is no shop to return.
	 */
	public Bundle getChooseShopBundle() {
		if (shopList == null) {
			return null;
		}
		Bundle bundle = new Bundle();
		// choosePosition always points into the loaded list, because it is set only by the match
		// loop or by a tapped row.
		GetShopBean.DataBean shopBean = shopList.get(choosePosition);
		bundle.putString("ShopCode", shopBean.getOrgCode());
		bundle.putString("ShopName", shopBean.getOrgName());
		return bundle;
	}
}
