package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.NewsSearchKeyEntity;
import com.jalbenex.soku.interface1.BaseInterface;

import java.util.List;

/**
 * Base for news search; getKey loads keyword suggestions into groups, getData loads result pages
 * for one keyword.
 */
public abstract class NewsSearchPresenter extends BasePresenter {

    public NewsSearchPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void getKey(String tag, Activity activity, List<NewsSearchKeyEntity.DataBean.WordBean> groups, int page, String key);

    public abstract void getData(String tag, Activity activity, int serviceId, int sort, String keyword, int pager, int pageSize);
}
