/*
 * Shows one user's own posts in a refreshable, paged list and handles every action taken on a list
 * item. The user id comes from the host activity's intent in onInit, and that id is passed to each
 * refresh and load-more call on PersonalDynamicViewModel. Pages reach observe() through the view
 * model's LiveData and are appended to ChoiseDynamicListAdapter. Like and collect results are
 * broadcast on LiveEventBus as "notify_dynamic_update_status", and this fragment listens to that
 * same key, so other screens and this list keep their counts in step. The adapter must be built in
 * onInit before any observer fires, because every observer uses mDynamicListAdapter.
 */
package com.lantalix.wonderfulprinter.ui.personalhome.personaldynamic

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.share.ShareDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentRecyclerviewRefreshBinding
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener
import com.lantalix.wonderfulprinter.foundation.utils.getDynamicDetailStartType
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.community.CommuintyCommentDialogFragment
import com.lantalix.wonderfulprinter.ui.community.CommunityPicturePreviewActivity
import com.lantalix.wonderfulprinter.ui.community.DynamicDetailActivity
import com.lantalix.wonderfulprinter.ui.community.adapter.ChoiseDynamicListAdapter
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.LoadMoreView

/**
 * Owns the adapter and reacts to clicks, while all network work goes through the view model's
 * callbacks.
 */
