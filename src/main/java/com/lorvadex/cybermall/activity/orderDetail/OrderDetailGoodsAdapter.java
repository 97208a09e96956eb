/*
 * Renders each order line item as a row with image, name, count, price, and a tag shown only for
 * buy flag "0". Which action labels appear (refund, after-sales or review) depends on the item's
 * order status and detail status, together with the order-wide payType and isSupportRefund given
 * to the constructor. Taps on the review and refund labels are forwarded with the row position to
 * the one registered OnGoodsDiscussClickListener, which the activity sets before attaching the
 * adapter. The last row hides its bottom divider.
 */
package com.lorvadex.cybermall.activity.orderDetail;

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
import com.lorvadex.cybermall.utils.Utils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.MyViewHolder> {

    /**
     * The list is read by position on every bind and never modified here. payType and
     * isSupportRefund apply to every row alike.
     */
    private final List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> data;
    private final String payType;
    private final String isSupportRefund;
    private OnGoodsDiscussClickListener mOnGoodsDiscussClickListener;

    /**
     * The three values are stored as given. isSupportRefund must be non-null whenever any item has
     * order status "1" or "9", because bind calls equals on it.
     */
    public OrderDetailGoodsAdapter(List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> data,String payType,String isSupportRefund) {
        this.data = data;
        this.payType = payType;
        this.isSupportRefund = isSupportRefund;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params, and
        // leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_order_detail_goods, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        OrderBean.DataBean.ItemsBean.OrderDetailListBean bean = data.get(position);
        //商品图片
        Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(bean.getMainImageUrl())).error(R.mipmap.loading).into(holder.iv_goods_pic);
        //商品名称
        holder.tv_goods_name.setText(bean.getCmdtName());
        //商品数量
        holder.tv_goods_num.setText("X"+ bean.getCount());
        //商品价格
        holder.tv_goods_price.setText("¥"+ Utils.killling(bean.getPrice()));
        //是否是赠品
        holder.tv_goods_type.setVisibility(View.GONE);
        // Holders are recycled, so the tag is hidden first and only buy flag "0" makes it visible
        // again. Without the reset, a tag from a previous row could remain.
        if (bean.getBuyFlag() != null){
            switch (bean.getBuyFlag()){
                case "0":
                    holder.tv_goods_type.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.tv_goods_type.setVisibility(View.GONE);
                    break;
                default:
                    holder.tv_goods_type.setVisibility(View.GONE);
                    break;
            }
        }else {
            holder.tv_goods_type.setVisibility(View.GONE);
        }
        //退款售后显示
        holder.tv_order_goods_refund.setVisibility(View.GONE);
        holder.tv_order_discuss.setVisibility(View.GONE);
        holder.tv_order_goods_after_refund.setVisibility(View.GONE);
        // All three action labels were hidden just above, so each case only needs to turn on what
        // applies. Statuses "0", "2" and "4", and any unlisted status, leave every label hidden.
        if (bean.getOrderStat() != null){
            switch (bean.getOrderStat()){
                case "0":
                    break;
                case "1":
                    // The refund labels need all of these: refund support "1", buy flag "1", and
                    // pay type "2" or "3". For example, with status "1", support "1", flag "1",
                    // pay type "2" and detail status "5", only the after-sales label appears. A
                    // detail status other than "1" or "5" shows neither label.
                    if (isSupportRefund.equals("1")) {
                        //支持退款的情况下才显示
                        if (bean.getBuyFlag() != null && bean.getBuyFlag().equals("1")){
                            //赠送不显示
                            if (payType != null && (payType.equals("2")||payType.equals("3"))){
                                if (bean.getOrderDetailStat().equals("1")||bean.getOrderDetailStat().equals("1")){
                                    holder.tv_order_goods_refund.setVisibility(View.VISIBLE);
                                }else if (bean.getOrderDetailStat().equals("5")){
                                    holder.tv_order_goods_after_refund.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                    break;
                case "2":
                    break;
                // For status "3", detail status "5" shows the after-sales label. Otherwise the
                // review label follows getDiscussData, and the block after this switch decides
                // that label again.
                case "3":
                    if (bean.getOrderDetailStat().equals("5")) {
                        holder.tv_order_goods_after_refund.setVisibility(View.VISIBLE);
                    }else {
                        if (bean.getDiscussData() == 0){
                            holder.tv_order_discuss.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_order_discuss.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "4":
                    break;
                case "9":
                    // Status "9" uses the same refund rules as status "1".
                    if (isSupportRefund.equals("1")) {
                        if (bean.getBuyFlag() != null && bean.getBuyFlag().equals("1")){
                            //赠送不显示
                            if (payType != null && (payType.equals("2")||payType.equals("3"))) {
                                if (bean.getOrderDetailStat().equals("1")||bean.getOrderDetailStat().equals("1")){
                                    holder.tv_order_goods_refund.setVisibility(View.VISIBLE);
                                }else if (bean.getOrderDetailStat().equals("5")){
                                    holder.tv_order_goods_after_refund.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                    break;
            }
        }
        // This decides the review label's final visibility on its own: shown only for status "3"
        // with discuss data 0, and hidden for every other status or a null status.
        if (bean.getOrderStat() != null && bean.getOrderStat().equals("3")){
            if (bean.getDiscussData() == 0){
                holder.tv_order_discuss.setVisibility(View.VISIBLE);
            }else {
                holder.tv_order_discuss.setVisibility(View.GONE);
            }
        }else {
            holder.tv_order_discuss.setVisibility(View.GONE);
        }
        // The listeners are replaced on every bind, so each row reports the position it was last
        // bound to. Taps are dropped while no listener is registered.
        holder.tv_order_discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnGoodsDiscussClickListener != null){
                    mOnGoodsDiscussClickListener.onGoodsDiscussClick(position);
                }
            }
        });
        holder.tv_order_goods_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnGoodsDiscussClickListener != null){
                    mOnGoodsDiscussClickListener.onGoodsRefundClick(position);
                }
            }
        });
        // The bottom divider is hidden only for the final position. It is set both ways because
        // holders are reused across positions.
        if (position == data.size() - 1){
            holder.tv_bottom_line.setVisibility(View.GONE);
        }else {
            holder.tv_bottom_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_num;
        TextView tv_goods_price;
        ImageView iv_goods_check;
        TextView tv_goods_type;
        TextView tv_order_discuss;
        TextView tv_bottom_line;
        TextView tv_order_goods_refund;//申请退款
        TextView tv_order_goods_after_refund;//售后

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_goods_pic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            iv_goods_check = (ImageView) itemView.findViewById(R.id.iv_goods_check);
            tv_goods_type = (TextView) itemView.findViewById(R.id.tv_goods_type);
            tv_order_discuss = (TextView) itemView.findViewById(R.id.tv_order_discuss);
            tv_bottom_line = (TextView) itemView.findViewById(R.id.tv_bottom_line);
            tv_order_goods_refund = (TextView) itemView.findViewById(R.id.tv_order_goods_refund);
            tv_order_goods_after_refund = (TextView) itemView.findViewById(R.id.tv_order_goods_after_refund);
        }
    }

    /**
     * Both callbacks receive the adapter position of the tapped row. The activity implements this
     * interface and turns the position into navigation extras.
     */
    interface OnGoodsDiscussClickListener{
        void onGoodsDiscussClick(int position);
        void onGoodsRefundClick(int position);
    }

    /**
     * Holds one listener; a later call replaces it. It may be set after binding, because the click
     * handlers read the field only when a tap happens.
     */
    public void setOnGoodsDiscussClickListener(OnGoodsDiscussClickListener mOnGoodsDiscussClickListener) {
        this.mOnGoodsDiscussClickListener = mOnGoodsDiscussClickListener;
    }
}
