/*
 * Lists promotion sections, each with a banner image and a nested grid of its products. Every bind
 * creates a new GoodAdapter for the row's item list and gives it the row position and the listener
 * held here. The listener must therefore be set through setOnItemClickLitener before rows are
 * bound; rows bound earlier keep the earlier, possibly null, listener. A banner tap reports the
 * section position to onPromotionClick.
 */
package com.lorvadex.cybermall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.HomeItemBean;
import com.lorvadex.cybermall.fragment.home.OnItemClickListener;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.view.MyGridView;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class SaleAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<HomeItemBean> beanList;
    /**
     * Not final because it is set after construction. The nested grids copy it at bind time, while
     * the banner reads it at click time.
     */
    private OnItemClickListener mOnItemClickLitener;

    public SaleAdapter(Activity activity, List<HomeItemBean> beanList) {
        this.activity = activity;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_home_sale_sort, null);
            holder = ViewHolder.fromValues(convertView);
            convertView.setTag(holder);
        }
        // Logs each banner path at error level on every bind.
        LogUtils.e("图片信息："+beanList.get(position).getBannerUrl());
        Glide.with(activity)
                .load(MyUtils.getImageUrl(beanList.get(position).getBannerUrl()))
                .error(R.mipmap.banner_error)
                .into(holder.iv_sort);

        // A fresh adapter is built on every bind, even for a recycled row, and position becomes
        // the grid's salePosition.
        holder.gridView.setAdapter(new GoodAdapter(position, mOnItemClickLitener, activity, beanList.get(position).getItems()));
        // Keeps the nested grid from taking focus away from the enclosing list.
        holder.gridView.setFocusable(false);
        // This listener reads the field when clicked, so unlike the grid it sees a listener set
        // after binding.
        holder.iv_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onPromotionClick(v,position);//点击促销大图
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the two views of a section row, looked up once per inflated row.
     */
    static class ViewHolder {
        MyGridView gridView;
        ImageView iv_sort;//封面
        private ViewHolder(MyGridView gridView, ImageView iv_sort) {
            this.gridView = gridView;
            this.iv_sort = iv_sort;
        }
        public static ViewHolder fromValues(View view) {
            return new ViewHolder((MyGridView) view.findViewById(R.id.gridview),
                    (ImageView) view.findViewById(R.id.iv_sort));
        }
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
