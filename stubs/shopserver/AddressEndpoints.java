// Stand-in for the shop's server: delivery addresses (one default at a time) and the three
// region levels (province, city, district).
package shopserver;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class AddressEndpoints {
    private final Store store;

    AddressEndpoints(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Api.Endpoint> routes) {
        routes.put("/api/user_address/get_list", this::list);
        routes.put("/api/user_address/new_address", this::add);
        routes.put("/api/user_address/get_info", this::info);
        routes.put("/api/user_address/get_default", this::defaultAddress);
        routes.put("/api/user_address/edit_address", this::edit);
        routes.put("/api/user_address/del_address", this::delete);
        routes.put("/api/city/get_list", this::regions);
    }

    private Api.Reply list(Request r) {
        Store.User user = store.user(r);
        return Api.ok("OK", addressesOf(user).stream().map(a -> (Object) json(a)).toList());
    }

    /** The user's first address becomes the default whatever is_default says. */
    private Api.Reply add(Request r) {
        Store.User user = store.user(r);
        Fields fields = fields(r);
        Store.Address address = new Store.Address(store.nextId("address"), user.id);
        fields.copyTo(address);
        store.addresses.put(address.id, address);
        if (address.isDefault || addressesOf(user).size() == 1) {
            makeDefault(address);
        }
        return Api.ok("Address saved", json(address));
    }

    private Api.Reply info(Request r) {
        return Api.ok("OK", json(address(store.user(r), r.required("id"))));
    }

    /** The default address, or [] when the user has none. */
    private Api.Reply defaultAddress(Request r) {
        Store.User user = store.user(r);
        return addressesOf(user).stream()
                .filter(a -> a.isDefault)
                .findFirst()
                .map(a -> Api.ok("OK", json(a)))
                .orElseGet(() -> Api.ok("Please add a delivery address"));
    }

    /** is_default=1 moves the default here; the default cannot be unset, only moved. */
    private Api.Reply edit(Request r) {
        Store.Address address = address(store.user(r), r.required("id"));
        boolean wasDefault = address.isDefault;
        fields(r).copyTo(address);
        if (address.isDefault || wasDefault) {
            makeDefault(address);
        }
        return Api.ok("Address saved");
    }

    /** Deleting the default makes the oldest remaining address the default. */
    private Api.Reply delete(Request r) {
        Store.User user = store.user(r);
        Store.Address address = address(user, r.required("id"));
        store.addresses.remove(address.id);
        List<Store.Address> rest = addressesOf(user);
        if (address.isDefault && !rest.isEmpty()) {
            makeDefault(rest.get(0));
        }
        return Api.ok("Address deleted");
    }

    /** Children of region id ("0" = provinces); a district has none, which is a failure. */
    private Api.Reply regions(Request r) {
        List<Catalogue.Region> children = store.catalogue.children(r.get("id", "0"));
        if (children.isEmpty()) {
            throw Api.fail(Api.NOT_FOUND, "No regions under " + r.get("id"));
        }
        return Api.ok("OK", children.stream().map(c -> (Object) regionJson(c)).toList());
    }

    /** The text for the address's region and detail, e.g. "Guangdong Guangzhou Tianhe 1 Road". */
    String fullText(Store.Address address) {
        String region = store.catalogue.chain(address.cityId).stream()
                .map(Catalogue.Region::name)
                .collect(Collectors.joining(" "));
        return region + " " + address.detail;
    }

    /** The address fields of a request, checked; city_id must be a district. */
    private record Fields(String name, String mobile, String cityId, String detail, boolean isDefault) {
        void copyTo(Store.Address address) {
            address.name = name;
            address.mobile = mobile;
            address.cityId = cityId;
            address.detail = detail;
            address.isDefault = isDefault;
        }
    }

    private Fields fields(Request r) {
        Fields fields = new Fields(r.required("receiver_name"), r.required("receiver_mobile"), r.required("city_id"),
                r.required("address"), "1".equals(r.get("is_default")));
        if (!fields.mobile().matches("[0-9+\\- ]{5,20}")) {
            throw Api.fail(Api.INVALID, "Please enter a valid phone number");
        }
        if (store.catalogue.chain(fields.cityId()).size() != 3) {
            throw Api.fail(Api.INVALID, "Please choose a province, city and district");
        }
        return fields;
    }

    private void makeDefault(Store.Address chosen) {
        store.addresses.values().stream()
                .filter(a -> a.userId.equals(chosen.userId))
                .forEach(a -> a.isDefault = a == chosen);
    }

    private List<Store.Address> addressesOf(Store.User user) {
        return store.addresses.values().stream().filter(a -> a.userId.equals(user.id)).toList();
    }

    Store.Address address(Store.User user, String id) {
        Store.Address address = store.addresses.get(id);
        if (address == null || !address.userId.equals(user.id)) {
            throw Api.fail(Api.NOT_FOUND, "Address not found");
        }
        return address;
    }

    private Map<String, Object> json(Store.Address a) {
        return Json.obj(
                "id", a.id,
                "user_id", a.userId,
                "receiver_name", a.name,
                "receiver_mobile", a.mobile,
                "city_id", a.cityId,
                "address", a.detail,
                "receiver_address", fullText(a),
                "is_default", a.isDefault ? "1" : "0",
                "citys", store.catalogue.chain(a.cityId).stream().map(c -> (Object) regionJson(c)).toList());
    }

    private static Map<String, Object> regionJson(Catalogue.Region region) {
        return Json.obj("id", region.id(), "city_name", region.name());
    }
}
