/*
 * Wraps a ConcurrentHashMap behind its own API, adding get-or-insert helpers to the plain map
 * operations. Because the backing map rejects null, a null key or value in get, put or putIfAbsent
 * throws NullPointerException. The views it returns are live, so setValue on an entry writes back
 * into the map, which LoggerBase relies on.
 */
package com.lorrivex.mtk.mt;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 ** Thread safe hashmap.
 **/
public class SafeMap<K, V> {
    // ~ Data members =========================================================

    private ConcurrentMap<K, V>

        impl_ = new ConcurrentHashMap<K, V>();


    // ~ Methods ==============================================================

    public void clear() {
        impl_.clear();
    }


    public boolean containsKey(Object key) {
        return impl_.containsKey(key);
    }


    public boolean containsValue(Object value) {
        return impl_.containsValue(value);
    }


    public Set<Map.Entry<K, V>> entrySet() {
        return impl_.entrySet();
    }


    @Override
    @SuppressWarnings("rawtypes")
    public boolean equals(Object that) {
        return (that instanceof SafeMap) ? impl_.equals(((SafeMap) that).impl_) : false;
    }


    public boolean exists(K key) {
        return impl_.containsKey(key);
    }


    public V get(K key) {
        return impl_.get(key);
    }


    /**
     * Returns the stored value, or stores v and returns it if the key is absent; putIfAbsent makes
     * the insert atomic, so if another thread wins the race, that thread's value is returned and v
     * is discarded.
     */
    public V get(K key, V v) {
        V old = impl_.get(key);

        if (old == null) {
            old = impl_.putIfAbsent(key, v);

            if (old != null) {
                v = old;
            }
        }
        else
            v = old;

        return v;
    }


    /**
     * The callable runs only when the key looks absent, but several threads can run it at once for
     * the same key; only the first stored result is kept and returned to all of them.
     */
    public V get(K key, Callable<V> vc) throws Exception {
        V v = impl_.get(key);

        if (v == null) {
            v = vc.call();

            V old = impl_.putIfAbsent(key, v);

            if (old != null) {
                v = old;
            }
        }

        return v;
    }


    /**
     * Any exception from the callable gives null, including the NullPointerException raised when
     * the callable returns null.
     */
    public V getUnchecked(K key, Callable<V> vc) {
        V v = null;

        try {
            v = get(key, vc);
        }
        catch (Exception e) {
            // ignore
        }

        return v;
    }


    @Override
    public int hashCode() {
        return impl_.hashCode();
    }


    public boolean isEmpty() {
        return impl_.isEmpty();
    }


    public Set<K> keySet() {
        return impl_.keySet();
    }


    public V put(K key, V v) {
        return impl_.put(key, v);
    }


    public void putAll(Map<? extends K, ? extends V> that) {
        impl_.putAll(that);
    }


    public V putIfAbsent(K key, V v) {
        return impl_.putIfAbsent(key, v);
    }


    public V remove(K key) {
        return impl_.remove(key);
    }


    public boolean remove(Object key, Object value) {
        return impl_.remove(key, value);
    }


    public V replace(K key, V next) {
        return impl_.replace(key, next);
    }


    public boolean replace(K key, V old, V next) {
        return impl_.replace(key, old, next);
    }


    public int size() {
        return impl_.size();
    }


    @Override
    public String toString() {
        return impl_.toString();
    }


    public Collection<V> values() {
        return impl_.values();
    }
}
