/*
 * Holds an unread-message flag and three separate message counts. The getters and setters store
 * values as given, so hasUnReadMsg is not derived from the counts and can disagree with them.
 */
package com.melmebex.pandaking.model;

public class MessageStateModel extends BaseModel {

    /**
     * Its getter is isHasUnReadMsg, which is the bean is-prefix added to the field name.
     */
    private boolean hasUnReadMsg;
    private int pandaMsgCount;
    private int postMsgCount;
    private int socialMsgCount;

    public boolean isHasUnReadMsg() {
        return hasUnReadMsg;
    }

    public void setHasUnReadMsg(boolean hasUnReadMsg) {
        this.hasUnReadMsg = hasUnReadMsg;
    }

    public int getPandaMsgCount() {
        return pandaMsgCount;
    }

    public void setPandaMsgCount(int pandaMsgCount) {
        this.pandaMsgCount = pandaMsgCount;
    }

    public int getPostMsgCount() {
        return postMsgCount;
    }

    public void setPostMsgCount(int postMsgCount) {
        this.postMsgCount = postMsgCount;
    }

    public int getSocialMsgCount() {
        return socialMsgCount;
    }

    public void setSocialMsgCount(int socialMsgCount) {
        this.socialMsgCount = socialMsgCount;
    }
}
