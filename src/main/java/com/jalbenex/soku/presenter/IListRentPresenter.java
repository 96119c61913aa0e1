/*
 * Fetches the sort options and listing pages of the rent list through a VListRentModel and reports
 * them to an IListRentInterface view. Both methods build a URL from a String map with
 * SortUtil.getUrl and hand it, with the caller's tag, to the model made in the constructor.
 * getSort forwards a reply only when info equals 21102. initRequest logs each successful reply,
 * then forwards it, and forwards failure as well.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListRentModel;
import com.jalbenex.soku.model.VListRentModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListRentPresenter extends ListRentPresenter {


    private IListRentInterface baseInterface;

    private final ListRentModel model;


    public IListRentPresenter(IListRentInterface baseInterface) {

        super(baseInterface);

        this.baseInterface = baseInterface;

        this.model = new VListRentModel();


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

                    // A missing or non-numeric info, or an exception from the view callback, is
                    // caught below and shown as a short network-error toast.
                    int returnCode = jsonObj.getInt("info");

                    if (21102 == returnCode) {

                        baseInterface.setSortRequestSuccess(jsonObj);

                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext, "网络出错，请重试");

                }


            }

            // A failed sort request reaches neither the view nor the toast.
            @Override
            public void failure() {

            }
        });

    }


    /**
     * Same argument order as IListPresenter, with regionId right after siftId.
     */
    @Override
    public void initRequest(String tag, int categoryId, int siftId, int regionId, int startPage, int pageSize, int sortCondition) {


        Map<String, String> params = new HashMap<>();

        params.put("rootid", categoryId + "");
        params.put("id", siftId+"");
        params.put("location_code", regionId + "");
        params.put("pagenumber", startPage + "");
        params.put("pagecount", pageSize + "");
        params.put("sorttype", sortCondition + "");

        String url = SortUtil.getUrl(params);

        model.netInitRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObj) {

                // Writes the full reply under the tag netresult before the view sees it.
                LogUtil.showLog("netresult", jsonObj.toString());

                baseInterface.setInitRequestSuccess(jsonObj);

            }

            @Override
            public void failure() {

                baseInterface.setInitRequestFailure();

            }
        });




    }
}
