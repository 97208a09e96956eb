/*
 * RecyclerView adapter that draws one exchange record per row. Each row shows the batch topic,
 * then the first goods entry's first thumbnail through Glide, its name and spec, and the record's
 * count and express number. The logistics query link is visible only when the express number is
 * non-empty. Its click reaches the listener set through setOnExPressQueryListener with the row
 * position. The list handed to the constructor is read directly for binding and counting.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_mine;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.GetPickConvertInfoBean;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class ExchangeMineAdapter extends RecyclerView.Adapter<ExchangeMineAdapter.MyViewHolder> {
    private final List<GetPickConvertInfoBean.DataBean> dataList;
    /**
     * Null until setOnExPressQueryListener runs; clicks before that do nothing.
     */
    private OnExPressQueryListener mOnExPressQueryListener;

    public ExchangeMineAdapter(List<GetPickConvertInfoBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies its layout params.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_exchange_mine, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // When position is beyond the list the holder is left unbound, so a recycled row keeps its
        // earlier content.
        if (dataList != null && dataList.size() > position) {
            GetPickConvertInfoBean.DataBean bean = dataList.get(position);
            // Only the first goods entry of each record is shown.
            GetPickConvertInfoBean.DataBean.EcpGoodsPoInfoListBean goodsBean = bean.getEcpGoodsPoInfoList().get(0);

            holder.tv_card_name.setText(bean.getPickBatchTopic());

            // Loads the first thumbnail path through MyUtils.getImageUrl, falling back to the
            // loading image on error.
            if (goodsBean.getPAttachGoodsSLImgList() != null && goodsBean.getPAttachGoodsSLImgList().size() > 0) {
                Glide.with(UIUtils.getContext())
                        .load(MyUtils.getImageUrl(goodsBean.getPAttachGoodsSLImgList().get(0).getAmPath()))
                        .error(R.mipmap.loading)
                        .into(holder.iv_goods_pic);
            } else {
                // With no thumbnails the placeholder is set directly, so a recycled row does not
                // keep the previous record's picture.
                holder.iv_goods_pic.setImageResource(R.mipmap.loading);
            }

            holder.tv_goods_name.setText(goodsBean.getGoodsName());
            // The label is prefixed, so spec "500g" shows as "规格：500g".
            holder.tv_goods_spec.setText("规格：" + goodsBean.getGoodsSpec());
            // The count comes from the record, not from the goods entry.
            holder.tv_goods_num.setText("数量：" + bean.getGoodsCount());

            // A non-empty express number shows it and reveals the query link; otherwise a
            // placeholder number is shown and the link is GONE, taking no space.
            if (bean.getExpressNo() != null && !TextUtils.isEmpty(bean.getExpressNo())) {
                holder.tv_logistics_num.setText("运输单号：" + bean.getExpressNo());
                holder.tv_logistics_query.setVisibility(View.VISIBLE);
            } else {
                holder.tv_logistics_num.setText("运输单号：暂无");
                holder.tv_logistics_query.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and reports the position captured when this row
            // was bound.
            holder.tv_logistics_query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks.
                    if (mOnExPressQueryListener != null) {
                        mOnExPressQueryListener.onExPressQuery(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_card_name;
        TextView tv_card_statue;
        ImageView iv_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_spec;
        TextView tv_goods_num;
        TextView tv_logistics_num;
        TextView tv_logistics_query;

        public MyViewHolder(View view) {
            super(view);
            tv_card_name = (TextView) view.findViewById(R.id.tv_card_name);
            tv_card_statue = (TextView) view.findViewById(R.id.tv_card_statue);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_goods_num = (TextView) view.findViewById(R.id.tv_goods_num);
            tv_logistics_num = (TextView) view.findViewById(R.id.tv_logistics_num);
            tv_logistics_query = (TextView) view.findViewById(R.id.tv_logistics_query);
            tv_goods_spec = (TextView) view.findViewById(R.id.tv_goods_spec);
        }
    }

    /**
     * Package-private, so only classes in this package, such as ExchangeMineActivity, can
     * implement it.
     */
    interface OnExPressQueryListener {
        void onExPressQuery(View view, int position);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnExPressQueryListener(OnExPressQueryListener mOnExPressQueryListener) {
        this.mOnExPressQueryListener = mOnExPressQueryListener;
    }
}
