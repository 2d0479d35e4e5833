/*
 * Describes a paged result: paging counters and flags sit at the top level, and each ItemsEntity
 * row nests a ShishicaiInfoEntity and three winner types, each pairing a ChampionEntity with a
 * count. The types are plain holders with no checks between fields, so pageCount, pageItemsCount
 * and the size of items are not kept consistent here. Three getters, getShishicaiInfo,
 * getWinPandaLOLChampion and WinPandaLOLChampionEntity.getChampion, create and keep an empty
 * object when the field is null, so chained reads down that path never hit null, while the King
 * and Dota2 paths return null as stored.
 */
package com.melmebex.pandaking.model;

import java.util.List;

public class HeroWinnerRecordModel {

    /**
     * Unset int fields read as 0 and booleans as false, so a model never filled in reports page 0
     * with neither a next nor a previous page.
     */
    private int pageNum;
    private int totalItemsCount;
    private int pageItemsCount;
    private boolean hasNextPage;
    private int pageCount;
    private boolean hasPreviousPage;

    /**
     * Stays null until setItems is called; unlike the nested lazy getters, getItems does not
     * replace null, so callers must check it before iterating.
     */
    private List<ItemsEntity> items;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setPageItemsCount(int pageItemsCount) {
        this.pageItemsCount = pageItemsCount;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public int getPageItemsCount() {
        return pageItemsCount;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean getHasPreviousPage() {
        return hasPreviousPage;
    }

    /**
     * Returns the stored list itself, or null if never set; changes to the returned list change
     * this model.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Pairs a champion with a count, but its ChampionEntity has no setters, so nothing in this
     * class fills that entity's fields through a method.
     */
    public static class WinPandaKingChampionEntity {

        private ChampionEntity champion;
        private int num;

        public void setNum(int num) {
            this.num = num;
        }

        public void setChampion(ChampionEntity champion) {
            this.champion = champion;
        }

        public int getNum() {
            return num;
        }

        public ChampionEntity getChampion() {
            return champion;
        }

        /**
         * Exposes only getters; each String getter returns null and isFar returns false while the
         * fields are unset.
         */
        public static class ChampionEntity {

            private String avatar;
            private String nick;
            private String showPic;
            private String gender;
            private String name;
            private boolean far;
            private String id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNick() {
                return nick;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getShowPic() {
                return showPic;
            }

            public boolean isFar() {
                return far;
            }

            public String getGender() {
                return gender;
            }
        }
    }

    /**
     * Same shape as WinPandaKingChampionEntity, but its ChampionEntity has a full set of setters
     * and adds camp and mainProperty fields.
     */
    public static class WinPandaDota2ChampionEntity {

        private ChampionEntity champion;
        private int num;

        public void setNum(int num) {
            this.num = num;
        }

        public void setChampion(ChampionEntity champion) {
            this.champion = champion;
        }

        public int getNum() {
            return num;
        }

        /**
         * Returns null when unset, so reads of nested values must check it, unlike
         * WinPandaLOLChampionEntity.getChampion.
         */
        public ChampionEntity getChampion() {
            return champion;
        }

        public static class ChampionEntity {

            private String id;
            private String name;
            private String nick;
            private String avatar;
            private String showPic;
            private String camp;
            private boolean far;
            private String mainProperty;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setShowPic(String showPic) {
                this.showPic = showPic;
            }

            public void setCamp(String camp) {
                this.camp = camp;
            }

            public void setFar(boolean far) {
                this.far = far;
            }

            public void setMainProperty(String mainProperty) {
                this.mainProperty = mainProperty;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNick() {
                return nick;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getShowPic() {
                return showPic;
            }

            public String getCamp() {
                return camp;
            }

            public boolean getFar() {
                return far;
            }

            public String getMainProperty() {
                return mainProperty;
            }
        }
    }

    /**
     * One record row; its numeric fields are independent, and no code here relates joinedCount,
     * totalStakeGold or totalWinGold to one another.
     */
    public static class ItemsEntity {
        private String id;
        private ShishicaiInfoEntity shishicaiInfo;
        /**
         * Separate from shishicaiInfo.drawTime; this class neither copies nor compares the two
         * values.
         */
        private long drawTime;
        private int joinedCount;
        private int totalStakeGold;
        private int totalWinGold;
        private boolean draw;
        /**
         * Has no setter, like winPandaDota2Champion, and both getters return these fields as
         * stored, null when unset, without the lazy default used for winPandaLOLChampion.
         */
        private WinPandaKingChampionEntity winPandaKingChampion;
        private WinPandaLOLChampionEntity winPandaLOLChampion;
        private WinPandaDota2ChampionEntity winPandaDota2Champion;

        public WinPandaDota2ChampionEntity getWinPandaDota2Champion() {
            return winPandaDota2Champion;
        }

        public WinPandaKingChampionEntity getWinPandaKingChampion() {
            return winPandaKingChampion;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShishicaiInfo(ShishicaiInfoEntity shishicaiInfo) {
            this.shishicaiInfo = shishicaiInfo;
        }

        public void setDrawTime(long drawTime) {
            this.drawTime = drawTime;
        }

        public void setJoinedCount(int joinedCount) {
            this.joinedCount = joinedCount;
        }

        public void setTotalStakeGold(int totalStakeGold) {
            this.totalStakeGold = totalStakeGold;
        }

        public void setTotalWinGold(int totalWinGold) {
            this.totalWinGold = totalWinGold;
        }

        public void setDraw(boolean draw) {
            this.draw = draw;
        }

        public void setWinPandaLOLChampion(WinPandaLOLChampionEntity winPandaLOLChampion) {
            this.winPandaLOLChampion = winPandaLOLChampion;
        }

        public String getId() {
            return id;
        }

        /**
         * Creates and stores an empty ShishicaiInfoEntity the first time it finds null, so later
         * calls return that same instance and edits to it persist; reading alone makes the field
         * non-null, with num 0 and valid false.
         */
        public ShishicaiInfoEntity getShishicaiInfo() {
            if (shishicaiInfo == null) {
                shishicaiInfo = new ShishicaiInfoEntity();
            }
            return shishicaiInfo;
        }

        public long getDrawTime() {
            return drawTime;
        }

        public int getJoinedCount() {
            return joinedCount;
        }

        public int getTotalStakeGold() {
            return totalStakeGold;
        }

        public int getTotalWinGold() {
            return totalWinGold;
        }

        public boolean getDraw() {
            return draw;
        }

        /**
         * Same lazy pattern, and the new object's own getChampion also creates an empty
         * ChampionEntity, so getWinPandaLOLChampion().getChampion().getName() on an unfilled row
         * returns null instead of throwing.
         */
        public WinPandaLOLChampionEntity getWinPandaLOLChampion() {
            if (winPandaLOLChampion == null) {
                winPandaLOLChampion = new WinPandaLOLChampionEntity();
            }
            return winPandaLOLChampion;
        }

        public static class ShishicaiInfoEntity {

            private long dayTime;
            private int num;
            private long drawTime;
            /**
             * Typed Object, so it can hold a value of any type; callers must check its runtime
             * type before use, and it is null when unset.
             */
            private Object drawCode;
            /**
             * Defaults to false, which is also what an instance created lazily by getShishicaiInfo
             * reports.
             */
            private boolean valid;

            public void setDayTime(long dayTime) {
                this.dayTime = dayTime;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setDrawTime(long drawTime) {
                this.drawTime = drawTime;
            }

            public void setDrawCode(Object drawCode) {
                this.drawCode = drawCode;
            }

            public void setValid(boolean valid) {
                this.valid = valid;
            }

            public long getDayTime() {
                return dayTime;
            }

            public int getNum() {
                return num;
            }

            public long getDrawTime() {
                return drawTime;
            }

            public Object getDrawCode() {
                return drawCode;
            }

            public boolean getValid() {
                return valid;
            }
        }

        /**
         * Nested inside ItemsEntity rather than beside the King and Dota2 winner types, so outside
         * code must name it as ItemsEntity.WinPandaLOLChampionEntity.
         */
        public static class WinPandaLOLChampionEntity {

            private ChampionEntity champion;
            private int num;

            public void setNum(int num) {
                this.num = num;
            }

            public void setChampion(ChampionEntity champion) {
                this.champion = champion;
            }

            public int getNum() {
                return num;
            }

            /**
             * Creates an empty ChampionEntity when null and keeps it, so repeated calls return the
             * same object and setters called on it persist.
             */
            public ChampionEntity getChampion() {
                if (champion == null) {
                    champion = new ChampionEntity();
                }
                return champion;
            }

            public static class ChampionEntity {

                private String avatar;
                private int goldPrice;
                private String nick;
                /**
                 * Typed Object here while the other champion types use String for showPic, so
                 * callers must check its runtime type.
                 */
                private Object showPic;
                private String name;
                private String title;
                private boolean far;
                private String id;

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setShowPic(Object showPic) {
                    this.showPic = showPic;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setGoldPrice(int goldPrice) {
                    this.goldPrice = goldPrice;
                }

                public void setFar(boolean far) {
                    this.far = far;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getNick() {
                    return nick;
                }

                public String getAvatar() {
                    return avatar;
                }

                public Object getShowPic() {
                    return showPic;
                }

                public String getTitle() {
                    return title;
                }

                public int getGoldPrice() {
                    return goldPrice;
                }

                public boolean getFar() {
                    return far;
                }
            }
        }
    }
}
