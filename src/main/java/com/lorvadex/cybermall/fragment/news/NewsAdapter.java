/*
 * Shows news entries as RecyclerView rows, each with a title, a formatted creation time and an
 * optional content line. The list is kept by reference and is not copied, so whoever owns it must
 * call notifyDataSetChanged after changing it. A tap on a row is passed, with the row's position,
 * to a listener if one is set.
 */
package com.lorvadex.cybermall.fragment.news;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.NewsBean;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter  extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

    public NewsAdapter(List<NewsBean.DataBean> newsList) {
        this.newsList = newsList;
    }

    public interface  OnItemClickListener{
        void onItemClickListener(View view,int position);
    }

    /**
     * This may be null. It is read when the row is tapped, not when the row is bound, so a
     * listener set after binding still receives taps on rows that are already shown.
     */
    public OnItemClickListener mOnItemClickListener;
    private final List<NewsBean.DataBean> newsList;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for its layout parameters. With attachToRoot set to false, the
        // RecyclerView adds the row itself.
        View  view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_news,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position){
        NewsBean.DataBean newsBean = newsList.get(position);
        //设置标题
        holder.tv_news_title.setText(newsBean.getMsgTitle());
        //设置时间
        Date date = new Date(newsBean.getCreateDate());
        // A new formatter is built on every bind. It uses the device's default time zone and
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String data = sdf.format(date);
        holder.tv_news_data.setText(data);
        // Rows are recycled, so both branches must set visibility. Without the VISIBLE call, a row
        // reused from an entry with no content would keep its content hidden.
        if (newsBean.getMsgContent() == null || TextUtils.isEmpty(newsBean.getMsgContent())) {
            holder.tv_news_content.setVisibility(View.GONE);
        } else {
            holder.tv_news_content.setText(newsBean.getMsgContent());
            holder.tv_news_content.setVisibility(View.VISIBLE);
        }
        //点击孩子Item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClickListener(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Finds the three text views once when the holder is created, so binding does not search the
     * view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_news_title;
        TextView tv_news_data;
        TextView tv_news_content;

    public MyViewHolder(View itemView) {
        super(itemView);
        tv_news_title = (TextView) itemView.findViewById(R.id.tv_news_title);
        tv_news_data = (TextView) itemView.findViewById(R.id.tv_news_data);
        tv_news_content = (TextView) itemView.findViewById(R.id.tv_news_content);
    }
}
}
