/*
 * Contract for a paged post list view with footer, refresh and request-state calls, plus a parser
 * that turns a response JSON object into list data.
 */
package com.jalbenex.soku.interface1;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface IFPostBaseListInterface extends BaseInterface {
    void setOnRefreshingComplete();

    void setFooterFail();

    void setFooterInvisible();

    void clearData();

    void setFooterVisible();

    void setNetRequestNomore();

    void setNetRequestSuccessState();

    void setNetRequestFailureState();

    void removeLoadingHeaderView();

    void setNetRequestUseful();

    void setMyAdapternotifyDataSetChanged();

    void setIsRefreshing(int isRefreshing);

    /**
     * Returns a raw List and declares JSONException, so callers must catch or rethrow it and cast
     * the elements themselves.
     */
    List setNewData(JSONObject jsonObject) throws JSONException;

}
