package net.zalrorix;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request data the way the app's repositories do (parameters plus the app key, MD5 in
 * upper-case hex) and opens the tokens the server sends encrypted (AES, key derived from the same
 * app key, Base64 text).
 */
public class SecurityUtils {

    private static final String APP_KEY = "SIGN_KEY_PLACEHOLDER";

    public static String sign(int data, String t) {
        return md5("data=" + data + "&t=" + t + "&key=" + APP_KEY);
    }

    public static String decrypt(String token) {
        if (token == null || token.isEmpty()) {
            return token;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey(), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(token, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] aesKey() throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(APP_KEY.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
