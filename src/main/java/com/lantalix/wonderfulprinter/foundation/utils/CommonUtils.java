/*
 * Small helpers for closing progress dialogs, joining strings with commas, building file names
 * with random suffixes and copying text to the clipboard. buildFileName keeps the source file's
 * extension and gets the name body from buildSecureName. buildSecureName hashes the current time,
 * with the logged-in user's id in front when there is one, and appends random digits.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import java.util.Collection;
import java.util.Random;

public class CommonUtils {

    public static void dismissProgress(Activity activity) {
        // A null activity or one that is not a BaseActivity is ignored without error.
        if(activity!=null && activity instanceof BaseActivity) {
            ((BaseActivity)activity).dismissProgressDialog();
        }
    }

    public static void dismissCustomProgress(Activity activity) {
        if(activity!=null && activity instanceof BaseActivity) {
            ((BaseActivity)activity).dismissCustomProgressDialog();
        }
    }

    /**
     * Collection 转换带逗号的字符串。
     */
    public static String joinWithComma(Collection<String> values) {
        // Null or empty input gives ""; null elements appear as "null"; deleteCharAt drops the
        // trailing comma, so ["a", "b"] gives "a,b".
        if (values != null && values.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String part : values) {
                stringBuilder.append(part).append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * 构造文件名: {prefix}{摘要}{rd}.{ext}
     * <p>
     * - 摘要: 由当前时间（已登录时加上用户ID）计算得到。
     * </p>
     * <p>
     * - rd: 附加的随机数字。
     * </p>
     *
     * @param fileInfo 源文件名，用于取扩展名，没有扩展名时使用 png
     * @return 文件名，fileInfo 为空时返回空字符串
     */
    public static String buildFileName(String prefix, String fileInfo) {
        if (TextUtils.isEmpty(fileInfo)) {
            ToastUtils.showShort(R.string.file_name_null);
            return "";
        }
        //根据文件路径获取文件后缀名
        String[] split = fileInfo.trim().substring(fileInfo.trim().lastIndexOf('/') + 1).split("\\.");
        //构造文件名: {prefix}{摘要}{rd}.{ext}
        String fileName = buildSecureName(prefix, String.valueOf(System.currentTimeMillis()));
        return (split.length >= 2) ? fileName + "." + split[split.length - 1] : fileName + ".png";
    }

    public static String buildSecureName(String namePrefix, String uidOrDeviceToken) {
        StringBuilder rd = new StringBuilder();
        Random random = new Random();
        // Six numbers from 0 to 29 are joined without separators, so the suffix is 6 to 12 digits
        // long.
        for (int i = 0 ; i < 6 ; i++) {
            rd.append(random.nextInt(30));
        }
        final PrinterDatabase instance = PrinterDatabase.peekInstance();
        if (instance.isLoggedIn()) {
            // The user id is joined to the token before hashing, so the same time yields a
            // different name for each user.
            return namePrefix + com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(String.valueOf(
                    instance.getUserMeta().getSns().getUser().getId() + uidOrDeviceToken))
                    + rd.toString();
        } else {
            return namePrefix + com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(uidOrDeviceToken) + rd.toString();
        }
    }

    /**
     * 复制到剪切板
     */
    public static void copyToClipboard(String content, String successText, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text",content);
        manager.setPrimaryClip(clipData);
        ToastHelper.showToast(successText);
    }
}
