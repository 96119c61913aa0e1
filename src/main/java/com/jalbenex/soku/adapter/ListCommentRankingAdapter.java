/*
 * Feeds a list with one row per ranking comment: avatar, name, time, text, agree count, up to nine
 * images, a newest-first reply list and a card linking to the commented item. getView binds a
 * newly made ViewHolder onto an inflated or recycled row and attaches fresh click handlers for
 * each part. An agree tap sends a Volley request chosen by the agree state stored in AgreeDao,
 * then updates the count, icon and local state from the server's info code, and also sends a
 * separate action-tracking request. Reply taps go back to the host through onClickReplyListener,
 * image taps open ImagePagerActivity, and the item card opens a detail screen picked by the
 * comment's category root id. pageActionId selects which set of tracking codes is sent.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailBusinessActivity;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.activity.DetailNewsActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.ImagePagerActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.RankingCommentEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 排行榜评论列表<br/>
 *  id,rootid
 *  */
public class ListCommentRankingAdapter extends PPBaseAdapter {

	/**
	 * Used to inflate rows, drive Glide and start every activity this adapter opens.
	 */
	private Context mContext;
	/**
	 * Volley queue that receives both the agree request and the tracking request of each agree
	 * tap.
	 */
	private RequestQueue queue;
	/**
	 * Kept by reference, not copied. Position-based lookups, including those made later inside
	 * click handlers, read whatever the list holds at that moment.
	 */
	private List<RankingCommentEntity> commentList;
	/**
	 * Maps a reply's REPLY_ID to the name shown after 回复. A missing or empty name falls back to
	 * the plain "name: text" form.
	 */
	private Map<Integer,String> userMap;
	/**
	 * Spanned reply lines for the row being bound; replaced by a new list for each row that has
	 * replies.
	 */
	List<Spanned> replyStrings = new ArrayList<>();
	/**
	 * Rebuilt on every getView call, so it refers only to the reply adapter of the most recently
	 * bound row.
	 */
	private ArrayAdapter<Spanned> arrayAdapter;
	private onClickReplyListener clickReplyListener;
	/**
	 * Page code that picks the tracking codes. 110010 gets one set; any other value, including the
	 * default 0, gets the other.
	 */
	private int pageActionId = 0;
	/**
	 * Callback for starting a reply. commentId is the top comment; username and userId name the
	 * reply being answered (empty and 0 when answering the comment itself); label gets the
	 * category root id; id gets the commented item's id.
	 */
	public interface onClickReplyListener{
		void onClickReply(int commentId, String username, int userId,int label,int id);
	}

	/**
	 * Leaves pageActionId at 0, so this adapter always sends the codes used for pages other than
	 * 110010.
	 */
	public ListCommentRankingAdapter(Context mContext,RequestQueue queue, List<RankingCommentEntity> commentList,Map<Integer,String> userMap,
									 onClickReplyListener clickReplyListener) {
		this.mContext = mContext;
		this.queue = queue;
		this.commentList = commentList;
		this.userMap = userMap;
		this.clickReplyListener = clickReplyListener;
	}

	/**
	 * Same as the other constructor, but sets the page code used for tracking.
	 */
	public ListCommentRankingAdapter(Context mContext,RequestQueue queue, List<RankingCommentEntity> commentList,Map<Integer,String> userMap,
									 onClickReplyListener clickReplyListener, int pageActionId) {
		this.mContext = mContext;
		this.queue = queue;
		this.commentList = commentList;
		this.userMap = userMap;
		this.clickReplyListener = clickReplyListener;
		this.pageActionId = pageActionId;
	}

	@Override
	public int getCount() {
		return commentList.size();
	}

	@Override
	public RankingCommentEntity getItem(int position) {
		return commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the comment's own ID, so row ids stay tied to comments rather than to positions.
		return commentList.get(position).getID();
	}

