/*
 * Binds each GoodsDB to a row showing the bought item. Under a type "1" promotion rule, the row
 * also shows a gift line with the same name, price and image plus the gift quantity. The displayed
 * price is the promotion price unless that is 0, in which case the member price is used.
 */
package com.lorvadex.cybermall.activity.orderGoods;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.MyViewHolder> {
    /**
     * The list is used as passed in, so later changes to it need a notify call to show.
     */
    private final List<GoodsDB> goodsDBList;

    public OrderGoodsAdapter(List<GoodsDB> goodsDB){
        goodsDBList=goodsDB;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the RecyclerView size the row and
        // attach it itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_order_goods,parent,false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoodsDB goodsBean = goodsDBList.get(position);
        holder.tv_buy_goods_name.setText(goodsBean.getCmdtName());
        holder.tv_grant_goods_name.setText(goodsBean.getCmdtName());
        holder.tv_buy_goods_num.setText(String.valueOf(goodsBean.getNum()));
        //赠送商品
        if(goodsBean.getPromRuleType().equals("1")&&goodsBean.getNum()>=goodsBean.getRule1Condition()){
            holder.tv_grant_goods_num.setText(String.valueOf(goodsBean.getNum()/goodsBean.getRule1Condition()*goodsBean.getRule1Result()));
            holder.ll_grant.setVisibility(View.VISIBLE);
        }else {
            // Holders are recycled, so a row without a gift must hide the gift line a previous
            // item may have made visible.
            holder.ll_grant.setVisibility(View.GONE);
        }
        //价格
        if (goodsBean.getPromPrice()==0){
            holder.tv_buy_goods_price.setText(String.valueOf(goodsBean.getMemberPrice()));
            holder.tv_grant_goods_price.setText(String.valueOf(goodsBean.getMemberPrice()));
        }else {
            holder.tv_buy_goods_price.setText(String.valueOf(goodsBean.getPromPrice()));
            holder.tv_grant_goods_price.setText(String.valueOf(goodsBean.getPromPrice()));
        }
        //图片
        Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodsBean.getImagePath())).error(R.mipmap.loading).into(holder.iv_buy_pic);
        Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodsBean.getImagePath())).error(R.mipmap.loading).into(holder.iv_grant_pic);
    }

    @Override
    public int getItemCount() {
        return goodsDBList.size();
    }

    /**
     * Caches the nine row views, looked up once per inflated row instead of on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_buy_pic;
        TextView tv_buy_goods_name;
        TextView tv_buy_goods_price;
        TextView tv_buy_goods_num;
        LinearLayout ll_grant;
        ImageView iv_grant_pic;
        TextView tv_grant_goods_name;
        TextView tv_grant_goods_price;
        TextView tv_grant_goods_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_buy_pic=(ImageView) itemView.findViewById(R.id.iv_buy_pic);
            tv_buy_goods_name=(TextView) itemView.findViewById(R.id.tv_buy_goods_name);
            tv_buy_goods_price=(TextView) itemView.findViewById(R.id.tv_buy_goods_price);
            tv_buy_goods_num=(TextView) itemView.findViewById(R.id.tv_buy_goods_num);
            ll_grant=(LinearLayout) itemView.findViewById(R.id.ll_grant);
            iv_grant_pic=(ImageView) itemView.findViewById(R.id.iv_grant_pic);
            tv_grant_goods_name=(TextView) itemView.findViewById(R.id.tv_grant_goods_name);
            tv_grant_goods_price=(TextView) itemView.findViewById(R.id.tv_grant_goods_price);
            tv_grant_goods_num=(TextView) itemView.findViewById(R.id.tv_grant_goods_num);
        }
    }
}
