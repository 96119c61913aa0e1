/*
 * Shows a list of strings in which one position is drawn in the selected color and the rest in the
 * unselected color. setCheckItem moves the selection and redraws the list. getView reuses tagged
 * rows, and fillValue sets the text and color for each position.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;

import java.util.List;

public class DropDownDoubleColumAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first row shows as selected until setCheckItem is called; -1 means no
     * row's color is set.
     */
    private int checkItemPosition = 0;
    private Context context;
    private List<String> list;

    public DropDownDoubleColumAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * E.g. setCheckItem(2) makes row 2 selected-colored and every other row unselected on the next
     * redraw.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    /**
     * With checkItemPosition at -1 only the text is set and the color is left as is, so a recycled
     * row keeps whatever color it last had.
     */
    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position));

        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(ContextCompat.getColor(context, R.color.drop_down_selected));
            } else {
                holder.mText.setTextColor(ContextCompat.getColor(context, R.color.drop_down_unselected));
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
