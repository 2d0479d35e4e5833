/*
 * Public-field holder of config flags, ids, a url and a version; no logic.
 */
package com.melmebex.pandaking.model;

public class AppConfigModel {

    public boolean enable;
    public String url;
    public boolean auth;
    public String name;
    public String id;
    public boolean jumpToUrl;
    public String version;
    public boolean up;
    public String code;
}
