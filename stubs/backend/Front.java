package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * 后台替身的门口：应用在查询串里原样发一些 URI 不许的字符（兴趣页的 {@code updvalue=1|3|5}），
 * JDK 的 HttpServer 见到就回 400，而应用真正的服务器收下它们。门口在公开端口上收连接，把请求行里这些字符
 * （和非 ASCII 字节）按 %XX 编码，再转给里面的 HttpServer；一条连接只走一个请求（回复加 Connection: close），
 * 所以每个请求都经过这里。
 * <p>
 * https：应用经 https 代理发 {@code CONNECT host:443}，门口应下隧道，自己做 TLS 的服务端（证书 backend.p12，
 * 由 {@code keytool -genkeypair -alias backend -keyalg RSA -storetype PKCS12 -storepass backend
 * -ext SAN=dns:api.example,...} 做成，名字是代码里的 https 主机），隧道里的请求照常转给 HttpServer。
 * 应用一端要信任这张证书：{@link #clientTls()}。
 */
final class Front {

    private static final char[] PASSWORD = "backend".toCharArray();
    private static SSLContext serverTls;

    private final ServerSocket socket;
    private final int innerPort;
    private final ExecutorService executor;

    Front(int port, int innerPort, ExecutorService executor) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.innerPort = innerPort;
        this.executor = executor;
        executor.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // 已关
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                executor.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null) {
                return;
            }
            if (!requestLine.startsWith("CONNECT ")) {
                forward(requestLine, in, c);
                return;
            }
            copyHeaders(in, new StringBuilder());
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            c.getOutputStream().flush();
            try (SSLSocket tunnel = (SSLSocket) tls().getSocketFactory().createSocket(c, null, c.getPort(), false)) {
                tunnel.setUseClientMode(false);
                InputStream tunnelIn = new BufferedInputStream(tunnel.getInputStream());
                String tunnelled = readLine(tunnelIn);
                if (tunnelled != null) {
                    forward(tunnelled, tunnelIn, tunnel);
                }
            }
        } catch (IOException | GeneralSecurityException ignored) {
            // 对方断开
        }
    }

    /**
     * 一个请求（请求行已读）转给 HttpServer，回复抄回 c
     */
    private void forward(String requestLine, InputStream in, Socket c) throws IOException {
        try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), innerPort)) {
            OutputStream toInner = inner.getOutputStream();
            StringBuilder head = new StringBuilder(fix(requestLine)).append("\r\n");
            long length = copyHeaders(in, head);
            head.append("Connection: close\r\n\r\n");
            toInner.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (length >= 0 || head.toString().toLowerCase(Locale.ROOT).contains("transfer-encoding:")) {
                if (length >= 0) {
                    copy(in, toInner, length);
                } else {
                    // 分块的请求体：另起一个线程抄到对方关闭（回复读完后两边都关掉）
                    executor.execute(() -> {
                        try {
                            copy(in, toInner, -1);
                        } catch (IOException ignored) {
                            // 连接已关
                        }
                    });
                }
            }
            toInner.flush();

            InputStream fromInner = new BufferedInputStream(inner.getInputStream());
            String statusLine = readLine(fromInner);
            if (statusLine == null) {
                return;
            }
            StringBuilder reply = new StringBuilder(statusLine).append("\r\n");
            long replyLength = copyHeaders(fromInner, reply);
            reply.append("Connection: close\r\n\r\n");
            OutputStream out = c.getOutputStream();
            out.write(reply.toString().getBytes(StandardCharsets.ISO_8859_1));
            copy(fromInner, out, replyLength);
            out.flush();
        }
    }

    /**
     * 门口做 TLS 服务端用的上下文（backend.p12 里的钥匙）
     */
    private static synchronized SSLContext tls() throws IOException, GeneralSecurityException {
        if (serverTls == null) {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore(), PASSWORD);
            serverTls = SSLContext.getInstance("TLS");
            serverTls.init(keys.getKeyManagers(), null, null);
        }
        return serverTls;
    }

    /**
     * 应用一端用的上下文：只信任替身的证书（测试和启动把它设成 HttpsURLConnection 的默认）
     */
    static SSLContext clientTls() throws IOException, GeneralSecurityException {
        KeyStore store = keyStore();
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("backend", store.getCertificate("backend"));
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trust.getTrustManagers(), null);
        return client;
    }

    /**
     * stubs/backend/backend.p12（在项目根目录运行时）或类路径 /backend/backend.p12
     */
    private static KeyStore keyStore() throws IOException, GeneralSecurityException {
        File file = new File("stubs/backend/backend.p12");
        try (InputStream in = file.isFile() ? new FileInputStream(file) : Front.class.getResourceAsStream("/backend/backend.p12")) {
            if (in == null) {
                throw new IOException("backend.p12 不在 stubs/backend/ 也不在类路径上");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD);
            return store;
        }
    }

    /**
     * 把头部抄进 to（去掉 Connection、Keep-Alive），返回 Content-Length；没有时 -1（抄到对方关闭为止）
     */
    private static long copyHeaders(InputStream in, StringBuilder to) throws IOException {
        long length = -1;
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("connection:") || lower.startsWith("keep-alive:")) {
                continue;
            }
            if (lower.startsWith("content-length:")) {
                length = Long.parseLong(line.substring(line.indexOf(':') + 1).trim());
            }
            to.append(line).append("\r\n");
        }
        return length;
    }

    private static void copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buffer = new byte[8192];
        long left = length;
        while (length < 0 || left > 0) {
            int n = in.read(buffer, 0, length < 0 ? buffer.length : (int) Math.min(buffer.length, left));
            if (n < 0) {
                return;
            }
            out.write(buffer, 0, n);
            left -= n;
        }
    }

    /**
     * 一行（到 CRLF 为止，按字节读成 ISO-8859-1 字符）；流已结束时 null
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') {
                byte[] bytes = line.toByteArray();
                int end = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
                return new String(bytes, 0, end, StandardCharsets.ISO_8859_1);
            }
            line.write(b);
        }
        return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    /**
     * 请求行 "METHOD target VERSION"：target 里 URI 不许的字符按 %XX 编码
     */
    static String fix(String requestLine) {
        int first = requestLine.indexOf(' ');
        int last = requestLine.lastIndexOf(' ');
        if (first < 0 || last <= first) {
            return requestLine;
        }
        String target = requestLine.substring(first + 1, last);
        StringBuilder fixed = new StringBuilder();
        for (int i = 0; i < target.length(); i++) {
            char ch = target.charAt(i);
            if (ch > 0x20 && ch < 0x7f && "\"<>\\^`{|}".indexOf(ch) < 0) {
                fixed.append(ch);
            } else {
                fixed.append('%').append(String.format("%02X", (int) ch & 0xff));
            }
        }
        return requestLine.substring(0, first + 1) + fixed + requestLine.substring(last);
    }
}
