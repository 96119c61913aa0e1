/*
 * Shows a paged list of recruitment entries with three drop-down filters for category, area and
 * sort order. onCreate sends the first page request and a request for the category groups. Only
 * when the groups arrive does setSortRequestSuccess build the filter menus and attach the list
 * through initView. Every page load goes through getData, which the isRefreshing flag limits to
 * one request at a time. The two result callbacks clear that flag, replace or extend the shared
 * data list and advance pageNumber, and filter taps reset to page 1 before reloading.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.DropDownGirdAdapter;
import com.jalbenex.soku.adapter.DropDownListAdapter;
import com.jalbenex.soku.adapter.ListRecuritAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.RecuritListEntity;
import com.jalbenex.soku.entity.RecuritListRequestEntity;
import com.jalbenex.soku.interface1.IListRecuritInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IListRecuritPresenter;
import com.jalbenex.soku.presenter.ListRecuritPresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MaxHeightListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListRecuritActivity extends PPBaseActivity implements IListRecuritInterface {


	/**
	 * Next page to request; it only advances after a non-empty page arrives, so an empty or failed
	 * page is asked for again with the same number.
	 */
	private int pageNumber = 1;//第几页
	private int pageCount = 20;//每页显示条数
	/**
	 * Set to 1 by getData and back to 0 in both result callbacks; filter taps and pull-to-refresh
	 * do nothing while it is 1.
	 */
	int isRefreshing = 0;//0可刷新，1不可刷新
	public int cat = 0;// 活动分类
	public int sort = 0;// 排序（0:发布时间倒序 ,1:热度倒序）

	/**
	 * Index into areaList, so 0 is the prepended "全部" entry and 1 is the first entry of
	 * R.array.area_selection.
	 */
	public int location_code = 0;//区域
	public int status = 0;
	public static final int ROOT_ID = 8;
	View empty, loading;
	private List<RecuritListEntity> data = new ArrayList<>();
	private List<GroupEntity> groupList = new ArrayList<>();
	private DropDownListAdapter catAdapter;
	private DropDownListAdapter posAdapter;
	private DropDownGirdAdapter sortAdapter;
	ImageView imageView;
	/**
	 * 顶部菜单布局
	 */
	DropDownMenu mDropDownMenu;
	/**
	 * Tab titles, shown again whenever the first item of the matching menu is picked.
	 */
	private String headers[] = {"全部","全部地区","最新发布"};
	private List<View> popupViews = new ArrayList<>();
	private String sortStr[] = {"最新发布","人气最高"};
	private List<String> areaList = new ArrayList<>();
	/**
	 * 排序*
	 */
	private int sortImgN[] = {R.mipmap.icon_sort_rate_n,R.mipmap.icon_sort_hot_n,R.mipmap.icon_sort_time_n};
	/**
	 * Passed with sortImgN to DropDownGirdAdapter as the selected and unselected icons, matched by
	 * index.
	 */
	private int sortImgs[] = {R.mipmap.icon_sort_rate_s,R.mipmap.icon_sort_hot_s,R.mipmap.icon_sort_time_s};

	PullToRefreshWhiteHeaderListView contentView;
	private ListRecuritAdapter myAdapter;
	private String[] area;

	private ListRecuritPresenter listRecuritPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_recruit);
		ButterKnife.bind(this);
		actionId = 110036;
		rootId = ROOT_ID;
		itemId = 0;
		// Results of the requests made through this presenter arrive in the IListRecuritInterface
		// methods overridden below.
		listRecuritPresenter = new IListRecuritPresenter(this);
		// Inflated once and reused as a list header whenever the first page has no rows.
		empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
		TextView tv_empty = (TextView) empty.findViewById(R.id.tv_empty);
		tv_empty.setText("暂无更多");

		loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
		area = getResources().getStringArray(R.array.area_selection);
		// "全部" is put first so that index 0 means no area filter and the resource entries start at
		// index 1.
		areaList.add("全部");
		areaList.addAll(Arrays.asList(area));

		imageView = (ImageView) findViewById(R.id.iv_custom_loading);

		contentView = new PullToRefreshWhiteHeaderListView(mContext);
		contentView.addHeaderView(loading);
		// The first page is requested before the menu exists, so myAdapter is still null and
		// refresh() does nothing. Both adapters wrap the same data list, so rows loaded early
		// appear once initView attaches its adapter.
		getData();
		getSort();

	}

	private void getSort() {
		listRecuritPresenter.getSort(TAG,this,ROOT_ID);
	}

	/**
	 * 获取活动列表*
	 */
	private void getData() {
		// Only one request at a time; a second call while one is pending is ignored.
		if(isRefreshing==0) {
			isRefreshing = 1;
			// Both headers are taken off before each request, and any exception thrown while
			// removing them is caught.
			if(contentView.getHeaderViewsCount()>0){
				try {
					contentView.removeHeaderView(empty);
					contentView.removeHeaderView(loading);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			// On page 1 the load-more footer is hidden; later pages show it while loading.
			if(1==pageNumber){
				contentView.setFootInVisible();
			}else{
				contentView.setFootVisible();
			}
			listRecuritPresenter.initRequest(TAG,ROOT_ID,cat,pageNumber,pageCount,sort,location_code);
		}
	}

	/**
	 * popupViews is filled in the same order as headers (category, area, sort) and handed to the
	 * menu together with the list.
	 */
	private void initView(List<GroupEntity> list) {
		final MaxHeightListView cat = new MaxHeightListView(this);
		cat.setmMaxRatio(0.5f);
		catAdapter = new DropDownListAdapter(list,this);
		cat.setDividerHeight(0);
		cat.setAdapter(catAdapter);
		final MaxHeightListView pos = new MaxHeightListView(this);
		posAdapter = new DropDownListAdapter(this,areaList);
		pos.setmMaxRatio(0.5f);
		pos.setDividerHeight(0);
		pos.setAdapter(posAdapter);
		final ListView sort = new ListView(this);
		sort.setDividerHeight(0);
		sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
		sort.setAdapter(sortAdapter);
		//init popupViews
		popupViews.add(cat);
		popupViews.add(pos);
		popupViews.add(sort);

		cat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(isRefreshing==0){
					// Position 0 is the entry prepended in setSortRequestSuccess, so tapping it
					// takes that entry's ID and restores the "全部" tab title.
					ListRecuritActivity.this.cat = groupList.get(position).getID();// 活动分类
					pageNumber =1;
					catAdapter.setCheckItem(position);
					mDropDownMenu.setTabText(position == 0 ? headers[0] : groupList.get(position).getGROUP_NAME());
					// Old rows are cleared and shown as gone at once; with pageNumber back at 1,
					// the success callback replaces the data instead of adding to it.
					data.clear();
					refresh();
					contentView.addHeaderView(loading);
					getData();
				}
				mDropDownMenu.closeMenu();
			}
		});

		pos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(isRefreshing==0) {
					// Tap position is used directly as the area code; for example, the third
					// resource entry is position 3 and sends 3.
					location_code = position;
					pageNumber = 1;
					posAdapter.setCheckItem(position);
					mDropDownMenu.setTabText(position == 0 ? headers[1] : areaList.get(position));
					data.clear();
					refresh();
					contentView.addHeaderView(loading);
					getData();
				}
				mDropDownMenu.closeMenu();
			}
		});

		sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(isRefreshing==0){
					// Only two sort rows exist, so sort ends up equal to the tapped position.
					if(position==0){
						ListRecuritActivity.this.sort = 0;
					}else if(1==position) {
						ListRecuritActivity.this.sort = 1;
					}
					pageNumber = 1;
					sortAdapter.setCheckItem(position);
					mDropDownMenu.setTabText(position == 0 ? headers[2] : sortStr[position]);
					data.clear();
					refresh();
					contentView.addHeaderView(loading);
					getData();
				}
				mDropDownMenu.closeMenu();
			}
		});
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1));
		contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));// 用背景色分割
		contentView.setOnScrollListener(onScrollListener);
		contentView.setOnRefreshListener(onRefreshListener);
		contentView.setOnItemClickListener(onItemClickListener);
		// Replaces any adapter made earlier in setInitRequestSuccess, over the same data list.
		myAdapter = new ListRecuritAdapter(mContext, apiQueue, data);// 给listview设置的适配器
		contentView.setAdapter(myAdapter);
		mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
	}

	/**
	 * Does nothing until an adapter exists.
	 */
	void refresh(){
		if (myAdapter != null)
			myAdapter
					.notifyDataSetChanged();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The frame animation is started here instead of in onCreate, because an AnimationDrawable
		// may not run before the window has focus.
		if (null != imageView){
			imageView.setImageResource(R.drawable.load_data_animation);
			AnimationDrawable animation = (AnimationDrawable) imageView.getDrawable();
			animation.start();

		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open filter menu first and only then leaves the screen.
		if (mDropDownMenu.isShowing()) {
			mDropDownMenu.closeMenu();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The public filter fields are reset when the screen is destroyed.
		cat = 0;// 活动分类
		sort = 0;// 排序（0:发布时间倒序 ,1:热度倒序）
		status = 0;
	}

	/**
	 * 滚动到底部时加载更多
	 */
	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// 判断是否滚动到底部
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// ListView.getCount includes header and footer rows, so this fires when the last
				// row of any kind is fully scrolled into view.
				if (view.getLastVisiblePosition() == view.getCount() - 1) {
					getData(); // 加载更多功能的代码
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
							 int visibleItemCount, int totalItemCount) {

		}
	};
	/**
	 * item点击事件
	 */
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
			// Header and footer rows report id -1 and are skipped; for other rows the id from the
			// adapter is sent as the entry id.
			if(id>0){
				Intent intent= new Intent(ListRecuritActivity.this, DetailRecuritActivity.class);
				intent.putExtra("id",(int)id);
				intent.putExtra("rootid",ROOT_ID);
				startActivity(Utils.getMyIntent(intent,120080));
				userEventTrack(120080);
			}
		}
	};

	/**
	 * 刷新事件
	 */
	private  PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener()
	{
		@Override
		public void onRefresh()
		{
			// Ignored while a request is pending; otherwise it reloads from page 1.
			if(isRefreshing==0){
				pageNumber = 1;
				getData();
			}
		}
	};

	@Override
	public void setSortRequestSuccess(JSONObject jsonObject) throws JSONException {
		// A synthetic first entry is added so that menu position 0 means all categories.
		groupList.add(new GroupEntity(0,0,"全部活动"));
		// Parses the "data" field into GroupListEntity; a JSONException here goes to the caller
		// and initView is not run.
		groupList.addAll(new Gson().fromJson(jsonObject.get("data").toString(),GroupListEntity.class).getGroup());
		initView(groupList);
	}

	@Override
	public void setInitRequestSuccess(JSONObject jsonObject) {
		// The flag is cleared before parsing, so a parse failure below does not block later
		// requests.
		contentView.onRefreshComplete();
		isRefreshing = 0;
		try{
			// Rows are used only when "info" equals 21104; any other value is handled like a
			// failure.
			if(21104== jsonObject.getInt("info")){
				List<RecuritListEntity> list = new Gson().fromJson(jsonObject.get("data").toString(),RecuritListRequestEntity.class).getData();
				// Only created if initView has not run yet; it is not attached to the list here.
				if(myAdapter==null){
					myAdapter = new ListRecuritAdapter(mContext, apiQueue, data);
				}
				if(contentView.getHeaderViewsCount()>0){
					try {
						contentView.removeHeaderView(empty);
						contentView.removeHeaderView(loading);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				// Example with pageCount 20: a first page of 20 rows moves pageNumber to 2 and
				// leaves the footer ready to load more. A first page of 7 rows also moves it to 2,
				// but puts the footer in the no-more state.
				if(1==pageNumber) {
					data.clear();
					if(list!=null&&list.size()>0) {
						data.addAll(list);
						refresh();
						pageNumber++;
						contentView.setFootVisible();
						if(list.size()<pageCount){
							contentView.setFootNoMoreState();
						}
						contentView.onRefreshComplete();
					}else{
						// An empty first page shows the empty header instead of the footer.
						contentView.setFootInVisible();
						contentView.addHeaderView(empty);
						refresh();
						contentView.onRefreshComplete();
					}
				}else{
					if(list!=null&&list.size()>0) {
						data.addAll(list);
						refresh();
						pageNumber++;
						contentView.setFootVisible();
						if(list.size()<pageCount){
							contentView.setFootNoMoreState();
						}
					}else{
						// An empty later page keeps pageNumber unchanged and marks the footer as
						// having no more rows.
						contentView.setFootInVisible();
						contentView.setFootNoMoreState();
					}
				}
			}else{
				if(1==pageNumber){
					contentView.setFootInVisible();
					contentView.addHeaderView(empty);
					data.clear();
					refresh();
				}else{
					contentView.setFootLoadFailState();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			// Parse errors, such as a missing "data" field, fall back the same way as a failed
			// request.
			if(1==pageNumber){
				contentView.setFootInVisible();
				contentView.addHeaderView(empty);
				data.clear();
				refresh();
			}else{
				contentView.setFootLoadFailState();
			}
		}
	}

	@Override
	public void setInitRequestFailure() {
		contentView.onRefreshComplete();
		isRefreshing = 0;
		if(contentView.getHeaderViewsCount()>0){
			try {
				contentView.removeHeaderView(empty);
				contentView.removeHeaderView(loading);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		// Page 1 failures show the empty header over a cleared list; later pages keep their rows
		// and switch the footer to its load-failed state.
		if(1==pageNumber){
			contentView.setFootInVisible();
			contentView.addHeaderView(empty);
			data.clear();
			refresh();
		}else{
			contentView.setFootLoadFailState();
		}
	}

	/**
	 * Wired to R.id.tv_add by the view binding. It opens the add screen only when a user is logged
	 * in and has user info loaded, and opens login otherwise.
	 */
	public void onClick() {
		if(UserManager.getInstance().isLogin()&&UserManager.getInstance().getUserInfo()!=null){
			startActivity(Utils.getMyIntent(mContext,AddRecuritActivity.class,120277));
		}else{
			startActivity(new Intent(mContext, LoginActivity.class));
		}
	}
}
