/*
 * Feeds a list view with one row per participation record, each showing the record's customer
 * number and its bet quantity followed by a unit. getView reuses recycled rows: a ViewHolder is
 * built once per inflated row, stored in the row's tag, and read back on later passes, so each
 * child view is looked up only once. The adapter reads straight from the list it was given.
 */
package com.lorvadex.cybermall.activity.crowdFundingDetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.ProjBetListBean;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class CrowdFundingParticipationRecordAdapter extends BaseAdapter{
    /**
     * Held by reference and never copied, so getCount and getView always reflect the caller's
     * list; the caller must call notifyDataSetChanged after changing it.
     */
    private final List<ProjBetListBean.DataBean> data;

    public CrowdFundingParticipationRecordAdapter(List<ProjBetListBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A non-null convertView is a recycled row that already carries its ViewHolder in its tag.
        // Otherwise a fresh row is inflated and tagged once.
        if(convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else{
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_cf_participation_record,null);
            viewHolder = ViewHolder.fromValues(convertView);

            convertView.setTag(viewHolder);

        }
        ProjBetListBean.DataBean dataBean = data.get(position);
        viewHolder.tv_user_name.setText(dataBean.getCustNo());
        // The quantity is concatenated with the unit character, so a quantity of 3 shows as "3升".
        viewHolder.tv_user_num.setText(dataBean.getProjBetQuantity()+"升");
        return convertView;

    }

    static class ViewHolder{
        ImageView iv_user_icon;
        TextView tv_user_name;
        TextView tv_user_num;

        private ViewHolder(ImageView iv_user_icon, TextView tv_user_name, TextView tv_user_num) {
            this.iv_user_icon = iv_user_icon;
            this.tv_user_name = tv_user_name;
            this.tv_user_num = tv_user_num;
        }
        /**
         * Resolves the three child views of one inflated row. Each cast assumes the layout uses
         * these widget types.
         */
        public static ViewHolder fromValues( View view){
            return new ViewHolder(
                    (ImageView) view.findViewById(R.id.iv_user_icon),
                    (TextView) view.findViewById(R.id.tv_user_name),
                    (TextView) view.findViewById(R.id.tv_user_num)
            );
        }
    }
}
