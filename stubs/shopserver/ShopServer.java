// Stand-in for the shop's server, which cannot be had: a small working replacement on the
// JDK's HTTP server with all state in memory. It answers the form POSTs of the app's api
// classes in the envelope {"status","info","data"} and serves the pages, images, avatars and
// update download the app fetches with GET.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {
    private static final String PAGE_PREFIX = "/index.php/common/page/";
    private static final String SHARE_PREFIX = "/index.php/common/share_goods/";
    /** Answered in {"status":"1","message","result"} instead of the usual envelope. */
    private static final String EDIT_PATH = "/api/user/edit";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store = new Store(Catalogue.load());
    private final OrderEndpoints orders;
    private final Map<String, Api.Endpoint> endpoints = new HashMap<>();
    private final byte[] placeholder = readPlaceholder();

    private ShopServer(int port) throws IOException {
        AddressEndpoints addresses = new AddressEndpoints(store);
        orders = new OrderEndpoints(store, addresses);
        new UserEndpoints(store).addTo(endpoints);
        new ShopEndpoints(store).addTo(endpoints);
        addresses.addTo(endpoints);
        orders.addTo(endpoints);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at port (0 = a free port) with a fresh seeded state. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the shop server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The verify code last sent to that phone (what the SMS said), or null. */
    public String lastVerifyCode(String phone) {
        synchronized (store) {
            Store.VerifyCode code = store.codes.get(phone);
            return code == null ? null : code.code();
        }
    }

    /** Ships a paid order (status 20 becomes 30), as the shop would after payment. */
    public void shipOrder(String orderId) {
        synchronized (store) {
            orders.ship(orderId);
        }
    }

    /** Gives that user points with a record, as the shop would for a promotion. */
    public void givePoints(String phone, long points, String content) {
        synchronized (store) {
            store.changeAssets(store.usersByMobile.get(phone), points, content);
        }
    }

    /** The user id sent with the feedback of that text, or null when there is none. */
    public String feedbackUser(String content) {
        synchronized (store) {
            return store.feedback.stream().filter(f -> f.content().equals(content))
                    .map(Store.Feedback::userId).findFirst().orElse(null);
        }
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Api.Endpoint endpoint = endpoints.get(path);
            if (endpoint != null) {
                answerApi(exchange, path, endpoint);
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", placeholder);
            } else if (path.startsWith("/avatar/")) {
                sendAvatar(exchange, path.substring("/avatar/".length()));
            } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                String name = path.substring("/download/".length());
                send(exchange, 200, "application/vnd.android.package-archive",
                        ("stand-in update package " + name + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(PAGE_PREFIX)) {
                sendPage(exchange, path.substring(PAGE_PREFIX.length()));
            } else if (path.startsWith(SHARE_PREFIX)) {
                sendSharePage(exchange, Request.read(exchange, baseUrl()), path.substring(SHARE_PREFIX.length()));
            } else {
                sendHtml(exchange, 404, "Not found", "<p>Nothing at " + escape(path) + "</p>");
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private void answerApi(HttpExchange exchange, String path, Api.Endpoint endpoint) throws IOException {
        Request request = Request.read(exchange, baseUrl());
        boolean editEnvelope = path.equals(EDIT_PATH);
        Map<String, Object> body;
        synchronized (store) {
            try {
                Api.Reply reply = endpoint.handle(request);
                body = editEnvelope
                        ? Json.obj("status", "1", "message", reply.info(), "result", reply.data())
                        : Json.obj("status", Api.OK, "info", reply.info());
                if (!editEnvelope && reply.data() != null) {
                    body.put("data", reply.data());
                }
            } catch (Api.Failure failure) {
                body = editEnvelope
                        ? Json.obj("status", failure.status, "message", failure.getMessage())
                        : Json.obj("status", failure.status, "info", failure.getMessage(), "data", List.of());
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    /** /avatar/<user id>.jpg: the bytes that user uploaded last. */
    private void sendAvatar(HttpExchange exchange, String file) throws IOException {
        byte[] avatar;
        synchronized (store) {
            Store.User user = store.usersById.get(file.replaceFirst("\\.jpg$", ""));
            avatar = user == null ? null : user.avatar;
        }
        if (avatar == null) {
            sendHtml(exchange, 404, "Not found", "<p>No avatar</p>");
            return;
        }
        boolean png = avatar.length > 4 && avatar[1] == 'P' && avatar[2] == 'N' && avatar[3] == 'G';
        send(exchange, 200, png ? "image/png" : "image/jpeg", avatar);
    }

    private void sendPage(HttpExchange exchange, String name) throws IOException {
        Catalogue.Page page = store.catalogue.pages.get(name);
        if (page == null) {
            sendHtml(exchange, 404, "Not found", "<p>No page " + escape(name) + "</p>");
        } else {
            sendHtml(exchange, 200, page.title(), page.html());
        }
    }

    private void sendSharePage(HttpExchange exchange, Request request, String goodsId) throws IOException {
        Catalogue.Goods g = store.catalogue.goods.get(goodsId);
        if (g == null) {
            sendHtml(exchange, 404, "Not found", "<p>This goods is no longer sold</p>");
            return;
        }
        sendHtml(exchange, 200, g.name(), "<h1>" + escape(g.name()) + "</h1>"
                + "<img src=\"" + request.url("/img/" + g.images().get(0)) + "\" alt=\"\">"
                + "<p>" + Store.money(g.price()) + " / " + escape(g.unit()) + " (" + escape(g.spec()) + ")</p>"
                + "<p>" + escape(g.saleInfo()) + "</p>");
    }

    private static void sendHtml(HttpExchange exchange, int code, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body>" + body + "</body></html>";
        send(exchange, code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Resource shopserver/placeholder.png, else the file stubs/shopserver/placeholder.png. */
    private static byte[] readPlaceholder() {
        try (InputStream in = ShopServer.class.getClassLoader().getResourceAsStream("shopserver/placeholder.png")) {
            return in != null ? in.readAllBytes() : Files.readAllBytes(Path.of("stubs/shopserver/placeholder.png"));
        } catch (IOException e) {
            throw new UncheckedIOException("placeholder.png not found", e);
        }
    }
}
