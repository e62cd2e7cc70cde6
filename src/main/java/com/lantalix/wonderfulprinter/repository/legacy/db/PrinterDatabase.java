/*
 * Holds the signed-in session and assorted app settings in one process-wide object. It reads and
 * writes MMKV, the preferences opened by KeyValueStore and KeyValueStore's object entries.
 * getInstance builds it once. The constructor loads the token, derives loggedIn from the token's
 * expiry, then loads the user Meta, moving values stored under older keys to the current ones.
 * updateUserMeta and logout change the session and post a boolean on the "on_login_in"
 * LiveEventBus channel. The profile getters read through userMeta and fall back to an empty
 * string, null or -1 when userMeta is null.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.wonderfulprinter.entity.StartupPageEntity;
import com.lantalix.wonderfulprinter.entity.VideoEntity;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrinterDatabase {
    /**
     * Set by the first getInstance call and kept for the life of the process, together with the
     * Context passed at that time.
     */
    @SuppressLint("StaticFieldLeak")
    public static PrinterDatabase instance;
    public Context context;
    public String token;
    public final String newTokenKey = "NEW_TOKEN";
    public final String userInfoKey = "USER_INFO";
    /**
     * Loaded by loadUserInfo and replaced by updateUserMeta; it may be null until then, and
     * getUserMeta swaps a null for emptyMeta.
     */
    public RegisterResult.Meta userMeta;
    /**
     * Kept in memory only; nothing here persists it.
     */
    public String printerInfo = "";
    public boolean ready = false;

    public static boolean firstLaunch;
    public static boolean autoLogin;
    public static int lastVersion;

    /**
     * Shared placeholder used by getUserMeta; it is a different object from
     * RegisterResult.getEmptyMeta().
     */
    public static final RegisterResult.Meta emptyMeta = new RegisterResult.Meta();
    public SharedPreferences preferences;

    public String getAvatarUrl() {
        if (userMeta != null && userMeta.getUser() != null)
            return userMeta.getUser().getAvatar();
        return null;
    }
    public String getAvatarFrameUrl() {
        if (userMeta != null && userMeta.getUser() != null)
            return userMeta.getUser().getAvatar_frame();
        // Unlike the avatar and background getters, this one returns an empty string rather than
        // null when there is no user.
        return "";
    }

    public void savePrintType(Map<String, String> printType) {
        // The map is stored as a JSON string under PRINT_TYPE; a serialization failure is printed
        // and swallowed, and nothing new is stored.
        try {
            String printMapString = GsonUtils.toJson(printType);
            preferences.edit().putString("PRINT_TYPE", printMapString).apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        preferences.edit().apply();
    }

    public String getBackgroundUrl() {
        if (userMeta != null && userMeta.getUser() != null)
            return userMeta.getUser().getBackground();
        return null;
    }

    public boolean loggedIn;

    public String getDeclaration() {
        String declaration = "";
        if (userMeta != null && userMeta.getUser() != null && !TextUtils.isEmpty(userMeta.getUser().getDeclaration())) {
            declaration = userMeta.getUser().getDeclaration();
        }
        return declaration;
    }

    public String getNickname() {
        String nickName = "";
        if (userMeta != null && userMeta.getUser() != null && !TextUtils.isEmpty(userMeta.getUser().getNickname())) {
            nickName = userMeta.getUser().getNickname();
        }
        return nickName;
    }

    public int getUserId() {
        if (userMeta != null && userMeta.getUser() != null) {
            return userMeta.getUser().getId();
        }
        // -1 means no Meta is loaded.
        return -1;
    }

    public List<VideoEntity> getVideoList() {
        List<VideoEntity> videoEntities = new ArrayList<>();
        java.lang.reflect.Type type = new TypeToken<ArrayList<VideoEntity>>() {
        }.getType();
        // The store key is the generic type's string form, so getVideoList and saveVideoList must
        // build the same TypeToken to reach the same entry.
        videoEntities = KeyValueStore.getObjectByType(type.toString(), type);
        // A missing entry yields a fresh empty list, so callers never get null.
        if (videoEntities == null)
            return new ArrayList<>();
        return videoEntities;
    }

    // The token is a JWT: its payload (second part) carries the "exp" time in seconds
    public boolean isTokenValid() {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        // A token such as "h.p.s" splits into three parts; "h.p", or a token with extra dots,
        // fails the length check.
        String[] items = token.split("\\.");
        if (items == null || items.length != 3) {
            return false;
        }
        byte[] bytes = EncodeUtils.base64Decode(items[1]);
        String body = new String(bytes);
        long exp = JsonUtils.getLong(body, "exp");
        // exp is in seconds, so the clock is divided by 1000. At 1000000 ms (1000 s), an exp of
        // 1060 is valid and an exp of 1000 is not.
        boolean valid = System.currentTimeMillis() / 1000 < exp;
        return valid;
    }

    public PrinterDatabase(Context context) {
        ready = false;
        this.context = context;
        preferences = KeyValueStore.openStorage();
        // Order matters: preferences open and the token loads before loggedIn is derived. loggedIn
        // depends only on the token, not on the Meta loaded afterwards.
        loadToken();
        loggedIn = isTokenValid();
        loadUserInfo();
    }

    // Moves a token saved under the old key to the new key
    private void loadToken() {
        String obToken = KeyValueStore.getString("TOKEN", "");
        if (!TextUtils.isEmpty(obToken)) {
            // The old value is decoded with KeyValueStore.decodeHexXor before it is saved under
            // NEW_TOKEN.
            token = KeyValueStore.decodeHexXor(obToken);
            saveToken(token);
            // Once the old key is removed, later launches take the NEW_TOKEN branch.
            MMKV.defaultMMKV().removeValueForKey("TOKEN");
            return;
        }
        // Yields an empty string when neither key holds a token, and isTokenValid treats that as
        // not logged in.
        token = MMKV.defaultMMKV().decodeString(newTokenKey, "");
    }

    // Moves user info saved under the old key to the new key
    private void loadUserInfo() {
        // The old entry's key is Class.toString(): "class " followed by the nested class's binary
        // name.
        RegisterResult.Meta obj = KeyValueStore.getObjectByClass(RegisterResult.Meta.class.toString(), RegisterResult.Meta.class);
        if (obj != null) {
            MMKV.defaultMMKV().encode(userInfoKey, obj);
            userMeta = obj;
            MMKV.defaultMMKV().removeValueForKey(RegisterResult.Meta.class.toString());
        } else {
            userMeta = MMKV.defaultMMKV().decodeParcelable(userInfoKey, RegisterResult.Meta.class);
            // When nothing decodes, the key is removed and userMeta stays null.
            if (userMeta == null) {
                MMKV.defaultMMKV().removeValueForKey(userInfoKey);
            }
        }
    }

    public static PrinterDatabase getInstance(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if (instance == null) {
            instance = new PrinterDatabase(context);
        }
        return instance;
    }

    public void saveVideoList(List<VideoEntity> videoEntities) {
        // A null list is ignored, leaving any stored list in place.
        if (videoEntities != null) {
            java.lang.reflect.Type type = new TypeToken<ArrayList<VideoEntity>>() {
            }.getType();
            KeyValueStore.putObject(type.toString(), videoEntities);
        }
    }

    public void logout() {
        loggedIn = false;
        // Works on the instance from peekInstance, not necessarily this one. The new empty Meta
        // has a null access_token, so updateUserMeta posts nothing and only the false below is
        // sent.
        PrinterDatabase.peekInstance().saveToken("");
        PrinterDatabase.peekInstance().updateUserMeta(new RegisterResult.Meta());
        LiveEventBus.get("on_login_in").post(false);//发送登录成功、失败广播
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Read from the preferences opened in the constructor; empty when never set.
     */
    public String getPushDeviceToken() {
        return preferences.getString("UMENG_PUSH_DEVICE_TOKEN", "");
    }


    public void saveToken(String token) {
        this.token = token;
        // Written to MMKV at once; logout clears the token by saving an empty string.
        MMKV.defaultMMKV().encode(newTokenKey, token);
    }


    public void updateUserMeta(@NonNull RegisterResult.Meta meta) {
        userMeta = meta;
        MMKV.defaultMMKV().encode(userInfoKey, meta);
        // loggedIn is only ever set to true here, and true is posted on every call whose Meta has
        // an access_token. A Meta without one leaves loggedIn as it was.
        if (!TextUtils.isEmpty(meta.getAccess_token())) {
            loggedIn = true;
            LiveEventBus.get("on_login_in").post(true);
        }
    }

    public String getToken() {
        return token;
    }

    public RegisterResult.Meta getUserMeta() {
        // Stores the placeholder in userMeta, so from then on the profile getters see emptyMeta
        // instead of null.
        userMeta = (userMeta == null ? emptyMeta : userMeta);
        return userMeta;
    }

    public static PrinterDatabase peekInstance() {
        // Returns null before the first getInstance call.
        return instance;
    }

    public boolean hasPushDeviceToken() {
        return !TextUtils.isEmpty(getPushDeviceToken());
    }

    /**
     * Keeps the user's profile list, as fetched at start-up, in the key-value store.
     */
    public void saveList(List list) {
        KeyValueStore.putObject("USER_PROFILE", list);
    }

    public void setPushDeviceToken(String deviceToken) {
        preferences.edit().putString("UMENG_PUSH_DEVICE_TOKEN", deviceToken).apply();
    }

    public String getPrinterInfo() {
        return printerInfo;
    }

    public void setPrinterInfo(String info) {
        this.printerInfo = info;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isReady() {
        return ready;
    }

    public void saveStartupPage(StartupPageEntity entity) {
        // Keyed by the class's toString form, which getStartupPage reads back.
        KeyValueStore.putObject(StartupPageEntity.class.toString(), entity);
    }

    public StartupPageEntity getStartupPage() {
        return KeyValueStore.getObjectByClass(StartupPageEntity.class.toString(), StartupPageEntity.class);
    }
}
