/*
 * Shows each shop's name and address in a row and marks the row at choosePosition as checked. The
 * position to mark is set in the constructor and replaced through notifyDataChanged, which rebinds
 * every row so both the old and the new row redraw. A row tap goes to the single registered
 * OnItemClickListener with that row's position. The adapter never changes its own selection.
 */
package com.lorvadex.cybermall.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.GetShopBean;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class ShopChooseAdapter extends RecyclerView.Adapter<ShopChooseAdapter.MyViewHolder> {

	/**
	 * Caches the three child views of item_shop_list so that binding does not search the row
	 * again.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView tv_shop_name;
		TextView tv_shop_address;
		ImageView iv_shop_choose;

		public MyViewHolder(View itemView) {
			super(itemView);

			tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
			tv_shop_address = (TextView) itemView.findViewById(R.id.tv_shop_address);
			iv_shop_choose = (ImageView) itemView.findViewById(R.id.iv_shop_choose);
		}
	}

	/**
	 * Index into shopList of the checked row; a value outside the list leaves every row unchecked.
	 */
	private int choosePosition;
	private OnItemClickListener mOnItemClickListener;
	private final List<GetShopBean.DataBean> shopList;

	public ShopChooseAdapter(List<GetShopBean.DataBean> shopList, int choosePosition) {
		this.shopList = shopList;
		this.choosePosition = choosePosition;
	}

	public void notifyDataChanged(int choosePosition) {
		this.choosePosition = choosePosition;
		notifyDataSetChanged();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view =
				LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_shop_list,
						parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {

		GetShopBean.DataBean shopBean = shopList.get(position);
		if (shopBean==null){
			LogUtils.e("shopBean==null");
		}
		if (shopBean.getOrgName()==null){
			LogUtils.e("shopBean.getOrgName()==null");
		}
		holder.tv_shop_name.setText(shopBean.getOrgName());
		holder.tv_shop_address.setText(shopBean.getOrgAddr());
		// Both branches set an image because holders are recycled, and a reused row would
		// otherwise keep check_pre from its previous use.
		if (position == choosePosition) {
			holder.iv_shop_choose.setImageResource(R.mipmap.check_pre);
		} else {
			holder.iv_shop_choose.setImageResource(R.mipmap.check);
		}

		// The listener captures the position at bind time. It stays current because a change of
		// selection rebinds every row through notifyDataSetChanged.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return shopList.size();
	}

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
