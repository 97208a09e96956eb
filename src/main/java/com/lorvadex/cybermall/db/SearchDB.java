/*
 * Plain entity for one saved search, which SearchDBDao reads and writes field by field; a null id
 * marks an entry that has not been inserted yet.
 */
package com.lorvadex.cybermall.db;

/**
 * One search-history entry: the searched text under an auto-assigned id.
 */
public class SearchDB {

    private Long id;
    private String searchText;

    public SearchDB(Long id, String searchText) {
        this.id = id;
        this.searchText = searchText;
    }

    /**
     * Leaves id and searchText null until the setters or the DAO fill them.
     */
    public SearchDB() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
