/*
 * Drives the send-code label during the resend wait. Each tick lowers the activity's
 * countdownSeconds and shows it. Finishing makes the label clickable again, restores its colour
 * and text, and sets the counter back to 60.
 */
package com.garriza.health;

import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer
{
	final ModifyPersonalInfoActivity activity;
	SmsCountDownTimer(ModifyPersonalInfoActivity activity, long millisInFuture,
			long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
    public void onFinish()
    {
        activity.sendCodeView.setActivated(true);
        activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.trans_black_54));
        activity.sendCodeView.setText(R.string.send_code);
        activity.countdownSeconds=60;
        activity.sendCodeView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // The label counts ticks rather than using millisUntilFinished; from 60, the first tick
        // shows 59.
        activity.sendCodeView.setText((--activity.countdownSeconds) + "秒");
    }
}
