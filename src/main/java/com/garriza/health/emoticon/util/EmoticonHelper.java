package com.garriza.health.emoticon.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garriza.health.R;
import com.garriza.health.emoticon.bean.Emoticon;
import com.garriza.health.emoticon.bean.EmoticonItem;
import com.garriza.health.emoticon.utils.EmoticonsKeyboardBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's emoticon set (codes from R.array.emoticon_codes, each drawn with its picture) and the
 * soft-keyboard calls the emoticon keyboards make.
 */
public final class EmoticonHelper {

	/** Height of the emoticon panel, in dp. */
	private static final int KEYBOARD_HEIGHT_DP = 220;
	private static final int ROWS = 3;
	private static final int COLUMNS = 7;

	private EmoticonHelper() {
	}

	/** Every emoticon code with its picture, in keyboard order. */
	public static List<Emoticon> getEmoticons(Context context) {
		String[] codes = context.getResources().getStringArray(R.array.emoticon_codes);
		List<Emoticon> list = new ArrayList<>();
		for (String code : codes) {
			list.add(new Emoticon(Emoticon.EVENT_TEXT, code, R.drawable.emoticon_face));
		}
		return list;
	}

	/** The picture of an emoticon code, or 0 when the code is none of the set. */
	public static int getIcon(Context context, String code) {
		for (Emoticon e : getEmoticons(context)) {
			if (e.getContent().equals(code)) {
				return e.getIconRes();
			}
		}
		return 0;
	}

	public static EmoticonsKeyboardBuilder createEmoticonsBuilder(Context context) {
		List<EmoticonItem> items = new ArrayList<>();
		items.add(new EmoticonItem(R.drawable.emoticon_face, getEmoticons(context), ROWS, COLUMNS));
		return new EmoticonsKeyboardBuilder(items);
	}

	public static EmoticonsKeyboardBuilder getEmoticonsBuilder(Context context) {
		return createEmoticonsBuilder(context);
	}

	public static int getKeyboardHeight(Context context) {
		return KEYBOARD_HEIGHT_DP;
	}

	public static View getRootView(Activity activity) {
		return activity.getWindow().getDecorView().findViewById(android.R.id.content);
	}

	/** Focuses the edit box and opens the soft keyboard on it. */
	public static void openSoftKeyboard(EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
	}

	/** Back to typing after the emoticon panel closes. */
	public static void attachTo(EditText editText) {
		openSoftKeyboard(editText);
	}

	public static void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void hideSoftKeyboard(Context context) {
		if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
			hideSoftKeyboard(((Activity) context).getCurrentFocus());
		}
	}

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    /** The window shrinks above the keyboard, so the fields and buttons stay in view. */
    public static void setup(Activity activity) {
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** A screen coming back starts with the keyboard closed. */
    public static void onActivityResume(Activity activity) {
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | (activity.getWindow().getAttributes().softInputMode & android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST));
        hideKeyboard(activity);
    }
}
