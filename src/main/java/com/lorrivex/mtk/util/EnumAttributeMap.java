package com.lorrivex.mtk.util;

/**
 * 为 enum 常量存取属性。
 */
public interface EnumAttributeMap {

    <K extends Enum<K> & EnumAttribute<V>, V> V getAttribute(K key);

    <K extends Enum<K> & EnumAttribute<V>, V> V setAttribute(K key, V value);
}
