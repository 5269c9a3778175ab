/*
 * Holds two string lists, one for images and one for videos, plus a text; values are set through
 * the constructor or setters and read back through getters.
 */
package com.melviza.downloaderapp;

import java.util.ArrayList;

/**
 * pojo class
 */

public class MediaObjects {

    private ArrayList<String> imagelist = new ArrayList<>();
    private ArrayList<String> videolist = new ArrayList<>();
    private String text;

    /**
     * The passed lists replace the empty defaults, so a null argument leaves that field null.
     */
    public MediaObjects(ArrayList<String> imagelist, ArrayList<String> videolist, String text) {
        this.imagelist = imagelist;
        this.videolist = videolist;
        this.text = text;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public ArrayList<String> getImagelist() {
        return imagelist;
    }

    public String getText() {
        return text;
    }

    public ArrayList<String> getVideolist() {
        return videolist;
    }

    public void setImagelist(ArrayList<String> imagelist) {
        this.imagelist = imagelist;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideolist(ArrayList<String> videolist) {
        this.videolist = videolist;
    }
}
