package com.garriza.health.moments;

import com.garriza.health.emoticon.EmoticonsSelectListener;
import com.umeng.analytics.MobclickAgent;

class MomentEmoticonListener implements EmoticonsSelectListener {
    final MomentDetailActivity activity;

    MomentEmoticonListener(MomentDetailActivity momentDetailActivity) {
        this.activity = momentDetailActivity;
    }

    @Override
    public void onEmoticonChosen(int category, int event) {
        // busy records that the previous event was category 103 with a positive event value.
        if (category == 103 && event > 0) {
            activity.busy = true;
        }
        // hides the bar only when a 102/0 event directly follows a 103 event
        if (activity.busy && category == 102 && event == 0) {
            activity.keyBoardBar.hide();
        }
        // Any other event clears it, so a later 102/0 no longer hides the bar.
        if (category != 103 || event <= 0) {
            activity.busy = false;
        }
    }

    @Override
    public void onTextChosen(String textContent) {
        // The bar is hidden and the text checked and sent as a comment; the input is cleared once
        // the comment is added (CommentAddedRunnable resets the bar).
        MobclickAgent.onEvent(activity, "click_89");
        activity.keyBoardBar.hide();
        activity.submitComment(textContent);
    }
}
