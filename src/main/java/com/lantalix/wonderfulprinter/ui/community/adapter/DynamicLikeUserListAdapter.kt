/*
 * Binds each row of a like-user list through data binding: the nickname, two flags taken from the
 * user's follow_id and type, whether the row is the signed-in user's own, and the avatar with its
 * frame. Taps on the follow text and on the avatar go to the adapter's item-child-click listener.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.ItemDynamicLikeUserBinding
import com.lantalix.wonderfulprinter.entity.DynamicLikeUserEntity
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase

class DynamicLikeUserListAdapter : BaseQuickAdapter<DynamicLikeUserEntity, DynamicLikeUserListAdapter.DynamicLikeUserViewHolder>(R.layout.item_dynamic_like_user) {

    override fun convert(helper: DynamicLikeUserViewHolder, item: DynamicLikeUserEntity) {
        with(item) {
            helper.dataBinDing.nickname = user.nickname
            // Any follow_id above zero sets isLiked; zero or a negative value clears it.
            helper.dataBinDing.isLiked = user.follow_id > 0
            helper.dataBinDing.isFollowed = user.type == 1
            // isMe compares the row's user with the user id held by PrinterDatabase.
            helper.dataBinDing.isMe = PrinterDatabase.peekInstance().userId == user.id
            helper.dataBinDing.imageViewAvatar.run {
                tag = user.preview_avatar
                loadImage(user.preview_avatar, user.avatar_frame)
            }

            helper.addOnClickListener(R.id.text_view_follow, R.id.image_view_avatar)
        }
    }

    inner class DynamicLikeUserViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Because of the !!, creating the holder throws if the item view is not a data-binding
         * layout.
         */
        val dataBinDing = DataBindingUtil.bind<ItemDynamicLikeUserBinding>(view)!!
    }

}
