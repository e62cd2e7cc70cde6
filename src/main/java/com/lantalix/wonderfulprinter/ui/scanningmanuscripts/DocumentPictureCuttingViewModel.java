/*
 * Turns page images into editable crop entries, lets the user adjust the current one, then uploads
 * the images to create a manuscript or extend one. loadData decodes each path off the main thread
 * into an entity with a screen-fitted bitmap, a 90-degree copy, detected corners and full-frame
 * corners, then publishes the list with index 0. The point, rotate, toggle and delete methods act
 * on the entry at the current index, mutate it in place and re-post the same list; they return
 * early until a list exists. savePaper and addPaperImages upload both file sets and store the
 * server's manuscript in ScanEditActivity.static_manuscriptEntity, whose id addPaperImages reads.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.imaging.BitmapProcessor;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.DocumentPictureCuttingEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import repository.ScanManuscriptRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;

import image.ImageRepository;

public class DocumentPictureCuttingViewModel extends BaseViewModel {
    /**
     * One entity per loaded image, in the order of the paths given to loadData. Edits change the
     * entities or the list itself and then set the same list again, so observers must re-read it
     * on every emission.
     */
    private MutableLiveData<List<DocumentPictureCuttingEntity>> infoLiveData = new MutableLiveData<>();
    /**
     * Position in the list of the entry being edited. loadData sets it to 0, and the editing
     * methods unbox and use it without a range check, so it must be non-null and inside the list.
     */
    private MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();
    public static final String TAG = "CuttingViewModel";
    /**
     * Every path passed to any loadData call, appended and never cleared here. deleteCurrent
     * removes the deleted entry's path, and getImgPathList hands out this same list rather than a
     * copy.
     */
    private List<String> imgPathList = new ArrayList<>();

    public LiveData<List<DocumentPictureCuttingEntity>> getInfo() {
        return infoLiveData;
    }


    public LiveData<Integer> getIndex() {
        return indexLiveData;
    }

    public void setIndex(int index) {
        indexLiveData.setValue(index);
    }

    /**
     * Replaces the current entry's corner array with the one given, storing the array object
     * itself. Nothing happens before loadData has published a list.
     */
    public void changeCurrentImagePoints(Point[] bottomLeft) {
        if (infoLiveData.getValue() == null) {
            return;
        }

        List<DocumentPictureCuttingEntity> value = infoLiveData.getValue();
        DocumentPictureCuttingEntity documentPictureCuttingEntity = value.get(indexLiveData.getValue());
        documentPictureCuttingEntity.setPoints(bottomLeft);

        MutableLiveData<List<DocumentPictureCuttingEntity>> infoLiveData = this.infoLiveData;
        // MutableLiveData dispatches even when the value is the same instance, so setting the list
        // again makes observers redraw the changed entry.
        infoLiveData.setValue(infoLiveData.getValue());

    }

    @SuppressLint("CheckResult")
    public void loadData(List<String> imgPathList) {
        // Paths are recorded before any decoding, so they stay in imgPathList even if the batch
        // below fails.
        this.imgPathList.addAll(imgPathList);
        showProgressDialog(R.string.pic_handling);
        // Each path is decoded and analysed in turn on the io scheduler, and the entities are
        // collected into one list that is emitted once on the main thread. An empty input gives an
        // empty list. If any image throws, collect emits only the error, so nothing from the batch
        // is published.
        Observable
                .fromIterable(imgPathList)
                .map(this::getDocumentPictureCuttingEntity)
                .<List<DocumentPictureCuttingEntity>>collect(ArrayList::new, List::add)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(documentPictureCuttingEntities -> {
                    // The index is set before the list, so an observer of the list that reads the
                    // index already sees 0.
                    indexLiveData.setValue(0);
                    this.infoLiveData.setValue(documentPictureCuttingEntities);
                    dismissProgressDialog();

                }, throwable -> {
                    // On failure the previous list, if any, stays in place; only the log and the
                    // dismissed dialog show the error.
                    Logger.errorWithThrowable("边缘检测失败", throwable);
                    dismissProgressDialog();
                });
    }

    /**
     * 根据图片路径获取 DocumentPictureCuttingEntity 对象
     * @param imgPath 图片路径
     * @return DocumentPictureCuttingEntity 对象
     */
    private DocumentPictureCuttingEntity getDocumentPictureCuttingEntity(String imgPath) throws ExecutionException, InterruptedException {
        DocumentPictureCuttingEntity documentPictureCuttingEntity = new DocumentPictureCuttingEntity();
        // Glide's submit().get() blocks until the bitmap is decoded and throws ExecutionException
        // if the load fails, which is why this runs on the io scheduler in loadData.
        Bitmap bitmap = Glide
                .with(Utils.getApp())
                .asBitmap()
                .load(imgPath)
                .submit().get();
        // The fitted bitmap is both the displayed bitmap and the stored upright copy that
        // rotateCurrent returns to.
        bitmap = zoomBitmapWithWidth(bitmap);
        documentPictureCuttingEntity.setBitmap(bitmap);
        documentPictureCuttingEntity.setVerticalBitmap(bitmap);
        Bitmap bitmap90 = rotateBitmap(bitmap, 90);
        // The rotated copy is fitted again because its sides are swapped: with 960 by 1200
        // available, a 900x1200 fit becomes 1200x900 and is scaled by 0.8 to 960x720.
        bitmap90 = zoomBitmapWithWidth(bitmap90);
        documentPictureCuttingEntity.setHorizontalBitmap(bitmap90);
        // Corner detection runs twice, giving points, the editable corners, and autoPoints, the
        // copy changeStatus restores, as two separate arrays.
        documentPictureCuttingEntity.setPoints(getAutoPoints(bitmap));
        documentPictureCuttingEntity.setAutoPoints(getAutoPoints(bitmap));
        documentPictureCuttingEntity.setAllPoints(getAllpoints(bitmap));
        documentPictureCuttingEntity.setImgPath(imgPath);
        return documentPictureCuttingEntity;
    }
    @NotNull
    private DocumentPictureCuttingEntity getDocumentPictureCuttingEntity(Bitmap bitmap) {
        // Same as the path version, except that the given bitmap is used unscaled as the upright
        // copy and no image path is set.
        DocumentPictureCuttingEntity documentPictureCuttingEntity = new DocumentPictureCuttingEntity();
        documentPictureCuttingEntity.setBitmap(bitmap);
        documentPictureCuttingEntity.setVerticalBitmap(bitmap);
        Bitmap bitmap90 = rotateBitmap(bitmap, 90);
        bitmap90 = zoomBitmapWithWidth(bitmap90);
        documentPictureCuttingEntity.setHorizontalBitmap(bitmap90);
        documentPictureCuttingEntity.setPoints(getAutoPoints(bitmap));
        documentPictureCuttingEntity.setAutoPoints(getAutoPoints(bitmap));
        documentPictureCuttingEntity.setAllPoints(getAllpoints(bitmap));
        return documentPictureCuttingEntity;
    }
    @NotNull
    private Point[] getAllpoints(Bitmap bitmap) {
        // Corners run clockwise from top-left in bitmap coordinates; for a 900x1200 bitmap they
        // are (0,0), (900,0), (900,1200) and (0,1200).
        Point[] points = new Point[4];
        points[0] = new Point(0, 0);
        points[1] = new Point(bitmap.getWidth(), 0);
        points[2] = new Point(bitmap.getWidth(), bitmap.getHeight());
        points[3] = new Point(0, bitmap.getHeight());
        return points;
    }

    /**
     * Fits the bitmap into the width left after SizeUtils.dp2px(40) and the height left after SizeUtils.dp2px(154) and
     * the system bars, keeping aspect ratio. Example: with 960 by 1200 available, a 3000x4000
     * bitmap scales by 0.32 to height 1280. That is too tall, so it scales by 0.3 instead, giving
     * 900x1200.
     */
    private Bitmap zoomBitmapWithWidth(Bitmap bitmap) {
        int Bitmapwidth = bitmap.getWidth();
        int BitmapHeight = bitmap.getHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = screenWidth - SizeUtils.dp2px(40);
        screenHeight = screenHeight - SizeUtils.dp2px(154) - PrintUtils.getStatusBarHeight(WonderfulPrinterApplication.getInstance()) - PrintUtils.getNavigationBarHeight(WonderfulPrinterApplication.getInstance());

        // Float division keeps the fraction: 960 / 3000 in int arithmetic would be 0.
        float widthScale = screenWidth * 1.0f / Bitmapwidth;
        int width = screenWidth;
        int height = (int) (BitmapHeight * widthScale);
        if (height > screenHeight) {
            float heightScale = screenHeight * 1.0f / BitmapHeight;
            width = (int) (Bitmapwidth * heightScale);
            height = screenHeight;
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Scales so the height equals ScreenUtils.getScreenWidth(), keeping aspect ratio. Nothing limits the resulting
     * width.
     */
    private Bitmap zoomBitmapWithHight(Bitmap bitmap) {
        int Bitmapwidth = bitmap.getWidth();
        int BitmapHeight = bitmap.getHeight();
        int screenHeight = ScreenUtils.getScreenWidth();
        float hightScale = screenHeight * 1.0f / BitmapHeight;
        int width = (int) (Bitmapwidth * hightScale);
        int height = screenHeight;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Turns the bitmap about its centre; for 90 degrees the width and height swap, which is why
     * loadData fits the result again.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int rotateAngle) {
        return ImageUtils.rotate(bitmap, rotateAngle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }

    @NotNull
    private Point[] getAutoPoints(Bitmap bitmap) {
        // 检测文档四个角点，依次为 x、y 坐标
        int[] corners = BitmapProcessor.detectCorners(bitmap);
        // The first eight values become four Points in the order detectCorners returns them. An
        // array shorter than eight throws ArrayIndexOutOfBoundsException, which in loadData fails
        // the whole batch.
        Point[] mPoints = new Point[4];
        mPoints[0] = new Point(corners[0], corners[1]);
        mPoints[1] = new Point(corners[2], corners[3]);
        mPoints[2] = new Point(corners[4], corners[5]);
        mPoints[3] = new Point(corners[6], corners[7]);
        return mPoints;
    }


    /**
     * Each call advances the current entry by a quarter turn, built only from the two stored
     * copies. rotateCount 0 shows the 90-degree copy, 1 the upright copy turned 180, 2 the
     * 90-degree copy turned 180 and 3 the upright copy again, so four calls return to the start.
     */
    public void rotateCurrent() {
        if (infoLiveData.getValue() == null) {
            return;
        }

        Integer index = indexLiveData.getValue();
        DocumentPictureCuttingEntity documentPictureCuttingEntity = infoLiveData.getValue().get(
                index);
        switch (documentPictureCuttingEntity.getRotateCount() % 4) {
            case 0:
                documentPictureCuttingEntity.setBitmap(documentPictureCuttingEntity.getHorizontalBitmap());
                break;
            case 1:
                documentPictureCuttingEntity.setBitmap(rotateBitmap(documentPictureCuttingEntity.getVerticalBitmap(), 180));
                break;
            case 2:
                documentPictureCuttingEntity.setBitmap(rotateBitmap(documentPictureCuttingEntity.getHorizontalBitmap(), 180));
                break;
            case 3:
                documentPictureCuttingEntity.setBitmap(documentPictureCuttingEntity.getVerticalBitmap());
                break;
        }
        // The old corners belong to the previous orientation. Full-frame and detected corners are
        // recomputed, manual edits are replaced by the detected ones and full-frame mode is
        // cleared. Detection runs on the calling thread here, unlike in loadData.
        documentPictureCuttingEntity.setAllPoints(getAllpoints(documentPictureCuttingEntity.getBitmap()));
        documentPictureCuttingEntity.setAutoPoints(getAutoPoints(documentPictureCuttingEntity.getBitmap()));
        documentPictureCuttingEntity.setPoints(documentPictureCuttingEntity.getAutoPoints());
        documentPictureCuttingEntity.setAll(false);
        documentPictureCuttingEntity.setRotateCount(documentPictureCuttingEntity.getRotateCount() + 1);


        MutableLiveData<List<DocumentPictureCuttingEntity>> infoLiveData = this.infoLiveData;
        // LiveData.setValue must be called on the main thread, so this method and the other
        // editing methods belong on it.
        infoLiveData.setValue(infoLiveData.getValue());
        Logger.info("旋转当前图片" + this.indexLiveData.getValue());
    }


    /**
     * Flips the current entry between full-frame and detected corners; either way, manual edits to
     * points are dropped.
     */
    public void changeStatus() {
        if (infoLiveData.getValue() == null) {
            return;
        }

        Integer index = indexLiveData.getValue();
        DocumentPictureCuttingEntity documentPictureCuttingEntity = infoLiveData.getValue().get(
                index);
        DocumentPictureCuttingEntity documentPictureCuttingEntity1 =
                infoLiveData.getValue().get(indexLiveData.getValue());
        documentPictureCuttingEntity1.setAll(!documentPictureCuttingEntity.isAll());
        // isAll is read after the flip, so true here means the entry has just switched to full
        // frame.
        if (documentPictureCuttingEntity.isAll()) {
            documentPictureCuttingEntity.setPoints(documentPictureCuttingEntity.getAllPoints());
        } else {
            documentPictureCuttingEntity.setPoints(documentPictureCuttingEntity.getAutoPoints());
        }

        MutableLiveData<List<DocumentPictureCuttingEntity>> infoLiveData = this.infoLiveData;
        infoLiveData.setValue(infoLiveData.getValue());
        Logger.info("改变裁剪框的起始位置" + this.indexLiveData.getValue());
    }

    public int getIndexValue() {
        if (indexLiveData != null && indexLiveData.getValue() != null) {
            return indexLiveData.getValue();
        }
        return 0;
    }

    public int getMaxPictureValue() {
        if (infoLiveData != null && infoLiveData.getValue() != null) {
            return infoLiveData.getValue().size();
        }
        return 0;
    }

    /**
     * Removes the current entry, posts its image path to EventBus subscribers and drops the path
     * from imgPathList. The index is not changed, so afterwards it names the entry that followed,
     * or equals the list's size if the last entry was removed.
     */
    public void deleteCurrent() {
        if (infoLiveData.getValue() == null) {
            return;
        }
        String imgPath = infoLiveData.getValue().get(indexLiveData.getValue()).getImgPath();
        // intValue() selects List.remove(int); passing the Integer would call remove(Object) and
        // look for an equal element instead.
        infoLiveData.getValue().remove(indexLiveData.getValue().intValue());
        MutableLiveData<List<DocumentPictureCuttingEntity>> infoLiveData = this.infoLiveData;
        infoLiveData.setValue(infoLiveData.getValue());
        Logger.info("删除当前数据" + this.indexLiveData.getValue());
        EventBus.getDefault().post(new Event.RemoveManuscriptCameraPictureEvent(imgPath));
        deletePath(imgPath);
    }

    /**
     * Removes only the first equal path, so if the same path was loaded twice one copy stays.
     */
    private void deletePath(String imgPath) {
        Iterator<String> iterator = imgPathList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(imgPath)){
                iterator.remove();
                break;
            }
        }
    }

    public List<String> getImgPathList() {
        return imgPathList;
    }

    /**
     * 上传至文稿
     */
    @SuppressLint("CheckResult")
    public void savePaper(ArrayList<String> cropPathList, ArrayList<String> srcPathList, String manuscriptId, Runnable runnable) {
        // Each list becomes a map from upload name to local path, in list order, leaving out paths
        // whose name comes back empty.
        LinkedHashMap<String, String> srcLinkMap = getPicPathMap(cropPathList);
        LinkedHashMap<String, String> cutLinkMap = getPicPathMap(srcPathList);
        ScanManuscriptRepository scanManuscriptRepository = new ScanManuscriptRepository();
        // The progress dialog is shown on subscription inside uploadImagesToOss and dismissed on
        // every outcome below. The save call runs only after all uploads have returned.
        uploadImagesToOss(srcLinkMap, cutLinkMap).subscribe(map -> {
            // Any empty URL in the merged map is treated as a failed upload and stops the save.
            if (!map.values().contains("")) {
                List<String> srcUrlList = new ArrayList<>();
                // Walking each LinkedHashMap's keys rebuilds the URLs in the order of the input
                // paths.
                for (String key : srcLinkMap.keySet()) {
                    String srcUrl = map.get(key);
                    srcUrlList.add(srcUrl);
                }
                List<String> cutUrlList = new ArrayList<>();
                for (String key : cutLinkMap.keySet()) {
                    String cutUrl = map.get(key);
                    cutUrlList.add(cutUrl);
                }
                scanManuscriptRepository.saveManuscript(CommonUtils.joinWithComma(srcUrlList), CommonUtils.joinWithComma(cutUrlList), manuscriptId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            dismissProgressDialog();
                            // The returned manuscript goes into a static field shared with
                            // ScanEditActivity. addPaperImages reads its id, and runnable runs
                            // only after it is set.
                            ScanEditActivity.static_manuscriptEntity = response.getData();
                            runnable.run();
                        }, throwable -> {
                            throwable.printStackTrace();
                            dismissProgressDialog();
                            ToastHelper.showToast("上传文稿失败");
                        });
            } else {
                dismissProgressDialog();
                ToastHelper.showToast("上传文稿图片失败");
            }
        }, throwable -> {
            throwable.printStackTrace();
            dismissProgressDialog();
            ToastHelper.showToast("上传文稿图片失败");
        });
    }
    /**
     * 添加文稿图片
     */
    @SuppressLint("CheckResult")
    public void addPaperImages(ArrayList<String> cropPathList, ArrayList<String> srcPathList, Runnable runnable) {
        // Same upload flow as savePaper, but the URLs are added to the manuscript already held in
        // ScanEditActivity.static_manuscriptEntity.
        ScanManuscriptRepository scanManuscriptRepository = new ScanManuscriptRepository();
        LinkedHashMap<String, String> srcLinkMap = getPicPathMap(cropPathList);
        LinkedHashMap<String, String> cutLinkMap = getPicPathMap(srcPathList);
        uploadImagesToOss(srcLinkMap, cutLinkMap).subscribe(map -> {
                    if (!map.values().contains("")) {
                        List<String> srcUrlList = new ArrayList<>();
                        for (String key : srcLinkMap.keySet()) {
                            String srcUrl = map.get(key);
                            srcUrlList.add(srcUrl);
                        }
                        List<String> cutUrlList = new ArrayList<>();
                        for (String key : cutLinkMap.keySet()) {
                            String cutUrl = map.get(key);
                            cutUrlList.add(cutUrl);
                        }
                        // getId() is read only after the uploads succeed, so
                        // static_manuscriptEntity must be non-null by then, for example after a
                        // savePaper success.
                        scanManuscriptRepository.addManuscriptImages(CommonUtils.joinWithComma(srcUrlList), CommonUtils.joinWithComma(cutUrlList), ScanEditActivity.static_manuscriptEntity.getId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                    dismissProgressDialog();
                                    ScanEditActivity.static_manuscriptEntity = response.getData();
                                    runnable.run();
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    dismissProgressDialog();
                                    ToastHelper.showToast("添加文稿图片失败");
                                });

                    } else {
                        dismissProgressDialog();
                        ToastHelper.showToast("上传文稿图片失败");
                    }
                }
                , throwable -> {
                    throwable.printStackTrace();
                    dismissProgressDialog();
                    ToastHelper.showToast("上传文稿图片失败");
                });
    }


    /**
     * 获取图片路径
     */
    private LinkedHashMap<String, String> getPicPathMap(List<String> picPathList) {
        // LinkedHashMap keeps insertion order, which fixes the order of the comma-joined URL
        // lists. Two paths that give the same name share one key, and the later path wins.
        LinkedHashMap<String, String> picPathMap = new LinkedHashMap<>();
        for (String picPath : picPathList) {
            String url = CommonUtils.buildFileName("uploads/paper/" + PrinterDatabase.peekInstance().getUserMeta().getSns().getUser().getId() + "/", picPath);
            // A path with no name is logged and skipped, so the map can hold fewer entries than
            // the input list.
            if (TextUtils.isEmpty(url)) {
                LogUtils.i("documentcutfragmentviewmodel", "有图片为Null" + picPath);
                continue;
            }
            picPathMap.put(url, picPath);
        }
        return picPathMap;
    }

    /**
     * zip waits for both uploads and merges their results. On a key present in both, the cut
     * result wins. retry(3) resubscribes after an error, and each resubscription passes
     * doOnSubscribe again and reshows the dialog. The error after the last retry goes on to the
     * subscriber, whose handler dismisses the dialog.
     */
    private Single<Map<String, String>> uploadImagesToOss(Map<String, String> srcPathLinked,
                                                      Map<String, String> cutPathsLinked) {
        ImageRepository repository = new ImageRepository();
        // 上传图片
        Single<Map<String, String>> mapObservable = Single.zip(repository.uploadImages(srcPathLinked),
                repository.uploadImages(cutPathsLinked),
                (srcUrls, cutUrls) -> {
                    // Both results are merged into one HashMap keyed by upload name. Callers look
                    // each name up again, so order here does not matter.
                    Map<String, String> allUrls = new HashMap<>();
                    allUrls.putAll(srcUrls);
                    allUrls.putAll(cutUrls);
                    return allUrls;
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> showProgressDialog(R.string.processing))
                .retry(3);
        return mapObservable;
    }
}
