package com.garriza.health.emoticon.view;

/**
 * 表情标记
 */
public interface EmoticonMarker {
}
