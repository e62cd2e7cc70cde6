/*
 * Builds an editable to-do list print template: three template images frame a column of text rows
 * that the user enters through an input dialog. The whole container can be rendered to a bitmap to
 * save to the gallery, to open a print preview, or to upload as a draft. Start-up reads the
 * template from the activity intent, loads the images behind a progress dialog, wires the buttons
 * and popups, and then restores a draft if the intent carries one. A paper-width selector, shown
 * only when the printer manager reports the L3 series, scales the row text size. That scale is
 * stored in drafts and turned back into a width for printing. Back presses are intercepted so a
 * save-to-draft dialog can be offered before leaving.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatetodo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.activity.ToDoPrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentToDoListBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.FileUtils;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;
import com.lantalix.wonderfulprinter.repository.legacy.db.ToDoDraft;
import com.lantalix.wonderfulprinter.repository.legacy.db.ToDoItemData;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.draftbox.DraftBoxActivity;
import com.lantalix.wonderfulprinter.ui.printtemplate.PrintTemplateActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.CustomPaperWidthView;
import com.lantalix.wonderfulprinter.widget.TodoListDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.qmuiteam.qmui.widget.popup.QMUIPopups;

/**
 * Relies on the hosting activity being a PrintTemplateActivity, since saveDraftConfirm casts to
 * it, and on the inherited dataBinding, progress dialog, permission check and autoDispose helpers.
 */
public class ToDoListFragment extends BaseFragment<ToDoListViewModel, FragmentToDoListBinding> implements View.OnClickListener {

    /**
     * mPaperWidthPopup and mL3TipPopup are built once during initViews and reused on every show.
     */
    private com.qmuiteam.qmui.widget.popup.QMUIPopup mPopup, mPaperWidthPopup, mL3TipPopup;

    /**
     * Supplies the three image URLs and the row margins; it is set from the intent in initData,
     * replaced by the template of any restored draft, and written into each saved draft.
     */
    public Template mTemplate;

    public ToDoDraft mSaveTodoDraft;

    /**
     * Created once in initViews; its submit listener rebuilds all rows.
     */
    private TodoListDialog inputContentDialog;

    /**
     * Base row text size in sp, fixed at 24 by initTextSize; the size actually applied is this
     * times mL3FontSizeScale.
     */
    private int mDefaultTextSize;

    /**
     * Equals 648 divided by the selected width, as set by changePaperWidth: 1 for 648, 0.75 for
     * 864 and about 0.5192308 for 1248 (648 / 1248 = 0.519230...). Print and restore code compare
     * it with these exact float constants to recover the width.
     */
    private float mL3FontSizeScale = 1.0f;

    /**
     * True after restoreDraft has filled the rows; while true, opening the input dialog first
     * loads it with the current row texts so the user edits the restored list. Cleared when the
     * dialog submits.
     */
    private boolean restoreFlag = false;

    /**
     * Content of mPaperWidthPopup; changePaperWidth marks its selection, so it must exist before
     * the first changePaperWidth call.
     */
    private CustomPaperWidthView mCustomPaperWidthView;

