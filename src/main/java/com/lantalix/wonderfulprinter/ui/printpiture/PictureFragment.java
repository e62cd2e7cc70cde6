/*
 * Lets the user adjust a picture before printing. The bitmap named by the "PATH" argument is
 * loaded into PrintPictureViewModel, and the bottom buttons switch one edit mode at a time
 * (filter, brightness/contrast/sharpen, eraser, large-print split, crop, rotate); the model
 * observer shows that mode's panel. Each edit ends in viewModel.handingBitmap with the three
 * current adjustment values, and the handled-bitmap observer puts the result on the display view.
 * Saving and printing share that path: the title-bar buttons set a save or print flag, and if the
 * eraser is active the strokes are first applied by a reprocess, after which the observer runs
 * saveToLocal or gotoPrint. Printing writes a JPEG to the cache and opens a preview fragment
 * chosen by printer type.
 */
package com.lantalix.wonderfulprinter.ui.printpiture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.activity.CropActivity;
import com.lantalix.wonderfulprinter.adapter.PictureFilterAdapter;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPictureBinding;
import com.lantalix.wonderfulprinter.entity.ImageFilterType;
import com.lantalix.wonderfulprinter.entity.PictureFilterEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.camera.util.BitmapUtils;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.A4PrintPicturePreviewFragment;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity;
import com.lantalix.wonderfulprinter.widget.EraserImageView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.imaging.BitmapProcessor;
import kotlin.Unit;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import popup.BalloonBuilder;
import popup.BalloonPopup;

public class PictureFragment extends BaseFragment<PrintPictureViewModel, FragmentPrintPictureBinding> {

    /**
     * Set in onInit to the screen width minus 24 dp, and passed with every origin-bitmap load and
     * display update.
     */
    private int mRequestWidth;//生成bitmap需要裁剪成的宽度
    /**
     * Exactly one of these three flags is true after onInit or any of contrast(), sharpen() or
     * brightness(). The set flag picks which value the seek bar edits on release and which
     * indicator line is visible.
     */
    private boolean isContrast = false;
    private boolean isSharpen = false;
    private boolean isBrightness = false;
    /**
     * Current adjustment values. All three are passed together to every handingBitmap call, so
     * changing one keeps the others; onReset puts them back to 0.
     */
    private int mContrast = 0;
    private int mBrightness = 0;
    private int mSharpen = 0;
    /**
     * Same view as dataBinding.imageViewDisplay, cached in onInit; it holds the eraser strokes and
     * the shown bitmap.
     */
    private EraserImageView mDisplayImageView;
    private PictureFilterAdapter mPictureFilterAdapter = new PictureFilterAdapter();
    /**
     * Raised by applyEraser and cleared by the next handled-bitmap callback, which then burns the
     * eraser strokes into the bitmaps instead of only showing the result.
     */
    private boolean needApplyEraser;
    // 打印成功回调
    private Runnable mOnPrintSuccessCallback;
    /**
     * Built on first use by showSmartFilterPop and reused afterwards.
     */
    private BalloonPopup mSmartFilterPop;
    /**
     * Static, so it outlives one instance; onDestroy sets it back to null.
     */
    public static String labelStr;


    /**
     * Reprocesses with the current values and marks the coming callback as an eraser burn-in.
     * Callers that save or print set their flag before this, and the observer acts on that flag
     * after the strokes are applied.
     */
    private void applyEraser() {
        needApplyEraser = true;
        viewModel.handingBitmap(mBrightness, mContrast, mSharpen);
    }

