/*
 * Requests hot articles for a root id and a column id, and hands the raw JSON reply or the failure
 * to the IListHotArticlesInterface view. getData builds the URL with SortUtil.getUrl and sends it
 * through the VListHotArticlesModel created in the constructor, without checking any info code.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.IListHotArticlesInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListHotArticlesModel;
import com.jalbenex.soku.model.VListHotArticlesModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListHotArticlesPresenter extends ListHotArticlesPresenter {

	private IListHotArticlesInterface baseInterface;
	private final ListHotArticlesModel model;
	
	
	public IListHotArticlesPresenter(IListHotArticlesInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListHotArticlesModel();
	}

	@Override
	public void getData(String id, int rootid,int columns) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootid+"");
		// The columns argument is sent under the id key.
		dataMap.put("id", columns+"");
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
