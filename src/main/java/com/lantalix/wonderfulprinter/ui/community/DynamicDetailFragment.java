/*
 * Drives the detail screen for one community post: the author header, body text with labels and
 * pictures, a strip of liker avatars, four counters, and a paged comment list sorted by time (1)
 * or by likes (2). onInit reads the post id and start type, builds the comment adapter, picks the
 * first sort, starts loading, and calls initClickListener last, once the adapter it configures
 * exists. observe binds the view model's LiveData to the views. The view model does the network
 * work, while the fragment caches the latest post in dynamicEntity and patches counters and
 * comment rows locally after each successful action instead of reloading. Comment paging runs
 * through the refresh layout's onRefresh and onLoadMore callbacks.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewKt;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.DynamicDetailFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity;
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType;
import com.lantalix.wonderfulprinter.entity.DynamicLikeUserEntity;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener;
import com.lantalix.wonderfulprinter.popups.SortCommentPopView;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.adapter.ChoiseDetailDynamicListPictureAdapter;
import com.lantalix.wonderfulprinter.ui.community.adapter.DynamicDetailCommentListAdapter;
import com.lantalix.wonderfulprinter.ui.community.commentdetail.CommentDetailActivity;
import com.lantalix.wonderfulprinter.ui.community.dialog.DynamicLikeUserListDialogFragment;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import span.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.share.ShareDialog;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.functions.Function1;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Also serves as the refresh layout's refresh and load-more listener, which onInit registers.
 */
