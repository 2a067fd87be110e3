package com.garriza.health.plan.mediaplay;

/**
 * Trigger invoked by {@link MediaDownloader#triggerStart()}.
 *
 */
public interface DownloadTrigger {
    /**
     * Must be set through setTrigger before triggerStart is called, which invokes it every time.
     */
    void trigger();
}
