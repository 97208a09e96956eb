/*
 * Holds the parsed participants of a project, each a customer number with its bet quantity.
 * Nothing here merges two entries with the same custNo, so any summing per customer is left to the
 * caller.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of projBetListUrl: the participants of a project. */
public class ProjBetListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String custNo;
        private int projBetQuantity;

        public String getCustNo() {
            return custNo;
        }

        public int getProjBetQuantity() {
            return projBetQuantity;
        }
    }
}
