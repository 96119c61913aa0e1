/*
 * Loads paged posts filtered by a root type id and a status, and drives the list view's refresh,
 * footer and empty or failure states. The view parses the reply itself through setNewData and
 * returns the page's items. The presenter uses only their count to decide the footer state. Page 1
 * clears the list, and later pages keep it. On errors the list is cleared only for page 1.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IFPostBaseListInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.FPostBaseListModel;
import com.jalbenex.soku.model.VFPostBaseListModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IFPostBaseListPresenter extends FPostBaseListPresenter {

    /**
     * The view, which both parses replies and shows every state change.
     */
    private IFPostBaseListInterface baseInterface;
    /**
     * Created in the constructor and used for each page request.
     */
    private final FPostBaseListModel model;

    public IFPostBaseListPresenter(IFPostBaseListInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VFPostBaseListModel();

    }


    @Override
    public void loadData(String tag, final Activity activity, final int pageNumber, final int pageCount, int typeid, final int status) {
        //设置加载更多布局的显隐性
        if (1 == pageNumber)
            baseInterface.setFooterInvisible();
        else
            baseInterface.setFooterVisible();
        // Marked 1 until a reply or failure resets it to 0.
        baseInterface.setIsRefreshing(1);
        Map<String, String> realMap = new HashMap<>();
        realMap.put( "token", UserManager.getInstance().getToken());
        realMap.put( "userid", UserManager.getInstance().getUid()+"");
        // typeid is sent under the key rootid, and status as its decimal string.
        realMap.put( "rootid", typeid+"");
        realMap.put( "status", String.valueOf(status));
        realMap.put( "pagenumber", pageNumber+"");
        realMap.put( "pagecount", pageCount+"");

        String url = SortUtil.getUrl(realMap);
        model.netRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                // Logs the request URL and the raw reply.
                LogUtil.showLog("neturl", "http://api.app.example" + url);
                LogUtil.showLog("netreselt1", object.toString());
                //关闭刷新状态
                baseInterface.setOnRefreshingComplete();
                baseInterface.setIsRefreshing(0);
                //关闭splash头
                baseInterface.removeLoadingHeaderView();
                try {
                    // Only info 21303 counts as success.
                    if (21303 == object.getInt("info")) {
                            // The view turns the reply into items and returns this page's list;
                            // here only its size matters.
                            List list = baseInterface.setNewData(object);

                        if (1 == pageNumber) {
                            //刷新
                            baseInterface.clearData();
                            if (list != null && list.size() > 0) {
                                //加入数据
                                baseInterface.setNetRequestUseful();
                                baseInterface.setFooterVisible();
                                // A page shorter than pageCount is the last. With pageCount 20, 12
                                // items show "no more", while 20 keep the footer for loading more.
                                if (list.size() < pageCount) {
                                    //显示没有更多信息
                                    baseInterface.setNetRequestNomore();
                                }else{
                                    baseInterface.setFooterVisible();
                                }
                            } else {
                                //显示无数据界面，隐藏加载页面布局
                                baseInterface.setNetRequestSuccessState();
                                baseInterface.setFooterInvisible();
                            }
                        } else {

                            // Later pages add no clearing step; the view has already taken the
                            // items in setNewData.
                            if (list != null && list.size() > 0) {
                                baseInterface.setNetRequestUseful();
                                if (list.size() < pageCount) {
                                    baseInterface.setNetRequestNomore();
                                }else{
                                    baseInterface.setFooterVisible();
                                }
                            } else {
                                // An empty later page only marks that there is no more data.
                                baseInterface.setNetRequestNomore();
                            }
                        }
                    } else {
                        if (1 == pageNumber) {
                            // On page 1, info 21302 shows the empty-data state, while any other
                            // code shows failure. Both then clear the list and refresh the
                            // adapter.
                            if(21302==object.getInt("info"))
                            {
                                //显示无数据界面，隐藏加载页面布局
                                baseInterface.setNetRequestSuccessState();
                            }else {
                                baseInterface.setNetRequestFailureState();
                            }
                            baseInterface.setFooterInvisible();
                            baseInterface.clearData();
                            baseInterface.setMyAdapternotifyDataSetChanged();
                        } else {
                            // A failed later page only marks the footer, keeping the items already
                            // shown.
                            baseInterface.setFooterFail();
                        }
                    }
                } catch (Exception e) {
                    // A parse error shows the failure state for any page, but clears the list only
                    // for page 1.
                    e.printStackTrace();
                    baseInterface.setOnRefreshingComplete();
                    baseInterface.setNetRequestFailureState();
                    if (1 == pageNumber) {
                        baseInterface.clearData();
                        baseInterface.setMyAdapternotifyDataSetChanged();
                    }
                }

            }

            @Override
            public void failure() {
                // On network failure, page 1 is emptied while later pages keep their items, and
                // the failure state is shown in both cases.
                if (1 == pageNumber) {
                    baseInterface.clearData();
                    baseInterface.setMyAdapternotifyDataSetChanged();
                }
                baseInterface.removeLoadingHeaderView();
                baseInterface.setIsRefreshing(0);
                baseInterface.setOnRefreshingComplete();
                baseInterface.setNetRequestFailureState();
            }
        });

    }


}
