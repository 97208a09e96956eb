/*
 * Pairs a Message string and a boolean Succeed flag with one nested DataBean holding strings, an
 * int Days and several doubles. Field names start with an upper-case letter, while the accessors
 * follow the getX, isX and setX pattern. All fields are plain stored values with no checks or
 * derived results.
 */
package com.lorvadex.cybermall.bean;

public class TextBean {

    /**
     * The field is spelled Message while its accessors are getMessage and setMessage. Code that
     * matches field names exactly sees the upper-case spelling.
     */
    private String Message;
    private DataBean Data;
    /**
     * Defaults to false, so a holder that was never filled in reads as unsuccessful. Its getter is
     * isSucceed, not getSucceed.
     */
    private boolean Succeed;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean Succeed) {
        this.Succeed = Succeed;
    }

    public static class DataBean {

        private String CheLiangBianHao;
        private String ChePaiHao;
        private int Days;
        /**
         * The doubles ErDu, FuWuFei, Sum and WeiYueJing are independent. Sum is not computed from
         * the others, so it stays 0.0 until set.
         */
        private double ErDu;
        private double FuWuFei;
        /**
         * The ID accessors are getID and setID, which keep the field's all-capitals spelling.
         */
        private String ID;
        /**
         * Start is a String, not a long timestamp, and nothing here parses it.
         */
        private String Start;
        private double Sum;
        private double WeiYueJing;

        public String getCheLiangBianHao() {
            return CheLiangBianHao;
        }

        public void setCheLiangBianHao(String CheLiangBianHao) {
            this.CheLiangBianHao = CheLiangBianHao;
        }

        public String getChePaiHao() {
            return ChePaiHao;
        }

        public void setChePaiHao(String ChePaiHao) {
            this.ChePaiHao = ChePaiHao;
        }

        public int getDays() {
            return Days;
        }

        public void setDays(int Days) {
            this.Days = Days;
        }

        public double getErDu() {
            return ErDu;
        }

        public void setErDu(double ErDu) {
            this.ErDu = ErDu;
        }

        public double getFuWuFei() {
            return FuWuFei;
        }

        public void setFuWuFei(double FuWuFei) {
            this.FuWuFei = FuWuFei;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getStart() {
            return Start;
        }

        public void setStart(String Start) {
            this.Start = Start;
        }

        public double getSum() {
            return Sum;
        }

        public void setSum(double Sum) {
            this.Sum = Sum;
        }

        public double getWeiYueJing() {
            return WeiYueJing;
        }

        public void setWeiYueJing(double WeiYueJing) {
            this.WeiYueJing = WeiYueJing;
        }
    }
}
