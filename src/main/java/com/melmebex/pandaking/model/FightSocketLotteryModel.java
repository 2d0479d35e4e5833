/*
 * Holds the balances of the member and the opponent after a round, and the opponent's draw split
 * into up, middle and down rows. Each row has its own result and card list. CardsBean links a skin
 * id to a FightingCardModel.CardTypeBean, which carries the card's id and value.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a card round pushed through the socket; result &gt; 0 won, 0 draw, &lt; 0 lost.
 */
public class FightSocketLotteryModel extends BaseModel {

    private int result;
    private int memberBalance;
    private int opponentBalance;
    /**
     * Not created up front, unlike the card lists, so it is null when absent; the same holds for
     * up, middle and down.
     */
    private OpponentDrawResultBean opponentDrawResult;

    public int getResult() { return result; }
    public int getMemberBalance() { return memberBalance; }
    public int getOpponentBalance() { return opponentBalance; }
    public OpponentDrawResultBean getOpponentDrawResult() { return opponentDrawResult; }

    public static class OpponentDrawResultBean {
        private ResultBean up;
        private ResultBean middle;
        private ResultBean down;

        public ResultBean getUp() { return up; }
        public ResultBean getMiddle() { return middle; }
        public ResultBean getDown() { return down; }

        public static class ResultBean {
            private int result;
            /**
             * Starts empty, so a row with no cards still yields a list.
             */
            private List<CardsBean> cards = new ArrayList<>();

            public int getResult() { return result; }
            public List<CardsBean> getCards() { return cards; }
        }
    }

    public static class CardsBean {
        private String skinId;
        private FightingCardModel.CardTypeBean type;

        public String getSkinId() { return skinId; }
        public FightingCardModel.CardTypeBean getType() { return type; }
    }
}
