/*
 * Manages login for one shared user record: account and password login, third-party login through
 * the ShareSDK Sina Weibo, WeChat and QQ platforms, auto-login from saved settings, logout and
 * profile refresh. Each login sends a LoginArg through MainProxy.loginToServer. The asynchronous
 * LoginAck is handed to onLoginSuccess, which copies the profile into the singleton's UserInfo
 * through updateUserInfo. When the user counts as logged in, doWhenLogined saves the credentials
 * to UserConfig and starts the push, alarm and step services. Callers learn the outcome only
 * through LoginResultNotify, because the boolean results of loginToServer and thirdPartyLogin are
 * always false.
 */
package com.garriza.healthSDK.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.network.model.LoginArg;
import com.garriza.healthSDK.network.model.LogoutAck;
import com.garriza.healthSDK.network.model.LogoutArg;
import com.garriza.healthSDK.network.model.SensitiveWordsAck;
import com.garriza.healthSDK.network.model.SensitiveWordsArg;
import com.garriza.healthSDK.service.MainProxy;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理登陆相关的业务逻辑
 */
public final class LoginLogic {

    /**
     * Receives the outcome code: the server recode after a successful login, 1 when the user is
     * already logged in, -1 on failure, and -806 when auto-login finds no saved account or valid
     * third-party session.
     */
    public interface LoginResultNotify {
        void onLoginResult(int retCode);
    }

    /**
     * Created eagerly, so every caller of getIns shares this instance and its single UserInfo.
     */
    private static final LoginLogic ins = new LoginLogic();

    private LoginLogic() {
    }

    public static LoginLogic getIns() {
        return ins;
    }

    /**
     * Fields of this object are overwritten in place by updateUserInfo and reset by clear on
     * logout, so references taken from getUser stay tied to the current login.
     */
    private UserInfo user = new UserInfo();

    /**
     * Splits the text on every '-' and joins the first three parts with the Chinese year, month
     * and day characters, so "1990-05-12" becomes "1990年05月12日". Null or empty input returns "".
     * Input with fewer than three parts, such as "1990-05", throws in dates.get(2), which is
     * caught and logged, so "" is returned. Parts after the third are ignored.
     */
    private static String convertBirthday(String birthday) {
        String date = "";
        if (Tools.isStrEmpty(birthday)) {
            return date;
        }
        try {
            int index = birthday.indexOf('-');
            List<String> dates = new ArrayList<>();
            while (index != -1) {
                String temp = birthday.substring(0, index);
                dates.add(temp);
                birthday = birthday.substring(index + 1);
                index = birthday.indexOf('-');
            }
            // The text after the last '-' (or the whole string when there is none) becomes the
            // final part.
            dates.add(birthday);
            String year = dates.get(0);
            String month = dates.get(1);
            String day = dates.get(2);
            String yearChina = "年";
            String monthChina = "月";
            String dayChina = "日";
            date = year + yearChina + month + monthChina + day + dayChina;
        } catch (Exception ex) {
            Logger.begin().p(ex).end();
        }
        return date;
    }

    public UserInfo getUser() {
        return user;
    }

    /**
     * Sends the account and password held in user, so doLogin must set them first.
     */
    private boolean loginToServer(final LoginResultNotify notify) {
        Logger.beginInfo().p("Login to Server").end();
        LoginArg loginArg = new LoginArg();
        loginArg.setAccount(user.getAccount());
        loginArg.setPassWord(user.getUservalue());
        // Type 0 marks a plain account login. The same 0 is stored as the third-party type on
        // reply, and tryToThirdPartyLogin maps 0 to no platform.
        int type = 0;
        loginArg.setSourceAccountType(type);
        // Sends the time last saved by sensitiveWords.
        loginArg.setLastUpdateTime(UserConfig.getConfig().getLastUpdateTime());

        BaseApp.getProxy().getMainProxy().loginToServer(loginArg, new MainProxy.RequestNotify<LoginAck>() {
            @Override
            public void onMsg(LoginAck t) {
                if (t != null) {
                    // Stored before onLoginSuccess so a later auto-login does not try a
                    // third-party platform for this account.
                    UserConfig.getConfig().setThirdPartyType(0);
                    onLoginSuccess(t, notify);
                }
            }
        });
        return false;
    }

