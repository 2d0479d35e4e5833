/*
 * Holds the id and remark of a red packet that has just been given, read through getters.
 */
package com.melmebex.pandaking.model;

public class GiveRedPacketsModel extends BaseModel {

    private String redEnvelopeId;
    private String remark;

    public String getRedEnvelopeId() { return redEnvelopeId; }
    public String getRemark() { return remark; }
}
