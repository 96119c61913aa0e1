/*
 * Opens an advert after recording a click with the advert engine. The three public click overloads
 * only adapt their inputs, and all of them end in the private click. That method picks one target:
 * AdvertActivity when the advert has a link or HTML, otherwise the in-app detail page that
 * LinkSpliter finds from a share-style link built from the column and item ids.
 * uploadExposureAction is a separate call that counts impressions.
 */
package com.jalbenex.soku.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.application.my.sokuadvert.ActionModel;
import com.application.my.sokuadvert.AdvertEntity;
import com.jalbenex.soku.activity.AdvertActivity;

/**
 * 广告的点击与曝光。
 * <p>
 * 点击：先向广告引擎统计一次点击，再打开广告。有链接或html内容的广告交给AdvertActivity显示
 * （AdvertActivity会把本应用的分享链接、详情链接转到对应的详情页）；两者都没有时，
 * 按广告指向的栏目(rootId)和条目(itemId)打开应用内的详情页。
 */
public class AdvertClickUtil {

    /**
     * 应用内条目的分享链接格式，LinkSpliter按它找到对应的详情页：.../base/share/rootid/id.do
     */
    private static final String ITEM_LINK = "http://api.go.site.example/base/share/";

    /**
     * 广告SDK返回的广告条目被点击
     */
    public static void click(AdvertEntity.DataBean.ValueBean bean, Context context) {
        click(bean.getfAdId(), bean.getTitle(), bean.getSrcUrl(), bean.getfHtml(),
                bean.getfRootId(), bean.getfItemId(), context);
    }

    /**
     * 列表里混排的广告被点击
     *
     * @param adid    广告id
     * @param url     广告链接
     * @param html    广告的html内容
     * @param modelId 广告指向的栏目id
     * @param newsId  广告指向的条目id
     */
    public static void click(int adid, String url, String html, int modelId, int newsId, Context context) {
        // Passes an empty title, since mixed-in list adverts carry none.
        click(adid, "", url, html, modelId, newsId, context);
    }

    /**
     * 只有链接的广告被点击（浮标、分类入口等）
     */
    public static void click(Context context, int adId, String url, String title) {
        // There is no HTML and both ids are zero, so only the link can open anything; with an
        // empty link the click is still counted and nothing opens.
        click(adId, title, url, null, 0, 0, context);
    }

    /**
     * 广告曝光量的统计
     */
    public static void uploadExposureAction(Context context, int adId) {
        new ActionModel().exposoureRequest(context, adId);
    }

    private static void click(int adId, String title, String url, String html, int rootId, int itemId,
                              Context context) {
        // The click is counted before any target is chosen, so it is recorded even when no page
        // ends up opening.
        new ActionModel().netRequest(context, adId);

        Intent intent = null;
        if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(html)) {
            // AdvertActivity先按链接跳转，链接为空或过短时显示html内容；链接不能为null
            intent = AdvertActivity.getIntent2Me(context, title == null ? "" : title, html, "",
                    url == null ? "" : url);
        } else if (rootId > 0 && itemId > 0) {
            // Example: rootId 3 and itemId 12 give ITEM_LINK + "3/12.do"; both ids must be above
            // zero.
            intent = LinkSpliter.getResult(ITEM_LINK + rootId + "/" + itemId + ".do", context);
        }
        if (intent == null) {
            return;
        }
        // Starting an activity from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
