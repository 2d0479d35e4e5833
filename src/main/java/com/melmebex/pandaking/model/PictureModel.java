/*
 * Pairs a picture id with its image value; PictureUrlModel holds a list of these.
 */
package com.melmebex.pandaking.model;

public class PictureModel {

    private String id;
    private String img;

    public String getId() { return id; }
    public String getImg() { return img; }
}
