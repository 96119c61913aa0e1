/*
 * Loads pages of the ranking list into the view and treats page 1 as a refresh. Parameters are
 * mapped as in IRankingFoodPresenter. On info 21104, page 1 clears the current items before adding
 * the new ones, and later pages append or, when empty, show a "no more" toast. Other info codes,
 * parse errors and network failures leave the view untouched, and setNewAdapter is called only
 * after a 21104 reply.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.FoodListRequestEntity;
import com.jalbenex.soku.interface1.IRankingInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.RankingModel;
import com.jalbenex.soku.model.VRankingModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 据榜列表处理层
 */
public class IRankingPresenter extends RankingPresenter {
    private final RankingModel model;
    private IRankingInterface baseInterface;

    public IRankingPresenter(IRankingInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VRankingModel();
    }

    @Override
    public void netRequest(String requestTag, final Activity mContext, int rootid, final int orderid, int pagecount, int sort, int cityId) {
        // orderid is the page number; cityId goes out as rootid and rootid as id.
        Map<String, String> param = new HashMap<String, String>();
        param.put("rootid", cityId + "");
        param.put("id", rootid + "");
        param.put("pagenumber", orderid + "");
        param.put("pagecount", pagecount + "");
        param.put("sorttype", sort + "");
        String url = SortUtil.getUrl(param);
        model.netRequest(requestTag, url, new IResultCallBack() {

            @Override
            public void success(JSONObject json) {
                try {
                    if (21104 == json.getInt("info")) {
                        FoodListRequestEntity entity = new Gson().fromJson(json.get("data").toString(),
                                FoodListRequestEntity.class);
                        List<FoodListEntity> data = entity.getData();
                        // Page 1 clears the view even when the new page is empty, so a refresh
                        // with no results leaves an empty list and shows no toast.
                        if (1 == orderid) {
                            // 清空原有数据
                            baseInterface.setDataClear();
                            if (data != null && data.size() > 0) {
                                baseInterface.setNetRequestSuccess(data);
                            }
                        } else {
                            // On later pages, an empty or null list keeps the existing items and
                            // only shows a toast.
                            if (data != null && data.size() > 0) {
                                baseInterface.setNetRequestSuccess(data);
                            } else {
                                ToastUtil.showShortToast(mContext, "没有更多了");
                            }
                        }
                        // Runs after both branches, so the view rebuilds its adapter on every
                        // 21104 reply.
                        baseInterface.setNewAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
            }
        });
    }

}
