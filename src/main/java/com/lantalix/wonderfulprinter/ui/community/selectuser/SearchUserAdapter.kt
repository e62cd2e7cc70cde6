/*
 * Shows one row per user search result in the @-user picker. It binds the display name, the
 * formatted user id and the preview avatar, and it hides the follow button. Rows without an entity
 * or a user are skipped.
 */
package com.lantalix.wonderfulprinter.ui.community.selectuser

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView

class SearchUserAdapter : BaseQuickAdapter<FollowAndFanEntity, BaseViewHolder>(R.layout.adapter_follow_and_fans) {

    /**
     * If item or its user is null, this returns before any view is bound. For example, an empty
     * nickname with lantalix_id 42 shows "42" as the name.
     */
    override fun convert(helper: BaseViewHolder, item: FollowAndFanEntity?) {
        val user = item?.user ?: return
        //设置昵称，用户ID
        helper.setText(R.id.tv_nickname, if (!TextUtils.isEmpty(user.nickname)) user.nickname else user.lantalix_id.toString())
                .setText(R.id.tv_id, mContext.getString(R.string.user_id, user.lantalix_id))
        //加载缩略头像
        val ivAvatar = helper.getView<CircleBorderImageView>(R.id.iv_avatar)
        ivAvatar.loadImage(user.preview_avatar, null)
        // The avatar URL is also stored as the view's tag, next to the image load.
        ivAvatar.tag = user.preview_avatar

        // This list is only for picking a user, so the follow button stays hidden.
        helper.setVisible(R.id.tv_follow, false)
    }

}
