/*
 * Single-method callback that hands one String result to the implementer.
 */
package com.garriza.health.widget;

/**
 * 字符串结果回调接口。
 */
public interface StringCallback {
    void onResult(String result);
}
