/*
 * Lets the user view and edit a set of interest tags. onCreate asks the presenter for the saved
 * tags, and setNetRequstSuccess splits the '|'-joined reply into the selected list, seeds
 * InterestContent with it, reads the unselected tags back from InterestContent and binds each list
 * to its own grid. The remove and add callbacks move one tag between the two lists, edit mode
 * toggles the confirm button and edit panel, and confirm sends the selected tags joined by '|'. A
 * reply with no usable separator hands over to InterestNewActivity.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.HobbyAdapter;
import com.jalbenex.soku.adapter.HobbyAddAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.InterestContent;
import com.jalbenex.soku.interface1.IInterestInterface;
import com.jalbenex.soku.presenter.IInterestPresenter;
import com.jalbenex.soku.presenter.InterestPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.MyScrollView;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InterestActivity extends PPBaseActivity implements IInterestInterface {
    /**
     * 1 while editing, 0 otherwise; read by onBackPressed. Being static, the value is held at
     * class level, not per activity instance.
     */
    public static int mode = 0;

    TextView tvEdit;
    TextView tvConfirm;
    MyGridView gvSelect;
    MyGridView gvLeft;
    MyScrollView scrollView;
    LinearLayout llEdit;

    List<String> hobbies = new ArrayList<>();
    List<String> uHobbies = new ArrayList<>();
    /**
     * Filled from resource arrays in onCreate; static, so they are shared by every instance of the
     * class.
     */
    public static String[] imgs;
    public static String[] titles;
    String selected = "";
    String unSelected = "";
    HobbyAdapter topAdapter;
    HobbyAddAdapter bottomAdapter;
    private InterestPresenter presenter;
    ImageView imageView;
    AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest);
        ButterKnife.bind(this);
        actionId = 110016;
        // Stays up until a response callback or onPause hides it.
        showWaitingDialog();
        presenter = new IInterestPresenter(this);
        presenter.netRequest(TAG);

        imgs = getResources().getStringArray(R.array.interest_img);
        titles = getResources().getStringArray(R.array.interest_name);

    }


    @Override
    protected void onPause() {
        super.onPause();
        hideWaitingDialog();
    }

    @Override
    public void setNetRequstSuccess(String result) {

        // indexOf <= 0 catches null, a reply with no '|', and one starting with '|'; e.g. "music"
        // gives -1 and "|music" gives 0, so both open the first-time picker and close this screen.
        if (result == null || result.indexOf("|") <= 0) {
            hideWaitingDialog();
            startActivity(new Intent(mContext, InterestNewActivity.class));
            finish();
            return;
        }
        // "[|]" matches a literal pipe, since a bare '|' is regex alternation; e.g. "a|b|c" gives
        // [a, b, c]. The ArrayList copy is needed because Arrays.asList is fixed-size and the
        // add/remove callbacks would throw UnsupportedOperationException.
        hobbies = new ArrayList<>(Arrays.asList(result.split("[|]")));
        InterestContent.init(hobbies);
        // Same separator rule as above; without a '|' past index 0 the unselected list stays as it
        // was.
        if (InterestContent.getNotSelected().indexOf("|") > 0) {
            List<String> strings = Arrays.asList(InterestContent.getNotSelected().split("[|]"));
            uHobbies = new ArrayList<>(strings);
        }
        // The adapters receive the same list objects that the callbacks mutate, so
        // notifyDataSetChanged alone is enough to redraw.
        topAdapter = new HobbyAdapter(mContext, hobbies, removeListener);
        bottomAdapter = new HobbyAddAdapter(mContext, uHobbies, addListener);

        findViewById(R.id.layout_loading).setVisibility(View.GONE);
        gvSelect.setAdapter(topAdapter);
        gvLeft.setAdapter(bottomAdapter);
        hideWaitingDialog();
    }


    @Override
    public void setNetRequestFailure() {
        ToastUtil.show(mContext, "获取失败");
        hideWaitingDialog();
    }

    @Override
    public void setUpdateSuccess() {
        hideWaitingDialog();
        ToastUtil.show(mContext, "修改成功");
        // A successful save leaves edit mode, which restores the edit button and hides the panel.
        setEditMode(false);
        topAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUpdateFailure() {
        hideWaitingDialog();
        ToastUtil.show(mContext, "提交失败");
    }

    /**
     * Moves a tag from the selected grid to the unselected grid; List.remove drops only the first
     * equal entry.
     */
    HobbyAdapter.OnRemoveClick removeListener = new HobbyAdapter.OnRemoveClick() {
        @Override
        public void onRemove(String str) {
            hobbies.remove(str);
            topAdapter.notifyDataSetChanged();

            uHobbies.add(str);
            bottomAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Reverse of removeListener: moves a tag from the unselected grid into the selected grid.
     */
    HobbyAddAdapter.OnImgClick addListener = new HobbyAddAdapter.OnImgClick() {
        @Override
        public void onClick(String str) {
            hobbies.add(str);
            topAdapter.notifyDataSetChanged();

            uHobbies.remove(str);
            bottomAdapter.notifyDataSetChanged();
        }
    };

    /**
     * true enters edit mode (mode 1, confirm and edit panel shown), false returns to view mode
     * (mode 0, edit button shown); the top grid is refreshed after either switch.
     */
    void setEditMode(boolean isSelected) {
        if (isSelected == false) {
            mode = 0;
            tvConfirm.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
        } else {
            mode = 1;
            tvConfirm.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
        }
        topAdapter.notifyDataSetChanged();
    }

    /**
     * Click target for the back, edit and confirm views, wired by the generated binding class.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_edit:
                setEditMode(true);
                break;
            case R.id.tv_confirm:
                userEventTrack(120058);
                // size > 2 means at least three tags, which matches the toast text.
                if (hobbies.size() > 2) {
                    showWaitingDialog();
                    String str = "";
                    for (String hobby : hobbies) {
                        str += hobby + "|";
                    }
                    // Drops the trailing separator; e.g. [a, b, c] builds "a|b|c|" and becomes
                    // "a|b|c". The size check guarantees the string is not empty here.
                    str = str.substring(0, str.length() - 1);
                    presenter.updateRequest(TAG, str);

                } else
                    ToastUtil.show(mContext, "至少选择3项");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the state that setNetRequstSuccess seeded in InterestContent.
        InterestContent.clear();
    }

    @Override
    public void onBackPressed() {
        if (mode == 1) {
            // The positive button's handler is empty, so the activity stays open; only the
            // negative button calls finish(), which skips this mode check.
            new AlertDialog(this).builder()
                    .setCancelable(false)
                    .setMsg("您的兴趣标签还未保存，确认退出？")
                    .setPositiveButton("返回保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setNegativeButton("退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        } else super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Looks up the loading image lazily, once, on the first focus change.
        if (imageView == null)
            imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        if (imageView != null) {
            if (hasFocus) {
                // The animation restarts each time the window gains focus and stops when it loses
                // it.
                imageView.setImageResource(R.drawable.load_data_animation);
                animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
            } else
                try {
                    // animationDrawable is still null if focus is lost before it was ever gained;
                    // the catch absorbs that exception.
                    animationDrawable.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the animation only if a focus change has already created it.
        if (imageView != null && animationDrawable != null)
            animationDrawable.start();
    }
}
