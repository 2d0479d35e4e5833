/*
 * Holds an activation flag and two avatar strings behind plain accessors.
 */
package com.melmebex.pandaking.model;

public class BindCheckModel {

    private boolean activate;
    private String avatar;
    private String activateAvatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setActivateAvatar(String activateAvatar) {
        this.activateAvatar = activateAvatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getActivateAvatar() {
        return activateAvatar;
    }

    /**
     * Boolean read as isActivate, unlike the get-style boolean getters elsewhere; false until
     * setActivate(true).
     */
    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }
}
