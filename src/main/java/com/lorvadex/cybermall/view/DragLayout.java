/*
 * Frame layout in which the last child, found after inflation, is the only view ViewDragHelper
 * lets the user drag, and only horizontally between 0 and mRange. Touches go through the helper
 * both for interception and for handling. On release the panel settles open or closed, and
 * computeScroll drives that animation. Every position change, whether dragged or set by open() and
 * close(), passes through dispatchDrag, which reports the fraction open and fires onOpen or
 * onClose when the panel reaches an end.
 */
package com.lorvadex.cybermall.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Side panel: the first child lies underneath, the last child is the main panel. Dragging the main
 * panel right (or open()) uncovers the first child's left strip; close() covers it again.
 */
public class DragLayout extends FrameLayout {

    public enum Status {
        Open, Close, Draging
    }

    public interface OnDragChangeListener {
        void onOpen();

        void onClose();

        void onDraging(float percent);
    }

    private final ViewDragHelper mDragHelper;
    /** How far the main panel moves when open: 85dp, the right padding the classify page adds while open. */
    private final int mRange;
    private View mMainView;
    private int mMainLeft;
    /**
     * Starts at Close to match a main panel laid out at position 0.
     */
    private Status mStatus = Status.Close;
    private OnDragChangeListener mListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRange = (int) (85 * getResources().getDisplayMetrics().density);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the main panel can be captured; touches on the child beneath it are not
                // dragged.
                return child == mMainView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper capture horizontal moves that start on clickable
                // children of the panel.
                return mRange;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Clamps to 0..mRange, so the panel never moves left of its resting place or past
                // the open position.
                return Math.max(0, Math.min(left, mRange));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mMainLeft = left;
                dispatchDrag();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A rightward fling opens the panel and a leftward one closes it; a release with
                // no speed opens only past half the range. At density 2, mRange is 170, so a still
                // release at 90 opens and one at 80 closes.
                boolean open = xvel > 0 || (xvel == 0 && mMainLeft > mRange / 2);
                if (mDragHelper.settleCapturedViewAt(open ? mRange : 0, 0)) {
                    ViewCompat.postInvalidateOnAnimation(DragLayout.this);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMainView = getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass would put the main panel back at 0; this re-applies the stored offset so
        // an open panel stays open.
        if (mMainView != null && mMainLeft != 0) {
            mMainView.offsetLeftAndRight(mMainLeft - mMainView.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a settle begun in onViewReleased one frame at a time until it finishes.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchDrag() {
        // percent runs from 0 when closed to 1 when open; the mRange check avoids dividing by
        // zero.
        float percent = mRange == 0 ? 0f : mMainLeft / (float) mRange;
        if (mListener != null) {
            mListener.onDraging(percent);
        }
        Status last = mStatus;
        // Draging itself is never announced; only arriving at Open or Close from another status
        // calls back, so repeated positions at an end fire only once.
        mStatus = mMainLeft == 0 ? Status.Close : mMainLeft == mRange ? Status.Open : Status.Draging;
        if (mListener != null && last != mStatus) {
            if (mStatus == Status.Open) {
                mListener.onOpen();
            } else if (mStatus == Status.Close) {
                mListener.onClose();
            }
        }
    }

    private void moveTo(int left) {
        // Stops any settle or drag in progress, so it cannot move the panel after the jump.
        mDragHelper.abort();
        if (mMainView != null) {
            mMainView.offsetLeftAndRight(left - mMainView.getLeft());
        }
        mMainLeft = left;
        dispatchDrag();
    }

    public void open() {
        moveTo(mRange);
    }

    public void close() {
        moveTo(0);
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setOnDragChangeListener(OnDragChangeListener listener) {
        mListener = listener;
    }
}
