/*
 * Receives the outcome of BaseMothod's cart refresh from the server.
 */
package com.lorvadex.cybermall.baseMothod;

public interface UpLoadGoodsListener {
    void onUpLoadSuccess();
    void onUpLoadFailure();
}
