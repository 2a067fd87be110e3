/*
 * Single-method callback an owner implements to receive a SimpleThread through onThreadExit.
 */
package com.lorrivex.mtk.util;

public interface ThreadOwner 
{
    void onThreadExit(SimpleThread th);
}
