/*
 * Wraps an already inflated parent view that holds the post-completion section: a close button, a
 * share ripple button, and two day-count texts. The close click records an analytics event and
 * calls the caller's close listener. Sharing is not triggered by the click itself, which only
 * records an event. Instead, the ripple-complete listener calls the share listener when the
 * button's ripple animation ends. A long press swaps that listener out for one ripple so no share
 * happens, then puts it back. updateView fills in the continuous and total day counts.
 */
package com.garriza.health.plan.seniorvertebra.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.plan.seniorvertebra.SeniorPlanTools;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordAck;
import com.umeng.analytics.MobclickAgent;

/**
 * 脊柱健身详情页“完成后”显示内容View
 */

public class SeniorPlanDetailCompletedView implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Used only for analytics events.
     */
    private Context mContext;
    /**
     * Root view that all child views are looked up in, so it must contain every id used in
     * initView.
     */
    private View mParent;


    /**
     * 关闭按钮点击事件监听回调
     */
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    /**
     * 发布到朋友圈点击事件监听回调
     */
    public interface OnSendMomentListener {
        void onSendMoment();
    }

    /**
     * 关闭按钮
     */
    private ImageView mFinishCloseBtn;

    /**
     * 分享到朋友圈按钮
     */
    private RippleView mSendMomentBtn;

    /**
     * 累计天数
     */
    private TextView mTotalDays;

    /**
     * 持续天数
     */
    private TextView mKeepDays;

    /**
     * 关闭按钮点击事件监听回调
     */
    private OnCloseClickListener closeClickListener;

    /**
     * 发布到朋友圈点击事件监听回调
     */
    private OnSendMomentListener sendMomentListener;


    /**
     * The child views are found and wired once, here, so the parent must already be inflated when
     * this is constructed.
     */
    public SeniorPlanDetailCompletedView(Context ctx, View parent) {
        this.mContext = ctx;
        this.mParent = parent;
        initView();
    }

    private void initView() {
        mFinishCloseBtn = (ImageView) mParent.findViewById(R.id.iv_finish_close);
        mFinishCloseBtn.setOnClickListener(this);
        mSendMomentBtn = (RippleView) mParent.findViewById(R.id.btn_send_moment_after_completed);
        // The share action is attached to ripple completion rather than to the click, so the
        // animation finishes before onSendMoment runs.
        setSendRippleListener();
        mSendMomentBtn.setOnClickListener(this);
        mSendMomentBtn.setOnLongClickListener(this);
        mTotalDays = (TextView) mParent.findViewById(R.id.tv_total_days);
        mKeepDays = (TextView) mParent.findViewById(R.id.tv_continuous_days);
    }

    private void setSendRippleListener() {
        mSendMomentBtn.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The listener may still be unset if setOnSendMomentListener has not been called,
                // and then the ripple ends with no share.
                if (sendMomentListener != null) {
                    sendMomentListener.onSendMoment();
                }
            }
        });
    }

    /**
     * The data must be non-null. The continuous-day count goes into mKeepDays and the total-day
     * count into mTotalDays, each formatted by getKeepDaysString.
     */
    public void updateView(SaveSeniorPlanRecordAck.KeepDaysInfo data) {
        mKeepDays.setText(SeniorPlanTools.getKeepDaysString(data.getContinueDay()));
        mTotalDays.setText(SeniorPlanTools.getKeepDaysString(data.getTotalDay()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_close:
                // The analytics event is recorded only when a close listener is set, so a close
                // tap with no listener records nothing.
                if (closeClickListener != null) {
                    MobclickAgent.onEvent(mContext, "event_115");
                    closeClickListener.onCloseClick();
                }
                break;

            case R.id.btn_send_moment_after_completed:
                // This click only records an event, and the share itself comes from the
                // ripple-complete listener.
                MobclickAgent.onEvent(mContext, "event_116");
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_moment_after_completed:
                // A long press swaps in a one-shot listener, so finishing that ripple does not
                // share; the share listener is put back once that ripple completes.
                mSendMomentBtn.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        setSendRippleListener();
                    }
                });
                break;
        }
        // Returning false leaves the long press unconsumed, so the platform treats it as not
        // handled.
        return false;
    }

    /**
     * A later call replaces the earlier listener, and null clears it, which makes close taps do
     * nothing.
     */
    public void setOnCloseClickListener(OnCloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    /**
     * Read when the ripple completes rather than when it is set, so setting it any time before the
     * ripple ends takes effect.
     */
    public void setOnSendMomentListener(OnSendMomentListener sendMomentListener) {
        this.sendMomentListener = sendMomentListener;
    }
}
