/*
 * Supports editing a wrong-book question: it turns a note photo into a cleaned-up image through
 * the server behind a remaining-uses check, and replaces a question's title image.
 * clearNoteWithCheck fetches the remaining count and calls clearNote only when that count is
 * positive; clearNote uploads the bitmap, writes the base64 reply to a cached JPEG and passes its
 * path to the caller. updateNewPicture rotates and saves the photo, uploads it, then posts the
 * edit, and a successful edit broadcasts an update event on EventBus. The paper width starts from
 * the printer's pixel width.
 */
package com.lantalix.wonderfulprinter.ui.editquestion;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import java.io.File;
import java.util.HashMap;

import image.ImageRepository;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.greenrobot.eventbus.EventBus;

import repository.WrongBookRepository;

public class EditQuestionViewModel extends BaseViewModel {

    private ImageRepository mImageRepository = new ImageRepository();
    private WrongBookRepository repository = new WrongBookRepository();
    /**
     * Seeded once at construction from the printer's pixel width; nothing in this class updates
     * it.
     */
    private MutableLiveData<Integer> mPaperWidth =
            new MutableLiveData<>(PrinterManager.Companion.getPixelWidth());

    // 更新错题信息
    private static void postUpdateEvent(WrongBookEntityNew wben) {
        // The entity argument is not used; subscribers receive an UpdateWrongBookEvent that
        // carries none of its data.
        EventBus.getDefault().post(new Event.UpdateWrongBookEvent());
    }

    private void updateToServer(String url, HashMap<String, Object> params) {
        // When offline, the edit is dropped after a toast and nothing is queued to retry.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance()
                    .getString(R.string.net_error_hint));
            return;
        }
        // No progress dialog is shown; on success WrongBookUpdateCallback triggers the update
        // event.
        performRequestWithoutDialog(repository.searchWrongBooks(url, params)
                , WrongBookUpdateCallback.INSTANCE);
    }

    /**
     * 获取清晰笔记
     */
    public void clearNote(Bitmap bitmap, CommonCallBack<String> callBack) {
        Single<Response<String>> request = repository.uploadImageForText(bitmap);
        Single<String> pathTrans = request.map(new io.reactivex.functions.Function<Response<String>, String>() {
            @Override
            public String apply(Response<String> baseResponse) throws Exception {//耗时操作在非UI线程
                // A null or failed response yields an empty path rather than an error, so
                // callBack.result still runs, receiving an empty string.
                if (baseResponse == null) {
                    return "";
                }
                if (!baseResponse.isResult()) {
                    PrintUtils.showResponseError(baseResponse.getErrors());
                    return "";
                }
                String clearNoteStr = baseResponse.getData();
                byte[] clearNote = EncodeUtils.base64Decode(clearNoteStr);
                // Fixed file name, so each call overwrites the previous cleaned note and any
                // earlier path now points to the newest content.
                File clearNoteBitmapFile = new File(com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst(), "clear_note.jpg");
                FileIOUtils.writeFileFromBytesByStream(clearNoteBitmapFile, clearNote);
                String path = clearNoteBitmapFile.getAbsolutePath();//获取文件路径
                return path;
            }
        });
        showProgressDialog(R.string.processing);
        autoDispose(pathTrans
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(path -> {//UI线程处理业务逻辑
                    // The caller gets the path before the progress dialog closes.
                    callBack.result(path);
                    dismissProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort(throwable.getMessage());
                    dismissProgressDialog();
                }));
    }

    /**
     * 智能笔记校验剩余次数
     */
    public void clearNoteWithCheck(String IamgePath, CommonCallBack<String> callBack) {
        showProgressDialog(R.string.processing, false);
        // Decoded before any request; an unreadable file closes the dialog and returns without
        // calling back.
        Bitmap bitmap = BitmapFactory.decodeFile(IamgePath);
        if (bitmap == null){
            dismissProgressDialog();
            return ;
        }
        // With no observeOn here, the result handler, including the call into clearNote, runs on
        // the io scheduler.
        autoDispose(repository.getWrongBookCount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((Response<Integer> result) -> {
                    if (result == null) {
                        return;
                    }
                    if (result.isResult()) {
                        int remaining = result.getData();
                        LogUtils.i("remaining:" + remaining);
                        // A remaining count of zero or less shows the used-up toast instead of
                        // uploading; on the positive path the dialog stays open, and clearNote
                        // closes it when it finishes.
                        if (remaining > 0) {
                            clearNote(bitmap,callBack);
                        } else {
                            ToastUtils.showShort(R.string.clear_note_use_up);
                            dismissProgressDialog();
                        }
                    } else {
                        dismissProgressDialog();
                        PrintUtils.handleResponseError(result.getErrors());
                    }
                }, throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                    dismissProgressDialog();
                }));
    }



    /**
     * 更新图片
     */
    @SuppressLint("CheckResult")
    public void updateNewPicture(String pagePath, WrongBookEntityNew wrongBookEntityNew) {
        // Fixed cache path, overwritten by each call.
        String handledPath = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/edit_question_handled_update_pic.jpg";
        Single.<Boolean>create((SingleEmitter<Boolean> e) -> {
            Bitmap bitmap = BitmapFactory.decodeFile(pagePath);
            // Rotates by -90 degrees around the centre; the final true lets the helper recycle the
            // decoded source.
            Bitmap newBitmap = ImageUtils.rotate(
                    bitmap,
                    -90,
                    (float) (bitmap.getWidth() / 2.0),
                    (float) (bitmap.getHeight() / 2.0), true
            );
            // Emits whether the JPEG was written; the save also recycles the rotated bitmap, and a
            // false result ends the chain without any message.
            e.onSuccess(ImageUtils.save(
                    newBitmap,
                    handledPath,
                    Bitmap.CompressFormat.JPEG, true
            ));
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        return;
                    }
                    // Builds the storage key from the title-image prefix and the saved file.
                    String key = CommonUtils.buildFileName("uploads/wrong_book/title_image/", handledPath);
                    mImageRepository.uploadImage(key, handledPath)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(url -> {
                                // An empty URL from the upload skips the server edit.
                                if (!url.isEmpty()) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("titleImageUrl", url);
                                    // Read back from the saved file, so the size is after
                                    // rotation, with width and height swapped relative to the
                                    // decoded photo.
                                    int[] size = ImageUtils.getSize(handledPath);

                                    params.put("titleImageWidth", size[0]);
                                    params.put("titleImageHeight", size[1]);

                                    params.put("questionId", wrongBookEntityNew.getId());
                                    params.put("wrongbookId", wrongBookEntityNew.getWrongbook_id());
                                    updateToServer(
                                            "api/v2_0/wrongbooks/question/edit",
                                            params
                                    );
                                }
                            }, LogUtils::e);
                }, LogUtils::e);
    }

    /**
     * Entry point for WrongBookUpdateCallback once the edit request succeeds.
     */
    public static void postUpdateWrongBookEvent(WrongBookEntityNew wrongBookEntityNew) {
        postUpdateEvent(wrongBookEntityNew);
    }

    public MutableLiveData<Integer> getPaperWidth() {
        return mPaperWidth;
    }
}
