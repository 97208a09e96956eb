/*
 * Binds a list of attribute beans to rows of item_goods_attribute in a ListView, each row showing
 * the attribute's name and value. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag, so the two TextViews are looked up only once per row.
 */
package com.lorvadex.cybermall.activity.goodDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.GoodsDetailAttributeBean;

import java.util.List;

/**
 * 商品属性适配器: one row per attribute, its name and its value.
 */
public class GoodsDetailAttritubeAdapter extends BaseAdapter {

    private final Context context;
    private final List<GoodsDetailAttributeBean.DataBean> data;

    public GoodsDetailAttritubeAdapter(Context context, List<GoodsDetailAttributeBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still need a non-null list.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // No parent is passed, so the row is not attached here; the ListView adds it.
            view = View.inflate(context, R.layout.item_goods_attribute, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        GoodsDetailAttributeBean.DataBean bean = data.get(i);
        viewHolder.tvPropName.setText(bean.getPropName());
        viewHolder.tvPropValue.setText(bean.getPropValue());
        return view;
    }

    static class ViewHolder {
        final TextView tvPropName;
        final TextView tvPropValue;

        ViewHolder(View view) {
            tvPropName = (TextView) view.findViewById(R.id.tv_prop_name);
            tvPropValue = (TextView) view.findViewById(R.id.tv_prop_value);
        }
    }
}
