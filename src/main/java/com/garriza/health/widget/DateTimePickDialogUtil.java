/*
 * Builds a dialog with a DatePicker above a 24-hour TimePicker, both preset from the shared
 * calendar. On OK, the picked minute is written back into that calendar with seconds and
 * milliseconds zeroed. It is stored as epoch milliseconds for getUTCTime and shown in the text
 * field in the same pattern the constructor parses. Cancel changes nothing, and because the
 * calendar is kept, a later dialog from the same object opens at the last picked time.
 */
package com.garriza.health.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time picker dialog for a text field: starts at the given "yyyy-MM-dd HH:mm" time (now
 * when null), writes the picked time into the field and keeps it as milliseconds (0 until one is
 * picked).
 */
public class DateTimePickDialogUtil {
	private static final String FORMAT = "yyyy-MM-dd HH:mm";

	private final Activity activity;
	private final Calendar calendar = Calendar.getInstance();
	/**
	 * Epoch milliseconds of the last OK; it stays 0 until then, even when an initial time was
	 * given.
	 */
	private long utcTime;

	public DateTimePickDialogUtil(Activity activity, String initDateTime) {
		this.activity = activity;
		if (initDateTime != null) {
			try {
				// Parsed in the device's default time zone, since the formatter sets no other.
				calendar.setTime(new SimpleDateFormat(FORMAT, Locale.US).parse(initDateTime));
			} catch (ParseException e) {
				// A string in another format fails here, when the object is built, instead of
				// opening the dialog at a wrong time.
				throw new IllegalArgumentException("not " + FORMAT + ": " + initDateTime, e);
			}
		}
	}

	public AlertDialog dateTimePicKDialog(final TextView inputDate) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		final DatePicker datePicker = new DatePicker(activity);
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
		final TimePicker timePicker = new TimePicker(activity);
		timePicker.setIs24HourView(true);
		// setHour and setMinute need API level 23 or higher.
		timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setMinute(calendar.get(Calendar.MINUTE));
		layout.addView(datePicker);
		layout.addView(timePicker);
		AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
								timePicker.getHour(), timePicker.getMinute(), 0);
						// The six-field set leaves milliseconds as they were, so they are cleared
						// here to make the stored time an exact minute.
						calendar.set(Calendar.MILLISECOND, 0);
						utcTime = calendar.getTimeInMillis();
						inputDate.setText(new SimpleDateFormat(FORMAT, Locale.US).format(calendar.getTime()));
					}
				})
				.setNegativeButton(android.R.string.cancel, null).create();
		dialog.show();
		return dialog;
	}

	public long getUTCTime() {
		return utcTime;
	}
}
