/*
 * Checked exception thrown when an address matches no registered connection.
 */
package com.lanriren.exception;

public class DeviceNotFoundException extends Exception {
	public DeviceNotFoundException(String message) {
		super(message);
	}
}
