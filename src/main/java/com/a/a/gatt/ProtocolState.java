/*
 * Keeps one global connection flag, false until some caller sets it.
 */
package com.a.a.gatt;

public class ProtocolState
{

    public static boolean connected=false;

}
