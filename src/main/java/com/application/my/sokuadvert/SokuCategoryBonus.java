/*
 * Holds one bonus record as plain mutable fields. Each field has a getter that returns the stored
 * value unchanged and a setter that overwrites it, with no validation, conversion or derived
 * values. Unset primitive fields read as 0 and unset references as null, so a zero cannot be told
 * apart from a value that was never set. Several fields are typed Object, so callers must check
 * and cast what they read. The class defines no equals, hashCode or synchronization.
 */
package com.application.my.sokuadvert;

public class SokuCategoryBonus {

    /**
     * Plain int, 0 until setId is called. Nothing here checks that it is unique or positive.
     */
    private int id;
    /**
     * categoryRootId, categoryId and relateShopId are separate ints. Nothing here ties one to
     * another or checks that they refer to anything.
     */
    private int categoryRootId;
    private int categoryId;
    private int relateShopId;
    private String title;
    private String imgSrc;
    /**
     * status is a String in this class, so any text is accepted, and comparisons need equals
     * rather than ==.
     */
    private String status;
    private int bonusType;
    private String publisher;
    /**
     * pubTime and showTime are int, so they cannot hold values above 2147483647; the long
     * startTime and endTime below can.
     */
    private int pubTime;
    private int showTime;
    /**
     * mobile and address are Object, so any value can be stored, and the getters return it without
     * a cast.
     */
    private Object mobile;
    private int locationCode;
    private Object address;
    /**
     * startTime and endTime are set independently; nothing checks that endTime is not before
     * startTime.
     */
    private long startTime;
    private long endTime;
    /**
     * Prices are float, so decimal amounts such as 0.1 are not stored exactly. Nothing here
     * relates orignPrice to bonusPrice or rejects negative values.
     */
    private float orignPrice;
    private float bonusPrice;
    /**
     * The counters from here to storeCount are independent ints with no bounds check. buiedCount
     * and realbuiedCount, like readCount and realreadCount, are kept apart, and nothing keeps them
     * in step.
     */
    private int totalStore;
    private int buiedCount;
    private int realbuiedCount;
    private int creditCount;
    private int readCount;
    private int realreadCount;
    private int shareCount;
    private int agreeCount;
    private int storeCount;
    /**
     * isadult and isHade are ints rather than booleans, so any int can be set; no particular value
     * is given a meaning here.
     */
    private int isadult;
    /**
     * extstr1 and extstr2 are Strings, while extstr3 and extstr4 are Object and need a cast after
     * reading.
     */
    private String extstr1;
    private String extstr2;
    private Object extstr3;
    private Object extstr4;
    private int isHade;
    /**
     * Also Object, so it has the same cast requirement as extstr3 and extstr4.
     */
    private Object smalltext;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryRootId() {
        return categoryRootId;
    }

    public void setCategoryRootId(int categoryRootId) {
        this.categoryRootId = categoryRootId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getRelateShopId() {
        return relateShopId;
    }

    public void setRelateShopId(int relateShopId) {
        this.relateShopId = relateShopId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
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

    /**
     * Returns the stored reference itself, so a mutable object set here is shared with whoever
     * reads it.
     */
    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public int getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(int locationCode) {
        this.locationCode = locationCode;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getOrignPrice() {
        return orignPrice;
    }

    /**
     * Stores the value as given, including negative values or NaN; there is no rounding.
     */
    public void setOrignPrice(float orignPrice) {
        this.orignPrice = orignPrice;
    }

    public float getBonusPrice() {
        return bonusPrice;
    }

    public void setBonusPrice(float bonusPrice) {
        this.bonusPrice = bonusPrice;
    }

    public int getTotalStore() {
        return totalStore;
    }

    public void setTotalStore(int totalStore) {
        this.totalStore = totalStore;
    }

    public int getBuiedCount() {
        return buiedCount;
    }

    public void setBuiedCount(int buiedCount) {
        this.buiedCount = buiedCount;
    }

    public int getRealbuiedCount() {
        return realbuiedCount;
    }

    public void setRealbuiedCount(int realbuiedCount) {
        this.realbuiedCount = realbuiedCount;
    }

    public int getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(int creditCount) {
        this.creditCount = creditCount;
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

    public int getIsadult() {
        return isadult;
    }

    public void setIsadult(int isadult) {
        this.isadult = isadult;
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

    public int getIsHade() {
        return isHade;
    }

    public void setIsHade(int isHade) {
        this.isHade = isHade;
    }

    public Object getSmalltext() {
        return smalltext;
    }

    public void setSmalltext(Object smalltext) {
        this.smalltext = smalltext;
    }
}
