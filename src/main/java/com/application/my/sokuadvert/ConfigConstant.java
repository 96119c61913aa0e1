/*
 * Holds the two advert server base URLs and a static switch that chooses between them.
 */
package com.application.my.sokuadvert;

/**
 * 广告库的服务器配置：正式环境和测试环境两个地址，setServiceState 切换。
 */
public class ConfigConstant {

    /**
     * 正式广告服务器
     */
    public static final String SERVICE_URL = "http://ad.portal.example";
    /**
     * 测试广告服务器
     */
    public static final String SERVICE_URL_TEST = "http://adtest.portal.example";

    /**
     * true 时请求测试服务器，默认走正式服务器
     */
    private static boolean testService = false;

    /**
     * AdvertManager.setNetTest 调用：true 切到测试服务器，false 切回正式服务器
     */
    public static void setServiceState(boolean test) {
        // The flag is static, so it applies across the process to every request built after the
        // call.
        testService = test;
    }

    /**
     * 当前使用的广告服务器地址（不以 "/" 结尾，后面直接拼 "/ad/engine/..." 路径）
     */
    public static String getServiceUrl() {
        // Read when each DataRequest is constructed, so a switch affects only requests built
        // afterwards.
        return testService ? SERVICE_URL_TEST : SERVICE_URL;
    }
}
