/*
 * Maps the common-parameter reply into a status code and one object whose fields are named after
 * dictionary codes. Every field has the same entry type, holding a value and a description. The
 * image base URL, the Android app version and download URL, and the pay-method flags are therefore
 * all read through getDicValue.
 */
package com.lorvadex.cybermall.bean;

/** Reply of baseParam with parentDicCode=COMMON: data holds one dictionary entry per dicCode. */
public class BaseQueryBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Field names match the dicCode keys as they stand, mixed case included.
         */
        private BASEIMAGEURLBean BASE_IMAGE_URL;
        private BASEIMAGEURLBean Android_APP_VERSION;
        private BASEIMAGEURLBean Android_APP_URL;
        /**
         * Each PAY_ field carries one pay method's setting as a string in dicValue.
         */
        private BASEIMAGEURLBean PAY_ACCT_FLAG;
        private BASEIMAGEURLBean PAY_WX_FLAG;
        private BASEIMAGEURLBean PAY_aliPay_FLAG;
        private BASEIMAGEURLBean PAY_mealCard_FLAG;
        private BASEIMAGEURLBean PAY_oilCard_FLAG;
        private BASEIMAGEURLBean PAY_offLine_FLAG;

        public BASEIMAGEURLBean getBASE_IMAGE_URL() {
            return BASE_IMAGE_URL;
        }

        public BASEIMAGEURLBean getAndroid_APP_VERSION() {
            return Android_APP_VERSION;
        }

        public BASEIMAGEURLBean getAndroid_APP_URL() {
            return Android_APP_URL;
        }

        public BASEIMAGEURLBean getPAY_ACCT_FLAG() {
            return PAY_ACCT_FLAG;
        }

        public BASEIMAGEURLBean getPAY_WX_FLAG() {
            return PAY_WX_FLAG;
        }

        public BASEIMAGEURLBean getPAY_aliPay_FLAG() {
            return PAY_aliPay_FLAG;
        }

        public BASEIMAGEURLBean getPAY_mealCard_FLAG() {
            return PAY_mealCard_FLAG;
        }

        public BASEIMAGEURLBean getPAY_oilCard_FLAG() {
            return PAY_oilCard_FLAG;
        }

        public BASEIMAGEURLBean getPAY_offLine_FLAG() {
            return PAY_offLine_FLAG;
        }

        /**
         * Used for every entry, not only the image URL.
         */
        public static class BASEIMAGEURLBean {

            /**
             * Held as a string even for version numbers and flags, so callers convert it as
             * needed.
             */
            private String dicValue;
            private String dicDesc;

            public String getDicValue() {
                return dicValue;
            }

            public String getDicDesc() {
                return dicDesc;
            }
        }
    }
}
