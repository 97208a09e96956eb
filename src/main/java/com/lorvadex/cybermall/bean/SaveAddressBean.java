/*
 * Carries an address outward: it has setters but no getters, so only a reflective serialiser reads
 * its fields back.
 */
package com.lorvadex.cybermall.bean;

/** An address, as sent to saveOrUpdateUrl. */
public class SaveAddressBean {

    private String custName;
    private String phone;
    private String address;

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
