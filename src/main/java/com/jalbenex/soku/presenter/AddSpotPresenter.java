package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

/**
 * Base for the add-spot screen. The location is passed as a map LatLng, not as strings.
 */
public abstract class AddSpotPresenter extends BasePresenter {
    public AddSpotPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * The latLng parameter carries both coordinates, while other add screens pass lat and lng
     * separately.
     */
    public abstract void netPostRequest(Activity activity, int id, LatLng latLng, String title, String detail, String address, String price, ArrayList<String> list, int status);

    public abstract void netTypeRequest(String activityId, Activity activity, int id, int productCategoryId);
}
