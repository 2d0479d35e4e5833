/*
 * Lists game servers for matches, each with an id, a name, an avatar and three member counts:
 * joined, waiting and encrypted waiting. getServers never hands back null, because a missing list
 * is replaced with a stored empty one. The counts are stored exactly as set, and this class does
 * not check how they relate to each other. It does not extend BaseModel.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 约战中的房间列表
 */
public class YueZhanRoomListModel {

    private List<ServersEntity> servers;

    public void setServers(List<ServersEntity> servers) {
        this.servers = servers;
    }

    /**
     * The empty list created here is kept in the field, so items a caller adds to it are still
     * there on the next call.
     */
    public List<ServersEntity> getServers() {
        if (servers == null) {
            servers = new ArrayList<ServersEntity>();
        }
        return servers;
    }

    /**
     * Not Serializable, so unlike the room detail entities it cannot be passed through standard
     * Java serialization.
     */
    public static class ServersEntity {
        private String id;
        private String gameServerName;
        private int joinMembersCount;
        private int waitMembersCount;
        private int encryptWaitMembersCount;
        private String avatar;

        public void setId(String id) {
            this.id = id;
        }

        public void setGameServerName(String gameServerName) {
            this.gameServerName = gameServerName;
        }

        public void setJoinMembersCount(int joinMembersCount) {
            this.joinMembersCount = joinMembersCount;
        }

        public void setWaitMembersCount(int waitMembersCount) {
            this.waitMembersCount = waitMembersCount;
        }

        public void setEncryptWaitMembersCount(int encryptWaitMembersCount) {
            this.encryptWaitMembersCount = encryptWaitMembersCount;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public String getGameServerName() {
            return gameServerName;
        }

        public int getJoinMembersCount() {
            return joinMembersCount;
        }

        public int getWaitMembersCount() {
            return waitMembersCount;
        }

        public int getEncryptWaitMembersCount() {
            return encryptWaitMembersCount;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
