/*
 * Runs the login life cycle around one process-wide singleton that holds a single UserInfo.
 * Password logins go through login and loginToServer, and third-party logins go through
 * tryThirdPartyLogin and thirdPartyLogin. Both paths send a LoginArg through the user API, and
 * both reply callbacks come back into handleLoginAck. On success, onLoginSuccess saves credentials
 * to AppPrefs and starts push, step, band-proxy, alarm and usage-report work. clearLoginState
 * undoes that local state, while logout only notifies the server.
 */
package com.garriza.healthSDK.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.network.model.LoginArg;
import com.garriza.healthSDK.network.model.LogoutAck;
import com.garriza.healthSDK.network.model.LogoutArg;
import com.garriza.healthSDK.network.model.SensitiveWordsArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public final class LoginManager {
  private final static LoginManager INSTANCE =  new LoginManager();

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  /**
   * Package-visible so UserInfoCallback can set the new-user flag directly. The same instance
   * lives for the whole process and is emptied by clear(), not replaced.
   */
  UserInfo mUserInfo;
  /** Counts and reports the app's usage time once a user is logged in (started once). */
  private com.garriza.healthSDK.common.app.ReportCenter reportCenter;
  private LoginManager(){
    mUserInfo = new UserInfo();
  }

  // "yyyy-MM-dd" -> "yyyy年MM月dd日"
  private static String formatBirthday(String birthday) {
    // Cuts off the text before each '-' in turn, so "1990-05-07" yields the parts 1990, 05 and 07,
    // joined with the date markers. With fewer than three parts, list.get throws; the exception is
    // logged and "" is returned. Parts beyond the third are ignored.
    String strDate = "";
    try {
      if (!StringUtils.isEmpty(birthday)) {
        List<String> list = new ArrayList<String>();
        int slfIdx = 0;
        int firstIdx = 0;
        slfIdx = birthday.indexOf('-');
        while (slfIdx != -1) {
          firstIdx = 0;
          String temp = birthday.substring(firstIdx, slfIdx);
          list.add(temp);
          temp = birthday.substring(slfIdx + 1);
          birthday = temp;
          slfIdx = birthday.indexOf('-');
        }
        list.add(birthday);
        strDate = list.get(0) + "年" + list.get(1) + "月" + list.get(2) + "日";
      }
    }catch(Exception ex){
      Logger.begin().p(ex).end();
    }
    return strDate;
  }

  /**
   * Copies the server's user record into mUserInfo and then broadcasts so other components can
   * reload it. A null record is only logged, and no broadcast is sent.
   */
  void updateUserInfo(LoginAck.LoginUser user){
    if(null == user) {
      Logger.beginError().p("User info is null").end();
      return ;
    }
    mUserInfo.address = user.getAddr();
    mUserInfo.birthDay = formatBirthday(user.getBirthday());
    mUserInfo.activeDay = user.getActiveDay();
    mUserInfo.height = user.getHeight();
    mUserInfo.userId = user.getId();
    mUserInfo.mobile = user.getMobile();
    mUserInfo.postcode = user.getPostcode();
    mUserInfo.sex = user.getSex();
    // recordId receives the same id as userId.
    mUserInfo.recordId = user.getId();
    mUserInfo.nickName = user.getNickName();
    mUserInfo.weight = user.getWeight();
    mUserInfo.age = user.getAge();
    mUserInfo.headUrl = user.getHeadPortraitUrl();
    // Each push flag is on only for the value 1; any other value stores false.
    mUserInfo.setPraisePush(user.getIsPraisePush() == 1);
    mUserInfo.setCommPush(user.getIsCommPush() == 1);
    mUserInfo.setFansPush(user.getIsFansPush() == 1);
    mUserInfo.setRemindPush(user.getIsSmsRemind() == 1);
    mUserInfo.setSystemPush(user.getIsMobileRemind() == 1);
    mUserInfo.completeLogin = user.getCompletionStatus();
    mUserInfo.signature = user.getSignature();
    mUserInfo.update = user.getIsUpdate() == 1;
    mUserInfo.goalValue = user.getScore();
    // getBandType feeds both setBandSyncState here and setBandSyncState2 below; onLoginSuccess
    // later passes the band sync state to createProxy.
    mUserInfo.setBandSyncState(user.getBandType());
    mUserInfo.setBandDeviceId(user.getBandDeviceId());
    mUserInfo.setBindCode(user.getBindStatus());
    mUserInfo.setBandType(user.getBandDeviceType());
    mUserInfo.setBandSyncState2(user.getBandType());
    if (StringUtils.isEmpty(mUserInfo.getBandDeviceId()) ) {
      Logger.beginInfo().p("TESTUSER").p(" updateUserInfo bandDeviceId ").p("").end();
    }
    // The second argument is a receiver permission, so only receivers holding
    // AppConfig.broadcastReceiverName get this intent.
    BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.userinfo"), AppConfig.broadcastReceiverName);
  }

  /**
   * Shared by the password and third-party replies. The server code becomes the login status and
   * the message becomes the description, and the user record is applied only when present.
   * isLoggedIn then decides the outcome. On success, onLoginSuccess runs before onResult, so
   * AppPrefs and services are already set up when the caller gets the server code. Any other
   * outcome reports -1.
   */
  void handleLoginAck(LoginAck ack, LoginResultCallback callback) {
    mUserInfo.setLoginStatus(ack.getRecode());
    mUserInfo.setDesc(ack.getMsg());
    if(ack.getUser() != null){
      mUserInfo.setIsNewUser(ack.getIsFirst());
      updateUserInfo(ack.getUser());
    }
    if(mUserInfo.isLoggedIn()){
      onLoginSuccess();
      if(null != callback){
        callback.onResult(ack.getRecode());
      }
    }else {
      if(null != callback){
        callback.onResult(-1);
      }
    }
  }

  /**
   * Returns 1 for null, "m" or the Chinese word tested below, and 2 for anything else.
   * tryThirdPartyLogin subtracts 1, so the server receives 0 or 1.
   */
  private int convertSex(String sex)
  {
    Logger.beginInfo().p("checkSex sex = ").p(sex).end();
    if (sex == null || sex.equals("m") || sex.equals("男"))
    {
      return 1;
    }
    return 2;
  }

  /**
   * Sends the account and secret that login stored in mUserInfo, with source type 0 and the last
   * sensitive-words update time saved in AppPrefs.
   */
  private boolean loginToServer(LoginResultCallback callback){
    Logger.beginInfo().p("Login to Server").end();
    LoginArg arg = new LoginArg();
    arg.setAccount(mUserInfo.getAccount());
    arg.setPassWord(mUserInfo.getUserValue());
    arg.setSourceAccountType(0);
    arg.setLastUpdateTime(AppPrefs.getInstance().getLastUpdateTime());
    BaseApp.getService().getUserApi().login(arg, new LoginCallback(this, callback));
    return false;
  }

  /**
   * Reports 1 without any request when the in-memory user is already logged in. Otherwise, stored
   * credentials trigger a fresh password login, and failing that a saved third-party session is
   * tried. With neither, onResult gets -806 at once.
   */
  public void autoLogin(LoginResultCallback callback){
    if(AppPrefs.getInstance().isFullyLoggedIn()){
      if(LoginManager.getInstance().getUserInfo().isLoggedIn()){
        if(callback != null){
          callback.onResult(1);
        }
      }else {
        Logger.beginInfo().p("Auto login user = ").p(AppPrefs.getInstance().getUserAccount()).end();
        login(AppPrefs.getInstance().getUserAccount(), AppPrefs.getInstance().getUserPassword(), callback);
      }
    }else if(tryThirdPartyLogin(BaseApp.getInstance(), callback)){
      Logger.beginInfo().p("ThirdParty auto login ").end();
    }else{
      Logger.beginInfo("HTH").p("User have not logined").end();
      if(callback != null){
        callback.onResult(-806);
      }
    }
  }

  public void login(String account, String pwd, LoginResultCallback callback){
    mUserInfo.setAccount(account);
    mUserInfo.setUserValue(pwd);
    loginToServer(callback);
  }

  /**
   * Rebuilds the ShareSDK platform from the stored type: 1 is Sina Weibo, 2 is WeChat and 3 is QQ.
   * Any other value, including the 0 stored after a password login, gives no platform and returns
   * false. It also returns false if authorization is invalid or the user id is empty. True means a
   * request was sent and the answer arrives asynchronously.
   */
  public boolean tryThirdPartyLogin(Context context, LoginResultCallback callback){
    Logger.beginInfo().p("tryToThirdPartyLogin enter ").end();
    String phone = null;
    int mIAuthType = AppPrefs.getInstance().getThirdPartyType();
    Logger.beginInfo().p("tryToThirdPartyLogin mIAuthType = ").p(mIAuthType).end();
    Platform platform = null;
    if (mIAuthType == 1)
    {
      platform = new SinaWeibo(context);
    }
    else if (mIAuthType == 2)
    {
      platform = new Wechat(context);
    }
    else if (mIAuthType == 3)
    {
      platform = new QQ(context);
    }
    if (platform != null)
    {
      phone = platform.getDb().getUserName();
    }
    Logger.beginInfo().p("tryToThirdPartyLogin username = ").p(phone)
            .end();
    // A missing user name becomes "" so that trim and filterNickName get a non-null string.
    String username = phone == null ? "" : phone;
    if ((platform != null) && (platform.isValid()))
    {
      String puid = platform.getDb().getUserId();
      Logger.beginInfo().p("tryToThirdPartyLogin userId = ").p(puid)
              .end();
      if (!TextUtils.isEmpty(puid))
      {
        thirdPartyLogin(puid, mIAuthType, StringUtils.filterNickName(username.trim()), convertSex(platform.getDb().getUserGender()) - 1, platform.getDb().getUserIcon(), callback);
        return true;
      }
    }
    return false;
  }

  /**
   * Sends the platform user id as the account, with no password. ThirdPartyLoginCallback stores
   * mIAuthType only after the server accepts, so a rejected attempt keeps the previous type.
   */
  public boolean thirdPartyLogin(String puid, int mIAuthType, String nickName, int mSex, String avatar, LoginResultCallback callback){
    Logger.beginInfo().p("Third party login").end();
    LoginArg arg = new LoginArg();
    arg.setAccount(puid);
    arg.setSourceAccountType(mIAuthType);
    arg.setNickName(nickName);
    arg.setSex(mSex);
    arg.setPhoto(avatar);
    arg.setLastUpdateTime(AppPrefs.getInstance().getLastUpdateTime());
    BaseApp.getService().getUserApi().login(arg, new ThirdPartyLoginCallback(this, mIAuthType, callback));
    return false;
  }

  public UserInfo getUserInfo(){
    return mUserInfo;
  }

  /**
   * Refreshes mUserInfo from the server without changing login status; the reply reaches
   * updateUserInfo through UserInfoCallback.
   */
  public void queryUserBaseInfo(){
   Logger.beginInfo().p("query UserBaseInfo").end();
    BaseApp.getService().getUserApi().queryUserInfo(new UserInfoCallback(this));
  }

  /**
   * Notifies the server only when AppPrefs says a user is logged in. Local state is untouched;
   * clearLoginState is what drops it.
   */
  public void logout(){
    if(AppPrefs.getInstance().isLogined()){
      LogoutArg arg = new LogoutArg();
      LogoutAck ack = new LogoutAck();
      new LogoutRequest(this, arg, ack).sendPostRequest();
    }
  }

  public void onLoginSuccess(){
    Logger.beginInfo().p("login Success  state = ").p(mUserInfo.getLoginStatus()).end();
    AppPrefs.getInstance().setFirstRun(false);
    AppPrefs.getInstance().setLogined(true);
    AppPrefs.getInstance().setLastServerIp(AppConfig.getBaseUrl());
    AppPrefs.getInstance().setEncryptedAccount(mUserInfo.getAccount());
    AppPrefs.getInstance().setEncryptedPassword(mUserInfo.getUserValue());
    boolean remindPraise = mUserInfo.isPraisePush();
    boolean remindComment = mUserInfo.isCommPush();
    boolean remindFans = mUserInfo.isFansPush();
    // Push starts if any of the praise, comment or fan notifications is on, and stops when all
    // three are off.
    if (remindPraise || remindComment || remindFans) {
      BaseApp.getService().getPushManager().startPush();
    } else {
      BaseApp.getService().getPushManager().stopPush();
    }
    if(mUserInfo.isUpdate()){
      fetchSensitiveWords();
    }
    BaseApp.getService().getStepCounter().loadTodaySteps();
    // The band sync state selects the proxy the service creates; clearLoginState passes 0 instead.
    BaseApp.getService().createProxy(mUserInfo.getBandSyncState());
    BaseApp.getService().getAlarmManager().refresh();
    if (reportCenter == null) {
      reportCenter = new com.garriza.healthSDK.common.app.ReportCenter();
      reportCenter.start();
    }
  }

  /**
   * Reverses onLoginSuccess locally by emptying the shared UserInfo, stopping push, resetting the
   * proxy to 0, cancelling alarms and clearing stored user data. No server call is made.
   */
  public void clearLoginState(){
    mUserInfo.clear();
    BaseApp.getService().getPushManager().stopPush();
    BaseApp.getService().createProxy(0);
    BaseApp.getService().getAlarmManager().cancelAll();
    AppPrefs.getInstance().clearUserInfo();
  }

  public void fetchSensitiveWords(){
    SensitiveWordsArg arg = new SensitiveWordsArg();
    BaseApp.getService().getUserApi().querySensitiveWords(arg, new SensitiveWordsCallback(this));
  }
}
