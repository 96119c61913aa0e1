/*
 * Builds a white grid of category tiles, three per row, each with an icon, a label and an optional
 * corner tag. The constructor fills a fixed list of nine built-in categories and draws it.
 * addAdCategory rebuilds that list, inserts advert entries at their own indexes, clears the
 * children and draws again. drawView reports an exposure for each advert entry, and drawContent
 * places one tile by absolute margins along with the grey divider lines around it. Tapping a tile
 * either hands an advert to AdvertClickUtil or opens the list screen chosen by the built-in id.
 */
package com.jalbenex.soku.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ListAutomobileActivity;
import com.jalbenex.soku.activity.ListChatActivity;
import com.jalbenex.soku.activity.ListForRentActivity;
import com.jalbenex.soku.activity.ListJobActivity;
import com.jalbenex.soku.activity.ListRecuritActivity;
import com.jalbenex.soku.activity.ListRentActivity;
import com.jalbenex.soku.activity.ListSecondhandActivity;
import com.jalbenex.soku.activity.ListServiceActivity;
import com.jalbenex.soku.activity.ListSportActivity;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.component.BitmapManager;
import com.jalbenex.soku.entity.LifeCategoryEntity;
import com.jalbenex.soku.util.AdvertClickUtil;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LifeCategoryView extends RelativeLayout {
	/**
	 * The order of this list decides each tile's cell: row = index / 3, column = index % 3.
	 */
	private List<LifeCategoryEntity> categoryList;
	
	public LifeCategoryView(Context context) {
		super(context);
		initCategory();
		drawView();
	}

	//广告列表增加
	public void addAdCategory(ArrayList<LifeCategoryEntity> categoryList) {
		// An empty list leaves the current grid untouched. Otherwise the list restarts from the
		// nine built-ins, so adverts from earlier calls don't pile up.
		if(categoryList.size() ==0){
			return;
		}
		initCategory();
		// Entries go in at getIndex() in the order given, so later inserts shift earlier ones. For
		// example, index 2 then index 0 leaves the first advert at position 3. An index beyond the
		// current size makes List.add throw IndexOutOfBoundsException.
		for(LifeCategoryEntity entity : categoryList){
			this.categoryList.add(entity.getIndex(),entity);
		}
		// drawView only adds views, so the old tiles and lines must be removed first or they would
		// stay stacked under the new ones.
		removeAllViews();
		drawView();
	}

	/**
	 * Creates nine entries with ids 1 to 9 in display order, each with a fixed name and a bundled
	 * image. The ids are what the click handler switches on to pick the activity.
	 */
	private void initCategory() {
		categoryList = new ArrayList<LifeCategoryEntity>();
		LifeCategoryEntity entity = new LifeCategoryEntity();
		entity.setName("\u623f\u5c4b\u51fa\u79df");
		entity.setImgResId(R.mipmap.add_rent);
		entity.setId(1);
		
		LifeCategoryEntity forent = new LifeCategoryEntity();
		forent.setName("\u623f\u5c4b\u6c42\u79df");
		forent.setImgResId(R.mipmap.add_forrent);
		forent.setId(2);
		
		LifeCategoryEntity job = new LifeCategoryEntity();
		job.setName("\u6c42\u804c\u4fe1\u606f");
		job.setImgResId(R.mipmap.add_job);
		job.setId(3);
		
		LifeCategoryEntity recuirt = new LifeCategoryEntity();
		recuirt.setName("\u62db\u8058\u4fe1\u606f");
		recuirt.setImgResId(R.mipmap.add_recruit);
		recuirt.setId(4);
		
		LifeCategoryEntity auto = new LifeCategoryEntity();
		auto.setName("\u6c7d\u8f66\u4ea4\u6613");
		auto.setImgResId(R.mipmap.add_automobile);
		auto.setId(5);
		
		LifeCategoryEntity secondhand = new LifeCategoryEntity();
		secondhand.setName("\u4e8c\u624b\u4ea4\u6613");
		secondhand.setImgResId(R.mipmap.add_secondhand);
		secondhand.setId(6);
		
		LifeCategoryEntity service = new LifeCategoryEntity();
		service.setName("\u5927\u4f17\u670d\u52a1");
		service.setImgResId(R.mipmap.add_service);
		service.setId(7);
		
		LifeCategoryEntity chat = new LifeCategoryEntity();
		chat.setName("\u6bcf\u65e5\u5410\u69fd");
		chat.setImgResId(R.mipmap.add_chat);
		chat.setId(8);
		
		LifeCategoryEntity activity = new LifeCategoryEntity();
		activity.setName("\u6d3b\u52a8\u62a5\u540d");
		activity.setImgResId(R.mipmap.life_icon_activity);
		activity.setId(9);
		
		categoryList.add(entity);
		categoryList.add(forent);
		categoryList.add(job);
		categoryList.add(recuirt);
		categoryList.add(auto);
		categoryList.add(secondhand);
		categoryList.add(service);
		categoryList.add(chat);
		categoryList.add(activity);
	}

	private void drawView() {
		setBackgroundColor(Color.WHITE);
		// Each tile is a third of PPApplication.SCREEN_WIDTH, so a 1080 px wide screen gives 360
		// px tiles. The other sizes are dp values converted to pixels.
		final int itemWith = PPApplication.SCREEN_WIDTH / 3;
		final int itemheight = DensityUtils.dip2px(99.125f);
		final int imgWidth = DensityUtils.dip2px(50f);
		final int imgTop = DensityUtils.dip2px(14.625f);
		final int txtTop = DensityUtils.dip2px(70.25f);
		final int line = DensityUtils.dip2px(1);
		final int tagWidth = DensityUtils.dip2px(25f);
		
		for (int index = 0; index < categoryList.size(); index++) {
			final LifeCategoryEntity entity = categoryList.get(index);
			int type = entity.getType();
			// Type 1 marks an advert. An exposure is uploaded each time the grid is drawn, so
			// every addAdCategory call reports the adverts again.
			if(type == 1){
				AdvertClickUtil.uploadExposureAction(getContext(),entity.getAdId());
			}
			drawContent(itemWith, itemheight, imgWidth, imgTop, txtTop, line, tagWidth, index, entity);
		}
	}

	private void drawContent(int itemWith, int itemheight, int imgWidth, int imgTop, int txtTop, int line, int tagWidth, int index, final LifeCategoryEntity entity) {
		RelativeLayout itemcontent = new RelativeLayout(getContext());
		addView(itemcontent);
		RelativeLayout.LayoutParams contentPos = new RelativeLayout.LayoutParams(itemWith, itemheight);
		// Places the tile by margins inside the parent RelativeLayout. For example, with 360 px
		// tiles, index 4 is column 1 and row 1, giving left 360 and top itemheight.
		contentPos.setMargins(index % 3 * itemWith, index / 3 * itemheight, 0, 0);
		itemcontent.setLayoutParams(contentPos);
		
		// The first tile of each row after the first adds one full-width line at that row's top
		// edge, so every row boundary gets exactly one line.
		if (index % 3 == 0 && index != 0) {
			View h = new View(getContext());
			RelativeLayout.LayoutParams hPos = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, line);
			hPos.setMargins(0, index / 3 * itemheight, 0, 0);
			h.setLayoutParams(hPos);
			h.setBackgroundColor(Color.rgb(237, 237, 237));
			addView(h);
		}

		// Adds a vertical line at the right edge of columns 0 and 1; no line is drawn after the
		// third column. Lines are added to the parent after the tile, so they draw on top of it.
		if (index % 3 != 2) {
			View v = new View(getContext());
			RelativeLayout.LayoutParams vPos = new RelativeLayout.LayoutParams(line, itemheight);
			vPos.setMargins(index % 3 * itemWith + itemWith, index / 3 * itemheight, 0, 0);
			v.setLayoutParams(vPos);
			v.setBackgroundColor(Color.rgb(237, 237, 237));
			addView(v);
		}
		
		ImageView img = new ImageView(getContext());
		RelativeLayout.LayoutParams imgPos = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
		imgPos.setMargins(0, imgTop, 0, 0);
		imgPos.addRule(RelativeLayout.CENTER_HORIZONTAL);
		img.setLayoutParams(imgPos);
		
		// Type 0 uses the bundled resource id. Any other type loads getImgSrc through
		// BitmapManager.
		if(entity.getType()==0){
			img.setImageResource(entity.getImgResId());
		}else{
			BitmapManager.getInstance().display(img, entity.getImgSrc());
		}
		itemcontent.addView(img);
		TextView txt = new TextView(getContext());
		RelativeLayout.LayoutParams txtPos = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		txtPos.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtPos.setMargins(0, txtTop, 0, 0);
		txt.setLayoutParams(txtPos);
		txt.setTextSize(13.5f);
		txt.setTextColor(getResources().getColor(R.color.text_title_darkgray));
		txt.setText(entity.getName());
		itemcontent.addView(txt);
		
		// The new-tag image is pinned to the tile's top-right corner.
		boolean isShowNewTag = entity.isShowNewTag();
		if(isShowNewTag){
			ImageView newTag = new ImageView(getContext());
			RelativeLayout.LayoutParams ivSize = new RelativeLayout.LayoutParams(tagWidth, tagWidth);
			ivSize.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			newTag.setLayoutParams(ivSize);
			newTag.setImageResource(R.mipmap.icon_life_new);
			itemcontent.addView(newTag);
		}
		
		itemcontent.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View paramView) {
				Context context = getContext();
				int type = entity.getType();
				// Adverts go to AdvertClickUtil with their id, target URL and name. Other entries
				// map ids 1 to 9 to list activities, all passing the same code 120024 to
				// Utils.getMyIntent. Any other id does nothing on tap.
				if(type==1){
					AdvertClickUtil.click(context,entity.getAdId(),entity.getLocationUrl(),entity.getName());
				}else { 
					
					switch (entity.getId()) {
					case 1:
						context.startActivity(Utils.getMyIntent(context, ListRentActivity.class,120024));
						break;
					case 2:
						context.startActivity(Utils.getMyIntent(context, ListForRentActivity.class,120024));
						break;
					case 3:
						context.startActivity(Utils.getMyIntent(context, ListJobActivity.class,120024));
						break;
					case 4:
						context.startActivity(Utils.getMyIntent(context, ListRecuritActivity.class,120024));
						break;
					case 5:
						context.startActivity(Utils.getMyIntent(context, ListAutomobileActivity.class,120024));
						break;
					case 6:
						context.startActivity(Utils.getMyIntent(context, ListSecondhandActivity.class,120024));
						break;
					case 7:
						context.startActivity(Utils.getMyIntent(context, ListServiceActivity.class,120024));
						break;
					case 8:
						context.startActivity(Utils.getMyIntent(context, ListChatActivity.class,120024));
						break;
					case 9:
						context.startActivity(Utils.getMyIntent(context, ListSportActivity.class,120024));
						break;
					}
				}
			}
		});
	}
}
