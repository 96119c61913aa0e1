/*
 * Requests the column list for a root id and passes the raw JSON reply, or the failure, straight
 * to the IListColumnsInterface view. getData puts rootid into a map, turns it into a URL with
 * SortUtil.getUrl and sends it through the VListColumnsModel created in the constructor. No info
 * code is checked here, so the view has to interpret the result.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.IListColumnsInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListColumnsModel;
import com.jalbenex.soku.model.VListColumnsModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListColumnsPresenter extends ListColumnsPresenter {

	private IListColumnsInterface baseInterface;
	private final ListColumnsModel model;
	
	public IListColumnsPresenter(IListColumnsInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListColumnsModel();
	}

	@Override
	public void getData(String id, int rootid) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootid+"");
		String url = SortUtil.getUrl(dataMap);
		model.netRequest(id, url,new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				baseInterface.setNetRequstSuccess(result);
			}
			
			@Override
			public void failure() {
				baseInterface.setNetRequestFailure();
			}
		});
		
		
	}


}
