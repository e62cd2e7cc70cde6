package com.lantalix.wonderfulprinter.widget.imageSelect;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lantalix.beautifulprinter.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the device's pictures from the media store and groups them by directory. The first folder
 * holds every picture (camera roll, empty path); the others follow in order of their newest picture.
 * Results are delivered on the main thread.
 */
public class LocalMediaFolderLoader {

    public interface OnFoldersLoadedListener {
        void onLoaded(List<LocalMediaFolder> folders);
    }

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED
    };

    private final Activity activity;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocalMediaFolderLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadAllFolders(OnFoldersLoadedListener listener) {
        executor.execute(() -> {
            List<LocalMediaFolder> folders = queryFolders();
            mainHandler.post(() -> {
                if (listener != null && !activity.isFinishing()) {
                    listener.onLoaded(folders);
                }
            });
        });
    }

    private List<LocalMediaFolder> queryFolders() {
        LocalMediaFolder allFolder = new LocalMediaFolder();
        allFolder.setName(activity.getString(R.string.picture_camera_roll));
        allFolder.setPath("");
        Map<String, LocalMediaFolder> folderMap = new LinkedHashMap<>();
        ContentResolver resolver = activity.getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Media.SIZE + ">?", new String[]{"0"},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    LocalMedia media = new LocalMedia();
                    media.setId(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                    media.setPath(path);
                    media.setRealPath(path);
                    media.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
                    media.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)));
                    media.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)));
                    media.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                    media.setDateAddedTime(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)));
                    File parent = new File(path).getParentFile();
                    String folderPath = parent == null ? "" : parent.getAbsolutePath();
                    LocalMediaFolder folder = folderMap.get(folderPath);
                    if (folder == null) {
                        folder = new LocalMediaFolder();
                        folder.setPath(folderPath);
                        folder.setName(parent == null ? folderPath : parent.getName());
                        folder.setFirstImagePath(path);
                        folderMap.put(folderPath, folder);
                    }
                    media.setParentFolderName(folder.getName());
                    folder.getImages().add(media);
                    allFolder.getImages().add(media);
                }
            }
        }
        if (!allFolder.getImages().isEmpty()) {
            allFolder.setFirstImagePath(allFolder.getImages().get(0).getPath());
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        folders.add(allFolder);
        folders.addAll(folderMap.values());
        return folders;
    }
}
