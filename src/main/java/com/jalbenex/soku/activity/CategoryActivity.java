/*
 * Shows four category grids (food, entertainment, life and trip) that are filled from
 * CategoryPresenter requests, and opens list screens from them. initData starts the four requests.
 * Each success callback clears its list, fills it from the response's "data" object and installs a
 * new GridCategoryAdapter over it. changeEmptyState swaps the scroll view for a reload panel. Grid
 * taps open a list for the tapped group, header taps open a whole category, and the reload button
 * re-requests only the lists that are still empty. Every launch goes through Utils.getMyIntent
 * with an event id that is also passed to userEventTrack.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.GridCategoryAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.ICategoryInterface;
import com.jalbenex.soku.presenter.CategoryPresenter;
import com.jalbenex.soku.presenter.ICategoryPresenter;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends PPBaseActivity implements ICategoryInterface {


    MyGridView gvFood;
    MyGridView gvEntertainment;
    MyGridView gvLife;
    MyGridView gvTrip;
    ScrollView category;
    RelativeLayout empty_reload;
    TextView empty_bt;
    /**
     * Each list backs its grid's adapter, so a click position indexes into it; a list stays empty
     * until its request succeeds.
     */
    private List<GroupEntity> foodList = new ArrayList<GroupEntity>();
    private List<GroupEntity> entertainmentList = new ArrayList<GroupEntity>();
    private List<GroupEntity> tripList = new ArrayList<GroupEntity>();
    private List<GroupEntity> lifeList = new ArrayList<GroupEntity>();
    /**
     * Created in initData; the get methods call it, so none of them may run before initData.
     */
    private CategoryPresenter categoryPresenter;

    @SuppressWarnings("ALL")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();

    }

    private void initView() {
        ButterKnife.bind(this);
        actionId = 110033;

    }

    private void initListener() {
        // Food groups open ListFoodActivity with CAT_ID, name and HAS_CHILD extras. The other
        // three grids open ListCategoryActivity through the startActivity helper, with rootid, id,
        // name and hasChild extras.
        gvFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ListFoodActivity.class);
                intent.putExtra("CAT_ID", foodList.get(position).getID());
                intent.putExtra("name", foodList.get(position).getGROUP_NAME());
                intent.putExtra("HAS_CHILD", foodList.get(position).getHAS_CHILD());
                startActivity(Utils.getMyIntent(intent, 120077));
                userEventTrack(120077);

            }
        });
        gvEntertainment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Root id 11 goes with entertainment here and in onClick, 12 with trip and 13 with
                // life, so the values must be kept the same in both places.
                startActivity(position, ListCategoryActivity.class, 11, entertainmentList);
            }
        });
        gvTrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(position, ListCategoryActivity.class, 12, tripList);
            }
        });
        gvLife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(position, ListCategoryActivity.class, 13, lifeList);

            }
        });
    }

    /**
     * The presenter must exist before the four requests are sent. Each success callback changes
     * only its own list and grid.
     */
    private void initData() {
        categoryPresenter = new ICategoryPresenter(this);
        getFood();
        getEntertainment();
        getTrip();
        getLife();
    }

    /**
     * CategoryActivity_ViewBinding wires this to the four header views and the reload button.
     * Header cases open a whole category with id 0 and a child flag of 1, and they log event
     * 120076 instead of the 120077 used for single groups.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_food:
                Intent foodintent = new Intent(mContext, ListFoodActivity.class);
                foodintent.putExtra("CAT_ID", 0);
                foodintent.putExtra("name", "美食");
                foodintent.putExtra("HAS_CHILD", 1);
                startActivity(Utils.getMyIntent(foodintent, 120076));
                userEventTrack(120076);
                break;

            case R.id.ll_trip:
                Intent tripintent = new Intent(mContext, ListCategoryActivity.class);
                tripintent.putExtra("rootid", 12);
                tripintent.putExtra("id", 0);
                tripintent.putExtra("name", "出行");
                tripintent.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(tripintent, 120076));
                userEventTrack(120076);
                break;

            case R.id.ll_living:
                Intent lifeintent = new Intent(mContext, ListCategoryActivity.class);
                lifeintent.putExtra("rootid", 13);
                lifeintent.putExtra("id", 0);
                lifeintent.putExtra("name", "生活");
                lifeintent.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(lifeintent, 120076));
                userEventTrack(120076);
                break;

            case R.id.ll_entertainment:
                Intent intent = new Intent(mContext, ListCategoryActivity.class);
                intent.putExtra("rootid", 11);
                intent.putExtra("id", 0);
                intent.putExtra("name", "娱乐");
                intent.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(intent, 120076));
                userEventTrack(120076);
                break;

            // Shows the content again, then re-requests only the categories whose list is empty.
            // For example, if food and trip loaded but entertainment and life did not, only
            // getEntertainment and getLife run.
            case R.id.empty_bt:
                changeContentState();
                if (foodList.size() == 0) {
                    getFood();
                }
                if (entertainmentList.size() == 0) {
                    getEntertainment();
                }
                if (tripList.size() == 0) {
                    getTrip();
                }
                if (lifeList.size() == 0) {
                    getLife();
                }
                break;
        }
    }

    /**
     * Shared by the entertainment, trip and life grids. The list parameter is whichever category
     * list the caller passes, not only the entertainment one. position must be a valid index into
     * that list.
     */
    private void startActivity(int position, Class<ListCategoryActivity> clazz, int rootid, List<GroupEntity> entertainmentList) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("rootid", rootid);
        intent.putExtra("id", entertainmentList.get(position).getID());
        intent.putExtra("name", entertainmentList.get(position).getGROUP_NAME());
        intent.putExtra("hasChild", entertainmentList.get(position).getHAS_CHILD());
        startActivity(Utils.getMyIntent(intent, 120077));
        userEventTrack(120077);
    }

    void getFood() {
        categoryPresenter.netFoodRequest(TAG, this);
    }

    void getEntertainment() {
        categoryPresenter.netEntertainmentRequest(TAG, this);
    }

    void getLife() {
        categoryPresenter.netLifeRequest(TAG, this);
    }

    void getTrip() {
        categoryPresenter.netTripRequest(TAG, this);
    }

    /**
     * Hides the whole scroll view, with all four grids, and shows the reload panel; its button
     * leads back into onClick.
     */
    @Override
    public void changeEmptyState() {
        category.setVisibility(View.GONE);
        empty_reload.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFoodRequestSuccess(JSONObject response) throws JSONException {
        // The list is cleared first so a repeated success replaces entries instead of appending.
        // It is then filled from "data" parsed into GroupListEntity, and a new adapter is set so
        // the grid redraws. The other three callbacks follow the same steps.
        foodList.clear();
        GroupListEntity groupListEntity = new Gson().fromJson(response.get("data").toString(), GroupListEntity.class);
        foodList.addAll(groupListEntity.getGroup());
        GridCategoryAdapter gridCategoryAdapter = new GridCategoryAdapter(mContext, apiQueue, foodList);
        gvFood.setAdapter(gridCategoryAdapter);
    }

    @Override
    public void setEntertainmentRequestSuccess(JSONObject response) throws JSONException {
        entertainmentList.clear();
        GroupListEntity groupListEntity = new Gson().fromJson(response.get("data").toString(), GroupListEntity.class);
        entertainmentList.addAll(groupListEntity.getGroup());
        GridCategoryAdapter gridCategoryAdapter = new GridCategoryAdapter(mContext, apiQueue, entertainmentList);
        gvEntertainment.setAdapter(gridCategoryAdapter);
    }

    @Override
    public void setLifeRequestSuccess(JSONObject response) throws JSONException {
        lifeList.clear();
        GroupListEntity groupListEntity = new Gson().fromJson(response.get("data").toString(), GroupListEntity.class);
        lifeList.addAll(groupListEntity.getGroup());
        GridCategoryAdapter gridCategoryAdapter = new GridCategoryAdapter(mContext, apiQueue, lifeList);
        gvLife.setAdapter(gridCategoryAdapter);
    }

    @Override
    public void setTripRequestSuccess(JSONObject response) throws JSONException {
        tripList.clear();
        GroupListEntity groupListEntity = new Gson().fromJson(response.get("data").toString(), GroupListEntity.class);
        tripList.addAll(groupListEntity.getGroup());
        GridCategoryAdapter gridCategoryAdapter = new GridCategoryAdapter(mContext, apiQueue, tripList);
        gvTrip.setAdapter(gridCategoryAdapter);
    }

    /**
     * Reverses changeEmptyState; it runs before the reload requests so the grids are visible while
     * they refill.
     */
    private void changeContentState() {
        category.setVisibility(View.VISIBLE);
        empty_reload.setVisibility(View.GONE);
    }
}
