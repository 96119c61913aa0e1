/*
 * Converts dp and sp to pixels and reads the screen size in pixels. Each conversion multiplies by
 * the density or scaled density, then adds 0.5 before truncating, which rounds to the nearest
 * pixel.
 */
package com.jalbenex.soku.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalbenex.soku.base.PPApplication;

/**
 * dp / sp 与 px 换算，屏幕宽高
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 5 dp at density 1.5 is 7.5, plus 0.5 gives 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 用全局 Context 换算
     */
    public static int dip2px(float dpValue) {
        Context context = PPApplication.getContext();
        final float scale = context != null
                ? context.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp sizes grow with it while dp
        // sizes do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWindowWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getWindowHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    private static DisplayMetrics getMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics;
        }
        // Used only when the window service is unavailable.
        return context.getResources().getDisplayMetrics();
    }
}
