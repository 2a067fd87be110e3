/*
 * Checked exception for Bluetooth setup and GATT operation failures; it carries a message only.
 */
package com.lanriren.exception;

public class BleException extends Exception {

	public BleException(String message) {
		super(message);
	}

}
