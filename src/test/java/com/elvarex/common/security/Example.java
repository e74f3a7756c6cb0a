/*
 * Runs a demonstration that generates an RSA key pair into an in-memory handler. For each
 * command-line argument it prints the ciphertext, the decrypted text and whether a fresh signature
 * verifies.
 */
package com.elvarex.common.security;

import com.elvarex.common.memcached.MemcachedHandler;

import java.util.HashMap;

public class Example {

    /** Stands in for a caller's memcached client; nothing expires. */
    static class MapHandler extends HashMap<String, Object> implements MemcachedHandler {
        public Object get(String key) { return super.get(key); }
        public void set(String key, Object value) { put(key, value); }
        public void set(String key, Object value, int expired) { put(key, value); }
        public void delete(String key) { remove(key); }
        public long incr(String key) { return incr(key, 1); }
        public long incr(String key, int increment) {
            // merge stores the increment when the key is absent and otherwise adds it, so two incr
            // calls on a new key return 1, then 2. A stored value that is not a Long throws
            // ClassCastException.
            return (Long) merge(key, (long) increment, (a, b) -> (Long) a + (Long) b);
        }
    }

    public static void main(String[] args) throws Exception {
        RSACoder coder = new RSACoder();
        coder.setMemcachedHandler(new MapHandler());
        coder.generateKey();
        String publicKey = coder.getPublicKey(), privateKey = coder.getPrivateKey();
        for (String text : args) {
            String encrypted = coder.encryptByPublicKey(text, publicKey);
            System.out.println(encrypted + "\n" + coder.decryptByPrivateKey(encrypted, privateKey)
                    + "\n" + coder.verify(text, coder.sign(text, privateKey), publicKey));
        }
    }
}
