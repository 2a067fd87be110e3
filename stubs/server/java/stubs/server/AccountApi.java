// Stand-in for the app's backend: the account endpoints (SMS codes, register, login, logout,
// password reset, user info) of the in-memory server.
package stubs.server;

import java.util.HashSet;
import java.util.Set;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

final class AccountApi {

    private static final String USER = "/CloudHealth/mobile/common/user/";
    private static final String BASE_INFO = "/CloudHealth/req/mobile/common/user/user-base-info!";
    // RegisterArg, LogoutArg and UserInfoArg name these paths.
    static final String CHECK_PHONE = USER + "user!checkPhoneNumber.action";
    static final String LOGOUT = USER + "login!logout.action";
    static final String USER_INFO = BASE_INFO + "doGetBaseInfo.action";
    // Assumed: the Arg classes are missing from the sources; their paths must match these.
    static final String LOGIN = USER + "login!login.action";
    static final String VERIFY_SMS = USER + "user!verifySMS.action";
    static final String REGISTER = USER + "user!verify.action";
    static final String FIND_PASSWORD = USER + "user!findPassword.action";
    static final String RESET_PASSWORD = USER + "user!resetPassword.action";
    static final String MOD_BASE_INFO = BASE_INFO + "doModBaseInfo.action";
    static final String SET_USER_INFO = BASE_INFO + "doSetUserInfo.action";
    static final String THIRD_PARTY_LOGIN = USER + "login!thirdPartyLogin.action";
    // ThirdPartyRegisterArg and ThirdPartyVerifyArg (the older register screens) name these paths.
    static final String THIRD_PARTY_REGISTER = USER + "user!thirdPartyRegister.action";
    static final String THIRD_PARTY_VERIFY = USER + "user!thirdPartyVerify.action";
    // GetCollectionArg names this path.
    static final String MY_COLLECTIONS = "/CloudHealth/req/mobile/common/collection/collection!showMyCollect.action";
    // BindArg, RebindPhoneVericodeArg and RebindPhoneArg name these paths.
    static final String BIND_PHONE = "/CloudHealth/req/mobile/common/user/user-bind!bindPhone.action";
    static final String REBIND_CODE = BASE_INFO + "getVericodeForRebindPhone.action";
    static final String REBIND_PHONE = BASE_INFO + "modPhoneNumber.action";

    private static final long CODE_LIFETIME = 10 * 60 * 1000L;

    private final HealthServer server;
    /** Phones whose last SMS code was verified and not yet used to register or reset. */
    private final Set<String> verified = new HashSet<>();

    private AccountApi(HealthServer server) {
        this.server = server;
    }

    static void register(HealthServer server) {
        AccountApi api = new AccountApi(server);
        server.route(CHECK_PHONE, api::checkPhone);
        server.route(FIND_PASSWORD, api::findPassword);
        server.route(VERIFY_SMS, api::verifySms);
        server.route(REGISTER, api::register);
        server.route(RESET_PASSWORD, api::resetPassword);
        server.route(LOGIN, api::login);
        server.route(THIRD_PARTY_LOGIN, api::login);
        server.route(THIRD_PARTY_REGISTER, api::checkPhone);
        server.route(THIRD_PARTY_VERIFY, api::thirdPartyVerify);
        server.route(LOGOUT, api::logout);
        server.routeUser(USER_INFO, req -> api.loginReply(req, req.user, 0));
        server.routeUser(MOD_BASE_INFO, api::modBaseInfo);
        server.routeUser(SET_USER_INFO, api::modBaseInfo);
        server.routeUser(BIND_PHONE, api::bindPhone);
        server.routeUser(REBIND_CODE, api::rebindCode);
        server.routeUser(REBIND_PHONE, api::rebindPhone);
        server.routeUser(MY_COLLECTIONS, req -> ok("data", req.user.collections));
    }

    private boolean registered(String phone) {
        User u = server.userByPhone(phone);
        return u != null && u.passWord != null;
    }

