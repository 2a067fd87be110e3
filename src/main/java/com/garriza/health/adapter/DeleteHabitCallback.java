/*
 * Handles the server's reply to a habit-history delete for one list position. A reply code of 1
 * posts DeleteHabitRunnable to the app handler to update the list, asks the habit manager to check
 * for updates and broadcasts a habit-change intent. Any other code is only logged.
 */
package com.garriza.health.adapter;

import android.content.Intent;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;
import com.lorrivex.mtk.log.Logger;

class DeleteHabitCallback
  implements AckCallback
{
  final HabitAdapter owner;
  final int position;
  
  DeleteHabitCallback(HabitAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }
  
  public void handleAck(GetDeleteHabitHistoryAck ack)
  {
    Logger.beginInfo().append(ack).end();
    if (1 == ack.getRecode())
    {
      AppContext.getInstance().getHandler().post(new DeleteHabitRunnable(this));
      BaseApp.getService().getHabitManager().checkUpdate();
      BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.habitChange"), AppConfig.broadcastReceiverName);
    }
  }
  
  @Override
  public void onMsg(AckMsg msg)
  {
    // The cast requires that this callback is used only for delete-history replies; any other
    // message type throws ClassCastException.
    handleAck((GetDeleteHabitHistoryAck)msg);
  }
}
