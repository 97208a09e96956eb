/*
 * Binds each order in the presenter's list to an item_order row: store name, status text, up to
 * three goods thumbnails with counts, total quantity, order number, amount, date, a countdown for
 * unpaid orders, and the action buttons allowed by status and pay type. The list is held by
 * reference, so the presenter changes it and then calls notifyDataSetChanged. Row and button
 * clicks go to the single OnItemClickListener set from outside, together with the position bound;
 * if no listener is set, clicks do nothing. Because rows are recycled, each bind of a non-null
 * order sets the visibility of every goods slot, the countdown and every button again.
 */
package com.lorvadex.cybermall.activity.order;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.OrderBean;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    /**
     * The same instance the presenter fills. getItemCount reads its size live, so it must not be
     * null.
     */
    private final List<OrderBean.DataBean.ItemsBean > list;
    //引入接口声明的方法
    private OnItemClickListener mOnItemClickListener;
    public OrderAdapter(List<OrderBean.DataBean.ItemsBean> list) {
        this.list = list;
    }

    //item的点击事件接口。
    interface OnItemClickListener{
        void onItemclickListener(View view,int position);   //item的点击事件
        void onItemOrderCodeListener(View view,int position);
        void onItemOrderCancleclickListener(View view,int position);
        void onItemOrderToPay(View view, int position);
        void onItemOrderToRefund(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the RecyclerView's layout
        // params without being added to it here.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_order, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        OrderBean.DataBean.ItemsBean dataBean = list.get(position);
        // A null entry binds nothing, so the recycled row keeps whatever the previous bind left in
        // its views.
        if(dataBean != null){
            LogUtils.e("ataBean != null");
            // getStoreCode must be non-null. The code "All" always gets a fixed label instead of
            // the store name.
            if(dataBean.getStoreCode().equals("All")){
                holder.tvShopName.setText("今日提");
            }else{

                if(dataBean.getStoreName()!=null){
                    holder.tvShopName.setText(dataBean.getStoreName());
                }else{
                    holder.tvShopName.setText("");
                }

            }
            LogUtils.e("订单状态："+dataBean.getOrderStat());
            // A switch on a String throws NullPointerException for null, so getOrderStat must be
            // non-null for every row.
            switch (dataBean.getOrderStat()) {
                case "0":
                    holder.tvOrderStatus.setText("待支付");
                    break;
                case "1":
                    holder.tvOrderStatus.setText("已支付待配货");
                    break;
                case "9":
                    holder.tvOrderStatus.setText("已配货待提货");
                    break;
                case "2":
                    holder.tvOrderStatus.setText("退货中");
                    break;
                case "3":
                    holder.tvOrderStatus.setText("已完成");
                    break;
                case "4":
                    holder.tvOrderStatus.setText("已取消");
                    break;
                case "5":
                    holder.tvOrderStatus.setText("已退款");
                    break;
            }

            //获取商品的list

            List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> goodsList = dataBean.getOrderDetailList();

            // Shows one slot per item for one or two items, and three slots for three or more. For
            // example, five items still fill only slots 1 to 3.
            if(goodsList != null && goodsList.size() >0){
                if(goodsList.size() == 1){
                    holder.rlGoods1.setVisibility(View.VISIBLE);
                    holder.rlGoods2.setVisibility(View.GONE);
                    holder.rlGoods3.setVisibility(View.GONE);
                    //加载照片
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodsList.get(0).getMainImageUrl())).error(R.mipmap.loading).into(holder.ivGoodsPic1);
                    //商品的数量
                    holder.tvGoodsNum1.setText(String.valueOf(goodsList.get(0).getCount()));
                }else if(goodsList.size() == 2){
                    holder.rlGoods1.setVisibility(View.VISIBLE);
                    holder.rlGoods2.setVisibility(View.VISIBLE);
                    holder.rlGoods3.setVisibility(View.GONE);
                    //加载照片
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodsList.get(0).getMainImageUrl())).error(R.mipmap.loading).into(holder.ivGoodsPic1);
                    //商品的数量
                    holder.tvGoodsNum1.setText(String.valueOf(goodsList.get(0).getCount()));
                    //加载第二张
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodsList.get(1).getMainImageUrl())).error(R.mipmap.loading).into(holder.ivGoodsPic2);
                    //商品的数量
                    holder.tvGoodsNum2.setText(String.valueOf(goodsList.get(1).getCount()));
                }else{
                    holder.rlGoods1.setVisibility(View.VISIBLE);
                    holder.rlGoods2.setVisibility(View.VISIBLE);
                    holder.rlGoods3.setVisibility(View.VISIBLE);

                    //加载照片
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodsList.get(0).getMainImageUrl())).error(R.mipmap.loading).into(holder.ivGoodsPic1);
                    //商品的数量
                    holder.tvGoodsNum1.setText(String.valueOf(goodsList.get(0).getCount()));
                    //存在第二个
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodsList.get(1).getMainImageUrl())).error(R.mipmap.loading).into(holder.ivGoodsPic2);
                    //商品的数量
                    holder.tvGoodsNum2.setText(String.valueOf(goodsList.get(1).getCount()));
                    //存在第三个
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodsList.get(2).getMainImageUrl())).error(R.mipmap.loading).into(holder.ivGoodsPic3);
                    //商品的数量
                    holder.tvGoodsNum3.setText(String.valueOf(goodsList.get(2).getCount()));
                }
            }else{
                // A null or empty goods list hides all three slots.
                holder.rlGoods1.setVisibility(View.GONE);
                holder.rlGoods2.setVisibility(View.GONE);
                holder.rlGoods3.setVisibility(View.GONE);
            }

            // Sums the counts of all items, not only the three shown. Counts 2, 1, 4 and 1 give 8.
            int goodsNum = 0 ;
            if(goodsList != null){
                for (OrderBean.DataBean.ItemsBean.OrderDetailListBean goosBean : goodsList) {
                    goodsNum += goosBean.getCount();
                }
            }
            //商品总数量
            holder.tvOrderGoodsCount.setText(String.valueOf(goodsNum));

            //订单编号
            holder.tvOrderNum.setText(dataBean.getOrderNo());

            //保留两位小数
            double price = dataBean.getOrderAmt();
            // Pattern "0.00" always prints two decimals: 12.5 gives "12.50", 0 gives "0.00", and
            // 3.456 gives "3.46".
            DecimalFormat myformat = new DecimalFormat("0.00");
            String priceStr = myformat.format(price);
            //订单价格
            holder.tvOrderPirce.setText(priceStr+"元");
            //订单时间
            Date date = new Date(dataBean.getOrderDate());
            // getOrderDate is read as milliseconds since the epoch and printed in the device's
            // default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String orderDate = sdf.format(date);
            holder.tvOrderData.setText(orderDate);
            //设置了回调时才响应点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives the click.
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemclickListener(v,position);
                    }
                }
            });
            // The code, cancel, pay and refund buttons get listeners even when they end up hidden.
            // A view that is GONE does not receive clicks, so those listeners stay idle.
            holder.tv_order_code.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemOrderCodeListener(v, position);
                    }
                }

			});

            holder.tv_order_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemOrderCancleclickListener(v, position);
                    }
                }

            });

            //倒计时
            if(dataBean.getOrderStat().equals("0")){
                //显示倒计时
                holder.countdownview.setVisibility(View.VISIBLE);
                //倒计时  countDownTime  收到订单时倒计时的毫秒数，减去此后已过的时间
                long countDownTime = dataBean.getCountDownTime() - (SystemClock.elapsedRealtime() - dataBean.getReceiveTime());
                // getReceiveTime must come from the same boot-relative clock as elapsedRealtime.
                // Example: 900000 ms left when received at 1000000 and bound at 1300000 gives
                // 600000 ms to start from.
                if (countDownTime > 0) {
                    holder.countdownview.start(countDownTime);
                } else {
                    //已到时，不沿用复用行上别的订单的倒计时
                    holder.countdownview.stop();
                    holder.countdownview.allShowZero();
                }
            }else{
                //不显示倒计时
                holder.countdownview.setVisibility(View.GONE);
            }

            //先隐藏所有操作按钮
            holder.tv_order_cancle.setVisibility(View.GONE);
            holder.tv_order_pay.setVisibility(View.GONE);
            holder.tv_order_code.setVisibility(View.GONE);
            holder.tv_order_refund.setVisibility(View.GONE);

            // For status "0", pay type "9" shows code and cancel, while any other or null pay type
            // shows cancel and pay. Statuses 2, 3, 4 and 5 add nothing, so every button stays
            // hidden.
            switch (dataBean.getOrderStat()) {
                case "0":
                    if(dataBean.getPayType()    != null ){
                        if(dataBean.getPayType().equals("9")){
                            holder.tv_order_code.setVisibility(View.VISIBLE);
                            holder.tv_order_cancle.setVisibility(View.VISIBLE);
                        }else{
                            holder.tv_order_cancle.setVisibility(View.VISIBLE);
                            holder.tv_order_pay.setVisibility(View.VISIBLE);
                        }
                    }else{
                        holder.tv_order_cancle.setVisibility(View.VISIBLE);
                        holder.tv_order_pay.setVisibility(View.VISIBLE);
                    }


                    break;
                case "1":
                    // When the pay type is "2" or "3", getIsSupportRefund must be non-null,
                    // because equals is called on it. Status "9" below applies the same rule.
                    holder.tv_order_code.setVisibility(View.VISIBLE);
                    //支付方式为 2 或 3，且 IsSupportRefund 为 1 或 2 时才显示退款选项
                    if(dataBean.getPayType()!=null && (dataBean.getPayType().equals("2")   || dataBean.getPayType().equals("3")) && (dataBean.getIsSupportRefund().equals("1") || dataBean.getIsSupportRefund().equals("2")) ){
                        holder.tv_order_refund.setVisibility(View.VISIBLE);
                    }else{
                        holder.tv_order_refund.setVisibility(View.GONE);
                    }
                    break;
                case "9":
                    holder.tv_order_code.setVisibility(View.VISIBLE);
                    //支付方式为 2 或 3，且 IsSupportRefund 为 1 或 2 时才显示退款选项
                    if(dataBean.getPayType()!=null && (dataBean.getPayType().equals("2")   || dataBean.getPayType().equals("3")) && (dataBean.getIsSupportRefund().equals("1") || dataBean.getIsSupportRefund().equals("2")) ){
                        holder.tv_order_refund.setVisibility(View.VISIBLE);
                    }else{
                        holder.tv_order_refund.setVisibility(View.GONE);
                    }
                    break;
                // Returned, completed, cancelled and refunded orders keep all four buttons hidden
                // from the reset above.
                case "2":

                    break;
                case "3":

                    break;
                case "4":

                    break;
                case "5":

                    break;
            }

            //去支付
            holder.tv_order_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemOrderToPay(v, position);
                    }
                }

            });

            //去退货
            holder.tv_order_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemOrderToRefund(v, position);
                    }
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size live, so rows appended by the presenter count as soon as it
        // notifies.
        return list.size();
    }

    /**
     * There is only one listener: a later call replaces it, and null makes every click a no-op.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    /**
     * Looks each view up once, when the row is created, so that binds reuse the references. Every
     * id must exist in item_order, and every cast must match that view's type.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvShopName;
        TextView tvOrderStatus;
        RelativeLayout rlGoods1;
        TextView tv_order_cancle;
        TextView tv_order_code;
        TextView tv_order_refund;
        TextView tv_order_pay;
        ImageView ivGoodsPic1;

        RelativeLayout rlGoods2;
        ImageView ivGoodsPic2;

        RelativeLayout rlGoods3;
        ImageView ivGoodsPic3;

        TextView tvOrderGoodsCount;
        LinearLayout llOrderGoods;
        TextView tvOrderNum;
        TextView tvOrderPirce;
        TextView tvOrderData;
        TextView tvGoodsNum1;
        TextView tvGoodsNum2;
        TextView tvGoodsNum3;
        CountdownView countdownview;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvShopName  = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvOrderStatus  = (TextView) itemView.findViewById(R.id.tv_order_status);
            ivGoodsPic1  = (ImageView) itemView.findViewById(R.id.iv_goods_pic_1);
            ivGoodsPic2  = (ImageView) itemView.findViewById(R.id.iv_goods_pic_2);
            ivGoodsPic3  = (ImageView) itemView.findViewById(R.id.iv_goods_pic_3);
            tvOrderGoodsCount  = (TextView) itemView.findViewById(R.id.tv_order_goods_count);
            llOrderGoods  = (LinearLayout) itemView.findViewById(R.id.ll_order_goods);
            tvOrderNum  = (TextView) itemView.findViewById(R.id.tv_order_num);
            tvOrderPirce  = (TextView) itemView.findViewById(R.id.tv_order_pirce);
            tvOrderData  = (TextView) itemView.findViewById(R.id.tv_order_data);
            tv_order_code= (TextView) itemView.findViewById(R.id.tv_order_code);
            tv_order_cancle= (TextView) itemView.findViewById(R.id.tv_order_cancle);

            rlGoods1= (RelativeLayout) itemView.findViewById(R.id.rl_goods_1);
            rlGoods2= (RelativeLayout) itemView.findViewById(R.id.rl_goods_2);
            rlGoods3= (RelativeLayout) itemView.findViewById(R.id.rl_goods_3);
            tvGoodsNum1= (TextView) itemView.findViewById(R.id.tv_goods_num_1);
            tvGoodsNum2= (TextView) itemView.findViewById(R.id.tv_goods_num_2);
            tvGoodsNum3= (TextView) itemView.findViewById(R.id.tv_goods_num_3);
            tv_order_pay= (TextView) itemView.findViewById(R.id.tv_order_pay);
            tv_order_refund= (TextView) itemView.findViewById(R.id.tv_order_refund);

            //倒计时
            countdownview= (CountdownView) itemView.findViewById(R.id.countdownview);


        }
    }
}
