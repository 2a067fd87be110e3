/*
 * Keeps every emoticon code in the text drawn as its picture after each edit, then passes the
 * whole edited text to the listener set through setOnTextSelectListener; nothing is reported while
 * no listener is set.
 */
package com.garriza.health.emoticon.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garriza.health.emoticon.util.EmoticonTextFormatter;

/**
 * Edit box that shows the emoticon codes typed or picked as their pictures, and tells a listener
 * the text after each change.
 */
public class EmoticonsEditText extends EditText {

	private OnTextSelectListener textListener;

	public EmoticonsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Formats a String copy of the same text, so span offsets in the result match
				// positions in s. Sizing the pictures to getTextSize() makes them the height of
				// the typed text.
				CharSequence shown = new EmoticonTextFormatter(getTextSize()).format(s.toString());
				if (shown instanceof android.text.Spanned) {
					// Removes the old picture spans before copying the new ones, so each code
					// carries at most one span even when an edit has moved or broken it.
					for (EmoticonImageSpan old : s.getSpans(0, s.length(), EmoticonImageSpan.class)) {
						s.removeSpan(old);
					}
					for (EmoticonImageSpan span : ((android.text.Spanned) shown).getSpans(0, shown.length(), EmoticonImageSpan.class)) {
						s.setSpan(span, ((android.text.Spanned) shown).getSpanStart(span),
								((android.text.Spanned) shown).getSpanEnd(span), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
				// Runs after every change, typed or set in code.
				if (textListener != null) {
					textListener.onTextSelected(s);
				}
			}
		});
	}

	public void setOnTextSelectListener(OnTextSelectListener listener) {
		textListener = listener;
	}
}
