/*
 * Trims every edit that pushes the text past the limit, then updates the remaining-count label on
 * the activity passed to the constructor.
 */
package com.garriza.health.moments;

import android.text.Editable;
import android.text.TextWatcher;

import com.garriza.health.R;

/**
 * Keeps the moment text within 400 characters (longer input is cut back) and shows how many are
 * left.
 */
class ContentTextWatcher implements TextWatcher {
    static final int MAX_LENGTH = 400;
    final MomentsBaseActivity activity;

    ContentTextWatcher(MomentsBaseActivity activity) {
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
        if (s.length() > MAX_LENGTH) {
            // Deleting from the Editable inside afterTextChanged runs this watcher again. That
            // second pass finds exactly 400 characters and only refreshes the label. For example,
            // a paste that reaches 410 characters loses characters 400 to 409.
            s.delete(MAX_LENGTH, s.length());
        }
        // The trim runs first, so this count is never negative. It reaches 0 at 400 characters.
        activity.wordsLeftView.setText(activity.getString(R.string.moments_words_left, MAX_LENGTH - s.length()));
    }
}
