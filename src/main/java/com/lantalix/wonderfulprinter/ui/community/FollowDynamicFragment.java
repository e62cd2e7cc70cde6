/*
 * Shows the followed-users feed of community posts in a pull-to-refresh list, and loads it lazily
 * once the view is built, the page is visible and the user is logged in. Pages come from
 * FollowDynamicViewModel: onRefresh clears the adapter and asks for the first page, onLoadMore
 * passes the last item's id, and each page the LiveData delivers is appended to the adapter. Row
 * clicks run likes, collects, follows, shares, comments, deletes, reports and blocks through the
 * view model, then patch the clicked entity in place and redraw its row. Changes are broadcast on
 * LiveEventBus keys that this fragment also observes, and EventBus login and logout events switch
 * between the list and a login prompt.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.FollowDynamicFragmentBinding;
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
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.adapter.ChoiseDynamicListAdapter;
import com.lantalix.wonderfulprinter.ui.community.callback.QuickCommentResultCallBack;
import com.lantalix.wonderfulprinter.ui.community.dialog.DynamicLikeUserListDialogFragment;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CatchRecyclerBugLinerLayoutManager;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.share.ShareDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class FollowDynamicFragment extends BaseFragment<FollowDynamicViewModel, FollowDynamicFragmentBinding> implements OnRefreshLoadMoreListener {

    /**
     * Scroll positions copied from the layout manager on every onScrolled call. lastPosition
     * decides when the next page is fetched early, and lastPosition with firstPosition picks the
     * row that gets the delayed quick-comment input.
     */
    private int lastPosition;
    private int firstCompletelyVisibleItemPosition = -1;
    private int lastCompletelyVisibleItemPosition = -1;
    private int firstPosition = 0;
    /**
     * Row the pending quick-comment reveal targets; it stays -1 until the first scroll and is
     * recomputed on every scroll and when scrolling stops.
     */
    private int updatePosition = -1;
    /**
     * The three lazy-load flags work together: isInitView is set at the end of onInit, isVisible
     * mirrors setUserVisibleHint, and isLazyLoaded stops a second automatic refresh until logout
     * or a logged-out loadData resets it.
     */
    private boolean isInitView;

    private boolean isVisible;
    private boolean isLazyLoaded;

    private ChoiseDynamicListAdapter mDynamicListAdapter;


    private CommonDialogFragment dynamicBottomSettingDialog;

    private CommonDialogFragment confirmDialogFragment;

    /**
     * Holds only the delayed quick-comment reveal, so clearing all of its callbacks and messages
     * cancels exactly that work. This happens when a scroll starts and in onDestroyView.
     */
    private Handler myHandler = new Handler();

    @Override
    public void onInit() {
        // One layout manager instance is used both for the list and for the position queries in
        // the scroll listener, so both always refer to the same item indices.
        final CatchRecyclerBugLinerLayoutManager verLinerLayoutManager = new CatchRecyclerBugLinerLayoutManager(requireContext());
        dataBinding.recyclerView.setLayoutManager(verLinerLayoutManager);

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // A false hasMore puts the refresh layout into its no-more-data state, which stops its own
        // load-more trigger; the scroll listener below reads the same LiveData before prefetching.
        viewModel.getHasMoreData().observe(getViewLifecycleOwner(), hasMore -> {
            dataBinding.refreshLayout.setNoMoreData(!hasMore);
        });

        // The adapter starts with null data and is filled only by the currentDynamicList observer.
        // Its image callback opens the picture preview at the tapped position with the clicked
        // view's image list, then records a tracking event.
        mDynamicListAdapter = new ChoiseDynamicListAdapter(R.layout.item_dynamic_list_all, null, (imageView, position) -> {
            CommunityPicturePreviewActivity
                    .start(
                            requireContext(),
                            imageView.getId(),
                            position,
                            imageView.getImages()
                    );
            LantalixUtilKt.trackEventBasic(requireContext(), "De_\u53d1\u73b0_\u6761\u76ee_\u56fe\u7247");
        });

        mDynamicListAdapter.bindToRecyclerView(dataBinding.recyclerView);

        initAdapter();

        // Each delivered list is appended, not swapped in, so a refresh depends on onRefresh
        // clearing the adapter first. Both spinners are stopped whichever of refresh or load-more
        // started the request.
        viewModel.getCurrentDynamicList().observe(getViewLifecycleOwner(), communityDynamicEntityList -> {
            mDynamicListAdapter.addData(communityDynamicEntityList);
            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerView, dataBinding.noCommentBinding.getRoot());
            //停止刷新
            dataBinding.refreshLayout.finishRefresh();
            dataBinding.refreshLayout.finishLoadMore();
        });

        // Any network operation event also refreshes the empty view and stops both spinners, so a
        // request that returns no new page does not leave the list stuck in a loading state.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), event -> {
            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerView, dataBinding.noCommentBinding.getRoot());
            //停止刷新
            dataBinding.refreshLayout.finishRefresh();
            dataBinding.refreshLayout.finishLoadMore();
        });


        // Set before loadData so the lazy-load check there can pass on this first call, provided
        // the page is already visible.
        isInitView = true;
        //初始化载入数据
        loadData();

        dataBinding.loginView.setOnClickListener(v -> LoginActivity.startLoginIfNeeded(requireContext(), () -> {
        }));


        // The scroll listener handles two things: an early load-more when the user comes within
        // ten rows of the end, and the quick-comment input that appears after the list has rested
        // on the same row for 3000 ms.
        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Prefetch threshold example: with 25 items and the last visible row at 15, 15
                    // >= 25 - 10 holds and the next page is requested before the user reaches the
                    // bottom.
                    if (lastPosition >= mDynamicListAdapter.getItemCount() - 10) {
                        boolean hasMoreData = viewModel.getHasMoreData().getValue();
                        if (hasMoreData) {
                            onLoadMore(dataBinding.refreshLayout);
                        }
                    }

                    // The target row is captured when scrolling stops; the delayed check below
                    // compares it with the row computed again 3000 ms later.
                    updatePosition = getNeedShowCommentBlockPosition();

                    CommunityDynamicEntity needShowCommentBlockItem = mDynamicListAdapter.getItem(updatePosition);

                    if (needShowCommentBlockItem == null) {
                        return;
                    }

                    // The reveal happens only if the same row is still chosen and its flag is not
                    // yet set. Setting the flag before redrawing keeps a later idle pause from
                    // showing the input a second time.
                    myHandler.postDelayed(() -> {
                        int newPosition = getNeedShowCommentBlockPosition();

                        CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(updatePosition);

                        if (dynamicEntity == null) return;

                        //停留在同一条动态且快捷输入框尚未显示时才显示
                        boolean showInputDialogFlag = dynamicEntity.isShowInputDialogFlag();
                        if (updatePosition == newPosition && !showInputDialogFlag) {
                            dynamicEntity.setShowInputDialogFlag(true);
                            //显示快捷输入框
                            mDynamicListAdapter.notifyItemChanged(updatePosition);
                        }
                    }, 3000);

                } else {
                    //滚动中，取消待显示的快捷输入框
                    myHandler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // All four positions are refreshed before updatePosition is derived, because
                // getNeedShowCommentBlockPosition reads lastPosition and firstPosition.
                lastPosition = verLinerLayoutManager.findLastVisibleItemPosition();
                firstCompletelyVisibleItemPosition = verLinerLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastCompletelyVisibleItemPosition = verLinerLayoutManager.findLastCompletelyVisibleItemPosition();
                firstPosition = verLinerLayoutManager.findFirstVisibleItemPosition();


                updatePosition = getNeedShowCommentBlockPosition();
            }
        });

    }

    @Override
    public void observe() {
        // A user's follow state can change anywhere in the app, so every post by that user id in
        // this list gets the new follow_id, and a single full redraw runs only if at least one
        // post matched.
        LiveEventBus.get("notify_dynamic_list_update_user_follow_status", CommunityUserEntity.class).observe(getViewLifecycleOwner(), userEntity -> {
            if (mDynamicListAdapter == null || mDynamicListAdapter.getData().size() == 0) {
                return;
            }
            boolean changed = false;
            for (CommunityDynamicEntity dynamic : mDynamicListAdapter.getData()) {
                if (dynamic != null && dynamic.getUser() != null && dynamic.getUser().getId() == userEntity.getId()) {
                    dynamic.getUser().setFollow_id(userEntity.getFollow_id());
                    changed = true;
                }
            }
            if (changed) {
                mDynamicListAdapter.notifyDataSetChanged();
            }
        });

        // Copies like, collect, comment and share state from the broadcast post onto every row
        // with the same id. This fragment posts to this key itself after a like or collect, so the
        // matching row can be the same object that was just updated.
        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).observe(getViewLifecycleOwner(), dynamicEntity -> {
            int count = mDynamicListAdapter == null ? 0 : mDynamicListAdapter.getData().size();
            if (count == 0) {
                return;
            }
            for (int i = 0; i < count; i++) {
                CommunityDynamicEntity item = mDynamicListAdapter.getItem(i);
                if (item != null && item.getId() == dynamicEntity.getId()) {
                    item.setLike_id(dynamicEntity.getLike_id());
                    item.setLike_count(dynamicEntity.getLike_count());
                    item.setCollection_id(dynamicEntity.getCollection_id());
                    item.setCollection_count(dynamicEntity.getCollection_count());
                    item.setComment_count(dynamicEntity.getComment_count());
                    item.setShare_count(dynamicEntity.getShare_count());
                    item.setComments(dynamicEntity.getComments());
                    mDynamicListAdapter.notifyItemChanged(i);
                }
            }
        });
    }

    private void initAdapter() {
        // Timestamps are turned off for rows in this feed.
        mDynamicListAdapter.setTimeVisible(false);

        // A tap on the row body opens the post detail and tags it as coming from the follow feed.
        mDynamicListAdapter.setOnItemClickListener((adapter, view, position) -> DynamicDetailActivity.start(requireContext(), (mDynamicListAdapter.getItem(position)).getId(), DynamicDetailActivity.FROM_FOLLOW));

        // Child clicks pass through ThrottledChildClickListener, and every branch reads the row's
        // entity first; a null entity shows a toast and stops before any action or animation.
        mDynamicListAdapter.setOnItemChildClickListener(new ThrottledChildClickListener((adapter, view, position) -> {
            CommunityDynamicEntity dynamic = mDynamicListAdapter.getItem(position);

            if (dynamic == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
                return;
            }

            switch (view.getId()) {
                case R.id.image_view_more:
                    showBottomSettingDialog(position);
                    break;
                case R.id.image_view_user_avatar:
                case R.id.text_view_user_name:
                    PersonalHomeActivity.start(requireContext(), dynamic.getUser().getId());
                    break;
                case R.id.img_comment:
                    // Opens the preview for the first inline comment's images, keyed by that
                    // comment's post id and starting at image 0.
                    CommunityCommentEntity imageComment = dynamic.getComments().get(0);
                    if (imageComment != null) {
                        CommunityPicturePreviewActivity.start(requireContext(), imageComment.getPost_id(), 0, imageComment.getImages());
                    }
                    break;
                case R.id.tv_comment_like_count:
                case R.id.img_comment_like:
                    if (dynamic.getComments().size() > 0) {
                        CommunityCommentEntity comment = dynamic.getComments().get(0);
                        // A comment counts as liked when its like_id is greater than zero. The
                        // callback flips that state locally and changes like_count by one in the
                        // matching direction, so the row updates without a reload.
                        boolean hasLike = comment.getLike_id() > 0;

                        viewModel.likeComment(comment.getId(), dynamic.getId(), hasLike, () -> {
                            comment.setLike_id(hasLike ? 0 : 111);
                            comment.setLike_count(comment.getLike_count() + (hasLike ? -1 : 1));
                            mDynamicListAdapter.notifyItemChanged(position);
                        });
                    }
                    break;
                case R.id.ll_like:
                    LantalixUtilKt.trackEventBasic(getActivity(), "De_\u53d1\u73b0_\u6761\u76ee_\u70b9\u8d5e");

                    // A post counts as liked when like_id is non-null. The callback's boolean is
                    // used as the new state: true sets a non-null like_id and adds one to the
                    // count, false clears it and subtracts one.
                    boolean hasLike = dynamic.getLike_id() != null;
                    viewModel.dynamicLike(hasLike, dynamic.getId(), success -> {
                        dynamic.setLike_id(success ? 111 : null);
                        dynamic.setLike_count(success ? dynamic.getLike_count() + 1 : dynamic.getLike_count() - 1);
                        // When the first like leaves like_users null, a one-entry list is built
                        // from the stored profile of the logged-in user, so the row can show a
                        // liker avatar right away.
                        if (dynamic.getLike_id() != null && dynamic.getLike_users() == null) {
                            List<CommunityUserEntity> userList = new ArrayList<>();
                            CommunityUserEntity userEntity = new CommunityUserEntity();
                            userEntity.setId(PrinterDatabase.peekInstance().getUserId());
                            userEntity.setAvatar(PrinterDatabase.peekInstance().getAvatarUrl());
                            userEntity.setPreview_avatar(PrinterDatabase.peekInstance().getUserMeta().getUser().getPreview_avatar());
                            userEntity.setAvatar_frame(PrinterDatabase.peekInstance().getAvatarFrameUrl());
                            userEntity.setNickname(PrinterDatabase.peekInstance().getNickname());
                            userEntity.setSex(PrinterDatabase.peekInstance().getUserMeta().getUser().getSex());
                            userList.add(userEntity);
                            dynamic.setLike_users(userList);
                        }

                        mDynamicListAdapter.notifyItemChanged(position);
                        //通知其他动态列表更新这个动态
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(dynamic);
                    });
                    break;
                case R.id.ll_collect:
                    LantalixUtilKt.trackEventBasic(getActivity(), "De_\u53d1\u73b0_\u6761\u76ee_\u6536\u85cf");

                    boolean hasCollect = dynamic.getCollection_id() != null;
                    // Follows the same pattern as likes: a non-null collection_id marks the post
                    // as collected, and the callback's boolean sets the new state and moves
                    // collection_count by one.
                    viewModel.dynamicCollect(hasCollect, dynamic.getId(), success -> {
                        dynamic.setCollection_id(success ? 111 : null);
                        dynamic.setCollection_count(success ? dynamic.getCollection_count() + 1 : dynamic.getCollection_count() - 1);
                        mDynamicListAdapter.notifyItemChanged(position);
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(dynamic);
                    });
                    break;
                case R.id.ll_share:
                    LantalixUtilKt.trackEventBasic(getActivity(), "De_\u53d1\u73b0_\u6761\u76ee_\u8f6c\u53d1");
                    initShare(dynamic, position);
                    break;
                case R.id.ll_comment:
                    // The comment button opens the detail screen with a start type worked out from
                    // the post by LantalixUtilKt.
                    DynamicDetailActivity.startWithType(requireContext(), dynamic.getId(), LantalixUtilKt.getDynamicDetailStartType(dynamic));
                    break;
                case R.id.rlv_comment_block://内部评论列表跳转详情
                    // The inline comment block opens the detail on the HOT tab when its first
                    // comment has postListMark 1, and on LATEST otherwise.
                    DynamicDetailActivity.startWithType(requireContext(), dynamic.getId(), dynamic.getComments().get(0).getPostListMark() == 1 ? DynamicDetailStartType.HOT : DynamicDetailStartType.LATEST);
                    break;
                case R.id.text_view_follow:
                    // The current follow state is passed in; on return a true result stores a
                    // non-zero follow_id and false stores 0, and the author is broadcast so every
                    // row by that author is updated in observe().
                    viewModel.followUser(
                            mDynamicListAdapter.userHasFollow(dynamic)
                            ,
                            dynamic.getUser().getId(),
                            success -> {
                                dynamic.getUser().setFollow_id(success ? 111 : 0);
                                mDynamicListAdapter.notifyItemChanged(position);
                                LiveEventBus.get("notify_dynamic_list_update_user_follow_status").post(dynamic.getUser());
                            }
                    );
                    break;
                case R.id.touch_block:
                    // Quick comment only runs if BannedInfoSingle lets the user comment on posts;
                    // otherwise the banned-function tip string is passed for display instead.
                    BannedInfoSingle.Companion.getInstance().getUserIsAdopt(() -> {
                        LantalixUtilKt.trackEventBasic(getActivity(), "De_\u53d1\u73b0_\u6761\u76ee_\u5feb\u901f\u8bc4\u8bba");
                        showCommentDialog(dynamic, position);
                    }, BannedInfoSingle.BannedType.DynamicComment, R.string.banned_use_function_tips);
                    break;
            }

            // Every tapped child gets the scale animation except the comment block and the comment
            // like count; for the like count the like icon in the same row is animated in its
            // place.
            if (view.getId() != R.id.rlv_comment_block && view.getId() != R.id.tv_comment_like_count) {
                PrintUtils.animateScaleDefault(view);
            }

            if (view.getId() == R.id.tv_comment_like_count) {
                PrintUtils.animateScaleDefault(mDynamicListAdapter.getViewByPosition(position, R.id.img_comment_like));
            }
        }));

        // Long presses on the two inline comment texts and the comment user label map to comment
        // indexes 0, 1 and 2. Returning true consumes the press even for unmatched views, so the
        // row's click does not also fire.
        mDynamicListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            CommunityDynamicEntity dynamic = mDynamicListAdapter.getItem(position);

            if (dynamic == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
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

    private void initShare(CommunityDynamicEntity dynamic, int position) {
        // The share count is sent to the server and increased locally only when the dialog's
        // callback runs, not when the dialog opens.
        ShareDialog shareDialog = new ShareDialog(requireContext(), dynamic, () -> {
            viewModel.dynamicShare(dynamic.getId());
            dynamic.setShare_count(dynamic.getShare_count() + 1);
            mDynamicListAdapter.notifyItemChanged(position);
        });
        shareDialog.show();
    }

    private void loadData() {
        // A logged-out user sees only the login prompt. isLazyLoaded is reset so the first
        // loadData after login, from the sticky login event or a visibility change, can trigger
        // the automatic refresh.
        if (!PrinterDatabase.peekInstance().isLoggedIn()) {
            dataBinding.loginView.setVisibility(View.VISIBLE);
            dataBinding.noCommentBinding.getRoot().setVisibility(View.GONE);
            dataBinding.recyclerView.setVisibility(View.GONE);
            isLazyLoaded = false;
            return;
        }

        // autoRefresh shows the spinner and calls onRefresh through the listener set in onInit, so
        // the first page loads only when the view exists, the page is visible and no automatic
        // load has run since the last reset.
        if (isInitView && isVisible && !isLazyLoaded) {
            dataBinding.refreshLayout.autoRefresh();
            isLazyLoaded = true;
        }

        dataBinding.recyclerView.setVisibility(View.VISIBLE);
        dataBinding.loginView.setVisibility(View.GONE);
    }

    private void showBottomSettingDialog(int position) {
        CommunityDynamicEntity dynamic = mDynamicListAdapter.getItem(position);

        if (dynamic == null) {
            ToastUtils.showShort(R.string.operating_dynamic_failed);
            return;
        }

        // Ownership is decided by comparing the author id with the stored user id, and the menu
        // depends on it: your own post offers only delete, while other posts offer unfollow (only
        // when already followed), report and block.
        boolean myDynamic = dynamic.getUser().getId() == PrinterDatabase.peekInstance().getUserId();

        List<String> list = new ArrayList<>();

        if (myDynamic) {
            //删除操作
            list.add(StringUtils.getString(R.string.delete));
        } else {
            //取消关注
            if (dynamic.getUser() != null && mDynamicListAdapter.userHasFollow(dynamic)) {
                list.add(StringUtils.getString(R.string.cancel_user_follow));
            }
            //举报
            list.add(StringUtils.getString(R.string.report));
            list.add(StringUtils.getString(R.string.block));
        }
        new ActionSheetDialog(requireContext(), list, index -> {
            // Actions are picked by matching the chosen label against the same string resources
            // used to build the list. The final else handles the one remaining entry, block.
            String item = list.get(index);
            //删除操作
            if (item.equals(StringUtils.getString(R.string.delete))) {
                showConfirmDelete(dynamic, position);
            }
            //取消关注
            else if (item.equals(StringUtils.getString(R.string.cancel_user_follow))) {
                viewModel.followUser(
                        mDynamicListAdapter.userHasFollow(dynamic)
                        ,
                        dynamic.getUser().getId(),
                        success -> {
                            dynamic.getUser().setFollow_id(success ? 111 : 0);
                            mDynamicListAdapter.notifyItemChanged(position);
                            LiveEventBus.get("notify_dynamic_list_update_user_follow_status").post(dynamic.getUser());
                        }
                );
            }
            //举报
            else if (item.equals(StringUtils.getString(R.string.report))) {
                viewModel.reportDynamic(dynamic.getId());
            } else {
                viewModel.blockUser(dynamic.getUser().getId());
            }
        }).show();
    }

    private void showCommentDialog(CommunityDynamicEntity dynamic, int position) {
        // Any dialog still attached under this tag is removed first, so at most one comment dialog
        // is attached. commitAllowingStateLoss lets the removal run even after the state has been
        // saved.
        Fragment dialog = requireFragmentManager().findFragmentByTag("commentDynamicDialog");
        if (dialog != null) {
            requireFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }

        CommuintyCommentDialogFragment commuintyDialogFragment = CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(dynamic.getId(), dynamic.getUser().getNickname());
        commuintyDialogFragment.show(requireFragmentManager(), "commentDynamicDialog");

        commuintyDialogFragment.setCommentCallback(communityCommentEntity -> {
            List<CommunityCommentEntity> comments = dynamic.getComments();

            // A new comment goes first when the list is empty. Otherwise it replaces the first
            // comment unless that one has postListMark 1, and comment_count goes up by one either
            // way.
            if (comments == null) {
                comments = new ArrayList<>();
            }

            if (comments.isEmpty()) {
                comments.add(communityCommentEntity);
            } else {
                // 第一条评论为热门评论时不替换
                if (comments.get(0).getPostListMark() != 1) {
                    comments.set(0, communityCommentEntity);
                }

            }
            dynamic.setComments(comments);
            dynamic.setComment_count(dynamic.getComment_count() + 1);
            mDynamicListAdapter.notifyItemChanged(position);
        });
    }

    private void showConfirmDelete(CommunityDynamicEntity dynamic, int position) {
        // The field is reused: it first holds any earlier confirm dialog so it can be removed,
        // then the new one, which the click handlers below dismiss.
        confirmDialogFragment = (CommonDialogFragment) requireFragmentManager().findFragmentByTag("confirmDialogFragment");

        if (confirmDialogFragment != null) {
            requireFragmentManager().beginTransaction().remove(confirmDialogFragment).commitAllowingStateLoss();
        }
        confirmDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        confirmDialogFragment.setOnViewCreateListener(view -> {
                    TextView cancel = view.findViewById(R.id.text_view_cancel);
                    TextView okButton = view.findViewById(R.id.tv_ok);
                    TextView tips = view.findViewById(R.id.text_view_content);

                    cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

                    tips.setTextColor(0xFF030303);
                    cancel.setTextColor(0xFF2D2D2D);
                    okButton.setTextColor(0xFFFE453A);

                    tips.setText(R.string.do_you_want_to_delete_this_dynamic);

                    okButton.setOnClickListener(v -> {
                        // The row is removed from the adapter and the empty view rechecked only in
                        // the delete callback, while the dialog closes at once without waiting for
                        // the result.
                        viewModel.deleteDynamic(dynamic.getId(), success -> {
                            mDynamicListAdapter.remove(position);
                            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerView, dataBinding.noCommentBinding.getRoot());
                        });
                        confirmDialogFragment.dismissDialog();
                    });

                    cancel.setOnClickListener(v -> confirmDialogFragment.dismissDialog());
                }
        );

        confirmDialogFragment.show(requireFragmentManager(), "confirmDialogFragment");
    }

    private void showConfirmDeleteComment(CommunityDynamicEntity dynamicEntity, int dynamicPosition, int commentPosition) {
        Fragment confirmDeleteFragment = requireFragmentManager().findFragmentByTag("quickDeleteCommentFragment");
        if (confirmDeleteFragment != null) {
            requireFragmentManager().beginTransaction().remove(confirmDeleteFragment).commitAllowingStateLoss();
        }
        CommonDialogFragment quickDeleteCommentFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        quickDeleteCommentFragment.setOnViewCreateListener(view -> {
            TextView cancel = view.findViewById(R.id.text_view_cancel);
            TextView okButton = view.findViewById(R.id.tv_ok);
            TextView tips = view.findViewById(R.id.text_view_content);

            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            tips.setTextColor(0xFF030303);
            cancel.setTextColor(0xFF2D2D2D);
            okButton.setTextColor(0xFFFE453A);

            tips.setText(R.string.do_you_want_to_delete_this_dynamic_comment);

            okButton.setOnClickListener(v -> {
                // The comment is looked up by commentPosition when OK is tapped. Only after the
                // server callback is it removed from the post and comment_count lowered by one.
                viewModel.deleteComment(dynamicEntity.getComments().get(commentPosition).getId(), success -> {
                    dynamicEntity.getComments().remove(commentPosition);
                    dynamicEntity.setComment_count(dynamicEntity.getComment_count() - 1);
                    mDynamicListAdapter.notifyItemChanged(dynamicPosition);
                });

                quickDeleteCommentFragment.dismissDialog();
            });

            cancel.setOnClickListener(v -> quickDeleteCommentFragment.dismissDialog());
        });

        quickDeleteCommentFragment.show(requireFragmentManager(), "quickDeleteCommentFragment");
    }


    private void showDynamicQuickDialogFragment(int position) {
        CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(position);
        if (dynamicEntity == null) {
            return;
        }
        // Builds a quick-comment dialog from the post id, author id and current comment count,
        // then wires its callback to keep the row's inline comments in step.
        DynamicQuickCommentDialogFragment dynamicQuickDialogFragment = DynamicQuickCommentDialogFragment.newInstance(
                dynamicEntity.getId(),
                dynamicEntity.getUser().getId(),
                dynamicEntity.getComment_count()
        );

        dynamicQuickDialogFragment.show(requireFragmentManager(), "DynamicQuickDialogFragment");
        dynamicQuickDialogFragment.setReplayResultCallBack(new QuickCommentResultCallBack() {

            /**
             * 在快捷回答的结果
             */
            @Override
            public void comment(CommunityCommentEntity commentEntity) {
                List<CommunityCommentEntity> comments = dynamicEntity.getComments();
                if (comments == null) {
                    comments = new ArrayList<>();
                }

                // At most three inline comments are kept: with three or more, a new reply
                // overwrites the third slot, otherwise it is appended. For example, [a, b] becomes
                // [a, b, new] and [a, b, c] becomes [a, b, new].
                if (comments.size() >= 3) {
                    comments.set(2, commentEntity);
                } else {
                    comments.add(commentEntity);
                }
                dynamicEntity.setComments(comments);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            /**
             * 更新评论总数
             */
            @Override
            public void commentCount(int count) {
                dynamicEntity.setComment_count(count);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            /**
             * 用户自己删除了评论
             */
            @Override
            public void removeComment(CommunityCommentEntity commentEntity) {
                // Removes every inline comment whose id matches, not just the first, and redraws
                // the row only when something was actually removed.
                Iterator<CommunityCommentEntity> iterator = dynamicEntity.getComments().iterator();
                boolean resetState = false;
                while (iterator.hasNext()) {
                    CommunityCommentEntity entiy = iterator.next();
                    if (entiy.getId() == commentEntity.getId()) {
                        resetState = true;
                        iterator.remove();
                    }
                }
                if (resetState) {
                    mDynamicListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second register call from being made. Registering here
        // means the sticky login event is delivered to autoRefreshUserInfo when registration
        // happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * FollowDynamicFragment释放时
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops any pending quick-comment reveal so it cannot run against the adapter or views
        // after the view is destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int layoutResourseId() {
        return R.layout.follow_dynamic_fragment;
    }

    @Override
    public Class<FollowDynamicViewModel> viewModelClass() {
        return FollowDynamicViewModel.class;
    }

    /**
     * 刷新
     *
     * @param refreshLayout refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing first is required because the list observer appends each delivered page;
        // without this a refresh would duplicate the rows already shown.
        mDynamicListAdapter.getData().clear();
        mDynamicListAdapter.notifyDataSetChanged();
        //未登录情况下显示登录提示
        if (PrinterDatabase.peekInstance().isLoggedIn()) {
            viewModel.refreshDynamicList();
        }

        else {
            // Logged-out refreshes do not call the server; they show the login prompt and close
            // both spinners at once.
            dataBinding.loginView.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 加载更多
     *
     * @param refreshLayout refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging is by cursor: the id of the current last post is sent as the point to continue
        // from. An empty adapter gives a null item, so load-more just stops.
        CommunityDynamicEntity itemData = mDynamicListAdapter.getItem(mDynamicListAdapter.getData().size() - 1);
        if (itemData == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        viewModel.loadMoreDynamicList(itemData.getId());
    }

    /**
     * 发现页面的访问进入时长
     */
    @Override
    public void onResume() {
        // Tracking depends on printer series. For L1 the base-class flag is set true and no page
        // start is tracked here; for the A4 and FT800 series the flag is false and this fragment
        // starts its own page timer with a series-specific name. If none matches, the flag keeps
        // its previous value.
        if (PrinterStateManager.isL1Printer()) {
            baseFragmentHandleTCAgentEvent = true;
        } else if (PrinterStateManager.isA4Printer()) {
            baseFragmentHandleTCAgentEvent = false;
            LantalixUtilKt.trackPageStart(requireContext(), "Dis_\u53d1\u73b0_\u5173\u6ce8_seriesA");
        } else if (PrinterStateManager.isFt800Printer()) {
            baseFragmentHandleTCAgentEvent = false;
            LantalixUtilKt.trackPageStart(requireContext(), "Dis_\u53d1\u73b0_\u5173\u6ce8_seriesHY");
        }

        super.onResume();
    }

    /**
     * 发现页面的访问结束时长
     */
    @Override
    public void onPause() {
        // Ends only the two page timers that onResume starts itself, using the same names so each
        // start is paired with an end.
        if (PrinterStateManager.isA4Printer()) {
            LantalixUtilKt.trackPageEnd(requireContext(), "Dis_\u53d1\u73b0_\u5173\u6ce8_seriesA");
        } else if (PrinterStateManager.isFt800Printer()) {
            LantalixUtilKt.trackPageEnd(requireContext(), "Dis_\u53d1\u73b0_\u5173\u6ce8_seriesHY");
        }

        super.onPause();
    }

    /**
     * 退出登录事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLoginEvent(Event.UserOutLoginEvent event) {
        // Logout empties the list and swaps it for the login prompt. isLazyLoaded is reset so the
        // next login loads again.
        isLazyLoaded = false;
        mDynamicListAdapter.getData().clear();
        mDynamicListAdapter.notifyDataSetChanged();
        dataBinding.recyclerView.setVisibility(View.GONE);
        dataBinding.loginView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新发现第一页
     */
    public void refresh() {
        //刷新过程中跳过刷新事件
        if (dataBinding.refreshLayout.getState().isOpening) {
            // Skips when the refresh layout is already opening, so a repeated tap does not start
            // an overlapping refresh; otherwise it scrolls to the top so the header is visible for
            // autoRefresh.
            return;
        }
        dataBinding.recyclerView.scrollToPosition(0);
        dataBinding.refreshLayout.autoRefresh();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        // Covers the case where the view was built while hidden: the first time the page becomes
        // visible, loadData gets its chance to start the lazy refresh.
        if (isVisible && isInitView && !isLazyLoaded) {
            loadData();
        }
    }

    //找到最顶层的cell
    private int getNeedShowCommentBlockPosition() {
        // Picks the row for the quick-comment input from the visible range: one row gives first,
        // two give first, three give the middle one, and more than three fall back to 0. For
        // example, first=4 and last=6 gives 5, while first=4 and last=8 gives 0.
        int showPosition;

        if (lastPosition != firstPosition) {
            if ((lastPosition - firstPosition) == 1) {
                showPosition = firstPosition;
            } else if ((lastPosition - firstPosition) == 2) {
                showPosition = firstPosition + 1;
            } else {//更新不正常
                showPosition = 0;
            }
        } else {
            showPosition = firstPosition;
        }

        return showPosition;
    }

    /**
     * 显示点赞用户列表
     */
    private void showLikeUserListDialog(CommunityDynamicEntity dynamic) {
        // Opens the liker list in the child fragment manager, passing the post id and the current
        // like count.
        DynamicLikeUserListDialogFragment.Companion.newInstance(dynamic.getId(), dynamic.getLike_count())
                .show(getChildFragmentManager(), "DynamicLikeUserListDialogFragment");
    }

    /**
     * 登录后重新载入数据
     *
     * @param event 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void autoRefreshUserInfo(Event.UserLoginRefreshMileageEvent event) {
        // Sticky delivery means a login posted before registration still reaches this method, so
        // the feed reloads after login without waiting for a visibility change.
        loadData();
    }

    private void showLongPressDynamicCommentListItemDialog(int position, int commentIndex) {
        CommunityDynamicEntity dynamic = mDynamicListAdapter.getItem(position);

        // Returns with no menu when the row, its comment list, or the comment at commentIndex is
        // missing.
        if (dynamic == null || dynamic.getComments() == null || dynamic.getComments().size() == 0 || dynamic.getComments().get(commentIndex) == null) {
            return;
        }
        CommunityCommentEntity commentEntity = dynamic.getComments().get(commentIndex);
        //如果是自己的回复，可以删除此回复
        boolean meReplay = commentEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
        List<String> list = new ArrayList<>(2);

        if (meReplay) {
            list.add(StringUtils.getString(R.string.delete));
        } else {
            list.add(StringUtils.getString(R.string.reply));
            list.add(StringUtils.getString(R.string.report));
        }

        new ActionSheetDialog(requireContext(), list, index1 -> {
            String item = list.get(index1);
            if (StringUtils.getString(R.string.delete).equals(item)) {
                showConfirmDeleteComment(dynamic, position, commentIndex);
            } else if (StringUtils.getString(R.string.reply).equals(item)) {
                BannedInfoSingle.Companion.getInstance().getUserIsAdopt(() -> showQuickReplayComment(dynamic, position, commentIndex), BannedInfoSingle.BannedType.DynamicComment, R.string.banned_use_function_tips);
            } else {
                viewModel.reportComment(dynamic.getId(), commentEntity);
            }
        }).show();
    }

    private void showQuickReplayComment(CommunityDynamicEntity dynamic, int position, int commentIndex) {
        CommunityCommentEntity commentEntity = dynamic.getComments().get(commentIndex);
        // Replying to your own comment is refused here too, even though the long-press menu
        // already leaves out reply for it.
        if (commentEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
            return;
        }
        CommonDialogFragment quickReplayFragment = CommonDialogFragment.newInstance(R.layout.dialog_dynamic_quick_comment, -1, 0, Gravity.BOTTOM);
        quickReplayFragment.setOnViewCreateListener(view -> {
            EditText editText = view.findViewById(R.id.edit_text_comment);
            editText.setHint(StringUtils.getString(R.string.reply) + " " + commentEntity.getUser().getNickname());
            editText.post(() -> KeyboardUtils.showSoftInput(editText));
            // A tap anywhere on the dialog root sends the reply. Empty input shows a toast and
            // keeps the dialog open; otherwise the keyboard is hidden before the request.
            view.setOnClickListener(v13 -> {
                //回复用户信息
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastUtils.showShort(R.string.pls_enter_content);
                    return;
                }
                KeyboardUtils.hideSoftInput(editText);

                // The reply carries the parent comment id and its author id. The returned comment
                // is placed by the three-slot rule, comment_count goes up by one, and the dialog
                // closes only on this callback.
                viewModel.addComment(dynamic.getId(), commentEntity.getId(), commentEntity.getUser().getId(), editText.getText().toString(), "", success -> {
                    //评论成功
                    ToastUtils.showShort(R.string.comment_success);

                    List<CommunityCommentEntity> comments = dynamic.getComments();
                    if (comments == null) {
                        comments = new ArrayList<>();
                    }

                    if (comments.size() >= 3) {
                        comments.set(2, success);
                    } else {
                        comments.add(success);
                    }
                    dynamic.setComments(comments);
                    dynamic.setComment_count(dynamic.getComment_count() + 1);
                    mDynamicListAdapter.notifyItemChanged(position);
                    quickReplayFragment.dismissDialog();
                });
            });
        });

        quickReplayFragment.show(requireFragmentManager(), "replayUserCommentDialog");
    }
}
