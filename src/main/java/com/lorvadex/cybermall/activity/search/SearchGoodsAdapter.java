/*
 * Renders goods search results as RecyclerView rows. Each row shows an image loaded with Glide,
 * the name, a price pair, an optional tag and store name, and an add-to-cart button. The adapter
 * never copies the list it was given and reads it again on every bind, so the owner changes that
 * list and then calls notifyDataSetChanged. Taps on a row and on its cart button go out through
 * one OnItemClickLitener, set with setOnItemClickLitener, and are dropped while none is set.
 */
package com.lorvadex.cybermall.activity.search;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.utils.MyUtils;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.MyViewHolder> {

    private       Context           context;
    /**
     * Held by reference and read by getItemCount and onBindViewHolder on every call, so it must
     * not be null, and changes to it show after a notify.
     */
    private       List<GoodsItemBean> goodsList;
    private OnItemClickLitener mOnItemClickLitener;

    public SearchGoodsAdapter(Context context, List<GoodsItemBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_goods, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position is the index this holder was bound to, and both click listeners below report
        // that bound value.
        GoodsItemBean item = goodsList.get(position);

        // If the image fails to load, the loading mipmap is shown in its place.
        Glide.with(context).load(MyUtils.getImageUrl(item.getImagePath())).error(R.mipmap.loading)
                .into(holder.iv_goods_pic);
        holder.tv_goods_name.setText(item.getCmdtName());
        // setFlags replaces all of the paint's flags with strike-through plus anti-alias, so
        // whatever this view shows is drawn crossed out.
        holder.tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A promotion price of 0 means no promotion, so only the member price is shown. Otherwise
        // the promotion price is the main price and the member price sits beside it struck
        // through: member 99 with promotion 79 shows 79 next to a crossed-out 99. INVISIBLE keeps
        // the view's space in the row. Both branches set visibility because recycled holders keep
        // the previous row's state.
        if (item.getPromPrice() == 0) {
            holder.tv_real_price.setVisibility(View.INVISIBLE);
            holder.tv_goods_price.setText(String.valueOf(item.getMemberPrice()));
        } else {
            holder.tv_real_price.setVisibility(View.VISIBLE);
            holder.tv_real_price.setText(String.valueOf(item.getMemberPrice()));
            holder.tv_goods_price.setText(String.valueOf(item.getPromPrice()));
        }
        // A null tag or store name hides that view but keeps its space. An empty string still
        // counts as present and shows the view.
        if (item.getTagName() != null) {
            holder.tv_goods_label.setVisibility(View.VISIBLE);
            holder.tv_goods_label.setText(item.getTagName());
        } else {
            holder.tv_goods_label.setVisibility(View.INVISIBLE);
        }
        if (item.getStoreName() != null) {
            holder.tv_store_name.setVisibility(View.VISIBLE);
            holder.tv_store_name.setText(item.getStoreName());
        } else {
            holder.tv_store_name.setVisibility(View.INVISIBLE);
        }
        // 点击时如果设置了回调，则回调点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
        // The callback gets the product image view rather than the tapped button, together with
        // the bound position.
        holder.iv_add_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.addShopCar(holder.iv_goods_pic, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_goods_pic;
        TextView  tv_goods_name;
        TextView tv_goods_label;
        TextView tv_goods_price;
        TextView tv_real_price;
        ImageView iv_add_shopcar;
        TextView tv_store_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_goods_pic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_label = (TextView) itemView.findViewById(R.id.tv_goods_label);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_real_price = (TextView) itemView.findViewById(R.id.tv_real_price);
            iv_add_shopcar = (ImageView) itemView.findViewById(R.id.iv_add_shopcar);
            tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
        }
    }

    /**
     * 设置RecyclerView点击的回调接口
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 点击的回调接口
     */
    public interface OnItemClickLitener {
        /**
         * Tap anywhere on the row, with the tapped view and the bound position.
         */
        void onItemClick(View view, int position);

        /**
         * Tap on the cart button, with the row's product image view and position.
         */
        void addShopCar(ImageView iv, int position);
    }

}
