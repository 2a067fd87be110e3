package com.garriza.healthSDK.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.login.AppPrefs;
import com.lorrivex.mtk.log.Logger;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * step proxy based on step sensors or the accelerometer
 *
 */
@TargetApi(3)
public abstract class StepCounterBase implements SensorEventListener{

	private Context context;
	private int stepType;

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Sensor stepDetectorSensor;
	private Sensor stepCounterSensor;
	
	protected StepListener listener;
	protected int stepCount;
	//day format
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	protected String currentDate;
 	/**
 	 * The smallest swing between opposite turning points that can count as a step.
 	 */
 	private int minDelta = 30;
	private float baseline;
	private float lastValues[] = new float[3 * 2];
	private float lastSigns[] = new float[3 * 2];
	private float lastAmplitudes[] = new float[3 * 2];
	private float peaks[][] = new float[2][3 * 2];
	private long lastStepTime;
	private long lastAcceptTime;
	/**
	 * -1 means no side is recorded. 0 marks a low turning point and 1 a high one.
	 */
	private int lastPeakSide = -1;
	private float filterWeights[] = new float[2];
	/**
	 * StepCounter compares stepCount against this value as the goal.
	 */
	protected int sourceType;
	
	/**
	 * register sensor
	 * @param sensor
	 * @param delay
	 */
	private void registerSensor(Sensor sensor, int delay){
		sensorManager.registerListener(this, sensor, delay);
	}
	
	/**
	 * process acceleration data
	 * @param event
	 */
    private void processAccel(SensorEvent event) {  
		float accels[] = new float[3];  
        float accel;  
        accels[0] = event.values[0];          
        accels[1] = event.values[1];  
        accels[2] = event.values[2];  
	    
        // Each axis is weighted and offset, then averaged. With initFilter's values, about 240 -
        // 12.24 * mean of the axes. For example, 9.81 on one axis alone gives about 200.
        accel = 0;
	    for (int k = 0; k < 3; k++) { 
	    	accel += (baseline + (accels[k] * filterWeights[0]));
	    }  
	    accel  /= 3;  
      
	    // 1 when rising, -1 when falling, 0 when equal to the previous sample.
	    int sign = accel > lastValues[0] ? 1 : (accel < lastValues[0] ? -1 : 0);  
	    // A sign opposite to the previous one means the previous sample was a turning point.
	    if (sign == -lastSigns[0]){  
           int dir = (sign > 0 ? 0 : 1);  
           // the direction of the wave changed
           peaks[dir][0] = lastValues[0];  
           float diff = Math.abs(peaks[dir][0] - peaks[1-dir][0]);  
  			if (diff > minDelta) { // a swing larger than minDelta
	        boolean biggerThanLast = (diff > (lastAmplitudes[0] * 2/3));// more than two thirds of the previous swing
	        boolean notMuchSmaller = (lastAmplitudes[0] > diff/3);// previous swing more than a third of this one
	        boolean alternating = (lastPeakSide == (1-dir)) ? false : true;// not the opposite side of the last counted peak
	       	// A peak counts only when the last accepted side is the same side or none. Any failed
	       	// test clears the side, so the next peak can count on either side.
	       	if(biggerThanLast && notMuchSmaller && alternating){  
		       lastStepTime = System.currentTimeMillis();  
		   	   // At most one step per 200 ms. lastStepTime moves on every accepted peak, but
		   	   // lastAcceptTime moves only when a step is counted.
		   	   if(lastStepTime - lastAcceptTime > 200){  
		           countStep();  
		       	   lastAcceptTime = lastStepTime; 
		   	   }  
		   	   lastPeakSide = dir; 
           } else{  
        	   lastPeakSide = -1;  
           }  
  			}
           // Updated at every turning point, including swings below minDelta.
           lastAmplitudes[0] = diff;  
       }  
       lastSigns[0] = sign;  
       lastValues[0] = accel;   
   }
		
