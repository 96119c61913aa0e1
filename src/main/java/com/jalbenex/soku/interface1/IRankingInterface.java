/*
 * Receives FoodListEntity lists or a failure, plus calls to clear data, refresh and set a new
 * adapter.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.FoodListEntity;

import java.util.List;

public interface IRankingInterface extends BaseInterface {
    void setNetRequestSuccess(List<FoodListEntity> forList);

    void setNetRequestFail();

    void refresh();

    void setDataClear();

    void setNewAdapter();
}
