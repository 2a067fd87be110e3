/*
 * Declares the single hook through which an emoticon keyboard receives its builder.
 */
package com.garriza.health.emoticon.view.I;

import com.garriza.health.emoticon.utils.EmoticonsKeyboardBuilder;

public interface IEmoticonsKeyboard {

    /** 设置构建器*/
    public void setBuilder( EmoticonsKeyboardBuilder builder);
}
