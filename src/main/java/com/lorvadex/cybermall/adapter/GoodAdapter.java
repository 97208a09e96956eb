/*
 * Fills a grid of product cards for one promotion section. Each card shows an image, a name, a
 * store name, an optional sale label, and either a promotional price with the member price struck
 * through or the member price alone. Rows are recycled through a ViewHolder kept in the view's
 * tag. Every bind rewrites each of these fields, so a reused row does not keep an earlier item's
 * values. Taps on the card and on its cart icon go to the shared OnItemClickListener with both the
 * section index and the item index.
 */
package com.lorvadex.cybermall.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.fragment.home.OnItemClickListener;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.utils.Utils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class GoodAdapter extends BaseAdapter {

    /**
     * This listener is shared with the parent section and may be null, in which case card taps are
     * ignored.
     */
    private final OnItemClickListener mOnItemClickLitener;
    private final Activity activity;
    private final List<GoodsItemBean> items;
    /**
     * Index of the section this grid belongs to. It is passed back with every click so the
     * listener knows which section's item was tapped.
     */
    private final int salePosition;

    /**
     * The list is stored by reference, and getCount reads its size on each call, so later calls
     * see changes to it.
     */
    public GoodAdapter(int position, OnItemClickListener mOnItemClickLitener, Activity activity, List<GoodsItemBean> items) {
        this.mOnItemClickLitener = mOnItemClickLitener;
        this.activity = activity;
        this.items = items;
        this.salePosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries the ViewHolder that was stored in its tag when it was
        // first inflated, so findViewById runs only once per row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Because the parent is null, layout params from the item's root are not applied
            // relative to the grid.
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_goodslayout, null);
            holder = ViewHolder.fromValues(convertView);
            convertView.setTag(holder);
        }
        final GoodsItemBean bean = items.get(position);
        //设置商品真实价格中间加一根横线
        holder.tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tv_goods_name.setText(bean.getCmdtName());
        Glide.with(activity)
                .load(MyUtils.getImageUrl(bean.getImagePath()))
                .error(R.mipmap.loading)
                .into(holder.iv_goods);
        //如果有活动价格
        if (bean.getPromotionRulePo() != null && bean.getPromotionRulePo().getPromPrice() != 0) {
            holder.tv_real_price.setVisibility(View.VISIBLE);
            holder.tv_real_price.setText("¥" + String.valueOf(bean.getMemberPrice()));
            holder.tv_sell_price.setText(String.valueOf(bean.getPromPrice()));
        } else {
            holder.tv_real_price.setVisibility(View.INVISIBLE);
            holder.tv_sell_price.setText(Utils.killling(bean.getMemberPrice()));
        }
        // TextUtils.isEmpty treats null as empty. INVISIBLE, rather than GONE, keeps the label's
        // space in the card layout.
        if (bean.getPromotionRulePo()!=null && bean.getPromotionRulePo().getRemark()!=null && !TextUtils.isEmpty(bean.getPromotionRulePo().getRemark())) {//判断遇到促销
            holder.tv_sale_label.setVisibility(View.VISIBLE);
            holder.tv_sale_label.setText(bean.getPromotionRulePo().getRemark());//设置促销标签
        } else {
            holder.tv_sale_label.setVisibility(View.INVISIBLE);
        }

        // An empty store name still counts as present and shows as a blank view.
        if (bean.getStoreName()!=null){
            holder.tv_storeName.setVisibility(View.VISIBLE);
            holder.tv_storeName.setText(bean.getStoreName());
        } else {
            holder.tv_storeName.setVisibility(View.INVISIBLE);
        }
        // Final copy of the holder so the anonymous listeners can capture it. Both listeners pass
        // the cover image view as the clicked view.
        final ViewHolder holder2 = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder2.iv_goods, salePosition, position);
                }
            }
        });
        // The cart icon gets its own listener, which is replaced on every bind just like the
        // card's.
        holder.iv_add_shopcar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.addShopCar(holder2.iv_goods,salePosition,position);
            }
        });
        return convertView;
    }


    /**
     * Caches the seven child views of one card so binds avoid repeated lookups.
     */
    static class ViewHolder {
        ImageView iv_goods;//封面
        TextView tv_goods_name;//商品名称
        TextView tv_sale_label;//商品标签
        TextView tv_real_price;//原价
        TextView tv_sell_price;//商品价格
        ImageView iv_add_shopcar;
        TextView tv_storeName;
        private ViewHolder(ImageView iv_goods, TextView tv_goods_name,
                           TextView tv_sale_label, TextView tv_real_price,
                           TextView tv_sell_price,ImageView iv_add_shopcar,TextView tv_storeName) {
            this.iv_goods = iv_goods;
            this.tv_goods_name = tv_goods_name;
            this.tv_sale_label = tv_sale_label;
            this.tv_real_price = tv_real_price;
            this.tv_sell_price = tv_sell_price;
            this.iv_add_shopcar=iv_add_shopcar;
            this.tv_storeName=tv_storeName;
        }

        /**
         * Looks up each view by id in the inflated card. A missing id yields null, and the next
         * bind that uses that view would then throw.
         */
        public static ViewHolder fromValues(View view) {
            return new ViewHolder((ImageView) view.findViewById(R.id.iv_goods),
                    (TextView) view.findViewById(R.id.tv_goods_name),
                    (TextView) view.findViewById(R.id.tv_sale_label),
                    (TextView) view.findViewById(R.id.tv_real_price),
                    (TextView) view.findViewById(R.id.tv_sell_price),
                    (ImageView) view.findViewById(R.id.iv_add_shopcar),
                    (TextView)view.findViewById(R.id.tv_storeName)
            );
        }
    }
}
