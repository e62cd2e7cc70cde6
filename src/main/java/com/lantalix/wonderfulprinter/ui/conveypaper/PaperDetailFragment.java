/*
 * Shows one paper message and lets the user delete, forward, save or print it. onInit reads the
 * message and names from the host activity's intent and fills the header views. It then asks the
 * view model whether the current user sent the message and, if not, whether the two users follow
 * each other; that answer decides whether the delete text is visible. Saving and printing both
 * capture the content container as a bitmap on an io thread, then return to the main thread to
 * save it as a PNG or hand it to a PrintJob. The ViewClick methods read the fields onInit sets, so
 * they rely on onInit having run first.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.databinding.PaperDetailFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import app.rxandroid.MainThreadSchedulers;

import printing.PrintJob;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

public class PaperDetailFragment extends BaseFragment<PaperDetailViewModel, PaperDetailFragmentBinding> {

    /**
     * Parcelable from the intent extra "data", possibly null; then onInit skips the message views,
     * print and share do nothing, and downLoad shows a toast.
     */
    private FriendMessageEntity mMsgData;
    /**
     * Intent strings that replay passes on to EditPaperActivity; fromName is passed as received,
     * even when onInit swaps the names on screen for a self-sent message.
     */
    private String fromName, userAvater, frameAvater;
    /**
     * Sender id of mMsgData, set in onInit; stays 0 when there is no message.
     */
    private int userId;
    /**
     * Intent value with a default of -1; delete acts only when it is 0 or more, and it is the
     * position carried by the delete event.
     */
    private int paperPosition;
    /**
     * Built on the first delete and reused afterwards, so the view-created listener is attached
     * only once.
     */
    private CommonDialogFragment delectPaperDialog = null;

    @Override
    public int layoutResourseId() {
        return R.layout.paper_detail_fragment;
    }

    @Override
    public Class<PaperDetailViewModel> viewModelClass() {
        return PaperDetailViewModel.class;
    }

    /**
     * Bound to the layout through setViewClick in onInit; as an inner class it reads the
     * fragment's fields when a click happens, not when it is created.
     */
    public class ViewClick {
        public void delete() {
            if (paperPosition >= 0) {
                if (delectPaperDialog == null) {
                    delectPaperDialog = CommonDialogFragment.newNormalInstance(R.layout.common_suer_event_layout);
                    delectPaperDialog.setOnViewCreateListener(dialogView -> {
                        TextView noBtn = dialogView.findViewById(R.id.text_view_btn);
                        TextView content = dialogView.findViewById(R.id.text_view_content);
                        content.setText(R.string.whether_delete_paper);
                        // The button found as text_view_btn confirms the delete: it posts the
                        // event with paperPosition on the default EventBus, closes the dialog and
                        // leaves the screen.
                        noBtn.setOnClickListener(dV -> {
                            EventBus.getDefault().post(new Event.DeleteFrientMessage(paperPosition));
                            delectPaperDialog.dismissDialog();
                            requireActivity().onBackPressed();
                        });
                    });
                    delectPaperDialog.show(requireFragmentManager(), "DelectPaperDialogFragment");
                } else {
                    delectPaperDialog.show(requireFragmentManager(), "DelectPaperDialogFragment");
                }
            }
        }

        public void share() {
            if (mMsgData != null) {
                // Only content on the paper storage host can be forwarded; any other content is
                // ignored without feedback.
                if (mMsgData.getContent().contains("oss.paper-cloud.example")) {
                    String path = mMsgData.getContent();
                    // Keeps everything after the first ".com/" as the object path, so content
                    // ending in ".com/a/b.png" gives "a/b.png".
                    path = path.substring(path.indexOf(".com/") + 5, path.length());
                    SelectFriendActvity.start(getContext(), true, path);
                }

            }
        }

        public void downLoad() {
            if (mMsgData != null && !TextUtils.isEmpty(mMsgData.getContent())) {
                ToastUtils.showShort(R.string.downloading_big_picture);
                String picPath = PathUtils.getExternalStoragePath() + "/paperprinter/";
                // The file is named after the MD5 hex of the content string, so the same message
                // always maps to one path and a repeat download ends at the existence check.
                String pictureName = EncryptUtils.encryptMD5ToString(mMsgData.getContent()) + ".png";
                if (FileUtils.isFileExists(picPath + pictureName)) {
                    ToastUtils.showShort(R.string.download_completed);
                } else {
                    Single.<Boolean>create(emitter -> {
                        // The picture is captured from the content container view rather than
                        // fetched from the content URL, so it is built here on the io thread.
                        Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.contentContainer);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            boolean isSave = ImageUtils.save(bitmap, picPath + pictureName, Bitmap.CompressFormat.PNG);
                            emitter.onSuccess(isSave);
                        } else {
                            emitter.onSuccess(false);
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
                                        // Asks the media scanner to index the new file so gallery
                                        // apps can list it.
                                        MediaScannerConnection.scanFile(ActivityUtils.getTopActivity(),
                                                new String[]{picPath + pictureName}, null, null);
                                    } else {
                                        ToastUtils.showShort(R.string.handle_pic_failde);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShort(R.string.handle_pic_failde);
                                }
                            });
                }

            } else {
                ToastUtils.showShort(R.string.convey_paper_content_isnull);
            }
        }

        public void replay() {
            // Opening EditPaperActivity is passed as a callback to BannedInfoSingle's check for
            // the ConveyPaper type, so whether the editor opens depends on that check.
            BannedInfoSingle.Companion.getInstance().getUserIsAdopt(() -> EditPaperActivity.start(getContext(), true, fromName, userId, userAvater, frameAvater), BannedInfoSingle.BannedType.ConveyPaper, R.string.banned_use_function_tips);
        }
    }

    @Override
    public void onInit() {
        dataBinding.setViewClick(new ViewClick());
        // Every value comes from the host activity's intent, so the activity that starts this
        // screen must put these extras.
        mMsgData = requireActivity().getIntent().getParcelableExtra("data");
        fromName = requireActivity().getIntent().getStringExtra("fromName");
        String toName = requireActivity().getIntent().getStringExtra("toName");
        userAvater = requireActivity().getIntent().getStringExtra("userAvater");
        frameAvater = requireActivity().getIntent().getStringExtra("frameAvater");
        paperPosition = requireActivity().getIntent().getIntExtra("paperPosition", -1);
        dataBinding.titleBar
                .setLeftBtnOnclickListener(view -> requireActivity().onBackPressed());
        dataBinding.titleBar.showRightButton();
        dataBinding.titleBar.setRightBtnOnclickListener(view -> print());
        setTopPaperImageView();
        // The delete text follows the mutual-follow result; for a self-sent message checkFollow is
        // never called, so only the GONE set below applies.
        viewModel.getIsMutualFollow().observe(getViewLifecycleOwner(), (isFollow) -> {
            dataBinding.deleteText.setVisibility(isFollow ? View.VISIBLE : View.GONE);
        });
        if (mMsgData != null) {
            userId = mMsgData.getSend_uid();
            // The sender is compared with the user's own id when that user is present, otherwise
            // with the id under getSns; with no user meta at all the message counts as not self.
            if (PrinterDatabase.peekInstance().getUserMeta() != null &&
                    PrinterDatabase.peekInstance().getUserMeta().getUser() != null) {
                viewModel.setIsSelf(userId == PrinterDatabase.peekInstance().getUserMeta().getUser().getId());
            } else {
                viewModel.setIsSelf(PrinterDatabase.peekInstance().getUserMeta() != null &&
                        userId == PrinterDatabase.peekInstance().getUserMeta().getSns().getUser().getId());
            }
            // The value is already there because setIsSelf uses setValue, which updates
            // synchronously on the main thread.
            if (viewModel.getIsSelf().getValue()) {
                dataBinding.deleteText.setVisibility(View.GONE);
                // For a message the user sent, the intent's toName goes after "From:" and fromName
                // after "To:".
                setFromNameAndToName(toName, fromName);
            } else {
                setFromNameAndToName(fromName, toName);
                viewModel.checkFollow(userId);
            }

            // toNameText receives the formatted creation time, while the names go to fromNameText
            // and timeText in setFromNameAndToName.
            dataBinding.toNameText.setText(checkMsgTimeIsToday(mMsgData.getCreated_at()));
            dataBinding.paperImage.showImage(Uri.parse(mMsgData.getContent()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking pairs with onResume; both calls pass the same label string.
        LantalixUtilKt.trackPageEnd(requireContext(), "PaperDetailFragment 传纸条详情");
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(requireContext(), "PaperDetailFragment 传纸条详情");
    }

    public static PaperDetailFragment newInstance() {
        return new PaperDetailFragment();
    }

    private void setFromNameAndToName(String fromName, String toName) {
        // Names longer than six characters are cut to their first six plus "...", so "abcdefgh"
        // becomes "abcdef..." while "abcdef" stays as it is.
        String newFromName = fromName.length() > 6 ? fromName.substring(0, 6) + "..." : fromName;
        String newToName = toName.length() > 6 ? toName.substring(0, 6) + "..." : toName;
        dataBinding.fromNameText.setText(new SpanUtils().append("From: ")
                .append(newFromName).create());
        dataBinding.timeText.setText(new SpanUtils().append("To: ")
                .append(newToName).create());
    }

    /**
     * Takes input like "yyyy-MM-ddTHH:mm:ss". Depending on TimeUtils.j, it returns "HH:mm:ss" or
     * "yyyy.MM.dd". index is taken before the replacements, which is valid because swapping "T"
     * for a space and "-" for "." keeps every position.
     */
    private String checkMsgTimeIsToday(String createdAt) {
        // For the layout "yyyy-MM-ddTHH:mm:ss" index is 10, so today's messages keep the 8
        // characters after it and older ones keep the first 10.
        int index = createdAt.indexOf("T");
        // The space-separated form is the string passed to TimeUtils.isToday to parse.
        createdAt = createdAt.replace("T", " ");
        if (TimeUtils.isToday(createdAt)) {
            createdAt = createdAt.substring(index + 1);
        } else {
            createdAt = createdAt.replace("-", ".").substring(0, index);
        }
        return createdAt;
    }

    private void setTopPaperImageView() {
        // Width is the screen width minus 48dp, and height keeps the drawable's aspect ratio: a
        // 750x120 drawable at a width of 984px gives 984 * 0.16 = 157.44, rounded to 157.
        int w = getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(48);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_paper_top);
        float ratio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        ViewGroup.LayoutParams layoutParams = dataBinding.topImage.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = Math.round(w * ratio);
        dataBinding.topImage.setLayoutParams(layoutParams);
        dataBinding.topImage.setBackgroundResource(R.drawable.icon_paper_top);
    }

    @SuppressLint("CheckResult")
    private void print() {
        // The checks run in order: with no printer the user is sent to connect one, a device
        // without Bluetooth gets a toast, and a missing message stops without feedback.
        if (PrinterStateManager.isNoPrinterConnected()) {
            ConnectDeviceActivity.Companion.startActivity(requireActivity());
            return;
        }
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            ToastHelper.showToastRes(R.string.current_device_dont_sustain_bluetooth);
            return;
        }
        if (mMsgData == null) return;
        MessageHelper.showMessage(getContext(), ".chuangzhitiao.dayin");
        // A Single cannot emit null, so a failed capture emits Boolean.FALSE and the subscriber
        // tells the two outcomes apart by type.
        Single.create(emitter -> {
            Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.contentContainer);
            if (bitmap != null && !bitmap.isRecycled()) {
                emitter.onSuccess(bitmap);
            } else {
                emitter.onSuccess(Boolean.FALSE);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(o -> {
                    if (!(o instanceof Bitmap)) {
                        ToastUtils.showShort(R.string.handle_pic_failde);
                        return;
                    }
                    // L3-series printers get a page width of 1248 and other models get 0, set
                    // before the job is built.
                    if (PrinterManager.Companion.isL3Serials())
                        PrinterStateManager.setPageWidth(1248);
                    else PrinterStateManager.setPageWidth(0);
                    Bitmap bitmap = (Bitmap) o;
                    // Ten lines are added to the computed length, and the result is used as the
                    // label count.
                    int height = calculatePrintLength(bitmap) + 10;
                    // The job prints one copy at density level 1 with template "12", without
                    // compression, auto feed, text enhancement or a dialog.
                    new PrintJob.Builder(getContext())
                            .setModeIndex(getPrintHalftone())
                            .setCopies(1)
                            .setDensityLevel(1)
                            .setCompress(false)
                            .setAutoFeed(false)
                            .setEnhanceText(false)
                            .setUseDialog(false)
                            .setLabelCount(height)
                            .setTemplateId("12")
                            .setBitmap(bitmap)
                            .setOnFinish(this::onPrintFinish)
                            .build()
                            .printAsync(null);
                }, throwable -> ToastUtils.showShort(R.string.handle_pic_failde));
    }

    /**
     * Mode index passed to PrintJob.Builder; always 1.
     */
    private int getPrintHalftone() {
        return 1;
    }

    private void onPrintFinish() {
    }

    /**
     * Converts the bitmap height to printer lines: the formula reduces to height * printerWidth /
     * contentWidth / bytesPerLine. With contentWidth 822, a height of 1644, a printer width of 384
     * and 48 bytes per line, that is 1644 * 384 / 822 / 48 = 16.
     */
    private int calculatePrintLength(Bitmap bitmap) {
        if (bitmap == null) return 0;
        // contentWidth is the screen width minus the pixel value that PrintUtils.dpToPx returns
        // for 86dp, read from the application's resources.
        int contentWidth = WonderfulPrinterApplication.getInstance().getResources().getDisplayMetrics().widthPixels - PrintUtils.dpToPx(WonderfulPrinterApplication.getInstance(), 86);
        int contentHeight = bitmap.getHeight();
        // bitmapRatio cancels against the later division by the bitmap width, so the bitmap's own
        // width does not change the result.
        float bitmapRatio = (float) bitmap.getWidth() / (float) contentWidth;
        return Math.round(contentHeight * (PrinterStateManager.getPrinterWidth() * bitmapRatio) / (float) bitmap.getWidth() / PrinterManager.Companion.getBytesPerLine());
    }

}
