/*
 * Stops an EditText from offering text actions: every constructor runs init, which turns off
 * long-press and installs a selection callback that refuses to start, and onTextContextMenuItem
 * declines every menu item id.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Text field without the cut / copy / paste menu (used for passwords).
 */
public class NoMenuEditText extends EditText {

    public NoMenuEditText(Context context) {
        super(context);
        init();
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Without long-press, the usual way into text selection is gone.
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the selection action mode before it shows, so no toolbar
                // appears even if selection starts another way.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false handles no id, so cut, copy, paste and select-all do nothing on this
        // view, whatever route invokes them.
        return false;
    }
}
