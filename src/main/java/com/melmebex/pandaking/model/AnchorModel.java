/*
 * Holds one snapshot made of a selected room, two room lists, an activity id and avatar, an
 * activity flag, gold and joined counters, a state string and a next-state interval.
 * ChooseRoomsEntity and HotRoomsEntity carry the same seven string fields yet are separate types,
 * so a list of one cannot be passed where the other is expected. The getters for the selected room
 * and both lists replace a null with an empty object and keep it, so callers get a usable value
 * and changes they make to it stay in the model.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class AnchorModel {
    /**
     * Null until set or first read; getChoosedRoom then fills it with an empty entity whose fields
     * are all null.
     */
    private ChooseRoomsEntity choosedRoom;
    private String activityId;
    private String liveAvatar;
    /**
     * Plain int with no unit or range enforced here; it stays 0 until setNextStateInterval is
     * called.
     */
    private int nextStateInterval;
    private boolean hasActivity;
    private int goldCount;
    private String state;
    private int joinedCount;
    /**
     * May hold null after setChooseRooms(null); the getter turns that into an empty list on the
     * next read.
     */
    private List<ChooseRoomsEntity> chooseRooms;
    private List<HotRoomsEntity> hotRooms;


    /**
     * Room entry with only string fields; watchCount is text, so any numeric use needs parsing by
     * the caller.
     */
    public static class ChooseRoomsEntity {
        private String roomId;
        private String title;
        private String anchorName;
        private String coverImg;
        private String url;
        private String watchCount;
        private String streamPath;

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

        public void setStreamPath(String streamPath) {
            this.streamPath = streamPath;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getTitle() {
            return title;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getUrl() {
            return url;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public String getStreamPath() {
            return streamPath;
        }
    }


    /**
     * Accepts null; a later getChoosedRoom call then swaps in a fresh empty entity.
     */
    public void setChoosedRoom(ChooseRoomsEntity choosedRoom) {
        this.choosedRoom = choosedRoom;
    }

    /**
     * Lazy default: the first call with a null field creates and stores an entity, so two calls in
     * a row return the same object.
     */
    public ChooseRoomsEntity getChoosedRoom() {
        if (choosedRoom == null) {
            choosedRoom = new ChooseRoomsEntity();
        }
        return choosedRoom;
    }

    /**
     * Same fields as ChooseRoomsEntity but declared in another order; the two types share no
     * supertype besides Object.
     */
    public static class HotRoomsEntity {
        private String roomId;
        private String title;
        private String anchorName;
        private String coverImg;
        private String streamPath;
        private String url;
        private String watchCount;

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setStreamPath(String streamPath) {
            this.streamPath = streamPath;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getTitle() {
            return title;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getUrl() {
            return url;
        }

        public String getStreamPath() {
            return streamPath;
        }

        public String getWatchCount() {
            return watchCount;
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setLiveAvatar(String liveAvatar) {
        this.liveAvatar = liveAvatar;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getChooseRooms.
     */
    public void setChooseRooms(List<ChooseRoomsEntity> chooseRooms) {
        this.chooseRooms = chooseRooms;
    }

    public void setNextStateInterval(int nextStateInterval) {
        this.nextStateInterval = nextStateInterval;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setJoinedCount(int joinedCount) {
        this.joinedCount = joinedCount;
    }

    public void setHotRooms(List<HotRoomsEntity> hotRooms) {
        this.hotRooms = hotRooms;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getLiveAvatar() {
        return liveAvatar;
    }

    public List<ChooseRoomsEntity> getChooseRooms() {
        if (chooseRooms == null) {
            chooseRooms = new ArrayList<>();
        }
        return chooseRooms;
    }

    public int getNextStateInterval() {
        return nextStateInterval;
    }

    /**
     * Named getHasActivity rather than isHasActivity; returns false until set.
     */
    public boolean getHasActivity() {
        return hasActivity;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public String getState() {
        return state;
    }

    public int getJoinedCount() {
        return joinedCount;
    }

    /**
     * Creates and stores an empty ArrayList when the field is null, so an item added to the
     * returned list is seen by the next call.
     */
    public List<HotRoomsEntity> getHotRooms() {
        if (hotRooms == null) {
            hotRooms = new ArrayList<>();
        }
        return hotRooms;
    }
}
