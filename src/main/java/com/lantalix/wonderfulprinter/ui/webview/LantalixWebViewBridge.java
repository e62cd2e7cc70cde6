/*
 * Exposes methods to JavaScript in a WebView so page content can drive native screens: navigation,
 * toasts, sharing, word-book edits and image download or print. Each JavaScript-callable method
 * that needs the host reads it at call time from one weak reference, then starts an activity
 * directly, posts an EventBus event for another component, or runs an RxJava request on the io
 * scheduler and handles the result on the main thread. The word-book flow chains getWordBookList,
 * a book-picker dialog, addWordBook and showDialogFragment, which loops back to getWordBookList
 * after a book is created. Image download and print share one helper that asks for write
 * permission, fetches the image, whitens fully transparent pixels and saves a JPEG before
 * reporting the saved path, or an empty string, through a callback.
 */
package com.lantalix.wonderfulprinter.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.activity.LookWebViewPictureActivity;
import com.lantalix.wonderfulprinter.activity.PicPrintPreviewActivity;
import com.lantalix.wonderfulprinter.activity.PublicSearchHistoryActivity;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.LearnChineseModel;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.utils.FileUtils;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.learnchinese.LearnChinesePrintPriviewWebActivity;
import com.lantalix.wonderfulprinter.ui.learnchinese.LearnChineseStrokesWebActivity;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryActivity;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryDialogFragment;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.LearnEveryDayActivity;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.StudyPlanActivity;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.WordLibWebActivity;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.EnglishWrodDetailDialog;
import com.lantalix.wonderfulprinter.widget.MoveSeletedWrongBookDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.share.ShareDialog;

import repository.StudyPlanRepository;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import com.tencent.tauth.UiError;
import com.tencent.tauth.IUiListener;

import io.reactivex.schedulers.Schedulers;

/**
 * webview bridge。
 */
public class LantalixWebViewBridge {

    /**
     * Held weakly, so the bridge does not keep the activity from being garbage-collected; methods
     * read it at call time, and some check it for null before use.
     */
    public WeakReference<FragmentActivity> mActivityReference;
    /**
     * Replaced on each initBottomSheetDialog call, so it refers only to the most recently built
     * share dialog.
     */
    private ShareDialog shareDialog;


    /**
     * Wraps the host activity in the weak reference that the activity-using methods below read.
     */
    public LantalixWebViewBridge(FragmentActivity activity) {
        mActivityReference = new WeakReference<>(activity);
    }

    //弹出提示
    @JavascriptInterface
    public void toast(String msg) {
        ToastHelper.showToast(msg);
    }

    @JavascriptInterface
    public void showActionSheet(String title, String extra) {
        // Nothing is shown here: the title and extra string are forwarded on the default EventBus,
        // and whichever subscriber handles ShowActionSheetEvent builds the sheet.
        EventBus.getDefault().post(new Event.ShowActionSheetEvent(title, extra));
    }

    @JavascriptInterface
    public void showInputBox(String title, String defaultVal, int type, String extra) {
        // The event takes the arguments in a different order: type moves to the last position,
        // after extra.
        EventBus.getDefault().post(new Event.ShowInputBoxEvent(title, defaultVal, extra, type));
    }


    //WebView进入个人页
    @JavascriptInterface
    public boolean lantalixGoUserPage(int userId) {
        // Non-positive ids return false with no navigation; a positive id returns true even when
        // the activity is gone and nothing opens. Example: 0 gives false, 42 gives true.
        if (userId <= 0) return false;
        final FragmentActivity activity = mActivityReference.get();
        if (activity != null) {
            PersonalHomeActivity.start(activity, userId);
        }
        return true;
    }

