package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.FocusEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * View contract for a tab list with a focus header and paged data.
 */
public interface IFTabBaseListInterface extends BaseInterface{
	void clearData();
	void setFooterFail();
	void setFooterInvisible();
	void setFooterVisible();
	void setNetRequestNomore();
	void setRefreshFailureState();
	void setNetRequestFailureState();
	/**
	 * Takes one untyped list item; the implementer decides how to read it into a FocusEntity.
	 */
	FocusEntity getNewFocusEntity(Object item);
	void setNetRequestUseful(List forList);
	void setIsRefreshing(int num);
	/**
	 * Unlike the post list variant, this declares no JSONException, so parse errors stay inside.
	 */
	List setNewData(JSONObject jsonObject);
	void setOnRefreshComplete();



}
