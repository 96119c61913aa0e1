/*
 * Lists the options of an open vote as rows, each with a selection icon, an optional picture and
 * the option title. Rows are recycled through a ViewHolder stored in the view's tag. The icon is
 * read from each option's isSelect flag while the row is built, so a changed flag appears only
 * after the list is redrawn, for example through notifyDataSetChanged.
 */
package com.jalbenex.soku.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsCommonEntity;

import java.util.List;

public class VotingAdpater extends BaseAdapter{
    private List<NewsCommonEntity.VoteDetailBean.OptionBean> option;

    public VotingAdpater(List<NewsCommonEntity.VoteDetailBean.OptionBean> option) {
        this.option=option;
    }

    @Override
    public int getCount() {
        return option.size();
    }

    @Override
    public NewsCommonEntity.VoteDetailBean.OptionBean getItem(int position) {
        // Returns the option bean itself, so a click handler can read its selected state.
        return option.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell options apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        if (null == convertView) {
            view = View.inflate(parent.getContext(), R.layout.item_voting, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final NewsCommonEntity.VoteDetailBean.OptionBean bean = option.get(position);
        // Both branches set the icon because a recycled row may still show the previous option's
        // state.
        if(bean.isSelect()){
            holder.itemdot.setImageResource(R.mipmap.icon_vote_single_s);
        }else{
            holder.itemdot.setImageResource(R.mipmap.icon_vote_single_n);
        }
        String f_image = (String) bean.getF_image();
        // An empty URL or one ending in "/" hides the picture. Otherwise Glide loads it as a
        // center-cropped bitmap and shows default640 until it arrives.
        if (TextUtils.isEmpty(f_image) || f_image.endsWith("/")){
            holder.itempic.setVisibility(View.GONE);
        }else {
            holder.itempic.setVisibility(View.VISIBLE);
            Glide.with(parent.getContext())
                    .load(f_image)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.default640)
                    .into(holder.itempic);
        }
        holder.itemtitle.setText(bean.getF_option_title());

        return view;
    }
    private static class ViewHolder {
        ImageView itemdot, itempic;
        TextView  itemtitle;

        public ViewHolder(View v) {
            itemdot = (ImageView) v.findViewById(R.id.itemdot);
            itempic = (ImageView) v.findViewById(R.id.itempic);
            itemtitle = (TextView) v.findViewById(R.id.itemtitle);
        }
    }
}
