/*
 * Loads the list of places inside the map's current visible area and feeds them to the view's list
 * and markers, page by page. Only request type 0 does any work. It marks the view as refreshing,
 * stores the camera position, and turns the visible region's corners into query parameters. It
 * then sends the request through the model. The reply callback clears the refresh flag, and on
 * page 1 replaces the data and markers. Later pages append items or report that there are no more.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.VisibleRegion;
import com.google.gson.Gson;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.FoodListRequestEntity;
import com.jalbenex.soku.interface1.IFMapInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.FMapModel;
import com.jalbenex.soku.model.VFMapModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class IFMapPresenter extends FMapPresenter {

    private final FMapModel model;

    private IFMapInterface baseInterface;

    public IFMapPresenter(IFMapInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VFMapModel();
    }

    @Override
    public void getData(String tag, final Activity mContext, AMap aMap, final int rootId, VisibleRegion visibleRegion, final int pageNumber, int pageCount, int requestType) {
        // Only requestType 0 is handled; any other value returns without a request or a view
        // change.
        switch (requestType) {
            case 0:
                // The refreshing flag is set to 1 here and put back to 0 in both success and
                // failure callbacks.
                baseInterface.setIsRefreshing(1);
                CameraPosition mCameraPosition = aMap.getCameraPosition();
                // The camera position is stored before the request so the view knows which map
                // state this result belongs to.
                baseInterface.setCameraPosition(mCameraPosition);
                Map<String, String> map = new HashMap<>();
                map.put("rootid", "" + rootId);
                //负经度加360，换算到0~360范围
                map.put("y1", String.format(Locale.US, "%.6f", visibleRegion.nearLeft.latitude));
                // A negative longitude is shifted by 360, so -73.5 is sent as "286.500000" while
                // 120.1 stays "120.100000".
                map.put("x1", String.format(Locale.US, "%.6f", visibleRegion.nearLeft.longitude < 0 ? (360 + visibleRegion.nearLeft.longitude) : visibleRegion.nearLeft.longitude));
                map.put("y2", String.format(Locale.US, "%.6f", visibleRegion.farRight.latitude));
                map.put("x2", String.format(Locale.US, "%.6f", visibleRegion.farRight.longitude < 0 ? (360 + visibleRegion.farRight.longitude) : visibleRegion.farRight.longitude));
                map.put("id", "0");
                map.put("pagenumber", "" + pageNumber);
                map.put("pagecount", "" + pageCount);
                // Fixed id 0 and sort type 2 are sent for every map query, along with the caller's
                // page number and page size.
                map.put("sorttype", "" + 2);
                String url = SortUtil.getUrl(map);
                model.netRequest(tag, url, new IResultCallBack() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        baseInterface.setIsRefreshing(0);
                        baseInterface.removeAllHeaderView();
                        try {
                            // Only info 21104 is treated as a list result; any other code shows an
                            // error toast.
                            if (21104 == jsonObject.getInt("info")) {
                                List<FoodListEntity> list = new Gson().fromJson(jsonObject.get("data").toString(), FoodListRequestEntity.class).getData();
                                // A fresh adapter is requested from the view before the new items
                                // are applied.
                                baseInterface.getNewAdapter();
                                // Page 1 starts over: old list data and markers are cleared, and
                                // an empty result shows the failure state rather than an empty
                                // list.
                                if (1 == pageNumber) {
                                    baseInterface.clearData();
                                    baseInterface.removeMarkers();
                                    if (list != null && list.size() > 0) {
                                        baseInterface.setNetRequestUseful(list);
                                    } else {
                                        baseInterface.setNetRequestFailureState();
                                    }
                                } else {
                                    if (list != null && list.size() > 0) {
                                        baseInterface.setNetRequestUseful(list);
                                    } else {
                                        // On later pages an empty result keeps what is already
                                        // loaded and only tells the user there is nothing more.
                                        ToastUtil.showShortToast(mContext, "没有更多了");
                                    }
                                }
                            } else {
                                ToastUtil.show(mContext, "访问出错");
                                // Error paths reset the list and markers only for page 1. A failed
                                // later page leaves the earlier pages on screen.
                                if (1 == pageNumber) {
                                    baseInterface.setNetRequestFailureState();
                                    baseInterface.removeMarkers();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse exception is handled like a bad info code, except that no
                            // toast is shown.
                            if (1 == pageNumber) {
                                baseInterface.setNetRequestFailureState();
                                baseInterface.removeMarkers();
                            }
                        }
                    }

                    @Override
                    public void failure() {
                        // A network failure also clears the refreshing flag, so the view does not
                        // stay in its loading state.
                        ToastUtil.show(mContext, "访问出错");
                        baseInterface.setIsRefreshing(0);
                        if (1 == pageNumber) {
                            baseInterface.setNetRequestFailureState();
                            baseInterface.removeMarkers();
                        }
                    }
                });

                break;
        }
    }
}
