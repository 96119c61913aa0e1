/*
 * Loads one page of the user's orders for a given status and feeds the list view. Before the
 * request it sets the footer's visibility by page and marks the view as refreshing. On a reply
 * with info 23203, it parses OrderListRequestEntity from "data" with Gson. Page 1 replaces the
 * list, and later pages append to it. A page shorter than pageCount marks the end of the data.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.OrderListEntity;
import com.jalbenex.soku.entity.OrderListRequestEntity;
import com.jalbenex.soku.interface1.IFOrderBaseListInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.FOrderBaseListModel;
import com.jalbenex.soku.model.VFOrderBaseListModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IFOrderBaseListPresenter extends FOrderBaseListPresenter {
    /**
     * The view that gets every UI update from the callbacks.
     */
    private final IFOrderBaseListInterface baseInterface;
    /**
     * Created once in the constructor, and used for every page request.
     */
    private final FOrderBaseListModel model;

    public IFOrderBaseListPresenter(IFOrderBaseListInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VFOrderBaseListModel();

    }


    @Override
    public void loadData(String tag, final Activity activity, final int status, final int pageNumber, final int pageCount) {

        //设置加载更多布局的显隐性
        if (1 == pageNumber) {
            baseInterface.setFooterInvisible();
        } else {
            baseInterface.setFooterVisible();
        }
        // Set to 1 while a request is in flight, and reset to 0 in both callbacks.
        baseInterface.setIsRefreshing(1);
        Map<String, String> realMap = new HashMap<>();
        // token and userid come from UserManager; status, pagenumber and pagecount are sent as
        // decimal strings.
        realMap.put("token", UserManager.getInstance().getToken());
        realMap.put("userid", UserManager.getInstance().getUid() + "");
        realMap.put("status", status + "");
        realMap.put("pagenumber", pageNumber + "");
        realMap.put("pagecount", pageCount + "");
        String url = SortUtil.getUrl(realMap);
        model.netRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                //关闭splash启动加载头
                baseInterface.removeLoadingHeaderView();
                baseInterface.setIsRefreshing(0);
                try {
                    if (23203 == object.getInt("info")) {
                        Gson gson=new Gson();
                        OrderListRequestEntity entity=gson.fromJson(object.get("data").toString(),OrderListRequestEntity.class);
                        // If parsing gives a null entity, this throws and the catch shows the
                        // failure state.
                        List<OrderListEntity> list=entity.getData();
                        if (1 == pageNumber) {
                            // Page 1 clears old items first, so a refresh replaces the list rather
                            // than adding to it.
                            baseInterface.clearData();
                            if (list != null && list.size() > 0) {
                                baseInterface.setNetRequestuserful(list);
                                baseInterface.setFooterVisible();
                                // A page shorter than pageCount is the last one. With pageCount
                                // 10, 7 items show "no more", while exactly 10 leave the footer
                                // ready for another page.
                                if (list.size() < pageCount) {
                                    baseInterface.setNetRequestNomore();
                                }
                            } else {
                                // An empty first page shows the success (empty) state and hides
                                // the footer.
                                baseInterface.setNetRequestSuccessState();
                                baseInterface.setFooterInvisible();
                            }
                            baseInterface.setOnRefreshComplete();
                        } else {
                            // For later pages the adapter is notified before the new items are
                            // passed.
                            baseInterface.setMyAdapterNotifyDataSetChanged();
                            baseInterface.setFooterVisible();
                            if (list != null && list.size() > 0) {
                                baseInterface.setNetRequestuserful(list);
                                baseInterface.setFooterVisible();
                                if (list.size() < pageCount) {
                                    baseInterface.setNetRequestNomore();
                                }
                            } else {
                                // An empty later page only marks that there is no more data.
                                baseInterface.setNetRequestNomore();
                            }
                        }
                    }else{
                        baseInterface.setOnRefreshComplete();
                        // On a non-success code, page 1 shows the full failure state, while later
                        // pages only mark the footer as failed.
                        if (1 == pageNumber) {
                            baseInterface.setnetRequestFailureState();
                        } else {
                            baseInterface.setFooterFail();
                        }
                    }
                    baseInterface.setIsRefreshing(0);
                }  catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setOnRefreshComplete();
                    // On a parse error the full failure state is shown for any page.
                    baseInterface.setnetRequestFailureState();
                }

            }

            @Override
            public void failure() {
                //关闭splash启动加载头
                baseInterface.removeLoadingHeaderView();
                baseInterface.setIsRefreshing(0);
                baseInterface.setOnRefreshComplete();
                baseInterface.setnetRequestFailureState();
            }
        });

    }
}
