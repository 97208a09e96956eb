/*
 * Binds one store's goods into rows of item_shopping_car_goods, one row per GoodsDB, and reports
 * taps to OnShopCarClickListener with both the store row it was built for and the goods row. A
 * row's look comes from the goods' stock status and balance, its selection flag, its promotion
 * price and its buy-and-gift rule, all read from the list on each getView. Rows are recycled
 * through a ViewHolder kept in the view's tag. Because of that recycling, every getView resets
 * visibility, text and listeners instead of relying on earlier state. Beyond what the constructor
 * receives, the adapter keeps no state of its own.
 */
package com.lorvadex.cybermall.fragment.mainShopCar;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.utils.Utils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class ShopGoodsAdapter extends BaseAdapter {

    /**
     * Goods shown by this adapter; getView's index maps straight into it and getCount is its size,
     * so it must not be null.
     */
    private final List<GoodsDB> goodsDBList;
    private final OnShopCarClickListener mOnShopCarClickListener;
    /**
     * Store row index in the outer cart list, passed as the first argument of every callback and
     * fixed for this adapter's life.
     */
    private final int position;
    /**
     * Manage mode: when true, the select box stays visible even for goods that cannot be bought,
     * so they can still be picked.
     */
    private final boolean isManage;

    /**
     * The listener may be null; every click handler checks it before calling.
     */
    public ShopGoodsAdapter(int position, List<GoodsDB> goodsDBList, boolean isManage,OnShopCarClickListener mOnShopCarClickListener) {
        this.position = position;
        this.goodsDBList = goodsDBList;
        this.mOnShopCarClickListener = mOnShopCarClickListener;
        this.isManage = isManage;
    }

    @Override
    public int getCount() {
        return goodsDBList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 5;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row, not on every bind.
     */
    static class ViewHolder {
        LinearLayout ll_select;
        ImageView iv_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_sale_label;
        TextView tv_real_price;
        TextView tv_total_price;
        TextView tv_remove;
        TextView tv_num;
        TextView tv_add;
        ImageView iv_grant_pic;
        TextView tv_grant_name;
        TextView tv_grant_price;
        TextView tv_grant_num;
        ImageView iv_goods_select;
        LinearLayout ll_grant;
        ImageView iv_goods_state;
        ImageView iv_grant_state;
        private ViewHolder(LinearLayout ll_select, ImageView iv_goods_pic, TextView tv_goods_name, TextView tv_goods_sale_label, TextView tv_real_price, TextView tv_total_price, TextView tv_remove, TextView tv_num, TextView tv_add, ImageView iv_grant_pic, TextView tv_grant_name, TextView tv_grant_price, TextView tv_grant_num, ImageView iv_goods_select, LinearLayout ll_grant, ImageView iv_goods_state, ImageView iv_grant_state) {
            this.ll_select = ll_select;
            this.iv_goods_pic = iv_goods_pic;
            this.tv_goods_name = tv_goods_name;
            this.tv_goods_sale_label = tv_goods_sale_label;
            this.tv_real_price = tv_real_price;
            this.tv_total_price = tv_total_price;
            this.tv_remove = tv_remove;
            this.tv_num = tv_num;
            this.tv_add = tv_add;
            this.iv_grant_pic = iv_grant_pic;
            this.tv_grant_name = tv_grant_name;
            this.tv_grant_price = tv_grant_price;
            this.tv_grant_num = tv_grant_num;
            this.iv_goods_select = iv_goods_select;
            this.ll_grant = ll_grant;
            this.iv_goods_state = iv_goods_state;
            this.iv_grant_state = iv_grant_state;
        }

        //使用自定义ViewHolder的初始化方法
        public static ViewHolder fromValues(View v) {
            // Each id must exist in the inflated layout with the cast type, or the cast fails
            // here; a missing id leaves that field null and the later bind throws.
            ViewHolder holder = new ViewHolder(
                    (LinearLayout) v.findViewById(R.id.ll_select),
                    (ImageView) v.findViewById(R.id.iv_goods_pic),
                    (TextView) v.findViewById(R.id.tv_goods_name),
                    (TextView) v.findViewById(R.id.tv_goods_sale_label),
                    (TextView) v.findViewById(R.id.tv_real_price),
                    (TextView) v.findViewById(R.id.tv_total_price),
                    (TextView) v.findViewById(R.id.tv_remove),
                    (TextView) v.findViewById(R.id.tv_num),
                    (TextView) v.findViewById(R.id.tv_add),
                    (ImageView) v.findViewById(R.id.iv_grant_pic),
                    (TextView) v.findViewById(R.id.tv_grant_name),
                    (TextView) v.findViewById(R.id.tv_grant_price),
                    (TextView) v.findViewById(R.id.tv_grant_num),
                    (ImageView) v.findViewById(R.id.iv_goods_select),
                    (LinearLayout) v.findViewById(R.id.ll_grant),
                    (ImageView) v.findViewById(R.id.iv_goods_state),
                    (ImageView) v.findViewById(R.id.iv_grant_state));
            return holder;
        }
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        //1.节省内存
        //2.节省了inflate过程，提升性能
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, set when it was first inflated
        // below.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_shopping_car_goods, null);
            holder = ViewHolder.fromValues(convertView);
            convertView.setTag(holder);
        }
        final GoodsDB goodBean = goodsDBList.get(index);
        // Status "2" with a positive balance shows no badges and the select box; status "2" with
        // zero or negative balance shows the goods_qh badge; any other non-null status shows
        // goods_xj; in both badge cases the select box shows only in manage mode. A null status is
        // treated like available goods.
        if (goodBean.getStockStat()!=null){
            //2已上架
            //库存大于0
            if (goodBean.getStockStat().equals("2")){
                if (goodBean.getStockBal()>0){
                    holder.iv_goods_state.setVisibility(View.GONE);
                    holder.iv_grant_state.setVisibility(View.GONE);
                    holder.ll_select.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_goods_state.setVisibility(View.VISIBLE);
                    holder.iv_goods_state.setImageResource(R.mipmap.goods_qh);
                    holder.iv_grant_state.setVisibility(View.VISIBLE);
                    holder.iv_grant_state.setImageResource(R.mipmap.goods_qh);
                    holder.ll_select.setVisibility(isManage==true?View.VISIBLE:View.GONE);
                }
            }else {
                holder.iv_goods_state.setVisibility(View.VISIBLE);
                holder.iv_goods_state.setImageResource(R.mipmap.goods_xj);
                holder.iv_grant_state.setVisibility(View.VISIBLE);
                holder.iv_grant_state.setImageResource(R.mipmap.goods_xj);
                holder.ll_select.setVisibility(isManage==true?View.VISIBLE:View.GONE);
            }
        }else {
            holder.iv_goods_state.setVisibility(View.GONE);
            holder.iv_grant_state.setVisibility(View.GONE);
            holder.ll_select.setVisibility(View.VISIBLE);
        }
        //1.是否选中
        holder.iv_goods_select.setImageResource(goodBean.getIsSeleck() ? R.mipmap.check_pre : R.mipmap.check);
        //2.商品名称
        holder.tv_goods_name.setText(goodBean.getCmdtName());
        //3.商品标签
        holder.tv_goods_sale_label.setText(goodBean.getRemark());
        // INVISIBLE rather than GONE keeps the label's space when there is no remark.
        if (TextUtils.isEmpty(goodBean.getRemark())) {
            holder.tv_goods_sale_label.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_goods_sale_label.setVisibility(View.VISIBLE);
        }
        LogUtils.e("");
        //4.商品价格
        if (goodBean.getPromRulePrice()==0){
            // With a promotion price of exactly 0, the real price shows the member price, the
            // struck price is filled but hidden, and the gift price uses the member price without
            // Utils.killling.
            holder.tv_real_price.setText(Utils.killling(goodBean.getMemberPrice()));
            holder.tv_total_price.setVisibility(View.INVISIBLE);
            holder.tv_total_price.setText("¥"+Utils.killling(goodBean.getMemberPrice()));
            holder.tv_grant_price.setText("¥"+goodBean.getMemberPrice());
        }else {
            // With any nonzero promotion price, the member price also shows struck through and the
            // gift row shows the promotion price.
            holder.tv_real_price.setText(Utils.killling(goodBean.getMemberPrice()));
            holder.tv_total_price.setText("¥"+ Utils.killling(goodBean.getMemberPrice()));
            holder.tv_total_price.setVisibility(View.VISIBLE);
            holder.tv_grant_price.setText("¥"+ Utils.killling(goodBean.getPromRulePrice()));
        }

        //5.商品数量
        holder.tv_num.setText(String.valueOf(goodBean.getNum()));
        // The gift row reuses the goods' own name, and below its own picture too.
        holder.tv_grant_name.setText(goodBean.getCmdtName());
        // setFlags replaces the whole flag set with strike-through plus anti-aliasing; running it
        // on every bind keeps recycled rows consistent.
        holder.tv_total_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tv_grant_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //6.商品图片
        //赠品没判断
        Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodBean.getImagePath())).error(R.mipmap.loading).into(holder.iv_goods_pic);
        // Same image path as the main picture; on a load error Glide shows the loading image in
        // either view.
        Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(goodBean.getImagePath())).error(R.mipmap.loading).into(holder.iv_grant_pic);

        //判断是否买赠
        //1买赠
        if (goodBean.getPromRuleType().equals("1")&&goodBean.getNum()>=goodBean.getRule1Condition()){
            // The gift row shows only for rule type "1" once num reaches rule1Condition, and the
            // count is integer division: num 5 with condition 2 shows X2, while num 1 with
            // condition 2 hides the row.
            holder.ll_grant.setVisibility(View.VISIBLE);
            holder.tv_grant_num.setText("X"+goodBean.getNum()/goodBean.getRule1Condition());
        }else {
            // GONE is set explicitly so a recycled row never keeps a previous goods' gift row.
            holder.ll_grant.setVisibility(View.GONE);
        }
        //选择商品
        holder.ll_select.setOnClickListener(new View.OnClickListener() {
            // Listeners are replaced on every bind and capture this bind's index and goodBean, so
            // a recycled view never reports its previous goods.
            @Override
            public void onClick(View view) {
                // Selection is sent regardless of stock; for unavailable goods outside manage mode
                // the box is hidden above, so only manage mode reaches this for them.
                if (mOnShopCarClickListener != null) {
                    mOnShopCarClickListener.onSelectGoodClick(position,index);
                }
            }
        });
        //移除商品
        holder.tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //商品上下架状态
                if (mOnShopCarClickListener != null&&goodBean.getStockStat()!=null&&goodBean.getStockStat().equals("2")&&goodBean.getStockBal()>0) {
                    // Remove, add, quantity and row taps fire only for status "2" with a positive
                    // balance; for any other goods they do nothing, even in manage mode.
                    mOnShopCarClickListener.onRemoveGoodsClick(position,index);
                }
            }
        });
        //添加商品
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShopCarClickListener != null&&goodBean.getStockStat()!=null&&goodBean.getStockStat().equals("2")&&goodBean.getStockBal()>0) {
                    mOnShopCarClickListener.onAddGoodsClick(position,index);
                }
            }
        });
        //设置商品数量
        holder.tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShopCarClickListener != null&&goodBean.getStockStat()!=null&&goodBean.getStockStat().equals("2")&&goodBean.getStockBal()>0) {
                    mOnShopCarClickListener.onGoodsNumChange(position,index);
                }
            }
        });
        //点击商品详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShopCarClickListener != null&&goodBean.getStockStat()!=null&&goodBean.getStockStat().equals("2")&&goodBean.getStockBal()>0) {
                    // A tap on the row itself reports onGoodsItemClick under the same stock check.
                    mOnShopCarClickListener.onGoodsItemClick(position,index);
                }
            }
        });
        return convertView;
    }
}
