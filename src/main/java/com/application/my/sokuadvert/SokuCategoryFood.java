package com.application.my.sokuadvert;

/**
 * Plain data holder for a food entry (美食) carried by an advert, with the fields the advert lists read. It
 * uses the same names and types as SokuCategoryEntertain and SokuCategoryTrip: status is an int,
 * longitude and latitude are doubles that default to 0.0 when unset, and the flag-like ints isBonus
 * and isTop hold whatever number they are given. No setter validates or copies its argument.
 */
public class SokuCategoryFood {

    private String groupName;
    private String title;
    private String imgSrc;
    /**
     * status has no range check, and this class gives no meaning to its values.
     */
    private int status;
    /**
     * Any int is accepted, including negative values.
     */
    private int creditCount;
    /**
     * Unset coordinates read as 0.0, which is also a real point, so 0.0 alone cannot tell a
     * missing location from a real one.
     */
    private double longitude;
    private double latitude;
    /**
     * Plain ints rather than booleans, so values other than 0 and 1 are kept as given.
     */
    private int isBonus;
    private int isTop;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public int getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(int creditCount) {
        this.creditCount = creditCount;
    }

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

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
}
