package com.garriza.health.emoticon.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.garriza.health.emoticon.view.EmoticonImageSpan;
import com.garriza.healthSDK.app.BaseApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the emoticon codes of a text ("[微笑]") as their pictures, sized to the text (plus the
 * line spacing when one is given). Codes that are none of the set stay as text.
 */
public class EmoticonTextFormatter {

	private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

	private final int size;

	public EmoticonTextFormatter(float textSize) {
		this(textSize, 0);
	}

	public EmoticonTextFormatter(float textSize, float lineSpacing) {
		size = Math.round(textSize + lineSpacing);
	}

	public CharSequence format(CharSequence text) {
		if (text == null) {
			return null;
		}
		Context context = BaseApp.getInstance();
		SpannableStringBuilder out = new SpannableStringBuilder(text);
		Matcher m = CODE.matcher(text);
		while (m.find()) {
			int icon = EmoticonHelper.getIcon(context, m.group());
			if (icon != 0) {
				Drawable d = context.getResources().getDrawable(icon);
				d.setBounds(0, 0, size, size);
				out.setSpan(new EmoticonImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return out;
	}
}
