/*
 * Holds the parsed attribute rows of a goods as a flat list of name and value strings. Rows keep
 * their reply order, and a repeated name stays as two separate rows.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of goodsDetailAttributeUrl: the attribute rows of a goods. */
public class GoodsDetailAttributeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String propName;
        private String propValue;

        public String getPropName() {
            return propName;
        }

        public String getPropValue() {
            return propValue;
        }
    }
}
