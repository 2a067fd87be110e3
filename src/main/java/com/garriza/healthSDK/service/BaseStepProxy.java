/*
 * Counts today's steps from phone sensors and keeps the count in line with local storage and the
 * server. start() registers either the step detector or the accelerometer, as
 * Tools.getStepCountType picks, then loads today's cached count. Each detected step goes through
 * calculateSteps, which handles a change of day, increments the count, notifies the listener and
 * calls the subclass's doStepLogic. config() reconciles the count with the server's user id and
 * steps, while subclasses decide when to save and report. The count, the date and the
 * accelerometer history are shared mutable fields with no locking.
 */
package com.garriza.healthSDK.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.user.UserConfig;
import com.lorrivex.mtk.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public abstract class BaseStepProxy implements SensorEventListener {

    /**
     * Dates are compared as yyyy-MM-dd strings, so any two times on the same local day match.
     */
    private SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Minimum gap in milliseconds between two accelerometer steps; a peak within 200 ms of the
     * last counted one is not counted.
     */
    private static final int UPTATE_INTERVAL_TIME = 200;

    protected int currentDayStepCount;
    protected String currentDate;

    private Sensor mSensorAccelerometer;

    /**
     * 18 and 19 are the platform's step detector and step counter sensor types; onSensorChanged
     * counts only type 18 events.
     */
    private static final int sensorTypeD = 18; // 计步监听
    private static final int sensorTypeC = 19; // 步数监听
    private static final int sensorTypeA = 1;
    private SensorManager mSensorManager;

    protected StepChangeNotify notify;

    protected int targetStepCount;

    /**
     * Minimum swing between a peak and a trough, in scaled units, for a turn to count as a
     * possible step.
     */
    private int mLimit = 30;
    private float mYOffset;
    private float mScale[] = new float[2];
    /**
     * Six slots, but only index 0 is used, since the three axes are averaged into one value.
     */
    private float mLastValues[] = new float[3 * 2];
    private float mLastDirections[] = new float[3 * 2];
    private float mLastExtremes[][] = { new float[3 * 2], new float[3 * 2] };
    private float mLastDiff[] = new float[3 * 2];
    /**
     * Extreme type (0 minimum, 1 maximum) of the last counted step, or -1 after a rejected swing.
     */
    private int mLastMatch = -1;

    private Context mContext;

    private int mStepType;

    private Sensor mStepCount;
    private Sensor mStepDetector;

    private long currentUpdateTime;
    private long lastUpdateTime;


    /**
     * onStepChange runs after each counted step, before doStepLogic.
     */
    public interface StepChangeNotify {
        void onStepChange();

        void onStepCompleted();
    }

    public BaseStepProxy registerStepNotify(StepChangeNotify notify) {
        this.notify = notify;
        return this;
    }

    /**
     * Clears whatever listener is set, whatever the argument.
     */
    public void removeStepNotify(StepChangeNotify notify){
        this.notify = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
       
        // Each detector event with value 1.0 adds one step; events from a sensor that does not
        // match mStepType are dropped.
        if ((event.sensor.getType() == sensorTypeD) && (mStepType == 1)) { // 使用计步传感器统计结果
            if (event.values[0] == 1.0) {
                calculateSteps();
            }
        } else if ((event.sensor.getType() == sensorTypeA) && (mStepType == 0)) { // 使用加速度传感器统计结果
            stepCountByAccelerometer(event);
        }
        return;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void register(Sensor sensor, int rateMicros) {
        mSensorManager.registerListener(this, sensor, rateMicros);
    }

    /**
     * User id 0 changes only the target. With no stored user, the id is stored and the larger
     * count kept. For the same user, a stored count from another day resets to 0 and is saved, and
     * a same-day count keeps the larger one. A different user's id and server count replace the
     * stored ones.
     */
    public BaseStepProxy config(int serverUserId, int serverSteps, int serverTargetStep) {
        targetStepCount = serverTargetStep;
        int dbCurrentUserid = UserConfig.getConfig().getUserId();
        boolean isFirst = serverUserId != 0; // 服务器用户信息中用户Id，如果为0，则无法进行计步
        if (isFirst) {
            if (dbCurrentUserid == 0) {
                UserConfig.getConfig().saveUserId(serverUserId); // 当前数据库没有用户信息
                amendTodayStepCountWithServerData(serverSteps);
            } else {
                if (serverUserId == dbCurrentUserid) {
                    long saveStepTime = UserConfig.getConfig().getStepSaveTime();
                    currentDate = FORMAT.format(new java.util.Date(System.currentTimeMillis()));
                    String stepDate = FORMAT.format(new java.util.Date(saveStepTime));
                    if (!currentDate.equals(stepDate)) {
                        currentDayStepCount = 0;
                        UserConfig.getConfig().saveStep(System.currentTimeMillis(), currentDayStepCount);
                    } else {
                        amendTodayStepCountWithServerData(serverSteps);
                    }
                } else {
                    UserConfig.getConfig().saveUserId(serverUserId);
                    currentDayStepCount = serverSteps;
                    UserConfig.getConfig().saveStep(System.currentTimeMillis(), currentDayStepCount);
                }
            }

        }

        return this;
    }

    /**
     * Keeps the larger count: server 500 against local 300 gives 500; server 300 against local 500
     * keeps 500 and reports it. Equal counts take the server value without a report.
     */
    protected void amendTodayStepCountWithServerData(int stepFromServer) {
        if (currentDayStepCount <= stepFromServer) {
            currentDayStepCount = stepFromServer;
        } else {
            reportToServer();
        }
    };

    public abstract void reportToServer();

    public void start(Context context) {
        Logger.beginInfo().p("StepProxy step count start ").end();
        this.mContext = context;
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // 1 selects the step detector, 0 the accelerometer; any other value registers no sensor,
        // so no steps are counted.
        mStepType = Tools.getStepCountType(context);
        initStepCount(mStepType);
        currentDate = FORMAT.format(new java.util.Date(System.currentTimeMillis()));
        // Overwrites currentDayStepCount from storage; a count set earlier by config survives only
        // where config also saved it.
        initFromCache();
    }

    private void initStepCount(int stepType) {
        Logger.beginInfo().p("StepProxy initStepCount start: stepType = " + stepType).end();
        if (stepType == 1) {
            mStepCount = mSensorManager.getDefaultSensor(sensorTypeC);
            mStepDetector = mSensorManager.getDefaultSensor(sensorTypeD);
            register(mStepCount, SensorManager.SENSOR_DELAY_FASTEST);
            register(mStepDetector, SensorManager.SENSOR_DELAY_FASTEST);
        } else if (stepType == 0) {
            initAcceleterometerParams();
            mSensorAccelerometer = mSensorManager.getDefaultSensor(sensorTypeA);
            register(mSensorAccelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    private void initFromCache() {
        // at first initialize the currentDayStepCount according to the saved value
        long stepSaveTime = UserConfig.getConfig().getStepSaveTime();
        int saveStepCount = UserConfig.getConfig().getSaveStepCount();

        String stepSaveDate = FORMAT.format(new java.util.Date(stepSaveTime));
        // A cached count from another day starts today at 0; that reset is not saved here.
        if (currentDate.equals(stepSaveDate)) {
            currentDayStepCount = saveStepCount;
        } else {
            currentDayStepCount = 0;
        }
        Logger.beginInfo().p("StepProxy>step init form history>step=").p(currentDayStepCount).end();
    }

    public void stop() {
        // start must have run first, since mSensorManager is only set there.
        mSensorManager.unregisterListener(this);
    }

    private void calculateSteps() {
        String nowDate = FORMAT.format(new java.util.Date(System.currentTimeMillis()));
        // check if the date has changed since last step amended, just in case
        if (!currentDate.equals(nowDate)) {
            // The old day's total is saved under the old day's date and reported before the count resets to 0.
            long oldDayTime = 0L;
            try {
                // The finished day's total is stored under that day's midnight, so initFromCache
                // won't load it today; if parsing fails, time 0 is used.
                oldDayTime = FORMAT.parse(currentDate).getTime();
            } catch (java.text.ParseException e) {
                oldDayTime = 0L;
            }
            UserConfig.getConfig().saveStep(oldDayTime, currentDayStepCount);
            Logger.beginInfo().p("StepProxy The date had changed, reset currentDayStep to 0").end();
            // The report happens while currentDayStepCount still holds the old day's total, before
            // the reset.
            reportToServer();
            currentDayStepCount = 0;
            currentDate = nowDate;
        }

        // The first step of a new day therefore sets the count to 1.
        currentDayStepCount++;

        if (notify != null) {
            notify.onStepChange();
        }
        this.doStepLogic();

    }

    public abstract void doStepLogic();

    public int getCurrentDayStepCount() {
        return currentDayStepCount;
    }

    // ///手机加速度计统计数据
    private void initAcceleterometerParams() {
        // Values are centred at 240, and mScale[0] is about -12.24 (240 / (2 × 9.80665)), so a 1
        // m/s² rise on one axis lowers the averaged value by about 4.08; mScale[1] is not read by
        // the accelerometer path.
        int h = 480;
        mYOffset = h * 0.5f;
        mScale[0] = -(h * 0.5f * (1.0f / (SensorManager.STANDARD_GRAVITY * 2)));
        mScale[1] = -(h * 0.5f * (1.0f / (SensorManager.MAGNETIC_FIELD_EARTH_MAX)));
    }

    private void stepCountByAccelerometer(SensorEvent event) {
        // average the scaled values of the three axes
        float vSum = 0;
        float accelerationParams[] = { event.values[0], event.values[1], event.values[2] };
        for (int k = 0; k < 3; k++) {
            float v = mYOffset + accelerationParams[k] * mScale[0];
            vSum += v;
        }

        // whether step amended?
        int k = 0;
        float v = vSum / 3;

        // A turn is a sign flip against the last direction; two flat readings in a row (0 and -0)
        // also pass and are treated as a maximum.
        float direction = (v > mLastValues[k] ? 1 : (v < mLastValues[k] ? -1 : 0));
        if (direction == -mLastDirections[k]) {
            // Direction changed
            int extType = (direction > 0 ? 0 : 1); // minumum or maximum?
            mLastExtremes[extType][k] = mLastValues[k];
            float diff = Math.abs(mLastExtremes[extType][k] - mLastExtremes[1 - extType][k]);

            if (diff > mLimit) {
                // A step needs a swing over 30 that is more than two thirds of the previous swing,
                // a previous swing over a third of this one, and no flip against the last counted
                // extreme type. Example: previous 60, now 50: 50 > 40 and 60 > 16.7, so it passes.
                boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff[k] * 2 / 3);
                boolean isPreviousLargeEnough = mLastDiff[k] > (diff / 3);
                boolean isNotContra = (mLastMatch != 1 - extType);

                if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra) {
                    currentUpdateTime = System.currentTimeMillis();
                    // Within 200 ms of the last counted step the step is dropped, but mLastMatch
                    // is still updated.
                    if (currentUpdateTime - lastUpdateTime > UPTATE_INTERVAL_TIME) {
                        calculateSteps();
                        lastUpdateTime = currentUpdateTime;
                    }
                    mLastMatch = extType;
                } else {
                    mLastMatch = -1;
                }
            }
            // Stored on every turn, even for swings too small to count, so the next comparison
            // uses this swing.
            mLastDiff[k] = diff;
        }
        mLastDirections[k] = direction;
        mLastValues[k] = v;
    }
}
