/*
 * Feeds the category tree to an expandable list: groups are the top-level categories, children are
 * their subcategories, and every row shows a category name. One group position and one child
 * position are marked as selected. changeClick moves that mark and redraws the list. Rows reuse
 * inflated views through view holders stored as each view's tag.
 */
package com.lorvadex.cybermall.fragment.classify;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.ClassifyBean;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class LeftAdapter extends BaseExpandableListAdapter {


    private Context context;
    private List<ClassifyBean.DataBean> allData;
    /**
     * The selected group. A child shows as selected only when both its group and child positions
     * match, so a group can be highlighted while none of its children is.
     */
    private int groupClickPosition;
    private int childClickPosition;

    public LeftAdapter(Context context, List<ClassifyBean.DataBean> categoryList, int groupClickPosition, int childClickPosition) {
        this.context = context;
        this.allData = categoryList;

        this.groupClickPosition = groupClickPosition;
        this.childClickPosition = childClickPosition;

    }

    public void changeClick(int groupClickPosition, int childClickPosition) {
        this.groupClickPosition = groupClickPosition;
        this.childClickPosition = childClickPosition;
        // Redraws the list so both the old and the new selected rows repaint.
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return allData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group must carry a non-null subList.
        return allData.get(groupPosition).getSubList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return allData.get(groupPosition).getCatName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return allData.get(groupPosition).getSubList().get(childPosition).getCatName();

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;

        // A recycled view already carries its holder as its tag. A new view is inflated with the
        // app context and tagged with a new holder.
        if (convertView != null) {
            viewHolder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_classify_title, null);
            viewHolder = GroupViewHolder.fromValues(convertView);
            convertView.setTag(viewHolder);
        }
        ClassifyBean.DataBean data = allData.get(groupPosition);
        viewHolder.tv_title.setText(data.getCatName());

        //区分被选中与非选中
        if (groupPosition == groupClickPosition) {
            // Both branches set both the background and the text colour, so a recycled view never
            // keeps the previous row's highlight.
            viewHolder.tv_title.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.tv_title.setTextColor(Color.parseColor("#F26c18"));
        } else {
            viewHolder.tv_title.setBackgroundColor(Color.parseColor("#f5f5f5"));
            viewHolder.tv_title.setTextColor(Color.parseColor("#666666"));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ChildViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_classify_detail, null);
            viewHolder = ChildViewHolder.fromValues(convertView);
            convertView.setTag(viewHolder);
        }

        ClassifyBean.DataBean.SubListBean data = allData.get(groupPosition).getSubList().get(childPosition);

        viewHolder.tv_detail.setText(data.getCatName());

        //区分被选中与非选中
        if (groupPosition == groupClickPosition && childPosition == childClickPosition) {
            viewHolder.tv_detail.setTextColor(Color.parseColor("#f26c18"));
            // The select marker is hidden in the other branch because views are reused and would
            // otherwise keep it.
            viewHolder.tv_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_detail.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv_select.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets every child row receive click events.
        return true;
    }


    static class GroupViewHolder {

        TextView tv_title;

        private GroupViewHolder(TextView tv_title) {
            this.tv_title = tv_title;
        }

        /**
         * Finds the title view once, so getGroupView does not look it up again on every bind.
         */
        public static GroupViewHolder fromValues(View view) {
            return new GroupViewHolder(
                    (TextView) view.findViewById(R.id.tv_title)
            );
        }
    }


   static class ChildViewHolder {

        TextView tv_detail;
        TextView tv_select;

        private ChildViewHolder(TextView tv_detail, TextView tv_select) {
            this.tv_detail = tv_detail;
            this.tv_select = tv_select;
        }

        /**
         * Finds the name and marker views once per inflated child row.
         */
        public static ChildViewHolder fromValues(View view) {
            return new ChildViewHolder(
                    (TextView) view.findViewById(R.id.tv_detail),
                    (TextView) view.findViewById(R.id.tv_select)
            );
        }
    }


}
