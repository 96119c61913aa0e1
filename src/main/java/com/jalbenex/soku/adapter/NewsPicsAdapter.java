/*
 * Pages through a picture set: one zoomable PhotoView page per text entry, plus a final grid page
 * of related items when about has a non-null first entry. Taps on a picture go to
 * NewsPicsAdapterListener, and taps on a grid item go to the supplied OnItemClickListener.
 */
package com.jalbenex.soku.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsPicsEntity;
import com.jalbenex.soku.view.photoview.PhotoView;
import com.jalbenex.soku.view.photoview.PhotoViewAttacher;

import java.util.List;

/**
 * NewsPicsAdapter 适配器
 **/
public class NewsPicsAdapter extends PagerAdapter {
	private List<NewsPicsEntity.DataBean.TextBean> text;
	private List<NewsPicsEntity.DataBean.AboutBean> about;
	private AdapterView.OnItemClickListener listener;
	private NewsPicsAdapterListener picListener;
	/**
	 * Set by getCount and read by instantiateItem, so getCount must run before any page is
	 * created, as ViewPager does.
	 */
	private int size;
	public NewsPicsAdapter(List<NewsPicsEntity.DataBean.TextBean> text, List<NewsPicsEntity.DataBean.AboutBean> about, AdapterView.OnItemClickListener listener, NewsPicsAdapterListener picListener) {
		this.text = text;
		this.about = about;
		this.listener = listener;
		this.picListener = picListener;
	}
	@Override
	public int getCount() {
		// Example: 5 text entries with about present gives 6 pages; positions 0–4 are pictures and
		// position 5 is the grid.
		size = text.size();
		if (about != null && !about.isEmpty() && about.get(0) != null) {
			return size + 1;
		}
		return size;
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// Each page's view is itself the key returned by instantiateItem.
		return view == o;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view;
		if (position<size) {
			view = View.inflate(container.getContext(),R.layout.item_newspics_vp,null);
			PhotoView itempic = (PhotoView)view.findViewById(R.id.itempic);
			View itemv = view.findViewById(R.id.itemv);
			final NewsPicsEntity.DataBean.TextBean textBean = text.get(position);
			Glide.with(container.getContext()).load(textBean.getF_image()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(itempic);
	        // Only a tap on the photo area is forwarded; zoom gestures stay with PhotoView.
	        itempic.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					picListener.picClick();
				}
			});
		} else {
			view = View.inflate(container.getContext(),R.layout.item_newspics_vp_gv,null);
			GridView itemgv = (GridView)view.findViewById(R.id.itemgv);
			// The same about check as in getCount, so the grid is filled only when the extra page
			// exists.
			if (about != null && !about.isEmpty() && about.get(0) != null){
				NewsPicsMoreAdpater newsPicsMoreAdpater = new NewsPicsMoreAdpater(about.get(0).getImg_list());
				itemgv.setAdapter(newsPicsMoreAdpater);
				itemgv.setOnItemClickListener(listener);
			}

		}
		// The view must be added here, and destroyItem removes it when the pager drops the page.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	public interface NewsPicsAdapterListener{
		void picClick();
	}
}
