/*
 * Drives a popup built from a root view that the caller passes in. The constructor finds the close
 * icon, the send button and two day counters once, and bindKeepDays fills the counters. Close and
 * send are reported through listeners the caller sets. Close fires on a tap, while send fires only
 * when the send button's ripple animation completes, through SendRippleListener. Taps also log
 * analytics events.
 */
package com.garriza.health.plan.seniorvertebra.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.plan.seniorvertebra.BadgeCountFormatter;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordAck;
import com.umeng.analytics.MobclickAgent;

public class FinishView implements View.OnClickListener, View.OnLongClickListener {

    private Context context;
    private View rootView;

    private TextView totalDaysText, continuousDaysText;
    private ImageView closeButton;
    private RippleView sendButton;

    private CloseListener closeListener;
    /**
     * Package-visible so SendRippleListener can read it when a ripple completes; while null, a
     * completed ripple does nothing.
     */
    SendListener sendListener;

    /**
     * rootView must contain every id that initViews looks up. If the close or send id is missing,
     * the first listener call on that view throws.
     */
    public FinishView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;

        initViews();
    }

    private void initViews() {
        closeButton = (ImageView) rootView.findViewById(R.id.iv_finish_close);
        closeButton.setOnClickListener(this);

        sendButton = (RippleView) rootView.findViewById(R.id.btn_send_moment_after_completed);
        // Send is tied to the ripple completing, not to onClick, so the ripple animation plays
        // before onSend runs.
        sendButton.setOnRippleCompleteListener(new SendRippleListener(this));
        sendButton.setOnClickListener(this);
        sendButton.setOnLongClickListener(this);

        totalDaysText = (TextView) rootView.findViewById(R.id.tv_total_days);
        continuousDaysText = (TextView) rootView.findViewById(R.id.tv_continuous_days);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * keepDays must be non-null. Both counts go through BadgeCountFormatter before they are shown.
     */
    public void bindKeepDays(SaveSeniorPlanRecordAck.KeepDaysInfo keepDays) {
        continuousDaysText.setText(BadgeCountFormatter.formatCount(keepDays.getContinueDay()));
        totalDaysText.setText(BadgeCountFormatter.formatCount(keepDays.getTotalDay()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 关闭按钮
            case R.id.iv_finish_close: {
                // Both the analytics event and the callback are skipped when no close listener is
                // set.
                if (null != closeListener) {
                    MobclickAgent.onEvent(context, "event_115");
                    closeListener.onClose();
                }
                break;
            }

            // Only logs an analytics event; the send itself happens in SendRippleListener when the
            // ripple ends.
            case R.id.btn_send_moment_after_completed: {
                MobclickAgent.onEvent(context, "event_116");
                break;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {

            case R.id.btn_send_moment_after_completed: {
                // A long press swaps in a one-shot listener, so finishing that ripple does not
                // send; the send listener is put back once that ripple completes.
                sendButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        rippleView.setOnRippleCompleteListener(new SendRippleListener(FinishView.this));
                    }
                });
                break;
            }
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
