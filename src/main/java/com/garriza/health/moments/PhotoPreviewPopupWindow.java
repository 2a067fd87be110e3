/*
 * Shows a small centred menu for a previewed photo that offers save, copy, or copy plus delete,
 * depending on the menu type given at construction. The window is shown and the host window dimmed
 * before the buttons are found and configured. The window itself handles taps: it switches on the
 * view id, calls the matching PopupMenuListener method, and then dismisses, which restores the
 * host's opacity.
 */
package com.garriza.health.moments;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.common.Tools;

public class PhotoPreviewPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mView;

    private TextView mSaveBtn;
    private TextView mCopyBtn;
    private TextView mDeleteBtn;
    private View mDivider;

    private Activity mContext;
    private View mParent;
    private int mMenuType;
    private PopupMenuListener mMenuListener;

    /**
     * SAVE shows only save. COPY shows only copy. COPY_DELETE shows copy and delete with the
     * divider between them.
     */
    public static final int MENU_TYPE_SAVE = 0;
    public static final int MENU_TYPE_COPY = 1;
    public static final int MENU_TYPE_COPY_DELETE = 2;

    public PhotoPreviewPopupWindow(Activity activity, View parent, int menuType) {
        mContext = activity;
        mParent = parent;
        mMenuType = menuType;
        initView();
        findView();
        initBtn();
    }

    private void initView() {
        mView = View.inflate(mContext, R.layout.popup_window_photo_preview, null);
        this.setWidth(Tools.dip2px(mContext, 260f));
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(mView);
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_circle_cornor_rect));
        showAtLocation(mParent, Gravity.CENTER, 0, 0);
        // The dim is undone only by the dismiss listener registered below, so every way of closing
        // the window brings the activity back to full opacity.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mContext.getWindow().setAttributes(lp);
        this.update();

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
    }

    private void findView() {
        mSaveBtn = (TextView) mView.findViewById(R.id.photo_preview_save);
        mCopyBtn = (TextView) mView.findViewById(R.id.menu_text_copy);
        mDivider = mView.findViewById(R.id.view_divider);
        mDeleteBtn = (TextView) mView.findViewById(R.id.menu_text_delete);

        // Any other menu type leaves each view with whatever visibility the layout file gives it.
        switch (mMenuType) {
            case MENU_TYPE_SAVE:
                mSaveBtn.setVisibility(View.VISIBLE);
                mCopyBtn.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mDeleteBtn.setVisibility(View.GONE);
                break;
            case MENU_TYPE_COPY:
                mSaveBtn.setVisibility(View.GONE);
                mCopyBtn.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.GONE);
                mDeleteBtn.setVisibility(View.GONE);
                break;
            case MENU_TYPE_COPY_DELETE:
                mSaveBtn.setVisibility(View.GONE);
                mCopyBtn.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mDeleteBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initBtn() {
        mSaveBtn.setOnClickListener(this);
        mCopyBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
    }

    /**
     * The window calls back through this interface for each button tap, and each callback runs
     * before the window dismisses.
     */
    public interface PopupMenuListener {
        public void onSaveClick();
        public void onCopyClick();
        public void onDeleteClick();
    }

    /**
     * The no-op bodies let a caller override only the callbacks its menu type can actually
     * trigger.
     */
    public static class PopupMenuListenerAdapter implements PopupMenuListener {
        @Override
        public void onSaveClick() { }
        @Override
        public void onCopyClick(){ }
        @Override
        public void onDeleteClick() { }
    }

    /**
     * This must be called before the user can tap a button, because onClick calls the listener
     * without a null check.
     */
    public void setPopupMenuListener(PopupMenuListener listener) {
        mMenuListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id, so these ids must stay the same ones that findView looks up.
        switch (v.getId()) {
            case R.id.photo_preview_save:
                mMenuListener.onSaveClick();
                break;
            case R.id.menu_text_copy:
                mMenuListener.onCopyClick();
                break;
            case R.id.menu_text_delete:
                mMenuListener.onDeleteClick();
                break;
            default:
                break;
        }
        // The window dismisses after any click, even one whose id matches no case.
        dismiss();
    }
}
