/*
 * Adapts one page of a shared list of bonus entities for a grid; each page covers up to pageSize
 * entries starting at curIndex * pageSize. getCount, getItem, getItemId and getView all apply that
 * same offset. getView binds the title, sold count, price, discount percent and a not-started or
 * ended status. It then starts a Glide image load and hands the image view to an optional
 * ImageSetListener.
 */
package com.jalbenex.soku.view.gridviewpager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.instacart.library.truetime.TrueTime;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.RecommandBonusEntity;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<RecommandBonusEntity> mData;
    private int curIndex;
    private int pageSize;
    private ImageSetListener listener;

    public GridViewAdapter(Context mContext, List<RecommandBonusEntity> data, int curIdx, int pageSize, ImageSetListener listener) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mData = data;
        this.curIndex = curIdx;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    public void setListener(ImageSetListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Full pages report pageSize and the last page reports the remainder: with 10 items and
        // pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2.
        return mData.size() <= (curIndex + 1) * pageSize ? mData.size() - curIndex * pageSize : pageSize;
    }

    @Override
    public RecommandBonusEntity getItem(int i) {
        return mData.get(i + curIndex * pageSize);
    }

    @Override
    public long getItemId(int i) {
        // Ids are absolute list positions, so they do not repeat across pages that share the same
        // list.
        return i + curIndex * pageSize;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A recycled view already carries its ViewHolder in its tag, so the findViewById lookups
        // run only when a row is first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.grid_item_bonus, viewGroup, false);
            holder = new ViewHolder();

            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_sold = (TextView) view.findViewById(R.id.tv_sold);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.tv_origin = (TextView) view.findViewById(R.id.tv_origin);
            holder.iv_img = (ImageView) view.findViewById(R.id.iv_img);
            holder.tv_status = (TextView) view.findViewById(R.id.tv_status);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // From here on, i is the absolute list index, and that is also the position the
        // ImageSetListener receives.
        i = i + curIndex * pageSize;
        RecommandBonusEntity entity = mData.get(i);
        holder.iv_img.setBackgroundColor(Color.parseColor("#efefef"));
        holder.tv_title.setText(entity.getTITLE());
        holder.tv_sold.setText("已售" + entity.getBUIED_COUNT());
        holder.tv_price.setText(entity.getBONUS_PRICE() + "");
        // A saving is shown only when the bonus price is below the original: with 30 and 40,
        // 30*100/40 = 75 rounds to 75, giving 省25%. Otherwise the field is cleared. Both prices
        // must parse as floats.
        holder.tv_origin.setText(Float.parseFloat(entity.getBONUS_PRICE()) < Float.parseFloat(entity.getORIGN_PRICE()) ? "省" + (100 - Math.round(Float.parseFloat(entity.getBONUS_PRICE()) * 100 / (Float.parseFloat(entity.getORIGN_PRICE())))) + "%" : "");

        try {
            // START_TIME and END_TIME are read as seconds and scaled to milliseconds. Before the
            // start or after the end a status label is shown, and inside the window it is hidden.
            if (TrueTime.now().getTime() < Long.parseLong(entity.getSTART_TIME()) * 1000) {
                holder.tv_status.setText("未开始");
                holder.tv_status.setVisibility(View.VISIBLE);
            } else if (TrueTime.now().getTime() > Long.parseLong(entity.getEND_TIME()) * 1000) {
                holder.tv_status.setText("已结束");
                holder.tv_status.setVisibility(View.VISIBLE);
            } else {
                holder.tv_status.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // If anything in the TrueTime branch throws, the same window check is repeated against
            // the device clock.
            if (System.currentTimeMillis() < Long.parseLong(entity.getSTART_TIME()) * 1000) {
                holder.tv_status.setText("未开始");
                holder.tv_status.setVisibility(View.VISIBLE);
            } else if (System.currentTimeMillis() > Long.parseLong(entity.getEND_TIME()) * 1000) {
                holder.tv_status.setText("已结束");
                holder.tv_status.setVisibility(View.VISIBLE);
            } else {
                holder.tv_status.setVisibility(View.GONE);
            }
        }
        // centerCrop fills the view, and the placeholder shows until the bitmap arrives.
        Glide.with(mContext).load(entity.getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv_img);
        // Runs after the Glide request has started, with the absolute list index rather than the
        // page-relative one.
        if (listener != null)
            this.listener.setImage(holder.iv_img, i);
        return view;
    }

    /**
     * Stored in each row's tag so recycled rows reuse their child views.
     */
    private class ViewHolder {

        ImageView iv_img;
        TextView tv_title;
        TextView tv_price;
        TextView tv_origin;
        TextView tv_sold;
        TextView tv_status;
    }

}
