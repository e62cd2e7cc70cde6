package com.lantalix.wonderfulprinter.repository.legacy.http;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * The client certificate that web views present when a page asks for one. It is read from the
 * PKCS12 file named by the system property KEYSTORE_PROPERTY (password KEYSTORE_PASSWORD_PROPERTY);
 * without that file there is no client certificate and both loaders return null.
 */
public class ClientCertificates {

    public static final String KEYSTORE_PROPERTY = "wonderfulprinter.client.keystore";
    public static final String KEYSTORE_PASSWORD_PROPERTY = "wonderfulprinter.client.keystore.password";

    private static KeyStore keyStore;
    private static String alias;

    private static synchronized boolean load() {
        if (keyStore != null) {
            return alias != null;
        }
        String path = System.getProperty(KEYSTORE_PROPERTY);
        if (path == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(path)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password());
            keyStore = store;
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String name = aliases.nextElement();
                if (store.isKeyEntry(name)) {
                    alias = name;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return alias != null;
    }

    private static char[] password() {
        String password = System.getProperty(KEYSTORE_PASSWORD_PROPERTY, "");
        return password.toCharArray();
    }

    public static PrivateKey loadPrivateKey() {
        if (!load()) {
            return null;
        }
        try {
            Key key = keyStore.getKey(alias, password());
            return key instanceof PrivateKey ? (PrivateKey) key : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static X509Certificate[] loadCertificates() {
        if (!load()) {
            return null;
        }
        try {
            Certificate[] chain = keyStore.getCertificateChain(alias);
            if (chain == null) {
                return null;
            }
            X509Certificate[] certificates = new X509Certificate[chain.length];
            for (int i = 0; i < chain.length; i++) {
                certificates[i] = (X509Certificate) chain[i];
            }
            return certificates;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
