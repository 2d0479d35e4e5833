package com.melmebex.pandaking.model;

/**
 * The message as answered when it is marked read: msg and msgTime as in IndianaMessageModel, with
 * its type and the entity it acts on.
 */
public class ReadMsgModel extends IndianaMessageModel.ItemsEntity {

    private String type;
    private String actionEntityId;

    public String getType() { return type; }
    public String getActionEntityId() { return actionEntityId; }
}
