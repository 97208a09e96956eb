/*
 * Renders review items in a RecyclerView. Each row shows the reviewer number, the content, the
 * formatted comment time, five star images for the score and, when one exists, the first store
 * reply. The adapter keeps the caller's list itself, so getItemCount and onBindViewHolder always
 * read that list's current contents.
 */
package com.lorvadex.cybermall.activity.goods_discuss;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.DiscussBean;
import com.menhoo.menhoolibrary.util.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GoodsDiscussAdapter extends RecyclerView.Adapter<GoodsDiscussAdapter.MyViewHolder> {
    /**
     * This is the caller's list, not a copy. It must not be null, because getItemCount reads its
     * size.
     */
    private final List<DiscussBean.DataBean.ItemsBean> data;

    public GoodsDiscussAdapter(List<DiscussBean.DataBean.ItemsBean> data) {
        this.data = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from UIUtils rather than the parent's context.
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_discuss, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DiscussBean.DataBean.ItemsBean bean = data.get(position);
        holder.tv_user_name.setText(bean.getCustNo());//评论人
        holder.tv_discuss_content.setText(bean.getContent());
        // The date value is turned into a Date and formatted as year-month-day hour:minute:second
        // in the device's default time zone. A new formatter is built for each bound row.
        Date date = new Date(bean.getCommentDate());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateText = sdf.format(date);
        holder.tv_discuss_date.setText(dateText);
        // A score from 1 to 5 turns that many stars orange, counting from the left, and leaves the
        // rest grey. For example, a score of 3 makes stars 1 to 3 orange and stars 4 and 5 grey.
        // Any other value, such as 0 or 6, shows five grey stars. Every branch sets all five
        // images so that a recycled row never keeps stars from the review it showed before.
        if (bean.getScore() == 1) {
            holder.iv_goods_discuss_1.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_2.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_3.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_4.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_5.setImageResource(R.mipmap.star_grey);
        } else if (bean.getScore() == 2) {
            holder.iv_goods_discuss_1.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_2.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_3.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_4.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_5.setImageResource(R.mipmap.star_grey);
        } else if (bean.getScore() == 3) {
            holder.iv_goods_discuss_1.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_2.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_3.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_4.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_5.setImageResource(R.mipmap.star_grey);
        } else if (bean.getScore() == 4) {
            holder.iv_goods_discuss_1.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_2.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_3.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_4.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_5.setImageResource(R.mipmap.star_grey);
        } else if (bean.getScore() == 5) {
            holder.iv_goods_discuss_1.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_2.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_3.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_4.setImageResource(R.mipmap.star_orange);
            holder.iv_goods_discuss_5.setImageResource(R.mipmap.star_orange);
        } else {
            holder.iv_goods_discuss_1.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_2.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_3.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_4.setImageResource(R.mipmap.star_grey);
            holder.iv_goods_discuss_5.setImageResource(R.mipmap.star_grey);
        }
        // The reply block is shown only when the reply list is non-null and non-empty and its
        // first element is non-null. Only that first reply is displayed. Otherwise the block is
        // hidden, which also clears a reply left over from a recycled row.
        if (bean.getCommentReplys() != null && bean.getCommentReplys().size() > 0 && bean.getCommentReplys().get(0) != null) {
            holder.ll_discuss.setVisibility(View.VISIBLE);
            // The prefix is coloured #f26c18 through a font tag. The reply text is appended as is,
            // so any markup in it is parsed by Html.fromHtml too.
            String str = "<font color='#f26c18'>示例商城回复：</font>" + bean.getCommentReplys().get(0).getReplyContent();
            holder.tv_discuss.setText(Html.fromHtml(str));
        } else {
            holder.ll_discuss.setVisibility(View.GONE);

        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding only sets their
     * content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView tv_user_head;
        TextView tv_user_name;
        ImageView iv_goods_discuss_1;
        ImageView iv_goods_discuss_2;
        ImageView iv_goods_discuss_3;
        ImageView iv_goods_discuss_4;
        ImageView iv_goods_discuss_5;
        TextView tv_discuss_content;
        TextView tv_discuss_date;
        LinearLayout ll_discuss;
        TextView tv_discuss;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_user_head = (CircleImageView) itemView.findViewById(R.id.tv_user_head);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            iv_goods_discuss_1 = (ImageView) itemView.findViewById(R.id.iv_goods_discuss_1);
            iv_goods_discuss_2 = (ImageView) itemView.findViewById(R.id.iv_goods_discuss_2);
            iv_goods_discuss_3 = (ImageView) itemView.findViewById(R.id.iv_goods_discuss_3);
            iv_goods_discuss_4 = (ImageView) itemView.findViewById(R.id.iv_goods_discuss_4);
            iv_goods_discuss_5 = (ImageView) itemView.findViewById(R.id.iv_goods_discuss_5);
            tv_discuss_content = (TextView) itemView.findViewById(R.id.tv_discuss_content);
            tv_discuss_date = (TextView) itemView.findViewById(R.id.tv_discuss_date);
            ll_discuss = (LinearLayout) itemView.findViewById(R.id.ll_discuss);
            tv_discuss = (TextView) itemView.findViewById(R.id.tv_discuss);
        }
    }
}
