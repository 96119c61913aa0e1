package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.NewsCommentDetailAdapter;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.component.BitmapManager;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.entity.NewsCommentListEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsOtherCommentApproveCancleModel;
import com.jalbenex.soku.model.NewsOtherCommentApproveModel;
import com.jalbenex.soku.model.NewsOtherReplayModel;
import com.jalbenex.soku.model.VDelNewsCommentModel;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.CommentDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 资讯评论详情：显示一条评论和它的回复，可以点赞、回复（回复评论或者回复某条回复）和删除自己的评论。
 */
public class NewsCommentDetailActivity extends PPBaseActivity implements CommentDialog.CommentPost, AdapterView.OnItemClickListener, IOtherResultCallBack {

    CircleImageView mpic;
    TextView mname;
    TextView mtime;
    ImageView mapproveiv;
    TextView mapprovenum;
    TextView mcommentnum;
    View mcommentnum0;
    TextView mcontent;
    ListView mlv;
    TextView mreplay;
    View mdel;
    View mcut;
    View ll_img;
    ImageView iv_img;

    /**
     * Text of the last posted reply. success() reads it to build the local reply item, so it must
     * be set before the reply request is sent.
     */
    private String comment;

    private NewsCommentListEntity.DataBean.TimeBean timeBean;
    private NewsCommentDetailAdapter adapter;
    private CommentDialog commentDialog;
    private int infoid;

