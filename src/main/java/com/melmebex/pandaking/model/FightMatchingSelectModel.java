package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class FightMatchingSelectModel extends BaseModel {

    private List<GroundsBean> grounds = new ArrayList<>();

    public List<GroundsBean> getGrounds() { return grounds; }

    /**
     * A ground with its gold amount, as in YueZhanIndexModel.
     */
    public static class GroundsBean extends YueZhanIndexModel.GroundsEntity {
    }
}
