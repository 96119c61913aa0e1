/*
 * Loads the category filters and paged items of an event list for the IListEventInterface view.
 * getSort requests the categories under a root id with id fixed at 0 and forwards the reply only
 * when info is 21102. initRequest sends paging and sort arguments and passes the raw reply or
 * failure straight through. Both build URLs with SortUtil.getUrl and share one VListEventModel.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IListEventInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListEventModel;
import com.jalbenex.soku.model.VListEventModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListEventPresenter extends ListEventPresenter {

	private IListEventInterface baseInterface;
	private final ListEventModel model;
	
	
	public IListEventPresenter(IListEventInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListEventModel();
	}

	@Override
	public void getSort(String id, final Activity mContext, int rootid) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootid+"");
		dataMap.put("id", "0");
		String url = SortUtil.getUrl(dataMap);

		model.netSortRequest(id, url, new IResultCallBack() {

			@Override
			public void success(JSONObject result) {
				try {
					// Other codes produce no callback; a JSON error, such as a missing info key,
					// shows the retry toast instead.
					if (21102 == result.getInt("info")) {
						//获取二级分类
						baseInterface.setSortRequestSuccess(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showShortToast(mContext, "网络出错，请重试");
				}

			}

			// A failed category request is silent: the view receives no callback.
			@Override
			public void failure() {

			}
		});
	}
	@Override
	public void initRequest(String id, int groupId, int area,int pageNumber, int pageCount, int orderType) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		// groupId goes out as rootid and area as id.
		dataMap.put("rootid", groupId+"");
		dataMap.put("id", area+"");
		dataMap.put("pagenumber", pageNumber+"");
		dataMap.put("pagecount", pageCount+"");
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
