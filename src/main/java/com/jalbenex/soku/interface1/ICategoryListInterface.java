package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.CategoryEntity;
import com.jalbenex.soku.entity.GroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen contract for paged category data: group entries are added, the adapter is rebuilt or
 * attached, and the footer switches between visible, hidden, no-more and load-failed states;
 * request results arrive as success with entities, empty, or failure.
 */
public interface ICategoryListInterface extends BaseInterface {
    void addAllGroupList(ArrayList<GroupEntity> entities);

    void addGroupList(GroupEntity entities);

    void removeTwoHeaderView();

    void getNewAdapter();

    void setContentViewAdapter();

    void setFooterVisible();

    void setContentViewOnRefreshComplete();

    void setFooterInvisible();

    void setFooterNomore();

    void setFooterLoadFail();

    void setnetRequestSuccess(List<CategoryEntity> entities);

    void setnetRequestDataEmpty();

    void setnetREquestFailure();

    void iInitView();

    void setIsRefreshing(int i);

    void clearData();
}
