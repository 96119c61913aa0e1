/*
 * Fills ListView rows for a list of comments: author avatar, name, formatted time, text, up to
 * nine images, an agree toggle with its count, and the replies beneath each comment. getView binds
 * a fresh ViewHolder to a new or recycled row, copies the CommentEntity at that position into it
 * and attaches the click handlers. An agree tap sends a request through the shared Volley queue.
 * From the response code it updates the shown count, the entity and the local AgreeDao record, and
 * it also queues a separate action-log request. Reply taps go out through onClickReplyListener,
 * and image taps open ImagePagerActivity with all of the comment's URLs and a 1-based index.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Rows are built on demand from commentList, so a change to that list only shows after
 * notifyDataSetChanged.
 */
public class ListCommentNormalAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to load images with Glide and to start the login and image pager
     * activities.
     */
    private Context mContext;
    /**
     * Volley queue supplied by the caller. The agree and action-log requests are added to it with
     * distinct tags, so they can be cancelled by tag through RequestQueue.cancelAll.
     */
    private RequestQueue queue;
    /**
     * Held by reference, not copied. getCount and getView read it on every call, and the agree
     * handler writes new counts back into its entities.
     */
    private List<CommentEntity> commentList;
    /**
     * Maps a user id to a display name. A reply whose REPLY_ID has a non-empty name here is drawn
     * as a reply addressed to that user.
     */
    private Map<Integer, String> userMap;
    /**
     * Receives reply taps. For the comment itself it gets the comment id with an empty name and
     * uid 0; for a tapped reply line it gets that reply author's name and id.
     */
    private onClickReplyListener clickReplyListener;

    /**
     * Styled reply lines of the most recently bound row that had replies. Each such row assigns a
     * fresh list here before filling it.
     */
    List<Spanned> replyStrings = new ArrayList<>();
    /**
     * Adapter of the nested reply list, replaced on every getView call.
     */
    private ArrayAdapter<Spanned> arrayAdapter;

    /**
     * The context, list and map are used on every bind without a null check, and the queue and
     * listener are used on taps, so all of them must be non-null.
     */
    public ListCommentNormalAdapter(Context mContext, RequestQueue queue, List<CommentEntity> commentList, Map<Integer, String> userMap,onClickReplyListener clickReplyListener) {

        this.mContext = mContext;
        this.queue = queue;
        this.commentList = commentList;
        this.userMap = userMap;
        this.clickReplyListener = clickReplyListener;
    }

    @Override
    public int getCount() {
        return commentList.size() ;
    }

    @Override
    public CommentEntity getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row id is the comment's ID, so ListView callbacks receive the server id rather than
        // the position.
        return commentList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row skips inflation. A new one is inflated with a null parent, so the root's
        // XML layout params are not applied.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_comment_normal, null);
        }
        // A new holder is bound on every call, recycled or not. ButterKnife looks the children up
        // again each time, so the fields always point into this row's view.
        final ViewHolder viewHolder = new ViewHolder(view);

        // The entity is captured as final by the listeners set below. Each bind replaces those
        // listeners, so the handlers of a recycled row act on its current comment.
        final CommentEntity comment = commentList.get(position);

        /** 加载头像 **/

        Glide.with(mContext).
                load("http://avatars.example/user/profile/imgSrc.do?type=2&userid="+comment.getUSER_ID())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(viewHolder.ivUser);


        viewHolder.tvUser.setText(comment.getUSER_NAME());

        // 评论日期
        String commentTime = TextUtils.isEmpty(comment.getCOMMENT_TIME())?"0":comment.getCOMMENT_TIME();
        // An empty or null COMMENT_TIME is replaced by "0", so parseLong gets a number and time 0
        // is passed to the formatter.
        long time =  Long.parseLong(commentTime);
        // The pattern keeps minutes; seconds are not shown.
        String date =  DateUtils.getMyDateString("yyyy-MM-dd HH:mm", time);

        viewHolder.tvDate.setText(date);

        viewHolder.tvComment.setText(comment.getCOMMENT());

        // Appending "" turns the count into text. setText with a bare int would be read as a
        // string resource id.
        viewHolder.tvApprove.setText(comment.getCOMMENT_CLICK() + "");

        // The local agree record decides the icon, keyed by current user and comment id. The
        // displayed count comes from the entity's click count.
        if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), comment.getID(), false)) {
            viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_y);
        } else {
            viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_n);
        }

        // The click listener is replaced on each bind, so it always works on this row's comment
        // and holder.
        viewHolder.llAgree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A logged-out user is sent to LoginActivity instead. No request is sent, and the
                // count and icon stay unchanged.
                if (UserManager.getInstance().isLogin()) {

                    // Blocks repeat taps while the request is in flight. Every response branch,
                    // the catch block and the OnRequest callback turn clicking back on.
                    viewHolder.llAgree.setClickable(false);

                    /** 处理点赞请求信息 **/
                    Map<String, String> params = new HashMap<>();
                    // Both agree and cancel use the same parameters, with clicktype fixed at "1";
                    // only the request path differs.
                    params.put("token", UserManager.getInstance().getToken());
                    params.put("userid", UserManager.getInstance().getUid() + "");
                    params.put("clicktype", "1");
                    params.put("id", comment.getID() + "");

                    // Turns the parameter map into the query string that DataRequest takes as its
                    // second argument.
                    String url = SortUtil.getUrl(params);
                    String cation;
                    int actionCode;

                    // The local record is read again at tap time, not at bind time. After a
                    // successful agree the next tap therefore takes the cancel path. The matching
                    // actionCode is sent in the action log below.
                    if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), comment.getID(), false)) {
                        cation = "/sk/user/cancelClick.do" ;
                         actionCode = 120217;
                    }else{
                        cation = "/sk/user/commentClick.do" ;
                         actionCode = 120218;
                    }

                        // The success listener updates the row from the server's info code, and
                        // the OnRequest callback only re-enables the button.
                        DataRequest request = new DataRequest(cation, url, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                // The new count is computed from the number currently shown, not
                                // from the entity. For example, "7" becomes "8" on agree and "6"
                                // on cancel. The entity's click count is set to it as well, so
                                // rebinding the row shows it again.
                                int agree = Integer.parseInt(viewHolder.tvApprove.getText().toString());

                                // Code 22303 is handled as a confirmed agree. The count goes up by
                                // one, the icon is filled, the entity is updated, and the agree is
                                // stored locally with the comment's item and root ids.
                                if (22303 == response.getInt("info")) {
                                    viewHolder.tvApprove.setText((agree+1) + "");
                                    comment.setCOMMENT_CLICK(agree + 1);
                                    viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_y);
                                    AgreeDao.getInstance().agree(UserManager.getInstance().getUid(), comment.getID(), comment.getCATEGORY_ITEM_ID(), comment.getCATEGORY_ROOT_ID());
                                    viewHolder.llAgree.setClickable(true);
                                } else if (22803 == response.getInt("info")) {
                                    // Code 22803 is handled as a confirmed cancel. The count goes
                                    // down by one but not below zero, so "0" stays "0". The icon
                                    // is emptied and the local record is removed.
                                    viewHolder.tvApprove.setText(agree > 0?(agree-1) + "":"0");
                                    comment.setCOMMENT_CLICK(agree > 0 ? agree - 1 : 0);
                                    viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_n);
                                    AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(), comment.getID(), false);
                                    viewHolder.llAgree.setClickable(true);
                                }else{
                                    // Any other code leaves the count, icon and local record as
                                    // they were; only the button is re-enabled.
                                    viewHolder.llAgree.setClickable(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A missing info key or a non-numeric shown count lands here. The
                                // row is left as it was apart from the button being re-enabled.
                                viewHolder.llAgree.setClickable(true);
                            }
                        }
                    }, new OnRequest() {

                        @Override
                        public void onMyRequest() {
                            // Only re-enables the button; no count, icon or local record changes
                            // on this path.
                            viewHolder.llAgree.setClickable(true);
                        }
                    });
                    request.setTag("DataRequest");
                    // Adding the request returns at once. The listeners fire later on the main
                    // thread, after the log request below has been queued too.
                    queue.add(request);

                    /** 处理日志信息 **/
                    Map<String, String> e_params = new HashMap<>();
                    // The action log is queued right after the agree request without waiting for
                    // it, so it is sent whatever the agree result turns out to be.
                    e_params.put("rootid", comment.getCATEGORY_ROOT_ID() + "");
                    e_params.put("id", comment.getID() + "");
                    // Start time in whole seconds; for example, 12345678 ms becomes "12345".
                    e_params.put("starttime", System.currentTimeMillis() / 1000 + "");
                    e_params.put("endtime", "0");
                    e_params.put("action", actionCode + "");
                    e_params.put("pre_action", "0");
                    String e_url = SortUtil.getUrl(e_params);

                    // Both callbacks are empty, so the log's result is ignored and nothing on
                    // screen depends on it.
                    DataRequest eventRequest = new DataRequest("/sk/user/action.do",
                            e_url, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    }, new OnRequest() {

                        @Override
                        public void onMyRequest() {

                        }
                    });
                    // Its tag differs from the agree request's, so the two kinds can be cancelled
                    // separately.
                    eventRequest.setTag("CommentUserAgree");
                    queue.add(eventRequest);

                    } else {
                    // The agree tap is not repeated after login; the user has to tap again.
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                    }
                }
        });

        // Passes an empty name and uid 0, the values used for replying to the comment itself. A
        // tapped reply line passes its author instead.
        viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 评论
                clickReplyListener.onClickReply(comment.getID(),"",0);
            }
        });

        // Tapping anywhere on the comment block acts the same as the reply text.
        viewHolder.llComment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 评论
                clickReplyListener.onClickReply(comment.getID(),"",0);
            }
        });



        /** 处理图片 **/

        viewHolder.ivImg.setImageDrawable(null);
        // All image slots are cleared first. Otherwise a recycled row would show the previous
        // comment's pictures while Glide loads, or in slots the new comment does not use.
        viewHolder.ivDream1.setImageDrawable(null);
        viewHolder.ivDream2.setImageDrawable(null);
        viewHolder.ivDream3.setImageDrawable(null);
        viewHolder.ivDream4.setImageDrawable(null);
        viewHolder.ivDream5.setImageDrawable(null);
        viewHolder.ivDream6.setImageDrawable(null);
        viewHolder.ivDream7.setImageDrawable(null);
        viewHolder.ivDream8.setImageDrawable(null);
        viewHolder.ivDream9.setImageDrawable(null);

        // Layout by image count: 1 uses the single large ivImg, 2 and 3 fill row one, 4 uses a
        // two-by-two grid (ivDream1, 2, 4, 5), 5 and 6 fill rows one and two, and 7 to 9 spread
        // over all three rows. Each case from 1 up sets the visibility of ivImg and of all three
        // row layouts itself, because the row may be recycled.
        switch (comment.getIMG_LIST().size()) {

            case 0 :            // 不显示

                // The whole image block is hidden, so visibilities left inside it by an earlier
                // bind are not seen.
                viewHolder.llImglist.setVisibility(View.GONE);
                break;

            case 1 :            // 显示单张

                // A single image goes in the large ivImg with the default640 placeholder, and the
                // three grid rows are hidden.
                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.VISIBLE);
                viewHolder.imgLayout1.setVisibility(View.GONE);
                viewHolder.imgLayout2.setVisibility(View.GONE);
                viewHolder.imgLayout3.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivImg);
                break;

            case 2 :            // 2张图片

                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);

                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.GONE);
                viewHolder.imgLayout3.setVisibility(View.GONE);

                // ivDream3 is hidden, so the two images take the first two slots of row one.
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream1);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream2);

                break;

            case 3 :            // 3张图片

                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);

                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.GONE);
                viewHolder.imgLayout3.setVisibility(View.GONE);

                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream1);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream2);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream3);

                break;

            case 4 :            // 4张图片

                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);

                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.GONE);

                // Four images use slots 1, 2, 4 and 5, so list index 2 goes to ivDream4 and index
                // 3 to ivDream5. The click handlers of those two views map back to pager positions
                // 3 and 4.
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.GONE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.GONE);


                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream1);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream2);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream4);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(3))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream5);

                break;

            case 5 :            // 5张图片

                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);

                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.GONE);

                // Row one is full; row two shows only ivDream4 and ivDream5.
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream1);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream2);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream3);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(3))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream4);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(4))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream5);

                break;

            case 6 :            // 6张图片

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

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream1);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream2);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream3);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(3))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream4);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(4))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream5);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(5))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream6);

                break;

            case 7 :            // 7张图片

                viewHolder.llImglist.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);

                viewHolder.imgLayout1.setVisibility(View.VISIBLE);
                viewHolder.imgLayout2.setVisibility(View.VISIBLE);
                viewHolder.imgLayout3.setVisibility(View.VISIBLE);

                // From seven images on, all three rows show. Slots of row three beyond the image
                // count are hidden.
                viewHolder.ivDream1.setVisibility(View.VISIBLE);
                viewHolder.ivDream2.setVisibility(View.VISIBLE);
                viewHolder.ivDream3.setVisibility(View.VISIBLE);
                viewHolder.ivDream4.setVisibility(View.VISIBLE);
                viewHolder.ivDream5.setVisibility(View.VISIBLE);
                viewHolder.ivDream6.setVisibility(View.VISIBLE);
                viewHolder.ivDream7.setVisibility(View.VISIBLE);
                viewHolder.ivDream8.setVisibility(View.GONE);
                viewHolder.ivDream9.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream1);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream2);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream3);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(3))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream4);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(4))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream5);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(5))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream6);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(6))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream7);

                break;

            case 8 :            // 8张图片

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

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream1);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream2);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream3);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(3))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream4);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(4))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream5);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(5))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream6);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(6))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream7);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(7))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream8);

                break;

            case 9 :            // 9张图片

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

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream1);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream2);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream3);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(3))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream4);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(4))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream5);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(5))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream6);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(6))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream7);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(7))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream8);

                Glide.with(mContext)
                        .load(comment.getIMG_LIST().get(8))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.ivDream9);

                break;
        }

        // The URLs are copied into an array once per bind and shared by every image click handler
        // of this row.
        final String[] imgUrls = comment.getIMG_LIST().toArray(new String[comment.getIMG_LIST().size()]);

        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The single-image layout opens the pager at position 1.
                imageBrower(1 , imgUrls);
            }
        });

        viewHolder.ivDream1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pager positions are 1-based, and slot n normally opens image n.
                imageBrower(1 , imgUrls);
            }
        });

        viewHolder.ivDream2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageBrower(2 , imgUrls);
            }
        });

        viewHolder.ivDream3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageBrower(3, imgUrls);
            }
        });

        viewHolder.ivDream4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // In the four-image grid ivDream4 shows the third image, so it opens position 3;
                // in every other layout it shows the fourth. For example, with URLs a, b, c, d,
                // tapping ivDream4 opens c.
                if (imgUrls.length == 4){
                    imageBrower(3 , imgUrls);
                }else {
                    imageBrower(4 , imgUrls);
                }

            }
        });

        viewHolder.ivDream5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Likewise, in the four-image grid ivDream5 shows the fourth image, so it opens
                // position 4 instead of 5.
                if (imgUrls.length == 4){
                    imageBrower(4 , imgUrls);
                }else {
                    imageBrower(5 , imgUrls);
                }

            }
        });

        viewHolder.ivDream6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageBrower(6 , imgUrls);
            }
        });

        viewHolder.ivDream7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageBrower(7 , imgUrls);
            }
        });

        viewHolder.ivDream8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageBrower(8 , imgUrls);
            }
        });

        viewHolder.ivDream9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageBrower(9 , imgUrls);
            }
        });


        // Reply lines are separated by the divider_ef drawable.
        viewHolder.lvReply.setDividerHeight(1);
        viewHolder.lvReply.setDivider(ContextCompat.getDrawable(mContext,R.drawable.divider_ef));

        // 评论
        final List<CommentReplyContentEntity> replyList = comment.getCOMMENT_LIST().getData();

        // The lines are drawn last-to-first, so the tapped position maps to replyList from its end.
        viewHolder.lvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p,
                                    long id) {

                // Example: with replies [A, B, C] the list shows C, B, A. Tapping p = 0 gives
                // index 3 - 1 - 0 = 2, which is C.
                CommentReplyContentEntity clicked = replyList.get(replyList.size() - 1 - p);
                // Passes the tapped reply's author, so the new reply is addressed to that user.
                clickReplyListener.onClickReply(comment.getID() , clicked.getUSER_NAME(),clicked.getUSER_ID());

            }
        });


        // Null or empty reply data hides the whole reply block.
        if(replyList!=null&&replyList.size()>0){
            viewHolder.llReply.setVisibility(View.VISIBLE);

            // 每一行使用自己的列表，避免各行的回复适配器共用同一份数据
            replyStrings = new ArrayList<>();

            CommentReplyContentEntity entity = new CommentReplyContentEntity();

            // i runs from 1 to size and reads index size - i, so for size 3 it reads indices 2, 1,
            // 0 and the lines appear in reverse list order.
            for (int i = 1; i <= replyList.size(); i++) {

                entity = replyList.get(replyList.size()-i);

                String reply_id ="";

                // A target with no name in userMap leaves reply_id empty, which falls through to
                // the plain "name: text" form below.
                if (!TextUtils.isEmpty(userMap.get(entity.getREPLY_ID()))){
                    reply_id = userMap.get(entity.getREPLY_ID());
                }
                String reply;
                // REPLY_ID 0 or an unknown target gives the plain form. Otherwise the line reads
                // author, 回复, target name, then the text, with both names in the accent color.
                if (entity.getREPLY_ID() != 0 && !TextUtils.isEmpty(reply_id)) {

                    reply = "<font color=\"#4cb6e0\">" + entity.getUSER_NAME()
                            + "</font>" + "<font size=\"13.5sp\">" + " 回复    "
                            + "<font color=\"#4cb6e0\">" + reply_id
                            + "</font>" + ":" + entity.getCOMMENT()+"</font>";

                } else {

                    reply = "<font size=\"13.5sp\"><font color=\"#4cb6e0\">" + entity.getUSER_NAME()
                            + "</font>" + ":"
                            + entity.getCOMMENT()+"</font>";

                }
                // Spanned is a CharSequence, so ArrayAdapter sets it on the TextView as it is and
                // the colors are kept.
                replyStrings.add(Html.fromHtml(reply));
            }
        }else{
            viewHolder.llReply.setVisibility(View.GONE);
        }

        // 创建ArrayAdpater对象
        arrayAdapter = new ArrayAdapter<Spanned>(mContext, R.layout.list_item_comment_reply,
                replyStrings);
        // A new ArrayAdapter is set on every bind, so the nested list shows only this row's lines.
        // ArrayAdapter with only a layout id needs list_item_comment_reply to have a TextView as
        // its root.
        viewHolder.lvReply.setAdapter(arrayAdapter);

        // The tag holds the row position, not the holder, so a holder is never read back from a
        // recycled view.
        view.setTag(position);

        return view;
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
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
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

        ViewHolder(View v) {
            // Looks up every annotated field under v and throws if a required view is missing, so
            // the row layout must contain all of these ids.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * id is always the comment id. name and uid are the addressed reply author, or an empty string
     * and 0 for the comment itself.
     */
    public interface onClickReplyListener{
         void  onClickReply(int id, String name, int uid);
    }

    /**
     * 图片预览
     */
    private void imageBrower(int position, String[] urls) {
        // Starts ImagePagerActivity with every URL of the comment and the 1-based position of the
        // tapped image.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // 图片路径列表
        intent.putExtra("image_urls", urls);
        // 当前点击图片位置，从1开始
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }
    /**
     * Only forwards to BaseAdapter. Callers change commentList or entity fields first, then call
     * this so the rows are rebound from the new data.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
