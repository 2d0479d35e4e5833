/*
 * Carries a treasure-hunt stake result: the wager, whether gold suffices, the commodity's id, name
 * and image, the portion count, the draw count and the portion start numbers. Each field has a
 * plain setter and getter. Only getPortionNums adds logic, creating an empty list on demand.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 夺宝
 */
public class StakeGoldBackModel extends BaseModel{

    private int wager;          //赌注
    private boolean goldenough; //是否有足够的熊猫币
    private String commodityImage;//商品图片URL
    private int portion;        //份数
    private int drawNum;        //开奖需要的注数
    private String id;          //夺宝活动的ID
    private String commodityId; //商品ID
    private String commodityName;//商品名称
    /**
     * Held as strings, not numbers, and nothing here checks that the list's size matches portion.
     */
    private List<String> portionNums;//每份夺宝的开始序号


    public void setWager(int wager) {
        this.wager = wager;
    }

    public void setGoldenough(boolean goldenough) {
        this.goldenough = goldenough;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public void setPortion(int portion) {
        this.portion = portion;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setPortionNums(List<String> portionNums) {
        this.portionNums = portionNums;
    }

    public int getWager() {
        return wager;
    }

    /**
     * Named getGoldenough rather than isGoldenough; it returns the flag unchanged, which is false
     * by default.
     */
    public boolean getGoldenough() {
        return goldenough;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public int getPortion() {
        return portion;
    }

    public int getDrawNum() {
        return drawNum;
    }

    public String getId() {
        return id;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    /**
     * A null list, whether never set or set through setPortionNums(null), becomes a new empty
     * ArrayList kept in the field. The caller gets the live list, so anything added to it stays in
     * the model.
     */
    public List<String> getPortionNums() {
        if(this.portionNums == null){
            this.portionNums = new ArrayList<>();
        }
        return portionNums;
    }
}
