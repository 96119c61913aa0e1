/*
 * Shows the comments for one news item in two lists, hot and by time, loads further pages of the
 * time list as the user scrolls, and lets a logged-in user post a comment with images or delete
 * one. List pages come from NewCommentListModel requests answered on success and failure. Posting
 * and deleting go through other models whose replies arrive on success(JSONObject, int) and
 * trigger a page-1 reload. pagenum, isLoading and noMore together gate paging. commentImgs is
 * shared between the dialog's image grid, the picker result and the post request.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddCommentImageGridAdapter;
import com.jalbenex.soku.adapter.NewsCommentListAdpater;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.NewsCommentListEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewCommentListModel;
import com.jalbenex.soku.model.NewsOtherCommentModel;
import com.jalbenex.soku.model.VDelNewsCommentModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.view.CommentDialog;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewsCommentListActivity extends PPBaseActivity implements CommentDialog.CommentPost,
    AdapterView.OnItemClickListener, IResultCallBack, AbsListView.OnScrollListener,
    IOtherResultCallBack, View.OnClickListener, NewsCommentListAdpater.ViewHoderListener {
  /**
   * Request code for the image picker started from the comment dialog's grid; onActivityResult
   * matches on it.
   */
  private static final int REQUEST_COMMENT_IMAGE = 0x2dd;

  PullToRefreshWhiteHeaderListView mnewlv;
  private StateLayout sl;

  /**
   * hot holds the page-1 hot comments, while time accumulates comments across pages; both adapters
   * wrap these lists directly, so each change is followed by notifyDataSetChanged.
   */
  private ArrayList<NewsCommentListEntity.DataBean.TimeBean> hot = new ArrayList<>();
  private ArrayList<NewsCommentListEntity.DataBean.TimeBean> time = new ArrayList<>();
  private NewsCommentListAdpater hotadapter;
  private NewsCommentListAdpater newadapter;
  /**
   * Page index for the time list, starting at 1; reset to 1 on start and after a post or delete
   * reply, and incremented only by onScrollStateChanged.
   */
  private int pagenum = 1;
  private CommentDialog commentDialog;
  private int infoid;
  private int rootid;
  private int clickPostion;
  /**
   * isLoading blocks a second page request while one is in flight; noMore is set when a page
   * returns no time items and cleared by the next page-1 reply.
   */
  private boolean isLoading;
  private boolean noMore;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_comment_list);
    actionId = 110102;
    rootId = 0;
    itemId = 0;
    mnewlv = (PullToRefreshWhiteHeaderListView) findViewById(R.id.mnewlv);
    sl = (StateLayout) findViewById(R.id.sl);
    findViewById(R.id.clback).setOnClickListener(this);
    findViewById(R.id.mwrite).setOnClickListener(this);
    // Both ids default to 0 when the launching intent omits them.
    infoid = getIntent().getIntExtra("news_search_id", 0);
    rootid = getIntent().getIntExtra("news_root_id", 0);
    hotadapter = new NewsCommentListAdpater(this, hot, this, this, apiQueue);
    newadapter = new NewsCommentListAdpater(this, time, this, this, apiQueue);
    mnewlv.setAdapter(newadapter);
    mnewlv.setOnItemClickListener(this);
    mnewlv.setOnScrollListener(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Reloading from page 1 in onStart refreshes the lists each time the activity becomes visible
    // again, for example after returning from the detail or login screen.
    pagenum = 1;
    hot.clear();
    time.clear();
    hotadapter.notifyDataSetChanged();
    newadapter.notifyDataSetChanged();
    NewCommentListModel newCommentListModel = new NewCommentListModel();
    newCommentListModel.netRequest(pagenum, infoid, this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.clback:
        finish();
        break;
      case R.id.mwrite:
        // Requires both the login flag and user info; otherwise the login screen opens instead of
        // the dialog.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
          // The dialog is created once and reused, while its image adapter is rebuilt on every
          // open.
          if (commentDialog == null) {
            commentDialog = new CommentDialog(this, this);
          }
          commentDialog.show();
          setCommentDialogAdapter();
        } else {
          startActivity(new Intent(NewsCommentListActivity.this, LoginActivity.class));
        }
        break;
    }
  }

  ArrayList<String> commentImgs = new ArrayList<>();
  AddCommentImageGridAdapter commentAdapter;

  private void setCommentDialogAdapter() {
    commentDialog.setImgVisible(true);
    // Slot 0 is the "add" placeholder; the list is reset each time the dialog opens.
    commentImgs.clear();
    commentImgs.add(0, "add");
    // The removal callback edits commentImgs directly, so the grid and the later post request see
    // the same list.
    commentAdapter = new AddCommentImageGridAdapter(this,commentImgs, REQUEST_COMMENT_IMAGE,
        new IAddImageAdapterInterface() {
          @Override
          public void removePositionImg(int position) {
            commentImgs.remove(position);
            commentAdapter.notifyDataSetChanged();
          }
        }, false);
    commentDialog.setImageAdapter(commentAdapter);
  }

  @Override
  public void onCommentPost(String model) {
    NewsOtherCommentModel newsOtherCommentModel = new NewsOtherCommentModel();
    newsOtherCommentModel.netRequest(this, infoid, model, commentImgs, 0, this);
    // The dialog is dismissed right after the request is issued, before its reply reaches
    // success(JSONObject, int).
    if (commentDialog != null) {
      commentDialog.dismiss();
    }
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
    Intent intent = new Intent(NewsCommentListActivity.this, NewsCommentDetailActivity.class);
    // The list's adapter is a HeaderViewListAdapter wrapping newadapter, and its getItem takes the
    // raw position including header rows; the chosen comment goes to the detail screen as JSON.
    intent.putExtra("news_comment_detail_data", new Gson().toJson((NewsCommentListEntity.DataBean.TimeBean)(((HeaderViewListAdapter)adapterView.getAdapter()).getItem(position))));
    intent.putExtra("news_search_id", infoid);
    startActivity(intent);
  }

  @Override
  public void success(JSONObject object) {
    LogUtil.showLog("netress", object.toString());
    isLoading = false;
    try {
      mnewlv.setFootInVisible();
      // Only the 31203 code is treated as a list reply; any other code leaves both lists
      // unchanged.
      if (object.getInt("info") == 31203) {
        NewsCommentListEntity newsCommentListEntity =
            new Gson().fromJson(object.toString(), NewsCommentListEntity.class);
        // Page 1 replaces both lists and is the only page that fills hot; later pages only append
        // to time. Example: page 1 returns 3 hot and 20 time items, then page 2 returns 20 more,
        // so time holds 40 and hot stays at 3.
        if (pagenum == 1) {
          noMore = false;
          hot.clear();
          time.clear();
          hot.addAll(newsCommentListEntity.getData().getHot());
          hotadapter.notifyDataSetChanged();
        }
        time.addAll(newsCommentListEntity.getData().getTime());
        newadapter.notifyDataSetChanged();
        // The empty view shows only when both lists are empty.
        if (hot.size() == 0 && time.size() == 0) {
          sl.showEmptyView("暂无评论");
        } else {
          sl.showContentView();
          // An empty time page marks the end, and further scroll loads stop until a page-1 reply
          // resets noMore.
          if (newsCommentListEntity.getData().getTime().size() == 0) {
            noMore = true;
            mnewlv.setFootNoMoreState();
          }
        }
      } else {
        if (hot.size() == 0 && time.size() == 0) {
          sl.showEmptyView("暂无评论");
        }
      }
    } catch (Exception e) {
      // isLoading was already reset at the top, so a later scroll can still request again after a
      // parse error.
      mnewlv.setFootInVisible();
    }
  }

  @Override
  public void failure() {
    // Clears isLoading so paging can retry; the no-network view shows only when nothing is
    // displayed yet.
    isLoading = false;
    mnewlv.setFootInVisible();
    if (hot.size() == 0 && time.size() == 0) {
      sl.showEmptyView("暂无网络");
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState == SCROLL_STATE_IDLE) {
      // Loads the next page once the list stops within two rows of the end of time, unless a
      // request is running or the no-more state was reached.
      if (!isLoading && !noMore && mnewlv.getLastVisiblePosition() >= time.size() - 2) {
        // Example: with 20 items in time, stopping with the last visible position at 18 or more
        // sets isLoading and requests page pagenum + 1.
        isLoading = true;
        pagenum++;
        mnewlv.setFootVisible();
        NewCommentListModel newCommentListModel = new NewCommentListModel();
        newCommentListModel.netRequest(pagenum, infoid, this);
      }
    }
  }

  @Override
  public void success(JSONObject object, int requestCode) {
    try {
      int res = object.getInt("info");
      // Both 31103 and 31113 reload page 1, and the lists are replaced when that reply lands in
      // success; only 31103 also tracks event 120251 and clears the comment dialog.
      if (res == 31103) {
        pagenum = 1;
        NewCommentListModel newCommentListModel = new NewCommentListModel();
        newCommentListModel.netRequest(pagenum, infoid, NewsCommentListActivity.this);
        userEventTrack(120251);
        try {
          if (commentDialog != null) {
            commentDialog.clear();
          }
        } catch (Exception e){
          e.printStackTrace();
        }
      } else if (res == 31113) {
        pagenum = 1;
        NewCommentListModel newCommentListModel = new NewCommentListModel();
        newCommentListModel.netRequest(pagenum, infoid, NewsCommentListActivity.this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void failure(int requestCode) {
  }

  @Override
  public void delComment(int position, ViewGroup parent) {
    // position indexes the time list, since the comment id is read from time.
    clickPostion = position;
    long ci = time.get(position).getF_comment_id();
    VDelNewsCommentModel vDelNewsCommentModel = new VDelNewsCommentModel();
    vDelNewsCommentModel.netRequets(ci, 1, NewsCommentListActivity.this);
    // Both lists are cleared right away and the adapters are notified; the list refills when
    // the delete reply triggers a page-1 reload.
    hot.clear();
    time.clear();
    hotadapter.notifyDataSetChanged();
    newadapter.notifyDataSetChanged();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Picker results replace commentImgs wholesale, then the "add" slot is put back at index 0 so
    // the grid keeps its placeholder first.
    switch (requestCode) {
      // 评论
      case REQUEST_COMMENT_IMAGE:
        if(resultCode == RESULT_OK){
          ArrayList<String> result = data.getStringArrayListExtra("selector_results");
          commentImgs.clear();
          commentImgs.addAll(result);
          commentImgs.add(0, "add");
          commentAdapter.notifyDataSetChanged();
        }
        break;
    }
    // Forwarded for every request code, so the base class still sees results it started.
    super.onActivityResult(requestCode, resultCode, data);
  }
}
