package com.lorvadex.cybermall.fragment.home;

import android.view.View;
import android.widget.ImageView;

public abstract interface OnItemClickListener
{
    /**
     * Items are addressed by parentPosition and position; promotions by position alone.
     */
    public abstract void onItemClick(View view, int parentPosition, int position);

    public abstract void addShopCar(ImageView imageView, int parentPosition, int position);

    public abstract void onPromotionClick(View view, int position);
}
