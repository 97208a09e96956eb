/*
 * Holds the parsed detail of one organisation, keeping only its name; getData() is null when the
 * reply had no data.
 */
package com.lorvadex.cybermall.bean;

/** Reply of queryOrgDeatilUrl. */
public class QueryOrgDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orgName;

        public String getOrgName() {
            return orgName;
        }
    }
}
