/*
 * Holds the previewed material entity and the selected page index as LiveData. It turns the
 * current page into the image, URL and post id that the fragment's actions need. Each action sends
 * its request to the shared material repository without a progress dialog. Download and print then
 * start the local save or preview right away, without waiting for the reply.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

public class MaterialPreviewPictureViewModel extends BaseViewModel {

    private MutableLiveData<MaterialSquareListEntity> pictureFragmentMutableLiveData = new MutableLiveData<>();

    /**
     * Starts at 0, so the first image is current until the pager reports another page.
     */
    private MutableLiveData<Integer> position = new MutableLiveData<>(0);

    /**
     * Indexes the entity's image list with the current position, so the entity must be set first.
     */
    public CommunityImagesBean getCurrentImageEntity() {
        return pictureFragmentMutableLiveData.getValue().getImages().get(position.getValue());
    }

    public String getCurrentImageUrl() {
        return pictureFragmentMutableLiveData.getValue().getImages().get(position.getValue()).getUrl();
    }

    public int getCurrentPostId() {
        return pictureFragmentMutableLiveData.getValue().getPost_id();
    }

    public int getImagesCount() {
        // Reports 0 while no entity has been set.
        if (pictureFragmentMutableLiveData == null || pictureFragmentMutableLiveData.getValue() == null) {
            return 0;
        }
        return pictureFragmentMutableLiveData.getValue().getImages().size();
    }

    public void downLoadImage() {
        if (getCurrentImageEntity() == null) {
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }
        // The download request carries the post id and the image id. The save to the device by URL
        // below runs whether or not that request succeeds.
        performRequestWithoutDialog(SharedMaterialRepository.getMaterialSquareRepository()
                        .downloadImage(getCurrentPostId(), getCurrentImageEntity().getId()),
                PreviewPictureResultCallback.INSTANCE);
        PrintUtils.savePicture(getCurrentImageUrl());
    }

    public void gotoPrint() {
        if (getCurrentImageEntity() == null) {
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }
        // Reports the print for the post, then opens the picture preview by URL without waiting
        // for the reply.
        performRequestWithoutDialog(
                SharedMaterialRepository.getMaterialSquareRepository().printMaterial(getCurrentPostId()),
                PreviewPictureSuccessCallback.INSTANCE);
        PrintUtils.openPicturePreview(getCurrentImageUrl());
    }

    /**
     * When called from the fragment, image_ids is a single image id in string form; the post id
     * comes from the current entity.
     */
    public void batchCollect(int group_id, String image_ids, CommonCallBack<Boolean> callBack) {
        performRequestWithoutDialog(SharedMaterialRepository.getMaterialSquareRepository().
                collectMaterial(group_id, image_ids, getCurrentPostId()), new PreviewPictureCallback(callBack));
    }

    /**
     * Shows the success toast and answers the caller with true. A null callback gets only the
     * toast.
     */
    static void onBatchCollectSucceeded(CommonCallBack<Boolean> callBack, Object result) {
        ToastUtils.showShort(R.string.collect_success);
        if (callBack != null) {
            callBack.result(Boolean.TRUE);
        }
    }

    /** The download report's answer is not used. */
    static void onDownloadFinished(Object result) {
    }

    /** The print report's answer is not used. */
    static void onGotoPrintFinished(Object result) {
    }

    public LiveData<MaterialSquareListEntity> getMaterialLiveData() {
        return pictureFragmentMutableLiveData;
    }

    public LiveData<Integer> getPosition() {
        return position;
    }

    public void setPictureFragmentMutableLiveData(MaterialSquareListEntity materialSquareListEntity) {
        pictureFragmentMutableLiveData.setValue(materialSquareListEntity);
    }

    public void setPosition(int position) {
        this.position.setValue(position);
    }
}
