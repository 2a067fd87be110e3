/*
 * Worker thread that drives a SimpleLoop: it repeats loop() until the loop is marked dead,
 * sleeping only when loop() reports no more queued work, then calls onLoopEnd.
 */
package com.garriza.healthSDK.common.lib.async;

import com.lorrivex.mtk.log.Logger;

public class AsynThread extends Thread {

    private SimpleLoop iLoop;

    public AsynThread(SimpleLoop loop) {
        setName(loop.getName());
        Logger.beginDebug("HTH").p(getName()).p("  pid = ").p(Long.valueOf(getId())).end();
        iLoop = loop;
    }

    @Override

    public void run() {
        while (!iLoop.isDead()) {
            if (!iLoop.loop())
                iLoop.sleep();
        }
        iLoop.onLoopEnd();
        Logger.beginDebug("HTH").p("( pid = " + getId() + ") " + getName() + "  end").end();
    }

}
