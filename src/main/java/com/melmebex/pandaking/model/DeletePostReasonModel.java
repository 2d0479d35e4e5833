/*
 * Holds the reasons that can be given for deleting a post. The list starts empty rather than null.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class DeletePostReasonModel extends BaseModel {

    private List<Reason> items = new ArrayList<>();

    public List<Reason> getItems() { return items; }

    public static class Reason {
        public String reportReason;
    }
}
