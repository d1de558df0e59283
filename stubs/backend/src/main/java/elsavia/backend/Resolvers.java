// Root fields of the stand-in backend: each query reads the data set of Store, filtering,
// searching and sorting it from its arguments; each mutation changes it. Root fields not listed
// here answer with the empty value of their type (see Engine).
package elsavia.backend;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static elsavia.backend.Store.amount;
import static elsavia.backend.Store.fold;
import static elsavia.backend.Store.list;
import static elsavia.backend.Store.map;
import static elsavia.backend.Store.num;
import static elsavia.backend.Store.str;
import static elsavia.backend.Store.typed;

@SuppressWarnings("rawtypes")
final class Resolvers implements Engine.Roots {
    private static final List<String> SORT_PRESETS = List.of("RELEVANCE", "PRICE_ASC", "PRICE_DESC", "RATING_DESC");
    private static final int PAGE_SIZE = 20;

    private final Store store;
    private final Map<String, DataFetcher> queries = new HashMap<>();
    private final Map<String, DataFetcher> mutations = new HashMap<>();

    Resolvers(Store store) {
        this.store = store;
        Map<String, Object> home = map(store.data, "home");
        // home page
        queries.put("getHomepageContentConfiguration", env -> map(home, "configuration"));
        queries.put("getHomepageCountdown", env -> OffsetDateTime.parse(str(map(home, "countdown"), "endDate")).isAfter(OffsetDateTime.now())
                ? map(home, "countdown") : null);
        queries.put("getHomepageInterstitial", env -> map(home, "interstitial"));
        queries.put("homepageExclusiveOffersWidget", env -> {
            Map<String, Object> widget = new LinkedHashMap<>(map(home, "exclusiveOffers"));
            widget.put("items", list(widget, "items").stream().filter(i -> store.product(str(i, "productId")) != null).map(i -> {
                Map<String, Object> item = new LinkedHashMap<>(i);
                item.put("product", store.product(str(i, "productId")));
                return item;
            }).collect(Collectors.toList()));
            return widget;
        });
        queries.put("homepageFeaturedContentWidget", env -> map(home, "featuredContent"));
        queries.put("homepageCommercialServicesWidget", env -> map(home, "commercialServices"));
        queries.put("homepagePromotedCategoriesWidget", env -> {
            Map<String, Object> config = map(home, "promotedCategories");
            Map<String, Object> widget = new LinkedHashMap<>(config);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object slug : (List<?>) config.get("categories")) {
                List<Map<String, Object>> path = store.categoryPath(slug.toString());
                if (path.isEmpty()) continue;
                Map<String, Object> c = path.get(path.size() - 1);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", c.get("label"));
                item.put("imageUrl", c.get("imageUrl"));
                item.put("redirectUrl", "blgapp://catalog/c/" + c.get("siteUrlPathSlug"));
                items.add(item);
            }
            widget.put("items", items);
            return widget;
        });
        queries.put("homepageBrandsProductsAds", env -> new ArrayList<>());
        queries.put("getHomepageContentByWidgetId", env -> {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("sourceId", env.getArgument("widgetId"));
            content.put("products", widget(customer(env), env.getArgument("widgetId"), null).stream()
                    .map(p -> typed(p, "ProductPush")).collect(Collectors.toList()));
            return Map.of("content", content);
        });
        queries.put("findRecommendations", env -> {
            Map<String, Object> in = env.getArgument("recommendationInput");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : (List<?>) in.get("widgetIds")) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("sourceId", id);
                r.put("widget", Map.of("id", id, "title", widgetTitle(id.toString())));
                r.put("products", widget(customer(env), id.toString(), str(in, "productId")));
                out.add(r);
            }
            return out;
        });
        queries.put("getWishlistContentConfiguration", env -> Map.of("tabs", list(home, "wishlistTabs")));
        queries.put("getSuggestedPurchasableAgainProducts", env -> widget(customer(env), "buy-again", null));

        // catalog and search
        queries.put("getSearchCategories", env -> java.util.stream.Stream.concat(list(store.data, "catalogBanners").stream(),
                list(store.data, "categories").stream().map(c -> typed(c, "SearchCategory"))).collect(Collectors.toList()));
        queries.put("getSearchCategoryBySlug", env -> {
            List<Map<String, Object>> path = store.categoryPath(env.getArgument("slug"));
            return path.isEmpty() ? null : path.get(path.size() - 1);
        });
        queries.put("search", env -> search(env.getArgument("keyword"), env.getArgument("filters"),
                env.getArgument("sortPreset"), env.getArgument("pagination")));
        queries.put("searchByRedirectLink", env -> {
            String link = env.getArgument("redirectLink");
            String keyword = null;
            Map<String, Object> filters = new HashMap<>();
            java.util.regex.Matcher term = java.util.regex.Pattern.compile("[?&](?:tr|keyword)=([^&#]*)").matcher(link == null ? "" : link);
            if (term.find()) {
                keyword = java.net.URLDecoder.decode(term.group(1), java.nio.charset.StandardCharsets.UTF_8);
            } else if (link != null) {
                filters.put("category", link.replaceAll("[?#].*", "").replaceAll(".*/", ""));
            }
            return search(keyword, filters, env.getArgument("sortPreset"), env.getArgument("pagination"));
        });
        queries.put("searchSuggestions", env -> suggestions(env.getArgument("keyword")));
        queries.put("getSuggests", env -> {
            List<Map<String, Object>> terms = matching(env.getArgument("keyword")).stream()
                    .map(p -> Map.<String, Object>of("searchTerm", str(map(p, "name"), "brand") + " " + str(map(p, "name"), "refCom")))
                    .limit(5).collect(Collectors.toList());
            return List.of(Map.of("suggestions", terms));
        });
        // comparator: products compare with those of the first one's category, characteristic groups side by side
        queries.put("checkCompareProducts", env -> {
            List<String> ids = env.getArgument("offerIds");
            String category = str(store.product(ids.isEmpty() ? null : ids.get(0)), "categorySlug");
            Map<Boolean, List<String>> split = ids.stream().collect(Collectors.partitioningBy(id ->
                    category != null && category.equals(str(store.product(id), "categorySlug"))));
            return Map.of("comparable", split.get(true), "noComparable", split.get(false));
        });
        queries.put("compareProducts", env -> ((List<?>) env.getArgument("offerIds")).stream().map(id -> store.product(id.toString()))
                .filter(Objects::nonNull).map(p -> Map.of("product", p, "comparators", list(p, "characteristicsGroups").stream()
                        .map(g -> Map.of("label", g.get("label"), "properties", list(g, "details"))).collect(Collectors.toList())))
                .collect(Collectors.toList()));
        queries.put("compareProductsSheet", env -> {
            Map<String, Object> product = store.product(env.getArgument("pimId"));
            String category = str(product, "categorySlug");
            // the product first, then the others of its category, each with its characteristics
            List<Map<String, Object>> products = store.products().stream().filter(p -> category != null && category.equals(str(p, "categorySlug")))
                    .sorted(Comparator.comparing(p -> p == product ? 0 : 1))
                    .map(p -> Map.of("product", p, "comparatorProperties", list(p, "characteristicsGroups").stream()
                            .flatMap(g -> list(g, "details").stream()).collect(Collectors.toList())))
                    .collect(Collectors.toList());
            return Map.of("widget", Map.of("id", env.getArgument("widgetId"), "title", "Comparer avec des produits similaires"), "products", products);
        });

        // product sheet
        queries.put("findProductById", env -> {
            Map<String, Object> product = store.product(env.getArgument("productId"));
            if (product == null || env.getArgument("siteId") == null) return product;
            Map<String, Object> inStore = new LinkedHashMap<>(product);
            inStore.put("availability", store.availability(product, env.getArgument("siteId")));
            return inStore;
        });
        queries.put("findProductsByIds", env -> ((List<?>) env.getArgument("productIds")).stream()
                .map(id -> store.product(id.toString())).collect(Collectors.toList()));
        queries.put("getBundlesBySkuId", env -> store.bundles(env.getArgument("skuId")));
        queries.put("getServiceRelatedProducts", env -> widget(customer(env), "similar-products", str(env.getArgument("params"), "productId")));
        queries.put("getReviews", env -> {
            Map<String, Object> f = env.getArgument("reviewFilter");
            List<Map<String, Object>> reviews = sortReviews(store.reviews(str(f, "productId")), str(f, "sortType"));
            int from = (int) Math.min(num(f, "from", 0), reviews.size());
            int to = (int) Math.max(from, Math.min(num(f, "to", reviews.size()), reviews.size()));
            return reviews.subList(from, to);
        });
        // a product the request's customer may review: a line of one of their completed purchases (the id may come zero-padded)
        queries.put("getReviewableProductSale", env -> {
            String id = Objects.toString(env.getArgument("productId"), "").replaceFirst("^0+", "");
            for (Map<String, Object> p : store.purchases(customer(env))) {
                List<Map<String, Object>> lines = list(p, "products");
                for (int i = 0; i < lines.size(); i++) {
                    if ("CompletedPurchase".equals(str(p, "__typename")) && id.equals(str(lines.get(i), "id")))
                        return Map.of("saleId", p.get("id"), "productId", id, "saleItemLineNumber", i + 1);
                }
            }
            return null;
        });
        queries.put("getReviewsOverview", env -> {
            List<Map<String, Object>> reviews = sortReviews(store.reviews(env.getArgument("productId")), "RECENT");
            return Map.of("reviews", reviews.subList(0, Math.min(3, reviews.size())), "highlightedPhotos", new ArrayList<>());
        });
        queries.put("getProductPromise", env -> promise(env.getArgument("inputPromise")));
        // store pick-up: the stores within the radius of the place that hold the offer's product, nearest first
        queries.put("promiseStoreAvailabilityOptions", env -> {
            Map<String, Object> location = env.getArgument("location");
            Map<String, Object> at = map(location, "coordinates");
            String offerId = str(env.getArgument("offer"), "id");
            Map<String, Object> product = sellerOffer(offerId) == null ? store.product(offerId) : null;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : list(store.data, "stores")) {
                Map<String, Object> address = map(s, "address");
                double km = distanceKm(num(at, "latitude", 0), num(at, "longitude", 0),
                        num(map(address, "location"), "lat", 0), num(map(address, "location"), "lon", 0));
                if (product == null || store.stock(product, str(s, "siteId")) <= 0 || km > num(location, "radiusKm", Double.MAX_VALUE)) continue;
                Map<String, Object> promise = new LinkedHashMap<>();
                promise.put("availableFrom", Store.instant(OffsetDateTime.now().plusHours(2).truncatedTo(ChronoUnit.HOURS)));
                promise.put("metadata", Map.of("deliveryMethodCode", "RETRAIT", "modeCode", "MAGASIN", "shippingMethodCode", "RETRAIT_" + s.get("siteId")));
                promise.put("method", "IN_STORE");
                promise.put("readiness", "IN_1_HOUR");
                List<Map<String, Object>> days = new ArrayList<>();
                map(s, "openingHours").forEach((day, hours) -> days.add(Map.of("day", day.toUpperCase(java.util.Locale.ROOT),
                        "isClosed", list(hours, "periods").isEmpty(), "isExceptional", false, "slots", list(hours, "periods").stream()
                                .map(p -> Map.of("from", p.get("openTime"), "to", p.get("closeTime"))).collect(Collectors.toList()))));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", s.get("siteId"));
                info.put("name", s.get("label"));
                info.put("address", Map.of("street", address.get("streetAddress"), "postalCode", address.get("postalCode"),
                        "placeName", address.get("addressLocality"), "departmentName", address.get("addressDepartment")));
                info.put("coordinates", Map.of("latitude", num(map(address, "location"), "lat", 0), "longitude", num(map(address, "location"), "lon", 0)));
                info.put("distanceKm", Math.round(km * 10) / 10.0);
                info.put("openingSchedule", Map.of("days", days));
                out.add(Map.of("promise", promise, "storeInfo", info));
            }
            out.sort(Comparator.comparingDouble(a -> num(map(a, "storeInfo"), "distanceKm", 0)));
            return Map.of("storeAvailabilities", out);
        });
        // restock alert: the e-mail is kept for an offer whose product can't be bought on the web
        mutations.put("subscribeProductRestockAlert", env -> {
            Map<String, Object> in = env.getArgument("input");
            Map<String, Object> product = store.product(str(in, "offerId"));
            if (product == null || store.stock(product, "web") > 0) return false;
            list(store.data, "restockAlerts").add(new LinkedHashMap<>(in));
            return true;
        });
        queries.put("getPromises", env -> {
            Map<String, Object> in = env.getArgument("inputMultiPromise");
            return list(in, "offers").stream().map(this::promise).collect(Collectors.toList());
        });

        // stores
        queries.put("findAllSites", env -> list(store.data, "stores"));
        queries.put("findSiteById", env -> store.site(env.getArgument("siteId")));
        queries.put("findSitesByGeo", env -> {
            Map<String, Object> f = env.getArgument("siteFilter");
            double lat = num(f, "latitude", 0), lon = num(f, "longitude", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : list(store.data, "stores")) {
                Map<String, Object> location = map(map(s, "address"), "location");
                double km = distanceKm(lat, lon, num(location, "lat", 0), num(location, "lon", 0));
                if (km > num(f, "distance", Double.MAX_VALUE)) continue;
                Map<String, Object> site = new LinkedHashMap<>(s);
                Map<String, Object> address = new LinkedHashMap<>(map(s, "address"));
                Map<String, Object> loc = new LinkedHashMap<>(location);
                loc.put("distance", Math.round(km * 10) / 10.0);
                address.put("location", loc);
                site.put("address", address);
                out.add(site);
            }
            out.sort(Comparator.comparingDouble(s -> num(map(map(s, "address"), "location"), "distance", 0)));
            return out.subList(0, (int) Math.min(out.size(), num(f, "max", out.size())));
        });
        queries.put("getSiteReview", env -> map(store.site(env.getArgument("siteId")), "review"));
        queries.put("getSiteLocalEvents", env -> list(store.data, "localEvents").stream()
                .filter(e -> ((List<?>) env.getArgument("localEventsIds")).contains(e.get("id"))).collect(Collectors.toList()));
        queries.put("getSiteAdditionalInfos", env -> Objects.requireNonNullElse(map(store.site(env.getArgument("siteId")), "additionalInfos"), Map.of()));
        // the towns of a zip code, from the data's cities
        queries.put("getCities", env -> list(store.data, "cities").stream()
                .filter(c -> Objects.equals(str(c, "zipCode"), env.getArgument("zipCode"))).collect(Collectors.toList()));

        // account
        // account: each answers for the customer of the request's token (none when signed out)
        queries.put("getUserInfo", env -> customer(env));
        queries.put("getUserAddresses", env -> list(customer(env), "addresses"));
        queries.put("getUserAddress", env -> address(customer(env), env.getArgument("addressId")));
        queries.put("findProgramLoyalty", env -> map(customer(env), "loyalty"));
        // the club's renewal payment method (the payment card the subscription names), removed on request
        queries.put("getRenewalPaymentMethods", env -> renewalMethods(customer(env)));
        mutations.put("removeRenewalCard", env -> renewalMethods(customer(env)).stream()
                .anyMatch(m -> Objects.equals(m.get("subscriptionType"), env.getArgument("subscriptionType")))
                && map(customer(env), "loyalty").remove("renewalCard") != null);
        // the customer's insurance contracts: Infinity home and smartphone ones by the state their dates give, closed ones, AppleCare+
        queries.put("getInsuranceContracts", env -> insuranceContracts(customer(env)));
        // the favourite seller (the profile's staff id): a member of a store's team
        queries.put("getFavoriteSeller", env -> list(store.data, "stores").stream().flatMap(site -> list(map(site, "additionalInfos"), "sectionEquipe").stream()
                .filter(m -> Objects.equals(str(m, "staffId"), env.getArgument("staffId"))).map(m -> Map.<String, Object>of("staffId", m.get("staffId"),
                        "firstName", str(m, "name").split(" ", 2)[0], "lastName", str(m, "name").replaceFirst("^\\S+\\s*", ""),
                        "siteId", site.get("siteId"), "siteLabel", site.get("label")))).findFirst().orElse(null));
        // a call-back request to the customer's favourite seller, kept on the customer; refused for another seller
        mutations.put("requestCallFromFavoriteSeller", env -> {
            Map<String, Object> in = env.getArgument("inputRequestCall"), customer = customer(env);
            if (customer == null || !Objects.equals(str(customer, "favoriteSeller"), str(in, "favoriteSellerId"))) return false;
            list(customer, "callRequests").add(new LinkedHashMap<>(in));
            return true;
        });
        // contact us: the channels, legal entries and topics of the data set; a delivery problem reported on a purchase that allows it
        queries.put("getContactConfiguration", env -> map(store.data, "contact"));
        mutations.put("sendEmailReportDeliveryProblem", env -> {
            Map<String, Object> in = env.getArgument("inputEmailDeliveryProblem");
            for (Map<String, Object> p : store.purchases(customer(env))) {
                if (Objects.equals(str(p, "id"), str(in, "saleId")) && Boolean.TRUE.equals(p.get("canReportDeliveryIssue"))) {
                    list(p, "deliveryIssues").add(new LinkedHashMap<>(in));
                    p.put("canReportDeliveryIssue", false);
                    return true;
                }
            }
            return false;
        });
        // sign-up: an e-mail is free unless a customer signs in with it
        queries.put("checkUserIdentifierRegistration", env -> {
            Map<String, Object> in = env.getArgument("inputUserIdentifierRegistration");
            List<String> errors = new ArrayList<>();
            if (store.customerByLogin(str(in, "email"), null) != null) errors.add("EMAIL_LOGIN_ALREADY_IN_USE");
            return Map.of("isSuccess", errors.isEmpty(), "errors", errors);
        });
        // sign-up of a private customer: checked as above, then kept in memory as a customer
        queries.put("validateIndividualSignup", env -> signupErrors(env.getArgument("input")).isEmpty()
                ? success() : Map.of("isSuccess", false, "errors", signupErrors(env.getArgument("input"))));
        mutations.put("createIndividualAccount", env -> {
            Map<String, Object> in = env.getArgument("input");
            List<String> errors = signupErrors(in);
            if (errors.isEmpty()) list(store.data, "accounts").add(newCustomer(in));
            return Map.of("isSuccess", errors.isEmpty(), "errors", errors, "isLoyaltySubscriptionSuccessful", errors.isEmpty() && in.get("subscribeProgram") != null);
        });
        queries.put("getPurchases", env -> {
            Map<String, Object> f = env.getArgument("filter");
            boolean pending = "PENDING".equals(str(f, "status"));
            String year = str(f, "year");
            List<Map<String, Object>> all = store.purchases(customer(env)).stream()
                    .filter(p -> pending == !"CompletedPurchase".equals(str(p, "__typename")) && (year == null || str(p, "date").startsWith(year)))
                    .collect(Collectors.toList());
            int size = (int) num(f, "pageSize", all.size()), from = (int) Math.min(all.size(), num(f, "page", 0) * size);
            return Map.of("purchases", all.subList(from, Math.min(all.size(), from + size)), "totalResults", all.size());
        });
        queries.put("getPendingOrdersOverview", env -> Map.of("purchases", store.purchases(customer(env)).stream()
                .filter(p -> "PendingPurchase".equals(str(p, "__typename"))).collect(Collectors.toList())));
        // one purchase of the customer, by id (and status when given), with its lines and total
        queries.put("getPurchase", env -> store.purchases(customer(env)).stream()
                .filter(p -> Objects.equals(str(p, "id"), env.getArgument("id")) && (env.getArgument("status") == null
                        || "PENDING".equals(env.getArgument("status")) == !"CompletedPurchase".equals(str(p, "__typename"))))
                .findFirst().map(p -> purchaseDetail(customer(env), p)).orElse(null));
        // marketplace seller threads of a sale (their messages are added by the REST stand-in, Backend.sellerMessage)
        queries.put("getThreadsById", env -> list(store.data, "sellerThreads").stream()
                .filter(t -> Objects.equals(str(t, "externalSaleId"), env.getArgument("merchantSaleId"))).collect(Collectors.toList()));
        queries.put("getThreadDetails", env -> list(store.data, "sellerThreads").stream()
                .filter(t -> Objects.equals(str(t, "externalSaleId"), env.getArgument("merchantSaleId"))
                        && Objects.equals(str(t, "threadId"), env.getArgument("threadId"))).findFirst().orElse(null));
        // a marketplace line's incident: its reasons, opened and closed with one of them
        queries.put("marketplaceSaleIncidentReasons", env -> mkpLine(customer(env), env.getArgument("mkpSaleId"), env.getArgument("mkpSaleLineId")) == null
                ? null : map(store.data, "incidentReasons"));
        mutations.put("openMarketplaceSaleIncident", env -> incident(env, "opening"));
        mutations.put("closeMarketplaceSaleIncident", env -> incident(env, "closing"));
        // the rating of a marketplace seller: the questions on a sale of the customer, the rating kept, whether a sale is rated
        queries.put("getMarketplaceAssessmentsByOrderId", env -> mkpLine(customer(env), env.getArgument("saleId"), null) == null
                ? null : Map.of("assessments", list(store.data, "sellerAssessments")));
        mutations.put("createEvaluationOnSale", env -> {
            if (mkpLine(customer(env), env.getArgument("saleId"), null) == null) return null;
            Map<String, Object> evaluation = new LinkedHashMap<>(env.getArgument("inputEvaluation"));
            evaluation.put("saleId", env.getArgument("saleId"));
            list(store.data, "sellerEvaluations").add(evaluation);
            return "EVAL-" + list(store.data, "sellerEvaluations").size();
        });
        queries.put("checkUserhasReviewedBySaleIds", env -> ((List<?>) env.getArgument("saleIds")).stream()
                .map(id -> Map.of("saleId", id, "userHasReviewed", rated(id.toString()))).collect(Collectors.toList()));
        // after-sales area: the devices of the completed purchases, by year of purchase, paged
        queries.put("getDurabLifeDevices", env -> {
            Map<String, Object> f = env.getArgument("filter");
            String year = str(f, "year");
            List<Map<String, Object>> bought = store.purchases(customer(env)).stream()
                    .filter(p -> "CompletedPurchase".equals(str(p, "__typename")) && (year == null || str(p, "date").startsWith(year)))
                    .collect(Collectors.toList());
            List<Map<String, Object>> all = bought.stream().flatMap(p -> list(p, "products").stream().map(pr -> device(p, pr)))
                    .collect(Collectors.toList());
            int size = (int) num(f, "pageSize", all.size()), from = (int) Math.min(all.size(), num(f, "page", 0) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("nbItems", all.size());
            out.put("nbPurchases", bought.size());
            out.put("mayHasMoreItems", from + size < all.size());
            out.put("items", all.subList(from, Math.min(all.size(), from + size)));
            return out;
        });
        // a device's detail: the device, what can be done for it (notice, invoice, the assistant, its support case) and its support cases
        queries.put("getDurabLifeDeviceDetail", env -> store.purchases(customer(env)).stream()
                .filter(p -> Objects.equals(str(p, "id"), env.getArgument("saleId"))).flatMap(p -> list(p, "products").stream()
                        .filter(l -> Objects.equals(str(l, "id"), env.getArgument("reference"))).map(l -> deviceDetail(p, l)))
                .findFirst().orElse(null));
        // the customer's support cases (only those still open when asked), and one with its follow-up steps
        queries.put("getDurabLifeSupportCases", env -> supportCases(customer(env)).stream()
                .filter(c -> !Boolean.TRUE.equals(env.getArgument("onlyOpened")) || isOpen(c)).map(this::supportCase).collect(Collectors.toList()));
        queries.put("getDurabLifeSupportCaseDetail", env -> supportCases(customer(env)).stream()
                .filter(c -> Objects.equals(str(c, "folderId"), env.getArgument("supportCaseId")))
                .map(c -> Map.of("supportCase", supportCase(c), "sequencer", list(c, "sequencer"))).findFirst().orElse(null));
        // the delivery slots a pending purchase can be moved to, a page of days from "from", and the slot chosen
        queries.put("deliveryLvbAppointmentAvailabilities", env -> {
            Map<String, Object> delivery = map(map(store.data, "appointments"), "delivery");
            Map<String, Object> purchase = store.purchases(customer(env)).stream()
                    .filter(p -> Objects.equals(str(p, "id"), env.getArgument("saleId")) && "PendingPurchase".equals(str(p, "__typename")))
                    .findFirst().orElse(null);
            OffsetDateTime from = OffsetDateTime.parse(env.getArgument("from"));
            LocalDate last = LocalDate.now().plusDays((long) num(delivery, "days", 0));
            List<Map<String, Object>> slots = new ArrayList<>();
            LocalDate day = from.toLocalDate();
            for (int n = 0; purchase != null && n < num(delivery, "pageDays", 1) && !day.isAfter(last); day = day.plusDays(1)) {
                if (day.getDayOfWeek() == java.time.DayOfWeek.SUNDAY || !day.isAfter(LocalDate.now())) continue;
                n++;
                for (Map<String, Object> w : list(delivery, "windows")) {
                    OffsetDateTime start = day.atTime(java.time.LocalTime.parse(str(w, "start"))).atOffset(java.time.ZoneOffset.UTC);
                    Map<String, Object> slot = new LinkedHashMap<>();
                    slot.put("id", purchase.get("id") + "-" + Store.instant(start));
                    slot.put("start", Store.instant(start));
                    slot.put("end", Store.instant(day.atTime(java.time.LocalTime.parse(str(w, "end"))).atOffset(java.time.ZoneOffset.UTC)));
                    slot.put("isAvailable", !Objects.equals(slot.get("id"), str(map(purchase, "deliveryAppointment"), "id")));
                    slot.put("type", w.get("type"));
                    slots.add(slot);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("nextFrom", purchase == null || !day.isBefore(last) ? null : Store.instant(day.atStartOfDay().atOffset(java.time.ZoneOffset.UTC)));
            out.put("slots", slots);
            return out;
        });
        mutations.put("updateDeliveryLvbAppointment", env -> {
            String slotId = env.getArgument("slotId");
            for (Map<String, Object> p : store.purchases(customer(env))) {
                if (Objects.equals(str(p, "id"), env.getArgument("saleId")) && "PendingPurchase".equals(str(p, "__typename"))
                        && slotId != null && slotId.startsWith(p.get("id") + "-")) {
                    OffsetDateTime start = OffsetDateTime.parse(slotId.substring(str(p, "id").length() + 1));
                    Map<String, Object> window = list(map(map(store.data, "appointments"), "delivery"), "windows").stream()
                            .filter(w -> java.time.LocalTime.parse(str(w, "start")).equals(start.toLocalTime())).findFirst().orElse(null);
                    if (window == null) return false;
                    p.put("deliveryAppointment", Map.of("id", slotId, "start", Store.instant(start),
                            "end", Store.instant(start.with(java.time.LocalTime.parse(str(window, "end"))))));
                    p.put("promiseLabel", "Livraison prévue le " + start.toLocalDate().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM")));
                    return true;
                }
            }
            return false;
        });
        queries.put("customerPaymentCards", env -> list(customer(env), "paymentCards"));
        mutations.put("removeCustomerPaymentCard", env -> list(customer(env), "paymentCards").removeIf(c -> Objects.equals(str(c, "id"), env.getArgument("id"))));
        mutations.put("addUserAddress", env -> {
            Map<String, Object> customer = customer(env);
            Map<String, Object> a = new LinkedHashMap<>(env.getArgument("inputUserAddress"));
            a.put("id", list(customer, "addresses").stream().mapToInt(x -> (int) num(x, "id", 0)).max().orElse(0) + 1);
            a.put("canBeUpdated", true);
            defaultAddress(customer, a);
            list(customer, "addresses").add(a);
            return success();
        });
        mutations.put("updateUserAddress", env -> {
            Map<String, Object> in = env.getArgument("inputUpdateUserAddress");
            Map<String, Object> a = address(customer(env), in.get("id"));
            if (a == null) return failure("Adresse inconnue");
            a.putAll(in);
            defaultAddress(customer(env), a);
            return success();
        });
        mutations.put("deleteUserAddress", env -> list(customer(env), "addresses").removeIf(a -> a == address(customer(env), env.getArgument("addressId"))));
        mutations.put("updateUserConsents", env -> {
            List<Map<String, Object>> consents = env.getArgument("inputConsents");
            // each consent sent is set, or added when the customer holds none of its name (its type in step, as the app keeps it)
            for (Map<String, Object> in : consents == null ? List.<Map<String, Object>>of() : consents) {
                List<Map<String, Object>> held = list(customer(env), "consents");
                Map<String, Object> c = held.stream().filter(h -> Objects.equals(str(h, "name"), str(in, "name"))).findFirst().orElse(null);
                if (c == null) held.add(c = new LinkedHashMap<>(Map.of("name", in.get("name"))));
                c.put("granted", in.get("granted"));
                c.put("consentType", Boolean.TRUE.equals(in.get("granted")) ? "opt-in" : "opt-out");
            }
            return true;
        });
        mutations.put("updateUser", env -> {
            Map<String, Object> in = env.getArgument("inputUpdateUser");
            Map<String, Object> customer = customer(env);
            customer.put("civility", in.get("civility"));
            customer.put("firstName", in.get("firstname"));
            customer.put("lastName", in.get("lastname"));
            if (in.get("birthdate") != null) customer.put("birthdate", in.get("birthdate"));
            if (in.get("favoriteStores") != null) customer.put("favoriteStores", in.get("favoriteStores"));
            return success();
        });
        // delete-account request: the service e-mails the customer of the token the link that confirms it (here, to the log)
        mutations.put("sendEmailDeleteAccount", env -> {
            Map<String, Object> customer = customer(env), in = env.getArgument("inputEmailDelete");
            if (customer == null) return false;
            System.out.println("Delete-account e-mail for customer " + customer.get("contactId") + " to " + in.get("marketingEmail"));
            return true;
        });
        queries.put("purchaseCancellationReasons", env -> Map.of("options", store.data.get("cancellationReasons")));
        queries.put("purchaseReturnReasons", env -> Map.of("options", store.data.get("returnReasons")));
        mutations.put("cancelPurchase", env -> purchaseStatus(customer(env), env.getArgument("input"), "PendingPurchase", "Annulée", "CANCELLED"));
        mutations.put("returnPurchase", env -> purchaseStatus(customer(env), env.getArgument("input"), "CompletedPurchase", "Retour demandé", "INFO"));

        // reviews
        mutations.put("submitReview", env -> {
            Map<String, Object> in = env.getArgument("review");
            Map<String, Object> product = store.product(str(in, "productId"));
            if (product == null) return false;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("__typename", "ClientReview");
            r.put("reviewId", "R" + UUID.randomUUID());
            r.put("productId", product.get("elsaviaProductId"));
            r.put("customerName", in.get("customerName"));
            r.put("rating", in.get("rating"));
            r.put("ratingRange", 5);
            r.put("reviewTitle", in.get("reviewTitle"));
            r.put("reviewText", in.get("reviewText"));
            r.put("experienceDate", in.get("experienceDate"));
            r.put("submissionDate", LocalDate.now().toString());
            r.put("isVerified", true);
            list(store.data, "reviews").add(r);
            store.refresh(product);
            return true;
        });
        mutations.put("feedbackReview", env -> {
            Map<String, Object> in = env.getArgument("review");
            for (Map<String, Object> r : list(store.data, "reviews")) {
                if (!Objects.equals(str(r, "reviewId"), str(in, "reviewId"))) continue;
                Map<String, Object> f = map(r, "feedback") == null ? new LinkedHashMap<>() : map(r, "feedback");
                String key = "POSITIVE_FEEDBACK".equals(str(in, "feedbackType")) ? "nbPositiveVotes" : "nbNegativeVotes";
                f.put(key, (long) num(f, key, 0) + 1);
                r.put("feedback", f);
                return true;
            }
            return false;
        });

        // cart
        mutations.put("createAnonymousCart", env -> {
            Map<String, Object> cart = cart(null);
            return Map.of("cartId", cart.get("id"), "userId", cart.get("userId"));
        });
        mutations.put("addItemToCart", env -> addToCart(env.getArgument("inputCart")));
        mutations.put("addItemToCartWithPromise", env -> addToCart(env.getArgument("inputCartPromise")));
        mutations.put("refreshCartInfos", env -> cart(env.getArgument("cartId")));
        mutations.put("linkToAuthenticatedCart", env -> {
            String anonymous = str(env.getArgument("anonymousUserInfo"), "anonymousUserId");
            return list(store.data, "carts").stream().filter(c -> Objects.equals(anonymous, str(c, "userId")))
                    .findFirst().orElseGet(() -> cart(null));
        });
        queries.put("getNumberItemsCart", env -> cart(env.getArgument("cartId")));

        // chatbot
        Map<String, Object> chatbot = map(store.data, "chatbot");
        mutations.put("createChatbotThread", env -> {
            Map<String, Object> thread = new LinkedHashMap<>();
            thread.put("threadId", UUID.randomUUID().toString());
            thread.put("assistantId", chatbot.get("assistantId"));
            thread.put("userId", str(customer(env), "contactId"));
            thread.put("createdAt", now());
            thread.put("status", Map.of("kind", "OPEN"));
            thread.put("messages", new ArrayList<>(List.of(message("ASSISTANT",
                    "Bonjour, je suis l'assistant Elsavia. Quel produit recherchez-vous ?"))));
            list(chatbot, "threads").add(thread);
            return thread;
        });
        mutations.put("postChatbotMessage", env -> {
            Map<String, Object> in = env.getArgument("input");
            Map<String, Object> thread = thread(str(in, "threadId"));
            if (thread == null) return null;
            String text = str(in, "message");
            list(thread, "messages").add(message("USER", text));
            List<Map<String, Object>> replies = chatbotReplies(customer(env), thread, text, list(map(in, "currentPage"), "pimIds"));
            list(thread, "messages").addAll(replies);
            // the app shows the user's message itself and appends the messages of the answer
            Map<String, Object> answered = new LinkedHashMap<>(thread);
            answered.put("messages", replies);
            return answered;
        });
        // appointments with an advisor that the chatbot offers: the slots of the coming days, as the data's periods set them
        queries.put("appointmentAvailabilities", env -> {
            Map<String, Object> f = env.getArgument("slotFilter");
            Map<String, Object> appointments = map(store.data, "appointments");
            List<Map<String, Object>> days = new ArrayList<>();
            LocalDate first = OffsetDateTime.parse(str(f, "from")).toLocalDate().plusDays(1);
            for (LocalDate day = first; days.size() < num(appointments, "days", 0); day = day.plusDays(1)) {
                if (day.getDayOfWeek() == java.time.DayOfWeek.SUNDAY) continue;
                List<Map<String, Object>> periods = new ArrayList<>();
                for (Map<String, Object> period : list(appointments, "periods")) {
                    List<Map<String, Object>> slots = new ArrayList<>();
                    for (Object start : (List<?>) period.get("starts")) {
                        java.time.LocalTime from = java.time.LocalTime.parse(start.toString());
                        Map<String, Object> slot = new LinkedHashMap<>();
                        slot.put("id", day + "T" + start + "-" + f.get("type"));
                        slot.put("startTime", from.toString());
                        slot.put("endTime", from.plusMinutes((long) num(appointments, "slotMinutes", 60)).toString());
                        slot.put("isAvailable", !((List<?>) appointments.get("booked")).contains(slot.get("id")));
                        slot.put("modes", f.get("modes") == null ? appointments.get("modes") : f.get("modes"));
                        slot.put("type", f.get("type"));
                        slots.add(slot);
                    }
                    periods.add(Map.of("title", period.get("title"), "slots", slots));
                }
                days.add(Map.of("date", day.toString(), "isAvailable", periods.stream().anyMatch(p -> list(p, "slots").stream()
                        .anyMatch(s -> Boolean.TRUE.equals(s.get("isAvailable")))), "periods", periods));
            }
            return days;
        });
        mutations.put("bookAppointment", env -> {
            Map<String, Object> in = env.getArgument("input");
            @SuppressWarnings("unchecked")
            List<Object> booked = (List<Object>) map(store.data, "appointments").get("booked");
            String slotId = str(map(in, "slot"), "slotId");
            if (booked.contains(slotId)) return failure("Ce créneau n'est plus disponible");
            booked.add(slotId);
            return success();
        });
        mutations.put("addAppointmentChatbotThread", env -> {
            Map<String, Object> in = env.getArgument("input");
            Map<String, Object> thread = thread(env.getArgument("threadId"));
            if (thread == null) return null;
            String phone = str(in, "phoneNumber");
            String sumup = "Votre rendez-vous est confirmé : " + in.get("appointmentDescription") + ". Un conseiller vous appellera"
                    + (phone == null || phone.isBlank() ? "." : " au " + phone + ".");
            list(thread, "messages").add(message("ASSISTANT", sumup));
            return Map.of("sumup", sumup);
        });
        queries.put("getChatbotThread", env -> thread(env.getArgument("threadId")));
        queries.put("resumeChatbotThread", env -> {
            Map<String, Object> thread = thread(env.getArgument("threadId"));
            if (thread == null) return null;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("threadId", thread.get("threadId"));
            r.put("assistantId", thread.get("assistantId"));
            r.put("beginStreamDate", thread.get("createdAt"));
            r.put("summary", list(thread, "messages").size() + " messages");
            return r;
        });
        mutations.put("rateChatbotThread", env -> thread(env.getArgument("threadId")) != null);
        mutations.put("rateChatbotMessage", env -> thread(env.getArgument("threadId")) != null);
    }

    public Map<String, DataFetcher> queries() {
        return queries;
    }

    public Map<String, DataFetcher> mutations() {
        return mutations;
    }

    // ------------------------------------------------------------ search
    private List<Map<String, Object>> matching(String keyword) {
        List<String> words = List.of(fold(keyword).split("[^a-z0-9]+")).stream().filter(w -> !w.isEmpty()).collect(Collectors.toList());
        return store.products().stream().filter(p -> {
            String text = fold(String.join(" ", str(map(p, "name"), "brand"), str(map(p, "name"), "refCom"),
                    str(map(p, "name"), "commercialLabel"), str(map(p, "name"), "pseudoCategory"),
                    list(p, "stickers").stream().map(s -> str(s, "title")).collect(Collectors.joining(" ")),
                    store.categoryPath(str(p, "categorySlug")).stream().map(c -> str(c, "label")).collect(Collectors.joining(" "))));
            // a product's barcode (EAN) finds it as the whole keyword
            return words.stream().allMatch(text::contains) || String.join(" ", words).equals(str(p, "ean"));
        }).collect(Collectors.toList());
    }

    private Map<String, Object> search(String keyword, Map<String, Object> filters, String sortPreset, Map<String, Object> pagination) {
        String category = str(filters, "category");
        List<Map<String, Object>> base = matching(keyword).stream()
                .filter(p -> category == null || store.inCategory(p, category)).collect(Collectors.toList());
        Map<String, Set<String>> choices = new HashMap<>();
        Map<String, double[]> brackets = new HashMap<>();
        for (Map<String, Object> f : list(filters, "facets")) {
            if (map(f, "choice") != null) {
                choices.put(str(map(f, "choice"), "code"), new LinkedHashSet<>(((List<?>) map(f, "choice").get("options"))
                        .stream().map(Object::toString).collect(Collectors.toList())));
            }
            if (map(f, "bracket") != null) {
                brackets.put(str(map(f, "bracket"), "code"), new double[]{num(map(f, "bracket"), "min", 0), num(map(f, "bracket"), "max", 0)});
            }
        }
        List<Map<String, Object>> hits = base.stream().filter(p -> accepts(p, choices, brackets)).collect(Collectors.toList());
        String sort = sortPreset == null ? "RELEVANCE" : sortPreset;
        if (sort.equals("PRICE_ASC")) hits.sort(Comparator.comparingDouble(store::price));
        if (sort.equals("PRICE_DESC")) hits.sort(Comparator.comparingDouble(store::price).reversed());
        if (sort.equals("RATING_DESC")) hits.sort(Comparator.comparingDouble(p -> -num(p, "ratings", 0)));

        int size = (int) num(pagination, "productsPerPage", PAGE_SIZE);
        int page = Math.max(1, (int) num(pagination, "page", 1));
        int from = Math.min(hits.size(), (page - 1) * size);
        List<Map<String, Object>> items = hits.subList(from, Math.min(hits.size(), from + size)).stream().map(p -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("__typename", "SearchItemProduct");
            item.put("product", p);
            item.put("size", 1);
            return item;
        }).collect(Collectors.toList());

        List<Map<String, Object>> facets = facets(base, choices, brackets);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("keyword", keyword);
        result.put("items", items);
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("page", page);
        pageInfo.put("nbProducts", items.size());
        pageInfo.put("nbProductsPerPage", size);
        pageInfo.put("totalNbProducts", hits.size());
        pageInfo.put("hasNextPage", from + size < hits.size());
        result.put("pageInfo", pageInfo);
        List<Map<String, Object>> path = category == null ? List.of() : store.categoryPath(category);
        List<Map<String, Object>> subCategories = path.isEmpty() ? list(store.data, "categories") : list(path.get(path.size() - 1), "subCategories");
        Map<String, Object> filtersOut = new LinkedHashMap<>();
        List<Map<String, Object>> categoryOptions = subCategories.stream().filter(c -> base.stream().anyMatch(p -> store.inCategory(p, str(c, "siteUrlPathSlug"))))
                .map(c -> categoryOption(c, false)).collect(Collectors.toList());
        // the chosen category comes first, selected, before its sub-categories
        if (!path.isEmpty()) categoryOptions.add(0, categoryOption(path.get(path.size() - 1), true));
        filtersOut.put("categories", categoryOptions);
        filtersOut.put("facets", facets);
        result.put("filters", filtersOut);
        Map<String, Object> active = new LinkedHashMap<>();
        active.put("category", path.isEmpty() ? null : categoryOption(path.get(path.size() - 1), true));
        // the active facets with their chosen options only
        active.put("facets", facets.stream().filter(f -> Boolean.TRUE.equals(f.get("isActive"))).map(f -> {
            Map<String, Object> chosen = new LinkedHashMap<>(f);
            if (f.get("options") != null) chosen.put("options", list(f, "options").stream()
                    .filter(o -> Boolean.TRUE.equals(o.get("isSelected"))).collect(Collectors.toList()));
            return chosen;
        }).collect(Collectors.toList()));
        result.put("activeFilters", active);
        Map<String, Object> context = new LinkedHashMap<>();
        if (!path.isEmpty()) {
            context.put("kind", "CATEGORY");
            context.put("title", path.get(path.size() - 1).get("label"));
            context.put("details", Map.of("__typename", "SearchContextCategoryDetails", "category", category, "hierarchy", path));
        } else {
            context.put("kind", keyword == null || keyword.isBlank() ? "DEFAULT" : "KEYWORD");
            context.put("title", keyword);
        }
        result.put("context", context);
        result.put("searchId", UUID.randomUUID().toString());
        result.put("searchTargetedIndexName", "products_" + sort.toLowerCase());
        result.put("activeSortPreset", sort);
        result.put("sortPresets", SORT_PRESETS);
        return result;
    }

    private boolean accepts(Map<String, Object> p, Map<String, Set<String>> choices, Map<String, double[]> brackets) {
        Set<String> brands = choices.get("brand");
        if (brands != null && !brands.isEmpty() && !brands.contains(str(map(p, "name"), "brand"))) return false;
        Set<String> ratings = choices.get("_rating");
        if (ratings != null && !ratings.isEmpty()
                && ratings.stream().noneMatch(r -> num(p, "ratings", 0) >= Double.parseDouble(r))) return false;
        double[] price = brackets.get("price");
        return price == null || (store.price(p) >= price[0] && store.price(p) <= price[1]);
    }

    private List<Map<String, Object>> facets(List<Map<String, Object>> products, Map<String, Set<String>> choices, Map<String, double[]> brackets) {
        List<Map<String, Object>> facets = new ArrayList<>();
        Set<String> brandSet = products.stream().map(p -> str(map(p, "name"), "brand")).collect(Collectors.toCollection(java.util.TreeSet::new));
        Set<String> selectedBrands = choices.getOrDefault("brand", Set.of());
        facets.add(choiceFacet("brand", "Marque", brandSet.stream().map(b -> option("SearchChoiceFacetOptionSimple", b, b, selectedBrands.contains(b)))
                .collect(Collectors.toList()), !selectedBrands.isEmpty(), true));
        Set<String> selectedRatings = choices.getOrDefault("_rating", Set.of());
        List<Map<String, Object>> ratingOptions = new ArrayList<>();
        for (int r = 4; r >= 1; r--) {
            final int min = r;
            if (products.stream().anyMatch(p -> num(p, "ratings", 0) >= min)) {
                Map<String, Object> o = option("SearchChoiceFacetOptionRating", String.valueOf(r), String.valueOf(r), selectedRatings.contains(String.valueOf(r)));
                o.put("rating", r);
                ratingOptions.add(o);
            }
        }
        facets.add(choiceFacet("_rating", "Note client", ratingOptions, !selectedRatings.isEmpty(), false));
        if (!products.isEmpty()) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("__typename", "SearchBracketFacet");
            f.put("code", "price");
            f.put("title", "Prix");
            f.put("isDisplayable", true);
            f.put("unit", "€");
            f.put("range", Map.of("min", products.stream().mapToDouble(store::price).min().orElse(0),
                    "max", products.stream().mapToDouble(store::price).max().orElse(0)));
            double[] selected = brackets.get("price");
            f.put("isActive", selected != null);
            f.put("selectedRange", selected == null ? null : Map.of("min", selected[0], "max", selected[1]));
            facets.add(f);
        }
        return facets;
    }

    private static Map<String, Object> choiceFacet(String code, String title, List<Map<String, Object>> options, boolean active, boolean multiple) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("__typename", "SearchChoiceFacet");
        f.put("code", code);
        f.put("title", title);
        f.put("isActive", active);
        f.put("isDisplayable", !options.isEmpty());
        f.put("isMultiple", multiple);
        f.put("isOptionsSearchingEnabled", options.size() > 10);
        f.put("options", options);
        return f;
    }

    private static Map<String, Object> option(String typename, String code, String label, boolean selected) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("__typename", typename);
        o.put("code", code);
        o.put("label", label);
        o.put("isSelected", selected);
        return o;
    }

    private static Map<String, Object> categoryOption(Map<String, Object> c, boolean selected) {
        return Map.of("slug", c.get("siteUrlPathSlug"), "name", c.get("label"), "isSelected", selected);
    }

    private Map<String, Object> suggestions(String keyword) {
        List<Map<String, Object>> sections = new ArrayList<>();
        if (keyword == null || keyword.isBlank()) {
            List<Map<String, Object>> searches = ((List<?>) store.data.get("popularSearches")).stream()
                    .map(s -> Map.<String, Object>of("text", s, "query", Map.of("keyword", s))).collect(Collectors.toList());
            sections.add(Map.of("__typename", "SearchSuggestPopularSearchSection", "searches", searches));
            return Map.of("suggestions", sections);
        }
        List<Map<String, Object>> found = matching(keyword);
        Set<String> brands = found.stream().map(p -> str(map(p, "name"), "brand")).collect(Collectors.toCollection(LinkedHashSet::new));
        Set<String> queries = found.stream().map(p -> fold(str(map(p, "name"), "pseudoCategory") + " " + str(map(p, "name"), "brand")))
                .collect(Collectors.toCollection(LinkedHashSet::new));
        sections.add(Map.of("__typename", "SearchSuggestQuerySection", "suggestedQueries",
                queries.stream().limit(5).map(q -> Map.<String, Object>of("text", q, "query", Map.of("keyword", q))).collect(Collectors.toList())));
        sections.add(Map.of("__typename", "SearchSuggestBrandSection", "brands", brands.stream().map(b -> Map.<String, Object>of("brand", b,
                "query", Map.of("keyword", keyword, "choices", List.of(Map.of("code", "brand", "options", List.of(b)))))).collect(Collectors.toList())));
        sections.add(Map.of("__typename", "SearchSuggestProductSection", "suggestedProducts",
                found.stream().limit(3).map(this::suggestedProduct).collect(Collectors.toList())));
        return Map.of("suggestions", sections);
    }

    private Map<String, Object> suggestedProduct(Map<String, Object> p) {
        Map<String, Object> price = new LinkedHashMap<>();
        Map<String, Object> discount = map(map(p, "price"), "discount");
        price.put("original", discount == null ? map(map(p, "price"), "current") : map(discount, "strikeout"));
        if (discount != null) {
            price.put("discounted", Map.of("discount", (long) num(discount, "rate", 0), "price", map(map(p, "price"), "current")));
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("pimId", p.get("pimId"));
        s.put("brand", str(map(p, "name"), "brand"));
        s.put("name", str(map(p, "name"), "commercialLabel"));
        s.put("imageUrl", ((List<?>) map(p, "media").get("images")).get(0));
        s.put("price", price);
        return s;
    }

    // ------------------------------------------------------------ recommendation widgets
    private String widgetTitle(String id) {
        for (Map<String, Object> tab : list(map(map(store.data, "home"), "configuration"), "tabs")) {
            if (id.equals(str(tab, "widgetId"))) return str(tab, "title");
        }
        return switch (id) {
            case "similar-products" -> "Produits similaires";
            case "buy-again" -> "À racheter";
            case "wishlist" -> "Mes favoris";
            default -> "Sélection";
        };
    }

    /** The products a recommendation widget shows, worked out from the data set (and the customer's wishlist and purchases). */
    private List<Map<String, Object>> widget(Map<String, Object> customer, String id, String productId) {
        List<Map<String, Object>> all = new ArrayList<>(store.products());
        switch (id == null ? "" : id) {
            case "new-arrivals":
                all.sort(Comparator.comparing((Map<String, Object> p) -> str(p, "addedOn")).reversed());
                return all.subList(0, Math.min(8, all.size()));
            case "best-deals":
                return all.stream().filter(p -> map(map(p, "price"), "discount") != null)
                        .sorted(Comparator.comparingDouble(p -> -num(map(map(p, "price"), "discount"), "rate", 0))).collect(Collectors.toList());
            case "similar-products": {
                Map<String, Object> product = store.product(productId);
                if (product == null) return new ArrayList<>();
                List<Map<String, Object>> path = store.categoryPath(str(product, "categorySlug"));
                String top = path.isEmpty() ? null : str(path.get(0), "siteUrlPathSlug");
                return all.stream().filter(p -> p != product && store.inCategory(p, top)).collect(Collectors.toList());
            }
            case "wishlist":
                return ((List<?>) Objects.requireNonNullElse(customer == null ? null : customer.get("wishlist"), List.of())).stream().map(w -> store.product(w.toString()))
                        .filter(Objects::nonNull).collect(Collectors.toList());
            case "buy-again":
                return store.purchases(customer).stream().flatMap(pu -> list(pu, "products").stream())
                        .map(pr -> store.product(str(pr, "id"))).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            default:
                all.sort(Comparator.comparingDouble(p -> -num(p, "ratings", 0)));
                return all.subList(0, Math.min(8, all.size()));
        }
    }

    // ------------------------------------------------------------ reviews, promises
    private static List<Map<String, Object>> sortReviews(List<Map<String, Object>> reviews, String sortType) {
        Comparator<Map<String, Object>> recent = Comparator.comparing((Map<String, Object> r) -> str(r, "submissionDate")).reversed();
        Comparator<Map<String, Object>> order = switch (sortType == null ? "RECENT" : sortType) {
            case "HIGHEST_RATING" -> Comparator.comparingDouble((Map<String, Object> r) -> -num(r, "rating", 0)).thenComparing(recent);
            case "LOWEST_RATING" -> Comparator.comparingDouble((Map<String, Object> r) -> num(r, "rating", 0)).thenComparing(recent);
            case "HELPFULNESS" -> Comparator.comparingDouble((Map<String, Object> r) -> -num(map(r, "feedback"), "nbPositiveVotes", 0)).thenComparing(recent);
            default -> recent;
        };
        List<Map<String, Object>> out = new ArrayList<>(reviews);
        if ("HAS_PHOTOS".equals(sortType)) out.removeIf(r -> list(r, "photos").isEmpty());
        if ("TESTER_REVIEWS".equals(sortType)) out.removeIf(r -> !"TesterReview".equals(str(r, "__typename")));
        out.sort(order);
        return out;
    }

    /** The marketplace offer with this id, or null for the shop's own offers. */
    private Map<String, Object> sellerOffer(String offerId) {
        return list(store.product(offerId), "offers").stream().filter(o -> Objects.equals(offerId, str(o, "offerId"))).findFirst().orElse(null);
    }

    private Map<String, Object> promise(Map<String, Object> in) {
        String offerId = str(in, "offerId");
        Map<String, Object> product = store.product(offerId);
        // a seller's offer is shipped from its own stock, at its own price, and never withdrawn in store
        Map<String, Object> seller = sellerOffer(offerId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("offerId", offerId);
        List<Map<String, Object>> home = new ArrayList<>();
        List<Map<String, Object>> stores = new ArrayList<>();
        if (product != null && (seller == null ? store.stock(product, "web") : num(seller, "stock", 0)) > 0) {
            OffsetDateTime now = OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS);
            double price = seller == null ? store.price(product) : num(seller, "price", 0);
            home.add(homeDelivery("STANDARD", now.plusDays(2), now.plusDays(4), price >= 50 ? 0 : 4.99, false));
            home.add(homeDelivery("EXPRESS", now.plusDays(1), now.plusDays(1), 9.99, true));
        }
        if (product != null && seller == null) {
            for (Map<String, Object> s : list(store.data, "stores")) {
                if (store.stock(product, str(s, "siteId")) <= 0) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("siteId", s.get("siteId"));
                d.put("storeLabel", s.get("label"));
                d.put("availabilityStartDate", Store.dateTime(OffsetDateTime.now().plusHours(2).truncatedTo(ChronoUnit.HOURS).toLocalDateTime()));
                d.put("isExpress", true);
                stores.add(d);
            }
        }
        out.put("homeDeliveries", home);
        out.put("storeDeliveries", stores);
        return out;
    }

    private static Map<String, Object> homeDelivery(String method, OffsetDateTime start, OffsetDateTime end, double cost, boolean express) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("method", method);
        d.put("availabilityStartDate", Store.dateTime(start.toLocalDateTime()));
        d.put("availabilityEndDate", Store.dateTime(end.toLocalDateTime()));
        d.put("shippingCost", amount(cost));
        d.put("isExpress", express);
        return d;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------ account, cart, chatbot
    /** The customer of the request's token (see Store.customer); null when signed out. */
    private Map<String, Object> customer(DataFetchingEnvironment env) {
        return store.customer(env.getGraphQlContext().get("authorization"));
    }

    /** A customer created by sign-up: their name, e-mail, phone number and consents, and the loyalty club when asked. */
    private Map<String, Object> newCustomer(Map<String, Object> in) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("contactId", "C" + String.format("%04d", store.customers().size() + 1));
        c.put("civility", in.get("civility"));
        c.put("firstName", in.get("firstname"));
        c.put("lastName", in.get("lastname"));
        c.put("userType", "INDIVIDUAL");
        c.put("emails", map(in, "email") == null ? new ArrayList<>() : new ArrayList<>(List.of(new LinkedHashMap<>(map(in, "email")))));
        // the e-mail signed up with is the customer's login
        list(c, "emails").forEach(e -> { e.put("login", true); e.put("defaultLogin", true); });
        c.put("phoneNumbers", map(in, "phoneNumber") == null ? new ArrayList<>() : new ArrayList<>(List.of(new LinkedHashMap<>(map(in, "phoneNumber")))));
        c.put("consents", list(in, "consents").stream().map(LinkedHashMap::new).collect(Collectors.toList()));
        if (in.get("subscribeProgram") != null) {
            LocalDate today = LocalDate.now();
            c.put("loyalty", new LinkedHashMap<>(Map.of("id", "L" + c.get("contactId"), "program", in.get("subscribeProgram"), "startDate", today.toString(),
                    "endDate", today.plusYears(1).minusDays(1).toString(), "status", "ACTIVE", "terminable", true, "unsubscribed", false)));
        }
        return c;
    }

    private Map<String, Object> address(Map<String, Object> customer, Object id) {
        return id == null ? null : list(customer, "addresses").stream()
                .filter(a -> num(a, "id", -1) == ((Number) id).doubleValue()).findFirst().orElse(null);
    }

    /** A product of a purchase as the after-sales area shows it: bought at noon on the purchase date, two years of warranty. */
    private Map<String, Object> device(Map<String, Object> purchase, Map<String, Object> line) {
        LocalDate bought = LocalDate.parse(str(purchase, "date"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("reference", line.get("id"));
        d.put("saleId", purchase.get("id"));
        d.put("saleLineItemId", purchase.get("id") + "-" + line.get("id"));
        d.put("name", line.get("label"));
        d.put("imgUrl", line.get("imgUrl"));
        d.put("brand", str(map(store.product(str(line, "id")), "name"), "brand"));
        d.put("buyingDate", Store.instant(bought.atTime(12, 0).atOffset(java.time.ZoneOffset.UTC)));
        d.put("warranty", Map.of("initial", bought.plusYears(2).toString(), "final", bought.plusYears(2).toString()));
        d.put("supportCase", list(store.data, "supportCases").stream().filter(c -> isOpen(c) && Objects.equals(str(c, "saleId"), purchase.get("id"))
                && Objects.equals(str(c, "reference"), line.get("id"))).map(this::supportCase).findFirst().orElse(null));
        return d;
    }

    /** A device's detail: the device, the actions its page offers (worked out from the purchase and its support cases) and its cases. */
    private Map<String, Object> deviceDetail(Map<String, Object> purchase, Map<String, Object> line) {
        List<Map<String, Object>> cases = list(store.data, "supportCases").stream()
                .filter(c -> Objects.equals(str(c, "saleId"), purchase.get("id")) && Objects.equals(str(c, "reference"), line.get("id")))
                .map(this::supportCase).collect(Collectors.toList());
        List<Map<String, Object>> actions = new ArrayList<>();
        actions.add(action("BOOK", "Consulter la notice", "VIEW_INSTRUCTIONS", store.baseUrl + "/media/" + line.get("id") + "-notice.pdf", null));
        for (Object invoice : purchase.get("invoiceUrls") == null ? List.of() : (List<?>) purchase.get("invoiceUrls")) {
            actions.add(action("DOC", "Télécharger la facture", "INVOICE", store.baseUrl + invoice, "Achat du " + purchase.get("date")));
        }
        actions.add(action("TOOL", "Conseil et entretien", "AI_CHATBOT", null, "Avec l'assistant IA"));
        actions.add(action("WARNING", "Déclarer un incident", "AI_CHATBOT", null, "Avec l'assistant IA"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("device", device(purchase, line));
        detail.put("actions", actions);
        detail.put("history", cases);
        return detail;
    }

    private static Map<String, Object> action(String icon, String label, String type, String value, String subText) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("icon", icon);
        a.put("label", label);
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("actionType", type);
        action.put("value", value);
        a.put("action", action);
        a.put("subText", subText);
        return a;
    }

    /** A support case of the data set as the app reads it, with its device. */
    private Map<String, Object> supportCase(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : List.of("id", "folderId", "externalFolderId", "creationDate", "status")) out.put(key, c.get(key));
        Map<String, Object> line = list(store.data, "purchases").stream().filter(p -> Objects.equals(str(p, "id"), str(c, "saleId")))
                .flatMap(p -> list(p, "products").stream()).filter(l -> Objects.equals(str(l, "id"), str(c, "reference"))).findFirst().orElse(Map.of());
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("reference", c.get("reference"));
        device.put("saleId", c.get("saleId"));
        device.put("name", line.get("label"));
        device.put("imgUrl", line.get("imgUrl"));
        device.put("brand", str(map(store.product(str(c, "reference")), "name"), "brand"));
        out.put("device", device);
        return out;
    }

    /** The support cases of a customer: those of their purchases. */
    private List<Map<String, Object>> supportCases(Map<String, Object> customer) {
        List<Object> sales = store.purchases(customer).stream().map(p -> p.get("id")).collect(Collectors.toList());
        return list(store.data, "supportCases").stream().filter(c -> sales.contains(c.get("saleId"))).collect(Collectors.toList());
    }

    private static boolean isOpen(Map<String, Object> supportCase) {
        return !List.of("SUCCESS", "CANCELLED", "ERROR").contains(str(map(supportCase, "status"), "state"));
    }

    /** A purchase of the data set as its details page reads it: the purchase, its lines, billing address and total. */
    private Map<String, Object> purchaseDetail(Map<String, Object> customer, Map<String, Object> purchase) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", purchase.get("id"));
        detail.put("date", purchase.get("date"));
        detail.put("totalPrice", purchase.get("totalPrice"));
        detail.put("status", map(purchase, "status") == null ? null : (long) num(map(purchase, "status"), "code", 0));
        detail.put("isCancelable", Boolean.TRUE.equals(purchase.get("cancellable")));
        detail.put("returnability", Boolean.TRUE.equals(purchase.get("returnable")) ? "ELIGIBLE_VIA_WEB" : "INELIGIBLE");
        // a pending purchase not cancelled: its appointment (home delivery) can be moved, its code (store pick-up) shown
        boolean live = !"CompletedPurchase".equals(str(purchase, "__typename")) && !"CANCELLED".equals(str(map(purchase, "status"), "statusType"));
        Map<String, Object> delivery = map(purchase, "delivery");
        detail.put("isLvbAppointmentUpdatable", live && "HOME".equals(str(delivery, "type")) && "true".equals(str(delivery, "byAppointment")));
        detail.put("barCode", live && "STORE".equals(str(delivery, "type")) ? delivery.get("withdrawalCode") : null);
        // a purchase holding a marketplace sale: the sale, its seller and whether the customer rated it
        Map<String, Object> mkp = list(purchase, "products").stream().filter(l -> l.get("mkpSaleId") != null).findFirst().orElse(null);
        detail.put("mkpSaleId", mkp == null ? null : mkp.get("mkpSaleId"));
        detail.put("vendorAlreadyEvaluated", mkp != null && rated(str(mkp, "mkpSaleId")));
        detail.put("purchaseOrigin", mkp == null ? Map.of("purchaseType", "ONLINE") : Map.of("purchaseType", "MKP", "origin", str(map(mkp, "mkpVendor"), "vendorName")));
        List<Map<String, Object>> invoices = new ArrayList<>();
        for (Object pdf : purchase.get("invoiceUrls") == null ? List.of() : (List<?>) purchase.get("invoiceUrls")) {
            invoices.add(Map.of("sequenceId", String.valueOf(invoices.size() + 1), "pdf", pdf));
        }
        detail.put("invoices", invoices);
        detail.put("products", list(purchase, "products").stream().map(line -> {
            Map<String, Object> product = store.product(str(line, "id"));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("__typename", "PurchaseDetailProduct");
            p.put("id", line.get("id"));
            p.put("name", line.get("label"));
            p.put("brand", str(map(product, "name"), "brand"));
            p.put("imgUrl", line.get("imgUrl"));
            p.put("quantity", line.get("quantity"));
            p.put("amount", line.get("amount"));
            p.put("status", line.get("status"));
            p.put("mkpVendor", line.get("mkpVendor"));
            p.put("mkpLineId", line.get("mkpLineId"));
            p.put("mkpOpenedIncident", line.get("mkpOpenedIncident"));
            p.put("actions", lineActions(purchase, line, product != null));
            p.put("isPublished", product != null);
            return p;
        }).collect(Collectors.toList()));
        Map<String, Object> billing = list(customer, "addresses").stream()
                .filter(a -> "billing".equals(str(a, "addressType"))).findFirst().orElse(null);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("id", purchase.get("id"));
        response.put("date", purchase.get("date"));
        response.put("purchases", List.of(detail));
        response.put("billingAddress", billing == null ? null : Map.of("givenName", billing.get("firstName"), "familyName", billing.get("lastName"),
                "streetAddress", billing.get("address"), "postalCode", billing.get("zipCode"), "city", billing.get("city"), "country", billing.get("country")));
        response.put("summary", Map.of(
                "details", List.of(Map.of("label", purchase.get("totalArticlesLabel"), "amount", purchase.get("totalPrice"))),
                "totalAmount", Map.of("label", "Total", "amount", purchase.get("totalPrice"))));
        return response;
    }

    /** What a purchase line offers: the seller's thread and an incident on a marketplace line, buying again a completed line still sold. */
    private List<Map<String, Object>> lineActions(Map<String, Object> purchase, Map<String, Object> line, boolean published) {
        List<Map<String, Object>> actions = new ArrayList<>();
        String sale = str(line, "mkpSaleId");
        if (sale != null) {
            List<Map<String, Object>> messages = list(store.data, "sellerThreads").stream().filter(t -> sale.equals(str(t, "externalSaleId")))
                    .flatMap(t -> list(t, "messages").stream()).collect(Collectors.toList());
            // unread: the seller wrote last
            String thread = messages.isEmpty() ? "CONTACT_MARKETPLACE_SELLER" : "SHOP_USER".equals(str(messages.get(messages.size() - 1), "senderType"))
                    ? "MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES" : "MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES";
            actions.add(action("CONTACT", "Contacter le vendeur", thread, sale, null));
            boolean open = line.get("mkpOpenedIncident") != null;
            actions.add(action("WARNING", open ? "Clore l'incident" : "Signaler un incident", open ? "MARKETPLACE_CLOSE_INCIDENT" : "MARKETPLACE_OPEN_INCIDENT", sale, null));
        }
        if (published && "CompletedPurchase".equals(str(purchase, "__typename"))) actions.add(action("CART", "Racheter", "PURCHASE_AGAIN", str(line, "id"), null));
        return actions;
    }

    /** The customer's purchase line of a marketplace sale (and line, when given), or null. */
    private Map<String, Object> mkpLine(Map<String, Object> customer, Object saleId, Object lineId) {
        return store.purchases(customer).stream().flatMap(p -> list(p, "products").stream())
                .filter(l -> saleId != null && saleId.equals(l.get("mkpSaleId")) && (lineId == null || lineId.equals(l.get("mkpLineId"))))
                .findFirst().orElse(null);
    }

    /** Opens (with an opening reason) or closes (with a closing reason) the incident of the customer's marketplace line. */
    private boolean incident(DataFetchingEnvironment env, String reasons) {
        Map<String, Object> line = mkpLine(customer(env), env.getArgument("mkpSaleId"), env.getArgument("mkpSaleLineId"));
        boolean known = list(map(store.data, "incidentReasons"), reasons).stream().anyMatch(r -> Objects.equals(str(r, "code"), env.getArgument("reasonCode")));
        boolean opening = "opening".equals(reasons);
        if (line == null || !known || (line.get("mkpOpenedIncident") == null) != opening) return false;
        if (opening) line.put("mkpOpenedIncident", Map.of("openingReasonCode", env.getArgument("reasonCode")));
        else line.remove("mkpOpenedIncident");
        return true;
    }

    private boolean rated(String saleId) {
        return list(store.data, "sellerEvaluations").stream().anyMatch(e -> Objects.equals(str(e, "saleId"), saleId));
    }

    /** The club's renewal payment method: the customer's payment card that the loyalty subscription names. */
    private List<Map<String, Object>> renewalMethods(Map<String, Object> customer) {
        Map<String, Object> loyalty = map(customer, "loyalty");
        return list(customer, "paymentCards").stream().filter(c -> loyalty != null && Objects.equals(str(c, "id"), str(loyalty, "renewalCard"))).map(c -> {
            String[] expiry = str(c, "expiry").split("/");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("__typename", "CreditCardPaymentMethod");
            m.put("contractType", loyalty.get("program"));
            m.put("subscriptionType", loyalty.get("program"));
            m.put("creationDate", Store.instant(LocalDate.parse(str(loyalty, "startDate")).atStartOfDay().atOffset(java.time.ZoneOffset.UTC)));
            m.put("paymentBrand", c.get("brand"));
            m.put("number", c.get("maskedNumber"));
            m.put("cardBin", str(c, "maskedNumber").replaceAll("\\D.*", ""));
            m.put("expiry", Map.of("month", expiry[0], "year", "20" + expiry[1], "isExpired", c.get("isExpired")));
            return m;
        }).collect(Collectors.toList());
    }

    /** The customer's insurance contracts as the app reads them, each with the state its dates give. */
    private Map<String, Object> insuranceContracts(Map<String, Object> customer) {
        List<Map<String, Object>> contracts = list(customer, "insuranceContracts").stream().map(this::insuranceContract).collect(Collectors.toList());
        Map<String, Object> out = new LinkedHashMap<>();
        for (String kind : List.of("HOME", "SMARTPHONE")) {
            Map<String, Object> group = new LinkedHashMap<>();
            for (String state : List.of("actives", "pending", "beingTerminated")) {
                group.put(state, contracts.stream().filter(c -> kind.equals(c.get("kind")) && state.equals(c.get("state"))).collect(Collectors.toList()));
            }
            out.put(kind.toLowerCase(), group);
        }
        out.put("closed", Map.of("terminated", contracts.stream().filter(c -> !"APPLE_CARE".equals(c.get("kind")) && "terminated".equals(c.get("state")))
                .collect(Collectors.toList())));
        Map<String, Object> insurance = map(store.data, "insurance");
        out.put("appleCare", Map.of("contracts", contracts.stream().filter(c -> "APPLE_CARE".equals(c.get("kind")) && !"terminated".equals(c.get("state")))
                .collect(Collectors.toList()), "emptyStateUrl", insurance.get("appleCareEmptyStateUrl"), "generalTermsAndConditions", insurance.get("appleCareTerms")));
        return out;
    }

    /** A contract with its status: pending before its effective date, terminated from its termination date, being terminated until then. */
    private Map<String, Object> insuranceContract(Map<String, Object> c) {
        LocalDate today = LocalDate.now();
        boolean started = c.get("effectiveDate") == null || !LocalDate.parse(str(c, "effectiveDate")).isAfter(today);
        String end = str(c, "terminationDate");
        boolean ended = end != null && !LocalDate.parse(end).isAfter(today);
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.put("state", ended ? "terminated" : !started ? "pending" : end != null ? "beingTerminated" : "actives");
        out.put("status", ended ? "RESILIE" : started ? "SOUSCRIT" : "PRESOUSCRIT");
        Map<String, Object> product = store.product(str(c, "productId"));
        out.put("product", product == null ? null : Map.of("name", str(map(product, "name"), "commercialLabel")));
        return out;
    }

    private List<String> signupErrors(Map<String, Object> in) {
        List<String> errors = new ArrayList<>();
        String email = str(map(in, "email"), "email");
        if (store.customerByLogin(email, null) != null) errors.add("EMAIL_LOGIN_ALREADY_IN_USE");
        return errors;
    }

    private void defaultAddress(Map<String, Object> customer, Map<String, Object> a) {
        if (Boolean.TRUE.equals(a.get("isDefault"))) {
            list(customer, "addresses").stream().filter(x -> x != a && Objects.equals(str(x, "addressType"), str(a, "addressType")))
                    .forEach(x -> x.put("isDefault", false));
        }
    }

    private static Map<String, Object> success() {
        return Map.of("isSuccess", true, "errors", List.of());
    }

    private static Map<String, Object> failure(String error) {
        return Map.of("isSuccess", false, "errors", List.of(error));
    }

    private boolean purchaseStatus(Map<String, Object> customer, Map<String, Object> in, String typename, String label, String statusType) {
        for (Map<String, Object> p : store.purchases(customer)) {
            if (Objects.equals(str(p, "id"), str(in, "purchaseId")) && typename.equals(str(p, "__typename"))) {
                Map<String, Object> status = Map.of("code", 9, "label", label, "statusType", statusType);
                p.put("status", status);
                p.put("reason", in.get("reason"));
                list(p, "products").forEach(pr -> pr.put("status", status));
                // a cancelled or returned purchase can be neither cancelled nor returned again
                p.put("cancellable", false);
                p.put("returnable", false);
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> cart(String id) {
        List<Map<String, Object>> carts = list(store.data, "carts");
        for (Map<String, Object> c : carts) {
            if (Objects.equals(id, str(c, "id"))) return c;
        }
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("id", id != null ? id : UUID.randomUUID().toString());
        cart.put("userId", UUID.randomUUID().toString());
        cart.put("totalQuantity", 0);
        cart.put("lines", new ArrayList<>());
        carts.add(cart);
        return cart;
    }

    private Map<String, Object> addToCart(Map<String, Object> in) {
        // a guest's cart goes by the anonymous user id when no cart id comes
        Map<String, Object> cart = in.get("cartId") == null && in.get("anonymousUserId") != null
                ? list(store.data, "carts").stream().filter(c -> Objects.equals(str(in, "anonymousUserId"), str(c, "userId")))
                        .findFirst().orElseGet(() -> cart(null))
                : cart(str(in, "cartId"));
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("offerId", in.get("offerId"));
        line.put("lineItemId", UUID.randomUUID().toString());
        Map<String, Object> product = store.product(str(in, "offerId"));
        line.put("isEligibleBuyback", product != null && Boolean.TRUE.equals(product.get("isEligibleBuyback")));
        line.put("quantity", (long) num(in, "quantity", 1));
        list(cart, "lines").add(line);
        if (cart.get("firstProductAdded") == null) cart.put("firstProductAdded", line);
        cart.put("lastProductAdded", line);
        cart.put("totalQuantity", list(cart, "lines").stream().mapToLong(l -> (long) num(l, "quantity", 1)).sum());
        return cart;
    }

    private Map<String, Object> thread(String id) {
        return list(map(store.data, "chatbot"), "threads").stream().filter(t -> Objects.equals(id, str(t, "threadId"))).findFirst().orElse(null);
    }

    private static Map<String, Object> message(String role, String text) {
        return message(role, Map.of("__typename", "ChatbotTextContent", "contentType", "TEXT", "allowRating", "ASSISTANT".equals(role), "text", text));
    }

    private static Map<String, Object> message(String role, Map<String, Object> content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageId", UUID.randomUUID().toString());
        m.put("role", role);
        m.put("createdAt", now());
        m.put("content", content);
        return m;
    }

    /**
     * The chatbot's answer to a message: a hand-over to a live advisor when the user asks for one, the appointment
     * content when they ask for an appointment (about the product last shown or of the page), else the products that match.
     */
    private List<Map<String, Object>> chatbotReplies(Map<String, Object> customer, Map<String, Object> thread, String text, List<?> pagePimIds) {
        String words = fold(text);
        Map<String, Object> chatbot = map(store.data, "chatbot");
        if (words.matches(".*\\b(conseiller|humain|advisor)s?\\b.*") && !words.contains("rendez")) {
            String summary = list(thread, "messages").stream().filter(m -> "USER".equals(m.get("role")))
                    .map(m -> str(map(m, "content"), "text")).collect(Collectors.joining(" / "));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("aiSummary", "Demandes du client : " + summary);
            data.put("quaviTroGroupId", chatbot.get("handOverRuleId"));
            data.put("userId", thread.get("userId"));
            return List.of(message("ASSISTANT", "Je vous mets en relation avec un conseiller."),
                    message("ASSISTANT", Map.of("__typename", "ChatbotQuaviTroContent", "contentType", "QUAVITRO", "quaviTroAdditionalData", data)));
        }
        if (words.contains("rendez-vous") || words.matches(".*\\brdv\\b.*")) {
            String productId = list(thread, "messages").stream().map(m -> map(m, "content"))
                    .filter(c -> "PRODUCT".equals(str(c, "contentType"))).map(c -> ((List<?>) c.get("productsIds")).get(0).toString())
                    .reduce((a, b) -> b).orElse(pagePimIds.isEmpty() ? null : pagePimIds.get(0).toString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appointmentType", map(store.data, "appointments").get("type"));
            data.put("mode", words.contains("visio") ? "VIDEO_CALL" : "PHONE_CALL");
            data.put("phoneNumber", list(customer, "phoneNumbers").stream().map(p -> str(p, "phoneNumber")).findFirst().orElse(null));
            data.put("externalFolderId", null);
            data.put("productId", productId == null ? "" : productId);
            return List.of(message("ASSISTANT", Map.of("__typename", "ChatbotAppointmentContent", "contentType", "APPOINTMENT",
                    "allowRating", false, "appointmentAdditionalData", data)));
        }
        List<Map<String, Object>> found = matching(text);
        if (found.isEmpty()) return List.of(message("ASSISTANT", "Je n'ai trouvé aucun produit pour « " + text + " »."));
        return List.of(message("ASSISTANT", found.size() + " produit(s) pour « " + text + " » :"),
                message("ASSISTANT", Map.of("__typename", "ChatbotProductContent", "contentType", "PRODUCT", "allowRating", true,
                        "productsIds", found.stream().limit(3).map(p -> p.get("pimId")).collect(Collectors.toList()))));
    }

    private static String now() {
        return Store.instant(OffsetDateTime.now());
    }
}
