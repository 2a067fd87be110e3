/*
 * Runnable that passes a mood list reply, together with the page index held by its
 * MoodListCallback, to that callback's activity.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.GetMoodListAck;

/**
 * 把心情列表的返回结果交给{@link ModuleActivity} 处理
 */
class AckDispatchTask implements Runnable {

    final MoodListCallback holder;
    final GetMoodListAck ack;

    AckDispatchTask(MoodListCallback holder, GetMoodListAck ack) {
        this.holder = holder;
        this.ack = ack;
    }

    @Override
    public void run() {
        // holder.pageIndex is read when run executes, not when the task is built.
        holder.activity.handleMoodList(ack, holder.pageIndex);
    }
}
