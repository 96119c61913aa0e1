/*
 * An Android fragment for a home page with four category grids, a list of recommended shops built
 * from advert data, and a flow layout of randomly chosen subcategory tags. onCreateView binds the
 * views and calls getsecondRecommand, which starts two independent loads: page data through the
 * presenter, and advert data through an AdvertManager that reports back to success. Page data is
 * stored by setsecondREntity and then shown by showsecondRecommand, which fills the four group
 * lists and builds the tag row with getCategory. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroyView, so an EBYellowFragment event reloads the page
 * while the view exists.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.my.sokuadvert.AdvertDataLitener;
import com.application.my.sokuadvert.AdvertEntity;
import com.application.my.sokuadvert.AdvertManager;
import com.application.my.sokuadvert.SokuCategoryEntertain;
import com.application.my.sokuadvert.SokuCategoryFood;
import com.application.my.sokuadvert.SokuCategoryLife;
import com.application.my.sokuadvert.SokuCategoryTrip;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ListCategoryActivity;
import com.jalbenex.soku.activity.ListFoodActivity;
import com.jalbenex.soku.activity.RankingCommentActivity;
import com.jalbenex.soku.activity.RankingFoodActivity;
import com.jalbenex.soku.adapter.GridCategoryAdapter;
import com.jalbenex.soku.adapter.ListShowShopAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.EBYellowFragment;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.LifePageEntity;
import com.jalbenex.soku.interface1.IFSecondInterface;
import com.jalbenex.soku.presenter.FSecondPresenter;
import com.jalbenex.soku.presenter.IFSecondPresenter;
import com.jalbenex.soku.util.AdvertClickUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.MyFlowLayout;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.NoScrollListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Several roles share one object: click handler for headers and buttons, swipe refresh listener,
 * view interface driven by the presenter, and listener for advert results.
 */
public class YellowFragment extends PPBaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IFSecondInterface, AdvertDataLitener {

    LoadingDialog loadingDialog;

    NoScrollListView lv_seller;
    MyGridView gvFood;
    MyGridView gvEntertainment;
    MyGridView gvLife;
    MyGridView gvTrip;
    LinearLayout llRefresh;
    LinearLayout ll_cat_header;
    MyFlowLayout flLayout;

    ImageView ivRanking;
    ImageView ivRankingComment;

    /**
     * Rebuilt from the advert values on each successful advert response, with one entry per value,
     * so list positions match the value list used by the shop click handler.
     */
    List<FoodListEntity> shopList = new ArrayList<>();
    /**
     * foodList and the three lists below are the backing lists of the grid adapters and are read
     * by index when a grid item is clicked, so they are cleared and refilled in place rather than
     * replaced.
     */
    private List<GroupEntity> foodList = new ArrayList<>();
    private List<GroupEntity> entertainmentList = new ArrayList<>();
    private List<GroupEntity> tripList = new ArrayList<>();
    private List<GroupEntity> lifeList = new ArrayList<>();
    /**
     * Written only by setsecondREntity; showsecondRecommand reads it without a null check, so it
     * must be set first.
     */
    private LifePageEntity lifePageEntity;

    /**
     * A single shared instance, created when the class loads and handed out by instance().
     */
    static YellowFragment view = new YellowFragment();
    RelativeLayout rl_more_seller;

    LinearLayout ll_seller;

    private FSecondPresenter secondPresenter;

    public static YellowFragment instance() {
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yellow, null);
        // 注册到事件总线
        EventBus.getDefault().register(this);

        // The presenter gets this fragment as its view callback and must exist before
        // getsecondRecommand runs below.
        secondPresenter = new IFSecondPresenter(this);
        loadingDialog = new LoadingDialog(mContext);


        ll_seller = (LinearLayout) view.findViewById(R.id.ll_seller);
        lv_seller = (NoScrollListView) view.findViewById(R.id.lv_seller);
        gvFood = (MyGridView) view.findViewById(R.id.gv_food);
        gvEntertainment = (MyGridView) view.findViewById(R.id.gv_entertainment);
        gvLife = (MyGridView) view.findViewById(R.id.gv_life);
        gvTrip = (MyGridView) view.findViewById(R.id.gv_trip);
        llRefresh = (LinearLayout) view.findViewById(R.id.ll_refresh);

        ll_cat_header = (LinearLayout) view.findViewById(R.id.ll_cat_header);
        flLayout = (MyFlowLayout) view.findViewById(R.id.fl_layout);

        ivRanking = (ImageView) view.findViewById(R.id.iv_ranking);
        ivRankingComment = (ImageView) view.findViewById(R.id.iv_ranking_comment);

