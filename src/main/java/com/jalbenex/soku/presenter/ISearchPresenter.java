/*
 * Drives a search screen with two requests, both sent through a VSearchModel. getKey fetches the
 * hot keywords for a root id and rebuilds the flow layout of keyword chips. Tapping a chip fills
 * the search box, records the word in search history, refreshes the history adapter, hides the
 * keyboard and reports a user event. getData runs a paged keyword search. Each page's "data" JSON
 * is decoded with Gson into an entity type chosen by searchMode and id, then page 1 replaces the
 * view's list and later pages append to it. Footer and container mode track whether more pages
 * remain.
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
import com.jalbenex.soku.entity.DiscountListRequestEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.FoodListRequestEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.entity.SearchKeyEntity;
import com.jalbenex.soku.entity.SearchKeyRequestEntity;
import com.jalbenex.soku.entity.SearchListRequestEntity;
import com.jalbenex.soku.entity.SecondhandListRequestEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.ISearchInterface;
import com.jalbenex.soku.manager.SearchManager;
import com.jalbenex.soku.model.SearchModel;
import com.jalbenex.soku.model.VSearchModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclass of SearchPresenter whose two overrides do the requests and apply their results to the
 * view.
 */
public class ISearchPresenter extends SearchPresenter {

    /**
     * The view, kept with its full ISearchInterface type because the callbacks call its chip,
     * history, list and footer methods; the same object is also passed to super.
     */
    private ISearchInterface baseInterface;
    /**
     * Created once in the constructor; both getKey and getData send their requests through this
     * one model.
     */
    private final SearchModel model;

    public ISearchPresenter(ISearchInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        this.model = new VSearchModel();
    }

