/*
 * RecyclerView adapter that shows each pack item as its name plus its quantity prefixed with "X",
 * read by position from the list it was given.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_get;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.PackGoodsDetailBean;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class PackGoodsAdapter extends RecyclerView.Adapter<PackGoodsAdapter.MyViewHolder> {
    private final List<PackGoodsDetailBean.DataBean> data;

    /**
     * Stores the caller's list instance, so changes the caller makes show up after a notify call.
     */
    public PackGoodsAdapter(List<PackGoodsDetailBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the app context from UIUtils. It passes parent only for layout params,
        // with attachToRoot false, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_pack_goods, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PackGoodsDetailBean.DataBean bean = data.get(position);
        holder.tv_pack_goods_name.setText(bean.getGoodsName());
        // Example: a goodsBal of 2 is shown as "X2".
        holder.tv_pack_goods_num.setText("X"+bean.getGoodsBal());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_pack_goods_name;
        TextView tv_pack_goods_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_pack_goods_name = ((TextView) itemView.findViewById(R.id.tv_pack_goods_name));
            tv_pack_goods_num = ((TextView) itemView.findViewById(R.id.tv_pack_goods_num));

        }
    }
}
