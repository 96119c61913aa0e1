/*
 * Renders a QR code with ZXing into an ARGB bitmap. The text is encoded into a bit matrix at the
 * requested size, each bit becomes a black or white pixel, and an optional logo is scaled over the
 * centre.
 */
package com.jalbenex.soku.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing）
 */
public class CodeUtils {

    /**
     * 生成 width x height 的黑白二维码图片；logo 不为空时画在正中，占边长的 1/5。
     * 内容为空或生成失败时返回 null。
     */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        if (text == null || text.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Quiet zone of one module around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            // 中间盖 logo 时用最高纠错等级，保证被遮住的部分还能识别
            hints.put(EncodeHintType.ERROR_CORRECTION,
                    logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
            // QRCodeWriter scales the code to fill width by height, so the matrix has exactly one
            // bit per output pixel.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);

            // Pixels are stored row by row at index y * width + x, which is the layout setPixels
            // expects with a stride of width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                // Example: a 500 by 400 image gives an 80 px logo square with left 210 and top
                // 160.
                float logoSize = Math.min(width, height) / 5f;
                float left = (width - logoSize) / 2f;
                float top = (height - logoSize) / 2f;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                        new RectF(left, top, left + logoSize, top + logoSize), null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
