package com.milerix.manager.stats;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.log.APLog;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.util.APNetworkUtils;
import com.milerix.util.APPrefUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APStatsManager extends MileRixModuleManagerBase {
	private static final String KEY_OPEN = "open";
	private static final String KEY_EVENT = "event";
	private static final String KEY_PARCOURS = "parcours";

	/**
	 * These are public and replaced by saveArrays, so a reference held elsewhere goes stale.
	 */
	public static List<String> openArray = new ArrayList<String>();
	public static List<String> eventArray = new ArrayList<String>();
	public static List<String> parcoursArray = new ArrayList<String>();

	/**
	 * Réinitialisation des valeurs des tableaux temporaires enregistrées dans les prefs
	 */
	public static void clearSavedArrays() {
		APLog.printAPLog(APStatsManager.class, "Reinit stats array");

		APPrefUtils.writeString("PREFS_STATS_ARRAY_" + KEY_OPEN, "[]");
		APPrefUtils.writeString("PREFS_STATS_ARRAY_" + KEY_EVENT, "[]");
		APPrefUtils.writeString("PREFS_STATS_ARRAY_" + KEY_PARCOURS, "[]");
		// PREFS_LAST_REQUEST is reset along with the three arrays.
		APPrefUtils.writeString("PREFS_LAST_REQUEST", "[]");
	}

	/**
	 * Création d'un ligne de stats de type EVENT
	 * FORMAT : ["now", "nom_de_l_event"]
	 *
	 * @param eventName nom de l'event
	 * @return ligne de stats
	 */
	private static String formatJSONEventline(String eventName) {
		// Unix seconds stored as a string, for example ["1000","login"]. Open lines hold numbers
		// instead.
		String now = String.valueOf(System.currentTimeMillis() / 1000);

		JSONArray jsonArray = new JSONArray();
		jsonArray.put(now);
		jsonArray.put(eventName);

		String json = jsonArray.toString();

		APLog.printAPLog(APStatsManager.class, "new stat event : " + json);

		return jsonArray.toString();
	}

	/**
	 * Création d'un ligne de stats de type OPEN
	 * FORMAT : [date_start, date_stop]
	 *
	 * @param dateStart date de lancement de la session de l'utilisateur
	 * @param dateStop  date d'arrêt de la session
	 * @return ligne de stats
	 */
	private static String formatJSONOpenline(long dateStart, long dateStop) {
		JSONArray jsonArray = new JSONArray();
		jsonArray.put(dateStart);
		jsonArray.put(dateStop);
		String json = jsonArray.toString();

		APLog.printAPLog(APStatsManager.class, "new open stat : " + json);

		return jsonArray.toString();
	}

	/**
	 * Création d'un ligne de stats de type PARCOURS
	 * FORMAT : [now, slug_from, slug_to, route_name]
	 *
	 * @param routeName  nom de la route
	 * @param slugTo     slug de la view d'arrivée
	 * @param slugToLink slug de la view de départ
	 * @return ligne de stats
	 */
	private static String formatJSONParcoursline(String routeName, String slugTo, String slugToLink) {
		String now = String.valueOf(System.currentTimeMillis() / 1000);

		JSONArray jsonArray = new JSONArray();
		// The array order is from-slug then to-slug, which differs from the parameter order.
		jsonArray.put(now);
		jsonArray.put(slugToLink);
		jsonArray.put(slugTo);
		jsonArray.put(routeName);

		String json = jsonArray.toString();

		APLog.printAPLog(APStatsManager.class, "new record stat : " + json);

		return jsonArray.toString();
	}

	/**
	 * Recherche la durée de la session en cours
	 *
	 * @return durée en seconde
	 */
	public static long getSessionDuration() {
		long now = System.currentTimeMillis() / 1000;
		long startTime = getStartTime();

		// 0 means no start has been recorded.
		if (startTime == 0) {
			return 0;
		} else {
			// Seconds, for example start 1000 and now 1090 give 90.
			return now - startTime;
		}
	}

	/**
	 * Récupère le timestamp du démarrage de la session de l'app
	 *
	 * @return timestamp
	 */
	public static long getStartTime() {
		return APPrefUtils.readLong("start_timestamp", 0);
	}

	/**
	 * Vérifie si un timestamp de départ a déjà été fixé par la méthode {@link #processStartStats()}
	 *
	 * @return TRUE si un timestamp de départ existe, FALSE sinon
	 */
	private static boolean isStarted() {
		final long start = APPrefUtils.readLong("start_timestamp", 0);
		return start != 0;
	}

	/**
	 * Vérifie si un timestamp d'arrêt est actuellement fixé.
	 *
	 * @return TRUE si un timestamp d'arrêt existe, FALSE sinon
	 */
	private static boolean isStopped() {
		final long stop = APPrefUtils.readLong("stop_timestamp", 0);
		return stop != 0;
	}

	/**
	 * Chargement d'un tableau ({@link List}) de lignes de stats.
	 * Chargement via Jackson depuis les prefs.
	 * A la fin suppression des stats enregistrés dans les prefs
	 *
	 * @param key type des lignes du tableau
	 * @return un tableau de ligne de stats
	 */
	private static List<String> loadArray(String key) {
		List<String> array;
		try {
			// Reading empties the stored array, so the caller owns the returned lines and must
			// write them back (saveArray) or they leave prefs for good. A read or parse failure
			// leaves prefs untouched and yields an empty list.
			String jsonString = APPrefUtils.readString("PREFS_STATS_ARRAY_" + key, "");
			ObjectMapper mapper = new ObjectMapper();

			array = mapper.readValue(jsonString, new TypeReference<List<String>>() {
			});
            /* Réinitialisation des valeurs */
			APPrefUtils.writeString("PREFS_STATS_ARRAY_" + key, "[]");
		} catch (Exception e) {
			array = new ArrayList<String>();
		}

		return array;
	}

	/**
	 * Construit un objet JSON contenant les lignes de stats enregistrées pour un type
	 *
	 * @return JSON contenant toutes les lignes de STATS du type
	 */
	public static JSONObject makeJSONObject(String key) {
		JSONArray jsonArray;

		// This consumes the stored lines of the type. After the call the pref holds "[]", even if
		// building the JSON then fails.
		List<String> arrayList = loadArray(key);
		JSONObject obj = new JSONObject();

		// With no stored lines the object is empty, so the session array can hold {} in place of a
		// type.
		if (arrayList != null && arrayList.size() > 0) {
			try {
				jsonArray = new JSONArray();
				for (String s : arrayList) {
					// Each stored line must parse as a JSON array. One line that does not parse
					// leaves the whole type out of the returned object.
					JSONArray jsonLine = new JSONArray(s);
					jsonArray.put(jsonLine);
				}
				obj.put(key, jsonArray);
			} catch (JSONException e) {
				APLog.printAPLog(APStatsManager.class, "Error while making JSONObject");
			}
		}

		return obj;
	}

	/**
	 * Regroupe les lignes de stats enregistrées des trois types dans un tableau JSON.
	 * @return String de valeur : [{"open":..}, {"event":..}, {"parcours":..}]
	 */
	public static String makeSessionJSONArray() {
		JSONArray jsonArray = new JSONArray();

		JSONObject objOpen = makeJSONObject(KEY_OPEN);
		JSONObject objEvent = makeJSONObject(KEY_EVENT);
		JSONObject objParcours = makeJSONObject(KEY_PARCOURS);

		jsonArray.put(objOpen);
		jsonArray.put(objEvent);
		jsonArray.put(objParcours);

		String test = jsonArray.toString();
		APLog.printAPLog(APStatsManager.class, "MAKE JSONARRAY : " + test);
		return jsonArray.toString();
	}

	/**
	 * Fin de timer :
	 * Enregistrement de la date d'arrêt.
	 */
	public static void processEndStats() {
		// A stop is recorded only after a start. registerOpenInMileRix resets stop_timestamp to
		// 0 straight away, so it is non-zero only in between.
		if (isStarted()) {
			APPrefUtils.writeLong("stop_timestamp", System.currentTimeMillis() / 1000);
			registerOpenInMileRix();
		} else {
			APLog.printAPLog(APStatsManager.class, "Can't stop stats before it start !");
		}
		// This runs even without a start, so collected events and routes are still flushed to
		// prefs.
		saveArrays();
	}

	/**
	 * Début de timer :
	 * Enregistrement de la date de départ.
	 */
	public static void processStartStats() {
		// Memory is refilled from prefs here, and loadArray resets each stored array to "[]". Open
		// and parcours lists are replaced, while events are appended, so events registered before
		// the start are kept.
		openArray = loadArray(KEY_OPEN);
		eventArray.addAll(loadArray(KEY_EVENT));
		parcoursArray = loadArray(KEY_PARCOURS);
		//Timestamp (en seconde) courant pour le champ 'start_timestamp'
		APPrefUtils.writeLong("start_timestamp", System.currentTimeMillis() / 1000);
	}

	/**
	 * Enregistre un event dans {@link #eventArray}.
	 *
	 * @param eventName Nom de l'event
	 */
	public static void registerEventInMileRix(String eventName) {
		String jsonLine = formatJSONEventline(eventName);
		eventArray.add(jsonLine);
	}

	/**
	 * Enregistre les dates de départ et d'arrêt de la session dans {@link #openArray}.
	 */
	private static void registerOpenInMileRix() {
		/* Lecture de la date du moment où la session est stoppée */
		long databaseStopTimestamp = APPrefUtils.readLong("stop_timestamp", 0);

		/* Ajout de la ligne dans le tableau des sessions */
		String jsonLine = formatJSONOpenline(APPrefUtils.readLong("start_timestamp", 0), databaseStopTimestamp);
		openArray.add(jsonLine);

        /* Réinitialisation de la valeur timestamp de fin ! */
		APPrefUtils.writeLong("stop_timestamp", 0);
	}

	/**
	 * Enregistre un nouveau parcours.
	 *
	 * @param slugTo    nouveau slug
	 * @param routeName nom de la route
	 */
	public static void registerPathInMileRix(String slugTo, String routeName) {
		String slugToLink;

        /* Le slug de départ est le dernier slug enregistré */
		slugToLink = APPrefUtils.readString("old_view", "");

		String jsonLine = formatJSONParcoursline(routeName, slugTo, slugToLink);
		parcoursArray.add(jsonLine);

        /* Le slugTo devient le slugToLink lors du prochain parcours enregistré */
		slugToLink = slugTo;
        // Written after the line is added, so the next route uses this slug as its origin.
        APPrefUtils.writeString("old_view", slugToLink);
    }

	public static void saveArray(String key, List<String> jsonArrayTemp) {
		String json;
		try {
			List<String> arrayList = loadArray(key);
			// The caller's list is mutated: stored lines are appended after the in-memory ones,
			// and the merged list replaces the stored array.
			jsonArrayTemp.addAll(arrayList);

			ObjectMapper mapper = new ObjectMapper();
			json = mapper.writeValueAsString(jsonArrayTemp);

			APPrefUtils.writeString("PREFS_STATS_ARRAY_" + key, json);
		} catch (Exception e) {
			APLog.printError(APStatsManager.class, e);
		}
	}


	/**
	 * Enregistre tous les trucs collectés dans les tableaux ({@link #eventArray}, {@link #parcoursArray}, {@link #openArray})
	 */
	public static void saveArrays() {
		APLog.printAPLog(APStatsManager.class, "Save APStats arrays");
		/* Sauvegarde les OPEN, EVENTS et PARCOURS collectés dans les prefs */

		int open_stat_length = openArray.size();
		APLog.printAPLog(APStatsManager.class, "OPEN = " + open_stat_length);

		int event_stat_length = eventArray.size();
		APLog.printAPLog(APStatsManager.class, "EVENT = " + event_stat_length);

		int route_stat_length = parcoursArray.size();
		APLog.printAPLog(APStatsManager.class, "ROUTE = " + route_stat_length);

		/* Save ROUTE */
		synchronized (parcoursArray) {
			saveArray(KEY_PARCOURS, parcoursArray);

			parcoursArray = new ArrayList<String>();
		}

		/* Save EVENT */
		synchronized (eventArray) {
			saveArray(KEY_EVENT, eventArray);

			eventArray = new ArrayList<String>();
		}

		/* Save OPEN */
		synchronized (openArray) {

			saveArray(KEY_OPEN, openArray);

			openArray = new ArrayList<String>();
		}
	}

	private static void sendSavedStats() {

        /* Upload des données dans la WS */
		APWSRequest<String> wsRequest = new APWSStringRequest(APWSManager.HttpMethod.POST, "/v4/sdk/stat/");
		wsRequest.setIsSdkRequest(true);
		wsRequest.setOnAPWSCallListener(mOnStatsResultListener);

		/* Ajout des paramètres */
		String storedOpen = APPrefUtils.readString("PREFS_STATS_ARRAY_" + KEY_OPEN, "[]");
		String storedEvent = APPrefUtils.readString("PREFS_STATS_ARRAY_" + KEY_EVENT, "[]");
		String storedParcours = APPrefUtils.readString("PREFS_STATS_ARRAY_" + KEY_PARCOURS, "[]");
		wsRequest.addPostParam("data", APStatsManager.makeSessionJSONArray());
		// The sent lines stay stored until onResponse clears them, so onError can reload them.
		APPrefUtils.writeString("PREFS_STATS_ARRAY_" + KEY_OPEN, storedOpen);
		APPrefUtils.writeString("PREFS_STATS_ARRAY_" + KEY_EVENT, storedEvent);
		APPrefUtils.writeString("PREFS_STATS_ARRAY_" + KEY_PARCOURS, storedParcours);
		wsRequest.addPostParam("last_requests", APWSManager.getStackJSON());
		// No local fallback or cache is used, so the stats post always goes through the callbacks
		// with the live result.
		wsRequest.setUseLocalOnError(false);
		wsRequest.setUseLocalIfNoChange(false);
		wsRequest.setUseLocalCache(false);

		APWSManager.doRequest(wsRequest);
	}

	private static OnAPWSCallListener<String> mOnStatsResultListener = new OnAPWSCallListener<String>() {

		@Override
		public void onError(APWSRequest request, int statusCode, String errorString) {
			super.onError(request, statusCode, errorString);

			APLog.printAPLog(APStatsManager.class, "Fail sending stats : new attempt at the next launch");

            /* Sauvegarde des stats dans les tableaux temporaires ! */
			List<String> prefsArrayEvent = loadArray(KEY_EVENT);
			eventArray.addAll(prefsArrayEvent);

			List<String> prefsArrayOpen = loadArray(KEY_OPEN);
			openArray.addAll(prefsArrayOpen);

			List<String> prefsArrayParcours = loadArray(KEY_PARCOURS);
			parcoursArray.addAll(prefsArrayParcours);

			// Restored lines stay in memory in every case. They are written back to prefs only
			// when neither a start nor a stop timestamp is set.
			if (!isStarted() && !isStopped()) {
				/*
					* Si l'app à crash entre le start et le stop, on ne sauvegarde pas les valeurs des tableaux
					* temporaires car on ne peut pas faire le lien avec les valeurs contenus dans les prefs
					*/
				saveArrays();
			}

		}

		@Override
		public void onNoConnection(APWSRequest request, String content, long timestamp) {
			super.onNoConnection(request, content, timestamp);
		}

		@Override
		public void onResponse(APWSRequest request, String response) {
			/* Reinitialisation des arrays avec les stats dans les prefs */
			APLog.printAPLog(APStatsManager.class, response);
			// Success clears the stored arrays and PREFS_LAST_REQUEST, while the in-memory lists
			// are left as they are.
			clearSavedArrays();
		}
	};

	public static void sendStats() {
		// Without a connection nothing is sent, and stored lines stay in prefs.
		if (APNetworkUtils.isConnected(getContext())) {
			sendSavedStats();
		}
	}
}
