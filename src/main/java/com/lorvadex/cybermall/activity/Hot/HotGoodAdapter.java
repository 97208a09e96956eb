/*
 * Binds a list of GoodsItemBean to grid cells showing image, name, prices, a promotion label and a
 * store name, and reports cell and add-to-cart taps through OnItemClickLitener. The list is kept
 * by reference, so its owner can change the contents and call notifyDataSetChanged to redraw.
 * Prices depend on the promotion rule. With a non-zero promotion price the member price is struck
 * through and the promotion price is shown; otherwise only the member price appears.
 */
package com.lorvadex.cybermall.activity.Hot;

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

public class HotGoodAdapter extends RecyclerView.Adapter<HotGoodAdapter.MyViewHolder> {
    private final Context context;
    /**
     * This is the same list object the caller passed in, not a copy, so getItemCount follows
     * changes its owner makes.
     */
    private final List<GoodsItemBean> goodsList;
    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public HotGoodAdapter(Context context, List<GoodsItemBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodslayout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GoodsItemBean goods = goodsList.get(position);
        Glide.with(context).load(MyUtils.getImageUrl(goods.getImagePath())).error(R.mipmap.loading).into(holder.iv_goods);
        holder.tv_goods_name.setText(goods.getCmdtName());
        // Strike-through is set on every bind, even when the view is then hidden, so recycled
        // cells always carry it.
        holder.tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Example: a rule with promPrice 0 hides the old price and shows memberPrice. A rule with
        // non-zero promPrice and memberPrice 100 shows "¥100" struck through, next to the goods'
        // own getPromPrice value.
        if (goods
                .getPromotionRulePo() == null
                || goods.getPromotionRulePo().getPromPrice() == 0) {
            // INVISIBLE keeps the space the view takes, so cells with and without the old price
            // keep the same layout.
            holder.tv_real_price.setVisibility(View.INVISIBLE);
            holder.tv_sell_price.setText(String.valueOf(goods.getMemberPrice()));
        } else {
            holder.tv_real_price.setVisibility(View.VISIBLE);
            holder.tv_real_price.setText("¥" + goods.getMemberPrice());
            holder.tv_sell_price.setText(String.valueOf(goods.getPromPrice()));
        }
        // The label shows only when a rule exists and its remark is non-empty.
        if (goods.getPromotionRulePo() == null
                || goods.getPromotionRulePo().getRemark() == null
                || TextUtils.isEmpty(goods.getPromotionRulePo().getRemark())) {
            holder.tv_sale_label.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_sale_label.setVisibility(View.VISIBLE);
            holder.tv_sale_label.setText(goods
                    .getPromotionRulePo().getRemark());
        }
        if (goods.getStoreName() != null) {
            holder.tv_storeName.setVisibility(View.VISIBLE);
            holder.tv_storeName.setText(goods.getStoreName());
        } else {
            holder.tv_storeName.setVisibility(View.INVISIBLE);
        }
        // 点击时若已设置回调，则通知回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
        // Passes the cell's goods image along with the position.
        holder.iv_add_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.addShopCar(holder.iv_goods, position);
                }
            }
        });
        // This overrides the name text set above. When the store code is "All" the name is
        // blanked, and the visibility chosen above is left as it was.
        if (!goods.getStoreCode().equals("All") && goods.getStoreName() != null) {
            holder.tv_storeName.setText(goods.getStoreName());
        } else {
            holder.tv_storeName.setText("");
        }
    }

    //定义一个回调接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void addShopCar(ImageView picView, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Looks up the seven child views once per inflated cell, so each bind reuses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods;
        TextView tv_goods_name;
        TextView tv_sale_label;
        TextView tv_real_price;
        TextView tv_sell_price;
        ImageView iv_add_shopcar;
        TextView tv_storeName;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_sale_label = (TextView) itemView.findViewById(R.id.tv_sale_label);
            tv_real_price = (TextView) itemView.findViewById(R.id.tv_real_price);
            tv_sell_price = (TextView) itemView.findViewById(R.id.tv_sell_price);
            iv_add_shopcar = (ImageView) itemView.findViewById(R.id.iv_add_shopcar);
            tv_storeName = (TextView) itemView.findViewById(R.id.tv_storeName);
        }
    }
}