    /** Register step 1: a new phone gets an SMS code (recode 9); a registered one gets -98. */
    private Object checkPhone(HealthServer.Request req) {
        String phone = req.get("phoneNumber");
        if (phone == null || !phone.matches("\\d{11}")) {
            return fail(-20001, "invalid phone number");
        }
        if (registered(phone)) {
            return fail(-98, "phone number already registered");
        }
        server.newSmsCode(phone);
        return fail(9, "verification code sent");
    }

    private Object findPassword(HealthServer.Request req) {
        String phone = req.get("phoneNumber");
        if (phone == null || !registered(phone)) {
            return fail(-100, "phone number not registered");
        }
        server.newSmsCode(phone);
        return fail(9, "verification code sent");
    }

    private Object verifySms(HealthServer.Request req) {
        String phone = req.get("phoneNumber");
        String code = server.smsCodes.get(phone);
        Long sent = server.smsTimes.get(phone);
        if (code == null || sent == null || !code.equals(req.get("code"))) {
            return fail(-110, "wrong verification code");
        }
        if (System.currentTimeMillis() - sent > CODE_LIFETIME) {
            return fail(7, "verification code expired");
        }
        server.smsTimes.remove(phone);
        verified.add(phone);
        return ok();
    }

    /** A new phone with a password must be verified and unregistered; else the refusal. */
    private Object refuseNewPhone(HealthServer.Request req, String phone) {
        if (!verified.contains(phone)) {
            return fail(-110, "verify the SMS code first");
        }
        if (registered(phone)) {
            return fail(-98, "phone number already registered");
        }
        if (!req.has("passWord")) {
            return fail(-101, "password is empty");
        }
        verified.remove(phone);
        return null;
    }

    /** Register step 2 (VerifyArg): sets the password of a verified phone and logs it in. */
    private Object register(HealthServer.Request req) {
        String phone = req.get("phoneNumber");
        Object refused = refuseNewPhone(req, phone);
        if (refused != null) {
            return refused;
        }
        User u = server.addUser(phone, req.get("passWord"));
        server.logIn(req, u);
        return ok("headPortraitUrl", u.headPortraitUrl,
                "user", map("id", String.valueOf(u.id), "mobile", u.mobile, "nickName", u.nickName));
    }

    /** Third-party register step 2: the verified phone and its password join the platform account (uid, sourceType). */
    private Object thirdPartyVerify(HealthServer.Request req) {
        String phone = req.get("phoneNumber");
        Object refused = refuseNewPhone(req, phone);
        if (refused != null) {
            return refused;
        }
        int type = req.getInt("sourceType", 0);
        String uid = req.get("uid");
        User u = null;
        for (User each : server.users.values()) {
            if (each.sourceAccountType == type && uid != null && uid.equals(each.account)) {
                u = each;
            }
        }
        if (u == null) {
            u = server.newUser();
            u.sourceAccountType = type;
            u.account = uid;
        }
        u.mobile = phone;
        u.passWord = req.get("passWord");
        server.logIn(req, u);
        return ok("headPortraitUrl", u.headPortraitUrl, "user", map("id", String.valueOf(u.id), "mobile", u.mobile));
    }

    private Object resetPassword(HealthServer.Request req) {
        String phone = req.get("phoneNumber");
        User u = server.userByPhone(phone);
        if (u == null) {
            return fail(-100, "phone number not registered");
        }
        if (!verified.remove(phone)) {
            return fail(-110, "verify the SMS code first");
        }
        if (!req.has("passWord")) {
            return fail(-101, "password is empty");
        }
        u.passWord = req.get("passWord");
        return ok();
    }

