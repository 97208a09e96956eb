/*
 * Shows the refund causes in a popup sized MATCH_PARENT both ways. The constructor inflates the
 * layout, puts a RefundCauseAdapter wired to the caller's click listener into its RecyclerView,
 * and then sets size, focus and background. A touch released outside the pop_layout view dismisses
 * it.
 */
package com.lorvadex.cybermall.activity.order_refund;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.bean.RefundResultBean;

import java.util.List;

public class RefundCausePop extends PopupWindow {
    private final View view;
    private final RecyclerView recyclerView;
    private final RefundCauseAdapter adapter;
    public RefundCausePop(Context context, List<RefundResultBean.DataBean> data, RefundCauseAdapter.OnItemClickListener mOnItemClickListener){
         view = LayoutInflater.from(context).inflate(R.layout.pop_refund_result,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RefundCauseAdapter(data);
        adapter.setOnItemClickListener(mOnItemClickListener);
        recyclerView.setAdapter(adapter);
        setOutsideTouchable(true);
        // The root view consumes every touch and acts only on ACTION_UP, comparing the release
        // point in root coordinates with pop_layout's edges, e.g. a release above its top calls
        // dismiss.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.pop_layout).getTop();
                int bottom=view.findViewById(R.id.pop_layout).getBottom();
                int left=view.findViewById(R.id.pop_layout).getLeft();
                int right=view.findViewById(R.id.pop_layout).getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if(event.getAction()== MotionEvent.ACTION_UP){
                    if(y<top||y>bottom||x<left||x>right){
                        dismiss();
                    }
                }
                return true;
            }
        });
        setContentView(view);
        // MATCH_PARENT both ways, so the popup covers the window.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take focus from the window beneath while it shows.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);
    }



}
