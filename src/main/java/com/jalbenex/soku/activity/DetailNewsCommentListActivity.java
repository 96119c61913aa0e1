/*
 * Lists news comments page by page in a pull-to-refresh list, opens the detail screen for a tapped
 * comment, and lets a signed-in user post a comment with images or delete one. requestCommentPage
 * is the one loading path: it stamps each request with a sequence number and records loadingPage,
 * and only the newest response reaches success or failure. Those merge rows into commentList,
 * which the adapter shares. Reaching the list end loads the next page, while posting, deleting and
 * returning to the screen reload page 1. Post and delete responses come back through the
 * two-argument success and failure, keyed by request index.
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
import com.jalbenex.soku.entity.RankingCommentEntity;
import com.jalbenex.soku.entity.RankingCommentRequestEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewCommentListModel;
import com.jalbenex.soku.model.NewsOtherCommentModel;
import com.jalbenex.soku.model.VDelNewsCommentModel;
import com.jalbenex.soku.util.GsonTools;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.CommentDialog;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DetailNewsCommentListActivity extends PPBaseActivity implements CommentDialog.CommentPost,
        AdapterView.OnItemClickListener, IResultCallBack, AbsListView.OnScrollListener, IOtherResultCallBack, View.OnClickListener, NewsCommentListAdpater.ViewHoderListener {
    PullToRefreshWhiteHeaderListView mnewlv;

    /**
     * Backing list shared with the adapter; each change is followed by notifyDataSetChanged.
     */
    private ArrayList<NewsCommentListEntity.DataBean.TimeBean> commentList = new ArrayList<>();
    private NewsCommentListAdpater commnetAdapter;
    private CommentDialog commentDialog;
    private StateLayout sl;
    /**
     * Last page that returned rows; the next scroll load asks for pagenum + 1.
     */
    private int pagenum = 1;
    /**
     * Page of the request in flight, or 0 when idle; a nonzero value blocks scroll-triggered
     * loads.
     */
    private int loadingPage;
    /**
     * Incremented for each request; a callback whose seq no longer matches is dropped.
     */
    private int requestSeq;

    /**
     * Index for the post response. Delete uses index 1, and the image picker uses
     * REQUEST_COMMENT_IMAGE as its request code.
     */
    private static final int REQUEST_COMMIT_COMMENT = 111;
    private static final int REQUEST_COMMENT_IMAGE = 733;
    private int clickPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_comment_list);
        actionId = 110102;

        mnewlv = (PullToRefreshWhiteHeaderListView) findViewById(R.id.mnewlv);
        sl = (StateLayout) findViewById(R.id.sl);

        findViewById(R.id.clback).setOnClickListener(this);
        findViewById(R.id.mwrite).setOnClickListener(this);
        commnetAdapter = new NewsCommentListAdpater(this, commentList, this, this, apiQueue);
        mnewlv.setAdapter(commnetAdapter);
        mnewlv.setOnItemClickListener(this);
        mnewlv.setOnScrollListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list reloads from page 1 each time the screen becomes visible, including on return
        // from the detail screen. The ids are read from the intent again, since the detail screen
        // resets the shared static ones.
        itemId = getIntent().getIntExtra("news_search_id", 0);
        rootId = getIntent().getIntExtra("news_root_id", 0);
        pagenum = 1;
        // Clearing first keeps old rows off screen until page 1 arrives.
        commentList.clear();
        commnetAdapter.notifyDataSetChanged();
        requestCommentPage(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clback:
                finish();
                break;
            case R.id.mwrite:
                if (!UserManager.getInstance().isLogin() || null == UserManager.getInstance().getUserInfo()) {
                    Intent it1 = new Intent(this, LoginActivity.class);
                    startActivity(it1);
                    return;
                }

                // The dialog is created once and reused, and its image grid is reset every time it
                // opens.
                if (commentDialog == null) {
                    commentDialog = new CommentDialog(this, this);
                }
                commentDialog.show();
                setCommentDialogAdapter();
                break;
            default:
                break;
        }
    }

    AddCommentImageGridAdapter commentAdapter;

    ArrayList<String> commentImgs = new ArrayList<>();

    private void setCommentDialogAdapter() {
        //评论
        commentDialog.setImgVisible(true);
        commentImgs.clear();
        // The "add" entry at index 0 is the grid's first cell, and chosen images follow it.
        commentImgs.add(0, "add");
        commentAdapter = new AddCommentImageGridAdapter(DetailNewsCommentListActivity.this,
                commentImgs, REQUEST_COMMENT_IMAGE,
                new IAddImageAdapterInterface() {

                    @Override
                    public void removePositionImg(int posi) {
                        // posi is a grid position, which matches the index in commentImgs.
                        commentImgs.remove(posi);
                        commentAdapter.notifyDataSetChanged();
                    }
                }, false);
        commentDialog.setImageAdapter(commentAdapter);
    }

    @Override
    public void onCommentPost(String comment) {
        // The waiting dialog is hidden in success(JSONObject, int).
        showWaitingDialog();
        if (0 != itemId && 0 != rootId) {
            NewsOtherCommentModel model = new NewsOtherCommentModel();
            // Zero parent and zero target make this a top-level comment, and commentImgs is passed
            // as it stands.
            model.requestComment(TAG, this, rootId, itemId, 0, 0, comment, commentImgs, REQUEST_COMMIT_COMMENT, this);
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(this, DetailNewsCommentDetailActivity.class);
        // The list's adapter is a HeaderViewListAdapter, whose getItem accounts for header rows,
        // so position maps to the right comment.
        NewsCommentListEntity.DataBean.TimeBean item = (NewsCommentListEntity.DataBean.TimeBean) ((HeaderViewListAdapter) parent.getAdapter()).getItem(position);
        // The row is serialized to JSON, and the detail screen parses it back into a TimeBean.
        it.putExtra("news_comment_detail_data", new Gson().toJson(item));
        it.putExtra("news_search_id", itemId);
        it.putExtra("news_root_id", rootId);
        startActivity(it);
    }

    @Override
    public void success(JSONObject jo) {
        LogUtil.showLog("netress", jo.toString());
        try {
            mnewlv.setFootInVisible();
            int code = jo.getInt("info");
            if (code == 21106) {
                //成功
                String data = jo.get("data").toString();
                // Empty-string image fields are rewritten to empty arrays so Gson can read them as
                // arrays.
                RankingCommentRequestEntity res = GsonTools.changeGsonToBean(data.replace("\"COMMENT_IMG\":\"\"", "\"COMMENT_IMG\":[]").replace("\"IMG_LIST\":\"\"", "\"IMG_LIST\":[]"),
                        RankingCommentRequestEntity.class);
                List<RankingCommentEntity> items = res.getData();
                List<NewsCommentListEntity.DataBean.TimeBean> list = new ArrayList<>();
                if (items != null && items.size() > 0) {
                    for (RankingCommentEntity item3 : items) {
                        NewsCommentListEntity.DataBean.TimeBean timeBean = new NewsCommentListEntity.DataBean.TimeBean(item3);
                        list.add(timeBean);
                    }

                }
                // This runs before the wrapper resets loadingPage, so it still holds this
                // response's page. With pagenum 2, a page 3 with 10 rows sets pagenum to 3; an
                // empty page 3 leaves it at 2 and shows the no-more footer.
                if (loadingPage == 1) {
                    commentList.clear();
                    pagenum = 1;
                } else if (list.size() > 0) {
                    pagenum = loadingPage;
                }
                commentList.addAll(list);
                commnetAdapter.notifyDataSetChanged();
                if (commentList.size() == 0) {
                    sl.showEmptyView("暂无评论");
                } else {
                    sl.showContentView();
                    if (list.size() == 0) {
                        mnewlv.setFootNoMoreState();
                    }
                }
            } else {
                if (commentList.size() == 0) {
                    sl.showEmptyView("暂无评论");
                }
            }
        } catch (Exception e) {
            // A parse error hides the footer and leaves the list as it was.
            mnewlv.setFootInVisible();
        }
    }

    @Override
    public void failure() {
        mnewlv.setFootInVisible();
        if (commentList.size() == 0) {
            sl.showEmptyView("暂无网络");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        if (arg1 == SCROLL_STATE_IDLE) {
            // When idle within two rows of the end and no page is loading, the next page is
            // requested; the page counter moves on once that page arrives with rows.
            if (loadingPage == 0 && mnewlv.getLastVisiblePosition() >= commentList.size() - 2) {
                mnewlv.setFootVisible();
                requestCommentPage(pagenum + 1);
            }
        }
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    private void requestCommentPage(final int page) {
        final int seq = ++requestSeq;
        loadingPage = page;
        NewCommentListModel model = new NewCommentListModel();
        model.netRequest(page, itemId, rootId, new IResultCallBack() {
            @Override
            public void success(JSONObject jo) {
                // A stale response is ignored. success runs before loadingPage is cleared, while
                // failure clears it first.
                if (seq != requestSeq) return;
                DetailNewsCommentListActivity.this.success(jo);
                loadingPage = 0;
            }

            @Override
            public void failure() {
                if (seq != requestSeq) return;
                loadingPage = 0;
                DetailNewsCommentListActivity.this.failure();
            }
        });
    }

    @Override
    public void success(JSONObject result, int index) {
        hideWaitingDialog();
        // Index 1 is the delete request, and page 1 reloads whatever the result.
        if (index == 1) {
            requestCommentPage(1);
        }
        try {
            int info = result.getInt("info");
            if (index == REQUEST_COMMIT_COMMENT) {
                // 评论
                if (22203 == info) {
                    //成功
                    ToastUtil.show(mContext, "评论成功");
                    // After a successful post the list reloads from page 1 and the dialog's input
                    // is cleared.
                    pagenum = 1;
                    requestCommentPage(1);

                    try {
                        if (null != commentDialog) {
                            commentDialog.clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(mContext, "评论失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure(int index) {
        // A failed delete also reloads, since delComment already emptied the list.
        if (index == 1) {
            requestCommentPage(1);
        }
    }

    @Override
    public void delComment(int position, ViewGroup v) {
        clickPostion = position;
        NewsCommentListEntity.DataBean.TimeBean item = commentList.get(position);
        long comment_id = item.getF_comment_id();
        VDelNewsCommentModel model = new VDelNewsCommentModel();
        model.netRequets(comment_id, 1, this);
        // The list empties at once and is refilled by the reload that follows the delete response.
        commentList.clear();
        commnetAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_COMMENT_IMAGE && resultCode == RESULT_OK) {
            // The chosen paths replace the current selection, and "add" goes back at the front.
            List<String> imgs = data.getStringArrayListExtra("selector_results");

            commentImgs.clear();
            commentImgs.addAll(imgs);
            commentImgs.add(0, "add");
            commentAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
