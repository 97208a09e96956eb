/*
 * Holds one brand tag of the classify screen; it is mutable so the selection can be flipped in
 * place.
 */
package com.lorvadex.cybermall.bean;

/** A brand tag of the classify screen; select marks the chosen one. */
public class BrandTagBean {

    private String brandName;
    private String brandId;
    private boolean select;

    public BrandTagBean() {
    }

    /**
     * Leaves brandId null until setBrandId is called.
     */
    public BrandTagBean(String brandName, boolean select) {
        this.brandName = brandName;
        this.select = select;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