        rl_more_seller = (RelativeLayout) view.findViewById(R.id.rl_more_seller);


        ivRanking.setOnClickListener(this);
        ivRankingComment.setOnClickListener(this);

        rl_more_seller.setOnClickListener(this);
        view.findViewById(R.id.ll_index_food).setOnClickListener(this);
        view.findViewById(R.id.ll_index_entertainment).setOnClickListener(this);
        view.findViewById(R.id.ll_index_trip).setOnClickListener(this);
        view.findViewById(R.id.ll_index_life).setOnClickListener(this);


        // The first load happens as soon as the view is built; the grids stay empty until the
        // presenter's data arrives.
        getsecondRecommand();


        return view;
    }


    /**
     * Called from onCreateView, onRefresh and the Refresh event. Both requests go out together;
     * the presenter is passed TAG and the activity, and the advert request passes "oss", 0 and
     * this fragment as the listener, so its result comes back through success or failure.
     */
    void getsecondRecommand() {

        secondPresenter.recommand(TAG, getActivity());


        new AdvertManager(getActivity(), "oss", 0, this).go();


    }


    /**
     * Item listeners are set before the lists are filled, but each one reads its list only at
     * click time, so they always see the current contents.
     */
    @Override
    public void showsecondRecommand() {

        llRefresh.setOnClickListener(this);
        gvFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ListFoodActivity.class);
                // The grid position indexes foodList directly, because the adapter below is built
                // over this same list object.
                intent.putExtra("CAT_ID", foodList.get(i).getID());
                intent.putExtra("name", foodList.get(i).getGROUP_NAME());
                intent.putExtra("HAS_CHILD", foodList.get(i).getHAS_CHILD());
                startActivity(Utils.getMyIntent(intent, 120237));
                userEventTrack(120237);
            }
        });
        gvEntertainment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Entertainment, trip and life items go through the startActivity helper with root
                // ids 11, 12 and 13; food uses its own activity and extra keys above.
                startActivity(i, ListCategoryActivity.class, 11, entertainmentList);
            }
        });
        gvTrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(i, ListCategoryActivity.class, 12, tripList);
            }
        });
        gvLife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(i, ListCategoryActivity.class, 13, lifeList);
            }
        });


        // Clearing first means repeated loads replace the groups instead of adding to them.
        foodList.clear();
        entertainmentList.clear();
        tripList.clear();
        lifeList.clear();
        foodList.addAll(lifePageEntity.getGroup().getFOOD());
        entertainmentList.addAll(lifePageEntity.getGroup().getENTERTAIN());
        lifeList.addAll(lifePageEntity.getGroup().getLIFE());
        tripList.addAll(lifePageEntity.getGroup().getTRIP());


        // New adapters are made on every load, each over the list it displays.
        gvFood.setAdapter(new GridCategoryAdapter(mContext, apiQueue, foodList));
        gvEntertainment.setAdapter(new GridCategoryAdapter(mContext, apiQueue, entertainmentList));
        gvLife.setAdapter(new GridCategoryAdapter(mContext, apiQueue, lifeList));
        gvTrip.setAdapter(new GridCategoryAdapter(mContext, apiQueue, tripList));


        // Runs last because it samples from the four lists filled above.
        getCategory();
    }

    /**
     * Converts each advert value into a FoodListEntity by fRootId: 5 reads the food object, 11
     * entertainment, 12 trip and 13 life. For any other id no case matches, but the blank entity
     * is still added, so shopList always has the same size and order as value.
     */
    private void initsecondAdvert(final List<AdvertEntity.DataBean.ValueBean> value) {

        shopList.clear();
        for (AdvertEntity.DataBean.ValueBean bean : value) {
            FoodListEntity entity = new FoodListEntity();
            switch (bean.getfRootId()) {
                case 5:
                    SokuCategoryFood sokuCategoryFood = bean.getSokuCategoryFood();
                    // Concatenation with "" turns the numeric coordinate into the String the
                    // entity stores.
                    entity.setLATITUDE("" + sokuCategoryFood.getLatitude());
                    entity.setLONGITUDE("" + sokuCategoryFood.getLongitude());
                    entity.setCREDIT_COUNT(sokuCategoryFood.getCreditCount());
                    entity.setIMG_SRC(sokuCategoryFood.getImgSrc());
                    entity.setTITLE(sokuCategoryFood.getTitle());
                    entity.setGROUP_NAME(sokuCategoryFood.getGroupName());
                    entity.setSTATUS(sokuCategoryFood.getStatus());
                    entity.setIS_BONUS(sokuCategoryFood.getIsBonus());
                    entity.setIS_TOP(sokuCategoryFood.getIsTop());

                    // Bonus and coupon text come from the advert value itself, not from the nested
                    // category object.
                    entity.setABOUT_BONUS(bean.getAbout_BONUS());
                    entity.setABOUT_COUPON(bean.getAbout_COUPON());
                    break;
                case 11:
                    SokuCategoryEntertain sokuCategoryEntertain = bean.getSokuCategoryEntertain();
                    entity.setLATITUDE("" + sokuCategoryEntertain.getLatitude());
                    entity.setLONGITUDE("" + sokuCategoryEntertain.getLongitude());
                    entity.setCREDIT_COUNT(sokuCategoryEntertain.getCreditCount());
                    entity.setIMG_SRC(sokuCategoryEntertain.getImgSrc());
                    entity.setTITLE(sokuCategoryEntertain.getTitle());
                    entity.setGROUP_NAME(sokuCategoryEntertain.getGroupName());
                    entity.setSTATUS(sokuCategoryEntertain.getStatus());
                    entity.setIS_BONUS(sokuCategoryEntertain.getIsBonus());
                    entity.setIS_TOP(sokuCategoryEntertain.getIsTop());

                    entity.setABOUT_BONUS(bean.getAbout_BONUS());
                    entity.setABOUT_COUPON(bean.getAbout_COUPON());
                    break;
                case 12:
                    SokuCategoryTrip sokuCategoryTrip = bean.getSokuCategoryTrip();
                    entity.setLATITUDE("" + sokuCategoryTrip.getLatitude());
                    entity.setLONGITUDE("" + sokuCategoryTrip.getLongitude());
                    entity.setCREDIT_COUNT(sokuCategoryTrip.getCreditCount());
                    entity.setIMG_SRC(sokuCategoryTrip.getImgSrc());
                    entity.setTITLE(sokuCategoryTrip.getTitle());
                    entity.setGROUP_NAME(sokuCategoryTrip.getGroupName());
                    entity.setSTATUS(sokuCategoryTrip.getStatus());
                    entity.setIS_BONUS(sokuCategoryTrip.getIsBonus());
                    entity.setIS_TOP(sokuCategoryTrip.getIsTop());

                    entity.setABOUT_BONUS(bean.getAbout_BONUS());
                    entity.setABOUT_COUPON(bean.getAbout_COUPON());
                    break;
                case 13:
                    SokuCategoryLife sokuCategoryLife = bean.getSokuCategoryLife();
                    entity.setLATITUDE("" + sokuCategoryLife.getLatitude());
                    entity.setLONGITUDE("" + sokuCategoryLife.getLongitude());
                    entity.setCREDIT_COUNT(sokuCategoryLife.getCreditCount());
                    entity.setIMG_SRC(sokuCategoryLife.getImgSrc());
                    entity.setTITLE(sokuCategoryLife.getTitle());
                    entity.setGROUP_NAME(sokuCategoryLife.getGroupName());
                    entity.setSTATUS(sokuCategoryLife.getStatus());
                    entity.setIS_BONUS(sokuCategoryLife.getIsBonus());
                    entity.setIS_TOP(sokuCategoryLife.getIsTop());

                    entity.setABOUT_BONUS(bean.getAbout_BONUS());
                    entity.setABOUT_COUPON(bean.getAbout_COUPON());
                    break;
            }
            shopList.add(entity);
        }

        // shopList is never null here, so this only tests size; an empty advert list hides the
        // whole seller section.
        if (shopList != null && shopList.size() > 0) {
            lv_seller.setAdapter(new ListShowShopAdapter(mContext, apiQueue, shopList, "main"));
        } else {
            ll_seller.setVisibility(View.GONE);
        }
        // Clicks pass the original advert value at the same position to AdvertClickUtil, which
        // relies on shopList and value lining up.
        lv_seller.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AdvertClickUtil.click(value.get(position), getActivity());
            }
        });
    }

    /**
     * Shared by the entertainment, trip and life grids. It uses the extra keys "rootid", "id",
     * "name" and "hasChild", unlike the food screen's "CAT_ID", "name" and "HAS_CHILD", and passes
     * the same code 120237 to both Utils.getMyIntent and userEventTrack.
     */
    private void startActivity(int i, Class<ListCategoryActivity> listCategoryActivityClass, int rootid, List<GroupEntity> list) {
        Intent intent = new Intent(mContext, listCategoryActivityClass);
        intent.putExtra("rootid", rootid);
        intent.putExtra("id", list.get(i).getID());
        intent.putExtra("name", list.get(i).getGROUP_NAME());
        intent.putExtra("hasChild", list.get(i).getHAS_CHILD());
        startActivity(Utils.getMyIntent(intent, 120237));
        userEventTrack(120237);
    }

    @Override
    public void onClick(View view) {
        // Each header or button opens its screen and logs the same code it passed to
        // Utils.getMyIntent.
        switch (view.getId()) {
            case R.id.ll_refresh:
                // Only reshuffles the tag row from the lists already loaded; no new request is
                // made.
                getCategory();
                break;
            case R.id.rl_more_seller:
                startActivity(Utils.getMyIntent(mContext, ListFoodActivity.class, 120017));
                userEventTrack(120017);
                break;
            case R.id.iv_ranking:
                startActivity(Utils.getMyIntent(mContext, RankingFoodActivity.class, 120004));
                userEventTrack(120004);
                break;
            case R.id.iv_ranking_comment:
                startActivity(Utils.getMyIntent(mContext, RankingCommentActivity.class, 120005));
                userEventTrack(120005);
                break;
            case R.id.ll_index_food:
                // The food header opens the food list at category 0 with HAS_CHILD 1, while the
                // three headers below open ListCategoryActivity with root ids 11, 12 and 13 and id
                // 0.
                Intent intent = Utils.getMyIntent(mContext, ListFoodActivity.class, 120019);

                intent.putExtra("CAT_ID", 0);

                intent.putExtra("name", "美食");
                intent.putExtra("HAS_CHILD", 1);
                startActivity(intent);
                userEventTrack(120019);
                break;
            case R.id.ll_index_entertainment:
                intent = new Intent(mContext, ListCategoryActivity.class);
                intent.putExtra("rootid", 11);
                intent.putExtra("id", 0);
                intent.putExtra("name", "娱乐");
                intent.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(intent, 120237));
                userEventTrack(120237);
                break;
            case R.id.ll_index_trip:
                intent = new Intent(mContext, ListCategoryActivity.class);
                intent.putExtra("rootid", 12);
                intent.putExtra("id", 0);
                intent.putExtra("name", "出行");
                intent.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(intent, 120237));
                userEventTrack(120237);
                break;
            case R.id.ll_index_life:
                intent = new Intent(mContext, ListCategoryActivity.class);
                intent.putExtra("rootid", 13);
                intent.putExtra("id", 0);
                intent.putExtra("name", "生活");
                intent.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(intent, 120237));
                userEventTrack(120237);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reruns both the presenter and advert requests.
        getsecondRecommand();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);
    }

    private void signUp(String username, final String password) {

        // Passes the current activity along with the credentials to the presenter.
        secondPresenter.signUp(getActivity(), username, password);


    }

    @Override
    public void secondsignIn(String username, String password) {


        // Delegates sign-in to the presenter with the current activity.
        secondPresenter.signIn(getActivity(), username, password);
    }

    @Override
    public void showDialog() {

        // Shown and hidden when the presenter calls these view-interface methods.
        loadingDialog.showDialog();
    }

    @Override
    public void hideDialog() {

        loadingDialog.hideDialog();
    }

    @Override
    public void setsecondREntity(LifePageEntity lifeEntity) {

        // Only stores the data; nothing is drawn until showsecondRecommand runs.
        lifePageEntity = lifeEntity;

    }

    //从各大类中随机选取子分类并打乱显示
    private void getCategory() {
        // Each non-empty category gives up to two random groups taken from all but its last entry,
        // so the row holds at most eight tags. For example, a food list of 4 groups is cut to 3
        // and 2 are picked, while a list of 1 group is cut to nothing and adds no tags. The root
        // ids 5, 11, 12 and 13 decide which screen each tag opens.
        List<GroupEntity> tempFoodList = new ArrayList<>();
        if (foodList.size() > 0) {
            tempFoodList.addAll(getRandomGroup(getCutGroupList(foodList), 5));
        }
        if (entertainmentList.size() > 0) {
            tempFoodList.addAll(getRandomGroup(getCutGroupList(entertainmentList), 11));
        }
        if (tripList.size() > 0) {
            tempFoodList.addAll(getRandomGroup(getCutGroupList(tripList), 12));
        }
        if (lifeList.size() > 0) {
            tempFoodList.addAll(getRandomGroup(getCutGroupList(lifeList), 13));
        }

        // Shuffling mixes the categories so their tags are not shown in blocks.
        Collections.shuffle(tempFoodList);

        // With no tags at all, both the header and the flow layout are hidden rather than left
        // empty.
        if (tempFoodList.size() > 0) {

            addCateView(tempFoodList);
            ll_cat_header.setVisibility(View.VISIBLE);
            flLayout.setVisibility(View.VISIBLE);
        }else {
            ll_cat_header.setVisibility(View.GONE);
            flLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Draws random indices until target distinct entries are collected. Repeat picks are rejected
     * through contains, and target is capped at the list size, so a list of 1 gives 1 entry and an
     * empty list gives none without entering the loop.
     */
    private List<GroupEntity> getRandomGroup(List<GroupEntity> groupEntityList, int rootid) {
        List<GroupEntity> groupEntityListFinal = new ArrayList<>();
        Random rand = new Random();

        // 最多取两个，列表不足两个时取全部
        int target = Math.min(2, groupEntityList.size());
        while (groupEntityListFinal.size() < target) {
            int key = rand.nextInt(groupEntityList.size());
            if (!groupEntityListFinal.contains(groupEntityList.get(key))) {
                // The entity picked here is the same object held in the category list, since
                // getCutGroupList copies references, so setIntent below also changes the object
                // behind the grid.
                final GroupEntity gEntity = groupEntityList.get(key);
                Intent intent = null;
                // Root id 5 builds a food-list intent with the food extra keys; every other id
                // builds a category-list intent that carries rootid.
                if (5 == rootid) {
                    intent = new Intent(mContext, ListFoodActivity.class);
                    intent.putExtra("CAT_ID", gEntity.getID());
                    intent.putExtra("name", gEntity.getGROUP_NAME());
                    intent.putExtra("HAS_CHILD", gEntity.getHAS_CHILD());
                } else {
                    intent = new Intent(mContext, ListCategoryActivity.class);
                    intent.putExtra("rootid", rootid);
                    intent.putExtra("id", gEntity.getID());
                    intent.putExtra("name", gEntity.getGROUP_NAME());
                    intent.putExtra("hasChild", gEntity.getHAS_CHILD());
                }
                // The intent is stored on the group so the tag click handler in addCateView can
                // read it later without knowing the category.
                gEntity.setIntent(intent);
                groupEntityListFinal.add(gEntity);
            }
        }

        return groupEntityListFinal;
    }

    private void addCateView(List<GroupEntity> list) {

        // An empty list returns early and leaves any earlier tags in place; getCategory only calls
        // this with a non-empty list.
        if (list == null || list.size() == 0) {

            return;
        }
        // Old tags are removed first so that repeated refreshes replace the row instead of adding
        // to it.
        flLayout.removeAllViews();
        for (GroupEntity g : list) {
            final GroupEntity group = g;
            View flView = LayoutInflater.from(mContext).inflate(R.layout.flow_item_category, null);
            TextView tv = (TextView) flView.findViewById(R.id.tv_key);
            tv.setText(g.getGROUP_NAME());
            flView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the intent that getRandomGroup stored on the group, wrapped and
                    // logged with code 120317.
                    startActivity(Utils.getMyIntent(group.getIntent(), 120317));
                    userEventTrack(120317);
                }
            });
            flLayout.addView(flView);
        }
    }


    /**
     * Returns a new list with every element except the last one; lists with fewer than two
     * elements give an empty list. For example, 5 groups give indices 0 to 3, so 4 groups.
     */
    private List<GroupEntity> getCutGroupList(List<GroupEntity> list) {
        List<GroupEntity> cutList = new ArrayList<>();
        if (list == null || list.size() < 2) {
            return cutList;
        }
        for (int i = 0; i < list.size() - 1; i++) {
            cutList.add(list.get(i));
        }

        return cutList;
    }

    //eventbus 刷新接收
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void Refresh(EBYellowFragment event) {
        // Delivered on the main thread, so the reload below can touch views directly.
        getsecondRecommand();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onCreateView, so no events reach a
        // destroyed view.
        super.onDestroyView();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void success(JSONObject response, int requestCode) {

        // Gson parses the JSON text into AdvertEntity. Only the first DataBean's values are shown,
        // and null or empty data leaves the current shop list as it was.
        Gson gson = new Gson();
        AdvertEntity advertEntity = gson.fromJson(response.toString(), AdvertEntity.class);

        List<AdvertEntity.DataBean> list = advertEntity.getData();

        if (list != null && list.size() > 0) {

            initsecondAdvert(list.get(0).getValue());
        }
    }

    @Override
    public void failure(int requestCode) {

    }

    @Override
    public void setSwiperLayoutRefreshing(boolean b) {

    }
}
