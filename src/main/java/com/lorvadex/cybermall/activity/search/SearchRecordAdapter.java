/*
 * Lists saved search texts as RecyclerView rows, each with a delete area. The adapter reads the
 * list it was given on every bind, so the owner changes that list in place and calls
 * notifyDataSetChanged. Taps on a row and taps on its delete area go to one
 * OnRecordItemClickLitener and are ignored while none is set.
 */
package com.lorvadex.cybermall.activity.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.db.SearchDB;

import java.util.List;

public class SearchRecordAdapter extends RecyclerView.Adapter<SearchRecordAdapter.MyViewHolder> {

    private       Context           context;
    /**
     * The presenter passes its searchTextList here, so the reported positions are indices into the
     * same list that its deleteSearhRecord and searchRecordItemClick read.
     */
    private       List<SearchDB> recordList;
    private OnRecordItemClickLitener mOnRecordItemClickLitener;

    public SearchRecordAdapter(Context context, List<SearchDB> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_record, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SearchDB item = recordList.get(position);

        holder.tv_search.setText(item.getSearchText());

        // 点击时如果设置了回调，则回调点击事件
        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecordItemClickLitener != null) {
                    mOnRecordItemClickLitener.onRecordDelect(v, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecordItemClickLitener != null) {
                    mOnRecordItemClickLitener.onRecordItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_search;
        RelativeLayout rl_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_search = (TextView) itemView.findViewById(R.id.tv_search);
            rl_delete = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
        }
    }

    /**
     * 设置RecyclerView点击的回调接口
     */
    public void setOnItemClickLitener(OnRecordItemClickLitener mOnRecordItemClickLitener) {
        this.mOnRecordItemClickLitener = mOnRecordItemClickLitener;
    }

    /**
     * 点击的回调接口
     */
    public interface OnRecordItemClickLitener {
        /**
         * Tap on the row, with the tapped view and the bound position.
         */
        void onRecordItemClick(View view, int position);

        /**
         * Tap on the row's delete area, with the bound position.
         */
        void onRecordDelect(View view, int position);
    }

}
