// Stand-in for the MT800 SDK's request signer (vendor SDK, not served by any registry): SHA-1 hex of
// the time stamp. The vendor's own key is not known here, so the vendor server refuses it.
package com.evbelor.lib.mt800.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Hasher {
    public static final Sha1Hasher INSTANCE = new Sha1Hasher();

    public String hashTime(String timeStamp) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(timeStamp.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
