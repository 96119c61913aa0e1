package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

/**
 * 攻略文章列表: thumbnail, title, source, read count and publish date of each article. A tap on a
 * row goes to the OnItemSelectListener when one is set; without one the ListView's own item
 * click handles it.
 */
public class GuideArticlesAdapter extends BaseAdapter {

    private Context mContext;
    private List<ArticlesListEntity> aList;
    private OnItemSelectListener onItemSelectListener;

    /**
     * The list is held by reference, not copied, so the caller must call notifyDataSetChanged
     * after changing it.
     */
    public GuideArticlesAdapter(Context mContext, List<ArticlesListEntity> aList) {
        this.mContext = mContext;
        this.aList = aList;
    }

    /**
     * Rows bound before this call get the click handler only when they are bound again.
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be built before any data arrives.
        return aList == null ? 0 : aList.size();
    }

    @Override
    public Object getItem(int position) {
        // A ListView asks only for positions below getCount, so a null list never reaches here.
        return aList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the article ids; the list screens open the detail with them.
        return aList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_guide_articles, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ArticlesListEntity articles = aList.get(position);
        Glide.with(mContext).load(articles.getIMG_SRC()).asBitmap()
                .centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(articles.getTITLE());

        // The server may send the literal string "null" as a source, which counts as empty.
        if (!TextUtils.isEmpty(articles.getSOURCE()) && !"null".equals(articles.getSOURCE().trim())) {
            viewHolder.tvSource.setText(articles.getSOURCE());
        } else {
            // Cleared explicitly so a recycled row does not keep the previous article's source.
            viewHolder.tvSource.setText("");
        }
        // The read count is shown as it comes, including 0.
        viewHolder.tvBrowse.setText("浏览量" + articles.getREAD_COUNT());
        // A SHOW_TIME of 0 means no time to show.
        if (0 != articles.getSHOW_TIME()) {
            viewHolder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", articles.getSHOW_TIME()));
        } else {
            // Cleared explicitly so a recycled row does not keep the previous date.
            viewHolder.tvDate.setText("");
        }

        if (onItemSelectListener != null) {
            // Replaced on every bind, so a recycled row reports its current position and item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time, so clearing the listener later makes old row
                    // handlers do nothing.
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(position, articles);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * 选中某篇文章
     */
    public interface OnItemSelectListener {
        /**
         * position is the adapter position of the tapped row.
         */
        void onItemSelect(int position, ArticlesListEntity entity);
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_browse)
        TextView tvBrowse;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
