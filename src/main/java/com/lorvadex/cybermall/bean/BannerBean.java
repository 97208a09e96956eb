/*
 * Maps the banner reply into a status code and a list of entries, each holding one image URL.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of banner. */
public class BannerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bannerUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }
    }
}
