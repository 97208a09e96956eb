/*
 * Holds one parsed page of comments: a code, then data with items, where each item is a comment
 * with its author number, text, date, score and replies. Replies nest one level deeper as their
 * own list, so showing a thread reads items and then commentReplys for each item.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of discussUrl: one page of comments. */
public class DiscussBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String custNo;
            private String content;
            private long commentDate;
            /**
             * An absent score reads as 0, which cannot be told apart from a real zero.
             */
            private int score;
            /**
             * May be null for a comment that came without replies; check it before looping.
             */
            private List<CommentReplysBean> commentReplys;

            public String getCustNo() {
                return custNo;
            }

            public String getContent() {
                return content;
            }

            public long getCommentDate() {
                return commentDate;
            }

            public int getScore() {
                return score;
            }

            public List<CommentReplysBean> getCommentReplys() {
                return commentReplys;
            }

            public static class CommentReplysBean {

                private String replyContent;

                public String getReplyContent() {
                    return replyContent;
                }
            }
        }
    }
}
