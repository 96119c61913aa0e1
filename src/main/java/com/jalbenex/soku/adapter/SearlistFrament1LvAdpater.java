/*
 * Feeds a ListView with search-result items of three row kinds, chosen from each item's modelid.
 * getItemViewType maps the modelid to a type. getView then inflates the matching layout, stores a
 * holder of the matching class in the row's tag and fills that holder from the item. ListView
 * reuses a convertView only for rows of the same type, which is what lets the tag be cast to the
 * holder class chosen by type. Count and rows follow the list passed to the constructor.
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

public class SearlistFrament1LvAdpater extends BaseAdapter {
    private NoInterestClickListener noInterestClickListener;
    private List<NewsSearchFragment1Entity.DataBeanX.DataBean> data;

    public SearlistFrament1LvAdpater(NoInterestClickListener noInterestClickListener, List<NewsSearchFragment1Entity.DataBeanX.DataBean> data) {
        this.noInterestClickListener = noInterestClickListener;
        this.data = data;
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item object; row ids are just positions.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType must return values below this count, here 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        NewsSearchFragment1Entity.DataBeanX.DataBean dataBean = data.get(position);
        int modelid = dataBean.getModelid();
        // A modelid of 3 gives type 0 (one image with comment and view counts), and 8 gives type 1
        // (one image with view count and time). Any other value gives type 2 (three images); for
        // example, modelid 5 falls to type 2.
        switch (modelid) {
            case 3:
                return 0;
            case 8:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed here once, so creation, tag lookup and binding below all use the
        // same holder class.
        final NewsSearchFragment1Entity.DataBeanX.DataBean dataBean = data.get(position);
        int itemViewType = getItemViewType(position);
        // Only the holder that matches the type is set. The other two stay null and are not read
        // in this call.
        ViewHolder2 vh2 = null;
        ViewHolder3 vh3 = null;
        ViewHolder4 vh4 = null;
        // New row: each type inflates its own layout and caches its views in a holder of its own
        // class.
        if (convertView == null) {
            switch (itemViewType) {
                case 0: {
                    vh2 = new ViewHolder2();
                    convertView = View.inflate(parent.getContext(), R.layout.item_searchlist_fragment_lv2, null);
                    vh2.itempic = (ImageView) convertView.findViewById(R.id.item_pic);
                    vh2.itemdelete = convertView.findViewById(R.id.item_nointerest);//不感兴趣
                    vh2.itemplace = convertView.findViewById(R.id.item_place);//地址
                    vh2.itemnum = (TextView) convertView.findViewById(R.id.item_commentnum);//评论数量
                    vh2.itemsource = (TextView) convertView.findViewById(R.id.item_serce);//来源
                    vh2.itemtitle = (TextView) convertView.findViewById(R.id.item_title);//标题
                    vh2.item0 = convertView.findViewById(R.id.item_0);
                    vh2.vbrow = convertView.findViewById(R.id.v_browse_news);//浏览量
                    vh2.tvbrow = (TextView) convertView.findViewById(R.id.tv_browse_news);//浏览量
                    convertView.setTag(vh2);
                }
                break;
                case 1: {
                    vh3 = new ViewHolder3();
                    convertView = View.inflate(parent.getContext(), R.layout.item_searchlist_fragment_lv3, null);
                    vh3.itempic = (ImageView) convertView.findViewById(R.id.item_pic);
                    vh3.itemnum = (TextView) convertView.findViewById(R.id.item_num);//浏览量
                    vh3.itemtime = (TextView) convertView.findViewById(R.id.item_time);//时间
                    vh3.itemsource = (TextView) convertView.findViewById(R.id.item_serce);//来源
                    vh3.itemtitle = (TextView) convertView.findViewById(R.id.item_title);//标题
                    vh3.item0 = convertView.findViewById(R.id.item_0);
                    convertView.setTag(vh3);
                }
                break;
                case 2: {
                    vh4 = new ViewHolder4();
                    convertView = View.inflate(parent.getContext(), R.layout.item_searchlist_fragment_lv4, null);
                    vh4.itemdelete = convertView.findViewById(R.id.item_nointerest);//不感兴趣
                    vh4.itemplace = convertView.findViewById(R.id.item_place);//地址
                    vh4.itemnum = (TextView) convertView.findViewById(R.id.item_commentnum);//评论数量
                    vh4.itempicnum = (TextView) convertView.findViewById(R.id.item_picnum);//图片数量
                    vh4.itemsource = (TextView) convertView.findViewById(R.id.item_serce);//来源
                    vh4.itemtitle = (TextView) convertView.findViewById(R.id.item_title);//标题
                    vh4.itempic1 = (ImageView) convertView.findViewById(R.id.itempic1);
                    vh4.itempic2 = (ImageView) convertView.findViewById(R.id.itempic2);
                    vh4.itempic3 = (ImageView) convertView.findViewById(R.id.itempic3);
                    vh4.item0 = convertView.findViewById(R.id.item_0);
                    convertView.setTag(vh4);
                }
                break;
            }
        } else {
            // Recycled row: its tag holds the holder made for this same type, because ListView
            // only recycles within a type.
            switch (itemViewType) {
                case 0:
                    vh2 = (ViewHolder2) convertView.getTag();
                    break;
                case 1:
                    vh3 = (ViewHolder3) convertView.getTag();
                    break;
                case 2:
                    vh4 = (ViewHolder4) convertView.getTag();
                    break;
            }
        }
        switch (itemViewType) {
            case 0:
                Glide.with(parent.getContext()).load(dataBean.getF_small_image()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(vh2.itempic);
                vh2.itemsource.setText(dataBean.getF_source());
                vh2.itemtitle.setText(dataBean.getF_title());
                vh2.itemnum.setText("" + dataBean.getF_comments());
                // With zero comments, item0 is removed from the layout (GONE). Any other count
                // shows it.
                if (dataBean.getF_comments() == 0)
                    vh2.item0.setVisibility(View.GONE);
                else
                    vh2.item0.setVisibility(View.VISIBLE);
                int f_views = dataBean.getF_views();
                // The view-count block appears only for a positive count. A count of 0 or less
                // hides it.
                if (f_views > 0) {
                    vh2.vbrow.setVisibility(View.VISIBLE);
                    vh2.tvbrow.setText("" + f_views);
                } else vh2.vbrow.setVisibility(View.GONE);
                break;
            case 1:
                Glide.with(parent.getContext()).load(dataBean.getF_small_image()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(vh3.itempic);
                vh3.itemsource.setText(dataBean.getF_source());
                vh3.itemtitle.setText(dataBean.getF_title());
                // This row type shows the view count in itemnum, not the comment count.
                vh3.itemnum.setText("" + dataBean.getF_views());
                // The video time is shown only when it is non-null and not the literal text
                // "null". Otherwise the time view is hidden.
                if (dataBean.getF_video_time() != null && !dataBean.getF_video_time().equals("null")) {
                    vh3.itemtime.setText(dataBean.getF_video_time());//时间
                    vh3.itemtime.setVisibility(View.VISIBLE);
                } else vh3.itemtime.setVisibility(View.GONE);
                // Zero views hides item0 as INVISIBLE, so it keeps its space, unlike the GONE used
                // for the other two types.
                if (dataBean.getF_views() == 0)
                    vh3.item0.setVisibility(View.INVISIBLE);
                else
                    vh3.item0.setVisibility(View.VISIBLE);
                break;
            case 2:
                // This row expects three images; a missing img_list or image leaves that slot
                // on the placeholder.
                List<NewsSearchFragment1Entity.DataBeanX.DataBean.ImgListBean> img_list = dataBean.getImg_list();
                // Each slot loads the f_image at its own index when the list is long enough, and
                // loads null otherwise. For example, with two images, slot 3 gets a null load.
                Glide.with(parent.getContext()).load(img_list != null && img_list.size() > 0 ? img_list.get(0).getF_image() : null).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(vh4.itempic1);
                Glide.with(parent.getContext()).load(img_list != null && img_list.size() > 1 ? img_list.get(1).getF_image() : null).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(vh4.itempic2);
                Glide.with(parent.getContext()).load(img_list != null && img_list.size() > 2 ? img_list.get(2).getF_image() : null).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(vh4.itempic3);
                vh4.itemsource.setText(dataBean.getF_source());
                vh4.itemtitle.setText(dataBean.getF_title());
                vh4.itemnum.setText("" + dataBean.getF_comments());
                // The picture count comes from getImg_size, not from img_list.size().
                vh4.itempicnum.setText("" + dataBean.getImg_size());//图片数量
                // For this type, the browse-count views are looked up on each bind. The
                // ViewHolder4 setup above does not set vbrow or tvbrow.
                vh4.vbrow = convertView.findViewById(R.id.v_browse_news);//浏览量
                vh4.tvbrow = (TextView) convertView.findViewById(R.id.tv_browse_news);//浏览量
                if (dataBean.getF_comments() == 0)
                    vh4.item0.setVisibility(View.GONE);
                else
                    vh4.item0.setVisibility(View.VISIBLE);
                // f_views was declared in case 0. The whole switch body is one scope, so this case
                // can reuse the name but must assign it before reading it.
                f_views = dataBean.getF_views();
                if (f_views > 0) {
                    vh4.vbrow.setVisibility(View.VISIBLE);
                    vh4.tvbrow.setText("" + f_views);
                } else vh4.vbrow.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    /**
     * Views cached for a type-0 row.
     */
    private static class ViewHolder2 {
        ImageView itempic;
        //不感兴趣
        View itemdelete;
        //地址
        View itemplace;
        //评论数量
        TextView itemnum;
        //来源
        TextView itemsource;
        //标题
        TextView itemtitle;
        //无评论
        View item0;
        //浏览量 新闻
        View vbrow;
        TextView tvbrow;
    }

    /**
     * Views cached for a type-1 row. This row has no comment count and no browse block.
     */
    private static class ViewHolder3 {
        ImageView itempic;
        //浏览量
        TextView itemnum;
        //时间
        TextView itemtime;
        //来源
        TextView itemsource;
        //标题
        TextView itemtitle;
        //无浏览量
        View item0;
    }

    /**
     * Views cached for a type-2 row. vbrow and tvbrow are filled during binding, not when the row
     * is created.
     */
    private static class ViewHolder4 {
        ImageView itempic1;
        ImageView itempic2;
        ImageView itempic3;
        //不感兴趣
        View itemdelete;
        //地址
        View itemplace;
        //评论数量
        TextView itemnum;
        //图片数量
        TextView itempicnum;
        //来源
        TextView itemsource;
        //标题
        TextView itemtitle;
        //浏览量 新闻
        View vbrow;
        TextView tvbrow;
        //无评论
        View item0;
    }
}
