/*
 * Fetches the sort options and listing pages of the service list through a VListServiceModel and
 * reports them to an IListServiceInterface view. getSort forwards the reply only when its info
 * field equals 21102. It shows a network-error toast if reading info or the view callback throws.
 * initRequest passes success or failure straight through. Both build their URL from a String map
 * with SortUtil.getUrl and go through the model made in the constructor.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListServiceInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListServiceModel;
import com.jalbenex.soku.model.VListServiceModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListServicePresenter extends ListServicePresenter {


    private IListServiceInterface baseInterface;

    private final ListServiceModel model;

    public IListServicePresenter(IListServiceInterface baseInterface) {

        super(baseInterface);

        this.baseInterface = baseInterface;
        this.model = new VListServiceModel();

    }



    @Override
    public void getSort(String tag, final Activity mContext, int categoryId) {

        Map<String, String> params = new HashMap<>();
        params.put("rootid", categoryId + "");

        // id stays "0" for sort requests, whatever the category.
        params.put("id", "0");

        String url = SortUtil.getUrl(params);

        model.netSortRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObj) {

                try {

                    int returnCode = jsonObj.getInt("info");

                    // Any other info value is dropped without a view call or toast.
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
     * Takes no region argument, so unlike the other list presenters this query carries no
     * location_code.
     */
    @Override
    public void initRequest(String tag, int categoryId, int siftId, int startPage, int pageSize, int sortCondition) {

        Map<String, String> params = new HashMap<>();

        params.put("rootid", categoryId + "");
        params.put("id", siftId+"");
        params.put("pagenumber", startPage + "");
        params.put("pagecount", pageSize + "");
        params.put("sorttype", sortCondition + "");

        String url = SortUtil.getUrl(params);

        model.netInitRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObj) {

                baseInterface.setInitRequestSuccess(jsonObj);

            }

            // Failure carries no detail, so the view only learns that the page request failed.
            @Override
            public void failure() {

                baseInterface.setInitRequestFailure();

            }
        });


    }
}
