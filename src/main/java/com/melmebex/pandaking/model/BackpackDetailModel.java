/*
 * Extends BaseModel, so each record also carries the code and msg fields beside its own public
 * ones. String fields start as empty strings, so an unset one reads "" instead of null; the long
 * times and ints start at 0, and no time unit is fixed here.
 */
package com.melmebex.pandaking.model;

public class BackpackDetailModel extends BaseModel {

    public String id = "";
    public String commodityId = "";
    public String exchangeCategory = "";
    public String commodityName = "";
    public String commodityPic = "";
    public int commodityTotalValue;
    public String memberId = "";
    public String sourceType = "";
    public String sourceId = "";
    public String state = "";
    public long createTime;
    public long doneTime;
    public String cellphone = "";
    public String remark = "";
    public String qq = "";
    public String gameServerName = "";
    public String address = "";
    public String receiver = "";
    public String telephone = "";
    public int amount;

}
