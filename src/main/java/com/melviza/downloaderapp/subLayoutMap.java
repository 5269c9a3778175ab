package com.melviza.downloaderapp;

import android.graphics.drawable.Drawable;

/**
 * One row of the main screen: the downloader's id, logo, title and colour.
 */

public class subLayoutMap {

    private int id;
    private Drawable logo;
    private String title;
    private int color;

    /**
     * The id indexes subLayoutClass.DOWNLOADERS, so it must be 0 to 9; the fields never change
     * after construction.
     */
    public subLayoutMap(int id, Drawable logo, String title, int color) {
        this.id = id;
        this.logo = logo;
        this.title = title;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public Drawable getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }
}
