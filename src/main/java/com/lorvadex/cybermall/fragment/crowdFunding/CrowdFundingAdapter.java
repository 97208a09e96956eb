/*
 * Binds crowdfunding project items to list rows. Each row shows an image, name, total amount,
 * price, a progress bar of amount raised against total, a participant count and a live countdown.
 * getView takes the ViewHolder from the row's tag, fills the fixed fields from the item, then
 * starts a CustomCountDownTimer. The timer's ticks call showData and its end calls
 * setCountDownFinish. The holder keeps the row's timer, so a reused row cancels the previous
 * item's countdown before starting its own.
 */
package com.lorvadex.cybermall.fragment.crowdFunding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.CrowdFundingBean;
import com.lorvadex.cybermall.utils.CustomCountDownTimer;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.Date;
import java.util.List;

public class CrowdFundingAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied: the owner changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private final List<CrowdFundingBean.DataBean.ItemsBean> dataList;

    public CrowdFundingAdapter(List<CrowdFundingBean.DataBean.ItemsBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id only keeps pointing at the same item while the
        // list order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A non-null view was made by this adapter earlier and carries its ViewHolder as its tag.
        // Otherwise a new row is inflated and its child views are looked up once.
        if (view != null){
            viewHolder = (ViewHolder) view.getTag();
        }else {
            view = View.inflate(UIUtils.getContext(),R.layout.item_crowd_funding,null);
            viewHolder = ViewHolder.fromValues(view);
            view.setTag(viewHolder);
        }

        CrowdFundingBean.DataBean.ItemsBean bean = dataList.get(i);

        // MyUtils turns the image path into a URL, and the loading placeholder shows until Glide
        // finishes loading into the row.
        Glide.with(UIUtils.getContext())
                .load(MyUtils.getImageUrl(bean.getImagePath()))
                .placeholder(R.mipmap.loading)
                .into(viewHolder.iv_pic);
        viewHolder.tv_cf_name.setText(bean.getProjName());
        viewHolder.tv_cf_totlanum.setText(String.valueOf(bean.getProjTotalAmt()));
        viewHolder.tv_cf_sell_price.setText("￥"+String.valueOf(bean.getPrice()));
        // Max is the project total and progress is the amount raised, so a project with 1000 total
        // and 250 raised fills a quarter of the bar.
        viewHolder.progressbar.setMax(bean.getProjTotalAmt());
        viewHolder.progressbar.setProgress(bean.getAllProjBet());
        viewHolder.tv_cf_now_num.setText("已筹"+bean.getAllProjBet()+"升");
        viewHolder.tv_cf_people_num.setText("参与人："+bean.getAllProjBetNum());

        Date dt = new Date();
        long currentTiem = dt.getTime();
        bean.getProjEnddate();
        LogUtils.e("当前时间："+currentTiem);
        LogUtils.e("结束时间："+bean.getProjEnddate());

//        如果剩余时间大于一天
        long countDownTime = bean.getSurplusDate();
        // getSurplusDate is used as the countdown length in milliseconds. Above one day
        // (86,400,000 ms), showData only shows whole days, so the interval is 60,000. At one day
        // or less, where hours, minutes and seconds are shown, the interval is 10.
        long countDownInterval ;
        if (countDownTime>24*60*60*1000){
            countDownInterval = 60*1000;
        }else {
            countDownInterval = 10;
        }
        // viewHolder is assigned in both branches, so it is not effectively final. The anonymous
        // timer can only capture this final copy. A recycled row's timer for its earlier item is
        // cancelled first, so only this item's countdown writes to the row.
        ViewHolder holder = viewHolder;
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // Each getView call starts a new timer from the item's full getSurplusDate, so a row
        // scrolled back into view starts counting again rather than resuming.
        CustomCountDownTimer mCustomCountDownTimer =new CustomCountDownTimer(countDownTime, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                showData(holder,millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setCountDownFinish(holder);
            }
        };
        holder.timer = mCustomCountDownTimer;
        mCustomCountDownTimer.start();

        return view;
    }

    /**
     * Hides the hour/minute/second block and shows the day text view with the ended label instead.
     */
    private void setCountDownFinish(ViewHolder viewHolder) {
        viewHolder.ll_countdown_time.setVisibility(View.GONE);
        viewHolder.tv_time_day.setVisibility(View.VISIBLE);
        viewHolder.tv_time_day.setText("已结束");
    }

    /**
     * Splits the remaining milliseconds into days, hours within the day, minutes and seconds. For
     * 90,061,000 ms, day is 1, so only "1天" is shown. For 3,725,000 ms, day is 0, hour 1, minute 2
     * and second 5, shown as 01, 02 and 05.
     */
    private void showData(ViewHolder viewHolder,long millisUntilFinished) {
        int day = (int)(millisUntilFinished / (1000*60*60*24));
        int hour = (int)(millisUntilFinished%(1000*60*60*24) / (1000*60*60));
        int min = (int)(millisUntilFinished % (1000*60*60) / (1000*60));
        int second = (int)(millisUntilFinished % (1000*60) / (1000));
        if (day>0){
            viewHolder.ll_countdown_time.setVisibility(View.GONE);
            viewHolder.tv_time_day.setVisibility(View.VISIBLE);
            viewHolder.tv_time_day.setText(day+"天");
        }else {
            viewHolder.ll_countdown_time.setVisibility(View.VISIBLE);
            viewHolder.tv_time_day.setVisibility(View.GONE);
            // x/10==0 holds for 0 to 9, so single digits get a leading zero; this relies on the
            // values not being negative.
            String hour_ = hour/10==0?"0"+String.valueOf(hour):String.valueOf(hour);
            String min_ = min/10==0?"0"+String.valueOf(min):String.valueOf(min);
            String second_ = second/10==0?"0"+String.valueOf(second):String.valueOf(second);
            viewHolder.tv_time_hour.setText(hour_);
            viewHolder.tv_time_minute.setText(min_);
            viewHolder.tv_time_second.setText(second_);
        }

    }


    /**
     * Caches a row's child views and the timer driving its countdown; it stays in the row's tag
     * for as long as the row exists.
     */
    static class ViewHolder {
        ImageView iv_pic;
        TextView tv_cf_name;
        TextView tv_cf_totlanum;
        TextView tv_cf_sell_price;
        TextView tv_cf_original_price;
        ProgressBar progressbar;
        TextView tv_cf_now_num;
        TextView tv_cf_people_num;
        TextView tv_time_day;
        LinearLayout ll_countdown_time;
        TextView tv_time_hour;
        TextView tv_time_minute;
        TextView tv_time_second;
        /**
         * Null until the row's first getView; after that, the last timer started for this row.
         */
        CustomCountDownTimer timer;

        private ViewHolder(ImageView iv_pic, TextView tv_cf_name, TextView tv_cf_totlanum, TextView tv_cf_sell_price, TextView tv_cf_original_price, ProgressBar progressbar, TextView tv_cf_now_num, TextView tv_cf_people_num, TextView tv_time_day, LinearLayout ll_countdown_time, TextView tv_time_hour, TextView tv_time_minute, TextView tv_time_second) {
            this.iv_pic = iv_pic;
            this.tv_cf_name = tv_cf_name;
            this.tv_cf_totlanum = tv_cf_totlanum;
            this.tv_cf_sell_price = tv_cf_sell_price;
            this.tv_cf_original_price = tv_cf_original_price;
            this.progressbar = progressbar;
            this.tv_cf_now_num = tv_cf_now_num;
            this.tv_cf_people_num = tv_cf_people_num;
            this.tv_time_day = tv_time_day;
            this.ll_countdown_time = ll_countdown_time;
            this.tv_time_hour = tv_time_hour;
            this.tv_time_minute = tv_time_minute;
            this.tv_time_second = tv_time_second;
        }

        /**
         * Looks up each child by id in the inflated item_crowd_funding layout; each cast expects
         * that layout to declare the matching view type.
         */
        public static ViewHolder fromValues(View view){
            return new ViewHolder((ImageView) view.findViewById(R.id.iv_pic),
                    (TextView) view.findViewById(R.id.tv_cf_name),
                    (TextView) view.findViewById(R.id.tv_cf_totlanum),
                    (TextView) view.findViewById(R.id.tv_cf_sell_price),
                    (TextView) view.findViewById(R.id.tv_cf_original_price),
                    (ProgressBar) view.findViewById(R.id.progressbar),
                    (TextView) view.findViewById(R.id.tv_cf_now_num),
                    (TextView) view.findViewById(R.id.tv_cf_people_num),
                    (TextView) view.findViewById(R.id.tv_time_day),
                    (LinearLayout) view.findViewById(R.id.ll_countdown_time),
                    (TextView) view.findViewById(R.id.tv_time_hour),
                    (TextView) view.findViewById(R.id.tv_time_minute),
                    (TextView) view.findViewById(R.id.tv_time_second)
            );
        }
    }
}
