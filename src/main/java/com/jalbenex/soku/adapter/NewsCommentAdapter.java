/*
 * Fills one list row per news comment: avatar, author, date, text, an optional first image, the
 * like count and state, a nested reply list and a delete control shown only on the signed-in
 * user's own comments. getView rebinds every row from commentList, reads the like state from
 * AgreeDao and, on a like tap, queues a like or cancel request on the shared Volley queue, then
 * updates the row, the entity score and AgreeDao from the reply. Taps on the row's detail area,
 * title, date, text or any reply go to OnClickReplyListener with the comment and itemid, while
 * delete taps pass the row position.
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
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.component.BitmapManager;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.NewsCommentListItemEntity;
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

public class NewsCommentAdapter extends PPBaseAdapter {

    /**
     * Kept by reference, so getCount, getItem and getItemId read the caller's list directly and
     * its changes show after the next notifyDataSetChanged.
     */
    private List<NewsCommentListItemEntity> commentList;
    private Context mContext;
    /**
     * Maps a user id to a display name; a reply whose REPLY_ID has a non-empty name here is shown
     * as addressed to that user.
     */
    private Map<Integer, String> userMap;
    /**
     * Passed to every reply callback and stored with each like recorded in AgreeDao.
     */
    private int itemid;
    /**
     * 网络请求队列
     */
    private RequestQueue queue;
    /**
     * Receives reply and delete taps; while null, reply taps do nothing.
     */
    private OnClickReplyListener clickReplyListener;
    /**
     * onClickReply gets the tapped comment together with itemid; onClickDel gets only the adapter
     * position of the row whose delete control was tapped.
     */
    public interface OnClickReplyListener {
        void onClickReply(NewsCommentListItemEntity comment, int itemid);

        void onClickDel(int position);
    }

    /**
     * pageActionId chooses which event ids are tracked on a like tap: 110076 selects one pair, any
     * other value selects the other pair.
     */
    public NewsCommentAdapter(Context mContext, RequestQueue queue, List<NewsCommentListItemEntity> commentList, Map<Integer, String> userMap, int itemid, int pageActionId) {
        this.mContext = mContext;
        this.queue = queue;
        this.commentList = commentList;
        this.userMap = userMap;
        this.itemid = itemid;
        this.pageActionId = pageActionId;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public NewsCommentListItemEntity getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the comment's id from the entity, not its position in the list.
        return commentList.get(position).getF_comment_id();
    }

    /**
     * Field initializers run before the constructor body, so this 0 is assigned first and the
     * value given to the constructor then replaces it.
     */
    private int pageActionId = 0;
    /**
     * Formatted reply lines handed to the row's nested ReplyAdapter.
     */
    List<Spanned> replyStrings = new ArrayList<Spanned>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; otherwise the layout is inflated with a null
        // parent, so its root layout params are not applied.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_shop_comment, null);
        }
        // A new holder is bound on every call, reused view or not, so every field below is set
        // from this comment.
        final ViewHolder viewHolder = new ViewHolder(view);
        final NewsCommentListItemEntity comment = commentList.get(position);
        // Hidden first so a recycled row that showed an image does not keep it; the branch below
        // shows it again only when the first image URL is non-null.
        viewHolder.ll_img.setVisibility(View.GONE);
        if (comment.getImglist() != null && comment.getImglist().size() > 0 && comment.getImglist().get(0) != null ) {
            viewHolder.ll_img.setVisibility(View.VISIBLE);
            BitmapManager.getInstance().displayDefaultPic(viewHolder.iv_comment_img, comment.getImglist().get(0));
            // Every image URL is passed on to the pager, although the row shows only the first
            // one.
            final String[] imageUrls = comment.getImglist().toArray(new String[comment.getImglist().size()]);
           viewHolder.iv_comment_img.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   imageBrower(1, imageUrls);
               }
           });
        } else {
            viewHolder.ll_img.setVisibility(View.GONE);
        }
        // The avatar is fetched by creator id and center-cropped into the circular view, with the
        // default user image shown until it loads.
        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + comment.getF_creator_id())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(viewHolder.ivUser);;
        viewHolder.tvUser.setText(comment.getUser_name());
        final long date = comment.getF_creation_date();
        // The creation time is a long timestamp formatted as year-month-day hour:minute.
        viewHolder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm",date));
        viewHolder.tvComment.setText(comment.getF_text());
        // The score is shown as a decimal string; the like reply handler below parses this text
        // back as the current count.
        viewHolder.tvApprove.setText(comment.getF_score() + "");
        // Like state comes from the local AgreeDao record for this user and comment, not from the
        // comment data.
        boolean isAgree = AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(),comment.getF_comment_id(),true);
        if(isAgree) {
            viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_y);
        } else {
            viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_n);
        }
        viewHolder.llAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to LoginActivity and no request is made.
                if(UserManager.getInstance().isLogin()) {
                    // Disabled while the request runs; every reply branch, the parse-failure catch
                    // and the second callback re-enable it, which stops repeated taps from sending
                    // overlapping requests.
                    viewHolder.llAgree.setClickable(false);
                    Map<String,String> map = new HashMap<String,String>();
                    map.put("token", UserManager.getInstance().getToken());
                    map.put("userid", UserManager.getInstance().getUid()+ "" );
                    map.put("id", comment.getF_comment_id() + "");
                    String url = SortUtil.getUrl(map);
                    int onceActionId = 0;
                    String action = "";
                    // The state is read again at tap time, so a like recorded since the row was
                    // drawn is seen: an existing like sends the cancel action, no like sends the
                    // like action.
                    if(AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(),comment.getF_comment_id(),true)) {
                        // Example: pageActionId 110076 with an existing like tracks 120253, while
                        // any other page with an existing like tracks 120256.
                        if(pageActionId == 110076) {
                            onceActionId = 120253;
                        } else {
                            onceActionId = 120256;
                        }
                        action = "/news/commentclickCancel.do";
                    } else {
                        if(pageActionId == 110076) {
                            onceActionId = 120252;
                        } else {
                            onceActionId = 120255;
                        }
                        action = "/news/commentclick.do";
                    }
                    // The first listener handles the parsed reply; the second callback only
                    // re-enables the control.
                    DataRequest request = new DataRequest(action, url, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The count is taken from the visible text rather than the entity;
                                // text that is not a number throws and ends in the catch, which
                                // re-enables the control.
                                int num = Integer.parseInt(viewHolder.tvApprove.getText().toString());
                                // Reply info 31603 takes the like branch: count plus one, filled
                                // icon, entity score updated and a local AgreeDao like stored with
                                // itemid.
                                if(31603 == response.getInt("info")) {
                                    viewHolder.tvApprove.setText((num+ 1) +"");
                                    comment.setF_score(num + 1);
                                    viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_y);
                                    AgreeDao.getInstance().agree(UserManager.getInstance().getUid(),comment.getF_comment_id(),itemid,0);
                                    viewHolder.llAgree.setClickable(true);
                                    userEventTrack(120252, queue);
                                } else if(31703  == response.getInt("info")) {
                                    if(num > 0) {
                                        viewHolder.tvApprove.setText((num - 1) + "");
                                    } else {
                                        viewHolder.tvApprove.setText("0");
                                    }
                                    comment.setF_score(num > 0 ? num - 1 : 0);
                                    viewHolder.ivAgree.setImageResource(R.mipmap.icon_approve_n);
                                    AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(),comment.getF_comment_id(),true);
                                    viewHolder.llAgree.setClickable(true);
                                    userEventTrack(120253, queue);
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
                    // The tag lets the owner cancel these requests on the queue by this name.
                    request.setTag("DataRequest");
                    queue.add(request);
                    // The tap is tracked as soon as the request is queued, before any reply
                    // arrives.
                    userEventTrack(onceActionId, queue);
                } else {
                    mContext.startActivity(new Intent(mContext,
                            LoginActivity.class));
                }
            }
        });
        viewHolder.lvReply.setDividerHeight(1);
        viewHolder.lvReply.setDivider(ContextCompat.getDrawable(mContext, R.drawable.divider_ef));
        // getComment_list() has to be non-null here; only the data list inside it may be null or
        // empty.
        List<CommentReplyContentEntity> reply = comment.getComment_list().getData();
        if(reply != null && reply.size() > 0) {
            viewHolder.llReply.setVisibility(View.VISIBLE);
            CommentReplyContentEntity replyContent = new CommentReplyContentEntity();
            // Each row gets a list of its own, so rows' reply adapters do not share replies.
            replyStrings = new ArrayList<>();
            // i runs from 1 to size and reads index size-i, so with 3 replies the indexes read are
            // 2, 1, 0 and the lines appear in reverse stored order.
            for(int i = 1; i <= reply.size(); i++) {
                replyContent = reply.get(reply.size()-i);
                String data = "";
                // A named target is shown only when REPLY_ID is non-zero and userMap holds a
                // non-empty name for it; otherwise the line is just author and text.
                if ( replyContent.getREPLY_ID() !=0&&!TextUtils.isEmpty(userMap.get(replyContent.getREPLY_ID()))) {
                    data = "<font color='#4cb6e0'>" + replyContent.getUSER_NAME() + "</font>"
                            + "<font size='13.5sp'> 回复    <font color='#4cb6e0'>" +  userMap.get(replyContent.getREPLY_ID()) + "</font>:"
                            + replyContent.getCOMMENT() + "</font>";
                } else {
                    data = "<font size='13.5sp'><font color='#4cb6e0'>"
                            + replyContent.getUSER_NAME() + "</font>:"
                            + replyContent.getCOMMENT() + "</font>";
                }
                // Html.fromHtml turns the font tags into styled spans for the reply list.
                replyStrings.add(Html.fromHtml(data));
            }
            // The reply label shows the count, so 3 replies give "3"; with none it shows the fixed
            // label text instead.
            viewHolder.tvReply.setText(replyStrings.size() +"");
          } else {
            viewHolder.llReply.setVisibility(View.GONE);
            viewHolder.tvReply.setText("评论");
        }
        // A new ReplyAdapter is built on each bind; tapping any reply opens the whole comment,
        // since pos is not passed on.
        ReplyAdapter adapter = new ReplyAdapter(mContext, replyStrings);
        adapter.setClickReplyListener(new ReplyAdapter.OnClickReplyListener() {
            @Override
            public void onClickReply(int pos) {
                try {
                    if (clickReplyListener != null) {
                        clickReplyListener.onClickReply(comment, itemid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewHolder.lvReply.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewHolder.lvReply.setDividerHeight(1);
        viewHolder.lvReply.setDivider(ContextCompat.getDrawable(mContext, R.drawable.divider_ef));
        // The detail area, title, date and comment text all send the same reply callback as a tap
        // on a reply.
        viewHolder.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (clickReplyListener != null) {
                        clickReplyListener.onClickReply(comment, itemid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewHolder.itemtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (clickReplyListener != null) {
                        clickReplyListener.onClickReply(comment, itemid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //回复
        viewHolder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (clickReplyListener != null) {
                        clickReplyListener.onClickReply(comment, itemid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (clickReplyListener != null) {
                        clickReplyListener.onClickReply(comment, itemid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Delete is shown only when a user is logged in and the comment's creator id equals that
        // user's uid; otherwise it is hidden, so a recycled row does not keep it.
        if(UserManager.getInstance().isLogin() && comment.getF_creator_id()==UserManager.getInstance().getUid()){
            viewHolder.itemdel.setVisibility(View.VISIBLE);
            viewHolder.itemdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this row was bound.
                    clickReplyListener.onClickDel(position);
                }
            });
        }else{
            viewHolder.itemdel.setVisibility(View.GONE);
        }
        view.setTag(viewHolder);
        return view;
    }

    public void setClickReplyListener(OnClickReplyListener clickReplyListener) {
        this.clickReplyListener = clickReplyListener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    /**
     * Opens ImagePagerActivity with the URL array under image_urls and the start index under
     * image_index.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }


    /**
     * Fields are filled by ButterKnife through the generated binding when the constructor runs; an
     * id missing from the layout throws there.
     */
    static class ViewHolder {
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_agree)
        ImageView ivAgree;
        @BindView(R.id.tv_approve)
        TextView tvApprove;
        @BindView(R.id.ll_agree)
        LinearLayout llAgree;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.lv_reply)
        ExpandableHeightListView lvReply;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;
        @BindView(R.id.ll_comment_body)
        LinearLayout llCommentBody;
        @BindView(R.id.ll_img)
        LinearLayout ll_img;
        @BindView(R.id.iv_comment_img)
        ImageView iv_comment_img;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;
        @BindView(R.id.itemdel)
        View itemdel;
        @BindView(R.id.itemtitle)
        View itemtitle;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
