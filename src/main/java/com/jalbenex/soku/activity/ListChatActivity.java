/*
 * Shows a paged, pull-to-refresh list of chat posts below a drop-down menu with a category tab and
 * a sort tab. onCreate sends the first page request and a category request. The category response
 * builds both menu panels, the list adapter and the list's place in the menu through initView.
 * Page responses fill the shared data list through setInitRequestSuccess or setInitRequestFailure.
 * The isRefreshing flag and pageNumber are shared by every path: getData sends only while
 * isRefreshing is 0, and only the two page callbacks clear it again.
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
import com.jalbenex.soku.adapter.ListChatAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.ChatListEntity;
import com.jalbenex.soku.entity.ChatListRequestEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.IListInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IListPresenter;
import com.jalbenex.soku.presenter.ListPresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MaxHeightListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListChatActivity extends PPBaseActivity implements IListInterface {

	/**
	 * Sent with every list, category and detail request, and passed as the rootid extra to the
	 * detail screen.
	 */
	public static final int ROOT_ID = 16;
	AnimationDrawable animationDrawable;
	ImageView imageView;

	View empty;

	DropDownMenu mDropDownMenu;
	PullToRefreshWhiteHeaderListView contentView;
	View loading;
	private String[] area;
	private ListChatAdapter myAdapter;

	private ListPresenter listPresenter;

	private DropDownListAdapter catAdapter;
	private DropDownGirdAdapter sortAdapter;

	/**
	 * 0 means idle and 1 means a page request is outstanding; getData sets it and only the page
	 * callbacks clear it.
	 */
	int isRefreshing = 0;
	/**
	 * Next page to request, starting at 1; it grows only after a page arrives with items, so a
	 * failed or empty page is asked for again on the next load.
	 */
	private int pageNumber = 1;
	private int pageCount = 20;

	public int cat = 0;
	public int sort = 0;
	public int location_code = 0;
	public int status = 0;
	/**
	 * Every ListChatAdapter built here wraps this same list, so clearing or appending to it and
	 * then calling refresh() updates what is shown.
	 */
	private List<ChatListEntity > data = new ArrayList<>();
	private List<GroupEntity > groupList = new ArrayList<>();
	private String[] headers = {"全部类型", "最新发布"};
	private List<View> popupViews = new ArrayList<>();
	private String[] sortStr = {"最新发布", "人气最高"};
	private List<String> areaList = new ArrayList<>();

	private int[] sortImgN = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n};
	private int[] sortImgs = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_rent);
		ButterKnife.bind(this);
		final TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("每日吐槽");
		actionId = 110089;
		rootId = ROOT_ID;
		itemId = 0;
		rootId = ROOT_ID;
		listPresenter = new IListPresenter(ListChatActivity.this);
		empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
		TextView message = (TextView) empty.findViewById(R.id.tv_empty);
		message.setText("暂无更多");
		loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);

		area = getResources().getStringArray(R.array.area_selection);
		areaList.add("全部");
		areaList.addAll(Arrays.asList(area));

		imageView = (ImageView) findViewById(R.id.iv_custom_loading);

		// The list is built in code and stays outside the layout until initView hands it to
		// mDropDownMenu, which happens only after the category response.
		contentView = new PullToRefreshWhiteHeaderListView(mContext);
		contentView.addHeaderView(loading);

		// The page request goes out before the menu exists. If it returns first,
		// setInitRequestSuccess fills data, and initView later wraps the same list, so those items
		// still appear.
		getData();
		getSort();

	}

	private void getSort() {
		listPresenter.getSort(TAG, this, ROOT_ID);
	}

	private void getData() {
		// While a request is outstanding, scroll, pull and menu triggers are dropped rather than
		// queued.
		if (0 == isRefreshing) {
			isRefreshing = 1;
			// Any empty or loading header is taken off before the request, including one added
			// just before this call; the try keeps a failed removal from stopping the request.
			if (contentView.getHeaderViewsCount() > 0) {
				try {
					contentView.removeHeaderView(empty);
					contentView.removeHeaderView(loading);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			// Page 1 is a reload, so the load-more footer stays hidden; later pages show it while
			// they load.
			if (1 == pageNumber) {
				contentView.setFootInVisible();
			} else {
				contentView.setFootVisible();
			}

			// cat, location_code and sort are read here, so the menu handlers must set them before
			// calling getData.
			listPresenter.initRequest(TAG, ROOT_ID, cat, location_code, pageNumber, pageCount, sort);
		}
	}

	private void initView(final List<GroupEntity> groupList) {
		MaxHeightListView category = new MaxHeightListView(this);
		category.setmMaxRatio(0.5F);
		catAdapter = new DropDownListAdapter(groupList,this);
		category.setDividerHeight(0);
		category.setAdapter(catAdapter);

		ListView sort = new ListView(this);
		sort.setDividerHeight(0);
		sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
		sort.setAdapter(sortAdapter);

		// The order must match headers: the first panel sits under the category tab and the second
		// under the sort tab.
		popupViews.add(category);
		popupViews.add(sort);

		//类型
		category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogUtil.showLog("cat position", "" + position);
				// Example: picking position 2 sets cat to the ID of groupList entry 2, goes back
				// to page 1, empties the list and requests that category. Picking 0 gives cat 0
				// and the default tab text.
				if (0 == isRefreshing) {
					cat = groupList.get(position).getID();
					pageNumber = 1;

					catAdapter.setCheckItem(position);
					mDropDownMenu.setTabText(0 == position ? headers[0] : groupList.get(position).getGROUP_NAME());
					data.clear();
					refresh();
					contentView.addHeaderView(loading);
					getData();
				}
				// The menu closes even when the choice was dropped because a page was loading.
				mDropDownMenu.closeMenu();
			}
		});

		//排序方式
		sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogUtil.showLog("sort position", "" + position);
				// A sort change is dropped while a page is loading, but the menu still closes.
				if (0 == isRefreshing) {
					//最新发布
					if (position == 0) {
						ListChatActivity.this.sort = position;
					} else if (1 == position) {
						//人气最高
						ListChatActivity.this.sort = position;
					}
					pageNumber = 1;
					sortAdapter.setCheckItem(position);
					mDropDownMenu.setTabText(0 == position ? headers[1] : sortStr[position]);
					data.clear();
					refresh();
					contentView.addHeaderView(loading);
					getData();
				}
				mDropDownMenu.closeMenu();
			}
		});

		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1.0F));
		contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
		contentView.setOnScrollListener(onScrollListener);
		contentView.setOnRefreshListener(onRefreshListener);
		contentView.setOnItemClickListener(onItemClickListener);
		// This adapter replaces any adapter made earlier in setInitRequestSuccess; both wrap the
		// same data list.
		myAdapter = new ListChatAdapter(mContext, data);
		contentView.setAdapter(myAdapter);
		//init mDropDownMenu
		mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
	}

	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Loads the next page once scrolling stops with the last position visible; getCount
			// includes any header and footer views. Repeated triggers are absorbed by the guard in
			// getData.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				if(view.getLastVisiblePosition() == (view.getCount() - 1)){
					getData();
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}
	};


	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// ListView reports -1 for header and footer rows, so only item rows with a positive id
			// open the detail screen; the id is narrowed to int for the extra.
			if (id > 0) {
				Intent intent = new Intent(ListChatActivity.this,DetailChatActivity.class);
				intent.putExtra("id", (int) id);
				intent.putExtra("rootid", ROOT_ID);
				startActivity(Utils.getMyIntent(intent, 120275));
				userEventTrack(120275);
			}
		}
	};

	private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// A pull during a load sends nothing new, because the pending response calls
			// onRefreshComplete.
			if (0 == isRefreshing) {
				pageNumber = 1;
				getData();
			}
		}

	};

	void refresh() {
		if (myAdapter != null) {
			myAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (null == imageView) {
			imageView = (ImageView) findViewById(R.id.iv_custom_loading);
		}
		if (null != imageView) {
			// The animation starts each time the window gains focus. If focus is lost before it
			// was ever gained, animationDrawable is null and the catch absorbs the exception.
			if (hasFocus) {
				imageView.setImageResource(R.drawable.load_data_animation);
				animationDrawable = (AnimationDrawable) imageView.getDrawable();
				animationDrawable.start();
			} else {
				try {
					animationDrawable.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (mDropDownMenu.isShowing()) {
			mDropDownMenu.closeMenu();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Wired to tv_add by ListChatActivity_ViewBinding. Posting needs both a logged-in state and
	 * loaded user info; otherwise the login screen opens.
	 */
	public void onClick() {
		if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
			startActivity(Utils.getMyIntent(mContext, AddChatActivity.class, 120277));
		} else {
			startActivity(new Intent(mContext, LoginActivity.class));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cat = 0;
		sort = 0;
		location_code = 0;
		status = 0;
	}

	@Override
	public void setSortRequestSuccess(JSONObject jsonObject) throws JSONException {
		// A first entry with ID 0 makes category position 0 mean all categories and keeps menu
		// positions aligned with groupList.
		groupList.add(new GroupEntity(0,0,"全部分类"));
		groupList.addAll(new Gson().fromJson(jsonObject.get("data").toString(),GroupListEntity.class).getGroup());
		initView(groupList);
	}

	@Override
	public void setInitRequestSuccess(JSONObject jsonObject) {
		// The flag is cleared before parsing, so a later trigger can retry even if this response
		// throws.
		contentView.onRefreshComplete();
		isRefreshing = 0;
		
		try {
			// Only this info value is parsed as a page. Any other value, or an exception while
			// parsing, acts like a failed request: the empty header on page 1, the load-failed
			// footer otherwise.
			if (21104 == jsonObject.getInt("info")) {
				if (myAdapter == null) {
					myAdapter = new ListChatAdapter(mContext, data);
				}

				List<ChatListEntity> dataTemp
						= new Gson().fromJson(jsonObject.get("data").toString(), ChatListRequestEntity.class).getData();
				
				if (contentView.getHeaderViewsCount() > 0) {
					try {
						contentView.removeHeaderView(empty);
						contentView.removeHeaderView(loading);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				// Example: page 1 returns 20 items, so data holds 20 and pageNumber becomes 2.
				// Page 2 then returns 7, so data holds 27, pageNumber becomes 3, and the footer
				// shows no more, because any page under 20 items is taken as the last.
				if (1 == pageNumber) {//刷新
					data.clear();
					if (null != dataTemp && dataTemp.size() > 0) {
						data.addAll(dataTemp);
						refresh();
						pageNumber++;
						contentView.setFootVisible();
						if (dataTemp.size() < 20) {
							contentView.setFootNoMoreState();
						}
					} else {
						refresh();
						contentView.setFootInVisible();
						contentView.addHeaderView(empty);
					}
				} else {//加载
					if (null != dataTemp && dataTemp.size() > 0) {
						data.addAll(dataTemp);
						refresh();
						pageNumber++;
						contentView.setFootVisible();
						if (dataTemp.size() < 20) {
							contentView.setFootNoMoreState();
						}
					} else {
						contentView.setFootNoMoreState();
					}
				}
			} else {
				if (1 == pageNumber) {
					contentView.setFootInVisible();
					contentView.addHeaderView(empty);
					data.clear();
					refresh();
				} else {
					contentView.setFootLoadFailState();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (1 == pageNumber) {
				contentView.setFootInVisible();
				contentView.addHeaderView(empty);
				data.clear();
				refresh();
			} else {
				contentView.setFootLoadFailState();
			}
		}
	}

	@Override
	public void setInitRequestFailure() {
		// Mirrors the error branches of setInitRequestSuccess; the headers are removed first
		// because no success path ran to remove them.
		contentView.onRefreshComplete();
		isRefreshing = 0;
		
		if (contentView.getHeaderViewsCount() > 0) {
			try {
				contentView.removeHeaderView(empty);
				contentView.removeHeaderView(loading);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		if (1 == pageNumber) {
			contentView.setFootInVisible();
			contentView.addHeaderView(empty);
			data.clear();
			refresh();
		} else {
			contentView.setFootLoadFailState();
		}
	}
}
