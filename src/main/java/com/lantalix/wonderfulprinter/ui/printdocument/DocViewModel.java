/*
 * Collects printable documents from fixed external-storage download folders and from the app's own
 * external files folder, and publishes them newest first through getLiveData. getDirNormalFiles
 * lists one folder recursively through isNeedFile and tags the results with a FileSourceType
 * chosen by the folder path. getOtherFiles scans the app folder. loadAllFiles runs the three
 * sources in parallel on the io scheduler and merges them, while loadThirdFils reloads a single
 * source, and both publish on the main thread.
 */
package com.lantalix.wonderfulprinter.ui.printdocument;

import android.annotation.SuppressLint;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.xh.searchfile.bean.FileSourceType;
import com.xh.searchfile.bean.NormalFile;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocViewModel extends BaseViewModel {
    /**
     * The constructor starts this as an empty list, so getValue() is non-null until a load
     * replaces it, which loadThirdFils relies on when it clears the old list.
     */
    private MutableLiveData<List<NormalFile>> mLiveData = new MutableLiveData<>();

    public DocViewModel() {
        mLiveData.setValue(new ArrayList<>());
    }

    private String mNewQqPath = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    private String mQqPath = Environment.getExternalStorageDirectory() + "/Tencent/QQfile_recv";
    private String mWechatPath = Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg/Download";
    private String mNewWechatPath = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg/Download";

    private List<NormalFile> getDirNormalFiles(String path) {
        // The source tag depends on exact string equality with the four path fields, and any other
        // folder is tagged Defalut.
        FileSourceType source = FileSourceType.Defalut;
        if (mQqPath.equals(path) || mNewQqPath.equals(path)) {
            source = FileSourceType.Qq;
        } else if (mWechatPath.equals(path) || mNewWechatPath.equals(path)) {
            source = FileSourceType.Wechat;
        }
        return LantalixUtilKt.toNormalFiles(FileUtils.listFilesInDirWithFilter(path, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname == null) {
                    return false;
                }
                if (isNeedFile(pathname)) {
                    return true;
                }
                return false;
            }
        }, true), source);
    }

    /**
     * Accepts only non-empty files whose path ends, case-sensitively, in .pdf of any size, .doc or
     * .docx under 5242880 bytes, or .txt under 102400 bytes. A 6 MB .docx is rejected.
     */
    private boolean isNeedFile(File pathname) {
        if (pathname.length() <= 0) {
            return false;
        }
        if (pathname.getPath().endsWith(".pdf")
                || (pathname.getPath().endsWith(".doc") && pathname.length() < 5242880)
                || (pathname.getPath().endsWith(".docx") && pathname.length() < 5242880)
                || (pathname.getPath().endsWith(".txt") && pathname.length() < 102400)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Looks one level into the app folder: matching top-level files are kept and each subfolder is
     * listed non-recursively, so deeper files are skipped. A missing folder gives an empty list.
     */
    public List<NormalFile> getOtherFiles() {
        FileFilter fileFilter = file -> isNeedFile(file);
        File appPathFile = new File((PathUtils.getFilesPathExternalFirst()));
        List<File> files = new ArrayList<>();
        if (!FileUtils.isDir(appPathFile)) {
            return new ArrayList<>();
        }
        File[] fs = appPathFile.listFiles();
        if (fs == null || fs.length == 0) {
            return LantalixUtilKt.toNormalFiles(files, FileSourceType.Defalut);
        }
        for (File f : fs) {
            if (fileFilter.accept(f)) {
                files.add(f);
            }
            if (f.isDirectory()) {
                files.addAll(FileUtils.listFilesInDirWithFilter(f, fileFilter, false));
            }
        }
        return LantalixUtilKt.toNormalFiles(files, FileSourceType.Defalut);
    }

    @SuppressLint("CheckResult")
    public void loadAllFiles() {
        List<NormalFile> allFiles = new ArrayList<>();
        // zip waits until all three lists arrive. The combiner then appends the second and third
        // lists into the first and sorts by getDate descending, newest first, before the result is
        // set on the main thread.
        Single.zip(
                Single.<List<NormalFile>>create(emitter -> {
                    List<NormalFile> qqFiles = getDirNormalFiles(mNewQqPath);
                    qqFiles.addAll(getDirNormalFiles(mQqPath));
                    emitter.onSuccess(qqFiles);
                }).subscribeOn(Schedulers.io()),
                Single.<List<NormalFile>>create(emitter -> {
                    List<NormalFile> wechatFils = getDirNormalFiles(mWechatPath);
                    wechatFils.addAll(getDirNormalFiles(mNewWechatPath));
                    emitter.onSuccess(wechatFils);
                }).subscribeOn(Schedulers.io()),
                Single.<List<NormalFile>>create((emitter) -> {
                    List<NormalFile> otherFiles = getOtherFiles();
                    emitter.onSuccess(otherFiles);
                }).subscribeOn(Schedulers.io()),
                (List<NormalFile> qqFiles, List<NormalFile> wechatFils, List<NormalFile> otherFils) -> {
                    qqFiles.addAll(wechatFils);
                    qqFiles.addAll(otherFils);
                    Collections.sort(qqFiles, (o1, o2) -> Long.compare(o2.getDate(), o1.getDate()));
                    return qqFiles;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(normalFiles -> {
            allFiles.clear();
            allFiles.addAll(normalFiles);
            mLiveData.setValue(allFiles);
        });
    }

    @SuppressLint("CheckResult")
    public void loadThirdFils(int type, boolean isQQ) {
        Single.<List<NormalFile>>create((emitter) -> {
            if (type == 1) {
                List<NormalFile> qqFiles = getDirNormalFiles(mQqPath);
                qqFiles.addAll(getDirNormalFiles(mNewQqPath));
                emitter.onSuccess(qqFiles);
            } else if (type == 2) {
                List<NormalFile> wechatFils = getDirNormalFiles(mWechatPath);
                wechatFils.addAll(getDirNormalFiles(mNewWechatPath));
                emitter.onSuccess(wechatFils);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                }).subscribe(normalFiles -> {
            Collections.sort(normalFiles, (o1, o2) -> Long.compare(o2.getDate(), o1.getDate()));
            // The old list is emptied in place before the new one is set, so an observer still
            // holding the previous list sees it cleared.
            mLiveData.getValue().clear();
            mLiveData.setValue(normalFiles);
        });
    }

    public MutableLiveData<List<NormalFile>> getLiveData() {
        return mLiveData;
    }

    public MutableLiveData<Boolean> isSearching = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> mIsAllType = new MutableLiveData<>(true);

}
