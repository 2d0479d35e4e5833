package com.melmebex.pandaking.model;

/**
 * One reply inside a reply floor: userName answered postReplyUserName with postContent. host and
 * admin are 1 when the replier wrote the post or is an administrator. ReplyListModel's ReplysBean
 * is the Parcelable form; the fields are package-private so it can parcel them.
 */
public class ReplyBean {

    String postId;
    String userName;
    String postReplyUserName;
    String postContent;
    long postCreateTime;
    int host;
    int admin;

    public String getPostId() { return postId; }
    public String getUserName() { return userName; }
    public String getPostReplyUserName() { return postReplyUserName; }
    public String getPostContent() { return postContent; }
    public long getPostCreateTime() { return postCreateTime; }
    public int getHost() { return host; }
    public int getAdmin() { return admin; }
}