    /**
     * createrid starts as the comment author and changes to the reply target after a row tap.
     * commentid is the id of the comment shown on this screen.
     */
    private int createrid, commentid;
    private List<NewsCommentListEntity.DataBean.TimeBean.CommentListBean.DataBeanX> data1;
    /**
     * Carried into each new CommentDialog. Tapping the main comment resets it.
     */
    private String hint = "回复评论...";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_comment_detail);
        ButterKnife.bind(this);

        String dataString = getIntent().getStringExtra(Constant.NEWS_COMMENT_DETIAL_DATA);
        // 评论所属的资讯id
        infoid = getIntent().getIntExtra(Constant.NEWS_SEARCH_ID, 0);

        // Gson returns null for a null or empty string, which leads to the else branch. Malformed
        // JSON throws instead.
        timeBean = new Gson().fromJson(dataString, NewsCommentListEntity.DataBean.TimeBean.class);
        if (null != timeBean) {
            createrid = timeBean.getF_creator_id();

            // 头像
            Glide.with(this).load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + createrid).placeholder(R.mipmap.user_default).into(mpic);
            // 用户名
            mname.setText(timeBean.getUser_name());
            // 时间
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            // The creation date is in seconds, so it is scaled to milliseconds; the long literal
            // keeps the product from overflowing int, e.g. 1500000000 * 1000L.
            Date date = new Date(timeBean.getF_creation_date() * 1000L);
            String time = format.format(date);
            mtime.setText(time);
            // 点赞数量
            mapprovenum.setText("" + timeBean.getF_score());
            // 当前评论
            mcontent.setText(timeBean.getF_text());

            // The image area is shown only when the first image entry exists; an empty list or a
            // null first entry hides the image.
            if (null == timeBean.getImglist() || timeBean.getImglist().size() <= 0 || null == timeBean.getImglist().get(0)) {
                iv_img.setVisibility(View.GONE);
            } else {
                ll_img.setVisibility(View.VISIBLE);
                BitmapManager.getInstance().displayDefaultPic(iv_img, timeBean.getImglist().get(0));
                // Copies the full image list so the click can open the pager with every image,
                // starting at index 1.
                final String[] imageArray = timeBean.getImglist().toArray(new String[timeBean.getImglist().size()]);
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageBrower(1, imageArray);
                    }
                });
            }

            commentid = timeBean.getF_comment_id();
            // A missing comment_list throws here, so the data must always carry that object.
            data1 = timeBean.getComment_list().getData();
            // The adapter receives createrid by value, so later changes to the field do not reach
            // it.
            adapter = new NewsCommentDetailAdapter(data1, createrid);
            mlv.setAdapter(adapter);
            mlv.setOnItemClickListener(this);
            if (data1 != null && data1.size() > 0) {
                // Concatenated with "" so that setText receives a String; an int would be read as
                // a resource id.
                mcommentnum.setText("" + data1.size());
            } else {
                // INVISIBLE keeps the count view's space in the layout, unlike GONE.
                mcommentnum0.setVisibility(View.INVISIBLE);
            }
            // Only the comment's own author, when logged in, gets the delete control; otherwise
            // the divider gets an 8dp top margin to fill the gap.
            if (UserManager.getInstance().isLogin() && timeBean.getF_creator_id() == UserManager.getInstance().getUid()) {
                mdel.setVisibility(View.VISIBLE);
            } else {
                mdel.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mcut.getLayoutParams();
                // The layout params are changed before the first layout pass, so the new margin
                // takes effect without a requestLayout call.
                lp.topMargin = DensityUtils.dip2px(8);
            }
            // 初始化状态
            initState();
        } else {
            // Bad or missing extra data closes the screen, since every handler below relies on
            // timeBean.
            ToastUtil.show(mContext, "数据获取失败");
            finish();
        }

    }

    /**
     * 初始化状态
     */
    private void initState() {
        // Agree state is read from the local store keyed by user and comment id, not from the
        // server.
        if (UserManager.getInstance().isLogin() && AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), commentid, true)) {
            // 已点赞
            mapproveiv.setImageResource(R.mipmap.icon_approve_y);
        } else {
            // 未点赞
            mapproveiv.setImageResource(R.mipmap.icon_approve_n);
        }
    }

    /**
     * Dispatches on the view id; ids not listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cdback:
                //  返回
                finish();
                break;
            case R.id.mapprove:
                if (!UserManager.getInstance().isLogin() || null == UserManager.getInstance().getUserInfo()) {
                    Intent it1 = new Intent(this, LoginActivity.class);
                    startActivity(it1);
                    return;
                }

                // 取消或者点赞
                if (UserManager.getInstance().isLogin() && AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), commentid, true)) {
                    // 取消
                    NewsOtherCommentApproveCancleModel model = new NewsOtherCommentApproveCancleModel();
                    // Request indexes 8, 9 and 10 route the result to the matching case in
                    // success().
                    model.netRequest(commentid, 8, this);
                } else {
                    // 点赞
                    NewsOtherCommentApproveModel model = new NewsOtherCommentApproveModel();
                    model.netRequest(commentid, 9, this);
                }
                break;
            case R.id.mcontainer:
                // Tapping the main comment resets the reply target to its author and restores the
                // default hint.
                createrid = timeBean.getF_creator_id();
                hint = "回复评论...";
                mreplay.setText("回复评论...");
                break;
            case R.id.mdel:
                // TODO 需要确认删除么
                VDelNewsCommentModel model = new VDelNewsCommentModel();
                // Index 10 routes the result to the delete case in success().
                model.netRequets(commentid, 10, this);
                break;
            case R.id.mwrite:
                if (!UserManager.getInstance().isLogin() || null == UserManager.getInstance().getUserInfo()) {
                    Intent it1 = new Intent(this, LoginActivity.class);
                    startActivity(it1);
                    return;
                }

                // 每次新建，以显示当前的回复提示
                commentDialog = new CommentDialog(this, this, hint);
                commentDialog.show();
                break;
        }
    }

    @Override
    public void onCommentPost(String comment) {
        this.comment = comment;
        // 回复挂在当前评论下，otheruid是被回复的人（评论作者或者某条回复的作者）
        new NewsOtherReplayModel().netRequest(infoid, commentid, createrid, commentid, comment, 0, this);
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    /**
     * 评论
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter shows data1 in reverse order, so list row 0 maps to the last element; with 5
        // replies, position 1 reads index 3.
        NewsCommentListEntity.DataBean.TimeBean.CommentListBean.DataBeanX item = data1.get(data1.size() - 1 - position);
        createrid = item.getUSER_ID();
        // Kept so that the next CommentDialog shows whose reply is being answered.
        hint = "回复" + item.getUSER_NAME();
        mreplay.setText(hint);
    }

    @Override
    public void success(JSONObject result, int index) {
        try {
            // The index identifies the request: 8 cancels the approval, 9 approves, 10 deletes,
            // and any other value is a reply. Each case acts only on its own success code in
            // "info"; other codes leave the screen unchanged.
            switch (index) {
                case 8:
                    // 取消点赞
                    if (result.getInt("info") == 31703) {
                        //成功
                        mapproveiv.setImageResource(R.mipmap.icon_approve_n);
                        // Local agree state is updated only after the server confirms, so the icon
                        // and store stay in sync.
                        AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(), commentid, true);

                        // 用户行为跟踪
                        userEventTrack(120253);
                    }
                    break;
                case 9:
                    // 点赞
                    if (result.getInt("info") == 31603) {
                        //成功
                        mapproveiv.setImageResource(R.mipmap.icon_approve_y);
                        AgreeDao.getInstance().agree(UserManager.getInstance().getUid(), commentid, 0, 0);

                        // 用户行为跟踪
                        userEventTrack(120252);
                    }
                    break;
                case 10:
                    // 删除评论
                    if (result.getInt("info") == 31113) {
                        ToastUtil.show(mContext, "删除成功");
                        finish();
                    }
                    break;
                // 回复（请求码0）
                default:
                    // 评论
                    if (result.getInt("info") == 31103) {
                        //成功
                        NewsCommentListEntity.DataBean.TimeBean.CommentListBean.DataBeanX item = new NewsCommentListEntity.DataBean.TimeBean.CommentListBean.DataBeanX();
                        item.setCOMMENT(comment);
                        item.setREPLY_ID(createrid);
                        item.setUSER_ID(UserManager.getInstance().getUid());
                        // Relies on the user info being present, which the write button checks
                        // before opening the dialog.
                        item.setUSER_NAME(UserManager.getInstance().getUserInfo().getUsername());
                        // New replies go in at index 0, which the reversed display puts at the
                        // bottom of the list.
                        data1.add(0, item);
                        adapter.notifyDataSetChanged();

                        // 用户行为跟踪
                        userEventTrack(120251);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void failure(int index) {
    }


    /**
     * 图片浏览
     *
     * @param position
     * @param urls2
     */
    private void imageBrower(int position, String[] urls2) {
        Intent intent = new Intent(NewsCommentDetailActivity.this.mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        NewsCommentDetailActivity.this.mContext.startActivity(intent);
    }


}
