package repository;

import com.lantalix.wonderfulprinter.entity.FontBean;
import com.lantalix.wonderfulprinter.entity.FontEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.FontApi;
import io.reactivex.Single;

/**
 * Fonts: the user's fonts from the shop, the banner fonts, and downloading a font file; every call forwards to FontApi.
 */
public class FontRepository extends FileDownloader {

    public FontApi api = createService(FontApi.class);

    public Single<Response<List<FontEntity>>> getUserFonts() {
        return api.getUserFonts();
    }

    public Single<Response<List<FontBean>>> fetchFontList() {
        return api.fetchFontList();
    }

    public io.reactivex.disposables.Disposable downloadFont(String url, String localPath, download.DownloadCallback callback) {
        return download(url, localPath, callback);
    }

    /** The banner fonts, fetched on the calling thread; null when they could not be fetched. */
    public List<FontBean> getFontList() {
        try {
            Response<List<FontBean>> response = fetchFontList().blockingGet();
            return response.isResult() ? response.getData() : null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

}
