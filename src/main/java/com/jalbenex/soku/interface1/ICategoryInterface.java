/*
 * Receives category results as JSONObjects, one setter each for food, trip, entertainment and
 * life, plus a switch to the empty state.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONException;
import org.json.JSONObject;

public interface ICategoryInterface extends BaseInterface{
    /**
     * Each setter may throw JSONException while reading the object, so callers must catch or
     * declare it.
     */
    void setFoodRequestSuccess(JSONObject json) throws JSONException;
    void setTripRequestSuccess(JSONObject json) throws JSONException;
    void setEntertainmentRequestSuccess(JSONObject json) throws JSONException;
    void setLifeRequestSuccess(JSONObject json) throws JSONException;
    void changeEmptyState();
}
