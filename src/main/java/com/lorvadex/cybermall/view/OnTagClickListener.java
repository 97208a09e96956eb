package com.lorvadex.cybermall.view;

import android.view.View;

/**
 * Implemented by FlowTagLayout users to react to a tap on one tag.
 */
public interface OnTagClickListener {
    /**
     * 某个标签被点击。
     *
     * @param parent   发生点击动作的 FlowTagLayout。
     * @param view     被点击的 item 的视图。
     * @param position 被点击的 item 的位置。
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
 
}
