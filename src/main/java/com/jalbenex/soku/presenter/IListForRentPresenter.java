/*
 * Loads the category filters and paged listings of a rental list for the IListRentInterface view.
 * getSort requests the top-level categories (id 0) of a root id and forwards the reply only when
 * info is 21102. initRequest adds a location code, paging and sort order and forwards the raw
 * reply or failure unchanged. URLs come from SortUtil.getUrl, and both methods share one
 * VListRentModel.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListRentModel;
import com.jalbenex.soku.model.VListRentModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListForRentPresenter extends ListForRentPresenter {

	private IListRentInterface baseInterface;
	private final ListRentModel model;
	
	
	public IListForRentPresenter(IListRentInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListRentModel();
	}

	@Override
	public void getSort(String id, final Activity mContext, int rootid) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootid+"");
		dataMap.put("id", "0");
		String url = SortUtil.getUrl(dataMap);
		model.netSortRequest(id, url,new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				try {
					// Other codes are dropped without a callback; a JSON error shows the retry
					// toast.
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
	public void initRequest(String id, int groupid, int sortid, int localCode, int pageIndex,
			int pageSize, int orderType) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", groupid+"");
		dataMap.put("id", sortid +"");
		// groupid is sent as rootid, sortid as id, and localCode under the extra location_code
		// key.
		dataMap.put("location_code",localCode+ "");
		dataMap.put("pagenumber", pageIndex+"");
		dataMap.put("pagecount", pageSize+"");
		dataMap.put("sorttype", orderType+"");
		String url = SortUtil.getUrl(dataMap);
		model.netInitRequest(id, url, new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				baseInterface.setInitRequestSuccess(result);
			}
			
			@Override
			public void failure() {
				baseInterface.setInitRequestFailure();
				
			}
		});
	}


}
