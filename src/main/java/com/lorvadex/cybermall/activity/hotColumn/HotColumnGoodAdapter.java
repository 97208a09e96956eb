/*
 * Draws goods cards for a RecyclerView from a list it holds by reference. onBindViewHolder fills
 * the image, name, price pair, promotion label and store name from each GoodsItemBean. It sends
 * taps on the card and on the add-to-cart icon to a single OnItemClickLitener, together with the
 * bound position. The item count and the contents both come from that shared list, so whoever
 * changes the list must notify the adapter.
 */
package com.lorvadex.cybermall.activity.hotColumn;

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

public class HotColumnGoodAdapter extends RecyclerView.Adapter<HotColumnGoodAdapter.MyViewHolder> {
    /**
     * Stored as given, not copied, so changes the owner makes to it show up on the next bind.
     */
    private final List<GoodsItemBean> goodsList;
    private final Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public HotColumnGoodAdapter(Context context, List<GoodsItemBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodslayout,
                parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GoodsItemBean item = goodsList.get(position);
        Glide.with(context).load(MyUtils.getImageUrl(item.getImagePath()))
                .error(R.mipmap.loading).into(holder.iv_goods);
        holder.tv_goods_name.setText(item.getCmdtName());
        // The strike-through is set on every bind, whether or not the view is visible, so recycled
        // holders always keep it.
        holder.tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        // If there is a rule with a non-zero promPrice, the member price appears struck through
        // with a ¥ sign and the promotion price is shown as the selling price. Otherwise only the
        // member price is shown. INVISIBLE rather than GONE keeps the card's layout the same
        // height either way.
        if (item.getPromotionRulePo() != null && item.getPromotionRulePo().getPromPrice() != 0) {
            holder.tv_real_price.setVisibility(View.VISIBLE);
            holder.tv_real_price.setText("¥" + String.valueOf(item.getMemberPrice()));
            holder.tv_sell_price.setText(String.valueOf(item.getPromPrice()));
        } else {
            holder.tv_real_price.setVisibility(View.INVISIBLE);
            holder.tv_sell_price.setText(String.valueOf(item.getMemberPrice()));
        }
        // The label is hidden when there is no rule or its remark is null or empty.
        if (item.getPromotionRulePo() == null || item.getPromotionRulePo().getRemark() == null || TextUtils.isEmpty(item.getPromotionRulePo().getRemark())) {
            holder.tv_sale_label.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_sale_label.setVisibility(View.VISIBLE);
            holder.tv_sale_label.setText(item.getPromotionRulePo().getRemark());
        }
        if (item.getStoreName() != null) {
            holder.tv_storeName.setVisibility(View.VISIBLE);
            holder.tv_storeName.setText(item.getStoreName());
        } else {
            holder.tv_storeName.setVisibility(View.INVISIBLE);
        }

        // Listeners are made again on each bind and capture that bind's position. While no
        // listener is set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
        holder.iv_add_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // Passes the card's goods image along with the position, for callers that need
                    // the picture view.
                    mOnItemClickLitener.addShopCar(holder.iv_goods, position);
                }
            }
        });
        // This sets the final store text and overrides the text set above. getStoreCode must not
        // be null. Example: with storeCode "All" and a non-null name, the view stays VISIBLE but
        // shows an empty string.
        if (!item.getStoreCode().equals("All") && item.getStoreName() != null) {
            holder.tv_storeName.setText(item.getStoreName());
        } else {
            holder.tv_storeName.setText("");
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Finds each child view once per inflated card, so binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_goods;
        TextView tv_goods_name;
        TextView tv_sale_label;
        ImageView iv_add_shopcar;
        TextView tv_sell_price;
        TextView tv_real_price;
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

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void addShopCar(ImageView picView, int position);
    }

}