	/**
	 * Binds one comment to a row. Order matters for recycled rows: every image view is cleared and
	 * each visibility is reset for the current image count before loading, and all click listeners
	 * are replaced so they capture this row's comment, holder and position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflated without a parent; a recycled convertView is reused as it is.
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_shop_comment, null);
		}

		// A new holder is bound on every call, including for recycled rows; the row's tag holds
		// the position, not the holder.
		final ViewHolder holder = new ViewHolder(convertView);

		final RankingCommentEntity comment = getItem(position);

		// The avatar is fetched by user id, and the default image shows while it loads.
		Glide.with(mContext).load("http://avatar-host.example/user/profile/imgSrc.do?type=2&userid="+comment.getUSER_ID())
		.placeholder(R.mipmap.user_default).into(holder.ivUser);
		holder.tvUser.setText(comment.getUSER_NAME());
		// An empty time string becomes 0 before parsing. Any other non-numeric text makes
		// parseLong throw, and the row fails to bind.
		long time = Long.parseLong(TextUtils.isEmpty(comment.getCOMMENT_TIME())?"0":comment.getCOMMENT_TIME());
		holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", time));
		holder.tvComment.setText(comment.getCOMMENT());
		holder.tvApprove.setText(comment.getCOMMENT_CLICK()+"");
		// The icon reflects the agree state stored locally per user and comment, not anything
		// returned by the server.
		if(AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(),comment.getID(),false)) {
			holder.ivAgree.setImageResource(R.mipmap.icon_approve_y);
		} else {
			holder.ivAgree.setImageResource(R.mipmap.icon_approve_n);
		}
		holder.llAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Logged-out users are sent to the login screen instead, and nothing is requested.
				if (UserManager.getInstance().isLogin()) {
					// Disabled until an answer arrives, so repeated taps cannot queue duplicate
					// requests. Every callback path below turns it back on.
					holder.llAgree.setClickable(false);
					Map<String, String> para = new HashMap<String, String>();
					para.put("token", UserManager.getInstance().getToken());
					para.put("userid", UserManager.getInstance().getUid() + "");
					// clicktype is fixed at 1 for both agree and cancel; only the servlet path
					// differs.
					para.put("clicktype", 1 + "");
					para.put("id", comment.getID() + "");

					String url = SortUtil.getUrl(para);
					String mTag = "ListCommentRankingAgree";
					String servlet = "/sk/user/commentClick.do";
					final int actionCode;
					// The local state, read at tap time, picks cancel or agree. For example, on
					// page 110010 an already agreed comment goes to cancelClick.do with tracking
					// code 120047; on other pages it uses 120165.
					if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(),comment.getID(),false)) {
						if(pageActionId == 110010) {
							actionCode = 120047;
						} else {
							actionCode = 120165;
						}
						servlet = "/sk/user/cancelClick.do";
					} else {
						if(pageActionId == 110010) {
							actionCode = 120048;
						} else {
							actionCode = 120166;
						}
						servlet = "/sk/user/commentClick.do";
					}
					DataRequest request = new DataRequest(servlet, url, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject jsonObject) {
							try{
								// The current count is read back from the label rather than from
								// the entity, so the new value is always one step from what is
								// shown.
								int approveCount = Integer.parseInt(holder.tvApprove.getText().toString());
								int infoCode = jsonObject.getInt("info");
								// 22303 is handled as a successful agree: the count goes up by
								// one, the icon is filled, and the agree is stored locally with
								// the comment's item and root ids so later binds show it.
								if(22303 ==infoCode ){
									holder.tvApprove.setText((approveCount + 1) + "");
									comment.setCOMMENT_CLICK(approveCount + 1);
									holder.ivAgree.setImageResource(R.mipmap.icon_approve_y);
									AgreeDao.getInstance().agree(UserManager.getInstance().getUid(),comment.getID(), comment.getCATEGORY_ITEM_ID(),comment.getCATEGORY_ROOT_ID());
									holder.llAgree.setClickable(true);
								}else if(22803 ==infoCode ){
									// 22803 is handled as a successful cancel. The count never
									// goes below zero; for example, a shown 0 stays 0.
									holder.tvApprove.setText(approveCount > 0 ? (approveCount - 1) + "" : "0");
									comment.setCOMMENT_CLICK(approveCount > 0 ? approveCount - 1 : 0);
									holder.ivAgree.setImageResource(R.mipmap.icon_approve_n);
									AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(),comment.getID(),false);
									holder.llAgree.setClickable(true);
								}else {
									holder.llAgree.setClickable(true);
								}
							}catch(Exception e){
								e.printStackTrace();
								holder.llAgree.setClickable(true);
							}
						}
					}, new OnRequest() {
						@Override
						public void onMyRequest() {
							// Re-enables the button when DataRequest calls this callback, so the
							// row does not stay disabled.
							holder.llAgree.setClickable(true);
						}
					});
					// The tag lets this adapter's agree requests be found in the queue by name.
					request.setTag(mTag);
					queue.add(request);
					//用户事件统计
					Map<String,String> mapper = new HashMap<>();
					// Tracking record sent with every agree tap, whatever the server later
					// answers. Only action and starttime carry data; the other fields are zeros.
					mapper.put("rootid",0+"");
					mapper.put("id", 0+"");
					// Start time in whole seconds since the epoch.
					mapper.put("starttime",System.currentTimeMillis()/1000 + "");
					mapper.put("endtime",0+"");
					mapper.put("action",actionCode + "");
					mapper.put("pre_action",0+"");
					String url3 = SortUtil.getUrl(mapper);
					String servlet3 = "/sk/user/action.do";
					String mTag3 = "ListCommentRankingUser";
					// Both callbacks are empty: the tracking reply is ignored, and a failure
					// changes nothing in the row.
					DataRequest request3 = new DataRequest(servlet3, url3, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject jsonObject) {
						}
					}, new OnRequest() {
						@Override
						public void onMyRequest() {
						}
					});
					request3.setTag(mTag3);
					queue.add(request3);
				} else {
					mContext.startActivity(new Intent(mContext, LoginActivity.class));
				}
			}
		});
		holder.tvReply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Replying to the comment itself passes an empty name and user id 0. Any
					// exception, for example from a comment without an item, is printed and the
					// tap does nothing.
					clickReplyListener.onClickReply(comment.getID(),"",0,comment.getCATEGORY_ROOT_ID(),comment.getCOMMENT_ITEM().getID());
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

		// Clears images left by a previously bound comment, so a recycled row never shows them
		// while new loads run or in slots this comment does not fill.
		holder.ivImg.setImageDrawable(null);
		holder.ivDream1.setImageDrawable(null);
		holder.ivDream2.setImageDrawable(null);
		holder.ivDream3.setImageDrawable(null);
		holder.ivDream4.setImageDrawable(null);
		holder.ivDream5.setImageDrawable(null);
		holder.ivDream6.setImageDrawable(null);
		holder.ivDream7.setImageDrawable(null);
		holder.ivDream8.setImageDrawable(null);
		holder.ivDream9.setImageDrawable(null);
		// The image count picks the layout. One image uses the large ivImg; two to nine use the
		// ivDream grid, whose rows imgLayout1 to imgLayout3 are shown as needed: one row up to
		// three images, two rows up to six, three rows above that.
		switch (comment.getIMG_LIST().size()) {
			case 0:
				holder.llImglist.setVisibility(View.GONE);
				break;
			case 1:
				// With a single empty URL the whole image area is hidden, though the load below
				// still runs.
				if(TextUtils.isEmpty(comment.getIMG_LIST().get(0))) {
					holder.llImglist.setVisibility(View.GONE);
				} else {
					holder.llImglist.setVisibility(View.VISIBLE);
				}
				holder.ivImg.setVisibility(View.VISIBLE);
				holder.imgLayout1.setVisibility(View.GONE);
				holder.imgLayout2.setVisibility(View.GONE);
				holder.imgLayout3.setVisibility(View.GONE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivImg);
				break;
			case 2:
				holder.llImglist.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.imgLayout1.setVisibility(View.VISIBLE);
				holder.imgLayout2.setVisibility(View.GONE);
				holder.imgLayout3.setVisibility(View.GONE);
				holder.ivDream1.setVisibility(View.VISIBLE);
				holder.ivDream2.setVisibility(View.VISIBLE);
				holder.ivDream3.setVisibility(View.GONE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream1);
				Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream2);
				break;
			case 3:
				holder.llImglist.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.imgLayout1.setVisibility(View.VISIBLE);
				holder.imgLayout2.setVisibility(View.GONE);
				holder.imgLayout3.setVisibility(View.GONE);
				holder.ivDream1.setVisibility(View.VISIBLE);
				holder.ivDream2.setVisibility(View.VISIBLE);
				holder.ivDream3.setVisibility(View.VISIBLE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream1);
				Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream2);
				Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream3);
				break;
			// Four images form a two-by-two grid. Slots 1, 2, 4 and 5 are used and the third
			// column is hidden, so list index 2 goes to ivDream4.
			case 4:
				holder.llImglist.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.imgLayout1.setVisibility(View.VISIBLE);
				holder.imgLayout2.setVisibility(View.VISIBLE);
				holder.imgLayout3.setVisibility(View.GONE);
				holder.ivDream1.setVisibility(View.VISIBLE);
				holder.ivDream2.setVisibility(View.VISIBLE);
				holder.ivDream3.setVisibility(View.GONE);
				holder.ivDream4.setVisibility(View.VISIBLE);
				holder.ivDream5.setVisibility(View.VISIBLE);
				holder.ivDream6.setVisibility(View.GONE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream1);
				Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream2);
				Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream4);
				Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream5);
				break;
			// Five images fill the first row and two slots of the second.
			case 5:
				holder.llImglist.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.imgLayout1.setVisibility(View.VISIBLE);
				holder.imgLayout2.setVisibility(View.VISIBLE);
				holder.imgLayout3.setVisibility(View.GONE);
				holder.ivDream1.setVisibility(View.VISIBLE);
				holder.ivDream2.setVisibility(View.VISIBLE);
				holder.ivDream3.setVisibility(View.VISIBLE);
				holder.ivDream4.setVisibility(View.VISIBLE);
				holder.ivDream5.setVisibility(View.VISIBLE);
				holder.ivDream6.setVisibility(View.GONE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream1);
				Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream2);
				Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream3);
				Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream4);
				Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream5);
				break;
			case 6:
				holder.llImglist.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.imgLayout1.setVisibility(View.VISIBLE);
				holder.imgLayout2.setVisibility(View.VISIBLE);
				holder.imgLayout3.setVisibility(View.GONE);
				holder.ivDream1.setVisibility(View.VISIBLE);
				holder.ivDream2.setVisibility(View.VISIBLE);
				holder.ivDream3.setVisibility(View.VISIBLE);
				holder.ivDream4.setVisibility(View.VISIBLE);
				holder.ivDream5.setVisibility(View.VISIBLE);
				holder.ivDream6.setVisibility(View.VISIBLE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream1);
				Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream2);
				Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream3);
				Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream4);
				Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream5);
				Glide.with(mContext).load(comment.getIMG_LIST().get(5)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream6);
				break;
			case 7:
				holder.llImglist.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.imgLayout1.setVisibility(View.VISIBLE);
				holder.imgLayout2.setVisibility(View.VISIBLE);
				holder.imgLayout3.setVisibility(View.VISIBLE);
				holder.ivDream1.setVisibility(View.VISIBLE);
				holder.ivDream2.setVisibility(View.VISIBLE);
				holder.ivDream3.setVisibility(View.VISIBLE);
				holder.ivDream4.setVisibility(View.VISIBLE);
				holder.ivDream5.setVisibility(View.VISIBLE);
				holder.ivDream6.setVisibility(View.VISIBLE);
				holder.ivDream7.setVisibility(View.VISIBLE);
				holder.ivDream8.setVisibility(View.GONE);
				holder.ivDream9.setVisibility(View.GONE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream1);
				Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream2);
				Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream3);
				Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream4);
				Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream5);
				Glide.with(mContext).load(comment.getIMG_LIST().get(5)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream6);
				Glide.with(mContext).load(comment.getIMG_LIST().get(6)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream7);
				break;
			case 8:
				holder.llImglist.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.imgLayout1.setVisibility(View.VISIBLE);
				holder.imgLayout2.setVisibility(View.VISIBLE);
				holder.imgLayout3.setVisibility(View.VISIBLE);
				holder.ivDream1.setVisibility(View.VISIBLE);
				holder.ivDream2.setVisibility(View.VISIBLE);
				holder.ivDream3.setVisibility(View.VISIBLE);
				holder.ivDream4.setVisibility(View.VISIBLE);
				holder.ivDream5.setVisibility(View.VISIBLE);
				holder.ivDream6.setVisibility(View.VISIBLE);
				holder.ivDream7.setVisibility(View.VISIBLE);
				holder.ivDream8.setVisibility(View.VISIBLE);
				holder.ivDream9.setVisibility(View.GONE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream1);
				Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream2);
				Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream3);
				Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream4);
				Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream5);
				Glide.with(mContext).load(comment.getIMG_LIST().get(5)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream6);
				Glide.with(mContext).load(comment.getIMG_LIST().get(6)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream7);
				Glide.with(mContext).load(comment.getIMG_LIST().get(7)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream8);
				break;
			case 9:
				holder.llImglist.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.imgLayout1.setVisibility(View.VISIBLE);
				holder.imgLayout2.setVisibility(View.VISIBLE);
				holder.imgLayout3.setVisibility(View.VISIBLE);
				holder.ivDream1.setVisibility(View.VISIBLE);
				holder.ivDream2.setVisibility(View.VISIBLE);
				holder.ivDream3.setVisibility(View.VISIBLE);
				holder.ivDream4.setVisibility(View.VISIBLE);
				holder.ivDream5.setVisibility(View.VISIBLE);
				holder.ivDream6.setVisibility(View.VISIBLE);
				holder.ivDream7.setVisibility(View.VISIBLE);
				holder.ivDream8.setVisibility(View.VISIBLE);
				holder.ivDream9.setVisibility(View.VISIBLE);
				Glide.with(mContext).load(comment.getIMG_LIST().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream1);
				Glide.with(mContext).load(comment.getIMG_LIST().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream2);
				Glide.with(mContext).load(comment.getIMG_LIST().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream3);
				Glide.with(mContext).load(comment.getIMG_LIST().get(3)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream4);
				Glide.with(mContext).load(comment.getIMG_LIST().get(4)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream5);
				Glide.with(mContext).load(comment.getIMG_LIST().get(5)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream6);
				Glide.with(mContext).load(comment.getIMG_LIST().get(6)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream7);
				Glide.with(mContext).load(comment.getIMG_LIST().get(7)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream8);
				Glide.with(mContext).load(comment.getIMG_LIST().get(8)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivDream9);
				break;
			// More than nine images matches no case: no visibility is changed, no image is loaded,
			// and the cleared views stay empty.
			default:
				break;
		}
		// Snapshot of the URLs handed to the pager. Each click listener below passes the 1-based
		// position of the image its view shows.
		final String imageUrls[] = comment.getIMG_LIST().toArray(new String[comment.getIMG_LIST().size()]);

		holder.ivImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageBrower(1, imageUrls);
			}
		});
		holder.ivDream1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageBrower(1, imageUrls);
			}
		});
		holder.ivDream2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageBrower(2, imageUrls);
			}
		});
		holder.ivDream3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageBrower(3, imageUrls);
			}
		});
		// In the four-image layout this view shows the third image, so it passes 3; in every
		// larger layout it shows the fourth.
		holder.ivDream4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(imageUrls.length==4) imageBrower(3, imageUrls);
				else imageBrower(4, imageUrls);
			}
		});
		// With four images this view shows the fourth image; otherwise it shows the fifth.
		holder.ivDream5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(imageUrls.length==4) imageBrower(4, imageUrls);
				else imageBrower(5, imageUrls);
			}
		});
		holder.ivDream6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageBrower(6, imageUrls);
			}
		});
		holder.ivDream7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageBrower(7, imageUrls);
			}
		});
		holder.ivDream8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageBrower(8, imageUrls);
			}
		});
		holder.ivDream9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imageBrower(9, imageUrls);
			}
		});
		// getCOMMENT_LIST() must not be null. Its data may be null or empty, in which case the
		// reply block is hidden.
		final List<CommentReplyContentEntity> replyList = comment.getCOMMENT_LIST().getData();
		if (replyList == null || replyList.size() <= 0) {
			holder.llReply.setVisibility(View.GONE);
		} else {
			holder.llReply.setVisibility(View.VISIBLE);
			CommentReplyContentEntity reply = new CommentReplyContentEntity();
			// each row keeps its own list, since its adapter holds on to it
			replyStrings = new ArrayList<>();
			// replies are shown newest first
			for (int n = 1; n <= replyList.size(); n++) {
				// n runs from 1 to size, so with three replies the indices read are 2, 1, 0. The
				// item click handler below relies on this reversed order.
				reply = replyList.get(replyList.size() - n);
				String s = "";
				// A REPLY_ID of 0, or one with no name in userMap, is shown as a direct reply to
				// the comment; otherwise the line names the user being answered.
				if(reply.getREPLY_ID()==0||TextUtils.isEmpty(userMap.get(reply.getREPLY_ID()))){
					s = "<font size='13.5sp'><font color='#4cb6e0'>" + reply.getUSER_NAME()
							+ "</font>:" + reply.getCOMMENT()+"</font>";
				}else {
					s = "<font color='#4cb6e0'>" + reply.getUSER_NAME()
							+ "</font><font size='13.5sp'> 回复    <font color='#4cb6e0'>"
							+ userMap.get(reply.getREPLY_ID())+ "</font>:"+ reply.getCOMMENT()+"</font>";
				}
				replyStrings.add(Html.fromHtml(s));
			}
		}

		// Each row gets its own adapter over its reply lines. It is built even when there are no
		// replies, but then the block is hidden.
		arrayAdapter = new ArrayAdapter<Spanned>(mContext, R.layout.list_item_comment_reply, replyStrings);
		holder.lvReply.setAdapter(arrayAdapter);
		holder.lvReply.setDividerHeight(1);
		holder.lvReply.setDivider(ContextCompat.getDrawable(mContext, R.drawable.divider_ef));
		holder.lvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try{
					// Maps the shown position back to list order. For example, with three replies,
					// tapping the first line (position 0) picks index 2, the last reply in the
					// list.
					CommentReplyContentEntity clicked = replyList.get(replyList.size() - 1 - position);
					clickReplyListener.onClickReply(comment.getID(), clicked.getUSER_NAME(),clicked.getUSER_ID(),comment.getCATEGORY_ROOT_ID(),comment.getCOMMENT_ITEM().getID());
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

		holder.llShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The destination depends on the category root id. 5, 11, 12, 13 and 14 open
				// DetailShopActivity; 2 opens discount, 1 event, 9 news, 15 friends, 16 chat, 17
				// business and 18 for-rent. Any other value opens DetailShopActivity without id or
				// rootid extras.
				int rootid =comment.getCATEGORY_ROOT_ID();
				Intent intent = new Intent(mContext,DetailShopActivity.class);
				if(5==rootid){
					intent = new Intent(mContext,DetailShopActivity.class);
					// The id is read through getItem(position) at tap time, from whatever comment
					// then sits at this position.
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				}else if(2==rootid){
					intent = new Intent(mContext,DetailDiscountActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				}else if(1==rootid){
					intent = new Intent(mContext,DetailEventActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				}else if(9==rootid){
					intent = new Intent(mContext,DetailNewsActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				}else if(11==rootid){
					intent = new Intent(mContext,DetailShopActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				}else if(12==rootid){
					intent = new Intent(mContext,DetailShopActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				}else if (13 == rootid) {
					intent = new Intent(mContext,DetailShopActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				}else if (14 == rootid) {
					intent = new Intent(mContext,DetailShopActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				} else if (15 == rootid) {
					intent = new Intent(mContext,DetailFriendsActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				} else if (16 == rootid) {
					intent = new Intent(mContext,DetailChatActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				} else if (17 == rootid) {
					intent = new Intent(mContext,DetailBusinessActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				} else if (18 == rootid) {
					intent = new Intent(mContext,DetailForRentActivity.class);
					intent.putExtra("id", getItem(position).getCOMMENT_ITEM().getID());
					intent.putExtra("rootid", rootid);
				}
				// Same page-code split as the agree tracking: 110010 sends 120046 and any other
				// page sends 120164, both to the started intent via Utils.getMyIntent and to
				// userEventTrack.
				if(pageActionId == 110010) {
					mContext.startActivity(Utils.getMyIntent(intent, 120046));
					userEventTrack(120046);
				} else {
					mContext.startActivity(Utils.getMyIntent(intent, 120164));
					userEventTrack(120164);
				}
			}
		});
		// Without a commented item the card is hidden and its image reset. The title and label
		// keep their old text but are not visible.
		if(comment.getCOMMENT_ITEM() == null) {
			holder.llShop.setVisibility(View.GONE);
			holder.ivShop.setImageResource(R.mipmap.default640);
		} else {
			holder.llShop.setVisibility(View.VISIBLE);
			Glide.with(mContext).load(comment.getCOMMENT_ITEM().getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.ivShop);
			holder.tvShopTitle.setText(comment.getCOMMENT_ITEM().getTITLE());
			holder.tvLabel.setText(comment.getCOMMENT_ITEM().getGROUP_NAME());
		}
		// The tag stores this row's position, not the holder.
		convertView.setTag(position);
		return convertView;
	}

	/**
	 * Opens the pager on the full URL list. position is passed unchanged as image_index, and every
	 * caller here passes a value from 1 to 9.
	 */
	private void imageBrower(int position, String urls[]) {
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		mContext.startActivity(intent);
	}

