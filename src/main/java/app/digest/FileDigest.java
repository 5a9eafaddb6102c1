/*
 * Hashes a file with MD5 or SHA-1 and hands the digest bytes to Md5Util.toHex; every exception,
 * even one for an unknown algorithm name, is printed and ends in null.
 */
package app.digest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.device.Md5Util;

public class FileDigest {

    public static String md5(File file) {
        return digestHex(file, "MD5");
    }

    public static String sha1(File file) {
        return digestHex(file, "SHA-1");
    }

    /**
     * Lower-case hex of the digest of the file's bytes, or null when the file can't be read.
     */
    private static String digestHex(File file, String algorithm) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes read this time are hashed: a 20000-byte file goes in as 8192,
                // 8192 and 3616.
                md.update(buffer, 0, read);
            }
            return Md5Util.toHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
