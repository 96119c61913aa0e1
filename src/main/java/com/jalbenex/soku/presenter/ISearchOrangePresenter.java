/*
 * Runs a paged keyword search over the network and pushes each page of results into the view
 * through ISearchOrangeInterface. getData builds a request URL from the root id, page number, page
 * size and key through SortUtil, and hands it to a VSearchOrangeModel. The model answers through
 * an IResultCallBack. On success the "data" JSON is decoded with Gson into an entity type picked
 * by searchMode and, when searchMode is not 0, by id. Page 1 clears the view's matching list
 * before filling it, and later pages append to it. The footer and the container mode show whether
 * more pages remain: a page shorter than pageCount ends paging.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.DiscountListRequestEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.FoodListRequestEntity;
import com.jalbenex.soku.entity.NewsListRequestEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.entity.SearchListRequestEntity;
import com.jalbenex.soku.entity.SecondhandListRequestEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.ISearchOrangeInterface;
import com.jalbenex.soku.model.SearchOrangeModel;
import com.jalbenex.soku.model.VSearchOrangeModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclass of SearchOrangePresenter whose getData override does the request and the mapping of
 * results onto the view.
 */
public class ISearchOrangePresenter extends SearchOrangePresenter {

    /**
     * The view, kept with its full interface type because the callbacks below use its list, footer
     * and container methods; the same object is also passed to super.
     */
    private ISearchOrangeInterface baseInterface;
    /**
     * Created once per presenter in the constructor, so every getData call on this presenter goes
     * through the same model instance.
     */
    private final SearchOrangeModel model;

    public ISearchOrangePresenter(ISearchOrangeInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        this.model = new VSearchOrangeModel();
    }

    /**
     * successTag goes to the model unchanged, and mContext is used only for the failure toast.
     * menuId becomes the "rootid" request parameter, while id only picks the parser and view
     * methods once the response arrives. searchMode 0 selects the general search list whatever id
     * is.
     */
    @Override
    public void getData(String successTag, final Activity mContext, final int pageNumber, final int pageCount, String key,int menuId,final int id, final int searchMode) {
        // Footer state is set before the request goes out: the first page hides it so a fresh
        // search shows no footer, and any later page shows it while its request is outstanding.
        if(1 == pageNumber){
            baseInterface.setFooterInvisible();
        }else {
            baseInterface.setFooterVisible();
        }
        // Numbers become strings by concatenation, e.g. menuId 3 and pageNumber 2 give "3" and
        // "2". The search key is kept in a second map, and both maps are handed to SortUtil.getUrl
        // to build the URL.
        Map<String, String> paramMap2 = new HashMap<>();
        paramMap2.put("rootid", menuId + "");
        paramMap2.put("pagenumber", pageNumber + "");
        paramMap2.put("pagecount", pageCount + "");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("key", key);
        String url = SortUtil.getUrl(paramMap2, paramMap);
        // The callback runs after getData has returned, which is why pageNumber, pageCount, id and
        // searchMode are final: the callback captures them to decide how to apply the page.
        model.netDataRequest(successTag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                // Cleared before any parsing, so the refreshing flag is reset even when info does
                // not match or parsing throws below.
                baseInterface.setIsRefreshingData(0);
                try {
                    // getInt throws if "info" is absent or not numeric; that lands in the catch
                    // below, which shows the empty state on page 1.
                    int info = object.getInt("info");
                    // Only an info of 21402 is treated as a result page; every other value goes to
                    // the else branch at the end.
                    if (21402 == info) {
                        // searchMode 0 always decodes SearchListRequestEntity; any other
                        // searchMode dispatches on id instead.
                        if (searchMode == 0) {
                            SearchListRequestEntity searchListRequestEntity = new Gson().fromJson(object.get("data").toString(), SearchListRequestEntity.class);
                            List<SearchAllEntity> searchListEntityList = searchListRequestEntity.getData();
                            // CONTENT is set before the page check; on page 1 with no items it is
                            // overridden to EMPTY a few lines down.
                            baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                            if (1 == pageNumber) {
                                // Clearing before adding makes page 1 replace whatever an earlier
                                // search left in the list instead of appending to it.
                                baseInterface.clearSearchData();
                                if (searchListEntityList != null && searchListEntityList.size() > 0) {
                                    baseInterface.setSearchListData(searchListEntityList);
                                    baseInterface.setContainerMode(FlowLayout.MODE.CONTENT);
                                    // A page shorter than requested means the server has nothing
                                    // further. With pageCount 10, 7 items call setSearchNomore,
                                    // while exactly 10 keeps the footer visible and allows one
                                    // more request. If that request returns 0 items, paging ends
                                    // through the final else.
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
                                // An empty later page only ends paging; the container mode is left
                                // as it was, so the rows already shown stay visible.
                                baseInterface.setSearchNomore();
                            }
                        } else {
                            // With a non-zero searchMode only ids 5, 2, 6 and 9 are handled. Each
                            // has its own entity class and its own clear/set methods on the view.
                            // Any other id applies nothing, leaving the footer as it was set
                            // before the request.
                            if (5 == id) {
                                FoodListRequestEntity foodListRequestEntity = new Gson().fromJson(object.get("data").toString(), FoodListRequestEntity.class);
                                List<FoodListEntity> foodListEntityList = foodListRequestEntity.getData();
                                // The same page rules as the searchMode 0 branch apply here, using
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
                                // The data is decoded into a raw List and passed to
                                // setDiscountListData, so element types are not checked at compile
                                // time.
                                DiscountListRequestEntity discountListRequestEntity = new Gson().fromJson(object.get("data").toString(), DiscountListRequestEntity.class);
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
                            } else if (6 == id) {
                                // Id 6 follows the same page rules with the secondhand list
                                // methods.
                                SecondhandListRequestEntity secondhandListRequestEntity = new Gson().fromJson(object.get("data").toString(), SecondhandListRequestEntity.class);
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
                            } else if (9 == id) {
                                // Id 9 follows the same page rules with the news list methods.
                                NewsListRequestEntity newsListRequestEntity = new Gson().fromJson(object.get("data").toString(), NewsListRequestEntity.class);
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
                        // For any unexpected info, page 1 shows the empty state. A later page
                        // changes nothing, so its footer stays as it was set before the request.
                        if (1 == pageNumber) {
                            baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                            baseInterface.setFooterInvisible();
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or updating the view ends here. On page 1
                    // it is shown as an empty result; on later pages it is only logged.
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
