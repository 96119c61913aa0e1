/*
 * Shows the detail of one posted spot. onCreate reads the item and root ids from the launching
 * intent and asks the presenter to load them. The presenter hands the loaded entity back through
 * setEntity, and init then fills the banner, text fields and contact button from it. init reads
 * the entity field without a null check, so setEntity must have stored a result before init runs.
 * Taps are ignored while entity is still null.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.SpotDetailEntity;
import com.jalbenex.soku.interface1.IDetailSpotInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.DetailSpotPresenter;
import com.jalbenex.soku.presenter.IDetailSpotPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailSpotActivity extends PPBaseActivity implements IDetailSpotInterface {

    private DetailSpotPresenter detailSpotPresenter;
    private SpotDetailEntity entity;
    CircleImageView ivUser;
    TextView tvContact;
    Banner slideImg;
    TextView tvAddr;
    TextView tvDate;
    TextView tvDesc;
    TextView tvTitle;
    TextView tvType;
    TextView tvMobile;
    TextView tvUsername;
    /**
     * Banner image URLs, kept so the click listener opens the viewer with the same array the
     * banner shows.
     */
    private String[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_spot);
        ButterKnife.bind(this);
        actionId = 110046;
        detailSpotPresenter = new IDetailSpotPresenter(this);
        // Both ids default to 0 when the intent lacks the extra; the presenter's init and contact
        // calls receive these values.
        this.itemId = getIntent().getIntExtra("id", 0);
        this.rootId = getIntent().getIntExtra("rootid", 0);
        getData();
    }

    void getData() {
        detailSpotPresenter.init(TAG, rootId, itemId);
    }

    @Override
    public void init() {
        // The main item image always comes first, so banner position 0 is IMG_SRC. The extra
        // images are appended only when getDataImg is non-null and non-empty.
        List<String> list = new ArrayList<String>();
        list.add(entity.getDataItem().getIMG_SRC());
        if (null != entity.getDataImg() && entity.getDataImg().size() > 0)
            list.addAll(entity.getImageList());
        images = list.toArray(new String[list.size()]);
        slideImg.setBannerStyle(Banner.NUM_INDICATOR);
        slideImg.setIndicatorGravity(Banner.RIGHT);
        slideImg.setImages(images);
        slideImg.isAutoPlay(false);
        slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // position is the banner page index, which matches the index in images because the
                // banner was given that same array.
                imageBrower(position, images);
            }
        });
        tvTitle.setText(entity.getDataItem().getTITLE());
        // The avatar is requested by publisher id, and the default user image shows until it
        // loads.
        Glide.with(mContext).load("http://account.app-backend.example/user/profile/imgSrc.do?type=2&userid="+entity.getDataItem().getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(ivUser);
        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        // An empty SHOW_TIME is parsed as "0" instead of failing; non-numeric text would still
        // throw NumberFormatException.
        long sec = Long.parseLong(TextUtils.isEmpty(entity.getDataItem().getSHOW_TIME()) ? "0" : entity.getDataItem().getSHOW_TIME());
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", sec));
        tvType.setText(entity.getDataItem().getGROUP_NAME());
        String[] areaList = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is 1-based, so code 1 selects areaList[0]. The area name and the street
        // address are shown on separate lines.
        tvAddr.setText(areaList[entity.getDataItem().getLOCATION_CODE()-1] + "\n" + entity.getDataItem().getADDRESS());
        tvMobile.setText(entity.getDataItem().getMOBILE());
        // Empty description text falls back to a fixed placeholder message.
        if (!TextUtils.isEmpty(entity.getDataText().getTEXT())) {
            tvDesc.setText(entity.getDataText().getTEXT());
        }else{
            tvDesc.setText("暂无简介");
        }
        // Only the logged-in publisher of this post gets a post state here. STATUS 1 gives a red,
        // enabled delete button, and STATUS 0 gives a grey, disabled deleted label. Any other
        // status, and any other viewer, keeps the button as the layout or the presenter sets it.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null
                && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()) {
            if (1 == entity.getDataItem().getSTATUS()) {
                tvContact.setText("删除本贴");
                tvContact.setEnabled(true);
                tvContact.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_red));
            } else if (entity.getDataItem().getSTATUS() == 0) {
                tvContact.setText("已删除");
                tvContact.setEnabled(false);
                tvContact.setBackgroundColor(ContextCompat.getColor(mContext,R.color.textnormal));
            }
        }
    }

    @Override
    public void setTvContactEnable(boolean b) {
        tvContact.setEnabled(b);
    }

    @Override
    public void setTvContactText(String s) {
        tvContact.setText(s);
    }

    /**
     * Handles the contact text and the mobile row; each case stops early until entity has been
     * set.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                if (entity == null) break;
                // The presenter decides what contact does with the loaded entity; the tracking
                // event is sent afterwards.
                detailSpotPresenter.contact(TAG, this, rootId, itemId, entity);
                userEvent(120102);
                break;
            case R.id.ll_mobile://联系电话
                if (entity == null) break;
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + entity.getDataItem().getMOBILE()));
                startActivity(intent);
                userEvent(120215);
                break;
        }
    }

    @Override
    public void userEvent(int eventId) {
        userEventTrack(eventId);
    }

    /**
     * 打开看大图界面
     */
    private void imageBrower(int position, String[] urls2) {
        // Passes the whole URL array and the tapped index, so the pager can open at that image.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    public void setEntity(SpotDetailEntity entity) {
        // This stored reference is what init and onClick read.
        this.entity = entity;
    }
}
