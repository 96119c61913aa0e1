/*
 * Loads the category filters and paged items of a news list for the IListNewsInterface view.
 * getSort requests the top-level categories (id 0) of a root id and forwards the reply only when
 * info is 21102. initRequest sends the category, paging and sort arguments and forwards the raw
 * reply or failure unchanged. Both build URLs with SortUtil.getUrl and share one VListNewsModel.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListNewsInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListNewsModel;
import com.jalbenex.soku.model.VListNewsModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListNewsPresenter extends ListNewsPresenter {

	private IListNewsInterface baseInterface;
	private final ListNewsModel model;
	
	
	public IListNewsPresenter(IListNewsInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListNewsModel();
	}

	@Override
	public void getSort(String id, final Activity mContext, int rootid) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootid+"");
		dataMap.put("id", "0");
		// type 2 is fixed and sent by both the category request and the list request of this
		// presenter.
		dataMap.put("type", "2");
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
	public void initRequest(String id, int rootId, int categoryId, int pageIndex,
			int pageSize, int orderType) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootId + "");
		dataMap.put("id", categoryId+"");
		dataMap.put("pagenumber", pageIndex+"");
		dataMap.put("pagecount", pageSize+"");
		dataMap.put("sorttype", orderType+"");
		dataMap.put("type", "2");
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
