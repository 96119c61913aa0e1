/*
 * Tracks selected interests in one static map shared by the whole process, keyed by id string with
 * "1" for selected and "0" for not selected. init must run first: it resets keys 1 to 27 to "0"
 * and then marks each id in the given list. The remaining methods flip, read or scan those
 * entries.
 */
package com.jalbenex.soku.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择兴趣的类
 */
public class InterestContent {

    public static final Map<String, String> interests = new HashMap<>();

    public static void clear(){
        interests.clear();
    }

    /**
     * Adds the key if it is absent, so an id outside 1 to 27 becomes a new entry that every later
     * scan includes.
     */
    public static void addItem(final String item) {
        interests.put(item, "1");
    }
    public static void removeItem(final String item){
        interests.put(item,"0");
    }
    public static boolean isSelect(String key){
        // A key absent from the map makes get return null, so this call throws
        // NullPointerException; after init only "1" to "27" are present.
        return interests.get(key).equals("1") ? true:false;
    }

    public static void init(List<String> list) {
        interests.clear();
        for (int i = 1; i < 28; i++) {
            interests.put(i + "", "0");
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                addItem(list.get(i) + "");
            }
        }
    }

    public static Map<String, String> getMap() {
        return interests;
    }

    public static String getSelected() {
        String result = "";
        for (Map.Entry<String, String> entry : interests.entrySet()) {
            if (entry.getValue().equals("1")) {
                result += entry.getKey() + "|";
            }
        }
        // HashMap order is unspecified, so ids come out in no fixed order. The trailing bar is cut
        // when present: with 3 and 5 selected the result is "3|5" or "5|3", and with none selected
        // it is "".
        return result.indexOf("|") > 0 ? result.substring(0, result.length() - 1) : result;
    }

    public static String getNotSelected() {
        String result = "";
        for (Map.Entry<String, String> entry : interests.entrySet()) {
            if (entry.getValue().equals("0")) {
                result += entry.getKey() + "|";
            }
        }
        return result.indexOf("|") > 0 ? result.substring(0, result.length() - 1) : result;
    }

    public static int getSelectNum() {
        int result = 0;
        for (Map.Entry<String, String> entry : interests.entrySet()) {
            if (entry.getValue().equals("1")) {
                result++;
            }
        }
        return result;
    }

}
