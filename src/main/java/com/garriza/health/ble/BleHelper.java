/*
 * Wraps the wristband SDK device and turns its callbacks and a set of broadcasts into connection
 * state, listener events and step-data handling. Connection state lives in isConnected and
 * isConnecting, which are set only by the connect and disconnect calls and by the custom
 * connect/disconnect broadcasts that BleReceiver handles. Periodic scan broadcasts start a scan
 * only when Bluetooth is on and neither flag is set. A connect broadcast starts a chain of
 * handler-delayed runnables that queue commands to the band one second apart. Readings that come
 * back are split by their year field into real-time totals cached in shared preferences and
 * history records passed to doUploadData, while a five-minute alarm re-checks the cache and
 * queries the walks provider for stored rows.
 */
package com.garriza.health.ble;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ble.ble_fastcode.bluetooth.InewAgreementListener;
import com.ble.ble_fastcode.bluetooth.WristBandDevice;
import com.ble.ble_fastcode.model.DailySport;
import com.ble.ble_fastcode.model.FMdeviceInfo;
import com.ble.ble_fastcode.model.LocalSport;
import com.ble.ble_fastcode.task.NewAgreementBackgroundThreadManager;
import com.ble.ble_fastcode.task.WriteOneDataTask;
import com.garriza.healthSDK.tool.DateUtils;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.tool.SerializeUtil;
import com.garriza.healthSDK.tool.SpUtils;
import com.garriza.healthSDK.user.LoginLogic;
import com.garriza.healthSDK.user.UserInfo;

import java.io.IOException;
import java.util.Set;

/**
 * 封装手环的蓝牙连接，并处理手机蓝牙广播
 */
public class BleHelper implements InewAgreementListener{
	
	/**
	 * Runs on mHandler each time the five-minute QUERY_UPLOAD broadcast arrives: the cached
	 * real-time snapshot is checked first, then stored provider rows are queried asynchronously.
	 */
	private Runnable queryRunnable = new Runnable() {
		@Override
		public void run() {
			checkRealTimeDataToUpload(); //缓存的实时数据是否要上传
			getUnloadRecord();      //查询未上传的数据，并把它们上传
		}
	};
	
	/**
	 * Bound to the main looper, so the connect posted from onWristBandFindNewAgreement runs on the
	 * main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private BluetoothAdapter mBleAdapter;
    private BleReceiver mReceiver;
    /**
     * Obtained from the SDK singleton with this helper as its listener, so scan results, device
     * info and sport packets come back through the InewAgreementListener methods below.
     */
    private WristBandDevice mWristBand;//初始化
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs BleHelper; that thread must have a Looper or the constructor throws. The
     * command-chain runnables and queryRunnable are all posted here.
     */
    private Handler mHandler;
    /**
     * Set only by disconnect and the custom connect/disconnect broadcasts. While it is true,
     * connect(String,String) reports onConnected instead of reconnecting, and timed scans are
     * skipped.
     */
    public boolean isConnected = false;
    /**
     * Set when a connect by address starts and cleared by either custom connect broadcast; while
     * it is true, timed scans are skipped.
     */
    private boolean isConnecting = false;
    /**
     * Last address and name handed to connect, disconnect or getFmVersionInfo. The listener
     * callbacks report these stored values rather than values read from the band.
     */
    private String mMacAddress;
    private String mDeviceName;

    /**
     * Single listener: setBleListener replaces it, and every notification checks it for null
     * first.
     */
    private BleListener mBleListener;

    public interface BleListener {

        void onChanged(BluetoothDevice device);

        void onConnected(String macAddress, String deviceName);

        void onDisConnected(String macAddress, String deviceName);
        
        void deviceInfoMessage(FMdeviceInfo info,String macAddress, String deviceName);
    }
    
	

    public BleHelper() {
        mHandler = new Handler();
        mContext = BaseApp.getApp().getApplicationContext();
        // Null on hardware without Bluetooth. isExistBle reports that case, and checkBleState and
        // getBondedDevices need a non-null adapter.
        mBleAdapter = BluetoothAdapter.getDefaultAdapter();
        mWristBand = WristBandDevice.getInstance(mContext, null,this);
    }

