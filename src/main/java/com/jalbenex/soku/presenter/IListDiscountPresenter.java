/*
 * Loads the filter categories and the paged items of a discount list, and hands the results to the
 * IListDiscountInterface view. getSort asks for the top-level categories of a root id (id 0) and
 * forwards the reply only when info is 21102. netRequest sends the paging and sort arguments and
 * forwards the raw reply or failure unchanged. Both build URLs with SortUtil.getUrl and share one
 * VListDiscountModel.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListDiscountInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListDiscountModel;
import com.jalbenex.soku.model.VListDiscountModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListDiscountPresenter extends ListDiscountPresenter {

	private IListDiscountInterface baseInterface;
	private final ListDiscountModel model;
	
	
	public IListDiscountPresenter(IListDiscountInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListDiscountModel();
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
					// Any other info code is dropped without a view callback; only a thrown JSON
					// error shows the retry toast.
					if (21102 == result.getInt("info")) {
						baseInterface.setSortRequestSuccess(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showShortToast(mContext, "网络出错，请重试");
				}
				
			}
			
			// A failed category request is silent; the view receives nothing.
			@Override
			public void failure() {
				
			}
		});
	}
	@Override
	public void netRequest(String id, int groupid, int area, int pageIndex,
			int pageSize, int orderType) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		// groupid is sent as rootid and area as id, so the parameter names differ from the query
		// keys.
		dataMap.put("rootid", groupid+"");
		dataMap.put("id", area+"");
		dataMap.put("pagenumber", pageIndex+"");
		dataMap.put("pagecount", pageSize+"");
		dataMap.put("sorttype", orderType+"");
		String url = SortUtil.getUrl(dataMap);
		model.netInitRequest(id, url, new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				baseInterface.setnetRequestSuccess(result);
			}
			
			@Override
			public void failure() {
				baseInterface.setnetRequestFailure();
			}
		});
	}


}
