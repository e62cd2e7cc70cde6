/*
 * Shows a refreshable, pageable list of collected community posts and handles taps on each row;
 * uncollecting a post removes its row. onInit builds the RecyclerView and adapter, registers the
 * row handlers through initAdapter, and observes the view model's page, has-more and network-event
 * LiveData. The first onResume calls autoRefresh, which reaches onRefresh, clears the rows and
 * asks the view model for a fresh page. Row actions (like, collect, follow, comment like, comment,
 * reply, delete) call view-model methods and, in their success callbacks, change the shown entity
 * in place and redraw only that row. Like and collect changes are also posted on the
 * "notify_dynamic_update_status" bus key, which observe() listens to so that rows with the same id
 * take the new counters and comments.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.CollectionDynamicFragmentBinding;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity;
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.adapter.ChoiseDynamicListAdapter;
import com.lantalix.wonderfulprinter.ui.community.callback.QuickCommentResultCallBack;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Implements OnRefreshLoadMoreListener so the refresh layout calls onRefresh and onLoadMore
 * directly; viewModel and dataBinding come from BaseFragment.
 */
public class CollectionDynamicFragment extends BaseFragment<CollectionDynamicViewModel, CollectionDynamicFragmentBinding> implements OnRefreshLoadMoreListener {

    /**
     * Created in onInit and null until then, which is why observe() checks it before reading data.
     */
    private ChoiseDynamicListAdapter mDynamicListAdapter;
    /**
     * Holds the delete confirmation dialog so its button handlers can dismiss the instance they
     * belong to.
     */
    private CommonDialogFragment confirmDialogFragment;
    private int firstPosition = 0;
    /**
     * Any callbacks posted here are dropped in onDestroyView.
     */
    private Handler myHandler = new Handler();
    /**
     * Filled once, when the action sheet is first built; later calls reuse both the list and the
     * dialog.
     */
    private List<String> actionSheetOptionList = new ArrayList<>();
    private ActionSheetDialog actionSheetOptionDialog;
    /**
     * Set on the first onResume so the automatic first refresh happens only once per fragment
     * instance.
     */
    private boolean hasLoad = false;


