/*
 * Shows a refreshable, paged feed of community posts for the tab entity passed in the arguments,
 * with data held by ChoicesDynamicViewModel. onInit builds the adapter, wires the click, scroll
 * and refresh listeners and the view-model observers, then sets mIsInitView so loadData can start
 * the first refresh once the fragment is also visible. Each page the view model emits is appended
 * to the adapter. Like, collect, follow, share and comment actions call the view model, change the
 * tapped entity in place and redraw its row. Like, collect and follow also broadcast on
 * LiveEventBus channels, which observe() applies back to rows with the same id. After the list has
 * been idle for 3 seconds, one visible row is flagged to show its comment input block.
 */
package com.lantalix.wonderfulprinter.ui.community

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.share.ShareDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildLongClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.LoginActivity
import com.lantalix.wonderfulprinter.databinding.ChoiceDynamicFragmentBinding
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle
import com.lantalix.wonderfulprinter.entity.CommunityChoiseTabEntity
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType
import com.lantalix.wonderfulprinter.entity.LantalixRefreshLayoutStatus
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener
import com.lantalix.wonderfulprinter.foundation.utils.getDynamicDetailStartType
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.community.adapter.ChoiseDynamicListAdapter
import com.lantalix.wonderfulprinter.ui.community.callback.QuickCommentResultCallBack
import com.lantalix.wonderfulprinter.ui.community.dialog.DynamicLikeUserListDialogFragment
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog
import com.lantalix.wonderfulprinter.widget.CatchRecyclerBugLinerLayoutManager
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing OnRefreshLoadMoreListener lets the SmartRefreshLayout gestures call onRefresh and
 * onLoadMore directly. refresh() and the scroll listener reuse these same two entry points.
 */
