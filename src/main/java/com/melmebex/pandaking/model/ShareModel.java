package com.melmebex.pandaking.model;

/**
 * What a share carries: built locally or answered by the server.
 */
public class ShareModel extends BaseModel {

    public String title;
    public String content;
    public String url;
    public String img;

    public ShareModel(String title, String content, String url, String img) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.img = img;
    }
}