    /**
     * Registers the adapter's click handlers; it must run after the adapter is created and bound
     * in onInit, because it reads mDynamicListAdapter.
     */
    private void initAdapter() {

        // Tapping a row outside its child views opens that post's detail screen by post id.
        mDynamicListAdapter.setOnItemClickListener((adapter, view, position) -> DynamicDetailActivity.start(requireContext(), mDynamicListAdapter.getItem(position).getId()));

        mDynamicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A null item stops here with a toast, before any branch dereferences the model.
            CommunityDynamicEntity model = mDynamicListAdapter.getItem(position);
            if (model == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
                return;
            }
            CommunityCommentEntity commentModel;
            switch (view.getId()) {
                case R.id.image_view_more:
                    showBottomSettingDialog(position);
                    break;
                case R.id.image_view_user_avatar:
                case R.id.text_view_user_name:
                    PersonalHomeActivity.start(requireContext(), model.getUser().getId());
                    break;
                case R.id.ll_like:
                    LantalixUtilKt.trackEvent(requireContext(), "De_发现_条目_点赞", 0.0, null);
                    // The first argument is the current liked state, where any non-null like_id
                    // counts as liked; status in the callback is the new state. For example,
                    // like_id null and like_count 4 with status true give like_id 111 and
                    // like_count 5. Afterwards the row is redrawn and the model is posted on the
                    // bus so that observe() and other listeners of that key sync.
                    viewModel.dynamicLike(model.getLike_id() != null, model.getId(), status -> {
                        model.setLike_id(status ? 111 : null);
                        model.setLike_count(status ? model.getLike_count() + 1 : model.getLike_count() - 1);
                        // When the post becomes liked and has no liker list yet, a one-entry list
                        // is built from the current user's stored profile so the row can show a
                        // liker straight away.
                        if (model.getLike_id() != null && model.getLike_users() == null) {
                            List<CommunityUserEntity> likeUsers = new ArrayList<>();
                            CommunityUserEntity user = new CommunityUserEntity();
                            user.setId(PrinterDatabase.peekInstance().getUserId());
                            user.setAvatar(PrinterDatabase.peekInstance().getAvatarUrl());
                            user.setPreview_avatar(PrinterDatabase.peekInstance().getUserMeta().getUser().getPreview_avatar());
                            user.setAvatar_frame(PrinterDatabase.peekInstance().getAvatarFrameUrl());
                            user.setNickname(PrinterDatabase.peekInstance().getNickname());
                            user.setSex(PrinterDatabase.peekInstance().getUserMeta().getUser().getSex());
                            likeUsers.add(user);
                            model.setLike_users(likeUsers);
                        }
                        //点赞
                        mDynamicListAdapter.notifyItemChanged(position);
                        // 总调用分发
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class)
                                .post(model);
                    });
                    break;
                case R.id.ll_collect:
                    LantalixUtilKt.trackEvent(requireContext(), "De_发现_条目_收藏", 0.0, null);
                    // Follows the same pattern as like: the current collected state goes in, the
                    // new state comes back, and the count moves by one before the row is redrawn
                    // and the model is posted on the bus. No liker-style list is kept for
                    // collections.
                    viewModel.dynamicCollect(model.getCollection_id() != null, model.getId(), status -> {
                        model.setCollection_id(status ? 111 : null);
                        model.setCollection_count(status ? model.getCollection_count() + 1 : model.getCollection_count() - 1);
                        //收藏
                        mDynamicListAdapter.notifyItemChanged(position);
                        // 总调用分发
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class)
                                .post(model);
                    });
                    break;
                case R.id.ll_share:
                    //分享
                    LantalixUtilKt.trackEvent(requireContext(), "De_发现_条目_转发", 0.0, null);
                    ToastUtils.showShort("显示分享弹窗");
                    break;
                case R.id.ll_comment:
                    // The comment button opens the detail screen at a start tab that a shared
                    // helper chooses from the model.
                    DynamicDetailActivity.startWithType(requireContext(), model.getId(), LantalixUtilKt.getDynamicDetailStartType(model));
                    break;
                case R.id.rlv_comment_block:
                    // The tab follows the first comment's postListMark: 1 opens HOT and any other
                    // value opens LATEST.
                    int commentStartType = model.getComments().get(0).getPostListMark();
                    DynamicDetailStartType startType = commentStartType == 1 ? DynamicDetailStartType.HOT : DynamicDetailStartType.LATEST;
                    DynamicDetailActivity.startWithType(requireContext(), model.getId(), startType);
                    break;
                case R.id.img_comment_like:
                case R.id.tv_comment_like_count:
                    // Only the first comment's like is handled here. likeStatus is true when
                    // like_id is positive; on success the flag flips to 0 or 111 and the count
                    // moves with it. For example, like_id 0 and like_count 2 become 111 and 3.
                    if (model.getComments().size() > 0) {
                        CommunityCommentEntity cc = model.getComments().get(0);
                        boolean likeStatus = cc.getLike_id() > 0;
                        viewModel.likeComment(cc.getId(), model.getId(), likeStatus, () -> {
                            cc.setLike_id(likeStatus ? 0 : 111);
                            cc.setLike_count(cc.getLike_count() + (likeStatus ? -1 : 1));
                            mDynamicListAdapter.notifyItemChanged(position);
                        });
                    }
                    break;
                case R.id.text_view_follow:
                    // The adapter decides whether the author is already followed; on success
                    // follow_id becomes 111 or 0 and only this row is redrawn.
                    boolean followStatus = mDynamicListAdapter.userHasFollow(model);
                    viewModel.followUser(followStatus, model.getUser().getId(), status -> {
                        model.getUser().setFollow_id(status ? 111 : 0);
                        mDynamicListAdapter.notifyItemChanged(position);
                    });
                    break;
                case R.id.img_comment:
                    //评论图片
                    commentModel = model.getComments().get(0);
                    if (commentModel != null) {
                        CommunityPicturePreviewActivity.start(requireContext(), commentModel.getPost_id(), 0, commentModel.getImages());
                    }
                    break;
                case R.id.touch_block:
                    // The touch area opens the comment composer for the post itself, not a reply
                    // to a comment.
                    showCommentDialog(model, position);
                    break;
            }

            // Each tapped child gets the scale animation except the comment block and the comment
            // like count. Tapping the count animates the like icon of the same row instead.
            if (view.getId() != R.id.rlv_comment_block && view.getId() != R.id.tv_comment_like_count) {
                PrintUtils.animateScaleDefault(view);
            }
            if (view.getId() == R.id.tv_comment_like_count)
                PrintUtils.animateScaleDefault(mDynamicListAdapter.getViewByPosition(position, R.id.img_comment_like));
        });

        // Long-pressing one of the three inline comment texts picks the comment slot (0, 1 or 2)
        // that the quick menu acts on. The listener returns true in every case, so the long press
        // is always consumed.
        mDynamicListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            CommunityDynamicEntity model = mDynamicListAdapter.getItem(position);
            if (model == null) {
                ToastUtils.showShort(R.string.dynamic_data_is_empty);
                return true;
            }

            switch (view.getId()) {
                case R.id.text_view_comment_one:
                    showQuickReplayBottomSheetDialog(position, 0);
                    break;
                case R.id.text_view_comment_two:
                    showQuickReplayBottomSheetDialog(position, 1);
                    break;
                case R.id.text_view_comment_user:
                    showQuickReplayBottomSheetDialog(position, 2);
                    break;
            }
            return true;
        });

        mDynamicListAdapter.openLoadAnimation();
    }

    /**
     * 观察通知来更新每一个变化条目的变化状态
     */
    @Override
    public void observe() {
        // Observes with the view lifecycle, so the listener ends with the view. Each row whose id
        // matches the posted entity copies the like, collection, comment and share fields plus the
        // comment list, and is then redrawn; every matching row is updated, not only the first.
        // Posts from this fragment arrive here too, and there the matching row already holds the
        // posted object.
        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class)
                .observe(getViewLifecycleOwner(), new Observer<CommunityDynamicEntity>() {
                    @Override
                    public void onChanged(CommunityDynamicEntity dynamicEntity) {
                        // Returns early while the adapter does not exist yet or has no rows.
                        int size = mDynamicListAdapter == null ? 0 : mDynamicListAdapter.getData().size();
                        if (size == 0) {
                            return;
                        }
                        for (int i = 0; i < size; i++) {
                            CommunityDynamicEntity item = mDynamicListAdapter.getItem(i);
                            if (item != null && item.getId() == dynamicEntity.getId()) {
                                //正确获取到数据
                                item.setLike_id(dynamicEntity.getLike_id());
                                item.setLike_count(dynamicEntity.getLike_count());
                                item.setCollection_id(dynamicEntity.getCollection_id());
                                item.setCollection_count(dynamicEntity.getCollection_count());
                                item.setComment_count(dynamicEntity.getComment_count());
                                item.setShare_count(dynamicEntity.getShare_count());
                                item.setComments(dynamicEntity.getComments());

                                //更新
                                mDynamicListAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the row's More sheet. The listener is replaced on each call, so the options act on the
     * item and position of the latest tap.
     */
    private void showBottomSettingDialog(int position) {
        CommunityDynamicEntity item = mDynamicListAdapter.getItem(position);
        if (item == null) {
            ToastUtils.showShort(R.string.operating_dynamic_failed);
            return;
        }

        // The option list and the dialog are built once and kept; adding the options on every call
        // would duplicate them.
        if (actionSheetOptionDialog == null) {
            //item 创建事件， collect report
            actionSheetOptionList.add(getString(R.string.cancel_collection));
            actionSheetOptionList.add(getString(R.string.report));
            actionSheetOptionDialog = new ActionSheetDialog(getActivity(), actionSheetOptionList);
        }
        actionSheetOptionDialog.setOnClickListener(optionIndex -> {
            // Index 0 is Cancel collection and any other index is Report, matching the order in
            // which the options were added.
            if (optionIndex == 0) {
                //取消收藏
                viewModel.dynamicCollect(item.getCollection_id() != null, item.getId(), status -> {
                    item.setCollection_id(status ? 111 : null);
                    mDynamicListAdapter.remove(position);
                });
            } else {
                //举报动态
                viewModel.reportDynamic(item.getId());
            }
        });
        actionSheetOptionDialog.show();
    }

    /**
     * Opens the comment composer for the post, first removing any dialog left under the same tag
     * so only one is attached.
     */
    private void showCommentDialog(CommunityDynamicEntity model, int position) {
        Fragment fragment = requireFragmentManager().findFragmentByTag("commentDynamicDialog");
        if (fragment != null)
            requireFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        CommuintyCommentDialogFragment dialogFragment = CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(model.getId(), model.getUser().getNickname());
        dialogFragment.show(requireFragmentManager(), "commentDynamicDialog");
        // The new comment fills an empty list, or replaces the first comment unless that comment
        // is marked hot (postListMark 1). The count rises by one in every case. For example, a hot
        // first comment and a count of 5 give the same list and a count of 6.
        dialogFragment.setCommentCallback(comment -> {
            List<CommunityCommentEntity> comments = model.getComments();
            // A null list is replaced by a new one, which is stored back through setComments
            // below.
            if (comments == null) {
                comments = new ArrayList<>();
            }

            if (comments.isEmpty()) {
                comments.add(comment);
            } else {

                if (comments.get(0).getPostListMark() != 1) {
                    //替换非热门的首条评论
                    comments.set(0, comment);
                }
            }

            model.setComments(comments);
            model.setComment_count(model.getComment_count() + 1);
            mDynamicListAdapter.notifyItemChanged(position);
        });
    }

    /**
     * Builds a delete-post confirmation from the shared dialog layout. The view listener styles
     * the texts and wires the buttons once the dialog's view exists.
     */
    private void showConfirmDelete(CommunityDynamicEntity model, int position) {
        confirmDialogFragment = (CommonDialogFragment) requireFragmentManager().findFragmentByTag("confirmDialogFragment");
        if (confirmDialogFragment != null) {
            requireFragmentManager().beginTransaction().remove(confirmDialogFragment).commitAllowingStateLoss();
        }
        confirmDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        confirmDialogFragment.setOnViewCreateListener(view -> {
            TextView text_view_cancel = view.findViewById(R.id.text_view_cancel);
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            TextView text_view_content = view.findViewById(R.id.text_view_content);

            text_view_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            text_view_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            text_view_content.setTextColor(0xff030303);
            text_view_cancel.setTextColor(0xff2d2d2d);
            tv_ok.setTextColor(0xfffe453a);

            text_view_content.setText(R.string.do_you_want_to_delete_this_dynamic);

            // OK starts the delete and dismisses the dialog at once; the row is removed only when
            // the view model's callback runs, using the position captured when the dialog opened.
            tv_ok.setOnClickListener(v -> {
                viewModel.deleteDynamic(model.getId(), isSuccess -> {
                    mDynamicListAdapter.remove(position);
                });
                confirmDialogFragment.dismissDialog();
            });
            text_view_cancel.setOnClickListener(v -> {
                confirmDialogFragment.dismissDialog();
            });
        });
        confirmDialogFragment.show(requireFragmentManager(), "confirmDialogFragment");
    }

    /**
     * Uses the same confirmation layout and text, but deletes the comment in slot quickType of the
     * post's comment list.
     */
    private void showConfirmDeleteComment(CommunityDynamicEntity model, int position,
                                          int quickType) {
        Fragment confirmDialogFragment = requireFragmentManager().findFragmentByTag("quickDeleteCommentFragment");
        if (confirmDialogFragment != null) {
            requireFragmentManager().beginTransaction().remove(confirmDialogFragment).commitAllowingStateLoss();
        }
        CommonDialogFragment fragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        fragment.setOnViewCreateListener(view -> {
            TextView text_view_cancel = view.findViewById(R.id.text_view_cancel);
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            TextView text_view_content = view.findViewById(R.id.text_view_content);

            text_view_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            text_view_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            text_view_content.setTextColor(0xff030303);
            text_view_cancel.setTextColor(0xff2d2d2d);
            tv_ok.setTextColor(0xfffe453a);

            text_view_content.setText(R.string.do_you_want_to_delete_this_dynamic);

            tv_ok.setOnClickListener(v -> {

                // On success the comment at that slot is removed and the row is redrawn; the slot
                // index was fixed when the long press happened.
                viewModel.deleteComment(model.getComments().get(quickType).getId()
                        , isSuccess -> {
                            model.getComments().remove(quickType);
                            mDynamicListAdapter.notifyItemChanged(position);
                        });

                fragment.dismissDialog();
            });
            text_view_cancel.setOnClickListener(v -> {
                fragment.dismissDialog();
            });
        });
        fragment.show(requireFragmentManager(), "quickDeleteCommentFragment");
    }

    /**
     * Opens the quick comment dialog with the post id, the author id and the current comment
     * count, and syncs its results back into the row.
     */
    private void showDynamicQuickDialogFragment(int position) {
        CommunityDynamicEntity model = mDynamicListAdapter.getItem(position);
        if (model == null) return;
        DynamicQuickCommentDialogFragment dialog = DynamicQuickCommentDialogFragment.newInstance(model.getId(), model.getUser().getId(), model.getComment_count());
        dialog.show(requireFragmentManager(), "DynamicQuickDialogFragment");
        dialog.setReplayResultCallBack(new QuickCommentResultCallBack() {
            @Override
            public void comment(CommunityCommentEntity comment) {
                // New comments fill at most three slots: with three or more comments, slot 2 is
                // overwritten, and otherwise the comment is appended. For example, two comments
                // become three, while four comments stay at four with index 2 replaced.
                List<CommunityCommentEntity> comments = model.getComments();
                if (comments == null) {
                    comments = new ArrayList<>();
                }
                if (comments.size() >= 3) {
                    comments.set(2, comment);
                } else {
                    comments.add(comment);
                }
                model.setComments(comments);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            @Override
            public void commentCount(int commentCount) {
                // Sets the count reported by the dialog as the new total rather than adding to the
                // old one.
                model.setComment_count(commentCount);
                mDynamicListAdapter.notifyItemChanged(position);
            }

            @Override
            public void removeComment(CommunityCommentEntity comment) {
                // Removes every comment with the given id and redraws only if something was
                // removed; the Iterator allows removal while the list is being walked.
                boolean removed = false;
                Iterator<CommunityCommentEntity> commentIterator = model.getComments().iterator();
                while (commentIterator.hasNext()) {
                    if (commentIterator.next().getId() == comment.getId()) {
                        removed = true;
                        commentIterator.remove();
                    }
                }
                if (removed) {
                    mDynamicListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Shows the bottom action sheet for one inline comment. It offers Delete in red when the
     * comment's author id equals the stored user id, and Reply otherwise.
     */
    private void showQuickReplayBottomSheetDialog(int position, int quickType) {
        CommunityDynamicEntity model = mDynamicListAdapter.getItem(position);
        if (model == null) return;
        Fragment replayQuickDialogFragment = requireFragmentManager().findFragmentByTag("quickReplayDialogFragment");
        if (replayQuickDialogFragment != null) {
            requireFragmentManager().beginTransaction().remove(replayQuickDialogFragment).commitAllowingStateLoss();
        }
        CommonDialogFragment fragment = CommonDialogFragment.newInstance(R.layout.dialog_bottom_delect_cancel,
                -1,
                0, Gravity.BOTTOM);
        fragment.setOnViewCreateListener(view -> {
            TextView tv_delete = view.findViewById(R.id.text_view_delete);
            CommunityCommentEntity commentModel = model.getComments().get(quickType);
            if (commentModel.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
                tv_delete.setText(R.string.delete);
                tv_delete.setTextColor(0xffff3b30);
            } else {
                tv_delete.setText(R.string.reply);
                tv_delete.setTextColor(0xff2d2d2d);
            }
            // The click compares the shown text with the delete string, so the action always
            // follows the label set above; the sheet is dismissed after either choice.
            tv_delete.findViewById(R.id.text_view_delete).setOnClickListener(v -> {
                if (tv_delete.getText().toString().equals(StringUtils.getString(R.string.delete))) {
                    showConfirmDeleteComment(model, position, quickType);
                } else {
                    showQuickReplayComment(model, position, quickType);
                }
                fragment.dismissDialog();
            });
        });
        fragment.show(requireFragmentManager(), "quickReplayDialogFragment");
    }

    /**
     * Opens a reply box under the chosen comment; the target comment is taken from slot quickType
     * when this method runs.
     */
    private void showQuickReplayComment(CommunityDynamicEntity model, int position, int quickType) {
        Fragment replayQuickDialogFragment = requireFragmentManager().findFragmentByTag("replayUserCommentDialog");
        CommunityCommentEntity commentModel = model.getComments().get(quickType);
        if (replayQuickDialogFragment != null) {
            requireFragmentManager().beginTransaction().remove(replayQuickDialogFragment).commitAllowingStateLoss();
        }
        CommonDialogFragment fragment = CommonDialogFragment.newInstance(R.layout.dialog_dynamic_quick_comment,
                -1,
                0, Gravity.BOTTOM);
        fragment.setOnViewCreateListener(view -> {
            EditText edit_text_comment = view.findViewById(R.id.edit_text_comment);

            view.findViewById(R.id.image_view_send).setOnClickListener(v -> {
                // Empty input only shows a toast. Otherwise the keyboard is hidden and addComment
                // is sent with the post id, the parent comment's id and its author's id.
                if (TextUtils.isEmpty(edit_text_comment.getText())) {
                    ToastUtils.showShort(R.string.pls_enter_content);
                } else {
                    KeyboardUtils.hideSoftInput(edit_text_comment);
                    viewModel.addComment(model.getId(), commentModel.getId(), commentModel.getUser().getId(), edit_text_comment.getText().toString(), "", comment -> {
                        ToastUtils.showShort(R.string.comment_success);
                        // Uses the same three-slot rule as the quick dialog and also adds one to
                        // the comment count. For example, three comments and a count of 7 give
                        // slot 2 replaced and a count of 8.
                        List<CommunityCommentEntity> comments = model.getComments();
                        if (comments == null) {
                            comments = new ArrayList<>();
                        }
                        if (comments.size() >= 3) {
                            comments.set(2, comment);
                        } else {
                            comments.add(comment);
                        }
                        model.setComments(comments);
                        model.setComment_count(model.getComment_count() + 1);
                        mDynamicListAdapter.notifyItemChanged(position);
                    });
                }
            });
        });
        fragment.show(requireFragmentManager(), "replayUserCommentDialog");
    }

    @Override
    public int layoutResourseId() {
        return R.layout.collection_dynamic_fragment;
    }

    @Override
    public Class<CollectionDynamicViewModel> viewModelClass() {
        return CollectionDynamicViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending handler callbacks so none of them run against a destroyed view.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds the list and the adapter, then observes the view model's LiveData with the view
     * lifecycle, so the observers end with the view.
     */
    @Override
    public void onInit() {

        // 初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // No-more-data is the inverse of hasMoreData and stops further load-more pulls.
        viewModel.getHasMoreData().observe(getViewLifecycleOwner(), hasMoreData -> {
            dataBinding.refreshLayout.setNoMoreData(!hasMoreData);
        });

        // The adapter starts with no data; the callback opens the multi-image preview at the
        // tapped image index and logs an event.
        mDynamicListAdapter = new ChoiseDynamicListAdapter(R.layout.item_dynamic_list_all, null, (model, position) -> {
            //图片多图预览
            CommunityPicturePreviewActivity.start(requireContext(), model.getId(), position, model.getImages());
            LantalixUtilKt.trackEvent(requireContext(), "De_发现_条目_图片", 0.0, null);
        });
        // Marks the adapter for the collection screen and turns on post times; both are set before
        // the adapter is bound to the RecyclerView.
        mDynamicListAdapter.setFromCollection(true);

        mDynamicListAdapter.setTimeVisible(true);
        mDynamicListAdapter.bindToRecyclerView(dataBinding.recyclerView);
        // Listeners are registered only after the adapter exists and is bound.
        initAdapter();

        // Each emitted page is appended, so onRefresh must clear the rows before it requests the
        // first page. The empty view is then toggled and any open refresh or load-more indicator
        // is closed.
        viewModel.getCurrentDynamicList().observe(getViewLifecycleOwner(), list -> {
            mDynamicListAdapter.addData(list);
            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerView, dataBinding.commonDynamic.getRoot());
            if (dataBinding.refreshLayout.getState().isOpening) {
                dataBinding.refreshLayout.finishRefresh();
                dataBinding.refreshLayout.finishLoadMore();
            }
        });

        // A network event updates the empty view and closes an open indicator in the same way but
        // adds no rows, so the indicator also closes when no page arrives.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> {

            PrintUtils.toggleEmptyView(mDynamicListAdapter, dataBinding.recyclerView, dataBinding.commonDynamic.getRoot());
            if (dataBinding.refreshLayout.getState().isOpening) {
                dataBinding.refreshLayout.finishRefresh();
                dataBinding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging is keyed by the id of the last shown post. When no last item is returned, the
        // load-more indicator is closed without a request.
        CommunityDynamicEntity dynamicModel = mDynamicListAdapter.getItem(mDynamicListAdapter.getData().size() - 1);
        if (dynamicModel == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        viewModel.loadMoreDynamicList(dynamicModel.getId());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The rows are cleared and redrawn before the request because the list observer appends.
        mDynamicListAdapter.getData().clear();
        mDynamicListAdapter.notifyDataSetChanged();
        viewModel.refreshDynamicList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh triggers onRefresh through the listener set in onInit, so the first load
        // takes the same path as a pull.
        if (!hasLoad) {
            hasLoad = true;
            loadData();
        }
    }

    public void refresh() {
        // Does nothing while a refresh or load is already open; otherwise it scrolls to the top
        // and starts a refresh.
        if (dataBinding.refreshLayout.getState().isOpening) return;
        dataBinding.recyclerView.scrollToPosition(0);
        dataBinding.refreshLayout.autoRefresh();
    }

    private void loadData() {
        // Starts the first load by opening the refresh header; onResume calls this only once.
        dataBinding.refreshLayout.autoRefresh();
    }
}
