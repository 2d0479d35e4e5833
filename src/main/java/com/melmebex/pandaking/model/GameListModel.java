/*
 * Lists games, each with an id and a full name. The list starts empty rather than null.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class GameListModel extends BaseModel {

    private List<GameBean> game = new ArrayList<>();

    public List<GameBean> getGame() { return game; }

    public static class GameBean {
        private String id;
        private String fullName;

        public String getId() { return id; }
        public String getFullName() { return fullName; }
    }
}
