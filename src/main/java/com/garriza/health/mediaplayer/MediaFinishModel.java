package com.garriza.health.mediaplayer;

import com.garriza.healthSDK.mvp.model.DataSubmitter;
import com.garriza.healthSDK.network.model.MediaFinishReportAck;

/**
 * The finish screen's model: the reply type of the workout report (the report itself is sent by
 * MediaFinishActivity).
 */
public class MediaFinishModel implements DataSubmitter<MediaFinishDelegate, MediaFinishReportAck> {

    @Override
    public void submit(MediaFinishDelegate model, MediaFinishReportAck ackMsg) {
    }

    @Override
    public MediaFinishReportAck getAck() {
        return new MediaFinishReportAck();
    }
}
