package com.garriza.health.emoticon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garriza.health.R;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.health.emoticon.utils.EmoticonsKeyboardBuilder;
import com.garriza.health.emoticon.view.AutoHeightLayout;
import com.garriza.health.emoticon.view.EmoticonsEditText;
import com.garriza.health.emoticon.view.EmoticonsIndicatorView;
import com.garriza.health.emoticon.view.EmoticonsPageView;
import com.garriza.health.emoticon.view.EmoticonsToolBarView;
import com.garriza.health.emoticon.view.I.IEmoticonsKeyboard;

/**
 * Comment input bar: an edit box, a face button that opens the emoticon panel under it, and a send
 * button that hands the text to the listener's onTextChosen. Keyboard and panel changes are
 * reported to onEmoticonChosen as (state, height), state one of AutoHeightLayout's STATE_*.
 */
public class EmoticonsKeyBoardBar extends AutoHeightLayout implements IEmoticonsKeyboard {

	EmoticonsEditText editText;
	ImageView faceButton;
	View sendButton;
	EmoticonsPageView pageView;
	EmoticonsIndicatorView indicatorView;
	EmoticonsToolBarView toolBarView;
	EmoticonsSelectListener selectListener;
	/** Last keyboard state reported. */
	int category = STATE_NONE;
	boolean panelShown;

	public EmoticonsKeyBoardBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_keyboardbar, this);
		editText = (EmoticonsEditText) findViewById(R.id.et_chat);
		faceButton = (ImageView) findViewById(R.id.btn_face);
		sendButton = findViewById(R.id.btn_send);
		contentView = findViewById(R.id.ly_foot_func);
		pageView = (EmoticonsPageView) findViewById(R.id.view_epv);
		indicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
		toolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);
		inputView = editText;

		pageView.setOnIndicatorListener(new KeyBoardBarIndicatorListener(this));
		pageView.setIViewListener(new KeyBoardBarActionListener(this));
		toolBarView.setOnToolBarItemClickListener(new KeyBoardBarToolBarListener(this));
		editText.setOnFocusChangeListener(new KeyBoardBarFocusListener(this));
		editText.setOnTouchListener(new KeyBoardBarTouchListener(this));
		editText.setOnTextSelectListener(new KeyBoardBarTextWatcher(this));
		faceButton.setOnClickListener(new ActionClick(new KeyBoardBarPanelListener(this)));
		sendButton.setOnClickListener(new SendClick());
		sendButton.setClickable(false);
	}

	@Override
	public void setBuilder(EmoticonsKeyboardBuilder builder) {
		pageView.setBuilder(builder);
		toolBarView.setBuilder(builder);
	}

	public void setOnKeyBoardBarViewListener(EmoticonsSelectListener listener) {
		selectListener = listener;
	}

	public void setInputEnabled(boolean enabled) {
		editText.setEnabled(enabled);
		faceButton.setEnabled(enabled);
	}

	public void setEditFocus(boolean focus) {
		if (focus) {
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
			editText.requestFocus();
		} else {
			editText.clearFocus();
		}
	}

	public void setEditFocused(boolean focus) {
		setEditFocus(focus);
	}

	/** Hint from a string resource, with the nickname as its argument when there is one. */
	public void setHint(int resId, String nickName) {
		editText.setHint(nickName == null ? getContext().getString(resId) : getContext().getString(resId, nickName));
	}

	public EditText getContentEdit() {
		return editText;
	}

	public String getContent() {
		return editText.getText().toString();
	}

	public void clearInput() {
		editText.setText("");
	}

	/** Folds the emoticon panel and the soft keyboard away. */
	public void hide() {
		panelShown = false;
		faceButton.setImageResource(R.drawable.icon_face_normal);
		hidePanel();
	}

	/** Closes the soft keyboard. */
	public void close() {
		hideKeyboard();
	}

	public void hideKeyboard() {
		EmoticonHelper.hideSoftKeyboard(editText);
	}

	/** Empty input with the plain comment hint, panel folded. */
	public void reset() {
		clearInput();
		setHint(R.string.moment_detail_comment_hint, null);
		hide();
	}

	public void setVisible(boolean visible) {
		setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Face button: shows the emoticon panel in place of the soft keyboard, or folds it. */
	void togglePanel() {
		if (panelShown) {
			hide();
			EmoticonHelper.openSoftKeyboard(editText);
		} else {
			panelShown = true;
			hideKeyboard();
			showPanel(getResources().getDimensionPixelSize(R.dimen.emoticon_panel_height));
		}
	}

	@Override
	protected void onStateChanged(int state, int height) {
		category = state;
		post(new KeyBoardBarSelectRunnable(this, height));
	}

	private final class SendClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (selectListener != null) {
				selectListener.onTextChosen(getContent());
			}
		}
	}

	private static final class ActionClick implements View.OnClickListener {
		private final com.garriza.health.emoticon.view.OnActionListener action;

		ActionClick(com.garriza.health.emoticon.view.OnActionListener action) {
			this.action = action;
		}

		@Override
		public void onClick(View v) {
			action.onAction();
		}
	}
}
