/*
 * Shows the users who liked a post as a dialog and lets the viewer open a user's page or follow
 * that user. newInstance puts the post id and like count into the arguments. onInit reads them,
 * wires the list and the load-more listener, and asks the ViewModel for the first page. Each page
 * the ViewModel publishes is appended to the adapter, and a COMPLETED status turns off load-more.
 * Load-more gestures call the same loader, which refuses to start while a load is running or after
 * the list is complete.
 */
package com.lantalix.wonderfulprinter.ui.community.dialog

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.LoginActivity
import com.lantalix.wonderfulprinter.databinding.DialogDynamicLikeUserListBinding
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.community.adapter.DynamicLikeUserListAdapter
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class DynamicLikeUserListDialogFragment : BaseDialogFragment<DynamicLikeUserListViewModel, DialogDynamicLikeUserListBinding>(), OnLoadMoreListener {

    companion object {
        private const val KEY_DYNAMIC_POST_ID = "DYNAMIC_POST_ID"
        private const val KEY_DYNAMIC_LIKE_USER_COUNT = "DYNAMIC_LIKE_USER_COUNT"

        fun newInstance(postId: Int, likeCount: Int): DynamicLikeUserListDialogFragment {
            val fragment = DynamicLikeUserListDialogFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_DYNAMIC_POST_ID, postId)
            bundle.putInt(KEY_DYNAMIC_LIKE_USER_COUNT, likeCount)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on first use in onInit. Its child-click handler looks up the tapped item and ignores
     * positions that have no item.
     */
    private val likeUserAdapter: DynamicLikeUserListAdapter by lazy {
        DynamicLikeUserListAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position) ?: return@setOnItemChildClickListener
                when(view.id) {
                    R.id.image_view_avatar -> {
                        PersonalHomeActivity.start(requireContext(), item.user.id)
                        dismissAllowingStateLoss()
                    }
                    R.id.text_view_follow -> {
                        // The follow request is sent only after the login check passes. On success
                        // the row is redrawn, and the changed user is posted on the event bus so
                        // subscribers to that key get the new follow state.
                        LoginActivity.startLoginIfNeeded(requireContext()) {
                            viewModel.userFollow(item.user.id) {
                                item.user.follow_id = 10
                                notifyItemChanged(position)
                                LiveEventBus.get("notify_dynamic_list_update_user_follow_status", CommunityUserEntity::class.java)
                                        .post(item.user)
                            }
                        }
                    }
                }
            }
        }
    }

    private val likeLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    override fun observer() {
        super.observer()

        viewModel.likeUserLiveData().observe(viewLifecycleOwner, Observer {
            // Each emission holds only the newest page, so it is appended to the adapter instead
            // of replacing the list.
            likeUserAdapter.addData(it)

            dataBinding.smartRefreshLayout.finishLoadMore()
            dataBinding.smartRefreshLayout.closeHeaderOrFooter()
        })
        viewModel.loadingStatusLiveData().observe(viewLifecycleOwner, Observer {
            // COMPLETED is set when a later page comes back shorter than the first one. Once it is
            // set, the footer stops offering load-more.
            if (it == NetworkStatus.COMPLETED) {
                dataBinding.smartRefreshLayout.setNoMoreData(true)
            }
        })
    }

    override fun onInit() {
        // A missing key reads as 0, both for the count in the title and for the post id.
        dataBinding.titleText.text = "${requireArguments().getInt(KEY_DYNAMIC_LIKE_USER_COUNT, 0)}人赞过"
        // postId must be set before loadLikeUserList below, because the request is built from it.
        viewModel.postId = requireArguments().getInt(KEY_DYNAMIC_POST_ID, 0)
        dataBinding.recycleViewLikeUser.run {
            adapter = likeUserAdapter
            layoutManager = likeLayoutManager
        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener(this)

        initViewClick()
        viewModel.loadLikeUserList()
    }

    private fun initViewClick() {
        dataBinding.closeText.setClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun layoutResourseId(): Int {
        return R.layout.dialog_dynamic_like_user_list
    }

    override fun viewModelClass(): Class<DynamicLikeUserListViewModel> {
        return DynamicLikeUserListViewModel::class.java
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadLikeUserList()
    }
}
