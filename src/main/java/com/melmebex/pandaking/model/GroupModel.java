/*
 * Lists groups. Each GroupBean exposes its id, name and current flag as public fields, with no
 * getters.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class GroupModel extends BaseModel {

    private List<GroupBean> group = new ArrayList<>();

    public List<GroupBean> getGroup() { return group; }

    public static class GroupBean {
        public String id;
        public String name;
        public boolean isCurrent;
    }
}
