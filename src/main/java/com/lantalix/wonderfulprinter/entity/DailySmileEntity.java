package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * One daily-smile card: a community post and the picture that previews it.
 */
public class DailySmileEntity implements Serializable {

    public int id;
    public String preview_url;
    public CommunityDynamicEntity post_info;

    public int getId() {
        return id;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public CommunityDynamicEntity getPost_info() {
        return post_info;
    }

    /** Id of the community post this card shows. */
    public int getPostId() {
        return post_info.getId();
    }
}
