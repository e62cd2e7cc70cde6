package document;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.b0_2;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.WebViewOfficeWordUtils;

import java.util.ArrayList;
import java.util.List;

import ne.s_2;
import ne.u_2;
import ye.a_2;

/**
 * Renders .doc or .docx files into single-value s_2 results subscribed on a_2.b().
 */
public class WordDocumentLoader{

    public WebViewOfficeWordUtils wordUtils;

    public WordDocumentLoader() {
        wordUtils = new WebViewOfficeWordUtils();
    }

    public WordDocumentLoader(WebViewOfficeWordUtils webViewMSOfficeWordUtil) {
        wordUtils = webViewMSOfficeWordUtil;
    }

    public s_2<List<Bitmap>> loadBitmaps(String path, int count) {
        // One list is captured per call and shared by every subscription to the returned s_2.
        List<Bitmap> mBitmaps = new ArrayList<>();
        return s_2.<List<Bitmap>>create(emitter -> loadDocBitmaps(path, count, mBitmaps, emitter))
                .subscribeOn(a_2.b());
    }

    private void loadDocBitmaps(String path, int pageCount, List<Bitmap> mBitmaps, u_2<List<Bitmap>> emitter) throws Exception {
        // endsWith is case-sensitive, so ".DOC" is rejected. A ".docx" path never matches ".doc",
        // so the check order does not matter.
        if (path.endsWith(".doc")) {
            wordUtils.loadDocFile(path, () -> renderDocPages(pageCount, emitter, mBitmaps));
        } else if (path.endsWith(".docx")) {
            wordUtils.loadDocxFile(path, () -> renderDocxPages(pageCount, emitter, mBitmaps));
        } else {
            emitter.onError(new Exception("不支持的文件类型"));
        }
    }

    private void renderDocPages(int pageCount, u_2<List<Bitmap>> emitter, List<Bitmap> mBitmaps) {
        wordUtils.captureAllPages(pageCount, (bitmap, count, total) -> {
            if (bitmap == null) {
                emitter.onError(new Exception(b0_2.b(R.string.screenshot_failed)));
            }
            mBitmaps.add(bitmap);
            // Succeeds only when the collected count reaches the total reported by the callback.
            // Pages are kept in callback order.
            if (mBitmaps.size() == total) {
                emitter.onSuccess(mBitmaps);
            }
        });
    }

    private void renderDocxPages(int pageCount, u_2<List<Bitmap>> emitter, List<Bitmap> mBitmaps) {
        wordUtils.captureAllPages(pageCount, (bitmap, count, total) -> {
            if (bitmap == null) {
                emitter.onError(new Exception(b0_2.b(R.string.screenshot_failed)));
            }
            mBitmaps.add(bitmap);
            if (mBitmaps.size() == total) {
                emitter.onSuccess(mBitmaps);
            }
        });
    }

    public s_2<String> loadText(String path) {
        return s_2.<String>create(emitter -> loadDocText(path, emitter)).subscribeOn(a_2.b());
    }

    /**
     * Emits the HTML produced by converting the document, not plain text.
     */
    private void loadDocText(String path, u_2<String> emitter) throws Exception {
        if (path.endsWith(".doc")) {
            emitter.onSuccess(wordUtils.convertDocToHtml(path));
        } else if (path.endsWith(".docx")) {
            emitter.onSuccess(wordUtils.convertDocxToHtml(path));
        } else {
            emitter.onError(new Exception("不支持的文件类型"));
        }
    }
}
