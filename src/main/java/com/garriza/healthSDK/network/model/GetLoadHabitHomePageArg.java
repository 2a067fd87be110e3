/*
 * Request argument extending ArgMsg with no fields; its only member overrides relativePath.
 */
package com.garriza.healthSDK.network.model;

public class GetLoadHabitHomePageArg extends ArgMsg {
	
	@Override
	public String relativePath() {
		return null;
	}
}
