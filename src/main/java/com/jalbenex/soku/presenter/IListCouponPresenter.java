/*
 * Loads one page of the current user's coupons and forwards the raw JSON reply, or a failure, to
 * the IListCouponInterface view. netRequest reads the token and user id from the UserManager
 * singleton at call time. It adds fixed status and type values plus the paging arguments, builds
 * the URL with SortUtil.getUrl and sends it through the VListCouponModel.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.IListCouponInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.ListCouponModel;
import com.jalbenex.soku.model.VListCouponModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IListCouponPresenter extends ListCouponPresenter {

	private IListCouponInterface baseInterface;
	private final ListCouponModel model;
	
	public IListCouponPresenter(IListCouponInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListCouponModel();
	}

	@Override
	public void netRequest(String id, int pagenumber, int pagecount) {
		Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("token", UserManager.getInstance().getToken());
		dataMap.put("userid", UserManager.getInstance().getUid()+"");
		// status 2 and type 1 are fixed filters sent with every request; callers cannot change
		// them.
		dataMap.put("status", "2");
		dataMap.put("type", "1");
		dataMap.put("pagenumber", pagenumber+"");
		dataMap.put("pagecount", pagecount+"");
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
