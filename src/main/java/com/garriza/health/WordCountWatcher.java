package com.garriza.health;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the feedback text are left while it is typed.
 */
class WordCountWatcher implements TextWatcher {
    /** The most the feedback field takes (its maxLength in feedback_layout). */
    static final int MAX_WORDS = 200;

    final FeedbackActivity activity;

    WordCountWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.wordsRemain.setText(String.valueOf(MAX_WORDS - s.length()));
    }
}
