package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole answer of a picture upload (parsed from the raw text, so code is read here); code 200
 * means data.image holds the stored pictures.
 */
public class PostPictureModel extends BaseModel {

    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<String> image = new ArrayList<>();

        public List<String> getImage() { return image; }
    }
}
