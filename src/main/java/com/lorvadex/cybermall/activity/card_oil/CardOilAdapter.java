package com.lorvadex.cybermall.activity.card_oil;

import com.lorvadex.cybermall.activity.card_eat.CardEatAdapter;

/**
 * 加油卡列表: like the 饭卡 list, adding a card is not offered yet, so the list has no cards to show.
 */
public class CardOilAdapter extends CardEatAdapter {
}
