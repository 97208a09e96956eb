/*
 * Shows a full-screen order-status filter whose six rows each stand for one status code: ALL, 0,
 * 1, 5, 3 and 4. setSelect shows the matching row's icon as checked and the others as unchecked.
 * The constructor calls it with the caller's current status. Each row click calls it again,
 * reports the code to OnPopClickListener and dismisses the pop. Because the window fills the
 * screen, a touch listener on the root view dismisses it when a tap lands above or below the
 * pop_layout panel.
 */
package com.lorvadex.cybermall.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorvadex.cybermall.R;
import com.menhoo.menhoolibrary.util.LogUtils;

public class OrderStatueChangePop extends PopupWindow implements View.OnClickListener {
    /**
     * May be null; every callback site checks it before calling.
     */
    private final OnPopClickListener mOnPopClickListener;
    private View view;
    private Context mContext;
    ImageView ivAllSelect;
    LinearLayout llAll;
    ImageView ivOrderNopay;
    LinearLayout llOrderNopay;
    ImageView ivOrderNoget;
    LinearLayout llOrderNoget;
    ImageView ivOrderReturn;
    LinearLayout llOrderReturn;
    ImageView ivOrderFinish;
    LinearLayout llOrderFinish;
    ImageView ivOrderCancle;
    LinearLayout llOrderCancle;
    LinearLayout popLayout;

    /**
     * status must be non-null, because setSelect switches on it and a switch on a null String
     * throws NullPointerException.
     */
    public OrderStatueChangePop(Context context, String status, OnPopClickListener onPopClickListener) {
        view = LayoutInflater.from(context).inflate(R.layout.pop_order, null);
        mOnPopClickListener = onPopClickListener;
        ivAllSelect = ((ImageView) view.findViewById(R.id.iv_all_select));
        llAll = ((LinearLayout) view.findViewById(R.id.ll_all));
        ivOrderNopay = ((ImageView) view.findViewById(R.id.iv_order_nopay));
        llOrderNopay = ((LinearLayout) view.findViewById(R.id.ll_order_nopay));
        ivOrderNoget = ((ImageView) view.findViewById(R.id.iv_order_noget));
        llOrderNoget = ((LinearLayout) view.findViewById(R.id.ll_order_noget));
        ivOrderReturn = ((ImageView) view.findViewById(R.id.iv_order_return));
        llOrderReturn = ((LinearLayout) view.findViewById(R.id.ll_order_return));
        ivOrderFinish = ((ImageView) view.findViewById(R.id.iv_order_finish));
        llOrderFinish = ((LinearLayout) view.findViewById(R.id.ll_order_finish));
        ivOrderCancle = ((ImageView) view.findViewById(R.id.iv_order_cancle));
        llOrderCancle = ((LinearLayout) view.findViewById(R.id.ll_order_cancle));
        popLayout = ((LinearLayout) view.findViewById(R.id.pop_layout));
        llAll.setOnClickListener(this);
        llOrderNopay.setOnClickListener(this);
        llOrderNoget.setOnClickListener(this);
        llOrderReturn.setOnClickListener(this);
        llOrderFinish.setOnClickListener(this);
        llOrderCancle.setOnClickListener(this);

        setSelect(status);
        /*
         * 设置pop消失的条件
         */
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.pop_layout).getTop();
                int bottom = view.findViewById(R.id.pop_layout).getBottom();
                int y = (int) event.getY();
                LogUtils.e("pop点击：top=" + top);
                LogUtils.e("pop点击：bottom=" + bottom);
                LogUtils.e("pop点击：y=" + y);
                // Only the lift of the finger is acted on, and only the vertical position is
                // compared. With top=200 and bottom=600, a lift at y=150 or y=700 dismisses, while
                // y=400 keeps the pop open. A tap beside the panel but within its height also
                // keeps it open.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including ACTION_DOWN; that is
                // what makes the later ACTION_UP reach this listener.
                return true;
            }
        });
        this.setContentView(view);
        /*
         * 设置窗体的宽高
         */
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT in both directions the window covers the whole screen. Outside-touch
        // dismissal therefore has almost nothing to act on, and the root touch listener handles
        // taps on the surrounding area instead.
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);

        /*
         * 设置可获取焦点
         */
        this.setFocusable(true);
        /*
         * 实例化一个颜色的绘画对象
         */
        ColorDrawable dw = new ColorDrawable(0x00000000);

        /*
         * 设置弹出窗体的背景
         */
        this.setBackgroundDrawable(dw);
    }

    /**
     * Resets all six icons to the unchecked image first, then marks the row whose code matches. A
     * code that matches no case, such as "2", leaves every row unchecked.
     */
    public void setSelect(String status) {
        ivAllSelect.setImageResource(R.mipmap.check);
        ivOrderNopay.setImageResource(R.mipmap.check);
        ivOrderNoget.setImageResource(R.mipmap.check);
        ivOrderReturn.setImageResource(R.mipmap.check);
        ivOrderFinish.setImageResource(R.mipmap.check);
        ivOrderCancle.setImageResource(R.mipmap.check);

        switch (status) {
            case "ALL":
                ivAllSelect.setImageResource(R.mipmap.check_pre);
                break;
            case "0":
                ivOrderNopay.setImageResource(R.mipmap.check_pre);
                break;
            case "1":
                ivOrderNoget.setImageResource(R.mipmap.check_pre);
                break;
            case "5":
                ivOrderReturn.setImageResource(R.mipmap.check_pre);
                break;
            case "3":
                ivOrderFinish.setImageResource(R.mipmap.check_pre);
                break;
            case "4":
                ivOrderCancle.setImageResource(R.mipmap.check_pre);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                setSelect("ALL");
                if (mOnPopClickListener != null) {
                    mOnPopClickListener.onOrderStatusChange("ALL");
                }
                break;
            case R.id.ll_order_nopay:
                setSelect("0");
                if (mOnPopClickListener != null) {
                    mOnPopClickListener.onOrderStatusChange("0");
                }
                break;
            case R.id.ll_order_noget:
                setSelect("1");
                if (mOnPopClickListener != null) {
                    mOnPopClickListener.onOrderStatusChange("1");
                }
                break;
            case R.id.ll_order_return:
                setSelect("5");
                if (mOnPopClickListener != null) {
                    mOnPopClickListener.onOrderStatusChange("5");
                }
                break;
            case R.id.ll_order_finish:
                setSelect("3");
                if (mOnPopClickListener != null) {
                    mOnPopClickListener.onOrderStatusChange("3");
                }
                break;
            case R.id.ll_order_cancle:
                setSelect("4");
                if (mOnPopClickListener != null) {
                    mOnPopClickListener.onOrderStatusChange("4");
                }
                break;
        }
        // Runs after the switch for every click, including a view id that matches no case.
        dismiss();
    }

    /**
     * Receives the chosen status code as a string: ALL, 0, 1, 5, 3 or 4.
     */
    public interface OnPopClickListener {
        void onOrderStatusChange(String statu);
    }

    /**
     * Public wrapper that lets the owner close the pop through dismiss.
     */
    public void hiddPop() {
        dismiss();
    }
}
