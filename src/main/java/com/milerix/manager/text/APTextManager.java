package com.milerix.manager.text;

import android.content.Context;
import android.content.res.AssetManager;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.log.APLog;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.util.APPrefUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The current language content is kept in memory and in the single pref PREFS_TEXTMANAGER_CONTENT,
 * whatever the language.
 */
public class APTextManager extends MileRixModuleManagerBase {
	private static String mCurrentLang;
	private static JSONObject mCurrentContent;

	public interface APTextManagerCallback {
		void downloadBegin();

		void downloadFinished();

	}

	/**
	 * Télécharge le fichier de langue depuis le WS.
	 *
	 * @param lang                la lang concernée
	 * @param textManagerCallback l'objet notifié du début et de la fin du téléchargement
	 */
	private static void checkFile(String lang, final APTextManagerCallback textManagerCallback) {

		final Map<String, String> checkQueryParams = new LinkedHashMap<String, String>();

		APWSRequest<String> wsRequest = new APWSStringRequest(APWSManager.HttpMethod.GET, "/v4/sdk/textmanager/");
		wsRequest.addGetParam("lang", lang);
		wsRequest.setIsSdkRequest(true);
		wsRequest.setUseLocalIfNoChange(true);
		wsRequest.setOnAPWSCallListener(new OnAPWSCallListener<String>() {

			@Override
			public void onNoConnection(APWSRequest request, String content, long timestamp) {
				super.onNoConnection(request, content, timestamp);

				// The language is read back from the request parameters, not from the enclosing
				// call.
				String sentLang = (String) request.getGetParams().get("lang");

				// Content cached by the WS layer with a positive timestamp is used first.
				// Otherwise the bundled asset is read.
				if (content != null && timestamp > 0) {
					parseHashMap(sentLang, content);
				} else {
					parseHashMap(sentLang, getLocalTextFile(sentLang));
				}
			}

			@Override
			public void doBefore(APWSRequest request) {
				super.doBefore(request);
				if (textManagerCallback != null) {
					// Callbacks are posted to the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							textManagerCallback.downloadBegin();
						}
					});
				}
			}

			@Override
			public void doAfter(APWSRequest request) {
				super.doBefore(request);
				if (textManagerCallback != null) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							textManagerCallback.downloadFinished();
						}
					});
				}
			}

			@Override
			public void onResponse(APWSRequest request, String response) {
				// A literal "error" body counts as a failure and leaves the current content in
				// place.
				if (response != null && !response.equals("error")) {
					try {
						String sentLang = (String) request.getGetParams().get("lang");
						parseHashMap(sentLang, response);
					} catch (Exception e) {
						APLog.printError(APTextManager.class, e);
					}
				}
			}
		});

		APWSManager.doRequest(wsRequest);

	}

	private static String getLocalTextFile(String lang) {
		String jsonFile = "";

		Context context = getContext();

		String fileName = "apnl_strings_" + lang + ".json";

        /* Fichier asset si aucun fichier de langues en memoire (= 1er utilisation du menu) */
		AssetManager assets = context.getAssets();
		InputStream file;
		try {
            /* Fallback anti Crash */
			if (!Arrays.asList(context.getAssets().list("")).contains(fileName)) {
				fileName = "apnl_strings_fr.json";
			}

			file = assets.open(fileName);
			byte[] buffer = new byte[file.available()];
			file.read(buffer);
			file.close();
			jsonFile = new String(buffer);
			APLog.printAPLog(APTextManager.class, "Local file name loaded : " + fileName);
		} catch (IOException e) {
			APLog.printAPLog(APTextManager.class, "Fail while loading file from asset : " + fileName);
		}
		// This returns "" when the asset cannot be read. Parsing "" then fails, so stringForKey
		// returns the key.
		return jsonFile;
	}

	/**
	 * Retourne le nombre de chaines sauvegardées dans le Manager.
	 *
	 * @return nombre de chaines dans le fichier de langue.
	 */
	public static int numberOfKey() {
		// Returns 0 when no count has been stored.
		return APPrefUtils.readInteger("PREFS_TEXTMANAGER_COUNT", 0);
	}

	/**
	 * Enregistre le contenu dans les prefs puis le charge en JSON.
	 *
	 * @param language la langue du contenu
	 * @param content  le contenu JSON du fichier de langue
	 */
	private static void parseHashMap(String language, String content) {
		// Content is stored before parsing, so unparseable content is persisted too. A parse
		// failure leaves an empty object and every lookup returns its key.
		APPrefUtils.writeString("PREFS_TEXTMANAGER_CONTENT", content);

		mCurrentLang = language;

		try {
			mCurrentContent = new JSONObject(content);
		} catch (Exception e) {
			e.printStackTrace();
			mCurrentContent = new JSONObject();
		}

	}

	/**
	 * Télécharge les chaines suivant la lang sélectionnée.
	 * <p/>
	 * Ecrit les nouvelles chaines dans la variable statique du Manager.
	 *
	 * @param lang     la lang du fichier à charger
	 * @param callback l'objet
	 */
	public static void setTextHashMap(String lang, APTextManagerCallback callback) {
		checkFile(lang, callback);
	}

	/**
	 * @param key Nom de la chaine de la quel on veut connaître le réel string
	 * @return le string de la chaine
	 */
	public static String stringForKey(String key) {

		try {

			// The content is loaded lazily from prefs first, then from the asset for mCurrentLang.
			if (mCurrentContent == null) {
				String content = APPrefUtils.readString("PREFS_TEXTMANAGER_CONTENT", null);

				if (content == null) {
                    /* Si aucun fichier de langues en memoire (= 1er utilisation du menu) */
					content = getLocalTextFile(mCurrentLang);
				}

				mCurrentContent = new JSONObject(content);
			}

			// Contenu de la chaine
			String value = mCurrentContent.getString(key);

			if (value.isEmpty()) {
				value = key;
			}

			// Conservation des retours charriot
			if (value.contains("\\n")) {
				// The two characters backslash and n become the platform line separator.
				value = value.replace("\\n", System.getProperty("line.separator"));
			}

			// Remplacement des paramètres ##key.param## par %s
			value = value.replaceAll("##[^#]+##", "%s");

			return value;
		} catch (Exception e) {
			// On any failure the key itself is shown.
			return key;
		}
	}

}
