/*
 * Holds the parsed shop list: a code and a flat list of pickup points, each with its code, name
 * and address. The list keeps the order it was filled in, so the first element is the default one.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of getShopUrl: the shops (pickup points), the default first. */
public class GetShopBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orgCode;
        private String orgName;
        private String orgAddr;

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgAddr() {
            return orgAddr;
        }
    }
}
