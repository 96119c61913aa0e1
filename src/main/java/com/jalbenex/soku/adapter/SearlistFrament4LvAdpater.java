/*
 * Fills the rows of a news list from a list of search result beans, one row per bean. getView
 * inflates a row layout once, caches its child views in a ViewHolder4 kept as the view's tag, and
 * on every call rebinds that row's pictures, texts and visibility from the bean at the given
 * position. Pictures load through Glide, with one image or up to three depending on the bean's
 * image list.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsSearchFragment1Entity;
import com.jalbenex.soku.interface1.NoInterestClickListener;

import java.util.List;

//用于普通新闻的listview的adapter
public class SearlistFrament4LvAdpater extends BaseAdapter {
    private NoInterestClickListener noInterestClickListener;
    /**
     * The caller's list is held by reference, so later edits to it show up in the rows once the
     * list view redraws.
     */
    private List<NewsSearchFragment1Entity.DataBeanX.DataBean> data;

    public SearlistFrament4LvAdpater(NoInterestClickListener noInterestClickListener, List<NewsSearchFragment1Entity.DataBeanX.DataBean> data) {
        this.noInterestClickListener = noInterestClickListener;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must not be null, or this throws as soon as the list view asks for its size.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as its id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder4 holder;
        // A null convertView means there is no recycled row, so a new one is inflated. Otherwise
        // the child views cached in its tag are reused, which avoids repeated findViewById
        // lookups.
        if (null == convertView) {
            holder = new ViewHolder4();
            view = View.inflate(parent.getContext(), R.layout.item_searchlist_fragment_lv4, null);
            holder.itemdelete = view.findViewById(R.id.item_nointerest);
            holder.itemplace = view.findViewById(R.id.item_place);
            holder.itemnum = (TextView) view.findViewById(R.id.item_commentnum);
            holder.itempicnum = (TextView) view.findViewById(R.id.item_picnum);
            holder.itemsource = (TextView) view.findViewById(R.id.item_serce);
            holder.itemtitle = (TextView) view.findViewById(R.id.item_title);
            holder.itempic1 = (ImageView) view.findViewById(R.id.itempic1);
            holder.itempic2 = (ImageView) view.findViewById(R.id.itempic2);
            holder.itempic3 = (ImageView) view.findViewById(R.id.itempic3);
            holder.item0 = view.findViewById(R.id.item_0);
            holder.vbrow = view.findViewById(R.id.v_browse_news);
            holder.tvbrow = (TextView) view.findViewById(R.id.tv_browse_news);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder4) view.getTag();
        }

        // Every field is set again on each call because a recycled row still shows the previous
        // bean's values.
        NewsSearchFragment1Entity.DataBeanX.DataBean bean = data.get(position);
        List<NewsSearchFragment1Entity.DataBeanX.DataBean.ImgListBean> img_list = bean.getImg_list();
        // With no image list, only the small image goes into the first picture slot.
        if (null == img_list || img_list.isEmpty()) {
            Glide.with(parent.getContext())
                    .load(bean.getF_small_image())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.default640)
                    .into(holder.itempic1);
        } else {
            Glide.with(parent.getContext())
                    .load(img_list.get(0).getF_image())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.default640)
                    .into(holder.itempic1);
            // With fewer than two images this loads null instead of skipping the call, so a
            // recycled row does not keep an earlier bean's picture.
            Glide.with(parent.getContext())
                    .load(img_list.size() > 1 ? img_list.get(1).getF_image() : null)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.default640)
                    .into(holder.itempic2);
            Glide.with(parent.getContext())
                    .load(img_list.size() > 2 ? img_list.get(2).getF_image() : null)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.default640)
                    .into(holder.itempic3);
        }

        holder.itemsource.setText(bean.getF_source());
        holder.itemtitle.setText(bean.getF_title());
        // Appending an empty string turns the int into text. Passing the bare int to setText would
        // be read as a string resource id.
        holder.itemnum.setText(bean.getF_comments() + "");
        holder.itempicnum.setText(bean.getImg_size() + "");
        // INVISIBLE hides the comment block but keeps its space, so the row layout does not shift.
        if (bean.getF_comments() == 0)
            holder.item0.setVisibility(View.INVISIBLE);
        else
            holder.item0.setVisibility(View.VISIBLE);
        int f_views = bean.getF_views();
        if (f_views > 0) {
            holder.vbrow.setVisibility(View.VISIBLE);
            holder.tvbrow.setText(f_views + "");
        } else {
            // GONE removes the view block entirely when the count is zero or negative.
            holder.vbrow.setVisibility(View.GONE);
        }
        return view;
    }

    private static class ViewHolder4 {
        View itemdelete, itemplace;
        TextView itemnum, itemsource, itempicnum, itemtitle,tvbrow;
        ImageView itempic1, itempic2, itempic3;
        View item0,vbrow;
    }
}
