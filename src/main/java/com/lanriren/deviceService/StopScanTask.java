/*
 * Runnable that startScan posts with a delay; it ends the scan through stopScan.
 */
package com.lanriren.deviceService;

class StopScanTask implements Runnable {
  		final BleManager manager;
  		
  		StopScanTask(BleManager manager) {
  			this.manager = manager;
  		}
  		
		@Override
		public void run() {
			manager.stopScan();
		}
	}
