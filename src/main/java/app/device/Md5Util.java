/*
 * Computes MD5 digests and renders byte arrays as lowercase hex text.
 */
package app.device;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    public static byte[] digestMd5(byte[] data) {
        byte[] result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            result = md.digest(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String md5Hex(String text) {
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // charset. A missing MD5 algorithm yields "".
        byte[] md5bytes = digestMd5(text.getBytes());
        return (md5bytes == null) ? "" : toHex(md5bytes);
    }

    public static final String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The & 0x0f strips sign extension: byte 0xA3 (-93) shifted right by 4 gives -6,
            // masked gives 10 ('a'), and the low nibble 3 gives "a3".
            sb.append(HEX_CHARS[(bytes[i] >> 4) & 0x0f]);
            sb.append(HEX_CHARS[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

}
