/* Stand-in for Android's hidden com.android.internal.http.multipart.FilePart (not served by any registry): a file part of a multipart/form-data body. */
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件段：Content-Disposition 带 filename，内容是 source 的字节。
 */
public class FilePart extends Part {

    private final ByteArrayPartSource source;

    public FilePart(String name, ByteArrayPartSource source, String contentType, String charset) {
        super(name, contentType == null ? "application/octet-stream" : contentType, charset);
        if (source == null) {
            throw new IllegalArgumentException("Source may not be null");
        }
        this.source = source;
    }

    @Override
    protected String getFileName() {
        return source.getFileName();
    }

    @Override
    protected long lengthOfData() {
        return source.getBytes().length;
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        out.write(source.getBytes());
    }
}
