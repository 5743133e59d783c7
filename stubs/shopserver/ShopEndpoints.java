// Stand-in for the shop's server: ads, goods (list, detail, guess-you-like) and the cart
// (add, edit, delete, list, totals).
package shopserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShopEndpoints {
    private static final int GUESS_LIKE_SIZE = 4;

    private final Store store;

    ShopEndpoints(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Api.Endpoint> routes) {
        routes.put("/api/ad/get_list", this::adList);
        routes.put("/api/goods/get_list", this::goodsList);
        routes.put("/api/goods/get_info", this::goodsInfo);
        routes.put("/api/goods/get_guess_like_list", this::guessLikeList);
        routes.put("/api/cart/add", this::addToCart);
        routes.put("/api/cart/edit", this::editCart);
        routes.put("/api/cart/del", this::deleteFromCart);
        routes.put("/api/cart/get_list", this::cartList);
        routes.put("/api/cart/total", this::cartTotal);
    }

    /** Ads of one code; a "url" ad's target given as a path is made absolute on this server. */
    private Api.Reply adList(Request r) {
        String code = r.required("code");
        List<Object> ads = store.catalogue.ads.stream()
                .filter(ad -> ad.code().equals(code))
                .map(ad -> (Object) Json.obj(
                        "id", ad.id(),
                        "title", ad.title(),
                        "type", ad.type(),
                        "target", ad.type().equals("url") && ad.target().startsWith("/") ? r.url(ad.target()) : ad.target(),
                        "image_url", r.url("/img/" + ad.image())))
                .toList();
        return Api.ok("OK", ads);
    }

    /** pid is the page number. */
    private Api.Reply goodsList(Request r) {
        List<Catalogue.Goods> all = new ArrayList<>(store.catalogue.goods.values());
        List<Object> page = Store.page(all, r.positive("pid", 1), r.positive("page_size", 10)).stream()
                .map(g -> (Object) goodsJson(r, g))
                .toList();
        return Api.ok("OK", page);
    }

    private Api.Reply goodsInfo(Request r) {
        return Api.ok("OK", goodsJson(r, store.goods(r.required("id"))));
    }

    /** Goods not in the user's cart, most commented first. */
    private Api.Reply guessLikeList(Request r) {
        Store.User user = store.user(r);
        Set<String> inCart = new LinkedHashSet<>();
        store.cart(user).values().forEach(row -> inCart.add(row.goodsId));
        List<Object> goods = store.catalogue.goods.values().stream()
                .filter(g -> !inCart.contains(g.id()))
                .sorted((a, b) -> Integer.compare(b.comments(), a.comments()))
                .limit(GUESS_LIKE_SIZE)
                .map(g -> (Object) goodsJson(r, g))
                .toList();
        return Api.ok("OK", goods);
    }

    private Api.Reply addToCart(Request r) {
        Store.User user = store.user(r);
        Catalogue.Goods goods = store.goods(r.required("goods[0][goods_id]"));
        int quantity = r.positive("goods[0][quantity]", 1);
        addToCart(store, user, goods.id(), quantity);
        return Api.ok(goods.name() + " was added to your cart");
    }

    /** Adds to the row already holding that goods, else makes a new row; returns the row. */
    static Store.CartRow addToCart(Store store, Store.User user, String goodsId, int quantity) {
        Map<String, Store.CartRow> cart = store.cart(user);
        for (Store.CartRow row : cart.values()) {
            if (row.goodsId.equals(goodsId)) {
                row.quantity += quantity;
                return row;
            }
        }
        Store.CartRow row = new Store.CartRow(store.nextId("cart"), goodsId, quantity);
        cart.put(row.id, row);
        return row;
    }

    /** Sets the quantity of the row holding goods[0][goods_id]; answers totals of total_id[i]. */
    private Api.Reply editCart(Request r) {
        Store.User user = store.user(r);
        String goodsId = r.required("goods[0][goods_id]");
        int quantity = r.positive("goods[0][quantity]", 1);
        Store.CartRow row = store.cart(user).values().stream()
                .filter(c -> c.goodsId.equals(goodsId))
                .findFirst()
                .orElseThrow(() -> Api.fail(Api.NOT_FOUND, "This goods is not in your cart"));
        row.quantity = quantity;
        return Api.ok("Cart updated", selectionTotals(user, r.list("total_id")));
    }

    /** Removes the rows cart_id[i]; answers totals of the still selected rows total_id[i]. */
    private Api.Reply deleteFromCart(Request r) {
        Store.User user = store.user(r);
        List<String> ids = r.list("cart_id");
        if (ids.isEmpty()) {
            throw Api.fail(Api.INVALID, "Missing cart_id");
        }
        Map<String, Store.CartRow> cart = store.cart(user);
        for (String id : ids) {
            if (!cart.containsKey(id)) {
                throw Api.fail(Api.NOT_FOUND, "Cart row " + id + " not found");
            }
        }
        ids.forEach(cart::remove);
        return Api.ok("Removed from cart", selectionTotals(user, r.list("total_id")));
    }

    private Api.Reply cartList(Request r) {
        Store.User user = store.user(r);
        List<Object> rows = store.cart(user).values().stream()
                .map(row -> (Object) cartRowJson(r, user, row))
                .toList();
        return Api.ok("OK", rows);
    }

    /**
     * Totals of the rows total_id[i]. need_assets / need_goods (the confirm page) add the
     * shipping, include it in price, and add the usable points or the rows.
     */
    private Api.Reply cartTotal(Request r) {
        Store.User user = store.user(r);
        List<Store.CartRow> rows = rows(store, user, r.list("total_id"));
        boolean needAssets = "1".equals(r.get("need_assets"));
        boolean needGoods = "1".equals(r.get("need_goods"));
        long goodsTotal = goodsTotal(rows);
        Map<String, Object> summary = Json.obj(
                "total", String.valueOf(pieces(rows)),
                "quantity", String.valueOf(rows.size()),
                "price", Store.money(goodsTotal));
        if (needAssets || needGoods) {
            long shipping = store.catalogue.shippingFor(goodsTotal);
            summary.put("price", Store.money(goodsTotal + shipping));
            summary.put("shipping", Store.money(shipping));
            if (needAssets) {
                long points = usablePoints(user, goodsTotal + shipping);
                summary.put("assets", String.valueOf(points));
                summary.put("assets_money", Store.money(points * Store.CENTS_PER_POINT));
            }
            if (needGoods) {
                summary.put("cart_goods", rows.stream().map(row -> (Object) cartRowJson(r, user, row)).toList());
            }
        }
        return Api.ok("OK", summary);
    }

    /** The user's rows with these ids, in the given order; an unknown id is a failure. */
    static List<Store.CartRow> rows(Store store, Store.User user, List<String> ids) {
        Map<String, Store.CartRow> cart = store.cart(user);
        List<Store.CartRow> rows = new ArrayList<>();
        for (String id : new LinkedHashSet<>(ids)) {
            Store.CartRow row = cart.get(id);
            if (row == null) {
                throw Api.fail(Api.NOT_FOUND, "Cart row " + id + " not found");
            }
            rows.add(row);
        }
        return rows;
    }

    /** Points the user may spend on an amount: all of them, but leaving at least 0.01 to pay. */
    static long usablePoints(Store.User user, long amount) {
        return Math.max(0, Math.min(user.assets, (amount - 1) / Store.CENTS_PER_POINT));
    }

    /** {price, total} of the selected rows still in the cart, or [] when none is selected. */
    private Object selectionTotals(Store.User user, List<String> selectedIds) {
        Map<String, Store.CartRow> cart = store.cart(user);
        List<Store.CartRow> selected = selectedIds.stream().distinct().map(cart::get)
                .filter(row -> row != null).toList();
        if (selected.isEmpty()) {
            return List.of();
        }
        return Json.obj("price", Store.money(goodsTotal(selected)), "total", String.valueOf(pieces(selected)));
    }

    private long goodsTotal(Collection<Store.CartRow> rows) {
        return rows.stream().mapToLong(row -> store.goods(row.goodsId).price() * row.quantity).sum();
    }

    private static int pieces(Collection<Store.CartRow> rows) {
        return rows.stream().mapToInt(row -> row.quantity).sum();
    }

    private Map<String, Object> cartRowJson(Request r, Store.User user, Store.CartRow row) {
        Catalogue.Goods g = store.goods(row.goodsId);
        return Json.obj(
                "id", row.id,
                "user_id", user.id,
                "goods_id", g.id(),
                "quantity", String.valueOf(row.quantity),
                "goods_name", g.name(),
                "price", Store.money(g.price()),
                "market_price", Store.money(g.originalPrice()),
                "title", g.name(),
                "pic", r.url("/img/" + g.images().get(0)),
                "unit_value", g.spec(),
                "unit_name", "/" + g.unit(),
                "inventory", String.valueOf(store.stock.get(g.id())));
    }

    private static Map<String, Object> goodsJson(Request r, Catalogue.Goods g) {
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < g.images().size(); i++) {
            images.add(Json.obj("id", String.valueOf(i + 1), "goods_id", g.id(),
                    "src", r.url("/img/" + g.images().get(i)), "title", g.name()));
        }
        List<Object> ranks = new ArrayList<>();
        for (int i = 0; i < g.ranks().size(); i++) {
            ranks.add(Json.obj("id", String.valueOf(i + 1), "goods_id", g.id(), "title", g.ranks().get(i)));
        }
        String image = r.url("/img/" + g.images().get(0));
        return Json.obj(
                "id", g.id(),
                "goods_id", g.id(),
                "name", g.name(),
                "price", Store.money(g.price()),
                "original_price", Store.money(g.originalPrice()),
                "unit", g.unit(),
                "spec", g.spec(),
                "sale_info", g.saleInfo(),
                "quantity", String.valueOf(g.comments()),
                "detail_html", g.detailHtml(),
                "image", image,
                "image_url", image,
                "images", images,
                "rank_list", ranks);
    }
}
