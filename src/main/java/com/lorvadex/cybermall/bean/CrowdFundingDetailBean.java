/*
 * Groups an int code and two message strings, msg and showMsg, around one nested DataBean. That
 * DataBean carries a single project record: numeric totals, long timestamps, two paging numbers
 * and two child lists, one of ImagePathListBean and one of ProjRuleListBean. Every type here is a
 * mutable holder with no constructor logic and no validation. Each getter returns exactly what its
 * setter stored, so a field that is never set reads as 0, 0.0 or null. Nothing in these classes
 * derives one field from another.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

public class CrowdFundingDetailBean {

    /**
     * Defaults to 0 when never set. Nothing here checks code against msg or data, so callers
     * decide which values count as success.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getProjName() throws
     * NullPointerException on an empty holder unless the caller checks first.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept separately from msg. Neither string is copied from or derived from the other.
     */
    private String showMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so later changes made through the caller's DataBean show
     * up through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Inside this class the name DataBean means this nested type, not
     * com.lorvadex.cybermall.bean.DataBean. The two are not assignable to each other.
     */
    public static class DataBean {

        /**
         * Held as a plain long and not computed here from projStartdate or projEnddate. The class
         * does no date arithmetic, so the value is only whatever was last set.
         */
        private long surplusDate;

        /**
         * allProjBet (double) and allProjBetNum (int) are independent fields. Setting one leaves
         * the other unchanged, and nothing keeps the two consistent.
         */
        private double allProjBet;
        private int allProjBetNum;
        /**
         * The paging numbers sit beside a single project record. Nothing here uses them to slice
         * imagePathList or projRuleList.
         */
        private int currentPage;
        private int pageSize;
        /**
         * price, allProjBet, projMinQuantity and projTotalAmt are doubles, so any arithmetic on
         * them is binary floating point. For example, 0.1 + 0.2 yields 0.30000000000000004, so
         * round before comparing or showing results.
         */
        private double price;
        /**
         * The three project timestamps are separate longs. Nothing enforces that projStartdate
         * comes before projEnddate.
         */
        private long projCreatedate;
        private long projEnddate;
        private String projId;
        private double projMinQuantity;
        private String projName;
        private long projStartdate;
        /**
         * A free-form String with no fixed set of values checked here.
         */
        private String projStat;
        private double projTotalAmt;
        /**
         * Both lists can be null, which is different from empty. The getters hand back the stored
         * list itself, so adding or removing through a getter changes this object.
         */
        private List<ImagePathListBean> imagePathList;
        private List<ProjRuleListBean> projRuleList;

        public long getSurplusDate() {
            return surplusDate;
        }

        public void setSurplusDate(long surplusDate) {
            this.surplusDate = surplusDate;
        }

        public double getAllProjBet() {
            return allProjBet;
        }

        public void setAllProjBet(double allProjBet) {
            this.allProjBet = allProjBet;
        }

        public int getAllProjBetNum() {
            return allProjBetNum;
        }

        public void setAllProjBetNum(int allProjBetNum) {
            this.allProjBetNum = allProjBetNum;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getProjCreatedate() {
            return projCreatedate;
        }

        public void setProjCreatedate(long projCreatedate) {
            this.projCreatedate = projCreatedate;
        }

        public long getProjEnddate() {
            return projEnddate;
        }

        public void setProjEnddate(long projEnddate) {
            this.projEnddate = projEnddate;
        }

        public String getProjId() {
            return projId;
        }

        public void setProjId(String projId) {
            this.projId = projId;
        }

        public double getProjMinQuantity() {
            return projMinQuantity;
        }

        public void setProjMinQuantity(double projMinQuantity) {
            this.projMinQuantity = projMinQuantity;
        }

        public String getProjName() {
            return projName;
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public long getProjStartdate() {
            return projStartdate;
        }

        public void setProjStartdate(long projStartdate) {
            this.projStartdate = projStartdate;
        }

        public String getProjStat() {
            return projStat;
        }

        public void setProjStat(String projStat) {
            this.projStat = projStat;
        }

        public double getProjTotalAmt() {
            return projTotalAmt;
        }

        public void setProjTotalAmt(double projTotalAmt) {
            this.projTotalAmt = projTotalAmt;
        }

        public List<ImagePathListBean> getImagePathList() {
            return imagePathList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so the caller and this object
         * share one list.
         */
        public void setImagePathList(List<ImagePathListBean> imagePathList) {
            this.imagePathList = imagePathList;
        }

        public List<ProjRuleListBean> getProjRuleList() {
            return projRuleList;
        }

        public void setProjRuleList(List<ProjRuleListBean> projRuleList) {
            this.projRuleList = projRuleList;
        }

        /**
         * Describes one image entry. amOrder is only stored: nothing here sorts imagePathList by
         * it, so list order is whatever order the list was built in.
         */
        public static class ImagePathListBean {

            private String amClassify;
            private long amDate;
            private String amId;
            private int amOrder;
            private String amPath;
            /**
             * A String with no link enforced to the enclosing projId or to any other field.
             */
            private String masterId;

            public String getAmClassify() {
                return amClassify;
            }

            public void setAmClassify(String amClassify) {
                this.amClassify = amClassify;
            }

            public long getAmDate() {
                return amDate;
            }

            public void setAmDate(long amDate) {
                this.amDate = amDate;
            }

            public String getAmId() {
                return amId;
            }

            public void setAmId(String amId) {
                this.amId = amId;
            }

            public int getAmOrder() {
                return amOrder;
            }

            public void setAmOrder(int amOrder) {
                this.amOrder = amOrder;
            }

            public String getAmPath() {
                return amPath;
            }

            public void setAmPath(String amPath) {
                this.amPath = amPath;
            }

            public String getMasterId() {
                return masterId;
            }

            public void setMasterId(String masterId) {
                this.masterId = masterId;
            }
        }

        /**
         * Each rule carries its own projId. It can differ from the enclosing DataBean's projId,
         * because nothing copies or compares the two.
         */
        public static class ProjRuleListBean {

            private String projId;
            private String projRuleDesc;
            private String projRuleId;
            private String projRuleType;
            /**
             * useQuota is a double and useTerm is a long. Neither is checked for sign or range.
             */
            private double useQuota;
            private long useTerm;

            public String getProjId() {
                return projId;
            }

            public void setProjId(String projId) {
                this.projId = projId;
            }

            public String getProjRuleDesc() {
                return projRuleDesc;
            }

            public void setProjRuleDesc(String projRuleDesc) {
                this.projRuleDesc = projRuleDesc;
            }

            public String getProjRuleId() {
                return projRuleId;
            }

            public void setProjRuleId(String projRuleId) {
                this.projRuleId = projRuleId;
            }

            public String getProjRuleType() {
                return projRuleType;
            }

            public void setProjRuleType(String projRuleType) {
                this.projRuleType = projRuleType;
            }

            /**
             * The useTerm accessors come before the useQuota ones, unlike the field order.
             * Accessor order has no effect on behaviour.
             */
            public long getUseTerm() {
                return useTerm;
            }

            public void setUseTerm(long useTerm) {
                this.useTerm = useTerm;
            }

            public double getUseQuota() {
                return useQuota;
            }

            public void setUseQuota(double useQuota) {
                this.useQuota = useQuota;
            }
        }
    }
}
