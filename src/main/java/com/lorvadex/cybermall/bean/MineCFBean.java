/*
 * Holds the parsed list of the customer's own bets, where each entry joins one bet with its
 * project. Every count and amount is an int, so a ratio such as allProjBet over projTotalAmt uses
 * integer arithmetic. For example, 300 * 100 / 1000 gives 30, 299 / 1000 gives 0, and a zero
 * projTotalAmt throws ArithmeticException.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of getProjBetUrl: the customer's bets, each with its project. */
public class MineCFBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String projName;
        /**
         * projStat is kept as a string code, so compare it with equals.
         */
        private String projStat;
        private String imagePath;
        private int allProjBet;
        private int projTotalAmt;
        private int projBetQuantity;
        private int allProjBetNum;
        private long projBetDate;

        public String getProjName() {
            return projName;
        }

        public String getProjStat() {
            return projStat;
        }

        public String getImagePath() {
            return imagePath;
        }

        public int getAllProjBet() {
            return allProjBet;
        }

        public int getProjTotalAmt() {
            return projTotalAmt;
        }

        public int getProjBetQuantity() {
            return projBetQuantity;
        }

        public int getAllProjBetNum() {
            return allProjBetNum;
        }

        public long getProjBetDate() {
            return projBetDate;
        }
    }
}
