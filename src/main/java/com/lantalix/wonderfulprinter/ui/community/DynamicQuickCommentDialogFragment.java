/*
 * Shows the comment list for one post in a dialog, loads it in pages of maxListCount, and lets the
 * user post, reply to, delete or report comments. The post id, publisher id and comment count come
 * from the arguments Bundle that newInstance fills. Each page fetched from the repository is set
 * on dynamicCommentList, and its observer appends the page to the adapter and toggles the empty
 * view. replayEntity holds the reply target that list taps set and sending reads, while
 * userCommentBackup keeps an unsent draft while the input block is closed. Count changes update
 * the title and go to the optional callback set through setReplayResultCallBack.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.DialogQuickCommentFragmentBinding;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.adapter.QuickCommentListAdapter;
import com.lantalix.wonderfulprinter.ui.community.callback.QuickCommentResultCallBack;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import app.community.CommunityRepository;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DynamicQuickCommentDialogFragment extends BaseDialogFragment<BaseViewModel, DialogQuickCommentFragmentBinding>
        implements OnRefreshLoadMoreListener {
    /**
     * Page size of each request; a page holding fewer items than this is taken as the last one.
     */
    private final int maxListCount = 20;
    private int postId;
    private int publisherId;
    /**
     * Comment total shown in the title; changed locally by one after each successful add or delete
     * instead of being fetched again.
     */
    private int totelCount;
    private QuickCommentResultCallBack resultCallBack;
    private QuickCommentListAdapter quickCommentListAdapter;
    private CommunityRepository repository;
    /**
     * Each value set here is one page, which the observer appends to the adapter; refreshData
     * clears the adapter first, so a refresh replaces the list instead of growing it.
     */
    private MutableLiveData<List<CommunityCommentEntity>> dynamicCommentList = new MutableLiveData<>();
    /**
     * Last visible adapter position, updated on every scroll and read once scrolling stops to
     * decide whether to load more.
     */
    private int lastPosition;
    /**
     * Draft text saved when the input block is closed outside reply mode, and put back when the
     * collapsed bar is tapped.
     */
    private String userCommentBackup = "";
    private ReplayCommentEntity replayEntity = new ReplayCommentEntity();
    /**
     * Turns false once a page comes back shorter than maxListCount, which stops scroll-triggered
     * loading until the next refresh.
     */
    private boolean hasMoreData = true;
    /**
     * Blocks overlapping load-more requests; set before the request and cleared in both the
     * success and the error handler.
     */
    private boolean isLoadMore = false;

    public DynamicQuickCommentDialogFragment() {
        super();
    }

    /**
     * The values travel in the Bundle so they are still there when the fragment is recreated;
     * onInit reads them back with 0 as the default.
     */
    public static DynamicQuickCommentDialogFragment newInstance(int postId, int publisherId, int totelCount) {
        DynamicQuickCommentDialogFragment fragment = new DynamicQuickCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DYNAMIC_POST_ID", postId);
        bundle.putInt("DYNAMIC_PUBLISHER_ID", publisherId);
        bundle.putInt("DYNAMIC_COMMENT_COUNT", totelCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.dialog_quick_comment_fragment;
    }

    @Override
    public void onInit() {
        if (repository == null) repository = new CommunityRepository();
        Bundle arguments = getArguments();
        if (arguments != null) {
            postId = arguments.getInt("DYNAMIC_POST_ID", 0);
            publisherId = arguments.getInt("DYNAMIC_PUBLISHER_ID", 0);
            totelCount = arguments.getInt("DYNAMIC_COMMENT_COUNT", 0);
        }
        // A post id of 0 means the arguments were missing, so the method returns before any list
        // setup, listeners or request.
        if (postId == 0) {
            ToastUtils.showShort(R.string.get_dynamic_comment_failed);
            return;
        }
        resetTitle();
        if (quickCommentListAdapter == null) {
            // Created with no data; pages arrive later through dynamicCommentList, and the
            // publisher id is handed to the adapter.
            quickCommentListAdapter = new QuickCommentListAdapter(R.layout.item_quick_comment, null, publisherId);
        }
        final LinearLayoutManager verLinerLayoutManager = new LinearLayoutManager(requireContext());
        dataBinding.commentRecycler.setLayoutManager(verLinerLayoutManager);
        dataBinding.commentRecycler.setItemAnimator(new MyDefaultItemAnimator());
        quickCommentListAdapter.bindToRecyclerView(dataBinding.commentRecycler);
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so further pages come only from load-more gestures and the
        // scroll listener below.
        dataBinding.refreshLayout.setEnableRefresh(false);
        // Bound to the view lifecycle owner, so updates stop reaching the adapter once the
        // dialog's view is destroyed.
        dynamicCommentList.observe(getViewLifecycleOwner(), dynamicCommentEntities -> {
            quickCommentListAdapter.addData(dynamicCommentEntities);
            PrintUtils.toggleEmptyView(quickCommentListAdapter, dataBinding.commentRecycler, dataBinding.noCommentBinding.getRoot());
        });
        refreshData();
        initCommentBlock();
        dataBinding.cancelImage.setOnClickListener(v -> dismissDialog());
        dataBinding.commentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动到倒数第十条时加载更多
                    if (lastPosition >= quickCommentListAdapter.getItemCount() - 10 && hasMoreData) {
                        onLoadMore(dataBinding.refreshLayout);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = verLinerLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void showBottomSettingDialog(CommunityCommentEntity comments, int position) {
        // Ownership chooses the menu: the current user's own comment offers only delete, anyone
        // else's offers reply and report.
        boolean isMine = comments.getUser().getId() == PrinterDatabase.peekInstance().getUserId();
        final List<String> options = new ArrayList<>(2);
        if (isMine) {
            options.add(StringUtils.getString(R.string.delete));
        } else {
            options.add(StringUtils.getString(R.string.reply));
            options.add(StringUtils.getString(R.string.report));
        }
        new ActionSheetDialog(requireContext(), options, which -> {
            // The choice is matched by its localized text, not its index, because the list differs
            // between the two cases.
            String optionStr = options.get(which);
            if (StringUtils.getString(R.string.delete).equals(optionStr)) {
                showConfirmDelete(comments, position);
            } else if (StringUtils.getString(R.string.reply).equals(optionStr)) {
                replayUserComment(position);
            } else {
                reportComment(comments);
            }
        }).show();
    }

    private void reportComment(CommunityCommentEntity comments) {
        // Sends the post id together with the comment id; a code of 200 in the response's errors
        // object counts as success.
        autoDispose(repository.reportDynamic(postId, comments.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entityBaseResponse -> {
                    if (entityBaseResponse != null && entityBaseResponse.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.report_success);
                    } else {
                        PrintUtils.showResponseError(entityBaseResponse.getErrors());
                    }
                }, Throwable::printStackTrace));
    }

    private void showConfirmDelete(CommunityCommentEntity comments, int position) {
        CommonDialogFragment fragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        // The confirm dialog's views are styled and wired once its layout is created, so the
        // lookups below run against the inflated view.
        fragment.setOnViewCreateListener(view -> {
            TextView cancel = view.findViewById(R.id.text_view_cancel);
            TextView ok = view.findViewById(R.id.tv_ok);
            TextView content = view.findViewById(R.id.text_view_content);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            content.setTextColor(0xFF030303);
            cancel.setTextColor(0xFF2D2D2D);
            ok.setTextColor(0xFFFE453A);
            content.setText(R.string.do_you_want_to_delete_this_dynamic_comment);
            // Starts the delete request and closes the confirm dialog at once; the result is
            // handled asynchronously in deleteComment.
            ok.setOnClickListener(v -> {
                deleteComment(comments, position);
                fragment.dismissDialog();
            });
            cancel.setOnClickListener(v -> {
                fragment.dismissDialog();
            });
        });
        fragment.show(requireFragmentManager(), "commentConfirmDialogFragment");
    }

    private void initCommentBlock() {
        // Opening the input requires login; after login the saved draft is restored, the bars swap
        // visibility and the keyboard opens.
        dataBinding.ignoredBlock.setOnClickListener(v -> {
            LoginActivity.startLoginIfNeeded(requireContext(), () -> {
                dataBinding.commentEditText.setText(userCommentBackup);
                dataBinding.commentBlock.setVisibility(View.VISIBLE);
                dataBinding.ignoredBlock.setVisibility(View.INVISIBLE);
                keyboardOpenOrClose(true);
            });
        });
        // Closing the input: in reply mode the reply text is thrown away and the hint reset,
        // otherwise the text is first saved into userCommentBackup.
        dataBinding.commentBlock.setOnClickListener(v -> {
            if (replayEntity.hasReplayUserStatus()) {
                replayEntity.cancelReplayStatus();
                dataBinding.commentEditText.setText("");
                dataBinding.commentEditText.setHint(R.string.say_something);
            } else {
                userCommentBackup = dataBinding.commentEditText.getText().toString();
                dataBinding.commentEditText.setText("");
            }
            dataBinding.commentBlock.setVisibility(View.INVISIBLE);
            dataBinding.ignoredBlock.setVisibility(View.VISIBLE);
            keyboardOpenOrClose(false);
        });
        // Tapping a row starts a reply to that comment.
        quickCommentListAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            replayUserComment(position);
        });
        quickCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Opens the commenter's profile, skipping items or users that are null.
                CommunityCommentEntity commentEntity = quickCommentListAdapter.getItem(position);
                if (commentEntity == null || commentEntity.getUser() == null) {
                    return;
                }
                PersonalHomeActivity.start(requireContext(), commentEntity.getUser().getId());
            }
        });
        // Returns true to consume the long press once the menu is shown, and false after the
        // failure toast.
        quickCommentListAdapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            CommunityCommentEntity commentEntity = quickCommentListAdapter.getItem(position);
            if (commentEntity == null) {
                ToastUtils.showShort(R.string.operating_dynamic_comment_failed);
                return false;
            }
            showBottomSettingDialog(commentEntity, position);
            return true;
        });
        dataBinding.sendImage.setOnClickListener(v -> {
            addComment(dataBinding.commentEditText.getText().toString());
        });
    }

    private void replayUserComment(int position) {
        // An item that cannot be found or has no user clears any reply state, empties the input
        // and closes the keyboard.
        CommunityCommentEntity commentEntity = quickCommentListAdapter.getItem(position);
        if (commentEntity == null || commentEntity.getUser() == null) {
            replayEntity.cancelReplayStatus();
            dataBinding.commentEditText.setHint("");
            dataBinding.commentEditText.setText("");
            keyboardOpenOrClose(false);
            return;
        }
        LoginActivity.startLoginIfNeeded(requireContext(), () -> {
            // Replying to one's own comment is ignored after login, leaving the input as it was.
            if (commentEntity.getUser().getId() == PrinterDatabase.peekInstance().getUserId()) {
                return;
            }
            replayEntity.updateReplayUser(commentEntity);
            keyboardOpenOrClose(true);
            dataBinding.commentBlock.setVisibility(View.VISIBLE);
            // The hint names the reply target, e.g. the reply label, a colon and the user name
            // from replayEntity.
            dataBinding.commentEditText.setHint(StringUtils.getString(R.string.reply) + ": " + replayEntity.getUserName());
        });
    }

    /**
     * Removes a comment on the server, then locally at the index it holds when the response arrives.
     */
    private void deleteComment(CommunityCommentEntity commentEntity, int position) {
        autoDispose(repository.deleteComment(commentEntity.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entityBaseResponse -> {
                    if (entityBaseResponse != null && entityBaseResponse.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.delete_succ);
                        // The count drops by one before the title and callback are updated, and
                        // the row is then looked up by equality in the adapter data.
                        totelCount--;
                        resetTitle();
                        if (resultCallBack != null) {
                            resultCallBack.removeComment(commentEntity);
                            resultCallBack.commentCount(totelCount);
                        }
                        int index = quickCommentListAdapter.getData().indexOf(commentEntity);
                        if (index >= 0) {
                            quickCommentListAdapter.remove(index);
                        }
                    } else {
                        PrintUtils.showResponseError(entityBaseResponse.getErrors());
                    }
                    // The empty view is re-evaluated after both success and failure, since
                    // removing the last row empties the list.
                    PrintUtils.toggleEmptyView(quickCommentListAdapter, dataBinding.commentRecycler, dataBinding.noCommentBinding.getRoot());
                }, Throwable::printStackTrace));
    }

    private void addComment(String message) {
        // Only null or zero-length text is rejected here; text made only of spaces is still sent.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort(R.string.pls_input_sign);
            return;
        }
        // The reply id and reply user id come from replayEntity, so the same call posts both
        // top-level comments and replies.
        autoDispose(repository.postCommentSimple(postId, replayEntity.getReplayId(), replayEntity.getReplayUid(), message," ")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entityBaseResponse -> {
                    // Collapses the input through the comment block's click listener, which in
                    // reply mode clears the reply state and otherwise copies the current text into
                    // userCommentBackup.
                    dataBinding.commentBlock.performClick();
                    if (entityBaseResponse.getErrors().getCode() == 200 && entityBaseResponse.getData() != null
                            && entityBaseResponse.getData().size() > 0) {
                        CommunityCommentEntity commentEntity = entityBaseResponse.getData().get(0);
                        // The new comment goes to the top, matching the scroll to position 0
                        // below.
                        quickCommentListAdapter.addData(0, commentEntity);
                        totelCount++;
                        resetTitle();
                        ToastUtils.showShort(R.string.comment_success);
                        if (resultCallBack != null) {
                            resultCallBack.commentCount(totelCount);
                            resultCallBack.comment(commentEntity);
                        }
                        dataBinding.commentRecycler.smoothScrollToPosition(0);
                    } else {
                        PrintUtils.showResponseError(entityBaseResponse.getErrors());
                    }
                    if (!replayEntity.hasReplayUserStatus()) {
                        userCommentBackup = "";
                    }
                    // The input text, hint and reply state are reset whether the post succeeded or
                    // failed.
                    dataBinding.commentEditText.setText("");
                    dataBinding.commentEditText.setHint("");
                    replayEntity.cancelReplayStatus();
                    PrintUtils.toggleEmptyView(quickCommentListAdapter, dataBinding.commentRecycler, dataBinding.noCommentBinding.getRoot());
                }, Throwable::printStackTrace));
    }

    private void keyboardOpenOrClose(boolean isOpen) {
        // Posted to the edit text's message queue so the keyboard call runs after the visibility
        // changes made just before it.
        dataBinding.commentEditText.post(() -> {
            if (isOpen) {
                KeyboardUtils.showSoftInput(dataBinding.commentEditText);
            } else {
                KeyboardUtils.hideSoftInput(dataBinding.commentEditText);
            }
        });
    }

    private void resetTitle() {
        // The title string is formatted with the current count.
        dataBinding.commentCountText.setText(StringUtils.getString(R.string.how_people_comment, totelCount));
    }

    public void dismissDialog() {
        // Dismisses only while the dialog is showing and the host activity exists and is not
        // finishing, hiding the keyboard first.
        if (getDialog() != null && getDialog().isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            KeyboardUtils.hideSoftInput(getActivity());
            getDialog().dismiss();
        }
    }

    @SuppressLint("CheckResult")
    private void refreshData() {
        // Resets paging state so a refresh can load again even after the end was reached.
        hasMoreData = true;
        isLoadMore = false;
        dataBinding.refreshLayout.setNoMoreData(false);
        // A cursor of 0 asks for the first page.
        autoDispose(repository.getCommentsLegacy(maxListCount, postId, 0, 0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(dynamicCommentEntityList -> {
                    if (dynamicCommentEntityList.getErrors().getCode() == 200) {
                        if (dynamicCommentEntityList.getData() != null) {
                            // Example: 20 items gives true and keeps loading enabled; 7 items
                            // gives false and marks the layout as having no more data.
                            hasMoreData = dynamicCommentEntityList.getData().size() >= maxListCount;
                            // Cleared just before setValue so the observer's addData fills an
                            // empty list.
                            quickCommentListAdapter.getData().clear();
                            dynamicCommentList.setValue(dynamicCommentEntityList.getData());
                            dataBinding.refreshLayout.setNoMoreData(!hasMoreData);
                        }
                    } else {
                        PrintUtils.showResponseError(dynamicCommentEntityList.getErrors());
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadMoreData();
    }

    private void loadMoreData() {
        if (isLoadMore) return;
        int id = 0;
        // The cursor is the id of the last loaded comment, or 0 when the list is empty, the same
        // request as the first page.
        if (quickCommentListAdapter.getData().size() > 0) {
            id = quickCommentListAdapter.getData().get(quickCommentListAdapter.getData().size() - 1).getId();
        }
        isLoadMore = true;
        autoDispose(repository.getCommentsLegacy(maxListCount, postId, 0, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(dynamicCommentEntityList -> {
                    if (dynamicCommentEntityList.getErrors().getCode() == 200) {
                        if (dynamicCommentEntityList.getData() != null) {
                            hasMoreData = dynamicCommentEntityList.getData().size() >= maxListCount;
                            dataBinding.refreshLayout.setNoMoreData(!hasMoreData);
                            dynamicCommentList.setValue(dynamicCommentEntityList.getData());
                        }
                    } else {
                        PrintUtils.showResponseError(dynamicCommentEntityList.getErrors());
                    }
                    // Cleared here and in the error handler so a failed page does not block later
                    // loads.
                    isLoadMore = false;
                }, throwable -> {
                    throwable.printStackTrace();
                    isLoadMore = false;
                }));
    }

    @NotNull
    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * Receives count changes and added or removed comments; while it is null those updates are
     * skipped.
     */
    public void setReplayResultCallBack(QuickCommentResultCallBack callBack) {
        resultCallBack = callBack;
    }
}
