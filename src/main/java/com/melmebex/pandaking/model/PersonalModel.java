/*
 * Public profile fields; the strings start empty, and bamboo and gold start at 0.
 */
package com.melmebex.pandaking.model;

public class PersonalModel extends BaseModel {
    public String id = "";
    public String nickname = "";
    public String avatar = "";
    public int bamboo;
    public int gold;
}
