/*
 * Lists the order's goods lines on the refund screen, one row per entry of the list it is given.
 * Each row shows the product image loaded with Glide, falling back to a placeholder on error, plus
 * the name, count and price. The list is stored by reference, so later changes to it appear only
 * after a notify call on the adapter.
 */
package com.lorvadex.cybermall.activity.order_refund;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.OrderBean;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class OrderRefundAdapter extends RecyclerView.Adapter<OrderRefundAdapter.MyViewHolder> {
    private final List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> orderDetailList;

    public OrderRefundAdapter(List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the RecyclerView attach the row
        // itself while the row keeps its layout params.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_refund_goods, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OrderBean.DataBean.ItemsBean.OrderDetailListBean bean = orderDetailList.get(position);
        // MyUtils.getImageUrl turns the stored image path into the address to load; if loading
        // fails, the loading mipmap is shown.
        Glide.with(UIUtils.getContext())
                .load(MyUtils.getImageUrl(bean.getMainImageUrl()))
                .error(R.mipmap.loading)
                .into(holder.iv_goods_pic);
        holder.tv_goods_name.setText(bean.getCmdtName());
        // A count of 2 is shown as "X2". The price is shown after the currency sign just as the
        // bean returns it.
        holder.tv_goods_num.setText("X" + bean.getCount());
        holder.tv_goods_price.setText("¥" + bean.getPrice());
    }

    @Override
    public int getItemCount() {
        return orderDetailList.size();
    }

    /**
     * Holds the four row views so each bind reuses them instead of looking them up again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_num;
        TextView tv_goods_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_goods_pic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
