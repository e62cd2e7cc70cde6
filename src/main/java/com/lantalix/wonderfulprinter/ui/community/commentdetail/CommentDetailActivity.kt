/*
 * Hosts the comment detail screen. The two start helpers put a parent comment and a publisher id
 * into the launching Intent under the companion's keys, and onCreate places a
 * CommentDetailFragment into the container layout. The message path also sends a type, an optional
 * child comment and a true IS_FROM_MESSAGE flag. It takes the publisher id from the parent
 * comment's post_uid rather than from the caller.
 */
package com.lantalix.wonderfulprinter.ui.community.commentdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class CommentDetailActivity : BaseActivity() {
    companion object {
        const val PARENT_COMMENT: String = "PARENT_COMMENT"
        const val PUBLISHER_ID: String = "PUBLISHER_ID"
        const val IS_FROM_MESSAGE: String = "IS_FROM_MESSAGE"
        const val CHILD_COMMENT: String = "CHILD_COMMENT"
        const val TYPE: String = "TYPE"
        fun start(activity: Activity, parentComment: CommunityCommentEntity, publisherId: Int) {
            val intent = Intent(activity, CommentDetailActivity::class.java)
            intent.putExtra(PARENT_COMMENT, parentComment)
            intent.putExtra(PUBLISHER_ID, publisherId)
            activity.startActivity(intent)
        }

        fun startFromMessage(activity: Activity, type: Int, parentComment: CommunityCommentEntity, childComment: CommunityCommentEntity?) {
            val intent = Intent(activity, CommentDetailActivity::class.java)
            intent.putExtra(PARENT_COMMENT, parentComment)
            intent.putExtra(PUBLISHER_ID, parentComment.post_uid)
            intent.putExtra(TYPE, type)
            intent.putExtra(CHILD_COMMENT, childComment)
            intent.putExtra(IS_FROM_MESSAGE, true)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // With saved state, the fragment manager restores the existing fragment, and replacing it
        // again would throw away that fragment and its state. commitNow runs the transaction
        // before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fg_container, CommentDetailFragment.newInstance()).commitNow()
        }
    }
}
