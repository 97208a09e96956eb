package com.lorvadex.cybermall.view;

import java.util.List;

/**
 * Receives the whole list of selected indexes on each selection change.
 */
public interface OnTagSelectListener {
    /**
     * item 选中改变事件。
     *
     * @param parent    FlowTagLayout。
     * @param selectedList 选中的索引集合
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
