/*
 * Collects a feedback form, made up of category flags, content text, contact and up to six
 * pictures, and submits it. Pictures come from PictureSelector under request code 188, land in
 * selectList and show in a horizontal list whose delete control removes them again. On submit the
 * text fields are validated and the compressed images are uploaded via ImageRepository on an io
 * thread. The upload result then feeds a POST to the feedback endpoint, whose reply
 * FeedbackCallback handles.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ConfirmCallback;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.GlideEngine;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;
import com.lantalix.wonderfulprinter.widget.FeedBackTextView;

import net.zalrorix.ApiRequests;

import presenter.FeedbackPresenter;

import image.ImageRepository;

import io.reactivex.schedulers.Schedulers;

import app.rxandroid.MainThreadSchedulers;

import com.luck.picture.lib.PictureSelector;

import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeebackFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Accepts the ranges allowed in XML text plus 0x0. A char is one UTF-16 unit, so the surrogate
     * halves 0xD800–0xDFFF that encode characters beyond the BMP, such as most emoji, fall outside
     * every range and are rejected. Control characters other than tab, LF and CR are rejected too.
     */
    public static boolean isValidXmlChar(char c) {
        return c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD) || (c >= 0x10000 && c <= 0x10FFFF);
    }

    /**
     * Stops at the first rejected char; an empty string returns false.
     */
    public static boolean containsInvalidChar(String s) {
        for (int i = 0, n = s.length(); i < n; i++) {
            if (!isValidXmlChar(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public FeedBackTextView functionTextView; // 功能优化
    public FeedBackTextView performanceTextView; // 性能优化
    public FeedBackTextView errorTextView; // 错误
    public FeedBackTextView othersTextView; // 其他

    public FeedbackPresenter presenter;
    public int position = 0;
    public ImageRepository ossUploader;
    public LayoutInflater layoutInflater = null;

    public Button submitButton = null;

    public View titleBar = null;
    public View statusBar = null;
    public View navigationBar = null;
    public View footerView = null;

    public ImageView firstIcon = null;
    public ImageView secondIcon = null;
    public ImageView thirdIcon = null;
    public ImageView fourthIcon = null;
    public EditText contentEditText = null;
    public EditText contactEditText = null;
    public ImageView addImageButton = null;

    public ArrayList<String> list = new ArrayList<>();

    public Handler handler = new Handler();
    public final int maxSelectCount = 6;
    public RecyclerView rvImage;
    public BaseQuickAdapter imageAdapter;
    /**
     * The adapter is built over this same list, and onActivityResult rebinds it, so removing from
     * here changes what the adapter shows.
     */
    public List<LocalMedia> selectList = new ArrayList<>(); //已选照片


    @SuppressLint("NewApi")
    public final void initViews(View rootView) {
        //确认
        submitButton = (Button) mRootView.findViewById(R.id.submit_btn);
        rvImage = (RecyclerView) mRootView.findViewById(R.id.rv_select_image);
        if (submitButton != null) {
            // Submit and back both route to this fragment's onClick, each wrapped in a
            // DebouncedClickListener.
            submitButton.setOnClickListener(new DebouncedClickListener(this));
        }
        //返回
        ImageView backImage = (ImageView) mRootView.findViewById(R.id.back);
        if (backImage != null) {
            backImage.setOnClickListener(new DebouncedClickListener(this));
        }
        functionTextView = mRootView.findViewById(R.id.feedback_text_view_function);
        errorTextView = mRootView.findViewById(R.id.feedback_text_view_error);
        performanceTextView = mRootView.findViewById(R.id.feedback_text_view_performance);
        othersTextView = mRootView.findViewById(R.id.feedback_text_view_others);
        //反馈内容
        contentEditText = (EditText) mRootView.findViewById(com.google.android.material.R.id.content);
        //联系方式
        contactEditText = (EditText) mRootView.findViewById(R.id.contact_value);
        //插图
        addImageButton = mRootView.findViewById(R.id.add_image);

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only after the write-image permission is granted; a refusal
                // does nothing.
                mActivity.requestPermission(LantalixUtilKt.getWriteImagePermission(), new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Opens an image-only gallery allowing one to six picks, with camera and
                        // compression enabled. selectionData passes the current picks in, and 188
                        // is the code onActivityResult matches.
                        PictureSelector.create(FeebackFragment.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(6)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(2)
                                .previewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .compress(true)
                                .synOrAsy(true)
                                .isGif(false)
                                .openClickSound(false)
                                .selectionData(selectList)
                                .forResult(188);
                    }

                    @Override
                    public void refuse() {

                    }
                });
            }
        });

        // When the user is logged in, the contact field is pre-filled with the account email, and
        // the user can still edit it.
        if (contactEditText != null && PrinterDatabase.getInstance(mActivity).isLoggedIn()) {
            String email = PrinterDatabase.getInstance(mActivity).getUserMeta().getUser().getEmail();
            contactEditText.setText(email);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //获取相册
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            selectList.clear();
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setNewData(selectList);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int cid = view.getId();
        if (cid == R.id.back) {
            mActivity.handleBackPress();
        } else if (cid == R.id.submit_btn) {
            // Checks run in order: empty content, empty contact, then invalid characters; the
            // first failure shows a toast and stops.
            final String content = contentEditText.getText().toString();
            final String contact = contactEditText.getText().toString();

            // trim makes whitespace-only input count as empty.
            if (content.trim().length() == 0) {
                mActivity.showToast(R.string.input_content_please);
                contentEditText.requestFocus();
                return;
            }

            if (contact.trim().length() == 0) {
                mActivity.showToast(R.string.contact_please);
                contactEditText.requestFocus();
                return;
            }

            // Only content is checked against isValidXmlChar, not contact.
            if (containsInvalidChar(content)) {
                mActivity.showToast(R.string.can_input_emoji);
                return;
            }

            // Keys are remote names built under "uploads/feedback/" from the compressed path, and
            // values are the local compressed files. With no pictures the map is empty and
            // uploadImages is still called.
            HashMap<String, String> imagesMap = new HashMap(selectList.size());
            for (LocalMedia media : selectList) {
                imagesMap.put(CommonUtils.buildFileName("uploads/feedback/", media.getCompressPath()), media.getCompressPath());
            }
            mProgressDialog.setMessageRes(R.string.processing);
            // The dialog stays open through the upload and the feedback request; onUploadFailed,
            // submitFeedback on an empty upload result and FeedbackCallback dismiss it.
            mProgressDialog.show();
            // The upload runs on the io scheduler and results come back on the main thread, where
            // the dialog and toasts are touched; the subscription is handed to autoDispose.
            autoDispose(ossUploader.uploadImages(imagesMap).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe((uploadedImages) -> {
                submitFeedback(contact, content, uploadedImages);
            }, this::onUploadFailed));
        }
    }

    private void submitFeedback(String contact, String content, Map uploadedImages) throws Exception {
        // Any entry whose uploaded value is an empty string fails the whole submit, and no request
        // is sent.
        if (uploadedImages.values().contains("")) {
            mProgressDialog.dismiss();
            ToastHelper.showToastRes(R.string.ERROR_UPLOAD_ERROR);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("contact", contact);
            params.put("content", content);
            // Only the values of the upload result are sent, joined by CommonUtils.joinWithComma.
            params.put("images", CommonUtils.joinWithComma(uploadedImages.values()));
            params.put("theme", buildThemeString());
            // FeedbackCallback keeps this fragment so it can dismiss the dialog and leave the
            // screen.
            HttpClientManager.post(ApiRequests.baseUrlV2 + "feedback", params, new FeedbackCallback(this));
        }
    }

    private void onUploadFailed(Throwable err) throws Exception {
        mProgressDialog.dismiss();
        // Logs the throwable, then shows the same error toast as an empty upload value.
        Logger.errorWithThrowable("上传反馈图片到oss失败了", err);
        ToastHelper.showToastRes(R.string.ERROR_UPLOAD_ERROR);
    }

    /**
     * Indices 0–3 stand for function, performance, error and others. Example: function and error
     * checked give "0,2,"; all four give "0,1,2,3"; none gives "".
     */
    public final String buildThemeString() {
        final StringBuilder sb = new StringBuilder();
        if (functionTextView.getChecked()) {
            sb.append("0,");
        }
        if (performanceTextView.getChecked()) {
            sb.append("1,");
        }
        if (errorTextView.getChecked()) {
            sb.append("2,");
        }
        if (othersTextView.getChecked()) {
            sb.append("3");
        }
        return sb.toString();
    }

    public final void setupImageList() {
        // Each row loads item.getPath() with Glide, not the compressed path that is uploaded, and
        // registers iv_sys_select as its delete control.
        imageAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_my_select_material, selectList) {
            @Override
            public void convert(BaseViewHolder helper, LocalMedia item) {
                ImageView imageView = helper.getView(R.id.iv_item_image);
                Glide.with(getContext()).load(item.getPath()).into(imageView);
                helper.addOnClickListener(R.id.iv_sys_select);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvImage.setLayoutManager(layoutManager);
        imageAdapter.bindToRecyclerView(rvImage);
        // Delete removes the tapped entry from selectList, rebinds the adapter and scrolls to the
        // last remaining item.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_sys_select) {
                    LocalMedia localMedia = selectList.get(position);
                    selectList.remove(localMedia);
                    imageAdapter.setNewData(selectList);
                    imageAdapter.notifyDataSetChanged();
                    rvImage.scrollToPosition(imageAdapter.getItemCount() - 1);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so both exist before any click can use them.
        presenter = new FeedbackPresenter();
        ossUploader = new ImageRepository();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null container yields no view at all.
        if (container == null) {
            return null;
        }
        layoutInflater = inflater;
        // The root view is inflated and wired once; later calls return the same view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_feeback, container, false);
            initViews(mRootView);
            setupImageList();
        }
        return mRootView;
    }
}