    /**
     * The platform openid is sent as the account with no password. sourceAccountType uses the
     * codes read back by tryToThirdPartyLogin (1 Weibo, 2 WeChat, 3 QQ). Only recode 1 stores the
     * type and continues to onLoginSuccess; any other recode reports -1.
     */
    public boolean thirdPartyLogin(String openid, int sourceAccountType, String nickName, int sex, final String headPortraitUrl, final LoginResultNotify notify) {
        Logger.beginInfo().p("Third party login").end();
        LoginArg loginArg = new LoginArg();
        loginArg.setAccount(openid);
        loginArg.setSourceAccountType(sourceAccountType);
        loginArg.setNickName(nickName);
        loginArg.setSex(sex);
        loginArg.setPhoto(headPortraitUrl);
        loginArg.setLastUpdateTime(UserConfig.getConfig().getLastUpdateTime());
        // A final copy is needed for the anonymous callback to capture the value.
        final int finalSourceType = sourceAccountType;
        BaseApp.getProxy().getMainProxy().loginToServer(loginArg, new MainProxy.RequestNotify<LoginAck>() {
            @Override
            public void onMsg(LoginAck t) {
                Logger.beginInfo().p("Third party login ack=").p(t).end();
                if (t.getRecode() == 1) {
                    UserConfig.getConfig().setThirdPartyType(finalSourceType);
                    onLoginSuccess(t, notify);
                } else {
                    if (notify != null) {
                        notify.onLoginResult(-1);
                    }
                }
            }
        });
        return false;
    }


    /**
     * Runs for any non-null account-login ack, not only successful ones. The login status is set
     * from the recode, and the profile is copied only when the ack carries a user. updateUserInfo
     * must run before doWhenLogined, because doWhenLogined reads the push and update flags from
     * user.
     */
    private void onLoginSuccess(LoginAck t, LoginResultNotify notify) {
        user.setLoginStatus(t.getRecode());
        user.setDesc(t.getMsg());

        LoginAck.LoginUser entry = t.getUser();
        if (entry != null) {
            user.setIsFirst(t.getIsFirst());
            updateUserInfo(entry);
        }

        if (user.isLogined()) {
            doWhenLogined();
            if (notify != null) {
                notify.onLoginResult(t.getRecode());
            }
        } else {
            if (notify != null) {
                notify.onLoginResult(-1);
            }
        }
    }

    /**
     * Stores the credentials in user first, because loginToServer sends them from there and
     * doWhenLogined saves them from there.
     */
    public void doLogin(String account, String psw, LoginResultNotify notify) {
        user.setAccount(account);
        user.setUservalue(psw);
        loginToServer(notify);
    }

    /**
     * Refreshes only the profile. The login status is not changed and no caller is notified;
     * listeners get the updateUserInfo broadcast.
     */
    public void queryUserInfo() {
        Logger.beginInfo().p("query UserBaseInfo").end();
        BaseApp.getProxy().getMainProxy().getUserBaseInfo(new MainProxy.RequestNotify<LoginAck>() {
            @Override
            public void onMsg(LoginAck userInfoAck) {
                if (userInfoAck.getUser() != null) {
                    user.setIsFirst(userInfoAck.getIsFirst());
                    updateUserInfo(userInfoAck.getUser());
                }
            }
        });
    }

    /**
     * When the saved config is not marked as logged in, sends a logout request to the server. Its
     * result is only logged.
     */
    public void checkUserSession() {
        if (!UserConfig.getConfig().isLogined()) {
            LogoutArg logoutArg = new LogoutArg();
            IRequest<LogoutArg, LogoutAck> request = new IRequest<LogoutArg, LogoutAck>(logoutArg, new LogoutAck()) {
                @Override
                public void onRequestTimeOut() {
                    Logger.beginWarn().p("Logout failed").end();
                }

                @Override
                public void onAck(LogoutAck t) {
                    Logger.beginWarn().p("Logout success").end();
                }

                @Override
                public void onRequestError(int errorCode) {
                    Logger.beginWarn().p("Logout failed").end();
                }
            };
            request.sendPostRequest();
        }
    }

