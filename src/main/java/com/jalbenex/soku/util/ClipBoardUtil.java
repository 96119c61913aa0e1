/*
 * Reads and writes the system clipboard through the application context from PPApplication; both
 * calls do nothing, or return an empty string, when that context or the clipboard service is
 * unavailable.
 */
package com.jalbenex.soku.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jalbenex.soku.base.PPApplication;

/**
 * 系统剪贴板的复制与粘贴
 */
public class ClipBoardUtil {

    /**
     * 把文本放进剪贴板
     */
    public static void copy(String content) {
        ClipboardManager cm = getManager();
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }

    /**
     * 取剪贴板里的文本，没有时返回空串
     */
    public static String paste() {
        ClipboardManager cm = getManager();
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first clip item is read; coerceToText also turns a URI or intent item into
        // text, not just plain text.
        CharSequence text = clip.getItemAt(0).coerceToText(PPApplication.getContext());
        return text == null ? "" : text.toString();
    }

    private static ClipboardManager getManager() {
        Context context = PPApplication.getContext();
        if (context == null) {
            return null;
        }
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
