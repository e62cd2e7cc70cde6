package com.lantalix.wonderfulprinter.ui.userpage;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.PersonalHomeFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity;
import com.lantalix.wonderfulprinter.entity.Mileage;
import com.lantalix.wonderfulprinter.entity.UserHomeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.CommuintyCommentDialogFragment;
import com.lantalix.wonderfulprinter.ui.community.CommunityPicturePreviewActivity;
import com.lantalix.wonderfulprinter.ui.community.DynamicDetailActivity;
import com.lantalix.wonderfulprinter.ui.community.DynamicPublishActivity;
import com.lantalix.wonderfulprinter.ui.community.DynamicQuickCommentDialogFragment;
import com.lantalix.wonderfulprinter.ui.community.adapter.ChoiseDynamicListAdapter;
import com.lantalix.wonderfulprinter.ui.community.callback.QuickCommentResultCallBack;
import com.lantalix.wonderfulprinter.ui.community.dialog.DynamicLikeUserListDialogFragment;
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity;
import com.lantalix.wonderfulprinter.ui.followandfan.FollowAndFanActivity;
import com.lantalix.wonderfulprinter.ui.usercenter.UserInfoSettingActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.CustomRefreshFooter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.share.ShareDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment for one user's profile page; it is the refresh, load-more and click listener for its
 * own views, and its ViewModel supplies the header data, post pages and all follow, like, collect,
 * comment and delete requests.
 */
