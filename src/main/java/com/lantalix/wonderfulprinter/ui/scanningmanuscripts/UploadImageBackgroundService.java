/*
 * Runs as a started Android service that replaces a manuscript's images with newly cropped
 * bitmaps. onStartCommand takes the manuscript from the "data" extra and the bitmaps from the
 * static ScanEditFragment.resultBitmap, then builds a comma-separated list of the manuscript's
 * current image ids. modifyPreviewImage saves each bitmap as a PNG in the cache and maps each file
 * to an upload name. It then uploads the files with ImageRepository and calls
 * updateManuscriptImages with the old ids and the uploaded values. Each stage starts only from the
 * success of the one before, and results come back on the main thread.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import repository.ScanManuscriptRepository;

import org.greenrobot.eventbus.EventBus;

import image.ImageRepository;

/**
 * 后台保存并上传裁剪后的图片，然后更新稿件的图片。
 */
public class UploadImageBackgroundService extends Service {

    /**
     * Filled from ScanEditFragment.resultBitmap in onStartCommand. The bitmaps must already be in
     * that field when the service is started.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Both repositories are built once in onCreate, which runs before any onStartCommand, and
     * every start request reuses them.
     */
    private ScanManuscriptRepository scanManuscriptRepository;
    private ImageRepository imageRepository;

    /**
     * Replaced on every start request; only its id and its image ids are used.
     */
    private ManuscriptEntity data;

    /**
     * Saves the bitmaps to files, uploads them, and then replaces the images srcImgIds with the
     * uploaded ones. The service posts the new manuscript after the update succeeds, and stops
     * itself when the work succeeds or fails.
     */
    @SuppressLint("CheckResult")
    public void modifyPreviewImage(String paperId, String srcImgIds, List<Bitmap> photoList) {
        // Saving runs on an IO thread, and the resulting map arrives on the main thread, where it
        // starts the upload.
        getUploadImageMap(photoList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    imageRepository.uploadImages(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Map<String, String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Map<String, String> stringStringMap) {
                            // The uploaded values are joined with commas in the order in which the
                            // returned map yields them.
                            scanManuscriptRepository.updateManuscriptImages(paperId,srcImgIds, CommonUtils.joinWithComma(stringStringMap.values())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<ManuscriptEntity>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(Response<ManuscriptEntity> manuscriptEntityResponse) {
                                    // Posts the updated manuscript on the default EventBus with
                                    // the flag true; if getData() is null, the event carries null.
                                    EventBus.getDefault().post(new Event.SendDataToScanMultiActivityEvent(manuscriptEntityResponse.getData(),true));
                                    stopSelf();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Neither this failure nor an upload failure is reported
                                    // anywhere; the service only stops.
                                    stopSelf();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            stopSelf();
                        }
                    });
                }, e -> {
                    // Errors from saving files or building names land here, including the
                    // IOException thrown in getUploadImageMap.
                    e.printStackTrace();
                    stopSelf();
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (imageRepository == null){
            imageRepository = new ImageRepository();
        }

        if (scanManuscriptRepository == null) {
            scanManuscriptRepository = new ScanManuscriptRepository();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service is driven only through onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a restart by the system, leaves data null, and the service then
        // stops below.
        data = intent != null ? (ManuscriptEntity) intent.getSerializableExtra("data") : null;
        // Each start takes its own crop. A new list leaves an upload still running with its bitmaps.
        bitmaps = new ArrayList<>();
        // Copies the current contents of the static list, so later changes to that list do not
        // reach this run.
        if (ScanEditFragment.resultBitmap != null && ScanEditFragment.resultBitmap.size() > 0){
            bitmaps.addAll(ScanEditFragment.resultBitmap);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Each image id is followed by a comma; for example, ids 5 and 9 give "5,9,".
        if (data != null && data.getImage_list() != null && data.getImage_list().size() > 0){
            for (ManuscriptEntity.ImageListBean imageListBean : data.getImage_list()){
                stringBuilder.append(imageListBean.getId());
                stringBuilder.append(",");
            }
        }else {
            // With no manuscript or no current images, there is nothing to replace.
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        if (bitmaps != null && bitmaps.size() > 0){
            // The substring drops the trailing comma, so "5,9," becomes "5,9". The image list is
            // non-empty here, so at least one comma exists.
            modifyPreviewImage(String.valueOf(data.getId()),stringBuilder.substring(0, stringBuilder.length() - 1),bitmaps);
        } else {
            stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns the saved file path, or an empty string when ImageUtils.save fails; the last
     * argument keeps the bitmap from being recycled.
     */
    public String saveCacheBmp(Bitmap draw, String cacheDir) {
        StringBuilder randomStringBuilder = new StringBuilder();
        Random random = new Random();
        // Six random numbers from 0 to 29 are appended as decimal text, so the suffix is 6 to 12
        // digits long; for example, 3, 17, 0, 29, 4, 11 gives "317029411".
        for (int i = 0; i < 6; i++) {
            randomStringBuilder.append(random.nextInt(30));
        }

        // The path is the external-first cache path, "/", cacheDir, "/", the current time string,
        // the random digits and then ".png".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(PathUtils.getCachePathExternalFirst());
        stringBuilder.append("/");
        stringBuilder.append(cacheDir);
        stringBuilder.append("/");
        stringBuilder.append(PrintUtils.getNowTimeString());
        stringBuilder.append(randomStringBuilder.toString());
        stringBuilder.append(".png");

        if (ImageUtils.save(draw, stringBuilder.toString(), Bitmap.CompressFormat.PNG, false)) {
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * Builds a map from upload name to local file path, with LinkedHashMap keeping the order of
     * photoList. Every bitmap is saved before any name is built.
     */
    private Single<Map<String, String>> getUploadImageMap(List<Bitmap> photoList) {
        return Single.<Map<String, String>>create((source) -> {
            List<String> beUpLoadImageList = new ArrayList<>();
            Map<String, String> map = new LinkedHashMap<>();
            for (Bitmap bitmap : photoList) {
                String imgPath = "";
                // Fails with an error if the save returns no path.
                do {
                  imgPath = saveCacheBmp(bitmap, "updateCropPhotos");
                  if (TextUtils.isEmpty(imgPath)) {
                      // An exception thrown inside Single.create reaches the subscriber's error
                      // handler, so one failed save aborts the whole upload.
                      throw new IOException("Could not save bitmap");
                  }
                }while (TextUtils.isEmpty(imgPath));
                beUpLoadImageList.add(imgPath);
            }
            for (String imgPath : beUpLoadImageList) {
                String imgPathName = "";
                do {
                    // The name is built from "uploads/paper/", the current user's id and the local
                    // path. A null anywhere in the database lookup chain throws and ends the
                    // Single with an error.
                    imgPathName = CommonUtils.buildFileName("uploads/paper/" +
                            PrinterDatabase.peekInstance().getUserMeta().getSns().getUser().getId() + "/", imgPath);
                }while (TextUtils.isEmpty(imgPath));
                // If an upload name is already in the map, its path is replaced and only one entry
                // remains.
                map.put(imgPathName, imgPath);
            }
            // Emits the map exactly once; an empty photoList would give an empty map.
            source.onSuccess(map);
        });
    }
}
