/*
 * Runnable that starts the LE scan on the thread it is posted to, passing no service filter.
 */
package com.lanriren.deviceService;

class StartScanTask implements Runnable {
	
  		final BleManager manager;
  		
  		StartScanTask(BleManager manager) {
  			this.manager = manager;
  		}
  		
  		@Override
		public void run() {
				manager.bluetoothAdapter.startLeScan(manager.scanCallback);
		}
}
