// Stand-in for the shop's server: accounts. Verify codes (the "SMS" is printed to stdout),
// register, login, user info, profile edit (multipart, with avatar), password reset, logout,
// the points record list and feedback.
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class UserEndpoints {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final int NICKNAME_MAX = 20;

    private final Store store;

    UserEndpoints(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Api.Endpoint> routes) {
        routes.put("/api/user/register", this::register);
        routes.put("/api/user/login", this::login);
        routes.put("/api/user/get_user_info", this::userInfo);
        routes.put("/api/user/edit", this::edit);
        routes.put("/api/user/find_password", this::findPassword);
        routes.put("/api/user/logout", this::logout);
        routes.put("/api/user_assets/get_list", this::assetsList);
        routes.put("/api/feedback/create", this::createFeedback);
    }

    /** The same path serves sending a code and registering with it, told apart by act. */
    private Api.Reply register(Request r) {
        String act = r.required("act");
        return switch (act) {
            case "send_verify_code" -> sendVerifyCode(r);
            case "verify_code_register" -> registerWithCode(r);
            default -> throw Api.fail(Api.INVALID, "Unknown act " + act);
        };
    }

    private Api.Reply sendVerifyCode(Request r) {
        String mobile = mobile(r);
        Store.VerifyCode code = new Store.VerifyCode(store.randomHex(8), store.randomDigits(6), Store.now());
        store.codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": your verify code is " + code.code());
        return Api.ok("Verify code sent", Json.obj("key", code.key()));
    }

    private Api.Reply registerWithCode(Request r) {
        String mobile = mobile(r);
        if (store.usersByMobile.containsKey(mobile)) {
            throw Api.fail(Api.INVALID, "This phone number is already registered");
        }
        String password = password(r);
        useCode(mobile, r);
        String nickname = "User" + mobile.substring(mobile.length() - 4);
        Store.User user = store.addUser(mobile, password, nickname, r.remoteIp);
        return Api.ok("Registered", userJson(r, user, store.newToken(user)));
    }

    private Api.Reply login(Request r) {
        String mobile = r.required("user_name");
        String password = r.required("password");
        Store.User user = store.usersByMobile.get(mobile);
        if (user == null || !user.password.equals(password)) {
            throw Api.fail(Api.INVALID, "Wrong phone number or password");
        }
        user.lastLoginIp = r.remoteIp;
        user.lastLoginTime = Store.now();
        return Api.ok("Logged in", userJson(r, user, store.newToken(user)));
    }

    private Api.Reply userInfo(Request r) {
        Store.User user = store.user(r);
        return Api.ok("OK", userJson(r, user, r.get("token")));
    }

    /** Multipart; answered in the {status "1", message, result} envelope by the server. */
    private Api.Reply edit(Request r) {
        Store.User user = store.user(r);
        String nickname = r.get("nickname");
        String sex = r.get("sex");
        byte[] avatar = r.file("avatar");
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty() || nickname.length() > NICKNAME_MAX) {
                throw Api.fail(Api.INVALID, "Nickname must be 1 to " + NICKNAME_MAX + " characters");
            }
        }
        if (sex != null && !sex.isEmpty() && !sex.equals("0") && !sex.equals("1")) {
            throw Api.fail(Api.INVALID, "Sex must be 0 or 1");
        }
        if (avatar != null && avatar.length == 0) {
            throw Api.fail(Api.INVALID, "The avatar file is empty");
        }
        if (nickname != null) {
            user.nickname = nickname;
        }
        if (sex != null && !sex.isEmpty()) {
            user.sex = sex;
        }
        if (avatar != null) {
            user.avatar = avatar;
            user.avatarVersion++;
        }
        return Api.ok("Saved", Json.obj("nickname", user.nickname, "avatar", avatarUrl(r, user), "sex", user.sex));
    }

    private Api.Reply findPassword(Request r) {
        String act = r.required("act");
        if (!act.equals("verify_code_update")) {
            throw Api.fail(Api.INVALID, "Unknown act " + act);
        }
        String mobile = mobile(r);
        Store.User user = store.usersByMobile.get(mobile);
        if (user == null) {
            throw Api.fail(Api.NOT_FOUND, "This phone number is not registered");
        }
        String password = password(r);
        useCode(mobile, r);
        user.password = password;
        return Api.ok("Password changed, please log in");
    }

    private Api.Reply logout(Request r) {
        store.user(r);
        store.tokens.remove(r.get("token"));
        return Api.ok("Logged out");
    }

    /** Newest first. */
    private Api.Reply assetsList(Request r) {
        Store.User user = store.user(r);
        List<Store.AssetsRecord> newestFirst = new ArrayList<>(user.records);
        Collections.reverse(newestFirst);
        List<Object> rows = Store.page(newestFirst, r.positive("pid", 1), r.positive("page_size", 10)).stream()
                .map(a -> (Object) Json.obj("id", a.id(), "assets", String.valueOf(a.points()),
                        "content", a.content(), "create_time", String.valueOf(a.time())))
                .toList();
        return Api.ok("OK", rows);
    }

    /** No token is sent; user_id is kept when given. */
    private Api.Reply createFeedback(Request r) {
        String content = r.required("content");
        store.feedback.add(new Store.Feedback(content, r.get("system", ""), r.get("user_id", ""), Store.now()));
        return Api.ok("Thank you for your feedback");
    }

    private String mobile(Request r) {
        String mobile = r.required("user_name");
        if (!MOBILE.matcher(mobile).matches()) {
            throw Api.fail(Api.INVALID, "Please enter an 11-digit mobile number");
        }
        return mobile;
    }

    private static String password(Request r) {
        String password = r.get("password", "");
        if (password.length() < 5 || password.length() > 12) {
            throw Api.fail(Api.INVALID, "The password must be 5 to 12 characters");
        }
        return password;
    }

    /**
     * Checks verify_code_value (and verify_code_key when sent) against the last code sent to
     * that phone; a code works once and for CODE_LIFETIME_SECONDS.
     */
    private void useCode(String mobile, Request r) {
        String value = r.get("verify_code_value", "");
        if (value.isEmpty()) {
            throw Api.fail(Api.INVALID, "Please enter the verify code");
        }
        Store.VerifyCode code = store.codes.get(mobile);
        if (code == null) {
            throw Api.fail(Api.INVALID, "Please get a verify code first");
        }
        if (Store.now() - code.sentAt() > Store.CODE_LIFETIME_SECONDS) {
            store.codes.remove(mobile);
            throw Api.fail(Api.INVALID, "The verify code has expired, please get a new one");
        }
        String key = r.get("verify_code_key", "");
        if (!value.trim().equals(code.code()) || (!key.isEmpty() && !key.equals(code.key()))) {
            throw Api.fail(Api.INVALID, "Wrong verify code");
        }
        store.codes.remove(mobile);
    }

    private static Map<String, Object> userJson(Request r, Store.User user, String token) {
        return Json.obj(
                "id", user.id,
                "mobile", user.mobile,
                "nickname", user.nickname,
                "avatar", avatarUrl(r, user),
                "user_token", token,
                "sex", user.sex,
                "assets", String.valueOf(user.assets),
                "register_ip", user.registerIp,
                "register_time", String.valueOf(user.registerTime),
                "last_login_time", String.valueOf(user.lastLoginTime),
                "last_login_ip", user.lastLoginIp,
                "last_locate_x", "",
                "last_locate_y", "");
    }

    /** Empty until an avatar is uploaded; the version makes a new upload a new URL. */
    private static String avatarUrl(Request r, Store.User user) {
        return user.avatar == null ? "" : r.url("/avatar/" + user.id + ".jpg?v=" + user.avatarVersion);
    }
}
