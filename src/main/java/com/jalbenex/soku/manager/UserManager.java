/*
 * Tracks the signed-in user with an in-memory login flag and cached entity, backed by the single
 * user record in UserDao. Login and insert calls clear the stored user before inserting the new
 * one. Token, uid and user info are always read back from UserDao, not from the cached field. The
 * flag starts false in each new instance and is set only by the login, insert and update methods,
 * while hasUser reports whether a user is actually stored.
 */
package com.jalbenex.soku.manager;

import com.jalbenex.soku.db.dao.UserDao;
import com.jalbenex.soku.entity.LoginRequestEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.entity.UserInfoRequestEntity;

public class UserManager {

    private static UserManager instance = null;

    /**
     * Not loaded from storage, so it stays false until a login, insert or update call runs in this
     * process.
     */
    private boolean isLogin = false;

    /**
     * Written by insertUserInfo and the three-argument updateUserInfo. getUserInfo does not read
     * it and goes to UserDao instead.
     */
    private UserEntity userInfo;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            // 双重锁定，只有在 instance 为 null，才执行同步操作
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean hasUser() {
        return UserDao.getInstance().hasUserInfo();
    }

    public UserEntity getUserInfo() {
        return UserDao.getInstance().getLogedUser();
    }

    /**
     * Sets the cached user and the flag, then replaces the stored user so only the new record
     * remains.
     */
    public void insertUserInfo(UserEntity user) {
        this.userInfo = user;
        userInfo.getUid();
        if (userInfo != null) {
            isLogin = true;
        }
        UserDao.getInstance().clearUser();
        UserDao.getInstance().insertUser(user);
    }

    /**
     * Builds the stored user from the two responses plus the password. haspwd becomes 1 or 0, and
     * the userid string is parsed to an int, so "42" becomes 42 and a non-numeric id throws
     * NumberFormatException before anything is stored.
     */
    public void updateUserInfo(UserInfoRequestEntity userInfoRequestEntity, LoginRequestEntity loginRequestEntity, String userPwd) {
        this.userInfo = new UserEntity(userInfoRequestEntity.getBind().getEMAIL(), userInfoRequestEntity.getBind().getEMAIL_STATUS(),
                loginRequestEntity.getHaspwd() ? 1 : 0, userInfoRequestEntity.getInfo().getIMG_SRC(), userInfoRequestEntity.getInfo().getGENDER(), userInfoRequestEntity.getInfo().getCOMMENT(), loginRequestEntity.getToken(), Integer.parseInt(loginRequestEntity.getUserid()), userInfoRequestEntity.getInfo().getUSER_NAME(), userPwd);
        UserDao.getInstance().updateUser(userInfo);
        isLogin = true;
    }

    /**
     * Updates only the stored record. The cached userInfo field is left unchanged.
     */
    public void updateUserInfo(UserEntity user) {
        UserDao.getInstance().updateUser(user);
        isLogin = true;
    }

    /**
     * Stores a minimal user holding just the uid and token.
     */
    public void login(int uid, String token) {
        UserEntity user = new UserEntity();
        user.setUserid(uid);
        user.setToken(token);
        //        清楚之前登录过的数据
        UserDao.getInstance().clearUser();
        UserDao.getInstance().insertUser(user);
        isLogin = true;
    }

    /**
     * Also stores the email with an email status of 0.
     */
    public void login(int uid, String token, String email) {
        UserEntity user = new UserEntity();
        user.setUserid(uid);
        user.setToken(token);
        user.setEmail(email);
        user.setEmailStatus(0);
        UserDao.getInstance().clearUser();
        UserDao.getInstance().insertUser(user);
        isLogin = true;
    }

    /**
     * Returns an empty string when no user is stored.
     */
    public String getToken() {
        UserEntity userEntity = UserDao.getInstance().getLogedUser();
        if (userEntity != null)
            return userEntity.getToken();
        else
            return "";
    }

    /**
     * Returns 0 when no user is stored.
     */
    public int getUid() {
        UserEntity userEntity = UserDao.getInstance().getLogedUser();
        if (userEntity != null)
            return userEntity.getUid();
        else
            return 0;
    }

    /**
     * Resets the flag and cached user and clears the stored user. Always returns true.
     */
    public boolean logOut() {
        if (isLogin) {
            setLogin(false);
        }
        userInfo = null;
        isLogin = false;
        UserDao.getInstance().clearUser();
        return true;
    }
}
