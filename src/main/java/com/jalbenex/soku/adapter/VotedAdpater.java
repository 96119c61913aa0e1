/*
 * Shows vote results as ranked rows. The constructor sorts the options by descending vote count.
 * getView then gives the first three rows rank images and the rest a number, fills a progress bar
 * against the total, prints the option's share as a percentage, and loads its picture with Glide
 * when a usable URL is present. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.jalbenex.soku.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsCommonEntity;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VotedAdpater extends BaseAdapter {
    private List<NewsCommonEntity.VoteDetailBean.OptionBean> option;
    /**
     * Total vote count, used both as the progress bar maximum and as the divisor for the
     * percentage.
     */
    private int total;

    public VotedAdpater(List<NewsCommonEntity.VoteDetailBean.OptionBean> option, int total) {
        // Collections.sort reorders the caller's list in place and is stable, so options with
        // equal counts keep their incoming order.
        Collections.sort(option, new SortComparator());
        this.option = option;
        this.total = total;

    }


    @Override
    public int getCount() {
        return option.size();
    }

    @Override
    public NewsCommonEntity.VoteDetailBean.OptionBean getItem(int position) {
        return option.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        // A row is inflated and its holder saved in the tag only when no recycled view is given;
        // otherwise the holder is read back from the tag.
        if (null == convertView) {
            view = View.inflate(parent.getContext(), R.layout.item_voted, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        NewsCommonEntity.VoteDetailBean.OptionBean bean = option.get(position);
        // Because the list is sorted, positions 0 to 2 hold the three highest counts and get
        // images, while later rows get a text number.
        switch (position) {
            case 0:
                holder.itemdot.setImageResource(R.mipmap.icon_1);
                holder.itemdot.setVisibility(View.VISIBLE);
                holder.itemdot1.setVisibility(View.GONE);
                break;
            case 1:
                holder.itemdot.setImageResource(R.mipmap.icon_2);
                holder.itemdot.setVisibility(View.VISIBLE);
                holder.itemdot1.setVisibility(View.GONE);
                break;
            case 2:
                holder.itemdot.setImageResource(R.mipmap.icon_3);
                holder.itemdot.setVisibility(View.VISIBLE);
                holder.itemdot1.setVisibility(View.GONE);
                break;
            default:
                holder.itemdot.setVisibility(View.GONE);
                holder.itemdot1.setVisibility(View.VISIBLE);
                // Integer addition runs before string concatenation, so position 3 shows "4.".
                holder.itemdot1.setText(position+1+".");
                break;
        }
        holder.itempb.setMax(total);
        int f_count = bean.getF_count();
        holder.itempb.setProgress(f_count);
        // Float division keeps the fraction; for example, 2 of 3 votes gives 0.666…, which is
        // formatted as "0.67".
        float i = f_count * 1.0f / total;
        DecimalFormat df = new DecimalFormat("0.00");
        String s = df.format(i);//0.67
        // Cutting the leading "0." keeps two digits as a percent, so "0.05" gives "05", which the
        // next check trims to "5". For 1.00 the digits are "00", trimmed to "0", and then replaced
        // with "100".
        String n = s.substring(2);//67
        if (n.startsWith("0"))
            n = n.substring(1);
        // a ratio rounded to 1.00 means every vote went to this option
        if (s.startsWith("1"))
            n = "100";
        holder.itemnum.setText(n + "%");

        String f_image = (String) bean.getF_image();
        // Visibility is set in both branches because a recycled row may still carry the other
        // state.
        if (TextUtils.isEmpty(f_image) || f_image.endsWith("/")) {
            holder.itempic.setVisibility(View.GONE);
        } else {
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
        TextView itemnum, itemtitle,itemdot1;
        ProgressBar itempb;

        public ViewHolder(View v) {
            itemdot = (ImageView) v.findViewById(R.id.itemdot);
            itemdot1 = (TextView) v.findViewById(R.id.itemdot1);
            itemnum = (TextView) v.findViewById(R.id.itemnum);
            itempic = (ImageView) v.findViewById(R.id.itempic);
            itemtitle = (TextView) v.findViewById(R.id.itemtitle);
            itempb = (ProgressBar) v.findViewById(R.id.itempb);
        }
    }

    public class SortComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            NewsCommonEntity.VoteDetailBean.OptionBean p0= (NewsCommonEntity.VoteDetailBean.OptionBean) arg0;
            NewsCommonEntity.VoteDetailBean.OptionBean p1= (NewsCommonEntity.VoteDetailBean.OptionBean) arg1;
            // Subtracting p0's count from p1's puts larger counts first.
            return p1.getF_count()-p0.getF_count();
        }
    }
}
