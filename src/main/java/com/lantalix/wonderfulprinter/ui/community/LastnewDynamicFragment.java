/*
 * Shows a paged, pull-to-refresh feed of community posts in a RecyclerView and handles the
 * per-item actions: like, collect, follow, share, comment, delete, report and block. Lists emitted
 * by LastnewDynamicViewModel are appended to ChoiseDynamicListAdapter, so a refresh clears the
 * adapter first, and load-more passes the last item's id as a cursor. Each action calls a
 * view-model method with a callback that edits the item entity in place and redraws its row; like,
 * collect and follow results are also posted on LiveEventBus keys that this fragment itself
 * observes, keeping rows that share a post or author in step. The first load is lazy and fires
 * only once the views are initialised and the fragment is marked visible. When scrolling stops, a
 * 3-second delayed task on a Handler expands the comment input of the item picked from the visible
 * range.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.LastnewDynamicFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity;
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.adapter.ChoiseDynamicListAdapter;
import com.lantalix.wonderfulprinter.ui.community.callback.QuickCommentResultCallBack;
import com.lantalix.wonderfulprinter.ui.community.dialog.DynamicLikeUserListDialogFragment;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CatchRecyclerBugLinerLayoutManager;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import app.share.ShareDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 最新动态列表 Fragment
 */
public class LastnewDynamicFragment extends BaseFragment<LastnewDynamicViewModel, LastnewDynamicFragmentBinding> implements OnRefreshLoadMoreListener {
    /* 是否已经懒加载过数据*/
    private boolean isLazyLoaded;
    /* 判断是否已经初始化控件了 没有初始化控件就不会去请求数据*/
    private boolean isInitView;
    /* 判断是否可见 可见状态才会去掉接口*/
    private boolean isVisible;
    /**
     * Completely visible range, refreshed from the layout manager on each onScrolled call; both
     * stay -1 until the first scroll callback.
     */
    private int firstCompletelyVisibleItemPosition = -1, lastCompletelyVisibleItemPosition = -1;
    /* 最后一个显示的itme position*/
    private int lastPosition;
    /* 第一个显示的item position*/
    private int firstPosition = 0;
    /**
     * Item picked to have its comment input expanded. It is recomputed on every scroll, and the
     * delayed task compares it with a fresh computation, so the expansion happens only if the pick
     * did not change during the wait.
     */
    private int updatePosition = -1;
    /**
     * Created in onInit; the event-bus observers check it for null and empty data before touching
     * it.
     */
    private ChoiseDynamicListAdapter mDynamicListAdapter;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it; a dialog left over under
     * the same tag is removed before a new one is shown.
     */
    private CommonDialogFragment confirmDialogFragment;

    private CommonDialogFragment dynamicBottomSettingDialog;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment. It holds only the delayed comment-expansion task, which is cancelled whenever
     * scrolling starts and in onDestroyView.
     */
    private Handler myHandler = new Handler();

    /**
     * Public entry point for a manual refresh. It does nothing while the header or footer is
     * already open, so a second request is not stacked. It scrolls to the top so the header can be
     * seen, and autoRefresh then leads to onRefresh.
     */
    public void refresh() {
        if (dataBinding.smartRefreshLayout.getState().isOpening) return;
        dataBinding.recyclerViewDynamic.scrollToPosition(0);
        dataBinding.smartRefreshLayout.autoRefresh();
    }

    /**
     * layout xml 布局
     */
    @Override
    public int layoutResourseId() {
        // Inflated by BaseFragment, which supplies dataBinding for this layout.
        return R.layout.lastnew_dynamic_fragment;
    }

    /**
     * Viewmodel
     */
    @Override
    public Class<LastnewDynamicViewModel> viewModelClass() {
        // BaseFragment uses this class to obtain the viewModel field used throughout.
        return LastnewDynamicViewModel.class;
    }

