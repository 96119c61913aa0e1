package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.NewsSearchKeyEntity;
import com.jalbenex.soku.interface1.BaseInterface;

import java.util.List;

/**
 * Base for news search; getKey loads keyword suggestions into kList, getData loads result pages
 * for one keyword.
 */
public abstract class NewsSearchPresenter extends BasePresenter {

    public NewsSearchPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void getKey(String tag, Activity activity, List<NewsSearchKeyEntity.DataBean.WordBean> kList, int cell_id, String key);

    public abstract void getData(String tag, Activity activity, int page, int pageCount, String keyword, int mode, int cell_id);
}
