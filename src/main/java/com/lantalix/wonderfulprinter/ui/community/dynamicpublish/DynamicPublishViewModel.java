/*
 * Turns an edited post into a publish request. convertAtText rewrites mention spans as "[@id]"
 * markers and getAtIdString lists the mentioned ids. publishDynamic then serializes the labels to
 * JSON, uploads any picked images, and hands everything to the private overload that sends the
 * post. A progress dialog is shown first and dismissed on each completion path. A successful send
 * reports true to the caller's callback and broadcasts the created post under
 * PUBLISH_SUCCESS_EVENT. Separately, loadRandomTips fills a LiveData of publishing tips.
 */
package com.lantalix.wonderfulprinter.ui.community.dynamicpublish;

import android.text.Editable;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityLabelBean;
import com.lantalix.wonderfulprinter.entity.DynamicPublishTipEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import app.community.CommunityRepository;
import image.ImageRepository;
import io.reactivex.disposables.Disposable;
import app.rxandroid.MainThreadSchedulers;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class DynamicPublishViewModel extends BaseViewModel {
    /**
     * 动态发布成功的事件标识
     */
    public static final String PUBLISH_SUCCESS_EVENT = "dynamic_publish_success_event";
    /**
     * Path value of the placeholder "add" item in the image list. publishDynamic checks the first
     * item against this field, but its skip loop compares against the literal "isAdd", so the two
     * must change together.
     */
    public String addTag = "isAdd";
    private final ImageRepository imageRepository = new ImageRepository();
    
    private final CommunityRepository communityRepository = new CommunityRepository();
    /**
     * 随机的动态发布提示
     */
    private MutableLiveData<List<DynamicPublishTipEntity>> dynamicPublishTips = new MutableLiveData<>();

    /**
     * 把文本中的 @用户 标记转换成 [@用户id]
     */
    public String convertAtText(Editable text) {
        // Each span's covered text is replaced by its marker and the text before it is copied as
        // is, so the spans are expected in ascending start order without overlap.
        UserBean[] at = text.getSpans(0, text.length(), UserBean.class);
        if (at.length == 0) {
            return text.toString();
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            int lastPosition = 0;
            for (UserBean user : at) {
                int spanStart = text.getSpanStart(user);
                int spanEnd = text.getSpanEnd(user);
                // Example: "hi @Tom ok" with one span over 3..7 for id 5 gives "hi " then "[@5]";
                // the tail step below adds " ok", yielding "hi [@5] ok".
                stringBuilder.append(text.subSequence(lastPosition, spanStart));
                stringBuilder.append("[@").append(user.getId()).append("]");
                lastPosition = spanEnd;
            }
            // The tail is copied only when the last span ends before the end of the text.
            if (lastPosition <= text.length() - 1) {
                stringBuilder.append(text.subSequence(lastPosition, text.length()));
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Each mention span contributes one id, joined with commas: ids 5 and 9 give "5,9". A user
     * mentioned twice appears twice, and no spans gives an empty string.
     */
    public String getAtIdString(Editable text) {
        UserBean[] spans = text.getSpans(0, text.length(), UserBean.class);
        if (spans.length == 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < spans.length; i++) {
                stringBuilder.append(spans[i].getId());
                if (i != spans.length - 1) {
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        }
    }

    public void publishDynamic(List<CommunityLabelBean> labelBeans
            , String content
            , String mentionUserIdString
            , List<LocalMedia> imageFiles
            , CommonCallBack<Boolean> callBack) {
        // Every path below ends in dismissProgressDialog, either in the upload error handler or in
        // the send observer.
        showProgressDialog(R.string.publishing_dynamic, false);
        String tags = com.blankj.utilcode.util.GsonUtils.toJson(labelBeans);
        // Only the first item is checked for the placeholder. When it is the add item, or there
        // are no items, the post is sent with empty image strings and nothing is uploaded.
        if (imageFiles == null || imageFiles.size() == 0 || addTag.equals(imageFiles.get(0).getPath())) {
            publishDynamic(tags, "", "", ""
                    , mentionUserIdString, content, callBack);
        } else {
            Iterator<LocalMedia> iterator = imageFiles.iterator();
            // Keys are remote upload names and values are local paths; insertion order keeps the
            // upload order the same as the selection order.
            LinkedHashMap<String, String> uploadImages = new LinkedHashMap<>();
            while (iterator.hasNext()) {
                LocalMedia path = iterator.next();
                if ("isAdd".equals(path.getPath()) || "@".equals(path.getPath())) continue;
                String fileName;
                // The name is built under uploads/post/ plus the current user's id and rebuilt
                // while it is already a key, so every map entry gets a distinct remote name.
                do {
                    // The compressed file is preferred; the original path is used when no
                    // compressed path exists.
                    String compressPath = TextUtils.isEmpty(path.getCompressPath()) ? path.getPath() : path.getCompressPath();
                    // Reads the logged-in user's id from the stored user metadata, so that
                    // metadata has to be present before publishing.
                    fileName = CommonUtils.buildFileName("uploads/post/" +
                                    PrinterDatabase.peekInstance().getUserMeta().getSns().getUser().getId() + "/",
                            compressPath);
                } while (uploadImages.containsKey(fileName));
                if (!TextUtils.isEmpty(fileName)) {
                    uploadImages.put(fileName, TextUtils.isEmpty(path.getCompressPath()) ? path.getPath() : path.getCompressPath());
                }
            }
            // If every item was a placeholder or got an empty name, the post goes out as text
            // only.
            if (uploadImages.size() > 0) {
                autoDispose(imageRepository.uploadImages(uploadImages)
                        .subscribe(uploadResult -> {
                            publishDynamic(tags, uploadResult.getImageUrls()
                                    , uploadResult.getImageSizes(), uploadResult.getImageClasses()
                                    , mentionUserIdString, content, callBack);

                        }, throwable -> {
                            dismissProgressDialog();
                            ToastHelper.showToast(throwable.getMessage());
                        })
                );
            } else {
                publishDynamic(tags, "", "", ""
                        , mentionUserIdString, content, callBack);
            }
        }
    }

    /**
     * Runs the request on the IO scheduler and handles its reply on the main thread, where the
     * dialog is dismissed and the caller is told the outcome.
     */
    private void publishDynamic(String tags
            , String imageUrls
            , String imageFileSize
            , String imageClasses
            , String mentionUserIdString
            , String content
            , CommonCallBack<Boolean> callBack) {
        communityRepository.publishDynamic(content
                , imageUrls
                , imageFileSize
                , imageClasses
                , mentionUserIdString
                , tags
                , 0)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new SingleObserver<Response<CommunityDynamicEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<CommunityDynamicEntity> entityResponse) {
                        dismissProgressDialog();
                        // A null callBack is allowed. On success the caller hears true before the
                        // created post is broadcast; on a failed result the server errors are
                        // shown and false is reported.
                        if (entityResponse.isResult()) {
                            if (callBack != null) {
                                callBack.result(true);
                            }
                            LiveEventBus.get(PUBLISH_SUCCESS_EVENT, CommunityDynamicEntity.class)
                                    .post(entityResponse.getData());
                        } else {
                            PrintUtils.showResponseError(entityResponse.getErrors());
                            if (callBack != null) {
                                callBack.result(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reports false without showing any message here.
                        dismissProgressDialog();
                        if (callBack != null) {
                            callBack.result(false);
                        }
                    }
                });
    }

    public LiveData<List<DynamicPublishTipEntity>> getDynamicPublishTips() {
        return dynamicPublishTips;
    }

    /**
     * Fills the LiveData returned by getDynamicPublishTips with the tips request's result.
     */
    public void loadRandomTips() {
        performRequestWithoutDialog(communityRepository.getPublishTips(), dynamicPublishTips);
    }
}
