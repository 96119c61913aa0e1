/*
 * Shows a landing screen with an advert banner and four column tiles. onCreate sizes and sets up
 * the banner, then starts two separate loads: column data through the presenter and adverts
 * through AdvertManager. The presenter's success callback fills the tiles through setView, and the
 * advert callback feeds the banner through initBanner. A failed or unrecognised column response
 * shows a dialog that can't be cancelled and whose button finishes the screen. Tapping a tile
 * opens the hot-articles list with a fixed title and category id.
 */
package com.jalbenex.soku.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.application.my.sokuadvert.AdvertDataLitener;
import com.application.my.sokuadvert.AdvertEntity;
import com.application.my.sokuadvert.AdvertManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.ArticlesTopEntity;
import com.jalbenex.soku.entity.ColumnsListEntity;
import com.jalbenex.soku.entity.ColumnsPageEntity;
import com.jalbenex.soku.interface1.IListColumnsInterface;
import com.jalbenex.soku.presenter.IListColumnsPresenter;
import com.jalbenex.soku.presenter.ListColumnsPresenter;
import com.jalbenex.soku.util.AdvertClickUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.RoundCornerImageView;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ListColumnsActivity extends PPBaseActivity implements IListColumnsInterface,AdvertDataLitener {

	int id = 0;
	String title = "";
	Display display;
	Point size = new Point();

	@BindView(R.id.slide_img)
	Banner slideImg;
	@BindView(R.id.iv1)
	RoundCornerImageView iv1;
	@BindView(R.id.tv_column1)
	TextView tvColumn1;
	@BindView(R.id.iv2)
	RoundCornerImageView iv2;
	@BindView(R.id.tv_column2)
	TextView tvColumn2;
	@BindView(R.id.iv3)
	RoundCornerImageView iv3;
	@BindView(R.id.tv_column3)
	TextView tvColumn3;
	@BindView(R.id.iv4)
	RoundCornerImageView iv4;
	@BindView(R.id.tv_column4)
	TextView tvColumn4;

	ListColumnsPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_columns);
		ButterKnife.bind(this);

		actionId = 110031;

		display = getWindowManager().getDefaultDisplay();
		init();

	}

	void init(){
		presenter = new IListColumnsPresenter(this);
		display.getSize(size);
		// The banner height follows the screen width: on a screen 1080 pixels wide it is
		// (int)(1080 * 0.53125) = 573 pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, (int) (size.x * 0.53125));
		slideImg.setLayoutParams(params);
		//设置自动轮播
		slideImg.isAutoPlay(true);

		//设置banner样式
		slideImg.setBannerStyle(Banner.CIRCLE_INDICATOR);
		slideImg.setIndicatorGravity(Banner.RIGHT);
		slideImg.setDelayTime(5000);
		slideImg.showShadow(true);
		presenter.getData(TAG, 216);
		//加载广告
		new AdvertManager(this,"gdc",0,this).go();
	}

	/**
	 * Needs at least four entries in columns, with indexes 0 to 3 going to tiles 1 to 4. A shorter
	 * list throws, and setNetRequstSuccess catches and prints that, so the later tiles keep their
	 * layout defaults.
	 */
	void setView(List<ArticlesTopEntity> top,List<ColumnsListEntity> columns){
		Glide.with(mContext).load(columns.get(0).getTITLE_SRC())
				.asBitmap()
				.centerCrop()
				.placeholder(R.mipmap.default640)
				.into(iv1);

		Glide.with(mContext).load(columns.get(1).getTITLE_SRC())
				.asBitmap()
				.centerCrop()
				.placeholder(R.mipmap.default640)
				.into(iv2);

		Glide.with(mContext).load(columns.get(2).getTITLE_SRC())
				.asBitmap()
				.centerCrop()
				.placeholder(R.mipmap.default640)
				.into(iv3);

		Glide.with(mContext).load(columns.get(3).getTITLE_SRC())
				.asBitmap()
				.centerCrop()
				.placeholder(R.mipmap.default640)
				.into(iv4);

		// Joining with an empty string shows a null text as the word null instead of throwing.
		tvColumn1.setText("" + columns.get(0).getSMALLTEXT());
		tvColumn2.setText("" + columns.get(1).getSMALLTEXT());
		tvColumn3.setText("" + columns.get(2).getSMALLTEXT());
		tvColumn4.setText("" + columns.get(3).getSMALLTEXT());

	}

	private void initBanner(final List<AdvertEntity.DataBean.ValueBean> slideList){
		// An empty advert list leaves the banner with no images and no click listener.
		if (slideList.size() > 0) {
			List<String> urlList = new ArrayList<>();
			List<String> titleList = new ArrayList<>();
			for (AdvertEntity.DataBean.ValueBean item : slideList) {
				urlList.add(item.getImgSrc());
				titleList.add(item.getTitle());
			}
			String[] urls = urlList.toArray(new String[urlList.size()]);
			String[] titles = titleList.toArray(new String[titleList.size()]);
			// Titles and urls are built in the same loop, so title i goes with image i.
			slideImg.setBannerTitle(titles);
			slideImg.setImages(urls);
			slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
				@Override
				public void OnBannerClick(View v, int position) {
					// The click position is reduced by one before indexing, so position 1 selects
					// the first advert.
					AdvertClickUtil.click(
							slideList.get(position - 1),ListColumnsActivity.this);
				}
			});
		}
	}


	@Override
	public void setNetRequstSuccess(JSONObject jsonObject) {
		try {
			// Only this info value is treated as usable, and any other value shows the dialog. An
			// exception while parsing is only printed and shows nothing.
			if (21121 == jsonObject.getInt("info")) {
				ColumnsPageEntity entity = new Gson().fromJson(jsonObject.get("data").toString(), ColumnsPageEntity.class);

				setView(entity.getTop(),entity.getAdd());
			} else {
				new AlertDialog(this).builder().setCancelable(false).setMsg("获取数据失败，请退出重试")
						.setPositiveButton("确认", new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								finish();
							}
						}).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setNetRequestFailure() {
		new AlertDialog(this).builder().setCancelable(false).setMsg("获取数据失败，请退出重试")
				.setPositiveButton("确认", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				}).show();
	}

	@OnClick({R.id.ll_1, R.id.ll_2,R.id.ll_3,R.id.ll_4})
	public void onClick(View view) {
		// Each tile opens the same list screen with its own title and a category id from 217 to
		// 220. Each passes 120072 to both Utils.getMyIntent and userEventTrack.
		switch (view.getId()) {
			case R.id.ll_1:
				startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext,
						"小编探店", 217),120072));
				userEventTrack(120072);
				break;
			case R.id.ll_2:
				startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext,
						"周末活动", 218),120072));
				userEventTrack(120072);
				break;
			case R.id.ll_3:
				startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext,
						"打折速报", 219),120072));
				userEventTrack(120072);
				break;
			case R.id.ll_4:
				startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext,
						"周末约饭", 220),120072));
				userEventTrack(120072);
				break;

			default:
				break;
		}
	}

	@Override
	public void success(JSONObject response, int homepageFlag) {
		// Only the first DataBean's values feed the banner; a null or empty data list leaves the
		// banner unchanged.
		AdvertEntity entity = new Gson().fromJson(response.toString(), AdvertEntity.class);
		List<AdvertEntity.DataBean> listTemp= entity.getData();
		if (listTemp != null && listTemp.size() > 0) {
			initBanner(listTemp.get(0).getValue());
		}
	}

	@Override
	public void failure(int homepageFlag) {

	}
}
