/*
 * Shows the feed of posts ("dynamics") for one community label in a pull-to-refresh list, and
 * turns taps on each row into like, collect, follow, share, comment, delete, report and block
 * actions. onInit reads the label id and name from the arguments, builds the adapter and its click
 * handlers, subscribes to the view model's list, paging and network LiveData, then calls
 * autoRefresh to load the first page. Each action calls the view model with a success callback,
 * which edits the row's entity in place and then redraws that row by adapter position. Like and
 * collect changes are also posted on the "notify_dynamic_update_status" bus, and observe() copies
 * incoming changes onto rows with the same id. A scroll listener preloads the next page near the
 * end of the list and, after the list has been idle for three seconds on one row, sets that row's
 * comment-input flag.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.CommunityLableDetailListFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity;
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.adapter.ChoiseDynamicListAdapter;
import com.lantalix.wonderfulprinter.ui.community.callback.QuickCommentResultCallBack;
import com.lantalix.wonderfulprinter.ui.community.dialog.DynamicLikeUserListDialogFragment;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.share.ShareDialog;

/**
 * Implements OnRefreshLoadMoreListener so the SmartRefreshLayout calls onRefresh and onLoadMore
 * directly; onLoadMore is also called by hand from the scroll listener.
 */
public class CommunityLabelDetailListFragment extends BaseFragment<CommunityLabelDetailListViewModel, CommunityLableDetailListFragmentBinding> implements OnRefreshLoadMoreListener {
    private ChoiseDynamicListAdapter mDynamicListAdapter;
    private CommonDialogFragment dynamicBottomSettingDialog;
    private CommonDialogFragment confirmDialogFragment;
    private int firstCompletelyVisibleItemPosition = -1;
    private int lastCompletelyVisibleItemPosition = -1;
    /**
     * firstPosition and lastPosition are rewritten on every onScrolled call from the layout
     * manager. They feed getNeedShowCommentBlockPosition and the near-end preload check.
     */
    private int firstPosition = 0;
    private int lastPosition;
    /**
     * Adapter index that the delayed three-second task reads. onScrolled and the idle branch both
     * overwrite it.
     */
    private int updatePosition = -1;

    /**
     * Holds only the delayed comment-prompt tasks. They are cleared whenever scrolling starts
     * again and when the view is destroyed.
     */
    private Handler myHandler = new Handler();

