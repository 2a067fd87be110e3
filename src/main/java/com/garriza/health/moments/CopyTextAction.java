/*
 * Copy action for the text popup menu. Only copy is overridden, so save and delete stay the empty
 * methods inherited from PhotoPreviewMenuAdapter.
 */
package com.garriza.health.moments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garriza.healthSDK.util.StringUtils;

class CopyTextAction extends PhotoPreviewMenuAdapter {
    final MomentDetailLongClickListener activity;

    CopyTextAction(MomentDetailLongClickListener detailLongClickListener) {
        this.activity = detailLongClickListener;
    }

    @Override
    public void copy() {
        // The content view's text is trimmed and passed through StringUtils.format, then placed on
        // the clipboard as a plain-text clip labelled copied_content.
        ClipData clipData = ClipData.newPlainText("copied_content", StringUtils.format(activity.activity.contentView.getText().toString().trim()));
        ClipboardManager clipboardManager = (ClipboardManager) activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipData);
    }
}
