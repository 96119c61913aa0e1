/*
 * Adapter for a grid of channel tiles that are reordered or removed by dragging. It holds two
 * lists: channelList, which the grid shows, and allchannelList, which exchange reorders in step by
 * matching channel ids. State flags make getView blank the text of the tile being moved
 * (holdPosition and isChanged), of the last tile (isVisible) or of the tile marked for deletion
 * (remove_position). isListChanged records that the shown list was edited. setRemove must be
 * called before remove, since remove deletes whatever remove_position holds.
 */
package com.jalbenex.soku.view.drag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ChannelEntity;

import java.util.List;

/**
 * 调整频道DragAdapter
 */
public class DragChannelAdapter extends BaseAdapter {
	
    /** TAG */
    private final static String TAG = "DragAdapter";
    /** 是否显示底部的ITEM */
    private boolean isItemShow = false;
    private Context context;
    /** 控制的POSITION位置 */
    private int holdPosition;
    /** 是否改变 */
    private boolean isChanged = false;
    /** 是否可见 */
    boolean isVisible = true;
    /** 可以拖动的列表（即频道列表） */
    public List<ChannelEntity> channelList;
    /** TextView */
    private TextView item_text;
    /** 要删除的position */
    public int remove_position = -1;
    
    /**所有的频道列表*/
	private List<ChannelEntity> allchannelList;
    
    private boolean isListChanged = false;

    public DragChannelAdapter(Context context, List<ChannelEntity> dragList,List<ChannelEntity> allList) {
        this.context = context;
        this.channelList = dragList;
        this.allchannelList = allList;
    }

    public int getCount() {
        // A null list counts as empty.
        return (null == channelList ? 0 : channelList.size());
    }

    public ChannelEntity getItem(int position) {
        // Returns null only for a null or empty list. Otherwise an out-of-range position throws.
        if (null != channelList && channelList.size() != 0) {
            return channelList.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	// A new row view is inflated on every call and convertView is ignored, so no state carries
    	// over between rows.
    	convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_channel_new, null);
        item_text = (TextView) convertView.findViewById(R.id.tv_drag);
        
        View iv_drag = convertView.findViewById(R.id.iv_drag);
        iv_drag.setVisibility(View.INVISIBLE);
        ChannelEntity item = getItem(position);
        item_text.setText(item.getContent());
        // The first two tiles get disabled text. The drag branches below can re-enable them.
        if(position==0||position==1){
        	item_text.setEnabled(false);
        }

        //拖动效果
        if (isChanged && (position == holdPosition) && !isItemShow) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
            isChanged = false;
        }

        // While isVisible is false, the last tile is drawn as an empty selected placeholder.
        if (!isVisible && (position == -1 + channelList.size())) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
        }

        if (remove_position == position) {
            item_text.setText("");
        }

        return convertView;
    }

    /** 添加频道列表 */
    public void addItem(ChannelEntity channel) {
        channelList.add(channel);
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 拖动变更频道排序
     * @param oldPosition
     * @param newPosition
     */
    public void exchange(int oldPosition, int newPosition) {
        // Moves the channel at oldPosition to newPosition in channelList. It also moves the same
        // channel in allchannelList, found by id, to newPosition; when ids repeat, the last match
        // wins.
        holdPosition = newPosition;
        ChannelEntity removechannel = getItem(oldPosition);
        ChannelEntity newchannel = allchannelList.get(oldPosition);
        
        int removeId = removechannel.getId();
        int removeIndex = 0;
        
        for(int i =0;i<allchannelList.size();i++){
        	ChannelEntity entity = allchannelList.get(i);
        	int id = entity.getId();
        	if(removeId == id){
        		newchannel = entity;
        		removeIndex = i;
        	}
        }
        
        // Moving forward inserts after the target before removing, so the old index has not
        // shifted yet. For example, [A,B,C,D] moving 0→2 becomes [A,B,C,A,D] and then [B,C,A,D].
        // In allchannelList the remove index is bumped by one when it lies after the insert point.
        if (oldPosition < newPosition) {
        	//如果往后移动，直接交换位置
            channelList.add(newPosition + 1,removechannel);
            channelList.remove(oldPosition);
            allchannelList.add(newPosition + 1,newchannel);
            allchannelList.remove(removeIndex > newPosition ? removeIndex + 1 : removeIndex);
        } else {
        	//如果往前移动，先拖到后面，然后往前弹出需要进行交换
            channelList.add(newPosition,removechannel);
            channelList.remove(oldPosition + 1);
            allchannelList.add(newPosition,newchannel);
            allchannelList.remove(removeIndex >= newPosition ? removeIndex + 1 : removeIndex);
        }
        
        // isChanged makes the next getView for holdPosition draw the placeholder.
        isChanged = true;
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**获取频道列表*/
    public List<ChannelEntity> getChannnelLst() {
        // Returns the live list, so edits by the caller change what the grid shows.
        return channelList;
    }

    /**设置删除的position*/
    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    /**删除频道列表*/
    public void remove() {
        // While remove_position is still -1, this call throws, so setRemove has to come first.
        channelList.remove(remove_position);
        remove_position = -1;
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**设置频道列表*/
    public void setListDate(List<ChannelEntity> list) {
        // Only replaces the reference and does not notify, so the grid shows the new list after
        // the next notifyDataSetChanged.
        channelList = list;
    }

    /**获取是否可见*/
    public boolean isVisible() {
        return isVisible;
    }

    /**获取是否改变*/
    public boolean isListChanged() {
        return isListChanged;
    }

    /**设置是否可见*/
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**显示放下的ITEM*/
    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }
}
