/*
 * Binds a list of comment entries to rows showing the author's avatar, name, time, score, text,
 * reply count and optional first image. The approve icon reflects the local AgreeDao record for
 * the logged-in user. Tapping approve sends a cancel or an approve request depending on that
 * record, and only the expected info code in the reply updates the icon, AgreeDao and the event
 * tracker. Deleting is offered only on the user's own comments and is handed to ViewHoderListener
 * with the row position. Inside DetailNewsCommentListActivity the approve icon, the count and the
 * delete button are hidden.
 */
package com.jalbenex.soku.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailNewsCommentListActivity;
import com.jalbenex.soku.activity.ImagePagerActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.component.BitmapManager;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.entity.NewsCommentListEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsOtherCommentApproveCancleModel;
import com.jalbenex.soku.model.NewsOtherCommentApproveModel;
import com.jalbenex.soku.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NewsCommentListAdpater 适配器
 **/
public class NewsCommentListAdpater extends PPBaseAdapter {
	private Context mContext;
	/**
	 * Kept by reference, not copied, so getCount and getView read whatever the caller has put in
	 * this list.
	 */
	private ArrayList<NewsCommentListEntity.DataBean.TimeBean> arr = null;
	private Activity activity;
	/**
	 * Receives delete taps; the adapter itself never removes entries from arr.
	 */
	private ViewHoderListener listener;
	/**
	 * Passed to userEventTrack after an approve or cancel succeeds.
	 */
	private RequestQueue queue;

	public NewsCommentListAdpater(Context mContext, ArrayList<NewsCommentListEntity.DataBean.TimeBean> arr, Activity activity, ViewHoderListener listener,RequestQueue queue) {
		this.mContext = mContext;
		this.arr = arr;
		this.activity = activity;
		this.listener = listener;
		this.queue = queue;
	}

	@Override
	public int getCount() {
		return arr.size();
	}

