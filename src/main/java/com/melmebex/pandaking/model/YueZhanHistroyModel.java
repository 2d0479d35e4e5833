package com.melmebex.pandaking.model;

/**
 * A combat room as the history and center lists show it; the same bean as
 * YueZhanRoomDetailModel.CombatEntity.
 */
public class YueZhanHistroyModel extends YueZhanRoomDetailModel.CombatEntity {
}
