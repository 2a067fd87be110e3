/*
 * Base for plan cards that share a header, a score label and a claim/claimed button pair.
 * Subclasses find their own views in bindViews, which the constructor calls, and set day and
 * subSchemeId in bindData before the bonus button can submit them. saveBonus sends scheme,
 * sub-scheme and day to the API; SaveBonusCallback gets the answer and, on success, posts
 * ShowBonusDoneTask to the main thread, which calls showBonusDone on this card.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.SaveBonusArg;
import com.garriza.healthSDK.util.StringUtils;

/**
 * 计划卡片的共同父类
 */
public abstract class PlanCard implements View.OnClickListener {
    Context context;
    View rootView;
    int schemeId;

    int day;
    int subSchemeId;
    ImageView iconView;
    TextView titleView;
    TextView scoreView;
    Button bonusButton;
    Button bonusDoneButton;

    /**
     * bindViews is called here, before any subclass constructor body runs, so subclass fields it
     * sets must not carry initializers, which would overwrite them afterwards.
     */
    public PlanCard(Context context, View rootView, int schemeId) {
        this.context = context;
        this.rootView = rootView;
        this.schemeId = schemeId;
        bindViews();
    }

    protected abstract void bindViews();

    /**
     * Empty hooks; the meal card overrides the four-argument variant and the walk card the
     * three-argument one.
     */
    public void bindData(AutoJsonAck ack, int day, boolean today) {
    }

    public void bindData(AutoJsonAck ack, int day, boolean today, boolean outDateFlag) {
    }

    /**
     * 绑定title和图标
     */
    protected void bindHeader(String icon, String title) {
        // An empty icon or title leaves the view showing what it had before.
        if (!StringUtils.isEmpty(icon)) {
            ImageLoader.getInstance().displayImage(com.garriza.healthSDK.util.StringUtils.getImageUrl(icon), iconView, AppContext.displayOptions, null);
        }

        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void setControlsVisible(boolean scoreVisible, boolean bonusVisible, boolean bonusDoneVisible) {
        scoreView.setVisibility(scoreVisible ? View.VISIBLE : View.GONE);
        bonusButton.setVisibility(bonusVisible ? View.VISIBLE : View.GONE);
        bonusDoneButton.setVisibility(bonusDoneVisible ? View.VISIBLE : View.GONE);
    }

    private void refreshBonusState(boolean isToday, boolean refBonusOK, int score) {
        // Three exclusive states: today and claimed shows only the done button, today and
        // unclaimed shows only the claim button, any other day shows only the score text.
        if (isToday) {
            if (refBonusOK) {
                setControlsVisible(false, false, true);
            } else {
                setControlsVisible(false, true, false);
            }
        } else {
            setControlsVisible(true, false, false);
            scoreView.setText(context.getString(R.string.plan_bonus_score, score));
        }

    }

    private void refreshBonusScore(boolean isToday, boolean refBonusOK, int score) {
        // Only today with a claim shows the done button; every other case shows the score text and
        // never the claim button.
        if (isToday && refBonusOK) {
            setControlsVisible(false, false, true);
        } else {
            setControlsVisible(true, false, false);
            scoreView.setText(context.getString(R.string.plan_bonus_score, score));
        }
    }

    /**
     * 刷新奖励区域状态
     */
    protected void bindScore(boolean isToday, boolean refBonusOK, boolean refFlag, int score) {
        if (isToday) {
            refreshBonusState(refBonusOK, refFlag, score);
        } else {
            refreshBonusScore(refBonusOK, refFlag, score);
        }
    }

    /**
     * 领取奖励，成功
     */
    protected void showBonusDone() {
        bonusButton.setVisibility(View.GONE);
        bonusDoneButton.setVisibility(View.VISIBLE);
    }

    /**
     * 领取奖励
     */
    protected void saveBonus() {
        // subSchemeId and day come from the last bindData, so a call before any data is bound
        // sends their default zeros.
        SaveBonusArg args = new SaveBonusArg();
        args.setSchemeId(schemeId);
        args.setSubSchemeId(subSchemeId);
        args.setDay(day);
        BaseApp.getService().getApi().saveBonus(args, new SaveBonusCallback(this));
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isFastClick()) {
            return;
        }

    }
}
