/*
 * First-time interest picker: a grid shows every interest from two resource arrays, each cell
 * holding an image and a title. Entries in the name array have the form "title@key"; the part
 * before '@' is displayed and the part after it is what gets stored. Tapping a cell's image
 * toggles its key in the interests list and swaps the select icon and mask overlays. The confirm
 * click needs at least three keys, joins them with '|' and sends them through the presenter, and
 * success finishes the activity.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.interface1.IInterestNewInterface;
import com.jalbenex.soku.presenter.IInterestNewPresenter;
import com.jalbenex.soku.presenter.InterestNewPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.MyScrollView;
import com.jalbenex.soku.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class InterestNewActivity extends PPBaseActivity implements IInterestNewInterface {
  MyGridView gvGrid;
  TextView tvConfirm;
  MyScrollView scrollView;
  String[] imgs;
  String[] titles;
  /**
   * Keys in tap order; the toggle checks contains first, so no key appears twice.
   */
  List<String> interests = new ArrayList<>();
  private InterestNewPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_interest);
    ButterKnife.bind(this);
    actionId = 110063;
    presenter = new IInterestNewPresenter(this);

    imgs = getResources().getStringArray(R.array.interest_img);
    titles = getResources().getStringArray(R.array.interest_name);

    // apiQueue comes from the base activity and is stored in the adapter as queue.
    gvGrid.setAdapter(new InterestNewAdapter(mContext, apiQueue, imgs, titles));


  }

  @Override
  public void setUpdateSuccess() {
    ToastUtil.show(mContext, "设置成功");
    finish();
  }

  @Override
  public void setUpdateFailure() {
    ToastUtil.show(mContext, "设置失败");
  }

  public void onClick() {
    // Fewer than three keys only shows a toast and nothing is sent.
    if (interests.size() < 3)
      ToastUtil.show(mContext, "至少选择三项");
    else {
      String str = "";
      for (int i = 0; i < interests.size(); i++) {
        str += interests.get(i) + "|";
      }
      // Strips the trailing separator; e.g. [a, b, c] builds "a|b|c|" and sends "a|b|c".
      if (str.length() > 0)
        str = str.substring(0, str.length() - 1);
      presenter.updateRequest(TAG, str);
      userEventTrack(120180);
    }
  }

  /**
   * The count comes from the image array, and the name array is read at the same positions, so it
   * must be at least as long.
   */
  class InterestNewAdapter extends BaseAdapter {
    private Context mContext;
    private String[] iList;
    private RequestQueue queue;
    private String[] nameArray;

    public InterestNewAdapter(Context pContext, RequestQueue queue, String[] iList, String[] nameArray) {
      mContext = pContext;
      this.queue = queue;
      this.iList = iList;
      this.nameArray = nameArray;
    }

    @Override
    public int getCount() {
      return iList.length;
    }

    @Override
    public Object getItem(int position) {
      return iList[position];
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // Inflates and tags a new cell only when there is no recycled view to reuse.
      if (convertView == null) {
        LayoutInflater infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalter.inflate(R.layout.interest_select, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      final String name = nameArray[position];
      // The image array entry is turned into an int drawable resource id, and Glide loads that id
      // into the cell.
      Glide.with(mContext).load(Integer.valueOf(Utils.getImageResourceId(iList[position]))).into(holder.ivImg);
      // names have the form "title@key"
      holder.tvText.setText(name.substring(0, name.indexOf("@")));
      // name is final and captured per bind, so a tap toggles the key of the position this cell
      // was last bound to. The holder is found through the tag on the image's direct parent, which
      // must be the cell root.
      holder.ivImg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          ViewHolder viewHolder = (ViewHolder) ((View) v.getParent()).getTag();
          // The key is the text after '@'; e.g. "Music@music" gives "music".
          if (interests.contains(name.substring(name.indexOf("@") + 1))) {
            interests.remove(name.substring(name.indexOf("@") + 1));
            viewHolder.ivSelect.setImageResource(R.drawable.icon_interest_select_false);
            viewHolder.tvMaskAll.setVisibility(View.VISIBLE);
            viewHolder.tvMaskPart.setVisibility(View.GONE);
          } else {
            interests.add(name.substring(name.indexOf("@") + 1));
            viewHolder.ivSelect.setImageResource(R.drawable.icon_interest_select);
            viewHolder.tvMaskAll.setVisibility(View.GONE);
            viewHolder.tvMaskPart.setVisibility(View.VISIBLE);
          }
        }
      });
      // The waiting dialog is hidden once the view for the last position has been built.
      if (position == iList.length - 1) hideWaitingDialog();
      return convertView;
    }

    class ViewHolder {
      RoundCornerImageView ivImg;
      TextView tvText;
      TextView tvMaskAll;
      TextView tvMaskPart;
      ImageView ivSelect;

      ViewHolder(View view) {
        ButterKnife.bind(this, view);
      }
    }
  }

  /**
   * On message 0 the scroll view jumps to the top and then smooth-scrolls to y = 20.
   * dispatchMessage is overridden, so this runs for every message this handler delivers.
   */
  Handler handlerScrollTop = new Handler() {
    @Override
    public void dispatchMessage(Message msg) {
      super.dispatchMessage(msg);
      if (msg.what == 0) {
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(0, 20);
      }
    }
  };
}
