/*
 * Turns nested lists and maps into flat tagged text and parses that text back, and also maps app
 * entities to contact and image-source lists. A list becomes "L" followed by each element and a
 * "#"; a map becomes "M" followed by key=value pairs, each ended by "|". The writers and the
 * parsers recurse into each other for nested values. The parsers strip the leading tag and branch
 * on each token's first character, so every parsed leaf comes back as a String.
 */
package com.jalbenex.soku.util;

import com.hyphenate.chat.EMContact;
import com.jalbenex.soku.entity.ChatEntity;
import com.jalbenex.soku.entity.ImageListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListUtils {

    /**
     * Ends every list element.
     */
    private final static String SEP1 = "#";
    /**
     * Ends every map entry.
     */
    private final static String SEP2 = "|";
    /**
     * Joins a key to its value.
     */
    private final static String SEP3 = "=";

    /**
     * A null or empty list yields just "L"; null elements are skipped. Example: [a, [b]] gives
     * "a#", then "Lb#" plus "#", so the result is "La#Lb##".
     */
    public static String ListToString(List<?> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null || list.get(i) == "") {
                    continue;
                }
                // 如果值是list类型则调用自己
                if (list.get(i) instanceof List) {
                    sb.append(ListToString((List<?>) list.get(i)));
                    sb.append(SEP1);
                } else if (list.get(i) instanceof Map) {
                    sb.append(MapToString((Map<?, ?>) list.get(i)));
                    sb.append(SEP1);
                } else {
                    sb.append(list.get(i));
                    sb.append(SEP1);
                }
            }
        }
        return "L" + sb.toString();
    }


    /**
     * Entries come out in the map's keySet order. Example: {k=v} gives "Mk=v|".
     */
    public static String MapToString(Map<?, ?> map) {
        StringBuffer sb = new StringBuffer();
        // 遍历map
        for (Object key : map.keySet()) {
            if (key == null) {
                continue;
            }
            Object value = map.get(key);
            if (value instanceof List<?>) {
                sb.append(key.toString() + SEP3 + ListToString((List<?>) value));
                sb.append(SEP2);
            } else if (value instanceof Map<?, ?>) {
                sb.append(key.toString() + SEP3
                        + MapToString((Map<?, ?>) value));
                sb.append(SEP2);
            } else {
                sb.append(key.toString() + SEP3 + value.toString());
                sb.append(SEP2);
            }
        }
        return "M" + sb.toString();
    }

    /**
     * Null or empty input yields null, not an empty map.
     */
    public static Map<String, Object> StringToMap(String mapText) {
        if (mapText == null || mapText.equals("")) {
            return null;
        }
        mapText = mapText.substring(1);
        Map<String, Object> map = new HashMap<String, Object>();
        // String.split takes a regex, and an unescaped "|" is alternation that matches the empty
        // string, so it is escaped here.
        String[] text = mapText.split("\\" + SEP2);
        for (String str : text) {
            String[] keyText = str.split(SEP3);
            // Tokens without a value after "=", such as "k=", are dropped.
            if (keyText.length < 2) {
                continue;
            }
            String key = keyText[0];
            String value = keyText[1];
            if (value.charAt(0) == 'M') {
                Map<String, Object> map1 = StringToMap(value);
                map.put(key, map1);
            } else if (value.charAt(0) == 'L') {
                List<Object> list1 = StringToList(value);
                map.put(key, list1);
            } else {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Null or empty input yields null, not an empty list.
     */
    public static List<Object> StringToList(String listText) {
        if (listText == null || listText.equals("")) {
            return null;
        }

        listText = listText.substring(1);
        List<Object> list = new ArrayList<Object>();
        String[] text = listText.split(SEP1);
        for (String str : text) {
            // Empty tokens are skipped, such as the one left between "##" after a nested list.
            if (str.isEmpty()) {
                continue;
            }
            if (str.charAt(0) == 'M') {
                Map<String, Object> map = StringToMap(str);
                list.add(map);
            } else if (str.charAt(0) == 'L') {
                List<Object> list1 = StringToList(str);
                list.add(list1);
            } else {
                list.add(str);
            }
        }
        return list;
    }

    /**
     * Each contact's id is "sk_" plus the entity uid, and its nick is copied. The input list must
     * not be null, because the loop would throw.
     */
    public static List<EMContact> getEMContact(List<ChatEntity> datas) {
        List<EMContact> emContacts = new ArrayList<>();
        for (ChatEntity chatEntity : datas) {
            EMContact emContact = new EMContact("sk_" + chatEntity.getUid());
            emContact.setNick(chatEntity.getNick());
            emContacts.add(emContact);
        }
        return emContacts;
    }

    /**
     * A null or empty input gives an empty list. Otherwise there is one image source per entity,
     * in input order.
     */
    public static List<String> getImgs(List<ImageListEntity> imageListEntity) {
        List<String> imgs = new ArrayList<>();
        if (imageListEntity != null && imageListEntity.size() > 0) {
            for (ImageListEntity entityItem : imageListEntity) {
                imgs.add(entityItem.getIMG_SRC());
            }
        }
        return imgs;
    }


}
