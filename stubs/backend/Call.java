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
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 后台替身收到的一次请求：方法、主机、路径和参数。参数按应用发送的样子读取：
 * 查询串（SortUtil.getUrl 拼的 "?k=v&...&sign="，账户请求的 String.format 查询串）、
 * 表单体（application/x-www-form-urlencoded）和 JSON 体（顶层字段当参数）。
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
        return method + " " + host + path + " " + params;
    }
}
