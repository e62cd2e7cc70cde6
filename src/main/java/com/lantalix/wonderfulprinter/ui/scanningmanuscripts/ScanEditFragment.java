/*
 * Drives a screen for editing scanned pages. Cropped image paths from the host activity's intent
 * are loaded by the view model into bitmaps, shown one per page in a ViewPager, and edited through
 * three toggle panels: sliders, a filter list and an eraser. Re-crop and text-recognition actions
 * are also offered. The view model holds the current mode, page index and per-page settings, and a
 * single mode observer resets all panels before opening the one for the new mode, so the ViewClick
 * handlers only set the mode. Slider and filter changes store a value in the view model, which
 * reprocesses the page's source bitmap and hands the result back to the pager adapter for that
 * page. Leaving the screen gathers the adapter's edited bitmaps into a static list and starts a
 * background service, while the title bar's right button checks the printer connection first and
 * then opens a print preview.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.OcrActivity;
import com.lantalix.wonderfulprinter.adapter.PictureFilterItem;
import com.lantalix.wonderfulprinter.adapter.ScanEditViewPagerAdapter;
import com.lantalix.wonderfulprinter.databinding.ScanEditFragmentBinding;
import com.lantalix.wonderfulprinter.entity.ImageFilterType;
import com.lantalix.wonderfulprinter.entity.ScanEditPictureEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.PrintEraserViewModel;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.a4print.A4ManuscriptPrintPreviewActivity;
import com.lantalix.wonderfulprinter.widget.EraserImageView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.greenrobot.eventbus.EventBus;

public class ScanEditFragment extends BaseFragment<ScanEditViewModel, ScanEditFragmentBinding> {

    /**
     * Selects which of the three adjustments the slider controls. The edit-panel click handlers
     * keep at most one of these flags true, and onInit starts with brightness.
     */
    private boolean isContrast = false;
    private boolean isSharpen = false;
    private boolean isBrightness = false;
    /**
     * Filter thumbnails for the filter panel. Its items are replaced whenever the view model
     * publishes a new filter list.
     */
    private FastItemAdapter<PictureFilterItem> filterAdapter = new FastItemAdapter<>();
    private ScanEditViewPagerAdapter mScanEditViewPagerAdapter;
    /**
     * Replaced in onInit by the intent extra, so it can become null when that extra is absent. The
     * re-crop branch checks for null before indexing it.
     */
    private ArrayList<String> mSrcUrls = new ArrayList<>();

    /**
     * Intent extra keys read from the host activity's intent: original paths, cropped paths, and
     * the page to open first.
     */
    public static final String SRC_URLS = "SRC_URLS";
    public static final String CROPED_URLS = "CROPED_URLS";
    public static final String POSITION = "POSITION";
    /**
     * Request code used to start re-cropping; onActivityResult only handles this code.
     */
    public static final int RECROP_CODE = 12;

    /**
     * Static so the list outlives this fragment instance. modifyPreviewImage recycles and refills
     * it, and onDestroy drops the reference.
     */
    public static List<Bitmap> resultBitmap = null;

    public static ScanEditFragment newInstance() {
        return new ScanEditFragment();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.scan_edit_fragment;
    }

    @Override
    public Class<ScanEditViewModel> viewModelClass() {
        return ScanEditViewModel.class;
    }

    @Override
    public void onInit() {
        dataBinding.setViewClick(new ViewClick());

        // getStringArrayListExtra returns null when the extra is missing, which is why later uses
        // of mSrcUrls check for null.
        mSrcUrls = requireActivity().getIntent().getStringArrayListExtra(SRC_URLS);
        viewModel.setmGpuImage(new GPUImage(requireContext()));
        dataBinding.titleBar.showRightArea();
        dataBinding.titleBar.setLeftBtnOnclickListener(v -> {
            back();
        });
        dataBinding.titleBar.setRightBtnOnclickListener(v -> {
            gotoPrintPreview();
        });

        ArrayList<String> imgs = new ArrayList<>();
        // A missing cropped-path extra leaves an empty list, which gives an empty pager and hidden
        // arrows.
        if (requireActivity().getIntent().getStringArrayListExtra(CROPED_URLS) != null) {
            imgs.addAll(requireActivity().getIntent().getStringArrayListExtra(CROPED_URLS));
        }
        // The arrows only appear when there is more than one page to move between.
        dataBinding.ivNext.setVisibility(imgs.size() > 1 ? View.VISIBLE : View.GONE);
        dataBinding.ivPrev.setVisibility(imgs.size() > 1 ? View.VISIBLE : View.GONE);

        isBrightness = true;
        changeTextViewDrawable();

        // Every mode change first hides all panels and disables erasing through resetUI. Only then
        // is the panel for the new mode shown, so at most one panel is visible at a time.
        viewModel.getModel().observe(getViewLifecycleOwner(), model -> {
            resetUI();
            switch (model) {
                case PrintPictureOCR:
                    if (mScanEditViewPagerAdapter != null) {
                        // Exports the current page and passes only the first returned path to the
                        // OCR screen.
                        mScanEditViewPagerAdapter.loadOcrBitmap(viewModel.getPositionValue(), new LoadBitmapCallBack<String>() {
                            @Override
                            public void success(List<String> result) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(result.get(0));
                                ArrayList<LocalMedia> data = new ArrayList<>(result.size());
                                data.add(localMedia);
                                OcrActivity.start(getContext(), data);
                            }

                            @Override
                            public void error(int code) {
                                // ToastUtils.showShort with an int treats the value as a string
                                // resource id, so the error code must be one.
                                ToastUtils.showShort(code);
                            }
                        });
                    }
                    break;
                case PrintPictureReHandle:
                    int position  = viewModel.getPositionValue();
                    // Guards against a null list and against a page index with no matching
                    // original path before starting the re-crop screen.
                    if (mSrcUrls != null && position < mSrcUrls.size()) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(mSrcUrls.get(position));
                        DocumentPictureCuttingActivity.startForRecrop(this, strings, RECROP_CODE);
                    }
                    break;
                case PrintPictureEdit:
                    dataBinding.layoutPictureEdit.getRoot().setVisibility(View.VISIBLE);
                    //还原
                    ScanEditPictureEntity config = viewModel.getCurrentPictureConfigValue();
                    // Brightness is checked first, then contrast, and sharpening is the fallback.
                    // For example, isBrightness false and isContrast true shows the page's stored
                    // contrast value.
                    int progress = isBrightness ? config.getBrightness() : isContrast ? config.getContrast() : config.getSharpening();
                    dataBinding.layoutPictureEdit.seekBar.setProgress(progress);
                    break;
                case PrintPictureRubber:
                    dataBinding.layoutPictureEraser.getRoot().setVisibility(View.VISIBLE);
                    mScanEditViewPagerAdapter.setCanErase(true);
                    //还原
                    PrintEraserViewModel eraser = viewModel.getCurrentPictureConfigValue().getEraserModel();
                    switch (eraser) {
                        case PrintEraserViewOne:
                            // Performing the stored size button's click reruns its listener. That
                            // highlights the button, stores the choice again and sets the
                            // adapter's stroke width.
                            dataBinding.layoutPictureEraser.eraserSizeOne.performClick();
                            break;
                        case PrintEraserViewTwo:
                            dataBinding.layoutPictureEraser.eraserSizeTwo.performClick();
                            break;
                        case PrintEraserViewThree:
                            dataBinding.layoutPictureEraser.eraserSizeThree.performClick();
                            break;
                        case PrintEraserViewFour:
                            dataBinding.layoutPictureEraser.eraserSizeFour.performClick();
                            break;
                        case PrintEraserViewFive:
                            dataBinding.layoutPictureEraser.eraserSizeFive.performClick();
                            break;
                    }
                    break;
                case PrintPictureFilter:
                    dataBinding.layoutPictureFilter.getRoot().setVisibility(View.VISIBLE);
                    //还原
                    restoreFilterItemStatue();
                    break;
            }
            // Passes whether an edit panel is open. See the note below on how setCanScroll
            // interprets this flag.
            dataBinding.previewPager.setCanScroll(modelIsEditStatus());
        });

        viewModel.getOriginBitmaps().observe(getViewLifecycleOwner(), bitmaps -> {
            // The adapter is built only from the first emission of bitmaps. Later emissions only
            // move the pager back to the requested start page.
            if (mScanEditViewPagerAdapter == null) {
                mScanEditViewPagerAdapter = new ScanEditViewPagerAdapter(bitmaps);
                // Creates one set of eraser listeners per page, so the count must match the number
                // of bitmaps.
                initAdapterCallback(bitmaps.size());
                dataBinding.previewPager.setAdapter(mScanEditViewPagerAdapter);
            }
            // Defaults to the first page when no POSITION extra is given.
            int position = requireActivity().getIntent().getIntExtra(POSITION, 0);
            dataBinding.previewPager.setCurrentItem(position);
        });

        viewModel.getPosition().observe(getViewLifecycleOwner(), position -> {
            dataBinding.ivPrev.setEnabled(true);
            dataBinding.ivNext.setEnabled(true);
            // With five pages, index 0 disables Prev and index 4 disables Next, while middle
            // indexes leave both enabled. A single page disables only Prev, but both arrows are
            // already hidden in that case.
            if (position == 0) {
                dataBinding.ivPrev.setEnabled(false);
            } else if (position >= (viewModel.getMaxCount() - 1)) {
                dataBinding.ivNext.setEnabled(false);
            }
        });

        viewModel.loadScanManuscriptsBitmap(imgs, getContext());

        viewModel.getShowLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                showCustomProgressDialog(R.string.pic_handling);
            } else {
                dismissCustomProgressDialog();
            }
        });

        viewModel.getPosition().observe(getViewLifecycleOwner(), integer -> {
            if (ScanEditActivity.static_manuscriptEntity != null) {
                // Builds "name" + (index + 1) + "/" + page count. For example, index 2 of 5 pages
                // appends "3/5". A fixed prefix is used instead of the name when no manuscript
                // entity is set.
                dataBinding.titleBar.setTitleTxt(ScanEditActivity.static_manuscriptEntity.getName() + (integer + 1) + "/" + imgs.size());
            } else {
                dataBinding.titleBar.setTitleTxt("新文稿" + (integer + 1) +  "/" + imgs.size());
            }
        });
        viewModel.getPictureFilterItems().observe(getViewLifecycleOwner(), filterItems -> {
            filterAdapter.set(filterItems);
            // Re-applies the current page's stored filter after every list change, so the
            // highlight survives switching between the text and graphic filter tabs.
            restoreFilterItemStatue();
        });

        // setCanScroll stores the inverse, so paging starts unlocked; the mode observer sets it
        // again on every mode change.
        dataBinding.previewPager.setCanScroll(false);
        dataBinding.previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping or tapping the arrows ends here. The new index feeds the arrow-state
                // observer, the title observer and every per-page lookup that uses
                // getPositionValue.
                viewModel.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initEraserViewClick();
        initFilterContainer();
        initEditContainer();

        // Seeds the position so the arrow and title observers run once with index 0 even before
        // any page is selected.
        viewModel.setPosition(0);

        requireActivity().getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While a panel is open, Back performs that panel's tab click, the same path a tap
                // takes, which toggles the mode back to Default instead of leaving the screen.
                switch (viewModel.getModelValue()) {
                    case PrintPictureEdit:
                        dataBinding.tvEdit.performClick();
                        break;
                    case PrintPictureFilter:
                        dataBinding.tvFilter.performClick();
                        break;
                    case PrintPictureRubber:
                        dataBinding.tvRubber.performClick();
                        break;
                    default:
                        // Disabling this callback first means any later back dispatch is not
                        // caught here again while the activity finishes.
                        this.setEnabled(false);
                        back();
                        break;
                }
            }
        });
    }

    /**
     * Backs out of an open panel first. Otherwise it may reopen the multi-page screen with a
     * sticky event carrying the manuscript, then hands off edited images and closes the activity.
     */
    private void back() {
        if (modelIsEditStatus()) {
            cancelEditStatus();
        } else {
            // The multi-page screen is only started when it is not already in the activity stack
            // and a manuscript entity exists. The sticky event is posted before the start so the
            // screen can read it after it is created.
            if (!ActivityUtils.isActivityExistsInStack(ScanMultiActivity.class)) {
                if (ScanEditActivity.static_manuscriptEntity != null) {
                    EventBus.getDefault().postSticky(new Event.SendDataToScanMultiActivityEvent(ScanEditActivity.static_manuscriptEntity, 0));
                    ScanMultiActivity.start(requireContext());
                }
            }
            // Must run before finish(), because it still needs the adapter and the activity
            // context.
            modifyPreviewImage();
            requireActivity().finish();
        }
    }

    /**
     * Recycles the bitmaps left from a previous call, then fills the static list with the
     * adapter's edited bitmaps. A background service carrying the manuscript entity is started
     * only when that list is non-empty.
     */
    public void modifyPreviewImage() {
        if (resultBitmap == null) {
            resultBitmap = new ArrayList<>();
        }
        if (resultBitmap.size() > 0) {
            for (Bitmap bitmap : resultBitmap) {
                bitmap.recycle();
            }
            resultBitmap.clear();
        }
        // Without an adapter the static list stays empty and no service is started.
        if (mScanEditViewPagerAdapter == null) {
            return;
        }
        resultBitmap.addAll(mScanEditViewPagerAdapter.getEditedBitmaps());
        if (resultBitmap != null && resultBitmap.size() != 0) {
            Intent backgroundService = new Intent(requireContext(), UploadImageBackgroundService.class);
            backgroundService.putExtra("data", ScanEditActivity.static_manuscriptEntity);
            requireActivity().startService(backgroundService);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == RECROP_CODE) {
            ArrayList<String> selectedFileUrls = data.getStringArrayListExtra("result_key");
            // Clears the current page's stored settings before the new crop replaces its bitmap,
            // so old adjustments are not restored onto the new image.
            viewModel.resetItemConfig();
            if (selectedFileUrls != null && selectedFileUrls.size() > 0) {
                // Only the first returned path is used, and it replaces the bitmap at the current
                // page index.
                mScanEditViewPagerAdapter.replaceBitmapFromFile(viewModel.getPositionValue(), selectedFileUrls.get(0));
            }
        }
    }

    /**
     * Selects exactly the items whose title resource id equals the page's stored filter value. If
     * none match, nothing is highlighted.
     */
    private void restoreFilterItemStatue() {
        int currentSelect = viewModel.getCurrentPictureConfigValue().getFilterName();
        for (PictureFilterItem item : filterAdapter.getAdapterItems()) {
            if (item.getTitleRes() == currentSelect) {
                item.setSelectStatus(true);
            } else {
                item.setSelectStatus(false);
            }
        }
        filterAdapter.notifyAdapterDataSetChanged();
    }

    private void viewSelect(View view, boolean status) {
        view.setSelected(status);
    }

    /**
     * Shows one indicator per flag. Because the click handlers keep the flags exclusive, at most
     * one indicator is visible.
     */
    private void changeTextViewDrawable() {
        dataBinding.layoutPictureEdit.contrastIndicator.setVisibility(isContrast ? View.VISIBLE : View.GONE);
        dataBinding.layoutPictureEdit.brightnessIndicator.setVisibility(isBrightness ? View.VISIBLE : View.GONE);
        dataBinding.layoutPictureEdit.sharpenIndicator.setVisibility(isSharpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the slider to the stored value for whichever adjustment is now active, using the same
     * priority order as the mode observer.
     */
    private void restoreEditContainerStatue() {

        ScanEditPictureEntity config = viewModel.getCurrentPictureConfigValue();
        int progress = isBrightness ? config.getBrightness() : isContrast ? config.getContrast() : config.getSharpening();
        dataBinding.layoutPictureEdit.seekBar.setProgress(progress);
    }

    private void initEditContainer() {
        dataBinding.layoutPictureEdit.tvBrightness.setOnClickListener(v -> {
            // Tapping the already active adjustment does nothing, so the slider is not reset.
            if (isBrightness) {
                return;
            }
            isBrightness = true;
            isContrast = false;
            isSharpen = false;
            changeTextViewDrawable();
            restoreEditContainerStatue();
        });
        dataBinding.layoutPictureEdit.tvContrast.setOnClickListener(v -> {
            if (isContrast) {
                return;
            }
            isContrast = true;
            isBrightness = false;
            isSharpen = false;
            changeTextViewDrawable();
            restoreEditContainerStatue();
        });
        dataBinding.layoutPictureEdit.tvSharpen.setOnClickListener(v -> {
            if (isSharpen) {
                return;
            }
            isSharpen = true;
            isContrast = false;
            isBrightness = false;
            changeTextViewDrawable();
            restoreEditContainerStatue();
        });
        dataBinding.layoutPictureEdit.seekBar.setOnProgressChangedListener(new CustomSeekBar.OnProgressChangeListener() {
            @Override
            public void getProgressOnActionUp(CustomSeekBar seekBar, final int progress, float progressFloat) {
                if (isContrast) {
                    viewModel.changeCurrentSelectContrast(progress);
                } else if (isSharpen) {
                    viewModel.changeCurrentSelectSharpening(progress);
                } else if (isBrightness) {
                    viewModel.changeCurrentSelectBrightness(progress);
                }
                viewModel.handingBitmap(mScanEditViewPagerAdapter.getSourceBitmap(), bitmap -> {
                    mScanEditViewPagerAdapter.updateBitmap(viewModel.getPositionValue(), bitmap);
                });
            }
        });
    }

    private void initFilterContainer() {
        dataBinding.layoutPictureFilter.tvTextFilter.setOnClickListener(v -> {
            // Tapping the tab that is already selected returns early, so the filter list is not
            // reloaded.
            if (dataBinding.layoutPictureFilter.tvTextFilter.isSelected()) {
                return;
            }
            dataBinding.layoutPictureFilter.tvTextFilter.setSelected(true);
            dataBinding.layoutPictureFilter.tvGraphicFilter.setSelected(false);
            dataBinding.layoutPictureFilter.textFilterIndicator.setVisibility(View.VISIBLE);
            dataBinding.layoutPictureFilter.graphicFilterIndicator.setVisibility(View.GONE);
            viewModel.loadImageFilters(ImageFilterType.TEXT);
        });
        dataBinding.layoutPictureFilter.tvGraphicFilter.setOnClickListener(v -> {
            if (dataBinding.layoutPictureFilter.tvGraphicFilter.isSelected()) {
                return;
            }
            dataBinding.layoutPictureFilter.tvTextFilter.setSelected(false);
            dataBinding.layoutPictureFilter.tvGraphicFilter.setSelected(true);
            dataBinding.layoutPictureFilter.graphicFilterIndicator.setVisibility(View.VISIBLE);
            dataBinding.layoutPictureFilter.textFilterIndicator.setVisibility(View.GONE);
            viewModel.loadImageFilters(ImageFilterType.GRAPHIC);
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.layoutPictureFilter.rvFilters.setLayoutManager(linearLayoutManager);
        dataBinding.layoutPictureFilter.rvFilters.setAdapter(filterAdapter);
        // Clears every highlight before selecting the tapped item, so only one filter is shown as
        // chosen.
        filterAdapter.withOnClickListener((v, adapter, item, position) -> {
            for (PictureFilterItem filterItem : filterAdapter.getAdapterItems()) {
                filterItem.setSelectStatus(false);
            }
            item.setSelectStatus(true);
            filterAdapter.notifyAdapterDataSetChanged();


            // Stores the filter by its title resource id, the same key restoreFilterItemStatue
            // compares against, then reprocesses the current page.
            viewModel.changeCurrentSelectFilterName(item.getTitleRes());
            viewModel.handingBitmap(mScanEditViewPagerAdapter.getSourceBitmap(), bitmap -> {
                mScanEditViewPagerAdapter.updateBitmap(viewModel.getPositionValue(), bitmap);
            });
            // Returning false leaves the click unconsumed for FastAdapter's own handling.
            return false;
        });

        // The graphic tab is the starting selection, so the text tab's first tap loads its list
        // and later taps on the graphic tab return early.
        dataBinding.layoutPictureFilter.tvGraphicFilter.setSelected(true);
        dataBinding.layoutPictureFilter.graphicFilterIndicator.setVisibility(View.VISIBLE);
        viewModel.loadImageFilters(ImageFilterType.GRAPHIC);
    }

    private void initEraserViewClick() {
        // The five size buttons differ only in the stored size value and the stroke width given to
        // the adapter: 7, 10, 13, 18 and 21.
        dataBinding.layoutPictureEraser.eraserSizeOne.setOnClickListener(v -> {
            clearEraserSelectStatus();
            viewSelect(dataBinding.layoutPictureEraser.eraserSizeOne, true);
            viewModel.changeCurrentSelectEraserPosition(PrintEraserViewModel.PrintEraserViewOne);
            mScanEditViewPagerAdapter.setStrokeWidth(7f);
        });
        dataBinding.layoutPictureEraser.eraserSizeTwo.setOnClickListener(v -> {
            clearEraserSelectStatus();
            viewSelect(dataBinding.layoutPictureEraser.eraserSizeTwo, true);
            viewModel.changeCurrentSelectEraserPosition(PrintEraserViewModel.PrintEraserViewTwo);
            mScanEditViewPagerAdapter.setStrokeWidth(10f);
        });
        dataBinding.layoutPictureEraser.eraserSizeThree.setOnClickListener(v -> {
            clearEraserSelectStatus();
            viewSelect(dataBinding.layoutPictureEraser.eraserSizeThree, true);
            viewModel.changeCurrentSelectEraserPosition(PrintEraserViewModel.PrintEraserViewThree);
            mScanEditViewPagerAdapter.setStrokeWidth(13f);
        });
        dataBinding.layoutPictureEraser.eraserSizeFour.setOnClickListener(v -> {
            clearEraserSelectStatus();
            viewSelect(dataBinding.layoutPictureEraser.eraserSizeFour, true);
            viewModel.changeCurrentSelectEraserPosition(PrintEraserViewModel.PrintEraserViewFour);
            mScanEditViewPagerAdapter.setStrokeWidth(18f);
        });
        dataBinding.layoutPictureEraser.eraserSizeFive.setOnClickListener(v -> {
            clearEraserSelectStatus();
            viewSelect(dataBinding.layoutPictureEraser.eraserSizeFive, true);
            viewModel.changeCurrentSelectEraserPosition(PrintEraserViewModel.PrintEraserViewFive);
            mScanEditViewPagerAdapter.setStrokeWidth(21f);
        });
        dataBinding.layoutPictureEraser.btnRevoke.setOnClickListener(v -> {
            if (mScanEditViewPagerAdapter != null) {
                // Both buttons do nothing until the adapter exists, which happens once the bitmaps
                // have loaded.
                mScanEditViewPagerAdapter.revokeLast();
            }
        });
        dataBinding.layoutPictureEraser.btnUnrevoke.setOnClickListener(v -> {
            if (mScanEditViewPagerAdapter != null) {
                mScanEditViewPagerAdapter.clearPaths();
            }
        });

    }

    private void clearEraserSelectStatus() {
        viewSelect(dataBinding.layoutPictureEraser.eraserSizeOne, false);
        viewSelect(dataBinding.layoutPictureEraser.eraserSizeTwo, false);
        viewSelect(dataBinding.layoutPictureEraser.eraserSizeThree, false);
        viewSelect(dataBinding.layoutPictureEraser.eraserSizeFour, false);
        viewSelect(dataBinding.layoutPictureEraser.eraserSizeFive, false);
    }

    /**
     * Builds count identical listener sets, one per page. Every set drives the same two shared
     * buttons, so the buttons reflect whichever page last reported a change.
     */
    private void initAdapterCallback(int count) {
        List<EraserImageView.RevokeListener> revokeListeners = new ArrayList<>(count);
        List<EraserImageView.UnrevokeListener> unrevokeListeners = new ArrayList<>(count);
        List<EraserImageView.DrawPathListener> drawPathListeners = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            // After an undo, redo becomes available. Undo is disabled only when the callback
            // reports true.
            EraserImageView.RevokeListener revokeListener = hasUnrevokedItem -> {
                dataBinding.layoutPictureEraser.btnUnrevoke.setEnabled(true);
                if (hasUnrevokedItem) {
                    dataBinding.layoutPictureEraser.btnRevoke.setEnabled(false);
                }
            };
            EraserImageView.UnrevokeListener unrevokeListener = hasRevokedItem -> {
                dataBinding.layoutPictureEraser.btnRevoke.setEnabled(true);
                if (hasRevokedItem) {
                    dataBinding.layoutPictureEraser.btnUnrevoke.setEnabled(false);
                }
            };
            // A new stroke enables undo and disables redo.
            EraserImageView.DrawPathListener drawPathListener = () -> {
                dataBinding.layoutPictureEraser.btnRevoke.setEnabled(true);
                dataBinding.layoutPictureEraser.btnUnrevoke.setEnabled(false);
            };
            revokeListeners.add(revokeListener);
            unrevokeListeners.add(unrevokeListener);
            drawPathListeners.add(drawPathListener);
        }
        mScanEditViewPagerAdapter.setListeners(revokeListeners, unrevokeListeners, drawPathListeners);
    }

    /**
     * True only for the three modes that open a bottom panel. OCR, re-crop and Default return
     * false.
     */
    private boolean modelIsEditStatus() {
        ScanEditModelModel modelValue = viewModel.getModelValue();
        return modelValue == ScanEditModelModel.PrintPictureEdit
                || modelValue == ScanEditModelModel.PrintPictureRubber
                || modelValue == ScanEditModelModel.PrintPictureFilter;
    }

    /**
     * Toggles the open panel closed by performing its tab click. In any other mode it does
     * nothing.
     */
    private void cancelEditStatus() {
        ScanEditModelModel modelValue = viewModel.getModelValue();
        switch (modelValue) {
            case PrintPictureEdit:
                dataBinding.tvEdit.performClick();
                break;
            case PrintPictureFilter:
                dataBinding.tvFilter.performClick();
                break;
            case PrintPictureRubber:
                dataBinding.tvRubber.performClick();
                break;
        }

    }

    /**
     * Called at the start of every mode change. It hides all three panels, disables both undo
     * buttons and turns erasing off; the null check covers mode changes made before the bitmaps
     * load.
     */
    private void resetUI() {
        dataBinding.layoutPictureEraser.getRoot().setVisibility(View.GONE);
        dataBinding.layoutPictureEdit.getRoot().setVisibility(View.GONE);
        dataBinding.layoutPictureFilter.getRoot().setVisibility(View.GONE);

        dataBinding.layoutPictureEraser.btnUnrevoke.setEnabled(false);
        dataBinding.layoutPictureEraser.btnRevoke.setEnabled(false);
        if (mScanEditViewPagerAdapter != null) {
            mScanEditViewPagerAdapter.setCanErase(false);
        }

    }

    private void gotoPrintPreview() {
        // Runs only after the connection check passes. The callback is typed to return a value,
        // and null is returned since none is needed.
        ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, () -> {
            if (mScanEditViewPagerAdapter != null) {
                // If the eraser is open with strokes that can still be undone, the strokes are
                // committed and the page is reprocessed before export. That way the preview shows
                // the erased image.
                if (viewModel.getModelValue() == ScanEditModelModel.PrintPictureRubber && eraserViewHasRevock()) {
                    mScanEditViewPagerAdapter.applyResult(viewModel.getPositionValue());
                    viewModel.handingBitmap(mScanEditViewPagerAdapter.getSourceBitmap(), bitmap -> {
                        mScanEditViewPagerAdapter.updateBitmap(viewModel.getPositionValue(), bitmap);
                        mScanEditViewPagerAdapter.loadOcrBitmap(viewModel.getPositionValue(), new LoadBitmapCallBack<String>() {
                            @Override
                            public void success(List<String> result) {
                                // The two printer kinds take different previews: one gets only the
                                // first exported path and also triggers the image hand-off, the
                                // other gets the whole list. The cast requires the callback to
                                // deliver an ArrayList.
                                if (PrinterStateManager.isL1Printer()) {
                                    ManuscriptPrintPreviewActivity.startForSinglePicture(getContext(), result.get(0));
                                    modifyPreviewImage();
                                } else {
                                    A4ManuscriptPrintPreviewActivity.start(requireContext(), (ArrayList<String>) result, false, true);
                                }

                            }

                            @Override
                            public void error(int code) {
                                ToastUtils.showShort(code);
                            }
                        });
                    });
                    // The mode is reset right after the reprocessing is requested, without waiting
                    // for its callback.
                    viewModel.setModel(ScanEditModelModel.Default);
                } else {
                    mScanEditViewPagerAdapter.loadOcrBitmap(viewModel.getPositionValue(), new LoadBitmapCallBack<String>() {
                        @Override
                        public void success(List<String> result) {
                            if (PrinterStateManager.isL1Printer()) {
                                ManuscriptPrintPreviewActivity.startForSinglePicture(getContext(), result.get(0));
                                modifyPreviewImage();
                            } else {
                                A4ManuscriptPrintPreviewActivity.start(requireContext(), (ArrayList<String>) result, false, true);
                            }
                        }

                        @Override
                        public void error(int code) {
                            ToastUtils.showShort(code);
                        }
                    });
                }
            }
            return null;
        });
    }

    /**
     * Commits eraser strokes only when there is something to undo, then reprocesses the page so
     * its stored adjustments and filter are applied on top of the erased image.
     */
    private void saveBitmap() {
        if (mScanEditViewPagerAdapter == null) return;
        if (eraserViewHasRevock()) {
            mScanEditViewPagerAdapter.applyResult(viewModel.getPositionValue());
            viewModel.handingBitmap(mScanEditViewPagerAdapter.getSourceBitmap(), bitmap -> {
                mScanEditViewPagerAdapter.updateBitmap(viewModel.getPositionValue(), bitmap);
            });
        }
    }

    /**
     * Has no null check, so callers must make sure the adapter exists. Both callers do.
     */
    private boolean eraserViewHasRevock() {
        return mScanEditViewPagerAdapter.canRevoke();
    }

    /**
     * Reads the intent extra again on each call, so it returns the paths as originally passed
     * rather than any re-cropped replacement.
     */
    public ArrayList<String> getCropedUrls() {
        return requireActivity().getIntent().getStringArrayListExtra(CROPED_URLS);
    }

    public ArrayList<String> getSrcUrls () {
        return mSrcUrls;
    }

    @Override
    public void onDestroy() {
        // Drops the static list reference before the adapter's own bitmaps are recycled.
        resultBitmap = null;
        super.onDestroy();
        if (mScanEditViewPagerAdapter != null) {
            mScanEditViewPagerAdapter.recycleBitmaps();
        }
    }

    /**
     * Click targets for the layout's data binding. Tab handlers only change the mode, and the mode
     * observer in onInit does the panel work.
     */
    public class ViewClick {

        public void nextPage() {
            // While a panel is open, the first tap only closes it and the page does not change.
            if (modelIsEditStatus()) {
                cancelEditStatus();
                return;
            }
            int position = viewModel.getPositionValue();
            // ViewPager clamps the index to the valid range, so going past the last page stays on
            // it.
            dataBinding.previewPager.setCurrentItem(position + 1);
        }

        public void prevPage() {
            if (modelIsEditStatus()) {
                cancelEditStatus();
                return;
            }
            int position = viewModel.getPositionValue();
            dataBinding.previewPager.setCurrentItem(position - 1);
        }

        public void retake() {
        }

        public void reHandle() {
            MessageHelper.showMessage(getContext(), ".saomiaowengao.wengaobianji.chongxinchuli");
            // The mode observer then opens the re-crop screen for the current page's original
            // image.
            viewModel.setModel(ScanEditModelModel.PrintPictureReHandle);
        }

        public void edit() {
            MessageHelper.showMessage(getContext(), ".saomiaowengao.wengaobianji.tiaozheng");
            // Coming from the eraser, strokes are committed after switching to the adjustment
            // panel. Tapping while that panel is already open closes it, and any other mode opens
            // it.
            if (viewModel.getModelValue() == ScanEditModelModel.PrintPictureRubber) {
                viewModel.setModel(ScanEditModelModel.PrintPictureEdit);
                saveBitmap();
            } else if (viewModel.getModelValue() == ScanEditModelModel.PrintPictureEdit) {
                viewModel.setModel(ScanEditModelModel.Default);
            } else {
                viewModel.setModel(ScanEditModelModel.PrintPictureEdit);
            }
        }

        public void filter() {
            MessageHelper.showMessage(getContext(), ".saomiaowengao.wengaobianji.lvjing");
            // Follows the same three cases as edit(), but for the filter panel.
            if (viewModel.getModelValue() == ScanEditModelModel.PrintPictureRubber) {
                viewModel.setModel(ScanEditModelModel.PrintPictureFilter);
                saveBitmap();
            } else if (viewModel.getModelValue() == ScanEditModelModel.PrintPictureFilter) {
                viewModel.setModel(ScanEditModelModel.Default);
            } else {
                viewModel.setModel(ScanEditModelModel.PrintPictureFilter);
            }
        }

        public void rubber() {
            MessageHelper.showMessage(getContext(), ".saomiaowengao.wengaobianji.xiangpica");
            // Acts as a toggle. Leaving the eraser returns to Default and commits the strokes,
            // while entering it from any other mode only switches the mode.
            if (viewModel.getModelValue() == ScanEditModelModel.PrintPictureRubber) {
                viewModel.setModel(ScanEditModelModel.Default);
                saveBitmap();
            } else {
                viewModel.setModel(ScanEditModelModel.PrintPictureRubber);
            }

        }

        public void ocr() {
            MessageHelper.showMessage(getContext(), ".saomiaowengao.wengaobianji.wenbenshibie");
            // The mode observer exports the current page and opens text recognition with it.
            viewModel.setModel(ScanEditModelModel.PrintPictureOCR);
        }
    }
}
