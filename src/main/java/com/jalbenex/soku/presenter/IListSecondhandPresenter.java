/*
 * Fetches the sort options and listing pages of the second-hand list through a
 * VListSecondhandModel and reports them to an IListSecondhandInterface view. getSort sends rootid
 * with id fixed at 0 and forwards the reply only when info equals 21102. initRequest sends
 * category, sift, city, page, size and sort order, and forwards success or failure unchanged. Both
 * go through SortUtil.getUrl and the model made in the constructor.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListSecondhandInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListSecondhandModel;
import com.jalbenex.soku.model.VListSecondhandModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListSecondhandPresenter extends ListSecondhandPresenter {

    private IListSecondhandInterface baseInterface;

    private final ListSecondhandModel model;


    public IListSecondhandPresenter(IListSecondhandInterface baseInterface) {

        super(baseInterface);

        this.baseInterface = baseInterface;

        this.model = new VListSecondhandModel();

    }


    @Override
    public void getSort(String tag, final Activity mContext, int categoryId) {

        Map<String, String> params = new HashMap<>();

        params.put("rootid", categoryId + "");
        params.put("id", "0");

        String url = SortUtil.getUrl(params);

        model.netSortRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObj) {

                try {

                    // Reading info or calling the view may throw; either way the catch prints the
                    // trace and shows a short network-error toast on mContext.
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


    /**
     * cityId is last, after sortCondition, and is sent as location_code, the key the other list
     * presenters fill from regionId.
     */
    @Override
    public void initRequest(String tag, int categoryId, int siftId, int startPage, int pageSize, int sortCondition, int cityId) {

        Map<String, String> params = new HashMap<>();

        // Each int is turned into its decimal string, so startPage 1 and pageSize 20 go out as "1"
        // and "20".
        params.put("rootid", categoryId + "");
        params.put("id", siftId+"");
        params.put("location_code", cityId + "");
        params.put("pagenumber", startPage + "");
        params.put("pagecount", pageSize + "");
        params.put("sorttype", sortCondition + "");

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
