/*
 * Callback contract for list clicks: item clicks and add-to-cart pass a parent position and an
 * inner position, while promotion clicks pass one position.
 */
package com.lorvadex.cybermall.fragment.home;

import android.view.View;
import android.widget.ImageView;

public interface OnItemClickListener
{
    public void onItemClick(View view, int parentPosition, int position);

    public void addShopCar(ImageView imageView, int parentPosition, int position);

    public void onPromotionClick(View view, int position);
}
