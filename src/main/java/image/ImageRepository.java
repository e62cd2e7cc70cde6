package image;

import android.graphics.BitmapFactory;

import api.OssApi;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local files to the app's file storage. A single upload gives the file's URL, or "" when
 * the server refused it; a batch gives an UploadResult (key to URL, in the order given).
 */
public class ImageRepository extends FileDownloader {

    public OssApi api = createService(OssApi.class);

    /** Uploads the file at localPath under remotePath. */
    public Single<String> uploadFile(String remotePath, String localPath) {
        File file = new File(localPath);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return api.upload(RequestBody.create(MediaType.parse("text/plain"), remotePath),
                        MultipartBody.Part.createFormData("file", file.getName(), body))
                .map(ImageRepository::urlOf);
    }

    public Single<String> uploadImage(String remotePath, String localPath) {
        return uploadFile(remotePath, localPath);
    }

    public Single<String> upload(String remotePath, String localPath) {
        return uploadFile(remotePath, localPath);
    }

    /** Uploads each local file (value) under its key, one after the other. */
    public Single<UploadResult> uploadImages(Map<String, String> keyToLocalPath) {
        UploadResult result = new UploadResult();
        Single<UploadResult> chain = Single.just(result);
        for (Map.Entry<String, String> entry : keyToLocalPath.entrySet()) {
            chain = chain.flatMap(done -> uploadFile(entry.getKey(), entry.getValue()).map(url -> {
                done.add(entry.getKey(), url, entry.getValue());
                return done;
            }));
        }
        return chain;
    }

    /** The labels the server gives for the named files. */
    public Single<List<String>> getLabels(Collection<String> names) {
        return api.getLabels(String.join(",", names)).map(response ->
                response.isResult() && response.getData() != null ? response.getData() : new ArrayList<>());
    }

    private static String urlOf(Response<String> response) {
        return response.isResult() && response.getData() != null ? response.getData() : "";
    }

    /**
     * Uploaded files by key (key to URL), plus the URLs, sizes (width x height) and image types of
     * the batch as comma-joined lists.
     */
    public static class UploadResult extends LinkedHashMap<String, String> {
        private final List<String> sizes = new ArrayList<>();
        private final List<String> classes = new ArrayList<>();

        void add(String key, String url, String localPath) {
            put(key, url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localPath, options);
            sizes.add(options.outWidth + "x" + options.outHeight);
            String type = options.outMimeType;
            classes.add(type == null ? "" : type.substring(type.indexOf('/') + 1));
        }

        public String getImageUrls() {
            return String.join(",", values());
        }

        public String getImageSizes() {
            return String.join(",", sizes);
        }

        public String getImageClasses() {
            return String.join(",", classes);
        }
    }
}
