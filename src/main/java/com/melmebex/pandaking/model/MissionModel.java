/*
 * Each group counts its done and total tasks and lists its items. Each item counts doneTimes
 * against times, has done and receiveAward flags, and carries its award in ExchangeModel.ItemsBean
 * form. The three groups and every items list are created up front, so their getters do not return
 * null unless a field is replaced by code outside this class.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's achievement, daily and newbie tasks. The three groups share one shape, so
 * DayLoopTaskBean.ItemsBean and NewbieTaskBean.ItemsBean are ArchieveTaskBean.ItemsBean. A new
 * model holds three empty groups.
 */
public class MissionModel extends BaseModel {

    /**
     * Created eagerly, like its two siblings, so a model with no task data still has three empty
     * groups.
     */
    private ArchieveTaskBean archieveTask = new ArchieveTaskBean();
    private DayLoopTaskBean dayLoopTask = new DayLoopTaskBean();
    private NewbieTaskBean newbieTask = new NewbieTaskBean();

    public ArchieveTaskBean getArchieveTask() { return archieveTask; }
    public DayLoopTaskBean getDayLoopTask() { return dayLoopTask; }
    public NewbieTaskBean getNewbieTask() { return newbieTask; }

    public static class ArchieveTaskBean {
        private int doneCount;
        private int totalCount;
        /**
         * Starts empty, so a group with no tasks can be read without a null check.
         */
        private List<ItemsBean> items = new ArrayList<>();

        public int getDoneCount() { return doneCount; }
        public int getTotalCount() { return totalCount; }
        public List<ItemsBean> getItems() { return items; }

        public static class ItemsBean {
            private String id;
            private String type;
            private String name;
            /**
             * Only achievement tasks have one.
             */
            private String archieveName;
            private String jumpType;
            private int doneTimes;
            /**
             * Both counts are ints that default to 0; this class does not compare them or derive
             * done from them.
             */
            private int times;
            private boolean done;
            private boolean receiveAward;
            /**
             * Null when absent; it is not created up front, unlike the groups.
             */
            private ExchangeModel.ItemsBean award;

            public String getId() { return id; }
            public String getType() { return type; }
            public String getName() { return name; }
            public String getArchieveName() { return archieveName; }
            public String getJumpType() { return jumpType; }
            public int getDoneTimes() { return doneTimes; }
            public int getTimes() { return times; }
            public boolean isDone() { return done; }
            public boolean isReceiveAward() { return receiveAward; }
            public ExchangeModel.ItemsBean getAward() { return award; }
        }
    }

    /**
     * Adds no field, so any change to ArchieveTaskBean or its ItemsBean applies to all three
     * groups.
     */
    public static class DayLoopTaskBean extends ArchieveTaskBean {
    }

    public static class NewbieTaskBean extends ArchieveTaskBean {
    }
}
