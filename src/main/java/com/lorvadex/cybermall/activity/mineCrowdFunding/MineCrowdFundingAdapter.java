/*
 * Turns a list of crowdfunding records into list rows, one per DataBean, each showing name,
 * status, image, amount raised, a progress bar with a two-decimal percentage, the bettor's amount,
 * participant count and bet time. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag, then fills every field from the record at that position.
 */
package com.lorvadex.cybermall.activity.mineCrowdFunding;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.MineCFBean;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MineCrowdFundingAdapter extends BaseAdapter {

    private final List<MineCFBean.DataBean> data;

    public MineCrowdFundingAdapter(List<MineCFBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its ViewHolder in its tag. Only a fresh inflation pays
        // for the findViewById lookups, and setTag stores the holder for later reuse.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_mine_cf, null);
            viewHolder = ViewHolder.fromValues(convertView);
            convertView.setTag(viewHolder);
        }
        MineCFBean.DataBean dataBean = data.get(i);
        viewHolder.tv_proj_name.setText(dataBean.getProjName());
        // Status codes arrive as strings. "1" colours the status orange as joined, "2" black as
        // completed, and "3" grey as expired. Any other value sets nothing, so the view keeps the
        // text and colour it already had.
        switch (dataBean.getProjStat()) {
            case "1":
                viewHolder.tv_proj_status.setTextColor(Color.parseColor("#f26c18"));
                viewHolder.tv_proj_status.setText("已参与");
                break;
            case "2":
                viewHolder.tv_proj_status.setTextColor(Color.parseColor("#000000"));
                viewHolder.tv_proj_status.setText("已完成");
                break;
            case "3":
                viewHolder.tv_proj_status.setTextColor(Color.parseColor("#999999"));
                viewHolder.tv_proj_status.setText("已失效");
                break;
        }

        // Glide loads from the full URL that MyUtils builds from the record's image path.
        Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(dataBean.getImagePath()))
                .into(viewHolder.iv_proj_pic);
        viewHolder.tv_proj_num.setText(dataBean.getAllProjBet() + "升");
        // Max is set before progress because setProgress clamps to the current max. For example,
        // with max 200, progress 37 draws the bar at 37 of 200.
        viewHolder.progressbar.setMax(dataBean.getProjTotalAmt());
        viewHolder.progressbar.setProgress(dataBean.getAllProjBet());
        LogUtils.e("进度：" + (dataBean.getAllProjBet() / dataBean.getProjTotalAmt()));

        /*
            精确到小数点后两位
         */
        double percent = (dataBean.getAllProjBet() / (dataBean.getProjTotalAmt() * 1.0) * 10000 / 100);
        // The 1.0 factor above forces double division, and *10000/100 equals *100. For example, 37
        // raised of 200 gives 0.185, then 18.5, which "0.00" formats as 18.50 before % is
        // appended.
        DecimalFormat myformat = new DecimalFormat("0.00");
        String perStr = myformat.format(percent) + "%";
        viewHolder.tv_proj_percent.setText(perStr);
        viewHolder.tv_proj_take_num.setText(dataBean.getProjBetQuantity() + "升");
        viewHolder.tv_proj_peo_name.setText(dataBean.getAllProjBetNum() + "人");

        // The bet date is read as epoch milliseconds and shown as year-month-day hour:minute in
        // the default time zone. A new formatter is built for every row.
        Date date = new Date(dataBean.getProjBetDate());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String betTime = sdf.format(date);
        viewHolder.tv_proj_take_time.setText(betTime);
        return convertView;
    }

    /**
     * Caches the nine child views of one row, so reused rows skip findViewById.
     */
    static class ViewHolder {
        TextView tv_proj_name;
        TextView tv_proj_status;
        ImageView iv_proj_pic;
        TextView tv_proj_num;
        ProgressBar progressbar;
        TextView tv_proj_percent;
        TextView tv_proj_peo_name;
        TextView tv_proj_take_time;
        TextView tv_proj_take_num;

        private ViewHolder(TextView tv_proj_name, TextView tv_proj_status,
                           ImageView iv_proj_pic, TextView tv_proj_num, ProgressBar progressbar,
                           TextView tv_proj_percent, TextView tv_proj_peo_name, TextView tv_proj_take_time,
                           TextView tv_proj_take_num) {
            this.tv_proj_name = tv_proj_name;
            this.tv_proj_status = tv_proj_status;
            this.iv_proj_pic = iv_proj_pic;
            this.tv_proj_num = tv_proj_num;
            this.progressbar = progressbar;
            this.tv_proj_percent = tv_proj_percent;
            this.tv_proj_peo_name = tv_proj_peo_name;
            this.tv_proj_take_time = tv_proj_take_time;
            this.tv_proj_take_num = tv_proj_take_num;
        }

        /**
         * Looks up each child by id in the inflated row. The casts assume item_mine_cf uses these
         * view types.
         */
        public static ViewHolder fromValues(View view) {
            return new ViewHolder((TextView) view.findViewById(R.id.tv_proj_name),
                    (TextView) view.findViewById(R.id.tv_proj_status),
                    (ImageView) view.findViewById(R.id.iv_proj_pic),
                    (TextView) view.findViewById(R.id.tv_proj_num),
                    (ProgressBar) view.findViewById(R.id.progressbar),
                    (TextView) view.findViewById(R.id.tv_proj_percent),
                    (TextView) view.findViewById(R.id.tv_proj_peo_name),
                    (TextView) view.findViewById(R.id.tv_proj_take_time),
                    (TextView) view.findViewById(R.id.tv_proj_take_num)
            );
        }
    }
}
