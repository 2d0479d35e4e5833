/*
 * Wraps a list of PictureModel entries, starting empty so a fresh model returns no pictures rather
 * than null.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class PictureUrlModel extends BaseModel {

    private List<PictureModel> list = new ArrayList<>();

    public List<PictureModel> getList() { return list; }
}
