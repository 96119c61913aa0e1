/*
 * Fetches hot search keywords and paged search results through a NewsSearchModel and pushes each
 * outcome into the INewsSearchInterface view. getKey turns a keyword response into clickable chips
 * in the hot-keyword flow layout. Each chip writes its word into the search box, stores it in
 * search history and hides the keyboard. getData builds the paged query URL, then uses the page
 * number and the size of the returned list to decide two things: whether the container shows
 * content or its empty state, and whether the footer offers more or signals the end. All view
 * changes happen inside the model's callbacks.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.db.dao.SearchDao;
import com.jalbenex.soku.entity.NewsSearchKeyEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.entity.SearchListRequestEntity;
import com.jalbenex.soku.interface1.INewsSearchInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.SearchManager;
import com.jalbenex.soku.model.NewsSearchModel;
import com.jalbenex.soku.model.VNewsSearchModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class INewsSearchPresenter extends NewsSearchPresenter {

    /**
     * Created in the constructor as a VNewsSearchModel; both network calls in this class go
     * through it.
     */
    private final NewsSearchModel model;
    /**
     * The same view object passed to the superclass, kept so the callbacks can reach the
     * INewsSearchInterface methods.
     */
    private INewsSearchInterface baseInterface;


    public INewsSearchPresenter(INewsSearchInterface newsSearchInterface) {
        super(newsSearchInterface);
        this.baseInterface = newsSearchInterface;
        model = new VNewsSearchModel();
    }

    @Override
    public void getKey(final String TAG, final Activity mContext, final List<NewsSearchKeyEntity.DataBean.WordBean> kList,
                       final int cell_id, String password) {
        String netAddress = SortUtil.getUrl();
        // The keyword URL carries nothing beyond what SortUtil.getUrl() supplies with no
        // arguments.
        model.netKeyRequest(TAG, netAddress, new IResultCallBack() {
            @Override
            public void success(JSONObject jso) {
                try {
                    // Old keywords and chips are removed before parsing, so if parsing throws
                    // below, the hot area stays empty rather than showing stale words.
                    baseInterface.clearKeyList();
                    baseInterface.removeFlHotAllViews();
                    List<NewsSearchKeyEntity.DataBean.WordBean> dataList = new Gson().fromJson(jso.toString(),
                            NewsSearchKeyEntity.class).getData().getWord();
                    // A null or empty word list leaves the cleared area empty and builds no chip.
                    if (dataList != null && dataList.size() > 0) {
                        baseInterface.addKeyListNewData(dataList);
                        // One chip is inflated for each entry of kList, the caller's list, and
                        // added to the flow layout in that list's order.
                        for (final NewsSearchKeyEntity.DataBean.WordBean key : kList) {
                            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_newssearch_flow, null);
                            ((TextView) view.findViewById(R.id.tv_key)).
                                    setText(key.getWord());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    String keyWord = key.getWord();
                                    baseInterface.setEtSearchText(keyWord);
                                    // History stores the trimmed word while the search box gets it
                                    // untrimmed; the history list is then re-read from SearchDao
                                    // so the new entry shows at once.
                                    SearchManager.getInstance().addSearch(keyWord.trim());
                                    baseInterface.setHistoryAdapterRefresh(SearchDao.getInstance().querySearchHistory());
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                                    // getCurrentFocus returns null when no view has focus; the
                                    // keyboard is then left as it is.
                                    View focusView = mContext.getCurrentFocus();
                                    if (focusView != null) {
                                        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    }
                                    baseInterface.sendUserEvent(120206);
                                }
                            });
                            baseInterface.addFlHotView(view);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing, so the previous chips stay on screen.
            @Override
            public void failure() {
            }
        });


    }


    @Override
    public void getData(final String TAG, final Activity mContext, final int page, final int pageCount, String key, int mode, final int cell_id) {
        // The footer is hidden for a first-page load and shown while any later page is being
        // loaded.
        if (1 == page) {
            baseInterface.setFooterInvisible();
        } else {
            baseInterface.setFooterVisible();
        }
        Map<String, String> cycleMap = new HashMap<>();
        cycleMap.put("pagenumber", "" + page);
        cycleMap.put("pagecount", "" + pageCount);
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        String netAddress = SortUtil.getUrl(cycleMap, map);

        model.netDataRequest(TAG, netAddress, new IResultCallBack() {

            @Override
            public void success(JSONObject jso) {
                // The refreshing flag is reset before any parsing, so it clears even when the
                // response is rejected or malformed.
                baseInterface.setIsRefreshingData(0);
                try {
                    // Only an info value of 21402 is read as a result list; anything else falls to
                    // the branch that affects page 1 only.
                    if (21402 == jso.getInt("info")) {
                        List<SearchAllEntity> dataList = new Gson().fromJson(jso.get("data").toString(),
                                SearchListRequestEntity.class).getData();
                        baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                        // Old results are cleared only for page 1, and an empty first page
                        // switches the container to its empty state and hides the footer.
                        if (1 == page) {
                            baseInterface.clearSearchData();
                            if (dataList != null && dataList.size() > 0) {
                                baseInterface.setSearchListData(dataList);
                                baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                // A page shorter than pageCount is the last one: with pageCount
                                // 10, seven items mark no more data, while exactly ten keep the
                                // footer for another load.
                                if (dataList.size() < pageCount) {
                                    baseInterface.setSearchNomore();
                                } else {
                                    baseInterface.setFooterVisible();
                                }
                            } else {
                                baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                                baseInterface.setFooterInvisible();
                            }
                        } else {
                            if (dataList != null && dataList.size() > 0) {
                                baseInterface.setSearchListData(dataList);
                                if (dataList.size() < pageCount) {
                                    baseInterface.setSearchNomore();
                                } else {
                                    baseInterface.setFooterVisible();
                                }
                            } else {
                                // An empty later page ends paging but keeps the results already
                                // shown.
                                baseInterface.setSearchNomore();
                            }
                        }
                    } else {
                        // For later pages a rejected response leaves the list and footer as they
                        // were.
                        if (1 == page) {
                            baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                            baseInterface.setFooterInvisible();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure is handled like a rejected response, so only page 1 falls
                    // back to the empty state.
                    if (1 == page) {
                        baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                        baseInterface.setFooterInvisible();
                    }
                }
            }

            @Override
            public void failure() {
                ToastUtil.showShortToast(mContext, "搜索出错");
                baseInterface.setDataRequestFailureState();
            }
        });
    }


}
