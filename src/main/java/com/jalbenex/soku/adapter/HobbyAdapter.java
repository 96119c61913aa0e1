/*
 * Lists the user's selected hobbies, each held as a numeric string, as rows with an icon, a
 * caption and a delete icon. Each string is turned into a number n and used as index n-1 into the
 * image and title arrays kept statically on InterestActivity. The delete icon is shown and acts
 * only while that activity's static mode equals 1, and a click hands the hobby string to the
 * OnRemoveClick callback.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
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
import com.jalbenex.soku.activity.InterestActivity;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.RoundCornerImageView;

import java.util.List;

public class HobbyAdapter extends BaseAdapter {


    private List<String> hobby;
    private Context mContext;
    private OnRemoveClick onRemoveClickListener;

    public interface OnRemoveClick {
        void onRemove(String id);
    }

    public HobbyAdapter(Context context, List<String> list, OnRemoveClick onRemoveClickListener) {
        mContext = context;
        hobby = list;
        this.onRemoveClickListener = onRemoveClickListener;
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
        // The hobby string is parsed as the id, so a non-numeric entry throws
        // NumberFormatException.
        return Integer.parseInt(hobby.get(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so no view is recycled.
        View view = inflater.inflate(R.layout.interest_remove, null);
        final ViewHolder holder = new ViewHolder(view);
        int hobbyTag = Integer.parseInt(hobby.get(position));

        Glide.with(mContext)
                .load(Utils.getImageResourceId(InterestActivity.imgs[hobbyTag - 1]))
                .into(holder.ivImg);
        String text = InterestActivity.titles[hobbyTag - 1];
        int indexA = text.indexOf("@");
        // The caption is the title up to the first "@"; for example, "Music@x" gives "Music". A
        // title without "@" makes indexOf return -1, and substring then throws.
        String subString = text.substring(0, indexA);
        holder.tvText.setText(subString);
        if (1 == InterestActivity.mode) {
            holder.ivDel.setVisibility(View.VISIBLE);
        } else {
            holder.ivDel.setVisibility(View.INVISIBLE);
        }

        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode is read again at click time, so a row drawn in mode 1 ignores taps once the
                // mode changes.
                if (1 == InterestActivity.mode) {
                    onRemoveClickListener.onRemove(hobby.get(position));
                }
            }
        });
        view.setTag(holder);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        RoundCornerImageView ivImg;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
