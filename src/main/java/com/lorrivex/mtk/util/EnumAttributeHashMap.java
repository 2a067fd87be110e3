/*
 * Stores one value per enum constant in a ConcurrentHashMap, so concurrent gets and sets need no
 * outside locking. getAttribute falls back to the key's defaultValue() when nothing is stored.
 */
package com.lorrivex.mtk.util;

import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 基于 ConcurrentHashMap 的 EnumAttributeMap 实现。
 */
public class EnumAttributeHashMap implements EnumAttributeMap {

    /**
     * A missing entry returns defaultValue() without storing it.
     */
    @Override
    public <K extends Enum<K> & EnumAttribute<V>, V> V getAttribute(K key) {
        Preconditions.checkNotNull(key);
        Object v = attributes_.get(key);
        if (v == null) {
            if (key instanceof EnumAttribute<?>) {
                @SuppressWarnings("unchecked")
                V d = (V) ((EnumAttribute<?>) key).defaultValue();
                return d;
            }
        }
        @SuppressWarnings("unchecked")
        V tv = (V) v;
        return tv;
    }

    @Override
    public <K extends Enum<K> & EnumAttribute<V>, V> V setAttribute(K key, V value) {
        Preconditions.checkNotNull(key);
        // Null is rejected because ConcurrentHashMap cannot hold it.
        Preconditions.checkNotNull(value);
        @SuppressWarnings("unchecked")
        V tv = (V) attributes_.put(key, value);
        return tv;
    }

    private ConcurrentMap<Object, Object> attributes_ = new ConcurrentHashMap<Object, Object>();
}
