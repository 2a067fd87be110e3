/*
 * Heartbeat interval and timeout in milliseconds; the timeout equals three intervals.
 */
package com.lorrivex.mtk.sync;

public class SyncEnv
{
    public static final long SYNC_HEARTBEAT_INTERVAL_MILLISECONDS = 30 * 1000;
    public static final long SYNC_HEARTBEAT_TIMEOUT_MILLISECONDS = 90 * 1000;
}
