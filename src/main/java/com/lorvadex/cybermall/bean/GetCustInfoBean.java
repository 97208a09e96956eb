/*
 * Holds the parsed customer reply: a code and one data object of profile fields. Every profile
 * value, sex and marital status included, is kept as a string exactly as sent. Any mapping to
 * labels therefore happens where the values are shown.
 */
package com.lorvadex.cybermall.bean;

/** Reply of getCustInfoUrl: the logged-in customer. */
public class GetCustInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String custId;
        private String amPath;
        private String nickName;
        private String custName;
        private String email;
        private String sex;
        private String degree;
        private String maritalStat;
        /**
         * authLevel is a string too, so compare it as text, not as a number; null when absent.
         */
        private String authLevel;

        public String getCustId() {
            return custId;
        }

        public String getAmPath() {
            return amPath;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCustName() {
            return custName;
        }

        public String getEmail() {
            return email;
        }

        public String getSex() {
            return sex;
        }

        public String getDegree() {
            return degree;
        }

        public String getMaritalStat() {
            return maritalStat;
        }

        public String getAuthLevel() {
            return authLevel;
        }
    }
}
