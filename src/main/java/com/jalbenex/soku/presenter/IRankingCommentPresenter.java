/*
 * Sends ranking-list and comment requests and forwards each raw JSON reply, or each failure, to
 * the caller's IOtherResultCallBack with the request code the caller passed in. The class does no
 * parsing itself. The anonymous callbacks capture the method parameters, so each request reports
 * back with its own callback and code.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.RankingCommentModel;
import com.jalbenex.soku.model.VRankingCommentModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IRankingCommentPresenter {

	private final RankingCommentModel model;
	private IOtherResultCallBack callBack;
	private int requestcode;

	public IRankingCommentPresenter() {
		model = new VRankingCommentModel();
	}

	public void initRequest(String tag, int sorttype, int pagenumber,
			int requestcode, IOtherResultCallBack callBack) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("sorttype", sorttype + "");
		param.put("pagenumber", pagenumber + "");
		// The page size is fixed at 20 whatever the caller wants.
		param.put("pagecount", "20");
		String url = SortUtil.getUrl(param);
		model.netInitRequest(tag, url, new IResultCallBack() {

			@Override
			public void success(JSONObject json) {
				callBack.success(json, requestcode);
			}

			@Override
			public void failure() {
				callBack.failure(requestcode);
			}
		});
	}

	public void comment(String tag, Activity activity, int id, int relateid,
			int otheruid, String comment, int rootid, int requestCode,
			IOtherResultCallBack callBack) {
		Map<String, String> param = new HashMap<String, String>();
		Map<String, String> param2 = new HashMap<String, String>();
		param.put("token", UserManager.getInstance().getToken());
		param.put("userid", UserManager.getInstance().getUid() + "");
		// The comment text goes alone into param2, while the ids and credentials go into param.
		param2.put("comment", comment);
		param.put("rootid", rootid + "");
		param.put("id", id + "");
		param.put("targetid", relateid + "");
		// otheruid 0 means no target user, so the key is left out rather than sent as "0".
		if (otheruid != 0) {
			param.put("otheruid", otheruid + "");
		}
		String url = SortUtil.getUrl(param, param2);
		model.netCommentRequest(tag, url, new IResultCallBack() {

			@Override
			public void success(JSONObject json) {
				callBack.success(json, requestCode);
			}

			@Override
			public void failure() {
				callBack.failure(requestCode);
			}
		});
	}

}