    /**
     * Phone login (sourceAccountType 0): -100 unknown phone, -101 wrong password. A third-party
     * login (type 1-3, account = the platform's id) creates the user on first use (isFirst=1).
     */
    private Object login(HealthServer.Request req) {
        int type = req.getInt("sourceAccountType", 0);
        String account = req.get("account");
        if (account == null || account.isEmpty()) {
            return fail(-100, "account is empty");
        }
        User u = null;
        int isFirst = 0;
        if (type == 0) {
            u = server.userByPhone(account);
            if (u == null || u.passWord == null) {
                return fail(-100, "phone number not registered");
            }
            if (!u.passWord.equals(req.get("passWord"))) {
                return fail(-101, "wrong password");
            }
        } else {
            for (User each : server.users.values()) {
                if (each.sourceAccountType == type && account.equals(each.account)) {
                    u = each;
                }
            }
            if (u == null) {
                u = server.newUser();
                u.sourceAccountType = type;
                u.account = account;
                u.nickName = req.get("nickName");
                u.sex = req.getInt("sex", 0);
                u.headPortraitUrl = req.get("photo");
                isFirst = 1;
            }
        }
        server.logIn(req, u);
        return loginReply(req, u, isFirst);
    }

    /** Binds a verified, unregistered phone and its password to the logged-in (third-party) user. */
    private Object bindPhone(HealthServer.Request req) {
        String phone = req.get("phoneNumber");
        Object refused = refuseNewPhone(req, phone);
        if (refused != null) {
            return refused;
        }
        User u = req.user;
        u.mobile = phone;
        u.passWord = req.get("passWord");
        return ok("user", map("id", String.valueOf(u.id), "mobile", u.mobile, "nickName", u.nickName));
    }

    /** Change of phone, step 1: an SMS code to the new phone, which no account may hold yet. */
    private Object rebindCode(HealthServer.Request req) {
        String phone = req.get("mobile");
        if (phone == null || !phone.matches("\\d{11}")) {
            return fail(-20001, "invalid phone number");
        }
        if (server.userByPhone(phone) != null) {
            return fail(-98, "phone number already registered");
        }
        server.newSmsCode(phone);
        return fail(9, "verification code sent");
    }

    /** Change of phone, step 2: the verified new phone replaces the user's phone. */
    private Object rebindPhone(HealthServer.Request req) {
        String phone = req.get("mobile");
        if (!verified.remove(phone)) {
            return fail(-110, "verify the SMS code first");
        }
        req.user.mobile = phone;
        return ok();
    }

    private Object loginReply(HealthServer.Request req, User u, int isFirst) {
        long known = req.has("lastUpdateTime") ? Long.parseLong(req.get("lastUpdateTime")) : Long.MAX_VALUE;
        return ok("isFirst", isFirst, "un_read_msg_count", u.unreadMessages,
                "user", u.refresh(known < server.wordsUpdateTime));
    }

    private Object logout(HealthServer.Request req) {
        server.logOut(req);
        return ok();
    }

    /** Changes the fields sent; 0 height or weight counts as not sent (an unset int goes as 0). */
    private Object modBaseInfo(HealthServer.Request req) {
        User u = req.user;
        if (req.has("nickName")) {
            u.nickName = req.get("nickName");
        }
        if (req.has("signature")) {
            u.signature = req.get("signature");
        }
        if (req.has("sex")) {
            u.sex = req.getInt("sex", u.sex);
        }
        if (req.getInt("height", 0) > 0) {
            u.height = req.getInt("height", 0);
        }
        if (req.getInt("weight", 0) > 0) {
            u.weight = req.getInt("weight", 0);
        }
        if (req.has("headPortraitUrl")) {
            u.headPortraitUrl = req.get("headPortraitUrl");
        }
        if (req.has("birthday")) {
            u.birthday = req.get("birthday");
        }
        String[] old = u.birthday != null && u.birthday.matches("\\d+-\\d+-\\d+") ? u.birthday.split("-") : new String[] {"0", "1", "1"};
        int year = req.getInt("year", Integer.parseInt(old[0]));
        if (year > 0 && (req.has("year") || req.has("month") || req.has("day"))) {
            u.birthday = year + "-" + req.getInt("month", Integer.parseInt(old[1])) + "-" + req.getInt("day", Integer.parseInt(old[2]));
        }
        return ok();
    }
}
