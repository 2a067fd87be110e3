/*
 * Handles the reply to adding or updating a sub-scheme for QuizResultActivity. Success with data
 * may award a bonus and always posts SubSchemeUpdateRunnable, which makes the activity send its
 * update broadcast. Any other reply toasts a non-empty server message.
 */
package com.garriza.health.plan.seniorvertebra;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeNewAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class SubSchemeUpdateCallback implements AckCallback
{
    final QuizResultActivity activity;
    SubSchemeUpdateCallback(QuizResultActivity activity)
    {
        this.activity = activity;
    }

    public void handleSubSchemeUpdate(GetOrUpdateSubSchemeNewAck subSchemeNewAck)
    {
        if (subSchemeNewAck != null)
        {
            // A null reply skips this block, so the plan button and progress are left as they
            // were.
            activity.planButton.setClickable(true);
            activity.dismissProgress();
            if (subSchemeNewAck.getRecode() == 1 && subSchemeNewAck.data != null)
            {
                // When status is true, the user's base info is queried again and a bonus toast
                // shows the reply's score; for example, a score of 10 fills the toast_bonus_bean
                // string with 10.
                if (subSchemeNewAck.data.getStatus())
                {
                    LoginManager.getInstance().queryUserBaseInfo();

                    BaseApp.getInstance().showBeanToastAsync(
                        activity.getString(R.string.toast_add_plan_bonus),
                        activity.getString(R.string.toast_bonus_bean, subSchemeNewAck.data.getScore()));
                }
                BaseApp.getInstance().getMainHandler().post(new SubSchemeUpdateRunnable(this));
            }
            else if (!StringUtils.isEmpty(subSchemeNewAck.getMsg()))
            {
                BaseApp.getInstance().showToast(subSchemeNewAck.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg)
    {
        handleSubSchemeUpdate((GetOrUpdateSubSchemeNewAck) ackMsg);
    }
}
