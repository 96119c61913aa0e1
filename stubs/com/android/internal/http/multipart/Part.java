/* Stand-in for Android's hidden com.android.internal.http.multipart.Part (not served by any registry): one multipart/form-data part. */
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * multipart/form-data 中的一段：边界行、Content-Disposition、Content-Type、空行、内容、CRLF。
 * 头部按 UTF-8 写出（文件名可能含中文）。
 */
public abstract class Part {

    static final byte[] CRLF = {'\r', '\n'};
    static final byte[] DASHES = {'-', '-'};

    private final String name;
    private final String contentType;
    private final String charSet;

    protected Part(String name, String contentType, String charSet) {
        if (name == null) {
            throw new IllegalArgumentException("Part name may not be null");
        }
        this.name = name;
        this.contentType = contentType;
        this.charSet = charSet;
    }

    /** 文件名；非文件的部分为 null */
    protected String getFileName() {
        return null;
    }

    /** 内容的字节数 */
    protected abstract long lengthOfData() throws IOException;

    /** 写出内容 */
    protected abstract void sendData(OutputStream out) throws IOException;

    /**
     * Writes no Content-Transfer-Encoding line and encodes names and file names as UTF-8, whereas
     * Android's Part writes that line and encodes them as ASCII.
     */
    private byte[] headerBytes(byte[] boundary) {
        StringBuilder sb = new StringBuilder();
        sb.append("--").append(new String(boundary, StandardCharsets.US_ASCII)).append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"").append(name).append('"');
        String fileName = getFileName();
        if (fileName != null) {
            sb.append("; filename=\"").append(fileName).append('"');
        }
        sb.append("\r\n");
        if (contentType != null) {
            sb.append("Content-Type: ").append(contentType);
            if (charSet != null) {
                sb.append("; charset=").append(charSet);
            }
            sb.append("\r\n");
        }
        sb.append("\r\n");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** 整段的字节数（含边界行和结尾的 CRLF） */
    long length(byte[] boundary) throws IOException {
        return headerBytes(boundary).length + lengthOfData() + CRLF.length;
    }

    /** 写出整段 */
    void send(OutputStream out, byte[] boundary) throws IOException {
        out.write(headerBytes(boundary));
        sendData(out);
        out.write(CRLF);
    }
}
