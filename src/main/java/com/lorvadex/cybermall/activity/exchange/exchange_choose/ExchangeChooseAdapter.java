/*
 * RecyclerView adapter that shows one image row per gift pack. Each bind loads the image URL that
 * MyUtils.getImageUrl builds from getGoodsPackUrl into the row's ImageView with Glide, and
 * forwards taps to an optional OnItemClickListener with the bound position.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_choose;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.ExchangeGoodsListBean;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class ExchangeChooseAdapter extends RecyclerView.Adapter<ExchangeChooseAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Kept by reference; getItemCount reads its current size.
     */
    private final List<ExchangeGoodsListBean.DataBean> data;

    public ExchangeChooseAdapter(List<ExchangeGoodsListBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent and false takes the parent's layout params without attaching;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_exchange, parent, false);

        ExchangeChooseAdapter.MyViewHolder holder = new ExchangeChooseAdapter.MyViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(ExchangeChooseAdapter.MyViewHolder holder, final int position) {
        ExchangeGoodsListBean.DataBean bean = data.get(position);


        Glide.with(UIUtils.getContext())
                .load(MyUtils.getImageUrl(bean.getGoodsPackUrl()))
                .into(holder.iv_goods_pack);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setmOnItemClickListener is called are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItenClick(view, position);
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_pack;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_goods_pack = (ImageView) itemView.findViewById(R.id.iv_goods_pack);

        }

    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * onItenClick receives the clicked row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItenClick(View view, int position);
    }
}
