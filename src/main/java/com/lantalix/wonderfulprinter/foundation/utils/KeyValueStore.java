/*
 * Wraps the default MMKV store with typed get and put methods, JSON object storage through
 * GsonUtils, and decoding of hex strings. openStorage imports two older SharedPreferences files
 * into MMKV once, guarded by a has_migrate flag. The typed accessors open the default MMKV
 * directly and never run that import, so migrated values appear in them only after openStorage has
 * run.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.Map;

public class KeyValueStore {

    public static final int[] xorKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static String decodeHexXor(String ciphertext) {
        if (TextUtils.isEmpty(ciphertext)) {
            return "";
        }
        // Empty input gives "" while odd-length hex gives null, so callers must handle both.
        byte[] bytes = hexToBytes(ciphertext);
        if (bytes == null) {
            return null;
        }
        for (int i = 0 ; i < bytes.length ; i++) {
            // Each byte gets the key entry at i modulo the key length added, wrapping within 8
            // bits; new String uses the platform default charset.
            int offset = xorKey[i%xorKey.length];
            bytes[i] += offset;
        }
        return new String(bytes);
    }

    public static byte[] hexToBytes(String string) {
        // Null, empty or odd-length input gives null; every two characters make one byte.
        if (null == string || string.length() <= 0 || string.length() % 2 != 0) {
            return null;
        }
        int size = string.length();
        byte[] byteArray = new byte[string.length() / 2];
        for (int i = 0, j = 0; i < size; i += 2, j++) {
            String hexPair = string.substring(i, i + 2);

            int end_num;
            // Characters outside A-F and a-f are treated as digits by subtracting '0' without a
            // range check; for example, "4a" gives 4 * 16 + 10 = 74, and "ff" gives 255, stored as
            // byte -1.
            if (hexPair.charAt(0) >= 'A' && hexPair.charAt(0) <= 'F'){
                end_num = (hexPair.charAt(0) + 10 - 65);
            } else if (hexPair.charAt(0) >= 'a' && hexPair.charAt(0) <= 'f') {
                end_num = (hexPair.charAt(0) + 10 - 97);
            } else {
                end_num = (hexPair.charAt(0) - 48);
            }

            if (hexPair.charAt(1) >= 'A' && hexPair.charAt(1) <= 'F') {
                end_num = end_num*16 + (10 + hexPair.charAt(1) - 65);
            } else if (hexPair.charAt(1) >= 'a' && hexPair.charAt(1) <= 'f') {
                end_num = end_num*16 + (10 + hexPair.charAt(1) - 97);
            } else {
                end_num = end_num*16 + (hexPair.charAt(1) - 48);
            }
            byteArray[j] = (byte) end_num;
        }
        return byteArray;
    }

    public static <T> T getObjectByClass(String key, Class<T> clazz) {
        // A missing key, an empty value and JSON that fails to parse all return null, so callers
        // cannot tell them apart.
        String json = getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return com.blankj.utilcode.util.GsonUtils.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This overload takes a Type so generic targets such as a list of objects can be restored,
     * which a Class cannot express.
     */
    public static <T> T getObjectByType(String key, Type type) {
        String json = getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putObject(String key, Object object) {
        // The value is stored as JSON text; read it back with getObjectByClass or getObjectByType
        // using the matching type.
        putString(key, com.blankj.utilcode.util.GsonUtils.toJson(object));
    }

    /**
     * 获取 MMKV 实例，首次调用时把旧的 SharedPreferences 数据迁移进来
     */
    @SuppressLint("ApplySharedPref")
    public static SharedPreferences openStorage() {
        MMKV sp = MMKV.defaultMMKV();
        // decodeBool without a default gives false for a missing key, so the first call always
        // migrates.
        boolean hasMigrated = sp.decodeBool("has_migrate");

        if (!hasMigrated) {
            SharedPreferences defaultSP = WonderfulPrinterApplication.getInstance().getApplicationContext().getSharedPreferences("default_sp", Context.MODE_PRIVATE);
            Map all = defaultSP.getAll();
            if (all != null && all.size() > 0) {
                // default_sp is emptied after import, while spUtils is imported but left in place.
                sp.importFromSharedPreferences(defaultSP);
                defaultSP.edit().clear().commit();
            }
            SharedPreferences utils = WonderfulPrinterApplication.getInstance().getApplicationContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
            Map spUtilsEntries = utils.getAll();
            if (spUtilsEntries != null && spUtilsEntries.size() > 0) {
                sp.importFromSharedPreferences(utils);
            }
            // The flag is set even when both files were empty, so the check runs once per store.
            sp.encode("has_migrate", true);
        }
        return sp;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static float getFloat(String key, float defaultValue) {
        return MMKV.defaultMMKV().decodeFloat(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * Behaves the same as putString.
     */
    public static void saveString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void removeKey(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }

}
