/*
 * Lets the user crop a picture and upload the crop. launch passes the source path in the
 * "filepath" extra, and onCreate decodes that image, turns it upright and shows it in a
 * ClipImageView. The save action clips the view, writes a timestamped PNG under the app's camera
 * folder and starts AvatarUploadTask on a new thread, giving it this activity and the file path.
 * uploadImage is the blocking multipart upload that returns the server's "path" field. The
 * progress dialog is shown on save and dismissed on a save failure or a 200 reply.
 */
package com.garriza.health;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.ClipImageView;
import com.garriza.healthSDK.network.CustomerHttpClient;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.Base64Encoder;
import com.garriza.healthSDK.util2.ImageUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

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

public class CropImageActivity extends BaseActivity implements View.OnClickListener {

  private RelativeLayout topBar;
  private ImageView leftIcon;
  private TextView titleView;
  private TextView rightText;
  private ClipImageView clipImageView;
  ProgressDialog progressDialog;

  /**
   * onCreate reads the path back under the same "filepath" key, so both sides must keep that key
   * in sync.
   */
  public static void launch(Context context, String filepath) {
    Intent intent = new Intent();
    intent.setClass(context, CropImageActivity.class);
    intent.putExtra("filepath", filepath);
    context.startActivity(intent);
  }

  private void saveAndUpload() {
    progressDialog.setMessage("正在上传文件...");
    progressDialog.show();
    DateFormat df = new DateFormat();
    // The file name is built from the current time, using a 24-hour hour field, with a ".png"
    // suffix.
    String date = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
    // mkdirs creates any missing parent folders. A failure is only logged, and the save is still
    // attempted.
    String filePath = AppContext.getAppDir() + "camera/";
    String filename = date + ".png";
    File folder = new File(filePath);
    if (!folder.exists()) {
      try {
        folder.mkdirs();
      } catch (Exception e) {
        Logger.beginInfo().p(e).end();
      }
    }
    String file = filePath + filename;
    // The crop is saved fully before the upload thread starts, because the task is given only the
    // file path.
    Bitmap bitmap = clipImageView.clip();
    boolean saved = ImageUtils.savePng(bitmap, file);
    if (saved) {
      // The upload runs on its own thread because uploadImage blocks on network I/O, which Android
      // does not allow on the UI thread.
      Thread t = new Thread(new AvatarUploadTask(this, file));
      t.start();
    } else {
      // No thread starts on this branch, so the dialog must be dismissed here or it would stay on
      // screen.
      progressDialog.dismiss();
      showToast("保存图片失败");
    }
  }

  /**
   * Returns the server-side path of the uploaded image. It returns null if the file is missing,
   * the request throws, the body is empty or not JSON, or the reply has no "path" string. It
   * blocks on the network, so it must not be called from the UI thread.
   */
  public String uploadImage(String filepath) {
    String path = null;
    File file = new File(filepath);
    if (!file.exists()) {
      Logger.beginInfo("HTH").p("file not exists").end();
    } else {
      HttpClient httpclient = CustomerHttpClient.getHttpClient();
      String url = AppConfig.getBaseUrl() + "/CloudHealth/req/upload/single-img-upload!upload.action";
      HttpPost httppost = new HttpPost(url);
      FileBody body = new FileBody(file, "image/png");
      MultipartEntity reqEntity = new MultipartEntity();
      reqEntity.addPart("img", body);
      // If a StringBody throws UnsupportedEncodingException, the parts after it are skipped, but
      // the request is still sent with the parts added so far.
      try {
        reqEntity.addPart("type", new StringBody("1", "text/plain", Charset.forName("UTF-8")));
        reqEntity.addPart("deviceid", new StringBody(AppContext.getInstance().getEncodedDeviceId(), "text/plain", Charset.forName("UTF-8")));
        // The behavior info is encoded as UTF-8 bytes, then Base64, and sent as a plain-text part.
        reqEntity.addPart("behaviorInfo", new StringBody(new Base64Encoder().encode(NetworkUtils.getBehaviorInfo(this).getBytes(Charset.forName("UTF-8"))), "text/plain", Charset.forName("UTF-8")));
      } catch (UnsupportedEncodingException e1) {
        e1.printStackTrace();
      }
      httppost.setEntity(reqEntity);
      try {
        HttpResponse response = httpclient.execute(httppost);
        int resultcode = response.getStatusLine().getStatusCode();
        String resultstr = EntityUtils.toString(response.getEntity(), "utf-8");
        // Only a 200 status dismisses the progress dialog, but the body is parsed whatever the
        // status.
        if (resultcode == 200) {
          progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(resultstr)) {
          JSONObject jObject = null;
          try {
            jObject = new JSONObject(resultstr);
          } catch (JSONException e1) {
            Logger.beginError().p(e1).end();
          }
          // Logs null when parsing failed, and the null check below then leaves path as null.
          Logger.beginInfo("HTH").p(jObject).end();
          if (jObject != null) {
            try {
              path = jObject.getString("path");
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
      } catch (ClientProtocolException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return path;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left_iv:
        finish();
        break;
      case R.id.right_tv:
        saveAndUpload();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.crop_image_layout);
    topBar = (RelativeLayout) findViewById(R.id.topbar);
    leftIcon = (ImageView) topBar.findViewById(R.id.left_iv);
    titleView = (TextView) topBar.findViewById(R.id.title_tv);
    rightText = (TextView) topBar.findViewById(R.id.right_tv);
    rightText.setVisibility(View.VISIBLE);
    leftIcon.setOnClickListener(this);
    titleView.setText(getString(R.string.cropimage));
    rightText.setText(getString(R.string.save));
    leftIcon.setOnClickListener(this);
    rightText.setOnClickListener(this);
    String filepath = getIntent().getStringExtra("filepath");
    // The image is decoded at screen scale and rotated by its EXIF angle before display, so the
    // crop is taken from the upright picture the user sees.
    Bitmap bitmap = ImageUtils.decodeForScreen(filepath);
    int degree = ImageUtils.readExifRotation(filepath);
    bitmap = ImageUtils.rotateBitmap(bitmap, degree, false, true);
    clipImageView = (ClipImageView) findViewById(R.id.src_pic);
    clipImageView.setImageBitmap(bitmap);
    // Created here so it exists before any click, because saveAndUpload and uploadImage use it
    // without a null check.
    progressDialog = new ProgressDialog(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("CropImageActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("CropImageActivity");
    MobclickAgent.onResume(this);
  }
}