	@Override
	public NewsCommentListEntity.DataBean.TimeBean getItem(int position) {
		return arr.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The comment id serves as the row id, so it stays with the comment even if the list is
		// reordered.
		return arr.get(position).getF_comment_id();
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ViewHolder holder;
		// Rows are recycled, so the holder is built once per inflated view and stored as its tag;
		// every branch below must set both states of a view, or a reused row keeps the previous
		// comment's state.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_newscommentlist, null);
			holder.ivpic = (ImageView) convertView.findViewById(R.id.itempic);
			holder.tvname = (TextView) convertView.findViewById(R.id.itemname);
			holder.tvtime = (TextView) convertView.findViewById(R.id.itemtime);
			holder.vapprove = convertView.findViewById(R.id.itemapprove);
			holder.vcut = convertView.findViewById(R.id.itemcut);
			holder.vcommentnum0 = convertView.findViewById(R.id.itemcommentnum0);
			holder.tvapprovenum = (TextView) convertView.findViewById(R.id.itemapprovenum);
			holder.ivapprove = (ImageView) convertView.findViewById(R.id.itemapproveiv);
			holder.tvcontent = (TextView) convertView.findViewById(R.id.itemcontent);
			holder.tvcommentnum = (TextView) convertView.findViewById(R.id.itemcommentnum);
			holder.itemdel = convertView.findViewById(R.id.itemdel);
			holder.ll_img = convertView.findViewById(R.id.ll_img);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final NewsCommentListEntity.DataBean.TimeBean entity = arr.get(position);
		// The avatar is fetched by creator id, and the placeholder shows while it loads.
		Glide.with(parent.getContext()).load("http://account.news-portal.example/user/profile/imgSrc.do?type=2&userid=" + entity.getF_creator_id())
				.asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivpic);
		holder.tvname.setText(entity.getUser_name());
		// The creation date is a string of seconds since the epoch, scaled to milliseconds for
		// Date; e.g. "1500000000" becomes 1500000000000 ms and prints as month-day hour:minute in
		// the device time zone. A non-numeric string throws NumberFormatException.
		holder.tvtime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.valueOf(entity.getF_creation_date()) * 1000)));
		holder.tvapprovenum.setText(entity.getF_score() + "");
		holder.tvcontent.setText(entity.getF_text());
		// A null or empty reply list hides the reply indicator with INVISIBLE, so the row keeps
		// its layout space.
		List<?> list = entity.getComment_list().getData();
		if (list != null && list.size() > 0) {
			holder.vcommentnum0.setVisibility(View.VISIBLE);
			holder.tvcommentnum.setText(list.size() + "");
		} else {
			holder.vcommentnum0.setVisibility(View.INVISIBLE);
		}

		final int commentid = entity.getF_comment_id();
		// When logged out, the unapproved icon is always shown.
		if (UserManager.getInstance().isLogin()) {
			if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), commentid, true)) {
				holder.ivapprove.setImageResource(R.mipmap.icon_approve_y);
			} else {
				holder.ivapprove.setImageResource(R.mipmap.icon_approve_n);
			}
		} else {
			holder.ivapprove.setImageResource(R.mipmap.icon_approve_n);
		}
		// mContext is fixed for the whole adapter, so this hides the approve icon and count on
		// every row of the detail screen.
		if (mContext instanceof DetailNewsCommentListActivity) {
			holder.ivapprove.setVisibility(View.GONE);
			holder.tvapprovenum.setVisibility(View.GONE);
		}
		holder.vapprove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both a login flag and user info are required; otherwise LoginActivity opens and
				// nothing is sent.
				if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
					Intent intent = new Intent(activity, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
					return;
				}
				if (UserManager.getInstance().isLogin()) {
					// The approval state is read again at click time, so it includes any change
					// made after the row was bound.
					if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), commentid, true)) {
						new NewsOtherCommentApproveCancleModel().netRequest(commentid, 0, new IOtherResultCallBack() {

							@Override
							public void success(JSONObject object, int code) {
								try {
									// getInt throws if "info" is missing or not a number; the
									// exception is only printed. Any other code, and the failure
									// callback, leave the icon and AgreeDao unchanged.
									int info = object.getInt("info");
									if (info == 31703) {
										holder.ivapprove.setImageResource(R.mipmap.icon_approve_n);
										AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(), commentid, true);
										userEventTrack(120253, queue);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void failure(int code) {
							}
						});
					} else {
						// This mirrors the cancel branch: only its own success code sets the
						// approved icon and records the approval locally.
						new NewsOtherCommentApproveModel().netRequest(commentid, 0, new IOtherResultCallBack() {

							@Override
							public void success(JSONObject object, int code) {
								try {
									int info = object.getInt("info");
									if (info == 31603) {
										holder.ivapprove.setImageResource(R.mipmap.icon_approve_y);

										AgreeDao.getInstance().agree(UserManager.getInstance().getUid(), commentid, 0, 0);
										userEventTrack(120252, queue);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void failure(int code) {
							}
						});
					}
				}
			}
		});
		// The image block shows only when the first image entry is non-null; only that first image
		// is displayed, but a tap opens the pager with the whole list.
		if (entity.getImglist() != null && entity.getImglist().size() > 0 && entity.getImglist().get(0) != null) {
			holder.ll_img.setVisibility(View.VISIBLE);
			BitmapManager.getInstance().displayDefaultPic(holder.iv_img, entity.getImglist().get(0));
			// The list is copied into an array because the pager intent takes a String[]. Each
			// bind installs a new listener, so the listener always holds this row's images.
			final String[] str = entity.getImglist().toArray(new String[entity.getImglist().size()]);
			holder.iv_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					imageBrower(1, str);
				}
			});
		} else {
			holder.ll_img.setVisibility(View.GONE);
		}
		// Delete is shown only for the user's own comment outside the detail screen. The divider's
		// top margin is 0 when the delete button is shown and 8 dp when it is hidden.
		if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == entity.getF_creator_id() && !(mContext instanceof DetailNewsCommentListActivity)) {
			holder.itemdel.setVisibility(View.VISIBLE);
			((LinearLayout.LayoutParams) holder.vcut.getLayoutParams()).topMargin = DensityUtils.dip2px(0);
			holder.itemdel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is captured at bind time and handed to the host together with
					// the parent list view.
					listener.delComment(position, parent);
				}
			});
		} else {
			holder.itemdel.setVisibility(View.GONE);
			((LinearLayout.LayoutParams) holder.vcut.getLayoutParams()).topMargin = DensityUtils.dip2px(8);
		}
		// The last row has no divider; e.g. with 5 comments, only row 4 hides vcut.
		if (position == arr.size() - 1) {
			holder.vcut.setVisibility(View.GONE);
		} else {

			holder.vcut.setVisibility(View.VISIBLE);
		}


		return convertView;
	}

	/**
	 * Starts ImagePagerActivity from mContext, passing the URLs under "image_urls" and the given
	 * index under "image_index".
	 */
	private void imageBrower(int position, String[] str) {
		// 打开图片浏览器
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		intent.putExtra("image_urls", str);
		intent.putExtra("image_index", position);

		mContext.startActivity(intent);
	}

	/**
	 * Caches the findViewById results so a recycled row skips the lookups.
	 */
	private static class ViewHolder {
		ImageView ivpic; // 头像
		TextView tvname; // 名字
		TextView tvtime; // 时间显示
		View vapprove; // 赞的View
		View vcut; // 分割线--显示隐藏用
		View vcommentnum0; // 显示评论0
		TextView tvapprovenum; // 赞的数量
		ImageView ivapprove;  // 赞
		TextView tvcommentnum;  // 评论的数量
		TextView tvcontent; // 评论内容
		View itemdel; // 删除按钮
		/**
		 * Container for the comment image; it is hidden when the comment has no image.
		 */
		View ll_img;
		ImageView iv_img;
	}

	/**
	 * Implemented by the host, which does the actual deletion and list refresh.
	 */
	public interface ViewHoderListener {
		void delComment(int position, ViewGroup parent);
	}
}
