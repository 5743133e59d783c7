// Stand-in for the shop's server: the in-memory state (accounts, tokens, verify codes, carts,
// addresses, orders, points, feedback, stock) and the money helpers. Callers hold the store's
// lock while they read or change it.
package shopserver;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** 100 points are worth 1.00, so one point is one cent. */
    static final long CENTS_PER_POINT = 1;
    static final long CODE_LIFETIME_SECONDS = 10 * 60;

    static final class User {
        final String id;
        final String mobile;
        String password;
        String nickname;
        String sex = "0";
        byte[] avatar;
        int avatarVersion;
        long assets;
        final List<AssetsRecord> records = new ArrayList<>();
        final String registerIp;
        final long registerTime;
        String lastLoginIp;
        long lastLoginTime;

        User(String id, String mobile, String password, String nickname, String ip, long now) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.nickname = nickname;
            this.registerIp = ip;
            this.registerTime = now;
            this.lastLoginIp = ip;
            this.lastLoginTime = now;
        }
    }

    /** points: signed change of the balance. */
    record AssetsRecord(String id, long points, String content, long time) {
    }

    record VerifyCode(String key, String code, long sentAt) {
    }

    record Feedback(String content, String system, String userId, long time) {
    }

    static final class CartRow {
        final String id;
        final String goodsId;
        int quantity;

        CartRow(String id, String goodsId, int quantity) {
            this.id = id;
            this.goodsId = goodsId;
            this.quantity = quantity;
        }
    }

    static final class Address {
        final String id;
        final String userId;
        String name;
        String mobile;
        String cityId;
        String detail;
        boolean isDefault;

        Address(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** One goods row of an order, copied from the catalogue when the order was made. */
    record OrderLine(String goodsId, String name, long price, String spec, int count, String image) {
    }

    static final class Order {
        final String id;
        final String orderNo;
        final String userId;
        final long createTime;
        final List<OrderLine> lines;
        final long goodsTotal;
        final long shipping;
        final long pointsUsed;
        final String receiverName;
        final String receiverPhone;
        final String receiverAddress;
        int status = 10;
        String payment = "";
        boolean removed;
        String returnExpressId;
        String returnExpressNo;
        String returnContent;

        Order(String id, String orderNo, String userId, long createTime, List<OrderLine> lines, long goodsTotal,
              long shipping, long pointsUsed, Address address, String receiverAddress) {
            this.id = id;
            this.orderNo = orderNo;
            this.userId = userId;
            this.createTime = createTime;
            this.lines = lines;
            this.goodsTotal = goodsTotal;
            this.shipping = shipping;
            this.pointsUsed = pointsUsed;
            this.receiverName = address.name;
            this.receiverPhone = address.mobile;
            this.receiverAddress = receiverAddress;
        }

        long discount() {
            return pointsUsed * CENTS_PER_POINT;
        }

        long total() {
            return goodsTotal + shipping - discount();
        }
    }

    final Catalogue catalogue;
    final Map<String, User> usersById = new LinkedHashMap<>();
    final Map<String, User> usersByMobile = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, VerifyCode> codes = new HashMap<>();
    /** User id to that user's cart rows by row id, in the order they were added. */
    final Map<String, Map<String, CartRow>> carts = new HashMap<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Integer> stock = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(Catalogue catalogue) {
        this.catalogue = catalogue;
        catalogue.goods.values().forEach(g -> stock.put(g.id(), g.stock()));
        for (Catalogue.SeedUser seed : catalogue.users) {
            addUser(seed.mobile(), seed.password(), seed.nickname(), "127.0.0.1");
        }
    }

    /** Ids are decimal strings counted separately per kind ("user", "cart", "order", ...). */
    String nextId(String kind) {
        return String.valueOf(lastIds.merge(kind, 1, Integer::sum));
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    User addUser(String mobile, String password, String nickname, String ip) {
        User user = new User(nextId("user"), mobile, password, nickname, ip, now());
        usersById.put(user.id, user);
        usersByMobile.put(mobile, user);
        changeAssets(user, catalogue.newUserAssets, "New member gift");
        return user;
    }

    void changeAssets(User user, long points, String content) {
        user.assets += points;
        user.records.add(new AssetsRecord(nextId("assets"), points, content, now()));
    }

    String newToken(User user) {
        String token = randomHex(16);
        tokens.put(token, user.id);
        return token;
    }

    /** The user of the request's token, or a "please log in" failure. */
    User user(Request request) {
        String token = request.get("token");
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) {
            throw Api.fail(Api.NOT_LOGGED_IN, "Please log in");
        }
        return usersById.get(userId);
    }

    Map<String, CartRow> cart(User user) {
        return carts.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
    }

    /** The user's order with that id, or a failure. Removed orders are gone for the user. */
    Order order(User user, String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.removed || !order.userId.equals(user.id)) {
            throw Api.fail(Api.NOT_FOUND, "Order not found");
        }
        return order;
    }

    Catalogue.Goods goods(String goodsId) {
        Catalogue.Goods goods = catalogue.goods.get(goodsId);
        if (goods == null) {
            throw Api.fail(Api.NOT_FOUND, "Goods not found");
        }
        return goods;
    }

    /** "12.50" to 1250. */
    static long cents(String money) {
        return new BigDecimal(money.trim()).movePointRight(2).longValueExact();
    }

    /** 1250 to "12.50". */
    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** The slice of a list for page number page (from 1) of the given size. */
    static <T> List<T> page(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return List.of();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }
}
