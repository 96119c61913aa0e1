/*
 * Turns a shared web link into an Intent that opens the matching in-app detail screen. getResult
 * picks a parser by URL prefix; each parser reads the numeric ids from the path or query into the
 * static fields id and rootid and returns a code. getResult then switches on that code to choose
 * the screen. Codes 93, 94 and 98 go to the news screens' own factory methods; the other known
 * codes build an Intent carrying rootid and id extras. A link with no known prefix, or a code with
 * no case, gives null.
 */
package com.jalbenex.soku.util;

import android.content.Context;
import android.content.Intent;

import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.activity.DetailBusinessActivity;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.activity.DetailJobActivity;
import com.jalbenex.soku.activity.DetailNewsActivity;
import com.jalbenex.soku.activity.DetailRecuritActivity;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.activity.DetailSecondhandActivity;
import com.jalbenex.soku.activity.DetailServiceActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.NewsPicsActivity;
import com.jalbenex.soku.activity.NewsVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class LinkSpliter {


    /**
     * Shared between getResult and the parsers: a parser writes id (and, except for formatNews and
     * formatDiscount, rootid), and getResult reads both right after, so the parser must run before
     * the switch.
     */
    private static int rootid;
    private static int id;
    /**
     * Screen class chosen by the switch for non-news codes; it is read only when the Intent is
     * built at the end of getResult.
     */
    private static Class myClass;

    /**
     * Both host forms of each path are accepted. A numeric part that is not an integer throws
     * NumberFormatException out of this method instead of giving null.
     */
    public static Intent getResult(String link, Context context) {
        if (link.startsWith("http://api.go.site.example/base/share/")
                || link.startsWith("http://api.go.site-cn.example/base/share/")) {
            // Path form: .../share/5/123.do gives rootid 5 and id 123, which reaches case 5 and
            // DetailShopActivity.
            rootid = formatShare(link);
        }else if (link.startsWith("http://api.go.site.example/base/sharenews/")||
                link.startsWith("http://api.go.site-cn.example/base/sharenews/")){
            // News share links come back as model id plus 90, so .../sharenews/Uid/3/77.do gives
            // 93 and NewsCommonActivity with id 77.
            rootid=formatShareNews(link);
        } else if (link.startsWith("http://m.go.site.example/news/nnewsDetail")||
                link.startsWith("http://m.go.site-cn.example/news/nnewsDetail")) {
            // Query form read from modelid and f_info_id, also returned plus 90: modelid=8 gives
            // 98 and the video screen.
            rootid = formatShopGuide(link);
        } else if (link.startsWith("http://m.go.site.example/bonus/shopDetail?")||
                link.startsWith("http://m.go.site-cn.example/bonus/shopDetail?")) {
            // The rootid query value is used as is, so rootid=11 ends at DetailShopActivity.
            rootid = formatShop(link);
        } else if (link.startsWith("http://m.go.site.example/news/newsDetail?")||
                link.startsWith("http://m.go.site-cn.example/news/newsDetail?")) {
            // Fixed code 9, which opens DetailNewsActivity; only id is read from the query.
            rootid = formatNews(link);
        } else if (link.startsWith("http://m.go.site.example/bonus/getBonusDetil?")||
                link.startsWith("http://m.go.site-cn.example/bonus/getBonusDetil?")) {
            // Fixed code 2, which opens DetailDiscountActivity; only id is read from the query.
            rootid = formatDiscount(link);
        } else {
            return null;
        }
        // The field rootid now holds the parser's return value, so news codes still carry their
        // +90 here.
        switch (rootid) {
            // The news screens get the model id back by subtracting 90, e.g. 98 - 90 = 8.
            case 98:
                //视频
                return NewsVideoActivity.getIntent2Me(context, id, rootid - 90);
            case 93:
                //新闻
                return NewsCommonActivity.getIntent2Me(context, id, rootid - 90);
            case 94:
                //图片
                return NewsPicsActivity.getIntent2Me(context, id, rootid - 90);
            case 1:
                //活动
                myClass = DetailEventActivity.class;
                break;
            case 2:
                //优惠
                myClass = DetailDiscountActivity.class;
                break;
            case 4:
                //汽车
                myClass = DetailAutomobileActivity.class;
                break;
            case 5:
                //商圈
                myClass = DetailShopActivity.class;
                break;
            case 6:
                //二手
                myClass = DetailSecondhandActivity.class;
                break;
            case 7:
                //租赁
                myClass = DetailRentActivity.class;
                break;
            case 8:
                //招聘
                myClass = DetailRecuritActivity.class;
                break;
            case 9:
                //新闻
                myClass = DetailNewsActivity.class;
                break;
            // Codes 5 and 11 to 14 all open DetailShopActivity; the rootid extra still tells them
            // apart.
            case 11:
                //商圈
                myClass = DetailShopActivity.class;
                break;
            case 12:
                //商圈
                myClass = DetailShopActivity.class;
                break;
            case 13:
                //商圈
                myClass = DetailShopActivity.class;
                break;
            case 14:
                //商圈
                myClass = DetailShopActivity.class;
                break;
            case 15:
                //友圈
                myClass = DetailFriendsActivity.class;
                break;
            case 16:
                //club
                myClass = DetailChatActivity.class;
                break;
            case 17:
                myClass = DetailBusinessActivity.class;
                break;
            case 18:
                myClass = DetailForRentActivity.class;
                break;
            case 19:
                myClass = DetailServiceActivity.class;
                break;
            case 20:
                myClass = DetailJobActivity.class;
                break;
            // Any other code returns null, including news model ids other than 3, 4 and 8, which
            // would give 93, 94 and 98.
            default:
                return null;
        }
        Intent intent = new Intent(context, myClass);
        // The detail screens receive both values as int extras under the keys rootid and id.
        intent.putExtra("rootid", rootid);
        intent.putExtra("id", id);

        return intent;
    }

    /**
     * 返回rootId
     */
    private static int formatShare(String link) {
        String [] temp;
        // Cuts from the last dot to drop an extension such as .do. The link needs that extension,
        // or the cut lands in the host name and parsing fails.
        String endlink = link.substring(0, link.lastIndexOf("."));
        temp = endlink.split("/");
        // The last two path parts are read as rootid, then id.
        rootid =  Integer.parseInt(temp[temp.length - 2]);
        id = Integer.parseInt(temp[temp.length - 1]);
        return rootid;
    }

    private static int formatShareNews(String link) {
        String test="http://api.go.site-cn.example/base/sharenews/Uid/modelid/infoid.do";
        String endtest=test.substring(0, test.lastIndexOf("."));

        String [] temp;
        String [] temp0;
        String endlink = link.substring(0, link.lastIndexOf("."));
        temp=endlink.split("/");
        temp0 = endlink.split("/");
        if (temp0.length < temp.length) {

            return 999;
        }
        rootid =  Integer.parseInt(temp0[temp0.length - 2]);
        id = Integer.parseInt(temp0[temp0.length - 1]);
        // The +90 offset moves news model ids into the 93, 94 and 98 cases of getResult.
        return rootid+90;
    }
    /**
     * 返回rootId + 90
     */
    private static int formatShopGuide(String link) {
        // Splits the text after the first ? into name=value pairs. A pair without = makes temp[1]
        // throw, and a missing name makes Integer.valueOf throw.
        String[] interval = link.substring(link.indexOf("?") + 1, link.length()).split("&");
        Map<String, String> result = new HashMap<String, String>();
        for (String s : interval) {
            String[] temp = s.split("=");
            result.put(temp[0], temp[1]);
        }
        id = Integer.valueOf(result.get("f_info_id"));

        rootid = Integer.valueOf(result.get("modelid"));

        return rootid + 90;
    }

    private static int formatShop(String link) {
        String[] interval = link.substring(link.indexOf("?") + 1, link.length()).split("&");
        Map<String, String> result = new HashMap<String, String>();
        for (String s : interval) {
            String[] temp = s.split("=");
            result.put(temp[0], temp[1]);
        }
        id = Integer.valueOf(result.get("id"));
        rootid = Integer.valueOf(result.get("rootid"));
        return rootid;

    }

    private static int formatNews(String link) {
        String[] interval = link.substring(link.indexOf("?") + 1, link.length()).split("&");
        for (String s : interval) {
            // Only the id= parameter is read; if it repeats, the last one wins.
            if (s.startsWith("id=")) {
                id = Integer.parseInt(s.substring(3, s.length()));
            }
        }
        return 9;
    }

    private static int formatDiscount(String link) {
        String[] interval = link.substring(link.indexOf("?") + 1, link.length()).split("&");
        for (String s : interval) {
            if (s.startsWith("id=")) {
                id = Integer.parseInt(s.substring(3, s.length()));
            }
        }
        return 2;
    }
}