    public boolean isExistBle() {
        return mBleAdapter != null;
    }

    public boolean checkBleState() {
        return mBleAdapter.isEnabled();
    }

    public Set<BluetoothDevice> getBondedDevices() {
        return mBleAdapter.getBondedDevices();
    }

    public boolean isScanning() {
        return mWristBand.isScanning();
    }

    public void startLeScan() {
        // The guard keeps a repeated timer tick from restarting a scan that is already running.
        if (!isScanning()) {
            mWristBand.startLeScan();
        }
    }
    
    public void stopLeScan() {
    	mWristBand.stopLeScan();
    }
    
    /**
     * Stores the address and name first, so the FMdeviceInfo later forwarded by deviceInfoMessage
     * is tagged with them. The SDK builds the command bytes, and they are queued rather than
     * written directly.
     */
    public void getFmVersionInfo(String macAddress, String deviceName){
    	mMacAddress = macAddress;
    	mDeviceName = deviceName;
    	byte[] getFmVersionCmd =mWristBand.getFmVersionInfo();
    	WriteOneDataTask task = new WriteOneDataTask(mContext, getFmVersionCmd);
		NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }

    public void connect(final String macAddress, final String deviceName) {
        mMacAddress = macAddress;
        mDeviceName = deviceName;
        // When already connected, no new connection is attempted and the listener is told at once,
        // using the address and name just stored.
        if (!isConnected) {
            // Stays true until a WRISTBAND_CONNECT or WRISTBAND_DISCONNECT broadcast arrives.
            isConnecting = true;
            mWristBand.connectMac(macAddress);//开始连接
		} else if (mBleListener != null) {
			mBleListener.onConnected(mMacAddress, mDeviceName);
		}        
    }
    
    /**
     * Used by the scan callback for the band that matches the logged-in user. Unlike the address
     * overload, it leaves isConnecting and the stored address and name as they were.
     */
    public void connect(final BluetoothDevice wristband) {
        if (!isConnected) {
            mWristBand.connect(wristband);
        }
    }

    public void disconnect(final String macAddress, final String deviceName) {
        mMacAddress = macAddress;
        mDeviceName = deviceName;
        // The SDK disconnect is called only while connected, but the flag is cleared and
        // onDisConnected fired in every case, so calling this when already disconnected still
        // notifies the listener.
        if(isConnected){
			mWristBand.disconnect();// 连接断开 
        }
		 isConnected = false;  
		if (mBleListener != null) {
			mBleListener.onDisConnected(mMacAddress, mDeviceName);
		}
    }

    public void sendCallCommand(String displayName) {
        mWristBand.writeWristBandPhoneAlertNew(mContext, displayName);
    }

