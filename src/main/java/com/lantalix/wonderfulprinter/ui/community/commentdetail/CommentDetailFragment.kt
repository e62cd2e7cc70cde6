/*
 * Shows one comment with its replies as a paged list, and lets the user like, reply to, delete or
 * report those replies. onInit reads the parent comment, an optional pinned child and other
 * options from the host activity's intent, builds the adapter, then starts a refresh. observe
 * turns each page from the view model into adapter rows, putting the parent first on the first
 * page only. Paging uses the id of the last row loaded from the server, so replies appended
 * locally do not shift it.
 */
package com.lantalix.wonderfulprinter.ui.community.commentdetail

import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.LoginActivity
import com.lantalix.wonderfulprinter.databinding.FragmentCommentDetailBinding
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.community.CommuintyCommentDialogFragment
import com.lantalix.wonderfulprinter.ui.community.CommunityPicturePreviewActivity
import com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeActivity
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.LoadMoreView

class CommentDetailFragment : BaseFragment<CommentDetailViewModel, FragmentCommentDetailBinding>() {

    /**
     * Created in initAdapter. After the first page arrives, row 0 of its data list is the parent.
     */
    lateinit var adapter: CommentDetailAdapter

    private lateinit var parentComment: CommunityCommentEntity
    /**
     * Read from CHILD_COMMENT. When type is nonzero it is pinned as row 1 and, like the parent,
     * ignores long presses.
     */
    private var specialChildComment: CommunityCommentEntity? = null
    /**
     * Read from the TYPE extra. Zero means no pinned child row, and no lone parent row on an empty
     * NoMoreData result.
     */
    private var type = 0
    /**
     * True from a refresh until the next batch arrives. Only that batch gets the parent, and the
     * pinned child, prepended.
     */
    private var isRefresh = true
    /**
     * Set after each server batch. Replies appended through the reply dialog do not move it,
     * unlike adapter.data.last().
     */
    private var pageCursor: CommunityCommentEntity? = null
    /**
     * Net replies posted minus replies deleted on this screen. updateTitle adds it to child_count.
     */
    private var postedReplies = 0

