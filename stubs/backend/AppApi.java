package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 后端替身的一个业务区：广告、版本更新、推送、定位、分享与行为统计的接口，以及高德 Web 服务里
 * 海外底图样式的接口（https://restapi.amap.com/v3/mapstyle/abroad，MapStyleRequest 发来，主机不看）。
 * <p>
 * 样式是地图编辑做的内容，来自 seed-app.json（mapStyles：样式 id -> 样式文件的内容）。
 * 行为上报由 SokuBackend 的 /sk/user/action.do 存进 Store，这里给测试读出来；更新包（版本信息的 URL）原样回一个 zip。
 */
public final class AppApi {

    // 高德 Web 服务回复里的 infocode
    static final String AMAP_OK = "10000";
    static final String AMAP_INVALID_PARAMS = "20000";


    private final Store store;
    /**
     * 样式 id -> 样式文件的内容（JSON 文本）
     */
    private final Map<String, String> mapStyles = new LinkedHashMap<>();

    AppApi(SokuBackend backend) {
        this.store = backend.store();
        JsonObject seed = Store.readSeed("seed-app.json");
        for (Map.Entry<String, JsonElement> style : seed.getAsJsonObject("mapStyles").entrySet()) {
            mapStyles.put(style.getKey(), style.getValue().toString());
        }
        backend.route("/v3/mapstyle/abroad", this::mapStyle);
        // 新版本的安装包：版本信息（REQUEST_VERSION）里 URL 的路径，UpdateService 下载它
        JsonObject version = store.section("version");
        backend.keepFile(URI.create(version.get("URL").getAsString()).getPath(), updatePackage(version));
    }

    /**
     * 测试用：某个替身里的这一区
     */
    public static AppApi of(SokuBackend backend) {
        return backend.area(AppApi.class);
    }

    /**
     * 测试用：收到的用户行为上报（USER_BEHAVIOR，/sk/user/action.do 的参数），按收到的先后
     */
    public List<Map<String, String>> actions() {
        return store.actions();
    }

    /**
     * 海外底图样式（MapStyleRequest，POST 表单 key、styleId、localmd5、version、ts、scode）：
     * {status 1, info OK, infocode 10000, md5=样式文件内容的 MD5（十六进制小写）, content=样式文件 zip 后的 Base64}，
     * 客户端的 localmd5 与 md5 相同（已是最新）时不带 content；没有这个样式时 {status 0, infocode 20000}
     */
    private JsonObject mapStyle(Call call) {
        // Only styleId and localmd5 are read here. key, ts and scode are never checked, so a
        // request with any key or no key gets the style, whereas the AMap web service rejects a
        // request without a valid key.
        String styleId = call.param("styleId");
        String content = styleId == null ? null : mapStyles.get(styleId);
        JsonObject reply = new JsonObject();
        if (content == null) {
            reply.addProperty("status", "0");
            reply.addProperty("info", "INVALID_PARAMS");
            reply.addProperty("infocode", AMAP_INVALID_PARAMS);
            return reply;
        }
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        String md5 = md5(bytes);
        reply.addProperty("status", "1");
        reply.addProperty("info", "OK");
        reply.addProperty("infocode", AMAP_OK);
        reply.addProperty("md5", md5);
        if (!md5.equalsIgnoreCase(call.param("localmd5") == null ? "" : call.param("localmd5"))) {
            reply.addProperty("content", Base64.getEncoder().encodeToString(zip(styleId + ".json", bytes)));
        }
        return reply;
    }

    /**
     * 安装包的替身：zip，里面的 AndroidManifest.xml 写着包名和版本（不是能装的包；包里是什么、
     * 谁签的名由设备的包解析器读，见 UpdateService.hasSameSigner）
     */
    private static byte[] updatePackage(JsonObject version) {
        String manifest = "<manifest package=\"com.jalbenex.soku\" android:versionCode=\""
                + version.get("VERSION_CODE").getAsInt() + "\" android:versionName=\""
                + version.get("VERSION_NAME").getAsString() + "\" />";
        return zip("AndroidManifest.xml", manifest.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] zip(String name, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(data);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