    /**
     * 绑定数据回调
     */
    @Override
    public void observe() {
        // A follow change for one user can affect several rows, because the same author may have
        // many posts. Every matching row gets the new follow_id, and a single notifyDataSetChanged
        // then redraws them all. Observing with the view lifecycle owner stops delivery once the
        // view is destroyed.
        LiveEventBus.get("notify_dynamic_list_update_user_follow_status", CommunityUserEntity.class).observe(getViewLifecycleOwner(), userEntity -> {
            if (mDynamicListAdapter != null && mDynamicListAdapter.getData().size() != 0) {
                boolean notifyChange = false;
                for (CommunityDynamicEntity dynamicEntity : mDynamicListAdapter.getData()) {
                    if (dynamicEntity != null && dynamicEntity.getUser() != null) {
                        if (dynamicEntity.getUser().getId() == userEntity.getId()) {
                            dynamicEntity.getUser().setFollow_id(userEntity.getFollow_id());
                            notifyChange = true;
                        }
                    }
                }
                // Redraws only when at least one row belonged to that user, so unrelated
                // broadcasts cost nothing.
                if (notifyChange) {
                    mDynamicListAdapter.notifyDataSetChanged();
                }
            }
        });

        // Copies the like, collect, comment and share fields from the broadcast entity onto the
        // matching item in place, so the adapter keeps its own object. When this fragment posts
        // its own item, the match is that same object, so the copy changes nothing and only the
        // row is redrawn.
        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).observe(getViewLifecycleOwner(), changeEntity -> {
            if (mDynamicListAdapter == null || mDynamicListAdapter.getData().size() == 0) {
                return;
            }
            // The loop does not stop at the first match, so every row with the same post id is
            // updated and redrawn by itself.
            for (int i = 0; i < mDynamicListAdapter.getData().size(); i++) {
                CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(i);
                if (dynamicEntity != null) {
                    if (dynamicEntity.getId() == changeEntity.getId()) {
                        dynamicEntity.setLike_id(changeEntity.getLike_id());
                        dynamicEntity.setLike_count(changeEntity.getLike_count());
                        dynamicEntity.setCollection_id(changeEntity.getCollection_id());
                        dynamicEntity.setCollection_count(changeEntity.getCollection_count());
                        dynamicEntity.setComment_count(changeEntity.getComment_count());
                        dynamicEntity.setShare_count(changeEntity.getShare_count());
                        dynamicEntity.setComments(changeEntity.getComments());
                        mDynamicListAdapter.notifyItemChanged(i);
                    }
                }

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending expansion task so it cannot run against the adapter after the view is
        // gone.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始化控件 监听器
     */
    @Override
    public void onInit() {
        // Kept as a local and captured by the scroll listener, which queries visible positions
        // from it.
        CatchRecyclerBugLinerLayoutManager verLinerLayoutManager = new CatchRecyclerBugLinerLayoutManager(requireContext());
        dataBinding.recyclerViewDynamic.setLayoutManager(verLinerLayoutManager);
        dataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // A false value switches the footer to its no-more-data state, which stops further
        // load-more from the layout; true re-enables it.
        viewModel.getHasMoreData().observe(getViewLifecycleOwner(), aBoolean -> {
            dataBinding.smartRefreshLayout.setNoMoreData(!aBoolean);
        });
        // The callback receives the tapped post and the index of the tapped image, and opens the
        // picture preview at that index.
        mDynamicListAdapter = new ChoiseDynamicListAdapter(R.layout.item_dynamic_list_all, null, (dynamicItem, position) -> {
            CommunityPicturePreviewActivity.start(requireContext(), dynamicItem.getId(), position, dynamicItem.getImages());
            LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_条目_图片");
        });
        // Listeners are attached in initAdapter only after the adapter is bound to the
        // RecyclerView.
        mDynamicListAdapter.bindToRecyclerView(dataBinding.recyclerViewDynamic);
        initAdapter();
        // Each emission is appended rather than swapped in, which is why onRefresh clears the data
        // before requesting page one. Both indicators are finished because the same LiveData
        // serves refresh and load-more.
        viewModel.getCurrentDynamicList().observe(getViewLifecycleOwner(), dynamicEntities -> {
            mDynamicListAdapter.addData(dynamicEntities);
            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerViewDynamic, dataBinding.commonDynamicNoComment.getRoot());
            dataBinding.smartRefreshLayout.finishRefresh();
            dataBinding.smartRefreshLayout.finishLoadMore();
        });
        // Any network event only updates the empty view and stops both indicators, so a failed
        // request does not leave the refresh header or load footer spinning.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> {
            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerViewDynamic, dataBinding.commonDynamicNoComment.getRoot());
            dataBinding.smartRefreshLayout.finishRefresh();
            dataBinding.smartRefreshLayout.finishLoadMore();
        });
        // Must be true before loadData runs, or the visibility gate skips the request. If the
        // fragment is already visible, this call starts the first load; otherwise
        // setUserVisibleHint starts it later.
        isInitView = true;
        /*初始化的时候去请求数据*/
        loadData();
        dataBinding.recyclerViewDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Preloads before the end is reached: with 30 items, stopping with the last
                    // visible position at 20 gives 20 >= 30 - 10, so the next page is requested.
                    if (lastPosition >= mDynamicListAdapter.getItemCount() - 10 && viewModel.getHasMoreData().getValue()) {
                        onLoadMore(dataBinding.smartRefreshLayout);
                    }
                    // Taken from the positions stored by onScrolled, so it reflects where the list
                    // came to rest.
                    updatePosition = getNeedShowCommentBlockPosition();

