/*
 * Contract for a paged order list view: it covers clearing, refresh completion, footer states for
 * loading, failure and no more data, and a typed OrderListEntity list.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.OrderListEntity;

import java.util.List;

public interface IFOrderBaseListInterface extends BaseInterface {
    void clearData();

    void setOnRefreshComplete();

    void setFooterFail();

    void setFooterInvisible();

    void setFooterVisible();

    void setNetRequestNomore();

    void setNetRequestSuccessState();

    void setnetRequestFailureState();

    void removeLoadingHeaderView();

    void setNetRequestuserful(List<OrderListEntity> entities);

    /**
     * The refreshing state is passed as an int, and the implementer decides what each value means.
     */
    void setIsRefreshing(int num);

    void setMyAdapterNotifyDataSetChanged();


}
