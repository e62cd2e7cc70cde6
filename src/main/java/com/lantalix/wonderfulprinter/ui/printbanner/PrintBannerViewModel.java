/*
 * Holds the banner editor's data: saved drafts loaded once at construction, the font catalogue
 * fetched lazily from FontRepository, and a LiveData of font entities. downloadFont fetches a
 * zipped font, unpacks it into the font directory and hands the font path back on the main thread.
 * A progress dialog stays up during the download, and dismissing it cancels the download.
 */
package com.lantalix.wonderfulprinter.ui.printbanner;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.reflect.TypeToken;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FontBean;
import com.lantalix.wonderfulprinter.entity.FontEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.repository.legacy.db.Constant;

import download.DownloadCallback;

import repository.FontRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PrintBannerViewModel extends BaseViewModel {
    private List<FontBean> mFontBeanList;
    private MutableLiveData<List<FontEntity>> mFontEntityList = new MutableLiveData<>();
    private FontRepository mfontRepository = new FontRepository();
    private ArrayList<PrintBannerModel> mBannerModelDrafts = new ArrayList<>();

    public PrintBannerViewModel() {
        initDraftData();
    }

    private void initDraftData() {
        // Drafts are stored as one list under "BANNER_DRAFT_KEY". A missing or empty list leaves
        // mBannerModelDrafts empty rather than null.
        List<PrintBannerModel> drafts = (List<PrintBannerModel>) KeyValueStore.getObjectByType("BANNER_DRAFT_KEY", new TypeToken<List<PrintBannerModel>>() {
        }.getType());
        if (null != drafts && drafts.size() > 0) {
            mBannerModelDrafts.addAll(drafts);
        }
    }

    public void downloadFont(String url, String fontLocalPath, Consumer<String> callback) {
        // The archive is downloaded next to the font path with ".zip" appended, e.g. "a.ttf"
        // becomes "a.ttf.zip".
        String localZipPath = fontLocalPath + ".zip";
        Disposable disposable = mfontRepository.downloadFont(url, localZipPath, new DownloadCallback() {
            @Override
            public void onFail(Exception e) {
                ToastUtils.showShort(R.string.download_failed);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess() {
                try {
                    // The zip is deleted only after a successful unpack. If unpacking throws, the
                    // zip stays, the callback is skipped and a toast reports the failure, but the
                    // dialog is still dismissed below.
                    ZipUtils.unzipFile(localZipPath, Constant.FONT_DIR);
                    FileUtils.delete(localZipPath);
                    // Runs the callback on the main thread, whatever thread onSuccess arrived on.
                    io.reactivex.Completable.fromAction(() -> callback.accept(fontLocalPath))
                            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe();
                } catch (Exception e) {
                    ToastUtils.showShort(StringUtils.getString(R.string.unpack_the_failure));
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int progeess) {
                showProgressDialog(StringUtils.getString(R.string.downloading_progress, progeess), false);
            }

            @Override
            public void onStart() {
                showProgressDialog(StringUtils.getString(R.string.downloading_progress, 0), false);
            }
        });
        // Installed after the download has started; dismissing the progress dialog disposes the
        // download subscription.
        setDismissListener(() -> {
            if (null != disposable)
                disposable.dispose();
        });
    }

    public List<FontBean> getFonts() {
        // Loaded once and cached; it is fetched again only if the repository returned null.
        if (mFontBeanList == null) {
            mFontBeanList = mfontRepository.getFontList();
        }
        return mFontBeanList;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove drafts change this view
     * model's state.
     */
    public ArrayList<PrintBannerModel> getBannerModelDrafts() {
        return mBannerModelDrafts;
    }

    public MutableLiveData<List<FontEntity>> getFontEntityList() {
        return mFontEntityList;
    }
}
