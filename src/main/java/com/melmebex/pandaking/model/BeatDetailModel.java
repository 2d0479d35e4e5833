/*
 * Models one match as a winning and a losing team, each holding gold, kills and a list of gamers;
 * each gamer has a record with a champion and item list, plus game account details. Most fields
 * have getters only; the object and list ones among them get values here only from lazy getters,
 * which turn a null team, gamer list, record, user, champion or list into an empty object and
 * store it. Callers can walk team, gamers, record and champion without null checks, while plain
 * string and number fields still read null or 0 when absent.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class BeatDetailModel {

    /**
     * Both team fields start null; getWinTeam and getLoseTeam fill them on first read.
     */
    private TeamEntity winTeam;
    private TeamEntity loseTeam;
    /**
     * Free string with no parsing here; null when absent, since its getter has no default.
     */
    private String gameSitutaion;
    private String startTime;
    private String type;
    private String bgImg;
    private String duration;

    public String getBgImg() {
        return bgImg;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Creates and stores an empty TeamEntity when null, so getWinTeam().getGamers() returns an
     * empty list rather than throwing.
     */
    public TeamEntity getWinTeam() {
        if (winTeam == null) {
            winTeam = new TeamEntity();
        }
        return winTeam;
    }

    public String getGameSitutaion() {
        return gameSitutaion;
    }

    /**
     * Same lazy default as getWinTeam but on its own field, so the two teams never share one
     * placeholder.
     */
    public TeamEntity getLoseTeam() {
        if (loseTeam == null) {
            loseTeam = new TeamEntity();
        }
        return loseTeam;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }


    /**
     * Team totals and roster; gold is a string while kill is an int that reads 0 when unset.
     */
    public static class TeamEntity {
        private String gold;
        private int kill;
        private List<GamersEntity> gamers;


        public String getGold() {
            return gold;
        }

        public int getKill() {
            return kill;
        }

        /**
         * Lazy default: a null list becomes a stored ArrayList, e.g. a team with no gamers yields
         * size 0, so a loop over it runs zero times, and an add() is seen on the next call.
         */
        public List<GamersEntity> getGamers() {
            if (gamers == null) {
                gamers = new ArrayList<>();
            }

            return gamers;
        }

        /**
         * One player in a team; memberId and the open flag are its only fields with setters.
         */
        public static class GamersEntity {
            /**
             * Double with no computation here; it holds whatever value was stored, 0.0 when
             * absent.
             */
            private double kda;
            private GamerRecordEntity gamerRecord;
            private String memberId;
            private GameUserEntity gameUser;
            private String avatar;
            /**
             * Read through getIsUser; a primitive, so it reads false when no value was stored.
             */
            private boolean isUser;
            /**
             * Plain strings, distinct from the record's List<EquipmentsEntity>; the two lists are
             * kept apart and nothing here syncs them.
             */
            private List<String> equipments;
            /**
             * The one boolean on a gamer with a setter; setOpen(true) makes isOpen() return true
             * until it is set back.
             */
            private boolean isOpen;

            /**
             * Lazy default: stores a new GameUserEntity when null, whose strings read null and
             * ints 0.
             */
            public GameUserEntity getGameUser() {
                if (gameUser == null) {
                    gameUser = new GameUserEntity();
                }
                return gameUser;
            }

            /**
             * Same lazy pattern as getGameUser; the new record's champion and equipments are
             * created on their own first reads.
             */
            public GamerRecordEntity getGamerRecord() {
                if (gamerRecord == null) {
                    gamerRecord = new GamerRecordEntity();
                }
                return gamerRecord;
            }

            public String getMemberId() {
                return memberId;
            }

            /**
             * The only setter besides setOpen; it overwrites any stored id, null included.
             */
            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public double getKda() {
                return kda;
            }

            public boolean getIsUser() {
                return isUser;
            }

            public String getAvatar() {
                return avatar;
            }

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            /**
             * Returns the stored string list, making an empty ArrayList first when null.
             */
            public List<String> getEquipments() {
                if (equipments == null) {
                    equipments = new ArrayList<>();
                }
                return equipments;
            }

            /**
             * Per-player match stats, mostly int counters that read 0 when absent, plus id, name
             * and a qquin string.
             */
            public static class GamerRecordEntity {
                private String name;
                private int queue;
                private int tier;
                private int totalHealth;
                private int totalDamageDealt;
                private int totalDamageDealtToChampions;
                private int physicalDamageDealtToChampions;
                private String id;
                private int assists;
                private int totalDamageTaken;
                private int minionsKilled;
                private String qquin;
                private int numDeaths;
                private int largestMultiKill;
                private int largestKillingSpree;
                private int championsKilled;
                private int goldEarned;
                private int turretsKilled;
                private int magicDamageDealtToChampions;
                private ChampionEntity champion;
                private List<EquipmentsEntity> equipments;
                private int barracksKilled; //兵营
                /**
                 * Held as an int, not a boolean, and returned unchanged by getWin; no values are
                 * mapped here.
                 */
                private int win;


                public String getId() {
                    return id;
                }

                public int getWin() {
                    return win;
                }

                public String getQquin() {
                    return qquin;
                }

                /**
                 * Lazy default: a null champion becomes a stored empty ChampionEntity, so
                 * getChampion().getName() gives null, not an exception.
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

                public int getTier() {
                    return tier;
                }

                public int getQueue() {
                    return queue;
                }

                /**
                 * Item list for the record; same lazy pattern, separate from the gamer's
                 * List<String> of equipments.
                 */
                public List<EquipmentsEntity> getEquipments() {
                    if (equipments == null) {
                        equipments = new ArrayList<>();
                    }
                    return equipments;
                }

                /**
                 * Wraps just an item id string, settable and readable.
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

                /**
                 * Champion details with setters for every field; goldPrice reads 0 and far reads
                 * false when unset.
                 */
                public static class ChampionEntity {

                    private String id;
                    private String name;
                    private String nick;
                    private String avatar;
                    /**
                     * Typed as Object, so callers must check the runtime type before using it.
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

                    /**
                     * Read as getFar, not isFar, like the other get-style boolean getters in these
                     * models.
                     */
                    public boolean getFar() {
                        return far;
                    }
                }
            }

            /**
             * Game account details with getters only; its fields stay null or 0 within this class.
             */
            public static class GameUserEntity {
                private String gameUserId;
                private String gameServerId;
                private String serverName;
                private String roleName;
                private String telecomLine;
                private int grade;
                private int gradeLevel;
                private int fightingCapacity;
                /**
                 * An int here, unlike the string avatar on the gamer.
                 */
                private int avatar;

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
    }
}