    /**
     * Reads specialChildComment and, in the long-press menu, parentComment, so onInit must set
     * both before calling this.
     */
    private fun initAdapter() {
        val publisherId = requireActivity().intent.getIntExtra("PUBLISHER_ID", 0)
        type = requireActivity().intent.getIntExtra("TYPE", 0)
        val isFromMessage = requireActivity().intent.getBooleanExtra("IS_FROM_MESSAGE", false)
        adapter = CommentDetailAdapter(publisherId, type, specialChildComment, isFromMessage)
        adapter.bindToRecyclerView(dataBinding.rclvChildComment)
        // Paging runs through the adapter's own load-more footer, which is why onInit turns off
        // load-more on smartRefresh.
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener({
            // Row 0 is the parent, so paging starts only once at least one reply is loaded. The
            // last row loaded from the server gives the cursor for the next page.
            if (adapter.data.size > 1) {
                viewModel.loadMoreChildComments((pageCursor ?: adapter.data.last()).id)
            }
        }, dataBinding.rclvChildComment)
        adapter.setLoadMoreView(LoadMoreView())
        // Asks for the next page once the list is within 20 rows of its end.
        adapter.setPreLoadNumber(20)
        adapter.setEmptyView(R.layout.view_no_data, dataBinding.rclvChildComment)
        adapter.isUseEmpty(true)
        adapter.openLoadAnimation()
        adapter.setOnItemChildClickListener(ThrottledChildClickListener { _, view, position ->
            val entity: CommunityCommentEntity = this.adapter.getItem(position)!!
            when (view.id) {
                R.id.img_comment_like, R.id.tv_comment_like_count -> {
                    //赞
                    val likeId = entity.like_id
                    // A positive like_id means the row is already liked, so this tap is sent as an
                    // unlike.
                    val hasLike = likeId > 0
                    viewModel.likeComment(entity.id, entity.post_id, hasLike, successCallback = {
                        if (hasLike) {
                            entity.like_id = 0
                            entity.like_count = entity.like_count - 1
                        } else {
                            entity.like_id = 111
                            entity.like_count = entity.like_count + 1
                        }
                        this.adapter.notifyItemChanged(position)
                    })
                }
                R.id.ll -> {
                    //回复
                    showReplyCommentDialog(entity)
                }
                R.id.image_view_user_avatar -> {
                    //个人头像
                    PersonalHomeActivity.start(requireContext(), entity.uid)
                }
                R.id.image_view_comment_picture -> {
                    //动态照片
                    CommunityPicturePreviewActivity.start(
                        requireContext(),
                        entity.post_id,
                        0,
                        entity.images
                    )
                }

            }
            // The icon pulse runs right away on each like tap, without waiting for the request.
            if (view.id == R.id.tv_comment_like_count || view.id == R.id.img_comment_like) {
                PrintUtils.animateScaleDefault(this.adapter.getViewByPosition(position, R.id.img_comment_like))
            }
        })

        // Every path returns true, so the long press is always consumed.
        adapter.setOnItemChildLongClickListener { _, _, position ->
            val entity =
                adapter.getItem(position) ?: return@setOnItemChildLongClickListener true
            // Pinned rows are matched by identity, so only the objects prepended in observe are
            // skipped, not equal copies from a page.
            if (entity === parentComment || entity === specialChildComment) return@setOnItemChildLongClickListener true
            if (entity.isDeleted()) return@setOnItemChildLongClickListener true
            LoginActivity.startLoginIfNeeded(requireContext()) {
                // Ownership compares uid with the stored user id, which is why the menu is built
                // only inside the sign-in callback.
                val isOwn = entity.uid == PrinterDatabase.peekInstance().userId
                val btnItems: ArrayList<String> = ArrayList()
                // Own replies offer only delete. Other replies offer reply and report, plus delete
                // when the current user owns the post, so a post owner sees delete, reply and
                // report.
                if (isOwn) {
                    btnItems.add(StringUtils.getString(R.string.delete))
                } else {
                    // 动态主须有删除动态评论的权限
                    if (parentComment.post_uid == PrinterDatabase.peekInstance().userId) {
                        btnItems.add(StringUtils.getString(R.string.delete))
                    }
                    btnItems.add(StringUtils.getString(R.string.reply))
                    btnItems.add(StringUtils.getString(R.string.report))
                }
                ActionSheetDialog(requireContext(), btnItems) {
                    // Choices are matched by label text, so any label other than delete or reply
                    // falls through to report.
                    when (btnItems[it]) {
                        StringUtils.getString(R.string.delete) -> {
                            showConfirmDelete(entity, position)
                        }
                        StringUtils.getString(R.string.reply) -> {
                            // A reply from the menu must first pass the banned check for dynamic
                            // comments, while a tap on the row's ll view opens the dialog
                            // directly.
                            BannedInfoSingle.instance.getUserIsAdopt(
                                {
                                    showReplyCommentDialog(entity)
                                },
                                BannedInfoSingle.BannedType.DynamicComment,
                                R.string.banned_use_function_tips
                            )
                        }
                        else -> {
                            viewModel.reportComment(entity)
                        }
                    }
                }.show()
            }
            true
        }
    }

