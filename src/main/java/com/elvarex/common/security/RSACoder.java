/*
 * Performs RSA encryption, decryption, signing and verification on strings. Keys, ciphertexts and
 * signatures are all carried as text made by bytesToString and read back by stringToBytes. Each
 * public method parses its key string into a Key, runs one JCA operation, and converts plaintext
 * with DEFAULT_CHARSET_NAME. generateKey stores a fresh key pair through memcachedHandler, and
 * getPublicKey and getPrivateKey read it back, so a handler must be set and generateKey called
 * before the getters are used.
 */
package com.elvarex.common.security;

import javax.crypto.Cipher;
import java.security.*;
import java.security.spec.*;

public class RSACoder extends BaseCoder implements Coder {

    /**
     * Public key text must decode to X.509 SubjectPublicKeyInfo bytes, the form getEncoded yields
     * in generateKey; private key text, below, must decode to PKCS#8 bytes.
     */
    private static PublicKey toPublicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(stringToBytes(key)));
    }

    private static PrivateKey toPrivateKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(stringToBytes(key)));
    }

    /**
     * A new Cipher per call keeps the methods free of shared state. Because each operation is a
     * single doFinal, the input must fit in one RSA block or doFinal throws.
     */
    private static byte[] doFinal(int mode, Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    private static String encrypt(String data, Key key) throws Exception {
        return bytesToString(doFinal(Cipher.ENCRYPT_MODE, key, data.getBytes(DEFAULT_CHARSET_NAME)));
    }

    private static String decrypt(String data, Key key) throws Exception {
        return new String(doFinal(Cipher.DECRYPT_MODE, key, stringToBytes(data)), DEFAULT_CHARSET_NAME);
    }

    public String sign(String data, String privateKey) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(toPrivateKey(privateKey));
        signature.update(data.getBytes(DEFAULT_CHARSET_NAME));
        return bytesToString(signature.sign());
    }

    public boolean verify(String data, String sign, String publicKey) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(toPublicKey(publicKey));
        signature.update(data.getBytes(DEFAULT_CHARSET_NAME));
        return signature.verify(stringToBytes(sign));
    }

    public String decryptByPrivateKey(String data, String privateKey) throws Exception {
        return decrypt(data, toPrivateKey(privateKey));
    }

    /**
     * Recovers text that encryptByPrivateKey produced with the matching private key.
     */
    public String decryptByPublicKey(String data, String publicKey) throws Exception {
        return decrypt(data, toPublicKey(publicKey));
    }

    public String encryptByPublicKey(String data, String publicKey) throws Exception {
        return encrypt(data, toPublicKey(publicKey));
    }

    public String encryptByPrivateKey(String data, String privateKey) throws Exception {
        return encrypt(data, toPrivateKey(privateKey));
    }

    public String getPrivateKey() {
        return (String) memcachedHandler.get(PRIVATE_KEY);
    }

    public String getPublicKey() {
        return (String) memcachedHandler.get(PUBLIC_KEY);
    }

    /**
     * Key size is the provider's default. Each call overwrites both stored keys, so earlier
     * ciphertexts and signatures no longer match the stored pair.
     */
    public void generateKey() throws Exception {
        KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        memcachedHandler.set(PUBLIC_KEY, bytesToString(keyPair.getPublic().getEncoded()));
        memcachedHandler.set(PRIVATE_KEY, bytesToString(keyPair.getPrivate().getEncoded()));
    }
}
