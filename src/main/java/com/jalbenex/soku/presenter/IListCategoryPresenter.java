/*
 * Fetches a category's paged item list and its group filters over the network, and drives the list
 * view through ICategoryListInterface callbacks. getData builds a query map and turns it into a
 * URL with SortUtil.getUrl. On a 21104 reply it parses CategoryEntity items, then either clears or
 * appends and sets the footer state from the page number and page size. getSort either adds a lone
 * "全部" group when there are no groups, or requests the groups and adds that entry before the
 * fetched ones, then calls iInitView. Both methods send their requests through the one
 * VListCategoryModel created in the constructor.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.CategoryEntity;
import com.jalbenex.soku.entity.CategoryListRequestEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.ICategoryListInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.ListCategoryModel;
import com.jalbenex.soku.model.VListCategoryModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IListCategoryPresenter extends ListCategoryPresenter {

	private ICategoryListInterface baseInterface;
	/**
	 * Built once in the constructor; every request in this presenter goes through it.
	 */
	private final ListCategoryModel model;
	
	
	public IListCategoryPresenter(ICategoryListInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VListCategoryModel();
	}

	@Override
	public void getData(String id, Activity mContext, int rootid, int groupId, final int pagenumber, final int pagecount, int sorttype, final int type, int auth) {
		// Only type 0 triggers a request; any other value returns before the refreshing state is
		// set, so the view gets no callback at all.
		if (type != 0) return;
		baseInterface.setIsRefreshing(1);// 加载中...
        Map<String, String> dataMap = new HashMap<String, String>(); 
		dataMap.put("rootid", rootid+"");
		dataMap.put("id", groupId+"");
		dataMap.put("pagenumber", pagenumber+"");
		dataMap.put("pagecount", pagecount+"");
		dataMap.put("sorttype", sorttype+"");
		// The outgoing type is always 2 and does not follow the type argument, which is 0 by this
		// point.
		dataMap.put("type", "2");
		dataMap.put("auth", auth+"");
		String url = SortUtil.getUrl(dataMap);
		
		model.netRequest(id, new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				baseInterface.setContentViewOnRefreshComplete();
				baseInterface.setIsRefreshing(0);// 加载完毕...
				 try {
						// 21104 is the accepted code for this list. Any other code, or a missing
						// info or data key that makes getInt or get throw, ends in
						// setnetREquestFailure.
						if (21104 == result.getInt("info")) {
							Gson gson = new Gson();
							CategoryListRequestEntity entity = gson.fromJson(result.get("data").toString(), CategoryListRequestEntity.class);
							List<CategoryEntity> list = entity.getData();
							baseInterface.removeTwoHeaderView();// 移除两个头部
							baseInterface.getNewAdapter();
							// The first page replaces the list. clearData runs even when the page
							// is empty, so an empty first page shows the empty state instead of
							// old items.
							if (1 == pagenumber) {// 第一页加载
								baseInterface.clearData();// 清空数据
								if (list != null && list.size() > 0) {// 数据不为空
									baseInterface.setnetRequestSuccess(list);
									baseInterface.setFooterVisible();// 显示加载更多
									// A page shorter than pagecount is the last one; e.g.
									// pagecount 10 with 7 items shows the footer and then marks it
									// as having no more.
									if(list.size() < pagecount){
										baseInterface.setFooterNomore();
									}
								} else {
									baseInterface.setFooterInvisible();// 隐藏加载更多
									baseInterface.setnetRequestDataEmpty();
								}
							} else {// pagenumber != 1
								if (list != null && list.size() > 0) {
									baseInterface.setnetRequestSuccess(list);
									baseInterface.setFooterVisible();
									if(list.size() < pagecount){
										baseInterface.setFooterNomore();
									}
								} else {
									// An empty later page only marks the end; the items already
									// shown stay in place.
									baseInterface.setFooterNomore();
								}
							}
							// getNewAdapter is called both before and after the list update, and
							// only then is the adapter attached.
							baseInterface.getNewAdapter();
							baseInterface.setContentViewAdapter();
						}else{
							baseInterface.setnetREquestFailure();
						}
				} catch (Exception e) {
					e.printStackTrace();
					baseInterface.setnetREquestFailure();
				}
			}
			
			@Override
			public void failure() {
				// Like the success path, this ends the refresh, but it also removes the headers
				// and reports failure without touching the list data.
				baseInterface.removeTwoHeaderView();// 移除两个头部
				baseInterface.setnetREquestFailure();
				 baseInterface.setIsRefreshing(0);
		         baseInterface.setContentViewOnRefreshComplete();
			}
		}, url);
		
	}

	@Override
	public void getSort(String tag, final Activity mContext, int rootid,final int groupId, int groupCount) {
		// With no groups (groupCount 0 or negative) no request is made: the single "全部" entry with
		// the current groupId is added and the view is initialized at once.
		if(groupCount < 1){
			baseInterface.addGroupList(new GroupEntity(groupId, 0, "全部"));
			baseInterface.iInitView();
			return;
		}
		
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("rootid", rootid+"");
		dataMap.put("id", groupId+"");
		String url = SortUtil.getUrl(dataMap);
		
		model.sortRequest(tag, url,new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				try {
					// 21102 marks a valid group reply; other codes do nothing, so iInitView is not
					// called.
					if (21102 == result.getInt("info")) {
						// 先添加“全部”项，使用当前分组id
						baseInterface.addGroupList(new GroupEntity(groupId, 0, "全部"));
						// Errors while parsing the group data are swallowed here, so the "全部"
						// entry already added still leads to iInitView.
						try {
							GroupListEntity entity = new Gson().fromJson(result.get("data").toString(), GroupListEntity.class);
							baseInterface.addAllGroupList(entity.getGroup());
						} catch (Exception e) {
							e.printStackTrace();
						}
					
						
						baseInterface.iInitView();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Reached when info is missing or not an int; the toast says a network error
					// occurred and asks the user to retry.
					ToastUtil.showShortToast(mContext, "网络出错，请重试");
				}
				
			}
			
			// Does nothing on failure: the view gets no group list and iInitView is not called.
			@Override
			public void failure() {
				
			}
		});

	}

	
}
