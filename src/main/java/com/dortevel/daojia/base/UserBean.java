package com.dortevel.daojia.base;

import android.text.TextUtils;

import com.dortevel.daojia.utils.CommonUtils;

import org.json.JSONObject;

/**
 * 用户实体类
 */
public class UserBean extends BaseBean {

    /**
     * Never filled by fromJson. Only setUserId sets it, while id comes from the JSON key "id".
     */
    private String userId;       // 用户id


    private String id;       // 用户id

    private String mobile;   // 用户手机号码

    private String passwd;   // 用户密码

    private String nickname; //  用户昵称

    private String avatar;        //  用户登录 头像

    private String sex;           //用户性别

    private String userToken;     // 用户令牌

    private String registerIp;    // 注册IP

    private String registerTime;  // 注册时间

    private String lastLoginTime; // 最后登录时间

    private String lastLoginIp;   // 最后登录IP

    /**
     * Both coordinates are kept as the raw strings from the server.
     */
    private String lastLocateX;   // 最后登录X坐标

    private String lastLocateY;   // 最后登录Y坐标

    private String integral;              //积分

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * 获取用户id
     * 
     * @return   用户id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 设置用户id
     * 
     * @param userId  用户id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
    @Override
    protected void fromJson(JSONObject json) {
        // These fields fall back explicitly to "" when their keys are absent.
        id = json.optString("id","");
        mobile = json.optString("mobile","");
        passwd = json.optString("passwd","");
        nickname = json.optString("nickname","");
        avatar = json.optString("avatar","");
        userToken = json.optString("user_token","");
        sex = json.optString("sex","");
        // integral is read from the key "assets". A missing key still gives "".
        integral=json.optString("assets");
        registerIp = json.optString("register_ip","");
        registerTime = json.optString("register_time","");
        // register_time arrives as a number in text and is replaced in place by a yyyy-MM-dd
        // string. After parsing, the field no longer holds the number. Non-numeric text throws
        // NumberFormatException out of fromJson.
        if(!TextUtils.isEmpty(registerTime)) {
            registerTime = CommonUtils.formatTime(Long.parseLong(registerTime),"yyyy-MM-dd");
        }
        lastLoginTime =json.optString("last_login_time","");
        // Same conversion as register_time. An empty value is left as "".
        if(!TextUtils.isEmpty(lastLoginTime)) {
            lastLoginTime = CommonUtils.formatTime(Long.parseLong(lastLoginTime), "yyyy-MM-dd");
        }
        lastLoginIp = json.optString("last_login_ip","");
        lastLocateX = json.optString("last_locate_x","");
        lastLocateY = json.optString("last_locate_y","");
    }

    /**
     * 获取用户id
     * 
     * @return   用户id
     */
    public String getId() {
        return id;
    }

    /**
     * 设置用户id
     * 
     * @param id    用户id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取手机号码
     * 
     * @return   手机号码
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 设置手机号码
     * 
     * @param mobile  手机号码
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 获取密码
     * 
     * @return   密码
     */
    public String getPasswd() {
        return passwd;
    }

    /**
     * 设置用户密码
     * 
     * @param passwd  用户密码
     */
    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    /**
     * 获取昵称
     * 
     * @return   昵称
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 设置用户 昵称
     * 
     * @param nickname  用户 昵称
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 获取用户 头像
     * 
     * @return   用户 头像
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * 设置用户 头像
     * 
     * @param avatar  用户 头像
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 获取用户令牌
     * 
     * @return   用户令牌
     */
    public String getUserToken() {
        return userToken;
    }

    /**
     * 设置用户令牌
     * 
     * @param userToken  用户令牌
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * 获取注册IP
     * 
     * @return   注册IP
     */
    public String getRegisterIp() {
        return registerIp;
    }

    /**
     * 设置注册IP
     * 
     * @param registerIp  注册IP
     */
    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    /**
     * 获取注册时间
     * 
     * @return   注册时间
     */
    public String getRegisterTime() {
        return registerTime;
    }

    /**
     * 设置注册时间
     * 
     * @param registerTime  注册时间
     */
    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * 获取最后登录时间
     * 
     * @return   最后登录时间
     */
    public String getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * 设置最后登录时间
     * 
     * @param lastLoginTime  最后登录时间
     */
    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * 获取最后登录IP
     * 
     * @return   最后登录IP
     */
    public String getLastLoginIp() {
        return lastLoginIp;
    }

    /**
     * 设置最后登录IP
     * 
     * @param lastLoginIp  最后登录IP
     */
    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    /**
     * 获取X坐标
     * 
     * @return   X坐标
     */
    public String getLastLocateX() {
        return lastLocateX;
    }

    /**
     * 设置X坐标
     * 
     * @param lastLocateX  X坐标
     */
    public void setLastLocateX(String lastLocateX) {
        this.lastLocateX = lastLocateX;
    }

    /**
     * 获取Y坐标
     * 
     * @return   Y坐标
     */
    public String getLastLocateY() {
        return lastLocateY;
    }

    /**
     * 设置Y坐标
     * 
     * @param lastLocateY  Y坐标
     */
    public void setLastLocateY(String lastLocateY) {
        this.lastLocateY = lastLocateY;
    }

    /**
     * Must match getFieldValues in length and order, 13 entries each, because index i names value
     * i. "user_id" pairs with getId, the server's id. "integral" pairs with the value read from
     * "assets". sex is in neither array.
     */
    public String[] getFieldNames() {
        return new String[] {"user_id","mobile","passwd","nickname","avatar","user_token","integral","register_ip","register_time","last_login_time","last_login_ip","last_locate_x","last_locate_y" };
    }

    public String[] getFieldValues() {
        // Entries can be null, for example on a bean fromJson never filled. The two time
        // values are the formatted dates, not the raw numbers.
        return new String[] {getId(),getMobile(),getPasswd(),getNickname(),getAvatar(),getUserToken(),getIntegral(),getRegisterIp(),getRegisterTime(),getLastLoginTime(),getLastLoginIp(),getLastLocateX(),getLastLocateY() };
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
