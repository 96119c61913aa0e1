/*
 * Feeds a ListView with shop comment rows. getView fills each row from one CommentEntity: avatar,
 * date, price and rating, tags, up to nine images in a grid, and a nested list of replies.
 * commentList, userMap and the context come in through the constructor and are held by reference,
 * and commentList alone decides row count and item ids. Tapping the agree area sends a click or
 * cancel request, chosen from the local AgreeDao record, then a second action request; the reply
 * to the first updates the count, the icon and AgreeDao. Reply taps go back through
 * onClickReplyListener, and image taps open ImagePagerActivity with the comment's full URL array.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ImagePagerActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.entity.CommentEntity;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.MyFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Count, items and ids all read commentList directly. After that list changes,
 * notifyDataSetChanged has to be called so the ListView sees the new contents.
 */
public class ListCommentShopAdapter extends BaseAdapter {
    /**
     * Both requests sent from an agree click go onto this queue, each with its own tag.
     */
    private RequestQueue queue;
    private List<CommentEntity> commentList;
    /**
     * Maps a user id to a display name for the target of a reply. A reply whose REPLY_ID is not in
     * this map, or maps to an empty name, is shown without the "回复" part.
     */
    private Map<Integer, String> userMap;
    private Context mContext;
    /**
     * Replaced by a new adapter on every getView call and handed to that row's reply list, so it
     * only ever refers to the most recently drawn row.
     */
    private ArrayAdapter<Spanned> arrayAdapter;
    /**
     * Styled reply lines for the row being drawn. getView assigns a fresh list and fills it when
     * the comment has replies.
     */
    List<Spanned> replyStrings = new ArrayList<>();
    /**
     * Set once in the constructor. The reply text, the comment block and each reply row call it
     * from getView.
     */
    private ListCommentShopAdapter.onClickReplyListener clickReplyListener;

    public ListCommentShopAdapter(Context mContext, RequestQueue queue, List<CommentEntity> commentList, Map<Integer, String> userMap, onClickReplyListener clickReplyListener) {
        this.mContext = mContext;
        this.queue = queue;
        this.commentList = commentList;
        this.userMap = userMap;
        this.clickReplyListener = clickReplyListener;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public CommentEntity getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The comment's server ID is the item id, so an id stays with its comment rather than with
        // its position.
        return commentList.get(position).getID();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Inflates with a null parent only when nothing is recycled. A new ViewHolder is built on
        // every call, so the same child views are looked up again each time.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_shop_comment, null);
        }
        final ViewHolder viewHolder = new ViewHolder(view);

