/*
 * Converts byte arrays to and from uppercase base-36 text, and holds a MemcachedHandler that
 * subclasses can reach once the setter has injected it.
 */
package com.elvarex.common.security;

import com.elvarex.common.memcached.MemcachedHandler;

import java.math.BigInteger;
import java.util.Arrays;

public class BaseCoder {

    protected MemcachedHandler memcachedHandler;

    /**
     * 将byte数组转换成36进制的ASCII字符串
     * @param bArray
     * @return String
     */
    public static String bytesToString(byte[] bArray){
        // A leading 1 byte keeps the number positive and keeps leading zero bytes; {0x00} becomes
        // {1,0}, which is 256 and prints as 74.
        byte[] marked = new byte[bArray.length+1];
        marked[0] = 1;
        System.arraycopy(bArray, 0, marked, 1, bArray.length);
        return new BigInteger(marked).toString(36).toUpperCase();
    }

    public static byte[] stringToBytes(String text){
        // The first byte is the 1 marker from bytesToString, so it is dropped.
        byte[] array =  new BigInteger(text, 36).toByteArray();
        return Arrays.copyOfRange(array, 1, array.length);
    }

    public void setMemcachedHandler(MemcachedHandler memcachedHandler) {
        this.memcachedHandler = memcachedHandler;
    }
}