    /**
     * Needs mDynamicListAdapter to be built and bound to the RecyclerView already, so onInit calls
     * this right after bindToRecyclerView.
     */
    private void initAdapter() {
        // A tap on a whole row opens the post detail, using the id of the post at the tapped
        // position.
        mDynamicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicDetailActivity.start(requireContext(), mDynamicListAdapter.getItem(position).getId());
        });
        // A null entity means the tapped position has no data. The handler shows a toast and stops
        // before any login check or action.
        mDynamicListAdapter.setOnItemChildClickListener(new ThrottledChildClickListener((adapter, view, i) -> {
            CommunityDynamicEntity entity = mDynamicListAdapter.getItem(i);
            if (entity == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
                return;
            }
            // Logged-out users may only tap the avatar, the user name and ll_share. Every other
            // child tap opens the login screen and does nothing else.
            if (!PrinterDatabase.peekInstance().isLoggedIn() && !(view.getId() == R.id.image_view_user_avatar || view.getId() == R.id.text_view_user_name || view.getId() == R.id.ll_share)) {
                requireContext().startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }

            switch (view.getId()) {
                case R.id.image_view_more:
                    showBottomSettingDialog(i);
                    break;
                case R.id.img_comment:
                    // Opens the image preview for the row's first comment at image index 0. A null
                    // first comment skips the preview.
                    CommunityCommentEntity commentEntity = entity.getComments().get(0);
                    if (commentEntity != null) {
                        CommunityPicturePreviewActivity.start(requireContext(), commentEntity.getPost_id(), 0, commentEntity.getImages());
                    }
                    break;
                case R.id.img_comment_like:
                case R.id.tv_comment_like_count:
                        // Toggles the like on the row's first comment. like_id > 0 counts as
                        // already liked, so the success callback writes 0 to unlike or a positive
                        // value to like, and moves the count the opposite way. Example: like_id 0
                        // and like_count 4 become a positive id and 5.
                        if (entity.getComments().size() > 0) {
                            boolean isLike = entity.getComments().get(0).getLike_id() > 0;
                            viewModel.likeComment(entity.getComments().get(0).getId(), entity.getId(), isLike,()->{
                                entity.getComments().get(0).setLike_id(isLike ? 0 : 111);
                                entity.getComments().get(0).setLike_count(entity.getComments().get(0).getLike_count() + (isLike ? -1 : 1));
                                mDynamicListAdapter.notifyItemChanged(i);
                            });

                        }
                    break;
                case R.id.rlv_comment_block:
                    // Opens the detail with HOT when the first comment's postListMark is 1, and
                    // with LATEST for any other value.
                    DynamicDetailActivity.startWithType(requireContext(), entity.getId(), entity.getComments().get(0).getPostListMark() == 1 ? DynamicDetailStartType.HOT : DynamicDetailStartType.LATEST);
                    break;
                case R.id.ll_collect:
                    LantalixUtilKt.trackEventBasic(getActivity(), "De_发现_条目_收藏");
                    // The first argument is true when collection_id is non-null, which is the
                    // current collected state. The callback's flag then writes a non-null id or
                    // null, so the next tap reads the opposite state. It also moves the count by
                    // one and broadcasts the entity so other rows for the same post follow.
                    viewModel.dynamicCollect(entity.getCollection_id() != null, entity.getId(), (yes) -> {
                        entity.setCollection_id(yes?111:null);
                        entity.setCollection_count(yes ? entity.getCollection_count() + 1 : entity.getCollection_count() - 1);
                        mDynamicListAdapter.notifyItemChanged(i);
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(entity);
                    });
                    break;
                case R.id.ll_comment:
                    DynamicDetailActivity.startWithType(requireContext(), entity.getId(), LantalixUtilKt.getDynamicDetailStartType(entity));
                    break;
                case R.id.ll_like:
                    LantalixUtilKt.trackEventBasic(getActivity(), "De_发现_条目_点赞");

                    // Same toggle pattern as collect, keyed on like_id being non-null. When a like
                    // succeeds and the row has no liker list yet, the current user is built from
                    // PrinterDatabase as the only liker, so the row can show a liker at once
                    // without a reload.
                    viewModel.dynamicLike(entity.getLike_id() != null, entity.getId(), yes -> {
                        entity.setLike_id(yes ? 111 : null);
                        entity.setLike_count(yes ? entity.getLike_count() + 1 : entity.getLike_count() - 1);
                        if (entity.getLike_id() != null && entity.getLike_users() == null) {

                            List<CommunityUserEntity> userEntities = new ArrayList<>();
                            CommunityUserEntity user = new CommunityUserEntity();
                            user.setId(PrinterDatabase.peekInstance().getUserId());
                            user.setAvatar(PrinterDatabase.peekInstance().getAvatarUrl());
                            user.setPreview_avatar(PrinterDatabase.peekInstance().getUserMeta().getUser().getPreview_avatar());
                            user.setAvatar_frame(PrinterDatabase.peekInstance().getAvatarFrameUrl());
                            user.setNickname(PrinterDatabase.peekInstance().getNickname());
                            user.setSex(PrinterDatabase.peekInstance().getUserMeta().getUser().getSex());
                            userEntities.add(user);
                            entity.setLike_users(userEntities);
                        }

                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(entity);
                        mDynamicListAdapter.notifyItemChanged(i);
                    });

                    break;
                case R.id.ll_share:
                    LantalixUtilKt.trackEventBasic(getActivity(), "De_发现_条目_转发");
                    initShare(entity, i);
                    break;
                case R.id.touch_block:
                    // The comment dialog is opened only from the callback passed to
                    // getUserIsAdopt, together with the DynamicComment type and the ban tip
                    // string.
                    BannedInfoSingle.Companion.getInstance().getUserIsAdopt(()->{
                        showCommentDialog(entity, i);
                    }, BannedInfoSingle.BannedType.DynamicComment, R.string.banned_use_function_tips);
                    break;
                case R.id.text_view_follow:
                    // Passes the current follow state from the adapter. The callback writes
                    // follow_id as a positive value or 0, and the adapter's userHasFollow reads it
                    // on the next tap.
                    viewModel.followUser(mDynamicListAdapter.userHasFollow(entity), entity.getUser().getId(),t -> {
                        entity.getUser().setFollow_id(t ? 111 : 0);
                        mDynamicListAdapter.notifyItemChanged(i);
                    });
                    break;
                case R.id.image_view_user_avatar:
                case R.id.text_view_user_name:
                    PersonalHomeActivity.start(requireContext(), entity.getUser().getId());
                    break;
            }

            // Every tapped child gets the scale animation except the comment block and the comment
            // like count. For the count, the animation goes to the like icon in the same row.
            if (view.getId() != R.id.rlv_comment_block && view.getId() != R.id.tv_comment_like_count) {
                PrintUtils.animateScaleDefault(view);
            }
            if (view.getId() == R.id.tv_comment_like_count) {
                PrintUtils.animateScaleDefault(mDynamicListAdapter.getViewByPosition(i, R.id.img_comment_like));
            }
        }));
        // Long presses need a login (name and avatar are not exempt here). The first comment text
        // maps to comment index 0, the second to 1 and the comment user text to 2. Each press
        // returns true to consume the event.
        mDynamicListAdapter.setOnItemChildLongClickListener((adapter, view, i) -> {
            CommunityDynamicEntity entity = mDynamicListAdapter.getItem(i);
            if (entity == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
                return true;
            }
            if (!PrinterDatabase.peekInstance().isLoggedIn()) {
                requireContext().startActivity(new Intent(requireContext(), LoginActivity.class));
                return true;
            }
            switch (view.getId()) {
                case R.id.text_view_comment_one:
                    showLongPressDynamicCommentListItemDialog(i, 0);
                    break;
                case R.id.text_view_comment_two:
                    showLongPressDynamicCommentListItemDialog(i, 1);
                    break;
                case R.id.text_view_comment_user:
                    showLongPressDynamicCommentListItemDialog(i, 2);
                    break;
            }
            return true;
        });
        mDynamicListAdapter.openLoadAnimation();
    }

    /**
     * The share count is raised by one locally and the row redrawn only when the ShareDialog runs
     * its callback, right after viewModel.dynamicShare is requested.
     */
    private void initShare(CommunityDynamicEntity entity, int position) {
        new ShareDialog(requireContext(), entity, () -> {
            viewModel.dynamicShare(entity.getId());
            entity.setShare_count(entity.getShare_count() + 1);
            mDynamicListAdapter.notifyItemChanged(position);
        }).show();
    }

    /**
     * Stores the label id and name under the keys that onInit and the publish button read back
     * with requireArguments().
     */
    public static CommunityLabelDetailListFragment newInstance(int id, String title) {
        CommunityLabelDetailListFragment f = new CommunityLabelDetailListFragment();
        Bundle args = new Bundle();
        args.putInt("COMMUNITY_LABEL_ID", id);
        args.putString("COMMUNITY_LABEL_NAME", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void observe() {
        // Finds every row whose id matches the broadcast entity and copies its like, collect,
        // comment and share state onto it. The loop does not stop at the first match, so repeated
        // rows of one post all update. Events this screen posts itself come back here as well.
        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).observe(getViewLifecycleOwner(), entity -> {
            // The adapter is created in onInit. Until it exists, an incoming event is treated as
            // an empty list and ignored.
            int listSize = mDynamicListAdapter == null ? 0 : mDynamicListAdapter.getData().size();
            if (listSize == 0) return;
            for (int i = 0; i < listSize; i++) {
                CommunityDynamicEntity listEntity = mDynamicListAdapter.getItem(i);
                if (listEntity != null && listEntity.getId() == entity.getId()) {
                    listEntity.setLike_id(entity.getLike_id());
                    listEntity.setLike_count(entity.getLike_count());
                    listEntity.setCollection_id(entity.getCollection_id());
                    listEntity.setCollection_count(entity.getCollection_count());
                    listEntity.setComment_count(entity.getComment_count());
                    listEntity.setShare_count(entity.getShare_count());
                    listEntity.setComments(entity.getComments());
                    mDynamicListAdapter.notifyItemChanged(i);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending three-second prompt so it cannot reach the adapter after the view is
        // gone.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onInit() {
        // An id of 0 means the argument is missing. onInit returns at once with a toast, leaving
        // the list, adapter and buttons unset.
        viewModel.setLabelId(requireArguments().getInt("COMMUNITY_LABEL_ID", 0));
        if (viewModel.getLabelId() == 0) {
            ToastUtils.showShort(R.string.load_label_dynamic_list_error);
            return;
        }

        String title = requireArguments().getString("COMMUNITY_LABEL_NAME", "");
        // Titles longer than 12 characters keep their first 11 and gain an ellipsis. Example: a
        // 15-character name shows as 11 characters plus "…". Names of 12 or fewer are unchanged.
        title = title.length() > 12 ? title.substring(0, 11) + "…" : title;
        dataBinding.setTitle(title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        dataBinding.recyclerViewDynamic.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerViewDynamic.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        viewModel.getHasMoreData().observe(getViewLifecycleOwner(), hasLoadAll -> {
            // The LiveData value is inverted here: true re-enables loading more, and false puts
            // the refresh layout in its no-more-data state.
            dataBinding.smartRefreshLayout.setNoMoreData(!hasLoadAll);
        });

        // Starts with no data. The image callback opens the preview for the tapped post at the
        // tapped image index and records an event.
        mDynamicListAdapter = new ChoiseDynamicListAdapter(R.layout.item_dynamic_list_all, null, (entity, position) -> {
            CommunityPicturePreviewActivity.start(requireContext(), entity.getId(), position, entity.getImages());
            LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_条目_图片");
        });
        mDynamicListAdapter.bindToRecyclerView(dataBinding.recyclerViewDynamic);

        initAdapter();
        // Each emission is appended, not swapped in. onRefresh clears the data first, so a refresh
        // still starts from an empty list, while load-more results extend it. The empty view is
        // re-evaluated and any running refresh or load animation is closed.
        viewModel.getCurrentDynamicList().observe(getViewLifecycleOwner(), dataList -> {
            mDynamicListAdapter.addData(dataList);
            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerViewDynamic, dataBinding.commonDynamicBinding.getRoot());
            if (dataBinding.smartRefreshLayout.getState().isOpening) {
                dataBinding.smartRefreshLayout.finishRefresh();
                dataBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        // Any network event closes a refresh or load still in progress, so the spinner stops even
        // when no list is emitted.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), baseEvent -> {
            if (dataBinding.smartRefreshLayout.getState().isOpening) {
                dataBinding.smartRefreshLayout.finishRefresh();
                dataBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        // Starts the first load through the refresh listener, which means through onRefresh.
        dataBinding.smartRefreshLayout.autoRefresh();
        dataBinding.recyclerViewDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Preloads when the last visible row is within 10 of the end. Example: 30
                    // items and lastPosition 20 gives 20 >= 20, so the next page is requested if
                    // the view model reports more data.
                    if (lastPosition >= mDynamicListAdapter.getItemCount() - 10) {
                        if (viewModel.getHasMoreData().getValue()) {
                            onLoadMore(dataBinding.smartRefreshLayout);
                        }
                    }
                    // Picks the candidate row when scrolling stops. Three seconds later the task
                    // computes the candidate again; if it matches and the row's flag is not set,
                    // the flag is set and the row redrawn.
                    updatePosition = getNeedShowCommentBlockPosition();
                    myHandler.postDelayed(() -> {
                        int oldUpdatePosition = updatePosition;
                        int newUpdatePosition = getNeedShowCommentBlockPosition();
                        CommunityDynamicEntity entity = mDynamicListAdapter.getItem(updatePosition);
                        if (entity == null) return;
                        boolean flag = entity.isShowInputDialogFlag();
                        //只有当同一个Item显示超过3秒，并且没有显示过评论输入框才显示。
                        if (oldUpdatePosition == newUpdatePosition && !flag) {
                            entity.setShowInputDialogFlag(true);
                            mDynamicListAdapter.notifyItemChanged(updatePosition);
                        }
                    }, 3000L);
                } else {

                    // Any non-idle state cancels the pending prompt, so only a full three-second
                    // pause can set the flag.
                    myHandler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible positions come from the LinearLayoutManager on each scroll step. The
                // idle-state logic depends on these being current.
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();

                firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                firstPosition = linearLayoutManager.findFirstVisibleItemPosition();

                updatePosition = getNeedShowCommentBlockPosition();
            }
        });

        dataBinding.imageViewBack.setOnClickListener(view -> {
            requireActivity().onBackPressed();
        });
        dataBinding.textViewPublish.setOnClickListener(view -> {
            PrintUtils.animateScaleDefault(view);
            DynamicPublishActivity.start(requireContext(), viewModel.getLabelId(), requireArguments().getString("COMMUNITY_LABEL_NAME", ""));
        });
    }

    @Override
    public int layoutResourseId() {
        return R.layout.community_lable_detail_list_fragment;
    }

    @Override
    public Class<CommunityLabelDetailListViewModel> viewModelClass() {
        return CommunityLabelDetailListViewModel.class;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the id of the last loaded post as the paging cursor. When no last item is returned,
        // load-more is closed without a request.
        CommunityDynamicEntity entity = mDynamicListAdapter.getItem(mDynamicListAdapter.getData().size() - 1);
        if (entity == null) {
            refreshLayout.finishLoadMore();
        } else {
            viewModel.loadMoreDynamicList(entity.getId());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the rows first, because the list observer appends whatever the view model emits.
        mDynamicListAdapter.getData().clear();
        mDynamicListAdapter.notifyDataSetChanged();
        viewModel.refreshDynamicList();
    }

    /**
     * Owners get only Delete. Other users' posts get Cancel follow (only while followed), then
     * Report and Block.
     */
    private void showBottomSettingDialog(final int position) {
        final CommunityDynamicEntity entity = mDynamicListAdapter.getItem(position);
        if (entity == null) {
            ToastUtils.showShort(R.string.operating_dynamic_failed);
            return;
        }

        boolean isMine = entity.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
            final List<String> stringList = new ArrayList<>();
        if (isMine) {
            stringList.add(StringUtils.getString(R.string.delete));
        } else {
            if (entity.getUser() != null) {
                if (mDynamicListAdapter.userHasFollow(entity)) {
                    stringList.add(StringUtils.getString(R.string.cancel_user_follow));
                }
            }
            stringList.add(StringUtils.getString(R.string.report));
            stringList.add(StringUtils.getString(R.string.block));
        }

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(requireContext(), stringList, new ActionSheetDialog.ItemConfirmListener() {
            @Override
            public void onConfirm(int postPosition) {
                // Dispatches on the chosen label text, so the labels must differ from each other.
                // Anything that is not delete, cancel follow or report is handled as block.
                String string = stringList.get(postPosition);
                if (string.equals(StringUtils.getString(R.string.delete))) {
                    showConfirmDelete(entity, position);
                } else if (string.equals(StringUtils.getString(R.string.cancel_user_follow))) {
                    viewModel.followUser(mDynamicListAdapter.userHasFollow(entity), entity.getUser().getId(),t -> {
                        entity.getUser().setFollow_id(t ? 111 : 0);
                        mDynamicListAdapter.notifyItemChanged(position);
                    });
                } else if (string.equals(StringUtils.getString(R.string.report))) {
                    viewModel.reportDynamic(entity.getId());
                }else{
                    viewModel.blockUser(entity.getUser().getId());
                }
            }
        });
        actionSheetDialog.show();
    }

    private void showCommentDialog(final CommunityDynamicEntity entity, int position) {
        // Removes any comment dialog still attached under this tag before showing a new one, so
        // two never stack.
        Fragment f = requireFragmentManager().findFragmentByTag("commentDynamicDialog");
        if (f != null) {
            requireFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
        CommuintyCommentDialogFragment fragment = CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(entity.getId(), entity.getUser().getNickname());
        fragment.show(requireFragmentManager(), "commentDynamicDialog");
        // A new comment fills slot 0 when the list is empty. It replaces slot 0 when that
        // comment's postListMark is not 1, and leaves a marked first comment in place. The comment
        // count always rises by one.
        fragment.setCommentCallback(t -> {
            List<CommunityCommentEntity> comments = entity.getComments();
            if (comments == null) {
                comments = new ArrayList<>();
            }
            if (comments.isEmpty()) {
                comments.add(t);
            } else if (comments.get(0).getPostListMark() != 1) {
                comments.set(0, t);
            }
            entity.setComments(comments);
            entity.setComment_count(entity.getComment_count()+1);
            mDynamicListAdapter.notifyItemChanged(position);
        });
    }

    private void showConfirmDelete(final CommunityDynamicEntity entity, final int position) {
        // Same tag-based removal as the comment dialog. The field is then pointed at the new
        // dialog, which the button handlers dismiss.
        confirmDialogFragment = (CommonDialogFragment) requireFragmentManager().findFragmentByTag("confirmDialogFragment");
        if (confirmDialogFragment != null) {
            requireFragmentManager().beginTransaction().remove(confirmDialogFragment).commitAllowingStateLoss();
        }
        confirmDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72F, 0.0F);
        confirmDialogFragment.setOnViewCreateListener(rootView -> {
            TextView cancel = rootView.findViewById(R.id.text_view_cancel);
            TextView ok = rootView.findViewById(R.id.tv_ok);
            TextView content = rootView.findViewById(R.id.text_view_content);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);

            content.setTextColor(0xFF030303);
            cancel.setTextColor(0xFF2D2D2D);
            ok.setTextColor(0xFFFE453A);
            content.setText(R.string.do_you_want_to_delete_this_dynamic);
            ok.setOnClickListener(v -> {
                // The row is removed by the position captured when the menu opened, and only after
                // the delete succeeds.
                viewModel.deleteDynamic(entity.getId(), t -> {
                    mDynamicListAdapter.remove(position);
                });
                confirmDialogFragment.dismissDialog();
            });

            cancel.setOnClickListener(v -> {
                confirmDialogFragment.dismissDialog();
            });
        });
        confirmDialogFragment.show(requireFragmentManager(), "confirmDialogFragment");
    }

    /**
     * itemPosition selects the row and commentItemPosition the comment within it, both taken from
     * the long press that opened the menu.
     */
    private void showConfirmDeleteComment(final CommunityDynamicEntity entity, final int itemPosition, final int commentItemPosition) {
        Fragment fragment = requireFragmentManager().findFragmentByTag("quickDeleteCommentFragment");
        if (fragment != null) {
            requireFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        CommonDialogFragment deleteCommentFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72F, 0.0F);
        deleteCommentFragment.setOnViewCreateListener(rootView -> {
            TextView cancel = rootView.findViewById(R.id.text_view_cancel);
            TextView ok = rootView.findViewById(R.id.tv_ok);
            TextView content = rootView.findViewById(R.id.text_view_content);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);

            content.setTextColor(0xFF030303);
            cancel.setTextColor(0xFF2D2D2D);
            ok.setTextColor(0xFFFE453A);
            content.setText(R.string.do_you_want_to_delete_this_dynamic_comment);
            ok.setOnClickListener(v -> {
                // The comment is looked up when OK is pressed. The same index is removed from the
                // list once the server delete succeeds.
                CommunityCommentEntity commentEntity = entity.getComments().get(commentItemPosition);
                viewModel.deleteComment(commentEntity.getId(), t -> {
                    entity.getComments().remove(commentItemPosition);
                    mDynamicListAdapter.notifyItemChanged(itemPosition);
                });

                deleteCommentFragment.dismissDialog();
            });

            cancel.setOnClickListener(v -> {
                deleteCommentFragment.dismissDialog();
            });
        });
        deleteCommentFragment.show(requireFragmentManager(), "quickDeleteCommentFragment");
    }

    /**
     * 动态快速评论窗口
     */
    private void showDynamicQuickDialogFragment(int position) {
        // Returns silently when the position has no entity.
        CommunityDynamicEntity entity = mDynamicListAdapter.getItem(position);
        if (entity == null) return;
        DynamicQuickCommentDialogFragment dialogFragment = DynamicQuickCommentDialogFragment.newInstance(entity.getId(), entity.getUser().getId(), entity.getComment_count());
        dialogFragment.show(requireFragmentManager(), "DynamicQuickDialogFragment");
        // New comments go into slot 2 once the list holds 3 or more, and are appended otherwise.
        // Example: 2 comments become 3. The count comes separately through commentCount.
        dialogFragment.setReplayResultCallBack(new QuickCommentResultCallBack() {
            @Override
            public void comment(CommunityCommentEntity entity1) {
                List<CommunityCommentEntity> comments = entity.getComments();
                if (comments == null) {
                    comments = new ArrayList<>();
                }
                if (comments.size() >= 3) {
                    comments.set(2, entity1);
                } else {
                    comments.add(entity1);
                }
                entity.setComments(comments);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            @Override
            public void commentCount(int count) {
                entity.setComment_count(count);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            @Override
            public void removeComment(CommunityCommentEntity commentEntity) {
                // Removes every comment with the given id, not just the first, and redraws only if
                // something was removed.
                boolean remove = false;
                Iterator<CommunityCommentEntity> it = entity.getComments().iterator();
                while (it.hasNext()) {
                    CommunityCommentEntity comment = it.next();
                    if (comment.getId() == commentEntity.getId()) {
                        it.remove();
                        remove = true;
                    }
                }
                if (remove) {
                    mDynamicListAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    /**
     * Picks the row that gets the comment prompt. Example: first 4 and last 6 gives 5; first 4 and
     * last 5 gives 4; first and last both 7 gives 7. A spread of three or more returns 0.
     */
    private int getNeedShowCommentBlockPosition() {
        int position = lastPosition;
        if (lastPosition != firstPosition) {
            int deValue = lastPosition - firstPosition;
            //同时可见2个Item时取第一个，3个时取中间一个，否则取0
            if (deValue == 1) {
                position = firstPosition;
            } else if (deValue == 2) {
                position = firstPosition + 1;
            } else {
                position = 0;
            }
        }
        return position;
    }

    private void showLongPressDynamicCommentListItemDialog(int dynamicPosition, int commentPosition) {
        CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(dynamicPosition);
        // commentPosition is 0, 1 or 2 from the long-press mapping. Rows with no comments, or a
        // null comment at that index, open no menu.
        if (dynamicEntity == null || dynamicEntity.getComments() == null || dynamicEntity.getComments().size() == 0 || dynamicEntity.getComments().get(commentPosition) == null)
            return;
        CommunityCommentEntity commentEntity = dynamicEntity.getComments().get(commentPosition);
        // Owners of the comment get only Delete. Others get Reply and Report.
        boolean isMine = commentEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
        List<String> stringList = new ArrayList<>(2);
        if (isMine) {
            stringList.add(StringUtils.getString(R.string.delete));
        } else {
            stringList.add(StringUtils.getString(R.string.reply));
            stringList.add(StringUtils.getString(R.string.report));
        }
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(requireContext(), stringList, postPosition -> {
            String string = stringList.get(postPosition);
            // Same label-text dispatch as the post menu. Reply goes through the DynamicComment ban
            // check, and the remaining option reports the comment together with its post id.
            if (StringUtils.getString(R.string.delete).equals(string)) {
                showConfirmDeleteComment(dynamicEntity, dynamicPosition, commentPosition);
            } else if (StringUtils.getString(R.string.reply).equals(string)) {
                BannedInfoSingle.Companion.getInstance().getUserIsAdopt(()->{
                    showQuickReplayComment(dynamicEntity, dynamicPosition, commentPosition);

                }, BannedInfoSingle.BannedType.DynamicComment, R.string.banned_use_function_tips);
            }else{
                viewModel.reportComment(dynamicEntity.getId(), commentEntity);
            }
        });
        actionSheetDialog.show();
    }

    private void showQuickReplayComment(CommunityDynamicEntity dynamicEntity, int dynamicPosition, int commentPosition) {
        CommunityCommentEntity commentEntity = dynamicEntity.getComments().get(commentPosition);
        boolean isMine = commentEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
        // Replying to your own comment is ignored, which repeats the owner check from the menu.
        if (isMine) return;
        // A full-width dialog anchored to the bottom of the screen that holds only the reply
        // input.
        CommonDialogFragment replayUserCommentDialog = CommonDialogFragment.newInstance(R.layout.dialog_dynamic_quick_comment, WindowManager.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM);
        replayUserCommentDialog.setOnViewCreateListener(rootView -> {
            EditText input = rootView.findViewById(R.id.edit_text_comment);
            input.setHint(StringUtils.getString(R.string.reply) + " " + commentEntity.getUser().getNickname());
            // Posting defers showing the keyboard until the input view is attached and can take
            // focus.
            input.post(() -> {
                KeyboardUtils.showSoftInput(input);
            });
            rootView.findViewById(R.id.image_view_send).setOnClickListener(v -> {
                // Empty input is rejected with a toast, and the dialog stays open.
                if (TextUtils.isEmpty(input.getText())) {
                    ToastUtils.showShort(R.string.pls_enter_content);
                    return;
                }
                KeyboardUtils.hideSoftInput(input);
                // Sends the reply with the parent comment's id and its author's id. On success it
                // uses the slot-2 rule from the quick comment callback, raises the count by one,
                // redraws the row and closes the dialog.
                viewModel.addComment(dynamicEntity.getId(), commentEntity.getId(), commentEntity.getUser().getId(), input.getText().toString(), "", (comment) -> {
                    ToastUtils.showShort(R.string.comment_success);
                    List<CommunityCommentEntity> newComments = dynamicEntity.getComments();
                    if (newComments == null) {
                        newComments = new ArrayList<>();
                    }
                    if (newComments.size() >= 3) {
                        newComments.set(2, comment);
                    } else {
                        newComments.add(comment);
                    }
                    dynamicEntity.setComments(newComments);
                    dynamicEntity.setComment_count(dynamicEntity.getComment_count()+1);

                    mDynamicListAdapter.notifyItemChanged(dynamicPosition);

                    replayUserCommentDialog.dismissDialog();
                });
            });
        });
        replayUserCommentDialog.show(requireFragmentManager(), "replayUserCommentDialog");
    }

    private void showLikeUserListDialog(CommunityDynamicEntity entity) {
        DynamicLikeUserListDialogFragment f = DynamicLikeUserListDialogFragment.Companion.newInstance(entity.getId(), entity.getLike_count());
        // This dialog uses the child fragment manager, while the other dialogs here use
        // requireFragmentManager.
        f.show(getChildFragmentManager(), "DynamicLikeUserListDialogFragment");
    }
}
