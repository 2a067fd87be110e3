/*
 * Reply model for deleting a habit sign record; it adds nothing to AutoJsonAck.
 */
package com.garriza.healthSDK.network.model;

public class GetDeleteHabitHistoryAck extends AutoJsonAck {
}
