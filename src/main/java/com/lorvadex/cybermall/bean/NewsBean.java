/*
 * Holds the parsed message list: a code and a flat list of messages, each with a title, content
 * and creation time. An absent createDate reads as 0, which cannot be told apart from a real zero.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of queryMessageUrl. */
public class NewsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String msgTitle;
        private String msgContent;
        private long createDate;

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
