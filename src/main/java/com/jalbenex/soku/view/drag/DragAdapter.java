/*
 * Base adapter for a draggable grid: subclasses must reorder their data in onDataModelMove, and
 * may turn on a mirror view by overriding the two defaults.
 */
package com.jalbenex.soku.view.drag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class DragAdapter extends BaseAdapter {
    //模拟Mirror是否显示
    public boolean isUseCopyView() {
        return false;
    }

    //根据需求创建Mirror
    public View copyView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    //移动后更新数据
    public abstract void onDataModelMove(int fromPosition, int toPosition);
}
