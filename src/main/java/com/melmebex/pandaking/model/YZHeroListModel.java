/*
 * Carries a total player count and a list of players, each with an id, a name, an avatar and the
 * game server they belong to. The count is stored on its own and is never computed from the list,
 * so the two can disagree. getGameUsers never hands back null.
 */
package com.melmebex.pandaking.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 约战人员列表
 */
public class YZHeroListModel extends BaseModel {

    private int count; //总人数
    private List<GameUsersEntity> gameUsers; //人员信息

    public void setCount(int count) {
        this.count = count;
    }

    public void setGameUsers(List<GameUsersEntity> gameUsers) {
        this.gameUsers = gameUsers;
    }

    public int getCount() {
        return count;
    }

    /**
     * When the list is unset or was set to null, this creates an empty list, stores it and returns
     * it, so later calls return that same list and any items added to it stay.
     */
    public List<GameUsersEntity> getGameUsers() {
        if (gameUsers == null) {
            gameUsers = new ArrayList<GameUsersEntity>();
        }
        return gameUsers;
    }

    /**
     * Serializable, and holds only String fields, so a whole entry can be written out and read
     * back with standard Java serialization.
     */
    public static class GameUsersEntity implements Serializable {
        private String id;
        private String gameServerId;
        private String gameServerName;
        private String name;
        private String avatar;

        public void setId(String id) {
            this.id = id;
        }

        public void setGameServerId(String gameServerId) {
            this.gameServerId = gameServerId;
        }

        public void setGameServerName(String gameServerName) {
            this.gameServerName = gameServerName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getGameServerId() {
            return gameServerId;
        }

        public String getGameServerName() {
            return gameServerName;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
