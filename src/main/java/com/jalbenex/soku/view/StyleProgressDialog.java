/*
 * Builds a cancelable loading dialog from a layout with an image and a message; the image runs a
 * loaded animation once the dialog is shown. The static helper only creates and returns the
 * dialog, so callers must call show() themselves. The latest dialog is also kept in dialog_.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbenex.soku.R;

public class StyleProgressDialog {
    /**
     * Overwritten on every showLoadingDialog call, so it refers only to the most recent dialog.
     */
    public static Dialog dialog_ = null;


    /**
     * 显示loading对话框
     *
     * @param msg
     */
    public static Dialog showLoadingDialog(String msg, Context ctx) {

        LayoutInflater layoutInflater = LayoutInflater.from(ctx);
        View view = layoutInflater.inflate(R.layout.loading_dialog, null);
        final ImageView spaceshipImage = (ImageView) view.findViewById(R.id.img);
        TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画

        final Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(ctx, R.anim.load_animation);

        // 使用ImageView显示动画

        tipTextView.setText(msg);// 设置加载信息

        // The animation starts only after super.show() returns. Any exception from showing is
        // swallowed, which leaves the dialog unshown and the image still.
        Dialog loadingDialog = new Dialog(ctx, R.style.loading_dialog) {
            @Override
            public void show() {
                try {
                    super.show();
                    spaceshipImage.startAnimation(hyperspaceJumpAnimation);
                } catch (Exception e) {
                }
            }
        };// 创建自定义样式dialog

        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(view);// 设置布局
        dialog_ = loadingDialog;
        return dialog_;
    }

}