    /**
     * The root id is the only request parameter. When the response arrives, the view's key list is
     * replaced and chips are built from keyList, the list the caller passed in. mContext is used
     * to inflate chips and to reach the input method service.
     */
    @Override
    public void getKey(String successTag, final Activity mContext, final List<SearchKeyEntity> keyList, int id, String key) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("rootid", id + "");
        // Only "rootid" goes into the URL, e.g. id 4 becomes "4". This is the single-map form of
        // SortUtil.getUrl.
        String url = SortUtil.getUrl(paramMap);
        model.netKeyRequest(successTag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    int info = object.getInt("info");
                    // Only an info of 21403 updates the keywords; any other value leaves the
                    // current chips and key list as they are.
                    if (21403 == info) {
                        // Both the list and the chip views are cleared before the data is parsed.
                        // As a result, a response with empty data, or one whose parsing throws,
                        // leaves an empty chip area instead of the old chips.
                        baseInterface.clearKeyList();
                        baseInterface.removeFlHotAllViews();
                        SearchKeyRequestEntity searchKeyRequestEntity = new Gson().fromJson(object.get("data").toString(), SearchKeyRequestEntity.class);
                        List<SearchKeyEntity> searchKeyEntityList = searchKeyRequestEntity.getData();
                        // A null or empty data list adds nothing, so the chip area stays empty
                        // after the clear above.
                        if (searchKeyEntityList != null && searchKeyEntityList.size() > 0) {
                            baseInterface.addKeyListNewData(searchKeyEntityList);
                            // One chip is built per entry of keyList. The label and the click
                            // handler both read that entry's KEY_WORDS, so a chip always searches
                            // for the word it shows.
                            for (final SearchKeyEntity key : keyList) {
                                // With a null parent, the inflated root's layout_* attributes are
                                // not applied here; the chip takes whatever layout params it gets
                                // when addFlHotView adds it.
                                View view = LayoutInflater.from(mContext).inflate(R.layout.flow_item_search, null);
                                TextView tvHot = (TextView) view.findViewById(R.id.tv_key);
                                tvHot.setText(key.getKEY_WORDS());

                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String searchKey = key.getKEY_WORDS();
                                        // The click flag is set before the text, so the view
                                        // already sees it as true when setEtSearchText changes the
                                        // search box.
                                        baseInterface.setIsClick(true);
                                        baseInterface.setEtSearchText(searchKey);
                                        // Only the history entry is trimmed; the search box gets
                                        // the word exactly as delivered. The history is then read
                                        // back from SearchDao, so the adapter shows the entry just
                                        // added.
                                        SearchManager.getInstance().addSearch(searchKey.trim());
                                        baseInterface.setHistoryAdapterRefresh(SearchDao.getInstance().querySearchHistory());
                                        // Closing the keyboard uses the tapped chip's window
                                        // token, which is available even when no view holds
                                        // focus.
                                        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                        //关闭软键盘
                                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                        // The event code is passed to the view unchanged; it is
                                        // reported after the keyboard has been hidden.
                                        baseInterface.sendUserEvent(120206);
                                    }
                                });
                                // Chips are added to the flow layout in keyList order.
                                baseInterface.addFlHotView(view);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parsing and inflation errors are only logged. The clears at the top have
                    // already run by then, so the chip area is left empty.
                    e.printStackTrace();
                }
            }

            // A failed keyword request does nothing: no toast is shown, and the existing chips and
            // key list stay as they were.
            @Override
            public void failure() {
            }
        });
    }

    /**
     * menuId is sent as "rootid", while id only chooses the entity class and view methods once the
     * response comes back. searchMode 0 always uses the general search list. successTag goes to
     * the model unchanged, and mContext is used only for the failure toast.
     */
    @Override
    public void getData(String successTag, final Activity mContext, final int pageNumber, final int pageCount, String key,int menuId,final int id, final int searchMode) {
        // The footer is set before sending: hidden for page 1 so a new search starts without it,
        // and visible for later pages while their request is pending.
        if(1 == pageNumber){
            baseInterface.setFooterInvisible();
        }else {
            baseInterface.setFooterVisible();
        }
        // Paging values become strings by concatenation, e.g. pageNumber 3 and pageCount 20 become
        // "3" and "20". The key sits in its own map, and SortUtil.getUrl combines both maps into
        // the URL.
        Map<String, String> paramMap2 = new HashMap<>();
        paramMap2.put("rootid", menuId + "");
        paramMap2.put("pagenumber", pageNumber + "");
        paramMap2.put("pagecount", pageCount + "");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("key", key);
        String url = SortUtil.getUrl(paramMap2, paramMap);
        // The callback runs after getData returns, which is why it reads the final parameters
        // pageNumber, pageCount, id and searchMode.
        model.netDataRequest(successTag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                // Reset first, so the refreshing flag clears on every successful response,
                // including one with an unexpected info or one that fails to parse.
                baseInterface.setIsRefreshingData(0);
                try {
                    // A missing or non-numeric "info" throws here and is handled by the catch at
                    // the bottom.
                    int info = object.getInt("info");
                    // Only an info of 21402 carries a result page; every other value falls to the
                    // else branch near the end.
                    if (21402 == info) {
                        // searchMode 0 always decodes SearchListRequestEntity; any other
                        // searchMode dispatches on id.
                        if (searchMode == 0) {
                            SearchListRequestEntity searchListRequestEntity = new Gson().fromJson(object.get("data").toString(), SearchListRequestEntity.class);
                            List<SearchAllEntity> searchListEntityList = searchListRequestEntity.getData();
                            // CONTENT is set up front; on page 1, when the list turns out null or
                            // empty, it is switched to EMPTY below.
                            baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                            if (1 == pageNumber) {
                                // Clearing first makes page 1 replace the results of any earlier
                                // search instead of appending to them.
                                baseInterface.clearSearchData();
                                if (searchListEntityList != null && searchListEntityList.size() > 0) {
                                    baseInterface.setSearchListData(searchListEntityList);
                                    baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                    // A page shorter than requested ends paging. With pageCount
                                    // 20, 15 items call setSearchNomore, while exactly 20 keep the
                                    // footer visible so another page can be requested. If that
                                    // page then comes back empty, paging ends through the final
                                    // else.
                                    if (searchListEntityList.size() < pageCount) {
                                        baseInterface.setSearchNomore();
                                    } else {
                                        baseInterface.setFooterVisible();
                                    }
                                } else {
                                    baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                                    baseInterface.setFooterInvisible();
                                }
                            } else if (searchListEntityList != null && searchListEntityList.size() > 0) {
                                baseInterface.setSearchListData(searchListEntityList);
                                if (searchListEntityList.size() < pageCount) {
                                    baseInterface.setSearchNomore();
                                } else {
                                    baseInterface.setFooterVisible();
                                }
                            } else {
                                // An empty later page ends paging but leaves the container mode
                                // alone, so rows from earlier pages stay on screen.
                                baseInterface.setSearchNomore();
                            }
                        } else {
                            // With a non-zero searchMode only ids 5, 2, 46 and 78 are handled,
                            // each with its own clear/set pair on the view. Any other id applies
                            // nothing, leaving the footer as it was set before the request.
                            if (5 == id) {
                                FoodListRequestEntity foodListRequestEntity = new Gson().fromJson(object.get("data").toString(), FoodListRequestEntity.class);
                                List<FoodListEntity> foodListEntityList = foodListRequestEntity.getData();
                                // The same page rules as the general search branch apply, using
                                // the food list methods.
                                baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                if (1 == pageNumber) {
                                    baseInterface.clearFoodData();
                                    if (foodListEntityList != null && foodListEntityList.size() > 0) {
                                        baseInterface.setFoodListData(foodListEntityList);
                                        baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                        if (foodListEntityList.size() < pageCount) {
                                            baseInterface.setSearchNomore();
                                        } else {
                                            baseInterface.setFooterVisible();
                                        }
                                    } else {
                                        baseInterface.setFooterInvisible();
                                        baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                                    }
                                } else if (foodListEntityList != null && foodListEntityList.size() > 0) {
                                    baseInterface.setFoodListData(foodListEntityList);
                                    if (foodListEntityList.size() < pageCount) {
                                        baseInterface.setSearchNomore();
                                    } else {
                                        baseInterface.setFooterVisible();
                                    }
                                } else {
                                    baseInterface.setSearchNomore();
                                }
                            } else if (2 == id) {
                                DiscountListRequestEntity discountListRequestEntity = new Gson().fromJson(object.get("data").toString(), DiscountListRequestEntity.class);
                                // The data is decoded into a raw List and passed to
                                // setDiscountListData, so element types are not checked at compile
                                // time.
                                List discountListEntityList = discountListRequestEntity.getData();
                                baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                if (1 == pageNumber) {
                                    baseInterface.clearDiscountData();
                                    if (discountListEntityList != null && discountListEntityList.size() > 0) {
                                        baseInterface.setDiscountListData(discountListEntityList);
                                        baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                        if (discountListEntityList.size() < pageCount) {
                                            baseInterface.setSearchNomore();
                                        } else {
                                            baseInterface.setFooterVisible();
                                        }
                                    } else {
                                        baseInterface.setFooterInvisible();
                                        baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                                    }
                                } else if (discountListEntityList != null && discountListEntityList.size() > 0) {
                                    baseInterface.setDiscountListData(discountListEntityList);
                                    if (discountListEntityList.size() < pageCount) {
                                        baseInterface.setSearchNomore();
                                    } else {
                                        baseInterface.setFooterVisible();
                                    }
                                } else {
                                    baseInterface.setSearchNomore();
                                }
                            } else if (46 == id) {
                                SecondhandListRequestEntity secondhandListRequestEntity = new Gson().fromJson(object.get("data").toString(), SecondhandListRequestEntity.class);
                                // Id 46 applies the same page rules through clearSecondhandData
                                // and setSecondhandListData.
                                List secondhandListEntityList = secondhandListRequestEntity.getData();
                                baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                if (1 == pageNumber) {
                                    baseInterface.clearSecondhandData();
                                    if (secondhandListEntityList != null && secondhandListEntityList.size() > 0) {
                                        baseInterface.setSecondhandListData(secondhandListEntityList);
                                        baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                        if (secondhandListEntityList.size() < pageCount) {
                                            baseInterface.setSearchNomore();
                                        } else {
                                            baseInterface.setFooterVisible();
                                        }
                                    } else {
                                        baseInterface.setFooterInvisible();
                                        baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                                    }
                                } else if (secondhandListEntityList != null && secondhandListEntityList.size() > 0) {
                                    baseInterface.setSecondhandListData(secondhandListEntityList);
                                    if (secondhandListEntityList.size() < pageCount) {
                                        baseInterface.setSearchNomore();
                                    } else {
                                        baseInterface.setFooterVisible();
                                    }
                                } else {
                                    baseInterface.setSearchNomore();
                                }
                            }else if (78 == id) {
                                           SecondhandListRequestEntity newsListRequestEntity = new Gson().fromJson(object.get("data").toString(), SecondhandListRequestEntity.class);
                                List newsListEntityList = newsListRequestEntity.getData();
                                baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                if (1 == pageNumber) {
                                    baseInterface.clearNewsData();
                                    if (newsListEntityList != null && newsListEntityList.size() > 0) {
                                        baseInterface.setNewsListData(newsListEntityList);
                                        baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                        if (newsListEntityList.size() < pageCount) {
                                            baseInterface.setSearchNomore();
                                        } else {
                                            baseInterface.setFooterVisible();
                                        }
                                    } else {
                                        baseInterface.setFooterInvisible();
                                        baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                                    }
                                } else if (newsListEntityList != null && newsListEntityList.size() > 0) {
                                    baseInterface.setNewsListData(newsListEntityList);
                                    if (newsListEntityList.size() < pageCount) {
                                        baseInterface.setSearchNomore();
                                    } else {
                                        baseInterface.setFooterVisible();
                                    }
                                } else {
                                    baseInterface.setSearchNomore();
                                }
                            }
                        }
                    } else {
                        // An unexpected info shows the empty state only on page 1. A later page
                        // keeps its rows and the footer state set before the request.
                        if (1 == pageNumber) {
                            baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                            baseInterface.setFooterInvisible();
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or applying the page is logged. Page 1
                    // then shows the empty state; later pages keep what they already show.
                    e.printStackTrace();
                    if (1 == pageNumber) {
                        baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                        baseInterface.setFooterInvisible();
                    }
                }
            }

            @Override
            public void failure() {
                // Network failure shows a short toast and calls setDataRequestFailureState. Unlike
                // success, this path does not call setIsRefreshingData, and it changes neither the
                // footer nor the container mode itself.
                ToastUtil.showShortToast(mContext, "搜索出错");
                baseInterface.setDataRequestFailureState();
            }
        });
    }
}
