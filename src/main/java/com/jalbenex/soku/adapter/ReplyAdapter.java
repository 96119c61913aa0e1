package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbenex.soku.R;

import java.util.List;

/**
 * 评论下的回复列表: one styled line per reply (already built as Spanned by the caller), shown with
 * the same list_item_comment_reply row the other comment adapters give their ArrayAdapter. A tap
 * on a line reports its position to the OnClickReplyListener.
 */
public class ReplyAdapter extends BaseAdapter {

    private Context mContext;
    private List<Spanned> replyStrings;
    private OnClickReplyListener clickReplyListener;

    public ReplyAdapter(Context context, List<Spanned> replyStrings) {
        this.mContext = context;
        this.replyStrings = replyStrings;
    }

    public void setClickReplyListener(OnClickReplyListener clickReplyListener) {
        this.clickReplyListener = clickReplyListener;
    }

    @Override
    public int getCount() {
        return replyStrings.size();
    }

    @Override
    public Object getItem(int position) {
        return replyStrings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever a reply is added or removed before a
        // given line.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row layout is a single TextView, as an ArrayAdapter row.
        TextView textView;
        if (convertView == null) {
            // The cast requires list_item_comment_reply to have a TextView as its root. Any other
            // root throws ClassCastException.
            textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.list_item_comment_reply, parent, false);
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(replyStrings.get(position));
        // Setting a click listener makes the line clickable, so the ListView's own item click no
        // longer fires for these rows. Taps reach the caller only through OnClickReplyListener.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickReplyListener != null) {
                    // The position is captured at bind time. A recycled line gets a new listener
                    // with its new position on the next getView.
                    clickReplyListener.onClickReply(position);
                }
            }
        });
        return textView;
    }

    /**
     * 点击某条回复
     */
    public interface OnClickReplyListener {
        void onClickReply(int pos);
    }
}
