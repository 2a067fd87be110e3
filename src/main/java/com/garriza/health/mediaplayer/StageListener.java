/*
 * Callback for stage changes, given the new stage and its plan item.
 */
package com.garriza.health.mediaplayer;

import com.garriza.healthSDK.network.model.GetPlanDetailAck.PlanInfo;

public interface StageListener {

    void onStageChanged(PlayStage stage, PlanInfo planInfo);
}
