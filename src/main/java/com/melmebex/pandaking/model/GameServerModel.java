/*
 * Wraps a list of game server entries, each holding an id, a name and a telecom line as strings
 * that default to empty.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class GameServerModel extends BaseModel {

    /**
     * Null until setGameservers is called, and getGameservers returns it as is, so callers must
     * handle null.
     */
    private List<GameserversBean> gameservers;

    public List<GameserversBean> getGameservers() {
        return gameservers;
    }

    public void setGameservers(List<GameserversBean> gameservers) {
        this.gameservers = gameservers;
    }

    /**
     * Serializable entry. name is a public field, while id and telecomLine are private with
     * getters only, so within this class they stay empty.
     */
    public static class GameserversBean implements java.io.Serializable {

        public String name = "";
        private String id = "";
        private String telecomLine = "";

        public String getId() { return id; }
        public String getName() { return name; }
        public String getTelecomLine() { return telecomLine; }

    }
}