@Deprecated
public class PersonalHomeFragment extends BaseFragment<PersonalHomeViewModel, PersonalHomeFragmentBinding> implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Lazy-load flags: isVisible follows setUserVisibleHint, isInitView becomes true at the end of
     * onInit's view setup, and isLazyLoaded is set by loadData so the first load runs once.
     */
    private boolean isVisible;
    private boolean isInitView;
    private boolean isLazyLoaded;
    /**
     * Profile owner's id from the Activity's "uid" extra, or 0 if the extra is missing; it is
     * compared with the logged-in user's id to pick self or other-user behaviour.
     */
    private int userId;
    /**
     * Both sheets are created the first time they are needed and reused afterwards; their item
     * lists are filled only at creation.
     */
    private ActionSheetDialog actionSheetCancelDialog, actionSheetOptionDialog;
    private List<String> actionSheetCancelList, actionSheetOptionList;
    /**
     * Holds the post list shown in the RecyclerView; created in onInit, so click handlers and
     * observers that use it rely on onInit having run.
     */
    private ChoiseDynamicListAdapter mDynamicListAdapter;
    private CommonDialogFragment confirmDialogFragment;
    // 可见的最后一个item位置
    private int lastPosition;
    // 第一个完全可见的条目位置
    private int firstCompletelyVisibleItemPosition = -1;
    // 最后完全可见的的条目位置
    private int lastCompletelyVisibleItemPosition = -1;
    // 第一个条目显示的位置
    private int firstPosition = 0;
    // 当前需要显示的评论区位置
    private int updatePosition = -1;
    /**
     * In the shown code this handler only has its pending work cleared in onDestroyView.
     */
    private Handler myHandler = new Handler();
    /**
     * Latest profile from getUserHome; it stays null until the first emission, and the header
     * click handlers and setFollowState read it.
     */
    private UserHomeBean userHomeBean;

    /**
     * Builds the unfollow sheet once, then shows it; the single entry is added only when the
     * dialog is first built, so later calls do not add duplicate rows.
     */
    private void cancelFollowDialog() {
        if (actionSheetCancelDialog == null) {
            actionSheetCancelList.add(getString(R.string.cancel_user_follow));
            actionSheetCancelDialog = new ActionSheetDialog(getActivity(), actionSheetCancelList, which -> {
                LantalixUtilKt.trackEventBasic(getActivity(), "Me_\u4e2a\u4eba\u4e2d\u5fc3_\u53d6\u6d88\u5173\u6ce8");
                // The first argument is the current "already followed" state, matching how the
                // other followUser calls pass it, so true here asks to unfollow the profile owner.
                viewModel.followUser(true, userHomeBean.getId(), isFollow -> {
                    // A true result stores 111 and a false one stores 0; setFollowState only
                    // checks whether follow_id is greater than 0.
                    userHomeBean.setFollow_id(isFollow ? 111 : 0);
                    setFollowState(userHomeBean.getFollow_id(), userHomeBean.getFollowed_id());
                });
            });
        }
        actionSheetCancelDialog.show();
    }

    /**
     * Registers the three list listeners: row click, throttled child click and child long click.
     */
    private void initAdapter() {
        // item点击
        mDynamicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A row tap opens the post detail screen by the post's id.
            DynamicDetailActivity.start(requireContext(), mDynamicListAdapter.getItem(position).getId());
        });

        // item子view点击事件
        mDynamicListAdapter.setOnItemChildClickListener(new ThrottledChildClickListener((adapter, view, position) -> {

            CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(position);
            // A null item means the adapter has no entry at this position; a toast is shown and no
            // action runs.
            if (dynamicEntity == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
                return;
            }
            // 未登录时除分享外都跳转登录
            if (!PrinterDatabase.peekInstance().isLoggedIn() && view.getId() != R.id.image_view_forward) {
                requireContext().startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }

            switch (view.getId()) {
                case R.id.like_block:    // 点击 你和10个人赞过
                    showLikeUserListDialog(dynamicEntity);
                    break;

                case R.id.text_view_follow:  // 点击关注
                    // Passes whether the adapter thinks the author is already followed, so the
                    // same button follows or unfollows; on success the author's follow_id becomes
                    // 111 or 0 and only this row is redrawn.
                    viewModel.followUser(mDynamicListAdapter.userHasFollow(dynamicEntity), dynamicEntity.getUser().getId(), isFollow -> {
                        dynamicEntity.getUser().setFollow_id(isFollow ? 111 : 0);
                        mDynamicListAdapter.notifyItemChanged(position);
                    });
                    break;

                case R.id.image_view_more:   // 点击更多
                    showBottomSettingDialog(position);
                    break;

                case R.id.image_view_common: // 点击评论
                    // The comment, reply-box and quick-reply actions are all handed to
                    // BannedInfoSingle together with the DynamicComment ban type and the banned
                    // tip string, instead of being opened directly.
                    BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                            () -> showDynamicQuickDialogFragment(position),
                            BannedInfoSingle.BannedType.DynamicComment,
                            R.string.banned_use_function_tips);
                    break;

                case R.id.touch_block:     // 点击回复框 弹出评论弹窗

                    BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                            () -> showCommentDialog(dynamicEntity, position),
                            BannedInfoSingle.BannedType.DynamicComment,
                            R.string.banned_use_function_tips);
                    break;

                case R.id.text_view_comment_one: // 点击评论1
                    BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                            () -> showQuickReplayComment(dynamicEntity, position, 0),
                            BannedInfoSingle.BannedType.DynamicComment,
                            R.string.banned_use_function_tips);

                    break;

                case R.id.text_view_comment_two: // 点击评论2
                    BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                            () -> showQuickReplayComment(dynamicEntity, position, 1),
                            BannedInfoSingle.BannedType.DynamicComment,
                            R.string.banned_use_function_tips);

                    break;

                case R.id.image_view_like:   // 点击点赞
                    // like_id being non-null is the current "liked" state, so the same tap likes
                    // or unlikes.
                    viewModel.dynamicLike(dynamicEntity.getLike_id() != null, dynamicEntity.getId(),
                            isLike -> {
                                // Applies the result locally: for example like_count 5 becomes 6
                                // on a like, or 4 on an unlike, and like_id becomes 111 or null.
                                dynamicEntity.setLike_id(isLike ? 111 : null);
                                dynamicEntity.setLike_count(isLike ? dynamicEntity.getLike_count() + 1 : dynamicEntity.getLike_count() - 1);
                                // When a post becomes liked and has no like_users list yet, a
                                // one-entry list is built from the logged-in user's stored profile
                                // so the like block has a user to show; an existing list is left
                                // untouched.
                                if (dynamicEntity.getLike_id() != null && dynamicEntity.getLike_users() == null) {
                                    List<CommunityUserEntity> likeUsers = new ArrayList<>();
                                    CommunityUserEntity likeUser = new CommunityUserEntity();
                                    likeUser.setId(PrinterDatabase.peekInstance().getUserId());
                                    likeUser.setAvatar(PrinterDatabase.peekInstance().getAvatarUrl());
                                    likeUser.setPreview_avatar(PrinterDatabase.peekInstance().getUserMeta().getUser().getPreview_avatar());
                                    likeUser.setAvatar_frame(PrinterDatabase.peekInstance().getAvatarFrameUrl());
                                    likeUser.setNickname(PrinterDatabase.peekInstance().getNickname());
                                    likeUser.setSex(PrinterDatabase.peekInstance().getUserMeta().getUser().getSex());
                                    likeUsers.add(likeUser);
                                    dynamicEntity.setLike_users(likeUsers);
                                }
                                mDynamicListAdapter.notifyItemChanged(position);
                                // The change is posted so other screens, and this fragment's own
                                // observer, can copy the new like and collect state onto rows with
                                // the same id.
                                LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(dynamicEntity);
                            });
                    break;

                case R.id.image_view_collection: // 点击收藏
                    // Same toggle pattern as likes: collection_id non-null means collected, the
                    // result sets it to 111 or null and moves collection_count by one.
                    viewModel.dynamicCollect(dynamicEntity.getCollection_id() != null, dynamicEntity.getId(), isCollect -> {
                        dynamicEntity.setCollection_id(isCollect ? 111 : null);
                        dynamicEntity.setCollection_count(isCollect ? dynamicEntity.getCollection_count() + 1 : dynamicEntity.getCollection_count() - 1);
                        mDynamicListAdapter.notifyItemChanged(position);
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(dynamicEntity);
                    });
                    break;

                case R.id.image_view_forward:    // 点击分享
                    // The share count is raised and reported only from ShareDialog's callback, not
                    // when the dialog opens.
                    new ShareDialog(requireContext(), dynamicEntity, () -> {
                        viewModel.dynamicShare(dynamicEntity.getId());
                        dynamicEntity.setShare_count(dynamicEntity.getShare_count() + 1);
                        mDynamicListAdapter.notifyItemChanged(position);
                    }).show();
                    break;
                default:
                    break;
            }

            //展示点击的缩放变换动画效果
            PrintUtils.animateScaleDefault(view);

        }));

        // item子view长按事件
        mDynamicListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(position);
            if (dynamicEntity == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
                return true;
            }
            switch (view.getId()) {
                case R.id.text_view_comment_one: // 长按评论1
                    showLongPressDynamicCommentListItemDialog(position, 0);
                    break;
                case R.id.text_view_comment_two: // 长按评论2
                    showLongPressDynamicCommentListItemDialog(position, 1);
                    break;
                case R.id.text_view_comment_user:
                    // Index 2 is the third preview comment, the slot the comment callbacks
                    // overwrite once three previews exist.
                    showLongPressDynamicCommentListItemDialog(position, 2);
                    break;
                default:
                    break;

            }
            return true;
        });


        // Turns on the adapter's item load animation after all listeners are set.
        mDynamicListAdapter.openLoadAnimation();
    }

    /**
     * Requests the profile and binds the header each time getUserHome emits; the observer is tied
     * to the fragment itself rather than to the view lifecycle used by the other observers.
     */
    private void initSelfData() {
        viewModel.getUserInfo(userId);
        viewModel.getUserHome().observe(this, userHomeBean -> {
            this.userHomeBean = userHomeBean;
            // Shows the nickname, or the bean's account id string when the nickname is empty.
            dataBinding.likeText.setText(!TextUtils.isEmpty(userHomeBean.getNickname()) ? userHomeBean.getNickname() : userHomeBean.getLantalix_id());
            if (!TextUtils.isEmpty(userHomeBean.getDeclaration())) {
                // Declarations longer than 32 characters are cut: a 40-character text shows its
                // first 32 characters followed by "..."; an empty declaration leaves the previous
                // text in place.
                dataBinding.titleText.setText(userHomeBean.getDeclaration().length() > 32 ? userHomeBean.getDeclaration().substring(0, 32) + "..." : userHomeBean.getDeclaration());
            }
            dataBinding.avatarImage.loadImage(userHomeBean.getAvatar(), userHomeBean.getAvatar_frame());
            // Background image settings: fit-centre, loaded at the source's own size, with a
            // fallback drawable when loading fails; thumbnail(0.1f) first shows a copy at one
            // tenth of the size.
            RequestOptions requestOptions = new RequestOptions().fitCenter()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .error(R.drawable.icon_my_dynamic_bg);
            Glide.with(this).applyDefaultRequestOptions(requestOptions)
                    .load(this.userHomeBean.getBackground())
                    .thumbnail(0.1f)
                    .into(dataBinding.messageIcon);

            //设置用户里程
            Mileage mileage = new Mileage(userHomeBean.getMileage());
            // Mileage text is the label, two spaces, then the Mileage value and its unit joined
            // with no space between them.
            dataBinding.fansText.setText(getString(R.string.mileage) + "  " + mileage.getMileageString() + mileage.getUnit());

            // 我的粉丝
            dataBinding.idText.setText(getString(R.string.fans) + "  " + PrintUtils.formatCount(userHomeBean.getFollows_count()));
            // 我的关注
            dataBinding.followText.setText(getString(R.string.follwo) + "  " + PrintUtils.formatCount(userHomeBean.getFavourites_count()));
            // This icon is visible only when vip_number is a non-empty string.
            dataBinding.genderIcon.setVisibility(TextUtils.isEmpty(this.userHomeBean.getVip_number()) ? View.GONE : View.VISIBLE);

            // Follow-state views depend on userHomeBean, which was just assigned above, so this
            // call has to come after that line.
            setFollowState(this.userHomeBean.getFollow_id(), this.userHomeBean.getFollowed_id());
        });
    }

    /**
     * Subscribes to three LiveEventBus channels tied to the view lifecycle, so they stop when the
     * view is destroyed.
     */
    @Override
    public void observe() {

        // Another screen changing the avatar frame sends the new frame URL; the avatar is reloaded
        // with the stored avatar URL and that frame.
        LiveEventBus.get("change_user_avatar_frame", String.class).observe(getViewLifecycleOwner(), avatarFrameUrl -> {
            dataBinding.avatarImage.loadImage(PrinterDatabase.peekInstance().getAvatarUrl(), avatarFrameUrl);
        });

        LiveEventBus.get("dynamic_publish_success_event", CommunityDynamicEntity.class).observe(getViewLifecycleOwner(), dynamicEntity -> {
            if (dynamicEntity == null) {
                return;
            }
            // A newly published post is inserted at the top and the list is scrolled to it; null
            // payloads are ignored.
            mDynamicListAdapter.addData(0, dynamicEntity);
            ((LinearLayoutManager) dataBinding.contentBinding.recyclerView.getLayoutManager()).scrollToPosition(0);
        });

        // 同步动态的点赞、收藏、评论、分享状态
        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).observe(getViewLifecycleOwner(), dynamicEntity -> {
            // Returns when the adapter does not exist yet or holds no posts, so no matching is
            // attempted.
            int size = mDynamicListAdapter == null ? 0 : mDynamicListAdapter.getData().size();
            if (size == 0) {
                return;
            }
            for (int i = 0; i < size; i++) {
                CommunityDynamicEntity item = mDynamicListAdapter.getItem(i);
                // Matches by post id and copies like, collect, comment and share state; the loop
                // does not stop at the first hit, so every row with that id is updated and
                // redrawn.
                if (item != null && item.getId() == dynamicEntity.getId()) {
                    item.setLike_id(dynamicEntity.getLike_id());
                    item.setLike_count(dynamicEntity.getLike_count());
                    item.setCollection_id(dynamicEntity.getCollection_id());
                    item.setCollection_count(dynamicEntity.getCollection_count());
                    item.setComment_count(dynamicEntity.getComment_count());
                    item.setShare_count(dynamicEntity.getShare_count());
                    mDynamicListAdapter.notifyItemChanged(i);
                }
            }
        });
    }

    /**
     * Receives header clicks through the DebouncedClickListener set on the binding in onInit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_publish:   // 发表动态
                BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                        () -> DynamicPublishActivity.start(getActivity()),
                        BannedInfoSingle.BannedType.PublishDynamic,
                        R.string.banned_use_function_tips);
                break;
            case R.id.iv_options:    // 取消关注
                cancelFollowDialog();
                break;
            case R.id.iv_vip:        // VIP编号
                // Reads vip_number from userHomeBean, which is only set after the profile has
                // loaded.
                showVIP(userHomeBean.getVip_number());
                break;
            case R.id.tv_edit:
                UserInfoSettingActivity.start(getActivity(), false);
                LantalixUtilKt.trackEventBasic(getActivity(), "Me_\u4e2a\u4eba\u4e2d\u5fc3_\u4e2a\u4eba\u4e3b\u9875_\u7f16\u8f91\u4e2a\u4eba\u4fe1\u606f");
                break;
            case R.id.tv_fans:   //  粉丝列表
                LantalixUtilKt.trackEventBasic(getActivity(), "Me_\u4e2a\u4eba\u4e2d\u5fc3_\u7c89\u4e1d");
                // The third argument is true when the page belongs to someone else; the last
                // argument is true for the fans list and false for the follow list.
                FollowAndFanActivity.start(getActivity(), userId, userId != PrinterDatabase.peekInstance().getUserId(), true);
                break;
            case R.id.tv_follow:   //  关注列表
                LantalixUtilKt.trackEventBasic(getActivity(), "Me_\u4e2a\u4eba\u4e2d\u5fc3_\u5173\u6ce8");
                FollowAndFanActivity.start(getActivity(), userId, userId != PrinterDatabase.peekInstance().getUserId(), false);
                break;

            case R.id.tv_send_message:
                // Messaging opens when the profile type is 1 or both follow ids are positive
                // (mutual follow); otherwise this button sends a follow request for the profile
                // owner and redraws the follow state.
                if (userHomeBean.getType() == 1 || (userHomeBean.getFollow_id() > 0 && userHomeBean.getFollowed_id() > 0)) {
                    // A null avatar frame is passed as an empty string; otherwise its toString()
                    // value is sent.
                    FriendMessageActvity.start(getContext(), userHomeBean.getId(), userHomeBean.getAvatar(), userHomeBean.getAvatar_frame() != null ? userHomeBean.getAvatar_frame().toString() : "", userHomeBean.getNickname());
                    LantalixUtilKt.trackEventBasic(getActivity(), "Me_\u4e2a\u4eba\u4e2d\u5fc3_\u79c1\u4fe1TA");
                } else {
                    viewModel.followUser(false, userId, isFollow -> {
                        userHomeBean.setFollow_id(isFollow ? 111 : 0);
                        setFollowState(userHomeBean.getFollow_id(), userHomeBean.getFollowed_id());
                    });
                    LantalixUtilKt.trackEventBasic(getActivity(), "Me_\u4e2a\u4eba\u4e2d\u5fc3_\u5173\u6ce8");
                }
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the handler's queued work and unregisters from EventBus, undoing the registration
     * done in onInit.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInit() {
        // Registration lets updateNickEvent receive NickNameEvent; it is undone in onDestroyView.
        EventBus.getDefault().register(this);
        actionSheetCancelList = new ArrayList<>();
        actionSheetOptionList = new ArrayList<>();
        userId = getActivity().getIntent().getIntExtra("uid", 0);

        // All header clicks go through one debounced wrapper around this fragment's onClick.
        dataBinding.setClickListener(new DebouncedClickListener(this));
        initToolbar();

        LinearLayoutManager verLinerLayoutManager = new LinearLayoutManager(requireContext());
        dataBinding.contentBinding.recyclerView.setLayoutManager(verLinerLayoutManager);
        dataBinding.contentBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.contentBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // When the ViewModel reports no more pages, the refresh layout's footer stops offering
        // load-more.
        viewModel.getHasMoreData().observe(getViewLifecycleOwner(), hasMore -> {
            dataBinding.contentBinding.refreshLayout.setNoMoreData(!hasMore);
        });
        // The adapter starts with no data; tapping an image opens the preview at that image index
        // with the post's image list.
        mDynamicListAdapter = new ChoiseDynamicListAdapter(R.layout.item_dynamic_list_all, null, (dynamicEntity, pos) -> {
            CommunityPicturePreviewActivity.start(requireContext(), dynamicEntity.getId(), pos, dynamicEntity.getImages());
        });
        mDynamicListAdapter.bindToRecyclerView(dataBinding.contentBinding.recyclerView);
        // Hides the adapter's follow control and shows its browse count on this page.
        mDynamicListAdapter.setFollowCanSee(false);
        mDynamicListAdapter.setCanBrowseCountSee(true);
        initAdapter();

        // New pages are appended, never swapped in; onRefresh clears the adapter before a refresh
        // request, so a fresh first page is not added on top of old rows.
        viewModel.getCurrentDynamicList().observe(getViewLifecycleOwner(), dynamicListEntities -> {
            mDynamicListAdapter.addData(dynamicListEntities);
            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.contentBinding.recyclerView, dataBinding.contentBinding.emptyBinding.getRoot());
            // Both finish calls run whenever the layout is in an opening state, so whichever of
            // refresh or load-more is active gets closed.
            if (dataBinding.contentBinding.refreshLayout.getState().isOpening) {
                dataBinding.contentBinding.refreshLayout.finishRefresh();
                dataBinding.contentBinding.refreshLayout.finishLoadMore();
            }
        });

        // Network operation events only refresh the empty view and close any open refresh or
        // load-more indicator, so the spinner does not stay visible without new data.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> {
            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.contentBinding.recyclerView, dataBinding.contentBinding.emptyBinding.getRoot());
            if (dataBinding.contentBinding.refreshLayout.getState().isOpening) {
                dataBinding.contentBinding.refreshLayout.finishRefresh();
                dataBinding.contentBinding.refreshLayout.finishLoadMore();
            }
        });

        // Set before loadData so setUserVisibleHint can see the views are ready; loadData also
        // sets isLazyLoaded, so the visibility path does not load again after this.
        isInitView = true;

        // loadData triggers autoRefresh, which reaches onRefresh through the listener registered
        // above.
        loadData();
        dataBinding.contentBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops near the end: with 25 rows the check is
                // lastPosition >= 15, so a stop with row 15 or later visible calls onLoadMore,
                // provided more data is reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition >= mDynamicListAdapter.getItemCount() - 10 && viewModel.getHasMoreData().getValue()) {
                    onLoadMore(dataBinding.contentBinding.refreshLayout);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible-range positions are stored on every scroll so the idle check above and
                // the comment-block position below use current values.
                lastPosition = verLinerLayoutManager.findLastVisibleItemPosition();
                firstCompletelyVisibleItemPosition = verLinerLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastCompletelyVisibleItemPosition = verLinerLayoutManager.findLastCompletelyVisibleItemPosition();
                firstPosition = verLinerLayoutManager.findFirstVisibleItemPosition();
                updatePosition = getNeedShowCommentBlockPosition();
            }
        });
        initSelfData();
        // Posted so it runs after the view is laid out and the footer exists; the footer's
        // no-more-data text is changed only when viewing another user's page.
        dataBinding.contentBinding.getRoot().post(() -> {
            if (userId != PrinterDatabase.peekInstance().getUserId() && dataBinding.contentBinding.refreshLayout.getRefreshFooter() instanceof CustomRefreshFooter) {
                ((CustomRefreshFooter) dataBinding.contentBinding.refreshLayout.getRefreshFooter()).setNoMoreDataValue(StringUtils.getString(R.string.smart_refresh_layout_no_data_value));
            }
        });
    }

    /**
     * Pages by the id of the last post in the adapter; an empty list asks for index 0 instead, and
     * a null item closes the load-more indicator without a request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        CommunityDynamicEntity lastBean = mDynamicListAdapter.getItem(mDynamicListAdapter.getData().size() > 0 ? mDynamicListAdapter.getData().size() - 1 : 0);
        if (lastBean == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        viewModel.loadMoreDynamicList(userId, lastBean.getId());
    }

    @Override
    public void onPause() {
        // Ends page tracking under a name that depends on the printer type; no page-end event is
        // sent for other types.
        if (PrinterStateManager.isA4Printer()) {
            LantalixUtilKt.trackPageEnd(requireContext(), "Me_\u6211\u7684_\u9996\u9875_seriesA");
        } else if (PrinterStateManager.isFt800Printer()) {
            LantalixUtilKt.trackPageEnd(requireContext(), "Me_\u6211\u7684_\u9996\u9875_seriesHY");
        }
        super.onPause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mDynamicListAdapter.getData().clear();
        mDynamicListAdapter.notifyDataSetChanged();
        viewModel.refreshDynamicList(userId);
    }

    @Override
    public void onResume() {
        // For the L1 type, page tracking is left to BaseFragment; for the A4 and FT800 types the
        // flag is cleared and tracking is started here, matching the end calls in onPause.
        if (PrinterStateManager.isL1Printer()) {
            baseFragmentHandleTCAgentEvent = true;
        } else if (PrinterStateManager.isA4Printer()) {
            baseFragmentHandleTCAgentEvent = false;
            LantalixUtilKt.trackPageStart(requireContext(), "Me_\u6211\u7684_\u9996\u9875_seriesA");

        } else if (PrinterStateManager.isFt800Printer()) {
            baseFragmentHandleTCAgentEvent = false;
            LantalixUtilKt.trackPageStart(requireContext(), "Me_\u6211\u7684_\u9996\u9875_seriesHY");
        }
        super.onResume();
    }

    /**
     * Public entry to reload from the top; it does nothing while a refresh or load-more is open,
     * otherwise scrolls to the first row and starts an auto refresh.
     */
    public void refresh() {
        if (dataBinding.contentBinding.refreshLayout.getState().isOpening) {
            return;
        }
        dataBinding.contentBinding.recyclerView.scrollToPosition(0);
        dataBinding.contentBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Loads only when the page is visible, its views are set up and no load has run yet.
        if (isVisible && isInitView && !isLazyLoaded) {
            loadData();
        }
    }

    /**
     * Runs on the main thread for nickname events and redraws the header from the logged-in user's
     * stored profile in PrinterDatabase, not from userHomeBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNickEvent(Event.NickNameEvent event) {
        dataBinding.likeText.setText(PrinterDatabase.peekInstance().getNickname());
        String declaration = PrinterDatabase.peekInstance().getDeclaration();
        if (!TextUtils.isEmpty(declaration)) {
            // Uses the same 32-character cut as initSelfData.
            dataBinding.titleText.setText(declaration.length() > 32 ? declaration.substring(0, 32) + "..." : declaration);
        }
        dataBinding.avatarImage.loadImage(PrinterDatabase.peekInstance().getAvatarUrl(), PrinterDatabase.peekInstance().getAvatarFrameUrl());
        RequestOptions requestOptions = new RequestOptions().fitCenter()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .error(R.drawable.icon_my_dynamic_bg);
        Glide.with(this).applyDefaultRequestOptions(requestOptions)
                .load(PrinterDatabase.peekInstance().getBackgroundUrl())
                .thumbnail(0.1f)
                .into(dataBinding.messageIcon);
    }

    /**
     * description: 将第一个条目位置转换为底部第几个条目的位置
     */
    private int getNeedShowCommentBlockPosition() {
        int position = lastPosition;
        if (lastPosition != firstPosition) {
            if (lastPosition - firstPosition == 1) {
                position = firstPosition;
            } else if (lastPosition - firstPosition == 2) {
                position = firstPosition + 1;
            } else {
                position = 0;
            }
        }
        return position;
    }

    private void initToolbar() {
        // Switches the toolbar between a collapsed style (dark icons and text, opaque background,
        // dark status bar text) and an expanded style (white icons and text, transparent
        // background, light status bar text).
        dataBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Collapsed means the offset has reached the full scroll range: with a range of 300,
            // an offset of -300 collapses.
            if (Math.abs(verticalOffset) >= dataBinding.appBarLayout.getTotalScrollRange()) {
                // The background alpha serves as the current-style flag, so repeated offset events
                // in the same state return early and skip resetting icons and the status bar.
                if (dataBinding.toolbar.getBackground().mutate().getAlpha() == 255) {
                    return;
                }
                dataBinding.settingIcon.setImageResource(R.drawable.icon_back);
                dataBinding.vipIcon.setImageResource(R.drawable.ic_dynamic_more);
                dataBinding.nameText.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d));
                dataBinding.signatureText.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d));
                dataBinding.signatureText.setBackgroundResource(R.drawable.bg_border_2d2d2d_4dp);
                // The alpha is set to 255 after the collapsed views are styled, and the expanded
                // branch sets 0 at its end, so the early-return checks match the style last
                // applied.
                dataBinding.toolbar.getBackground().mutate().setAlpha(255);
                com.gyf.immersionbar.ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
            } else {
                if (dataBinding.toolbar.getBackground().mutate().getAlpha() == 0) {
                    return;
                }
                dataBinding.settingIcon.setImageResource(R.drawable.chuanzhitiao_tupianyulan_fanhui);
                dataBinding.vipIcon.setImageResource(R.drawable.ripple_icon_dynamic_list_more_white);
                dataBinding.nameText.setTextColor(ColorUtils.getColor(com.just.agentweb.R.color.white));
                dataBinding.signatureText.setTextColor(ColorUtils.getColor(com.just.agentweb.R.color.white));
                dataBinding.signatureText.setBackgroundResource(R.drawable.bg_border_ffffff_4dp);
                com.gyf.immersionbar.ImmersionBar.with(getActivity()).statusBarDarkFont(false).init();
                dataBinding.toolbar.getBackground().mutate().setAlpha(0);
            }
        });
    }

    /**
     * Opens the post's more menu. The sheet and its single entry, delete for the logged-in user's
     * own post or report otherwise, are created on the first call only; the click listener is
     * replaced on every call, so the action is chosen from the post at this position.
     */
    private void showBottomSettingDialog(int position) {
        CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(position);
        if (dynamicEntity == null) {
            ToastUtils.showShort(R.string.operating_dynamic_failed);
            return;
        }
        if (actionSheetOptionDialog == null) {
            if (dynamicEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
                actionSheetOptionList.add(getString(R.string.delete));
            } else {
                actionSheetOptionList.add(getString(R.string.report));
            }
            actionSheetOptionDialog = new ActionSheetDialog(getActivity(), actionSheetOptionList);
        }
        actionSheetOptionDialog.setOnClickListener(which -> {
            if (dynamicEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
                showConfirmDelete(dynamicEntity, position);
            } else {
                viewModel.reportDynamic(dynamicEntity.getId());
            }
        });
        actionSheetOptionDialog.show();
    }

    private void showCommentDialog(CommunityDynamicEntity dynamicEntity, int position) {
        // Any fragment still under this tag is removed before showing a new one, so two comment
        // dialogs are not stacked.
        Fragment tempFragment = requireFragmentManager().findFragmentByTag("commentDynamicDialog");
        if (tempFragment != null) {
            requireFragmentManager().beginTransaction().remove(tempFragment).commitAllowingStateLoss();
        }
        CommuintyCommentDialogFragment dialogFragment = CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(dynamicEntity.getId(), dynamicEntity.getUser().getNickname());
        dialogFragment.show(requireFragmentManager(), "commentDynamicDialog");
        // Keeps at most three preview comments: with [a, b, c] a new comment d gives [a, b, d];
        // with one comment, d is appended. The comment count always goes up by one.
        dialogFragment.setCommentCallback(data -> {
            List<CommunityCommentEntity> dynamicComments = dynamicEntity.getComments();
            if (dynamicComments == null) {
                dynamicComments = new ArrayList<>();
            }
            if (dynamicComments.size() >= 3) {
                dynamicComments.set(2, data);
            } else {
                dynamicComments.add(data);
            }
            dynamicEntity.setComments(dynamicComments);
            dynamicEntity.setComment_count(dynamicEntity.getComment_count() + 1);
            mDynamicListAdapter.notifyItemChanged(position);
        });
    }

    /**
     * Shows a delete confirmation; the dialog is kept in a field so its buttons can dismiss it,
     * and any earlier one under the same tag is removed first.
     */
    private void showConfirmDelete(CommunityDynamicEntity item, int position) {
        confirmDialogFragment = (CommonDialogFragment) requireFragmentManager().findFragmentByTag("confirmDialogFragment");
        if (confirmDialogFragment != null) {
            requireFragmentManager().beginTransaction().remove(confirmDialogFragment).commitAllowingStateLoss();
        }
        // The layout is shown at 0.72 of the width with text sizes of 17sp and fixed colours set
        // once the view is created.
        confirmDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f);
        confirmDialogFragment.setOnViewCreateListener(view -> {
            TextView textViewCancel = view.findViewById(R.id.text_view_cancel);
            TextView textViewOk = view.findViewById(R.id.tv_ok);
            TextView textViewContent = view.findViewById(R.id.text_view_content);
            textViewCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textViewOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textViewContent.setTextColor(0xFF030303);
            textViewCancel.setTextColor(0xFF2D2D2D);
            textViewOk.setTextColor(0xFFFE453A);
            textViewContent.setText(R.string.do_you_want_to_delete_this_dynamic);
            textViewOk.setOnClickListener(v -> {
                // The row at the captured position is removed only after the ViewModel reports the
                // delete, while the dialog is dismissed right away.
                viewModel.deleteDynamic(item.getId(), isDelete -> mDynamicListAdapter.remove(position));
                confirmDialogFragment.dismissDialog();
            });
            textViewCancel.setOnClickListener(v -> confirmDialogFragment.dismissDialog());
        });
        confirmDialogFragment.show(requireFragmentManager(), "confirmDialogFragment");
    }

    /**
     * Confirms deleting the preview comment at index pos of the post at position; on success that
     * comment is removed, comment_count goes down by one and the row is redrawn.
     */
    private void showConfirmDeleteComment(CommunityDynamicEntity item, int position, int pos) {
        Fragment tempFragment = requireFragmentManager().findFragmentByTag("quickDeleteCommentFragment");
        if (tempFragment != null) {
            requireFragmentManager().beginTransaction().remove(tempFragment).commitAllowingStateLoss();
        }
        CommonDialogFragment deleteCommentFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f);
        deleteCommentFragment.setOnViewCreateListener(view -> {
            TextView textViewCancel = view.findViewById(R.id.text_view_cancel);
            TextView textViewOk = view.findViewById(R.id.tv_ok);
            TextView textViewContent = view.findViewById(R.id.text_view_content);
            textViewCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textViewOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textViewContent.setTextColor(0xFF030303);
            textViewCancel.setTextColor(0xFF2D2D2D);
            textViewOk.setTextColor(0xFFFE453A);
            textViewContent.setText(R.string.do_you_want_to_delete_this_dynamic_comment);
            textViewOk.setOnClickListener(v -> {
                viewModel.deleteComment(item.getComments().get(pos).getId(), isDelete -> {
                    item.getComments().remove(pos);
                    item.setComment_count(item.getComment_count() - 1);
                    mDynamicListAdapter.notifyItemChanged(position);
                });
                deleteCommentFragment.dismissDialog();
            });
            textViewCancel.setOnClickListener(v -> deleteCommentFragment.dismissDialog());
        });
        deleteCommentFragment.show(requireFragmentManager(), "quickDeleteCommentFragment");
    }

    /**
     * description: 底部快捷评论
     */
    private void showDynamicQuickDialogFragment(int position) {
        CommunityDynamicEntity commentEntity = mDynamicListAdapter.getItem(position);
        if (commentEntity == null) {
            return;
        }
        DynamicQuickCommentDialogFragment quickCommentDialogFragment = DynamicQuickCommentDialogFragment.newInstance(commentEntity.getId(), commentEntity.getUser().getId(), commentEntity.getComment_count());
        quickCommentDialogFragment.show(requireFragmentManager(), "DynamicQuickDialogFragment");
        quickCommentDialogFragment.setReplayResultCallBack(new QuickCommentResultCallBack() {
            @Override
            public void comment(CommunityCommentEntity comment) {
                // New comments follow the same three-preview limit as the other comment paths; the
                // count is not changed here because commentCount below sets it.
                List<CommunityCommentEntity> dynamicComments = commentEntity.getComments();
                if (dynamicComments == null) {
                    dynamicComments = new ArrayList<>();
                }
                if (dynamicComments.size() >= 3) {
                    dynamicComments.set(2, comment);
                } else {
                    dynamicComments.add(comment);
                }
                commentEntity.setComments(dynamicComments);

                mDynamicListAdapter.notifyItemChanged(position);
            }

            @Override
            public void commentCount(int count) {
                // The dialog sends the exact count, which replaces the stored one instead of
                // adding to it.
                commentEntity.setComment_count(count);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            @Override
            public void removeComment(CommunityCommentEntity comment) {
                boolean shouldUpdate = false;
                // Removes every preview comment whose id matches, and redraws the row only if at
                // least one was removed.
                for (Iterator<CommunityCommentEntity> iterator = commentEntity.getComments().iterator(); iterator.hasNext(); ) {
                    CommunityCommentEntity commentEntity = iterator.next();
                    if (commentEntity.getId() == comment.getId()) {
                        shouldUpdate = true;
                        iterator.remove();
                    }
                }
                if (shouldUpdate) {
                    mDynamicListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Shows the like-user list with the post id and like count, using the child fragment manager
     * so the dialog belongs to this fragment.
     */
    private void showLikeUserListDialog(CommunityDynamicEntity commentEntity) {
        DynamicLikeUserListDialogFragment dynamicLikeUserListDialogFragment = DynamicLikeUserListDialogFragment.Companion.newInstance(commentEntity.getId(), commentEntity.getLike_count());
        dynamicLikeUserListDialogFragment.show(getChildFragmentManager(), "DynamicLikeUserListDialogFragment");
    }

    private void showLongPressDynamicCommentListItemDialog(int position, int pos) {
        CommunityDynamicEntity dynamicEntity = mDynamicListAdapter.getItem(position);
        // Returns without a sheet when the post is missing, has no comments, or the slot at pos is
        // null.
        if (dynamicEntity == null || dynamicEntity.getComments() == null || dynamicEntity.getComments().size() == 0 || dynamicEntity.getComments().get(pos) == null) {
            return;
        }
        CommunityCommentEntity commentEntity = dynamicEntity.getComments().get(pos);
        // Your own comment offers only delete; anyone else's comment offers reply and report.
        boolean isDeleteComment = commentEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
        // 构造 Sheet MenuName
        List<String> sheetMenuNames = new ArrayList<>(2);
        // 评论为自己的，可以删除
        if (isDeleteComment) {
            sheetMenuNames.add(StringUtils.getString(R.string.delete));
        } else {
            sheetMenuNames.add(StringUtils.getString(R.string.reply));
            sheetMenuNames.add(StringUtils.getString(R.string.report));
        }
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(requireContext(), sheetMenuNames, which -> {
            // The tapped entry is identified by comparing its text with the delete and reply
            // strings; any other entry is treated as report.
            String menuName = sheetMenuNames.get(which);
            if (StringUtils.getString(R.string.delete).equals(menuName)) {
                showConfirmDeleteComment(dynamicEntity, position, pos);
            } else if (StringUtils.getString(R.string.reply).equals(menuName)) {
                BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                        () -> showQuickReplayComment(dynamicEntity, position, pos),
                        BannedInfoSingle.BannedType.DynamicComment,
                        R.string.banned_use_function_tips);
            } else {
                viewModel.reportComment(dynamicEntity.getId(), commentEntity);
            }
        });
        actionSheetDialog.show();
    }

    /**
     * description: 快捷回复某用户评论
     **/
    private void showQuickReplayComment(CommunityDynamicEntity dynamicEntity, int position, int pos) {
        // Replying to your own comment is not offered; the method returns without showing a
        // dialog.
        final CommunityCommentEntity commentEntity = dynamicEntity.getComments().get(pos);
        if (commentEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
            return;
        }
        // Bottom dialog at full width holding an input and a send button.
        final CommonDialogFragment quickDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_dynamic_quick_comment, -1, 0, Gravity.BOTTOM);
        quickDialogFragment.setOnViewCreateListener(view -> {
            EditText etInput = view.findViewById(R.id.edit_text_comment);
            etInput.setHint(StringUtils.getString(R.string.reply) + " " + commentEntity.getUser().getNickname());
            // Posted so the keyboard opens after the input is attached to the window.
            etInput.post(() -> KeyboardUtils.showSoftInput(etInput));
            view.findViewById(R.id.image_view_send).setOnClickListener(v -> {
                // Empty input shows a toast and sends nothing.
                if (TextUtils.isEmpty(etInput.getText())) {
                    ToastUtils.showShort(R.string.pls_enter_content);
                    return;
                }
                KeyboardUtils.hideSoftInput(etInput);
                // Sends the reply with the target comment's id and author id and an empty string
                // as the last text argument; on success the new comment enters the three-preview
                // list, the count goes up by one, the row is redrawn and the dialog closes.
                viewModel.addComment(dynamicEntity.getId(), commentEntity.getId(), commentEntity.getUser().getId(), etInput.getText().toString(), "", resultComment -> {
                    ToastUtils.showShort(R.string.comment_success);
                    List<CommunityCommentEntity> dynamicComments = dynamicEntity.getComments();
                    if (dynamicComments == null) {
                        dynamicComments = new ArrayList<>();
                    }
                    if (dynamicComments.size() >= 3) {
                        dynamicComments.set(2, resultComment);
                    } else {
                        dynamicComments.add(resultComment);
                    }
                    dynamicEntity.setComments(dynamicComments);
                    dynamicEntity.setComment_count(dynamicEntity.getComment_count() + 1);
                    mDynamicListAdapter.notifyItemChanged(position);
                    quickDialogFragment.dismissDialog();
                });
            });
        });
        quickDialogFragment.show(requireFragmentManager(), "replayUserCommentDialog");
    }

    /**
     * Shows the VIP number in a bottom dialog, first removing any earlier one under the same tag.
     */
    private void showVIP(String number) {
        Fragment tempFragment = requireFragmentManager().findFragmentByTag("vipDialog");
        if (tempFragment != null) {
            requireFragmentManager().beginTransaction().remove(tempFragment).commitAllowingStateLoss();
        }
        CommonDialogFragment vipDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_vip, -1, 0, Gravity.BOTTOM);
        vipDialogFragment.setOnViewCreateListener(view -> {
            ((TextView) view.findViewById(R.id.tv_vip_number)).setText(number);
            view.findViewById(R.id.btn_cancel).setOnClickListener(v -> vipDialogFragment.dismissDialog());
        });
        vipDialogFragment.show(requireFragmentManager(), "vipDialog");
    }

    /**
     * Sets the binding's isVip (another user's page with type 1) and isSelf, then picks follow
     * views by the first match: own profile; type 1; mutual follow; follow_id > 0 only; not
     * followed.
     */
    private void setFollowState(int follow_id, int followed_id) {
        dataBinding.setIsVip(userId != PrinterDatabase.peekInstance().getUserId() && userHomeBean.getType() == 1);
        dataBinding.setIsSelf(userId == PrinterDatabase.peekInstance().getUserId());
        if (userHomeBean.getId() == PrinterDatabase.peekInstance().getUserId()) {
            dataBinding.nameText.setVisibility(View.VISIBLE);
        } else if (userHomeBean.getType() == 1) {
            String followString = getString(R.string.focus_on_each_other);
            dataBinding.signatureText.setText(followString);
            dataBinding.signatureText.setVisibility(View.VISIBLE);
        } else if (follow_id > 0 && followed_id > 0) {
            String followString = getString(R.string.focus_on_each_other);
            dataBinding.signatureText.setText(followString);
            dataBinding.signatureText.setVisibility(View.VISIBLE);
            dataBinding.vipIcon.setVisibility(View.VISIBLE);
        } else if (follow_id > 0) {
            dataBinding.vipIcon.setVisibility(View.VISIBLE);
            dataBinding.signatureText.setVisibility(View.GONE);
        } else {
            String followString = getString(R.string.follwo_other);
            dataBinding.signatureText.setText(followString);
            dataBinding.signatureText.setVisibility(View.VISIBLE);
            dataBinding.vipIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the lazy load as done before starting the refresh, so setUserVisibleHint will not
     * start a second one.
     */
    private void loadData() {
        isLazyLoaded = true;
        dataBinding.contentBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .titleBar(dataBinding.toolbar)
                .init();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.personal_home_fragment;
    }

    @Override
    public Class<PersonalHomeViewModel> viewModelClass() {
        return PersonalHomeViewModel.class;
    }

}
