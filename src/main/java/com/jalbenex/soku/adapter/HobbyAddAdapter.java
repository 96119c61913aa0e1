/*
 * Shows a list of interest entries as rows with a picture and a title. Each entry is a string
 * holding a 1-based number into InterestActivity's image and title arrays. Every getView call
 * inflates a fresh row, loads the picture with Glide and cuts the title at its '@'. A tap on the
 * picture passes the entry string to the OnImgClick callback. Any failure while filling a row,
 * such as a non-numeric entry or an index out of range, is printed and leaves that row unfilled.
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

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.InterestActivity;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.RoundCornerImageView;

import java.util.List;

/**
 * 描述： 兴趣标签页适配器
 */
public class HobbyAddAdapter extends BaseAdapter {

    private Context mContext;

    private List<String> hobby;

    public interface OnImgClick {
        void onClick(String urlId);
    }

    private OnImgClick onClickListener;

    public HobbyAddAdapter(Context mContext, List<String> hobby, OnImgClick onClickListener) {
        this.mContext = mContext;
        this.onClickListener = onClickListener;
        this.hobby = hobby;
    }

    @Override
    public int getCount() {
        return hobby.size();
    }

    @Override
    public Object getItem(int position) {
        return hobby.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Entries must parse as integers or this throws NumberFormatException; entry "3" gives id
        // 3.
        return Integer.parseInt(hobby.get(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and binds a new row.
        convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interest_add, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        try {
            // For entry "3", index 2 is read from both arrays, and a title "x@y" shows "x". A
            // title without '@' makes indexOf return -1, so substring throws and the catch below
            // handles it.
            int num = Integer.parseInt(hobby.get(position));
            Glide.with(mContext).load(Utils.getImageResourceId(InterestActivity.imgs[num - 1])).into(viewHolder.ivImg);
            viewHolder.tvText.setText(InterestActivity.titles[num - 1].substring(0, InterestActivity.titles[num - 1].indexOf("@")));
            viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(hobby.get(position));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        convertView.setTag(viewHolder);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        RoundCornerImageView ivImg;
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