    /**
     * Type 1 registers both the step counter and the step detector, but only detector events are
     * counted. Any type other than 0 or 1 registers nothing.
     */
    private void initSensors(int stepType){
    	Logger.beginInfo().p("StepProxy initStepCount start: stepType = " + stepType).end();
    	if(stepType == 1)//hardware step proxy
		{
			stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
			stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
	        //set the event listener for the TYPE_STEP_COUNTER sensor
		  	registerSensor(stepCounterSensor, SensorManager.SENSOR_DELAY_FASTEST);
  		  	//set the event listener for the TYPE_STEP_DETECTOR sensor
		  	registerSensor(stepDetectorSensor, SensorManager.SENSOR_DELAY_FASTEST);

		}else if(stepType == 0){//software step proxy
			// The filter must be set before accelerometer events arrive; baseline and weights
			// start at 0.
			initFilter();
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	        registerSensor(accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
		}
    }
    
    /**
     * The saved count is kept only if it was saved today; otherwise the count starts at 0.
     * currentDate must already be set.
     */
    private void loadLocalSteps(){
		long time = AppPrefs.getInstance().getStepTime();
		int historyStep = AppPrefs.getInstance().getStepCount();
		if(currentDate.equals(dateFormat.format(new Date(time)))){
			stepCount = historyStep;
		}else{
			stepCount = 0;	
		}
		Logger.beginInfo().p("StepProxy>step init form history>step=").p(stepCount).end();
    }
	
	/**
	 * On a day change, yesterday's total is saved and uploaded before the reset, because upload
	 * reads stepCount.
	 */
	private void countStep(){
		String date = dateFormat.format(new java.util.Date(System.currentTimeMillis()));
		if(!currentDate.equals(date)){
			long recordTime = System.currentTimeMillis();
			try {
				recordTime = dateFormat.parse(currentDate).getTime();
			} catch (ParseException e) {
				Logger.beginInfo().p("StepProxy cannot parse currentDate " + currentDate).end();
			}
			AppPrefs.getInstance().setStepRecord(recordTime, stepCount);
			Logger.beginInfo().p("StepProxy The date had changed, reset currentDayStep to 0").end();
			upload();
			stepCount = 0;
			currentDate = date;
		}
		// The listener and reportSteps both see the increased count.
		stepCount ++;
		if(listener != null){
			listener.onStepCounted();
		}
		reportSteps();
	}
	
	/**
	 * initialize the software filter parameters
	 */
	private void initFilter(){  
		// baseline = 480 * 0.5 = 240. filterWeights[0] = -240 * 0.05098581, about -12.24.
		// filterWeights[1] = -240 / 60 = -4.
		int h = 480;
		float NM = 0.5f;
		baseline = (float)h * NM;  
		filterWeights[0] = -(float)h * NM * 0.05098581f;
		filterWeights[1] = -(float)h * NM * (1/60.0f);
	}
	
	/**
	 * A userId of 0 changes only sourceType. For the first user, the server count is adopted if it
	 * is not below the local one. For the same user on a new day, the count resets to 0 and is
	 * saved. For a new account, the server count replaces the local one outright.
	 */
	public StepCounterBase restoreState(int userId, int steps, int sourceType){
		this.sourceType = sourceType;
		int userIdForStep = AppPrefs.getInstance().getUserIdForStep();
		if(0 != userId){
			if(0 == userIdForStep){//first to enter
				AppPrefs.getInstance().setUserIdForStep(userId);
				setCount(steps);
			}else if(userId == userIdForStep){//the same account
				//check whether it is the current day
				long time = AppPrefs.getInstance().getStepTime();
				// currentDate is refreshed here only in the same-account branch.
				currentDate = dateFormat.format(new Date(System.currentTimeMillis()));
				if(!currentDate.equals(dateFormat.format(new Date(time)))){
					stepCount = 0;
					AppPrefs.getInstance().setStepRecord(System.currentTimeMillis(), stepCount);
				}else{
					setCount(steps);
				}

			}else{//the new account
				AppPrefs.getInstance().setUserIdForStep(userId);
				stepCount = steps;
				AppPrefs.getInstance().setStepRecord(System.currentTimeMillis(), steps);
			}
		}
		return this;
	}
	
	public StepCounterBase setListener(StepListener l) {
		listener = l;
		return this;
	}
	
	public abstract void reportSteps();

	//reset step count
	protected void setCount(int originStep){
		// An equal or larger server count replaces the local one. A smaller one keeps the local
		// count and uploads it.
		if(stepCount <= originStep){//server step count of the same account is larger than local
			stepCount = originStep;
		} else{//server step count is lower than local count
			upload();
		}
	}
	/** The name AppServiceConnection uses for start. */
	public void attach(Context app) {
		start(app);
	}

	/** The names BraceletHomeActivity uses for setListener, clearListener, upload and getStepCount. */
	public void addListener(StepListener l) {
		setListener(l);
	}

	public void removeListener(StepListener l) {
		clearListener(l);
	}

	public void flushSteps() {
		upload();
	}

	public int getSteps() {
		return getStepCount();
	}

	//start counting step
	public void start(Context context) {
		// Order matters: loadLocalSteps compares against currentDate, so currentDate is set first.
		Logger.beginInfo().p("StepProxy step count start ").end();
		this.context = context;
		sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
		stepType = StringUtils.getStepType(context);
		initSensors(stepType);
		currentDate = dateFormat.format(new Date(System.currentTimeMillis()));
		loadLocalSteps();
	}
	//upload step count
	public abstract void upload();
	
	public void clearListener(StepListener stepListener) {
		// Clears the listener whatever argument is passed.
		listener = null;
	}

	//get current step count
	public int getStepCount() {
		// The cap is written back into stepCount, not just applied to the returned value.
		int stepCountThreshold = 99999;
		if(stepCount>stepCountThreshold){
			stepCount = stepCountThreshold;
		}
		return stepCount;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Step counter sensor events fall through both branches and are ignored.
		if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR && stepType == 1) {
	        // the step detector reports 1.0 for each detected step
	        if(event.values[0] == 1.0){
	        	countStep();
			}

	    }else if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && stepType == 0){
	        processAccel(event);
	    }
	}
}
