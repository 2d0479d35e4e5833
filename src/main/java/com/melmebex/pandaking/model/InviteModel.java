/*
 * Holds one member's invitation summary: whether they have invited, counts and award amounts for
 * invited and activated users, gold and bamboo totals, a commission rate, display text and a
 * nested ConfigBean with picture, title, content and URL strings. Every field has a plain getter.
 * Every field except showContent also has a setter, and each setter stores its value unchanged, so
 * the object carries no logic of its own.
 */
package com.melmebex.pandaking.model;

public class InviteModel extends BaseModel {

    private String memberId;
    private boolean hasInvited;
    /**
     * invitedCount with invitedAward, and activateGameUserCount with activateGameUserAward, are
     * separate values. Nothing here derives an award from a count; each is stored exactly as set.
     */
    private int invitedAward;
    private int activateGameUserCount;
    private int totalGoldAward;//总PANDA币奖励
    private int totalBambooAward;//总绑定PANDA币奖励
    /**
     * No setter is declared for this field, so users of the class can read it but have no method
     * here to change it.
     */
    private String showContent;
    private String nickname;
    private int invitedCount;
    private int activateGameUserAward;

    /**
     * The rate is held as a float fraction, so it carries float precision; for example 0.1f is not
     * exactly one tenth.
     */
    private float commissionRate;//给多少佣金(25%就是0.25)

    public String getShowContent() {
        return showContent;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public int getActivateGameUserAward() {
        return activateGameUserAward;
    }

    public void setActivateGameUserAward(int activateGameUserAward) {
        this.activateGameUserAward = activateGameUserAward;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public boolean isHasInvited() {
        return hasInvited;
    }

    public void setHasInvited(boolean hasInvited) {
        this.hasInvited = hasInvited;
    }

    public int getTotalGoldAward() {
        return totalGoldAward;
    }

    public void setTotalGoldAward(int totalGoldAward) {
        this.totalGoldAward = totalGoldAward;
    }

    public int getTotalBambooAward() {
        return totalBambooAward;
    }

    public void setTotalBambooAward(int totalBambooAward) {
        this.totalBambooAward = totalBambooAward;
    }

    public float getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(float commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getInvitedAward() {
        return invitedAward;
    }

    public void setInvitedAward(int invitedAward) {
        this.invitedAward = invitedAward;
    }

    public int getActivateGameUserCount() {
        return activateGameUserCount;
    }

    public void setActivateGameUserCount(int activateGameUserCount) {
        this.activateGameUserCount = activateGameUserCount;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Static nested class, so a ConfigBean can be created without an InviteModel. Its four strings
     * have no defaults and stay null until set.
     */
    public static class ConfigBean {
        private String pic;
        private String title;
        private String content;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Declared after the nested class but still an ordinary instance field. It starts as null, and
     * getConfig returns it as is, with no empty ConfigBean made on demand.
     */
    private ConfigBean config;
}
