package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/** One photo of an Album, named by its uri. */
public class PhotoItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String photoUri;

    public PhotoItem(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getPhotoUri() {
        return photoUri;
    }
}
