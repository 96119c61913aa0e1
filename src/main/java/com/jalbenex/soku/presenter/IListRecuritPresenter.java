/*
 * Fetches the sort options and listing pages of the recruitment list through a VListRecuritModel
 * and reports them to an IListRecuritInterface view. getSort sends rootid with id 0 and forwards
 * the reply only when info is 21102. It shows a network-error toast when reading info or the view
 * callback throws. initRequest sends category, sift, region, page, size and sort order, and passes
 * success or failure straight to the view.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListRecuritInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListRecuritModel;
import com.jalbenex.soku.model.VListRecuritModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListRecuritPresenter extends ListRecuritPresenter {


    private IListRecuritInterface baseInterface;

    private final ListRecuritModel model;


        public IListRecuritPresenter(IListRecuritInterface baseInterface) {

            super(baseInterface);

        this.baseInterface = baseInterface;

        this.model = new VListRecuritModel();

    }


    /**
     * mContext is final so the callback, which runs after this method returns, can still show the
     * toast.
     */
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

                    int returnCode = jsonObj.getInt("info");

                    // Any other info value gives no view call and no toast.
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
     * regionId comes last here, after sortCondition, whereas IListPresenter takes it right after
     * siftId; passing arguments in the other order sends the sort value as location_code.
     */
    @Override
    public void initRequest(String tag, int categoryId, int siftId, int startPage, int pageSize, int sortCondition, int regionId) {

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
                baseInterface.setInitRequestSuccess(jsonObj);
            }

            @Override
            public void failure() {

                baseInterface.setInitRequestFailure();

            }
        });


    }
}
