// Stand-in for the shop's server: the seed catalogue (goods, ads, regions, express companies,
// order status texts, shipping rule, pages), read from the data file seed.json beside this class.
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    record Goods(String id, String name, long price, long originalPrice, String unit, String spec,
                 String saleInfo, int comments, int stock, String detailHtml, List<String> images,
                 List<String> ranks) {
    }

    record Ad(String id, String code, String title, String type, String target, String image) {
    }

    /** parentId "0" marks a province. */
    record Region(String id, String parentId, String name) {
    }

    record Page(String title, String html) {
    }

    record SeedUser(String mobile, String password, String nickname) {
    }

    final Map<String, Goods> goods = new LinkedHashMap<>();
    final List<Ad> ads = new ArrayList<>();
    final Map<String, Region> regions = new LinkedHashMap<>();
    /** Express company id to name. */
    final Map<String, String> express = new LinkedHashMap<>();
    /** The order list tabs (status to text), in tab order. */
    final Map<Integer, String> statusTabs = new LinkedHashMap<>();
    /** Text of every order status, tabs and the others. */
    final Map<Integer, String> statusTexts = new LinkedHashMap<>();
    final Map<String, Page> pages = new LinkedHashMap<>();
    final List<SeedUser> users = new ArrayList<>();
    final long shippingFee;
    final long freeShippingFrom;
    final long newUserAssets;

    private Catalogue(JSONObject seed) throws JSONException {
        JSONArray goodsArray = seed.getJSONArray("goods");
        for (int i = 0; i < goodsArray.length(); i++) {
            JSONObject g = goodsArray.getJSONObject(i);
            Goods item = new Goods(g.getString("id"), g.getString("name"), Store.cents(g.getString("price")),
                    Store.cents(g.getString("original_price")), g.getString("unit"), g.getString("spec"),
                    g.getString("sale_info"), g.getInt("comments"), g.getInt("stock"), g.getString("detail_html"),
                    strings(g.getJSONArray("images")), strings(g.getJSONArray("rank_list")));
            goods.put(item.id(), item);
        }
        JSONArray adArray = seed.getJSONArray("ads");
        for (int i = 0; i < adArray.length(); i++) {
            JSONObject a = adArray.getJSONObject(i);
            ads.add(new Ad(a.getString("id"), a.getString("code"), a.getString("title"), a.getString("type"),
                    a.getString("target"), a.getString("image")));
        }
        addRegions(seed.getJSONArray("regions"), "0");
        JSONArray expressArray = seed.getJSONArray("express");
        for (int i = 0; i < expressArray.length(); i++) {
            express.put(expressArray.getJSONObject(i).getString("id"), expressArray.getJSONObject(i).getString("name"));
        }
        readStatuses(seed.getJSONArray("order_status_tabs"), statusTabs);
        statusTexts.putAll(statusTabs);
        readStatuses(seed.getJSONArray("order_status_other"), statusTexts);
        JSONObject shipping = seed.getJSONObject("shipping");
        shippingFee = Store.cents(shipping.getString("fee"));
        freeShippingFrom = Store.cents(shipping.getString("free_from"));
        newUserAssets = seed.getLong("new_user_assets");
        JSONObject pageObject = seed.getJSONObject("pages");
        for (String name : List.of("licence", "assets_rule", "about")) {
            JSONObject p = pageObject.getJSONObject(name);
            pages.put(name, new Page(p.getString("title"), p.getString("html")));
        }
        JSONArray userArray = seed.optJSONArray("users");
        for (int i = 0; userArray != null && i < userArray.length(); i++) {
            JSONObject u = userArray.getJSONObject(i);
            users.add(new SeedUser(u.getString("mobile"), u.getString("password"), u.getString("nickname")));
        }
    }

    /** Reads resource shopserver/seed.json, else the file stubs/shopserver/seed.json. */
    static Catalogue load() {
        try (InputStream in = Catalogue.class.getClassLoader().getResourceAsStream("shopserver/seed.json")) {
            byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Path.of("stubs/shopserver/seed.json"));
            return new Catalogue(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException("seed.json not found", e);
        } catch (JSONException e) {
            throw new IllegalStateException("seed.json is not valid: " + e.getMessage(), e);
        }
    }

    /** The regions whose parent is the given id, in seed order. */
    List<Region> children(String parentId) {
        return regions.values().stream().filter(r -> r.parentId().equals(parentId)).toList();
    }

    /** The region and its ancestors, province first. */
    List<Region> chain(String regionId) {
        List<Region> chain = new ArrayList<>();
        for (Region r = regions.get(regionId); r != null; r = regions.get(r.parentId())) {
            chain.add(0, r);
        }
        return chain;
    }

    long shippingFor(long goodsTotal) {
        return goodsTotal == 0 || goodsTotal >= freeShippingFrom ? 0 : shippingFee;
    }

    private void addRegions(JSONArray array, String parentId) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject r = array.getJSONObject(i);
            regions.put(r.getString("id"), new Region(r.getString("id"), parentId, r.getString("name")));
            JSONArray children = r.optJSONArray("children");
            if (children != null) {
                addRegions(children, r.getString("id"));
            }
        }
    }

    private static void readStatuses(JSONArray array, Map<Integer, String> into) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject s = array.getJSONObject(i);
            into.put(Integer.valueOf(s.getString("status")), s.getString("text"));
        }
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
