/*
 * RecyclerView adapter that shows one row per GoodsItemBean from a list the caller supplies.
 * onBindViewHolder loads the picture through Glide and picks which prices to show from the item's
 * promotion rule. It also shows the rule's remark as a label, shows the store name when present
 * and wires two click targets. A row tap calls onItemClick and the cart icon calls addShopCar on
 * the same OnItemClickLitener, and neither tap does anything until one is set.
 */
package com.lorvadex.cybermall.fragment.classify;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class ClassifyGoodAdapter extends RecyclerView.Adapter<ClassifyGoodAdapter.MyViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private final Context context;
    /**
     * Held by reference, not copied, so a caller that changes this list must notify the adapter
     * itself.
     */
    private final List<GoodsItemBean> classifyData;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_pic;
        TextView tv_goods_name;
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

    public ClassifyGoodAdapter(Context context, List<GoodsItemBean> classifyData) {
        this.context = context;
        this.classifyData = classifyData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's layout params come from
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_classy_goods, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GoodsItemBean item = classifyData.get(position);
        // If loading fails, the loading mipmap is shown instead.
        Glide.with(context).load(MyUtils.getImageUrl(item.getImagePath()))
                .error(R.mipmap.loading).into(holder.iv_goods_pic);
        holder.tv_goods_name.setText(item.getCmdtName());
        //中划线的实现
        holder.tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // With no rule, or a rule whose promPrice is 0, only memberPrice is shown. Otherwise
        // memberPrice appears struck through and the item's own promPrice, not the rule's, becomes
        // the main price. For example, memberPrice 59.0, rule promPrice 49.0 and item promPrice
        // 45.0 show a struck 59.0 and 45.0. Each bind resets the paint flags to strike-through
        // plus anti-aliasing.
        if (item.getPromotionRulePo() == null || item.getPromotionRulePo().getPromPrice() == 0) {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not a second
            // price shows.
            holder.tv_real_price.setVisibility(View.INVISIBLE);
            holder.tv_goods_price.setText(String.valueOf(item.getMemberPrice()));
        } else {
            holder.tv_real_price.setVisibility(View.VISIBLE);
            holder.tv_real_price.setText(String.valueOf(item.getMemberPrice()));
            holder.tv_goods_price.setText(String.valueOf(item.getPromPrice()));
        }

        // The label shows only when the rule exists and its remark has at least one character.
        if (item.getPromotionRulePo() == null
                || item.getPromotionRulePo().getRemark() == null
                || TextUtils.isEmpty(item.getPromotionRulePo().getRemark()))
            //有活动动态显示
            holder.tv_goods_label.setVisibility(View.INVISIBLE);
        else {
            holder.tv_goods_label.setVisibility(View.VISIBLE);
            holder.tv_goods_label.setText(item.getPromotionRulePo().getRemark());
        }
        // An empty store name still counts as present and leaves the view visible with no text.
        if (item.getStoreName() != null) {
            holder.tv_store_name.setVisibility(View.VISIBLE);
            holder.tv_store_name.setText(item.getStoreName());
        } else
            holder.tv_store_name.setVisibility(View.INVISIBLE);
        // 点击时若设置了回调则通知回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
        // Passes the picture view along with the position, so the listener gets the row's image.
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
        return classifyData.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void addShopCar(ImageView goods_pic, int position);

    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
