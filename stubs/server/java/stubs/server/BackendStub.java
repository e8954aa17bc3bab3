package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;

/**
 * Stand-in for the app's backend servers (not the real service): a small HTTP and HTTPS server on 127.0.0.1
 * that answers each request from a file under stubs/server/data/{host}/{path}.json (by the Host
 * header and the path; "/" is index.json; a web page PATH without extension may be PATH.html; PATH@NAME=VALUE.json, where present, answers the requests
 * whose query has NAME=VALUE) and records every request, with its body, for tests.
 * The code's *.example hosts reach it through stubs/server/hosts (-Djdk.net.hosts.file).
 * A test may replace one answer with answer(...) or make one path fail with fail(...).
 */
public final class BackendStub {

    /** One request as the server saw it. */
    public static final class Request {
        public final String method, host, path, query, body;

        Request(String method, String host, String path, String query, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static HttpServer server;
    private static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> FAILURES = new ConcurrentHashMap<>();

    private BackendStub() {}

    /** JVM-wide: the servers that listen now, as {http, https}. */
    private static final String LIVE = "stub.live.servers";

    /**
     * Starts the server once per JVM, on -Dstub.addr (127.0.0.1, the address stubs/server/hosts gives)
     * and -Dstub.port (80, where the code's http URLs point). Robolectric loads this class once per
     * sandbox (test classes of another configuration get their own copy): the copy that starts last
     * stops the other copy's servers and listens, with the same key pair.
     */
    public static synchronized void start() {
        Object[] live = (Object[]) System.getProperties().get(LIVE);
        if (server != null && live != null && live[0] == server) {
            return;
        }
        if (live != null) {
            for (Object other : live) {
                ((HttpServer) other).stop(0);
            }
        }
        try {
            server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.addr", "127.0.0.1"), Integer.getInteger("stub.port", 80)), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen", e);
        }
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", BackendStub::handle);
        server.start();
        System.getProperties().put(LIVE, new Object[]{server, startTls(System.getProperty("stub.addr", "127.0.0.1"))});
    }

    /**
     * The code's https URLs (-Dstub.httpsPort, 443): the same answers behind TLS, with a key pair made
     * by keytool once for this JVM, named for every host of the hosts file; this JVM trusts only that key.
     */
    private static HttpsServer startTls(String addr) {
        try {
            String made = System.getProperty("stub.tls.keystore");
            Path ks = made != null ? Paths.get(made) : Files.createTempDirectory("backend-stub-tls").resolve("stub.p12");
            if (made == null) {
                StringBuilder names = new StringBuilder("SAN=dns:localhost");
                String hosts = System.getProperty("jdk.net.hosts.file");
                if (hosts != null) {
                    for (String line : Files.readAllLines(Paths.get(hosts))) {
                        String[] parts = line.trim().split("\\s+");
                        for (int i = 1; i < parts.length && !parts[0].startsWith("#"); i++) {
                            if (parts[i].endsWith(".example")) {
                                names.append(",dns:").append(parts[i]);
                            }
                        }
                    }
                }
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", "backendstub",
                        "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend-stub",
                        "-ext", names.toString())
                        .redirectErrorStream(true).start();
                keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                System.setProperty("stub.tls.keystore", ks.toString());
            }
            char[] pass = "backendstub".toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(ks)) {
                store.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pass);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(store);
            // the default provider: under Robolectric that is Conscrypt, on which the JDK's own TLS cannot start
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            // Robolectric puts Conscrypt first among the providers, and the JDK's TLS tables cannot set
            // up their curves with it: let them initialise without it once.
            Provider[] providers = Security.getProviders();
            for (Provider p : providers) {
                if (p.getName().toLowerCase().contains("conscrypt")) {
                    Security.removeProvider(p.getName());
                }
            }
            try {
                tls.createSSLEngine();
            } finally {
                for (int i = 0; i < providers.length; i++) {
                    if (Security.getProvider(providers[i].getName()) == null) {
                        Security.insertProviderAt(providers[i], i + 1);
                    }
                }
            }
            HttpsServer https = HttpsServer.create(new InetSocketAddress(addr, Integer.getInteger("stub.httpsPort", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.setExecutor(server.getExecutor());
            https.createContext("/", BackendStub::handle);
            https.start();
            // clients (OkHttp, HttpsURLConnection) take their trust from the default trust store
            System.setProperty("javax.net.ssl.trustStore", ks.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "backendstub");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            return https;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in cannot listen for https", e);
        }
    }

    /** Forgets recorded requests and every answer a test set. */
    public static void reset() {
        REQUESTS.clear();
        ANSWERS.clear();
        FAILURES.clear();
    }

    public static List<Request> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** Requests to one path (any host). */
    public static List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : REQUESTS) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Answers host+path with this body instead of its data file. */
    public static void answer(String host, String path, String body) {
        ANSWERS.put(host + path, body);
    }

    /** Answers host+path with this HTTP status and no data. */
    public static void fail(String host, String path, int status) {
        FAILURES.put(host + path, status);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getRawPath();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            body = buf.toString(StandardCharsets.UTF_8);
        }
        REQUESTS.add(new Request(ex.getRequestMethod(), host, path, ex.getRequestURI().getRawQuery(), body));
        Integer status = FAILURES.get(host + path);
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (status != null) {
            out = new byte[0];
        } else if (ANSWERS.containsKey(host + path)) {
            status = 200;
            out = ANSWERS.get(host + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Path file = dataFile(host, path, ex.getRequestURI().getRawQuery());
            if (file != null && Files.isRegularFile(file)) {
                status = 200;
                out = Files.readAllBytes(file);
                if (file.toString().endsWith(".html")) {
                    type = "text/html; charset=utf-8";
                } else if (!file.toString().endsWith(".json")) {
                    type = "application/octet-stream";
                }
            } else {
                status = 404;
                out = "{\"code\":404,\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A file named PATH@NAME=VALUE.json answers the requests to PATH whose query has NAME=VALUE. */
    private static Path dataFile(String host, String path, String query) {
        Path root = Paths.get(System.getProperty("stub.data", "stubs/server/data")).toAbsolutePath().normalize();
        String p = path.equals("/") || path.isEmpty() ? "/index" : path.replaceAll("/+$", "");
        Path exact = root.resolve(host + p).normalize();
        if (!exact.startsWith(root)) {
            return null;
        }
        for (String param : query == null ? new String[0] : query.split("&")) {
            Path byParam = root.resolve(host + p + "@" + param + ".json").normalize();
            if (byParam.startsWith(root) && !param.contains("/") && Files.isRegularFile(byParam)) {
                return byParam;
            }
        }
        if (p.matches(".*\\.[A-Za-z0-9]{2,4}$") && Files.isRegularFile(exact)) {
            return exact;
        }
        Path page = root.resolve(host + p + ".html").normalize();
        if (page.startsWith(root) && Files.isRegularFile(page)) {
            return page;
        }
        return root.resolve(host + p + ".json").normalize();
    }
}