    /**
     * Shows the indicator line of the one active adjustment and hides the other two.
     */
    private void changeEditControllerLineStatus() {
        dataBinding.editLayout.contrastLine.setVisibility(isContrast ? View.VISIBLE : View.GONE);
        dataBinding.editLayout.brightnessLine.setVisibility(isBrightness ? View.VISIBLE : View.GONE);
        dataBinding.editLayout.sharpenLine.setVisibility(isSharpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears every eraser-size button so that eraserView can mark exactly one.
     */
    private void clearEraserSelectStatus() {
        dataBinding.eraserLayout.eraser1.setSelected(false);
        dataBinding.eraserLayout.eraser2.setSelected(false);
        dataBinding.eraserLayout.eraser3.setSelected(false);
        dataBinding.eraserLayout.eraser4.setSelected(false);
        dataBinding.eraserLayout.eraser5.setSelected(false);
    }

    /**
     * Clears the print flag first so later bitmap updates do not reopen the preview.
     */
    private void gotoPrint() {
        viewModel.setGotoPrint(false);
        // The bitmap read and file write run on the RxJava io scheduler, and the result is handled
        // on the main thread; the Disposable is not kept.
        Single.<String>create(emitter -> {
            Bitmap bitmap = null;
            // When isL1Printer() is true, the print source is the processed bitmap shown on
            // screen. Otherwise it is a mutable copy of the origin bitmap, so the LiveData's own
            // bitmap stays untouched.
            if (PrinterStateManager.isL1Printer()) {
                bitmap = ((BitmapDrawable) dataBinding.imageViewDisplay.getBackground()).getBitmap();
            } else {
                Bitmap originBitmap = viewModel.getOriginBitmap().getValue();
                if (originBitmap != null) {
                    bitmap = originBitmap.copy(originBitmap.getConfig(), true);
                }
            }
            // A missing or recycled bitmap ends in onError, which shows the failure toast.
            if (bitmap == null || bitmap.isRecycled()) {
                emitter.onError(new Throwable());
                return;
            }
            // Each call writes to its own folder named by the current milliseconds, as
            // <cache>/printBmps/<millis>/pictureBitmap.jpeg, so two prints never share a file.
            String path = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/printBmps" + "/" + System.currentTimeMillis() + "/" + "pictureBitmap.jpeg";
            // The last argument asks ImageUtils to recycle the bitmap after saving. Only the
            // private copy made for non-L1 printers is recycled; the L1 bitmap is still the
            // display background and is kept.
            boolean saveSuccess = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, !PrinterStateManager.isL1Printer());
            if (saveSuccess) {
                emitter.onSuccess(path);
            } else {
                emitter.onError(new Throwable());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull String path) {
                        // The preview fragment gets the file path, the current split count and the
                        // success callback, and is added over this screen in R.id.fg_container.
                        if (PrinterStateManager.isL1Printer()) {
                            LantalixSinglePicturePrintPreviewFragment printFragment = LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForPrintPicture(path, viewModel.getCropCount().getValue());
                            printFragment.setOnPrintSuccessCallback(mOnPrintSuccessCallback);
                            addNewFragment(printFragment, R.id.fg_container);
                        } else {
                            A4PrintPicturePreviewFragment printFragment = A4PrintPicturePreviewFragment.Companion.newInstance(path, viewModel.getCropCount().getValue());
                            printFragment.setOnPrintSuccessCallback(mOnPrintSuccessCallback);
                            addNewFragment(printFragment, R.id.fg_container);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showShort(R.string.handle_picture_failed);
                    }
                });
    }

    /**
     * Disables both stroke-history buttons and stops erasing on the display view.
     */
    private void hideRevoke() {
        dataBinding.eraserLayout.unrevokeButton.setEnabled(false);
        dataBinding.eraserLayout.revokeButton.setEnabled(false);
        dataBinding.imageViewDisplay.setCanErase(false);
    }

    /**
     * Hides all four tool panels so the model observer can show only the one for the new mode;
     * erasing is turned off only if it was on.
     */
    private void resetLayoutUi() {
        dataBinding.filterLayout.getRoot().setVisibility(View.GONE);
        dataBinding.editLayout.getRoot().setVisibility(View.GONE);
        dataBinding. cropCountController.setVisibility(View.GONE);
        dataBinding.eraserLayout.getRoot().setVisibility(View.GONE);
        if (dataBinding.imageViewDisplay.getCanErase()){
            hideRevoke();
        }
    }


    /**
     * 回到上次选择的滤镜处
     */
    private void restorePrevSelectPosition() {
        // The stored value is a filter-name string resource, compared with each entity's name
        // resource. The first match is selected and the method returns; a full refresh happens
        // only when the current list has no match.
        int prevSelectFilterType = viewModel.getPrevSelectFilterName();
        for (int i = 0; i < mPictureFilterAdapter.getItemCount(); i++) {
            PictureFilterEntity filterEntity = mPictureFilterAdapter.getItem(i);
            if (filterEntity.getFilterNameRes() == prevSelectFilterType) {
                mPictureFilterAdapter.setSelectedFilter(filterEntity);
                return;
            }
        }
        mPictureFilterAdapter.notifyDataSetChanged();
    }

    private void saveToLocal() {
        LantalixUtilKt.trackEvent(requireContext(), "P_打图片_保存图片", 0.0, null);
        // Clears the save flag so a later bitmap update does not save again.
        viewModel.setSaveToLocal(false);
        // Saves the processed bitmap shown as the display background, under a name ending in the
        // current milliseconds; any other kind of background shows the save-failed toast.
        if (dataBinding.imageViewDisplay.getBackground() instanceof BitmapDrawable) {
            LantalixUtilKt.saveBmpToAlbum(((BitmapDrawable) dataBinding.imageViewDisplay.getBackground()).getBitmap(), "lantalix_image" + System.currentTimeMillis());
        } else {
            ToastUtils.showShort(R.string.save_failed);
        }
    }

    private void showSmartFilterPop() {
        if (mSmartFilterPop == null) {
            TextView popTv = new TextView(requireContext());
            popTv.setText(R.string.smart_filter_ask);
            popTv.setTextColor(Color.WHITE);
            int padding = SizeUtils.dp2px(14.0F);
            popTv.setPadding(padding, padding, padding, padding);
            popTv.setTextSize(14);
            // The balloon is 226 dp wide with 20 dp side margins and is drawn 6 dp higher than its
            // plain drop-down position; the text inside has 14 dp padding on every side.
            mSmartFilterPop = BalloonBuilder.create(requireContext(), SizeUtils.dp2px(226.0F))
                    .setArrowPosition(0)
                    .setBackgroundColor(0xFF2D2D2D)
                    .setContentView(popTv)
                    .setMarginStart(SizeUtils.dp2px(20.0F))
                    .setMarginEnd(SizeUtils.dp2px(20.0F))
                    .setOffsetY(-SizeUtils.dp2px(6.0F))
                    .setOutsideTouchable(true)
                    .setFocusable(true);
        }
        // Shown below the smart-filter help icon.
        mSmartFilterPop.showAsDropDown(dataBinding.filterLayout.smartFilterTip);
    }

    private void showTip() {

        // The help icon in the title bar is hidden on first launch.
        dataBinding.titleBar.setDoubtVisibility(!PrinterDatabase.firstLaunch);
        if (!PrinterDatabase.firstLaunch) {
            // The video bubble appears at most once, because the preference is written as soon as
            // it shows; it fades out after 3000 ms.
            if (!PrinterDatabase.peekInstance().getPreferences().getBoolean("BUBBLE_VIDEO_PRINT_PIC", false)) {
                PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.VISIBLE);
                PrinterDatabase.peekInstance().getPreferences().edit().putBoolean("BUBBLE_VIDEO_PRINT_PIC", true).apply();
                dataBinding.controlContainer.postDelayed(() -> {
                    PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.GONE);
                }, 3000);
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void observe() {
        super.observe();
        // Keeps the split controls in step with the crop count. The fence view gets count minus
        // one (a count of 3 passes 2), and both buttons start selected before one may be
        // deselected at a bound.
        viewModel.getCropCount().observe(getViewLifecycleOwner(), shellDetailEntity -> {
            dataBinding.fenceView.setLine(shellDetailEntity - 1);
            dataBinding.delCropButton.setSelected(true);
            dataBinding.addCropButton.setSelected(true);
            // At 1 the minus button is deselected. At the maximum the plus button is deselected
            // and the max-count text is prepared. In between, a visible bound tip is hidden. When
            // the maximum is 1, only the first branch runs.
            if (shellDetailEntity <= 1) {
                dataBinding.delCropButton.setSelected(false);
            } else if (shellDetailEntity >= viewModel.getMaxCrop()) {
                dataBinding.addCropButton.setSelected(false);
                dataBinding.exceedTipsText.setText(StringUtils.getString(R.string.print_picture_max_count, String.valueOf(viewModel.getMaxCrop())));
            } else {
                if (dataBinding.exceedTipsText.getVisibility() == View.VISIBLE) {
                    dataBinding.exceedTipsText.setVisibility(View.GONE);
                }
            }


            dataBinding.editCropCount.setText(String.valueOf(shellDetailEntity));
        });
        // Every mode change first hides all panels, then shows the panel for the new mode code.
        // The same code is read as a string resource for the title, so each mode code must name a
        // string.
        viewModel.getModel().observe(getViewLifecycleOwner(), model -> {
            resetLayoutUi();
            switch (model.getModelCode()) {
                case R.string.editText: {
                    dataBinding.editLayout.getRoot().setVisibility(View.VISIBLE);
                    break;
                }
                case R.string.filter: {
                    dataBinding.filterLayout.getRoot().setVisibility(View.VISIBLE);
                    // Reloads the filters of the last used tab type and reselects the last used
                    // filter.
                    viewModel.loadImageFilters(viewModel.getPrevSelectFilterType());
                    restorePrevSelectPosition();
                    break;
                }
                case R.string.print_big_picture: {
                    dataBinding.cropCountController.setVisibility(View.VISIBLE);
                    break;
                }
                case R.string.rubber: {
                    dataBinding.eraserLayout.getRoot().setVisibility(View.VISIBLE);
                    // Entering eraser mode is the only place in this class that turns erasing on.
                    dataBinding.imageViewDisplay.setCanErase(true);
                    break;
                }
            }
            viewModel.setTitle(getString(model.getModelCode()));
        });

        viewModel.getImageFilters().observe(getViewLifecycleOwner(), pictureFilterEntities -> {
            mPictureFilterAdapter.setNewData(pictureFilterEntities);
        });
        // On the first bitmap load with smart filter on, a picture that BitmapProcessor classifies
        // as text switches to the text tab and selects the second text filter.
        viewModel.isFirstLoadBitmap().observe(getViewLifecycleOwner(), isFirstLoad -> {
            if (isFirstLoad && dataBinding.filterLayout.smartFilterSwitch.isSelected()) {
                boolean isTextImage = BitmapProcessor.isTextImage(viewModel.getOriginBitmap().getValue());
                if (isTextImage) {
                    dataBinding.filterLayout.textTab.performClick();
                    // Posted so the list check runs after the tab click has been handled. It only
                    // goes ahead if the adapter has items and the last filter type is TEXT.
                    dataBinding.controlContainer.post(() -> {
                        if (mPictureFilterAdapter.getItemCount() > 0 && viewModel.getPrevSelectFilterType() == ImageFilterType.TEXT) {
                            for (int i = 0; i < mPictureFilterAdapter.getItemCount(); i++) {
                                PictureFilterEntity entity = mPictureFilterAdapter.getItem(i);
                                if (entity != null && entity.getFilterNameRes() == R.string.filter_text2) {
                                    mPictureFilterAdapter.notifyDataSetChanged();
                                    mPictureFilterAdapter.setSelectedFilter(entity);
                                    int filterStringId = entity.getFilterNameRes();
                                    viewModel.setPrevSelectFilterName(filterStringId);
                                    mPictureFilterAdapter.notifyDataSetChanged();
                                    viewModel.handingBitmap(mBrightness, mContrast, mSharpen);
                                    break;
                                }
                            }
                        }
                    });
                }
            }
        });

        // Each processed bitmap is drawn as the display background at mRequestWidth; the crop
        // count is reset and progress hidden. Then at most one follow-up runs, checked in this
        // order: eraser burn-in, print, or save.
        viewModel.getHandleBitmap().observe(getViewLifecycleOwner(),s -> {
            BitmapUtils.setBackgroundWitchRecylceOld(mDisplayImageView,viewModel.getDrawableToBitmap(getResources(),s),mRequestWidth);
            viewModel.resetCropCount();
            viewModel.setProgressVisible(false);
            // needApplyEraser is cleared before handleBitmap is set again below. That setValue
            // makes LiveData run this observer once more after the current call, and in that
            // second run the print or save flag is handled.
            if (needApplyEraser) {
                needApplyEraser = false;
                // The strokes go through the handled bitmap first, using
                // getResultBitmapWithoutClear, and then through the origin bitmap, using
                // getResultBitmap, so both bitmaps carry the same erasing.
                dataBinding.imageViewDisplay.setSourceBitmap(viewModel.getHandleBitmap().getValue());
                viewModel.getHandleBitmap().setValue(dataBinding.imageViewDisplay.getResultBitmapWithoutClear());

                dataBinding.imageViewDisplay.setSourceBitmap(viewModel.getOriginBitmap().getValue());
                viewModel.replaceOrginBitmap(dataBinding.imageViewDisplay.getResultBitmap());

                hideRevoke();
                dataBinding.imageViewDisplay.setCanErase(false);
            }else if(viewModel.getGotoPrint()){
                gotoPrint();
            }else if(viewModel.getSaveToLocal()){
                saveToLocal();
            }
        });
        // Runs after every observer is registered; it sets the help icon and the one-time video
        // bubble.
        showTip();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled result leaves the bitmaps as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // Only the first selected item is used, and only when it has a compressed file.
                // That path becomes the new origin bitmap, which is then reprocessed with the
                // current values.
                List<LocalMedia> selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    //返回压缩图地址
                    String compressPath = media.getCompressPath();
                    viewModel.setOriginBitmap(compressPath, mRequestWidth);
                    viewModel.handingBitmap(mBrightness, mContrast, mSharpen);
                }
            }
            if (requestCode == 2) {
                // A result without a data URI is ignored. Otherwise the image at the URI replaces
                // the origin bitmap, and a read failure shows the failure toast.
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                try {
                    viewModel.replaceOrginBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri));
                    viewModel.handingBitmap(mBrightness, mContrast, mSharpen);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.handle_picture_failed);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static label so the next instance starts without it.
        labelStr = null;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_print_picture;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInit() {
        ViewClick click = new ViewClick();
        dataBinding.setViewClick(click);
        // Example: a 1080 px wide screen at density 3 gives 1080 − 72 = 1008 px.
        mRequestWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24.0F);
        // The GPUImage instance is handed to the view model before the first bitmap load from the
        // "PATH" argument.
        viewModel.setGpuImage(new GPUImage(getContext()));
        viewModel.setOriginBitmap(getArguments() != null ? getArguments().getString("PATH") : "", mRequestWidth);
        viewModel.initPictureLabel();
        mDisplayImageView = dataBinding.imageViewDisplay;
        // The large-print button is shown only for the L product line.
        if (PrinterStateManager.currentProductLine == PrinterProductLine.L) {
            dataBinding.printBigButton.setVisibility(View.VISIBLE);
        } else {
            dataBinding.printBigButton.setVisibility(View.GONE);
        }
        // 初始化智能滤镜开关
        dataBinding.filterLayout.smartFilterLayout.setVisibility(View.VISIBLE);
        dataBinding.filterLayout.smartFilterSwitch.setVisibility(View.VISIBLE);
        // 恢复智能滤镜选中状态
        boolean selected = SPUtils.getInstance().getBoolean("PRINT_PICTURE_ENABLED_SMART_FILTER", true);
        dataBinding.filterLayout.smartFilterSwitch.setSelected(selected);
        // When the switch is on, the filter button is clicked after layout, so the screen opens
        // with the filter panel showing.
        if (selected) {
            dataBinding.controlContainer.post(() -> {
                dataBinding.filterButton.performClick();
            });
        }
        // The three listeners keep the stroke-history buttons in step with the view. After a
        // revoke step, unrevoke becomes available, and revoke turns off once the view reports no
        // step left; the unrevoke listener mirrors this. A new stroke enables revoke and disables
        // unrevoke.
        mDisplayImageView.setOnRevokeListener((cannotRevoke) -> {
            dataBinding.eraserLayout.unrevokeButton.setEnabled(true);
            if (cannotRevoke) {
                dataBinding.eraserLayout.revokeButton.setEnabled(false);
            }
        });
        mDisplayImageView.setOnUnrevokeListener((cannotunRevoke) -> {
            dataBinding.eraserLayout.revokeButton.setEnabled(true);
            if (cannotunRevoke) {
                dataBinding.eraserLayout.unrevokeButton.setEnabled(false);
            }
        });
        mDisplayImageView.setOnDrawPathListenr(() -> {
            dataBinding.eraserLayout.revokeButton.setEnabled(true);
            dataBinding.eraserLayout.unrevokeButton.setEnabled(false);
        });

        // Both history buttons start disabled, and the middle eraser size is preselected; its
        // click goes through eraserView and sets stroke width 13.
        dataBinding.eraserLayout.unrevokeButton.setEnabled(false);
        dataBinding.eraserLayout.revokeButton.setEnabled(false);
        dataBinding.eraserLayout.eraser3.setSelected(true);
        dataBinding.eraserLayout.eraser3.performClick();
        // Tapping the title hides the tip bubble if it is shown and opens the video help page.
        dataBinding.titleBar.setTitleTxtOnclickListener(v -> {
            if (dataBinding.showTipContainer.getVisibility() == View.VISIBLE) {
                PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.GONE);
            }
            VideoWebViewActivity.start(requireActivity(),"打图片");
        });
        // Save from the title bar sets the flag first. If the eraser was active, viewIsSelect
        // leaves eraser mode and applyEraser reprocesses, so the handled-bitmap observer saves
        // after burning in the strokes. Otherwise the current display is saved at once.
        dataBinding.titleBar.setRightImageViewOnclickListener(v -> {
            viewModel.setSaveToLocal(true);
            if (viewIsSelect(dataBinding.rubberButton)) {
                applyEraser();
            } else {
                saveToLocal();
            }
        });
        dataBinding.titleBar.setRightTextViewOnclickListener(v -> {
            // Print runs only after the connection check passes, with the same eraser-first
            // pattern as save; the callback returns null in place of Unit.
            ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, new kotlin.jvm.functions.Function0<Unit>() {
                @Override
                public Unit invoke() {
                    viewModel.setGotoPrint(true);
                    if (viewIsSelect(dataBinding.rubberButton)) {
                        applyEraser();
                    } else {
                        gotoPrint();
                    }
                    return null;
                }
            });
        });
        dataBinding.titleBar.setLeftBtnOnclickListener(v -> {
            requireActivity().onBackPressed();
        });


        LinearLayoutManager filterSelectLayoutMgr = new LinearLayoutManager(getContext());//设置RecyclerView 布局
        filterSelectLayoutMgr.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        dataBinding.filterLayout.filterRecyclerView.setLayoutManager(filterSelectLayoutMgr);//给RecyclerView添加特定属性
        dataBinding.filterLayout.filterRecyclerView.setAdapter(mPictureFilterAdapter);//设置适配器
        // Item clicks are wired before the first, graphic, filter list is loaded.
        filterAdapterClickLinstener();
        viewModel.loadImageFilters(ImageFilterType.GRAPHIC);
        dataBinding.editLayout.seekBar.setOnProgressChangedListener(new CustomSeekBar.OnProgressChangeListener() {
            @Override
            public void getProgressOnActionUp(CustomSeekBar customSeekBar, int progress, float progressFloat) {
                if (isContrast) {
                    mContrast = progress;
                    viewModel.setContrast(mContrast);
                } else if (isSharpen) {
                    mSharpen = progress;
                    viewModel.setSharpen(mSharpen);
                } else if (isBrightness) {
                    mBrightness = progress;
                    viewModel.setBrightness(mBrightness);
                }
                viewModel.handingBitmap(mBrightness, mContrast, mSharpen);
            }

            @Override
            public void getProgressOnFinally(CustomSeekBar customSeekBar, int progress, float progressFloat, boolean fromUser) {
                CustomSeekBar.OnProgressChangeListener.super.getProgressOnFinally(customSeekBar, progress, progressFloat, fromUser);
            }

            @Override
            public void onProgressChanged(CustomSeekBar customSeekBar, int progress, float progressFloat, boolean fromUser) {
                CustomSeekBar.OnProgressChangeListener.super.onProgressChanged(customSeekBar, progress, progressFloat, fromUser);
            }

        });

        // Starting state: split count 1, brightness as the active adjustment, graphic tab marked.
        viewModel.setCropCount(1);
        isBrightness = true;
        dataBinding.editLayout.brightnessLine.setVisibility(View.VISIBLE);
        dataBinding.filterLayout.graphicTabIndicator.setVisibility(View.VISIBLE);//初始化时，显示第一个tab
    }

    /**
     * A tapped filter becomes the selected and remembered one, keyed by its name resource, which
     * restorePrevSelectPosition matches on. The tap is tracked with the filter name, and the
     * picture is reprocessed.
     */
    private void filterAdapterClickLinstener() {
        mPictureFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureFilterEntity filterEntity = mPictureFilterAdapter.getItem(position);
            mPictureFilterAdapter.setSelectedFilter(filterEntity);
            int filterStringId = filterEntity.getFilterNameRes();
            viewModel.setPrevSelectFilterName(filterStringId);
            mPictureFilterAdapter.notifyDataSetChanged();

            HashMap<String,String> map = new HashMap<>();
            map.put("label","滤镜名称：" + StringUtils.getString(filterStringId));
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_滤镜", 0.0, map);
            viewModel.handingBitmap(mBrightness, mContrast, mSharpen);
        });
    }

    /**
     * Toggle-off check with side effects. A selected button is deselected, the mode is reset to
     * Default and true is returned; an unselected button is left alone and false is returned.
     */
    private boolean viewIsSelect(View view) {
        if (view.isSelected()) {
            view.setSelected(false);
            viewModel.setModel(PrintPiutureModel.Default);
            return true;
        }
        return false;
    }

    /**
     * Deselects every bottom button while noting whether the eraser button was the selected one.
     */
    private void viewSelect(View view) {
        boolean isSelectRubber = false;
        // Indices with no child give null from getChildAt and are skipped.
        for (int i = dataBinding.bottomContainer.getChildCount(); i >= 0; i--) {
            View button = dataBinding.bottomContainer.getChildAt(i);
            if (button != null) {
                if (!isSelectRubber) {
                    isSelectRubber = button == dataBinding.rubberButton && button.isSelected();
                }
                button.setSelected(false);
            }
        }
        // Crop and rotate open another screen and are not marked selected. They apply pending
        // strokes only if the eraser button was selected.
        if (view == dataBinding.cropButton || view == dataBinding.rotateButton) {
            if (isSelectRubber) {
                applyEraser();
            }
        } else {
            // For other buttons, pending strokes are applied whenever the eraser panel is showing,
            // and then the tapped button is marked.
            if (dataBinding.eraserLayout.getRoot().getVisibility() == View.VISIBLE) {
                applyEraser();
            }
            view.setSelected(true);
        }
    }

    /**
     * Click handlers bound to the layout through setViewClick. Each tool either toggles its mode
     * through viewIsSelect and viewSelect, or opens another screen.
     */
    public class ViewClick {
        public void rotate() {
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_旋转", 0.0, null);
            viewSelect(dataBinding.rotateButton);
            viewModel.setModel(PrintPiutureModel.PrintPictureRotate);
            // The mode is set to rotate before the rotate screen opens with the crop URI; its
            // result comes back through onActivityResult.
            RotateImageActivity.startAction(PictureFragment.this, viewModel.getToCropUri());
        }

        public void rubber() {
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_橡皮擦", 0.0, null);
            // A second tap on the eraser leaves the mode and burns in the strokes; a first tap
            // enters eraser mode.
            if (viewIsSelect(dataBinding.rubberButton)) {
                applyEraser();
            }else{
                viewSelect(dataBinding.rubberButton);
                viewModel.setModel(PrintPiutureModel.PrintPictureRubber);
            }

        }

        public void edit() {
            if (viewIsSelect(dataBinding.editButton)) {
                return;
            }
            viewSelect(dataBinding.editButton);
            viewModel.setModel(PrintPiutureModel.PrintPictureEdit);
        }

        public void onReset() {
            // Returns every control to its starting state and reloads the origin picture from the
            // "PATH" argument.
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_重置", 0.0, null);
            for (int i = 0; i < dataBinding.bottomContainer.getChildCount(); i++) {
                View button = dataBinding.bottomContainer.getChildAt(i);
                if (button != null) {
                    button.setSelected(false);
                }
            }
            if (viewModel.getModel().getValue() != PrintPiutureModel.Default) {
                viewModel.setModel(PrintPiutureModel.Default);
            }
            viewModel.setOriginBitmap(getArguments() != null ? getArguments().getString("PATH") : "", mRequestWidth);
            // Selects the first filter of the list currently loaded, so the filter list must be
            // loaded and not empty.
            PictureFilterEntity entity = viewModel.getImageFilters().getValue().get(0);
            int filterStringId = entity.getFilterNameRes();
            viewModel.setPrevSelectFilterName(filterStringId);
            mPictureFilterAdapter.setSelectedFilter(entity);
            mPictureFilterAdapter.notifyDataSetChanged();

            // The three values go to 0, and the seek bar shows 0 for whichever adjustment is
            // active.
            mBrightness = 0;
            mContrast = 0;
            mSharpen = 0;
            dataBinding.editLayout.seekBar.setProgress(mBrightness);
            mDisplayImageView.clear();
            dataBinding.eraserLayout.revokeButton.setEnabled(false);
            dataBinding.eraserLayout.unrevokeButton.setEnabled(false);
            viewModel.setCropCount(1);
            if (dataBinding.exceedTipsText.getVisibility() == View.VISIBLE) {
                dataBinding.exceedTipsText.setVisibility(View.GONE);
            }
        }

        public void sure() {
            // In eraser mode, the eraser result is handed to the view model before the confirm
            // event. Every mode then returns to Default with erasing off.
            if (PrintPiutureModel.PrintPictureRubber == viewModel.getModel().getValue()) {
                viewModel.willResultBitmapSetToHandleBitmap(mDisplayImageView.getResultBitmap());
            }
            viewModel.suerEvent();
            viewModel.setModel(PrintPiutureModel.Default);
            dataBinding.imageViewDisplay.setCanErase(false);
            hideRevoke();
        }

        public void back() {
            viewModel.cancelEvent();
            // Cancelling in eraser mode also drops the drawn strokes.
            if (PrintPiutureModel.PrintPictureRubber == viewModel.getModel().getValue()) {
                mDisplayImageView.clear();
            }
            viewModel.setModel(PrintPiutureModel.Default);
            dataBinding.imageViewDisplay.setCanErase(false);
            hideRevoke();
        }

        public void eraserView(View view) {
            // Stroke widths by button are 6, 10, 13, 18 and 24. An unknown id leaves every size
            // deselected and the width unchanged.
            clearEraserSelectStatus();
            switch (view.getId()) {
                case R.id.eraser_1: {
                    mDisplayImageView.setStrokeWidth(6);
                    dataBinding.eraserLayout.eraser1.setSelected(true);
                    break;
                }
                case R.id.eraser_2: {
                    mDisplayImageView.setStrokeWidth(10);
                    dataBinding.eraserLayout.eraser2.setSelected(true);
                    break;
                }
                case R.id.eraser_3: {
                    mDisplayImageView.setStrokeWidth(13);
                    dataBinding.eraserLayout.eraser3.setSelected(true);
                    break;
                }
                case R.id.eraser_4: {
                    mDisplayImageView.setStrokeWidth(18);
                    dataBinding.eraserLayout.eraser4.setSelected(true);
                    break;
                }
                case R.id.eraser_5: {
                    mDisplayImageView.setStrokeWidth(24);
                    dataBinding.eraserLayout.eraser5.setSelected(true);
                    break;
                }
            }
        }

        /**
         * This method and the next only forward to the view; the listeners set in onInit update
         * the button states.
         */
        public void revoke() {
            mDisplayImageView.redo();
        }

        public void unRevokhe() {
            mDisplayImageView.undo();
        }

        /**
         * Makes contrast the active adjustment and shows its stored value on the seek bar; sharpen
         * and brightness below do the same for their own values.
         */
        public void contrast() {
            HashMap<String,String> map = new HashMap<>();
            map.put("label","对比度");
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_编辑", 0.0, map);
            isContrast = true;
            isSharpen = false;
            isBrightness = false;
            dataBinding.editLayout.seekBar.setProgress(mContrast);
            changeEditControllerLineStatus();
        }

        public void sharpen() {
            HashMap<String,String> map = new HashMap<>();
            map.put("label","锐度");
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_编辑", 0.0, map);
            isSharpen = true;
            isContrast = false;
            isBrightness = false;
            dataBinding.editLayout.seekBar.setProgress(mSharpen);
            changeEditControllerLineStatus();
        }

        @SuppressLint("NonConstantResourceId")
        public void brightness() {
            HashMap<String,String> map = new HashMap<>();
            map.put("label","亮度");
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_编辑", 0.0, map);
            isBrightness = true;
            isContrast = false;
            isSharpen = false;
            dataBinding.editLayout.seekBar.setProgress(mBrightness);
            changeEditControllerLineStatus();
        }

        public void delCropCount() {
            // At or below 1, the minimum-count tip is shown; the view model is asked to decrement
            // either way.
            if (viewModel.getCropCount().getValue() <= 1) {
                dataBinding.exceedTipsText.setText(R.string.print_picture_least_count);
                if (dataBinding.exceedTipsText.getVisibility() == View.GONE) {
                    dataBinding.exceedTipsText.setVisibility(View.VISIBLE);
                }
            }
            viewModel.delCropCount();
        }

        public void addCropCount() {
            // At or above the maximum, the max-count tip is shown; the view model is asked to
            // increment either way.
            if (viewModel.getCropCount().getValue() >= viewModel.getMaxCrop()) {
                dataBinding.exceedTipsText.setText(StringUtils.getString(R.string.print_picture_max_count, String.valueOf(viewModel.getMaxCrop())));

                if (dataBinding.exceedTipsText.getVisibility() == View.GONE) {
                    dataBinding.exceedTipsText.setVisibility(View.VISIBLE);
                }

            }
            viewModel.addCropCount();
        }


        //这里的逻辑是开关逻辑：不选中时切换到该页，选中后再次点击收起RecyclerView
        public void filter() {
            if (viewIsSelect(dataBinding.filterButton)) return;//如果当前已选中，则直接返回
            viewSelect(dataBinding.filterButton);
            viewModel.setModel(PrintPiutureModel.PrintPictureFilter);
        }

        public void onBottomTab1Click() {
            // Loads the graphic filters, reselects the remembered filter among them and moves the
            // tab indicator.
            viewModel.loadImageFilters(ImageFilterType.GRAPHIC);
            restorePrevSelectPosition();
            dataBinding.filterLayout.graphicTabIndicator.setVisibility(View.VISIBLE);
            dataBinding.filterLayout.textTabIndicator.setVisibility(View.GONE);
        }

        public void onBottomTab2Click() {
            viewModel.loadImageFilters(ImageFilterType.TEXT);
            dataBinding.filterLayout.textTabIndicator.setVisibility(View.VISIBLE);
            dataBinding.filterLayout.graphicTabIndicator.setVisibility(View.GONE);
            restorePrevSelectPosition();
        }

        public void openOrCloseSmartFilter() {
            // Flips the switch and stores it under the key onInit reads. That stored value decides
            // whether the next screen opens the filter panel and whether text detection runs on
            // the first load.
            boolean selected = !dataBinding.filterLayout.smartFilterSwitch.isSelected();
            dataBinding.filterLayout.smartFilterSwitch.setSelected(selected);
            //记住上次选中的状态
            SPUtils.getInstance().put("PRINT_PICTURE_ENABLED_SMART_FILTER", selected);
        }

        public void showSmartFilterTip() {
            showSmartFilterPop();
        }

        public void crop() {
            // The mode is set to crop before the crop screen opens with the same URI as rotate;
            // its result comes back through onActivityResult.
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_裁剪", 0.0, null);
            viewSelect(dataBinding.cropButton);
            viewModel.setModel(PrintPiutureModel.PrintPictureCrop);
            CropActivity.startAction(PictureFragment.this, viewModel.getToCropUri());
        }

        public void printBig() {
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_打大图",0.0, null);
            if (viewIsSelect(dataBinding.printBigButton)) {
                return;
            }
            viewSelect(dataBinding.printBigButton);
            viewModel.setModel(PrintPiutureModel.PrintPictureBig);

        }

        public void insertPaper() {
            LantalixUtilKt.trackEvent(requireContext(), "P_打图片_图片编辑_插入纸条",0.0, null);
            // Expects the display background to be a BitmapDrawable. Errors from building the
            // paper images show a failure message, and nothing opens.
            Bitmap bitmap = ((BitmapDrawable) dataBinding.imageViewDisplay.getBackground()).getBitmap();
            // The returned image paths are passed under "arouteList" to the edit-paper screen.
            viewModel.getInsertPaperImgPaths(bitmap).subscribe(strings -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ui/editpaper/EditPaperActivity")
                        .withStringArrayList("arouteList", strings)
                        .navigation();
            }, throwable -> {
                ToastUtils.showShort(R.string.handle_picture_failed);
            }).isDisposed();
        }
    }

    /**
     * The callback is handed to each preview fragment that gotoPrint opens, so it must be set
     * before printing starts.
     */
    public void setOnPrintSuccessCallback(Runnable callback) {
        this.mOnPrintSuccessCallback = callback;
    }


    @Override
    public Class<PrintPictureViewModel> viewModelClass() {
        return PrintPictureViewModel.class;
    }
}
