package com.melmebex.pandaking.model;

/**
 * The online count pushed through the socket; the same shape as OnlineCountModel.
 */
public class FightSocketOnlineModel extends OnlineCountModel {
}
