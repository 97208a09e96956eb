/*
 * Turns the tracking entries of one query into RecyclerView rows, one item_expresee row per entry
 * showing its time and remark. The list is kept by reference, so the caller's list supplies both
 * the item count and the row contents.
 */
package com.lorvadex.cybermall.activity.express;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.ExpressDataBean;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

/**
 *   物流信息显示的adapter
 */
public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.MyViewHolder> {
    private final List<ExpressDataBean.DataBeanX.DataBean.ListBean> list;

    public ExpressAdapter(List<ExpressDataBean.DataBeanX.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved against it.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_expresee, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ExpressDataBean.DataBeanX.DataBean.ListBean bean = list.get(position);
        // Both branches set the visibility because holders are reused: a holder first bound at
        // position 0 would otherwise keep its line hidden when it is rebound to, say, position 3.
        if (position==0){
            holder.tv_line.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_line.setVisibility(View.VISIBLE);
        }
        holder.tv_express_date.setText(bean.getDatetime());
        holder.tv_express_state.setText(bean.getRemark());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding needs no findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_express_date;
        TextView tv_express_state;
        TextView  tv_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_express_date = (TextView) itemView.findViewById(R.id.tv_express_date);
            tv_express_state = (TextView) itemView.findViewById(R.id.tv_express_state);
            tv_line=(TextView) itemView.findViewById(R.id.tv_line);
        }
    }
}
