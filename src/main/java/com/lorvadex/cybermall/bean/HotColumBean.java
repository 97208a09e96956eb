/*
 * Holds the parsed hot column reply: a list of columns, each naming a template and holding its hot
 * items. Each item carries an id, a name, a description and two urls, one for its home and one for
 * its list. Reaching one item's list url walks data, then hotItems, then hotItemListUrl, and
 * either list may be null.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of hotColumn. */
public class HotColumBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * hotTemplate is only a string; nothing in this class acts on its value.
         */
        private String hotTemplate;
        private List<HotItemsBean> hotItems;

        public String getHotTemplate() {
            return hotTemplate;
        }

        public List<HotItemsBean> getHotItems() {
            return hotItems;
        }

        public static class HotItemsBean {

            private String hotItemId;
            private String hotItemName;
            private String hotItemDesc;
            private String hotItemHomeUrl;
            private String hotItemListUrl;

            public String getHotItemId() {
                return hotItemId;
            }

            public String getHotItemName() {
                return hotItemName;
            }

            public String getHotItemDesc() {
                return hotItemDesc;
            }

            public String getHotItemHomeUrl() {
                return hotItemHomeUrl;
            }

            public String getHotItemListUrl() {
                return hotItemListUrl;
            }
        }
    }
}
