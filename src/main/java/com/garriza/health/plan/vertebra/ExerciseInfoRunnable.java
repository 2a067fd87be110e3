/*
 * On the main thread, sets the exercise card's lock from isStageReached(viewDay) and then binds
 * the reply, so the lock for the viewed day is in place before the data is bound.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.network.model.GetExerciseAck;

class ExerciseInfoRunnable implements Runnable{
	final ExerciseInfoCallback callback;
	final GetExerciseAck ack;
	
	ExerciseInfoRunnable(ExerciseInfoCallback callback,GetExerciseAck ack){
		this.callback=callback;
		this.ack=ack;
	}
	@Override
	public void run() {
		callback.activity.exerciseCard.setLocked(callback.activity.isStageReached(callback.activity.viewDay));
		callback.activity.exerciseCard.bindData(ack,callback.activity.viewDay,callback.activity.isCurrentDay());
	}
}
