/*
 * Draws the theme's list divider along the right and bottom edges of each RecyclerView cell. The
 * constructor reads the drawable once. getItemOffsets reserves size() pixels to the right of and
 * below each cell, and onDraw paints into exactly that space, so both must use the same size.
 */
package com.lorvadex.cybermall.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider: the theme's listDivider drawn under and to the right of each cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int size() {
        // A missing drawable gives 0, so no space is reserved; otherwise the size is at least 1,
        // which also covers an intrinsic height of -1 or 0.
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size(), size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // right is extended by size so that the bottom line also fills the corner where it
            // meets the right line. For a cell with left 0, right 100, top 0, bottom 50, no
            // margins and size 2, the bottom line spans (0,50)-(102,52) and the right line spans
            // (100,0)-(102,50).
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, bottom, right, bottom + size);
            mDivider.draw(c);
            mDivider.setBounds(child.getRight() + params.rightMargin, top,
                    child.getRight() + params.rightMargin + size, bottom);
            mDivider.draw(c);
        }
    }
}
