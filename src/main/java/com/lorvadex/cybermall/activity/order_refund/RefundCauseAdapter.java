/*
 * Lists refund causes in a RecyclerView, showing each dicValue with a check image on the row last
 * tapped and a divider under every row except the last. A tap records the position, rebinds all
 * rows so that only that row is checked, and then passes the position to the OnItemClickListener
 * set through setOnItemClickListener.
 */
package com.lorvadex.cybermall.activity.order_refund;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.RefundResultBean;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class RefundCauseAdapter extends RecyclerView.Adapter<RefundCauseAdapter.MyViewHolder> {

    private final List<RefundResultBean.DataBean> list;
    /**
     * -1 means no row has been tapped, so every row shows the unchecked image until the first tap.
     */
    private int clickPosition=-1;
    public OnItemClickListener mOnItemClickListener;

    public RefundCauseAdapter(List<RefundResultBean.DataBean> list) {
    this.list=list;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_refund_result, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Binding is skipped for a null list or a position past its end, which leaves such a
        // holder as it was.
        if(list!=null&&list.size()>position) {
            final RefundResultBean.DataBean bean=list.get(position);
            holder.tv_refund_cause.setText(bean.getDicValue());
            // Only the final row loses its divider, e.g. with four causes row 3 has none.
            if (position==list.size()-1)
                holder.tv_bottom_line.setVisibility(View.GONE);
            else
                holder.tv_bottom_line.setVisibility(View.VISIBLE);
            if(clickPosition==position){
                holder.iv_refund_check.setImageResource(R.mipmap.check_pre);
            }else {
                holder.iv_refund_check.setImageResource(R.mipmap.check);
            }
            // The listener keeps the bind-time position, and notifyDataSetChanged rebinds every
            // row so the old check clears and the new one is drawn.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPosition=position;
                    notifyDataSetChanged();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this has no null check, so the constructor's list must be
        // non-null.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_refund_cause, tv_bottom_line;
        RelativeLayout rl_refund_check;
        ImageView iv_refund_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_refund_cause = (TextView) itemView.findViewById(R.id.tv_refund_cause);
            rl_refund_check = (RelativeLayout) itemView.findViewById(R.id.rl_refund_check);
            iv_refund_check = (ImageView) itemView.findViewById(R.id.iv_refund_check);
            tv_bottom_line = (TextView) itemView.findViewById(R.id.tv_bottom_line);
        }
    }

}
