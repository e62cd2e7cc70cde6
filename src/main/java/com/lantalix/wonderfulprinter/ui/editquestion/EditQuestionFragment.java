/*
 * Shows a captured or downloaded question photo as a grayscale, draggable and zoomable image
 * inside an edit container, and lets the user rotate, edit, erase notes, search, run OCR, add it
 * to the wrong-question book or print it. The photo path comes from the host activity's intent;
 * when only a "bean" entity is passed, its title image is downloaded first. initBitmapToImg then
 * writes a grayscale copy to mHandledPhotoPath and attaches the DragZoomView. Later edits come
 * back as new files through onActivityResult, and each redisplay rereads a file and applies the
 * shared mDegree rotation before the set or update helpers size it for the container. Sizing,
 * paper selection and the estimated print length depend on isL3() and on the view model's paper
 * width.
 */
package com.lantalix.wonderfulprinter.ui.editquestion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.activity.EditPictureActivity;
import com.lantalix.wonderfulprinter.activity.OcrActivity;
import com.lantalix.wonderfulprinter.databinding.EditQuestionFragmentBinding;
import com.lantalix.wonderfulprinter.entity.PrintMode;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.kotlin.extent.ImageViewExtKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment;
import com.lantalix.wonderfulprinter.ui.editpicture.PicMode;
import com.lantalix.wonderfulprinter.ui.editquestion.print.TakeQuestionPrintActivity;
import com.lantalix.wonderfulprinter.ui.question.QuestionCameraActivity;
import com.lantalix.wonderfulprinter.ui.question.result.SearchResultActivity;
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookHomeActivity;
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.DragZoomView;

import io.reactivex.disposables.Disposable;

import app.imaging.BitmapProcessor;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import io.reactivex.SingleObserver;

import com.qmuiteam.qmui.widget.popup.QMUIPopups;

public class EditQuestionFragment extends BaseFragment<EditQuestionViewModel, EditQuestionFragmentBinding> {
    /**
     * Request code used when launching picture editing; onActivityResult reloads the picture only
     * for this code and only when the result is RESULT_OK.
     */
    public static final int Edit_Picture_Request = 10;
    /**
     * Accumulated display rotation in degrees. It starts at 0 and is only ever decreased by 90, so
     * after two rotate taps it is -180. The handled file on disk stays unrotated, and each
     * redisplay applies this value to it.
     */
    private int mDegree;
    /**
     * Path of the source photo, taken from the intent or from the downloaded title image; search,
     * OCR, editing and reset all read from it.
     */
    private String mPhotoPath;
    /**
     * Current processed picture: first the grayscale copy written by initBitmapToImg or
     * restoreInitial, later replaced by the path an editor returns.
     */
    private String mHandledPhotoPath = PathUtils.getCachePathExternalFirst() + "/edit_question_handled_pic.jpg";
    private String addPhotoPath = PathUtils.getCachePathExternalFirst() + "/edit_question_add_pic.jpg";

    /**
     * Colour mode of the processed picture; print maps BlackWhite to the Text print mode and any
     * other mode to Halftone.
     */
    private PicMode pictureMode = PicMode.Gray;
    /**
     * Set only in showPicture, when the intent carries an entity but no photo path. It changes
     * back navigation and makes edited pictures go to updateNewPicToServer.
     */
    private boolean mIsFromQuestionDetail;

    private com.qmuiteam.qmui.widget.popup.QMUIPopup mPopup;
    /**
     * Created lazily on the first blocked search and reused for later ones.
     */
    @Nullable
    private CommonDialogFragment rejectSearchDialog;
    private DragZoomView mDragZoomView;
    /**
     * Image scale captured when a pinch begins; each gesture's relative factor multiplies this
     * baseline, so a pinch of 1.2 that starts at 1.5 yields 1.8.
     */
    private float mCurDragImageViewScale;
    private String mClearNotePath = PathUtils.getCachePathExternalFirst() + "/edit_question_clear_note.jpg";

