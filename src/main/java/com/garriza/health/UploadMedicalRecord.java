/*
 * Collects a medical record (title, visit time, hospital, department and doctor) plus one photo,
 * and sends it to the server in two steps. Tapping the picture opens ChoosePictureActivity, then
 * the camera or gallery; the chosen file is resized and rotated, then posted in the background by
 * uploadImage, which stores the returned image path in mImageUrl. Tapping save checks every field
 * and that path, then sends an UploadMedicalRecordArg through IRequest. On acknowledgement code 1
 * it returns REFRESH_UI to the caller. mFilename, mImageUrl and mbUploadImgClicked carry state
 * between these steps, and the last two are written from the background task.
 */
package com.garriza.health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.tool.FileUtils;
import com.garriza.health.widget.DateTimePickDialogUtil;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.common.lib.async.AsynProcess;
import com.garriza.healthSDK.common.lib.async.IAsynProcess;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.UploadMedicalRecordAck;
import com.garriza.healthSDK.network.model.UploadMedicalRecordArg;
import com.garriza.healthSDK.tool.DeviceUtils;
import com.garriza.healthSDK.tool.ImageUtils;
import com.garriza.httpclient.BASE64Encoder;
import com.garriza.httpclient.CustomerHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrivex.mtk.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadMedicalRecord extends BaseActivity implements View.OnClickListener,View.OnTouchListener{

	private RelativeLayout mTopbar;
	private TextView mTopbarTitle;
	private ImageView mBack, mUploadPic;
	private TextView mSave;
	private EditText mTitle, mHospital, mOffice, mDoctor;
	private TextView mTime, mDivider1,mDivider2,mDivider3,mDivider4;
	private DateTimePickDialogUtil mDateTimePicKDialog;
	private ProgressDialog progressDialog;
	private String mStrTitle, mStrHospital, mStrOffice, mStrDoctor;
	private long mTimeUTC = 0L;
	public static final int TO_SELECT_PHOTO = 3;
	/**
	 * Request code for ChoosePictureActivity; CHOOSE_PIC_CAMERA and CHOOSE_PIC_GALLERY below are
	 * compared against the result code that activity returns, not against request codes.
	 */
	private static final int CHOOSE_PIC = 256;
	private static final int CHOOSE_PIC_CAMERA = 4096;
	private static final int CHOOSE_PIC_GALLERY = 4097;
	private static final int CHOOSE_PIC_CANCEL = 4098;
	/**
	 * START_CAMERA (257) and START_GALLERY (258) differ from CHOOSE_PIC (256), so onActivityResult
	 * can tell which launched activity is answering.
	 */
	private static final int START_CAMERA = 256 + 1;
	private static final int START_GALLERY = 256 + 2;
	public static final int REFRESH_UI = 4;
	protected static final int UPLOAD_FILE_DONE = 2; // 上传文件响应
	private String mFilename = null;
	/**
	 * Built once when the class loads, from the host URL plus a fixed upload action path.
	 */
	private static String requestURL = Constants.FORMAL_HOST_URL() + "/CloudHealth/req/upload/single-img-upload!upload.action";
    private String mImageUrl = null;
    protected static final int TO_UPLOAD_FILE = 1;  
    private boolean mbUploadImgClicked = false;    

	@SuppressLint("WrongViewCast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_medical_record_layout);
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTopbarTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mSave = (TextView) mTopbar.findViewById(R.id.right_tv);
		mSave.setVisibility(View.VISIBLE);
		mBack.setOnClickListener(this);
		mTopbarTitle.setText(getString(R.string.upload_medicalrecord));
		mSave.setText(getString(R.string.save));
		mSave.setOnClickListener(this);
		mTitle = (EditText)findViewById(R.id.title);
		mTime = (TextView)findViewById(R.id.time);
		mHospital = (EditText)findViewById(R.id.hospital);
		mOffice = (EditText)findViewById(R.id.office);
		mDoctor = (EditText)findViewById(R.id.doctor);
		
		// Each tap builds a new picker bound to mTime; doUploadToServer later reads the chosen
		// time from this same object, so a null picker means no time was ever picked.
		mTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDateTimePicKDialog = new DateTimePickDialogUtil(UploadMedicalRecord.this, null);
				mDateTimePicKDialog.dateTimePicKDialog(mTime);
			}
		});
		
		mUploadPic = (ImageView)findViewById(R.id.upload_pic);
		mUploadPic.setOnClickListener(this);
		progressDialog = new ProgressDialog(this);
		setDividerListener();
	}

	private void setDividerListener(){
		mTitle.setOnTouchListener(this);
		mHospital.setOnTouchListener(this);
		mOffice.setOnTouchListener(this);
		mDoctor.setOnTouchListener(this);
		
		mDivider1 = (TextView)findViewById(R.id.divider1);
		mDivider2 = (TextView)findViewById(R.id.divider2);
		mDivider3 = (TextView)findViewById(R.id.divider3);
		mDivider4 = (TextView)findViewById(R.id.divider4);
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(view.getId())
		{
			case R.id.title:
				changeDivider(1);
				break;
			case R.id.hospital:
				changeDivider(2);
				break;
			case R.id.office:
				changeDivider(3);
				break;
			case R.id.doctor:
				changeDivider(4);
				break;
		}
		
		// Returning false leaves the event unconsumed, so the EditText still gets focus and places
		// its cursor normally.
		return false;
	}

	/**
	 * Resets all four dividers to height 1 and the default colour, then raises the one matching
	 * pos (1 to 4) to height 2 with the highlight colour; any other pos leaves all four at the
	 * default.
	 */
	private void changeDivider(int pos)
	{
		int height = 1;
		setDividerHeight(mDivider1, height);
		mDivider1.setBackgroundColor(Color.parseColor("#1E000000"));
		setDividerHeight(mDivider2, height);
		mDivider2.setBackgroundColor(Color.parseColor("#1E000000"));
		setDividerHeight(mDivider3, height);
		mDivider3.setBackgroundColor(Color.parseColor("#1E000000"));
		setDividerHeight(mDivider4, height);
		mDivider4.setBackgroundColor(Color.parseColor("#1E000000"));

		height = 2;
		if(pos == 1)
		{
			setDividerHeight(mDivider1, height);
			mDivider1.setBackgroundColor(Color.parseColor("#692dd2"));
		}
		else if(pos == 2)
		{
			setDividerHeight(mDivider2, height);
			mDivider2.setBackgroundColor(Color.parseColor("#692dd2"));
		}
		else if(pos == 3)
		{
			setDividerHeight(mDivider3, height);
			mDivider3.setBackgroundColor(Color.parseColor("#692dd2"));
		}
		else if(pos == 4)
		{
			setDividerHeight(mDivider4, height);
			mDivider4.setBackgroundColor(Color.parseColor("#692dd2"));
		}
	}

	/**
	 * The height is set in raw pixels on the existing layout params; reassigning them makes the
	 * view lay out again.
	 */
	private void setDividerHeight(TextView divider, int height)
	{
		ViewGroup.LayoutParams p = divider.getLayoutParams();
		p.height = height;
		divider.setLayoutParams(p);
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
			case R.id.left_iv:
				finish();
				break;
			case R.id.right_tv:
				doUploadToServer();
				break;
			case R.id.upload_pic:
				gotoChoosePictureActivity();
				break;
			default:
				break;
			
		}		
	}

    @Override  
    protected void onSaveInstanceState(Bundle outState) {  
            // Keeps the camera output path if the activity is recreated while the camera is open,
            // since the START_CAMERA result reads mFilename.
            outState.putString("filepath", mFilename);  
            super.onSaveInstanceState(outState);
    }  
              
    @Override  
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
            mFilename = savedInstanceState.getString("filepath");  
            super.onRestoreInstanceState(savedInstanceState);
    } 
    
	/**
	 * Checks run in order: picker exists, all four text fields non-empty and time non-zero, a
	 * photo upload attempted, and the upload returned a URL. Each failure shows its own toast and
	 * sends nothing.
	 */
	private void doUploadToServer() {
		
		if(null == mDateTimePicKDialog){
			showtoast(getString(R.string.please_fill_all_blanks));
		} else {
		
			mStrTitle = mTitle.getEditableText().toString();
			mStrHospital = mHospital.getEditableText().toString();
			mStrOffice = mOffice.getEditableText().toString();
			mStrDoctor = mDoctor.getEditableText().toString();
			mTimeUTC = mDateTimePicKDialog.getUTCTime();
			
			if(Tools.isStrEmpty(mStrTitle) || Tools.isStrEmpty(mStrHospital) || Tools.isStrEmpty(mStrOffice) 
					|| Tools.isStrEmpty(mStrDoctor) || mTimeUTC == 0L){
				showtoast(getString(R.string.please_fill_all_blanks));
				return;
			}
			
			// mbUploadImgClicked turns true as soon as an upload starts, so a failed upload gives
			// the "upload failed" toast rather than "please upload".
			if(!mbUploadImgClicked){
				showtoast(getString(R.string.please_upload_img));
			} else 	if(Tools.isStrEmpty(mImageUrl)){
				showtoast(getString(R.string.upload_img_failed));
			} else {
				doUploadMedicalRecord();
			}
		}		
	}
	
	private void doUploadMedicalRecord() {
		
		UploadMedicalRecordArg arg = new UploadMedicalRecordArg();
		arg.setCaseInfo(mStrTitle);
		arg.setCasePicAddr(mImageUrl);
		arg.setDepartment(mStrOffice);
		arg.setDoctorName(mStrDoctor);
		arg.setHospital(mStrHospital);
		// The visit time goes to the server as decimal text of the value from getUTCTime.
		arg.setVisitTime(Long.toString(mTimeUTC));
		
		IRequest<UploadMedicalRecordArg, UploadMedicalRecordAck> request = new IRequest<UploadMedicalRecordArg, UploadMedicalRecordAck>(
				arg, new UploadMedicalRecordAck()) {

			@Override
			public void onRequestTimeOut() {
				AppContext.getAppContext().showtoast(R.string.requestTimeOut);
			}

			@Override
			public void onAck(UploadMedicalRecordAck ack) {
				
				// Only recode 1 counts as success. Any other code shows the server's message and
				// keeps the form open for another try, as do the timeout and error callbacks.
				if(ack.getRecode() == 1){
					AppContext.getAppContext().showtoast(R.string.upload_success);
					// Tells the calling activity to refresh its list before this screen closes.
					setResult(REFRESH_UI);
					finish();
				} else {
					AppContext.getAppContext().showtoast(ack.getMsg());
				}
			}

			@Override
			public void onRequestError(int errorCode) {
				AppContext.getAppContext().showtoast(R.string.requestError);
			}
		};
		request.sendPostRequest();
	}
	
	private void gotoChoosePictureActivity() {

		Intent intent = new Intent();
		intent.setClass(this, ChoosePictureActivity.class);
		startActivityForResult(intent, CHOOSE_PIC);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == CHOOSE_PIC) {
			if (resultCode == CHOOSE_PIC_CAMERA) {
				// The camera writes to external storage, so without mounted storage only a toast
				// is shown and no camera is started.
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					showtoast("SD card is not avaiable/writeable right now.");
				} else {
					DateFormat format = new DateFormat();
					// The file name is the current local time in yyyyMMdd_HHmmss form plus ".jpg",
					// so each capture gets its own file unless two fall in the same second.
					String name = format.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";		

					String imgSavePath = AppContext.sdCardRootDir + "/com.garriza.health/camera/";
					File dir = new File(imgSavePath);

					if (!dir.exists()) {
						try {
							// A failure here is only logged; the camera is still started with the
							// path below.
							dir.mkdirs();
						} catch (Exception e) {
							Logger.beginInfo().p(e).end();
						}
					} 

					// Stored before launching so the START_CAMERA result knows which file the
					// camera wrote.
					mFilename = imgSavePath + name;			
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mFilename)));
					startActivityForResult(intent, START_CAMERA);				
				}
			} else if (resultCode == CHOOSE_PIC_GALLERY) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, START_GALLERY);
			}
		} else if (requestCode == START_CAMERA) {
			if (resultCode == Activity.RESULT_OK) {	
				// mFilename is replaced by the resized copy's path, so the scan and the upload
				// both use the processed image.
				mFilename = ResizeFile(mFilename);  
				Uri uri = Uri.parse("file://" + mFilename); 
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));		
				// The upload starts from the handler's message queue after onActivityResult
				// returns, rather than inline here.
				handler.sendEmptyMessage(TO_UPLOAD_FILE);
			}
		} else if (requestCode == START_GALLERY) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {					
						mFilename = null;

						// Turns the gallery's content URI into a file path that ResizeFile and
						// uploadImage can open as a File.
						mFilename = FileUtils.getPathFromUri(this, uri);
						mFilename = ResizeFile(mFilename);
						handler.sendEmptyMessage(TO_UPLOAD_FILE);
					}
				}
			}
		}	
	}
	
	/**
	 * Created with no Looper argument while the activity is built, so messages run on the main
	 * thread.
	 */
	private Handler handler = new Handler() {  
	    @Override  
	    public void handleMessage(Message msg) {  
			switch (msg.what) {
			case TO_UPLOAD_FILE:
				toUploadFile();
				break;
			default:
				break;
			}
			super.handleMessage(msg);  
		}  

	};

	
	/**
	 * Reads the EXIF orientation from the original file. When it is non-zero, the resized bitmap
	 * is rotated or mirrored to match and written back over the resized file. The resized file's
	 * path is returned.
	 */
	private String ResizeFile(String filename) {
		
		String tempFile = ImageUtils.getResizedFile(filename);
		
		int orient = ImageUtils.getExifOrientation(filename);
		if(orient != 0) {
			ImageUtils.saveBmp(ImageUtils.rotateAndMirror(ImageUtils.createBitmap(tempFile), orient, false, true), tempFile);
		}
		
		return tempFile;
	}
	
	/**
	 * The progress dialog opened here is dismissed inside uploadImage when the HTTP status is 200,
	 * or in postUpdateUI when the upload fails.
	 */
	private void toUploadFile() {  
        progressDialog.setMessage("正在上传文件...");
        progressDialog.show();

		AsynProcess.getBGProcess().execute(new IAsynProcess() {

			@Override
			public void onPreProcess() {
				
			}

			@Override
			public boolean doInBackground() {
				mbUploadImgClicked = true;
				mImageUrl = uploadImage(requestURL, mFilename);			
				// Success means only that a non-empty path came back; the URL is shown in
				// mUploadPic through ImageLoader.
				boolean result = Tools.isStrEmpty(mImageUrl);
				return !result;
			}

			@Override
			public void postUpdateUI(boolean result) {
				if(result){
					showtoast(getString(R.string.upload_success));
					ImageLoader.getInstance().displayImage(mImageUrl, mUploadPic, AppContext.options_head_default, null);
				} else {
					progressDialog.dismiss();
					showtoast(getString(R.string.upload_img_failed));		
				}				
			}
			
		});

	}  
	
	/** 
	 * 上传图片文件到服务器
	 * @param requestURL  请求的url
	 * @param filePath  需要上传的文件路径
	 * @return  服务器返回的图片路径，失败时为null
	 */  
	public String uploadImage(String requestURL,String filePath) {  
		// Stays null on every failure path, so callers only need a null/empty check.
		String imageUrl = null;
		
		File file;
		try {
			file = new File(filePath);
		} catch (Exception e) {
			// new File throws NullPointerException for a null path, which lands here and yields
			// null.
			return imageUrl;
		}
			
		if(!file.exists()){
			Logger.beginInfo("HTH").p("file not exists").end();
			return null;
		}
		
		HttpClient httpClient = CustomerHttpClient.getHttpClient(); 
		HttpPost httpPost = new HttpPost(requestURL);
	
		// The file is always sent as image/jpeg under the part name "img", whatever the source
		// format.
		FileBody bin = new FileBody(file, "image/jpeg");
		MultipartEntity entity = new MultipartEntity();
	    entity.addPart("img", bin);
		
		try {
			// The fixed text fields ("type" = "2" and the device info) are sent alongside the
			// image in the same multipart body.
			entity.addPart("type", new StringBody("2", "text/plain", Charset.forName("UTF-8")));
			entity.addPart("deviceid", new StringBody(AppContext.getAppContext().getDeviceinfo(), "text/plain",
					Charset.forName("UTF-8")));

			String behaviorinfo = DeviceUtils.getNetworkType(this);
			BASE64Encoder encoder = new BASE64Encoder();
			// The network type string is sent as Base64 of its UTF-8 bytes, not as plain text.
			behaviorinfo = encoder.encode(behaviorinfo.getBytes(Charset.forName("UTF-8")));
			entity.addPart("behaviorInfo", new StringBody(behaviorinfo, "text/plain", Charset.forName("UTF-8")));
		
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}  			
		
		httpPost.setEntity(entity);
	
		try {
			HttpResponse response = httpClient.execute(httpPost);	
	    	int statusCode = response.getStatusLine().getStatusCode();
			// The body is read as UTF-8 before the status is checked, so an error page is also
			// parsed below.
			String responseData = EntityUtils.toString(response.getEntity(), "utf-8"); 

			if (statusCode == 200) {
				progressDialog.dismiss();	
			}
			
	    	if(Tools.isStrEmpty(responseData)){
	    		return null;
	    	}
	    			    			  	
	    	JSONObject obj = null;
	    	
	    	try {
				// A body that is not a JSON object leaves obj null, and the method then returns
				// null.
				obj = new JSONObject(responseData);	    
				
	    	} catch (JSONException e) {
	    		Logger.beginError().p(e).end();
	    	}		    		    	
	    	
	    	Logger.beginInfo("HTH").p(obj).end();

	    	if(obj != null){		    	
				try {
					// Only the "path" member is used; if it is absent, getString throws and the
					// method returns null. For example, {"path":"x"} returns "x".
					imageUrl = obj.getString("path");
					
					return imageUrl;
				} catch (JSONException e) {
					e.printStackTrace();
				}		    		
	    	}		    	    			
	   
			return null;					
			
		} catch (ClientProtocolException e) {
			// Protocol and I/O failures are printed and fall through to return imageUrl, which is
			// still null here.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	    return imageUrl;
	}     
}
