/*
 * Turns a .doc or .docx file into page images or HTML text through WebViewOfficeWordUtils, each
 * wrapped in a Single that does its work on Schedulers.io(). The file type is chosen only by a
 * case-sensitive suffix check, so any other name, upper-case suffixes included, ends in an
 * unsupported-type error.
 */
package document;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.WebViewOfficeWordUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * Renders .doc or .docx files into single-value Single results subscribed on Schedulers.io().
 */
public class WordDocumentLoader{

    public WebViewOfficeWordUtils wordUtils;

    public WordDocumentLoader() {
        wordUtils = new WebViewOfficeWordUtils();
    }

    public WordDocumentLoader(WebViewOfficeWordUtils webViewMSOfficeWordUtil) {
        wordUtils = webViewMSOfficeWordUtil;
    }

    /**
     * count goes to the capture step as the number of pages to take.
     */
    public Single<List<Bitmap>> loadBitmaps(String path, int count) {
        // One list is captured per call and shared by every subscription to the returned Single.
        List<Bitmap> mBitmaps = new ArrayList<>();
        return Single.<List<Bitmap>>create(emitter -> loadDocBitmaps(path, count, mBitmaps, emitter))
                .subscribeOn(Schedulers.io());
    }

    private void loadDocBitmaps(String path, int pageCount, List<Bitmap> mBitmaps, SingleEmitter<List<Bitmap>> emitter) throws Exception {
        if (path.endsWith(".doc")) {
            wordUtils.loadDocFile(path, () -> renderDocPages(pageCount, emitter, mBitmaps));
        } else if (path.endsWith(".docx")) {
            wordUtils.loadDocxFile(path, () -> renderDocxPages(pageCount, emitter, mBitmaps));
        } else {
            emitter.onError(new Exception("不支持的文件类型"));
        }
    }

    private void renderDocPages(int pageCount, SingleEmitter<List<Bitmap>> emitter, List<Bitmap> mBitmaps) {
        // The callback runs once per captured page. A null bitmap fails the Single, and the whole
        // list is emitted once its size equals the total that the callback reports.
        wordUtils.captureAllPages(pageCount, (bitmap, count, total) -> {
            if (bitmap == null) {
                emitter.onError(new Exception(StringUtils.getString(R.string.screenshot_failed)));
                return;
            }
            mBitmaps.add(bitmap);
            if (mBitmaps.size() == total) {
                emitter.onSuccess(mBitmaps);
            }
        });
    }

    private void renderDocxPages(int pageCount, SingleEmitter<List<Bitmap>> emitter, List<Bitmap> mBitmaps) {
        // The capture path matches renderDocPages; only the load step that leads here differs.
        wordUtils.captureAllPages(pageCount, (bitmap, count, total) -> {
            if (bitmap == null) {
                emitter.onError(new Exception(StringUtils.getString(R.string.screenshot_failed)));
                return;
            }
            mBitmaps.add(bitmap);
            if (mBitmaps.size() == total) {
                emitter.onSuccess(mBitmaps);
            }
        });
    }

    public Single<String> loadText(String path) {
        return Single.<String>create(emitter -> loadDocText(path, emitter)).subscribeOn(Schedulers.io());
    }

    /**
     * Conversion runs on the io thread, and any exception it throws reaches the subscriber as an
     * error through Single.create.
     */
    private void loadDocText(String path, SingleEmitter<String> emitter) throws Exception {
        if (path.endsWith(".doc")) {
            emitter.onSuccess(wordUtils.convertDocToHtml(path));
        } else if (path.endsWith(".docx")) {
            emitter.onSuccess(wordUtils.convertDocxToHtml(path));
        } else {
            emitter.onError(new Exception("不支持的文件类型"));
        }
    }
}
