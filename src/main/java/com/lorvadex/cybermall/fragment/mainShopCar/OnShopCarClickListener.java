package com.lorvadex.cybermall.fragment.mainShopCar;

/**
 * Cart click callbacks. position is the store row and i is the goods row inside that store.
 */
public interface OnShopCarClickListener {
    void onSelectAllClick(int position);

    void onCheckClick(int position);

    void onSelectGoodClick(int position,int i);

    void onRemoveGoodsClick(int position,int i);

    void onAddGoodsClick(int position,int i);

    void onGoodsNumChange(int position,int i);

    void onGoodsItemClick(int position,int i);
}
