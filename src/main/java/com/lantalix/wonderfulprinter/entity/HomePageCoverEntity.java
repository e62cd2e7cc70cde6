/*
 * Holds one cover item's background, image, title, numeric id and night value as plain mutable
 * fields.
 */
package com.lantalix.wonderfulprinter.entity;

public class HomePageCoverEntity {

    private String background;
    private int id;
    private String image;
    /**
     * An int rather than a boolean, so any value is accepted and callers decide what it means.
     */
    private int night;
    private String title;

    public String getBackground() {
        return background;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getNight() {
        return night;
    }

    public String getTitle() {
        return title;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNight(int night) {
        this.night = night;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
