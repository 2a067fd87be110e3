package com.lanriren.command;

import com.lanriren.deviceService.BleManager;
import com.lanriren.exception.BleException;

/**
 * One GATT request in a DeviceConnection's queue. execute starts it; the connection retires it when
 * the matching GATT callback arrives.
 */
public interface BleCommand {

	void execute(BleManager manager) throws BleException;
}
