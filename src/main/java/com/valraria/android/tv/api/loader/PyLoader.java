/*
 * Holds a reflectively created Loader and a map of spiders keyed by string, plus static helpers
 * that hash the app's signing certificate and pass that hash with a ".enc" path to a native
 * decryptor. decrypt calls getSignatureHash, which keeps its first non-empty result in a static
 * field so later calls skip the APK scan. getSpider returns a spider from the local map by the
 * current key, or from the shared StateHolder state when a siteKey is given.
 */
package com.valraria.android.tv.api.loader;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Site;
import com.undcover.freedom.pyramid.Loader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import unnamed.StateHolder;

public class PyLoader {

    public final Object loader;

    public final ConcurrentHashMap<String, Spider> spiders;

    public String key;

    /**
     * Set when Loader construction throws, in which case loader is null; volatile so other threads
     * see the flag.
     */
    public volatile boolean failed;

    public PyLoader() {
        this.failed = false;
        this.spiders = new ConcurrentHashMap<>();
        Object instance;
        try {
            // Throwable is caught so that even an error such as a missing class ends here instead
            // of escaping the constructor.
            instance = Loader.class.newInstance();
        } catch (Throwable throwable) {
            this.failed = true;
            instance = null;
        }
        this.loader = instance;
    }

    /**
     * Set only after a hash is computed, so an empty result is never cached and the lookup runs
     * again on the next call.
     */
    public static String signatureCache = null;

    public static String getSignatureHash(App app) {
        if (signatureCache != null) return signatureCache;
        try {
            String apkPath = app.getPackageResourcePath();
            if (apkPath == null || !new File(apkPath).exists()) return "";
            // 遍历APK获取签名证书
            JarFile jarFile = new JarFile(apkPath);
            Enumeration<JarEntry> entries = jarFile.entries();
            Certificate[] certs = null;
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String name = entry.getName().toUpperCase();
                // The name was upper-cased, so the suffix match ignores case; the first signature
                // block that parses into at least one certificate wins.
                if (name.startsWith("META-INF/") && (name.endsWith(".RSA") || name.endsWith(".EC") || name.endsWith(".DSA"))) {
                    certs = readCertificates(jarFile, entry);
                    if (certs != null && certs.length > 0) break;
                }
            }
            jarFile.close();
            if (certs != null && certs.length > 0) {
                byte[] certBytes = certs[0].getEncoded();
                // MD5 of the first certificate's encoded bytes as two-digit lowercase hex per
                // byte, 32 characters in all; masking gives 0 to 255, so a byte of -1 prints as
                // ff.
                byte[] digest = MessageDigest.getInstance("MD5").digest(certBytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xFF));
                }
                signatureCache = sb.toString();
                return signatureCache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback
        try {
            // Reached when the scan throws or finds no certificate; it hashes the hex character
            // string of the signature, not its raw bytes, so its value differs from the first
            // path's.
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;
            if (signatures != null && signatures.length > 0) {
                byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toCharsString().getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xFF));
                }
                signatureCache = sb.toString();
                return signatureCache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the whole entry in 8 KB chunks and parses it as X.509, which also takes the
     * certificates out of a PKCS#7 block; any failure returns null and the scan moves on.
     */
    public static Certificate[] readCertificates(JarFile jarFile, JarEntry entry) {
        try {
            byte[] buf = new byte[8192];
            InputStream is = jarFile.getInputStream(entry);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int len;
            while ((len = is.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }
            is.close();
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Collection<? extends Certificate> certs = cf.generateCertificates(new ByteArrayInputStream(baos.toByteArray()));
            return certs.toArray(new Certificate[0]);
        } catch (Exception e) {
            return null;
        }
    }

    public static native String nativeDecryptFile(String encPath, String hash);

    public static boolean isEncrypted(String path) {
        return path != null && path.endsWith(".enc");
    }

    /**
     * A null result or any exception becomes an empty string, so a failed decryption looks like an
     * empty file.
     */
    public static String decrypt(String encPath) {
        try {
            String hash = getSignatureHash(App.get());
            String decData = nativeDecryptFile(encPath, hash);
            return decData != null ? decData : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Without siteKey the map lookup may return null; with one, an empty site gives a SpiderNull.
     */
    public final Spider getSpider(Map extend) {
        if (!extend.containsKey("siteKey")) return spiders.get(key);
        Site site = StateHolder.state.getSite((String) extend.get("siteKey"));
        return site.isEmpty() ? new SpiderNull() : StateHolder.state.getSpider(site);
    }
}
