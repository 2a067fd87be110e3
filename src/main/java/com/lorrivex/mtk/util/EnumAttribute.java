package com.lorrivex.mtk.util;

/**
 * enum 实现该接口后可作为 EnumAttributeMap 的键。
 */
public interface EnumAttribute<V> {

    /**
     * 属性未设置时返回的默认值。
     */
    V defaultValue();
}