        final CommentEntity comment = commentList.get(position);
        // The avatar URL ends with the comment's user id. The default avatar shows while Glide
        // loads the image.
        Glide.with(mContext).load("http://account.example-host.example/user/profile/imgSrc.do?type=2&userid=" + comment.getUSER_ID()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(viewHolder.ivUser);
        viewHolder.tvUser.setText(comment.getUSER_NAME());
        // An empty or missing COMMENT_TIME becomes "0" before parsing. Any other non-numeric text
        // makes parseLong throw.
        Long time = Long.parseLong(TextUtils.isEmpty(comment.getCOMMENT_TIME()) ? "0" : comment.getCOMMENT_TIME());
        viewHolder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", time));
        viewHolder.tvComment.setText(comment.getCOMMENT());
        viewHolder.tvApprove.setText("" + comment.getCOMMENT_CLICK());
        // The agree icon comes from the local AgreeDao record for the current user and this
        // comment, not from the server's click count.
        if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), comment.getID(), false)) {
            viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_y);
        } else {
            viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_n);
        }

        // The price shows only when it is set and is not the text "0". For example, "25" gives
        // "$25/人", while "" or "0" clears the field.
        if (!TextUtils.isEmpty(comment.getPRICE()) && !comment.getPRICE().equals("0")) {
            viewHolder.tvAverage.setText("$" + comment.getPRICE() + "/人");
        } else {
            viewHolder.tvAverage.setText("");
        }
        // llRate is first made visible because a recycled view may come from a row that hid it. It
        // is hidden only when USER_CREDIT is 0 or less and PRICE is empty. Example: credit 0 with
        // PRICE "0" keeps the block, with the rating bar gone and a blank price.
        viewHolder.llRate.setVisibility(View.VISIBLE);
        if (comment.getUSER_CREDIT() > 0) {
            viewHolder.rating.setRating(comment.getUSER_CREDIT());
            viewHolder.rating.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rating.setVisibility(View.GONE);
            if (TextUtils.isEmpty(comment.getPRICE())) {
                viewHolder.llRate.setVisibility(View.GONE);
            }
        }
        // TAG holds comma-separated values. "a,b" yields two tags, shown in the first two children
        // of flLayout.
        if (!TextUtils.isEmpty(comment.getTAG())) {
            List<String> tags = Arrays.asList(comment.getTAG().split(","));
            addCateView(viewHolder, tags);
            viewHolder.flLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.flLayout.setVisibility(View.GONE);
        }
        viewHolder.llAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    // Locks the area while a request is in flight. It is unlocked again on every
                    // response branch, on any exception in the listener, and in the OnRequest
                    // callback.
                    viewHolder.llAgree.setClickable(false);
                    Map<String,String> params=new HashMap<>();
                    params.put("token",UserManager.getInstance().getToken());
                    params.put("userid",""+UserManager.getInstance().getUid());
                    params.put("clicktype","1");
                    params.put("id",""+ comment.getID());
                    // SortUtil.getUrl builds the request's parameter string from the token, user
                    // id, click type and comment id.
                    String url= SortUtil.getUrl(params);
                    int actionCode = 0;
                    String requestUrl = "";
                    // The local AgreeDao state picks both the endpoint and the action code used by
                    // the second request. An existing agree record sends the cancel request;
                    // otherwise the click request is sent.
                    if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), comment.getID(), false)) {
                        actionCode = 120217;
                        requestUrl = "/sk/user/cancelClick.do";
                    } else {
                        actionCode = 120218;
                        requestUrl = "/sk/user/commentClick.do";
                    }
                    DataRequest stringRequest = new DataRequest(requestUrl, url, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                // The new count is worked out from the number shown in tvApprove,
                                // not from the response. Non-numeric text throws and lands in the
                                // catch, which unlocks the area.
                                int agreeCount = Integer.parseInt(viewHolder.tvApprove.getText().toString());
                                // Response code 22303 adds one and stores the agree in AgreeDao.
                                // For example, a shown "5" becomes 6. COMMENT_CLICK is set to the
                                // same value, so a redraw shows the same number.
                                if (22303 == response.getInt("info")) {
                                    viewHolder.tvApprove.setText("" + (agreeCount + 1));
                                    comment.setCOMMENT_CLICK(agreeCount + 1);
                                    viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_y);
                                    AgreeDao.getInstance().agree(UserManager.getInstance().getUid(), comment.getID(), comment.getCATEGORY_ITEM_ID(), comment.getCATEGORY_ROOT_ID());
                                    viewHolder.llAgree.setClickable(true);
                                } else if (22803 == response.getInt("info")) {
                                    viewHolder.tvApprove.setText(agreeCount > 0 ? "" + (agreeCount - 1) : "0");
                                    comment.setCOMMENT_CLICK(agreeCount > 0 ? agreeCount - 1 : 0);
                                    viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_n);
                                    AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(), comment.getID(), false);
                                    viewHolder.llAgree.setClickable(true);
                                } else {
                                    viewHolder.llAgree.setClickable(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                viewHolder.llAgree.setClickable(true);
                            }

                        }
                    }, new OnRequest() {
                        @Override
                        public void onMyRequest() {
                            viewHolder.llAgree.setClickable(true);
                        }
                    });
                    stringRequest.setTag("DataRequest");
                    queue.add(stringRequest);
                    // A second request is queued right after the first, without waiting for its
                    // reply. It carries the action code chosen above, the comment's root id and
                    // its id, and its responses are ignored.
                    Map<String,String> params1=new HashMap<>();
                    params1.put("rootid",""+comment.getCATEGORY_ROOT_ID());
                    params1.put("id",""+comment.getID());
                    // starttime is in whole seconds, since the milliseconds are divided by 1000;
                    // for example, 12345678 ms gives 12345. endtime and pre_action are sent as 0.
                    long starttime= System.currentTimeMillis()/1000;
                    params1.put("starttime",""+starttime);
                    params1.put("endtime","0");
                    params1.put("action",""+actionCode);
                    params1.put("pre_action","0");
                    String url1= SortUtil.getUrl(params1);
                    DataRequest stringRequest1 = new DataRequest("/sk/user/action.do", url1, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                        }
                    }, new OnRequest() {
                        @Override
                        public void onMyRequest() {

                        }
                    });
                    stringRequest1.setTag("CommentUserAgree");
                    queue.add(stringRequest1);
                } else {
                    // A signed-out user is sent to LoginActivity, and no request is made.
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the reply text and the whole comment block ask for a reply to the comment
                // itself, so the name is empty and the id is 0.
                clickReplyListener.onClickReply(comment.getID(), "", 0);
            }
        });
        viewHolder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickReplyListener.onClickReply(comment.getID(), "", 0);
            }
        });
        // Clears all ten image views first, so a recycled row does not show its previous comment's
        // images while the new ones load.
        viewHolder.ivImg.setImageDrawable(null);
        viewHolder.ivDream1.setImageDrawable(null);
        viewHolder.ivDream2.setImageDrawable(null);
        viewHolder.ivDream3.setImageDrawable(null);
        viewHolder.ivDream4.setImageDrawable(null);
        viewHolder.ivDream5.setImageDrawable(null);
        viewHolder.ivDream6.setImageDrawable(null);
        viewHolder.ivDream7.setImageDrawable(null);
        viewHolder.ivDream8.setImageDrawable(null);
        viewHolder.ivDream9.setImageDrawable(null);

        // The image count picks the layout. One image uses the large ivImg. Two or three fill the
        // first row. Four use a two-by-two grid. Five or six fill two rows. Seven to nine use all
        // three rows. Slots without an image are hidden in every case.
        switch (comment.getIMG_LIST().size()) {
            case 0:
                // With no images the whole image block is hidden, and the inner rows are left as
                // they were.
                viewHolder.llImglist.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.VISIBLE);
                viewHolder.imgLayout1.setVisibility(View.GONE);
                viewHolder.imgLayout2.setVisibility(View.GONE);
                viewHolder.imgLayout3.setVisibility(View.GONE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg);
                break;
            case 2:
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.GONE);
                viewHolder.imgLayout3.setVisibility(View.GONE);
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.GONE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream1);
                Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream2);
                break;
            case 3:
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.GONE);
                viewHolder.imgLayout3.setVisibility(View.GONE);
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream1);
                Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream2);
                Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream3);
                break;
            case 4:
                // Four images place list indexes 0 to 3 in ivDream1, ivDream2, ivDream4 and
                // ivDream5, leaving the third slot of both rows empty.
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.GONE);
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.GONE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.GONE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream1);
                Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream2);
                Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream4);
                Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream5);
                break;
            case 5:
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.GONE);
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.GONE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream1);
                Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream2);
                Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream3);
                Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream4);
                Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream5);
                break;
            case 6:
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.GONE);
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream1);
                Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream2);
                Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream3);
                Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream4);
                Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream5);
                Glide.with(mContext).load(comment.getIMG_LIST().get(5)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream6);
                break;
            case 7:
                // From seven images up, all three rows show, and unused slots in the last row are
                // hidden. For example, seven images leave ivDream8 and ivDream9 gone.
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.VISIBLE);
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.VISIBLE);
                viewHolder.ivDream7.setVisibility(View.VISIBLE);
                viewHolder.ivDream8.setVisibility(View.GONE);
                viewHolder.ivDream9.setVisibility(View.GONE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream1);
                Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream2);
                Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream3);
                Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream4);
                Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream5);
                Glide.with(mContext).load(comment.getIMG_LIST().get(5)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream6);
                Glide.with(mContext).load(comment.getIMG_LIST().get(6)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream7);
                break;
            case 8:
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.VISIBLE);
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.VISIBLE);
                viewHolder.ivDream7.setVisibility(View.VISIBLE);
                viewHolder.ivDream8.setVisibility(View.VISIBLE);
                viewHolder.ivDream9.setVisibility(View.GONE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream1);
                Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream2);
                Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream3);
                Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream4);
                Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream5);
                Glide.with(mContext).load(comment.getIMG_LIST().get(5)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream6);
                Glide.with(mContext).load(comment.getIMG_LIST().get(6)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream7);
                Glide.with(mContext).load(comment.getIMG_LIST().get(7)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream8);
                break;
            case 9:
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.VISIBLE);
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.VISIBLE);
                viewHolder.ivDream7.setVisibility(View.VISIBLE);
                viewHolder.ivDream8.setVisibility(View.VISIBLE);
                viewHolder.ivDream9.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream1);
                Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream2);
                Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream3);
                Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream4);
                Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream5);
                Glide.with(mContext).load(comment.getIMG_LIST().get(5)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream6);
                Glide.with(mContext).load(comment.getIMG_LIST().get(6)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream7);
                Glide.with(mContext).load(comment.getIMG_LIST().get(7)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream8);
                Glide.with(mContext).load(comment.getIMG_LIST().get(8)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivDream9);
                break;
        }
        // Every image tap passes this whole URL array, plus the tapped image's place in it
        // counting from 1. That is why ivImg and ivDream1 both pass 1.
        final String[] imageUrls = comment.getIMG_LIST().toArray(new String[comment.getIMG_LIST().size()]);
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(1, imageUrls);
            }
        });
        viewHolder.ivDream1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(1, imageUrls);
            }
        });
        viewHolder.ivDream2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(2, imageUrls);
            }
        });
        viewHolder.ivDream3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(3, imageUrls);
            }
        });
        viewHolder.ivDream4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With four images, ivDream4 holds the third URL and ivDream5 the fourth, so their
                // numbers drop by one: ivDream4 passes 3 and ivDream5 passes 4. With five or more
                // images they pass 4 and 5.
                if (imageUrls.length == 4) {
                    imageBrower(3, imageUrls);
                } else {
                    imageBrower(4, imageUrls);
                }
            }
        });
        viewHolder.ivDream5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls.length == 4) {
                    imageBrower(4, imageUrls);
                } else {
                    imageBrower(5, imageUrls);
                }
            }
        });
        viewHolder.ivDream6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(6, imageUrls);
            }
        });
        viewHolder.ivDream7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(7, imageUrls);
            }
        });
        viewHolder.ivDream8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(8, imageUrls);
            }
        });
        viewHolder.ivDream9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(9, imageUrls);
            }
        });
        //评论回复
        viewHolder.lvReply.setDividerHeight(1);
        viewHolder.lvReply.setDivider(ContextCompat.getDrawable(mContext, R.drawable.divider_ef));
        final List<CommentReplyContentEntity> replyList = comment.getCOMMENT_LIST().getData();
        // Row position p maps back to replyList index size - 1 - p; with three replies, row 0 is
        // index 2. The clicked reply's name and user id go to the listener, so the new reply
        // targets that reply's author.
        viewHolder.lvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // rows are shown in reverse order of replyList
                CommentReplyContentEntity clicked = replyList.get(replyList.size() - 1 - position);
                clickReplyListener.onClickReply(comment.getID(), clicked.getUSER_NAME(), clicked.getUSER_ID());
            }
        });
        // A null or empty reply list hides the reply block. Otherwise replyStrings is rebuilt from
        // scratch for this row.
        if (replyList != null && replyList.size() > 0) {
            viewHolder.llReply.setVisibility(View.VISIBLE);
            replyStrings = new ArrayList<>();
            CommentReplyContentEntity reply = new CommentReplyContentEntity();
            // list replies in reverse order
            for (int i = 1; i <= replyList.size(); i++) {
                // i runs from 1 to size, so size - i walks from the last reply down to index 0.
                reply = replyList.get(replyList.size() - i);
                String replyString="";
                // The "A 回复 B:" form is used only when REPLY_ID is non-zero and userMap holds a
                // non-empty name for it; otherwise the line is "A:" followed by the text. Names
                // and text are HTML-escaped first, so markup typed by users shows as plain
                // characters.
                if (reply.getREPLY_ID() != 0&&!TextUtils.isEmpty(userMap.get(reply.getREPLY_ID()))){
                    replyString="<font color='#4cb6e0'>" + htmlText(reply.getUSER_NAME()) + "</font><font size='13.5sp'> 回复    "
                            + "<font color='#4cb6e0'>" + htmlText(userMap.get(reply.getREPLY_ID())) + "</font>:";
                    replyString += htmlText(reply.getCOMMENT()) + "</font>" ;
                }else{
                    replyString = "<font size='13.5sp'><font color='#4cb6e0'>" + htmlText(reply.getUSER_NAME()) + "</font>:";
                    replyString += htmlText(reply.getCOMMENT()) + "</font>";
                }

                // Html.fromHtml turns the markup into styled text, with names drawn in the blue
                // font color.
                replyStrings.add(Html.fromHtml(replyString));

            }
        } else {
            viewHolder.llReply.setVisibility(View.GONE);
        }
        // Each row gets a new adapter over replyStrings, with each line drawn in the
        // list_item_comment_reply layout.
        arrayAdapter = new ArrayAdapter<Spanned>(mContext, R.layout.list_item_comment_reply, replyStrings);
        viewHolder.lvReply.setAdapter(arrayAdapter);

        // Tags the row view with its position as an Integer.
        view.setTag(Integer.valueOf(position));
        return view;
    }

    /**
     * String.valueOf turns null into the text "null" before escaping. A null name or comment
     * therefore shows that word instead of throwing.
     */
    private static String htmlText(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Puts the whole URL array and the tapped image's number into the intent under "image_urls"
     * and "image_index", then starts the pager from mContext.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);

        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    public void notifyDataSetChanged() {
        // Only passes through to BaseAdapter, which makes the ListView redraw rows from
        // commentList.
        super.notifyDataSetChanged();

    }

    /**
     * Shows one tag per child of flLayout and adds no views of its own. Every existing child is
     * hidden first, then the first tags.size() children get their tag text and are shown. flLayout
     * must already hold at least that many TextView children.
     */
    private void addCateView(ViewHolder view, List<String> tags) {
        // A null or empty tag list returns early and leaves the children as they were.
        if (tags == null||tags.size()==0) {
            return;
        }
        for (int i = 0; i < view.flLayout.getChildCount(); i++) {
            view.flLayout.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < tags.size(); i++) {
            ((TextView) view.flLayout.getChildAt(i)).setText(tags.get(i));
            view.flLayout.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the comment id plus either an empty name and 0, for a reply to the comment itself,
     * or the clicked reply's user name and user id.
     */
    public interface onClickReplyListener {
        void onClickReply(int comment_id, String userName, int replyId);
    }

    static class ViewHolder {
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_imglist)
        LinearLayout llImglist;
        @BindView(R.id.iv_agree)
        ImageView ivAgree;
        @BindView(R.id.ll_agree)
        LinearLayout llAgree;
        @BindView(R.id.tv_approve)
        TextView tvApprove;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.lv_reply)
        ExpandableHeightListView lvReply;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_dream_1)
        ImageView ivDream1;
        @BindView(R.id.iv_dream_2)
        ImageView ivDream2;
        @BindView(R.id.iv_dream_3)
        ImageView ivDream3;
        @BindView(R.id.img_layout_1)
        LinearLayout imgLayout1;
        @BindView(R.id.iv_dream_4)
        ImageView ivDream4;
        @BindView(R.id.iv_dream_5)
        ImageView ivDream5;
        @BindView(R.id.iv_dream_6)
        ImageView ivDream6;
        @BindView(R.id.img_layout_2)
        LinearLayout imgLayout2;
        @BindView(R.id.iv_dream_7)
        ImageView ivDream7;
        @BindView(R.id.iv_dream_8)
        ImageView ivDream8;
        @BindView(R.id.iv_dream_9)
        ImageView ivDream9;
        @BindView(R.id.img_layout_3)
        LinearLayout imgLayout3;
        @BindView(R.id.fl_tag)
        MyFlowLayout flLayout;
        @BindView(R.id.tv_average)
        TextView tvAverage;
        @BindView(R.id.sys_ratingbar)
        RatingBar rating;
        @BindView(R.id.ll_rate)
        LinearLayout llRate;

        /**
         * Binding needs every listed id in the given view, so the view must be a row inflated from
         * list_item_shop_comment.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
