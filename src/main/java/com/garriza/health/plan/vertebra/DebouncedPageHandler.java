/*
 * Turns the debounced message 100 into one data load for the settled day, and skips it when that
 * day is already the loaded selection.
 */
package com.garriza.health.plan.vertebra;

import android.os.Handler;
import android.os.Message;

/**
 * 消除各种因缓慢滑动，或 页面刷新造成的 多余页面切换事件导致的页面重复加载问题
 */
 class DebouncedPageHandler extends Handler
 {
     final PagerSelectionListener listener;

     DebouncedPageHandler(PagerSelectionListener listener)
     {
         this.listener = listener;
     }

     @Override
     public void handleMessage(Message msg) 
     {
         if ((msg.what == 100) && listener.activity.lastSelection != listener.activity.lastDay) {
             listener.activity.lastSelection = listener.activity.lastDay;
             // Positions count from zero and days from one, so position 2 loads day 3.
             listener.activity.viewDay= listener.activity.lastSelection+1;//计算天数

             listener.activity.loadData();

         }
     }
 }
