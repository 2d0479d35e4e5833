/*
 * Holds three lists of type and skin id pairs, each created empty at construction.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class CardStrategyModel {

    /**
     * These start non-null, so getters return a list unless a setter was given null; setters
     * replace the list reference without copying.
     */
    private List<KeyBean> key1 = new ArrayList<>();
    private List<KeyBean> key2 = new ArrayList<>();
    private List<KeyBean> key3 = new ArrayList<>();

    public List<KeyBean> getKey1() {
        return key1;
    }

    public void setKey1(List<KeyBean> key1) {
        this.key1 = key1;
    }

    public List<KeyBean> getKey2() {
        return key2;
    }

    public void setKey2(List<KeyBean> key2) {
        this.key2 = key2;
    }

    public List<KeyBean> getKey3() {
        return key3;
    }

    public void setKey3(List<KeyBean> key3) {
        this.key3 = key3;
    }

    public static class KeyBean {
        private String type_id;
        private String skin_id;

        /**
         * Declaring this constructor removes the implicit no-argument one, so a KeyBean can only
         * be built with both ids given.
         */
        public KeyBean(String type_id, String skin_id) {
            this.type_id = type_id;
            this.skin_id = skin_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getSkin_id() {
            return skin_id;
        }

        public void setSkin_id(String skin_id) {
            this.skin_id = skin_id;
        }
    }
}