    /**
     * Draft being edited, from the intent or a later selection; null means a new draft, which
     * makes saveAsDraft pass -1 as the id and the confirm dialog ask to save rather than update.
     */
    private DraftEntity draftEntity;
    /**
     * Counts finished image loads, successful or not; hideLoading closes the progress dialog once
     * it reaches three. It is never reset, so loads started later by restoreDraft find it already
     * at three or more.
     */
    private int loadingPictureCount;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_to_do_list;
    }

    @Override
    public void onInit() {
        // The callback is tied to this fragment's lifecycle. initData must run before initViews
        // because initViews reads mTemplate to start the image loads.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        initData();
        initViews();
    }

    @Override
    public Class<ToDoListViewModel> viewModelClass() {
        return ToDoListViewModel.class;
    }

    @Override
    public void observe() {
        // Draft entities posted under this key while the fragment is active are remembered, so a
        // later save updates that draft; the draft file is then downloaded and its template and
        // rows restored.
        LiveEventBus.get("on_draft_select", DraftEntity.class).observe(this, draftEntity -> {
            this.draftEntity = draftEntity;
            DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), (ToDoItemData v) -> {
                mTemplate = v.getTemplate();
                restoreDraft(v);
            });
        });
    }

    /**
     * Runs at the end of initViews, after the popups and the paper-width block exist, because
     * restoreDraft calls changePaperWidth and reads the selector's visibility. The field is
     * overwritten even with null, and nothing is downloaded when there is no entity or its file
     * URL is empty.
     */
    private void checkIfRestoreDraft() {
        DraftEntity draftEntity = requireActivity().getIntent().getParcelableExtra("DRAFT_ENTITY");
        this.draftEntity = draftEntity;
        if (draftEntity == null || TextUtils.isEmpty(draftEntity.getFile_url())) return;

        DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), (ToDoItemData v) -> {
            mTemplate = v.getTemplate();
            restoreDraft(v);
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initViews, so updateDeviceName stops receiving events once
        // the view and its binding are gone.
        EventBus.getDefault().unregister(this);
    }

    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Every back press while this is enabled goes through saveDraftConfirm, which disables
            // the callback before re-dispatching so that the second dispatch reaches the default
            // handling instead of coming back here.
            saveDraftConfirm();
        }
    };

    /**
     * Applies the image without changing the view's size, unlike setBackground.
     */
    private void setMiddleBackround(View view, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        view.setBackground(drawable);
    }

    /**
     * Sets the view height so the image keeps its aspect ratio across the screen width minus 40
     * dp. For example, a 1080 px screen at density 3 gives 1080 - 120 = 960 px, and a 720 x 360
     * image then gives a height of 960 * 0.5 = 480 px.
     */
    private void setBackground(View view, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float l = dm.density * 40;
        //算出高度  这个高宽的变量需要注意最后计算准确   不准确可能会导致背景变形
        int screenWidth = (int) ((dm.widthPixels - l) * ((float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth()));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = screenWidth;
        view.setLayoutParams(params);
        view.setBackground(drawable);
    }

    private void viewVisibleAnimate(View view, int alpha, int visibility) {
        view.animate().alpha(alpha).setDuration(200).start();
        view.setVisibility(visibility);
    }

    /**
     * Pads each row horizontally from the template margins at half the display density, with no
     * top or bottom padding. For example, density 3 gives a factor of 1.5, so a left margin of 20
     * becomes 30 px. Needs a non-null mTemplate.
     */
    public void setItemPadding(View contentView) {
        float density = getResources().getDisplayMetrics().density / 2;
        contentView.setPadding((int) (mTemplate.getMargin_left() * density), 0, (int) (mTemplate.getMargin_right() * density), 0);
    }

    /**
     * Delivered on the main thread. If the width selector is already shown nothing changes, so L3
     * mode is entered only once, and a non-L3 device never hides a selector shown earlier. For L3
     * it restores the saved width (1248 when none is stored) and shows the tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceName(Event.UpdateDeviceNameEvent event) {
        if (dataBinding.showPaperWidth.getVisibility() == View.VISIBLE) {
            return;
        }
        boolean isL3 = PrinterManager.Companion.isL3Serials();
        if (isL3) {
            int savePrinterWidthForL3 = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
            dataBinding.showPaperWidth.setVisibility(View.VISIBLE);
            changePaperWidth(savePrinterWidthForL3);
            showL3TipPopup();
        }
    }

    /**
     * Captures the container before switching threads because views must be drawn on the main
     * thread; the cache write runs on the io scheduler and the path arrives back on the main
     * thread. An empty path becomes an error; on error the dialog closes, the error is logged and
     * back is never called, so no preview opens.
     */
    public void view2BitmapSavePath(CommonCallBack<String> back) {
        showCustomProgressDialog(R.string.pic_handling);
        final Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.allContainer);
        autoDispose(Single.<String>create(emitter -> {
            String saveBitmapForTodoPrint = PrintUtils.saveBitmapToCache(bitmap, "srcPhotos");
            if (!TextUtils.isEmpty(saveBitmapForTodoPrint)) emitter.onSuccess(saveBitmapForTodoPrint);
            else emitter.onError(new IllegalStateException("Saving bitmap to cache returned an empty path"));

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    dismissCustomProgressDialog();
                    back.result(path);
                }, e -> {
                    dismissCustomProgressDialog();
                    ThrowableExtKt.logError(e);
                }));
    }

    private void initHistoryPopWindow(int historyCount) {
        float textSize = 14;
        //气泡的根布局
        LinearLayout bubbleLayout = new LinearLayout(requireContext());
        bubbleLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < historyCount; i++) {
            ToDoItemData toDoItemData = mSaveTodoDraft.getItem(i);
            View history = LayoutInflater.from(requireContext()).inflate(R.layout.item_paper_draft, bubbleLayout, false);
            TextView toDoText = history.findViewById(R.id.tv_save_time);
            toDoText.setText(DateTimeUtils.formatTimeWithRelative(toDoItemData.getTime()));
            TextView widthName = history.findViewById(R.id.tv_paper_width_name);
            widthName.setText(getString(R.string.paper_width) + toDoItemData.getWidthName());
            int visibility = PrinterDatabase.firstLaunch ? View.GONE : View.VISIBLE;
            widthName.setVisibility(visibility);
            history.setOnClickListener(v -> {
                restoreDraft(toDoItemData);
                mPopup.dismiss();
                dataBinding.setToDoFlag(false);
            });
            bubbleLayout.addView(history);
        }

        TextView tip = new TextView(requireContext());
        tip.setText(getString(R.string.save_last_5_draft_tip));
        tip.setTextColor(getResources().getColor(R.color.text_color_999999));
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tip.setGravity(Gravity.LEFT);
        tip.setPadding(SizeUtils.dp2px(13f), 0, SizeUtils.dp2px(13f), SizeUtils.dp2px(13f));
        bubbleLayout.addView(tip, -1, -2);

        mPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(PrinterDatabase.firstLaunch ? 150f : 180f))
                .preferredDirection(1)
                .view(bubbleLayout)
                .radius(SizeUtils.dp2px(4f))
                .offsetYIfBottom(SizeUtils.dp2px(14f))
                .shadow(true)
                .arrow(true)
                .edgeProtection(SizeUtils.dp2px(12f))
                .animStyle(3)
                .onDismiss(() -> {

                });
    }

    private void initViews() {

        // The progress dialog stays up until all three image loads report back through
        // hideLoading; without a template nothing is loaded, so it is closed at once.
        showCustomProgressDialog(R.string.loading, false);
        if (mTemplate != null) {
            loadPicture(dataBinding.linearLayoutMiddle, mTemplate.getCenter_img());

            loadPicture(dataBinding.imgTop, mTemplate.getTop_img());

            loadPicture(dataBinding.imgBottom, mTemplate.getBottom_img());
        } else {
            dismissCustomProgressDialog();
        }

        // Order matters: the base text size must be set before initL3SettingBlock resizes rows,
        // and both popups must exist before it, since changePaperWidth marks mCustomPaperWidthView
        // and showL3TipPopup shows mL3TipPopup.
        initTextSize();
        initClickListener();
        initPaperWidthPopup();
        initL3TipPopup();
        initL3SettingBlock();
        initInputDialog();

        // The same "2" is parsed and passed as the type to saveDraft in saveAsDraft.
        dataBinding.titleBar.draftButton.setOnClickListener(v -> DraftBoxActivity.Companion.start(requireActivity(), "2", ""));

        // Registered after the views exist because updateDeviceName reads and changes the binding.
        EventBus.getDefault().register(this);
        checkIfRestoreDraft();

    }

    private void initInputDialog() {
        inputContentDialog = new TodoListDialog(getContext());
        inputContentDialog.setOwnerActivity(getActivity());
        // Submitting replaces every row: the column is cleared, then one row is added per entry in
        // order, and a null or empty list leaves the column empty. Clearing restoreFlag stops
        // later opens from preloading the rows.
        inputContentDialog.setSubmitListener(contentList -> {
            if (restoreFlag) {
                restoreFlag = false;
            }
            dataBinding.linearLayoutMiddle.removeAllViews();
            if (contentList != null && contentList.size() != 0) {
                int size = contentList.size();
                for (int index = 0; index < size; index++) {
                    addTodoList(index, contentList.get(index));
                }
            }
        });
    }

    /**
     * Sets the row at index to content at the current scaled size. An existing row at that index
     * is reused, and its size is reapplied only when the text differs. Otherwise a new row is
     * inflated, padded from the template and appended. Both callers clear the column first, so in
     * practice each call appends a row.
     */
    private void addTodoList(int index, String content) {
        int textSize = getCurrentTextSize();

        if (dataBinding.linearLayoutMiddle.getChildAt(index) == null) {
            View item = getActivity().getLayoutInflater().inflate(R.layout.layout_to_do_list_item, null);
            setItemPadding(item);
            dataBinding.linearLayoutMiddle.addView(item);
            TextView tvContent = item.findViewById(R.id.tv_content);
            tvContent.setText(content);
            tvContent.setTextSize(textSize);
        } else {
            TextView tvEach = (TextView) dataBinding.linearLayoutMiddle.getChildAt(index).findViewById(R.id.tv_content);
            if (tvEach == null) {
                return;
            }
            if (!content.equals(tvEach.getText().toString())) {
                tvEach.setText(content);
                tvEach.setTextSize(textSize);
            }
        }
    }

    /**
     * Reapplies the current scaled size to every row; rows without a content view are skipped.
     */
    private void changeContentTextSize() {
        int textSize = getCurrentTextSize();
        for (int index = 0; index < dataBinding.linearLayoutMiddle.getChildCount(); index++) {
            TextView tvEach = (TextView) dataBinding.linearLayoutMiddle.getChildAt(index).findViewById(R.id.tv_content);
            if (tvEach == null) {
                continue;
            }
            tvEach.setTextSize(textSize);
        }
    }

    /**
     * Truncates toward zero: 24 at scale 1, 18 at 0.75, and 24 * 0.5192308 = 12.46, which becomes
     * 12.
     */
    private int getCurrentTextSize() {
        return (int) (mDefaultTextSize * mL3FontSizeScale);
    }

    private void initTextSize() {
        mDefaultTextSize = 24;
    }

    /**
     * L3 printers get the selector, the saved width (1248 when none is stored) and the tip. Any
     * other printer is fixed at 648, that is scale 1, with the selector hidden. Print and
     * restoreDraft test that hidden state to know the mode.
     */
    private void initL3SettingBlock() {
        boolean isL3 = PrinterManager.Companion.isL3Serials();
        if (isL3) {
            dataBinding.showPaperWidth.setVisibility(View.VISIBLE);
            int savePrinterWidthForL3 = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
            changePaperWidth(savePrinterWidthForL3);
            showL3TipPopup();
        } else {
            changePaperWidth(648);
            dataBinding.showPaperWidth.setVisibility(View.GONE);
        }
    }


    private void initClickListener() {
        dataBinding.titleBar.downloadButton.setOnClickListener(v -> {
            // Hides the keyboard before capturing, then saves the whole container.
            KeyboardUtils.hideSoftInput(getActivity());
            doDownload(dataBinding.allContainer);
        });

        dataBinding.titleBar.printButton.setOnClickListener(v -> {
            ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    LantalixUtilKt.trackEventBasic(requireContext(), "T_便利贴_清单_打印预览");
                    // Width 0 goes to the preview when the selector is hidden; otherwise the width
                    // is recovered from the scale, and any scale other than 1 or 0.75 counts as
                    // 1248.
                    int width = 648;
                    if (dataBinding.showPaperWidth.getVisibility() == View.GONE) {
                        view2BitmapSavePath(path -> ToDoPrintPreviewActivity.start(requireContext(), path, 0));
                    } else {
                        if (mL3FontSizeScale == 1f) {
                            width = 648;
                        } else if (mL3FontSizeScale == 0.75f) {
                            width = 864;
                        } else {
                            width = 1248;
                        }
                        int finalWidth = width;
                        view2BitmapSavePath(path -> ToDoPrintPreviewActivity.start(requireContext(), path, finalWidth));
                    }
                    return null;
                }
            });
        });

        dataBinding.titleBar.draftButton.setOnClickListener(v -> DraftBoxActivity.Companion.start(requireActivity(), "2", ""));

        dataBinding.titleBar.backButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getActivity());
            // Goes through the activity's back handling, so the callback and its save prompt run
            // just as they do for the system back key.
            getActivity().onBackPressed();
        });

        dataBinding.inputContent.setOnClickListener(v -> {
            // Only after a restore are the rows pushed into the dialog, so it shows the restored
            // texts.
            if (restoreFlag) {
                inputContentDialog.setInputs(getContentList());
            }
            inputContentDialog.show();
        });

        dataBinding.showPaperWidth.setOnClickListener(v -> {
            // The arrow flips between 0 and -180 degrees on each tap, and the popup's dismiss
            // handler turns it back to 0.
            dataBinding.arrowDownImg.animate().rotation(dataBinding.arrowDownImg.getRotation() == 0 ? -180 : 0).start();
            mPaperWidthPopup.show(dataBinding.arrowDownImg);
        });
    }

    /**
     * Returns null, not an empty list, when there are no rows; saveDraftConfirm and saveAsDraft
     * treat null as nothing to save. Each row is read through its tv_content view.
     */
    private List<String> getContentList() {
        int childCount = dataBinding.linearLayoutMiddle.getChildCount();
        if (childCount <= 0) {
            return null;
        }
        List<String> list = new ArrayList<>(childCount);
        for (int index = 0; index < childCount; index++) {
            TextView tvEach = (TextView) dataBinding.linearLayoutMiddle.getChildAt(index).findViewById(R.id.tv_content);
            String content = tvEach.getText().toString();
            list.add(content);
        }
        return list;
    }

    private void initPaperWidthPopup() {
        mCustomPaperWidthView = new CustomPaperWidthView(requireContext());
        // Picking the width that is already selected only closes the popup.
        mCustomPaperWidthView.setOnSelectRepeat(() -> {
            mPaperWidthPopup.dismiss();
            dataBinding.arrowDownImg.animate().rotation(0).start();
        });
        mCustomPaperWidthView.setOnSelectListener(position -> {
            KeyboardUtils.hideSoftInput(getActivity());
            // Positions 0, 1 and 2 map to widths 648, 864 and 1248; any other position changes
            // nothing but still closes the popup.
            switch (position) {
                case 0:
                    changePaperWidth(648);
                    break;
                case 1:
                    changePaperWidth(864);
                    break;
                case 2:
                    changePaperWidth(1248);
                    break;
            }
            mPaperWidthPopup.dismiss();
            dataBinding.arrowDownImg.animate().rotation(0).start();
        });
        mPaperWidthPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(121f))
                .preferredDirection(1)
                .view(mCustomPaperWidthView)
                .radius(SizeUtils.dp2px(4f))
                .offsetX(SizeUtils.dp2px(-26f))
                .offsetYIfBottom(SizeUtils.dp2px(10f))
                .shadow(false)
                .edgeProtection(SizeUtils.dp2px(12f))
                .arrow(true)
                .animStyle(3)
                .onDismiss(() -> dataBinding.arrowDownImg.animate().rotation(0).start());
    }

    /**
     * Sets the scale for a width, resizes every existing row, updates the label and marks the
     * picker; any width other than the three leaves everything unchanged. The scale is 648 /
     * width: 648 / 864 = 0.75 and 648 / 1248 ≈ 0.5192308.
     */
    private void changePaperWidth(int paperWidth) {
        switch (paperWidth) {
            case 648:
                mL3FontSizeScale = 1f;
                changeContentTextSize();
                dataBinding.textViewSelectWidth.setText(R.string.paper_width_setting_small);
                mCustomPaperWidthView.selectWidth(0);
                break;
            case 864:
                mL3FontSizeScale = 0.75f;
                changeContentTextSize();
                dataBinding.textViewSelectWidth.setText(R.string.paper_width_setting_middle);
                mCustomPaperWidthView.selectWidth(1);
                break;
            case 1248:
                mL3FontSizeScale = 0.5192308f;
                changeContentTextSize();
                dataBinding.textViewSelectWidth.setText(R.string.paper_width_setting_large);
                mCustomPaperWidthView.selectWidth(2);
                break;
        }
    }

    private void doDownload(View view) {
        // The work runs only once the write permission is granted; a denial just shows a hint. The
        // image path and the bitmap are produced on the main thread, and the JPEG write runs on
        // the io scheduler.
        checkPermissions(() -> {
            String path = FileUtils.generateImagePath();
            final Bitmap bitmap = BitmapUtils2.captureView(view);
            Single.<Boolean>create(emitter -> {
                        emitter.onSuccess(ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG));
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            autoDispose(d);
                        }

                        @Override
                        public void onSuccess(Boolean success) {
                            if (success) {
                                // Scans the new file so it appears in media-store queries such as
                                // the gallery.
                                MediaScannerConnection.scanFile(getActivity(), new String[]{path}, null, null);
                                ToastUtils.showShort(R.string.download_success);
                            } else {
                                ToastUtils.showShort(R.string.download_failed);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.toString());
                            ToastUtils.showShort(R.string.download_failed);
                        }
                    });
        }, () -> ToastUtils.showShort(R.string.permission_hint), R.string.write_storage_for_save_pic, LantalixUtilKt.getWriteImagePermission());
    }

    private void initL3TipPopup() {
        TextView tipTextView = new TextView(requireContext());
        tipTextView.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f), SizeUtils.dp2px(16f), SizeUtils.dp2px(20f));
        tipTextView.setText(R.string.l3_tip);
        tipTextView.setGravity(Gravity.CENTER);
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipTextView.setTextColor(Color.WHITE);
        mL3TipPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(129f))
                .preferredDirection(1)
                .view(tipTextView)
                .bgColor(getResources().getColor(R.color.text_color_333333))
                .radius(SizeUtils.dp2px(4f))
                .offsetX(SizeUtils.dp2px(-18f))
                .offsetYIfBottom(SizeUtils.dp2px(10f))
                .shadow(true)
                .edgeProtection(SizeUtils.dp2px(12f))
                .arrow(true)
                .animStyle(3)
                .onDismiss(() -> {

                });
    }

    private void showL3TipPopup() {
        // Posted so the anchor is laid out before the popup positions itself against it; the tip
        // closes itself 2000 ms after showing.
        dataBinding.arrowDownImg.post(() -> {
            mL3TipPopup.show(dataBinding.arrowDownImg);
            dataBinding.showPaperWidth.postDelayed(() -> mL3TipPopup.dismiss(), 2000);
        });
    }

    /**
     * Glide.with(this) binds the load to this fragment's lifecycle. Success and failure both bump
     * the counter before hideLoading, so a failed image cannot keep the dialog open. The list
     * column keeps its size, while the top and bottom images resize their views.
     */
    private void loadPicture(View view, String path) {
        Glide.with(this).asBitmap()
                .load(path)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        loadingPictureCount += 1;
                        if (view.getId() == R.id.linear_layout_middle) {
                            setMiddleBackround(view, resource);
                        } else {
                            setBackground(view, resource);
                        }

                        hideLoading();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        loadingPictureCount += 1;
                        hideLoading();
                    }
                });
    }

    private void initData() {
        // When the extra is absent, mTemplate keeps its current value (null at first), and
        // initViews then skips the image loads.
        Serializable template = requireActivity().getIntent().getSerializableExtra("LIST_BACKGROUND_DATA");
        if (template != null) {
            mTemplate = (Template) template;
        }
    }

    private void initDraft() {
        ToDoDraft draft = KeyValueStore.getObjectByClass("TODO_DRAFT_KEY", ToDoDraft.class);
        mSaveTodoDraft = draft;
        if (draft == null) {
            dataBinding.titleBar.draftButton.setEnabled(false);
            mSaveTodoDraft = new ToDoDraft();
            return;
        }
        if (draft.getItemCount() == 0) {
            dataBinding.titleBar.draftButton.setEnabled(false);
            return;
        }
        initHistoryPopWindow(mSaveTodoDraft.getItemCount());
    }

    /**
     * Three matches the number of loads started by initViews or restoreDraft.
     */
    private void hideLoading() {
        if (loadingPictureCount >= 3) {
            dismissCustomProgressDialog();
        }
    }

    /**
     * Sets restoreFlag, then picks the scale. Without the selector it is 1; with it, the stored
     * scale is mapped to a width and applied through changePaperWidth, so a scale matching none of
     * the three, say 0.6, falls back to 648 and scale 1. It then reloads the draft template's
     * images and rebuilds every row from the stored content at the new size.
     */
    private void restoreDraft(ToDoItemData toDoItemData) {
        restoreFlag = true;
        // Needs a non-null content list and template in the draft item.
        int cascadeSize = toDoItemData.getContentList().size();
        int childCount = dataBinding.linearLayoutMiddle.getChildCount();

        if (dataBinding.showPaperWidth.getVisibility() == View.GONE) {
            mL3FontSizeScale = 1f;
        } else {
            mL3FontSizeScale = toDoItemData.getScale();
            int paperWidth = 648;
            if (mL3FontSizeScale == 1f) {
                paperWidth = 648;
            } else if (mL3FontSizeScale == 0.75f) {
                paperWidth = 864;
            } else if (mL3FontSizeScale == 0.5192308f) {
                paperWidth = 1248;
            }
            changePaperWidth(paperWidth);
        }

        loadPicture(dataBinding.linearLayoutMiddle, toDoItemData.getTemplate().getCenter_img());

        loadPicture(dataBinding.imgTop, toDoItemData.getTemplate().getTop_img());

        loadPicture(dataBinding.imgBottom, toDoItemData.getTemplate().getBottom_img());

        if (childCount > 0) {
            dataBinding.linearLayoutMiddle.removeAllViews();
        }

        for (int index = 0; index < cascadeSize; index++) {
            addTodoList(index, toDoItemData.getContent(index));
        }
    }

    private void saveDraftConfirm() {

        List<String> contentList = getContentList();

        boolean hasOperate = ((PrintTemplateActivity) requireActivity()).hasOperate();
        // Leaves without asking when there are no rows or the activity reports no changes.
        // Disabling the callback first lets the re-dispatched back press reach the default
        // handling.
        if (null == contentList || !hasOperate) {
            backPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
        } else {
            // A dialog left under the same tag is removed first, so only one confirm dialog is
            // attached.
            Fragment existFragment = getChildFragmentManager().findFragmentByTag("confirmDialog");

            if (null != existFragment) {
                getChildFragmentManager().beginTransaction().remove(existFragment).commitAllowingStateLoss();
            }

            CommonDialogFragment confirmDialog = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
            confirmDialog.setOnViewCreateListener(view -> {
                TextView cancel = view.findViewById(R.id.text_view_cancel);
                TextView submit = view.findViewById(R.id.tv_ok);
                TextView content = view.findViewById(R.id.text_view_content);
                cancel.setText(R.string.no);
                submit.setText(R.string.yes);
                // The wording depends on whether an existing draft is being edited.
                content.setText(this.draftEntity == null ? R.string.if_save_to_draft : R.string.update_draft);
                submit.setOnClickListener(v -> {
                    // Yes saves and then leaves; no closes the dialog and leaves without saving.
                    // Both disable the callback first so the prompt does not reopen.
                    saveAsDraft();
                    backPressedCallback.setEnabled(false);
                    requireActivity().onBackPressed();
                });
                cancel.setOnClickListener(v -> {
                    confirmDialog.dismissDialog();
                    backPressedCallback.setEnabled(false);
                    requireActivity().onBackPressed();
                });
            });
            confirmDialog.show(getChildFragmentManager(), "confirmDialog");
        }
    }

    private void saveAsDraft() {
        List<String> contentList = getContentList();
        if (contentList == null) return;
        ToDoItemData toDoItemData = new ToDoItemData();
        toDoItemData.setContentList(contentList);
        toDoItemData.setScale(mL3FontSizeScale);
        toDoItemData.setTime(TimeUtils.getNowMills());
        toDoItemData.setTemplate(mTemplate);
        Bitmap capture = PrintUtils.captureViewBitmap(dataBinding.allContainer);

        Single<String> captureBitmapCallSingle = Single.create(emitter -> {
            emitter.onSuccess(PrintUtils.saveBitmapToCache(capture, "draftCapture"));
        });

        DraftUtilKt.saveDraft(draftEntity == null ? -1 : draftEntity.getId(), DraftUtilKt.createDraftFileSingle(toDoItemData), captureBitmapCallSingle, Integer.parseInt("2"), "", null);
    }
}
