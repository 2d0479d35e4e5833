/*
 * Carries a binding flag, two gold-increase counters, a day count, a linked game account with its
 * game profile, aggregate match stats and one match record with per-match detail. The nested
 * static classes form two chains: HomeLolModel → MemberLOLGameUserEntity → LolGameUserEntity, and
 * HomeLolModel → RecordEntity → GamerRecordEntity → ChampionEntity plus a list of
 * EquipmentsEntity, with StatsEntity hanging off the top. Every getter that returns a nested
 * object or list creates an empty one and stores it when the field is null. Because of that, a
 * chain such as getRecord().getGamerRecord().getChampion().getName() never throws
 * NullPointerException on the way down. The cost is that reading changes the model: after such a
 * call the field holds a fresh empty object instead of null.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no constructor, so every field starts at its Java default: null for references, 0 for
 * numbers and false for isBind. Nested objects appear only through setters or the lazy getters.
 */
public class HomeLolModel {
    /**
     * This field and gameUserAvatar have only a getter, so no method of this class writes either
     * one; both read as null unless something outside these methods sets them.
     */
    private String noBindImg;

    /**
     * A plain int with no bound or sign check. todayGoldIncrease and recentlyGoldIncrease are
     * separate values, and neither is derived from the other or from RecordEntity.gold.
     */
    private int todayGoldIncrease;

    private MemberLOLGameUserEntity memberLOLGameUser;

    /**
     * Separate from MemberLOLGameUserEntity.avatar and RecordEntity.gameUserAvatar; nothing in
     * this code copies one into another.
     */
    private String gameUserAvatar;

    private StatsEntity stats;

    /**
     * Exposed as getIsBind/setIsBind rather than isBind()/setBind(), so a tool that derives
     * property names from accessors sees a property called isBind, not bind.
     */
    private boolean isBind;

    private RecordEntity record;

    /**
     * Stored as given; nothing here recomputes it from any record date.
     */
    private int days;

    private int recentlyGoldIncrease;

    public String getNoBindImg() {
        return noBindImg;
    }

    public void setTodayGoldIncrease(int todayGoldIncrease) {
        this.todayGoldIncrease = todayGoldIncrease;
    }

    public void setMemberLOLGameUser(MemberLOLGameUserEntity memberLOLGameUser) {
        this.memberLOLGameUser = memberLOLGameUser;
    }

