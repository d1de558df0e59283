// Stand-in for the app's servers, on this machine only: the GraphQL backend-for-frontend and the
// chatbot endpoint (Engine), the live-chat platform under /quavitro/ (QuaviTro), the consent service under /consent/ (Consent), and the REST services the app's jobs call (marketplace seller chat,
// invoice PDF, store info, place autocomplete, recommendations, tracking), over the data set of
// Store. Start: mvn -B -f stubs/backend/pom.xml compile exec:java  (port 8484, or the first argument).
package elsavia.backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static elsavia.backend.Store.list;
import static elsavia.backend.Store.map;
import static elsavia.backend.Store.str;

public final class Backend {
    public static final int PORT = 8484;

    private final HttpServer server;
    private final Store store;
    private final Engine engine;
    private final QuaviTro quaviTro;
    private final Engine quaviTroEngine;
    private final Consent consent = new Consent();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort());
        engine = new Engine(store);
        quaviTro = new QuaviTro(store.baseUrl);
        quaviTroEngine = new Engine("quavitro.graphqls", quaviTro);
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port; stop() ends it. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return store.baseUrl;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Backend stand-in on " + backend.url() + " (app: -Delsavia.backend=" + backend.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            synchronized (store) {
                if (path.startsWith("/quavitro/")) {
                    quaviTro(exchange, path, body, text);
                } else if (text.trim().startsWith("{") && text.contains("\"query\"")) {
                    Map<String, Object> request = Store.GSON.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
                    @SuppressWarnings("unchecked")
                    Map<String, Object> variables = (Map<String, Object>) request.get("variables");
                    json(exchange, 200, engine.execute(str(request, "query"), str(request, "operationName"), variables, authorization(exchange)));
                } else if (query.containsKey("query")) {
                    json(exchange, 200, engine.execute(query.get("query"), query.get("operationName"),
                            query.containsKey("variables") ? Store.GSON.fromJson(query.get("variables"),
                                    new TypeToken<Map<String, Object>>() { }.getType()) : null, authorization(exchange)));
                } else {
                    rest(exchange, path, query, text);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ------------------------------------------------------------ live-chat platform (QuaviTro)
    private void quaviTro(HttpExchange exchange, String path, byte[] body, String text) throws IOException {
        Matcher m;
        String method = exchange.getRequestMethod();
        if (path.equals("/quavitro/graphql") && "POST".equals(method)) {
            Map<String, Object> request = Store.GSON.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
            @SuppressWarnings("unchecked")
            Map<String, Object> variables = (Map<String, Object>) request.get("variables");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            json(exchange, 200, quaviTroEngine.execute(str(request, "query"), str(request, "operationName"), variables,
                    authorization == null ? Map.of() : Map.of("authorization", authorization)));
        } else if (path.equals("/quavitro/graphql")) {
            // the SDK's reachability check
            json(exchange, 200, Map.of());
        } else if ((m = Pattern.compile("/quavitro/uploads/([\\w.-]+)").matcher(path)).matches() && quaviTro.uploads.containsKey(m.group(1))) {
            if ("PUT".equals(method)) {
                quaviTro.uploads.put(m.group(1), body);
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (quaviTro.uploads.get(m.group(1)) != null) {
                send(exchange, 200, "application/octet-stream", quaviTro.uploads.get(m.group(1)));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } else if ("POST".equals(method)) {
            // satisfaction grades and tracking events: taken and dropped
            json(exchange, 200, Map.of());
        } else {
            send(exchange, 404, "text/plain", ("No stand-in for " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------ REST services
    private void rest(HttpExchange exchange, String path, Map<String, String> query, String body) throws IOException {
        Matcher m;
        if ((m = Pattern.compile(".*/media/([\\w.-]+)\\.png").matcher(path)).matches()) {
            send(exchange, 200, "image/png", picture(m.group(1)));
        } else if ((m = Pattern.compile(".*/media/([\\w.-]+)\\.pdf").matcher(path)).matches()) {
            send(exchange, 200, "application/pdf", pdf(List.of("Notice " + m.group(1))));
        } else if ((m = Pattern.compile(".*/invoices/([\\w.-]+)\\.pdf").matcher(path)).matches()) {
            Map<String, Object> purchase = purchase(m.group(1));
            if (purchase == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            List<String> lines = new ArrayList<>(List.of("Facture " + purchase.get("id"), "Date : " + purchase.get("date")));
            list(purchase, "products").forEach(p -> lines.add("- " + p.get("label")));
            lines.add("Total : " + map(purchase, "totalPrice").get("value") + " EUR");
            send(exchange, 200, "application/pdf", pdf(lines));
        } else if ((m = Pattern.compile(".*/orders/([^/]+)/thread").matcher(path)).matches()) {
            json(exchange, 200, Map.of("threadId", sellerMessage(exchange, m.group(1), null, field(body, "reasonCode"), field(body, "message"))));
        } else if ((m = Pattern.compile(".*/orders/([^/]+)/threads/([^/]+)/message").matcher(path)).matches()) {
            json(exchange, 200, Map.of("threadId", sellerMessage(exchange, m.group(1), m.group(2), null, field(body, "message"))));
        } else if (path.endsWith("/localities/autocomplete")) {
            json(exchange, 200, Map.of("localities", localities(exchange, query.getOrDefault("input", ""))));
        } else if ((m = Pattern.compile(".*/widget/multi/([^/]+)/recommendations/([^/]+)").matcher(path)).matches()) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String widgetId : m.group(1).split(",")) {
                Map<String, Object> result = engine.execute("query($w: [String!]!) { findRecommendations(recommendationInput: {widgetIds: $w}) "
                        + "{ widget { title } products { pimId } } }", null, Map.of("w", List.of(widgetId)));
                Map<String, Object> rec = list(map(result, "data"), "findRecommendations").get(0);
                List<Map<String, Object>> products = new ArrayList<>();
                list(rec, "products").forEach(p -> products.add(Map.of("id", p.get("pimId"))));
                out.put(widgetId, Map.of("recommendations", products, "widget", map(rec, "widget")));
            }
            json(exchange, 200, out);
        } else if ((m = Pattern.compile(".*/v2/accounts/me/entities/([^/]+)").matcher(path)).matches()) {
            Map<String, Object> site = store.site(m.group(1));
            if (site == null) {
                json(exchange, 404, yext(Map.of()));
                return;
            }
            Map<String, Object> address = map(site, "address");
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("name", site.get("label"));
            entity.put("address", Map.of("line1", address.get("streetAddress"), "line2", "", "city", address.get("addressLocality"),
                    "postalCode", address.get("postalCode"), "countryCode", address.get("addressCountry")));
            entity.put("c_actifSurStoreLoc", site.get("active"));
            entity.put("photoGallery", new ArrayList<>());
            json(exchange, 200, yext(entity));
        } else if (path.endsWith("/v2/accounts/me/reviews")) {
            Map<String, Object> review = map(store.site(query.get("locationIds")), "review");
            json(exchange, 200, yext(Map.of("reviews", new ArrayList<>(), "nextPageToken", "",
                    "averageRating", review == null ? 0 : review.get("averageRating"), "count", review == null ? 0 : review.get("count"))));
        } else if (path.endsWith("/v2/accounts/me/entities")) {
            json(exchange, 200, yext(Map.of("entities", new ArrayList<>(), "count", 0)));
        } else if ((m = Pattern.compile("/consent/(\\w+)/(consent/dialog|consent/user/choices|track/event)").matcher(path)).matches()) {
            consent(exchange, m.group(1), m.group(2), body);
        } else if ("POST".equals(exchange.getRequestMethod())) {
            // tracking and analytics events (Algolia, Attraqt, payment tracking, ads): taken and dropped
            json(exchange, 200, Map.of());
        } else {
            send(exchange, 404, "text/plain", ("No stand-in for " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The request's Authorization header as the context of its GraphQL execution (Resolvers read the customer from it). */
    private static Map<String, Object> authorization(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization == null ? Map.of() : Map.of("authorization", authorization);
    }

    // ------------------------------------------------------------ consent service (Consent)
    private void consent(HttpExchange exchange, String retailer, String call, String text) throws IOException {
        String user = Consent.user(exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null || !consent.knows(retailer)) {
            json(exchange, user == null ? 401 : 404, Map.of());
            return;
        }
        Map<String, Object> request = Store.GSON.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
        switch (call) {
            case "consent/dialog" -> json(exchange, 200, consent.dialog(retailer, user, request));
            case "consent/user/choices" -> {
                Map<String, Boolean> saved = consent.save(retailer, user, list(request, "choices"));
                json(exchange, saved == null ? 400 : 200, saved == null ? Map.of() : Map.of("choices", saved));
            }
            default -> json(exchange, consent.track(retailer, user, request) ? 200 : 400, Map.of());
        }
    }

    private Map<String, Object> purchase(String id) {
        return list(store.data, "purchases").stream().filter(p -> Objects.equals(id, str(p, "id"))).findFirst().orElse(null);
    }

    /**
     * Adds the customer's message to the seller thread of a purchase (a new thread on the subject of reasonCode, the
     * first message as its label, when threadId is null); returns the thread id. getThreadsById and getThreadDetails read them.
     */
    private String sellerMessage(HttpExchange exchange, String saleId, String threadId, String reasonCode, String message) {
        List<Map<String, Object>> threads = list(store.data, "sellerThreads");
        Map<String, Object> thread = threads.stream().filter(t -> Objects.equals(threadId, str(t, "threadId"))).findFirst().orElse(null);
        if (thread == null) {
            thread = new LinkedHashMap<>();
            thread.put("threadId", threadId != null ? threadId : UUID.randomUUID().toString());
            thread.put("externalSaleId", saleId);
            thread.put("subject", Map.of("reasonCode", reasonCode == null ? "" : reasonCode, "label", message == null ? "" : message));
            threads.add(thread);
        }
        Map<String, Object> customer = store.customer(exchange.getRequestHeaders().getFirst("Authorization"));
        list(thread, "messages").add(Map.of("creationDate", Store.dateTime(LocalDateTime.now()), "body", message == null ? "" : message,
                "senderType", "CUSTOMER_USER", "displayName", customer.get("firstName") + " " + customer.get("lastName"), "attachments", List.of()));
        return str(thread, "threadId");
    }

    /** Place autocomplete over the towns of the data set (stores, at their position, and customer addresses). */
    private List<Map<String, Object>> localities(HttpExchange exchange, String input) {
        Map<String, Map<String, Object>> towns = new LinkedHashMap<>();
        for (Map<String, Object> s : list(store.data, "stores")) {
            Map<String, Object> location = map(map(s, "address"), "location");
            towns.put(str(map(s, "address"), "addressLocality"), Map.of("name", str(map(s, "address"), "addressLocality"),
                    "postal_code", str(map(s, "address"), "postalCode"), "location", Map.of("lat", location.get("lat"), "lng", location.get("lon"))));
        }
        for (Map<String, Object> a : list(store.customer(exchange.getRequestHeaders().getFirst("Authorization")), "addresses")) {
            if (str(a, "city") != null && str(a, "zipCode") != null) {
                towns.putIfAbsent(str(a, "city"), Map.of("name", str(a, "city"), "postal_code", str(a, "zipCode")));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : towns.values()) {
            if (Store.fold(str(t, "name")).startsWith(Store.fold(input)) || str(t, "postal_code").startsWith(input)) {
                Map<String, Object> l = new LinkedHashMap<>(t);
                l.put("description", t.get("name") + " (" + t.get("postal_code") + "), France");
                l.put("type", "locality");
                out.add(l);
            }
        }
        return out;
    }

    private static Map<String, Object> yext(Object response) {
        return Map.of("meta", Map.of("uuid", UUID.randomUUID().toString(), "errors", List.of()), "response", response);
    }

    /** A field of the JSON part "body" of a multipart request. */
    private static String field(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(body);
        return m.find() ? Store.GSON.fromJson("\"" + m.group(1) + "\"", String.class) : null;
    }

    /** A picture for a media name: a colour from the name and the name written on it. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, 400, 400);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(name, 24, 210);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF holding these lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format("%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static void json(HttpExchange exchange, int status, Object value) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", Store.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
