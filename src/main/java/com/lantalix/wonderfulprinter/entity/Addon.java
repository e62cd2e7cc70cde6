/*
 * Mutable holder for an addon keyed by either a URI or an integer id, with an optional assets
 * string and a TagItem label.
 */
package com.lantalix.wonderfulprinter.entity;

public class Addon {
    /**
     * uri and assetsString start empty and id starts at 0, so each constructor leaves the other
     * key at its default.
     */
    private String uri="";
    private int id=0;
    private String assetsString = "";
    public TagItem label=null;

    public Addon() {
    }

    public Addon(String uri) {
        this.uri=uri;
    }

    public Addon(int id) {
        this.id = id;
    }

    public String getAsssetString() {
        return assetsString;
    }

    public int getId() {
        return id;
    }

    public TagItem getLabel() {
        return label;
    }

    public String getUri() {
        return uri;
    }

    public void setAsssetString(String asssetString) {
        assetsString = asssetString;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(TagItem label) {
        this.label = label;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
