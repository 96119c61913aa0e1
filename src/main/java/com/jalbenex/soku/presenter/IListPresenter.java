/*
 * Builds list-screen queries and hands the server replies to an IListInterface view. getSort
 * fetches a category's sort options and forwards them only when info equals 21102. initRequest
 * fetches one page of listings and forwards success or failure as it comes. Both turn a String map
 * into a URL with SortUtil.getUrl and send it, with the caller's tag, through the VListModel made
 * in the constructor, so the view hears back only when the model calls back.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListModel;
import com.jalbenex.soku.model.VListModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//实现接口中的 presenter 方法

public class IListPresenter extends  ListPresenter{

    /**
     * Also passed to super; kept here so the callbacks can reach the view.
     */
    private IListInterface baseInterface;

    private final ListModel model;

    public  IListPresenter(IListInterface baseInterface){

        super(baseInterface);
        this.baseInterface = baseInterface;
        this.model = new VListModel();

    }



   //获得排序条件
    @Override
    public void getSort(String tag, final Activity mContext, int categoryId) {

        Map<String, String> params = new HashMap<>();

        params.put("rootid", categoryId + "");
        // id is always "0" for the sort request; only rootid follows categoryId.
        params.put("id", "0");

        String url = SortUtil.getUrl(params);

        model.netSortRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObj) {

                try {

                    // getInt throws if info is missing or not numeric, and that lands in the catch
                    // below, as does anything thrown by setSortRequestSuccess.
                    int returnCode = jsonObj.getInt("info");

                    if (21102 == returnCode) {
                        baseInterface.setSortRequestSuccess(jsonObj);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext, "网络出错，请重试");
                }

            }

            @Override
            public void failure() {

            }
        });

    }



    @Override
    public void initRequest(String tag, int cagegoryId, int siftId, int regionId, int startPage, int pageSize, int sort_condition) {


        Map<String, String> params = new HashMap<>();

        params.put("rootid", cagegoryId + "");
        params.put("location_code", regionId + "");
        params.put("pagenumber", startPage + "");
        params.put("pagecount", pageSize + "");
        params.put("sorttype", sort_condition + "");

        // Category 15 sends siftId as x1 with id fixed at 258: categoryId 15 with siftId 7 gives
        // x1=7, id=258, while categoryId 3 with siftId 7 gives id=7 and no x1.
        if (cagegoryId == 15) {

            params.put("x1", siftId + "");
            params.put("id", 258+"");

        } else {

            params.put("id", siftId + "");

        }

        String url = SortUtil.getUrl(params);

        model.netInitRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObj) {
                baseInterface.setInitRequestSuccess(jsonObj);
            }

            @Override
            public void failure() {

                baseInterface.setInitRequestFailure();

            }
        });

    }
}
