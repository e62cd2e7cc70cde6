/*
 * Backs the scanned-page edit screen. loadScanManuscriptsBitmap fetches every page through Glide
 * on an io thread, publishes the bitmaps and creates one ScanEditPictureEntity per page.
 * setPosition then makes that page's entity the current config. The change methods mutate the
 * current entity in place, so edits also land in pictureConfigList. handingBitmap copies a bitmap,
 * applies the current config's filter through handingFilterBitmap, then applies brightness,
 * contrast and sharpening off the main thread, and hands the result to a callback. A GPUImage must
 * be supplied through setmGpuImage before any filter other than the original is applied.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.imaging.BitmapProcessor;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.PictureFilterItem;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.ImageFilterType;
import com.lantalix.wonderfulprinter.entity.ScanEditPictureEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.ui.printpiture.PrintEraserViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class ScanEditViewModel extends BaseViewModel {

    //记录当前所在列表中的位置
    private MutableLiveData<Integer> position = new MutableLiveData<>();
    //全局界面逻辑模式
    private MutableLiveData<ScanEditModelModel> model = new MutableLiveData<>(ScanEditModelModel.Default);
    /**
     * Loading flag for the screen; this class only stores what setShowLoading gives it.
     */
    private MutableLiveData<Boolean> showLoading = new MutableLiveData<>();
    /**
     * True while handingBitmap is working: it is set on the main thread when work starts, and
     * posted back to false on success, on error, or when the input bitmap is unusable.
     */
    private MutableLiveData<Boolean> progressViewVisible = new MutableLiveData<>(false);
    //图片滤镜
    private MutableLiveData<List<PictureFilterItem>> imageFilters = new MutableLiveData<>();
    //原始图片
    private MutableLiveData<List<Bitmap>> originBitmaps = new MutableLiveData<>();
    //每一页的属性配置
    private List<ScanEditPictureEntity> pictureConfigList = new ArrayList<>();
    //当前选中图片的属性配置
    private MutableLiveData<ScanEditPictureEntity> currentPictureConfig = new MutableLiveData<>();

    /**
     * Shared GPU filter engine given by setmGpuImage; handingFilterBitmap loads an image into it,
     * applies a filter, then clears it.
     */
    private GPUImage mGpuImage;

    /**
     * Maps a filter id (a string resource id, despite the parameter name) to a processed bitmap.
     * It is synchronized because every GPU case reuses the one mGpuImage, whose image and filter a
     * concurrent call would overwrite. An id with no case leaves the input unchanged.
     */
    private synchronized Bitmap handingFilterBitmap(int position,Bitmap originBitmap) {
        Bitmap newBitmap = originBitmap;
        // The original filter returns before deleteImage, so this is the only path that does not
        // touch mGpuImage.
        if (position == R.string.filter_origin) {
            return originBitmap;
        } else {
            switch (position) {
                case R.string.filter_text1:
                    // The three text filters differ only in the multiplier on blockSize. For a
                    // 1000-pixel-wide page, size is 3000, blockSize 150 and the constant 120 here,
                    // 180 for text2 and 225 for text3. Integer division drops remainders, so width
                    // 1001 also gives blockSize 150.
                    int size = originBitmap.getWidth() * 3;
                    int blockSize = (size / 20);
                    final int constant1 = (int) (blockSize * 0.8);    //字体粗
                    // Resizes to the page's own width first, and the threshold is applied to that
                    // result rather than to the input.
                    newBitmap =BitmapProcessor.resize(originBitmap, originBitmap.getWidth());
                    newBitmap =BitmapProcessor.adaptiveThreshold(newBitmap, constant1);
                    break;
                case R.string.filter_text2:
                    int size2 = originBitmap.getWidth() * 3;
                    int blockSize2 = (size2 / 20);
                    final int constant2 = (int) (blockSize2 * 1.2);    //字体粗
                    newBitmap =BitmapProcessor.resize(originBitmap, originBitmap.getWidth());
                    newBitmap =BitmapProcessor.adaptiveThreshold(newBitmap, constant2);
                    break;
                case R.string.filter_text3:
                    int size3 = originBitmap.getWidth() * 3;
                    int blockSize3 = (size3 / 20);
                    final int constant3 = (int) (blockSize3 * 1.5);    //字体粗
                    newBitmap =BitmapProcessor.resize(originBitmap, originBitmap.getWidth());
                    newBitmap =BitmapProcessor.adaptiveThreshold(newBitmap, constant3);
                    break;
                case R.string.filter_detail:
                    //细节
                    newBitmap =BitmapProcessor.enhanceStructure(originBitmap);
                    break;
                case R.string.filter_dark:
                    //暗黑
                    newBitmap =BitmapProcessor.toDark(originBitmap);
                    break;
                case R.string.filter_halation:
                    newBitmap =BitmapProcessor.applyHalation(originBitmap);
                    break;
                case R.string.filter_unsharpmask:
                    //锐化
                    newBitmap =BitmapProcessor.unsharpMask(originBitmap, 6, 5, 11);
                    break;
                case R.string.filter_inverted:
                    //反色
                    newBitmap =BitmapProcessor.reverseColors(originBitmap);
                    break;
                case R.string.filter_black_white:
                    //黑白
                    newBitmap =BitmapProcessor.toBlackWhite(originBitmap);
                    break;
                case R.string.filter_sketch:
                    //素描
                    mGpuImage.setImage(originBitmap);
                    mGpuImage.setFilter(new GPUImageSketchFilter());
                    newBitmap = mGpuImage.getBitmapWithFilterApplied();
                    break;
                case R.string.filter_image:
                    newBitmap =BitmapProcessor.sharpen(originBitmap, 35);
                    break;
                case R.string.filter_ink:
                    mGpuImage.setImage(originBitmap);
                    mGpuImage.setFilter(new GPUImageSmoothToonFilter());
                    newBitmap = mGpuImage.getBitmapWithFilterApplied();
                    break;
                case R.string.filter_shading:
                    mGpuImage.setImage(originBitmap);
                    mGpuImage.setFilter(new GPUImageEmbossFilter(2.0f));
                    newBitmap = mGpuImage.getBitmapWithFilterApplied();

                    break;
                case R.string.filter_threshold:
                    mGpuImage.setImage(originBitmap);
                    mGpuImage.setFilter(new GPUImageLuminanceThresholdFilter());
                    newBitmap = mGpuImage.getBitmapWithFilterApplied();
                    break;
                case R.string.filter_ranule:

                    mGpuImage.setImage(originBitmap);
                    mGpuImage.setFilter(new GPUImageHalftoneFilter());
                    newBitmap = mGpuImage.getBitmapWithFilterApplied();
                    break;

                case R.string.filter_mesh:
                    mGpuImage.setImage(originBitmap);
                    mGpuImage.setFilter(new GPUImageCrosshatchFilter());
                    newBitmap = mGpuImage.getBitmapWithFilterApplied();
                    break;

                case R.string.filter_edge:

                    mGpuImage.setImage(originBitmap);
                    mGpuImage.setFilter(new GPUImageSobelEdgeDetectionFilter());
                    newBitmap = mGpuImage.getBitmapWithFilterApplied();
                    break;
            }
        }
        // Runs after every filter except the original, including the CPU-only ones, so mGpuImage
        // must be non-null for those ids too.
        mGpuImage.deleteImage();
        return newBitmap;
    }


    /**
     * Changes one setting on the current page. The entity is mutated in place, which also updates
     * its pictureConfigList slot, and setValue re-publishes it so observers redraw. The four
     * methods below follow the same pattern.
     */
    public void changeCurrentSelectBrightness(int brightness) {
        ScanEditPictureEntity pictureConfig = getCurrentPictureConfigValue();
        pictureConfig.setBrightness(brightness);
        currentPictureConfig.setValue(pictureConfig);
    }

    public void changeCurrentSelectContrast(int contrast) {
        ScanEditPictureEntity pictureConfig = getCurrentPictureConfigValue();
        pictureConfig.setContrast(contrast);
        currentPictureConfig.setValue(pictureConfig);
    }

    public void changeCurrentSelectEraserPosition(PrintEraserViewModel eraserModel) {
        ScanEditPictureEntity pictureConfig = getCurrentPictureConfigValue();
        pictureConfig.setEraserModel(eraserModel);
        currentPictureConfig.setValue(pictureConfig);
    }

    public void changeCurrentSelectFilterName(int filterName) {
        ScanEditPictureEntity pictureConfig = getCurrentPictureConfigValue();
        pictureConfig.setFilterName(filterName);
        currentPictureConfig.setValue(pictureConfig);
    }

    public void changeCurrentSelectSharpening(int sharpening) {
        ScanEditPictureEntity pictureConfig = getCurrentPictureConfigValue();
        pictureConfig.setSharpening(sharpening);
        currentPictureConfig.setValue(pictureConfig);
    }


    /**
     * Falls back to a fresh default entity when no pages are loaded or none is current; edits made
     * through that fallback are published as current but are not stored in pictureConfigList.
     */
    public ScanEditPictureEntity getCurrentPictureConfigValue() {
        if (pictureConfigList.size() == 0 || currentPictureConfig == null || currentPictureConfig.getValue() == null) {
            return new ScanEditPictureEntity();
        } else {
            return currentPictureConfig.getValue();
        }
    }

    /**
     * Number of loaded page bitmaps; 0 before loading finishes.
     */
    public int getMaxCount() {
        if (originBitmaps != null && originBitmaps.getValue() != null) {
            return originBitmaps.getValue().size();
        } else {
            return 0;
        }
    }

    /**
     * Renders the current page's settings onto bitmap and passes the result to callBack on the
     * main thread. It must be called on the main thread because of the setValue that shows the
     * progress view.
     */
    public void handingBitmap(Bitmap bitmap,CommonCallBack<Bitmap> callBack)
    {
        progressViewVisible.setValue(true);
        // Runs on a computation thread, so LiveData updates in here use postValue.
        Single.<Bitmap>create(emitter -> {
            if(bitmap ==null || bitmap.isRecycled()) {
                ToastUtils.showShort(R.string.handle_picture_failed);
                progressViewVisible.postValue(false);
                return;
            }
            // Filters work on a mutable copy, so the caller's bitmap is left as given.
            Bitmap saveBitmap = bitmap.copy(bitmap.getConfig(), true);
            if (saveBitmap == null || saveBitmap.isRecycled()) {
                ToastUtils.showShort(R.string.handle_picture_failed);
                progressViewVisible.postValue(false);
                return;
            }
            ScanEditPictureEntity pictureConfig = getCurrentPictureConfigValue();
            // The config is read when this block runs, so a setting changed after the call but
            // before this line is the one that gets applied.
            Bitmap filterBitmap = handingFilterBitmap(pictureConfig.getFilterName(), saveBitmap);

            // All three adjustments at 0 means nothing to enhance, so the filtered bitmap is
            // emitted as is. Any non-zero value, even brightness alone, sends it through enhance
            // with all three.
            if (pictureConfig.getBrightness() == 0 && pictureConfig.getContrast() == 0 && pictureConfig.getSharpening() == 0) {
                emitter.onSuccess(filterBitmap);
            } else {
                Bitmap handledBitmap =BitmapProcessor.enhance(filterBitmap, pictureConfig.getBrightness(), pictureConfig.getContrast(), pictureConfig.getSharpening());
                emitter.onSuccess(handledBitmap);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // observeOn puts this on the main thread; when callBack is null the result is
                // dropped.
                progressViewVisible.postValue(false);
                if(callBack!=null)
                {
                    callBack.result(bitmap);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(R.string.handle_picture_failed);
                progressViewVisible.postValue(false);
            }
        });


    }



    /**
     * Builds the filter strip: GRAPHIC gives 15 items and any other type gives 4 text items. Each
     * item pairs the string id that handingFilterBitmap switches on with a preview drawable.
     */
    public void loadImageFilters(ImageFilterType imageFilterType) {
        List<PictureFilterItem> mImageFilters = new ArrayList<>();
        if (imageFilterType == ImageFilterType.GRAPHIC) {
            mImageFilters.add(new PictureFilterItem(R.string.filter_origin, R.drawable.filter_origin));
            mImageFilters.add(new PictureFilterItem(R.string.filter_dark, R.drawable.filter_dark));
            mImageFilters.add(new PictureFilterItem(R.string.filter_halation, R.drawable.filter_halation));
            mImageFilters.add(new PictureFilterItem(R.string.filter_detail, R.drawable.filter_detail));
            mImageFilters.add(new PictureFilterItem(R.string.filter_inverted, R.drawable.filter_inverted));
            mImageFilters.add(new PictureFilterItem(R.string.filter_black_white, R.drawable.filter_black_white));
            mImageFilters.add(new PictureFilterItem(R.string.filter_unsharpmask, R.drawable.filter_unsharpmask));
            mImageFilters.add(new PictureFilterItem(R.string.filter_sketch, R.drawable.filter_sketch));
            mImageFilters.add(new PictureFilterItem(R.string.filter_image, R.drawable.filter_image));
            mImageFilters.add(new PictureFilterItem(R.string.filter_ink, R.drawable.filter_ink));
            mImageFilters.add(new PictureFilterItem(R.string.filter_shading, R.drawable.filter_shading));

            mImageFilters.add(new PictureFilterItem(R.string.filter_threshold, R.drawable.filter_threshold));
            mImageFilters.add(new PictureFilterItem(R.string.filter_ranule, R.drawable.filter_ranule));
            mImageFilters.add(new PictureFilterItem(R.string.filter_mesh, R.drawable.filter_mesh));
            mImageFilters.add(new PictureFilterItem(R.string.filter_edge, R.drawable.filter_edge));


        } else {
            // Text mode shares the filter_origin id with graphic mode but shows a different
            // preview drawable.
            mImageFilters.add(new PictureFilterItem(R.string.filter_origin, R.drawable.filter_text_origin));
            mImageFilters.add(new PictureFilterItem(R.string.filter_text1, R.drawable.filter_text1));
            mImageFilters.add(new PictureFilterItem(R.string.filter_text2, R.drawable.filter_text2));
            mImageFilters.add(new PictureFilterItem(R.string.filter_text3, R.drawable.filter_text3));
        }
        imageFilters.setValue(mImageFilters);
    }


    /**
     * Fetches every URL as a bitmap, creates one default config per loaded page and publishes the
     * list, with a progress dialog around the work.
     */
    public void loadScanManuscriptsBitmap(List<String> urLs, Context context) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);
        Single.<List<Bitmap>>create(emitter -> {
            showProgressDialog(R.string.loading);
            List<Bitmap> bitmapList = new ArrayList<>(urLs.size());
            for (String itemUrl : urLs) {
                // submit().get() blocks until Glide finishes, which is why the Single is
                // subscribed on the io scheduler; an exception from any URL fails the whole load
                // and reaches onError.
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .load(itemUrl)
                        .apply(options)
                        .submit()
                        .get();
                // Unusable bitmaps are skipped, so the bitmap list and the config list can be
                // shorter than urLs, and their indices need not match it.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmapList.add(bitmap);
                }
            }
            emitter.onSuccess(bitmapList);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new SingleObserver<List<Bitmap>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<Bitmap> bitmapList) {
                // There is no observeOn, so this runs on the io thread and posts rather than sets.
                // Configs are added before the bitmaps are posted, so a page selected in response
                // already has an entity. initPictureConfigList appends to any configs already
                // present.
                initPictureConfigList(bitmapList.size());
                originBitmaps.postValue(bitmapList);
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(R.string.get_bitmap_failed);
                dismissProgressDialog();
                e.printStackTrace();
            }
        });
    }


    /**
     * Restores defaults for the selected page in both the current config and its list slot;
     * pictureConfigList must already hold that position.
     */
    public void resetItemConfig() {
        ScanEditPictureEntity config = new ScanEditPictureEntity();
        currentPictureConfig.setValue(config);
        pictureConfigList.set(getPositionValue(), config);
    }


    /**
     * The position is always recorded, but the current config only switches when that page has an
     * entity; position 3 with 2 loaded pages keeps the previous config.
     */
    public void setPosition(int position) {
        this.position.setValue(position);
        if (pictureConfigList.size() == 0 || position >= pictureConfigList.size()) {
            return;
        }
        ScanEditPictureEntity scanEditPictureEntity = pictureConfigList.get(position);
        currentPictureConfig.setValue(scanEditPictureEntity);
    }


    /**
     * Appends size default entities, one per loaded page.
     */
    private void initPictureConfigList(int size) {
        for (int i = 0; i < size; i++) {
            pictureConfigList.add(new ScanEditPictureEntity());
        }
    }


    public LiveData<ScanEditPictureEntity> getCurrentPictureConfig() {
        return currentPictureConfig;
    }

    public LiveData<ScanEditModelModel> getModel() {
        return model;
    }

    public ScanEditModelModel getModelValue()
    {
        return model.getValue();
    }

    public LiveData<List<Bitmap>> getOriginBitmaps() {
        return originBitmaps;
    }

    public LiveData<List<PictureFilterItem>> getPictureFilterItems() {
        return imageFilters;
    }

    public LiveData<Integer> getPosition() {
        return position;
    }


    /**
     * Treats an unset position as page 0.
     */
    public int getPositionValue() {
        if (position == null || position.getValue() == null) {
            return 0;
        } else {
            return position.getValue();
        }
    }

    public LiveData<Boolean> getProgressViewVisible() {
        return progressViewVisible;
    }

    public MutableLiveData<Boolean> getShowLoading() {
        return showLoading;
    }

    public void setModel(ScanEditModelModel mode) {
        model.setValue(mode);
    }

    public void setShowLoading(Boolean showLoading) {
        this.showLoading.setValue(showLoading);
    }

    /**
     * Must be called before handingBitmap applies any filter other than filter_origin.
     */
    public void setmGpuImage(GPUImage mGpuImage) {
        this.mGpuImage = mGpuImage;
    }
}
