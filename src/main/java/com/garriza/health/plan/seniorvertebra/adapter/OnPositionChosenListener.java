/*
 * Callback that receives one int as the chosen position.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

public interface OnPositionChosenListener {
	
	void onPositionChosen(int pos);
}