    /**
     * Saves the login flag, server host, account and password to UserConfig, so tryToAutoLogin can
     * read them back later.
     */
    public void doWhenLogined() {
        Logger.beginInfo().p("login Success  state = ").p(user.getLoginStatus()).end();
        UserConfig.getConfig().setisFirst(false);
        UserConfig.getConfig().setLogined(true);
        UserConfig.getConfig().setLastServerURL(Constants.FORMAL_HOST_URL());
        UserConfig.getConfig().setUserAccount(user.getAccount());
        UserConfig.getConfig().setPassword(user.getUservalue());

        boolean praisePush = user.isPraisePush();
        boolean isCommPush = user.isCommPush();
        boolean isFansPush = user.isFansPush();

        // Push runs when at least one of the praise, comment or fan flags is on, and is stopped
        // when all three are off.
        if (praisePush || isCommPush || isFansPush) {
            BaseApp.getProxy().getPushProxy().start();
        } else {
            BaseApp.getProxy().getPushProxy().stop();
        }
        boolean isUpdate = user.isUpdate();
        // The sensitive-word list is refetched only when the server set isUpdate to 1 in the last
        // profile.
        if (isUpdate) {
            sensitiveWords();
        }

        //打开闹铃
        BaseApp.getProxy().getHabitAlarmProxy().update();
        //打开计步器
        BaseApp.getProxy().getStepProxy().start(BaseApp.getApp());
        BaseApp.getProxy().getStepProxy().configStepProxy();
    }

    /**
     * Integer flags from the server become booleans: only 1 means true, and any other value means
     * false. The ack id is written to both id and userId.
     */
    private void updateUserInfo(LoginAck.LoginUser ack) {
        if (ack == null) {
            Logger.beginError().p("User info is null").end();
            return;
        }
        user.addr = ack.getAddr();
        user.birthDay = convertBirthday(ack.getBirthday());
        user.activeDay = ack.getActiveDay();
        user.height = ack.getHeight();
        user.id = ack.getId();
        user.mobile = ack.getMobile();
        user.postcode = ack.getPostcode();
        user.sex = ack.getSex();
        user.userId = ack.getId();
        user.nickName = ack.getNickName();
        user.weight = ack.getWeight();
        user.age = ack.getAge();
        user.headUrl = ack.getHeadPortraitUrl();
        user.isPraisePush = ack.getIsPraisePush() == 1;
        user.isCommPush = ack.getIsCommPush() == 1;
        user.isFansPush = ack.getIsFansPush() == 1;
        user.isSmsPush = (ack.getIsSmsRemind() == 1);
        user.isPhonePush = (ack.getIsMobileRemind() == 1);
        user.completeLogin = ack.getCompletionStatus();
        user.signature = ack.getSignature();
        user.isUpdate = (ack.getIsUpdate() == 1);
        user.beanCount = ack.getScore();
        user.setBandDeviceType(ack.getBandDeviceType());
        user.setBandDeviceId(ack.getBandDeviceId());
        user.setBandType(ack.getBandType());

        if (Tools.isStrEmpty(user.getBandDeviceId())) {
            Logger.beginInfo().p("XUYUN").p(" updateUserInfo bandDeviceId ").p("").end();
        }

        // Broadcast after every profile copy so other components can reload user data.
        BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.userinfo"));
    }

    /**
     * Clears the in-memory user first, then stops push, clears the habit alarms and clears the
     * saved config.
     */
    public void doWhenLogout() {
        user.clear();
        BaseApp.getProxy().getPushProxy().stop();
        BaseApp.getProxy().getHabitAlarmProxy().clearAlarms();
        UserConfig.getConfig().clear();
    }

