/*
 * Declares a presenter that posts a place entry with a location code, a map position, title,
 * address, phone, text and a string list under a root id, and fetches categories.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

public abstract class AddSpotPresenter extends BasePresenter {
    public AddSpotPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * The latLng parameter carries both coordinates.
     */
    public abstract void netPostRequest(Activity activity, int locationCode, LatLng latLng, String title, String address, String mobile, String context, ArrayList<String> list, int rootId);

    /**
     * Note the lower-case rootid, which is followed by the Activity, and the trailing request code
     * REQUEST_CATEGORY.
     */
    public abstract void netTypeRequest(String tag, Activity activity, int rootid, int REQUEST_CATEGORY);
}
