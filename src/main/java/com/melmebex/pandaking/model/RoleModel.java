package com.melmebex.pandaking.model;

/**
 * No defaults are set: strings start null, booleans false and counts zero.
 */
public class RoleModel {
    public boolean alreadybind;			//是否已经绑定游戏
	public String gameUserId;			//平台用户id
	public boolean enabled;				//是否启用
	public String memberId;		//user id

    public String gameId;	//游戏id unique id
    public int winGold;
    public int loseGold;
    public int activeWinGold;			//游戏胜利获得熊猫币
    public int activeLoseGold;		    //游戏失败输掉的熊猫币
	
}
