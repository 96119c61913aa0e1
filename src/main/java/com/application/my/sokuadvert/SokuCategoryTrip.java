/*
 * Holds one trip entry as mutable fields, each with a getter and setter that read or overwrite it
 * directly, with no validation, conversion or derived values. It has the same field layout as
 * SokuCategoryEntertain, minus ageIs18 and plus three Object fields: starNum, freeWifi and
 * isPriceRange. Primitive fields read as 0 and references as null until set, so an unset value
 * cannot be told apart from zero. Object-typed fields keep whatever type was stored and must be
 * checked before use.
 */
package com.application.my.sokuadvert;

public class SokuCategoryTrip {

    private int id;
    /**
     * groupName, about_BONUS and about_COUPON are free text, and their accessor names keep the
     * underscore and capitals exactly.
     */
    private String groupName;
    private String about_BONUS;
    private String about_COUPON;
    /**
     * categoryId is a String, so it must be parsed before any numeric comparison.
     */
    private String categoryId;
    private String title;
    private String imgSrc;
    /**
     * status is an int; no allowed values are defined here.
     */
    private int status;
    private String publisher;
    /**
     * pubTime, showTime and updateTime are ints that cannot exceed 2147483647, and nothing checks
     * their order.
     */
    private int pubTime;
    private int showTime;
    private int updateTime;
    /**
     * locationCode, address and the coordinates below are stored separately and not checked
     * against each other.
     */
    private int locationCode;
    private String address;
    /**
     * openInfo and mobile are free text without format checks.
     */
    private String openInfo;
    private String mobile;
    /**
     * The counters down to storeCount are independent ints with no bounds check; readCount and
     * realreadCount are not kept in step.
     */
    private int creditCount;
    private int priceCount;
    private int readCount;
    private int realreadCount;
    private int shareCount;
    private int agreeCount;
    private int storeCount;
    /**
     * Doubles with no range check, so values outside ±90 latitude or ±180 longitude are kept as
     * given. Both are 0.0 until set.
     */
    private double longitude;
    private double latitude;
    /**
     * isBonus and isTop are ints, not booleans, so any int can be stored.
     */
    private int isBonus;
    private String extstr1;
    private String extstr2;
    /**
     * extstr3 and extstr4 are Object, so callers must cast them, unlike the String extstr1 and
     * extstr2.
     */
    private Object extstr3;
    private Object extstr4;
    /**
     * starNum, freeWifi and isPriceRange are Object, so whatever type is set comes back unchanged.
     * They must be checked with instanceof before use, since none is treated as a number or
     * boolean here.
     */
    private Object starNum;
    private Object freeWifi;
    private Object isPriceRange;
    private int isTop;
    /**
     * Object typed, so the stored value is returned without conversion.
     */
    private Object smalltext;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAbout_BONUS() {
        return about_BONUS;
    }

    public void setAbout_BONUS(String about_BONUS) {
        this.about_BONUS = about_BONUS;
    }

    public String getAbout_COUPON() {
        return about_COUPON;
    }

    public void setAbout_COUPON(String about_COUPON) {
        this.about_COUPON = about_COUPON;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public int getPubTime() {
        return pubTime;
    }

    public void setPubTime(int pubTime) {
        this.pubTime = pubTime;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(int locationCode) {
        this.locationCode = locationCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenInfo() {
        return openInfo;
    }

    public void setOpenInfo(String openInfo) {
        this.openInfo = openInfo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(int creditCount) {
        this.creditCount = creditCount;
    }

    public int getPriceCount() {
        return priceCount;
    }

    public void setPriceCount(int priceCount) {
        this.priceCount = priceCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getRealreadCount() {
        return realreadCount;
    }

    public void setRealreadCount(int realreadCount) {
        this.realreadCount = realreadCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * Returns the stored double unchanged; no rounding is applied.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getIsBonus() {
        return isBonus;
    }

    public void setIsBonus(int isBonus) {
        this.isBonus = isBonus;
    }

    public String getExtstr1() {
        return extstr1;
    }

    public void setExtstr1(String extstr1) {
        this.extstr1 = extstr1;
    }

    public String getExtstr2() {
        return extstr2;
    }

    public void setExtstr2(String extstr2) {
        this.extstr2 = extstr2;
    }

    public Object getExtstr3() {
        return extstr3;
    }

    public void setExtstr3(Object extstr3) {
        this.extstr3 = extstr3;
    }

    public Object getExtstr4() {
        return extstr4;
    }

    public void setExtstr4(Object extstr4) {
        this.extstr4 = extstr4;
    }

    /**
     * Returns the stored reference, which may be null or of any type.
     */
    public Object getStarNum() {
        return starNum;
    }

    public void setStarNum(Object starNum) {
        this.starNum = starNum;
    }

    public Object getFreeWifi() {
        return freeWifi;
    }

    /**
     * Accepts any object, including null, and performs no check or conversion.
     */
    public void setFreeWifi(Object freeWifi) {
        this.freeWifi = freeWifi;
    }

    public Object getIsPriceRange() {
        return isPriceRange;
    }

    public void setIsPriceRange(Object isPriceRange) {
        this.isPriceRange = isPriceRange;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public Object getSmalltext() {
        return smalltext;
    }

    public void setSmalltext(Object smalltext) {
        this.smalltext = smalltext;
    }
}
