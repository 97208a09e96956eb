/*
 * Callbacks through which DiscussPresenter shows the goods image and reports a successful publish.
 */
package com.lorvadex.cybermall.activity.discuss;

public interface IDiscuss {
    public void publishFinish();

    public void showGoodsData(String mainImageUrl);

}
