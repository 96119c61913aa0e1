/*
 * Shows GroupEntity groups in a grid, one cell per group, each labeled with its group name. Items
 * and ids come straight from the list, with the id being the group's own ID. getView inflates a
 * cell only when none is recycled.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.GroupEntity;

import java.util.List;

public class GridCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;

    private List<GroupEntity> groupList;

    public GridCategoryAdapter(Context context, RequestQueue queue, List<GroupEntity> groupList) {
        this.mContext = context;
        this.queue = queue;
        this.groupList = groupList;
    }

    @Override
    public int getCount() {

        return groupList.size();
    }

    @Override
    public Object getItem(int i) {
        return groupList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return groupList.get(i).getID();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.grid_item_category_layout, null);
        }

        // The holder is bound afresh on every call and is not kept, since the view's tag holds the
        // position instead.
        ViewHolder holder = new ViewHolder(view);
        final GroupEntity course = groupList.get(i);

        holder.textview.setText(course.getGROUP_NAME());


        // Tagging the cell with its index lets code that holds only the view read its position
        // back.
        view.setTag(i);


        return view;
    }


    static class ViewHolder {
        @BindView(R.id.textview)
        TextView textview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback contract that receives a cell position.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }





}
