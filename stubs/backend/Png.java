package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * 后台替身的图片：任何图片地址都回一张小 PNG（纯 Java 编码，不用 AWT），颜色由地址算出，
 * 同一地址总是同一张图，不同地址看得出不同。Glide / Universal Image Loader 拿到的是能解码的真图。
 */
final class Png {

    static final int WIDTH = 240;
    static final int HEIGHT = 160;

    private Png() {
    }

    /**
     * 由 key（图片地址的路径）生成一张 240x160 的图：底色按 key 的散列取色，左上到右下一条浅色斜带，
     * 底部一条深色带。
     */
    static byte[] picture(String key) {
        int hash = key.hashCode();
        float hue = ((hash >>> 8) & 0xffff) / 65536f;
        int base = hsv(hue, 0.45f, 0.85f);
        int light = hsv(hue, 0.20f, 0.97f);
        int dark = hsv(hue, 0.60f, 0.55f);

        byte[] raw = new byte[HEIGHT * (1 + WIDTH * 3)];
        int i = 0;
        for (int y = 0; y < HEIGHT; y++) {
            raw[i++] = 0; // 滤波类型 None
            for (int x = 0; x < WIDTH; x++) {
                int c;
                if (y >= HEIGHT - 24) {
                    c = dark;
                } else if (Math.abs(x * HEIGHT / WIDTH - y) < 14) {
                    c = light;
                } else {
                    c = base;
                }
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, WIDTH);
            writeInt(ihdr, HEIGHT);
            ihdr.write(8);  // 每通道 8 位
            ihdr.write(2);  // RGB
            ihdr.write(0);  // deflate
            ihdr.write(0);  // 标准滤波
            ihdr.write(0);  // 不隔行
            chunk(out, "IHDR", ihdr.toByteArray());
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                z.write(raw);
            }
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static int hsv(float h, float s, float v) {
        float r, g, b;
        int sector = (int) (h * 6) % 6;
        float f = h * 6 - (int) (h * 6);
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);
        switch (sector) {
            case 0: r = v; g = t; b = p; break;
            case 1: r = q; g = v; b = p; break;
            case 2: r = p; g = v; b = t; break;
            case 3: r = p; g = q; b = v; break;
            case 4: r = t; g = p; b = v; break;
            default: r = v; g = p; b = q; break;
        }
        return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
    }
}
