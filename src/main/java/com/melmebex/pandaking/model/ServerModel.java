package com.melmebex.pandaking.model;

/**
 * A game server (id, name, telecomLine) of ServerListModel; the same bean as
 * GameServerModel.GameserversBean.
 */
public class ServerModel extends GameServerModel.GameserversBean {
}