public class DynamicDetailFragment extends BaseFragment<DynamicDetailViewModel, DynamicDetailFragmentBinding>
        implements OnRefreshLoadMoreListener {
    /**
     * Created in onInit only after the post id passes its check; the comment click handlers,
     * observers and paging callbacks all read it.
     */
    private DynamicDetailCommentListAdapter dynamicDetailCommentListAdapter;
    /**
     * Set only for non-NORMAL start types. On every layout of the comment list it snaps the scroll
     * view to the comment section until it is removed. Both comment dialogs remove it first, so
     * posting a comment does not jump the page.
     */
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * The latest post delivered by the view model. Comment, delete and reply callbacks change its
     * counters in place and write them back to the binding.
     */
    private CommunityDynamicEntity dynamicEntity;
    /**
     * Read from the host activity's intent in onInit and defaulted to NORMAL. It chooses the first
     * sort order and whether the page auto-scrolls to the comments.
     */
    private DynamicDetailStartType startType;
    /**
     * Last visible adapter position, updated in onScrolled and compared with the item count when
     * scrolling stops, to prefetch the next page.
     */
    private int lastPosition;
    /**
     * Reused by showBottomSettingDialog, which clears it before adding its single option.
     */
    private List<String> actionSheetOptionList = new ArrayList<>();
    /**
     * Built lazily on the first share tap and kept for later taps.
     */
    public ShareDialog shareDialog;

    private void finishLoading() {
        // Acts only while the refresh layout reports an opening state. Finishing both ends means
        // callers need not know whether a refresh or a load-more produced the data.
        if (dataBinding.refreshLayout.getState().isOpening) {
            dataBinding.refreshLayout.finishRefresh();
            dataBinding.refreshLayout.finishLoadMore();
        }
    }

    private void initClickListener() {
        // The popup starts with sort 1 selected for LATEST starts and 2 otherwise, using the same
        // codes the view model's setSortType takes.
        SortCommentPopView view = new SortCommentPopView(
                requireContext(),
                startType == DynamicDetailStartType.LATEST ? 1 : 2,
                new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        // Picking an option stores the sort and relabels the control. autoRefresh
                        // then drives onRefresh, which clears the list and reloads it in the new
                        // order.
                        viewModel.setSortType(integer);
                        if (integer == 1) {
                            dataBinding.moreText.setText("时间排序");
                        } else {
                            dataBinding.moreText.setText("热度排序");
                        }
                        dataBinding.refreshLayout.autoRefresh();
                        return null;
                    }
                });
        dataBinding.moreText.setOnClickListener((View v) -> {
            int[] location = new int[2];
            // The anchor's position is taken in window coordinates, and its y value is compared
            // against the screen height below.
            v.getLocationInWindow(location);
            // The popup uses mode 1 when the anchor sits within a 44-unit allowance plus the
            // popup's own height of the ScreenUtils.getScreenHeight() limit. Otherwise it uses mode 2, so the popup is
            // placed on the side that has room.
            if (location[1] >= ScreenUtils.getScreenHeight() - SizeUtils.dp2px(44.0F) - view.getPopViewHeight()) {
                // Example at density 3: a 2340 px screen, 44dp = 132 px and a 600 px popup give a
                // 1608 px threshold. An anchor at y 1700 takes mode 1, and one at y 900 takes mode
                // 2.
                view.showAtView(1, v);
            } else {
                view.showAtView(2, v);
            }
        });
        dataBinding.headerInclude.followButton.setOnClickListener((View v) -> {
            // Ignored until the first post has arrived. On success only the button is hidden.
            if (dynamicEntity == null) return;
            viewModel.follow(
                    dynamicEntity.getUid(),
                    (Boolean isSuccess) -> {
                        if (isSuccess)
                            dataBinding.headerInclude.followButton.setVisibility(View.GONE);
                    });
        });
        dataBinding.moreImage.setOnClickListener((View v) -> {
            PrintUtils.animateScaleDefault(dataBinding.moreImage);
            // The scale animation runs on every tap, but the post options sheet opens only after
            // the login check passes.
            LoginActivity.startLoginIfNeeded(requireContext(), () -> showBottomSettingDialog());
        });

        dataBinding.videoContainer.setOnClickListener((View v) -> {
            // Tapping the liker avatar strip hides timeText if it is showing, then opens the full
            // liker list. That dialog does nothing while the post is still null.
            if (dataBinding.timeText.getVisibility() == View.VISIBLE)
                PrintUtils.setViewVisibilityFade(dataBinding.timeText, View.GONE);
            showLikeUserListDialog(viewModel.getDynamicLiveData().getValue());
        });

        dynamicDetailCommentListAdapter.setOnItemLongClickListener((baseQuickAdapter, itemView, position) -> {
            CommunityCommentEntity entity = dynamicDetailCommentListAdapter.getItem(position);
            // Missing or deleted comments get no sheet, and returning false leaves the long press
            // unconsumed.
            if (entity == null || entity.isDeleted()) return false;
            LoginActivity.startLoginIfNeeded(
                    requireContext(),
                    () -> {
                        // Options depend on the viewer: the comment's author sees only delete; the
                        // post's author sees delete, reply and report on other people's comments;
                        // everyone else sees reply and report.
                        boolean isCreator = entity.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
                        List<String> optionList = new ArrayList<>(2);
                        if (isCreator) {
                            optionList.add(StringUtils.getString(R.string.delete));
                        } else {
                            if (dynamicEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
                                optionList.add(StringUtils.getString(R.string.delete));
                            }
                            optionList.add(StringUtils.getString(R.string.reply));
                            optionList.add(StringUtils.getString(R.string.report));
                        }
                        new ActionSheetDialog(
                                requireContext(),
                                optionList,
                                which -> {
                                    // The option list varies, so the choice is matched by its text
                                    // rather than by its index; anything that is neither delete
                                    // nor reply is a report.
                                    String s = optionList.get(which);
                                    if (StringUtils.getString(R.string.delete).equals(s)) {
                                        showConfirmDelete(entity, position);
                                    } else if (StringUtils.getString(R.string.reply).equals(s)) {
                                        // Reply first goes through the BannedInfoSingle check for
                                        // the DynamicComment type, and the reply dialog opens only
                                        // through its callback.
                                        BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                                                () -> showReplyCommentDialog(position),
                                                BannedInfoSingle.BannedType.DynamicComment,
                                                R.string.banned_use_function_tips);
                                    } else {
                                        viewModel.reportComment(entity);
                                    }
                                }).show();
                    });
            return true;
        });
        dynamicDetailCommentListAdapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> {
            // A plain tap on a comment replies to it. The ban check runs first, then the
            // animation, then the login check.
            BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                    () -> {
                        PrintUtils.animateScale(itemView, 0.92f);
                        LoginActivity.startLoginIfNeeded(requireContext(), () -> showReplyCommentDialog(position));
                    },
                    BannedInfoSingle.BannedType.DynamicComment,
                    R.string.banned_use_function_tips);
        });
        dynamicDetailCommentListAdapter.setOnItemChildClickListener(
                new ThrottledChildClickListener(
                        (baseQuickAdapter, childView, position) -> {
                            // A tap on the like count animates the like icon instead, so both like
                            // targets give the same feedback.
                            if (childView.getId() == R.id.tv_comment_like_count) {
                                PrintUtils.animateScaleDefault(baseQuickAdapter.getViewByPosition(position, R.id.img_comment_like));
                            } else {
                                PrintUtils.animateScaleDefault(childView);
                            }
                            CommunityCommentEntity communityCommentEntity =
                                    dynamicDetailCommentListAdapter.getItem(position);
                            // A row that has gone away in the meantime yields null and is ignored
                            // after the animation.
                            if (communityCommentEntity == null) return;
                            switch (childView.getId()) {
                                case R.id.image_view_comment_picture:
                                    CommunityPicturePreviewActivity.start(
                                            requireContext(),
                                            viewModel.getPostId(),
                                            position,
                                            communityCommentEntity.getImages());
                                    break;
                                // Avatar and name lead to the same profile page and send the same
                                // tracking event.
                                case R.id.image_view_user_avatar:
                                case R.id.text_view_user_name:
                                    PersonalHomeActivity.start(
                                            requireContext(),
                                            communityCommentEntity.getUser().getId());
                                    LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_条目详情_用户头像");
                                    break;
                                case R.id.ll_child_comment:
                                    // The whole reply area opens the comment thread, passing the
                                    // publisher id the adapter holds.
                                    CommentDetailActivity.Companion.start(
                                            requireActivity(),
                                            dynamicDetailCommentListAdapter.getData().get(position),
                                            dynamicDetailCommentListAdapter.getPublisherId());
                                    break;
                                case R.id.img_child_comment_one:
                                    // The two preview replies map to child_comment indexes 0 and
                                    // 1, and the preview starts at the first image of that reply.
                                    CommunityPicturePreviewActivity.start(
                                            requireContext(),
                                            viewModel.getPostId(),
                                            0,
                                            communityCommentEntity.getChild_comment().get(0).getImages());
                                    break;
                                case R.id.img_child_comment_two:
                                    CommunityPicturePreviewActivity.start(
                                            requireContext(),
                                            viewModel.getPostId(),
                                            0,
                                            communityCommentEntity.getChild_comment().get(1).getImages());
                                    break;
                                case R.id.img_comment_like:
                                case R.id.tv_comment_like_count:
                                    // The current state comes from like_id being positive, and the
                                    // view model is told the old state. On success the row is
                                    // patched locally: liking sets a positive like_id and adds
                                    // one, unliking zeroes it and subtracts one. Example:
                                    // like_count 5 with like_id 0 becomes like_id 111 and
                                    // like_count 6, and then only that row is rebound.
                                    boolean isLike = communityCommentEntity.getLike_id() > 0;
                                    viewModel.likeComment(
                                            communityCommentEntity.getId(),
                                            communityCommentEntity.getPost_id(),
                                            isLike,
                                            () -> {
                                                communityCommentEntity.setLike_id(isLike ? 0 : 111);
                                                communityCommentEntity.setLike_count(communityCommentEntity.getLike_count() + (isLike ? -1 : 1));
                                                dynamicDetailCommentListAdapter.notifyItemChanged(position);
                                            });
                                    break;
                            }
                        }));
        // This row collects the post after login. The tracking call sits outside the login
        // callback, so it is sent on every tap.
        dataBinding.actionsRow.setOnClickListener(v -> {
            LoginActivity.startLoginIfNeeded(requireContext(), () -> {
                viewModel.dynamicCollect();
            });
            LantalixUtilKt.trackEventBasic(requireActivity(), "De_发现_条目详情_收藏");
        });
        dataBinding.likeLayout.setOnClickListener(v -> {
            // This entry opens the comment dialog with flag 2, which is tracked as the bottom
            // entry, after the ban and login checks.
            BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                    () -> LoginActivity.startLoginIfNeeded(requireContext(), () -> showCommentDialog(2)),
                    BannedInfoSingle.BannedType.DynamicComment,
                    R.string.banned_use_function_tips);
        });
        dataBinding.shareLayout.setOnClickListener(v -> {
            // Sharing needs the loaded post; until it arrives the tap only shows a loading hint.
            if (viewModel.getDynamicLiveData().getValue() == null) {
                ToastUtils.showShort(R.string.data_loading_hint);
                return;
            }
            initShare(viewModel.getDynamicLiveData().getValue());
            LantalixUtilKt.trackEventBasic(requireActivity(), "De_发现_条目详情_分享");
        });
        // This layout toggles the post's like through the view model. The debounced wrapper limits
        // repeated taps.
        dataBinding.commentLayout.setOnClickListener(new DebouncedClickListener((View v) -> {
            LoginActivity.startLoginIfNeeded(requireContext(), () -> {
                viewModel.dynamicLike();
            });
            LantalixUtilKt.trackEventBasic(requireActivity(), "De_发现_条目详情_点赞");
        }));
        dataBinding.headerInclude.avatarView.setOnClickListener(v -> {
            // Avatar and nickname both open the author's page, and only once the post and its user
            // are loaded.
            if (viewModel.getDynamicLiveData().getValue() != null &&
                    viewModel.getDynamicLiveData().getValue().getUser() != null)
                PersonalHomeActivity.start(requireContext(), viewModel.getDynamicLiveData().getValue().getUser().getId());
        });
        dataBinding.headerInclude.nicknameView.setOnClickListener(v -> {
            if (viewModel.getDynamicLiveData().getValue() != null &&
                    viewModel.getDynamicLiveData().getValue().getUser() != null)
                PersonalHomeActivity.start(requireContext(), viewModel.getDynamicLiveData().getValue().getUser().getId());
        });
    }

    private void initContentBlock(CommunityDynamicEntity entity) {
        // Builds the body as one spannable. An optional activity-name tag comes first, drawn with
        // a rounded background at 12sp and followed by 8dp of space. The content follows with its
        // @-mentions highlighted. Link detection is then applied, with a flag set for authors of
        // type 1.
        String activityName = entity.getActivity_name();
        List<CommunityDynamicEntity.LabelsBean> labels = entity.getLabels();
        SpanUtils spanUtils = new SpanUtils();
        if (!TextUtils.isEmpty(activityName)) {
            spanUtils.append(activityName)
                    .setSpans(new RoundedBackgroundSpan(requireContext().getResources().getColor(R.color.color_fff8e9), requireContext().getResources().getColor(R.color.color_f0b13a)))
                    .setFontSize(SizeUtils.sp2px(12.0F))
                    .appendSpace(SizeUtils.dp2px(8.0F));
        }
        spanUtils.append(LantalixUtilKt.highlightMentions(requireContext(), entity.getAtList(), entity.getContent()));
        // LinkMovementMethod lets the ClickableSpans inside the text receive taps. Without it the
        // mention and label spans would not react.
        dataBinding.nameText.setMovementMethod(LinkMovementMethod.getInstance());
        LantalixUtilKt.setLinkifiedText(
                dataBinding.nameText,
                spanUtils.create(),
                entity.getUser().getType() == 1);
        // With no labels the label line is hidden and the method returns; the body text above has
        // already been set.
        if (labels == null || labels.size() == 0) {
            dataBinding.likeCountText.setVisibility(View.GONE);
            return;
        }
        SpanUtils labelSpan = new SpanUtils();
        dataBinding.likeCountText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped label from showing a pressed background color.
        dataBinding.likeCountText.setHighlightColor(ColorUtils.getColor(R.color.transparent));
        // Each label becomes "#name" in a fixed orange with no underline and is followed by a
        // space. Example: labels A and B render as "#A #B ". A tap opens that label's list, titled
        // with the same "#name".
        for (CommunityDynamicEntity.LabelsBean label : labels) {
            labelSpan
                    .append("#" + label.getName())
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint paint) {
                            // Overriding updateDrawState replaces the default link color and
                            // underline that ClickableSpan would otherwise apply.
                            paint.setColor(0xFFF3A434);
                            paint.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            CommunityLabelDetailListActivity.start(
                                    requireContext(),
                                    label.getId(),
                                    "#" + label.getName());
                        }
                    })
                    .setForegroundColor(0xFFF3A434)
                    .append(" ");
        }
        dataBinding.likeCountText.setText(labelSpan.create());
    }

    private void initContentPictures(
            List<CommunityImagesBean> images,
            TextView textView) {
        // With no images the whole picture block is hidden; it is shown again whenever a later
        // post has images.
        if (images == null || images.size() == 0) {
            dataBinding.picturesInclude.getRoot().setVisibility(View.GONE);
            return;
        }
        dataBinding.picturesInclude.getRoot().setVisibility(View.VISIBLE);
        dataBinding.picturesInclude.pictureList.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.picturesInclude.pictureList.setLayoutManager(
                new GridLayoutManager(requireContext(), getDynamicPictureType(images.size())));
        BaseQuickAdapter pictureAdapter =
                new ChoiseDetailDynamicListPictureAdapter(
                        R.layout.item_dynamic_list_picture, images, images.size());
        pictureAdapter.bindToRecyclerView(dataBinding.picturesInclude.pictureList);
        // The cast relies on the parent giving the picture list margin layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) dataBinding.picturesInclude.pictureList.getLayoutParams();
        int left, top, bottom;
        // Outer margins are tuned by image count. Example: 4 images use 14.5dp on the left, top
        // and right and 18.5dp below. Five or more fall to the default of 14dp around and 18dp
        // below.
        switch (images.size()) {
            case 1:
                left = SizeUtils.dp2px(16.0F);
                top = left;
                bottom = SizeUtils.dp2px(20.0F);
                break;
            case 2:
                left = SizeUtils.dp2px(14.5F);
                top = SizeUtils.dp2px(16.0F);
                bottom = SizeUtils.dp2px(20.0F);
                break;
            case 3:
                left = SizeUtils.dp2px(14.0F);
                top = SizeUtils.dp2px(16.0F);
                bottom = SizeUtils.dp2px(20.0F);
                break;
            case 4:
                left = SizeUtils.dp2px(14.5F);
                top = left;
                bottom = SizeUtils.dp2px(18.5F);
                break;
            default:
                left = SizeUtils.dp2px(14.0F);
                top = left;
                bottom = SizeUtils.dp2px(18.0F);
                break;
        }
        // The right margin reuses the left value, so the grid keeps equal side margins.
        lp.setMargins(left, top, left, bottom);
        dataBinding.picturesInclude.pictureList.setLayoutParams(lp);
        pictureAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            PrintUtils.animateScaleDefault(view);
            // Opens the preview at the tapped index over the full image list of the post.
            CommunityPicturePreviewActivity.start(
                    requireContext(),
                    viewModel.getPostId(),
                    position,
                    images);
        });
    }

    private void initShare(CommunityDynamicEntity data) {
        // The dialog is built once, with the entity from the first call, and reused after that.
        // The share listener is replaced on each call, so it captures the data passed that time.
        if (shareDialog == null)
            shareDialog = new ShareDialog(requireContext(), data);
        shareDialog.setOnShareClickListener(() -> {
            // A completed share is reported to the server and the count is bumped locally. The
            // count is written through setAvatarUrl, the binding variable that holds the share
            // count here, and the updated entity is posted on notify_dynamic_update_status for any
            // subscriber of that key.
            viewModel.dynamicShare(data.getId());
            data.setShare_count(data.getShare_count() + 1);
            dataBinding.setAvatarUrl(PrintUtils.formatCount(data.getShare_count()));
            LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(data);
        });
        shareDialog.show();
    }

    @Override
    public void observe() {
        super.observe();
        TextView textView = dataBinding.topDivider;
        viewModel.getDynamicCommentLiveData().observe(
                getViewLifecycleOwner(),
                (List<CommunityCommentEntity> list) -> {
                    // The sort control hides only when nothing is loaded at all: a null result, or
                    // an empty page while the adapter is also empty. An empty later page keeps it
                    // visible.
                    if (list == null || (list.size() == 0 && dynamicDetailCommentListAdapter.getData().size() == 0)) {
                        dataBinding.moreText.setVisibility(View.INVISIBLE);
                    } else {
                        dataBinding.moreText.setVisibility(View.VISIBLE);
                    }
                    // addData appends, so pages accumulate. A re-sort or pull-to-refresh works
                    // because onRefresh clears the adapter before the reload.
                    dynamicDetailCommentListAdapter.addData(list);
                    finishLoading();
                    PrintUtils.toggleEmptyView(
                            dynamicDetailCommentListAdapter,
                            dataBinding.commentList,
                            dataBinding.noCommentLayout.getRoot());
                });
        viewModel.getDynamicLiveData().observe(
                getViewLifecycleOwner(),
                (CommunityDynamicEntity dynamicEntity) -> {
                    // A null post is treated as deleted. The bottomLine cover is shown, a toast
                    // explains, and the activity finishes after 1000 ms if the fragment is still
                    // attached.
                    if (dynamicEntity == null) {
                        ViewKt.setVisible(dataBinding.bottomLine, true);
                        ToastUtils.showShort(R.string.dynamic_is_deleted);
                        dataBinding.getRoot().postDelayed(() -> {
                            if (getActivity() != null) {
                                requireActivity().finish();
                            }
                        }, 1000);
                        return;
                    }
                    // The post is cached for the click handlers and the local counter patches.
                    this.dynamicEntity = dynamicEntity;
                    CommunityUserEntity user = dynamicEntity.getUser();
                    if (user != null) {
                        // The follow button is hidden when the author is already followed (a
                        // positive follow_id) or is the signed-in user. The end margin is reset to
                        // 16dp on every update.
                        boolean isFollowed = user.getFollow_id() > 0 || user.getId() == PrinterDatabase.peekInstance().getUserId();
                        dataBinding.headerInclude.followButton.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dataBinding.headerInclude.followButton.getLayoutParams();
                        layoutParams.setMarginEnd(SizeUtils.dp2px(16.0F));
                        dataBinding.headerInclude.followButton.setLayoutParams(layoutParams);
                    }
                    if (user != null) {
                        // Authors of type 1 get the official tag, and the post options button is
                        // hidden for them.
                        dataBinding.headerInclude.officialTag.setVisibility(user.getType() == 1 ? View.VISIBLE : View.GONE);
                        // The avatar URL is stored as the view's tag before the image and frame
                        // load.
                        dataBinding.headerInclude.avatarView.setTag(user.getPreview_avatar());
                        dataBinding.headerInclude.avatarView.loadImage(user.getPreview_avatar(), user.getAvatar_frame());
                        dataBinding.headerInclude.setNickname(
                                TextUtils.isEmpty(user.getNickname()) ?
                                        user.getLantalix_id() : user.getNickname());
                        dataBinding.moreImage.setVisibility(user.getType() == 1 ? View.GONE : View.VISIBLE);
                        // When the adapter reports a change of publisher, all rows are redrawn so
                        // each one is rendered against the new id.
                        if (dynamicDetailCommentListAdapter.changePublisherId(user.getId())) {
                            dynamicDetailCommentListAdapter.notifyDataSetChanged();
                        }
                        LantalixUtilKt.setLevelImage(dataBinding.headerInclude.levelImage, user.getLevel(), false);
                        // The badge is only ever made visible here, when badge_id is positive.
                        // Glide ties the load to this fragment's lifecycle.
                        if (user.getBadge_id() > 0) {
                            dataBinding.headerInclude.badgeImage.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(user.getBadgePreviewUrl())
                                    .into(dataBinding.headerInclude.badgeImage);
                        }
                    }
                    String dateString = DateTimeUtils.formatChatTime(dynamicEntity.getCreated_at());
                    dataBinding.headerInclude.setCreateTime(dateString);
                    initContentBlock(dynamicEntity);
                    initContentPictures(dynamicEntity.getImages(), textView);
                    /// 本地更新点赞和收藏的值
                    viewModel.setUserHasLike(
                            dynamicEntity.getLike_id() != null &&
                                    (dynamicEntity.getLike_id() instanceof Double ?
                                            (double) dynamicEntity.getLike_id() > 0 :
                                            (int) dynamicEntity.getLike_id() > 0));
                    viewModel.setUserHasCollection(
                            dynamicEntity.getCollection_id() != null &&
                            (dynamicEntity.getCollection_id() instanceof Double ?
                                            (double) dynamicEntity.getCollection_id() > 0 :
                                            (int) dynamicEntity.getCollection_id() > 0));
                    // Each counter goes through formatCount. likeCount carries likes, dateText
                    // carries comments, userName carries collections and avatarUrl carries shares,
                    // and later local updates write to these same variables.
                    dataBinding.setLikeCount(PrintUtils.formatCount(dynamicEntity.getLike_count()));
                    dataBinding.setDateText(PrintUtils.formatCount(dynamicEntity.getComment_count()));
                    dataBinding.setUserName(PrintUtils.formatCount(dynamicEntity.getCollection_count()));
                    dataBinding.setAvatarUrl(PrintUtils.formatCount(dynamicEntity.getShare_count()));
                });
        // When the collected or liked flag changes, the count is read again from the cached
        // entity. Nothing is drawn before the first post has arrived.
        viewModel.getUserHasCollection().observe(getViewLifecycleOwner(), it -> {
            if (dynamicEntity != null) {
                dataBinding.setUserName(PrintUtils.formatCount(dynamicEntity.getCollection_count()));
            }
        });
        viewModel.getUserHasLike().observe(getViewLifecycleOwner(), it -> {
            if (dynamicEntity != null) {
                dataBinding.setLikeCount(PrintUtils.formatCount(dynamicEntity.getLike_count()));
            }
        });
        viewModel.getNetworkOperationEventMutableLiveData().observe(
                getViewLifecycleOwner(),
                (NetworkOperationEvent networkOperationEvent) -> {
                    // Runs the same steps as finishLoading and also re-evaluates the empty view,
                    // so the refresh indicator closes after any network operation the view model
                    // reports.
                    PrintUtils.toggleEmptyView(
                            dynamicDetailCommentListAdapter,
                            dataBinding.commentList,
                            dataBinding.noCommentLayout.getRoot());
                    if (dataBinding.refreshLayout.getState().isOpening) {
                        dataBinding.refreshLayout.finishRefresh();
                        dataBinding.refreshLayout.finishLoadMore();
                    }
                });
        viewModel.getHasMoreData().observe(getViewLifecycleOwner(), (Boolean aBoolean) -> {
            // Having no more data puts the footer into its no-more state; more data lifts it.
            dataBinding.refreshLayout.setNoMoreData(!aBoolean);
        });
        viewModel.getLikeUserLiveData().observe(getViewLifecycleOwner(), (List<DynamicLikeUserEntity> list) -> {
            // 处理数据并设置到 VideoContainer 中
            dataBinding.videoContainer.removeAllViews();
            // The container is cleared first, so each update redraws the strip from scratch. An
            // empty list hides the strip.
            if (list.size() == 0) {
                dataBinding.videoContainer.setVisibility(View.GONE);
            } else {
                dataBinding.videoContainer.setVisibility(View.VISIBLE);
                // 设置动态点赞头像圈到 videoContainer 中
                int totalW = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F),
                        dynamicDetailLikeCirclePreviewAvatarWidth = SizeUtils.dp2px(30.0F);
                // The gap spreads 8 avatar slots across the width and is clamped at 0 on narrow
                // screens. Example at density 3 on a 1080 px screen: totalW = 984 and avatar = 90,
                // so (984 - 720) / 7 = 37 px.
                int margin = Math.max((totalW - dynamicDetailLikeCirclePreviewAvatarWidth * 8) / 7, 0);
                // At most 8 avatars are drawn, whatever the size of the list.
                int min = Math.min(list.size(), 8);
                for (int i = 0; i < min; i++) {
                    CircleBorderImageView imageView = new CircleBorderImageView(requireContext());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dynamicDetailLikeCirclePreviewAvatarWidth, dynamicDetailLikeCirclePreviewAvatarWidth);
                    // Each avatar sits at (gap + width) * i from the left. With the numbers above,
                    // i = 7 lands at 889 px and ends at 979 px, inside 984.
                    layoutParams.leftMargin = i == 0 ? 0 : (margin + dynamicDetailLikeCirclePreviewAvatarWidth) * i;
                    imageView.setLayoutParams(layoutParams);
                    String previewAvatar = list.get(i).getUser().getPreview_avatar();
                    String avatarFrame = list.get(i).getUser().getAvatar_frame();
                    imageView.setTag(previewAvatar);
                    imageView.loadImage(previewAvatar, avatarFrame);
                    dataBinding.videoContainer.addView(imageView);
                }
                // When there are more than 8 likers, the "more" icon takes the eighth slot's
                // offset. It is added last, so the FrameLayout draws it over the eighth avatar.
                if (min < list.size()) {
                    ImageView imageView = new ImageView(requireContext());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(30.0F), SizeUtils.dp2px(30.0F));
                    layoutParams.leftMargin = (margin + dynamicDetailLikeCirclePreviewAvatarWidth) * 7;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageResource(R.drawable.icon_dynamic_like_more);
                    dataBinding.videoContainer.addView(imageView);
                }
            }
        });
        viewModel.getLikeUserCount().observe(getViewLifecycleOwner(), (Integer addCount) ->
            dataBinding.commentCountText.setText(StringUtils.getString(R.string.how_many_people_like, addCount)));
    }

    public static DynamicDetailFragment newInstance(int postId, int flag) {
        // The post id and the origin flag travel as arguments. Flag 0 lets the base fragment
        // handle page tracking, as onInit sets up.
        Bundle args = new Bundle();
        args.putInt("DYNAMIC_POST_ID", postId);
        args.putInt("DYNAMIC_DETAIL_WHERE_FROM", flag);
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 底部选择Dialog
    private void showBottomSettingDialog() {
        // Works from the view model's current post rather than the cached field. A null post shows
        // a toast and stops.
        CommunityDynamicEntity dynamicEntity = viewModel.getDynamicLiveData().getValue();
        if (dynamicEntity == null) {
            ToastUtils.showShort(R.string.operating_dynamic_failed);
            return;
        }
        actionSheetOptionList.clear();
        // The sheet offers exactly one option: delete for the post's own author, report for anyone
        // else.
        if (dynamicEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
            actionSheetOptionList.add(getString(R.string.delete));
        } else {
            actionSheetOptionList.add(getString(R.string.report));
        }
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(requireActivity(), actionSheetOptionList);
        actionSheetDialog.setOnClickListener(
                data -> {
                    if (dynamicEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
                        showConfirmDelete(dynamicEntity);
                    } else {
                        viewModel.reportDynamic(dynamicEntity.getId());
                    }
                });
        actionSheetDialog.show();
    }

    // 评论底部Dialog
    private void showCommentDialog(int flag) {
        // Removing the auto-scroll listener first keeps the new comment's layout pass from
        // snapping the page back to the comment section.
        dataBinding.commentList.removeOnLayoutChangeListener(layoutChangeListener);
        final CommuintyCommentDialogFragment dialogFragment =
                CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(viewModel.getPostId(), viewModel.getDynamicPublisherName());
        dialogFragment.show(getChildFragmentManager(), "commentDynamicDialog");
        dialogFragment.setCommentCallback((CommunityCommentEntity entity) -> {
            // Under time sort the new comment goes straight to the top. Under like sort the list
            // is reloaded only while fewer than 20 comments are loaded; otherwise it is left as
            // is.
            if (viewModel.getSortType() == 1) {
                dynamicDetailCommentListAdapter.addData(0, entity);
                resetCommentView();
            } else {
                if (dynamicDetailCommentListAdapter.getData().size() < 20) {
                    dataBinding.refreshLayout.autoRefresh();
                }
            }
            // The comment count is bumped locally. If the post carries no preview comments, or its
            // first one is not marked with postListMark 1, the new comment becomes its only
            // preview and the entity is broadcast on notify_dynamic_update_status.
            dynamicEntity.setComment_count(dynamicEntity.getComment_count() + 1);
            if (dynamicEntity.getComments() == null ||
                    dynamicEntity.getComments().isEmpty() ||
                    dynamicEntity.getComments().get(0).getPostListMark() != 1) {
                ArrayList<CommunityCommentEntity> comments = new ArrayList<>();
                comments.add(entity);
                dynamicEntity.setComments(comments);
                LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(dynamicEntity);
            }
            dataBinding.setDateText(PrintUtils.formatCount(dynamicEntity.getComment_count()));
            // Flag 1 comes from the middle entry (topDivider) and flag 2 from the bottom entry,
            // and each is tracked with its own label.
            if (flag == 1) {
                LantalixUtilKt.trackEventWithLabel(requireContext(), "De_发现_条目详情_评论", "中间评论");
            } else {
                LantalixUtilKt.trackEventWithLabel(requireContext(), "De_发现_条目详情_评论", "底部评论");
            }
        });
    }

    // 确认删除本人的动态
    private void showConfirmDelete(final CommunityDynamicEntity entity) {
        // Both delete confirmations use the common dialog layout and style their three texts at
        // 17sp in the same colors; only the message and the action differ.
        final CommonDialogFragment dialog =
                CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f);
        dialog.setOnViewCreateListener((View dialogView) -> {
            final TextView cancel = dialogView.findViewById(R.id.text_view_cancel);
            final TextView certainDelect = dialogView.findViewById(R.id.tv_ok);
            TextView delectType = dialogView.findViewById(R.id.text_view_content);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
            delectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
            certainDelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
            delectType.setTextColor(0xFF030303);
            cancel.setTextColor(0xFF2D2D2D);
            certainDelect.setTextColor(0xFFFE453A);
            delectType.setText(R.string.do_you_want_to_delete_this_dynamic);
            certainDelect.setOnClickListener(v -> {
                // The dialog is dismissed as soon as the request starts. The callback then closes
                // the host activity.
                viewModel.deleteDynamic(
                        entity.getId(),
                        (Boolean isSuccess) -> {
                            requireActivity().finish();
                        });
                dialog.dismissDialog();
            });
            cancel.setOnClickListener(v -> dialog.dismissDialog());
        });
        dialog.show(requireFragmentManager(), "confirmDeleteMyDynamicDialogFragment");
    }

    // 确认删除用户本人评论
    private void showConfirmDelete(final CommunityCommentEntity entity, int position) {
        final CommonDialogFragment dialog =
                CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f);
        dialog.setOnViewCreateListener((View dialogView) -> {
            final TextView cancel = dialogView.findViewById(R.id.text_view_cancel);
            final TextView certainDelect = dialogView.findViewById(R.id.tv_ok);
            TextView delectType = dialogView.findViewById(R.id.text_view_content);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
            delectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
            certainDelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
            delectType.setTextColor(0xFF030303);
            cancel.setTextColor(0xFF2D2D2D);
            certainDelect.setTextColor(0xFFFE453A);
            delectType.setText(R.string.do_you_want_to_delete_this_dynamic_comment);
            certainDelect.setOnClickListener(v -> {
                // After a successful delete, the row is patched, the post's comment count goes
                // down by one, and the empty view is re-evaluated.
                viewModel.deleteComment(entity, (Boolean isSuccess) -> {
                    if (entity.getChild_count() > 0) {
                        // 有回复的评论只标记为已删除
                        entity.setDeleted(true);
                        dynamicDetailCommentListAdapter.notifyItemChanged(position);
                    } else {
                        // A comment with no replies is removed from the adapter outright, which
                        // shifts the positions of all later rows.
                        dynamicDetailCommentListAdapter.remove(position);
                    }
                    dynamicEntity.setComment_count(dynamicEntity.getComment_count() - 1);
                    dataBinding.setDateText(PrintUtils.formatCount(dynamicEntity.getComment_count()));
                    resetCommentView();
                });
                dialog.dismissDialog();
            });
            cancel.setOnClickListener(v -> dialog.dismissDialog());
        });
        dialog.show(getChildFragmentManager(), "deleteUserCommentDialogFragment");
    }

    // 删除本人评论
    private void showDelectUserCommentDialogFragment(int position) {
        // A full-width sheet anchored at the bottom of the screen. A missing row shows a failure
        // toast instead.
        CommunityCommentEntity entity = dynamicDetailCommentListAdapter.getItem(position);
        if (entity == null) {
            ToastUtils.showShort(R.string.operating_dynamic_comment_failed);
            return;
        }
        CommonDialogFragment dialog = CommonDialogFragment.newInstance(R.layout.dialog_bottom_delect_cancel,
                WindowManager.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM);
        dialog.setOnViewCreateListener((View dialogView) -> {
            TextView delete = dialogView.findViewById(R.id.text_view_delete);
            // The delete view checks its own text against the delete string before opening the
            // confirmation. The sheet is dismissed either way.
            delete.findViewById(R.id.text_view_delete).setOnClickListener(v -> {
                if (delete.getText().toString().equals(StringUtils.getString(R.string.delete))) {
                    //确认删除
                    showConfirmDelete(entity, position);
                }
                dialog.dismissDialog();
            });
        });
        dialog.show(getChildFragmentManager(), "userCommentBottomDialog");
    }

    // 点赞用户列表Dialog
    private void showLikeUserListDialog(CommunityDynamicEntity entity) {
        // A null post means nothing is loaded yet. Otherwise the dialog gets the post id and the
        // current like count.
        if (entity == null) return;
        DynamicLikeUserListDialogFragment dialogFragment =
                DynamicLikeUserListDialogFragment.Companion.newInstance(
                        entity.getId(),
                        entity.getLike_count());
        dialogFragment.show(getChildFragmentManager(), "DynamicLikeUserListDialogFragment");
    }

    // 评论的回复底部Dialog
    private void showReplyCommentDialog(int position) {
        // Removing the auto-scroll listener keeps the patched row's relayout from snapping the
        // page back to the comment section.
        dataBinding.commentList.removeOnLayoutChangeListener(layoutChangeListener);
        CommunityCommentEntity parentEntity = dynamicDetailCommentListAdapter.getItem(position);
        // A missing row, or one without a user, opens no dialog.
        if (parentEntity == null || parentEntity.getUser() == null) return;
        final CommuintyCommentDialogFragment dialogFragment =
                CommuintyCommentDialogFragment.newReplyUserDialogInstance(parentEntity);
        dialogFragment.show(getChildFragmentManager(), "commentDynamicDialog");
        dialogFragment.setCommentCallback((CommunityCommentEntity entity) -> {
            // Each reply also counts toward the post's comment count shown on the page.
            dynamicEntity.setComment_count(dynamicEntity.getComment_count() + 1);
            dataBinding.setDateText(PrintUtils.formatCount(dynamicEntity.getComment_count()));
            // 插入回复数据
            if (parentEntity.getChild_comment() == null) parentEntity.setChild_comment(new ArrayList<>());
            // The preview holds at most two replies. Example: [a] becomes [new, a]. With exactly
            // two, [a, b] becomes [new, b]. A longer list is left unchanged.
            if (parentEntity.getChild_comment().size() < 2) {
                parentEntity.getChild_comment().add(0, entity);
            } else {
                if (parentEntity.getChild_comment().size() == 2) {
                    // 已有两条回复时，新回复替换第0条而不是插入
                    parentEntity.getChild_comment().set(0, entity);
                }
            }
            // child_count is incremented on every reply. setData swaps the row back in, so it is
            // redrawn with the new preview.
            parentEntity.setChild_count(parentEntity.getChild_count() + 1);
            dynamicDetailCommentListAdapter.setData(position, parentEntity);
        });
    }

    // 回复和举报其他普通用户的底部Dialog
    private void showReplyOtherUserOrReportDialog(int position) {
        // A fixed two-option sheet: index 0 replies after a login check, index 1 reports the
        // comment.
        CommunityCommentEntity entity = dynamicDetailCommentListAdapter.getItem(position);
        if (entity == null) {
            ToastUtils.showShort(R.string.operating_dynamic_comment_failed);
            return;
        }
        List<String> optionList = new ArrayList<>(2);
        optionList.add(StringUtils.getString(R.string.reply));
        optionList.add(StringUtils.getString(R.string.report));
        new ActionSheetDialog(
                requireContext(),
                optionList,
                which -> {
                    if (which == 0)
                        LoginActivity.startLoginIfNeeded(requireContext(), () -> showReplyCommentDialog(position));
                    else
                        viewModel.reportComment(entity);
                }).show();
    }

    @Override
    public void onInit() {
        // Origin flag 0 hands page tracking to the base fragment; any other flag makes onResume
        // and onPause here do the tracking.
        baseFragmentHandleTCAgentEvent = requireArguments().getInt("DYNAMIC_DETAIL_WHERE_FROM", 0) == 0;
        // The start type comes from the host activity's intent, not from the fragment arguments.
        startType = (DynamicDetailStartType) requireActivity().getIntent().getSerializableExtra("DYNAMIC_DETAIL_START_TYPE");
        if (startType == null) startType = DynamicDetailStartType.NORMAL;
        if (startType == DynamicDetailStartType.LATEST) {
            // A LATEST start shows the time-sort label at once, before any choice is made in the
            // popup.
            dataBinding.moreText.setText("时间排序");
        }
        dataBinding.headerInclude.headerExtraView.setVisibility(View.GONE);
        // Giving bottomLine a click listener makes it clickable. Once it is shown over the page,
        // it takes the taps instead of passing them to the views below.
        dataBinding.bottomLine.setOnClickListener(v -> {
            // do nothing here
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.commentList.setLayoutManager(layoutManager);
        dataBinding.commentList.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        int postId = requireArguments().getInt("DYNAMIC_POST_ID");
        // The post id is stored before any load, since the later view-model calls and previews
        // read it from there.
        viewModel.setPostId(postId);
        dataBinding.avatarImage.setOnClickListener(v -> {
            PrintUtils.animateScaleDefault(dataBinding.avatarImage);
            requireActivity().onBackPressed();
        });
        dataBinding.noCommentLayout.emptyHint.setText(R.string.no_person_comment);
        // An invalid id closes the screen after 1 s. It returns before the adapter, the loads and
        // the click listeners are set up.
        if (postId <= 0) {
            ToastUtils.showShort(R.string.dynamic_is_deleted);
            ViewKt.setVisible(dataBinding.bottomLine, true);
            dataBinding.getRoot().postDelayed(() -> {
                requireActivity().finish();
            }, 1000);
            return;
        }
        TextView textView = dataBinding.topDivider;
        // topDivider acts as the middle comment entry, opening the dialog with flag 1 after the
        // ban and login checks.
        textView.setOnClickListener((View v) -> {
            BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                    () -> {
                        PrintUtils.animateScaleDefault(v);
                        LoginActivity.startLoginIfNeeded(requireContext(), () -> showCommentDialog(1));
                    },
                    BannedInfoSingle.BannedType.DynamicComment,
                    R.string.banned_use_function_tips);
        });
        // The adapter starts with no data; pages are added through the comment observer.
        dynamicDetailCommentListAdapter = new DynamicDetailCommentListAdapter(R.layout.item_detail_comment, null);
        dynamicDetailCommentListAdapter.bindToRecyclerView(dataBinding.commentList);
        dynamicDetailCommentListAdapter.openLoadAnimation();
        // For any non-NORMAL start, the page scrolls to the top of dividerLine after every list
        // layout, so the comments show first. HOT sorts by likes, and any other non-NORMAL type
        // sorts by time.
        if (startType != DynamicDetailStartType.NORMAL) {
            layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    dataBinding.scrollView.post(() -> {
                        dataBinding.scrollView.scrollTo(0, dataBinding.dividerLine.getTop());
                    });
                }
            };
            dataBinding.scrollView.setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // Once the scroll position lands exactly on the divider, both the layout
                        // listener and this scroll listener are removed, which ends the
                        // auto-scroll.
                        if (scrollY == dataBinding.dividerLine.getTop()) {
                            dataBinding.commentList.removeOnLayoutChangeListener(layoutChangeListener);
                            dataBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
                        }
                    });
            dataBinding.commentList.addOnLayoutChangeListener(layoutChangeListener);
            viewModel.setSortType(startType == DynamicDetailStartType.HOT ? 2 : 1);
        } else {
            // NORMAL starts sort by likes.
            viewModel.setSortType(2);
        }
        // Its callback shows the bottomLine cover and closes the host activity after 1 s if the
        // fragment is still attached.
        viewModel.loadDynamicInfo(() -> {
            ViewKt.setVisible(dataBinding.bottomLine, true);
            dataBinding.getRoot().postDelayed(() -> {
                if (getActivity() != null) {
                    requireActivity().finish();
                }
            }, 1000);
        });
        // Loads the first comment page under the sort chosen above.
        viewModel.refreshCommentList();
        dataBinding.commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops within 10 rows of the end and more data exists, the next
                // page is requested directly, unless the footer is already busy. Example: with 20
                // items and the last visible row at 12, 12 >= 10 triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (dataBinding.refreshLayout.getState().isFooter) return;
                    if (lastPosition >= dynamicDetailCommentListAdapter.getItemCount() - 10) {
                        if (viewModel.getHasMoreData().getValue()) {
                            onLoadMore(dataBinding.refreshLayout);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Runs last, because the listeners it sets need the adapter created above.
        initClickListener();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The last loaded comment is the paging cursor. With nothing loaded the footer is just
        // closed. Time sort passes that comment's id; like sort passes no cursor.
        CommunityCommentEntity entity =
                dynamicDetailCommentListAdapter.getItem(dynamicDetailCommentListAdapter.getData().size() - 1);
        if (entity == null) {
            refreshLayout.finishLoadMore();
        } else {
            if (viewModel.getSortType() == 1) {
                viewModel.loadMoreCommentByTime(entity.getId());
            } else {
                viewModel.loadMoreCommentByLike();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-tracking span only when this fragment does its own tracking and is not
        // hidden. The page name is the class name plus the origin suffix.
        if (!isHidden() && !baseFragmentHandleTCAgentEvent) {
            LantalixUtilKt.trackPageEnd(requireContext(), getClass().getSimpleName() + fromWhere());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The adapter is cleared before the reload because the comment observer appends each page
        // it receives.
        dynamicDetailCommentListAdapter.getData().clear();
        dynamicDetailCommentListAdapter.notifyDataSetChanged();
        resetCommentView();
        viewModel.refreshCommentList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the tracking span that onPause closes, under the same page name.
        if (!baseFragmentHandleTCAgentEvent) {
            LantalixUtilKt.trackPageStart(requireContext(), getClass().getSimpleName() + fromWhere());
        }
    }

    private String fromWhere() {
        // Maps the origin flag to the tab suffix added to tracked page names. Unknown flags,
        // including 0, give an empty suffix.
        int flag = requireArguments().getInt("DYNAMIC_DETAIL_WHERE_FROM", 0);
        switch (flag) {
            case DynamicDetailActivity.FROM_LAST_NEW:
                return "最新";
            case DynamicDetailActivity.FROM_FOLLOW:
                return "关注";
            case DynamicDetailActivity.FROM_CHOICES:
                return "精选";
            default:
                return "";
        }
    }

    private int getDynamicPictureType(int size) {
        // Columns for the picture grid: 1 image gives 1 column, 2 or 4 give 2, and 3 or any other
        // count, including 0, gives 3.
        switch (size) {
            case 1:
                return 1;
            case 2:
            case 4:
                return 2;
            case 3:
        }
        return 3;
    }

    @Override
    public int layoutResourseId() {
        // The base fragment inflates this layout into dataBinding.
        return R.layout.dynamic_detail_fragment;
    }

    @Override
    public Class<DynamicDetailViewModel> viewModelClass() {
        // The base fragment builds viewModel from this class.
        return DynamicDetailViewModel.class;
    }

    private void resetCommentView() {
        // Shows the no-comment layout or the list, depending on what the adapter currently holds.
        PrintUtils.toggleEmptyView(
                dynamicDetailCommentListAdapter,
                dataBinding.commentList,
                dataBinding.noCommentLayout.getRoot());
    }
}
