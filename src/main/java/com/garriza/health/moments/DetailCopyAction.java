/*
 * Copy action behind MomentLongClickListener's popup: it inherits the empty save and delete and
 * overrides copy to put the moment title text on the clipboard.
 */
package com.garriza.health.moments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garriza.healthSDK.util.StringUtils;

class DetailCopyAction extends PhotoPreviewMenuAdapter {
    final MomentLongClickListener longClickListener;

    DetailCopyAction(MomentLongClickListener momentLongClickListener) {
        this.longClickListener = momentLongClickListener;
    }

    @Override
    public void copy() {
        // Same steps as the content copy: trim, StringUtils.format, then a plain-text clip that
        // replaces the primary clip.
        ClipData clipData = ClipData.newPlainText("copied_content",
                StringUtils.format(longClickListener.activity.bbsTitleView.getText().toString().trim()));
        ClipboardManager clipboardManager = (ClipboardManager) longClickListener.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipData);
    }
}
