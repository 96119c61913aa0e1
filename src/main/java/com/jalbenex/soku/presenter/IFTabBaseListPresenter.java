/*
 * Loads one page of a paged list for a root id and drives the list view's refresh, footer and
 * no-more states from the reply. loadData builds a parameter map of token, user, root and paging
 * values, turns it into a query with SortUtil.getUrl and hands it to the model. The callback then
 * branches on the reply's info code and on whether pageNumber is 1. Page 1 replaces the view's
 * data and reports failures as a refresh failure, while later pages append and report failures
 * through the footer. Each non-empty page is also turned, item by item, into focus entities that
 * FocusDao stores for the current user.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.interface1.IFTabBaseListInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.FTabBaseListModel;
import com.jalbenex.soku.model.VFTabBaseListModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IFTabBaseListPresenter extends FTabBaseListPresenter {
    /**
     * The same object as the view passed to super, kept under its narrower interface type so the
     * callbacks can reach the list-specific methods.
     */
    private IFTabBaseListInterface baseInterface;
    /**
     * Created once per presenter, so every loadData call goes through this one model instance.
     */
    private final FTabBaseListModel model;

    public IFTabBaseListPresenter(IFTabBaseListInterface view) {
        super(view);
        baseInterface = view;
        model = new VFTabBaseListModel();
    }


    @Override
    public void loadData(String url, final Activity mContext, final int pageNumber, final int pageCount, int rootId) {
        // Marks a request in flight; the success and failure callbacks both set it back to 0
        // before doing anything else.
        baseInterface.setIsRefreshing(1 );
        Map<String,String> map = new HashMap<>();
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid()+"");
        map.put("rootid", rootId + "");
        map.put("pagenumber", pageNumber + "");
        map.put("pagecount", pageCount + "");
        String cleanUrl = SortUtil.getUrl(map);

        model.netRequest(url, cleanUrl, new IResultCallBack() {

            @Override
            public void success(JSONObject result) {
                LogUtil.showLog("netre",result.toString());
                baseInterface.setIsRefreshing(0);
                try {
                    // Only info 21203 is parsed as list data; any other code goes to the error
                    // branch, and a missing or non-integer info throws into the catch.
                    if (21203 == result.getInt("info")) {
                        // The view parses the reply into its own list type; the presenter only
                        // checks the list for null and compares its size with pageCount.
                        List list = baseInterface.setNewData(result);
                        // Page 1 is a refresh, so the old items are cleared before the new ones
                        // are shown.
                        if (1==pageNumber) {
                            baseInterface.clearData();
                            if (list == null || list.isEmpty()) {
                                LogUtil.showLog("back","data error");
                                baseInterface.setRefreshFailureState();
                                baseInterface.setFooterInvisible();
                            } else {
                                baseInterface.setNetRequestUseful(list);
                                baseInterface.setFooterVisible();
                                // A short page ends paging: with pageCount 20 and 13 items,
                                // no-more is set right after the items are shown, while exactly 20
                                // items leave further pages possible.
                                if (list.size() < pageCount) {
                                    baseInterface.setNetRequestNomore();
                                }
                            }
                            // Reached only on the page 1 path; later pages end with footer states
                            // alone.
                            baseInterface.setOnRefreshComplete();
                        } else {
                            // An empty later page means the end was reached and is shown as
                            // no-more, not as an error.
                            if (list == null || list.size() <= 0) {
                                baseInterface.setNetRequestNomore();
                            } else {
                                baseInterface.setNetRequestUseful(list);
                                baseInterface.setFooterVisible();
                                if (list.size() < pageCount) {
                                    baseInterface.setNetRequestNomore();
                                }
                            }
                        }
                        // A null or empty list has nothing to store.
                        if (list != null && list.size()>0) {
                            List focusEntityList = new ArrayList<>();
                            for (Object obj : list) {
                                // Each raw item is mapped by the view, so the stored entities are
                                // whatever type the view builds, in list order.
                                focusEntityList.add(baseInterface.getNewFocusEntity(obj));
                            }
                            // Runs after the view has been updated; an exception thrown here still
                            // reaches the catch below.
                            FocusDao.getInstance().addFocus(focusEntityList, UserManager.getInstance().getUid());
                        }
                    } else {
                        //返回码错误
                        baseInterface.setOnRefreshComplete();
                        // Unlike the success path, the refresh is completed before the page check,
                        // so it ends for page 1 and for later pages alike.
                        if (1 == pageNumber) {
                            LogUtil.showLog("back","error info"+result.getInt("info"));
                            baseInterface.setRefreshFailureState();
                            baseInterface.setFooterInvisible();
                        } else {
                            baseInterface.setFooterFail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing or view errors are reported like a bad info code: page 1 shows the
                    // refresh failure, later pages the footer failure.
                    if (1 == pageNumber) {
                        LogUtil.showLog("back","exception");
                        baseInterface.setOnRefreshComplete();
                        baseInterface.setRefreshFailureState();
                        baseInterface.setFooterInvisible();
                    } else {
                        baseInterface.setFooterFail();
                    }
                }
            }

            @Override
            public void failure() {
                // A network failure clears the in-flight flag and then takes the same page 1 or
                // footer route as an exception.
                baseInterface.setIsRefreshing(0 );
                if (1 == pageNumber) {
                    baseInterface.setOnRefreshComplete();
                    baseInterface.setRefreshFailureState();
                    baseInterface.setFooterInvisible();
                } else {
                    baseInterface.setFooterFail();
                }
            }

        });
    }
}
