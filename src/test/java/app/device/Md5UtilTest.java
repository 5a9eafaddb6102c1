/*
 * Checks that md5Hex gives the well-known lower-case hex MD5 digest of "abc".
 */
package app.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilTest {

    @Test
    public void md5HexIsLowerCaseHexOfTheDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
    }
}
