/*
 * Starts the resend countdown only when countdownSeconds is at 60, so a countdown already running
 * is not restarted.
 */
package com.garriza.health;

class ResendCodeRunnable implements Runnable
{
	final RegisterAckCallback owner;
	
	ResendCodeRunnable(RegisterAckCallback owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void run()
    {
        if(owner.activity.countdownSeconds==60)
        {
        	owner.activity.startCountdown(); 
        }  
    }
}
