/*
 * Lists ChannelEntity items as clickable grid cells that show each entry's content text, with the
 * drag icon hidden. A tap on a cell's layout passes that cell's entity to the OnLayoutClick
 * callback given at construction. The entity list belongs to the caller and is read on every
 * getCount and getView.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ChannelEntity;

import java.util.List;

public class ChannelAddAdapter extends BaseAdapter {
    private Context mContext;
    private ChannelAddAdapter.OnLayoutClick onClickListener;
    private List<ChannelEntity> channelEntities;
    /**
     * Receives the ChannelEntity of the tapped cell.
     */
    public interface OnLayoutClick {
        void onClick(ChannelEntity entity);
    }
    public ChannelAddAdapter(Context mContext,List<ChannelEntity> data,ChannelAddAdapter.OnLayoutClick onClickListener) {
        this.mContext = mContext;
        this.onClickListener = onClickListener;
        this.channelEntities=data;
    }

    @Override
    public int getCount() {
        return channelEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return channelEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the entity's own id, so an id follows the item rather than its slot in the list.
        return channelEntities.get(position).getId();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.grid_item_channel_new, null);
        ChannelAddAdapter.ViewHolder holder = new ChannelAddAdapter.ViewHolder(convertView);
        // final so the click listener sends the entity bound to this row.
        final ChannelEntity channel = channelEntities.get(position);
        holder.tvText.setText(channel.getContent());
        // The drag icon in the shared layout stays hidden in this list.
        holder.ivImg.setVisibility(View.INVISIBLE);
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickListener.onClick(channel);


            }
        });
        convertView.setTag(holder);
        return convertView;
    }
    /**
     * The fields are filled by ButterKnife through ChannelAddAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_drag)
        ImageView ivImg;
        @BindView(R.id.tv_drag)
        TextView tvText;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
