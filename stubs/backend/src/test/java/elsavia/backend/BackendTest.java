package elsavia.backend;

import com.google.gson.reflect.TypeToken;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BackendTest {
    /** The app's search operation (com/elsavia/apollo/queries/SearchQuery), sent over HTTP, finds the Samsung products, cheapest first. */
    @Test
    public void searchOperationFiltersAndSortsTheDataSet() throws Exception {
        List<Map<String, Object>> operations = Store.GSON.fromJson(Engine.resource("operations.json"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        String document = operations.stream().filter(o -> o.get("class").equals("SearchQuery")).findFirst().orElseThrow()
                .get("document").toString();
        Map<String, Object> variables = Map.of("keyword", "samsung", "filters", Map.of(), "sortPreset", "PRICE_ASC",
                "pagination", Map.of("page", 1, "productsPerPage", 10),
                "analytics", Map.of("userToken", "u1", "trigger", "FROM_KEYWORD_INITIAL", "filtersChanged", false));
        Backend backend = Backend.start(0);
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(backend.url() + "/graphql/"))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(Store.GSON.toJson(Map.of("query", document, "variables", variables))))
                    .build(), HttpResponse.BodyHandlers.ofString());
            Map<String, Object> body = Store.GSON.fromJson(response.body(), new TypeToken<Map<String, Object>>() { }.getType());
            assertNull(body.get("errors"));
            Map<String, Object> search = Store.map(Store.map(body, "data"), "search");
            List<String> names = Store.list(search, "items").stream()
                    .map(i -> Store.str(Store.map(Store.map(i, "product"), "name"), "refCom")).collect(Collectors.toList());
            assertEquals(List.of("QE55Q60D", "Galaxy S24"), names);
            assertEquals(2L, Store.map(search, "pageInfo").get("totalNbProducts"));
        } finally {
            backend.stop();
        }
    }
}