class PersonalDynamicFragment :
    BaseFragment<PersonalDynamicViewModel, FragmentRecyclerviewRefreshBinding>() {

    /**
     * Set in initAdapter, which onInit calls; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDynamicListAdapter: ChoiseDynamicListAdapter
    /**
     * Stays 0 when the intent has no "uid" extra, and 0 is then sent to refresh and load-more.
     */
    private var userId = 0

    override fun layoutResourseId() = R.layout.fragment_recyclerview_refresh

    override fun viewModelClass() = PersonalDynamicViewModel::class.java

    /**
     * The view model's observers are tied to the fragment, but the two event bus observers are
     * tied to viewLifecycleOwner and stop when the view is destroyed.
     */
    override fun observe() {
        // Each emitted page is appended rather than replacing the list; a refresh starts from
        // empty only because the refresh listener clears the data first.
        viewModel.currentDynamicList.observe(this) {
            mDynamicListAdapter.addData(it)
            dataBinding.refreshLayout.finishRefresh()
        }
        // Maps the view model's status to the adapter's footer: Success re-arms loading,
        // NoMoreData ends it, and Fail shows the retry state.
        viewModel.loadMoreStatus.observe(this) {
            when (it) {
                LoadMoreStatus.Success -> {
                    mDynamicListAdapter.loadMoreComplete()
                }
                LoadMoreStatus.NoMoreData -> {
                    mDynamicListAdapter.loadMoreEnd(false)
                }
                LoadMoreStatus.Fail -> {
                    mDynamicListAdapter.loadMoreFail()
                }
                else -> {
                }
            }
            // Runs for every status, so a refresh spinner left open by a failed request is also
            // closed here.
            dataBinding.refreshLayout.finishRefresh(false)
        }
        // Inserts a newly published post at the top of the list.
        LiveEventBus.get("dynamic_publish_success_event", CommunityDynamicEntity::class.java)
            .observe(viewLifecycleOwner, Observer<CommunityDynamicEntity> {
                if (it == null) {
                    return@Observer
                }
                // Nothing is inserted into an empty list, but the scroll below still runs. If the
                // first item is pinned, the new post goes to index 1 so the pinned one stays
                // first.
                if (mDynamicListAdapter.data.size > 0) {
                    // A pinned first post stays on top
                    if ((mDynamicListAdapter.data[0] as CommunityDynamicEntity).isTopOfHome) {
                        mDynamicListAdapter.addData(1, it)
                    } else {
                        mDynamicListAdapter.addData(0, it)
                    }
                }
                (dataBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
            })
        // Receives updates from other screens as well as the posts this fragment sends after a
        // like or collect.
        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity::class.java)
            .observe(viewLifecycleOwner, Observer { dynamic ->
                val size = mDynamicListAdapter.data.size
                if (size == 0) {
                    return@Observer
                }
                // Matches items by id and copies over only the counters, like and collection ids
                // and comments; the rest of the item is kept.
                for (i in 0 until size) {
                    val item = mDynamicListAdapter.getItem(i)
                    if (item != null && item.id == dynamic.id) {
                        item.like_id = dynamic.like_id
                        item.like_count = dynamic.like_count
                        item.collection_id = dynamic.collection_id
                        item.collection_count = dynamic.collection_count
                        item.comment_count = dynamic.comment_count
                        item.share_count = dynamic.share_count
                        item.comments = dynamic.comments
                        mDynamicListAdapter.notifyItemChanged(i)
                    }
                }
            })
    }

    /**
     * Reads the target user, builds the adapter, wires pull-to-refresh and starts the first load.
     */
    override fun onInit() {
        this.userId = requireActivity().intent.getIntExtra("uid", 0)
        initAdapter()
        // Paging is done by the adapter's own load-more listener, so the refresh layout's
        // load-more is turned off.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        // Clears the list before asking for page one, because currentDynamicList results are
        // appended.
        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            mDynamicListAdapter.data.clear()
            mDynamicListAdapter.notifyDataSetChanged()
            viewModel.refresh(userId)
        }
        // Fires the refresh listener, so the first page is loaded the same way as a manual pull.
        dataBinding.refreshLayout.autoRefresh()
    }

    override fun immersionBarEnabled() = false

    /**
     * Configures the adapter; tapping an image opens the picture preview at the tapped index.
     */
    private fun initAdapter() {
        mDynamicListAdapter = ChoiseDynamicListAdapter(R.layout.item_dynamic_list_all, null) { entity, pos ->
            CommunityPicturePreviewActivity.start(requireContext(), entity.id, pos, entity.images)
        }
        mDynamicListAdapter.bindToRecyclerView(dataBinding.recyclerView)
        mDynamicListAdapter.openLoadAnimation()
        mDynamicListAdapter.setEnableLoadMore(true)
        mDynamicListAdapter.setTimeVisible(true)
        mDynamicListAdapter.setLoadMoreView(LoadMoreView())
        // Uses the id of the last loaded post as the cursor for the next page; an empty list sends
        // no request.
        mDynamicListAdapter.setOnLoadMoreListener(
            { if (mDynamicListAdapter.data.size > 0) viewModel.loadMoreDynamicList(userId, (mDynamicListAdapter.data.last() as CommunityDynamicEntity).id) },
            dataBinding.recyclerView
        )
        // Starts loading the next page while 20 items are still left to scroll.
        mDynamicListAdapter.setPreLoadNumber(20)
        mDynamicListAdapter.setEmptyView(R.layout.layout_empty_personal_home, dataBinding.recyclerView)
        mDynamicListAdapter.setFollowCanSee(false)
        mDynamicListAdapter.setCanBrowseCountSee(true)
        // A tap anywhere else on an item opens its detail page.
        mDynamicListAdapter.setOnItemClickListener { _, _, position ->
            DynamicDetailActivity.start(
                requireContext(),
                (mDynamicListAdapter.getItem(position) as CommunityDynamicEntity).id
            )
        }
        // Child clicks are throttled by ThrottledChildClickListener before they reach this
        // handler.
        mDynamicListAdapter.setOnItemChildClickListener(ThrottledChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                // A missing item at the tapped position shows a toast and stops.
                val item: CommunityDynamicEntity? =
                    mDynamicListAdapter.getItem(i) as CommunityDynamicEntity?
                if (item == null) {
                    ToastUtils.showShort(R.string.dynamic_data_is_empty)
                    return
                }
                when (view.id) {
                    // Dynamic detail
                    R.id.rlv_comment_block -> {
                        // Opens the detail on the hot tab when the first comment has postListMark
                        // 1, otherwise on the latest tab; null comments also give LATEST.
                        DynamicDetailActivity.startWithType(
                            requireContext(),
                            item.id,
                            if (item.comments?.get(0)?.postListMark == 1) {
                                DynamicDetailStartType.HOT
                            } else {
                                DynamicDetailStartType.LATEST
                            }
                        )
                    }
                    // Comment like
                    R.id.img_comment_like, R.id.tv_comment_like_count -> {
                        // Throws if comments is null.
                        if (item.comments!!.size > 0) {
                            val comment = item.comments!!.get(0)
                            // The like state is read before the request, so the callback flips it
                            // from the old state. For example, like_id 5 gives hasLike true, so
                            // success sets like_id to 0 and lowers like_count by one.
                            val hasLike = comment.like_id > 0
                            // The list only changes in the success callback, after the view model
                            // reports success.
                            viewModel.likeComment(item.comments!!.get(0).id, item.id, hasLike) {
                                if (hasLike) { // Already liked: cancel the like
                                    comment.like_id = 0
                                    comment.like_count--
                                } else { // Not liked yet: like it
                                    comment.like_id = 111
                                    comment.like_count++
                                }
                                mDynamicListAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                    // Like
                    R.id.ll_like -> {
                        trackEventBasic(requireContext(), "De_发现_条目_点赞")
                        // A non-null like_id means the post is already liked. The callback's
                        // boolean is the new state, and the count moves up or down by one to
                        // match.
                        viewModel.dynamicLike(item.like_id != null, item.id) {
                            item.like_id = if (it) 111 else null
                            item.like_count = if (it) item.like_count + 1 else item.like_count - 1
                            // When the first like is added and no liker list exists yet, a
                            // one-entry list is built from the signed-in user's profile in
                            // PrinterDatabase.
                            if (item.like_id != null && item.like_users == null) {
                                val arr = ArrayList<CommunityUserEntity>()
                                val entity = CommunityUserEntity()
                                entity.id = PrinterDatabase.peekInstance().userId
                                entity.avatar = PrinterDatabase.peekInstance().avatarUrl
                                entity.preview_avatar = PrinterDatabase.peekInstance().userMeta.user.preview_avatar
                                entity.avatar_frame = PrinterDatabase.peekInstance().avatarFrameUrl
                                entity.nickname = PrinterDatabase.peekInstance().nickname
                                entity.sex = PrinterDatabase.peekInstance().userMeta.user.sex
                                arr.add(entity)
                                item.like_users = arr
                            }
                            mDynamicListAdapter.notifyItemChanged(i)
                            // Broadcasts the changed item so other lists showing this post can
                            // update; this fragment also receives it through the observer above.
                            LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity::class.java).post(item)
                        }
                    }
                    R.id.img_comment -> {
                        // Previews the images of the first comment, starting at index 0; nothing
                        // happens if there are no comments.
                        val comment = item.comments?.get(0)
                        if (comment != null) {
                            CommunityPicturePreviewActivity.start(requireContext(), comment.post_id, 0, comment.images)
                        }
                    }
                    // Comment
                    R.id.ll_comment -> {
                        // getDynamicDetailStartType picks the tab to open from this item.
                        DynamicDetailActivity.startWithType(requireContext(), item.id, getDynamicDetailStartType(item))
                    }
                    // Collect
                    R.id.ll_collect -> {
                        trackEventBasic(requireContext(), "De_发现_条目_收藏")
                        // Follows the same pattern as the like: the current state comes from a
                        // non-null collection_id, and the callback sets the new state and adjusts
                        // the count by one.
                        viewModel.dynamicCollect(item.collection_id != null, item.id) {
                            item.collection_id = if (it) 111 else null
                            item.collection_count = if (it) item.collection_count + 1 else item.collection_count - 1
                            mDynamicListAdapter.notifyItemChanged(i)
                            LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity::class.java).post(item)
                        }
                    }
                    R.id.image_view_user_avatar, R.id.text_view_user_name -> {
                        PersonalHomeActivity.start(requireContext(), item.user.id)
                    }
                    // More
                    R.id.image_view_more -> {
                        showBottomSettingDialog(i)
                    }
                    R.id.ll_share -> {
                        trackEventBasic(requireContext(), "De_发现_条目_转发")
                        initShare(item, i)
                    }
                }
                // Every tapped child except the comment block and the like count gets the scale
                // animation; tapping the count animates the like icon instead.
                if (view.id != R.id.rlv_comment_block && view.id != R.id.tv_comment_like_count) {
                    PrintUtils.animateScaleDefault(view)
                }
                if (view.id == R.id.tv_comment_like_count) {
                    PrintUtils.animateScaleDefault(mDynamicListAdapter.getViewByPosition(i, R.id.img_comment_like))
                }
            }
        }))
    }

    private fun initShare(entity: CommunityDynamicEntity, i: Int) {
        ShareDialog(requireContext(), entity, {
            viewModel.dynamicShare(entity.id)
            entity.share_count++
            mDynamicListAdapter.notifyItemChanged(i)
        }).show()
    }

    private fun showBottomSettingDialog(i: Int) {
        val item: CommunityDynamicEntity? =
            mDynamicListAdapter.getItem(i) as CommunityDynamicEntity?
        if (item == null) {
            ToastUtils.showShort(R.string.operating_dynamic_failed)
            return
        }
        // The signed-in user's own posts get pin or unpin and delete; other users' posts get
        // unfollow (when followed) and report.
        val flag = item.user.id == PrinterDatabase.peekInstance().userId
        val menu = ArrayList<String>()
        if (flag) {
            if (item.isTopOfHome) {
                menu.add("取消置顶")
            } else {
                menu.add("置顶")
            }
            menu.add(StringUtils.getString(R.string.delete))
        } else {
            // Follow state is only checked for other users' posts
            if (item.user != null) {
                // The unfollow entry appears only when the adapter reports the author as followed.
                if (mDynamicListAdapter.userHasFollow(item)) {
                    menu.add(StringUtils.getString(R.string.cancel_user_follow))
                }
            }
            menu.add(StringUtils.getString(R.string.report))
        }
        // Actions are matched on the chosen label's text. The pin and unpin labels are literal
        // strings, while the others come from resources, so each branch must match how its entry
        // was added.
        ActionSheetDialog(requireContext(), menu) { label ->
            when (menu[label]) {
                // Delete asks for confirmation first; the other actions call the view model
                // directly.
                StringUtils.getString(R.string.delete) -> {
                    showConfirmDelete(item, i)
                }
                StringUtils.getString(R.string.report) -> {
                    viewModel.reportDynamic(item.id)
                }
                StringUtils.getString(R.string.cancel_user_follow) -> {
                    // Sends the current follow state, and the callback's boolean becomes the new
                    // follow_id before the change is broadcast to other lists.
                    viewModel.followUser(mDynamicListAdapter.userHasFollow(item), item.user.id) {
                        item.user.follow_id = if (it) 111 else 0
                        mDynamicListAdapter.notifyItemChanged(i)
                        LiveEventBus.get<CommunityUserEntity>("notify_dynamic_list_update_user_follow_status").post(item.user)
                    }
                }
                "置顶" -> {
                    // A pin or unpin changes the list order, so the whole list is reloaded instead
                    // of being patched in place.
                    viewModel.putOnTop(item.id) {
                        dataBinding.refreshLayout.autoRefresh()
                    }
                }
                "取消置顶" -> {
                    viewModel.cancelPutOnTop(item.id) {
                        dataBinding.refreshLayout.autoRefresh()
                    }
                }
            }
        }.show()
    }

    /**
     * Opens the comment dialog for a post and, when a comment is sent, adds one to comment_count
     * and updates the preview comment.
     */
    private fun showCommentDialog(entity: CommunityDynamicEntity, i: Int) {
        val d = CommuintyCommentDialogFragment
            .newCommentDynamicDialogInstance(entity.id, entity.user.nickname)
        d.show(parentFragmentManager, "commentDynamicDialog")
        d.setCommentCallback {
            entity.comment_count++
            if (entity.comments == null) {
                entity.comments = ArrayList()
            }
            // The new comment fills an empty preview slot or replaces the first comment, unless
            // that first comment is marked hot (postListMark 1).
            if (entity.comments!!.isEmpty()) {
                entity.comments!!.add(it)
            } else {
                // A hot comment in the first slot is kept
                if (entity.comments!![0].postListMark != 1) {
                    entity.comments!![0] = it
                }
            }
            mDynamicListAdapter.notifyItemChanged(i)
        }
    }

    /**
     * Builds the confirmation dialog's views when the dialog creates them, with fixed text sizes
     * and colours.
     */
    private fun showConfirmDelete(entity: CommunityDynamicEntity, i: Int) {
        val fragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f)
        fragment.setOnViewCreateListener {
            val commonCancelView: TextView = it.findViewById(R.id.text_view_cancel)
            val commonOkView: TextView = it.findViewById(R.id.tv_ok)
            val commonTitleView: TextView = it.findViewById(R.id.text_view_content)
            commonCancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            commonTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            commonOkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            commonTitleView.setTextColor(-0xfcfcfd)
            commonCancelView.setTextColor(-0xd2d2d3)
            commonOkView.setTextColor(-0x1bac6)

            commonTitleView.setText(R.string.do_you_want_to_delete_this_dynamic)
            // The dialog closes at once, and the row is removed only when the delete callback
            // runs.
            commonOkView.setOnClickListener {
                viewModel.deleteDynamic(entity.id) {
                    // Removes the position captured when the menu was opened, not a position
                    // looked up again by id.
                    mDynamicListAdapter.remove(i)
                }
                fragment.dismissDialog()
            }
            commonCancelView.setOnClickListener {
                fragment.dismissDialog()
            }
        }
        fragment.show(parentFragmentManager, "confirmDeleteDialogFragment")
    }

    /**
     * Only calls the superclass; the event bus observers are already bound to the view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
