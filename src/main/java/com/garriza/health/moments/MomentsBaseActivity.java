/*
 * Shared compose screen for posts: a body editor with a words-left counter that starts at 400, an
 * optional title row, an emoticon panel and a photo grid backed by selectedPhotos. onCreate fixes
 * the order of setup: a fresh selectedPhotos list, then the subclass hook initData, then
 * initViews, then the emoticon panel and click bindings, because each step reads what the step
 * before it set. The send click checks the network, broadcasts a sending action and passes the
 * title and body to onSend, which subclasses override. Back, by button or by key, exits at once on
 * an empty draft and otherwise asks for confirmation in a dialog.
 */
package com.garriza.health.moments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.MomentPhotoAdapter;
import com.garriza.health.emoticon.EmoticonsKeyboardPopup;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.health.emoticon.view.EmoticonsEditText;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.util2.Item;
import com.garriza.healthSDK.util2.MeasureResult;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MomentsBaseActivity extends LoadPhotoBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private LinearLayout bbsTitleLayout;
    private EditText bbsTitleEdit;
    boolean sendInProgress = false;
    /**
     * Set by subclasses through setContentRequired and read only in the send branch of onClick.
     */
    private boolean contentRequired = true;
    TextView wordsLeftView;
    EmoticonsEditText contentEdit;
    private GridView imageGrid;
    private MomentPhotoAdapter imageAdapter;
    private int titleResId;
    LinearLayout switchBar;
    private TextView sendButton;
    private ImageView backButton;
    EmoticonsKeyboardPopup emoticonPopup;

    private void bindClickListeners() {
        this.sendButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }

    /**
     * Both the back button and the back key end here; an empty draft is dropped without asking.
     */
    private void handleBack() {
        if (isDraftEmpty()) {
            discardAndExit();
        } else {
            showExitDialog();
        }
    }
    
    /** True when there is text or a photo to send. */
    private boolean canSend() {
        return !isDraftEmpty();
    }

    /**
     * Empty means no photos (a null list counts as none) and no body text. The title field is not
     * checked, so a draft with only a title exits without the dialog. contentEdit must already
     * exist, which initContentEdit ensures during initViews.
     */
    private boolean isDraftEmpty() {
        return (this.selectedPhotos == null || this.selectedPhotos.size() == 0) && StringUtils.isEmpty(this.contentEdit.getText().toString());
    }
    
    /**
     * Clears the photos, broadcasts a fresh MeasureResult under the update-moment action,
     * restricted to holders of the permission named by AppConfig.broadcastReceiverName, and then
     * finishes.
     */
    final void discardAndExit() {
        this.selectedPhotos.clear();
        broadcastMomentUpdate();
        finish();
    }
    
    private void broadcastMomentUpdate() {
        Intent intent = new Intent("com.garriza.health.updateMoment");
        intent.putExtra("momentInfo", new MeasureResult());
        BaseApp.getInstance().sendBroadcast(intent, AppConfig.broadcastReceiverName);
    }
    
    /**
     * setCancelable(false) keeps the back key and outside taps from dismissing the dialog, so it
     * closes only through its button listeners, each of which is given this activity and the
     * dialog.
     */
    private void showExitDialog() {
        CommonDialog dialog = new CommonDialog(this, R.string.moments_exit_dialog_title, getString(R.string.moments_exit_dialog_content), R.string.cancel, R.string.confirm_close);
        dialog.setSingleButtonListener(new ConfirmClickListener(this, dialog));
        dialog.setRightButtonListener(new DismissClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Needs contentEdit from initViews, which is why onCreate calls this after initViews; the
     * panel is bound to that editor.
     */
    private void initEmoticon() {
        this.emoticonPopup = new EmoticonsKeyboardPopup(this);
        this.emoticonPopup.setEmoticonsBuilder(EmoticonHelper.getEmoticonsBuilder(this));
        this.emoticonPopup.setEditText(this.contentEdit);
        this.emoticonPopup.setSwitchListener(new EmoticonPanelCallback(this));
    }

    /**
     * Passes the root view to KeyboardLayoutListener, which is then called on every global layout
     * pass of that view tree.
     */
    private void setupKeyboardListener() {
        View rootView = super.findViewById(R.id.layout_moments);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(this, rootView));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initContentEdit() {
        this.wordsLeftView = (TextView) findViewById(R.id.moments_words_left);
        // The counter is filled with 400 before any text is typed.
        this.wordsLeftView.setText(getString(R.string.moments_words_left, Integer.valueOf(400)));
        this.contentEdit = (EmoticonsEditText) findViewById(R.id.moments_text);
        this.contentEdit.addTextChangedListener(new ContentTextWatcher(this));
        this.contentEdit.setOnTouchListener(new TouchDisallowListener(this));
    }

    private void initImageGrid() {
        this.imageGrid = (GridView) findViewById(R.id.moments_imgs);
        this.imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.imageAdapter = new MomentPhotoAdapter(this, maxPhotoCount, selectedPhotos);
        this.imageGrid.setAdapter(this.imageAdapter);
        this.imageGrid.setOnItemClickListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
	protected void loadSelectedPhotos(Intent data) {
        // Replaces rather than merges: the returned list becomes selectedPhotos and is pushed to
        // the adapter. A null intent or a missing image_list extra leaves the current photos as
        // they are.
        if (data != null) {
            List<Item> imageList = (List<Item>) data.getSerializableExtra("image_list");
            if (imageList != null) {
                this.selectedPhotos = imageList;
                this.imageAdapter.setPhotos(this.selectedPhotos);
            }
        }
    }

    @Override
    public void setCameraPhotoPath(String path) {
        cameraPhotoPath = path;
    }

    /**
     * Hook for subclasses, which call it before their own send logic.
     */
    protected void onSend(String title, String content) {
        if (canSend()) {
            
        }
    }

    protected void setContentRequired(boolean required) {
        this.contentRequired = required;
    }

    protected void setTitleResId(int resId) {
        this.titleResId = resId;
    }

    @Override
    public void onClick(View v) {
        String moments_content;
        switch (v.getId()) {
            case R.id.btn_switch:
                this.switchBar.setVisibility(View.GONE);
                this.emoticonPopup.toggle();
                return;
            case R.id.left_iv:
            	MobclickAgent.onEvent(this , "click_81");
                handleBack();
                return;
            case R.id.right_tv:
            	MobclickAgent.onEvent(this , "click_79");
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // The local names are crossed: moments_content holds the title field and
                    // moments_title holds the body. They are still passed to onSend in
                    // title-then-body order.
                    moments_content = this.bbsTitleEdit.getText().toString();
                    String moments_title = this.contentEdit.getText().toString();
                    // With contentRequired true this branch is always taken, even for an empty
                    // body; the toast below appears only when it is false and the body is empty.
                    if (this.contentRequired || !StringUtils.isEmpty(moments_title)) {
                        // The sending broadcast goes out before onSend runs its checks, so it is
                        // sent even when a subclass then rejects the input with a toast.
                        Intent intent = new Intent("com.garriza.health.sendingMoment");
                        BaseApp.getInstance().sendBroadcast(intent, AppConfig.broadcastReceiverName);
                        onSend(moments_content, moments_title);
                        return;
                    }
                    BaseApp.getInstance().showToast(R.string.moment_content_empty_toast);
                    return;
                }
                showMessage(getString(R.string.network_not_available));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments);
        // Created before initData so that a subclass can add preloaded photos there.
        this.selectedPhotos = new ArrayList<>();
        initData();
        initViews();
        initEmoticon();
        bindClickListeners();
        // SOFT_INPUT_STATE_VISIBLE opens the keyboard on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position equal to getSelectedCount hides the keyboard and opens the picker, sized by
        // getRemainingCount. Any other position opens the preview at that photo with the delete
        // bar shown.
        if (position == getSelectedCount()) {
        	MobclickAgent.onEvent(this , "click_80");
            StringUtils.hideKeyboard(this);
            new PhotoPickPopup(this, this.imageGrid, getRemainingCount());
            return;
        }
        PhotoPreviewActivity.start(this, true, this.selectedPhotos, position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open emoticon panel closes first on back. Other keys get default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (this.emoticonPopup == null || !this.emoticonPopup.isShowing()) {
                handleBack();
            } else {
                this.emoticonPopup.dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds each time the screen comes back, so the grid shows whatever selectedPhotos holds
        // after a picker or preview returns.
        this.imageAdapter.setPhotos(this.selectedPhotos);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void initData() {
    }

    /**
     * Order matters: initContentEdit sets contentEdit before anything else uses it, and the title
     * text comes from titleResId, which initData must already have set.
     */
    public void initViews() {
        setupKeyboardListener();
        initContentEdit();
        this.bbsTitleLayout = (LinearLayout) findViewById(R.id.ll_bbs_title);
        this.bbsTitleEdit = (EditText) findViewById(R.id.et_bbs_title);
        this.switchBar = (LinearLayout) findViewById(R.id.view_switch_bar);
        // Visible by default; showBbsLayout makes it INVISIBLE, and a btn_switch click sets it
        // GONE.
        this.switchBar.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.btn_switch)).setOnClickListener(this);
        this.sendButton = (TextView) findViewById(R.id.right_tv);
        this.sendButton.setText(R.string.moments_send);
        this.sendButton.setVisibility(View.VISIBLE);
        this.backButton = (ImageView) findViewById(R.id.left_iv);
        ((TextView) findViewById(R.id.title_tv)).setText(this.titleResId);
        initImageGrid();
    }

    /**
     * Needs initViews to have run. INVISIBLE keeps the switch bar's space.
     */
    protected void showBbsLayout() {
        this.bbsTitleLayout.setVisibility(View.VISIBLE);
        this.switchBar.setVisibility(View.INVISIBLE);
        this.contentEdit.setHint(R.string.bbs_content_hint);
        this.sendButton.setText(R.string.bbs_send);
        this.bbsTitleEdit.setFocusable(true);
        this.bbsTitleEdit.setOnTouchListener(new FocusTouchListener(this));
        this.bbsTitleEdit.setOnFocusChangeListener(new FocusChangeListener(this));
    }
}
