/*
 * Binds the cart as a list of store rows, each showing the store name, its amounts, a select-all
 * check state, a checkout count and a nested ShopGoodsAdapter for that store's goods. Header
 * select-all and checkout taps go to OnShopCarClickListener with the store position. Goods taps go
 * through the nested adapter carrying the same position. Collapsed stores are remembered by store
 * code so a recycled row restores its own fold state. The listener should be set before rows are
 * bound, since each bind hands its current value to a new ShopGoodsAdapter.
 */
package com.lorvadex.cybermall.fragment.mainShopCar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.ShoppingCarItemBean;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.utils.Utils;
import com.lorvadex.cybermall.view.MyListView;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopStoreAdapter extends BaseAdapter {
    /**
     * One entry per store row, read on each bind; must not be null since getCount reads its size.
     */
    private final List<ShoppingCarItemBean> dataList;
    private OnShopCarClickListener mOnShopCarClickListener;
    /**
     * Recomputed at the start of every getView, so between binds it holds only the most recently
     * bound row's value.
     */
    boolean selectAll=true;
    /**
     * Store codes whose goods list the user has collapsed, so a recycled row shows its own
     * store's state.
     */
    private final Set<String> foldStoreCodes = new HashSet<>();

    public ShopStoreAdapter(List<ShoppingCarItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        LinearLayout ll_top;
        LinearLayout ll_select_all_top;
        TextView tv_shop_store;
        MyListView lv_goods;
        LinearLayout ll_select_all_bottom;
        TextView tv_final_price;
        TextView tv_total_price;
        TextView tv_sale_price;
        TextView tv_check;
        ImageView iv_select_all_top;
        ImageView iv_select_all_bottom;
        LinearLayout ll_jiesuan;
        private ViewHolder(LinearLayout ll_top, LinearLayout ll_select_all_top, TextView tv_shop_store, MyListView lv_goods, LinearLayout ll_select_all_bottom, TextView tv_final_price, TextView tv_total_price, TextView tv_sale_price, TextView tv_check, ImageView iv_select_all_top, ImageView iv_select_all_bottom, LinearLayout ll_jiesuan) {
            this.ll_top = ll_top;
            this.ll_select_all_top = ll_select_all_top;
            this.tv_shop_store = tv_shop_store;
            this.lv_goods = lv_goods;
            this.ll_select_all_bottom = ll_select_all_bottom;
            this.tv_final_price = tv_final_price;
            this.tv_total_price = tv_total_price;
            this.tv_sale_price = tv_sale_price;
            this.tv_check = tv_check;
            this.iv_select_all_top = iv_select_all_top;
            this.iv_select_all_bottom = iv_select_all_bottom;
            this.ll_jiesuan = ll_jiesuan;
        }

        //使用自定义ViewHolder的初始化方法
        public static ViewHolder fromValues(View v) {
            ViewHolder holder = new ViewHolder(
                    (LinearLayout) v.findViewById(R.id.ll_top),
                    (LinearLayout) v.findViewById(R.id.ll_select_all_top),
                    (TextView) v.findViewById(R.id.tv_shop_store),
                    (MyListView) v.findViewById(R.id.lv_goods),
                    (LinearLayout) v.findViewById(R.id.ll_select_all_bottom),
                    (TextView) v.findViewById(R.id.tv_final_price),
                    (TextView) v.findViewById(R.id.tv_total_price),
                    (TextView) v.findViewById(R.id.tv_sale_price),
                    (TextView) v.findViewById(R.id.tv_check),
                    (ImageView) v.findViewById(R.id.iv_select_all_top),
                    (ImageView) v.findViewById(R.id.iv_select_all_bottom),
                    (LinearLayout) v.findViewById(R.id.ll_jiesuan));
            return holder;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //1.节省内存
        //2.节省了inflate过程，提升性能
        ViewHolder holder;
        if (convertView != null) {
            // A recycled row already carries its holder in its tag, set when it was first inflated
            // below.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_shop_car, null);
            holder = ViewHolder.fromValues(convertView);
            convertView.setTag(holder);

        }
        final ShoppingCarItemBean bean = dataList.get(position);
        // Manage mode hides the checkout bar.
        if (bean.isManage()){//管理
            holder.ll_jiesuan.setVisibility(View.GONE);
        }else {
            holder.ll_jiesuan.setVisibility(View.VISIBLE);
        }
        //1.商家
        if (bean.getStoreName().equals("当日提")){
            // A store named exactly "当日提" is labelled "配送" instead of its own name.
            holder.tv_shop_store.setText("配送");
        }else {
            holder.tv_shop_store.setText(bean.getStoreName());
        }
        //2.商品的集合
        final List<GoodsDB> goodsDBList = bean.getGoodsDBList();
        //判断是否超全部选中,底部全选是否变色
        //判断不是库存为0并且下架商品不算数
        selectAll=true;
        // Only goods with a positive balance and status "2" count; if none qualify, selectAll
        // stays true and both boxes show checked. Example: one selected available item plus one
        // unselected item with zero balance still shows checked.
        for (GoodsDB goodsDB : goodsDBList) {
            LogUtils.e("购物车--数量："+goodsDB.getStockBal());
            LogUtils.e("购物车--上下架状态："+goodsDB.getStockStat());
            if (goodsDB.getStockBal()>0&&goodsDB.getStockStat()!=null&&goodsDB.getStockStat().equals("2")){
                if (!goodsDB.getIsSeleck()){
                    selectAll=false;
                }
            }
        }
        //3.实付款
        holder.tv_final_price.setText(Utils.killling(bean.getPayAmount()));
        //4.合计
        holder.tv_total_price.setText(Utils.killling(bean.getGoodsTotolAmount()));
        //5.优惠
        holder.tv_sale_price.setText(Utils.killling(bean.getDiscountAmount()));
        //6.结算（2）
        //选中商品数量
        int selectedCount=0;
        // Unlike the loop above, this counts every selected goods regardless of stock, so 3 goods
        // with 2 selected shows 结算（2） even if one of those is out of stock.
        for (GoodsDB goodsDB : goodsDBList) {
            if (goodsDB.getIsSeleck()){
                selectedCount++;
            }
        }
        holder.tv_check.setText("结算（"+selectedCount+"）");
        //7.顶部选中框
        holder.iv_select_all_top.setImageResource(selectAll?R.mipmap.check_pre:R.mipmap.check);
        //8.底部选中框
        holder.iv_select_all_bottom.setImageResource(selectAll?R.mipmap.check_pre:R.mipmap.check);
        //9.商品listView
        holder.lv_goods.setAdapter(new ShopGoodsAdapter(position,goodsDBList,bean.isManage(),mOnShopCarClickListener));
        // A new ShopGoodsAdapter is built on every bind with the listener current at this moment;
        // fold state comes from the set, not from whatever the recycled view showed.
        holder.lv_goods.setVisibility(foldStoreCodes.contains(bean.getStoreCode()) ? View.GONE : View.VISIBLE);

        //处理点击事件
        final ViewHolder finalHolder = holder;
        //点击头部，商家标题
        holder.ll_top.setOnClickListener(new View.OnClickListener() {
            // Collapse state is kept per store code, and getView sets the visibility from it.
            @Override
            public void onClick(View view) {
                // 收起、展开listview
                if (!foldStoreCodes.remove(bean.getStoreCode())) {
                    // remove returns false when the code was absent, so each click toggles
                    // membership; stores sharing a code fold together.
                    foldStoreCodes.add(bean.getStoreCode());
                }
                // Flips the visible list directly instead of re-binding, which matches the set
                // because getView just set visibility from it.
                finalHolder.lv_goods.setVisibility(finalHolder.lv_goods.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        //顶部全选
        holder.ll_select_all_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both select-all boxes send the same callback with only the store position; the
                // listener field is read at click time.
                if (mOnShopCarClickListener != null) {
                    mOnShopCarClickListener.onSelectAllClick(position);
                }
            }
        });

        //底部全选
        holder.ll_select_all_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShopCarClickListener != null) {
                    mOnShopCarClickListener.onSelectAllClick(position);
                }
            }
        });

        //结算
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShopCarClickListener != null) {
                    // Checkout reports only the store position; picking the selected goods is left
                    // to the listener.
                    mOnShopCarClickListener.onCheckClick(position);
                }
            }
        });
        return convertView;
    }

    public void setOnShopCarClickListener(OnShopCarClickListener mOnShopCarClickListener) {
        // Store-row handlers see a new listener at once, but goods rows keep the one given when
        // they were last bound until the list is re-bound.
        this.mOnShopCarClickListener = mOnShopCarClickListener;
    }
}
