package com.elvarex.common.memcached;

public interface MemcachedHandler
{

    public Object get(String key);

    /**
     * Sets without an expiry; the three-argument overload below takes one.
     */
    public void set(String key, Object value);

    /**
     * 设置并且添加到期时间
     * @param key
     * @param value
     * @param expired 到期时间
     */
    public void set(String key, Object value, int expired);

    /**
     * 删除
     * @param key
     */
    public void delete(String key);

    public long  incr(String key);
    public long  incr(String key, int increment);
}
