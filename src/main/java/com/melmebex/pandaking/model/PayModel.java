/*
 * Serializable order data in public fields: total price, id, order name, an int type and two
 * notify URL strings.
 */
package com.melmebex.pandaking.model;

import java.io.Serializable;

public class PayModel implements Serializable{
    public double totalPrice;
    public String id;
    public String orderName;
    public int type;
    public String alipayNotifyUrl;
    public String tenpayNotifyUrl;

}