	/**
	 * Only delegates to the base class.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * ButterKnife fills these fields from the row layout, which must contain every bound id or
	 * binding fails.
	 */
	static class ViewHolder {
		@BindView(R.id.iv_user)  CircleImageView ivUser;
		@BindView(R.id.tv_user) TextView tvUser;
		@BindView(R.id.tv_date) TextView tvDate;
		@BindView(R.id.tv_comment) TextView tvComment;
		@BindView(R.id.ll_imglist) LinearLayout llImglist;
		@BindView(R.id.iv_agree) ImageView ivAgree;
		@BindView(R.id.ll_agree) LinearLayout llAgree;
		@BindView(R.id.tv_approve) TextView tvApprove;
		@BindView(R.id.tv_reply) TextView tvReply;
		@BindView(R.id.lv_reply) ExpandableHeightListView lvReply;
		@BindView(R.id.ll_reply) LinearLayout llReply;
		@BindView(R.id.ll_comment) LinearLayout llComment;
		@BindView(R.id.iv_img) ImageView ivImg;
		@BindView(R.id.iv_dream_1) ImageView ivDream1;
		@BindView(R.id.iv_dream_2) ImageView ivDream2;
		@BindView(R.id.iv_dream_3) ImageView ivDream3;
		@BindView(R.id.img_layout_1) LinearLayout imgLayout1;
		@BindView(R.id.iv_dream_4) ImageView ivDream4;
		@BindView(R.id.iv_dream_5) ImageView ivDream5;
		@BindView(R.id.iv_dream_6) ImageView ivDream6;
		@BindView(R.id.img_layout_2) LinearLayout imgLayout2;
		@BindView(R.id.iv_dream_7) ImageView ivDream7;
		@BindView(R.id.iv_dream_8) ImageView ivDream8;
		@BindView(R.id.iv_dream_9) ImageView ivDream9;
		@BindView(R.id.img_layout_3) LinearLayout imgLayout3;
		@BindView(R.id.ll_shop) LinearLayout llShop;
		@BindView(R.id.iv_shop) ImageView ivShop;
		@BindView(R.id.tv_shop_title) TextView tvShopTitle;
		@BindView(R.id.tv_label) TextView tvLabel;

		/**
		 * Binding happens in the constructor, so a holder is usable as soon as it is created.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