    public void sendSmsCommand(String content) {
        mWristBand.writeWristBandSmsAlertNew(mContext, content);
    }
    @Override
	public void onCharacteristicWriteData() {
	
	}
    /**
     * First step of the post-connect chain, run 3 s after WRISTBAND_CONNECT. Each step queues one
     * command and schedules the next 1 s later, so for a connect at time 0 the steps run at 3, 4,
     * 5, 6 and 7 s.
     */
    private final Runnable syncTimeRunnable = new Runnable(){

		@Override
		public void run() {
			byte[] syncTimeCmd = mWristBand.writeWristBandDateNew();
    		WriteOneDataTask wdt = new WriteOneDataTask(mContext, syncTimeCmd);
    		NewAgreementBackgroundThreadManager.getInstance().addTask(wdt);
			// -1 means the gesture preference was never saved. sendGestureSwith stores 1 or 0, so
			// the raise-wrist gesture is switched on automatically only on the first connection,
			// and any later saved choice is kept.
			if(SpUtils.get4Sp(mContext, "sp_switch_gesture", -1)==-1){
				sendGestureSwith(true);//开启手势抬腕
			}
			 mHandler.postDelayed(setUserInfoRunnable, 1000);
		}
    	
    };
    private final Runnable setUserInfoRunnable = new Runnable(){

		@Override
		public void run() {
			// Apart from the fixed literals, only the logged-in user's daily step target varies;
			// getUser() must be non-null when this runs.
			byte[] setUserInfoCmd=mWristBand.writeWristBandUserNew(170,70,true ,26,LoginLogic.getIns().getUser().daytargetstep);//设置用户，用于计算体脂和卡路里
			
    		WriteOneDataTask setUserInfotask = new WriteOneDataTask(mContext, setUserInfoCmd);
    		NewAgreementBackgroundThreadManager.getInstance().addTask(setUserInfotask);
    		mHandler.postDelayed(readRealTimeRunnable, 1000);
		}
    	
    };
    private final Runnable readRealTimeRunnable = new Runnable(){

		@Override
		public void run() {
			byte[] readRealTimeCmd=mWristBand.readDialyData();//开始接收实时数据
    		WriteOneDataTask readRealTimetask = new WriteOneDataTask(mContext, readRealTimeCmd);
    		NewAgreementBackgroundThreadManager.getInstance().addTask(readRealTimetask);
    		mHandler.postDelayed(recvDataRunnable, 1000);
		}
    	
    };
    private final Runnable recvDataRunnable = new Runnable(){

		@Override
		public void run() {
			byte[] recvDataCmd=mWristBand.writeWristBandMintunue();//开始接收历史数据
    		WriteOneDataTask recvDatatask = new WriteOneDataTask(mContext, recvDataCmd);
    		NewAgreementBackgroundThreadManager.getInstance().addTask(recvDatatask);
    		mHandler.postDelayed(readDailyRunnable, 1000);
		}
    	
    };
    private final Runnable readDailyRunnable = new Runnable(){

		@Override
		public void run() {
			byte[] readDailyCmd=mWristBand.writeWristDialy();//下发指;请求手环数据
    		WriteOneDataTask readDailytask = new WriteOneDataTask(mContext, readDailyCmd);
    		NewAgreementBackgroundThreadManager.getInstance().addTask(readDailytask);
    		// Last step of the chain: after asking the band for data, it compares the cached
    		// real-time snapshot with the last-upload snapshot.
    		checkRealTimeDataToUpload();
		}
    	
    };

    //手环回调
	@Override
	public void onWristBandFindNewAgreement(final BluetoothDevice device) {
		// With no logged-in user, every found device is ignored and scanning stops, so the later
		// getUser() calls in this method never see null.
		if(LoginLogic.getIns().getUser()==null){
			stopLeScan();
			return;
		}
		// The listener hears about every device found, not only the user's band.
		if (mBleListener != null) {
			mBleListener.onChanged(device);
        }
		// Exact string match against the address saved for the user. device.getAddress() is the
		// receiver, so a null saved address simply fails to match.
		if(device.getAddress().equals(LoginLogic.getIns().getUser().macAddress )){//匹配后马上连接
            // 在新线程中投递到主线程连接手环
            new Thread(new Runnable() {
                @Override
                public void run() {
                	// connect runs on the main looper through handler; the extra thread only
                	// performs the post.
                	handler.post(new Runnable() {						
						@Override
						public void run() {
			          connect(device);
						}
					});              
                    		                            
                }
            }).start();
		}	
	}
	
	@Override
	public void deviceInfoMessage(FMdeviceInfo info) {
		// Reports device info with the address and name last stored by connect, disconnect or
		// getFmVersionInfo.
		if(mBleListener != null){
			mBleListener.deviceInfoMessage(info, mMacAddress ,mDeviceName);
		}
	}
	

    @Override
	public void onWristBandReadDailyData(DailySport mypackage) {
    	// Date parts are joined with no zero padding. This string is kept only for history
    	// packets, because the real-time branch replaces it.
    	String date = mypackage.getYear()+"-"+mypackage.getMonth()+"-"+mypackage.getDay();
		// A year of 255 marks the band's running real-time total. It is re-dated to today with
		// DateUtils so it passes the today check in needUpdateRealTimeData, and it is cached
		// rather than uploaded. Other years go to doUploadData as type "1".
		if(mypackage.getYear()==255){
			date = DateUtils.formatDate(System.currentTimeMillis());            //实时数据,缓存数据
			freshRealTimeData(LoginLogic.getIns().getUser().deviceId, mypackage.getSteps(), mypackage.getDistance(), mypackage.getCalorie(), date);
		}else{//历史数据
			doUploadData(LoginLogic.getIns().getUser().deviceId,mypackage.getSteps(),mypackage.getDistance(),mypackage.getCalorie(),date,"1");
		}
	}

