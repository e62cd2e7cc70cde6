/*
 * Shows a comment box for a community post and sends what the user typed. A factory method packs
 * the post id, the comment being replied to, a preset @user, a hint name and a picture flag into
 * the arguments, and onInit reads them to set up the views. In picture mode, send uploads any
 * chosen picture first and then publishes the comment, passing the server's comment to
 * commentCallback. In text-only mode the raw text goes to stringCommonCallBack and nothing is
 * published. @mentions come as UserBean spans in the edit text, and the view model turns them into
 * the server's format.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.DialogDynamicCommentBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.selectuser.SelectUserActivity;
import com.lantalix.wonderfulprinter.widget.imageSelect.CommonSelectPictureDialog;

import app.community.CommunityRepository;
import app.rxandroid.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import atspan.AtUserSpanBuilder;
import atspan.SpanEditHelper;

import org.jetbrains.annotations.NotNull;

import image.ImageRepository;

public class CommuintyCommentDialogFragment extends BaseDialogFragment<CommunityCommentDialogViewModel, DialogDynamicCommentBinding> {
    /**
     * Argument key for the comment being replied to; when it is absent, addCommentToServer sends a
     * top-level comment on the post.
     */
    private static final String DYNAMIC_COMMENT = "DYNAMIC_COMMENT";

    /**
     * Set from the COMMENT_NEED_PICTURE argument in onInit; it picks between publishing and
     * handing back plain text.
     */
    private boolean needPicture = true;

    /**
     * Null until the picture selector is first opened; holds at most the last selection, and an
     * empty list means the comment has no image.
     */
    private List<LocalMedia> localMediaList;

    /**
     * Called with the first comment in a successful publish response, just before the dialog
     * closes.
     */
    private CommonCallBack<CommunityCommentEntity> commentCallback;

    /**
     * Called with the raw text in text-only mode, instead of any network call.
     */
    private CommonCallBack<String> stringCommonCallBack;


    /**
     * Entry point for publishing: it uploads the chosen pictures if there are any, then hands the
     * resulting image strings to addCommentToServer, which does the actual publish.
     */
    @SuppressLint("CheckResult")
    private void addComment() {
        // A missing post id returns before the progress dialog is shown, so nothing is left to
        // dismiss.
        final int postId = requireArguments().getInt("DYNAMIC_POST_ID", 0);
        if (postId == 0) {
            return;
        }


        // The progress dialog exists only on a BaseActivity host, which is why every dismiss below
        // repeats the same instanceof check.
        if (requireActivity() instanceof BaseActivity)
            ((BaseActivity) requireActivity()).showCustomProgressDialog(R.string.publich_comment, false);


        // With no picture, the comment is published with empty image URL, size and class strings.
        if (localMediaList == null || localMediaList.size() <= 0) {
            addCommentToServer("", "", "");
            return;
        }


        // Maps each remote file name to its local path; LinkedHashMap keeps the upload order the
        // same as the selection order.
        ImageRepository imageRepository = new ImageRepository();
        /**
         * 目前的key, 是存在同名的可能的.
         */
        LinkedHashMap<String, String> imageFileProviders = new LinkedHashMap<>();
        for (LocalMedia localMedia : localMediaList) {

            String fileName;

            // A new name is built until it doesn't clash with one already in the map, so two
            // pictures never share a key.
            do {
                fileName = CommonUtils.buildFileName("uploads/post/" + PrinterDatabase.peekInstance().getUserMeta().getSns().getUser().getId() + "/", localMedia.getCompressPath());

            } while (imageFileProviders.containsKey(fileName));


            // Pictures whose name comes back empty are left out of the upload.
            if (TextUtils.isEmpty(fileName)) {
                continue;
            }

            // The compressed file is uploaded when there is one; otherwise the original path is
            // used.
            imageFileProviders.put(fileName, TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
        }

        // The publish happens only after the upload succeeds, using the URL, size and class
        // strings that the upload response carries.
        autoDispose(imageRepository.uploadImages(imageFileProviders)
                .subscribe(aliyunOssResponse -> {
                    addCommentToServer(aliyunOssResponse.getImageUrls(), aliyunOssResponse.getImageSizes(), aliyunOssResponse.getImageClasses());
                }, throwable -> {
                    // On upload failure the comment is not sent; the progress dialog closes and
                    // the error message is shown as a toast.
                    if (requireActivity() instanceof BaseActivity)
                        ((BaseActivity) requireActivity()).dismissCustomProgressDialog();

                    ToastHelper.showToast(throwable.getMessage());
                }));


    }

    private void addCommentToServer(String imageUrls, String imageSizes, String imageClasses) {

        CommunityRepository communityRepository = new CommunityRepository();
        int postId = requireArguments().getInt("DYNAMIC_POST_ID", 0);
        CommunityCommentEntity communityCommentEntity = requireArguments().getParcelable(DYNAMIC_COMMENT);
        int parentUid = 0;
        int parentId = 0;
        int commentId = 0;
        // Three cases. With no comment, every id stays 0. Replying to top-level comment 42
        // (parent_id 0) gives parentId 42 and commentId 0. Replying to reply 42 by user 5 under
        // comment 7 gives parentId 7, commentId 42 and parentUid 5.
        if (communityCommentEntity == null) {
            parentId = 0;
            commentId = 0;
        } else {
            if (communityCommentEntity.getParent_id() == 0) {
                parentId = communityCommentEntity.getId();
                commentId = 0;
            } else {
                parentId = communityCommentEntity.getParent_id();
                parentUid = communityCommentEntity.getUser().getId();
                commentId = communityCommentEntity.getId();
            }
        }

        // Both strings are built from the same editable, so the ids in atUserIds match the [@id]
        // markers in content.
        String atUserIds = getViewModel().getAtIdString(dataBinding.etComment.getText());
        String content = getViewModel().convertAtText(dataBinding.etComment.getText());
        autoDispose(communityRepository.publishComment(postId, commentId, parentUid, parentId, content, atUserIds,
                imageUrls, imageSizes, imageClasses).subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(listResponse -> {
                    if (requireActivity() instanceof BaseActivity)
                        ((BaseActivity) requireActivity()).dismissCustomProgressDialog();

                    // Success needs code 200 and at least one comment in data; otherwise the
                    // server error is shown and the dialog stays open so the text isn't lost.
                    if (listResponse.getErrors().getCode() == 200 && listResponse.getData() != null && listResponse.getData().size() > 0) {
                        CommunityCommentEntity fromServer = listResponse.getData().get(0);
                        ToastUtils.showShort(R.string.comment_success);

                        if (commentCallback != null) {
                            commentCallback.result(fromServer);
                        }

                        dismissDialog();
                    } else {
                        PrintUtils.showResponseError(listResponse.getErrors());
                    }
                }, throwable -> {
                    // A network failure only closes the progress dialog; no message is shown and
                    // the dialog stays open.
                    if (requireActivity() instanceof BaseActivity)
                        ((BaseActivity) requireActivity()).dismissCustomProgressDialog();
                }));

    }

    public static CommuintyCommentDialogFragment newCommentDynamicDialogInstance(int postId, CommunityUserEntity atUserEntity, String replyUserName) {
        Bundle bundle = new Bundle();
        bundle.putInt("DYNAMIC_POST_ID", postId);
        bundle.putBoolean("COMMENT_NEED_PICTURE", true);
        bundle.putParcelable("AT_USER", atUserEntity);
        bundle.putString("UserName", replyUserName);
        CommuintyCommentDialogFragment commuintyCommentDialogFragment = new CommuintyCommentDialogFragment();
        commuintyCommentDialogFragment.setArguments(bundle);
        return commuintyCommentDialogFragment;
    }


    /**
     * Reply to an existing comment; the post id and the hint's name both come from that comment.
     */
    public static CommuintyCommentDialogFragment newReplyUserDialogInstance(CommunityCommentEntity communityCommentEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DYNAMIC_COMMENT, communityCommentEntity);
        bundle.putInt("DYNAMIC_POST_ID", communityCommentEntity.getPost_id());
        bundle.putString("UserName", communityCommentEntity.getUser().getNickname());
        bundle.putBoolean("COMMENT_NEED_PICTURE", true);
        CommuintyCommentDialogFragment commuintyCommentDialogFragment = new CommuintyCommentDialogFragment();
        commuintyCommentDialogFragment.setArguments(bundle);
        return commuintyCommentDialogFragment;
    }


    /**
     * Without a registered string callback, this does nothing and the dialog stays open.
     */
    private void setCallback(String text) {
        if (stringCommonCallBack != null) {
            stringCommonCallBack.result(text);
            dismissDialog();
        }
    }

    /**
     * The keyboard is hidden first, and the dialog is dismissed only while it is showing and its
     * activity isn't finishing.
     */
    public void dismissDialog() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity());
        }

        if (getActivity() != null && getDialog() != null && getDialog().isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onInit() {
        // A missing flag reads as false, which hides the picture and @ buttons and switches send
        // to text-only mode.
        needPicture = requireArguments().getBoolean("COMMENT_NEED_PICTURE");
        if (!needPicture) {
            dataBinding.ivAddPicture.setVisibility(View.GONE);
            dataBinding.ivDeletePicture.setVisibility(View.GONE);
            dataBinding.ivPicture.setVisibility(View.GONE);
            dataBinding.ivAtUser.setVisibility(View.GONE);
        }

        // 520 is the same limit used by the word counter and the send check below.
        dataBinding.etComment.setMaxEms(520);

        // Posted to the view so the keyboard request runs after the current setup pass, not before
        // the edit text can take input.
        dataBinding.etComment.post(() -> KeyboardUtils.showSoftInput(dataBinding.etComment));

        // An empty name falls back to the generic hint; otherwise the hint reads like "Reply
        // Ann:".
        String userName = requireArguments().getString("UserName", "");
        if (TextUtils.isEmpty(userName)) {
            dataBinding.etComment.setHint(R.string.u_can_say_something);
        } else {
            dataBinding.etComment.setHint(StringUtils.getString(R.string.reply) + " " + userName + ":");
        }

        // The chosen user comes back through the on_at_user_select event observed in observer().
        dataBinding.ivAtUser.setOnClickListener(v -> SelectUserActivity.Companion.start(requireActivity()));

        SpanEditHelper.INSTANCE.attach(dataBinding.etComment);
        dataBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The counter shows the raw length, @span text included, and turns to the error colour
            // once it is over 520 (for example 521/520).
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                dataBinding.tvWordCount.setText(length + "/" + 520);
                dataBinding.tvWordCount.setTextColor(ColorUtils.getColor(length > 520 ? R.color.error_tip_color : R.color.text_view_color_aaaaaa));

            }
        });


        // The preset @user is placed as a span followed by a space, so the view model will count
        // it as a mention.
        CommunityUserEntity atUser = requireArguments().getParcelable("AT_USER");
        if (atUser != null) {
            UserBean userBean = new UserBean();
            userBean.setId(atUser.getId());
            userBean.setNickname(atUser.getNickname());
            ((SpannableStringBuilder) dataBinding.etComment.getText()).insert(dataBinding.etComment.getSelectionEnd(), AtUserSpanBuilder.INSTANCE.build("@" + userBean.getNickname(), userBean).append(" "));
        }

        // The checks and the send run inside the block given to LoginActivity.startLoginIfNeeded.
        dataBinding.tvSend.setOnClickListener(v -> LoginActivity.startLoginIfNeeded(requireContext(), () -> {
            // Text that is empty or only whitespace is refused with a toast.
            if (TextUtils.isEmpty(dataBinding.etComment.getText().toString().trim())) {
                ToastUtils.showShort(R.string.pls_input_sign);
                return;
            }
            // Over 520 characters is refused; this counts the shown text, not the converted [@id]
            // form.
            if (dataBinding.etComment.getText().length() > 520) {
                ToastUtils.showShort(R.string.words_too_much);
                return;
            }

            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.hideSoftInput(requireActivity());
            }

            // Publishing uses the network; text-only mode returns the plain text and leaves @spans
            // unconverted.
            if (needPicture)
                addComment();
            else {
                setCallback(dataBinding.etComment.getText().toString());
            }
        }));

        dataBinding.tvCancel.setOnClickListener(v -> dismissDialog());
        dataBinding.ivAddPicture.setOnClickListener(v -> showSelectPictureFragment());

        // Clearing the list makes addComment take the no-picture path; the add button comes back
        // so a new picture can be chosen.
        dataBinding.ivDeletePicture.setOnClickListener(v -> {
            if (localMediaList != null) {
                localMediaList.clear();
            }
            dataBinding.ivAddPicture.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Page-end tracking is paired with the start in onResume, both keyed by the class name.
     */
    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(requireContext(), this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(requireContext(), this.getClass().getName());
    }

    /**
     * Opens the picture selector, whose result replaces localMediaList and shows a preview of it.
     */
    public void showSelectPictureFragment() {
        KeyboardUtils.hideSoftInput(dataBinding.etComment);


        if (localMediaList == null) {
            localMediaList = new ArrayList<>(1);
        }


        // An earlier selector under the same tag is removed first, so two can't be shown at once.
        Fragment prev = requireFragmentManager().findFragmentByTag("SingleSelectPictureDialog");
        if (prev != null) {
            requireFragmentManager().beginTransaction().remove(prev).commit();
        }

        CommonSelectPictureDialog commonSelectPictureDialog = CommonSelectPictureDialog.newInstance();
        // Each result replaces any earlier selection, hides the add button, and previews the first
        // item (compressed path first) with Glide.
        commonSelectPictureDialog.setResultCallback(new CommonCallBack<List<LocalMedia>>() {
            @Override
            public void result(List<LocalMedia> result) {
                dataBinding.ivAddPicture.setVisibility(View.GONE);
                if (localMediaList.size() > 0) {
                    localMediaList.clear();
                }
                localMediaList.addAll(result);

                String imagePath = TextUtils.isEmpty(result.get(0).getCompressPath()) ? result.get(0).getPath() : result.get(0).getCompressPath();
                Glide.with(dataBinding.ivPicture)
                        .load(imagePath)
                        .into(dataBinding.ivPicture);
                KeyboardUtils.showSoftInput(dataBinding.etComment);
            }
        });

        // Cancelling only brings the keyboard back, and the current selection stays as it was.
        commonSelectPictureDialog.setCancelCallback(new CommonCallBack<Boolean>() {
            @Override
            public void result(Boolean result) {
                KeyboardUtils.showSoftInput(dataBinding.etComment);
            }
        });
        commonSelectPictureDialog.show(requireFragmentManager(), "SingleSelectPictureDialog");

    }

    public static CommuintyCommentDialogFragment newCommentDynamicDialogInstance(int postId, String replyUserName) {
        Bundle bundle = new Bundle();
        bundle.putInt("DYNAMIC_POST_ID", postId);
        bundle.putBoolean("COMMENT_NEED_PICTURE", true);
        bundle.putString("UserName", replyUserName);
        CommuintyCommentDialogFragment commuintyCommentDialogFragment = new CommuintyCommentDialogFragment();
        commuintyCommentDialogFragment.setArguments(bundle);
        return commuintyCommentDialogFragment;
    }

    public static CommuintyCommentDialogFragment newReplyUserDialogInstance(CommunityCommentEntity communityCommentEntity, CommunityUserEntity atUserEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DYNAMIC_COMMENT, communityCommentEntity);
        bundle.putInt("DYNAMIC_POST_ID", communityCommentEntity.getPost_id());
        bundle.putParcelable("AT_USER", atUserEntity);
        bundle.putString("UserName", communityCommentEntity.getUser().getNickname());
        bundle.putBoolean("COMMENT_NEED_PICTURE", true);
        CommuintyCommentDialogFragment commuintyCommentDialogFragment = new CommuintyCommentDialogFragment();
        commuintyCommentDialogFragment.setArguments(bundle);
        return commuintyCommentDialogFragment;
    }

    /**
     * No UserName is set, so the generic hint is shown; passing false gives the text-only mode.
     */
    public static CommuintyCommentDialogFragment newCommentDynamicDialogInstance(int postId, boolean needPicture) {
        Bundle bundle = new Bundle();
        bundle.putInt("DYNAMIC_POST_ID", postId);
        bundle.putBoolean("COMMENT_NEED_PICTURE", needPicture);
        CommuintyCommentDialogFragment commuintyCommentDialogFragment = new CommuintyCommentDialogFragment();
        commuintyCommentDialogFragment.setArguments(bundle);
        return commuintyCommentDialogFragment;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.dialog_dynamic_comment;
    }

    @NotNull
    @Override
    public Class<CommunityCommentDialogViewModel> viewModelClass() {
        return CommunityCommentDialogViewModel.class;
    }

    /**
     * The observer is tied to this fragment's lifecycle, so selections are handled only while it
     * is alive.
     */
    @Override
    public void observer() {
        LiveEventBus.get("on_at_user_select", UserBean.class).observe(this, atUserBean -> {
            // A user with id -1 is inserted as plain nickname text, with no span, so it never
            // shows up in the @ids or the [@id] conversion.
            if (atUserBean.getId() == -1) {
                dataBinding.etComment.getText().insert(dataBinding.etComment.getSelectionEnd(), atUserBean.getNickname());
            } else {
                ((SpannableStringBuilder) dataBinding.etComment.getText()).insert(dataBinding.etComment.getSelectionEnd(), AtUserSpanBuilder.INSTANCE.build("@" + atUserBean.getNickname(), atUserBean).append(" "));
            }
        });

    }

    /**
     * Must be set before sending, or a successful publish will only close the dialog.
     */
    public void setCommentCallback(CommonCallBack<CommunityCommentEntity> commentCallback) {
        this.commentCallback = commentCallback;
    }

    /**
     * Must be set before sending in text-only mode; without it, send does nothing.
     */
    public void setStringCommonCallBack(CommonCallBack<String> stringCommonCallBack) {
        this.stringCommonCallBack = stringCommonCallBack;
    }
}
