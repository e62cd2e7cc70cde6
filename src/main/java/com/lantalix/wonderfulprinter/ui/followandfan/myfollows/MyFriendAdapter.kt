/*
 * Binds follow and fan entries into friend-list rows that show group headers, dividers, avatars
 * and a follow-status label. convert fills each row and calls checkIsFirstInGroup, which compares
 * a row's groupName with the previous row's and uses the size of starMarkList to decide where
 * headers start. When isFromAt is false, init registers a child-click listener. A tap on the
 * avatar opens the user's home page, and a tap on tv_follow opens a private-message screen. When
 * isFromAt is true, no listener is set, avatar frames are dropped and tv_follow is hidden.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.myfollows

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import com.lantalix.wonderfulprinter.entity.UserBean
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView

class MyFriendAdapter(
    private val starMarkList: List<FollowAndFanEntity>,
    val isFromAt: Boolean,
) :
    BaseQuickAdapter<FollowAndFanEntity, BaseViewHolder>(R.layout.layout_my_friend) {
    /**
     * The clicks only arrive because convert registers iv_avatar and tv_follow through
     * addOnClickListener.
     */
    init {
        if (!isFromAt) {
            onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    when (view.id) {
                        R.id.iv_avatar -> {
                            PersonalHomeActivity.start(mContext, data[position].user.id)
                        }
                        R.id.tv_follow -> {
                            val item: UserBean = data[position].user

                            // The user cannot message their own account, so this shows a toast
                            // instead of opening the message screen.
                            if (item.id == PrinterDatabase.peekInstance().userId) {
                                ToastUtils.showShort(R.string.can_not_sned_to_yourself)
                            } else {
                                trackEventBasic(mContext, "Me_个人中心_私信TA")
                                FriendMessageActvity.start(
                                    mContext,
                                    item.id,
                                    item.avatar,
                                    item.avatar_frame?.let { item.avatar_frame },
                                    item.nickname
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * preGroup holds this row's group and nextGroup the previous row's. Example with starMarkList
     * size 2 and groups [A,A,A,B]: position 1 gets no header, position 2 gets one because it is
     * the first row after the starred block, and position 3 gets one because its group changes. A
     * group change at position 1 would add no header inside the starred block.
     */
    private fun checkIsFirstInGroup(curPosition: Int): Boolean {
        return if (curPosition > 0) {
            val preGroup = data[curPosition].groupName
            val nextGroup = data[curPosition - 1].groupName
            (preGroup != nextGroup && curPosition > starMarkList.size - 1) || (preGroup == nextGroup && curPosition == starMarkList.size)
        } else true
    }


    override fun convert(helper: BaseViewHolder, item: FollowAndFanEntity?) {
        // Binding stops early when the entity has no user.
        item?.user ?: return
        val tvName =
            helper.setText(
                R.id.tv_nickname,
                if (!TextUtils.isEmpty(item?.user?.nickname)) item?.user?.nickname else item.user.lantalix_id.toString()
            )
        tvName.setText(
            R.id.tv_id,
            mContext.getString(R.string.user_id, item?.user?.lantalix_id)
        )
            .addOnClickListener(R.id.iv_avatar, R.id.tv_follow)
        val ivAvatar = helper.getView<CircleBorderImageView>(R.id.iv_avatar)
        // The frame is passed only when avatar_frame is non-null and the adapter is not in
        // isFromAt mode.
        ivAvatar.loadImage(
            item?.user?.preview_avatar, if (item?.user?.avatar_frame == null
                || isFromAt
            ) null else item.user?.avatar_frame!!.toString()
        )
        ivAvatar.tag = item?.user?.let {
            it.preview_avatar
        }
        // On a group's first row the header is shown. The starred title and star icon appear only
        // when row 0 is starred; other headers show groupName.
        if (checkIsFirstInGroup(helper.adapterPosition)) {
            helper.setGone(R.id.ll_header, true)
            helper.setText(
                R.id.tv_group,
                if (item?.isStar_mark == true && helper.adapterPosition == 0) "星标好友" else item?.groupName
            )
            helper.setVisible(R.id.divider_top, false)
            helper.setGone(
                R.id.img_star,
                (item?.isStar_mark == true && helper.adapterPosition == 0)
            )
        } else {
            helper.setGone(R.id.ll_header, false)
            helper.setVisible(R.id.divider_top, true)
        }
        // Only the last row shows the bottom divider.
        if (helper.adapterPosition == data.size - 1) {
            helper.setVisible(R.id.divider_bottom, true)

        } else {
            helper.setVisible(R.id.divider_bottom, false)

        }
        val tvFollow = helper.getView<TextView>(R.id.tv_follow)
        helper.setVisible(R.id.iv_official_logo, item?.user?.type == 1)
        // Users of type 1, who also get iv_official_logo, always read as mutual follows. Other
        // users read as mutual when follow_id is non-null and otherwise show the follow-other
        // label.
        val isFollow = if (item?.user?.type != 1) {
            if (item?.user?.follow_id != null) {
                mContext.getString(R.string.focus_on_each_other)
            } else mContext.getString(R.string.follwo_other)
        } else mContext.getString(R.string.focus_on_each_other)
        tvFollow.visibility = View.VISIBLE
        // Hidden on the current user's own row and in isFromAt mode.
        tvFollow.visibility =
            if (PrinterDatabase.peekInstance().userId == item?.user?.id || isFromAt) View.GONE else View.VISIBLE
        tvFollow.text = isFollow
    }
}
