/*
 * Reply to binding an invitation code, with a HiiBeanInfo in data besides recode and msg.
 */
package com.garriza.healthSDK.network.model;

public class BindUserInvitCodeAck extends AutoJsonAck {
    
    public HiiBeanInfo data;
    
}
