/*
 * Shows gift packs as a RecyclerView of pictures. Each row inflates item_exchange and loads its
 * pack image with Glide. A click on a row is passed, with its position, to an optional
 * OnItemClickListener set through setmOnItemClickListener. If no listener is set, clicks are
 * ignored.
 */
package com.lorvadex.cybermall.activity.exchange.exchange;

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

public class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.MyViewHolder> {

    /**
     * The list is held by reference, not copied, so the caller's list sets the item count. It must
     * not be null.
     */
    private final List<ExchangeGoodsListBean.DataBean> data;
    private OnItemClickListener mOnItemClickListener;


    public ExchangeAdapter(List<ExchangeGoodsListBean.DataBean> data){
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 将xml布局转换为view对象
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_exchange, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position indexes straight into data, so the list must not change size without the
        // adapter being told.
        ExchangeGoodsListBean.DataBean bean = data.get(position);
        Glide.with(UIUtils.getContext())
                .load(MyUtils.getImageUrl(bean.getGoodsPackUrl()))
                .into(holder.iv_goods_pack);


        // A new listener is attached on every bind and captures the position bound then.
        // mOnItemClickListener is read at click time, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItenClick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class  MyViewHolder extends RecyclerView.ViewHolder{


        /**
         * Looked up once in the holder's constructor, so binding does not search the row again.
         */
        ImageView iv_goods_pack;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_goods_pack = (ImageView) itemView.findViewById(R.id.iv_goods_pack);
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener{
        void onItenClick(View view, int position);
    }

}
