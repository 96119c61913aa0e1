/*
 * Lists enrolled members, one row per EnrollMemberActvBean, each with an avatar loaded over the
 * network, a name, a mobile number and an order status label. getView inflates a row only when no
 * recycled view is offered and keeps the row's ViewHolder in its tag. It then fills every field
 * from the bean at that index, so reused rows carry nothing over from their previous use.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.EnrollMemberActvBean;
import com.jalbenex.soku.view.CircleImageView;

import java.util.List;

public class EnrollMemberFragmentAdapter extends BaseAdapter {

    private List<EnrollMemberActvBean> actv;

    public EnrollMemberFragmentAdapter(List<EnrollMemberActvBean> actv) {
        this.actv = actv;
    }

    @Override
    public int getCount() {
        return actv.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_enrollmemberfragment, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        EnrollMemberActvBean eb = actv.get(i);
        // The avatar address is built from the bean's USER_ID, and the placeholder shows until the
        // image arrives. Glide's into on a reused view replaces any earlier request still pending
        // for it.
        Glide.with(viewGroup.getContext())
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + eb.getUSER_ID())
                .asBitmap()
                .placeholder(R.mipmap.user_default)
                .into(vh.itemhead);
        vh.itemphone.setText(eb.getMOBILE());
        vh.itemname.setText(eb.getNAME());
        int order_STATUS = eb.getORDER_STATUS();
        // Statuses 2 and 1 each get their own label, and every other value, including 0 or a
        // negative one, falls through to the third label.
        if (order_STATUS == 2) {
            vh.itemstate.setText("未使用");
        } else if (order_STATUS == 1) {
            vh.itemstate.setText("支付定金");

        } else {
            vh.itemstate.setText("已使用");

        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.itemhead)
        CircleImageView itemhead;
        @BindView(R.id.itemname)
        TextView itemname;
        @BindView(R.id.itemphone)
        TextView itemphone;
        @BindView(R.id.itemstate)
        TextView itemstate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
