/*
 * Three hooks: two receive a comment entity and commentCount receives an int position.
 */
package com.lantalix.wonderfulprinter.ui.community.callback;

import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;

public interface QuickCommentResultCallBack {
    void comment(CommunityCommentEntity comment);

    void commentCount(int position);

    void removeComment(CommunityCommentEntity comment);
}
