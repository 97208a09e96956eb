/*
 * Holds the parsed promotion list: a code and a flat list of promotions, each with its id, name,
 * description and home url. All of these are kept as strings and read null when absent.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of selectPromotionUrl. */
public class PromotionBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String promId;
        private String promName;
        private String promDesc;
        private String promHomeUrl;

        public String getPromId() {
            return promId;
        }

        public String getPromName() {
            return promName;
        }

        public String getPromDesc() {
            return promDesc;
        }

        public String getPromHomeUrl() {
            return promHomeUrl;
        }
    }
}
