/*
 * Carries a member's id, a phone string and three flags saying whether QQ, WeChat and a phone are
 * bound, each exposed through a getter and setter that store values unchanged.
 */
package com.melmebex.pandaking.model;

public class IsBindModel extends BaseModel {

    private String id;
    /**
     * The boolean getters are named isIsBind..., which is the field name with an is prefix added,
     * and the setters are named setIsBind.... Renaming them changes the property names a
     * bean-style reader sees.
     */
    private boolean isBindQq;
    private boolean isBindWechat;
    private boolean isBindPhone;
    private String phone;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsBindQq() {
        return isBindQq;
    }

    public void setIsBindQq(boolean isBindQq) {
        this.isBindQq = isBindQq;
    }

    public boolean isIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindWechat(boolean isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public boolean isIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(boolean isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