    //WebView进入登录
    @JavascriptInterface
    public void lantalixGoLogin() {
        // Does nothing when the activity has already been collected.
        final Activity activity = mActivityReference.get();
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    @JavascriptInterface
    public void goShopProduct(int id) {
        // Navigation is left to the EventBus subscriber, so the page receives no result from this
        // call.
        EventBus.getDefault().post(new Event.GoShopProduct(id));
    }


    @JavascriptInterface
    public void goShopIndex(int index) {
        // As with goShopProduct, the page only posts the index; the subscriber decides what opens.
        EventBus.getDefault().post(new Event.GoShopIndex(index));

    }

    //查看图片接口
    @JavascriptInterface
    public void goViewImage(String imgUrlPath) {
        // The image URL is handed unchanged to the viewer screen.
        FragmentActivity activity = mActivityReference.get();
        LookWebViewPictureActivity.Companion.start(activity, imgUrlPath);
    }

    @JavascriptInterface
    public void goBuyFont(int fontId, int price, String fontName, float needUpdate) {
        // needUpdate is reduced to a boolean: exactly 0.0 gives true, any other value such as 1.0
        // or 0.5 gives false.
        EventBus.getDefault().post(new Event.BuyFontEvent(fontId, price, needUpdate == 0.0f));
    }

    //分享
    @JavascriptInterface
    public void shareLinkToSNS(String shareTitle, String shareDes, String shareUrl) {
        // Delegates to initBottomSheetDialog, which builds and shows the dialog; share outcomes
        // come back through iUiListener as EventBus events.
        initBottomSheetDialog(shareTitle, shareDes, shareUrl);
    }

    public void initBottomSheetDialog(String shareTitle, String shareDes, String shareUrl) {
        FragmentActivity activity = mActivityReference.get();
        // A new dialog is built on each call so it shows the title, description and URL passed
        // in.
        shareDialog = new ShareDialog(activity, shareTitle, shareDes, shareUrl,
                "http://share-res.example/static/images/activity_share.png",
                R.drawable.icon_social_share_logo, iUiListener);
        shareDialog.show();
    }

    //英语学习

    //保存生词至生词本
    @JavascriptInterface
    public void goStudySaveWordToNewwordBook(String word) {
        // The word is carried through the glossary fetch and the dialogs until the user picks or
        // creates a book; see getWordBookList.
        getWordBookList(word);
    }


    //移除生词本单词
    @JavascriptInterface
    public void goStudyRemoveWordFromNewwordBook(String word) {
        // On success the word-detail list is told to reload. Errors show one generic error
        // toast.
        new StudyPlanRepository().removeWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        ToastHelper.showToastRes(R.string.delete_succ);
                        EventBus.getDefault().post(new Event.NotifyLearLanguageWordDetailsFragmentReloadEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToastRes(R.string.ERROR_NORMAL_ERROR);
                    }
                });

    }

    //修改计划
    @JavascriptInterface
    public void goStudyChangePlan() {
        // The message key is shown first, then the plan screen is started.
        final FragmentActivity activity = mActivityReference.get();
        MessageHelper.showMessage(activity, ".xuewaiyu.xiugaijihua");
        StudyPlanActivity.start(activity);
    }

    //进入学习
    @JavascriptInterface
    public void goStudyMakePlan() {
        StudyPlanActivity.start(mActivityReference.get());
    }

    //生词本
    @JavascriptInterface
    public void goStudyNewWordNotebooks() {
        if (mActivityReference.get() != null) GlossaryActivity.Companion.start(mActivityReference.get());
    }

    //查看单词释义
    @JavascriptInterface
    public void goStudyWordDetail(String word, String dict) {
        FragmentActivity activity = mActivityReference.get();
        // JavaScript interface calls arrive on a WebView background thread, so Single.just only
        // serves to hop onto the main thread before the dialog is built; the emitted 1 is ignored.
        Single.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        new EnglishWrodDetailDialog(activity, word).show();
                    }
                });
    }

    //每日单词
    @JavascriptInterface
    public void goStudyTodayWords(int plan, int type) {
        FragmentActivity activity = mActivityReference.get();
        // Types 0, 1 and 2 each pick a different message key; any other type shows no message but
        // still opens the daily screen with that type and plan.
        switch (type) {
            case 0:
                MessageHelper.showMessage(activity,".xuewaiyu.jinridanci");
                break;
            case 1:
                MessageHelper.showMessage(activity,".xuewaiyu.zhongwenyiyingwen");
                break;
            case 2:
                MessageHelper.showMessage(activity,".xuewaiyu.yingwenyizhongwen");
                break;
        }
        if (activity != null) LearnEveryDayActivity.Companion.start(activity, type, plan);
    }

    //词库详情
    @JavascriptInterface
    public void goStudyLexiconDetail(int dictId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", dictId);
        bundle.putInt("mode", type);
        FragmentActivity activity = mActivityReference.get();
        // The screen receives dictId and type directly as start arguments.
        if (activity != null) WordLibWebActivity.Companion.start(activity, dictId, type);
    }


    @JavascriptInterface
    public void goStudyPrintWords(String words, int printNum) {

    }

    @JavascriptInterface
    public void goStudySearchWord() {
        FragmentActivity activity = mActivityReference.get();
        if (activity != null) PublicSearchHistoryActivity.start(activity, "LEARN_ENGLISHI");
    }


    /**
     * 点击单个字去学中文学生单个字打印
     */
    @JavascriptInterface
    public void chineseGoCatalogWordPreview(String gradeId, String categoryId) {
        final FragmentActivity activity = mActivityReference.get();
        // Returns before any toast when the host activity is gone.
        if (activity == null) {
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either shows the
        // empty-content toast instead of the preview.
        if (TextUtils.isEmpty(categoryId)) {
            ToastHelper.showToastRes(R.string.empty_print_content);
        } else {

            // The preview start and tracking event are wrapped in a callback handed to
            // doWithCheckConnect with the activity and true, so they run under the
            // device-connection check; a Java implementation of Function0<Unit> must return a
            // value, and null is returned here.
            ConnectDeviceActivity.Companion.doWithCheckConnect(activity, true, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    LearnChinesePrintPriviewWebActivity.start(activity, LearnChineseModel.WORD_HOME_SINGLE_PRINT,
                            gradeId, categoryId);
                    LantalixUtilKt.trackEventBasic(activity, "C_学中文_字词打印预览");
                    return null;
                }
            });

        }

    }

    /**
     * 学中文字词打印
     */
    @JavascriptInterface
    public void chineseGoCatalogTermsPreview(String gradeId, String categoryId) {
        final FragmentActivity activity = mActivityReference.get();
        // Unlike chineseGoCatalogWordPreview, no device-connection check wraps this start: the
        // preview opens directly and the same tracking event name is recorded.
        if (TextUtils.isEmpty(categoryId)) {
            ToastHelper.showToastRes(R.string.empty_print_content);
        } else {
            LearnChinesePrintPriviewWebActivity.start(activity, LearnChineseModel.WORD_HOME_TERMS_PRINT,
                    gradeId, categoryId);
            LantalixUtilKt.trackEventBasic(activity, "C_学中文_字词打印预览");
        }


    }

    /**
     * 跳转搜索页
     */
    @JavascriptInterface
    public int chineseGoSearch(int type) {
        final FragmentActivity activity = mActivityReference.get();
        // Navigation is skipped if the activity is gone or finishing, yet type is returned
        // unchanged to the page either way, so 3 returns 3.
        if (activity != null && !activity.isFinishing()) {
            PublicSearchHistoryActivity.startWithSearchType(activity, "LEARN_CHINESE", type);
        }
        return type;
    }

    /**
     * 词语首页 根据id 进入 字词详情
     */
    @JavascriptInterface
    public void chineseGoTermsDetail(String id) {
        final FragmentActivity activity = mActivityReference.get();
        // The detail entry points differ only in the LearnChineseModel constant that selects the
        // page and in the tracking event name.
        LearnChineseStrokesWebActivity.start(activity, LearnChineseModel.WORD_HOME_TERMS_DETAIL, id);
        LantalixUtilKt.trackEventBasic(activity, "C_学中文_字词条目");
    }

    /**
     * 根据id 进入 单字详情
     */
    @JavascriptInterface
    public void chineseGoWordDetail(String id) {
        final FragmentActivity activity = mActivityReference.get();
        // Records the same tracking event name as chineseGoTermsDetail, so the two entries are
        // counted together.
        LearnChineseStrokesWebActivity.start(activity, LearnChineseModel.WORD_HOME_WORD_DETAIL, id);
        LantalixUtilKt.trackEventBasic(activity, "C_学中文_字词条目");
    }

    /**
     * 作文首页 根据id 进入 详情页
     */
    @JavascriptInterface
    public void chineseGoCompositionDetail(String id) {
        final FragmentActivity activity = mActivityReference.get();
        // Same pattern as the other detail entries, with the composition page constant and its own
        // tracking name.
        LearnChineseStrokesWebActivity.start(activity, LearnChineseModel.COMPOSITION_HOME_DETAIL, id);
        LantalixUtilKt.trackEventBasic(activity, "C_学中文_作文条目");
    }

    /**
     * 古诗文首页 根据id 进入 详情页
     */
    @JavascriptInterface
    public void chineseGoPoemDetail(String id) {
        final FragmentActivity activity = mActivityReference.get();
        // Same pattern again, using the poem page constant and the poem tracking name.
        LearnChineseStrokesWebActivity.start(activity, LearnChineseModel.POMES_HOME_DEATIL, id);
        LantalixUtilKt.trackEventBasic(activity, "C_学中文_古诗文_条目");
    }

    /**
     * 点击下载图片
     *
     * @param imgUrl        要下载的图片链接
     * @param chineseImgNmae 下载的图片名称
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void chineseDownloadImage(String imgUrl, String chineseImgNmae) {

        FragmentActivity activity = mActivityReference.get();
        // The callback runs on the main thread once the helper finishes; an empty path means the
        // fetch or save failed. If permission is denied the callback is never called and only the
        // helper's toast appears.
        downloadChineseImageConvertWhitePx(imgUrl, filePath -> {
            if (!TextUtils.isEmpty(filePath)) {
                // Scanning the new file lets the media store list the saved image so it shows up
                // in gallery apps.
                MediaScannerConnection.scanFile(activity, new String[]{filePath}, null, null);
                ToastHelper.showToastRes(R.string.download_success);
            } else {
                ToastHelper.showToastRes(R.string.download_failed);
            }
        });
    }

    /**
     * 下载图片后检查设备连接，再进入图片打印预览
     *
     * @param imgUrl  要打印的图片链接
     * @param imgName 图片名称
     */
    @JavascriptInterface
    public void chinesePrintImage(String imgUrl, String imgName) {
        final FragmentActivity activity = mActivityReference.get();
        if (activity == null) {
            return;
        }
        // The download runs first and the connection check runs inside its callback, so the check
        // happens only after the save succeeds or fails; an empty path still goes through the
        // check but opens no preview.
        downloadChineseImageConvertWhitePx(imgUrl, path ->
                ConnectDeviceActivity.Companion.doWithCheckConnect(activity, true, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (!TextUtils.isEmpty(path)) {
                            PicPrintPreviewActivity.startStrokePreview(activity, path);
                        }
                        return null;
                    }
                }));
    }

    /**
     * 点击笔画图片，记录统计事件
     *
     * @param imgName 图片链接
     */
    @JavascriptInterface
    public void chineseShowImageUrl(String imgName) {
        final FragmentActivity activity = mActivityReference.get();
        // Records one fixed tracking event; no screen is opened.
        LantalixUtilKt.trackEventBasic(activity, "C_学中文_笔画条目");
    }


    /**
     * 下载图片，将透明像素转成白色后保存
     */
    @SuppressLint("CheckResult")
    private void downloadChineseImageConvertWhitePx(String streamHttpUrl, CommonCallBack<String> callBack) {
        // Returns without calling callBack when the activity is gone, so callers get no result at
        // all in that case.
        FragmentActivity activity = mActivityReference.get();
        if (activity == null) {
            return;
        }
        // The permission request is started on the UI thread because the JavaScript call arrives
        // on a background thread and RxPermissions works through the activity's fragments.
        activity.runOnUiThread(() -> new RxPermissions(activity).request(LantalixUtilKt.getWriteImagePermission()).subscribe(granted -> {
            if (granted) {
                // The target path is chosen before the download so the same value can be reported
                // in onSuccess.
                String filePath = FileUtils.generateImagePath();
                Single.just(streamHttpUrl)
                        .map(url -> com.bumptech.glide.Glide.with(activity).asBitmap().load(url).submit().get())
                        .map(bitmap -> {
                            if (bitmap != null) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                // Only fully transparent pixels change: alpha 0 becomes opaque
                                // white, so 0x00000000 becomes 0xFFFFFFFF, while a
                                // half-transparent red 0x80FF0000 keeps its values. JPEG stores no
                                // alpha, so this keeps empty areas white in the saved file.
                                for (int y = 0; y < height; y++) {
                                    for (int x = 0; x < width; x++) {
                                        int color = bitmap.getPixel(x, y);
                                        int r = Color.red(color);
                                        int g = Color.green(color);
                                        int b = Color.blue(color);
                                        int a = Color.alpha(color);
                                        //将透明像素转为白色
                                        if (a == 0) {
                                            a = 0xff;
                                            r = 0xff;
                                            g = 0xff;
                                            b = 0xff;
                                        }
                                        //设置新颜色
                                        bitmap.setPixel(x, y, Color.argb(a, r, g, b));
                                    }
                                }
                            }
                            return bitmap;
                        })
                        .map(bitmap -> ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // ImageUtils.save reports success as a boolean: true hands back
                                // filePath, false hands back an empty string.
                                callBack.result(aBoolean ? filePath : "");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Download or save errors are logged and reported as an empty
                                // string, which callers treat as failure.
                                LogUtils.e(e.toString());
                                callBack.result("");
                            }
                        });
            } else {
                // On denial no callback is made; this toast is the only feedback.
                ToastUtils.showShort(R.string.permission_hint);
            }
        }));
    }


    /**
     * 成语首页 根据id进入 详情页
     */
    @JavascriptInterface
    public void chineseGoIdiomDetail(String id) {
        final FragmentActivity activity = mActivityReference.get();
        LearnChineseStrokesWebActivity.start(activity, LearnChineseModel.WORD_HOME_IDIOM_DETAIL, id);
        LantalixUtilKt.trackEventBasic(activity, "C_学中文_成语条目");
    }


    /**
     * 得到单词本列表
     */
    private void getWordBookList(String word) {
        // A new repository is made per call; the request runs on io and its result arrives on the
        // main thread, where the dialog can be shown.
        new StudyPlanRepository()
                .getUserGlossaries().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<List<UserGlossaryListEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<List<UserGlossaryListEntity>> response) {
                        List<WrongBookEntityNew> books = new ArrayList<>();
                        // Each glossary becomes a WrongBookEntityNew built from its id, name and
                        // icon so the book-picker dialog can list it; an empty list still produces
                        // a dialog with no books.
                        for (UserGlossaryListEntity entity : response.getData()) {
                            books.add(new WrongBookEntityNew(entity.getId(), entity.getName(), entity.getIcon()));
                        }

                        FragmentActivity activity = mActivityReference.get();
                        // The activity is checked only after the request completes, since the page
                        // may have closed meanwhile; in that case no dialog is shown.
                        if (activity == null) return;

                        MoveSeletedWrongBookDialog dialog = MoveSeletedWrongBookDialog.newInstance(books,
                                activity.getString(R.string.add_word_book));
                        dialog.setOnClickListener(new MoveSeletedWrongBookDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(int id) {
                                // Picking a book adds the same word captured at the start of the
                                // flow to the chosen book id.
                                addWordBook(id, word);
                            }

                            @Override
                            public void onCreate() {
                                // Choosing to create a book opens GlossaryDialogFragment, whose
                                // createResult calls getWordBookList again so the picker is
                                // rebuilt and includes the new book.
                                showDialogFragment(word);
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "MoveSeletedMaterialDialog");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToastRes(R.string.ERROR_NORMAL_ERROR);
                    }
                });

    }

    /**
     * 创建单词本弹出框
     */
    private void showDialogFragment(String word) {
        FragmentManager fm = mActivityReference.get().getSupportFragmentManager();
        // Any earlier fragment under the same tag is removed first, so at most one creation dialog
        // is present.
        GlossaryDialogFragment oldFrag = (GlossaryDialogFragment) fm.findFragmentByTag("GlossaryDialogFragment");
        if (oldFrag != null) {
            fm.beginTransaction().remove(oldFrag).commit();
        }
        GlossaryDialogFragment dialogFragment = new GlossaryDialogFragment();
        Bundle bundle = null;
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fm, "GlossaryDialogFragment");
        // The listener is attached after show; createResult refetches the glossary list for the
        // same word, and updateResult has no effect.
        dialogFragment.setResultListerner(new GlossaryDialogFragment.LantalixWrongBookListener() {
            @Override
            public void createResult(UserGlossaryListEntity userGlossary) {
                getWordBookList(word);
            }

            @Override
            public void updateResult(int posion, int size, String title, String dec) {

            }
        });

    }

    /**
     * 添加单词至单词本
     */
    private void addWordBook(int bookId, String word) {
        new StudyPlanRepository()
                .addWordToBook(bookId, 1, word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        // Only an error code of exactly 200 counts as added; any other code shows
                        // the generic error toast, the same as a failed request in onError.
                        if (response.getErrors().getCode() == 200) {
                            ToastHelper.showToastRes(R.string.add_success);
                            // The reload event lets the word detail view pick up the newly added
                            // word.
                            EventBus.getDefault().post(new Event.NotifyLearLanguageWordDetailsFragmentReloadEvent());
                        } else {
                            ToastHelper.showToastRes(R.string.ERROR_NORMAL_ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToastRes(R.string.ERROR_NORMAL_ERROR);
                    }
                });

    }

    /**
     * Passed to each ShareDialog built by initBottomSheetDialog; every outcome is posted as
     * ShareToSNSResponse, with true only on completion and false on error or cancel.
     */
    public IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            EventBus.getDefault().post(new Event.ShareToSNSResponse("QQ分享成功", "", "", true));
        }

        @Override
        public void onError(UiError e) {
            EventBus.getDefault().post(new Event.ShareToSNSResponse("QQ分享失败", "", "", false));
        }

        @Override
        public void onCancel() {
            EventBus.getDefault().post(new Event.ShareToSNSResponse("QQ取消分享", "", "", false));
        }
    };

    public void chineseCloseImageUrl(String imgUrl) {
    }
}
