/*
 * Maps the address query reply into a status code and a list of entries, each holding the address
 * text, a contact name and a phone.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of addrQueryUrl: the saved addresses, the default first. */
public class AddressBean {

    private int code;
    /**
     * Entries keep the order the reply gives; nothing here sorts them.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private String custName;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getCustName() {
            return custName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
