/*
 * Debounces day selections off the UI thread by taking a snapshot of lastDay and waiting 300 ms
 * before anything is loaded.
 */
package com.garriza.health.plan.vertebra;

import android.os.Handler;

class DebounceRunnable implements Runnable
{
     final PagerSelectionListener listener;
     final Handler handler;

     DebounceRunnable(PagerSelectionListener listener, Handler handler)
     {
         this.listener = listener;
         this.handler = handler;
     }

     @Override
     public void run() 
     {
         final int page = listener.activity.lastDay;
         try {
             // A newer selection during this wait overwrites lastDay, so this thread's snapshot no
             // longer matches and it sends nothing.
             Thread.sleep(300);
             // 这一次切换事件，与之前记录的相同，则加载当前页面
             if (page == listener.activity.lastDay) {
                 handler.sendEmptyMessage(100);
             }
         } catch (InterruptedException e) {
             e.printStackTrace();
         }
     }
}
