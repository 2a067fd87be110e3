/*
 * Callback for an emoticon chosen by category and index, or for chosen text.
 */
package com.garriza.health.emoticon;

public interface EmoticonsSelectListener {

	void onEmoticonChosen(int category, int index);

	void onTextChosen(String text);
}
