/*
 * Loads the category filters and paged items of a food list for the IListFoodInterface view.
 * getSort sends both a root id and a group id and forwards the reply only when info is 21102.
 * initRequest adds paging, sort order and an auth value and passes the raw reply or failure
 * through unchanged. URLs come from SortUtil.getUrl, and both methods use one VListFoodModel.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListFoodInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListFoodModel;
import com.jalbenex.soku.model.VListFoodModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListFoodPresenter extends ListFoodPresenter {

	private IListFoodInterface baseInterface;
	private final ListFoodModel model;
	
	
	public IListFoodPresenter(IListFoodInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListFoodModel();
	}

	@Override
	public void getSort(String id, final Activity mContext, int groupId, int rootId) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootId+"");
		dataMap.put("id", groupId+"");
		String url = SortUtil.getUrl(dataMap);
		model.netSortRequest(id, url,new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				try {
					// Only 21102 reaches the view; other codes are dropped, and a JSON error shows
					// the retry toast.
					if (21102 == result.getInt("info")) {
						baseInterface.setSortRequestSuccess(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showShortToast(mContext, "网络出错，请重试");
				}
				
			}
			
			// A failed category request is silent; the view gets no callback.
			@Override
			public void failure() {
				
			}
		});
	}
	@Override
	public void initRequest(String id, int rootId, int groupId, int pageIndex,
			int pageSize, int orderType, int auth) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootId+"");
		dataMap.put("id", groupId+"");
		dataMap.put("pagenumber", pageIndex+"");
		dataMap.put("pagecount", pageSize+"");
		dataMap.put("sorttype", orderType+"");
		// auth is passed as given; only this list request in the presenter sends it.
		dataMap.put("auth", auth+"");
		String url = SortUtil.getUrl(dataMap);
		model.netInitRequest(id, url, new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				baseInterface.setInitRequestSuccess(result);
			}
			
			@Override
			public void failure() {
				baseInterface.setInitRequstFailure();
			}
		});
	}


}
