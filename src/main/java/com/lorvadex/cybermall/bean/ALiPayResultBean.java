/*
 * Wraps the map an Alipay payment returns, keeping its resultStatus and result entries as strings.
 */
package com.lorvadex.cybermall.bean;

import java.util.Map;

/** The result map of an Alipay payment: resultStatus ("9000" paid, "6001" cancelled) and result. */
public class ALiPayResultBean {

    private String resultStatus;
    private String result;

    public ALiPayResultBean(Map<String, String> rawResult) {
        // A missing key leaves its field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Gives a line for logs, for example resultStatus={9000};result={...}.
        return "resultStatus={" + resultStatus + "};result={" + result + "}";
    }
}
