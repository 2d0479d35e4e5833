/*
 * Holds the poster list for an entertainment screen. Each PosterlistBean pairs its text and image
 * strings with an enable flag, and the list starts empty rather than null.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class EntertainmentModel extends BaseModel {

    private List<PosterlistBean> posterlist = new ArrayList<>();

    public List<PosterlistBean> getPosterlist() { return posterlist; }

    public static class PosterlistBean {
        private String code;
        private String cover;
        private String note;
        private String title;
        private String topic;
        /**
         * Primitive, so a poster whose flag was never set reads as false.
         */
        private boolean enable;

        public String getCode() { return code; }
        public String getCover() { return cover; }
        public String getNote() { return note; }
        public String getTitle() { return title; }
        public String getTopic() { return topic; }
        public boolean isEnable() { return enable; }
    }
}
