/*
 * Fetches one page of a ranked food list for the view. The method's arguments become query
 * parameters. A 21104 reply's list is passed to setNetRequestSuccess, while any other code, a
 * parse error or a network failure calls setNetRequestFail. Unlike IRankingPresenter it does no
 * clearing or paging and passes the list on even when it is null or empty.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.FoodListRequestEntity;
import com.jalbenex.soku.interface1.IRankingInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.RankingModel;
import com.jalbenex.soku.model.VRankingModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IRankingFoodPresenter extends RankingPresenter {
	private final RankingModel model;
	private IRankingInterface baseInterface;

	public IRankingFoodPresenter(IRankingInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VRankingModel();
	}

	@Override
	public void netRequest(String requestTag, Activity mContext, int rootid,
			int orderid, int pagecount, int sort, int cityId) {
		Map<String, String> param = new HashMap<String, String>();
		// Argument names do not match the keys: cityId is sent as rootid, rootid as id, and
		// orderid as pagenumber. Example: rootid 5, orderid 2 and cityId 10 send rootid=10, id=5,
		// pagenumber=2.
		param.put("rootid", cityId + "");
		param.put("id", rootid + "");
		param.put("pagenumber", orderid + "");
		param.put("pagecount", pagecount + "");
		param.put("sorttype", sort + "");
		String url = SortUtil.getUrl(param);
		model.netRequest(requestTag, url, new IResultCallBack() {

			@Override
			public void success(JSONObject json) {
				try {
					if (21104 == json.getInt("info")) {
						FoodListRequestEntity entity = new Gson().fromJson(
								json.get("data").toString(),
								FoodListRequestEntity.class);
						List<FoodListEntity> data = entity.getData();
						baseInterface.setNetRequestSuccess(data);
					} else {
						baseInterface.setNetRequestFail();
					}
				} catch (Exception e) {
					e.printStackTrace();
					baseInterface.setNetRequestFail();
				}
			}

			@Override
			public void failure() {
				baseInterface.setNetRequestFail();
			}
		});
	}

}
