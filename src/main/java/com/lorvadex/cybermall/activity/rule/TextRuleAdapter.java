/*
 * Shows the rules of a crowd-funding project, one item_text_rule row per rule with its description
 * in tv_rule_desc. The list is kept as given and read on every bind and count, so it must not be
 * null.
 */
package com.lorvadex.cybermall.activity.rule;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.CrowdFundingDetailBean;

import java.util.List;

/**
 * 众筹规则适配器: one row per rule, showing its description.
 */
public class TextRuleAdapter extends RecyclerView.Adapter<TextRuleAdapter.ViewHolder> {

    private final List<CrowdFundingDetailBean.DataBean.ProjRuleListBean> ruleList;

    public TextRuleAdapter(List<CrowdFundingDetailBean.DataBean.ProjRuleListBean> ruleList) {
        this.ruleList = ruleList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row the RecyclerView's layout params, and false
        // leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_rule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvRuleDesc.setText(ruleList.get(position).getProjRuleDesc());
    }

    @Override
    public int getItemCount() {
        return ruleList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvRuleDesc;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            tvRuleDesc = (TextView) itemView.findViewById(R.id.tv_rule_desc);
        }
    }
}
