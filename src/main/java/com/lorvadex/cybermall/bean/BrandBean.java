/*
 * Maps the brand list reply into a status code and a list of brands, each with a display name and
 * an id, both strings.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of listBrandUrl. */
public class BrandBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String brandName;
        private String brandId;

        public String getBrandName() {
            return brandName;
        }

        public String getBrandId() {
            return brandId;
        }
    }
}
