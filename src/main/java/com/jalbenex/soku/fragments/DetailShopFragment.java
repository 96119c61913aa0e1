/*
 * Shows one shop's detail page and routes its taps. When the view is created it binds the views,
 * creates the presenter and copies the shop and root ids from the host, which must be a
 * DetailShopActivity. It sets the focus icon from the local FocusDao record, attaches adapters to
 * the coupon, discount and related-shop lists, and asks the presenter for related content. The
 * interface methods lower down receive the shop entity, discounts and shops, then fill the banner,
 * text rows, description WebView and list sections. The share, contact and location taps and
 * toComment read shopDetailEntity, so setShopDetailEntity must run before them.
 */
package com.jalbenex.soku.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.CommentNewActivity;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.ImagePagerActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.adapter.GridFoodAdapter;
import com.jalbenex.soku.adapter.ListDiscountShopAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DetailDescEntity;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.ShopDetailDataItemEntity;
import com.jalbenex.soku.entity.ShopDetailEntity;
import com.jalbenex.soku.interface1.IFDetailShopInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.FDetailShopPresenter;
import com.jalbenex.soku.presenter.IFDetailShopPresenter;
import com.jalbenex.soku.util.LinkSpliter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class DetailShopFragment extends PPBaseFragment implements IFDetailShopInterface {
    /**
     * These are static, so every instance of the fragment shares them. They are overwritten with
     * the host activity's ids on each view creation and on each resume.
     */
    public static int itemId;
    /**
     * Read by getRelatives, the click handlers and toComment, so they always use the ids of
     * whichever host activity last created or resumed a fragment.
     */
    public static int rootId;
    ListDiscountShopAdapter couponAdapter;
    ListDiscountShopAdapter discountAdapter;
    Display display;
    MyGridView gvShop;
    ImageView ivFocus;
    LinearLayout llFocus;
    LinearLayout llOpenHeader;
    LinearLayout llShare;
    NoScrollListView lvCoupon;
    NoScrollListView lvDiscount;
    WebView mediumTextView;
    Banner slideImg;
    RatingBar sysRatingBar;
    TextView tvAddr;
    TextView tvCertified;
    TextView tvComment;
    TextView tvDiscount;
    TextView tvDistance;
    TextView tvOpen;
    TextView tvPhone;
    TextView tvSort;
    TextView tvTime;
    TextView tvTitle;
    View view;
    LinearLayout relativeCoupon, relativeDiscount, relativeShop;
    RelativeLayout rlOpen, rlContact, rlLocation;
    GridFoodAdapter shopAdapter;
    /**
     * The banner image URLs built by init. The banner click listener passes the whole array to the
     * image pager.
     */
    private String[] images;
    /**
     * Reused by init to receive the display size, whose width becomes both sides of the square
     * banner.
     */
    Point size = new Point();

    private FDetailShopPresenter presenter;
    private ShopDetailEntity shopDetailEntity;
    /**
     * The list objects in this group are handed to the adapters when the view is created. They are
     * only ever changed in place (add, addAll, clear), followed by notifyDataSetChanged.
     */
    private List<FoodListEntity> shops = new ArrayList<>();
    /**
     * Collects every discount received across all addDiscounts calls. listCoupon and listDiscount
     * are rebuilt from it each time.
     */
    private List<DiscountListEntity> discounts = new ArrayList<>();
    private List<DiscountListEntity> listDiscount = new ArrayList<>();
    private List<DiscountListEntity> listCoupon = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_shop, container, false);
        ButterKnife.bind(this, view);
        presenter = new IFDetailShopPresenter(this);
        itemId = ((DetailShopActivity) getActivity()).getShopId();
        rootId = ((DetailShopActivity) getActivity()).getRootId();
        // Without a login there is no uid to look up, so the icon stays grey. With a login the
        // icon reflects the FocusDao record for this user, root id and shop id.
        if(UserManager.getInstance().isLogin()){
            if(FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)){
                ivFocus.setImageResource(R.mipmap.icon_focus_selected);
            }else{
                ivFocus.setImageResource(R.mipmap.icon_focus_grey);
            }
        }else{
            ivFocus.setImageResource(R.mipmap.icon_focus_grey);
        }
        shopAdapter = new GridFoodAdapter(mContext, apiQueue, shops);
        gvShop.setAdapter(shopAdapter);
        discountAdapter = new ListDiscountShopAdapter(mContext, listDiscount);
        lvDiscount.setAdapter(discountAdapter);
        // The position i indexes listDiscount directly, so the list must match what the adapter
        // shows. That holds because addDiscounts clears and refills it before notifying.
        lvDiscount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, DetailDiscountActivity.class);
                intent.putExtra("id", listDiscount.get(i).getID());
                // Discount and coupon rows always open with root id 2, unlike the shop grid below,
                // which passes the current rootId.
                intent.putExtra("rootid", 2);
                // The id is read back through getIntExtra with default 0, so a missing id or an id
                // of 0 or less starts nothing and logs no event.
                if (intent.getIntExtra("id", 0) > 0) {
                    startActivity(Utils.getMyIntent(intent, 120143));
                    userEventTrack(120143);
                }
            }
        });
        // Both discount sections start hidden. addDiscounts shows each one only when its partition
        // is non-empty.
        relativeDiscount.setVisibility(View.GONE);
        couponAdapter = new ListDiscountShopAdapter(mContext, listCoupon);
        lvCoupon.setAdapter(couponAdapter);
        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, DetailDiscountActivity.class);
                intent.putExtra("id", listCoupon.get(i).getID());
                intent.putExtra("rootid", 2);
                if (intent.getIntExtra("id", 0) > 0) {
                    startActivity(Utils.getMyIntent(intent, 120143));
                    userEventTrack(120143);
                }
            }
        });
        relativeCoupon.setVisibility(View.GONE);
        gvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, DetailShopActivity.class);
                // Opens another DetailShopActivity for the tapped related shop. That new activity
                // overwrites the static ids, and onResume restores them when the user comes back
                // here.
                intent.putExtra("id", shops.get(i).getID());
                intent.putExtra("rootid", rootId);
                if (intent.getIntExtra("id", 0) > 0) {
                    startActivity(Utils.getMyIntent(intent, 120144));
                    userEventTrack(120144);
                }
            }
        });
        // Runs last, after every adapter and listener is in place, so the related-content request
        // can fill them.
        getRelatives();
        return view;
    }

    void getRelatives() {
        // On a first creation the entity is usually not set yet, and this check is skipped. When
        // it is set and IS_BONUS is 0, the discount section is forced hidden.
        if(shopDetailEntity != null){
            if(shopDetailEntity.getDataItem().getIS_BONUS() == 0){
                setRelativeDiscountVisible(View.GONE);
            }
        }
        // Passes this fragment and the current ids to the presenter to load related discounts and
        // shops.
        presenter.relatives(TAG, this, rootId, itemId);
    }

    void init(ShopDetailEntity shopDetailEntity1) {
        List<String> arrayList = new ArrayList<>();
        // The main image always comes first in the banner. Gallery images are appended only when
        // getDataImg is non-empty. For example, one main image plus three gallery images gives
        // four banner pages, and tapping the second page opens the pager at index 1.
        arrayList.add(shopDetailEntity1.getDataItem().getIMG_SRC());
        if (shopDetailEntity1.getDataImg() != null && shopDetailEntity1.getDataImg().size() > 0) {
            arrayList.addAll(shopDetailEntity1.getImageList());
        }
        images = arrayList.toArray(new String[arrayList.size()]);
        display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Width and height are both the screen width, so the banner is square. On a
        // 1080-pixel-wide display it is 1080 by 1080.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size.x, size.x);
        slideImg.setLayoutParams(layoutParams);
        //设置Banner样式
        slideImg.setBannerStyle(Banner.NUM_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        slideImg.setIndicatorGravity(Banner.RIGHT);
        //设置图片集合
        slideImg.setImages(images);
        slideImg.isAutoPlay(false);
        slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {

            @Override
            public void OnBannerClick(View view, int position) {
                imageBrower(position, images);
            }
        });
        ShopDetailDataItemEntity shopDetailDataItemEntity = shopDetailEntity1.getDataItem();
        if (shopDetailDataItemEntity != null) {
            tvTitle.setText(shopDetailDataItemEntity.getTITLE());
            // The certified label shows only when STATUS is 2, and the discount label only when
            // IS_BONUS is 1.
            sysRatingBar.setRating(shopDetailDataItemEntity.getCREDIT_COUNT());
            tvSort.setText(shopDetailDataItemEntity.getGROUP_NAME());
            tvCertified.setVisibility(2 == shopDetailDataItemEntity.getSTATUS() ? View.VISIBLE : View.GONE);
            tvDiscount.setVisibility(1 == shopDetailDataItemEntity.getIS_BONUS() ? View.VISIBLE : View.GONE);
            tvAddr.setText(shopDetailDataItemEntity.getADDRESS());
            try {
                // Coordinates of 0.0 and 0.0 are treated as unknown, and the distance is hidden.
                // The distance also needs a current location on the activity.
                if (DetailShopActivity.location != null && (0.0 != shopDetailDataItemEntity.getLATITUDE() || 0.0 != shopDetailDataItemEntity.getLONGITUDE())) {
                    // AMapUtils returns metres, and dividing by 1000 gives kilometres. For
                    // example, 2345 m becomes 2.345, and the %.1f format shows it as 2.3.
                    float calculateLineDistance = (AMapUtils.calculateLineDistance(new LatLng(DetailShopActivity.location.latitude,
                            DetailShopActivity.location.longitude), new LatLng(shopDetailDataItemEntity.getLATITUDE(), shopDetailDataItemEntity.getLONGITUDE())) / 1000);
                    tvDistance.setVisibility(View.VISIBLE);
                    tvDistance.setText("距离当前位置" + String.format("%.1f", Float.valueOf(calculateLineDistance)) + "km");
                } else {
                    tvDistance.setText("");
                    tvDistance.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvDistance.setText("");
                tvDistance.setVisibility(View.GONE);
            }
            tvPhone.setText(shopDetailDataItemEntity.getMOBILE());
            // Opening hours that are null or only whitespace get placeholder text.
            if (shopDetailDataItemEntity.getOPEN_TIME() == null || TextUtils.isEmpty(shopDetailDataItemEntity.getOPEN_TIME().trim())) {
                tvOpen.setText("暂无");
            } else {
                tvOpen.setText(shopDetailDataItemEntity.getOPEN_TIME());
            }
        }
        DetailDescEntity detailDescEntity = shopDetailEntity1.getDataText();
        // A missing description still goes through initWebView, as a placeholder paragraph, so the
        // WebView is always shown and loaded.
        if (detailDescEntity == null || TextUtils.isEmpty(detailDescEntity.getTEXT())) {
            initWebView("<p>暂无简介</p>");
        } else {
            initWebView(detailDescEntity.getTEXT());
        }
    }

    private void initWebView(String content) {
        mediumTextView.setVisibility(View.VISIBLE);
        mediumTextView.getSettings().setJavaScriptEnabled(true);
        mediumTextView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mediumTextView.getSettings().setBuiltInZoomControls(true);
        mediumTextView.getSettings().setDisplayZoomControls(false);
        mediumTextView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mediumTextView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mediumTextView.setWebViewClient(new WebViewClient() {

            // Always returns true, so the WebView never navigates by itself. Only anchor hits
            // (SRC_ANCHOR_TYPE or type 8) start anything. Other navigations, or ones with no hit
            // result, are dropped.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final WebView.HitTestResult hr = view.getHitTestResult();
                if (null == hr)
                    return true;
                int type = hr.getType();
                if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE || type == 8) {
                    // LinkSpliter supplies an in-app intent for links it recognises. Any other
                    // link goes to an external VIEW intent, and only that path catches a failure
                    // to start.
                    if (null == LinkSpliter.getResult(url, mContext)) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        try {
                            startActivity(intent);
                            userEventTrack(120145);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        startActivity(LinkSpliter.getResult(url, mContext));
                    }
                }
                return true;
            }
        });
        mediumTextView.getSettings().setDefaultTextEncodingName("UTF-8");
        mediumTextView.getSettings().setBlockNetworkImage(false);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mediumTextView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Passing a null base URL means relative links and images in the description have no base
        // to resolve against.
        mediumTextView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "UTF-8", null);
    }

    public void onDestroy() {
        super.onDestroy();
        // Hides the WebView, detaches its children, destroys it and clears the field, in that
        // order, so nothing can reach the destroyed instance afterwards.
        if (mediumTextView != null) {
            mediumTextView.getSettings().setBuiltInZoomControls(true);
            mediumTextView.setVisibility(View.GONE);
            mediumTextView.removeAllViews();
            mediumTextView.destroy();
            mediumTextView = null;
        }
        slideImg.clear();
    }

    private String getNewContent(String htmlText) {
        // Jsoup.clean keeps only the relaxed whitelist, plus a style attribute on any tag, so a
        // script tag is removed while paragraphs and images stay. The prepended rule caps images
        // at the view width. Jsoup.parse then wraps the result in a full HTML document for the
        // WebView.
        return Jsoup.parse("<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                " height:auto;\n" +
                "}\n" +
                "</style>" + Jsoup.clean(htmlText, Whitelist.relaxed().addAttributes(":all", "style"))).toString();
    }

    void toComment() {
        // Users who are not logged in go to LoginActivity instead. Logged-in users open the
        // comment screen with the shop title, which needs shopDetailEntity to be set.
        if (UserManager.getInstance().isLogin()) {
            Intent intentToMe = CommentNewActivity.getIntentToMe(mContext, rootId, itemId, shopDetailEntity.getDataItem().getTITLE(), true);
            startActivity(Utils.getMyIntent(intentToMe, 120139));
            userEventTrack(120139);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ids are static, so a related shop opened from the grid may have replaced them.
        // Resuming puts back this host's ids before any click uses them.
        itemId = ((DetailShopActivity) getActivity()).getShopId();
        rootId = ((DetailShopActivity) getActivity()).getRootId();
    }

    @OnClick({R.id.ll_focus, R.id.ll_share, R.id.rl_contact, R.id.rl_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_focus:
                // Focusing requires a login. The presenter is given the activity and ids; this
                // fragment's setFocus and setIvFocusClickable methods change the icon and its
                // clickability.
                if(UserManager.getInstance().isLogin()){
                    presenter.focus(TAG, getActivity(), itemId, rootId);
                }else{
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_share:
                presenter.share(getActivity(), rootId, itemId, shopDetailEntity);
                userEventTrack(120095);
                break;
            case R.id.rl_contact:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                intent.setData(Uri.parse("tel:" + shopDetailEntity.getDataItem().getMOBILE()));
                startActivity(intent);
                userEventTrack(120138);
                break;
            case R.id.rl_location:
                userEventTrack(120112);
                // When both coordinates are 0.0 there is nothing to navigate to, so the trimmed
                // address is copied to the clipboard instead. The return skips the map intent.
                if (0.0 == shopDetailEntity.getDataItem().getLONGITUDE() && 0.0 == shopDetailEntity.getDataItem().getLATITUDE()) {
                    ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE)).setText(shopDetailEntity.getDataItem().getADDRESS().trim());
                    ToastUtil.show(mContext, "已将地址复制到剪贴板");
                    return;
                }
                try {
                    // Builds a geo URI such as geo:31.2,121.5?q=<address>. If no installed app
                    // handles it, the catch falls back to copying the address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + shopDetailEntity.getDataItem().getLATITUDE() + "," + shopDetailEntity.getDataItem().getLONGITUDE() + "?q=" + shopDetailEntity.getDataItem().getADDRESS())));
                    userEventTrack(120113);
                    break;
                } catch (ActivityNotFoundException e) {
                    ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE)).setText(shopDetailEntity.getDataItem().getADDRESS().trim());
                    ToastUtil.show(mContext, "没有找到导航软件，已将地址复制到剪贴板");
                    break;
                }
        }
    }

    @Override
    public void userEvent(int i) {
        // Lets the presenter log events through the base fragment's userEventTrack.
        userEventTrack(i);
    }

    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // The pager gets every banner URL and opens at the tapped position.
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    public void setShopDetailEntity(ShopDetailEntity shopDetailEntity) {
        this.shopDetailEntity = shopDetailEntity;
        // Stores the entity first, because the click handlers, toComment and getRelatives read the
        // field later.
        init(shopDetailEntity);
    }

    @Override
    public void addDiscounts(List<DiscountListEntity> discounts) {
        // New items are added to everything received so far, then both partitions are rebuilt from
        // scratch. For example, a first call with A (category 295) and B (category 12) gives
        // coupons [A] and discounts [B]. A second call with C gives discounts [B, C] if C is not
        // 295.
        this.discounts.addAll(discounts);
        listCoupon.clear();
        listDiscount.clear();
        if (this.discounts != null && this.discounts.size() > 0) {
            for (DiscountListEntity mes : this.discounts) {
                // Category 295 items go to the coupon list, and every other category goes to the
                // discount list.
                if (mes.getCATEGORY_ID() == 295) {
                    listCoupon.add(mes);
                } else {
                    listDiscount.add(mes);
                }
            }
        }
        // Each section's visibility follows its own partition, which can undo an earlier hide from
        // getRelatives.
        if (listCoupon.size() > 0) {
            relativeCoupon.setVisibility(View.VISIBLE);
        } else {
            relativeCoupon.setVisibility(View.GONE);
        }
        if (listDiscount.size() > 0) {
            relativeDiscount.setVisibility(View.VISIBLE);
        } else {
            relativeDiscount.setVisibility(View.GONE);
        }
        notifyDiscountAdpater();
    }

    @Override
    public void notifyDiscountAdpater() {
        // Both adapters are refreshed together because addDiscounts rebuilds both lists on each
        // call.
        discountAdapter.notifyDataSetChanged();
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRelativeDiscountVisible(int visibility) {
        relativeDiscount.setVisibility(visibility);
    }

    @Override
    public void addShops(FoodListEntity foodListEntity) {
        // Only appends to the list. The grid is not refreshed until setRelativeShopsState runs.
        shops.add(foodListEntity);
    }

    @Override
    public void setRelativeShopsState() {
        // An empty list hides the related-shop section. A non-empty one refreshes the grid, but
        // this method never sets the section visible again.
        if (shops.size() == 0) {
            relativeShop.setVisibility(View.GONE);
        } else {
            shopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setFocus(boolean isFocus) {
        if(isFocus){
            ivFocus.setImageResource(R.mipmap.icon_focus_selected);
        }else{
            ivFocus.setImageResource(R.mipmap.icon_focus_grey);
        }
    }

    @Override
    public void setIvFocusClickable(boolean isClick) {
        ivFocus.setClickable(isClick);
    }
}
