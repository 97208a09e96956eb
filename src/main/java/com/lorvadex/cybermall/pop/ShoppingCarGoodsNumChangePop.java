/*
 * Shows a popup where the user types a new quantity for a shopping-cart item. Confirming with
 * non-blank input sends the trimmed text to OnPopClickSureListener and closes the popup; cancel
 * closes it without a callback.
 */
package com.lorvadex.cybermall.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvadex.cybermall.R;
import com.menhoo.menhoolibrary.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 购物车商品数量修改弹框
 */
public class ShoppingCarGoodsNumChangePop extends BasePopupWindow {

    private final Activity context;
    private View popView;

    private EditText et_num;
    private TextView tv_cancle;
    private TextView tv_sure;

    private final OnPopClickSureListener onPopClickSureListener;


    /**
     * The listener must be non-null, because the confirm handler calls it without checking.
     */
    public ShoppingCarGoodsNumChangePop( Activity context,  OnPopClickSureListener onPopClickSureListener) {
        super(context);
        this.context = context;
        this.onPopClickSureListener = onPopClickSureListener;
        initView();
        initData();
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popView = createPopupById(R.layout.pop_shop_car_goods_change);
        return popView;
    }

    private void initView() {
        // In this layout the quantity field has the view id et_yzm.
        et_num = popView.findViewById(R.id.et_yzm);
        tv_cancle = popView.findViewById(R.id.tv_cancle);
        tv_sure = popView.findViewById(R.id.tv_sure);
    }

    private void initData() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only blankness is checked and the text is never parsed. For example, " 3 "
                // arrives as "3", and "0" is passed through unchanged.
                if (TextUtils.isEmpty(et_num.getText().toString().trim())) {
                    ToastUtils.showToast("请输入您要购买的商品数量");
                } else {
                    onPopClickSureListener.onPopClickSure(et_num.getText().toString().trim());
                    dismiss();
                }
            }
        });
    }


    /**
     * num is the trimmed entry as text; converting it to a number is left to the receiver.
     */
    public interface OnPopClickSureListener {
        void onPopClickSure(String num);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
