// Stand-in for the shop's server: orders. Create from cart rows (optionally paying part with
// points), list and detail, pay (hands out the payment data; only the payment notify marks
// the order paid), cancel, remove, receive, buy again, express companies, return requests.
// Status: 0 cancelled, 10 unpaid, 20 paid, 30 shipped, 40 received, 51 return applied.
package shopserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class OrderEndpoints {
    static final int CANCELLED = 0;
    static final int UNPAID = 10;
    static final int PAID = 20;
    static final int SHIPPED = 30;
    static final int RECEIVED = 40;
    static final int RETURN_APPLIED = 51;
    private static final Set<Integer> REMOVABLE = Set.of(CANCELLED, RECEIVED, RETURN_APPLIED);
    private static final Set<String> PAYMENTS = Set.of("alipay", "weixin");

    private final Store store;
    private final AddressEndpoints addresses;
    /** WeChat prepay id -> order_no, so WeChat's notify may name the prepay id only. */
    private final Map<String, String> prepayOrders = new java.util.concurrent.ConcurrentHashMap<>();

    OrderEndpoints(Store store, AddressEndpoints addresses) {
        this.store = store;
        this.addresses = addresses;
    }

    void addTo(Map<String, Api.Endpoint> routes) {
        routes.put("/api/order/create", this::create);
        routes.put("/api/order/get_order_status", this::statusTabs);
        routes.put("/api/order/get_list", this::list);
        routes.put("/api/order/get_info", this::info);
        routes.put("/api/order/pay_order", this::pay);
        routes.put("/api/order/cancel", this::cancel);
        routes.put("/api/order/remove", this::remove);
        routes.put("/api/order/receive", this::receive);
        routes.put("/api/order/re_buy", this::buyAgain);
        routes.put("/api/order/get_express", this::expressList);
        routes.put("/api/order/apply_return", this::applyReturn);
        routes.put("/notify/pay", this::payNotify);
    }

    /** The cart rows cart_id[i] become one order and leave the cart; stock goes down. */
    private Api.Reply create(Request r) {
        Store.User user = store.user(r);
        Store.Address address = addresses.address(user, r.required("address_id"));
        List<String> ids = r.list("cart_id");
        if (ids.isEmpty()) {
            throw Api.fail(Api.INVALID, "Please choose the goods to order");
        }
        List<Store.CartRow> rows = ShopEndpoints.rows(store, user, ids);
        List<Store.OrderLine> lines = new ArrayList<>();
        for (Store.CartRow row : rows) {
            Catalogue.Goods g = store.goods(row.goodsId);
            int left = store.stock.get(g.id());
            if (row.quantity > left) {
                throw Api.fail(Api.INVALID, "Only " + left + " " + g.name() + " left");
            }
            lines.add(new Store.OrderLine(g.id(), g.name(), g.price(), g.spec(), row.quantity, g.images().get(0)));
        }
        long goodsTotal = lines.stream().mapToLong(l -> l.price() * l.count()).sum();
        long shipping = store.catalogue.shippingFor(goodsTotal);
        long points = "1".equals(r.get("use_assets")) ? ShopEndpoints.usablePoints(user, goodsTotal + shipping) : 0;

        String id = store.nextId("order");
        String orderNo = "DJ" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", Integer.parseInt(id));
        Store.Order order = new Store.Order(id, orderNo, user.id, Store.now(), lines, goodsTotal, shipping, points,
                address, addresses.fullText(address));
        store.orders.put(id, order);
        lines.forEach(l -> store.stock.merge(l.goodsId(), -l.count(), Integer::sum));
        rows.forEach(row -> store.cart(user).remove(row.id));
        if (points > 0) {
            store.changeAssets(user, -points, "Used for order " + orderNo);
        }
        return Api.ok("Order placed, please pay", Json.obj("id", id));
    }

    private Api.Reply statusTabs(Request r) {
        store.user(r);
        List<Object> tabs = store.catalogue.statusTabs.entrySet().stream()
                .map(e -> (Object) Json.obj("status", String.valueOf(e.getKey()), "text", e.getValue()))
                .toList();
        return Api.ok("OK", tabs);
    }

    /** Newest first; status (optional) is one tab's status; pid is the page number. */
    private Api.Reply list(Request r) {
        Store.User user = store.user(r);
        String status = r.get("status", null);
        List<Store.Order> mine = new ArrayList<>(store.orders.values().stream()
                .filter(o -> o.userId.equals(user.id) && !o.removed)
                .filter(o -> status == null || String.valueOf(o.status).equals(status.trim()))
                .toList());
        Collections.reverse(mine);
        List<Object> page = Store.page(mine, r.positive("pid", 1), r.positive("page_size", 10)).stream()
                .map(o -> (Object) json(r, o))
                .toList();
        return Api.ok("OK", page);
    }

    private Api.Reply info(Request r) {
        return Api.ok("OK", json(r, store.order(store.user(r), r.required("order_id"))));
    }

    /** The data the payment SDK needs; the order stays unpaid until POST /notify/pay. */
    private Api.Reply pay(Request r) {
        Store.Order order = store.order(store.user(r), r.required("order_id"));
        String payment = r.required("payment");
        if (!PAYMENTS.contains(payment)) {
            throw Api.fail(Api.INVALID, "Unknown payment " + payment);
        }
        requireStatus(order, UNPAID, "This order is not waiting for payment");
        String body = order.lines.stream().map(l -> l.name() + " x" + l.count()).collect(Collectors.joining(", "));
        String prepayId = payment.equals("weixin") ? "wx" + store.randomHex(12) : "";
        if (!prepayId.isEmpty()) {
            prepayOrders.put(prepayId, order.orderNo);
        }
        return Api.ok("OK", Json.obj(
                "order_id", order.id,
                "order_no", order.orderNo,
                "total_fee", Store.money(order.total()),
                "subject", "Order " + order.orderNo,
                "body", body,
                "prepay_id", prepayId,
                "payment", payment));
    }

    /** Unpaid or paid orders not yet shipped; points and stock come back. */
    private Api.Reply cancel(Request r) {
        Store.User user = store.user(r);
        Store.Order order = store.order(user, r.required("order_id"));
        if (order.status != UNPAID && order.status != PAID) {
            throw Api.fail(Api.WRONG_STATE, "Only orders not yet shipped can be cancelled");
        }
        order.status = CANCELLED;
        order.lines.forEach(l -> store.stock.merge(l.goodsId(), l.count(), Integer::sum));
        if (order.pointsUsed > 0) {
            store.changeAssets(user, order.pointsUsed, "Returned from cancelled order " + order.orderNo);
        }
        return Api.ok("Order cancelled");
    }

    /** Only finished orders (cancelled, received, return applied) can be removed. */
    private Api.Reply remove(Request r) {
        Store.Order order = store.order(store.user(r), r.required("order_id"));
        if (!REMOVABLE.contains(order.status)) {
            throw Api.fail(Api.WRONG_STATE, "Only cancelled or finished orders can be deleted");
        }
        order.removed = true;
        return Api.ok("Order deleted");
    }

    private Api.Reply receive(Request r) {
        Store.Order order = store.order(store.user(r), r.required("order_id"));
        requireStatus(order, SHIPPED, "Only shipped orders can be received");
        order.status = RECEIVED;
        return Api.ok("Thank you, the order is received");
    }

    /** Puts the order's goods into the cart again; data = the ids of the cart rows holding them. */
    private Api.Reply buyAgain(Request r) {
        Store.User user = store.user(r);
        Store.Order order = store.order(user, r.required("order_id"));
        List<Object> rowIds = new ArrayList<>();
        for (Store.OrderLine line : order.lines) {
            rowIds.add(ShopEndpoints.addToCart(store, user, line.goodsId(), line.count()).id);
        }
        return Api.ok("The goods are in your cart again", rowIds);
    }

    private Api.Reply expressList(Request r) {
        store.user(r);
        List<Object> companies = store.catalogue.express.entrySet().stream()
                .map(e -> (Object) Json.obj("id", e.getKey(), "name", e.getValue()))
                .toList();
        return Api.ok("OK", companies);
    }

    /** Received orders only; the goods go back with express_id / express_no. */
    private Api.Reply applyReturn(Request r) {
        Store.Order order = store.order(store.user(r), r.required("order_id"));
        String expressId = r.required("express_id");
        String expressNo = r.required("express_no");
        if (!store.catalogue.express.containsKey(expressId)) {
            throw Api.fail(Api.NOT_FOUND, "Unknown express company");
        }
        requireStatus(order, RECEIVED, "Only received orders can be returned");
        order.status = RETURN_APPLIED;
        order.returnExpressId = expressId;
        order.returnExpressNo = expressNo;
        order.returnContent = r.get("content", "");
        return Api.ok("Return request sent");
    }

    /**
     * The payment provider's notify: order_no (WeChat's names its prepay_id) was paid with payment.
     * A repeat is answered ok.
     */
    private Api.Reply payNotify(Request r) {
        String orderNo = r.get("order_no", prepayOrders.get(r.get("prepay_id", "")));
        if (orderNo == null) {
            throw Api.fail(Api.INVALID, "Missing order_no");
        }
        String payment = r.required("payment");
        if (!PAYMENTS.contains(payment)) {
            throw Api.fail(Api.INVALID, "Unknown payment " + payment);
        }
        Store.Order order = store.orders.values().stream()
                .filter(o -> o.orderNo.equals(orderNo))
                .findFirst()
                .orElseThrow(() -> Api.fail(Api.NOT_FOUND, "Order not found"));
        if (order.status == UNPAID) {
            order.status = PAID;
            order.payment = payment;
        } else if (order.status < PAID || !order.payment.equals(payment)) {
            throw Api.fail(Api.WRONG_STATE, "This order is not waiting for payment");
        }
        return new Api.Reply("ok", null);
    }

    /** What a shop does after payment: paid (20) becomes shipped (30). */
    void ship(String orderId) {
        Store.Order order = store.orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (order.status != PAID) {
            throw new IllegalStateException("order " + orderId + " has status " + order.status + ", not " + PAID);
        }
        order.status = SHIPPED;
    }

    private static void requireStatus(Store.Order order, int status, String info) {
        if (order.status != status) {
            throw Api.fail(Api.WRONG_STATE, info);
        }
    }

    private Map<String, Object> json(Request r, Store.Order o) {
        String total = Store.money(o.total());
        List<Object> goods = o.lines.stream()
                .map(l -> (Object) Json.obj(
                        "goods_id", l.goodsId(),
                        "name", l.name(),
                        "price", Store.money(l.price()),
                        "spec", l.spec(),
                        "count", String.valueOf(l.count()),
                        "image_url", r.url("/img/" + l.image())))
                .toList();
        return Json.obj(
                "id", o.id,
                "order_no", o.orderNo,
                "status", o.status,
                "status_txt", store.catalogue.statusTexts.getOrDefault(o.status, ""),
                "create_time", String.valueOf(o.createTime),
                "payment", o.payment,
                "goods_total", Store.money(o.goodsTotal),
                "shipping", Store.money(o.shipping),
                "discount", Store.money(o.discount()),
                "order_total", total,
                "pay_total", total,
                "wait_pay_total", o.status == UNPAID ? total : "0.00",
                "refund_total", o.status == RETURN_APPLIED ? total : "0.00",
                "receiver_name", o.receiverName,
                "receiver_phone", o.receiverPhone,
                "receiver_address", o.receiverAddress,
                "goods", goods);
    }
}
