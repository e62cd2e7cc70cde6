/*
 * Holds the target of a reply: the comment id, the replied user's id and that user's name, all
 * zero or empty while no reply is pending. hasReplayUserStatus treats the target as set only when
 * both ids are positive, cancelReplayStatus returns to the empty state, and updateReplayUser fills
 * all three fields from a comment.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;

public class ReplayCommentEntity {
    //回复评论的相关属性
    private int replayId = 0; //回复ID
    private int replayUid = 0;//回复人的UID
    private String userName = "";//回复用户名字

    public ReplayCommentEntity() {
    }

    public int getReplayId() {
        return replayId;
    }

    public int getReplayUid() {
        return replayUid;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Both ids must be positive; a comment id of 12 with a user id of 0 still counts as no reply.
     */
    public boolean hasReplayUserStatus() {
        return replayId > 0 && replayUid > 0;
    }

    public void cancelReplayStatus() {
        replayUid = 0;
        replayId = 0 ;
        userName = "";
    }

    public void setReplayId(int replayId) {
        this.replayId = replayId;
    }

    public void setReplayUid(int replayUid) {
        this.replayUid = replayUid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ReplayCommentEntity(int replayId, int replayUid, String userName) {
        this.replayId = replayId;
        this.replayUid = replayUid;
        this.userName = userName;
    }

    /**
     * Needs a comment whose getUser is not null, otherwise the user lookups throw.
     */
    public void updateReplayUser(CommunityCommentEntity communityCommentEntity){
        this.replayId = communityCommentEntity.getId();
        this.replayUid = communityCommentEntity.getUser().getId();
        this.userName = communityCommentEntity.getUser().getNickname();
    }
}
