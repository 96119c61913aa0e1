/*
 * Shows a full-width comment box at the bottom of the screen and passes non-empty text to a
 * CommentPost callback. On creation it binds its views, opens the soft keyboard and starts a
 * VExcuseModel request, whose reply arrives in success or failure. Either reply sets hasnet, and
 * the post button forwards text only once hasnet is true. When the reply's STATUS is 1, an
 * EnrollMsgDialog is shown, and its button dismisses this dialog. Later calls to show also display
 * that message instead of the input box.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddCommentImageGridAdapter;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VExcuseModel;
import com.jalbenex.soku.util.GsonTools;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

public class CommentDialog extends Dialog implements View.OnClickListener,DialogInterface.OnDismissListener,IOtherResultCallBack {

    private EditText met;
    private CommentPost post;
    private String hint;
    LinearLayout ll_img;
    MyGridView gv_img;
    private AddCommentImageGridAdapter mImgAdapter;
    private ExcuseEntity.DataBean.ExcuseBean excuse;
    /**
     * STATUS from the last successful reply. A value of 1 makes show() display the message dialog
     * instead of the input box; it stays 0 until a reply arrives.
     */
    private int status;
    private int isComment;
    /**
     * Stays false until the first VExcuseModel reply, success or failure. Until then the post
     * button only shows a toast.
     */
    private boolean hasnet;
    private boolean isforbi;
    Context mContext;
    public CommentDialog(Context context, CommentPost post) {
        super(context, R.style.shortcut_style);
        this.mContext=context;
        this.post = post;
    }

    public CommentDialog(Context context, CommentPost post, String hint){
        super(context, R.style.shortcut_style);
        this.mContext=context;
        this.post = post;
        this.hint = hint;
    }

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view=View.inflate(mContext, R.layout.view_comment_dialog,null);
        setContentView(view);
        ButterKnife.bind(this,view);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        init();
        setOnDismissListener(this);
        // isComment is read at this point, so setIsComment must be called before the dialog is
        // first shown for its value to reach the request.
        new VExcuseModel().netRequets(0,isComment,this);

    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    private void init() {
        findViewById(R.id.mpost).setOnClickListener(this);
        met = findViewById(R.id.met);
        if (!TextUtils.isEmpty(hint)) {
            met.setHint(hint);
        }
        // The toggle runs 10 ms later and opens the keyboard for the new dialog; the same toggle
        // in onClick closes it again after posting.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 10);
    }

    /**
     * ll_img and gv_img are bound in onCreate, so this method and setImageAdapter need the dialog
     * to have been shown at least once.
     */
    public void setImgVisible(boolean isShow){
        if(isShow){
            ll_img.setVisibility(View.VISIBLE);
        }else {
            ll_img.setVisibility(View.GONE);
        }
    }

    public void setImageAdapter(AddCommentImageGridAdapter adapter){
        this.mImgAdapter=adapter;
        gv_img.setAdapter(mImgAdapter);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mpost:
                // After posting, the typed text stays in the box and the dialog stays open;
                // callers use clear() or getContent() to handle the text.
                if(hasnet) {
                    String mcommicate = met.getText().toString();
                    if (!TextUtils.isEmpty(mcommicate)) {
                        post.onCommentPost(mcommicate);
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }else {
                    ToastUtil.show(getContext(),"网络错误,请稍后再试");
                }
                break;
        }
    }


    @Override
    public void success(JSONObject rawJsonData,int requestCode) {
        String text = rawJsonData.toString();
        LogUtil.showLog("netresult", text);
        ExcuseEntity mInter = GsonTools.changeGsonToBean(text, ExcuseEntity.class);
        excuse = mInter.getData().getExcuse();
        status = excuse.getSTATUS();
        // With STATUS 1, COMMENT becomes the message dialog's title and INTERVAL_TIME its message
        // text. Closing that dialog by any route calls msgClick, which dismisses this dialog as
        // well.
        if(status==1) {
            EnrollMsgDialog excuseDialog = new EnrollMsgDialog(getContext(), excuse.getCOMMENT(), excuse.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
                @Override
                public void msgClick() {
                    dismiss();
                }
            });
            excuseDialog.show();
        }
        hasnet=true;
    }


    @Override
    public void failure(int requestCode) {
        hasnet=true;
    }

    public void clear(){
        if(met!=null){
            met.setText("");
        }
    }

    /**
     * Never returns null: it returns the empty string when the views have not been created yet.
     */
    public String getContent(){
        if(met!=null){
            return  "" + met.getText().toString();
        }
        return "";
    }
    @Override
    public void show() {
        // If the last reply had STATUS 1, only the message dialog appears and this dialog's own
        // window is not shown.
        if(status==1&&excuse!=null){
            EnrollMsgDialog excuseDialog=new EnrollMsgDialog(getContext(),excuse.getCOMMENT(),excuse.getINTERVAL_TIME(),new EnrollMsgDialog.EnrollMsgClickListener() {
                @Override
                public void msgClick() {
                    dismiss();
                }
            });
            excuseDialog.show();
        }else {
            super.show();
        }
    }

    /**
     * Receives the box's text, which is never empty when onClick calls it.
     */
    public interface CommentPost{
        void onCommentPost(String content);
    }
}
