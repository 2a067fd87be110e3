/*
 * Centered popup menu offering save, copy and delete over a dimmed activity window. The
 * constructor inflates and shows the popup, then looks up the three text items and sets their
 * visibility from menuType. A tap goes to the PhotoPreviewMenuListener given through setCallback,
 * and the popup then dismisses itself. The popup is already on screen when the constructor
 * returns, so callers such as MomentLongClickListener set the callback on the new instance right
 * away.
 */
package com.garriza.health.moments;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

public class PhotoPreviewPopup extends PopupWindow implements View.OnClickListener {
    Activity activity;
    private View anchorView;

    private View contentView;

    private TextView saveText;
    private TextView deleteText;
    private TextView copyText;
    private View divider;

    /**
     * 0 shows save only, 1 shows copy only, and 2 shows copy and delete with a divider. Other
     * values leave the visibility set in the layout.
     */
    private int menuType;
    private PhotoPreviewMenuListener callback;

    public PhotoPreviewPopup(Activity activity, View anchorView, int menuType) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.menuType = menuType;

        initPopup();
        // bindViews must run after initPopup because it reads views from the contentView inflated
        // there.
        bindViews();
        bindListeners();
    }


    private void initPopup() {
        contentView = View.inflate(activity, R.layout.popup_window_photo_preview, null);
        // The width is 260 passed through StringUtils.dipToPx; the height wraps the content.
        setWidth(StringUtils.dipToPx(activity, 260.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_circle_cornor_rect));
        // The window stays dimmed to 0.3 until PhotoPreviewDismissListener
        // restores it.
        showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
        update();
        setOnDismissListener(new PhotoPreviewDismissListener(this));
    }

    private void bindViews() {
        saveText = (TextView) contentView.findViewById(R.id.photo_preview_save);
        copyText = (TextView) contentView.findViewById(R.id.menu_text_copy);
        divider = contentView.findViewById(R.id.view_divider);
        deleteText = (TextView) contentView.findViewById(R.id.menu_text_delete);

        switch (menuType) {
            case 0:
                saveText.setVisibility(View.VISIBLE);
                copyText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                deleteText.setVisibility(View.GONE);
                break;
            case 1:
                saveText.setVisibility(View.GONE);
                copyText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                deleteText.setVisibility(View.GONE);
                break;
            case 2:
                saveText.setVisibility(View.GONE);
                copyText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                deleteText.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void bindListeners() {
        saveText.setOnClickListener(this);
        copyText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
    }

    /**
     * Must be called before any item is tapped, because onClick calls the callback without a null
     * check.
     */
    public void setCallback(PhotoPreviewMenuListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Items are told apart by view id. Every click, even on an unmatched id, ends in dismiss,
        // which restores the window alpha through the dismiss listener.
        switch (v.getId()){
            case R.id.photo_preview_save:
                callback.save();
                break;
            case R.id.menu_text_copy:
                callback.copy();
                break;
            case R.id.menu_text_delete:
                callback.delete();
                break;
        }
        dismiss();
    }

}