    /**
     * The row removal and title change run only in the delete success callback, but the dialog
     * closes as soon as OK is tapped.
     */
    private fun showConfirmDelete(entity: CommunityCommentEntity, position: Int) {
        val confirmDialog =
            CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f)
        confirmDialog.setOnViewCreateListener {
            val tv_content = it.findViewById<TextView>(R.id.text_view_cancel)
            val tv_ok = it.findViewById<TextView>(R.id.tv_ok)
            val tv_detail_content = it.findViewById<TextView>(R.id.text_view_content)
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tv_detail_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tv_ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

            tv_detail_content.setTextColor(-0xfcfcfd)
            tv_content.setTextColor(-0xd2d2d3)
            tv_ok.setTextColor(-0x1bac6)
            tv_detail_content.setText(R.string.do_you_want_to_delete_this_dynamic_comment)
            tv_ok.setOnClickListener {
                viewModel.deleteComment(entity) {
                    // Removes the index captured when the long press opened the menu, and lowers
                    // the title count by one.
                    adapter.remove(position)
                    updateTitle(-1)
                }
                confirmDialog.dismissDialog()
            }
            tv_content.setOnClickListener {
                confirmDialog.dismissDialog()
            }
        }
        confirmDialog.show(childFragmentManager, "deleteUserCommentDialogFragment")
    }

    /**
     * A non-null result from the dialog is appended at the end of the list and adds one to the
     * title count. A null result is ignored.
     */
    private fun showReplyCommentDialog(entity: CommunityCommentEntity) {
        val  dialog = CommuintyCommentDialogFragment.newReplyUserDialogInstance(entity)
        dialog.show(childFragmentManager, "commentDynamicDialog")
        dialog.setCommentCallback {
            it?.let {
                adapter.addData(it)
                updateTitle()
            }
        }
    }

    override fun observe() {
        viewModel.commentData.observe(this, Observer<MutableList<CommunityCommentEntity>> {
            dataBinding.smartRefresh.finishRefresh()
            if (isRefresh) {
                // The batch list is changed in place, so the parent sits at index 0 before the
                // batch reaches the adapter.
                it.add(0, parentComment) //加上当前刚进来这一条id对应的
                if (specialChildComment != null && type != 0) {
                    it.add(1, specialChildComment!!)
                }
                isRefresh = false
                adapter.addData(it)
            } else {
                adapter.addData(it)
            }
            // Recorded after each batch, before any local reply can be appended behind it.
            pageCursor = adapter.data.lastOrNull()
        })


        // Settles the adapter footer for each status, then always stops the pull-to-refresh
        // indicator.
        viewModel.loadMoreStatus.observe(this, Observer<LoadMoreStatus> {
            when (it) {
                LoadMoreStatus.Success -> adapter.loadMoreComplete()
                LoadMoreStatus.NoMoreData -> {
                    // With type nonzero and nothing loaded, the parent is still shown by itself
                    // instead of only the empty view.
                    if (type != 0 && adapter.data.size == 0) {
                        adapter.addData(0, parentComment)
                    }
                    // Passing false keeps the no-more-data footer visible.
                    adapter.loadMoreEnd(false)
                }
                LoadMoreStatus.Fail -> adapter.loadMoreFail()
                else -> { }
            }

            dataBinding.smartRefresh.finishRefresh(false)
        })

    }

    override fun onInit() {

        // The intent must carry PARENT_COMMENT, or the !! throws here.
        parentComment =
            requireActivity().intent.getParcelableExtra("PARENT_COMMENT")!!
        specialChildComment =
            requireActivity().intent.getParcelableExtra("CHILD_COMMENT")

        initAdapter()
        // Both ids must be set before autoRefresh triggers the first load below.
        viewModel.postId = parentComment.post_id
        viewModel.parentId = parentComment.id
        // The first title comes from child_count. After a reply is posted, updateTitle adds the
        // posted replies to it.
        dataBinding.titleBar.setTitleTxt("${parentComment.child_count}条回复")
        dataBinding.smartRefresh.setEnableLoadMore(false)
        dataBinding.smartRefresh.setOnRefreshListener {
            // Clearing the rows and setting isRefresh before refreshing makes the next batch
            // rebuild the list, starting from the parent.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            isRefresh = true
            viewModel.refresh()
        }
        dataBinding.tvComment.setClickListener {
            showReplyCommentDialog(parentComment)
        }
        // Starts the first load through the refresh listener above.
        dataBinding.smartRefresh.autoRefresh()
    }

    private fun updateTitle(change: Int = 1) {
        // The count is child_count plus the replies posted, less those deleted, from this screen.
        // For example, 5 replies and 1 posted gives the title "6条回复".
        postedReplies += change
        dataBinding.titleBar.setTitleTxt("${parentComment.child_count + postedReplies}条回复")
    }

    /**
     * Under data binding naming, FragmentCommentDetailBinding is generated from this layout.
     */
    override fun layoutResourseId(): Int {
        return R.layout.fragment_comment_detail
    }

    override fun viewModelClass(): Class<CommentDetailViewModel> {
        return CommentDetailViewModel::class.java
    }

    companion object {
        /**
         * Takes no arguments. All input comes from the host activity's intent extras, read in
         * onInit and initAdapter.
         */
        fun newInstance(): CommentDetailFragment {
            return CommentDetailFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
