/*
 * Serializable album model whose identity is its albumUri: equals and hashCode both look only at
 * the URI, so the title and photo list play no part in set or map lookups.
 */
package com.lantalix.wonderfulprinter.entity;

import com.lantalix.wonderfulprinter.foundation.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Album implements Serializable {
    private static final long serialVersionUID = 5702699517846159671L;
    private String title;
    private ArrayList<PhotoItem> photos;
    private String albumUri;

    public Album(String title, String albumUri, ArrayList<PhotoItem> photos) {
        this.title = title;
        this.albumUri = albumUri;
        this.photos = photos;
    }

    @Override
    public boolean equals(Object o){
        if(o==null || !(o instanceof Album)){
            return false;
        }
        return StringUtils.equals(this.albumUri, ((Album) o).getAlbumUri());
    }

    @Override
    public int hashCode(){
        // With a null URI the identity hash is used, so such albums hash per instance; with a URI,
        // two albums sharing it, for example with different titles, land in the same bucket.
        if(albumUri == null) return super.hashCode();
        return  albumUri.hashCode();
    }

    public String getAlbumUri() {
        return albumUri;
    }

    public ArrayList<PhotoItem> getPhotos() {
        return photos;
    }

    public String getTitle() {
        return title;
    }

    public void setAlbumUri(String albumUri) {
        this.albumUri = albumUri;
    }

    public void setPhotos(ArrayList<PhotoItem> photos) {
        this.photos = photos;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
