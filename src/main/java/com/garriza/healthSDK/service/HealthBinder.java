package com.garriza.healthSDK.service;

import android.os.Binder;

public class HealthBinder extends Binder {

	final HTHService service;

	/**
	 * Constructor of health service binder
	 * @param service
	 */
	public HealthBinder(HTHService service) {
		this.service = service;
	}

	/**
	 * @return all hth service
	 */
    public ServiceManager getServiceManager(){
    	// Returns the service's own manager, so every binder client shares one instance.
    	return service.stepTracker;
    }
	
}
