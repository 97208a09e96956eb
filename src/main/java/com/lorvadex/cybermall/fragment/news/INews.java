/*
 * Callbacks a presenter uses to update a news list screen.
 */
package com.lorvadex.cybermall.fragment.news;

public interface INews {
    void showAdapter(NewsAdapter adapter);

    void showEmptyLayout();

    void hideAllLayout();

    void setRefreshFinish();
}
