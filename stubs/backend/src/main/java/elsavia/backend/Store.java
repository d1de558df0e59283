// The stand-in backend's data: the data set shipped as data.json (products with prices, offers,
// stock, media and reviews; categories; stores with hours; a customer with addresses, consents,
// loyalty and purchases; home page set-up; carts; chatbot threads), held in memory and changed by
// the mutations, with the customers that sign up.
package elsavia.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class Store {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();

    final String baseUrl;
    final Map<String, Object> data;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        this.data = GSON.fromJson(Engine.resource("data.json").replace("\"/media/", "\"" + baseUrl + "/media/")
                .replace("\"/invoices/", "\"" + baseUrl + "/invoices/"), new TypeToken<Map<String, Object>>() { }.getType());
        products().forEach(this::refresh);
    }

    // ------------------------------------------------------------ access helpers
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o, String key) {
        Object v = o == null ? null : ((Map<String, Object>) o).get(key);
        return (Map<String, Object>) v;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o, String key) {
        Object v = o == null ? null : ((Map<String, Object>) o).get(key);
        if (v == null) {
            v = new ArrayList<>();
            if (o != null) ((Map<String, Object>) o).put(key, v);
        }
        return (List<Map<String, Object>>) v;
    }

    static String str(Object o, String key) {
        Object v = o == null ? null : ((Map<?, ?>) o).get(key);
        return v == null ? null : v.toString();
    }

    static double num(Object o, String key, double fallback) {
        Object v = o == null ? null : ((Map<?, ?>) o).get(key);
        return v instanceof Number n ? n.doubleValue() : fallback;
    }

    static Map<String, Object> typed(Map<String, Object> value, String typename) {
        Map<String, Object> copy = new LinkedHashMap<>(value);
        copy.put("__typename", typename);
        return copy;
    }

    static Map<String, Object> amount(double value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", Math.round(value * 100) / 100.0);
        m.put("currencyCode", "EUR");
        return m;
    }

    /** A LocalDateTime scalar as the app reads it: yyyy-MM-ddTHH:mm:ss. */
    static String dateTime(java.time.LocalDateTime t) {
        return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /** An OffsetDateTime scalar, in UTC: yyyy-MM-ddTHH:mm:ssZ. */
    static String instant(java.time.OffsetDateTime t) {
        return t.withOffsetSameInstant(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
    }

    /** Lower case without accents, for matching typed keywords. */
    static String fold(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ------------------------------------------------------------ products
    List<Map<String, Object>> products() {
        return list(data, "products");
    }

    Map<String, Object> product(String id) {
        if (id == null) return null;
        for (Map<String, Object> p : products()) {
            if (id.equals(str(p, "elsaviaProductId")) || id.equals(str(p, "pimId")) || id.equals(str(p, "skuId"))
                    || id.equals(str(p, "offerId")) || list(p, "offers").stream().anyMatch(o -> id.equals(str(o, "offerId")))) {
                return p;
            }
        }
        return null;
    }

    double price(Map<String, Object> product) {
        return num(map(map(product, "price"), "current"), "value", 0);
    }

    int stock(Map<String, Object> product, String where) {
        return (int) num(map(product, "stock"), where, 0);
    }

    List<Map<String, Object>> reviews(String productId) {
        return list(data, "reviews").stream().filter(r -> Objects.equals(productId, str(r, "productId"))).collect(Collectors.toList());
    }

    /** Figures the product shows that follow from its offers, stock, reviews and category. */
    void refresh(Map<String, Object> p) {
        List<Map<String, Object>> reviews = reviews(str(p, "elsaviaProductId"));
        p.put("reviews", reviews.size());
        p.put("ratings", reviews.isEmpty() ? null
                : Math.round(reviews.stream().mapToDouble(r -> num(r, "rating", 0)).average().orElse(0) * 10) / 10.0);
        Map<String, Object> buyable = new LinkedHashMap<>();
        buyable.put("web", stock(p, "web") > 0);
        buyable.put("store", list(data, "stores").stream().anyMatch(s -> stock(p, str(s, "siteId")) > 0));
        p.put("buyable", buyable);
        p.put("availability", availability(p, null));
        List<Map<String, Object>> merchants = new ArrayList<>();
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("offerId", p.get("offerId"));
        own.put("merchantLabel", "Elsavia");
        own.put("isMarketPlace", false);
        own.put("isB2L", true);
        own.put("warranty", 2);
        own.put("offerPrice", p.get("price"));
        own.put("buyable", buyable);
        merchants.add(own);
        List<Map<String, Object>> offers = list(p, "offers");
        for (Map<String, Object> o : offers) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("offerId", o.get("offerId"));
            m.put("merchantLabel", o.get("merchantLabel"));
            m.put("merchantSlug", o.get("merchantSlug"));
            m.put("merchantGrade", o.get("merchantGrade"));
            m.put("isMarketPlace", true);
            m.put("isB2L", false);
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("current", amount(num(o, "price", 0)));
            m.put("offerPrice", price);
            Map<String, Object> condition = new LinkedHashMap<>();
            // the app reads the id as a number: the state's rank, NEW being 1
            condition.put("id", String.valueOf(List.of("NEW", "EXCELLENT", "VERY_GOOD", "GOOD", "CORRECT", "OTHER").indexOf(str(o, "condition")) + 1));
            condition.put("state", o.get("condition"));
            condition.put("label", o.get("conditionLabel"));
            m.put("offerCondition", condition);
            // a seller ships from its own stock: bought on the web only, while it lasts
            m.put("buyable", Map.of("web", num(o, "stock", 0) > 0, "store", false));
            merchants.add(m);
        }
        p.put("merchants", merchants);
        if (!offers.isEmpty()) {
            Map<String, Object> other = new LinkedHashMap<>();
            other.put("numberOfOffers", offers.size());
            other.put("lowestAmount", amount(offers.stream().mapToDouble(o -> num(o, "price", 0)).min().orElse(0)));
            p.put("otherOffersCount", other);
        }
        List<Map<String, Object>> crumbs = new ArrayList<>();
        for (Map<String, Object> c : categoryPath(str(p, "categorySlug"))) {
            Map<String, Object> crumb = new LinkedHashMap<>();
            crumb.put("label", c.get("label"));
            crumb.put("level", crumbs.size() + 1);
            crumb.put("siteUrlPathSlug", c.get("siteUrlPathSlug"));
            crumbs.add(crumb);
        }
        p.put("breadcrumb", crumbs);
        // a bundle holds the products its data names; each product counts the bundles it is in
        p.put("bundleComponents", ((List<?>) p.getOrDefault("components", List.of())).stream()
                .map(id -> product(id.toString())).filter(Objects::nonNull).collect(Collectors.toList()));
        p.put("bundlesNumber", bundles(str(p, "skuId")).size());
        // the sheet compares a product with the others of its category, when it has some
        p.put("comparatorSheetWidgetId", products().stream().anyMatch(o -> !Objects.equals(str(o, "skuId"), str(p, "skuId"))
                && Objects.equals(str(o, "categorySlug"), str(p, "categorySlug"))) ? "compare-" + str(p, "categorySlug") : null);
    }

    /** The bundles that hold the product with this SKU. */
    List<Map<String, Object>> bundles(String skuId) {
        return products().stream().filter(b -> ((List<?>) b.getOrDefault("components", List.of())).stream()
                .map(id -> product(id.toString())).anyMatch(c -> c != null && Objects.equals(skuId, str(c, "skuId"))))
                .collect(Collectors.toList());
    }

    /** Stock of the product on the web, or in the store siteId when given. */
    Map<String, Object> availability(Map<String, Object> p, String siteId) {
        Map<String, Object> stock = new LinkedHashMap<>();
        stock.put("quantity", stock(p, siteId == null ? "web" : siteId));
        stock.put("onSite", siteId);
        Map<String, Object> availability = new LinkedHashMap<>();
        availability.put("canSubscribeRestockAlert", stock(p, "web") == 0);
        availability.put("stock", stock);
        return availability;
    }

    // ------------------------------------------------------------ categories
    /** The categories from the top one down to the one with this slug (or id). */
    List<Map<String, Object>> categoryPath(String slug) {
        for (Map<String, Object> top : list(data, "categories")) {
            List<Map<String, Object>> path = new ArrayList<>();
            if (findPath(top, slug, path)) return path;
        }
        return new ArrayList<>();
    }

    private boolean findPath(Map<String, Object> c, String slug, List<Map<String, Object>> path) {
        path.add(c);
        if (Objects.equals(slug, str(c, "siteUrlPathSlug")) || Objects.equals(slug, str(c, "id"))) return true;
        for (Map<String, Object> sub : list(c, "subCategories")) {
            if (findPath(sub, slug, path)) return true;
        }
        path.remove(path.size() - 1);
        return false;
    }

    /** Whether the product is in the category with this slug or under it. */
    boolean inCategory(Map<String, Object> product, String slug) {
        return categoryPath(str(product, "categorySlug")).stream()
                .anyMatch(c -> Objects.equals(slug, str(c, "siteUrlPathSlug")) || Objects.equals(slug, str(c, "id")));
    }

    // ------------------------------------------------------------ stores, customer
    Map<String, Object> site(String id) {
        return list(data, "stores").stream().filter(s -> Objects.equals(id, str(s, "siteId"))).findFirst().orElse(null);
    }

    /** The customers: the data set's one, its other accounts, then those created by sign-up. */
    List<Map<String, Object>> customers() {
        List<Map<String, Object>> all = new ArrayList<>(List.of(map(data, "customer")));
        all.addAll(list(data, "accounts"));
        return all;
    }

    /** The customer who signs in with this e-mail or phone number, or null. */
    Map<String, Object> customerByLogin(String email, String phoneNumber) {
        return customers().stream().filter(c -> list(c, "emails").stream().anyMatch(e -> Boolean.TRUE.equals(e.get("login"))
                        && email != null && email.equalsIgnoreCase(str(e, "email")))
                || list(c, "phoneNumbers").stream().anyMatch(p -> Boolean.TRUE.equals(p.get("login"))
                        && phoneNumber != null && phoneNumber.equals(str(p, "phoneNumber"))))
                .findFirst().orElse(null);
    }

    /**
     * The customer of a request: the one whose e-mail or phone number the identity service's access token
     * (the bearer JWT of the Authorization header) carries; null when signed out or for an account with no customer.
     */
    Map<String, Object> customer(String authorization) {
        String[] parts = authorization == null ? new String[0] : authorization.replaceFirst("^Bearer ", "").split("\\.");
        if (parts.length < 2) return null;
        try {
            Map<?, ?> claims = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
            return customerByLogin(str(claims, "email"), str(claims, "phone_number"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The purchases of a customer (those of the data set are its customer's). */
    List<Map<String, Object>> purchases(Map<String, Object> customer) {
        return customer == map(data, "customer") ? list(data, "purchases") : new ArrayList<>();
    }
}
