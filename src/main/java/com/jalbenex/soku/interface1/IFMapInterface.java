package com.jalbenex.soku.interface1;

import com.amap.api.maps.model.CameraPosition;
import com.jalbenex.soku.entity.FoodListEntity;

import java.util.List;

/**
 * Map screen contract: adapter rebuild, data clearing, a refresh flag, moving the AMap camera to a
 * CameraPosition, removing headers and markers, and delivering a FoodListEntity list or a failure
 * state.
 */
public interface IFMapInterface extends BaseInterface {
    void getNewAdapter();

    void clearData();

    void setIsRefreshing(int i);

    void setCameraPosition(CameraPosition changecamerapos);

    void removeAllHeaderView();

    void setNetRequestUseful(List<FoodListEntity> list);

    void removeMarkers();

    void setNetRequestFailureState();
}
