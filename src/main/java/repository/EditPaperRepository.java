package repository;

import com.lantalix.wonderfulprinter.entity.BubbleBean;
import com.lantalix.wonderfulprinter.entity.EmojiBean;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.entity.VoiceEntity;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.EditPaperApi;
import io.reactivex.Single;

/**
 * Materials of the paper editor: emojis, bubbles, themes, and voice notes; every method forwards to EditPaperApi (downloads go through FileDownloader.download).
 */
public class EditPaperRepository extends FileDownloader {

    public EditPaperApi api = createService(EditPaperApi.class);

    public Single<Response<List<EmojiBean>>> fetchEmojiBeans() {
        return api.fetchEmojiBeans();
    }

    public Single<Response<List<BubbleBean>>> fetchBubbles() {
        return api.fetchBubbles();
    }

    public Single<Response<List<ThemeBean>>> getThemes(int orientation) {
        return api.getThemes(orientation);
    }

    public Single<Response<List<ThemeBean>>> getMakeTagThemes() {
        return api.getMakeTagThemes();
    }

    public Single<Response<VoiceEntity>> uploadVoice(int seconds, String url) {
        return api.uploadVoice(seconds, url);
    }

}
