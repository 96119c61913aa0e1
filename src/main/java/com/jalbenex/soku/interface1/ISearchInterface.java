/*
 * Contract for a search view that moves between history keys, hot chips and per-category results.
 * Results arrive as separate lists for food, secondhand, discount and combined search, each with
 * its own clear call. Footer, no-more and refreshing calls drive paging.
 */
package com.jalbenex.soku.interface1;

import android.view.View;

import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.entity.SearchKeyEntity;
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public interface ISearchInterface extends BaseInterface {
    /**
     * Takes SearchKeyEntity items directly, where the news search contract takes nested word
     * beans.
     */
    void addKeyListNewData(List<SearchKeyEntity> list);

    void setDataRequestFailureState();

    void sendUserEvent(int tag);

    void clearKeyList();

    /**
     * The chip is a View the caller has already built; the implementer only places it.
     */
    void addFlHotView(View flhView);

    void removeFlHotAllViews();

    void setIsRefreshingData(int isRefreshing);

    void setEtSearchText(String key);

    void commitSearch();

    /**
     * Raw ArrayList parameter, so the compiler does not check the key element type.
     */
    void setHistoryAdapterRefresh(ArrayList keylist);

    void setIsClick(boolean b);

    void clearSearchData();

    void setFooterVisible();

    void clearNewsData();

    void setFoodListData(List<FoodListEntity> forList);

    void clearFoodData();

    void setSearchListData(List<SearchAllEntity> searchListData);

    void setFooterInvisible();

    void clearSecondhandData();

    /**
     * Uses FlowLayout.MODE, so the implementer's layout must understand those mode values.
     */
    void setContainerMode(FlowLayout.MODE type);

    void setSecondhandListData(List<SecondhandListEntity> secondhandListData);

    void setNewsListData(List<SecondhandListEntity> secondhandListData);

    void clearDiscountData();

    void setDiscountListData(List<DiscountListEntity> discountListData);

    void setSearchNomore();
}
