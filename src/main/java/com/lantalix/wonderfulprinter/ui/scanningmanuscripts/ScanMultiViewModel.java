/*
 * Holds one manuscript in LiveData for a screen that shows its images, together with select-all,
 * long-press and edit flags. Reorder and batch-delete requests go through ScanManuscriptRepository
 * and performRequest, using ScanMultiModifyCallback or ScanMultiDeleteCallback. Those callbacks
 * call the static notify methods, which put the returned manuscript back into the LiveData. Both
 * requests read the current manuscript id, so a manuscript must be set first. downloadImgToUrl
 * caches each preview image as a JPEG on an IO thread and delivers the local paths on the main
 * thread.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import repository.ScanManuscriptRepository;

public class ScanMultiViewModel extends BaseViewModel {

    private ScanManuscriptRepository repository = new ScanManuscriptRepository();
    private MutableLiveData<ManuscriptEntity> entityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isAllSelect = new MutableLiveData<>();
    /**
     * Starts at false so that toggleEditStatus can unbox its value; isAllSelect has no initial
     * value and holds null until it is set.
     */
    private MutableLiveData<Boolean> isEditStatus = new MutableLiveData<>(false);

    /**
     * The texts are looked up once, when the view model is built, and the getters below return
     * these stored strings.
     */
    private String complete = StringUtils.getString(R.string.complete);
    private String editSort = StringUtils.getString(R.string.edit_sort);
    private String allSelect = StringUtils.getString(R.string.all_selected);
    private String cancelAll = StringUtils.getString(R.string.all_cancel);

    //点击了长按
    private MutableLiveData<Boolean> isLongPress = new MutableLiveData<>(false);

    /**
     * This method returns -1, and getCurrentEntityName returns an empty string, while no
     * manuscript has been set.
     */
    public int getCurrentEntityId() {
        if (entityMutableLiveData != null && entityMutableLiveData.getValue() != null){
            return entityMutableLiveData.getValue().getId();
        }
        return -1;
    }

    public String getCurrentEntityName() {
        if (entityMutableLiveData != null && entityMutableLiveData.getValue() != null){
            return entityMutableLiveData.getValue().getName();
        }
        return "";
    }

    public String getAddSelect() {
        return allSelect;
    }

    public String getCancelAll() {
        return cancelAll;
    }

    public String getComplete() {
        return complete;
    }

    public String getEditSort() {
        return editSort;
    }

    public MutableLiveData<ManuscriptEntity> getEntityMutableLiveData() {
        return entityMutableLiveData;
    }

    public MutableLiveData<Boolean> getIsAllSelect() {
        return isAllSelect;
    }

    public MutableLiveData<Boolean> getIsLongPress() {
        return isLongPress;
    }

    public LiveData<Boolean> getIsEditStatus() {
        return isEditStatus;
    }

    public boolean getEditStatus(){
        if (isEditStatus != null && isEditStatus.getValue() != null){
            return isEditStatus.getValue();
        }
        return false;
    }

    /**
     * LiveData.setValue must be called on the main thread, and the same holds for every setter
     * here.
     */
    public void setEntityMutableLiveData(ManuscriptEntity manuscriptEntity) {
        this.entityMutableLiveData.setValue(manuscriptEntity);
    }

    public void setIsAllSelect(boolean isAllSelect) {
        this.isAllSelect.setValue(isAllSelect);
    }

    public void setIsLongPress(boolean isLongPress) {
        this.isLongPress.setValue(isLongPress);
        //当长按时，同时设置编辑状态
        this.isEditStatus.setValue(isLongPress);
    }

    /**
     * Flips edit mode and copies the result into isLongPress so the two flags stay equal: false
     * becomes true for both. This relies on isEditStatus never holding null, which its initial
     * value and the boolean setters ensure.
     */
    public void toggleEditStatus(){
        isEditStatus.setValue(!isEditStatus.getValue());
        isLongPress.setValue(getEditStatus());
    }

    /**
     * The ids string is sent exactly as given, alongside the current manuscript id; with no
     * manuscript set, this throws NullPointerException.
     */
    public void modifyPaperImageOrder(String ids){
        performRequest(repository.updateImageOrder(String.valueOf(entityMutableLiveData.getValue().getId()), ids), new ScanMultiModifyCallback(this));
    }

    private void applyImageOrder(ManuscriptEntity response) {
        if (response != null){
            entityMutableLiveData.setValue(response);
        }
    }

    public static void notifyImageOrderChanged(ScanMultiViewModel viewModel, ManuscriptEntity response) {
        viewModel.applyImageOrder(response);
    }

    /**
     * Like modifyPaperImageOrder, this needs a current manuscript, and imgId goes to the
     * repository unchanged.
     */
    public void batchDeletePapersImages(String imgId, UpdateCallBack<Object> callBack) {
        performRequest(repository.batchDeleteImages(String.valueOf(entityMutableLiveData.getValue().getId()), imgId),new ScanMultiDeleteCallback(this,callBack));
    }

    /**
     * callBack.success runs only after the LiveData already holds the new manuscript. For a null
     * reply neither step happens, and failed is never called from here.
     */
    private void applyBatchDeleted(UpdateCallBack callBack,ManuscriptEntity response) {
            if (response != null){
                entityMutableLiveData.setValue(response);
                callBack.success(response);
            }
    }

    public static void notifyBatchDeleted(ScanMultiViewModel viewModel, UpdateCallBack callBack, ManuscriptEntity response) {
        viewModel.applyBatchDeleted(callBack, response);
    }

    /**
     * 下载预览图片到缓存目录（已存在的直接使用），以 LocalMedia 列表回调
     */
    public void downloadImgToUrl(Context context, LoadBitmapCallBack loadBitmapCallBack) {
        // Cached files live in the ocrPhotos folder under the external-first cache path.
        String rootPath = PathUtils.getCachePathExternalFirst() + "/ocrPhotos/";
        // With no manuscript or no preview list, the method returns without calling
        // loadBitmapCallBack at all.
        if (entityMutableLiveData == null || entityMutableLiveData.getValue() == null
                || entityMutableLiveData.getValue().getPreview_image_list() == null){
            return;
        }

        // The list is taken on the calling thread, so the worker reads this list and not any later
        // LiveData value.
        List<ManuscriptEntity.ImageListBean> imageListBeanList = entityMutableLiveData.getValue().getPreview_image_list();
        List<LocalMedia> localMedias = new ArrayList<>();
        Observable.create((io.reactivex.ObservableOnSubscribe<List<LocalMedia>>) emitter -> {
            for (ManuscriptEntity.ImageListBean imageListBean : imageListBeanList){
                // The file name is the MD5 hex of the image URL, so the same URL always maps to
                // the same cached file and a later call reuses it.
                String path = rootPath +  EncryptUtils.encryptMD5ToString(imageListBean.getUrl()) + ".jpg";
                LocalMedia localMedia = new LocalMedia();
                if (FileUtils.isFileExists(path)){
                    localMedia.setPath(path);
                    localMedias.add(localMedia);
                }else {
                    // submit() starts a Glide load at the original size and returns a future
                    // instead of drawing into a view.
                    FutureTarget<Bitmap> futureTarget =
                            Glide.with(context)
                                    .asBitmap()
                                    .load(imageListBean.getUrl())
                                    .submit();
                    // Blocks this worker thread. If the load throws, the stream ends through
                    // onError unless it has already been disposed.
                    Bitmap bitmap;
                    try {
                        bitmap = futureTarget.get();
                    } catch (Exception e) {
                        // One failed download ends the whole run: the images collected so far are
                        // dropped and the error path runs.
                        emitter.tryOnError(e);
                        return;
                    }
                    // A null bitmap or a failed save skips that image without notice, so the
                    // result can hold fewer entries than the preview list.
                    if (bitmap != null){
                        boolean result = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                        if (result){
                            localMedia.setPath(path);
                            localMedias.add(localMedia);
                        }
                    }
                }
            }

            // Emits once with every image that reached the cache, in preview-list order;
            // onComplete is never signalled.
            if (localMedias.size() > 0){
                emitter.onNext(localMedias);
            }else {
                // When nothing was cached, the stream ends in an error, so the caller gets the
                // generic error string instead of an empty list.
                emitter.tryOnError(null);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<LocalMedia>>() {

            @Override
            public void onSubscribe(Disposable d) {
                autoDispose(d);
            }

            @Override
            public void onNext(List<LocalMedia> localMedia) {
                loadBitmapCallBack.success(localMedia);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, is reported as the single ERROR_NORMAL_ERROR
                // string id.
                loadBitmapCallBack.error(R.string.ERROR_NORMAL_ERROR);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
