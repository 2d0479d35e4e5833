/*
 * Carries a has flag and a game user name, each stored and returned unchanged by its setter and
 * getter.
 */
package com.melmebex.pandaking.model;

public class PubgModel extends BaseModel {

    private boolean has;
    private String gameUserName;

    public void setHas(boolean has) {
        this.has = has;
    }

    public void setGameUserName(String gameUserName) {
        this.gameUserName = gameUserName;
    }

    public boolean getHas() {
        return has;
    }

    public String getGameUserName() {
        return gameUserName;
    }
}
