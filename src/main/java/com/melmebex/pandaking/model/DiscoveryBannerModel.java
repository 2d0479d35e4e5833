/*
 * Holds a list of categories and a list of banners; both getters replace a null list with a stored
 * empty one, and there is no setter for either list, so the class itself adds nothing to them.
 * Callers can add to the returned lists, and those items stay in the model.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryBannerModel {

    private List<CatesEntity> cates;
    private List<BannersEntity> banners;


    public List<CatesEntity> getCates() {
        if (cates == null) {
            cates = new ArrayList<>();
        }
        return cates;
    }

    public List<BannersEntity> getBanners() {
        if (banners == null) {
            banners = new ArrayList<>();
        }
        return banners;
    }


    /**
     * Banner entry whose actionType and actionEntityId are kept as plain strings; no mapping from
     * type to target exists in this class.
     */
    public static class BannersEntity {
        private String id;
        private String actionEntityId;
        private String pic;
        private String actionType;
        private String position;
        /**
         * Has a getter but no setter, so within this class text stays null.
         */
        private String text;

        public void setId(String id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setActionEntityId(String actionEntityId) {
            this.actionEntityId = actionEntityId;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getText() {
            return text;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getActionType() {
            return actionType;
        }

        public String getActionEntityId() {
            return actionEntityId;
        }

        public String getPosition() {
            return position;
        }
    }

    /**
     * Category entry of a name and an id, both null until set.
     */
    public static class CatesEntity {
        private String name;
        private String id;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