                    // If no item exists at the picked position, for example when it is -1 on an
                    // empty list, no task is posted.
                    CommunityDynamicEntity currentEntity = mDynamicListAdapter.getItem(updatePosition);
                    if (currentEntity == null) {
                        return;
                    }
                    // 停留 3 秒后展开当前条目的评论输入区域
                    myHandler.postDelayed(
                            () -> {
                                // Recomputed when the task runs; if the list moved meanwhile,
                                // onScrolled has changed updatePosition and the two no longer
                                // match.
                                int needShowCommuntyCommentItem = getNeedShowCommentBlockPosition();
                                CommunityDynamicEntity item = mDynamicListAdapter.getItem(updatePosition);
                                if (item == null) {
                                    return;
                                }

                                boolean showFlag = item.isShowInputDialogFlag();
                                // The flag makes the expansion happen once per item: a row that
                                // has already opened its input is not redrawn again.
                                if (updatePosition == needShowCommuntyCommentItem && !showFlag) {
                                    item.setShowInputDialogFlag(true);
                                    mDynamicListAdapter.notifyItemChanged(updatePosition);
                                }
                            }, 3000);
                } else {
                    // Dragging or settling cancels the pending task, so the 3-second wait starts
                    // over only after the list is idle again.
                    myHandler.removeCallbacksAndMessages(null);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled also runs after layout changes, so these positions stay current even
                // without user drags.
                lastPosition = verLinerLayoutManager.findLastVisibleItemPosition();

                firstCompletelyVisibleItemPosition = verLinerLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastCompletelyVisibleItemPosition = verLinerLayoutManager.findLastCompletelyVisibleItemPosition();

                firstPosition = verLinerLayoutManager.findFirstVisibleItemPosition();
                // Reassigned on each scroll so a pending task compares against the latest pick,
                // not the one made when it was posted.
                updatePosition = getNeedShowCommentBlockPosition();
            }
        });


    }

    private void initAdapter() {
        // Hides the time field in each row of this feed.
        mDynamicListAdapter.setTimeVisible(false);
        mDynamicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the row body opens the post detail, passing FROM_LAST_NEW as the origin.
            DynamicDetailActivity.start(requireContext(), mDynamicListAdapter.getItem(position).getId(), DynamicDetailActivity.FROM_LAST_NEW);
        });
        // Child-view clicks are dispatched by view id, and the dispatcher is wrapped in
        // ThrottledChildClickListener.
        mDynamicListAdapter.setOnItemChildClickListener(new ThrottledChildClickListener(
                (baseQuickAdapter, view, position) -> {
                    CommunityDynamicEntity dynamicItem = mDynamicListAdapter.getItem(position);
                    if (dynamicItem == null) {
                        // A position with no item shows a short toast and does nothing else.
                        ToastUtils.showShort(R.string.dynamic_data_is_empty);
                        return;
                    }
                    // Logged-out users reach only the avatar, the name and the ll_share view. Any
                    // other child view opens login instead.
                    if (!PrinterDatabase.peekInstance().isLoggedIn()) {
                        if (view.getId() != R.id.image_view_user_avatar &&
                                view.getId() != R.id.text_view_user_name &&
                                view.getId() != R.id.ll_share
                        ) {
                            requireContext().startActivity(new Intent(requireContext(), LoginActivity.class));
                            return;
                        }
                    }
                    switch (view.getId()) {
                        case R.id.touch_block:
                            // The comment dialog opens only from the callback passed to the ban
                            // check with the DynamicComment type, never directly from this click.
                            BannedInfoSingle.Companion.getInstance().
                                    getUserIsAdopt(
                                            () -> {
                                                LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_条目_快速评论");
                                                showCommentDialog(dynamicItem, position);
                                            }, BannedInfoSingle.BannedType.DynamicComment,
                                            R.string.banned_use_function_tips);
                            break;
                        case R.id.img_comment_like:
                        case R.id.tv_comment_like_count:
                            // Only the first comment, the one shown inline in the row, can be
                            // liked from the list. The current state is like_id > 0. On success a
                            // liked comment goes to 0 and count - 1, and an unliked one goes to
                            // 111 and count + 1; for example 4 likes, unliked, becomes 111 and 5.
                            if (dynamicItem.getComments().size() > 0) {
                                CommunityCommentEntity commentEntity = dynamicItem.getComments().get(0);
                                boolean currentSatus = commentEntity.getLike_id() > 0;
                                viewModel.likeComment(commentEntity.getId(), dynamicItem.getId(), currentSatus, () -> {
                                    commentEntity.setLike_id(currentSatus ? 0 : 111);
                                    commentEntity.setLike_count(commentEntity.getLike_count() + (currentSatus ? -1 : 1));
                                    mDynamicListAdapter.notifyItemChanged(position);

                                });
                            }
                            break;
                        case R.id.ll_like:
                            LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_条目_点赞");
                            // The current state is passed as like_id != null, and the callback's
                            // flag becomes the new state. With 7 likes, true gives like_id 111 and
                            // 8 likes, and false gives null and 6 likes.
                            viewModel.dynamicLike(dynamicItem.getLike_id() != null, dynamicItem.getId(), (isSuccess) -> {
                                dynamicItem.setLike_id(isSuccess ? 111 : null);
                                dynamicItem.setLike_count(isSuccess ? dynamicItem.getLike_count() + 1 : dynamicItem.getLike_count() - 1);
                                // On a new like with no like-user list yet, a one-entry list is
                                // built from the signed-in user's profile in PrinterDatabase so
                                // the row can show who liked it. An existing list is left as it
                                // is.
                                if (dynamicItem.getLike_id() != null && dynamicItem.getLike_users() == null) {
                                    List<CommunityUserEntity> entityList = new ArrayList<>();
                                    CommunityUserEntity userEntity = new CommunityUserEntity();
                                    userEntity.setId(PrinterDatabase.peekInstance().getUserId());
                                    userEntity.setAvatar(PrinterDatabase.peekInstance().getAvatarUrl());
                                    userEntity.setPreview_avatar(PrinterDatabase.peekInstance().getUserMeta().getUser().getPreview_avatar());
                                    userEntity.setAvatar_frame(PrinterDatabase.peekInstance().getAvatarFrameUrl());
                                    userEntity.setNickname(PrinterDatabase.peekInstance().getNickname());
                                    userEntity.setSex(PrinterDatabase.peekInstance().getUserMeta().getUser().getSex());
                                    entityList.add(userEntity);
                                    dynamicItem.setLike_users(entityList);
                                }
                                mDynamicListAdapter.notifyItemChanged(position);
                                // Posts this same object. This fragment's own observer receives it
                                // too, and other lists observing the key get the new counts.
                                LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(dynamicItem);

                            });
                            break;
                        case R.id.ll_comment:
                            // The comment button opens the detail screen with a start type derived
                            // from the item by getDynamicDetailStartType.
                            DynamicDetailActivity.startWithType(requireContext(), dynamicItem.getId(), LantalixUtilKt.getDynamicDetailStartType(dynamicItem));
                            break;
                        case R.id.ll_share:
                            LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_条目_转发");
                            initShare(dynamicItem, position);
                            break;
                        case R.id.ll_collect:
                            LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_条目_收藏");
                            // Same pattern as the like case: the current state is collection_id !=
                            // null, and the callback flag sets the id to 111 or null and moves the
                            // count by one.
                            viewModel.dynamicCollect(dynamicItem.getCollection_id() != null, dynamicItem.getId(), (isSuccess) -> {
                                dynamicItem.setCollection_id(isSuccess ? 111 : null);
                                dynamicItem.setCollection_count(isSuccess ? dynamicItem.getCollection_count() + 1 : dynamicItem.getCollection_count() - 1);
                                mDynamicListAdapter.notifyItemChanged(position);
                                LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(dynamicItem);

                            });
                            break;
                        case R.id.image_view_more:
                            showBottomSettingDialog(position);
                            break;
                        case R.id.rlv_comment_block:
                            // The inline comment block opens the detail on its hot list when the
                            // first comment has postListMark 1, and on the latest list otherwise.
                            DynamicDetailActivity.startWithType(requireContext(), dynamicItem.getId(), dynamicItem.getComments().get(0).getPostListMark() == 1 ? DynamicDetailStartType.HOT : DynamicDetailStartType.LATEST);
                            break;
                        case R.id.text_view_user_name:
                        case R.id.image_view_user_avatar:
                            PersonalHomeActivity.start(requireContext(), dynamicItem.getUser().getId());
                            break;
                        case R.id.img_comment:
                            CommunityCommentEntity imgCommentEntity = dynamicItem.getComments().get(0);
                            if (imgCommentEntity != null) {
                                CommunityPicturePreviewActivity.start(requireContext(), imgCommentEntity.getPost_id(), 0, imgCommentEntity.getImages());
                            }
                            break;
                        case R.id.text_view_follow:
                            // userHasFollow gives the current state for the toggle. The result
                            // sets follow_id to 111 or 0, and the user entity is posted so that
                            // other rows by the same author are updated by the follow observer.
                            viewModel.followUser(mDynamicListAdapter.userHasFollow(dynamicItem), dynamicItem.getUser().getId(), (isSuccess) -> {
                                dynamicItem.getUser().setFollow_id(isSuccess ? 111 : 0);
                                mDynamicListAdapter.notifyItemChanged(position);
                                LiveEventBus.get("notify_dynamic_list_update_user_follow_status").post(dynamicItem.getUser());
                            });
                            break;
                    }
                    // Every dispatched click except the comment block and the comment like count
                    // scales the tapped view; this runs right after dispatch, without waiting for
                    // any request.
                    if (view.getId() != R.id.rlv_comment_block && view.getId() != R.id.tv_comment_like_count)
                        PrintUtils.animateScaleDefault(view);

                    // A tap on the count text animates the like icon of the same row, so the
                    // feedback appears on the icon.
                    if (view.getId() == R.id.tv_comment_like_count)
                        PrintUtils.animateScaleDefault(mDynamicListAdapter.getViewByPosition(position, R.id.img_comment_like));

                }));
        // A long press on one of the three inline comment texts opens the actions for comment
        // index 0, 1 or 2. It returns true in all cases, consuming the event.
        mDynamicListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            CommunityDynamicEntity dynamicItem = mDynamicListAdapter.getItem(position);
            if (dynamicItem == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
                return true;
            }
            // Unlike plain clicks, a long press is fully blocked for signed-out users and always
            // leads to login.
            if (!PrinterDatabase.peekInstance().isLoggedIn()) {
                requireContext().startActivity(new Intent(requireContext(), LoginActivity.class));
                return true;
            }
            switch (view.getId()) {

                case R.id.text_view_comment_one:
                    showLongPressDynamicCommentListItemDialog(position, 0);
                    break;
                case R.id.text_view_comment_two:
                    showLongPressDynamicCommentListItemDialog(position, 1);
                    break;
                case R.id.text_view_comment_user:
                    showLongPressDynamicCommentListItemDialog(position, 2);
                    break;
            }
            return true;
        });
        mDynamicListAdapter.openLoadAnimation();
    }


    /**
     * Replies to one inline comment from a bottom sheet. A comment written by the signed-in user
     * gets no dialog. On success the new comment fills the three visible slots: [a] becomes [a,
     * new], while [a, b, c] becomes [a, b, new], overwriting the third slot. The comment count
     * then goes up by one.
     */
    private void showQuickReplayComment(CommunityDynamicEntity dynamicItem, int position, int currentIndex) {
        CommunityCommentEntity currenUserComment = dynamicItem.getComments().get(currentIndex);
        if (currenUserComment.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
            return;
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_dynamic_quick_comment, -1, 0, Gravity.BOTTOM);
        dialogFragment.setOnViewCreateListener(view -> {
            EditText editContent = view.findViewById(R.id.edit_text_comment);
            editContent.setHint(StringUtils.getString(R.string.reply) + " " + currenUserComment.getUser().getNickname());
            // Posting defers the keyboard request until the EditText is attached and laid out.
            editContent.post(() -> {
                KeyboardUtils.showSoftInput(editContent);
            });
            //发送评论内容
            view.findViewById(R.id.image_view_send).setOnClickListener(v -> {
                // Empty input shows a prompt and sends nothing; the keyboard stays open.
                if (TextUtils.isEmpty(editContent.getText())) {
                    ToastUtils.showShort(R.string.pls_enter_content);
                    return;
                }
                KeyboardUtils.hideSoftInput(editContent);
                // Sends the post id, the id of the replied-to comment, that comment author's id,
                // the text and an empty string.
                viewModel.addComment(dynamicItem.getId(),
                        currenUserComment.getId(),
                        currenUserComment.getUser().getId(),
                        editContent.getText().toString(), "", (commentEntity) -> {
                            ToastUtils.showShort(R.string.comment_success);
                            List<CommunityCommentEntity> commentEntityList = dynamicItem.getComments();
                            // A post with no comment list gets a new one, which is stored back on
                            // the entity below.
                            if (commentEntityList == null) {
                                commentEntityList = new ArrayList<>();
                            }
                            if (commentEntityList.size() >= 3) {
                                //最后一条
                                commentEntityList.set(2, commentEntity);
                            } else {
                                commentEntityList.add(commentEntity);
                            }
                            dynamicItem.setComments(commentEntityList);
                            dynamicItem.setComment_count(dynamicItem.getComment_count() + 1);
                            mDynamicListAdapter.notifyItemChanged(position);
                            dialogFragment.dismissDialog();
                        });
            });
        });
        dialogFragment.show(requireFragmentManager(), "replayUserCommentDialog");
    }


    /**
     * The share count is raised locally and reported in the ShareDialog callback, without waiting
     * for the dynamicShare request to finish.
     */
    private void initShare(CommunityDynamicEntity dynamicEntity, int position) {
        ShareDialog shareDialog = new ShareDialog(requireContext(), dynamicEntity, () -> {
            viewModel.dynamicShare(dynamicEntity.getId());
            dynamicEntity.setShare_count(dynamicEntity.getShare_count() + 1);
            mDynamicListAdapter.notifyItemChanged(position);

        });
        shareDialog.show();
    }

    /**
     * Does nothing for a missing item, a null or empty comment list, or a null entry at the index.
     */
    private void showLongPressDynamicCommentListItemDialog(int position, int currentIndex) {
        CommunityDynamicEntity dynamicItem = mDynamicListAdapter.getItem(position);
        if (dynamicItem == null) {
            return;
        }
        if (dynamicItem.getComments() == null || dynamicItem.getComments().size() == 0) {
            return;
        }
        if (dynamicItem.getComments().get(currentIndex) == null) {
            return;
        }

        CommunityCommentEntity currentCommentEntity = dynamicItem.getComments().get(currentIndex);
        // The signed-in user's own comment offers only delete; other comments offer reply and
        // report.
        boolean iHasComment = currentCommentEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
        List<String> choiceStrlist = new ArrayList<>(2);
        if (iHasComment) {
            choiceStrlist.add(StringUtils.getString(R.string.delete));
        } else {
            choiceStrlist.add(StringUtils.getString(R.string.reply));
            choiceStrlist.add(StringUtils.getString(R.string.report));
        }
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(requireContext(), choiceStrlist, (item) -> {
            // The choice is matched by its label text rather than its index, so the two option
            // layouts share one handler.
            String currentSelectedContent = choiceStrlist.get(item);
            if (StringUtils.getString(R.string.delete).equals(currentSelectedContent)) {
                showConfirmDeleteComment(dynamicItem, position, currentIndex);
            } else if (StringUtils.getString(R.string.reply).equals(currentSelectedContent)) {

                // The reply sheet opens only from the callback passed to the ban check, as with
                // the quick comment.
                BannedInfoSingle.Companion.getInstance().
                        getUserIsAdopt(
                                () -> showQuickReplayComment(dynamicItem, position, currentIndex),
                                BannedInfoSingle.BannedType.DynamicComment,
                                R.string.banned_use_function_tips);

            } else {
                // Any choice other than delete or reply is report, the only other label the lists
                // can hold.
                viewModel.reportComment(dynamicItem.getId(), currentCommentEntity);
            }
        });
        actionSheetDialog.show();

    }

    /**
     * Confirms and deletes one inline comment. Any dialog still registered under this tag is
     * removed first, and commitAllowingStateLoss lets that removal go ahead even after state is
     * saved.
     */
    private void showConfirmDeleteComment(CommunityDynamicEntity dynamicItem, int position, int currentIndex) {
        Fragment forCloseDialogFragment = requireFragmentManager().findFragmentByTag("quickDeleteCommentFragment");
        if (forCloseDialogFragment != null) {
            //进行删除操作
            requireFragmentManager().beginTransaction().remove(forCloseDialogFragment).commitAllowingStateLoss();
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        dialogFragment.setOnViewCreateListener(view -> {
            TextView tvCancel = view.findViewById(R.id.text_view_cancel);
            TextView tvOk = view.findViewById(R.id.tv_ok);
            TextView tvContent = view.findViewById(R.id.text_view_content);
            // All three texts use 17sp and fixed ARGB colours, with the confirm text in red.
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvContent.setTextColor(0xFF030303);
            tvCancel.setTextColor(0xFF2D2D2D);
            tvOk.setTextColor(0xFFFE453A);
            tvContent.setText(R.string.do_you_want_to_delete_this_dynamic);
            tvOk.setOnClickListener(v -> {
                // The dialog closes right away; the row changes only when the delete callback
                // runs.
                viewModel.deleteComment(dynamicItem.getComments().get(currentIndex).getId(), (dy) -> {
                    // remove(int) drops the comment at that index and shifts later ones left; the
                    // shown count then goes down by one.
                    dynamicItem.getComments().remove(currentIndex);
                    dynamicItem.setComment_count(dynamicItem.getComment_count() - 1);
                    mDynamicListAdapter.notifyItemChanged(position);
                });
                dialogFragment.dismissDialog();
            });
            tvCancel.setOnClickListener(v -> dialogFragment.dismissDialog());
        });
        dialogFragment.show(requireFragmentManager(), "quickDeleteCommentFragment");

    }

    /**
     * The author of the post gets only delete. Other users get unfollow when they already follow
     * the author, then report and block.
     */
    private void showBottomSettingDialog(int position) {
        CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(position);
        if (dynamicEntity == null) {
            ToastUtils.showShort(R.string.operating_dynamic_failed);
            return;
        }

        boolean iHasDynamic = dynamicEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
        List<String> choiceStrList = new ArrayList<>();
        if (iHasDynamic) {
            choiceStrList.add(StringUtils.getString(R.string.delete));
        } else {

            if (dynamicEntity.getUser() != null) {
                if (mDynamicListAdapter.userHasFollow(dynamicEntity)) {
                    choiceStrList.add(StringUtils.getString(R.string.cancel_user_follow));
                }
            }

            choiceStrList.add(StringUtils.getString(R.string.report));
            choiceStrList.add(StringUtils.getString(R.string.block));
        }

        // Handled by label: delete, unfollow and report are matched, and any other choice is
        // block.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(requireContext(), choiceStrList, (item) -> {
            String currentSelectedContent = choiceStrList.get(item);
            if (currentSelectedContent.equals(StringUtils.getString(R.string.delete))) {
                showConfirmDelete(dynamicEntity, position);
            } else if (currentSelectedContent.equals(StringUtils.getString(R.string.cancel_user_follow))) {
                // Unfollow reuses the follow toggle with the current state, so a success result of
                // false sets follow_id to 0 and broadcasts the user.
                viewModel.followUser(mDynamicListAdapter.userHasFollow(dynamicEntity), dynamicEntity.getUser().getId(), (isSuccess) -> {
                    dynamicEntity.getUser().setFollow_id(isSuccess ? 111 : 0);
                    mDynamicListAdapter.notifyItemChanged(position);
                    LiveEventBus.get("notify_dynamic_list_update_user_follow_status").post(dynamicEntity.getUser());
                });
            } else if (currentSelectedContent.equals(StringUtils.getString(R.string.report))) {
                viewModel.reportDynamic(dynamicEntity.getId());
            } else {
                viewModel.blockUser(dynamicEntity.getUser().getId());
            }
        });
        actionSheetDialog.show();

    }

    private void showConfirmDelete(CommunityDynamicEntity dynamicEntity, int position) {
        // A leftover dialog under this tag is removed before the field is pointed at the new one.
        confirmDialogFragment = (CommonDialogFragment) requireFragmentManager().findFragmentByTag("confirmDialogFragment");
        if (confirmDialogFragment != null) {
            requireFragmentManager().beginTransaction().remove(confirmDialogFragment).commitAllowingStateLoss();
        }
        confirmDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        confirmDialogFragment.setOnViewCreateListener(view -> {
            TextView tvCancel = view.findViewById(R.id.text_view_cancel);
            TextView tvOk = view.findViewById(R.id.tv_ok);
            TextView tvContent = view.findViewById(R.id.text_view_content);
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvContent.setTextColor(0xFF030303);
            tvCancel.setTextColor(0xFF2D2D2D);
            tvOk.setTextColor(0xFFFE453A);
            tvContent.setText(R.string.do_you_want_to_delete_this_dynamic);
            tvOk.setOnClickListener(v -> {
                viewModel.deleteDynamic(dynamicEntity.getId(), (dy) -> {
                    // Removes the row at the position captured when the menu opened, then
                    // refreshes the empty view so the placeholder shows once the last post is
                    // gone.
                    mDynamicListAdapter.remove(position);

                    PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerViewDynamic, dataBinding.commonDynamicNoComment.getRoot());
                });
                confirmDialogFragment.dismissDialog();
            });
            tvCancel.setOnClickListener(v -> confirmDialogFragment.dismissDialog());
        });
        confirmDialogFragment.show(requireFragmentManager(), "confirmDialogFragment");

    }

    /**
     * Opens the full comment dialog for the post, removing any older one under the same tag first.
     */
    private void showCommentDialog(CommunityDynamicEntity dynamicItem, int position) {
        Fragment forCloseDialogFragment = requireFragmentManager().findFragmentByTag("commentDynamicDialog");
        if (forCloseDialogFragment != null) {

            requireFragmentManager().beginTransaction().remove(forCloseDialogFragment).commitAllowingStateLoss();
        }
        CommuintyCommentDialogFragment dialogFragment = CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(dynamicItem.getId(), dynamicItem.getUser().getNickname());
        dialogFragment.show(requireFragmentManager(), "commentDynamicDialog");
        // The new comment takes the first inline slot unless that slot holds a comment with
        // postListMark 1, which is kept. The count goes up by one in both cases, so for example 5
        // becomes 6 even when the list is unchanged.
        dialogFragment.setCommentCallback((commentEntity) -> {
            List<CommunityCommentEntity> commentEntityList = dynamicItem.getComments();
            if (commentEntityList == null) commentEntityList = new ArrayList<>();
            if (commentEntityList.isEmpty()) {
                commentEntityList.add(commentEntity);
            } else {
                if (commentEntityList.get(0).getPostListMark() != 1) {
                    commentEntityList.set(0, commentEntity);
                }
            }
            dynamicItem.setComments(commentEntityList);
            dynamicItem.setComment_count(dynamicItem.getComment_count() + 1);
            mDynamicListAdapter.notifyItemChanged(position);
        });
    }

    /**
     * Opens the quick comment dialog for the post's comment list, passing the post id, the author
     * id and the current comment count.
     */
    private void showDynamicQuickDialogFragment(int position) {
        CommunityDynamicEntity dynamicItem = mDynamicListAdapter.getItem(position);
        if (dynamicItem == null) {
            return;
        }
        DynamicQuickCommentDialogFragment dialogFragment = DynamicQuickCommentDialogFragment.newInstance(dynamicItem.getId(), dynamicItem.getUser().getId(), dynamicItem.getComment_count());
        dialogFragment.show(requireFragmentManager(), "DynamicQuickDialogFragment");
        dialogFragment.setReplayResultCallBack(new QuickCommentResultCallBack() {
            @Override
            public void comment(CommunityCommentEntity commentEntity) {
                List<CommunityCommentEntity> commentEntityList = dynamicItem.getComments();
                if (commentEntityList == null) {
                    commentEntityList = new ArrayList<>();
                }
                if (commentEntityList.size() >= 3) {
                    //最后一条
                    commentEntityList.set(2, commentEntity);
                } else {
                    commentEntityList.add(commentEntity);
                }
                dynamicItem.setComments(commentEntityList);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            @Override
            public void commentCount(int count) {
                // Sets the count to the dialog's absolute value instead of adding to it.
                dynamicItem.setComment_count(count);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            @Override
            public void removeComment(CommunityCommentEntity commentEntity) {
                boolean isDelete = false;
                // Iterator.remove deletes while looping without a ConcurrentModificationException,
                // and every comment with that id is removed.
                Iterator<CommunityCommentEntity> iterator = dynamicItem.getComments().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getId() == commentEntity.getId()) {
                        isDelete = true;
                        iterator.remove();
                    }
                }
                if (isDelete) {
                    mDynamicListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Hosted by the child fragment manager and given the post id and like count.
     */
    private void showLikeUserListDialog(CommunityDynamicEntity dynamicItem) {
        DynamicLikeUserListDialogFragment dialogFragment = DynamicLikeUserListDialogFragment.Companion.newInstance(dynamicItem.getId(), dynamicItem.getLike_count());
        dialogFragment.show(getChildFragmentManager(), "DynamicLikeUserListDialogFragment");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The id of the last loaded post is the cursor for the next page. On an empty list there
        // is no last item, so the footer is closed and no request is sent.
        CommunityDynamicEntity previousEntity = mDynamicListAdapter.getItem(mDynamicListAdapter.getData().size() - 1);
        if (previousEntity == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        viewModel.loadMoreDynamicList(previousEntity.getId());

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Cleared before the request because the list observer appends, so old rows would
        // otherwise stay above the new first page.
        mDynamicListAdapter.getData().clear();
        mDynamicListAdapter.notifyDataSetChanged();
        PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerViewDynamic, dataBinding.commonDynamicNoComment.getRoot());
        viewModel.refreshDynamicList();
    }

    /**
     * Fires the first load once: it needs initialised views, visibility and no earlier load.
     * autoRefresh opens the header and leads to onRefresh. Both flags are then flipped, so later
     * visibility changes do not reload.
     */
    private void loadData() {
        /*只有控件初始化完才去调接口*/
        if (isInitView) {
            /* 只有可见的页面才去调接口*/
            if (isVisible && !isLazyLoaded) {
                dataBinding.smartRefreshLayout.autoRefresh();
                isInitView = false;
                isLazyLoaded = true;
            }
        }
    }

    @Override
    public void onResume() {
        // Picks how page views are tracked by printer series. For L1 the base fragment's flag is
        // set to true, while A4 and FT800 start their own series-specific pages here. The flag is
        // set before super.onResume() runs.
        if (PrinterStateManager.isL1Printer()) {
            baseFragmentHandleTCAgentEvent = true;
        } else if (PrinterStateManager.isA4Printer()) {
            baseFragmentHandleTCAgentEvent = false;
            LantalixUtilKt.trackPageStart(requireContext(), "Dis_发现_最新_seriesA");
        } else if (PrinterStateManager.isFt800Printer()) {
            baseFragmentHandleTCAgentEvent = false;
            LantalixUtilKt.trackPageStart(requireContext(), "Dis_发现_最新_seriesHY");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Ends the same series-specific pages that onResume started; L1 is left to the base
        // fragment.
        if (PrinterStateManager.isA4Printer()) {
            LantalixUtilKt.trackPageEnd(requireContext(), "Dis_发现_最新_seriesA");
        } else if (PrinterStateManager.isFt800Printer()) {
            LantalixUtilKt.trackPageEnd(requireContext(), "Dis_发现_最新_seriesHY");
        }
        super.onPause();
    }

    //可见性变化时触发懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores visibility for loadData; a change to visible after onInit has run starts the
        // pending first load.
        isVisible = isVisibleToUser;
        if (isVisible && isInitView && !isLazyLoaded) {
            loadData();
        }

    }

    /**
     * 根据当前可见范围计算需要展示评论区域的条目位置
     */
    private int getNeedShowCommentBlockPosition() {
        // Picks a row from the visible range. For first 4 and last 5 it returns 4. For 4 to 6 it
        // returns the middle row, 5. When only one row is visible it returns that row. When four
        // or more rows are visible it returns 0. Before any scroll, both fields are 0, so it
        // returns 0.
        if (firstPosition != lastPosition) {

            if (lastPosition - firstPosition == 1) {
                return firstPosition;
            } else if (lastPosition - firstPosition == 2) {
                return firstPosition + 1;
            } else {
                return 0;
            }

        } else {

            return lastPosition;
        }
    }
}
