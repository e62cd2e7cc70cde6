/*
 * Drives adding or editing one wrong-book question: local image files are uploaded through
 * ImageRepository, the returned URLs are written into the shared submitData entity, and that
 * entity is flattened into a request map and sent through WrongBookRepository. Callers must set
 * submitData, apiUrl, from and the existing image-URL strings before calling saveTakeToOss or
 * saveSearchToOss, because the upload combiners and getSubmitParameter read them at that moment. A
 * saved result comes back through AddQuestionSubmitCallback to onWrongBookSaved, which broadcasts
 * refresh events and sets submitState. getQuestionInfo fills wrongBookEntity the same way, through
 * AddQuestionInfoCallback.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity.From;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import image.ImageRepository;

import repository.WrongBookRepository;

public class AddQuestionActivityViewModel extends BaseViewModel {

    /**
     * Defaults to TAKE. setFrom uses postValue, so a new source only becomes visible after the
     * main thread handles the post, and getFromType reads whatever value is current at submit
     * time.
     */
    private MutableLiveData<From> from = new MutableLiveData<>(From.TAKE);
    private MutableLiveData<WrongBookEntityNew> wrongBookEntity = new MutableLiveData<>(null);
    private WrongBookRepository repository;
    /**
     * This is the single entity that every upload combiner mutates in place and reposts. It starts
     * as an empty WrongBookEntityNew, so a combiner's getValue only returns null if setSubmitData
     * was passed null.
     */
    private MutableLiveData<WrongBookEntityNew> submitData = new MutableLiveData<>(new WrongBookEntityNew());// 这是提交的数据
    /**
     * Stays null until the server acknowledges a save; updateSubmitState then sets it to the saved
     * entity.
     */
    private MutableLiveData<WrongBookEntityNew> submitState = new MutableLiveData<>(null);
    private MutableLiveData<Integer> integrity = new MutableLiveData<>(0);// 题目完整性


    private MutableLiveData<String> apiUrl = new MutableLiveData<>();// 存储接口地址
    /**
     * These three strings hold URLs already attached to the question. Each upload combiner puts
     * one of them in front of the newly uploaded URLs by plain concatenation, adding no separator
     * of its own, so any separator between old and new URLs must already be in the stored string.
     * For example, answerImages "a.jpg," plus one new URL "b.jpg" gives "a.jpg,b.jpg".
     */
    private MutableLiveData<String> answerImages = new MutableLiveData<>("");// 答案图片
    private MutableLiveData<String> ideasImages = new MutableLiveData<>("");// 思路图片
    private MutableLiveData<String> solvingImages = new MutableLiveData<>("");// 解题技巧
    /**
     * Fallback question id; getSubmitParameter uses it only when the entity's own id is not
     * positive, and 0 means none.
     */
    private MutableLiveData<Integer> questionId = new MutableLiveData<>(0);// 题目id
    private ImageRepository imageRepository;

    public AddQuestionActivityViewModel() {
        this.repository = new WrongBookRepository();
        this.imageRepository = new ImageRepository();
    }

    /**
     * Encodes the source screen as the request's "from" value: ISSUE 1, SEARCH 2, TAKE 3,
     * NEW_ISSUE 4, and 0 for any other value including null.
     */
    private int getFromType() {
        return getFrom().getValue() == From.ISSUE ? 1 : getFrom().getValue() == From.SEARCH ? 2 : getFrom().getValue() == From.TAKE ? 3 : getFrom().getValue() == From.NEW_ISSUE ? 4 : 0;
    }

    // 生成文件名到本地路径的映射，跳过空路径
    private LinkedHashMap<String, String> getPicPathMap(String prefix, List<String> list) {
        LinkedHashMap<String, String> itemsPathMap = new LinkedHashMap<>();
        for (String path : list) {
            // An empty path short-circuits to a null name without calling buildFileName. Each kept
            // entry maps the remote file name to the local path in list order, and the for loop
            // throws if the list itself is null.
            String fileName = TextUtils.isEmpty(path) ? null : CommonUtils.buildFileName(prefix, path);
            if (TextUtils.isEmpty(fileName)) {
                LogUtils.i("AddWrongBookActivityViewModel", "有图片为Null" + path);
            } else {
                itemsPathMap.put(fileName, path);
            }
        }
        return itemsPathMap;
    }


    /**
     * Flattens the entity into the body of the save request. Photo, title, content and HTML URLs
     * are skipped when empty, but the text fields and the answer, knowledge and remarks image URLs
     * are skipped only when null, so an empty string is still sent. The difficulty, proficiency,
     * label-id, wrongbook-id and from entries are always present, even when their values are null.
     */
    private HashMap<String, Object> getSubmitParameter(WrongBookEntityNew wrongBookEntity) {
        HashMap<String, Object> requestMap = new HashMap<>();
        if (!TextUtils.isEmpty(wrongBookEntity.getTitle_image_url())) {
            requestMap.put("titleImageUrl", wrongBookEntity.getTitle_image_url());
            // Dimensions are sent only alongside a non-empty title image URL, and only when they
            // are positive.
            if (wrongBookEntity.getTitle_image_height() > 0) {
                requestMap.put("titleImageHeight", wrongBookEntity.getTitle_image_height());
            }
            if (wrongBookEntity.getTitle_image_width() > 0) {
                requestMap.put("titleImageWidth", wrongBookEntity.getTitle_image_width());
            }
        }
        requestMap.put("titleWordSwitch", wrongBookEntity.getTitle_word_switch());
        if (wrongBookEntity.getTitleWord() != null) {
            requestMap.put("titleWord", wrongBookEntity.getTitleWord());
        }
        if (!TextUtils.isEmpty(wrongBookEntity.getPhoto())) {
            requestMap.put("photo", wrongBookEntity.getPhoto());
        }
        if (!TextUtils.isEmpty(wrongBookEntity.getContent_image_url())) {
            requestMap.put("contentImageUrl", wrongBookEntity.getContent_image_url());
        }
        if (!TextUtils.isEmpty(wrongBookEntity.getHtml_file_url())) {
            requestMap.put("htmlFileUrl", wrongBookEntity.getHtml_file_url());
        }
        if (wrongBookEntity.getAnswerImageUrl() != null) {
            requestMap.put("answerImageUrl", wrongBookEntity.getAnswerImageUrl());
        }
        if (wrongBookEntity.getAnswer_word() != null) {
            requestMap.put("answerWord", wrongBookEntity.getAnswer_word());
        }
        if (wrongBookEntity.getKnowledgeImageUrl() != null) {
            requestMap.put("knowledgeImageUrl", wrongBookEntity.getKnowledgeImageUrl());
        }
        if (wrongBookEntity.getKnowledge_word() != null) {
            requestMap.put("knowledgeWord", wrongBookEntity.getKnowledge_word());
        }
        if (wrongBookEntity.getRemarksImageUrl() != null) {
            requestMap.put("remarksImageUrl", wrongBookEntity.getRemarksImageUrl());
        }
        if (wrongBookEntity.getRemarks() != null) {
            requestMap.put("remarks", wrongBookEntity.getRemarks());
        }

        requestMap.put("difficulty", wrongBookEntity.getDifficulty());
        requestMap.put("proficient", wrongBookEntity.getProficient());
        requestMap.put("quesFromLabelIds", wrongBookEntity.getQuesFromLabelIds());
        requestMap.put("customLabelIds", wrongBookEntity.getCustomLabelIds());
        requestMap.put("questionTypeLabelIds", wrongBookEntity.getQuestionTypeLabelIds());
        requestMap.put("reasonLabelIds", wrongBookEntity.getReasonLabelIds());
        requestMap.put("wrongbookId", wrongBookEntity.getWrongbook_id());
        requestMap.put("from", getFromType());
        // A positive entity id wins; otherwise the questionId LiveData is used if it is non-zero,
        // else no questionId key is sent. Example: entity id 0 and questionId 57 send
        // questionId=57.
        if (wrongBookEntity.getId() > 0) {
            requestMap.put("questionId", wrongBookEntity.getId());
        } else if (getQuestionId().getValue() != 0) {
            requestMap.put("questionId", getQuestionId().getValue());
        }

        return requestMap;

    }

    /**
     * When offline, stops with a toast and sends nothing. Otherwise the map is posted to the given
     * endpoint through repository.searchWrongBooks with no loading dialog, and the reply reaches
     * onWrongBookSaved via AddQuestionSubmitCallback.
     */
    public void addWrongBookToServer(String apiUrl, HashMap<String, Object> requestMap) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.searchWrongBooks(apiUrl, requestMap), new AddQuestionSubmitCallback(this));
    }

    @SuppressLint("CheckResult")
    public void saveTakeToOss(String photoPath, String titlePath, List<String> answerPath, List<String> ideasPath, List<String> solvingPath) {
        String photoImageName = TextUtils.isEmpty(photoPath) ? null : CommonUtils.buildFileName("uploads/wrong_book/photo/", photoPath);
        String titleImageName = TextUtils.isEmpty(titlePath) ? null : CommonUtils.buildFileName("uploads/wrong_book/title_image/", titlePath);
        LinkedHashMap<String, String> answerPathMap = getPicPathMap("uploads/wrong_book/answer/", answerPath);
        LinkedHashMap<String, String> ideasPathMap = getPicPathMap("uploads/wrong_book/knowledge/", ideasPath);
        LinkedHashMap<String, String> solvingPathMap = getPicPathMap("uploads/wrong_book/remark/", solvingPath);

        Single.zip(uploadImageToOSS(photoImageName, photoPath), uploadImageToOSS(titleImageName, titlePath),//拍照图片、题目图片
                uploadImagesToOss(answerPathMap), uploadImagesToOss(ideasPathMap), uploadImagesToOss(solvingPathMap),//答案、思路、解题图片
                (photoUrl, titleImageUrl, answerUrls, ideasUrls, solvingUrls) -> {
                    // Mutates the entity held in submitData rather than a copy, then republishes
                    // it with postValue, because this combiner may run off the main thread, where
                    // setValue is not allowed.
                    WrongBookEntityNew newData = submitData.getValue();
                    newData.setPhoto(photoUrl);
                    newData.setTitle_image_url(titleImageUrl);
                    newData.setAnswerImageUrl(getAnswerImages().getValue() + CommonUtils.joinWithComma(answerUrls.values()));
                    newData.setKnowledgeImageUrl(getIdeasImages().getValue() + CommonUtils.joinWithComma(ideasUrls.values()));
                    newData.setRemarksImageUrl(getSolvingImages().getValue() + CommonUtils.joinWithComma(solvingUrls.values()));
                    submitData.postValue(newData);
                    return newData;
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((wrongBookEntityNew) -> {
            // 提交到服务器
            addWrongBookToServer(apiUrl.getValue(), getSubmitParameter(wrongBookEntityNew));
        }, throwable -> {
            throwable.printStackTrace();
            ToastHelper.showToast("上传图片失败");
        });
    }

    /**
     * Loads an existing question; the result reaches wrongBookEntity through
     * AddQuestionInfoCallback and onQuestionInfoLoaded.
     */
    public void getQuestionInfo(int questionId) {
        performRequest(repository.getWrongBookDetail(questionId), new AddQuestionInfoCallback(this));

    }


    @SuppressLint("CheckResult")
    public void saveSearchToOss(String photoPath, String titlePath, String htmlImage, String htmlFile, List<String> solvingPath, List<String> remarkPath, String contentImagePath) {
        LinkedHashMap<String, String> solvingPathMap = getPicPathMap("uploads/wrong_book/knowledge/", solvingPath);
        LinkedHashMap<String, String> remarkPathMap = getPicPathMap("uploads/wrong_book/remark/", remarkPath);
        if (getApiUrl().getValue().equals("api/v2_0/wrongbooks/question/create")) {

            String htmlImageUrl = null;
            String htmlFileUrl = null;

            // HTML image and file names are built only for the SEARCH source; for any other source
            // they stay null.
            if (getFrom().getValue() == From.SEARCH) {
                htmlImageUrl = TextUtils.isEmpty(htmlImage) ? null : CommonUtils.buildFileName("uploads/wrong_book/html_image/", htmlImage);
                htmlFileUrl = TextUtils.isEmpty(htmlFile) ? null : CommonUtils.buildFileName("uploads/wrong_book/html_file/", htmlFile);
            }

            String photoImageName = TextUtils.isEmpty(photoPath) ? null : CommonUtils.buildFileName("uploads/wrong_book/photo/", photoPath);
            String titleImageName = TextUtils.isEmpty(titlePath) ? null : CommonUtils.buildFileName("uploads/wrong_book/title_image/", titlePath);
            String contentImageUrl = TextUtils.isEmpty(contentImagePath) ? null : CommonUtils.buildFileName("uploads/wrong_book/html_image/", contentImagePath);

            // Seven uploads are zipped here; as in the other paths, a single failure cancels the
            // submit and shows the error toast.
            Single.zip(uploadImageToOSS(photoImageName, photoPath), uploadImageToOSS(titleImageName, titlePath),//拍照图片、题目图片
                    uploadImageToOSS(htmlImageUrl, htmlImage), uploadImageToOSS(htmlFileUrl, htmlFile),
                    uploadImagesToOss(solvingPathMap), uploadImagesToOss(remarkPathMap), uploadImageToOSS(contentImageUrl, contentImagePath),
                    (photoUrl, titleImageUrl, htmlImageUrls, htmlFileUrls, solvingUrls, remarkUrls, contentImageOSSUrl) -> {
                        WrongBookEntityNew newData = submitData.getValue();
                        newData.setPhoto(photoUrl);
                        newData.setTitle_image_url(titleImageUrl);
                        newData.setContent_image_url(htmlImageUrls);
                        newData.setHtml_file_url(htmlFileUrls);

                        // Overrides the value set a few lines above: the uploaded content image
                        // URL wins when non-empty, otherwise the HTML image URL is kept. Example:
                        // an empty contentImagePath gives "", so content_image_url stays the HTML
                        // image URL.
                        newData.setContent_image_url(TextUtils.isEmpty(contentImageOSSUrl) ? htmlImageUrls : contentImageOSSUrl);
                        newData.setKnowledgeImageUrl(getIdeasImages().getValue() + CommonUtils.joinWithComma(solvingUrls.values()));
                        newData.setRemarksImageUrl(getSolvingImages().getValue() + CommonUtils.joinWithComma(remarkUrls.values()));
                        submitData.postValue(newData);
                        return newData;
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((wrongBookEntityNew) -> {
                // 提交到服务器
                addWrongBookToServer(getApiUrl().getValue(), getSubmitParameter(wrongBookEntityNew));
            }, throwable -> {
                throwable.printStackTrace();
                ToastHelper.showToast("上传图片失败");
            });


        } else {

            // Not the create endpoint, so only the knowledge and remark lists are uploaded, and
            // the photo, title, content and HTML fields keep whatever submitData already holds.
            Single.zip(uploadImagesToOss(solvingPathMap), uploadImagesToOss(remarkPathMap),
                    (solvingUrls, remarkUrls) -> {
                        WrongBookEntityNew newData = submitData.getValue();
                        newData.setKnowledgeImageUrl(getIdeasImages().getValue() + CommonUtils.joinWithComma(solvingUrls.values()));
                        newData.setRemarksImageUrl(getSolvingImages().getValue() + CommonUtils.joinWithComma(remarkUrls.values()));
                        submitData.postValue(newData);
                        return newData;
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((wrongBookEntityNew) -> {
                // 提交到服务器
                addWrongBookToServer(getApiUrl().getValue(), getSubmitParameter(wrongBookEntityNew));
            }, throwable -> {
                throwable.printStackTrace();
                ToastHelper.showToast("上传图片失败");
            });


        }

    }

    @SuppressLint("CheckResult")
    private Single<Map<String, String>> uploadImagesToOss(Map<String, String> dataMap) {
        // An empty map returns an empty map at once without calling the repository, so zip still
        // receives a value for this slot.
        if (dataMap.size() > 0) {
            return imageRepository.uploadImages(dataMap).map(result -> result);
        }

        return Single.just(new HashMap<>());
    }

    public Single<String> uploadImageToOSS(String fileName, String abstractPath) {
        // An empty or null path returns "" immediately, so a missing image neither stalls nor
        // fails the zip; otherwise the upload runs under the given remote file name.
        if (TextUtils.isEmpty(abstractPath)) {
            return Single.just("");
        } else {
            return imageRepository.uploadImage(fileName, abstractPath);
        }
    }

    private void updateWrongBookEntity(WrongBookEntityNew wrongBookEntityNew) {
        wrongBookEntity.setValue(wrongBookEntityNew);
    }

    /**
     * Announces the save on two LiveEventBus keys, a list-refresh key and a detail-refresh key
     * that carries the saved entity, before setting submitState.
     */
    private void updateSubmitState(WrongBookEntityNew wrongBookEntityNew) {
        LiveEventBus.get("notify_refresh_wrong_book_list_data", Integer.class).post(1);
        LiveEventBus.get("notify_refresh_wrong_book_detail", WrongBookEntityNew.class).post(wrongBookEntityNew);
        this.submitState.setValue(wrongBookEntityNew);
    }

    /**
     * Static entry points that let the callback classes reach the private updaters.
     */
    public static void onQuestionInfoLoaded(AddQuestionActivityViewModel model, WrongBookEntityNew wrongBookEntityNew) {
        model.updateWrongBookEntity(wrongBookEntityNew);
    }

    public static void onWrongBookSaved(AddQuestionActivityViewModel model, WrongBookEntityNew wrongBookEntityNew) {
        model.updateSubmitState(wrongBookEntityNew);
    }


    /**
     * Sends the request through repository.saveNote and calls deleteCallBack with true only when
     * the response reports success and the callback is non-null. An unsuccessful response does
     * nothing, and a thrown error shows the delete-failed toast; the subscription is handed to
     * autoDispose.
     */
    public void deleteWrongBook(String postType, String questionIds, final com.lantalix.wonderfulprinter.entity.CommonCallBack<Boolean> deleteCallBack) {
        autoDispose(repository.saveNote(postType, questionIds).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (response.isResult() && deleteCallBack != null) {
                        deleteCallBack.result(true);
                    }
                }, throwable -> {
                    ToastUtils.showShort(R.string.delete_failed);
                }));
    }

    public LiveData<From> getFrom() {
        return from;
    }

    /**
     * Unlike most setters here, this uses postValue, as setWrongBookEntity does, so it may be
     * called from any thread but takes effect later.
     */
    public void setFrom(From fromType) {
        from.postValue(fromType);
    }

    public LiveData<WrongBookEntityNew> getWrongBookEntity() {
        return wrongBookEntity;
    }

    public void setWrongBookEntity(WrongBookEntityNew wrongBookEntity) {
        this.wrongBookEntity.postValue(wrongBookEntity);
    }

    /**
     * Replaces the entity that the upload combiners will mutate; because it uses setValue, it must
     * be called on the main thread.
     */
    public void setSubmitData(WrongBookEntityNew submitData) {
        this.submitData.setValue(submitData);
    }

    public LiveData<WrongBookEntityNew> getSubmitData() {
        return submitData;
    }

    public LiveData<WrongBookEntityNew> getSubmitState() {
        return submitState;
    }

    public LiveData<Integer> getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity.setValue(integrity);
    }


    /**
     * 搜题、拍照、新页面   以及相关的传值
     */
    // 存储接口地址
    public LiveData<String> getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String url) {
        this.apiUrl.setValue(url);
    }

    public LiveData<String> getAnswerImages() {
        return answerImages;
    }

    public void setAnswerImages(String answerImages) {
        this.answerImages.setValue(answerImages);
    }

    public LiveData<String> getIdeasImages() {
        return ideasImages;
    }

    public void setIdeasImages(String ideasImages) {
        this.ideasImages.setValue(ideasImages);
    }

    public LiveData<String> getSolvingImages() {
        return solvingImages;
    }

    public void setSolvingImages(String solvingImages) {
        this.solvingImages.setValue(solvingImages);
    }


    public LiveData<Integer> getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId.setValue(questionId);
    }

    /*

        科目筛选需求

     */
    private MutableLiveData<List<UserWrongBookEntity>> subjectData = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<UserWrongBookEntity>> getSubjectData() {
        return subjectData;
    }

    public void getSubjectListData() {
        // Passes subjectData as the target of the request, which runs without a loading dialog.
        performRequestWithoutDialog(repository.getUserWrongBooks(2), subjectData);
    }


}
