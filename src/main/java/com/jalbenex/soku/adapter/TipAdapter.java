/*
 * Turns a list of strings into tip rows by inflating list_item_tip and writing the string at each
 * position into its text view.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbenex.soku.R;

import java.util.ArrayList;

public class TipAdapter extends BaseAdapter{
    private ArrayList<String> tipList;
    private Context mContext;

    public TipAdapter(Context context, ArrayList<String> tipList) {
        mContext = context;
        this.tipList=tipList;
    }
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row and does not reuse convertView or store the holder as a
        // tag, so the holder lives only for this call.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.list_item_tip, null);
        ViewHolder holder = new ViewHolder();
        holder.iv_img = (ImageView) view.findViewById(R.id.iv_tip);
        holder.tv_text = (TextView) view.findViewById(R.id.tv_tip);
        // With a null list the row keeps the layout's default text; the image view is looked up
        // but not set here.
        if(tipList!=null) {
            holder.tv_text.setText(tipList.get(position));
        }

        return view;
    }
    public class ViewHolder {
        ImageView iv_img;
        TextView tv_text;
    }
}
