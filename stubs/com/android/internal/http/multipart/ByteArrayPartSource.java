/* Stand-in for Android's hidden com.android.internal.http.multipart.ByteArrayPartSource (not served by any registry): file content held in memory. */
package com.android.internal.http.multipart;

/**
 * 内存中的文件内容和文件名，给 FilePart 用。
 */
public class ByteArrayPartSource {

    private final String fileName;
    private final byte[] bytes;

    public ByteArrayPartSource(String fileName, byte[] bytes) {
        this.fileName = fileName;
        this.bytes = bytes;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
