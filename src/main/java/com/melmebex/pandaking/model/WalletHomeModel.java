package com.melmebex.pandaking.model;

/**
 * 我的钱包请求的首页数据返回的JavaBean
 */

public class WalletHomeModel extends BaseModel {
    /**
     *  账户里的金币数量
     */
    public int totalgold;
    /**
     * 今日获得的金币
     */
    public int todaygold;
    /**
     * 账户里的竹子数量
     */
    public int totalbamboo;
}