class ChoicesDynamicFragment : BaseFragment<ChoicesDynamicViewModel, ChoiceDynamicFragmentBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Assigned in onInit. Reading it earlier throws UninitializedPropertyAccessException, which is
     * why autoRefreshUserInfo checks mIsInitView before calling refresh().
     */
    lateinit var choiseDynamicListAdapter: ChoiseDynamicListAdapter
    /**
     * Adapter index of the last partly visible row, written in onScrolled. It stays 0 until the
     * first scroll callback, and while it is 0 the idle handler skips the load-more check.
     */
    private var lastPosition = 0
    private var firstPosition = 0
    /**
     * Lazy-load gate. loadData refreshes only while the view is initialised, the page is visible
     * and no page has arrived yet. The three flags are set in onInit, setUserVisibleHint and the
     * first currentDynamicList emission.
     */
    private var mIsInitView = false
    private var mIsLazyLoaded = false
    private var mIsVisible = false

    private var firstCompletelyVisibleItemPosition = -1
    private var lastCompletelyVisibleItemPosition = -1

    /**
     * Handler() binds to the looper of the thread that constructs the fragment. It queues only the
     * 3-second comment-block callback, and removeCallbacksAndMessages(null) clears everything it
     * holds.
     */
    private val myHandler = Handler()

    /**
     * Candidate row for the comment input block. It is rewritten on every scroll and when
     * scrolling stops, and the delayed callback reads it when it fires rather than when it was
     * posted.
     */
    private var updatePosition = -1

    /**
     * Needs choiseDynamicListAdapter to exist, so onInit calls it right after creating and binding
     * the adapter.
     */
    private fun initAdapterClick() {
        // A tap on the row body opens the post detail marked FROM_CHOICES. The !! throws if the
        // adapter has no item at that position.
        choiseDynamicListAdapter.onItemClickListener = OnItemClickListener { adapter, view, position ->
            val entity = choiseDynamicListAdapter.getItem(position)
            gotoDynamicDetail(entity!!.id, DynamicDetailActivity.FROM_CHOICES)
        }

        // Guard order for child taps: a missing entity only shows a toast. A logged-out user may
        // still tap the avatar, the name or share, and any other child opens LoginActivity and
        // stops here.
        choiseDynamicListAdapter.onItemChildClickListener = ThrottledChildClickListener { _adapter, _view, position ->
            val entity: CommunityDynamicEntity? = choiseDynamicListAdapter.getItem(position)

            if (entity == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty)
                return@ThrottledChildClickListener
            } else if (!PrinterDatabase.peekInstance().isLoggedIn
                && _view.id != R.id.image_view_user_avatar
                && _view.id != R.id.text_view_user_name
                && _view.id != R.id.ll_share
            ) {
                requireContext().startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@ThrottledChildClickListener
            }

            when (_view.id) {
                R.id.ll_share -> {
                    trackEventBasic(requireContext(), "De_发现_条目_转发")
                    initShare(entity, position)
                }
                R.id.ll_collect -> {
                    trackEventBasic(requireContext(), "De_发现_条目_收藏")
                    // The current state (collection_id non-null means collected) is passed so the
                    // view model can pick collect or uncollect. A true result marks the post
                    // collected. Example: count 5, not collected, result true gives a non-null id
                    // and count 6, then the row is redrawn and the entity is broadcast for other
                    // lists showing the same post.
                    viewModel.dynamicCollect(entity.collection_id != null, entity.id) {
                        if (it) {
                            entity.collection_id = 111
                            entity.collection_count++
                        } else {
                            entity.collection_id = null
                            entity.collection_count--
                        }
                        choiseDynamicListAdapter.notifyItemChanged(position)
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity::class.java)
                            .post(entity)
                    }
                }
                R.id.ll_like -> {
                    trackEventBasic(requireContext(), "De_发现_条目_点赞")
                    // Follows the collect pattern, with like_id as the state. When a post becomes
                    // liked and has no like_users list, a one-element list is built from the
                    // signed-in user's profile in PrinterDatabase so the liker row has something
                    // to draw. An existing list is left as it is.
                    viewModel.dynamicLike(entity.like_id != null, entity.id) {
                        if (it) {
                            entity.like_id = 111
                            entity.like_count++
                        } else {
                            entity.like_id = null
                            entity.like_count--
                        }
                        if (entity.like_id != null) {
                            if (entity.like_users == null) {
                                val list = arrayListOf<CommunityUserEntity>()
                                val communityUserEntity = CommunityUserEntity()
                                communityUserEntity.id = PrinterDatabase.peekInstance().userId
                                communityUserEntity.avatar = PrinterDatabase.peekInstance().avatarUrl
                                communityUserEntity.preview_avatar =
                                    PrinterDatabase.peekInstance().userMeta.user.preview_avatar
                                communityUserEntity.avatar_frame = PrinterDatabase.peekInstance().avatarFrameUrl
                                communityUserEntity.nickname = PrinterDatabase.peekInstance().nickname
                                communityUserEntity.sex = PrinterDatabase.peekInstance().userMeta.user.sex
                                list.add(communityUserEntity)
                                entity.like_users = list
                            }
                        }

                        choiseDynamicListAdapter.notifyItemChanged(position)
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity::class.java)
                            .post(entity)
                    }
                }
                // Opens the picture preview at index 0 for the first comment's images. Nothing
                // happens when comments is null.
                R.id.img_comment -> {
                    var communityCommentEntity: CommunityCommentEntity? = null
                    if (entity.comments != null) {
                        communityCommentEntity = entity.comments[0]
                    }
                    if (communityCommentEntity != null)
                        CommunityPicturePreviewActivity.start(
                            requireContext(), communityCommentEntity.post_id, 0,
                            communityCommentEntity.images
                        )
                }
                R.id.image_view_user_avatar,
                R.id.text_view_user_name -> {
                    PersonalHomeActivity.start(requireContext(), entity.user.id)
                }
                R.id.image_view_more -> {
                    showBottomSettingDialog(position)
                }

                // The adapter's current follow state is passed in. The callback sets follow_id to
                // a non-zero value for true and 0 otherwise, then posts the user so observe()
                // updates every row by the same author.
                R.id.text_view_follow -> {
                    viewModel.followUser(choiseDynamicListAdapter.userHasFollow(entity), entity.user.id) {
                        entity.user.follow_id = if (it) 111 else 0
                        choiseDynamicListAdapter.notifyItemChanged(position)
                        LiveEventBus.get<CommunityUserEntity>("notify_dynamic_list_update_user_follow_status")
                            .post(entity.user)
                    }
                }
                // The tracking call and the quick comment dialog are handed as a callback to
                // BannedInfoSingle's check for the DynamicComment type instead of running
                // directly.
                R.id.touch_block -> {
                    BannedInfoSingle.instance.getUserIsAdopt({
                        trackEventBasic(requireContext(), "De_发现_条目_快速评论")
                        showCommentDialog(entity, position)
                    }, BannedInfoSingle.BannedType.DynamicComment)
                }
                // Opens the detail in HOT order when the previewed first comment has postListMark
                // 1, and in LATEST order otherwise.
                R.id.rlv_comment_block -> {
                    DynamicDetailActivity.startWithType(
                        requireContext(),
                        entity.id,
                        if (entity.comments[0].postListMark == 1) DynamicDetailStartType.HOT else DynamicDetailStartType.LATEST
                    )
                }
                R.id.ll_comment -> {
                    DynamicDetailActivity.startWithType(requireContext(), entity.id, getDynamicDetailStartType(entity))
                }
                R.id.img_comment_like,
                R.id.tv_comment_like_count -> {
                    // Toggles the like on the first previewed comment, using like_id > 0 as the
                    // current state. The callback takes no result and flips the state. Example:
                    // like_id 0 and count 3 sends has_like=false, then sets a non-zero id and
                    // count 4.
                    if (entity.comments.size > 0) {
                        val commentEntity = entity.comments[0]
                        val has_like = if (entity.comments[0].like_id > 0) true else false
                        viewModel.likeComment(entity.comments[0].id, entity.id, has_like) {
                            if (has_like) {
                                commentEntity.like_id = 0
                                commentEntity.like_count--
                            } else {
                                commentEntity.like_id = 111
                                commentEntity.like_count++
                            }
                            choiseDynamicListAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            // Every tapped child gets the scale animation except the comment block and the like
            // count. A tap on the count animates the like icon beside it instead.
            if (_view.id != R.id.rlv_comment_block && _view.id != R.id.tv_comment_like_count) {
                PrintUtils.animateScaleDefault(_view)
            }
            if (_view.id == R.id.tv_comment_like_count) {
                PrintUtils.animateScaleDefault((choiseDynamicListAdapter.getViewByPosition(position, R.id.img_comment_like)))
            }
        }

        // Long presses on the three comment text views open the comment action sheet with comment
        // index 0, 1 or 2. Every path returns true, which marks the long press as handled.
        choiseDynamicListAdapter.onItemChildLongClickListener = OnItemChildLongClickListener { adapter, view, position ->
            val entity: CommunityDynamicEntity? = choiseDynamicListAdapter.getItem(position)
            if (entity == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty)
                return@OnItemChildLongClickListener true
            } else if (!PrinterDatabase.peekInstance().isLoggedIn) {
                requireContext().startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@OnItemChildLongClickListener true
            }
            when (view.id) {
                R.id.text_view_comment_one -> {
                    showLongPressDynamicCommentListItemDialog(position, 0)
                }
                R.id.text_view_comment_two -> {
                    showLongPressDynamicCommentListItemDialog(position, 1)
                }
                R.id.text_view_comment_user -> {
                    showLongPressDynamicCommentListItemDialog(position, 2)
                }
            }
            true
        }
        choiseDynamicListAdapter.openLoadAnimation()
    }

    /**
     * The callback passed to ShareDialog reports the share to the view model and raises
     * share_count locally by one. Unlike like and collect, the change is not broadcast on
     * LiveEventBus.
     */
    private fun initShare(entity: CommunityDynamicEntity, position: Int) {
        ShareDialog(requireContext(), entity) {
            viewModel.dynamicShare(entity.id)
            val shareCount = entity.share_count + 1
            entity.share_count = shareCount
            choiseDynamicListAdapter.notifyItemChanged(position)
        }.show()
    }

    private fun loadData() {
        // All three flags must hold. This is called from onInit and from setUserVisibleHint,
        // whichever comes last.
        if (mIsInitView && mIsVisible && !mIsLazyLoaded) {
            viewModel.refresh()
        }
    }

    /**
     * Both subscriptions are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed. Each returns early on an empty list.
     */
    override fun observe() {
        LiveEventBus.get("notify_dynamic_list_update_user_follow_status", CommunityUserEntity::class.java)
            .observe(viewLifecycleOwner, { user ->
                if (choiseDynamicListAdapter.data.size == 0) return@observe
                var update = false
                choiseDynamicListAdapter.data.forEach {
                    val dynamic = it as CommunityDynamicEntity
                    if (user.id == dynamic.user.id) {
                        dynamic.user.follow_id = user.follow_id
                        update = true
                    }
                }
                if (update) {
                    choiseDynamicListAdapter.notifyDataSetChanged()
                }
            })

        // Copies the like, collect, count and comment fields onto any row with the posted id and
        // redraws only that index. When this fragment posted the entity itself, the row is already
        // the same object, so the copy mostly just redraws it.
        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity::class.java)
            .observe(viewLifecycleOwner, {
                if (choiseDynamicListAdapter.data.size == 0) return@observe
                choiseDynamicListAdapter.data.forEachIndexed { index, entity ->
                    val communityDynamic = entity as CommunityDynamicEntity
                    val postedDynamic = it as CommunityDynamicEntity
                    if (communityDynamic.id == postedDynamic.id) {
                        communityDynamic.collection_id = postedDynamic.collection_id
                        communityDynamic.like_count = postedDynamic.like_count
                        communityDynamic.like_id = postedDynamic.like_id
                        communityDynamic.collection_count = postedDynamic.collection_count
                        communityDynamic.comment_count = postedDynamic.comment_count
                        communityDynamic.share_count = postedDynamic.share_count
                        communityDynamic.comments = postedDynamic.comments
                        choiseDynamicListAdapter.notifyItemChanged(index)
                    }
                }
            })
    }

    /**
     * Sticky, so a login event posted before this fragment registered is still delivered on
     * registration. The list is refreshed only once the view is set up and the view model's cache
     * is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun autoRefreshUserInfo(event: Event.UserLoginRefreshMileageEvent?) {
        if (mIsInitView && viewModel.dynamicListCache.isEmpty()) {
            refresh()
        }
    }

    /**
     * Registering in onCreate and unregistering in onDestroy keeps the sticky login event
     * deliverable while the view is torn down. The isRegistered check stops a second register,
     * which EventBus rejects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Order matters. The adapter, listeners and observers are set up before mIsInitView becomes
     * true, so neither the sticky login event nor the visibility hint can start a refresh before
     * the list can receive data.
     */
    override fun onInit() {
        val linearLayoutManager = CatchRecyclerBugLinerLayoutManager(requireContext())
        dataBinding.recyclerView.layoutManager = linearLayoutManager

        // The adapter's image callback opens the preview for the post's images and records the
        // image tap event.
        choiseDynamicListAdapter = ChoiseDynamicListAdapter(R.layout.item_dynamic_list_all, null) { entity, view ->
            CommunityPicturePreviewActivity.start(requireContext(), entity.id, view, entity.images)
            trackEventBasic(requireContext(), "De_发现_条目_图片")
        }

        choiseDynamicListAdapter.setTimeVisible(false)
        choiseDynamicListAdapter.bindToRecyclerView(dataBinding.recyclerView)
        choiseDynamicListAdapter.openLoadAnimation()

        dataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        initAdapterClick()

        // Maps view-model status onto the refresh layout. REFRESH only plays the header animation,
        // without calling onRefresh again. NOMOREDATA ends both spinners and locks the footer into
        // its no-more-data state. Every other status only ends the spinners.
        viewModel.refreshStatusLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                LantalixRefreshLayoutStatus.REFRESH -> {
                    dataBinding.smartRefreshLayout.autoRefreshAnimationOnly()
                }
                LantalixRefreshLayoutStatus.NOMOREDATA -> {
                    dataBinding.smartRefreshLayout.finishRefresh()
                    dataBinding.smartRefreshLayout.finishLoadMore()
                    dataBinding.smartRefreshLayout.setNoMoreData(true)
                }
                LantalixRefreshLayoutStatus.NORMAL,
                LantalixRefreshLayoutStatus.NETWORKERROR -> {
                    dataBinding.smartRefreshLayout.finishRefresh()
                    dataBinding.smartRefreshLayout.finishLoadMore()
                }
                else -> {
                    dataBinding.smartRefreshLayout.finishRefresh()
                    dataBinding.smartRefreshLayout.finishLoadMore()
                }
            }
        })

        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // When scrolling stops near the end, another page is requested. Example: with 30
                // items and lastPosition 12, 12 >= 10 triggers onLoadMore. Requiring NORMAL status
                // skips the request after NOMOREDATA or during a refresh.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastPosition != 0) {
                        if (lastPosition >= (choiseDynamicListAdapter.itemCount - 20) && viewModel.refreshStatusLiveData.value == LantalixRefreshLayoutStatus.NORMAL) {
                            onLoadMore(dataBinding.smartRefreshLayout)
                        }
                    }

                    // The picked index can be -1 when the layout manager sees no rows. getItem
                    // then yields null and nothing is scheduled.
                    updatePosition = getNeedShowCommentBlockPosition()
                    choiseDynamicListAdapter.getItem(updatePosition) ?: return

                    // Show the comment input block once the item has stayed in place for 3 seconds
                    myHandler.postDelayed({
                        // When the timer fires, it re-reads updatePosition (which onScrolled may
                        // have changed) and recomputes the candidate. The row is flagged only if
                        // both still agree and it was not flagged before, so each post shows the
                        // block once.
                        val entity = choiseDynamicListAdapter.getItem(updatePosition) as CommunityDynamicEntity?
                            ?: return@postDelayed
                        val mPosition = getNeedShowCommentBlockPosition()
                        val showInputDialogFlag = entity.isShowInputDialogFlag
                        if (updatePosition == mPosition && !showInputDialogFlag) {
                            entity.isShowInputDialogFlag = true
                            choiseDynamicListAdapter.notifyItemChanged(updatePosition)
                        }
                    }, 3000)
                    // Only the idle state keeps the timer. Dragging or settling falls through and
                    // cancels any pending callback, so the 3 seconds restart after every move.
                    return
                }
                myHandler.removeCallbacksAndMessages(null)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Records the visible span that getNeedShowCommentBlockPosition and the load-more
                // check read.
                lastPosition = linearLayoutManager.findLastVisibleItemPosition()
                firstCompletelyVisibleItemPosition =
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                lastCompletelyVisibleItemPosition =
                    linearLayoutManager.findLastCompletelyVisibleItemPosition()
                firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
                updatePosition = getNeedShowCommentBlockPosition()
            }
        })

        // Each emission is appended, not swapped in, so a refresh depends on the clear in
        // onRefresh. The first emission closes the lazy-load gate, and the empty view is toggled
        // after every page.
        viewModel.currentDynamicList.observe(viewLifecycleOwner, { data ->
            if (!mIsLazyLoaded) {
                mIsLazyLoaded = true
            }
            choiseDynamicListAdapter.addData(data)
            PrintUtils.toggleEmptyView(
                choiseDynamicListAdapter,
                dataBinding.recyclerView,
                dataBinding.commonDynamic.getRoot()
            )
        })

        // requireArguments throws when no bundle was set. The tab entity itself may be null and is
        // passed on as is.
        val entity: CommunityChoiseTabEntity? =
            requireArguments().getParcelable("COMMUNITY_ENTITY")
        viewModel.setLabelEntityRefresh(entity)
        mIsInitView = true
        loadData()
    }

    override fun layoutResourseId(): Int {
        return R.layout.choice_dynamic_fragment
    }

    /**
     * Resetting the status to NORMAL re-enables the scroll-triggered load-more after NOMOREDATA.
     * The lambda given to refresh clears the adapter's backing list without notifying the adapter.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refreshStatusLiveData.value = LantalixRefreshLayoutStatus.NORMAL
        viewModel.refresh {
            choiseDynamicListAdapter.data.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reached both from the footer gesture and from the idle scroll check.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }

    override fun viewModelClass() = ChoicesDynamicViewModel::class.java

    /**
     * Public refresh entry. It does nothing while a refresh is already shown and scrolls to the
     * top when rows exist, then follows the same path as a pull-down.
     */
    fun refresh() {
        if (viewModel.refreshStatusLiveData.value == LantalixRefreshLayoutStatus.REFRESH) {
            return
        }

        if (choiseDynamicListAdapter.data.size > 0) {
            //回到顶部
            dataBinding.recyclerView.scrollToPosition(0)
        }
        onRefresh(dataBinding.smartRefreshLayout)
    }

    /**
     * The visibility hint can arrive before onInit, so loading waits for mIsInitView and onInit's
     * own loadData covers the other order.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //将isVisibleToUser值传递出去
        mIsVisible = isVisibleToUser
        // 可见并且没有加载过
        if (mIsVisible && mIsInitView && !mIsLazyLoaded) {
            loadData()
        }
    }

    /**
     * Picks the middle-ish visible row from the partly visible span. Example: first 4 and last 4
     * gives 4, first 4 and last 5 gives 4, first 4 and last 6 gives 5. Wider spans give 0, and
     * both -1 gives -1.
     */
    private fun getNeedShowCommentBlockPosition(): Int {
        val mPosition: Int = when {
            lastPosition == firstPosition -> {
                lastPosition
            }
            lastPosition - firstPosition == 1 -> {
                firstPosition
            }
            lastPosition - firstPosition == 2 -> {
                firstPosition + 1
            }
            else -> {
                0
            }
        }
        return mPosition
    }

    private fun gotoDynamicDetail(communityDynamicId: Int, fromFlag: Int) {
        DynamicDetailActivity.start(requireContext(), communityDynamicId, fromFlag)
    }

    /**
     * The sheet's options depend on ownership. The author's own post offers only delete. Another
     * user's post offers unfollow (only when already following), report and block.
     */
    private fun showBottomSettingDialog(
        position: Int
    ) {
        val item = choiseDynamicListAdapter.getItem(position) as? CommunityDynamicEntity
        if (item == null) {
            ToastUtils.showShort(R.string.operating_dynamic_failed)
            return
        }
        val isMyDynamic = item.user.id == PrinterDatabase.peekInstance().userId
        val byUserDialogData = arrayListOf<String>()
        if (isMyDynamic) {
            val deleteTitle = StringUtils.getString(R.string.delete)
            byUserDialogData.add(deleteTitle)
        } else {
            if (item.user != null) {
                if (choiseDynamicListAdapter.userHasFollow(item)) {
                    val cancelUserFollow = StringUtils.getString(R.string.cancel_user_follow)
                    byUserDialogData.add(cancelUserFollow)
                }
            }
            val report = StringUtils.getString(R.string.report)
            byUserDialogData.add(report)
            val block = StringUtils.getString(R.string.block)
            byUserDialogData.add(block)
        }


        // The choice is matched by comparing label strings against the resources, so the labels
        // must differ. Any label not matched earlier falls through to block.
        ActionSheetDialog(requireContext(), byUserDialogData) { which ->
            val title = byUserDialogData[which]
            if (title == StringUtils.getString(R.string.delete)) {     // 删除
                showConfirmDelete(item, position)
            } else if (title == StringUtils.getString(R.string.cancel_user_follow)) {  // 取消关注
                // userHasFollow is true on this branch, so the request unfollows. The result goes
                // through the same update and broadcast as the follow button.
                viewModel.followUser(choiseDynamicListAdapter.userHasFollow(item), item.user.id) {
                    item.user.follow_id = if (it) 111 else 0
                    choiseDynamicListAdapter.notifyItemChanged(position)
                    LiveEventBus.get<CommunityUserEntity>("notify_dynamic_list_update_user_follow_status")
                        .post(item.user)
                }
            } else if (title == StringUtils.getString(R.string.report)) {   // 举报
                viewModel.reportDynamic(item.id)
            } else {
                viewModel.blockUser(item.user.id)
            }
        }.show()
    }

    /**
     * The comment callback is set after show(). A new comment raises comment_count, creates the
     * list when it is null, and fills an empty list. Otherwise it replaces the first preview
     * unless that comment has postListMark 1. Example: [A mark 0] becomes [new], while [A mark 1]
     * stays and only the count rises.
     */
    private fun showCommentDialog(entity: CommunityDynamicEntity, position: Int) {
        val fragment =
            CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(
                entity.id,
                entity.user.nickname
            )
        fragment.show(parentFragmentManager, "commentDynamicDialog")
        fragment.setCommentCallback {
            val commentCount = entity.comment_count + 1
            entity.comment_count = commentCount
            if (entity.comments == null) {
                entity.comments = arrayListOf()
            }
            if (entity.comments.isEmpty()) {
                entity.comments.add(it)
            } else {
                if (entity.comments[0].postListMark != 1) {
                    entity.comments[0] = it
                }
            }
            choiseDynamicListAdapter.notifyItemChanged(position)
        }
    }

    /**
     * The dialog closes as soon as OK is tapped. The row at the position captured when the sheet
     * opened is removed only in the deleteDynamic callback.
     */
    private fun showConfirmDelete(entity: CommunityDynamicEntity, position: Int) {
        val dialogFragment =
            CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f)
        dialogFragment.setOnViewCreateListener { view ->
            val btnCancel = view.findViewById<TextView>(R.id.text_view_cancel)
            val btnOk = view.findViewById<TextView>(R.id.tv_ok)
            val contentTextView = view.findViewById<TextView>(R.id.text_view_content)
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            btnOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            // The hex ARGB literals exceed Int.MAX_VALUE, so Kotlin types them as Long, and
            // toInt() gives the signed colour int setTextColor expects.
            contentTextView.setTextColor(0xFF030303.toInt())
            btnCancel.setTextColor(0xFF2D2D2D.toInt())
            btnOk.setTextColor(0xFFFE453A.toInt())
            contentTextView.setText(R.string.do_you_want_to_delete_this_dynamic)

            btnOk.setOnClickListener {
                viewModel.deleteDynamic(entity.id) {
                    choiseDynamicListAdapter.remove(position)
                }
                dialogFragment.dismissDialog()
            }
            btnCancel.setOnClickListener {
                dialogFragment.dismissDialog()
            }
        }

        dialogFragment.show(parentFragmentManager, "confirmDeleteDialogFragment")
    }

    /**
     * Any dialog left under the same tag is removed first, so only one delete confirmation exists.
     * commitAllowingStateLoss lets that removal run even after state was saved.
     */
    private fun showConfirmDeleteComment(entity: CommunityDynamicEntity, commentPos: Int, position: Int) {
        val fragmentByTag: Fragment? = parentFragmentManager.findFragmentByTag("quickDeleteCommentFragment")
        if (fragmentByTag != null) {
            parentFragmentManager.beginTransaction().remove(fragmentByTag).commitAllowingStateLoss()
        }
        val fragment =
            CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f)
        fragment.setOnViewCreateListener { view ->
            val btnCancel = view.findViewById<TextView>(R.id.text_view_cancel)
            val btnOk = view.findViewById<TextView>(R.id.tv_ok)
            val contentTextView = view.findViewById<TextView>(R.id.text_view_content)
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            btnOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            contentTextView.setTextColor(0xFF030303.toInt())
            btnCancel.setTextColor(0xFF2D2D2D.toInt())
            btnOk.setTextColor(0xFFFE453A.toInt())
            contentTextView.setText(R.string.do_you_want_to_delete_this_dynamic_comment)

            btnOk.setOnClickListener {
                // The server call uses the comment id at commentPos. The callback removes that
                // slot and lowers comment_count by one before redrawing the row.
                viewModel.deleteComment(entity.comments[commentPos].id) {
                    entity.comments.removeAt(commentPos)
                    val count = entity.comment_count - 1
                    entity.comment_count = count
                    choiseDynamicListAdapter.notifyItemChanged(position)
                }
                fragment.dismissDialog()
            }
            btnCancel.setOnClickListener {
                fragment.dismissDialog()
            }
        }

        fragment.show(parentFragmentManager, "quickDeleteCommentFragment")
    }

    /**
     * Wires the quick comment dialog's results back to the row. A new comment is appended while
     * fewer than three exist, otherwise it overwrites index 2. Example: [a,b] becomes [a,b,new],
     * and [a,b,c] becomes [a,b,new].
     */
    private fun showDynamicQuickDialogFragment(position: Int) {
        val item = choiseDynamicListAdapter.getItem(position) as? CommunityDynamicEntity
            ?: return
        val fragment = DynamicQuickCommentDialogFragment.newInstance(
            item.id,
            item.user.id,
            item.comment_count
        )
        fragment.show(parentFragmentManager, "DynamicQuickDialogFragment")
        fragment.setReplayResultCallBack(object : QuickCommentResultCallBack {
            override fun comment(comment: CommunityCommentEntity) {
                val commentArr: MutableList<CommunityCommentEntity> = item.comments ?: arrayListOf()
                if (commentArr.count() >= 3) {
                    commentArr[2] = comment
                } else {
                    commentArr.add(comment)
                }
                item.comments = commentArr
                choiseDynamicListAdapter.notifyItemChanged(position)
            }

            override fun commentCount(count: Int) {
                item.comment_count = count
                choiseDynamicListAdapter.notifyItemChanged(position)
            }

            // The iterator's remove drops every comment whose id matches while the list is being
            // walked. The row is redrawn only if something was removed.
            override fun removeComment(comment: CommunityCommentEntity) {
                var isDeleted = false
                val iterator = item.comments.iterator()
                while (iterator.hasNext()) {
                    val v = iterator.next()
                    if (v.id == comment.id) {
                        isDeleted = true
                        iterator.remove()
                    }
                }
                if (isDeleted) {
                    choiseDynamicListAdapter.notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * Returns without a dialog when the row is not a CommunityDynamicEntity, has no comments, or
     * the chosen slot is null. The user's own comment offers delete, and anyone else's offers
     * reply and report.
     */
    private fun showLongPressDynamicCommentListItemDialog(dynamicPosition: Int, commentPos: Int) {
        val commentEntity = choiseDynamicListAdapter.getItem(dynamicPosition)!!
        if (commentEntity !is CommunityDynamicEntity || commentEntity.comments.isNullOrEmpty()
            || commentEntity.comments[commentPos] == null
        ) {
            return
        }
        val comment = commentEntity.comments[commentPos]
        val isMyDynamic = comment.user.id == PrinterDatabase.peekInstance().userId
        val byUserDialogData = ArrayList<String>(2)
        if (isMyDynamic) {
            val deleteTitle = StringUtils.getString(R.string.delete)
            byUserDialogData.add(deleteTitle)
        } else {
            val replayNickTitle = StringUtils.getString(R.string.reply)
            byUserDialogData.add(replayNickTitle)
            val reportTitle = StringUtils.getString(R.string.report)
            byUserDialogData.add(reportTitle)
        }
        ActionSheetDialog(requireContext(), byUserDialogData) { which ->
            val title = byUserDialogData[which]
            if (title == StringUtils.getString(R.string.delete)) {     // 删除
                showConfirmDeleteComment(commentEntity, commentPos, dynamicPosition)
            } else if (title == StringUtils.getString(R.string.reply)) {  // 回复
                // Reply goes through the same BannedInfoSingle check as the quick comment block
                // before the reply dialog opens.
                BannedInfoSingle.instance.getUserIsAdopt(
                    {
                        showQuickReplayComment(commentEntity, dynamicPosition, commentPos)
                    }, BannedInfoSingle.BannedType.DynamicComment
                )
            } else {
                // Report sends the post id together with the full comment entity.
                viewModel.reportComment(commentEntity.id, comment)
            }
        }.show()
    }

    /**
     * Returns at once for the user's own comment. The dialog is bottom-anchored and uses the
     * values -1 and 0 for its size arguments.
     */
    private fun showQuickReplayComment(entity: CommunityDynamicEntity, position: Int, commentPos: Int) {
        val commentEntity = entity.comments[commentPos]
        val isMyDynamic = commentEntity.user.id == PrinterDatabase.peekInstance().userId
        if (isMyDynamic) {
            return
        }
        val fragment =
            CommonDialogFragment.newInstance(
                R.layout.dialog_dynamic_quick_comment,
                -1,
                0,
                Gravity.BOTTOM
            )
        fragment.setOnViewCreateListener { view ->
            val et = view.findViewById<EditText>(R.id.edit_text_comment)
            et.hint = StringUtils.getString(R.string.reply) + " " + commentEntity.user.nickname
            // Showing the keyboard inside post() defers the call until the EditText is attached
            // and can take focus.
            et.post {
                KeyboardUtils.showSoftInput(et)
            }
            view.findViewById<View>(R.id.image_view_send).setClickListener {
                // Empty input only shows a toast. Otherwise the keyboard is hidden and the reply
                // is sent with the post id, the parent comment id, the target user id, the text
                // and an empty string.
                if (et.text.isEmpty()) {
                    ToastUtils.showShort(R.string.pls_enter_content)
                    return@setClickListener
                }
                KeyboardUtils.hideSoftInput(et)
                viewModel.addComment(
                    entity.id,
                    commentEntity.id,
                    commentEntity.user.id,
                    et.text.toString(),
                    ""
                ) {
                    ToastUtils.showShort(R.string.comment_success)
                    // The new reply is appended while fewer than three previews exist, otherwise
                    // it overwrites index 2. comment_count rises by one and the dialog closes only
                    // after success.
                    val commentArr: MutableList<CommunityCommentEntity> = entity.comments ?: arrayListOf()
                    if (commentArr.count() >= 3) {
                        commentArr[2] = it
                    } else {
                        commentArr.add(it)
                    }
                    entity.comments = commentArr
                    entity.comment_count++
                    choiseDynamicListAdapter.notifyItemChanged(position)
                    fragment.dismissDialog()
                }
            }
        }
        fragment.show(requireFragmentManager(), "replayUserCommentDialog")

    }

    /**
     * Opens the like-user list with the post id and like_count in the child fragment manager.
     * showLikeUserListDialog below does the same under the same tag.
     */
    private fun openLikeUserListDialog(entity: CommunityDynamicEntity) {
        DynamicLikeUserListDialogFragment.newInstance(entity.id, entity.like_count)
            .show(childFragmentManager, "DynamicLikeUserListDialogFragment")
    }

    private fun showLikeUserListDialog(entity: CommunityDynamicEntity) {
        val fragment = DynamicLikeUserListDialogFragment.newInstance(entity.id, entity.like_count)
        fragment.show(childFragmentManager, "DynamicLikeUserListDialogFragment")
    }

    companion object {
        /**
         * Sets no arguments, but onInit calls requireArguments and reads COMMUNITY_ENTITY, so the
         * caller must supply a bundle before the view is created.
         */
        fun newInstance(): ChoicesDynamicFragment {
            return ChoicesDynamicFragment()
        }
    }
}
