/*
 * Declares a string-based signing and encryption contract: sign with a private key and verify with
 * a public one, encrypt or decrypt with either key, and generate or read back keys.
 */
package com.elvarex.common.security;

public interface Coder {

    /**
     * 公钥
     */
    public final static String PUBLIC_KEY = "com.elvarex.common.security.public.key";

    /**
     * 私钥
     */
    public final static String PRIVATE_KEY = "com.elvarex.common.security.private.key";

    public final static String AES_PRIVATE_KEY = "com.elvarex.common.security.aes.private.key";



    public final static String DEFAULT_CHARSET_NAME = "UTF-8";


    /**
     * Every method may throw a checked Exception, so callers must handle failure of any key
     * operation.
     */
    public String sign(String data, String privateKey) throws Exception;

    public boolean verify(String data, String sign, String publicKey) throws Exception;

    public String decryptByPrivateKey(String data, String privateKey) throws Exception;

    public String decryptByPublicKey(String data, String publicKey) throws Exception;

    public String encryptByPublicKey(String data, String publicKey) throws Exception;

    public String encryptByPrivateKey(String data, String privateKey) throws  Exception;
    /**
     * <p>
     * 获取私钥
     * </p>
     *
     * @return
     * @throws Exception
     */
    public String getPrivateKey() throws Exception;

    public String getPublicKey() throws  Exception;

    /**
     * Returns no value, so keys cannot be taken from this call itself.
     */
    public void  generateKey() throws  Exception;

}
