/*
 * Runnable posted by BleManager.connect onto the scan thread. It records the timeout on the
 * connection and then starts the GATT connection there.
 */
package com.lanriren.deviceService;

class DelayedConnectTask implements Runnable {
	
		final BleManager manager;
  		private final DeviceConnection device;
		private final long timeout;

		DelayedConnectTask(BleManager manager, DeviceConnection connection, long timeout) {
  			this.manager = manager;
  			this.device = connection;
  			this.timeout = timeout;
  		}	
		
		@Override
		public void run() {
			try {
				// Set before connecting so that later reconnects reuse the same limit.
				device.setTimeout(timeout);
				BleManager.startConnection(manager, device, timeout);
			} catch (Exception e) {
				// Failures are printed and swallowed, so the caller of connect never sees them.
				e.printStackTrace();
			}
		}
	}
