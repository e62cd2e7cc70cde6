/*
 * Loads Typeface objects from bundled assets or font files and caches them in one map that both
 * share, keyed by path string. simheis.ttf is the bundled font. Every other font sits in
 * Constant.FONT_DIR under the lowercase MD5 hex of its typeface name, as getFontPath builds it.
 * Map access is synchronized on the map itself.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.graphics.Typeface;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.EncryptUtils;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.FontEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Constant;

import java.io.File;

/**
 * Typeface cache
 */
public class TypefaceUtils {

    /**
     * Cache for Typeface objects.
     */
    public static final ArrayMap<String, Typeface> typefaceCache = new ArrayMap<>();

    /**
     * Returns the cached {@link Typeface} identified by the {@code assetPath}.
     */
    public static Typeface loadAssetTypeface(String assetPath) {
        // Lookup and creation share one lock, so concurrent callers create each typeface once. A
        // failed load returns null and is not cached, so the next call tries again.
        synchronized (typefaceCache) {
            // check cache first
            if (!typefaceCache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(WonderfulPrinterApplication.getInstance().getAssets(), assetPath);
                    typefaceCache.put(assetPath, t);
                } catch (Exception e) {
                    Logger.errorTag("TypefaceUtil", "Could not get typeface '" + assetPath + "' because " + e.getMessage());
                    return null;
                }
            }
            return typefaceCache.get(assetPath);
        }
    }

    /**
     * Returns the cached {@link Typeface} identified by the {@code filePath}.
     */
    public static Typeface loadFileTypeface(String filePath) {
        // The bundled font name goes to the asset loader, so it is never read as a file path.
        if ("simheis.ttf".equals(filePath)) {
            return loadAssetTypeface("simheis.ttf");
        }
        synchronized (typefaceCache) {
            // check cache first
            if (!typefaceCache.containsKey(filePath)) {
                try {
                    Typeface t = Typeface.createFromFile(filePath);
                    typefaceCache.put(filePath, t);
                } catch (Exception e) {
                    Logger.errorTag("TypefaceUtil", "Could not get typeface '" + filePath + "' because " + e.getMessage());
                    return null;
                }
            }
            return typefaceCache.get(filePath);
        }
    }

    /**
     * Returns the font file path for the {@link FontEntity}.
     */
    public static String getFontPath(FontEntity font) {
        if (font == null) {
            throw new RuntimeException("选择字体失败");
        }
        // A null font throws with a user-facing message, and a null typeface name throws
        // NullPointerException on equals.
        if (font.getTypeface().equals("simheis.ttf")) {
            return "simheis.ttf";
        }
        // The file name is the MD5 of the typeface name as 32 lowercase hex characters.
        String font_name = EncryptUtils.encryptMD5ToString(font.getTypeface()).toLowerCase();
        return Constant.FONT_DIR + font_name + ".ttf";
    }

    public static boolean isTypefaceAvailable(String font_path) {
        // The bundled asset counts as available without a file check; any other path must exist on
        // disk.
        return "simheis.ttf".equals(font_path) || new File(font_path).exists();
    }
}
