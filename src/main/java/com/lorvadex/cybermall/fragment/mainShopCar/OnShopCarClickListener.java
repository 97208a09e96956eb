package com.lorvadex.cybermall.fragment.mainShopCar;

/**
 * Cart click callbacks. position is the store row and goodsPosition is the goods row inside that
 * store.
 */
public interface OnShopCarClickListener {
    void onSelectAllClick(int position);

    void onCheckClick(int position);

    void onSelectGoodClick(int position,int goodsPosition);

    void onRemoveGoodsClick(int position,int goodsPosition);

    void onAddGoodsClick(int position,int goodsPosition);

    void onGoodsNumChange(int position,int goodsPosition);

    void onGoodsItemClick(int position,int goodsPosition);
}
