/*
 * Maps the classify reply as a two-level tree: top categories, each with a name, a code and its
 * sub-categories, which carry a name and a code but no further level.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of classify: the categories with their sub-categories. */
public class ClassifyBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String catName;
        private String catCode;
        private List<SubListBean> subList;

        public String getCatName() {
            return catName;
        }

        public String getCatCode() {
            return catCode;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        public static class SubListBean {

            /**
             * Uses the same catName and catCode keys as the top level.
             */
            private String catName;
            private String catCode;

            public String getCatName() {
                return catName;
            }

            public String getCatCode() {
                return catCode;
            }
        }
    }
}
