/*
 * Holds one instance of each service for the app and hands out the current band device proxy. The
 * services are built eagerly together with the manager, while createProxy swaps the device proxy
 * by type. The many alias getters only forward to the main accessors.
 */
package com.garriza.healthSDK.service;

/**
 * different services
 *
 */
public final class ServiceManager {
	/**
	 * These are built with the manager. The AlarmScheduler, PushService and UserSettings
	 * constructors read BaseApp.getInstance, so the application must exist first.
	 */
	private HealthApiService apiClient = new HealthApiService();
	private PushService pushService = new PushService();
	private AlarmScheduler alarmService = new AlarmScheduler();
	private StepCounter stepService = new StepCounter();
	private BandDeviceManager currentDevice;
	private UserSettings settingsService = new UserSettings();
	private StepReporter sleepService = new StepReporter();
	/**
	 * Kept apart from currentDevice so that a heart band proxy is built once and reused whenever
	 * type 3 is requested again.
	 */
	private HeartBandProxy heartBandProxy;
	private PlanManager planManager = new PlanManager();
	
	public BandDeviceManager createProxy(int deviceType){
		// The current proxy is kept when its type matches the requested type. An unknown type
		// keeps the current device, which may be null.
		if(currentDevice == null || currentDevice.type != deviceType){
			// For example, with a type 2 device current, createProxy(3) returns the kept heart
			// band proxy, and a later createProxy(2) builds a new BraceletProxy.
			switch(deviceType){
			case 0:
			case 1:
				currentDevice = new BandDeviceManager();
				break;

			case 2:
				// Unlike type 3, each switch back to type 2 builds a new BraceletProxy.
				currentDevice = new BraceletProxy();
				break;
			case 3:
				if(heartBandProxy == null){
					heartBandProxy = new HeartBandProxy();
				}
				currentDevice = heartBandProxy;
				break;
			default:
				break;
			}
		}
		return currentDevice;
	}
	
	/**
	 * @return http request
	 */
	public HealthApiService getApiClient() {
		return apiClient;
	}

	/**
	 * @return push
	 */
	public PushService getPushService() {
		return pushService;
	}

	/**
	 * @return alarm
	 */
	public AlarmScheduler getAlarmService() {
		return alarmService;
	}

	/**
	 * @return step count
	 */
	public StepCounter getStepService() {
		return stepService;
	}
	
	/**
	 * @return  sleep proxy
	 */
	public StepReporter getSleepService() {
		return sleepService;
	}
	
	// Names callers use for the accessors above.
	public HealthApiService getApi() { return getApiClient(); }
	public HealthApiService getApiService() { return getApiClient(); }
	public HealthApiService getRequestManager() { return getApiClient(); }
	public HealthApiService getUserApi() { return getApiClient(); }
	public HealthApiService getHttpApi() { return getApiClient(); }
	public HealthApiService getPlanApi() { return getApiClient(); }
	public HealthApiService getNetworkService() { return getApiClient(); }
	public HealthApiService getHealthService() { return getApiClient(); }
	public HealthApiService getHabitApi() { return getApiClient(); }
	public PushService getPushManager() { return getPushService(); }
	public AlarmScheduler getAlarmManager() { return getAlarmService(); }
	public AlarmScheduler getPlanAlarm() { return getAlarmService(); }
	public AlarmScheduler getMediaAlarm() { return getAlarmService(); }
	public AlarmScheduler getHabitManager() { return getAlarmService(); }
	public StepCounter getStepCounter() { return getStepService(); }
	public UserSettings getUserCache() { return settingsService; }
	public PlanManager getPlanManager() { return planManager; }
	/**
	 * All four device aliases run createProxy, so calling any of them with another type replaces
	 * the current device.
	 */
	public BandDeviceManager getBandManager(int deviceType) { return createProxy(deviceType); }
	public BandDeviceManager getBandProxy(int deviceType) { return createProxy(deviceType); }
	public BandDeviceManager getDevice(int deviceType) { return createProxy(deviceType); }
	public BandDeviceManager getProxy(int deviceType) { return createProxy(deviceType); }
}
