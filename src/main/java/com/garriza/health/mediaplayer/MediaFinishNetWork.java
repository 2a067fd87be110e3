/*
 * Connects MediaFinishDelegate with MediaFinishAck for the MVP layer. getDataBean builds a new,
 * unfilled MediaFinishAck on every call.
 */
package com.garriza.health.mediaplayer;

import com.garriza.healthSDK.mvp.model.DataBinder;
import com.garriza.healthSDK.network.model.MediaFinishAck;

public class MediaFinishNetWork implements DataBinder<MediaFinishDelegate,MediaFinishAck> {
	
	@Override
	public MediaFinishAck getDataBean() {
		MediaFinishAck ack = new MediaFinishAck();
		return ack;
	}

	@Override
	public void viewBindModel(MediaFinishDelegate viewDelegate, MediaFinishAck dataBean) {

	}

}
