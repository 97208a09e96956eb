/*
 * Holds the parsed refund reasons in reply order; each entry keeps only dicValue, the text of one
 * reason.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of baseParam with parentDicCode=CANCEL_RESON_TYPE: the refund reasons. */
public class RefundResultBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dicValue;

        public String getDicValue() {
            return dicValue;
        }
    }
}
