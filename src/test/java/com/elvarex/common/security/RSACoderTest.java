/*
 * Tests the byte-to-text conversion that RSACoder relies on, and a full sign, verify, encrypt and
 * decrypt cycle with freshly generated keys.
 */
package com.elvarex.common.security;

import org.junit.Test;

import static org.junit.Assert.*;

public class RSACoderTest {

    @Test
    public void codesBytesInBase36() {
        // The leading zero byte checks that stringToBytes restores the full array length, not only
        // the numeric value.
        byte[] bytes = {0x00, (byte) 0xFF};
        assertEquals("1ERJ", BaseCoder.bytesToString(bytes));
        assertArrayEquals(bytes, BaseCoder.stringToBytes("1ERJ"));
    }

    @Test
    public void signsAndEncryptsWithGeneratedKeys() throws Exception {
        RSACoder coder = new RSACoder();
        coder.setMemcachedHandler(new Example.MapHandler());
        coder.generateKey();
        String publicKey = coder.getPublicKey(), privateKey = coder.getPrivateKey();
        // The Chinese characters check that the charset round trip keeps non-ASCII text intact.
        String text = "签名 text";
        String sign = coder.sign(text, privateKey);
        assertTrue(coder.verify(text, sign, publicKey));
        // Appending one character changes the signed bytes, so the old signature must be rejected.
        assertFalse(coder.verify(text + "!", sign, publicKey));
        assertEquals(text, coder.decryptByPrivateKey(coder.encryptByPublicKey(text, publicKey), privateKey));
        assertEquals(text, coder.decryptByPublicKey(coder.encryptByPrivateKey(text, privateKey), publicKey));
    }
}
