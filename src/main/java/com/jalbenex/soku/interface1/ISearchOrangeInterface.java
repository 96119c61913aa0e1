/*
 * Has the calls of ISearchInterface except the key-list and hot-chip methods, so an implementer of
 * it needs no chip container. News results arrive here as ArticlesListEntity lists.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public interface ISearchOrangeInterface extends BaseInterface {

    void setFooterVisible();

    void setFooterInvisible();

    void clearSecondhandData();

    void setContainerMode(FlowLayout.MODE type);

    void setSecondhandListData(List<SecondhandListEntity> secondhandListData);

    void setIsRefreshingData(int isRefreshing);

    void clearDiscountData();

    void setDiscountListData(List<DiscountListEntity> discountListData);

    void setSearchNomore();

    void clearNewsData();

    void setNewsListData(List<ArticlesListEntity> newsList);

    void setFoodListData(List<FoodListEntity> foodList);

    void clearFoodData();

    void setDataRequestFailureState();

    /**
     * Raw ArrayList parameter, so callers and implementers must agree on the element type
     * themselves.
     */
    void setHistoryAdapterRefresh(ArrayList keylist);

    void setEtSearchText(String key);

    void commitSearch();

    /**
     * A single boolean click flag, set from outside the implementer.
     */
    void setIsClick(boolean b);

    void clearSearchData();

    void setSearchListData(List<SearchAllEntity> searchListData);

    void sendUserEvent(int i);
}
