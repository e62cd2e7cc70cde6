/*
 * Holds the detail screen's state for PaperDetailFragment: isSelf, which the fragment sets after
 * comparing the sender with the logged-in user, and isMutualFollow, filled from the follow-check
 * request. It also offers a download that loads an image by URL with Glide on an io thread and
 * saves it as a PNG under the paperprinter folder of external storage.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CheckFollowEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import app.rxandroid.MainThreadSchedulers;

import repository.ConveyPaperRepository;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.schedulers.Schedulers;

public class PaperDetailViewModel extends BaseViewModel {

    /**
     * Set by the fragment through setIsSelf and read back right away with getValue.
     */
    private MutableLiveData<Boolean> isSelf = new MutableLiveData<>();
    /**
     * Public and mutable, while getIsMutualFollow exposes it as read-only LiveData;
     * updateMutualFollow also writes it from outside the instance.
     */
    public MutableLiveData<Boolean> isMutualFollow = new MutableLiveData<>();

    public void downLoad(String url) {
        String picPath = PathUtils.getExternalStoragePath() + "/paperprinter/";
        // The MD5 hex of the URL names the file, so one URL always maps to one path, and an
        // existing file ends the call with the completed toast.
        String pictureName = EncryptUtils.encryptMD5ToString(url) + ".png";
        if (FileUtils.isFileExists(picPath + pictureName)) {
            ToastUtils.showShort(R.string.download_completed);
        } else {
            Single.<Boolean>create(emitter -> {
                // submit().get() blocks until Glide has loaded the image, which is why the work is
                // subscribed on the io scheduler; a load failure throws and reaches onError.
                Bitmap bitmap = Glide.with(ActivityUtils.getTopActivity())
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    boolean isSave = ImageUtils.save(bitmap, picPath + pictureName, Bitmap.CompressFormat.PNG);
                    emitter.onSuccess(isSave);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .subscribe(new SingleObserver<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Boolean isSave) {
                            if (isSave) {
                                ToastUtils.showShort(R.string.download_completed);
                                MediaScannerConnection.scanFile(ActivityUtils.getTopActivity(),
                                        new String[]{picPath + pictureName}, null, null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(R.string.download_failed);
                        }
                    });
        }
    }

    private ConveyPaperRepository repository = new ConveyPaperRepository();

    public void checkFollow(int uid) {
        // The result is set with setValue, which the observer in the fragment's onInit picks up;
        // for example follow_id 5 with followed_id 0 sets false.
        performRequestWithoutDialog(repository.checkFollow(uid), (CheckFollowEntity checkFollowEntity) -> {
            if (checkFollowEntity == null) isMutualFollow.setValue(false);
            else {
                if (checkFollowEntity.getFollow_id() > 0 && checkFollowEntity.getFollowed_id() > 0)
                    isMutualFollow.setValue(true);
                else isMutualFollow.setValue(false);
            }
        });
    }

    /**
     * The follow-check step of checkFollow: mutual only when both ids are positive, a null
     * response counts as not following.
     */
    public static void updateMutualFollow(PaperDetailViewModel viewModel, CheckFollowEntity checkFollowEntity) {
        if (checkFollowEntity == null) viewModel.isMutualFollow.setValue(false);
        else {
            if (checkFollowEntity.getFollow_id() > 0 && checkFollowEntity.getFollowed_id() > 0)
                viewModel.isMutualFollow.setValue(true);
            else viewModel.isMutualFollow.setValue(false);
        }
    }

    public LiveData<Boolean> getIsMutualFollow() {
        return isMutualFollow;
    }

    public LiveData<Boolean> getIsSelf() {
        return isSelf;
    }

    /**
     * setValue has to be called on the main thread; the fragment calls it from onInit.
     */
    public void setIsSelf(boolean isSelf) {
        this.isSelf.setValue(isSelf);
    }

}
