/*
 * Shows a full-width dialog pinned to the bottom of its window with eight tappable rows, and
 * reports which row was tapped to a MoreDialogListener as an index from 0 to 7. The rows are found
 * and wired by the binding class once onCreate has set the content view. Each tap then reaches
 * onClick, which maps the row id to its index.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;

public class MoreDialog extends Dialog implements View.OnClickListener {
    private MoreDialogListener listener;
    public MoreDialog(Context context, MoreDialogListener listener) {
        super(context, R.style.shortcut_style);
        this.listener = listener;
    }

    public MoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    LinearLayout dwechat;
    LinearLayout dfriend;
    LinearLayout dsina;
    LinearLayout dqq;
    LinearLayout dtweiter;
    LinearLayout dcopy;
    LinearLayout dfont;
    LinearLayout dreport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_more_dialog);
        // Must follow setContentView, because the binding looks the rows up among the window's
        // views and would not find them earlier.
        ButterKnife.bind(this);
        Window win = this.getWindow();
        // Full width plus bottom gravity stretches the window across its container and sits it at
        // the bottom edge.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    public void onClick(View view) {
        // Indexes follow this switch, not the field order: dreport sends 6 and dfont sends 7, and
        // any id not listed is ignored.
        switch (view.getId()) {
            case R.id.dwechat:
                listener.moreclick(0);
            break;
            case R.id.dfriend:
                listener.moreclick(1);
                break;
            case R.id.dsina:
                listener.moreclick(2);
                break;
            case R.id.dqq:
                listener.moreclick(3);
                break;
            case R.id.dtweiter:
                listener.moreclick(4);
                break;
            case R.id.dcopy:
                listener.moreclick(5);
                break;
            case R.id.dreport:
                listener.moreclick(6);
                break;
            case R.id.dfont:
                listener.moreclick(7);
                break;
            default:
                break;
        }
    }
    public interface MoreDialogListener {
       void moreclick(int i);
    }
}
