/*
 * Response type extending AutoJsonAck that adds no fields or methods of its own.
 */
package com.garriza.healthSDK.network.model;

public class GetLoadHabitHomePageAck extends AutoJsonAck{
	
	public static class ActivityData{
		
	}

}
