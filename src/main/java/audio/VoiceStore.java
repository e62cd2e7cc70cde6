package audio;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Where recorded voice clips are kept: the app's external cache, sub-folder voice.
 */
public final class VoiceStore {

    /** Ends with a separator, so a file name can be appended directly. */
    public static String dirPath = PathUtils.getExternalAppCachePath() + "/voice/";

    private VoiceStore() {
    }

    /** Creates the folder when it is missing. */
    public static void prepare() {
        dirPath = PathUtils.getExternalAppCachePath() + "/voice/";
        FileUtils.createOrExistsDir(dirPath);
    }
}
