/*
 * Callbacks through which GoodsDetailPresenter hands fetched SKU data to the detail screen: the
 * detail, the description images and the attributes. setShopNum is called after each add-to-cart
 * attempt.
 */
package com.lorvadex.cybermall.activity.goodDetail;

import com.lorvadex.cybermall.bean.GoodsDetailAttributeBean;
import com.lorvadex.cybermall.bean.GoodsDetailBean;
import com.lorvadex.cybermall.bean.GoodsDetailPicBean;

import java.util.List;

/**
 * 商品详情页接口
 */
public interface IGoodsDetail {

    void showGoodsDetail(GoodsDetailBean.DataBean data);

    void showGoodsDescribe(List<GoodsDetailPicBean.DataBean.ImgListBean> data);

    void showGoodsDetailAttribute(List<GoodsDetailAttributeBean.DataBean> data);

    void setShopNum();
}
