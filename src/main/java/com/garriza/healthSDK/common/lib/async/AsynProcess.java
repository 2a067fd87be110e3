/*
 * Holds three named background loops as static instances. Each is a LoopImpl whose worker thread
 * takes its name, and getBGProcess and getLowlevelProcess hand out two of them.
 */
package com.garriza.healthSDK.common.lib.async;

public final class AsynProcess extends LoopImpl {

    private static final AsynProcess PROCESS = new AsynProcess("BackGroundProcess");
    private static final AsynProcess LOWLEVEL = new AsynProcess("LOW——LEVEL Process");
    private static final AsynProcess REPORT = new AsynProcess("REPORT Process");

    private AsynProcess(String name) {
        setName(name);
    }

    private AsynProcess() {

    }

    public static AsynProcess getBGProcess() {
        return PROCESS;
    }

    public static AsynProcess getLowlevelProcess() {
        return LOWLEVEL;
    }
}
