package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 后台替身收到的一次请求：方法、主机、路径和参数。参数按应用发送的样子读取：
 * 查询串（SortUtil.getUrl 拼的 "?k=v&...&sign="，账户请求的 String.format 查询串）、
 * 表单体（application/x-www-form-urlencoded）、JSON 体（顶层字段当参数）和 multipart/form-data 体
 * （UploadImgHelper、UploadIconRequest 上传图片：文字段当参数，文件段按顺序留在 files()）。
 */
final class Call {

    final String method;
    final String host;
    final String path;
    /**
     * JSON 请求体；没有或不是 JSON 时为 null
     */
    final JsonObject json;
    /**
     * 参数，值已做一次 URL 解码；同名参数以最后一个为准
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * multipart 请求体里文件段的内容，按发来的顺序
     */
    private final List<byte[]> files = new ArrayList<>();

    private Call(String method, String host, String path, JsonObject json) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.json = json;
    }

    static Call read(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        // 走代理时请求行是绝对地址，主机在地址里；直连时看 Host 头
        String host = uri.getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null && host.indexOf(':') > 0) {
                host = host.substring(0, host.indexOf(':'));
            }
        }
        String path = uri.getRawPath() == null ? "/" : decode(uri.getRawPath());

        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String bodyText = new String(body, StandardCharsets.UTF_8).trim();

        JsonObject json = null;
        if (bodyText.startsWith("{")) {
            try {
                JsonElement element = JsonParser.parseString(bodyText);
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // 不是 JSON，按表单读
            }
        }

        Call call = new Call(exchange.getRequestMethod(), host == null ? "" : host, path, json);
        call.parseQuery(uri.getRawQuery());
        if (json != null) {
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive()) {
                    call.params.put(entry.getKey(), value.getAsString());
                }
            }
        } else if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            call.parseMultipart(body, contentType);
        } else if (!bodyText.isEmpty() && (contentType == null || contentType.contains("form-urlencoded"))) {
            call.parseQuery(bodyText);
        }
        return call;
    }

    private void parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    /**
     * 按 Content-Type 里的 boundary 切开请求体。每段是头（Content-Disposition 的 name、filename）、空行、内容；
     * 带 filename 的是文件段，其余是文字参数（不做 URL 解码）
     */
    private void parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String attribute : contentType.split(";")) {
            String a = attribute.trim();
            if (a.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = a.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null || boundary.isEmpty()) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            // 结束边界 "--boundary--"
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            // 边界行后的 CRLF，内容后、下一边界前的 CRLF
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int end = next;
            if (end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, Math.min(headerEnd + 4, end), end);
                String name = headerValue(headers, "name");
                if (headerValue(headers, "filename") != null) {
                    files.add(data);
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    /**
     * Content-Disposition 里 key="value" 的值；“form-data;name=”这样分号后没有空格的也认
     */
    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                continue;
            }
            for (String attribute : line.substring(line.indexOf(':') + 1).split(";")) {
                String a = attribute.trim();
                if (a.startsWith(key + "=")) {
                    return a.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * multipart 请求体里的文件段，按发来的顺序；不是 multipart 时为空
     */
    List<byte[]> files() {
        return Collections.unmodifiableList(files);
    }

    /**
     * 参数值（一次 URL 解码），没有时为 null
     */
    String param(String name) {
        return params.get(name);
    }

    /**
     * 文字参数：SortUtil.getUrl(iniMap, contentMap) 把 contentMap 的值编码了两次，这里再解一次
     */
    String text(String name) {
        String value = params.get(name);
        return value == null ? null : decode(value);
    }

    int intParam(String name, int def) {
        String value = params.get(name);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Map<String, String> params() {
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            // 不合规的 % 序列原样保留
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return method + " " + host + path + " " + params + (files.isEmpty() ? "" : " files=" + files.size());
    }
}
