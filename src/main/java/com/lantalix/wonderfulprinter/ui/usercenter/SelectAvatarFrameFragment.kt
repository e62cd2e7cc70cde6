/*
 * Lists the user's avatar frames with a placeholder "no frame" row first and lets the user pick
 * one. The view model loads the frames and publishes them through avatarFrameLiveData. Each
 * emission preselects the frame passed in the arguments and rebuilds the adapter list. Taps move
 * the adapter's single selectFrame. The title bar's right button sends that selection to the view
 * model.
 */
package com.lantalix.wonderfulprinter.ui.usercenter

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentSelectAvatarFrameBinding
import com.lantalix.wonderfulprinter.entity.UserAvatarFrameEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage

/**
 * 头像框选择
 */
class SelectAvatarFrameFragment :
    BaseFragment<SelectAvatarViewModel, FragmentSelectAvatarFrameBinding>() {

    companion object {
        const val AVATAR_FRAME = "AVATAR_FRAME"
        /**
         * The current frame may be null. getString with a default below returns the default for
         * both a missing and a null value.
         */
        fun newInstance(avatar_frame: String?): SelectAvatarFrameFragment {
            val fragment = SelectAvatarFrameFragment()
            val args = Bundle()
            args.putString(AVATAR_FRAME, avatar_frame)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onInit() {
        val adapter = AvatarFramesAdapter()
        dataBinding.titleBar.apply {
            setLeftBtnOnclickListener {
                requireActivity().onBackPressed()
            }
            setRightBtnOnclickListener {
                // selectFrame can still be null if the argument matched no loaded frame and the
                // user tapped no row.
                viewModel.changeUserAvatarFrames(adapter.selectFrame)
            }
        }
        dataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val avatarFrame = requireArguments().getString(AVATAR_FRAME, "")
        viewModel.avatarFrameLiveData.observe(viewLifecycleOwner) { avatarFrames ->
            if (avatarFrames != null) {
                val emptyFrame = UserAvatarFrameEntity.createEmptyAvatarFrame()
                // When the current frame differs from the placeholder's, the first loaded frame
                // with an equal avatar_frame is selected. If none matches, the earlier selection
                // is kept. Each emission repeats this, so it can replace a row the user tapped.
                if (avatarFrame != emptyFrame.avatar_frame) {
                    for (avatar in avatarFrames) {
                        if (avatarFrame == avatar.avatar_frame) {
                            adapter.selectFrame = avatar
                            break
                        }
                    }
                } else {
                    adapter.selectFrame = emptyFrame
                }
                // The empty row is always added first. Each emission replaces the list instead of
                // appending rows.
                adapter.setNewData(null)
                adapter.addData(emptyFrame)
                adapter.addData(avatarFrames)
            }
        }
        adapter.setOnItemClickListener { adapter1, view, position ->
            if (adapter.getItem(position) == adapter.selectFrame) {
                return@setOnItemClickListener
            }
            adapter.selectFrame = adapter.getItem(position)
            // A full refresh is used because both the old and the new selected rows must be
            // redrawn.
            adapter.notifyDataSetChanged()
        }
        // This call is made after the observer is registered, and it is what triggers the first
        // emission.
        viewModel.loadAvatarFrames()
    }

    override fun layoutResourseId() = R.layout.fragment_select_avatar_frame

    override fun viewModelClass() = SelectAvatarViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each frame row. The selected look comes from comparing the item with selectFrame,
     * which the fragment sets before refreshing the list.
     */
    inner class AvatarFramesAdapter :
        BaseQuickAdapter<UserAvatarFrameEntity, BaseViewHolder>(R.layout.item_avatar_frames) {
        var selectFrame: UserAvatarFrameEntity? = null
        override fun convert(helper: BaseViewHolder, item: UserAvatarFrameEntity?) {
            if (null != item) {
                val selected = item == selectFrame
                val avatarTime = DateTimeUtils.formatChatTime(item.created_at)
                helper.setText(R.id.text_view_frame_name, item.name)
                    .setText(R.id.text_view_time, if (TextUtils.isEmpty(avatarTime)) "" else "${avatarTime}获得")
                    .setText(R.id.text_view_description, item.description)
                    .setText(
                        R.id.text_view_whether_select,
                        if (selected) R.string.selected else R.string.no_selected
                    ).getView<ConstraintLayout>(R.id.root_view).isSelected = selected
                val imageViewAvatarFrame = helper.getView<ImageView>(R.id.image_view_avatar_frame)
                // Rows whose id is 0 show the bundled drawable instead of loading avatar_frame as
                // an image.
                if (item.id != 0) {
                    imageViewAvatarFrame.loadImage(item.avatar_frame)
                } else {
                    imageViewAvatarFrame.setImageResource(R.drawable.icon_wuguajian_touxiang)
                }
            }
        }
    }
}
