/*
 * Adapter for brand tags in an AdapterView. It keeps its own list of BrandTagBean, fills it
 * through the add and clear methods, and draws each tag as a text view whose background follows
 * the bean's select flag. A tap on the text reports only the position to the registered
 * OnBrandTagClickListener. The adapter never changes a select flag itself.
 */
package com.lorvadex.cybermall.fragment.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.BrandTagBean;

import java.util.ArrayList;
import java.util.List;

public class BrandTagAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<BrandTagBean> mDataList;
    private OnBrandTagClickListener mOnBrandTagClickListener;

    public BrandTagAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and does not reuse convertView; inflating with a null
        // parent drops the root's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_tag, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        BrandTagBean brandTagBean = mDataList.get(position);
        textView.setText(brandTagBean.getBrandName());
        // The bean is stored as the row's tag, so code holding the row view can get the bean back
        // without knowing its position.
        view.setTag(brandTagBean);

        if (mDataList.get(position).getSelect()) {
            textView.setBackgroundResource(R.drawable.brand_select_bg);
        } else {
            textView.setBackgroundResource(R.drawable.brand_noselect_bg);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBrandTagClickListener != null) {
                    mOnBrandTagClickListener.onBrandTagClick(position);
                }
            }
        });

        return view;
    }

    public void onlyAddAll(List<BrandTagBean> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void onlyAdd(BrandTagBean brandTagBean) {
        mDataList.add(brandTagBean);
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list without calling notifyDataSetChanged, unlike the add methods.
        mDataList.clear();
    }

    public void clearAndAddAll(List<BrandTagBean> datas) {
        mDataList.clear();
        // onlyAddAll makes the single notifyDataSetChanged call that covers both the clear and the
        // add.
        onlyAddAll(datas);
    }

    public void setOnBrandTagClickListener(OnBrandTagClickListener listener) {
        this.mOnBrandTagClickListener = listener;
    }

    /**
     * Item点击的回调接口
     */
    public interface OnBrandTagClickListener {
        void onBrandTagClick(int position);
    }
}
