package com.fenvalio.main.models;

/**
 * One tile of the main menu grid. resId is a drawable and color a colour resource.
 */
public class MainItemObject {
    private int index;
    private int resId;
    private int color;
    private String name;

    public MainItemObject(int index, int resId, int color, String name) {
        this.index = index;
        this.resId = resId;
        this.color = color;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
