// Stand-in for the consent service that the privacy SDK (com/prividex/consentmax) calls under
// <backend>/consent/: a retailer's dialog details for a user, the user's choices saved, and the
// dialog's events, over the retailers and purposes of consent.json; choices and events are kept in
// memory per retailer and user (the subject of the request's JWT).
package elsavia.backend;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static elsavia.backend.Store.list;
import static elsavia.backend.Store.map;
import static elsavia.backend.Store.str;

final class Consent {
    private final Map<String, Object> retailers = Store.GSON.fromJson(Engine.resource("consent.json"),
            new TypeToken<Map<String, Object>>() { }.getType());
    /** "retailer/user" -> purpose id -> enabled. */
    final Map<String, Map<String, Boolean>> choices = new LinkedHashMap<>();
    /** display id -> the display (retailer, user, channel) and the events tracked on it. */
    final Map<String, Map<String, Object>> displays = new LinkedHashMap<>();

    boolean knows(String retailer) {
        return retailers.containsKey(retailer);
    }

    /** The user of a request: the subject of its bearer JWT, or null. */
    static String user(String authorization) {
        String[] parts = authorization == null ? new String[0] : authorization.replaceFirst("^Bearer ", "").split("\\.");
        if (parts.length != 3) return null;
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return str(Store.GSON.fromJson(payload, Map.class), "sub");
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The dialog for a user: every purpose group, with the user's choice for each purpose (off when
     * none); a group is shown (not filtered) when one of its purposes has no choice yet, or when the
     * request asks to show all the retailer's (or the cross-retailer) choices. The dialog is visible
     * when a group is shown; otherwise the retailer's notice bar settings apply.
     */
    Map<String, Object> dialog(String retailer, String user, Map<String, Object> request) {
        Map<String, Object> settings = map(retailers, retailer);
        Map<String, Boolean> known = choices.getOrDefault(retailer + "/" + user, Map.of());
        List<Map<String, Object>> groups = new ArrayList<>();
        boolean visible = false;
        for (Map<String, Object> group : list(settings, "purpose_groups")) {
            boolean cross = Boolean.TRUE.equals(group.get("cross_retailer"));
            boolean shown = Boolean.TRUE.equals(request.get(cross ? "display_all_cross_choices" : "display_all_retailer_choices"));
            List<Map<String, Object>> purposes = new ArrayList<>();
            for (Map<String, Object> purpose : list(group, "purposes")) {
                Map<String, Object> p = new LinkedHashMap<>(purpose);
                p.put("enabled", known.getOrDefault(str(purpose, "id"), false));
                shown |= !known.containsKey(str(purpose, "id"));
                purposes.add(p);
            }
            Map<String, Object> g = new LinkedHashMap<>(group);
            g.put("purposes", purposes);
            g.put("filtered", !shown);
            groups.add(g);
            visible |= shown;
        }
        String displayId = UUID.randomUUID().toString();
        Map<String, Object> display = new LinkedHashMap<>();
        display.put("retailer", retailer);
        display.put("user", user);
        display.put("channel", str(map(request, "context"), "channel"));
        display.put("events", new ArrayList<>());
        displays.put(displayId, display);

        Map<String, Object> dialog = new LinkedHashMap<>();
        dialog.put("visible", visible);
        dialog.put("alliance_members", settings.get("alliance_members"));
        dialog.put("ui_settings", settings.get("ui_settings"));
        Map<String, Object> noticeBar = new LinkedHashMap<>(map(settings, "notice_bar_settings"));
        noticeBar.put("visible", !visible && Boolean.TRUE.equals(noticeBar.get("visible")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("purpose_groups", groups);
        out.put("dialog_settings", dialog);
        out.put("notice_bar_settings", noticeBar);
        out.put("display_id", displayId);
        return out;
    }

    /** Saves the user's choices; null when a purpose is not the retailer's (nothing saved then). */
    Map<String, Boolean> save(String retailer, String user, List<Map<String, Object>> newChoices) {
        List<String> ids = new ArrayList<>();
        list(map(retailers, retailer), "purpose_groups").forEach(g -> list(g, "purposes").forEach(p -> ids.add(str(p, "id"))));
        if (newChoices.stream().anyMatch(c -> !ids.contains(str(c, "purpose_id")))) return null;
        Map<String, Boolean> saved = choices.computeIfAbsent(retailer + "/" + user, k -> new LinkedHashMap<>());
        newChoices.forEach(c -> saved.put(str(c, "purpose_id"), Boolean.TRUE.equals(c.get("enabled"))));
        return saved;
    }

    /** Adds an event to the display it happened on; false for a display this user was not given. */
    boolean track(String retailer, String user, Map<String, Object> request) {
        Map<String, Object> display = displays.get(str(request, "display_id"));
        if (display == null || !retailer.equals(display.get("retailer")) || !user.equals(display.get("user"))) return false;
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event_name", request.get("event_name"));
        event.put("choices", request.get("choices"));
        list(display, "events").add(event);
        return true;
    }
}
