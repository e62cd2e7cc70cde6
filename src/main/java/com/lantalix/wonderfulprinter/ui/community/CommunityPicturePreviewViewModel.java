/*
 * Holds the preview screen's page count, current page and post id, and runs the requests behind
 * its buttons through performRequestWithoutDialog. The fragment sets the post id and count once in
 * onInit and updates the position on each page change, and the action methods receive the selected
 * image bean from the fragment. Printing and downloading save the picture through PrintUtils and
 * send a request tied to the post whose result is discarded. Group creation and collection report
 * success with a toast.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import app.community.CommunityRepository;
import app.material.MaterialRepository;

public class CommunityPicturePreviewViewModel extends BaseViewModel {
    private int maxCount;
    private int position;
    private int postId;

    private CommunityRepository repository = new CommunityRepository();

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPostId() {
        return postId;
    }

    /**
     * Created lazily on first use by createMaterialGroup or savePictureToMyMaterial, then reused
     * for the life of the view model.
     */
    private MaterialRepository materialSquareRepository;

    public void createMaterialGroup(String name, CommonCallBack<Boolean> callBack) {
        if (materialSquareRepository == null) {
            materialSquareRepository = new MaterialRepository();
        }
        // The caller's callback runs only through the result handler given to
        // performRequestWithoutDialog, so the fragment's follow-up of reopening the picker waits
        // for the group to be created.
        performRequestWithoutDialog(materialSquareRepository.createMaterialGroup(name), result -> onMaterialGroupCreated(callBack, result));
    }

    /**
     * 下载图片
     */
    public void downloadImgToLocal(CommunityImagesBean bean) {
        if (bean == null) {
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }
        // The report request is sent only when PrinterDatabase.firstLaunch is false. The picture
        // is saved in both cases, without waiting for the request.
        if (!PrinterDatabase.firstLaunch) {
            performRequestWithoutDialog(repository.reportComment(postId, bean.getId()), CommunityPicturePreviewViewModel::ignoreDownloadResult);
        }
        String imagUrl = bean.getUrl();
        PrintUtils.savePicture(imagUrl);
    }

    //保存并打印
    public void gotoPrint(CommunityImagesBean bean) {
        // Uses the same null guard as download: a toast, and no save or request.
        if (bean == null) {
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }
        // The request is issued only from savePictureThen's callback. Either way it records the
        // print of the post (removeLabel), and neither result is used.
        PrintUtils.savePictureThen(bean.getUrl(), () -> {
            if (PrinterDatabase.firstLaunch) {
                performRequestWithoutDialog(repository.removeLabel(postId), CommunityPicturePreviewViewModel::ignoreGotoPrintResult);
            } else {
                performRequestWithoutDialog(repository.removeLabel(postId), CommunityPicturePreviewViewModel::ignoreGotoPrintRetryResult);
            }
        });
    }

    /**
     * 收藏
     */
    public void savePictureToMyMaterial(CommunityImagesBean bean, int groupId) {
        // Unlike the download and print paths, a null bean here returns without a toast.
        if (bean == null) {
            return;
        }
        if (materialSquareRepository == null) {
            materialSquareRepository = new MaterialRepository();
        }
        performRequestWithoutDialog(materialSquareRepository.updateMaterial(groupId, String.valueOf(bean.getId()), postId),
                CommunityPicturePreviewViewModel::onCollectionSaved);
    }

    /**
     * The request result is ignored, and the caller's callback always receives true.
     */
    static void onMaterialGroupCreated(CommonCallBack<Boolean> callBack, Object result) {
        ToastUtils.showShort(R.string.create_success);
        callBack.result(Boolean.TRUE);
    }

    /**
     * These empty handlers give the fire-and-forget requests a result callback that does nothing.
     */
    static void ignoreDownloadResult(Object result) {
    }

    static void ignoreGotoPrintResult(Object result) {
    }

    static void ignoreGotoPrintRetryResult(Object result) {
    }

    static void onCollectionSaved(Object result) {
        ToastUtils.showShort(R.string.collection_success);
    }
}
