/*
 * Callback that hands a selected piece of text to the listener as a CharSequence.
 */
package com.garriza.health.emoticon.view;

public interface OnTextSelectListener {

    void onTextSelected(CharSequence text);

}
