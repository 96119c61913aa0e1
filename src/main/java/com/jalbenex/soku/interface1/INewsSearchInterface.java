/*
 * Contract for a search view that shows history keys, hot chips passed in as ready-built View
 * objects, and SearchAllEntity result lists. Footer, no-more and refreshing calls drive paging,
 * and keys arrive as nested NewsSearchKeyEntity word beans.
 */
package com.jalbenex.soku.interface1;

import android.view.View;

import com.jalbenex.soku.entity.NewsSearchKeyEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public interface INewsSearchInterface extends BaseInterface {
    void setFooterVisible();

    void setFooterInvisible();

    void setIsRefreshingData(int isRefreshing);

    /**
     * Raw ArrayList parameter, so the compiler does not check the key element type.
     */
    void setHistoryAdapterRefresh(ArrayList keylist);

    void setEtSearchText(String key);

    void clearSearchData();

    void setContainerMode(FlowLayout.MODE type);

    void addKeyListNewData(List<NewsSearchKeyEntity.DataBean.WordBean> list);

    void setDataRequestFailureState();

    void sendUserEvent(int tag);

    void clearKeyList();

    /**
     * The chip is a View built by the caller, so the implementer only adds it to its container.
     */
    void addFlHotView(View flhView);

    void removeFlHotAllViews();

    void setSearchListData(List<SearchAllEntity> searchListData);

    void setSearchNomore();
}
