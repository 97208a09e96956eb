/*
 * Holds the parsed description pictures of a goods: code, then data, then imgList, with one
 * imagePath per entry. Its ImgListBean is a separate nested type from the one in GoodsDetailBean,
 * so their lists cannot be assigned to each other.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of goodsDetailPicUrl: the description pictures of a goods. */
public class GoodsDetailPicBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ImgListBean> imgList;

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public static class ImgListBean {

            private String imagePath;

            public String getImagePath() {
                return imagePath;
            }
        }
    }
}
