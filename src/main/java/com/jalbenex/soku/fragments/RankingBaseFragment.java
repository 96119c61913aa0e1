/*
 * Pull-to-refresh list of ranking comments that pages through results with
 * IRankingCommentPresenter; subclasses choose the sort type. onCreateView asks for page 1, and
 * scrolling near the end or pulling down requests further or fresh pages. Replies arrive through
 * the success and failure methods. The cann flag gates requests: it starts false, is cleared when
 * a scroll or refresh sends a request, and is set again by either reply, so nothing new goes out
 * before the first reply. Replies also collect user-id-to-name pairs into userMap, which is stored
 * through ChatDao.
 */
package com.jalbenex.soku.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListCommentRankingAdapter;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.ChatDao;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.RankingCommentEntity;
import com.jalbenex.soku.entity.RankingCommentRequestEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.presenter.IRankingCommentPresenter;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RankingBaseFragment extends Fragment implements AbsListView.OnScrollListener,IOtherResultCallBack,PullToRefreshWhiteHeaderListView.OnRefreshListener {
    ListCommentRankingAdapter commentShopAdapter;
    List<RankingCommentEntity> commentList=new ArrayList();
    Map<Integer,String> userMap=new HashMap<>();
    /**
     * Handed to the adapter only when init creates it, so setClick must run before the first
     * successful reply.
     */
    ListCommentRankingAdapter.onClickReplyListener click;

    private PullToRefreshWhiteHeaderListView listView;
    private IRankingCommentPresenter presenter;
    private boolean cann;
    /**
     * Page last requested. It is incremented before a scroll request and stepped back on failure,
     * so the next scroll retries the same page.
     */
    private int pagenum = 1;
    private StateLayout stateLayout;
    private RequestQueue apiQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        apiQueue = PPApplication.getInstance().getRequestQueue();
        View view = inflater.inflate(R.layout.item_ranking_fragment_lv, null);
        listView = (PullToRefreshWhiteHeaderListView) view.findViewById(R.id.searchlist_vp_lv);
        stateLayout = (StateLayout) view.findViewById(R.id.sl);
        listView.setOnScrollListener(this);
        listView.setOnRefreshListener(this);
        // Reattaches an adapter kept from an earlier view of this fragment.
        if(commentShopAdapter!=null){
            listView.setAdapter(commentShopAdapter);
        }
        presenter=new IRankingCommentPresenter();
        presenter.initRequest("111",getSortType(),pagenum,0,this);
        return view;
    }

    public void setClick(ListCommentRankingAdapter.onClickReplyListener click){
        this.click=click;
    }


    /**
     * Records the poster and every reply author of each comment in userMap, with later entries
     * overwriting earlier names for the same id, then saves the whole map through ChatDao. The
     * adapter is built only once, on the first parsed reply.
     */
    private void init(List<RankingCommentEntity> data){
        for(RankingCommentEntity entity:data){
            userMap.put(entity.getUSER_ID(),entity.getUSER_NAME());
            if(entity.getCOMMENT_LIST().getData()!=null&&entity.getCOMMENT_LIST().getData().size()>0){
                for(CommentReplyContentEntity replyEntity: entity.getCOMMENT_LIST().getData()){
                    userMap.put(replyEntity.getUSER_ID(),replyEntity.getUSER_NAME());
                }
            }
        }
        ChatDao.getInstance().addChat(userMap);
        if(commentShopAdapter==null){
            commentShopAdapter=new ListCommentRankingAdapter(getActivity(),apiQueue,commentList,userMap,click, PPBaseActivity.actionId);
            listView.setAdapter(commentShopAdapter);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() > commentList.size() - 2 && cann) {
            pagenum++;
            presenter.initRequest("111",getSortType(),pagenum,0,this);
            listView.setFootVisible();
            cann = false;
        }
    }

    protected abstract int getSortType();

    public abstract String getTitle();

    @Override
    public void success(JSONObject response,int what) {
        cann = true;
        listView.onRefreshComplete();
        listView.setFootInVisible();
        try {
            // Only a reply whose info equals 21106 is parsed; any other reply just shows the empty
            // text when nothing is listed yet.
            if (21106 == response.getInt("info")) {
                // Empty-string image fields, such as "COMMENT_IMG":"", are rewritten as empty
                // arrays so Gson can read them as lists.
                String s = response.get("data").toString().replace("\"COMMENT_IMG\":" + "\"\"","\"COMMENT_IMG\":" + "[]");
                String s1 = s.replace("\"IMG_LIST\":\"\"","\"IMG_LIST\":[]");

                RankingCommentRequestEntity entity = new Gson().fromJson(s1, RankingCommentRequestEntity.class);
                List<RankingCommentEntity> item = entity.getData();
                init(item);
                // Page 1 replaces the list. A later page with fewer than 15 items, such as a third
                // page of 9, marks the footer as having no more.
                if (pagenum == 1)
                    commentList.clear();
                else if (item.size() < 15)
                    listView.setFootNoMoreState();
                commentList.addAll(item);
                commentShopAdapter.notifyDataSetChanged();
                if(commentList.size()>0) {
                    stateLayout.showContentView();
                }else{
                    stateLayout.showEmptyView("暂无评论");
                }
            }else{
                if(commentList.size()==0){
                    stateLayout.showEmptyView("暂无评论");
                }

            }
        } catch (Exception e) {
            // Parse errors are only logged; cann is already true, so scrolling can retry.
            e.printStackTrace();
        }
    }

    @Override
    public void failure(int what) {
        cann = true;
        // Stepping back keeps pagenum on the last page that loaded; a failed page 3 leaves it at
        // 2.
        if (pagenum > 1)
            pagenum--;
        listView.onRefreshComplete();
        listView.setFootInVisible();
        if(commentList.size()==0){
            stateLayout.showEmptyView("网络有问题了");
        }
    }

    @Override
    public void onRefresh() {
        // While a request is in flight, the pull is ignored and its header keeps spinning until
        // that reply calls onRefreshComplete.
        if (cann){
            pagenum = 1;
            presenter.initRequest("111",getSortType(),pagenum,0,this);
            cann = false;
        }
    }

}
