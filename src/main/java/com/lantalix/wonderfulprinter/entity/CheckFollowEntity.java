/*
 * Carries two integer ids, follow_id and followed_id, with plain getters and setters and no
 * checks; both start at 0.
 */
package com.lantalix.wonderfulprinter.entity;

public class CheckFollowEntity {
    private int follow_id;
    private int followed_id;

    public int getFollow_id() {
        return follow_id;
    }

    public int getFollowed_id() {
        return followed_id;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public void setFollowed_id(int followed_id) {
        this.followed_id = followed_id;
    }
}
