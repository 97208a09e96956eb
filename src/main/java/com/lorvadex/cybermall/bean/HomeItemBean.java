/*
 * Describes one section of the home list with a type, id, title, banner url and its goods. Unlike
 * the reply types, every field has a setter, so a section can be built field by field.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** One section of the home list: type "0" common goods, "1" a promotion. */
public class HomeItemBean {

    /**
     * Kept as a string, so compare it with equals against "0" or "1", not by number.
     */
    private String type;
    private String itemId;
    private String itemTitle;
    private String bannerUrl;
    /**
     * Null until setItems is called; the list is stored as given, not copied.
     */
    private List<GoodsItemBean> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public List<GoodsItemBean> getItems() {
        return items;
    }

    public void setItems(List<GoodsItemBean> items) {
        this.items = items;
    }
}
