/*
 * Holds the parsed goods detail: a code and one data object with the name, two prices and the
 * image list for the gallery. Nothing here picks which price applies. An absent price reads as
 * 0.0, which cannot be told apart from a real zero.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of goodsDetailUrl. */
public class GoodsDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cmdtName;
        private double memberPrice;
        private double promPrice;
        private List<ImgListBean> imgList;

        public String getCmdtName() {
            return cmdtName;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public double getPromPrice() {
            return promPrice;
        }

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
