/*
 * Sends APWSRequest calls through one lazily created Volley queue. addRequestToQueue picks a
 * cipher, answers from the preference cache when offline, maps the HTTP method and builds the URL
 * with forgeUrl. It then wraps everything in a CryptJsonObjectRequest whose body may be encrypted.
 * The headers carry app and device data, plus a JWT built from getPayload when a cipher exists.
 * Replies and errors go back to the request's own listener.
 */
package com.milerix.manager.ws;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.util.APDeviceUtils;
import com.milerix.util.APNetworkUtils;
import com.milerix.util.APPrefUtils;
import com.milerix.util.APScreenUtils;
import com.milerix.util.security.AESCrypt;
import com.milerix.util.security.APJWTUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyAPWSManager extends MileRixModuleManagerBase {
	/**
	 * Created on first use by getQueue and reused for every later request.
	 */
	private static RequestQueue queue;


	private static void addRequestToQueue(final APWSRequest request) {
		AESCrypt crypt;
		// If building the cipher throws, crypt is null. Bodies then go out as plain JSON and
		// headers lack X-AP-Authorization and X-AP-Secret.
		try {
			//If the request has the <code>setGenerateCustomKey()</code> option set to true
			//use a freshly generated key, otherwise the configured one.
			if (request.isGenerateCustomKey()) {
				crypt = new AESCrypt();
			} else {
				crypt = new AESCrypt(getLocalConfiguration());
			}
		} catch (Exception e) {
			e.printStackTrace();
			crypt = null;
		}
		final AESCrypt finalCrypt = crypt;
		// Every preference key is a fixed prefix plus the request's cache key, so requests with
		// the same cache key share entries.
		final String
				keyPrefLocalCache = "PREFS_WS_LOCAL_CACHE_CONTENT_",
				keyPrefLocalMD5 = "PREFS_WS_LOCAL_CACHE_CONTENT_MD5_",
				keyPrefLocalTS = "PREFS_WS_LOCAL_CACHE_TIMESTAMP_",
				keyPrefLocalIV = "PREFS_WS_LOCAL_CACHE_IV_",
				keyLong = keyPrefLocalCache + request.getCacheKey(),
				keyMd5 = keyPrefLocalMD5 + request.getCacheKey(),
				keyTS = keyPrefLocalTS + request.getCacheKey(),
				keyIv = keyPrefLocalIV + request.getCacheKey();


		// Get local cached values
		final String content = APPrefUtils.readString(keyLong, null);
		// The defaults mean nothing is cached: content null and timestamp -1.
		final long contentTimestamp = APPrefUtils.readLong(keyTS, -1);
		final String previousIV = APPrefUtils.readString(keyIv, "");

		// When offline, the cached content and its timestamp go to onNoConnection on the UI thread
		// and nothing is sent. Without a listener or an activity, the request is queued anyway.
		if (!APNetworkUtils.isConnected(getContext()) && request.getOnAPWSCallListener() != null
				&& getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					request.getOnAPWSCallListener().onNoConnection(request, content, contentTimestamp);
				}
			});
			return;
		}

		// The method is matched by its enum name. Any other value returns without notifying the
		// listener.
		int method;
		if ("GET".equals(request.getMethod().toString())) {
			method = Request.Method.GET;
		} else if ("POST".equals(request.getMethod().toString())) {
			method = Request.Method.POST;
		} else if ("PATCH".equals(request.getMethod().toString())) {
			method = Request.Method.PATCH;
		} else if ("PUT".equals(request.getMethod().toString())) {
			method = Request.Method.PUT;
		} else if ("DELETE".equals(request.getMethod().toString())) {
			method = Request.Method.DELETE;
		} else {
			return;
		}
		String url = null;
		try {
			url = forgeUrl(request);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		CryptJsonObjectRequest jsObjRequest = new CryptJsonObjectRequest(method, url, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// Success is forwarded as the parsed JSONObject, and only when a listener is set.
				if (request.getOnAPWSCallListener() != null) {
					request.getOnAPWSCallListener().onResponse(request, response);
				}
				String s = "Response is: " + response.toString();
			}
		}, new Response.ErrorListener() {

			public void onErrorResponse(VolleyError error) {
				String s = "Error is: " + error.getMessage();
				// The error body is first decrypted with the same cipher and passed to onError
				// with its HTTP status.
				try {
					String decodeString = finalCrypt.decrypt(error.networkResponse, request);
					s = "NetworkResponse is: " + decodeString;
					request.getOnAPWSCallListener().onError(request, error.networkResponse.statusCode, decodeString);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
					// No response to decode (timeout, connection error), no cipher, or a body that
					// does not decode: the caller is still told that the call failed.
					if (request.getOnAPWSCallListener() != null) {
						request.getOnAPWSCallListener().onError(request, error.networkResponse != null ? error.networkResponse.statusCode : request.getResponseHttpCode(), error.getMessage());
					}
				}

			}
		}, crypt, request) {

			@Override
			public byte[] getBody() {
				// The POST parameters become a JSON object. With isEncodeRequest its text is
				// encrypted; if encryption fails, the plain JSON is sent.
				JSONObject params = new JSONObject(request.getPostParams());
				if (request.isEncodeRequest()) {
					try {
						return finalCrypt.encrypt(params.toString()).getBytes();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return params.toString().getBytes();
			}

			@Override
			public Map<String, String> getHeaders() {

				Map<String, String> params = new HashMap<>();
				// Only encoded requests pass the cipher, so unencoded ones carry no
				// X-AP-Authorization or X-AP-Secret header.
				if (request.isEncodeRequest()) {
					params.putAll(getSdkHeaders(request, finalCrypt, true));
				} else {
					params.putAll(getSdkHeaders());
				}
				//Apply custom headers and override cryptographic headers if needed.
				params.putAll(request.getHeaders());
				return params;
			}
		};

		getQueue().add(jsObjRequest);

	}

	static public APWSRequest doRequest(final APWSRequest request) {
		addRequestToQueue(request);
		return request;
	}

	/**
	 * Builds host, action and query. For example, an SDK request with action v4/sdk/version/ and
	 * current=1.2 beta gets a slash before the action and ends in
	 * /v4/sdk/version/?current=1.2+beta. Only values are URL-encoded, not keys.
	 */
	private static String forgeUrl(APWSRequest request) throws UnsupportedEncodingException {
		String appName = getLocalConfiguration().getAppName();
		if (appName == null) {
			appName = getLocalConfiguration().getAppName();
		}

		StringBuilder sb;
		if (request.isSdkRequest()) {
			sb = new StringBuilder("https://sdk-" + appName + ".apihost.example");
		} else {
			sb = new StringBuilder("https://" + appName + ".apihost.example");
		}

		if (!request.getAction().startsWith("/")) {
			sb.append("/");
		}
		sb.append(request.getAction());

		Map<String, String> getParams = request.getGetParams();
		if (getParams != null && getParams.size() > 0) {
			sb.append("?");
			for (String s : getParams.keySet()) {
				sb.append(s);
				sb.append("=");
				sb.append(URLEncoder.encode(getParams.get(s), StandardCharsets.UTF_8.name()));
				sb.append("&");
			}

			// Cuts the trailing & the loop leaves after the last parameter.
			sb = new StringBuilder(sb.substring(0, sb.length() - 1));
		}
		String s = "Call url : " + sb;
		return sb.toString();
	}

	/**
	 * Builds the JWT payload. It always has appname, exp and the sec block. utoken is added only
	 * when a token exists and sendUserToken is true, and data is added only for a non-empty
	 * parameter map.
	 */
	private static JSONObject getPayload(LinkedHashMap<String, String> dataParams, boolean sendUserToken, Boolean encodeResult, String randomKey) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("appname", getLocalConfiguration().getAppName());
			if (getLocalConfiguration().getUserToken() != null && sendUserToken) {
				jsonObject.put("utoken", getLocalConfiguration().getUserToken());
			}
			// Expiry is five minutes ahead in epoch seconds. At 1,000,000,000 ms it is
			// (1,000,000,000 + 300,000) / 1000 = 1,000,300.
			long expTS = (Calendar.getInstance().getTimeInMillis() + (5 * 60 * 1000)) / 1000;
			jsonObject.put("exp", expTS);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		//Security settings of the payload.
		JSONObject securityObject = new JSONObject();
		try {
			securityObject.put("secure_key", randomKey);
			// secure_parameter mirrors encodeResult as 1 or 0, while secure_answer is always 1.
			securityObject.put("secure_parameter", encodeResult ? 1 : 0 );
			securityObject.put("secure_answer", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("sec", securityObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (dataParams != null && dataParams.size() > 0) {
			JSONObject jsonObjectSub = new JSONObject();
			for (Map.Entry<String, String> entry : dataParams.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				try {
					jsonObjectSub.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			try {
				jsonObject.put("data", jsonObjectSub);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return jsonObject;
	}


	private static RequestQueue getQueue() {
		if (queue == null) {
			queue = Volley.newRequestQueue(getContext());
		}
		return queue;
	}


	/**
	 * Without a request or a cipher the headers use UTF-8 and carry no JWT.
	 */
	private static HashMap<String, String> getSdkHeaders() {
		return getSdkHeaders(null, null, true);
	}

	private static HashMap<String, String> getSdkHeaders(APWSRequest request, AESCrypt crypt, Boolean encodeResult) {
		return getSdkHeaders(request, request != null ? request.getCharset() : "UTF-8", crypt, encodeResult);
	}

	private static HashMap<String, String> getSdkHeaders(APWSRequest request, String charset, AESCrypt crypt, Boolean encodeResult) {
		final HashMap<String, String> headers = new HashMap<>();


		final APWSManager.OutputFormat format;

		if (request != null) {
			format = request.getOutputFormat();
		} else {
			format = APWSManager.OutputFormat.JSON;
		}

		// format values
		headers.put("Accept", "application/json");
		// The charset is the request's own, or UTF-8 without a request. Accept-Language below
		// joins language and country, giving fr_FR for a French France locale.
		headers.put("Accept-Charset", charset);

		// language_country locale
		headers.put("Accept-Language", Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());

		// app and device information
		headers.put("X-AP-Key", getLocalConfiguration().getAppKey());
		headers.put("X-AP-AppVersion", getLocalConfiguration().getAppVersion());
		headers.put("X-AP-SDKVersion", "4.5.7");
		headers.put("X-AP-Deviceuid", APDeviceUtils.getDeviceUID());
		headers.put("X-AP-OS", "android");
		headers.put("X-AP-Screen", APScreenUtils.getScreenSizeString(getContext()));
		headers.put("X-AP-Network", APNetworkUtils.getConnectionType(getContext()));

		// Current time in epoch seconds.
		headers.put("X-AP-RealTime", String.valueOf(System.currentTimeMillis() / 1000));

		//JWT

		if (crypt != null) {
			APJWTUtils apjwtUtils = new APJWTUtils(crypt);
			LinkedHashMap<String, String> dataParams = null;
			if (request != null) {
				dataParams = request.getDataParams();
			}
			// The JWT payload carries the cipher's random key under sec.secure_key, and the
			// matching IV travels separately in X-AP-Secret.
			headers.put("X-AP-Authorization", apjwtUtils.encodeJWT(getPayload(dataParams, request.isSendUserToken(), encodeResult, crypt.getRandomKey()).toString()));
			headers.put("X-AP-Secret", crypt.getIV());
		}
		return headers;
	}

}
