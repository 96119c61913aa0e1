/*
 * Decodes the image at a path, draws the application name in semi-transparent white with a dark
 * shadow near its bottom-right corner, and re-encodes the result over the same path. The marked
 * image is first written to a sibling ".tmp" file and renamed over the original only after
 * compression succeeds, so a failed write leaves the original in place. The finally block always
 * recycles the marked bitmap, closes the stream and deletes the temporary file.
 */
package com.jalbenex.soku.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 上传前给图片加水印：在右下角写上应用名，写回原文件。
 */
public class WaterMarkUtil {

    /**
     * 给 path 指向的图片加水印并覆盖原文件；读不出图片或写文件失败时返回 false，原文件不变。
     */
    public static boolean CreateWaterMakeFile(String path) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return false;
        }
        // decodeFile can return an immutable bitmap, so the Canvas needs a mutable ARGB_8888 copy;
        // the decoded source is recycled straight away and only the copy is used from here on.
        Bitmap marked = src.copy(Bitmap.Config.ARGB_8888, true);
        src.recycle();
        if (marked == null) {
            return false;
        }

        Context context = PPApplication.getContext();
        // Without an application context the text is empty, and the image is re-saved unmarked
        // instead of failing.
        String text = context != null ? context.getString(R.string.app_name) : "";
        if (text.length() > 0) {
            // For a 1080×1920 photo the text size is 1080 / 20 = 54 px with a 27 px margin; below
            // a 240 px short side the 12 px floor applies, so a 200 px side gives 12, not 10.
            int width = marked.getWidth();
            int height = marked.getHeight();
            // 字号取短边的 1/20，边距取字号的一半
            float textSize = Math.max(12f, Math.min(width, height) / 20f);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setAlpha(200);
            paint.setTextSize(textSize);
            paint.setShadowLayer(2f, 1f, 1f, Color.argb(160, 0, 0, 0));
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            float margin = textSize / 2;
            Canvas canvas = new Canvas(marked);
            // The measured bounds right-align the text at width − text width − margin; the y value
            // is the baseline, placed one margin above the bottom edge.
            canvas.drawText(text, width - bounds.width() - margin, height - margin, paint);
        }

        // Only a ".png" suffix, in any letter case, keeps PNG; every other name is re-encoded as
        // JPEG at quality 90, and PNG ignores the quality value.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File tmp = new File(path + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            boolean ok = marked.compress(format, 90, out);
            out.flush();
            out.close();
            // renameTo replaces the original; if compress reports false or the rename fails, the
            // method returns false and the original file is untouched.
            return ok && tmp.renameTo(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            marked.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After a successful rename the temporary file no longer exists, so this only removes
            // output left by a failed compress or rename.
            tmp.delete();
        }
    }
}
