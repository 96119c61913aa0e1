/*
 * Shows a map centred on the device's location and, once a category is picked from the menu, lists
 * the places inside the visible map area under a sticky header and drops a marker for each place
 * that has coordinates. onCreate binds the views and starts the MapView. initPage then asks for
 * location permission, builds the presenter, and sets up the map and the list. Each category click
 * sets ROOTID and calls getData, which passes ROOTID, the visible region, the page number, the
 * page size and the refresh flag to the presenter. The IFMapInterface overrides below are how
 * results arrive: they append rows and markers, swap the loading or empty header, and clear data.
 * Finishing a camera move refreshes the visible region and, while a category is active, reloads
 * from page 1. For location, the map calls activate with its listener, a location client starts,
 * and only error-free fixes are passed back to the map.
 */
package com.jalbenex.soku.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListFoodAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.interface1.IFMapInterface;
import com.jalbenex.soku.presenter.FMapPresenter;
import com.jalbenex.soku.presenter.IFMapPresenter;
import com.jalbenex.soku.sticky.StikkyHeaderBuilder;
import com.jalbenex.soku.sticky.StikkyHeaderListView;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends PPBaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener, IFMapInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.frame_content)
    FrameLayout frame_content;

    @BindView(R.id.ll_view)
    LinearLayout llView;


    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Listener the map hands over in activate. It stays set after deactivate, so onResume and the
     * permission result can restart location with it; null means the map has not asked for
     * location yet.
     */
    private OnLocationChangedListener mListener;
    /**
     * Exists only between activate and deactivate; activate relies on it being null to avoid
     * starting a second client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 0 means no category is chosen and the menu is showing; the four category buttons set 5, 11,
     * 12 or 13. It is sent to the presenter and to the detail page, and camera moves reload only
     * while it is non-zero.
     */
    private int ROOTID = 0;
    /**
     * Event id reported by userEventTrack at the end of onClick; the back button resets it to 0
     * before that call.
     */
    private int myAction = 0;
    /**
     * First visible list row, saved when scrolling stops and restored with setSelection.
     */
    private int position = 0;
    /**
     * Inflated once and reused as list headers: loading while a request runs, empty when it fails.
     */
    View empty, loading;
    StikkyHeaderListView header;
    /**
     * Set only through setIsRefreshing and passed unchanged to the presenter.
     */
    int isRefreshing = 0;
    /**
     * Next page to request. It is reset to 1 on a category change or camera move and goes up by
     * one after each successful batch, so after two batches it is 3.
     */
    int pageNumber = 1;
    /**
     * Page size sent with every request.
     */
    int pageCount = 100;
    /**
     * The same list object backs the adapter, so every change here needs notifyDataSetChanged to
     * show.
     */
    List<FoodListEntity> data = new ArrayList<>();
    /**
     * Every marker added by showData, kept so removeMarkers can take them off the map.
     */
    List<Marker> markerList = new ArrayList<>();
    ListFoodAdapter adapter;

    /**
     * Area passed to the presenter. It is set in init so a request made before any camera move
     * still has bounds, then updated in onCameraChangeFinish.
     */
    VisibleRegion visibleRegion;
    LatLng latLng;
    LatLngBounds latLngBounds;
    CameraPosition cameraPosition;
    MarkerOptions markerOptions;

    private FMapPresenter presenter;

    public static MapActivity instance() {
        return new MapActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_map);
        ButterKnife.bind(this);

        actionId = 110002;
        rootId = 0;
        itemId = 0;

        mapView = (MapView) findViewById(R.id.map);
        // Has to run before initPage, because init reads mapView.getMap and its projection.
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        initPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 800 is the request code passed to requestPermissions in initPage. The page is already
            // set up, so only location is restarted.
            case 800:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Only restarts if the map has already called activate. deactivate comes first
                    // because activate skips creating a client while one exists, and a fresh
                    // client is needed now that permission is granted.
                    if (mListener != null) {
                        deactivate();
                        activate(mListener);
                    }
                }
                break;
        }
    }

    private void initPage() {
        // The request is asynchronous: setup below carries on without waiting, and the answer
        // comes back in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //未开启定位权限
            //开启定位权限,800是标识码
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    800);
        }
        presenter = new IFMapPresenter(this);
        // init must come before setView, which uses the aMap and mUiSettings fields that init
        // assigns.
        init();
        setView();
        // Inflated without a parent and kept in fields, so the same views can be added and removed
        // as headers repeatedly.
        empty = LayoutInflater.from(mContext).inflate(R.layout.fragment_empty, null);
        TextView tvEmpty = (TextView) empty.findViewById(R.id.tv_empty);
        tvEmpty.setText("可见范围内没有此类商家");

        loading = LayoutInflater.from(mContext).inflate(R.layout.fragment_loading, null);
        mListView = (ListView) findViewById(R.id.listview);
        mListView.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        mListView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));

        // Blank footer 80 dp tall that leaves empty space below the last row.
        TextView footview = new TextView(mContext);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 80));
        footview.setLayoutParams(params);
        mListView.addFooterView(footview);
        mListView.setOnItemClickListener(onItemClickListener);

        // rl_header, looked up in the window's decor view, is pinned to the list with a minimum
        // height of 200; header.onScroll(0) is called on it elsewhere when the list is reset.
        header = (StikkyHeaderListView) StikkyHeaderBuilder.stickTo(mListView)
                .setHeader(R.id.rl_header, (ViewGroup) getWindow().getDecorView())
                .minHeightHeader(200)
                .build();
        // The adapter wraps data itself, which is why later edits to data appear after
        // notifyDataSetChanged.
        adapter = new ListFoodAdapter(mContext, apiQueue, data, "main");
        mListView.setAdapter(adapter);
    }

    private void init() {
        // The map and its UiSettings are fetched only once; later calls reuse them.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        visibleRegion = aMap.getProjection().getVisibleRegion();
        latLngBounds = visibleRegion.latLngBounds;
        setUpMap();
    }

    private void setUpMap() {
        //定义自定义系统小蓝点的图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_marker));
        myLocationStyle.strokeColor(ContextCompat.getColor(mContext, R.color.transparent));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // (0.5, 1.0) places the icon's bottom centre on the location point.
        myLocationStyle.anchor(0.5f, 1.0f);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0.0f);
        aMap.setMyLocationStyle(myLocationStyle);

        // 设置定位监听
        aMap.setLocationSource(this);
        // 是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMyLocationChangeListener(this);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(16.75f));
        LatLng startLatLng = new LatLng(-36.920000, 174.750000);
        // This second camera move sets both position and zoom, so the camera starts at this fixed
        // coordinate at zoom 18.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 18));
    }

    /**
     * Later calls override earlier ones: the compass is switched on and then off, so it ends up
     * hidden, while zoom buttons, scale and all gestures stay on.
     */
    private void setView() {
        mUiSettings.setZoomControlsEnabled(true); // 设置缩放按钮是否显示
        mUiSettings.setCompassEnabled(true); // 设置指南针按钮是否显示
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setAllGesturesEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // onPause stops the client but keeps mListener, so location resumes only if the map had
        // activated it before.
        if (mListener != null) {
            activate(mListener);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client while the page is not visible.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is built only when none exists, so
        // calling twice while running just swaps the listener. Fixes are delivered to this
        // activity's onLocationChanged.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Cleared even when it was already null, so the next activate always builds a new client.
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // Only fixes with error code 0 are passed to the map; a fix with any other code is not
            // forwarded.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);
            } else {
                amapLocation.getErrorCode();
                amapLocation.getErrorInfo();
            }
        }
    }

    @OnClick({R.id.iv_title, R.id.ll_food, R.id.ll_entertainment, R.id.ll_trip, R.id.ll_life})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title:
                //返回分类菜单
                header.onScroll(0);
                rlTitle.setVisibility(View.GONE);
                llMenu.setVisibility(View.VISIBLE);
                // The header takes the full height again while the menu is showing.
                rlHeader.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), LinearLayout.LayoutParams.MATCH_PARENT));
                mListView.setSelection(position);
                mListView.setVisibility(View.GONE);
                // Resetting ROOTID to 0 also stops camera moves from reloading while the menu is
                // visible.
                ROOTID = 0;
                myAction = 0;
                pageNumber = 1;
                data.clear();
                adapter.notifyDataSetChanged();

                // Both headers are removed because either may be attached;
                // ListView.removeHeaderView returns false for a view it does not hold, and the
                // catch handles any other failure.
                if (mListView.getHeaderViewsCount() > 0) {
                    try {
                        mListView.removeHeaderView(empty);
                        mListView.removeHeaderView(loading);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.ll_food:
                ROOTID = 5;
                myAction = 120034;
                tvTitle.setText("美食");
                // For example, an 1800-pixel-tall window gives a 900-pixel header.
                rlHeader.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), DensityUtils.getWindowHeight(MapActivity.this) / 2));
                if (mListView.getHeaderViewsCount() > 0) {
                    try {
                        mListView.removeHeaderView(empty);
                        mListView.removeHeaderView(loading);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The loading header is added before the request so it shows while data is
                // fetched.
                mListView.addHeaderView(loading);
                getData();
                mListView.setVisibility(View.VISIBLE);
                //显示标题，隐藏菜单
                rlTitle.setVisibility(View.VISIBLE);
                llMenu.setVisibility(View.GONE);
                // For this category the list height is MATCH_PARENT; the other three use the
                // window height.
                mListView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), LinearLayout.LayoutParams.MATCH_PARENT));
                break;
            case R.id.ll_entertainment:
                ROOTID = 11;
                myAction = 120035;
                tvTitle.setText("娱乐");
                rlHeader.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), DensityUtils.getWindowHeight(MapActivity.this) / 2));
                if (mListView.getHeaderViewsCount() > 0) {
                    try {
                        mListView.removeHeaderView(empty);
                        mListView.removeHeaderView(loading);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                mListView.addHeaderView(loading);
                getData();
                mListView.setVisibility(View.VISIBLE);
                //显示标题，隐藏菜单
                rlTitle.setVisibility(View.VISIBLE);
                llMenu.setVisibility(View.GONE);
                mListView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), DensityUtils.getWindowHeight(MapActivity.this)));

                break;
            case R.id.ll_trip:
                ROOTID = 12;
                myAction = 120036;
                tvTitle.setText("出行");
                rlHeader.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), DensityUtils.getWindowHeight(MapActivity.this) / 2));
                if (mListView.getHeaderViewsCount() > 0) {
                    try {
                        mListView.removeHeaderView(empty);
                        mListView.removeHeaderView(loading);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                mListView.addHeaderView(loading);
                getData();
                mListView.setVisibility(View.VISIBLE);
                //显示标题，隐藏菜单
                rlTitle.setVisibility(View.VISIBLE);
                llMenu.setVisibility(View.GONE);
                mListView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), DensityUtils.getWindowHeight(MapActivity.this)));
                break;
            case R.id.ll_life:
                ROOTID = 13;
                myAction = 120037;
                tvTitle.setText("生活");
                rlHeader.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), DensityUtils.getWindowHeight(MapActivity.this) / 2));
                if (mListView.getHeaderViewsCount() > 0) {
                    try {
                        mListView.removeHeaderView(empty);
                        mListView.removeHeaderView(loading);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                mListView.addHeaderView(loading);
                getData();
                mListView.setVisibility(View.VISIBLE);
                //显示标题，隐藏菜单
                rlTitle.setVisibility(View.VISIBLE);
                llMenu.setVisibility(View.GONE);
                mListView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getWindowWidth(MapActivity.this), DensityUtils.getWindowHeight(MapActivity.this)));
                break;
            default:
                break;
        }
        // Runs after every branch, including back, where myAction is 0.
        userEventTrack(myAction);
    }

    /**
     * Leaves pageNumber unchanged; setNetRequestUseful moves it forward after a successful batch.
     */
    private void getData() {
        presenter.getData(TAG, this, aMap, ROOTID,
                visibleRegion, pageNumber, pageCount, isRefreshing);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    private void showData(double latitude, double longitudeTemp) {
        LatLng markerLatLng = new LatLng(latitude, longitudeTemp);
        markerOptions = new MarkerOptions();
        markerOptions.position(markerLatLng);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.icon_food_nearby)));
        markerList.add(aMap.addMarker(markerOptions));
    }

    @Override
    public void removeMarkers() {
        if (markerList.size() > 0) {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The region is refreshed before getData so the request covers the area now on screen.
        visibleRegion = aMap.getProjection().getVisibleRegion();
        latLngBounds = visibleRegion.latLngBounds;
        if (ROOTID != 0) {
            header.onScroll(0);
            mListView.setSelection(position);

            if (mListView.getHeaderViewsCount() > 0) {
                try {
                    mListView.removeHeaderView(empty);
                    mListView.removeHeaderView(loading);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            mListView.addHeaderView(loading);

            // A new area starts again at page 1 with an empty list.
            pageNumber = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    public void setIsRefreshing(int isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    @Override
    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    @Override
    public void removeAllHeaderView() {
        if (mListView.getHeaderViewsCount() > 0) {
            try {
                mListView.removeHeaderView(empty);
                mListView.removeHeaderView(loading);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void getNewAdapter() {
        // Builds an adapter only when there is none, so an existing adapter and its data binding
        // are kept.
        if (adapter == null) {
            adapter = new ListFoodAdapter(mContext, apiQueue, data, "main");
        }
    }

    @Override
    public void clearData() {
        data.clear();
    }

    @Override
    public void setNetRequestUseful(List<FoodListEntity> list) {
        // New rows are appended to the existing ones.
        data.addAll(list);
        adapter.notifyDataSetChanged();
        // A marker is added for every entry in data whose latitude and longitude are both
        // non-empty; parseDouble throws if either string is not a number.
        for (FoodListEntity foodListEntity : data) {
            if (!TextUtils.isEmpty(foodListEntity.getLATITUDE()) && !TextUtils.isEmpty(foodListEntity.getLONGITUDE()))
                showData(Double.parseDouble(foodListEntity.getLATITUDE()), Double.parseDouble(foodListEntity.getLONGITUDE()));
        }

        // After page 1 loads this becomes 2, so the next getData asks for the following page.
        pageNumber = pageNumber + 1;
    }

    @Override
    public void setNetRequestFailureState() {
        // On failure, whichever header is showing is replaced by the empty-state view.
        removeAllHeaderView();
        mListView.addHeaderView(empty);
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // Saved so later resets can scroll back to this row.
                    position = mListView.getFirstVisiblePosition();
                    // 当不滚动时
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        getData();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
            // Header and footer rows report id -1 in a ListView, so this condition skips them,
            // along with any row whose id is 0 or less.
            if (id > 0) {
                Intent intent = new Intent(mContext, DetailShopActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", ROOTID);
                startActivity(Utils.getMyIntent(intent, 120038));
                userEventTrack(120038);
            }
        }
    };
}