    /**
     * In question-detail mode back calls the activity's onBackPressed; otherwise it opens the
     * wrong-book home screen.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Disabling the callback first means that, if it is registered with the activity's
            // dispatcher, the following onBackPressed call skips it instead of re-entering it and
            // looping.
            EditQuestionFragment.this.backPressedCallback.setEnabled(false);
            if (mIsFromQuestionDetail) {
                getActivity().onBackPressed();
            } else {
                WrongBookHomeActivity.Companion.start(requireContext());
            }
        }
    };

    /**
     * The flag is stored in the arguments and read back by search, with false as the default, when
     * it opens the search result screen.
     */
    public static EditQuestionFragment newInstance(boolean fromHistory) {
        EditQuestionFragment fragment = new EditQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_HISTORY", fromHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.edit_question_fragment;
    }

    @Override
    public Class<EditQuestionViewModel> viewModelClass() {
        return EditQuestionViewModel.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void observe() {
        // Any change of paper width alters the estimated print length, so it is recomputed.
        viewModel.getPaperWidth().observe(this, integer -> {
            calculatePrintLength();
        });
        // When a printer connects or disconnects, the stored paper width is synced to the
        // printer's pixel width, but only if a width is already set and differs. The paper
        // selector is then shown or hidden for the new printer.
        LiveEventBus.get("device_connect_or_disconnect", Printer.class)
                .observe(this, x -> {
                    if (viewModel.getPaperWidth().getValue() != null && PrinterManager.Companion.getPixelWidth() != viewModel.getPaperWidth().getValue()) {
                        viewModel.getPaperWidth().setValue(PrinterManager.Companion.getPixelWidth());
                    }
                    showMultiPaperSelectIfNeed();
                });
    }

    /**
     * Turns the container's current size and the paper width into a length through PrintUtils and
     * divides it by 10 for the label, so a result of 235 shows as 23.5cm. The text is posted
     * because this method also runs from a layout callback.
     */
    private void calculatePrintLength() {
        //获取拍题并编辑容器的宽高，计算纸高
        int height = PrintUtils.calculatePrintLength(dataBinding.editContainer.getWidth(), dataBinding.editContainer.getHeight(), viewModel.getPaperWidth().getValue());
        //显示纸高，单位(cm)
        dataBinding.tvPrintLength.post(() -> dataBinding.tvPrintLength.setText("预计打印长度: " + height * 1f / 10 + "cm"));
    }


    @Override
    public void onInit() {
        initTitleBar();
        // The presenter must be bound before the search button callback below calls
        // getClickPresenter.
        dataBinding.setClickPresenter(new ClickPresenter());
        // The view is created before showPicture because the asynchronous load attaches it once
        // the bitmap is ready. Focus switches its editable state, and its right-click action
        // rotates the picture.
        mDragZoomView = new DragZoomView(requireContext());
        mDragZoomView.setOnFocusChangeListener((v, hasFocus) -> mDragZoomView.setEditable(hasFocus));
        mDragZoomView.setRightClickListener(this::rotate);
        showMultiPaperSelectIfNeed();
        showPicture();
        showTip();

        //拍题并编辑容器的大小变化时重新计算打印长度
        dataBinding.editContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft
                    , int oldTop, int oldRight, int oldBottom) {
                calculatePrintLength();
            }
        });
        LantalixUtilKt.initSearchBtn(this, dataBinding.searchButton, () -> {
            dataBinding.getClickPresenter().search();
            return null;
        });
        // 设置缩放开始时的回调
        dataBinding.scaleGestureLayout.setOnScaleBeginListener(() -> {
            mCurDragImageViewScale = mDragZoomView.getImageScale();
            return null;
        });

        // 设置缩放时的回调
        dataBinding.scaleGestureLayout.setOnScaleListener(scale -> {
            float currentScale = mCurDragImageViewScale * scale;
            mDragZoomView.setImageScale(currentScale);
            return null;
        });

        // 设置缩放结束时的回调
        dataBinding.scaleGestureLayout.setOnScaleEndListener(() -> {
            mDragZoomView.onScaleEnd();
            return null;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // print turns off touch focus on the drag view before capturing; this restores it when the
        // user returns.
        if (mDragZoomView != null) {
            mDragZoomView.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The editor returns a new file path and the selected colour mode. Showing the result is
        // posted to the container so that sizing reads its laid-out width. In question-detail mode
        // the path also goes to the view model.
        if (requestCode == Edit_Picture_Request) {
            String resultPhotoPath = data.getStringExtra("Result_Photo_Path");
            pictureMode = (PicMode) data.getSerializableExtra("selectMode");
            dataBinding.editContainer.post(() -> showHandledPhoto(resultPhotoPath));
            if (mIsFromQuestionDetail) {
                updateNewPicToServer(resultPhotoPath);
            }
        }
    }

    /**
     * Builds the "more" popup, whose three entries repeat the insert-paper, OCR and search
     * actions; each entry dismisses the popup after its action runs.
     */
    private void initPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_more, null);
        view.findViewById(R.id.tv_insert_paper).setOnClickListener(v -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_插入玩纸条");
            EditPaperActivity.startAction(getContext(), mHandledPhotoPath);
            mPopup.dismiss();
        });
        view.findViewById(R.id.tv_ocr).setOnClickListener(v -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_文本识别");
            ocr();
            mPopup.dismiss();
        });
        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            dataBinding.getClickPresenter().search();
            mPopup.dismiss();
        });
        mPopup = QMUIPopups.popup(getContext(), SizeUtils.dp2px(123))
                .preferredDirection(Gravity.NO_GRAVITY)
                .view(view)
                .radius(SizeUtils.dp2px(4))
                .offsetX(SizeUtils.dp2px(76))
                .offsetYIfTop(SizeUtils.dp2px(3))
                .shadow(true)
                .arrow(true).animStyle(3).onDismiss(() -> {
                });
    }


    /**
     * Sets the bitmap with a fresh centre, attaches the view at wrap-content size and requests
     * focus so the focus listener turns editing on; the scroll view then scrolls back to the top.
     */
    private void addDragZoomView(Bitmap bmp) {
        setDragZoomViewBmp(bmp, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dataBinding.editContainer.addView(mDragZoomView, layoutParams);
        mDragZoomView.requestFocus();
        dataBinding.scrollView.post(() -> dataBinding.scrollView.smoothScrollTo(0, 0));
    }

    /**
     * Resets the display to the plain grayscale of the source photo: the handled file is
     * overwritten, the mode returns to Gray, the current mDegree is reapplied and the old centre
     * is kept. Decoding and processing run on the io scheduler with a progress dialog shown on
     * subscribe, and both outcomes dismiss the dialog.
     */
    private void restoreInitial() {
        if (TextUtils.isEmpty(mPhotoPath) || !new File(mPhotoPath).exists()) {
            ToastUtils.showShort("picture not found");
            return;
        }
        io.reactivex.Single.fromCallable(() -> {
                    // 恢复初始
                    Bitmap originBitmap = BitmapFactory.decodeFile(mPhotoPath);
                    pictureMode = PicMode.Gray;
                    // Uses the same conversion and parameter as initBitmapToImg, so a reset
                    // matches the first load.
                    Bitmap grayBitmap = BitmapProcessor.toGrayAdaptive(originBitmap, 30);
                    ImageUtils.save(grayBitmap, mHandledPhotoPath, Bitmap.CompressFormat.JPEG);
                    return ImageUtils.rotate(grayBitmap, mDegree, grayBitmap.getWidth() / 2.0f, grayBitmap.getHeight() / 2.0f);
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomProgressDialog(R.string.pic_handling, false))
                .subscribe(bitmap -> {
                    setDragZoomViewBmp(bitmap, true);
                    dismissCustomProgressDialog();
                }, throwable -> {
                    dismissCustomProgressDialog();
                    throwable.printStackTrace();
                    ToastUtils.showShort(R.string.handle_pic_failde);
                }).isDisposed();
    }

    /**
     * Turns the picture by a further -90 degrees. The counter drops before the file check, so it
     * changes even when nothing is redrawn. Each rotation starts from the unrotated handled file
     * with the total angle, so repeated taps never resample a bitmap that is already rotated.
     */
    private void rotate() {
        mDegree -= 90;
        if (TextUtils.isEmpty(mHandledPhotoPath) || !new File(mHandledPhotoPath).exists()) {
            return;
        }
        Bitmap original = BitmapFactory.decodeFile(mHandledPhotoPath);
        Bitmap rotatedBmp = ImageUtils.rotate(original, mDegree, original.getWidth() / 2.0f, original.getHeight() / 2.0f);
        updateDragZoomViewBmp(rotatedBmp);
    }


    /**
     * The left title button opens wrong-book home. The right button first checks the printer
     * connection through ConnectDeviceActivity and prints only from its callback.
     */
    private void initTitleBar() {
        TextView leftBtn = (TextView) dataBinding.titleBar.findTitleView(R.id.title_left);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setBackgroundResource(R.drawable.ic_title_bar_home);
        ImageViewExtKt.setClickListener(leftBtn, view -> {
            WrongBookHomeActivity.Companion.start(requireContext());
            return null;
        });
        dataBinding.titleBar.setRightBtnOnclickListener(view -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_打印按钮");
            ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, new kotlin.jvm.functions.Function0<Unit>() {
                @Override
                public Unit invoke() {
                    print();
                    return null;
                }
            });
        });
    }

    /**
     * Dropping focus turns off the drag view's editing state through its focus listener. The
     * capture is posted so that it runs after the view has redrawn in that state. The whole
     * container, not only the bitmap, is saved as a JPEG for the print screen.
     */
    private void print() {
        mDragZoomView.setFocusableInTouchMode(false);
        mDragZoomView.clearFocus();
        mDragZoomView.post(() -> {
            Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.editContainer);
            String takePhotoPath = LantalixUtilKt.getImagePath("TAKE_QUESTION_PRINT");
            ImageUtils.save(bitmap, takePhotoPath, Bitmap.CompressFormat.JPEG, true);
            // Width 0 is sent when the paper selector is hidden, which happens when isL3() was
            // false at the last check.
            int paperWidth = 0;
            if (dataBinding.paperSelectView.getVisibility() == View.VISIBLE) {
                paperWidth = dataBinding.paperSelectView.getPaperWidth();
            }
            PrintMode printMode = pictureMode == PicMode.BlackWhite ? PrintMode.Text : PrintMode.Halftone;
            if (TextUtils.isEmpty(takePhotoPath)) {
                ToastUtils.showShort("无效的图片路径");
                return;
            }
            TakeQuestionPrintActivity.Companion.start(requireActivity(), takePhotoPath, paperWidth, printMode);
        });
    }

    @SuppressLint("CheckResult")
    private void showPicture() {
        // There are two entry modes: a PHOTO_PATH extra loads directly, while no path plus an
        // entity switches the screen to question-detail mode.
        mPhotoPath = getActivity().getIntent().getStringExtra("PHOTO_PATH");
        WrongBookEntityNew entityNew = getActivity().getIntent().getParcelableExtra("bean");
        if (TextUtils.isEmpty(mPhotoPath) && entityNew != null) {
            mIsFromQuestionDetail = true;
            View editBtn = dataBinding.titleBar.findTitleView(R.id.title_right);
            editBtn.setBackgroundResource(R.drawable.question_edit);
            editBtn.setVisibility(View.VISIBLE);
            editBtn.setOnClickListener(new DebouncedClickListener(v -> {
                AddQuestionActivity.Companion.start(getActivity(), entityNew, AddQuestionActivity.From.TAKE);
            }));
            dataBinding.takeActionsLayout.setVisibility(View.GONE);
            dataBinding.questionDetailLayout.getRoot().setVisibility(View.VISIBLE);
            // Glide's submit().get() blocks until the download finishes, so it runs on the io
            // scheduler. The downloaded file's path then becomes mPhotoPath, and loading continues
            // on the main thread.
            io.reactivex.Single.fromCallable(() -> {
                        File file = Glide.with(EditQuestionFragment.this).downloadOnly().load(entityNew.getTitle_image_url()).submit().get();
                        return file.getAbsolutePath();
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        mPhotoPath = s;
                        initBitmapToImg();
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtils.showShort(R.string.handle_pic_failde);
                    });
        } else {
            initBitmapToImg();
        }
    }

    /**
     * Takes an edited file as the new handled picture, applies the current mDegree and keeps the
     * old centre. The previous bitmap is fetched before the swap and recycled only after the view
     * holds the new one, so the view never draws a recycled bitmap.
     */
    private void showHandledPhoto(String resultPath) {
        if (TextUtils.isEmpty(resultPath) || !new File(resultPath).exists()) {
            ToastUtils.showShort("picture not found");
            return;
        }
        mHandledPhotoPath = resultPath;
        Bitmap originBmp = BitmapFactory.decodeFile(resultPath);
        Bitmap rotatedBmp = ImageUtils.rotate(originBmp, mDegree, originBmp.getWidth() / 2.0f, originBmp.getHeight() / 2.0f);
        Bitmap curBmp = mDragZoomView.getBitmap();
        setDragZoomViewBmp(rotatedBmp, true);
        if (curBmp != null && !curBmp.isRecycled()) {
            curBmp.recycle();
        }
    }

    /**
     * Paper selection is offered only when isL3() is true. A width reaches the view model only
     * when it differs from the stored one, which avoids repeated LiveData updates and
     * recalculation. Otherwise the selector is hidden and the content gets a 10dp top margin.
     */
    private void showMultiPaperSelectIfNeed() {
        if (isL3()) {
            dataBinding.paperSelectView.setVisibility(View.VISIBLE);
            dataBinding.paperSelectView.setPaperWidthChangeListener(width -> {
                if (!width.equals(viewModel.getPaperWidth().getValue())) {
                    viewModel.getPaperWidth().setValue(width);
                }
                return null;
            });
        } else {
            dataBinding.paperSelectView.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) dataBinding.contentLayout.getLayoutParams()).topMargin = SizeUtils.dp2px(10);
        }
    }

    private void initRejectSearchDialog() {
        if (rejectSearchDialog == null) {
            rejectSearchDialog = CommonDialogFragment.newInstance(R.layout.dialog_searching_update_hint, 0.654f, 0)
                    .addClickListener(R.id.tv_sure, v -> rejectSearchDialog.dismiss());
        }
        rejectSearchDialog.show(getParentFragmentManager(), "rejectSearchDialog");
    }

    /**
     * Click handlers bound to the layout through data binding and reused by the popup and search
     * button.
     */
    public class ClickPresenter {

        public void showMore(View view) {
            mPopup.show(view);
        }

        public void reTake() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_再拍一题");
            QuestionCameraActivity.Companion.start(requireActivity());
        }

        /**
         * While the printer database reports ready, search is blocked with a hint dialog. The size
         * check rejects a picture only when both sides are under 30 pixels, so a 20x500 picture
         * still goes through.
         */
        public void search() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_搜题");
            if (PrinterDatabase.peekInstance().isReady()) {
                initRejectSearchDialog();
                return;
            }
            int[] size = ImageUtils.getSize(mPhotoPath);
            if (size[0] < 30 && size[1] < 30) {
                ToastUtils.showShort("搜题图片过小");
                return;
            }
            SearchResultActivity.Companion.start(requireContext(), mPhotoPath, EditQuestionFragment.this.requireArguments().getBoolean("FROM_HISTORY", false));
        }

        public void edit() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_图片编辑");
            EditPictureActivity.startForResult(EditQuestionFragment.this, mPhotoPath);
        }

        /**
         * After notes are cleared, erasing works on the cleaned handled picture with flag true;
         * otherwise it works on the source photo with flag false.
         */
        public void eraser() {
            if (dataBinding.clearNoteButton.isSelected()) {
                EditPictureActivity.startEraserOnlyForResult(EditQuestionFragment.this, mHandledPhotoPath, true);
            } else {
                EditPictureActivity.startEraserOnlyForResult(EditQuestionFragment.this, mPhotoPath, false);
            }
        }

        public void insertPaper() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_插入玩纸条");
            EditPaperActivity.startAction(getContext(), mHandledPhotoPath);
        }

        public void ocrEvent() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_文本识别");
            ocr();
        }

        /**
         * The handled picture becomes the title image and the source photo becomes the photo. Each
         * goes through getRevertPicPath with its own file name, so the two outputs do not
         * overwrite each other.
         */
        public void addToBook() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_加入错题本");
            WrongBookEntityNew wben = new WrongBookEntityNew();
            wben.setTitle_image_url(getRevertPicPath(mHandledPhotoPath, "take_handle_revert"));
            wben.setNeedData(true);
            wben.setPhoto(getRevertPicPath(mPhotoPath, "take_origin_revert"));
            AddQuestionActivity.Companion.start(requireContext(), wben, AddQuestionActivity.From.TAKE);
        }

        /**
         * Returns curPath unchanged when the intent's ROTATED_DEGREES is 0. Otherwise it rotates
         * the decoded bitmap by that value about its bottom-right corner, saves a JPEG under a new
         * image path and returns that path. The true flags let ImageUtils recycle the intermediate
         * bitmaps.
         */
        private String getRevertPicPath(String curPath, String fileName) {
            int degree = getActivity().getIntent().getIntExtra("ROTATED_DEGREES", 0);
            if (degree == 0) {
                return curPath;
            }
            Bitmap originBmp = ImageUtils.getBitmap(curPath);
            Bitmap curBmp = ImageUtils.rotate(originBmp, degree, originBmp.getWidth(), originBmp.getHeight(), true);
            String savePath = LantalixUtilKt.getImagePath(fileName);
            ImageUtils.save(curBmp, savePath, Bitmap.CompressFormat.JPEG, true);
            return savePath;
        }

        public void crop() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_重新裁切");
            io.reactivex.Single.just(mPhotoPath)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            autoDispose(d);
                        }

                        @Override
                        public void onSuccess(String newPath) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                        }
                    });
        }

        // 清除笔记，再次点击时恢复初始状态
        public void clearNote(View view) {
            // The button's selected state is the toggle itself: selected means notes are currently
            // cleared.
            if (view.isSelected()) {
                //恢复初始状态
                restoreInitial();
                view.setSelected(false);
                // Edit stays disabled while notes are cleared and is enabled again on restore.
                dataBinding.editButton.setEnabled(true);
            } else {
                // 有图片编辑草稿时使用处理后的图片，否则使用原图
                String srcPath = EditPictureFragment.sEditPictureDraft != null ? mHandledPhotoPath : mPhotoPath;
                // The callback gets the cleaned file, shows it as the handled picture and only
                // then marks the button selected.
                viewModel.clearNoteWithCheck(srcPath, resultPath -> {
                    showHandledPhoto(resultPath);
                    view.setSelected(true);
                    dataBinding.editButton.setEnabled(false);
                });
            }
        }
    }

    /**
     * OCR receives the source photo, not the processed one, as a one-item media list.
     */
    private void ocr() {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(mPhotoPath);
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        mediaList.add(localMedia);
        OcrActivity.start(getContext(), mediaList);
    }


    /**
     * The entity is read again from the same "bean" intent extra that showPicture used.
     */
    private void updateNewPicToServer(String path) {
        WrongBookEntityNew entityNew = getActivity().getIntent().getParcelableExtra("bean");
        viewModel.updateNewPicture(path, entityNew);
    }

    /**
     * Initial load. It runs off the main thread with a progress dialog and writes the unrotated
     * grayscale copy to mHandledPhotoPath, so later rotations and resets start from it. The drag
     * view is then attached in a post on the container.
     */
    public void initBitmapToImg() {
        if (TextUtils.isEmpty(mPhotoPath) || !new File(mPhotoPath).exists()) {
            ToastUtils.showShort("picture not found");
            return;
        }
        io.reactivex.Single.fromCallable(() -> {
                    // 转灰色写入另一图片
                    Bitmap originBitmap = BitmapFactory.decodeFile(mPhotoPath);
                    pictureMode = PicMode.Gray;
                    Bitmap grayBitmap = BitmapProcessor.toGrayAdaptive(originBitmap, 30);
                    ImageUtils.save(grayBitmap, mHandledPhotoPath, Bitmap.CompressFormat.JPEG);
                    // When isL3() is false, a landscape source is turned to portrait and the turn
                    // is recorded in mDegree so that later rotate and reload steps keep it; for
                    // example, a 4000x3000 photo shows as 3000x4000 with mDegree at -90.
                    if (!isL3() && originBitmap.getWidth() > originBitmap.getHeight()) {
                        mDegree -= 90;
                        grayBitmap = ImageUtils.rotate(grayBitmap, -90, grayBitmap.getWidth() / 2.0f, grayBitmap.getHeight() / 2.0f);
                    }
                    return grayBitmap;
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomProgressDialog(R.string.pic_handling, false))
                .subscribe(bitmap -> {
                    dataBinding.editContainer.post(() -> addDragZoomView(bitmap));
                    dismissCustomProgressDialog();
                }, throwable -> {
                    dismissCustomProgressDialog();
                    throwable.printStackTrace();
                    ToastUtils.showShort(R.string.handle_pic_failde);
                }).isDisposed();
    }

    /**
     * Used by rotate: resets the view's scale to 1, always recentres on the new bitmap and calls
     * refreshImageBitmap. The 1.23 enlargement and the sizing rules match setDragZoomViewBmp.
     */
    private void updateDragZoomViewBmp(Bitmap newBmp) {
        mDragZoomView.setScale(1);
        newBmp = ImageUtils.scale(newBmp, 1.23f, 1.23f, true);
        if (isL3()) {
            updateDragZoomViewBmpForL3(newBmp);
        } else {
            SizeUtils.dp2px(24);
            float viewWidth = dataBinding.editContainer.getWidth() * 1.0f;
            int width = newBmp.getWidth();
            int height = newBmp.getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            // The scale that makes the bitmap exactly as wide as the container.
            float scale = viewWidth / newBmp.getWidth();
            Bitmap resizedBmp;
            if (width >= height) {
                resizedBmp = ImageUtils.scale(newBmp, scale, scale, true);
                float centerX = resizedBmp.getWidth() / 2.0f;
                PointF centerPoint = new PointF();
                centerPoint.x = centerX;
                centerPoint.y = resizedBmp.getHeight() / 2.0f;
                mDragZoomView.setCenterPoint(centerPoint);
            } else {
                // Portrait bitmaps are also capped in length. minScale is container pixels per
                // paper pixel, so sourceCm is the fitted height in paper pixels; above
                // maxCmLengthInView the bitmap shrinks to that length. For example, container
                // 1080, paper 384 and bitmap 600x1200 give scale 1.8, minScale 2.8125 and sourceCm
                // 768, and a limit of 500 gives newScale 1.8/(768/500) ≈ 1.17.
                float minScale = viewWidth * 1.0f / viewModel.getPaperWidth().getValue();
                float maxCmLengthInView = (127.0f - PrinterManager.Companion.getReservedLength()) * PrinterManager.Companion.getBytesPerLine();
                float sourceCm = newBmp.getHeight() * scale / minScale;
                if (sourceCm <= maxCmLengthInView) {
                    resizedBmp = ImageUtils.scale(newBmp, scale, scale, true);
                } else {
                    float targetCm = maxCmLengthInView;
                    float newScale = scale / (sourceCm / targetCm);
                    resizedBmp = ImageUtils.scale(newBmp, newScale, newScale, true);
                }
                PointF centerPoint = new PointF();
                centerPoint.x = resizedBmp.getWidth() / 2.0f;
                centerPoint.y = resizedBmp.getHeight() / 2.0f;
                mDragZoomView.setCenterPoint(centerPoint);
            }
            // Max scale is the zoom that brings the bitmap back to full container width, so it is
            // 1 for a width-fitted bitmap.
            mDragZoomView.setMaxScale(viewWidth / resizedBmp.getWidth());
            mDragZoomView.refreshImageBitmap(resizedBmp);
        }
    }

    /**
     * L3 variant. Landscape bitmaps, or bitmaps at least as wide as the padded width, are fitted
     * to viewWidth minus half the 24dp padding, keeping the current centre x. Narrower portrait
     * bitmaps keep their size and are right-aligned. For example, viewWidth 1080 and 72px padding
     * give 1044, and a 500x800 bitmap stays unscaled with centre x 830.
     */
    private void updateDragZoomViewBmpForL3(Bitmap newBmp) {
        int onePaddingWidth = SizeUtils.dp2px(24);
        float viewWidth = dataBinding.editContainer.getWidth() * 1.0f;
        float paddingWidth = viewWidth - onePaddingWidth / 2;
        int width = newBmp.getWidth();
        int height = newBmp.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (width >= height || width >= paddingWidth) {
            float scale = paddingWidth / newBmp.getWidth();
            Bitmap resizedBmp = ImageUtils.scale(newBmp, scale, scale, true);
            mDragZoomView.setMaxScale(paddingWidth / resizedBmp.getWidth());
            float centerX = mDragZoomView.getCenterPoint().x;
            PointF centerPoint = new PointF();
            centerPoint.x = centerX;
            centerPoint.y = resizedBmp.getHeight() / 2.0f;
            mDragZoomView.setCenterPoint(centerPoint);
            mDragZoomView.refreshImageBitmap(resizedBmp);
        } else {
            PointF centerPoint = new PointF();
            centerPoint.x = viewWidth - newBmp.getWidth() / 2.0f;
            centerPoint.y = newBmp.getHeight() / 2.0f;
            mDragZoomView.setCenterPoint(centerPoint);
            mDragZoomView.setMaxScale(paddingWidth / newBmp.getWidth());
            mDragZoomView.refreshImageBitmap(newBmp);
        }
    }

    /**
     * Used for the first load and for reloads. It enlarges the bitmap by 1.23 on both axes, then
     * either hands it to the L3 variant or fits it to the container width with the portrait length
     * cap. With preserveOldCenter the view keeps its current centre, so a user's drag survives an
     * edit or reset.
     */
    private void setDragZoomViewBmp(Bitmap newBmp, boolean preserveOldCenter) {
        newBmp = ImageUtils.scale(newBmp, 1.23f, 1.23f, true);
        if (isL3()) {
            setDragZoomViewBmpL3(newBmp, preserveOldCenter);
        } else {
            SizeUtils.dp2px(24);
            float viewWidth = dataBinding.editContainer.getWidth() * 1.0f;
            int width = newBmp.getWidth();
            int height = newBmp.getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            // For example, container 1080 and an 800x600 bitmap give scale 1.35, a 1080x810 result
            // and a max scale of 1.
            float scale = viewWidth / newBmp.getWidth();
            Bitmap resizedBmp;
            if (width >= height) {
                resizedBmp = ImageUtils.scale(newBmp, scale, scale, true);
            } else {
                float minScale = viewWidth * 1.0f / viewModel.getPaperWidth().getValue();
                float maxCmLengthInView = (127.0f - PrinterManager.Companion.getReservedLength()) * PrinterManager.Companion.getBytesPerLine();
                float sourceCm = newBmp.getHeight() * scale / minScale;
                if (sourceCm <= maxCmLengthInView) {
                    resizedBmp = ImageUtils.scale(newBmp, scale, scale, true);
                } else {
                    float targetCm = maxCmLengthInView;
                    float newScale = scale / (sourceCm / targetCm);
                    resizedBmp = ImageUtils.scale(newBmp, newScale, newScale, true);
                }
                // Only the portrait branch sets a centre here; a landscape bitmap leaves the
                // view's centre as it was even when preserveOldCenter is false.
                if (!preserveOldCenter) {
                    PointF centerPoint = new PointF();
                    centerPoint.x = resizedBmp.getWidth() / 2.0f;
                    centerPoint.y = resizedBmp.getHeight() / 2.0f;
                    mDragZoomView.setCenterPoint(centerPoint);
                }
            }
            mDragZoomView.setMaxScale(viewWidth / resizedBmp.getWidth());
            mDragZoomView.setImageBitamp(resizedBmp);
        }
    }

    /**
     * Landscape bitmaps, or bitmaps not narrower than the padded width, are fitted to that width;
     * all others keep their size. On a fresh load the picture is right-aligned in the container.
     */
    private void setDragZoomViewBmpL3(Bitmap newBmp, boolean preserveOldCenter) {
        int onePaddingWidth = SizeUtils.dp2px(24);
        float viewWidth = dataBinding.editContainer.getWidth() * 1.0f;
        float paddingWidth = viewWidth - onePaddingWidth / 2.0f;
        int width = newBmp.getWidth();
        int height = newBmp.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (width >= height || width >= paddingWidth) {
            float scale = paddingWidth / newBmp.getWidth();
            newBmp = ImageUtils.scale(newBmp, scale, scale, true);
        }
        if (!preserveOldCenter) {
            PointF centerPoint = new PointF();
            centerPoint.x = viewWidth - newBmp.getWidth() / 2.0f;//align the photo to the right
            centerPoint.y = newBmp.getHeight() / 2.0f;
            mDragZoomView.setCenterPoint(centerPoint);
        }
        mDragZoomView.setMaxScale(paddingWidth / newBmp.getWidth());
        mDragZoomView.setImageBitamp(newBmp);
    }

    /**
     * Sizing, paper selection and the automatic landscape turn all branch on the printer series
     * that PrinterManager reports.
     */
    private boolean isL3() {
        return PrinterManager.Companion.isL3Serials();
    }

    /**
     * Fades the tip view out 3 seconds after the screen initialises.
     */
    private void showTip() {
        dataBinding.tipView.postDelayed(() -> PrintUtils.setViewVisibilityFade(dataBinding.tipView, View.GONE), 3000);
    }
}
