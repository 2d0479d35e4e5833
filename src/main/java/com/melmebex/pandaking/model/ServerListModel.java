/*
 * Holds four server lists: CT, CM, OTH and OS. Each getter replaces a null list with a new empty
 * ArrayList stored back in its field, so callers always get a non-null, live list. There are no
 * setters.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class ServerListModel {

    private List<ServerModel> CT;
    private List<ServerModel> CM;
    private List<ServerModel> OTH;
    private List<ServerModel> OS;


    public List<ServerModel> getCT() {
        if(CT == null){
            CT = new ArrayList<>();
        }
        return CT;
    }
    public List<ServerModel> getCM() {
        if(CM == null){
            CM = new ArrayList<>();
        }
        return CM;
    }
    public List<ServerModel> getOTH() {
        if(OTH == null){
            OTH = new ArrayList<>();
        }
        return OTH;
    }
    public List<ServerModel> getOS() {
        if(OS == null){
            OS = new ArrayList<>();
        }
        return OS;
    }
}
