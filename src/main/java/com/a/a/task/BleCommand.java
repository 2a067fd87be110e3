/*
 * Wraps one payload for a BLE write. sendDelayed sleeps 240 ms, then passes the bytes to the
 * BleManager instance obtained with the stored Context, and does nothing for an empty payload.
 */
package com.a.a.task;

import android.content.Context;

import com.wristband.ble.BleManager;

public class BleCommand implements Task
{

    private byte[] data;
    private Context context;

    public BleCommand()
    {
    }

    public BleCommand(Context context,byte[] data)
    {
        this.context=context;
        // A null payload becomes empty, so sendDelayed skips it.
        if(data==null)
            this.data=new byte[0];
        else
            this.data=data;
    }

    @Override
    public void sendDelayed() {

        if(data.length!=0){
            try
            {
                Thread.sleep(240);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            BleManager.getInstance(context).writeData(data);
        }

    }

    public byte[] getData()
    {
        return data;
    }


}
