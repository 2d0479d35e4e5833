/*
 * The int amounts cover the packet itself (amount, peopleCount), the viewer's share
 * (snatchedAmount) and the totals taken so far (snatchedTotalAmount, snatchedTotalCount). The
 * records list holds one entry per share. Times are strings here, unlike the long times in other
 * models, and this class does not parse them.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A red packet as answered when it is opened: who gave it, what the viewer got and who else got
 * a share.
 */
public class OpenRedPacketsModel extends BaseModel {

    private String memberId;
    private String nickName;
    private String avatar;
    private String remark;
    private String message;
    /**
     * "gold", or anything else for bamboo.
     */
    private String type;
    /**
     * Primitive int, so a missing amount reads as 0.
     */
    private int amount;
    private int peopleCount;
    private int snatchedAmount;
    private int snatchedTotalAmount;
    private int snatchedTotalCount;
    /**
     * Kept as text; nothing here turns it into a time value.
     */
    private String snatchOverTime;
    private boolean snatched;
    /**
     * Separate from snatched, so the packet's own state and the viewer's state are read from
     * different flags.
     */
    private boolean over;
    /**
     * Starts empty, so a packet with no records still yields a list.
     */
    private List<RecordsBean> records = new ArrayList<>();

    public String getMemberId() { return memberId; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getRemark() { return remark; }
    public String getMessage() { return message; }
    public String getType() { return type; }
    public int getAmount() { return amount; }
    public int getPeopleCount() { return peopleCount; }
    public int getSnatchedAmount() { return snatchedAmount; }
    public int getSnatchedTotalAmount() { return snatchedTotalAmount; }
    public int getSnatchedTotalCount() { return snatchedTotalCount; }
    public String getSnatchOverTime() { return snatchOverTime; }
    public boolean isSnatched() { return snatched; }
    public boolean isOver() { return over; }
    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean {
        private String nickName;
        private String avatar;
        private int amount;
        /**
         * Text, like snatchOverTime; it is not parsed here.
         */
        private String snatchTime;

        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
        public int getAmount() { return amount; }
        public String getSnatchTime() { return snatchTime; }
    }
}
