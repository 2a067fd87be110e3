/*
 * Applies emoticon-pager events to EmoticonsKeyboardPopup: a category change selects the matching
 * toolbar button, and a chosen emoticon edits the popup's target field, which is skipped while
 * none is set.
 */
package com.garriza.health.emoticon;

import android.text.Editable;
import android.view.KeyEvent;

import com.garriza.health.emoticon.bean.Emoticon;
import com.garriza.health.emoticon.view.callback.EmoticonsActionListener;

class PopupActionListener implements EmoticonsActionListener {
    final EmoticonsKeyboardPopup popup;


    PopupActionListener(EmoticonsKeyboardPopup thePopup) {
        popup = thePopup;
    }

    @Override
    public void onCategoryChanged(int categoryIndex) {
    	popup.toolBarView.setToolBtnSelect(categoryIndex);

    }

    @Override
    public void onEmoticonSelected(Emoticon e) {
    	if(popup.editText ==null){
    	    return;
    	}
        // 将编辑焦点移到编辑框
        popup.editText.setFocusable(true);
        popup.editText.setFocusableInTouchMode(true);
        popup.editText.requestFocus();
        // Event type 1 becomes a real delete key press sent to the field. Any other type inserts
        // the content at the selection start, or appends it when getSelectionStart is negative, as
        // it is without a cursor.
        if (e.getEventType() == 1L) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL);

            popup.editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        } else {
            int start = popup.editText.getSelectionStart();
            Editable editable = popup.editText.getEditableText();
            if (start < 0) {
                editable.append(e.getContent());
            } else {
                editable.insert(start, e.getContent());
            }
        }
    }
}
