/*
 * Shows one enrolment record passed in as a Serializable extra. onCreate binds the views, reads
 * the record and finishes when it is absent; show then fills the text fields and builds the image
 * grid. imgs is shared by the grid adapter and the tap listener, so grid positions match pager
 * indices. Tapping the mobile row opens the dialer.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.EnrollMemberActvBean;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名者详情：报名列表点进来，extras 的 "entity" 是该报名（EnrollMemberActvBean），不再请求网络。
 */
public class DetailEnrollMemberActivity extends PPBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_img)
    View llImg;
    @BindView(R.id.gv_img)
    MyGridView gvImg;

    /**
     * Non-null once onCreate passes its check; show and onClick use it without null checks.
     */
    private EnrollMemberActvBean member;
    /**
     * Non-empty image URLs only, kept in server order.
     */
    private final List<String> imgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_enroll_member);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing "entity" key give null, and the page closes.
        member = extras == null ? null : (EnrollMemberActvBean) extras.getSerializable("entity");
        if (member == null) {
            finish();
            return;
        }
        show();
    }

    private void show() {
        // The avatar URL is Constant.IMGURL followed by the user id; the default avatar shows
        // while it loads.
        Glide.with(mContext).load(Constant.IMGURL + member.getUSER_ID()).asBitmap()
                .placeholder(R.mipmap.user_default).into(ivUser);
        tvUsername.setText(member.getUSER_NAME());
        // 与报名列表一致：2 未使用，1 支付定金，其余已使用
        if (member.getORDER_STATUS() == 2) {
            tvStatus.setText("未使用");
        } else if (member.getORDER_STATUS() == 1) {
            tvStatus.setText("支付定金");
        } else {
            tvStatus.setText("已使用");
        }
        tvName.setText(member.getNAME());
        tvMobile.setText(member.getMOBILE());
        tvEmail.setText(member.getEMAIL());
        // A time of zero or less shows blank instead of a formatted date.
        tvTime.setText(member.getADD_TIME() > 0 ? DateUtils.getMyDateString("yyyy-MM-dd HH:mm", member.getADD_TIME()) : "");
        // An empty or null remark shows "无" (none).
        tvRemark.setText(TextUtils.isEmpty(member.getREMARK()) ? "无" : member.getREMARK());

        // A null list is allowed, and empty entries are dropped, e.g. ["a", "", "b"] gives two
        // cells at indices 0 and 1.
        if (member.getImglist() != null) {
            for (String img : member.getImglist()) {
                if (!TextUtils.isEmpty(img)) {
                    imgs.add(img);
                }
            }
        }
        // The whole image section is hidden when nothing is left after filtering.
        if (imgs.isEmpty()) {
            llImg.setVisibility(View.GONE);
        } else {
            llImg.setVisibility(View.VISIBLE);
            gvImg.setAdapter(new ImgAdapter(mContext, imgs));
            gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    // The pager gets every URL plus the tapped index, so it opens on that image
                    // and can swipe to the rest.
                    intent.putExtra("image_urls", imgs.toArray(new String[imgs.size()]));
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick(R.id.ll_mobile)
    public void onClick(View view) {
        // An empty number does nothing; ACTION_DIAL only opens the dialer with the number filled
        // in and places no call.
        if (!TextUtils.isEmpty(member.getMOBILE())) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.getMOBILE())));
        }
    }

    /**
     * 报名时上传的图片，正方形缩略图
     */
    static class ImgAdapter extends BaseAdapter {
        private final Context context;
        private final List<String> urls;

        /**
         * Keeps the caller's list, not a copy.
         */
        ImgAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as is; size and scale type are set only when a new
            // ImageView is made.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(context);
                // Cells are 100dp tall in pixels and fill the column width.
                int side = DensityUtils.dip2px(context, 100);
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, side));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Loads on every bind, because a recycled cell may still hold another image; Glide
            // replaces any earlier request on the same view.
            Glide.with(context).load(urls.get(position)).asBitmap().centerCrop()
                    .placeholder(R.mipmap.default640).into(imageView);
            return imageView;
        }
    }
}
