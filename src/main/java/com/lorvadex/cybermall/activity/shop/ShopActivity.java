/*
 * Lets the user pick a shop from a list and returns the choice to the screen that started this
 * one. ShopPresenter fetches the list and calls showShopAdapter with a ready adapter. Row taps
 * come back through onItemClick and go to the presenter, which moves the check mark. Tapping
 * tvRight returns the presenter's ShopCode/ShopName Bundle with RESULT_OK, while llLeft just
 * finishes. initPresenter must run before initData, which passes the launching extras to the
 * presenter.
 */
package com.lorvadex.cybermall.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.utils.DividerItemDecoration;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class ShopActivity extends BaseActivity implements View.OnClickListener,
		ShopChooseAdapter.OnItemClickListener,IShop {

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
	@InjectView(R.id.recyclerview)
	RecyclerView recyclerview;
	private ShopPresenter presenter;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_shop;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	public void initPresenter() {
		presenter = new ShopPresenter(this);
	}

	@Override
	public void initView() {
		llLeft.setOnClickListener(this);
		tvRight.setOnClickListener(this);
		tvTitle.setText("门店选择");
		tvRight.setText("确定");
		// The divider and the vertical layout manager are set up front; the adapter arrives later,
		// and only if the presenter's request succeeds.
		recyclerview.addItemDecoration(new DividerItemDecoration(ShopActivity.this,
				DividerItemDecoration.VERTICAL));
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		presenter.getChooseShop(bundle);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_left:
				//返回
				finish();
				break;
			case R.id.tv_right:
				// The launching intent is reused as the result, so its original extras go back to
				// the caller merged with ShopCode and ShopName.
				Intent intent = getIntent();
				Bundle bundle = presenter.getChooseShopBundle();
				// 门店未加载成功时不返回结果，如同返回键
				if (bundle != null) {
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
				}
				finish();
				break;
		}
	}

	@Override
	public void onItemClick(int position) {
		// The presenter owns the selected index; this activity only forwards the tapped position.
		presenter.setItemClick(position);
	}

	@Override
	public void showShopAdapter(ShopChooseAdapter adapter) {
		recyclerview.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
	}
}
