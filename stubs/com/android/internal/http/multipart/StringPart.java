/* Stand-in for Android's hidden com.android.internal.http.multipart.StringPart (not served by any registry): a text field of a multipart/form-data body. */
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 文本字段：text/plain，内容按给定字符集编码（缺省 US-ASCII）。
 */
public class StringPart extends Part {

    private final byte[] content;

    public StringPart(String name, String value, String charset) {
        super(name, "text/plain", charset == null ? "US-ASCII" : charset);
        // A value containing NUL characters is accepted here; Android's StringPart rejects it with
        // IllegalArgumentException.
        if (value == null) {
            throw new IllegalArgumentException("Value may not be null");
        }
        try {
            this.content = value.getBytes(charset == null ? "US-ASCII" : charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("Unsupported charset: " + charset, e);
        }
    }

    @Override
    protected long lengthOfData() {
        return content.length;
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        out.write(content);
    }
}
