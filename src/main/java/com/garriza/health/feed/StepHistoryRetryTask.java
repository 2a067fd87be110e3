/*
 * Draws an all-zero chart for the callback's stored range; it sends no new request.
 */
package com.garriza.health.feed;

class StepHistoryRetryTask implements Runnable{
	final StepHistoryCallback callback;
	
	StepHistoryRetryTask(StepHistoryCallback callback){
		this.callback = callback;
	}


	@Override
	public void run() {
		callback.owner.loadChart(callback.start, callback.end);
	}

}
