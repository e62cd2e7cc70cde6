package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.k_2;
import com.blankj.utilcode.util.m_2;
import com.blankj.utilcode.util.s_2;
import com.bumptech.glide.b_2;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CheckFollowEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import app.rxandroid.MainThreadSchedulers;

import repository.ConveyPaperRepository;

import io.reactivex.disposables.Disposable;

import reactive.RequestCall;
import reactive.SingleObserver;

import schedulers.IoScheduler;

/**
 * Holds isSelf and isMutualFollow for PaperDetailFragment.
 */
public class PaperDetailViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> isSelf = new MutableLiveData<>();
    public MutableLiveData<Boolean> isMutualFollow = new MutableLiveData<>();

    /**
     * Saves the image at url as a PNG. If the target file already exists, nothing is loaded and
     * completion is reported at once.
     */
    public void downLoad(String url) {
        String picPath = s_2.e() + "/paperprinter/";
        String pictureName = k_2.c(url) + ".png";
        if (m_2.H(picPath + pictureName)) {
            ToastUtils.A(R.string.download_completed);
        } else {
            // The bitmap is produced and written inside the emitter on the IO scheduler. The toast
            // and media scan run on the main thread.
            RequestCall.<Boolean>create(emitter -> {
                Bitmap bitmap = b_2.u(a_2.f())
                        .c()
                        .J0(url)
                        .O0()
                        .get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    boolean isSave = ImageUtils.r(bitmap, picPath + pictureName, Bitmap.CompressFormat.PNG);
                    emitter.onSuccess(isSave);
                }
            }).subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .subscribe(new SingleObserver<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Boolean isSave) {
                            if (isSave) {
                                ToastUtils.A(R.string.download_completed);
                                MediaScannerConnection.scanFile(a_2.f(),
                                        new String[]{picPath + pictureName}, null, null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    private ConveyPaperRepository repository = new ConveyPaperRepository();

    public void checkFollow(int uid) {
        // Mutual follow requires both follow_id and followed_id to be positive; a null response
        // counts as not following.
        performRequestWithoutDialog(repository.checkFollow(uid), (CheckFollowEntity checkFollowEntity) -> {
            if (checkFollowEntity == null) isMutualFollow.setValue(false);
            else {
                if (checkFollowEntity.getFollow_id() > 0 && checkFollowEntity.getFollowed_id() > 0)
                    isMutualFollow.setValue(true);
                else isMutualFollow.setValue(false);
            }
        });
    }

    public LiveData<Boolean> getIsMutualFollow() {
        return isMutualFollow;
    }

    public LiveData<Boolean> getIsSelf() {
        return isSelf;
    }

    /**
     * setValue updates synchronously on the main thread, which onInit relies on when it reads
     * getIsSelf().getValue() right after.
     */
    public void setIsSelf(boolean isSelf) {
        this.isSelf.setValue(isSelf);
    }

}