    /**
     * If the saved config allows auto-login and the in-memory user is already logged in, 1 is
     * reported at once with no request. Otherwise the saved account and password are sent again.
     * If the config does not allow auto-login, a third-party login is tried, and -806 is reported
     * when none can start.
     */
    public void tryToAutoLogin(LoginResultNotify notify) {
        if (UserConfig.getConfig().canAutoLogin()) {
            if (LoginLogic.getIns().getUser().isLogined()) {
                if (notify != null) {
                    notify.onLoginResult(1);
                }
            } else {
                Logger.beginInfo().p("Auto login user = ").p(UserConfig.getConfig().getUserAccount()).end();
                String userName = UserConfig.getConfig().getUserAccount();
                String psw = UserConfig.getConfig().getPassword();
                doLogin(userName, psw, notify);
            }
        } else {
            if (tryToThirdPartyLogin(BaseApp.getApp(), notify)) {
                Logger.beginInfo().p("ThirdParty auto login ").end();
            } else {
                Logger.beginInfo("HTH").p("User have not logined").end();
                if (notify != null) {
                    notify.onLoginResult(-806);
                }
            }
        }
    }

    /**
     * Maps the saved third-party type to a ShareSDK platform; 0 or any other value gives no
     * platform and returns false. A login is sent only when the platform session is valid and has
     * a non-empty user id, and true then means the request was sent, not that it succeeded. A null
     * user name becomes "" so trim cannot fail.
     */
    public boolean tryToThirdPartyLogin(Context context, final LoginResultNotify notify) {
        Logger.beginInfo().p("tryToThirdPartyLogin enter ").end();
        String userName = null;
        Platform pt = null;
        int mIAuthType = UserConfig.getConfig().getThirdPartyType();
        Logger.beginInfo().p("tryToThirdPartyLogin mIAuthType = ").p(mIAuthType).end();
        if (mIAuthType == 1) {
            //1 新浪微博
            pt = new SinaWeibo(context);
        } else if (mIAuthType == 2) {
            //2 微信
            pt = new Wechat(context);
        } else if (mIAuthType == 3) {
            //3 qq
            pt = new QQ(context);
        }
        if (pt != null) {
            userName = pt.getDb().getUserName();
        }
        Logger.beginInfo().p("tryToThirdPartyLogin username = ").p(userName).end();
        if (userName == null) {
            userName = "";
        }
        if (pt != null && pt.isValid()) {
            final String uid = pt.getDb().getUserId();
            Logger.beginInfo().p("tryToThirdPartyLogin userId = ").p(uid).end();
            if (!TextUtils.isEmpty(uid)) {
                String nickname = Tools.replaceEmojiToStar(userName.trim());
                // checkSex returns 1 or 2, so the minus 1 sends 0 for male and 1 for anything
                // else.
                thirdPartyLogin(uid, mIAuthType, nickname, checkSex(pt.getDb().getUserGender()) - 1, pt.getDb().getUserIcon(), notify);
                return true;
            }
        }
        return false;
    }

    /**
     * Null, "m" and "男" count as male and return 1; any other value, such as "f", returns 2.
     */
    private int checkSex(String userSex) {
        Logger.beginInfo().p("checkSex sex = ").p(userSex).end();
        if (userSex == null || userSex.equals("m") || userSex.equals("男")) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Saves the list and its lastUpdateTime only when the ack is non-null, has recode 1 and
     * carries data. The saved time is sent with the next login request.
     */
    public void sensitiveWords() {
        SensitiveWordsArg arg = new SensitiveWordsArg();

        BaseApp.getProxy().getMainProxy().getAllSensitiveWords(arg, new MainProxy.RequestNotify<SensitiveWordsAck>() {
            @Override
            public void onMsg(SensitiveWordsAck t) {
                if (t != null) {
                    if (t.getRecode() == 1) {
                        if (t.getData() != null) {
                            SensitiveWordsAck.AllSensitiveWords entry = t.getData();
                            UserConfig.getConfig().setLastUpdateTime(entry.getLastUpdateTime());
                            UserConfig.getConfig().setSensitiveWords(entry.getSensitiveWords());
                        }
                    }
                }
            }
        });
    }
}
