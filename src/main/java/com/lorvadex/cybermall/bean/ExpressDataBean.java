/*
 * Holds the parsed tracking reply, whose events sit three levels down at
 * getData().getData().getList(). Each event keeps its datetime and remark as text, so their format
 * is whatever the reply sent.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of expressUrl: the tracking events of a shipment. */
public class ExpressDataBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * This is the outer data object, and its own data field holds the event list, so a null can
     * appear at either level.
     */
    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String datetime;
                private String remark;

                public String getDatetime() {
                    return datetime;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
