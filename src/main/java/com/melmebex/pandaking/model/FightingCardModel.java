/*
 * Lists card types, each with its default skin and the skin ids it can use. CardTypeBean also
 * serves as the type of FightSocketLotteryModel.CardsBean.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class FightingCardModel extends BaseModel {

    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private CardTypeBean cardType;
        private String defaultSkinId;
        /**
         * Starts empty, so a type with no skin list still returns one.
         */
        private List<String> skinIds = new ArrayList<>();

        public CardTypeBean getCardType() { return cardType; }
        public String getDefaultSkinId() { return defaultSkinId; }
        public List<String> getSkinIds() { return skinIds; }
    }

    public static class CardTypeBean {
        private String id;
        private int value;

        public String getId() { return id; }
        public int getValue() { return value; }
    }
}
