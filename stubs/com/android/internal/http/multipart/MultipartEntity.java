/* Stand-in for Android's hidden com.android.internal.http.multipart.MultipartEntity (not served by any registry): a multipart/form-data HttpEntity for Apache HttpClient. */
package com.android.internal.http.multipart;

import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.params.HttpParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * multipart/form-data 请求体。Content-Type 带随机边界；各段依次写出，最后是结束边界。
 * 内容全在内存里，可重复发送。params 只为与调用方的签名一致，这里不读取。
 */
public class MultipartEntity extends AbstractHttpEntity {

    private static final char[] BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final Part[] parts;
    private final byte[] boundary;

    public MultipartEntity(Part[] parts, HttpParams params) {
        if (parts == null) {
            throw new IllegalArgumentException("parts cannot be null");
        }
        this.parts = parts;
        this.boundary = generateBoundary();
        setContentType("multipart/form-data; boundary=" + new String(boundary, StandardCharsets.US_ASCII));
    }

    private static byte[] generateBoundary() {
        SecureRandom random = new SecureRandom();
        int size = 30 + random.nextInt(11);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)];
        }
        return bytes;
    }

    /**
     * Always true here; Android's MultipartEntity reports repeatable only when every part is
     * repeatable.
     */
    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        try {
            long total = 0;
            for (Part part : parts) {
                total += part.length(boundary);
            }
            return total + Part.DASHES.length + boundary.length + Part.DASHES.length + Part.CRLF.length;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public InputStream getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        if (out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        for (Part part : parts) {
            part.send(out, boundary);
        }
        out.write(Part.DASHES);
        out.write(boundary);
        out.write(Part.DASHES);
        out.write(Part.CRLF);
        out.flush();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
