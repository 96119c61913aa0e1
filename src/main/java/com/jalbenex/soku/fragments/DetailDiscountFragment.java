/*
 * Shows one discount item inside DetailDiscountActivity. onCreateView binds the views, reads the
 * ids from the activity and the serialized detail entity from the arguments, then init fills the
 * image banner, prices, purchase button state and HTML description. The presenter is built with
 * this fragment as its view, and init asks it for related discounts and for the linked shop. Those
 * results arrive through the interface callbacks, which fill the related grid and the shop block.
 * canBuy, set in init, gates both purchase clicks, and shop, stored only by setInitRequestSuccess,
 * is read by the address and contact clicks.
 */
package com.jalbenex.soku.fragments;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.instacart.library.truetime.TrueTime;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.ImagePagerActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.activity.OrderPreSubmitActivity;
import com.jalbenex.soku.adapter.GridDiscountAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DetailDescEntity;
import com.jalbenex.soku.entity.DiscountDetailDataItemEntity;
import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.ShopDetailEntity;
import com.jalbenex.soku.interface1.IFDetailDiscountInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.FDetailDiscountPresenter;
import com.jalbenex.soku.presenter.IFDetailDiscountPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.LinkSpliter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.MyGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class DetailDiscountFragment extends PPBaseFragment implements IFDetailDiscountInterface {
    @BindView(R.id.slideImg)
    Banner slideImg;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.mediumTextView)
    WebView mediumTextView;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.relative_discount)
    LinearLayout relativeDiscount;
    @BindView(R.id.gv_discount)
    MyGridView gvDiscount;
    @BindView(R.id.rl_seller)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_cert)
    TextView tvCertified;
    @BindView(R.id.iv_seller)
    ImageView ivSeller;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dingbao)
    TextView tvDiscount;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    GridDiscountAdapter discountAdapter;
    /**
     * Holds the main image first, then any extra images. The banner shows it, and the image viewer
     * receives it with the tapped position as the start index.
     */
    private String[] images;
    View view;

    private FDetailDiscountPresenter presenter;
    /**
     * itemId and rootId are static, so they are shared by every instance of this fragment. They
     * are set again from the activity whenever this fragment resumes. The detail entity and shop
     * belong to this instance.
     */
    private DiscountDetailEntity discountDetailEntity;
    public static int itemId, rootId;
    private ShopDetailEntity shop;
    private int canBuy = 0;//0 未开始 1 可购买 2 已结束
    /**
     * Only the screen width is used, to give the banner a square size in init.
     */
    Display display;
    Point size = new Point();

    /**
     * setRelativeRequestSuccess appends to this list before notifying the adapter, and the grid
     * click handler indexes it with the clicked position.
     */
    private List<DiscountListEntity> discounts = new ArrayList<DiscountListEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_discount, container, false);
        ButterKnife.bind(this, view);
        presenter = new IFDetailDiscountPresenter(this);
        // Both casts need the host to be DetailDiscountActivity; any other host throws
        // ClassCastException here.
        itemId = ((DetailDiscountActivity) getActivity()).getDiscountId();
        rootId = ((DetailDiscountActivity) getActivity()).getRootId();
        // The arguments must carry a Serializable under "detail", because init dereferences it
        // without a null check.
        discountDetailEntity = (DiscountDetailEntity) getArguments().getSerializable("detail");
        // The adapter and grid are wired before init runs, so a related-discount result can be
        // shown as soon as it arrives.
        discountAdapter = new GridDiscountAdapter(mContext, apiQueue, discounts);
        gvDiscount.setAdapter(discountAdapter);
        gvDiscount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, DetailDiscountActivity.class);
                // Opens another detail page for the tapped related item. That page's fragment
                // overwrites the static ids in its own onCreateView.
                intent.putExtra("id", discounts.get(i).getID());
                intent.putExtra("rootid", 2);
                startActivity(Utils.getMyIntent(intent, 120160));
                userEventTrack(120160);
            }
        });
        init();
        return view;

    }

    void init() {
        DiscountDetailDataItemEntity item = discountDetailEntity.getDataItem();
        // Requests related discounts and the linked shop. The presenter was given this fragment,
        // and results come back through setRelativeRequestSuccess and setInitRequestSuccess.
        presenter.relatives(TAG, rootId, itemId, item.getCATEGORY_ID());
        presenter.init(TAG, getActivity(), item.getCATEGORY_ROOT_ID(), item.getRELATE_SHOP_ID());
        // The first focus icon comes from the local FocusDao store and is looked up only for a
        // logged-in user. Otherwise it is grey until setFocus or setIvFocusImg changes it.
        if (UserManager.getInstance().isLogin() && FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
            ivFocus.setImageResource(R.mipmap.icon_focus_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_grey);
        }

        // TrueTime.now() throws if TrueTime has not been initialised, and parse errors also throw.
        // In either case the catch repeats the same test against the device clock.
        try {
            // START_TIME and END_TIME are seconds held as strings and are scaled to milliseconds.
            // For example, "1700000000" becomes 1,700,000,000,000 ms before the comparison.
            if (TrueTime.now().getTime() < (Long.parseLong(item.getSTART_TIME()) * 1000)) {
                canBuy = 0;
                tvPurchase.setText("未开始");
                tvPurchase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textnormal));
            } else if (TrueTime.now().getTime() > (Long.parseLong(item.getEND_TIME()) * 1000)) {
                canBuy = 2;
                tvPurchase.setText("已结束");
                tvPurchase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textnormal));
            } else {
                tvPurchase.setText("立即购买");
                tvPurchase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_red));
                canBuy = 1;
            }
        } catch (Exception e) {
            // In the fallback, a missing END_TIME skips the "ended" test, so a started item with
            // no end time is treated as buyable.
            if (item.getSTART_TIME() != null) {
                if (System.currentTimeMillis() < (Long.parseLong(item.getSTART_TIME()) * 1000)) {
                    canBuy = 0;
                    tvPurchase.setText("未开始");
                    tvPurchase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textnormal));
                } else if (item.getEND_TIME() != null && System.currentTimeMillis() > (Long.parseLong(item.getEND_TIME()) * 1000)) {
                    canBuy = 2;
                    tvPurchase.setText("已结束");
                    tvPurchase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textnormal));
                } else {
                    tvPurchase.setText("立即购买");
                    tvPurchase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_red));
                    canBuy = 1;
                }
            } else {
                // With no start time the item counts as not started (canBuy 0), so both purchase
                // clicks do nothing, and the button shows its own label.
                canBuy = 0;
                tvPurchase.setText("没有开始时间");
                tvPurchase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textnormal));
            }
        }
        // The main IMG_SRC is always first. The image list is added only when getDataImg holds at
        // least one entry.
        List<String> strings = new ArrayList<String>();
        strings.add(discountDetailEntity.getDataItem().getIMG_SRC());
        if (discountDetailEntity.getDataImg() != null && discountDetailEntity.getDataImg().size() > 0) {
            strings.addAll(discountDetailEntity.getImageList());
        }
        images = strings.toArray(new String[strings.size()]);

        display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Width and height are both the screen width, so the banner is square.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size.x,
                size.x);
        slideImg.setLayoutParams(layoutParams); //将布局参数设置给控件使用
        slideImg.setBannerStyle(Banner.NUM_INDICATOR);
        slideImg.setIndicatorGravity(Banner.RIGHT);
        slideImg.setImages(images);
        // Auto-play is off, so the banner changes images only when the user swipes.
        slideImg.isAutoPlay(false);
        slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View v, int position) {
                // position indexes the same images array given to the banner.
                imageBrower(position, images);
            }
        });

        if (item != null) {
            tvTitle.setText(item.getTITLE());
            tvSold.setText("已售" + item.getBUIED_COUNT() + "件");
            try {
                // The end time is passed to DateUtils as parsed seconds. A null or non-numeric
                // END_TIME lands in the catch, which shows the generic on-sale text.
                tvFinish.setText("本福利将于" + DateUtils.getMyDateString("yyyy-MM-dd", Long.parseLong(item.getEND_TIME())) + "结束");
            } catch (Exception e) {
                tvFinish.setText("福利火热销售中");
            }
            float origin = item.getORIGN_PRICE();
            float now = item.getBONUS_PRICE();
            DecimalFormat df = new DecimalFormat("#0.00");
            // Percentage saved, relative to the original price. For example, origin 50 and now 35
            // gives 15 * 100 / 50 = 30, shown as "30.00".
            tvSave.setText("立省" + df.format((origin - now) * 100 / origin) + "%");
        }
        DetailDescEntity descEntity = discountDetailEntity.getDataText();
        // An empty or missing description is replaced by a placeholder paragraph, so the WebView
        // always gets some HTML.
        if (descEntity != null && !TextUtils.isEmpty(descEntity.getTEXT())) {
            initWebView(descEntity.getTEXT());
        } else {
            initWebView("<p>暂无简介</p>");
        }

        // The bonus price is shown as the raw float. The original price gets the NZ$ prefix and a
        // strike-through.
        tvPrice.setText(item.getBONUS_PRICE() + "");
        tvOrigin.setText("NZ$" + item.getORIGN_PRICE());
        tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Sets up the description WebView and loads the HTML after passing it through getNewContent.
     */
    private void initWebView(String content) {
        mediumTextView.setVisibility(View.VISIBLE);
        mediumTextView.getSettings().setJavaScriptEnabled(true);
        mediumTextView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mediumTextView.getSettings().setBuiltInZoomControls(true);
        mediumTextView.getSettings().setDisplayZoomControls(false);
        mediumTextView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mediumTextView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mediumTextView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hit-test result describes what the user touched, which tells a tapped link
                // apart from other navigations.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null) {
                    int hitTestType = hitTestResult.getType();
                    // Only hit-test types 7 and 8 launch anything. Every other navigation is
                    // dropped because the method still returns true.
                    if (hitTestType == 7 || hitTestType == 8) {
                        // LinkSpliter may turn the URL into an in-app intent. When it returns
                        // null, the URL goes to a generic ACTION_VIEW intent.
                        Intent intent = LinkSpliter.getResult(url, mContext);

                        if (intent == null) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                        }
                        // If no activity can handle the intent, the exception is logged, so a bad
                        // link does not crash the page.
                        try {
                            startActivity(intent);
                            userEvent(120161);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returning true means the WebView itself never leaves the loaded description.
                return true;
            }
        });

        mediumTextView.getSettings().setDefaultTextEncodingName("UTF-8");
        /** 不阻止加载网络图片 */
        mediumTextView.getSettings().setBlockNetworkImage(false);
        //允许加载混合内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mediumTextView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With a null base URL, relative links in the description have nothing to resolve against.
        // The content is wrapped first so images fit the view width.
        mediumTextView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "UTF-8", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When this page comes back to the front, its ids are read again. This restores them after
        // another detail page has overwritten the static fields, before focus or share use them.
        itemId = ((DetailDiscountActivity) getActivity()).getDiscountId();
        rootId = ((DetailDiscountActivity) getActivity()).getRootId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is hidden, emptied and destroyed in that order, then set to null so a second
        // pass skips this block.
        if (mediumTextView != null) {
            mediumTextView.getSettings().setBuiltInZoomControls(true);
            mediumTextView.setVisibility(View.GONE);
            mediumTextView.removeAllViews();
            mediumTextView.destroy();
            mediumTextView = null;
        }
        slideImg.clear();
    }

    private String getNewContent(String htmltext) {
        // Puts a style rule before the HTML that caps every image at the view width and keeps its
        // aspect ratio.
        Document doc = Jsoup.parse("<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                " height:auto;\n" +
                "}\n" +
                "</style>" + htmltext);
        // Jsoup.parse builds a complete html/head/body document around the fragment, and toString
        // serializes that whole document.
        return doc.toString();
    }

    @Override
    public void userEvent(int secId) {
        userEventTrack(secId);
    }

    /**
     * 打开图片查看器
     */
    private void imageBrower(int position, String[] urls) {
        // The viewer gets the full URL array plus the start index, so it can page through every
        // banner image.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.rl_category, R.id.tv_purchase, R.id.rl_contact, R.id.ll_focus,
            R.id.rl_seller, R.id.ll_addr,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addr:
                try {
                    userEventTrack(120112);
                    // When both coordinates are exactly 0.0, the shop counts as having no
                    // location, and the address is copied to the clipboard instead of opening a
                    // map.
                    if (0.0 == shop.getDataItem().getLONGITUDE() && 0.0 == shop.getDataItem().getLATITUDE()) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(shop.getDataItem().getADDRESS().trim());
                        ToastUtil.show(mContext, "已将地址复制到剪贴板");
                    } else {
                        try {
                            // Builds a geo URI from the shop coordinates and address, for example
                            // latitude 1.5 and longitude 2.5 give "geo:1.5,2.5?q=" followed by the
                            // address.
                            Uri mUri = Uri.parse("geo:" + shop.getDataItem().getLATITUDE() +
                                    "," + shop.getDataItem().getLONGITUDE() + "?q=" + shop.getDataItem().getADDRESS());
                            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                            startActivity(intent);
                            userEventTrack(120113);
                        } catch (ActivityNotFoundException e) {
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(shop.getDataItem().getADDRESS().trim());
                            ToastUtil.show(mContext, "没有找到导航软件，已将地址复制到剪贴板");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_category:
                // Uses the same gate as tv_purchase. Only canBuy 1 proceeds, and a logged-out
                // user, or one with no user info, is sent to login.
                if (1 == canBuy) {
                    if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                        Intent intent = new Intent(getActivity(), OrderPreSubmitActivity.class);
                        intent.putExtra("discount", discountDetailEntity);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_contact://联系
                // The contact click does nothing until the shop response has arrived.
                if (shop == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                phoneIntent.setData(Uri.parse("tel:" + shop.getDataItem().getMOBILE()));
                startActivity(phoneIntent);
                userEventTrack(120094);
                break;
            case R.id.tv_purchase://立即购买
                if (1 == canBuy) {
                    if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                        Intent intent = Utils.getMyIntent(getActivity(), OrderPreSubmitActivity.class, 120154);
                        userEvent(120154);
                        intent.putExtra("discount", discountDetailEntity);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.ll_focus://关注
                // The presenter handles the focus toggle and reports back through setFocus,
                // setIvFocusClickable and setIvFocusImg.
                presenter.focus(TAG, getActivity(), itemId, rootId);
                break;
            case R.id.ll_share://分享
                presenter.share(getActivity(), rootId, discountDetailEntity, itemId);
                break;
            case R.id.rl_seller://浏览店铺
                Intent intent = new Intent(getActivity(), DetailShopActivity.class);
                // The shop id and root category come from the discount item, not from shop, so
                // this works before the shop response arrives.
                intent.putExtra("id", discountDetailEntity.getDataItem().getRELATE_SHOP_ID());
                intent.putExtra("rootid", discountDetailEntity.getDataItem().getCATEGORY_ROOT_ID());
                startActivity(Utils.getMyIntent(intent, 120155));
                userEventTrack(120155);
                break;
        }
    }

    @Override
    public void setInitRequestSuccess(String result) {
        Gson gson = new Gson();
        // After this line shop is non-null, which the address and contact clicks rely on.
        shop = gson.fromJson(result, ShopDetailEntity.class);
        Glide.with(mContext).
                load(shop.getDataItem().getIMG_SRC())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(ivSeller);
        tvSeller.setText(shop.getDataItem().getTITLE());
        ratingbar.setRating(shop.getDataItem().getCREDIT_COUNT());
        tvSort.setText(shop.getDataItem().getGROUP_NAME());
        // A STATUS of 2 shows the certified label, and an IS_BONUS of 1 shows the discount label.
        // Any other value hides the label.
        tvCertified.setVisibility(2 == shop.getDataItem().getSTATUS() ? View.VISIBLE : View.GONE);
        tvDiscount.setVisibility(1 == shop.getDataItem().getIS_BONUS() ? View.VISIBLE : View.GONE);
        try {
            // Distance is shown only when the activity has a location and the shop coordinates are
            // not both 0.0. Otherwise the view is cleared and hidden.
            if (DetailDiscountActivity.location != null && (0.0 != shop.getDataItem().getLATITUDE() || 0.0 != shop.getDataItem().getLONGITUDE())) {
                // The library returns metres, and dividing by 1000 gives km. For example, 2345 m
                // becomes 2.345, shown as "2.3" by %.1f.
                float distance = AMapUtils.calculateLineDistance(new LatLng(DetailDiscountActivity.location.
                        latitude, DetailDiscountActivity.location.longitude),
                        new LatLng(shop.getDataItem().getLATITUDE(), shop.getDataItem().getLONGITUDE())) / 1000;
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.setText("距离当前位置" + String.format("%.1f", distance) + "km");
            } else {
                tvDistance.setText("");
                tvDistance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvDistance.setText("");
            tvDistance.setVisibility(View.GONE);
        }
        try {
            // Address and phone each sit in their own try, so a failure on one still lets the
            // other be set.
            tvAddr.setText("" + shop.getDataItem().getADDRESS());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tvPhone.setText("" + shop.getDataItem().getMOBILE());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRelativeDiscountVisible(int visible) {
        relativeDiscount.setVisibility(visible);
    }

    @Override
    public void setRelativeRequestSuccess(List<DiscountListEntity> res) {
        // Appends items and stops once the list holds four or more. Starting from an empty list,
        // the grid therefore shows at most four related items.
        for (DiscountListEntity discountListEntity: res) {
            discounts.add(discountListEntity);
            if (discounts.size() >= 4) {
                break;
            }
        }
        discountAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFocus(boolean focus) {
        if (focus) {
            ivFocus.setImageResource(R.mipmap.icon_focus_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_grey);
        }
    }

    @Override
    public void setIvFocusClickable(boolean clickable) {
        // Sets clickability on the whole focus container, so the presenter can block or allow taps
        // on the focus control.
        llFocus.setClickable(clickable);
    }

    @Override
    public void setIvFocusImg(int imgId) {
        ivFocus.setImageResource(imgId);
    }
}
