/*
 * Stores the logged-in user profile in the SQLite table "user" and mirrors the user id into shared
 * preferences under "user_id". insertUser and updateUser encrypt the token with CryptoUtil before
 * writing it. getLogedUser reads the first row and decrypts the token. clearUser resets the
 * preference to 0 and deletes every row. Each method opens and closes the database around its
 * single statement.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.util.CryptoUtil;
import com.jalbenex.soku.util.PreferenceUtils;

public class UserDao extends PPDBService {

	/**
	 * Holds the entity last built by getLogedUser.
	 */
	private UserEntity userEntity;
	private static UserDao instance;

	//表名
	private final static String TABLE_NAME = "user";

	//用户的ID对象
	private final static String COLUMN_UID = "userid";
	//用户名
	private final static String COLUMN_UNAME = "username";
	//用户头像
	private final static String COLUMN_IMGSRC = "imgsrc";
	//用户邮箱
	private final static String COLUMN_EMAIL = "usermail";
	//加密后的登录令牌
	private final static String COLUMN_TOKEN = "usertoken";

	private final static String COLUMN_SEX = "sex";
	private final static String COLUMN_SIGNATURE = "signature";
	private final static String COLUMN_WEIXIN = "weixin";
	private final static String COLUMN_QQ = "userqq";
	private final static String COLUMN_HASPWD = "haspwd";
	private final static String COLUMN_LOGIN = "login";

	private final static String COLUMN_EMAIL_STATUS = "emailstatus";

	public static UserDao getInstance() {
		if (instance == null) {
			synchronized (UserDao.class) {
				if (instance == null) {
					instance = new UserDao();
				}
			}
		}
		return instance;
	}

	/**
	 * True when the table has any row at all, whatever user it belongs to.
	 */
	public boolean hasUserInfo() {
		openDB();

		Cursor cur = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
		if (cur == null || cur.getCount() == 0) {
			closeDB();
			if (cur != null) {
				cur.close();
			}
			return false;
		} else {
			closeDB();
			cur.close();
			return true;
		}
	}

	/**
	 * Reads the first row only and returns null when the table is empty or when any step,
	 * including token decryption, throws.
	 */
	public UserEntity getLogedUser() {
		Cursor cur;
		openDB();
		cur = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
		try {
			if (cur != null && cur.moveToFirst()) {
				userEntity = fillCursor(cur);
				closeDB();
				userEntity.setToken(CryptoUtil.decrypt("CHANGEME", userEntity.getToken()));
				cur.close();
				return userEntity;
			} else {
				closeDB();
				if (cur != null) {
					cur.close();
				}
			}
		} catch (Exception e) {
			closeDB();
			e.printStackTrace();
			if (cur != null) {
				cur.close();
			}
		}
		closeDB();
		return null;
	}

	/**
	 * The preference is reset to 0 before the rows are deleted, so it changes even if the delete
	 * fails.
	 */
	public void clearUser() {
		PreferenceUtils.setPrefInt(PPApplication.getContext(),
				"user_id",
				0);
		openDB();
		sqLiteDatabase.delete(TABLE_NAME, null, null);
		closeDB();
	}

	/**
	 * The preference is written before the database, so it holds the new uid even when the
	 * database write fails.
	 */
	public void insertUser(UserEntity user) {
		PreferenceUtils.setPrefInt(PPApplication.getContext(),
				"user_id",
				user.getUid());
		openDB();

		ContentValues val = new ContentValues();
		val.put(COLUMN_UID, user.getUid());
		val.put(COLUMN_UNAME, user.getUsername());
		val.put(COLUMN_IMGSRC, user.getImgsrc());
		val.put(COLUMN_EMAIL, user.getEmail());
		val.put(COLUMN_EMAIL_STATUS, user.getEmailStatus());
		val.put(COLUMN_SEX, user.getSex());
		val.put(COLUMN_SIGNATURE, user.getSignature());
		val.put(COLUMN_WEIXIN, user.getWeixin());
		val.put(COLUMN_QQ, user.getQq());
		val.put(COLUMN_HASPWD, user.getHaspwd());
		// If encryption throws, the token column is left out of val, so the replaced row is stored
		// with no token value.
		try {
			val.put(COLUMN_TOKEN, CryptoUtil.encrypt("CHANGEME", user.getToken()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		val.put(COLUMN_LOGIN, user.getLogin());

		sqLiteDatabase.replace(TABLE_NAME, null, val);

		closeDB();
	}
	/**
	 * Updates only the row whose userid matches and never inserts, so a missing row stays missing
	 * while the preference is still set to the uid.
	 */
	public void updateUser(UserEntity user) {

		PreferenceUtils.setPrefInt(PPApplication.getContext(),
				"user_id",
				user.getUid());
		openDB();

		ContentValues val = new ContentValues();
		val.put(COLUMN_UID, user.getUid());
		val.put(COLUMN_UNAME, user.getUsername());
		val.put(COLUMN_IMGSRC, user.getImgsrc());
		val.put(COLUMN_EMAIL, user.getEmail());
		val.put(COLUMN_EMAIL_STATUS, user.getEmailStatus());
		val.put(COLUMN_SEX, user.getSex());
		val.put(COLUMN_SIGNATURE, user.getSignature());
		val.put(COLUMN_WEIXIN, user.getWeixin());
		val.put(COLUMN_QQ, user.getQq());
		val.put(COLUMN_HASPWD, user.getHaspwd());
		// If encryption throws here, the token column is absent from val, so the stored token
		// keeps its previous value.
		try {
			val.put(COLUMN_TOKEN, CryptoUtil.encrypt("CHANGEME", user.getToken()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		val.put(COLUMN_LOGIN, user.getLogin());
		String[] whereSelect = new String[]{String.valueOf(user.getUid())};
		sqLiteDatabase.update(TABLE_NAME, val, COLUMN_UID + "=?", whereSelect);


		closeDB();
	}

	/**
	 * Email status and login are not read back, and the token is returned still encrypted;
	 * getLogedUser decrypts it afterwards.
	 */
	private UserEntity fillCursor(Cursor cur) {
		UserEntity user = new UserEntity();

		user.setUserid(cur.getInt(cur.getColumnIndex(COLUMN_UID)));
		user.setUsername(cur.getString(cur.getColumnIndex(COLUMN_UNAME)));
		user.setImgsrc(cur.getString(cur.getColumnIndex(COLUMN_IMGSRC)));
		user.setEmail(cur.getString(cur.getColumnIndex(COLUMN_EMAIL)));

		user.setSex(cur.getInt(cur.getColumnIndex(COLUMN_SEX)));
		user.setSignature(cur.getString(cur.getColumnIndex(COLUMN_SIGNATURE)));
		user.setWeixin(cur.getString(cur.getColumnIndex(COLUMN_WEIXIN)));
		user.setQq(cur.getString(cur.getColumnIndex(COLUMN_QQ)));
		user.setHaspwd(cur.getInt(cur.getColumnIndex(COLUMN_HASPWD)));

		user.setToken(cur.getString(cur.getColumnIndex(COLUMN_TOKEN)));
		return user;
	}
}