    @Override
	public void onWristBandReading(LocalSport mypackage) {
		// Minute packets with year 255 are dropped. The rest get a date plus an hour:minute string
		// and type "0", so types "0", "1" and "2" separate minute, daily history and real-time
		// uploads.
		if(mypackage.getYear()!=255){
			String date = mypackage.getYear()+"-"+mypackage.getMonth()+"-"+mypackage.getDay()+" "+mypackage.getHour()+":"+mypackage.getMinute();
			doUploadData(LoginLogic.getIns().getUser().deviceId,mypackage.getSteps(),mypackage.getDistance(),mypackage.getCalorie(),date,"0");
		}
	}

    public void setBleListener(BleListener bleListener) {
        mBleListener = bleListener;
    }

    public void registerReceiver() {
        // Unregisters any earlier receiver first, so calling this twice does not leave two
        // receivers handling each broadcast.
        unregisterReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("com.WRISTBAND_CONNECT");//自定义连接广播
        filter.addAction("com.WRISTBAND_DISCONNECT");//自定义连接广播
        filter.addAction("COM.ACTION.TIMESERVICE");//定时搜索设备,和自定义的连接广播搭配使用
        filter.addAction("com.cmcc.action.QUERY_UPLOAD");
        mReceiver = new BleReceiver();
        // On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED; older
        // releases take no flag argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void unregisterReceiver() {
        if (mReceiver != null) {
            // Nulling the field makes a second call a no-op, because Context rejects unregistering
            // a receiver that is not registered.
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public void startTimeService() {
        Intent intent = new Intent(mContext, TimeService.class);
        mContext.startService(intent);
    }

    /**
     *  写.设置手环抬腕和灯带功能
     */
	public void sendGestureSwith(boolean isSwitch) {
		// Only the second flag carries isSwitch; the other four are always sent as false.
		byte[] setGestureCmd = mWristBand.setWristBandGestureAndLight(false, isSwitch, false, false, false);
		WriteOneDataTask wdt5 = new WriteOneDataTask(mContext, setGestureCmd);
		NewAgreementBackgroundThreadManager.getInstance().addTask(wdt5);
		// Saved as 1 or 0 so that syncTimeRunnable can tell a stored choice from the -1 default.
		SpUtils.save2Sp(mContext, "sp_switch_gesture", isSwitch ? 1 : 0);
	}
    
    public void doUploadData(String deviceId,int steps,float distance, float calorie,String collectdate,String type){}

	public void setScanBleAlarm() {
		// Scans once right away under the same conditions BleReceiver uses on each tick. A
		// repeating RTC_WAKEUP alarm then fires the TIMESERVICE broadcast every 15 s, starting
		// now.
		if (checkBleState() && !isConnecting && !isConnected) {
			startLeScan();
        }
		Intent intent = new Intent("COM.ACTION.TIMESERVICE");
		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		// The two alarms share request code 0 but use different actions, so their PendingIntents
		// are distinct and neither replaces the other. Calling the same method again replaces its
		// own alarm.
		PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 15 * 1000, sender);//15秒一次定时扫描
	}
	public void setQueryUploadAlarm(){
		Intent intent = new Intent("com.cmcc.action.QUERY_UPLOAD");
		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		// The period is 5 * 60 * 1000 = 300000 ms.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 5 * 60 * 1000, sender);// 五分钟一次定时查询
	}
	
	private class BleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                	if ("COM.ACTION.TIMESERVICE".equals(action)) {//定时搜索连接广播
        				// Same idle guard as setScanBleAlarm, so a tick during a connection
        				// attempt or an open connection does nothing.
        				if (checkBleState() && !isConnecting && !isConnected) {
        					startLeScan();
        		        }
                        
                    } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    } else if (BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION.equals(action)) {
                        
                    } else if ("com.WRISTBAND_CONNECT".equals(intent.getAction())) {
                        // The connect broadcast clears isConnecting, sets isConnected, tells the
                        // listener and starts the command chain; a repeated connect broadcast
                        // posts the chain again.
                        isConnecting = false;
                        isConnected = true;
                        if (mBleListener != null) {
                            mBleListener.onConnected(mMacAddress, mDeviceName);
                        }
                        mHandler.postDelayed(syncTimeRunnable, 3000);
                    } else if ("com.WRISTBAND_DISCONNECT".equals(action)) {////自定义断开连接广播
                        // The disconnect broadcast only resets the flags. The listener is notified
                        // only by disconnect(), not here.
                        isConnecting = false;
                        isConnected = false;
                    }else if("com.cmcc.action.QUERY_UPLOAD".equals(action)){
                    	mHandler.post(queryRunnable);
                    }
                }
            }
        }
    }
	/**
	 * Stores the snapshot under sp_last_upload, which checkRealTimeDataToUpload reads as its
	 * before value.
	 */
	private void saveLastUploadData(String deviceId,int steps,float distance, float calorie,String collData){
		if(LoginLogic.getIns().getUser()==null)return;
		BleWalkData b = new BleWalkData(deviceId, LoginLogic.getIns().getUser().telephone, steps, distance, calorie, collData);
		try {
			SpUtils.save2Sp(mContext, "sp_last_upload", SerializeUtil.serialize(b));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds today's snapshot for the current user and compares it with the cached sp_rt_data
	 * value. Only when needUpdateRealTimeData agrees does it overwrite the cache and broadcast
	 * FRESH_STEPS. Any exception while reading, casting or writing is printed, and the cache stays
	 * as it was.
	 */
	private void freshRealTimeData(String deviceId,int steps,float distance, float calorie,String collData){
		if(LoginLogic.getIns().getUser()==null)return;
		BleWalkData now = new BleWalkData(deviceId, LoginLogic.getIns().getUser().telephone, steps, distance, calorie, collData);
		try {
			String b_data = SpUtils.get4Sp(mContext, "sp_rt_data", "");
			BleWalkData before = (BleWalkData) SerializeUtil.deSerialization(b_data);
			if (needUpdateRealTimeData(now, before)) {
				SpUtils.save2Sp(mContext, "sp_rt_data", SerializeUtil.serialize(now));
				mContext.sendBroadcast(new Intent("com.cmcc.action.FRESH_STEPS"));
				/* 发广播刷新步数*/
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 *  是否需要上传实时数据
	 * @param now  最新的数据
	 * @param before  以前的数据
	 * @return
	 */
	private boolean needUpdateRealTimeData(BleWalkData now,BleWalkData before) {
		// Returns true only when now is dated today and belongs to the logged-in user's phone and
		// device, and before is missing, from another day, or has a different step count. For
		// example, before at 1200 steps today and now at 1200 today gives false; now at 1350 today
		// gives true; a before from an earlier day gives true.
		if (LoginLogic.getIns().getUser() == null)
			return false;
		String today = DateUtils.formatDate(System.currentTimeMillis());
		// Dates are compared as strings, so both sides must come from the same
		// DateUtils.formatDate format.
		if(now == null || !now.getCollData().equals(today))
			return false;
		if (!now.getUserPhone().equals(LoginLogic.getIns().getUser().telephone)
				|| !now.getDeviceId().equals(LoginLogic.getIns().getUser().deviceId))
			return false;
		// Only steps are compared, so a change in distance or calories with equal steps counts as
		// no update.
		return before!=null && before.getCollData().equals(today) ? (now.getSteps() == before.getSteps() ? false
				: true):true;
		
	}
	/**
	 * Applies the same check with the cached real-time snapshot as now and the last-upload
	 * snapshot as before. It sends type "2" only when the cached totals are the first of the day
	 * or differ in steps, and a null now is rejected by the check.
	 */
	private void checkRealTimeDataToUpload(){
		try {
			String b_data = SpUtils.get4Sp(mContext, "sp_rt_data", "");
			BleWalkData now = (BleWalkData) SerializeUtil.deSerialization(b_data);
			
			
			String spData = SpUtils.get4Sp(mContext, "sp_last_upload", "");
			BleWalkData before = (BleWalkData) SerializeUtil.deSerialization(spData);
			if (needUpdateRealTimeData(now, before)) {
				doUploadData(now.getDeviceId(), now.getSteps(), now.getDistance(), now.getCalorie(), now.getCollData(), "2");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Asynchronous: startQuery returns at once and the rows arrive in
	 * QueryHandler.onQueryComplete. The selection binds the user's phone and device id as
	 * arguments.
	 */
	private void getUnloadRecord() {
		if(LoginLogic.getIns().getUser()==null)return;
		UserInfo user = LoginLogic.getIns().getUser();
		if(user != null ){
			ContentResolver resolver = mContext.getContentResolver();
			QueryHandler mQueryHandler = new QueryHandler(resolver);
			String[] projection = new String[]{Provider.WalkColumns._ID,
					Provider.WalkColumns.WALK_USERPHONE,
					Provider.WalkColumns.WALK_DEVICEID,Provider.WalkColumns.WALK_STEPS,
					Provider.WalkColumns.WALK_DISTANCE,Provider.WalkColumns.WALK_CALORIE,
					Provider.WalkColumns.WALK_COLLECTDATE,Provider.WalkColumns.WALK_DATATYPE};
			String selection = "userphone=? AND deviceid=?";
			String[] selectionArgs = new String[]{user.telephone,user.deviceId};
			// Token 0, no cookie and no sort order, so rows come back in provider order.
			mQueryHandler.startQuery(0,null,Provider.WalkColumns.CONTENT_URI, projection,selection, selectionArgs,null);
		}
	}
	/**
	 * Inserts one walks row tagged with the logged-in user's phone; the insert runs synchronously
	 * on the calling thread.
	 */
	private void insertToDB(String deviceid,int steps,float distance,float calorie, String collectdate,String datatype){
		if(LoginLogic.getIns().getUser()==null)return;
		ContentValues values = new ContentValues();
		UserInfo user = LoginLogic.getIns().getUser();
		if(user != null ){
			values.put(Provider.WalkColumns.WALK_USERPHONE, user.telephone);
			values.put(Provider.WalkColumns.WALK_DEVICEID, deviceid);
			values.put(Provider.WalkColumns.WALK_STEPS,steps);
			values.put(Provider.WalkColumns.WALK_DISTANCE, distance);
			values.put(Provider.WalkColumns.WALK_CALORIE, calorie);
			values.put(Provider.WalkColumns.WALK_COLLECTDATE, collectdate);
			values.put(Provider.WalkColumns.WALK_DATATYPE, datatype);
			mContext.getContentResolver().insert(Provider.WalkColumns.CONTENT_URI, values);
		}
	}
	/********************** 搜索数据库记录结果 ************************/	
	private void doUploadLocalData(int id,String deviceId,int steps,float distance,float calorie,String collectdate,String type){
    } 
	/**
	 * A new instance is created for each query. AsyncQueryHandler runs the query on a worker
	 * thread and calls onQueryComplete on the thread that created the handler.
	 */
	private final class QueryHandler extends AsyncQueryHandler {

		public QueryHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			super.onQueryComplete(token, cookie, cursor);

			// A null cursor is skipped. Otherwise each row is passed to doUploadLocalData, and the
			// cursor is closed afterwards, even when it has no rows.
			if (cursor != null) {
				if (cursor.moveToFirst()) {// 此时搜索到的结果 对象是第一个元素
					do {
						int id = cursor.getInt(cursor.getColumnIndex(Provider.WalkColumns._ID));
						String device = cursor.getString(cursor.getColumnIndex(Provider.WalkColumns.WALK_DEVICEID));
						int steps = cursor.getInt(cursor.getColumnIndex(Provider.WalkColumns.WALK_STEPS));
						float distance = cursor.getFloat(cursor.getColumnIndex(Provider.WalkColumns.WALK_DISTANCE));
						float calorie = cursor.getFloat(cursor.getColumnIndex(Provider.WalkColumns.WALK_CALORIE));
						String date = cursor.getString(cursor.getColumnIndex(Provider.WalkColumns.WALK_COLLECTDATE));
						String type = cursor.getString(cursor.getColumnIndex(Provider.WalkColumns.WALK_DATATYPE));
						doUploadLocalData(id, device, steps, distance, calorie, date, type);
					} while (cursor.moveToNext());// 游标移到下一个
				}
				cursor.close();
			}
		}

	}
}