    public void setStats(StatsEntity stats) {
        this.stats = stats;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public void setRecord(RecordEntity record) {
        this.record = record;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setRecentlyGoldIncrease(int recentlyGoldIncrease) {
        this.recentlyGoldIncrease = recentlyGoldIncrease;
    }


    public int getTodayGoldIncrease() {
        return todayGoldIncrease;
    }

    /**
     * Creates and keeps an empty MemberLOLGameUserEntity when none was set, so the result is never
     * null. A caller that tests this result for null to detect a missing account will never see
     * null and must test the entity's fields instead.
     */
    public MemberLOLGameUserEntity getMemberLOLGameUser() {
        if (memberLOLGameUser == null) {
            memberLOLGameUser = new MemberLOLGameUserEntity();
        }
        return memberLOLGameUser;
    }

    public String getGameUserAvatar() {
        return gameUserAvatar;
    }

    /**
     * Same lazy pattern: an unset stats object becomes a StatsEntity with every count 0 and
     * winRate and kda 0.0, and that same instance is returned on each later call.
     */
    public StatsEntity getStats() {
        if (stats == null) {
            stats = new StatsEntity();
        }
        return stats;
    }

    public boolean getIsBind() {
        return isBind;
    }

    /**
     * Same lazy pattern. Calling setRecord(null) later clears the field, and the next call creates
     * another empty RecordEntity rather than returning the old one.
     */
    public RecordEntity getRecord() {
        if (record == null) {
            record = new RecordEntity();
        }
        return record;
    }

    public int getDays() {
        return days;
    }

    public int getRecentlyGoldIncrease() {
        return recentlyGoldIncrease;
    }

    /**
     * Aggregate match counters for one member. Every value is stored exactly as supplied, so
     * nothing here keeps gameCount equal to winGameCount plus loseGameCount, or recomputes winRate
     * and kda from the kill, death and assist counts.
     */
    public static class StatsEntity {
        private String id;
        private String memberId;
        private String qquin;
        private int gameCount;
        private int winGameCount;
        private int loseGameCount;
        /**
         * A float with no scale fixed by this class; whether a value is a fraction or a percentage
         * is up to whoever calls setWinRate.
         */
        private float winRate;
        private int kill;
        private int death;
        private int assists;
        /**
         * A float here, while RecordEntity.kda is a double; narrowing a double into this field can
         * lose precision.
         */
        private float kda;
        private int threeKill;
        private int fourKill;
        private int fiveKill;
        private int superKill;

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setQquin(String qquin) {
            this.qquin = qquin;
        }

        public void setGameCount(int gameCount) {
            this.gameCount = gameCount;
        }

        public void setWinGameCount(int winGameCount) {
            this.winGameCount = winGameCount;
        }

        public void setLoseGameCount(int loseGameCount) {
            this.loseGameCount = loseGameCount;
        }

        public void setWinRate(float winRate) {
            this.winRate = winRate;
        }

        public void setKill(int kill) {
            this.kill = kill;
        }

        public void setDeath(int death) {
            this.death = death;
        }

        public void setAssists(int assists) {
            this.assists = assists;
        }

        public void setKda(float kda) {
            this.kda = kda;
        }

        public void setThreeKill(int threeKill) {
            this.threeKill = threeKill;
        }

        public void setFourKill(int fourKill) {
            this.fourKill = fourKill;
        }

        public void setFiveKill(int fiveKill) {
            this.fiveKill = fiveKill;
        }

        public void setSuperKill(int superKill) {
            this.superKill = superKill;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getQquin() {
            return qquin;
        }

        public int getGameCount() {
            return gameCount;
        }

        public int getWinGameCount() {
            return winGameCount;
        }

        public int getLoseGameCount() {
            return loseGameCount;
        }

        public float getWinRate() {
            return winRate;
        }

        public int getKill() {
            return kill;
        }

        public int getDeath() {
            return death;
        }

        public int getAssists() {
            return assists;
        }

        public float getKda() {
            return kda;
        }

        public int getThreeKill() {
            return threeKill;
        }

        public int getFourKill() {
            return fourKill;
        }

        public int getFiveKill() {
            return fiveKill;
        }

        public int getSuperKill() {
            return superKill;
        }
    }

    /**
     * Links a member to a game account, with the account's game profile nested in lolGameUser. The
     * state field is free text and enabled is a plain flag; neither is checked or interpreted
     * here.
     */
    public static class MemberLOLGameUserEntity {
        private String id;

        private String state;

        private String gameId;

        private String memberId;

        /**
         * A String here, whereas LolGameUserEntity.avatar and GamerRecordEntity.avatar are ints,
         * so none of the three can be assigned to another without conversion.
         */
        private String avatar;

        private boolean enabled;

        private LolGameUserEntity lolGameUser;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setLolGameUser(LolGameUserEntity lolGameUser) {
            this.lolGameUser = lolGameUser;
        }

        public String getId() {
            return id;
        }

        public String getGameId() {
            return gameId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean getEnabled() {
            return enabled;
        }

        /**
         * Creates and keeps an empty LolGameUserEntity. So a MemberLOLGameUserEntity that
         * getMemberLOLGameUser itself created empty still yields a profile object, with null names
         * and zero grade values, rather than null.
         */
        public LolGameUserEntity getLolGameUser() {
            if (lolGameUser == null) {
                lolGameUser = new LolGameUserEntity();
            }
            return lolGameUser;
        }

        /**
         * The game profile of the linked account: ids, names and telecomLine are Strings
         * defaulting to null, while grade, gradeLevel, fightingCapacity and avatar are ints
         * defaulting to 0.
         */
        public static class LolGameUserEntity {
            private String gameUserId;

            private String gameServerId;

            private String roleName;

            private String serverName;

            private String telecomLine;

            private int grade;

            private int gradeLevel;

            private int fightingCapacity;

            /**
             * An int, unlike the String avatar of the enclosing class.
             */
            private int avatar;

            public void setGameUserId(String gameUserId) {
                this.gameUserId = gameUserId;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setGameServerId(String gameServerId) {
                this.gameServerId = gameServerId;
            }

            public void setServerName(String serverName) {
                this.serverName = serverName;
            }

            public void setTelecomLine(String telecomLine) {
                this.telecomLine = telecomLine;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setGradeLevel(int gradeLevel) {
                this.gradeLevel = gradeLevel;
            }

            public void setFightingCapacity(int fightingCapacity) {
                this.fightingCapacity = fightingCapacity;
            }

            public void setAvatar(int avatar) {
                this.avatar = avatar;
            }

            public String getGameUserId() {
                return gameUserId;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getGameServerId() {
                return gameServerId;
            }

            public String getServerName() {
                return serverName;
            }

            public String getTelecomLine() {
                return telecomLine;
            }

            public int getGrade() {
                return grade;
            }

            public int getGradeLevel() {
                return gradeLevel;
            }

            public int getFightingCapacity() {
                return fightingCapacity;
            }

            public int getAvatar() {
                return avatar;
            }
        }
    }

    /**
     * One match record plus the raw per-match detail held in gamerRecord. The date is kept as a
     * String, and no format is enforced here.
     */
    public static class RecordEntity {
        private String date;
        private String backgroundImg;
        private String gameUserAvatar;
        private String type;
        /**
         * A boolean here, while GamerRecordEntity.win is an int; no code in this class keeps the
         * two in agreement.
         */
        private boolean win;
        private double kda;
        /**
         * lolGold is a double and gold is an int. They are independent fields, and neither is
         * computed from the other here.
         */
        private double lolGold;
        private GamerRecordEntity gamerRecord;
        private int gold;
        private String gameRecordId;

        public void setDate(String date) {
            this.date = date;
        }

        public void setGameUserAvatar(String gameUserAvatar) {
            this.gameUserAvatar = gameUserAvatar;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setKda(double kda) {
            this.kda = kda;
        }

        public void setLolGold(double lolGold) {
            this.lolGold = lolGold;
        }

        public void setGamerRecord(GamerRecordEntity gamerRecord) {
            this.gamerRecord = gamerRecord;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setGameRecordId(String gameRecordId) {
            this.gameRecordId = gameRecordId;
        }

        public void setWin(boolean win) {
            this.win = win;
        }

        public String getDate() {
            return date;
        }

        public String getGameUserAvatar() {
            return gameUserAvatar;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getType() {
            return type;
        }

        public double getKda() {
            return kda;
        }

        public double getLolGold() {
            return lolGold;
        }

        /**
         * Creates and keeps an empty GamerRecordEntity, so per-match reads never hit null. A
         * record with no detail therefore shows 0 for every count instead of signalling that the
         * detail is absent.
         */
        public GamerRecordEntity getGamerRecord() {
            if (gamerRecord == null) {
                gamerRecord = new GamerRecordEntity();
            }
            return gamerRecord;
        }

        public int getGold() {
            return gold;
        }

        public String getGameRecordId() {
            return gameRecordId;
        }

        public boolean getWin() {
            return win;
        }

        /**
         * Per-match statistics for one player: kill, death and assist counts, damage totals, gold
         * earned, the champion played and the item list.
         */
        public static class GamerRecordEntity {
            private String id;
            private String qquin;
            /**
             * An int rather than a boolean; this class does not fix which values mean a win.
             */
            private int win;
            private int avatar;
            private int tier;
            private int queue;
            private ChampionEntity champion;
            private int championsKilled;
            private int numDeaths;
            private int assists;
            private int largestKillingSpree;
            private int largestMultiKill;
            private int goldEarned;
            private String name;
            private int minionsKilled;
            private int turretsKilled;
            private int barracksKilled;
            private int totalDamageTaken;
            private int totalHealth;
            private int totalDamageDealt;
            private int totalDamageDealtToChampions;
            private int physicalDamageDealtToChampions;
            private int magicDamageDealtToChampions;
            /**
             * Holds null if setEquipments(null) is called; getEquipments then replaces it with an
             * empty list on its next call.
             */
            private List<EquipmentsEntity> equipments;

            public void setId(String id) {
                this.id = id;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public void setQquin(String qquin) {
                this.qquin = qquin;
            }

            public void setAvatar(int avatar) {
                this.avatar = avatar;
            }

            public void setTier(int tier) {
                this.tier = tier;
            }

            public void setQueue(int queue) {
                this.queue = queue;
            }

            public void setChampion(ChampionEntity champion) {
                this.champion = champion;
            }

            public void setChampionsKilled(int championsKilled) {
                this.championsKilled = championsKilled;
            }

            public void setNumDeaths(int numDeaths) {
                this.numDeaths = numDeaths;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public void setLargestKillingSpree(int largestKillingSpree) {
                this.largestKillingSpree = largestKillingSpree;
            }

            public void setLargestMultiKill(int largestMultiKill) {
                this.largestMultiKill = largestMultiKill;
            }

            public void setGoldEarned(int goldEarned) {
                this.goldEarned = goldEarned;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMinionsKilled(int minionsKilled) {
                this.minionsKilled = minionsKilled;
            }

            public void setTurretsKilled(int turretsKilled) {
                this.turretsKilled = turretsKilled;
            }

            public void setBarracksKilled(int barracksKilled) {
                this.barracksKilled = barracksKilled;
            }

            public void setTotalDamageTaken(int totalDamageTaken) {
                this.totalDamageTaken = totalDamageTaken;
            }

            public void setTotalHealth(int totalHealth) {
                this.totalHealth = totalHealth;
            }

            public void setTotalDamageDealt(int totalDamageDealt) {
                this.totalDamageDealt = totalDamageDealt;
            }

            public void setTotalDamageDealtToChampions(int totalDamageDealtToChampions) {
                this.totalDamageDealtToChampions = totalDamageDealtToChampions;
            }

            public void setPhysicalDamageDealtToChampions(int physicalDamageDealtToChampions) {
                this.physicalDamageDealtToChampions = physicalDamageDealtToChampions;
            }

            public void setMagicDamageDealtToChampions(int magicDamageDealtToChampions) {
                this.magicDamageDealtToChampions = magicDamageDealtToChampions;
            }

            /**
             * Keeps the caller's list by reference, so later changes the caller makes to that list
             * show through getEquipments, and the other way round.
             */
            public void setEquipments(List<EquipmentsEntity> equipments) {
                this.equipments = equipments;
            }

            public String getId() {
                return id;
            }

            public int getWin() {
                return win;
            }

            public String getQquin() {
                return qquin;
            }

            public int getAvatar() {
                return avatar;
            }

            public int getTier() {
                return tier;
            }

            public int getQueue() {
                return queue;
            }

            /**
             * Creates and keeps an empty ChampionEntity, so an unset champion reads as null id,
             * name, title and avatar, with goldPrice 0 and far false.
             */
            public ChampionEntity getChampion() {
                if (champion == null) {
                    champion = new ChampionEntity();
                }
                return champion;
            }

            public int getChampionsKilled() {
                return championsKilled;
            }

            public int getNumDeaths() {
                return numDeaths;
            }

            public int getAssists() {
                return assists;
            }

            public int getLargestKillingSpree() {
                return largestKillingSpree;
            }

            public int getLargestMultiKill() {
                return largestMultiKill;
            }

            public int getGoldEarned() {
                return goldEarned;
            }

            public String getName() {
                return name;
            }

            public int getMinionsKilled() {
                return minionsKilled;
            }

            public int getTurretsKilled() {
                return turretsKilled;
            }

            public int getBarracksKilled() {
                return barracksKilled;
            }

            public int getTotalDamageTaken() {
                return totalDamageTaken;
            }

            public int getTotalHealth() {
                return totalHealth;
            }

            public int getTotalDamageDealt() {
                return totalDamageDealt;
            }

            public int getTotalDamageDealtToChampions() {
                return totalDamageDealtToChampions;
            }

            public int getPhysicalDamageDealtToChampions() {
                return physicalDamageDealtToChampions;
            }

            public int getMagicDamageDealtToChampions() {
                return magicDamageDealtToChampions;
            }

            /**
             * Returns the stored list itself, creating an empty ArrayList on first use. Items
             * added to the returned list become part of this record, and an empty result means no
             * items were set, not a failure.
             */
            public List<EquipmentsEntity> getEquipments() {
                if (equipments == null) {
                    equipments = new ArrayList<>();
                }
                return equipments;
            }

            /**
             * Champion data attached to a match. All fields are plain, and showPic is typed
             * Object, so any value can be stored in it without conversion.
             */
            public static class ChampionEntity {
                private String id;

                private String name;

                private String nick;

                private String avatar;

                /**
                 * Because the type is Object, callers must check and cast before use; nothing here
                 * limits what is stored.
                 */
                private Object showPic;

                private String title;

                private int goldPrice;

                private boolean far;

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

            /**
             * Wraps a single item id. Within getEquipments the order is whatever the setter or the
             * code adding to the list produced.
             */
            public static class EquipmentsEntity {
                private String id;

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
