/*
 * Runs the app's web-service calls: each request is queued, then run on a dedicated thread pool as
 * an AsyncTask connection that builds the URL, the SDK headers and a multipart body, reads the
 * reply and turns it into the requested response type. Shared static state ties the flow together:
 * the pending list, the map of active connections and the acceptParallel flag decide when queued
 * requests may start, and every finished or cancelled connection calls back into the queue to
 * start the next ones. Replies can be kept in preferences as an encrypted local cache keyed per
 * request, and a rolling stack of the last twenty calls is stored for statistics. Listener
 * callbacks report progress, no connection, errors and results.
 */
package com.milerix.manager.ws;

import android.os.AsyncTask;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.feedback.home.APAPIData;
import com.milerix.manager.log.APLog;
import com.milerix.manager.ws.bean.APWSCache;
import com.milerix.manager.ws.wsrequest.APWSObjectRequest;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.util.APDeviceUtils;
import com.milerix.util.APHashUtil;
import com.milerix.util.APNetworkUtils;
import com.milerix.util.APPrefUtils;
import com.milerix.util.APScreenUtils;
import com.milerix.util.security.AESCrypt;
import com.milerix.util.security.APJWTUtils;
import com.dynatrace.android.callback.Callback;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APWSManager extends MileRixModuleManagerBase {
    private static final String TAG = APWSManager.class.getName();

    /**
     * Gate for runQueue: set to the parallel flag of the last request launched, and reset to true
     * only once no connection is active, so one request that refuses parallelism holds back the
     * rest of the queue.
     */
    private static Boolean acceptParallel = true;

    /**
     * Requests waiting to start, in arrival order; runQueue always takes the head.
     */
    private static final List<APWSRequest> requests = new ArrayList<>();
    /**
     * Requests currently running, mapped to their AsyncTask; its size decides whether a new
     * request may start at once.
     */
    private static final LinkedHashMap<APWSRequest, APWSConnection> connections = new LinkedHashMap<>();

    /**
     * Gives every pool thread the name APWSManager inside its own new ThreadGroup.
     */
    private static final ThreadFactory apWsManagerFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            ThreadGroup group = new ThreadGroup("threadGroup");
            // The last argument asks for a stack size of 20000 bytes, which the platform may treat
            // only as a hint.
            return new Thread(group, r, "APWSManager", 20000);
        }
    };

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Pool sizes follow the CPU count; with 4 cores the pool keeps 5 threads and may grow to 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Idle threads above the core size are dropped after this many seconds, per the TimeUnit given
     * below.
     */
    private static final int KEEP_ALIVE = 1;
    /**
     * When true, app requests (not SDK ones) go through APWSConnectionV3 and its different URL
     * scheme.
     */
    private static boolean IS_V3 = false;

    /**
     * Bounded to 128 waiting tasks; once it is full and the pool is at its maximum, the executor
     * rejects new tasks.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<>(128);


    /**
     * Executor every connection runs on, instead of AsyncTask's default serial executor.
     */
    public static final Executor APWS_THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue, apWsManagerFactory);


    /**
     * HTTP methods supported by the requests.
     *
     * @see APWSRequest
     */
    public enum HttpMethod {
        /**
         * Each constant carries the verb string that is sent in the X-AP-Method header for non-GET
         * calls.
         */
        GET("GET"),
        POST("POST"),
        PATCH("PATCH"),
        PUT("PUT"),
        DELETE("DELETE");

        private final String method;

        HttpMethod(String method) {
            this.method = method;
        }

        /**
         * Case-sensitive match against the verb string; null never matches.
         */
        public boolean equalsName(String otherName) {
            return (otherName != null) && this.method.equals(otherName);
        }

        public String toString() {
            return this.method;
        }
    }

    /**
     * Values used as the Accept header of SDK requests.
     */
    public enum OutputFormat {
        XML ("application/xml"),
        JSON ("application/json");

        private final String outputFormat;

        OutputFormat (String outputFormat) {
            this.outputFormat = outputFormat;
        }

        /**
         * Case-sensitive match against the MIME type; null never matches.
         */
        public boolean equalsName(String otherName) {
            return (otherName != null) && this.outputFormat.equals(otherName);
        }

        public String toString() {
            return this.outputFormat;
        }
    }

    /**
     * Read by execute each time a request starts, so a change applies only to requests started
     * afterwards.
     */
    public static void setV3(boolean isV3) {
        IS_V3 = isV3;
    }

    public static boolean isV3() {
        return IS_V3;
    }

    /**
     * A null tag matches every request, pending or running.
     */
    public static void cancelAll() {
        cancelRequestsByTag(null);
    }

    /**
     * Cancels all requests matching the given tag
     *
     * @param tag the tag
     */
    public static final void cancelRequestsByTag(String tag) {
        // Iterate over a copy: cancelRequest removes the request from the queue
        for (APWSRequest request : new ArrayList<>(requests)) {
            // Requests without a tag match only a null tag.
            if (tag == null || (request.getTag() != null && request.getTag().equals(tag))) {
                cancelRequest(request);
            }
        }

        // Second pass over the running requests; cancelling one does not remove it from the map
        // here, as onCancelled does that later through onRequestFinished.
        for (APWSRequest request : connections.keySet()) {
            if (tag == null || (request.getTag() != null && request.getTag().equals(tag))) {
                cancelRequest(request);
            }
        }
    }

    /**
     * Cancels a request
     *
     * @param request the request
     */
    public static final void cancelRequest(APWSRequest request) {
        // Cancelling with interrupt stops the running AsyncTask; AsyncTask then calls onCancelled
        // instead of onPostExecute.
        if (connections.containsKey(request)) {
            connections.get(request).cancel(true);
        }

        // The listener hears onCancel for every cancelled request, pending or running.
        if (request.getOnAPWSCallListener() != null) {
            request.getOnAPWSCallListener().onCancel();
        }

        // Removing from the pending list keeps runQueue from starting a request cancelled before
        // it ran.
        request.setCancelled(true);
        requests.remove(request);
    }

    /**
    * Execute the request given
    *
    * @param request the request to execute
    */
    private static void execute(APWSRequest<?> request) {
        APWSConnection conn;
        // SDK requests always use the base connection, whatever the V3 setting.
        if (IS_V3 && ! request.isSdkRequest()) {
            conn = new APWSConnectionV3(request);
        } else {
            conn = new APWSConnection(request);
        }

        // The request moves from pending to active before the task starts, so the size checks in
        // addRequestToQueue and onRequestFinished see it.
        connections.put(request, conn);
        requests.remove(request);

        // No parameters are passed; the task reads everything from its request.
        conn.executeOnExecutor(APWS_THREAD_POOL_EXECUTOR, null);
    }

    /**
     * Add a request to the request queue
     * If it's not busy, it will be launched
     * Otherwise, it will wait until the queue is available
     *
     * @param request the request to execute
     */
    private static void addRequestToQueue(APWSRequest request) {
        // The request always joins the pending list first, even when it is started at once.
        requests.add(request);

        // With any connection active the request waits; onRequestFinished will start it when a
        // running call ends.
        if (connections.size() <= 0) {
            runQueue();
        }
    }

    /**
     * The connection is finished
     * Run the request queue if possible
     *
     * @param request the request just finished
     */
    private static void onRequestFinished(APWSRequest request) {
        // Called from onPostExecute and from onCancelled, so both success and cancellation free
        // the slot.
        connections.remove(request);

        // Only once every connection has ended is parallel launching allowed again, releasing a
        // queue held by a non-parallel request.
        if (connections.size() <= 0) {
            acceptParallel = true;
        }

        // Tries the queue even while other connections run; it will launch only if acceptParallel
        // is still true.
        runQueue();
    }

    /**
     * Run the queue requests
     */
    private static void runQueue() {
        // Locks the pending list while draining it, since execute removes the head.
        synchronized (requests) {
            // Example: pending A (parallel), B (not parallel), C; A starts, B starts and sets the
            // flag to false, and C waits until both have ended.
            while(requests.size() > 0 && acceptParallel) {
                APWSRequest request = requests.get(0);
                // The flag is taken from the request about to start, so a non-parallel request
                // still starts but stops the ones behind it.
                acceptParallel = request.isAcceptParallelRequest();

                APLog.printAPLog(APLog.Level.VERBOSE, APWSManager.class, request.getMethod() + " - " + request.getAction() + " start"
                        + " / parallel = " + acceptParallel
                );

                // Removes the head from the list, so the next loop turn sees the following
                // request.
                execute(request);
            }
        }
    }

    /**
     * Utilities functions
     */

    /**
     * Get the JWT payload for SDK requests
     *
     * @param getParams the data parameters
     * @param canSendUserToken boolean to indicate if the userToken is send with parameters
     * @param secureKey value of the "secure_parameter" flag
     * @param randomKey the secure key
     * @return the payload
     */
    public static JSONObject getPayload(LinkedHashMap<String, String> getParams,
                                        boolean canSendUserToken,
                                        Boolean secureKey,
                                        String randomKey) {
        // JSON payload later signed into a JWT and sent in the X-AP-Authorization header.
        JSONObject payload = new JSONObject();
        try {
            payload.put("appname", getLocalConfiguration().getAppName());

            // The user token is sent only when present and allowed; a missing token is only
            // logged.
            if (getLocalConfiguration().getUserToken() != null){
                if (canSendUserToken) {
                    payload.put("utoken", getLocalConfiguration().getUserToken());
                }
            } else {
                APLog.printAPLog(APLog.Level.WARN, TAG, "Token is null");
            }

            Calendar c = Calendar.getInstance();
            // Expiry is five minutes ahead, in whole seconds; at 1,000,000 ms now, (1,000,000 +
            // 300,000) / 1000 gives 1300.
            long seconds = (c.getTimeInMillis() + (5 * 60 * 1000)) / 1000;
            payload.put("exp", seconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Security block telling the server the random key, whether parameters are secured (1 or
        // 0) and that the answer is secured (always 1).
        JSONObject jsonSec = new JSONObject();
        try {
            jsonSec.put("secure_key", randomKey);
            // A null secureKey cannot be unboxed here, so callers must pass true or false.
            jsonSec.put("secure_parameter", secureKey ? 1 : 0);
            jsonSec.put("secure_answer", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            payload.put("sec", jsonSec);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The data object is added only for a non-empty map, and each pair is copied as a string
        // value.
        if (getParams != null && getParams.size() > 0) {
            JSONObject jsonData = new JSONObject();
            Iterator<Map.Entry<String, String>> it = getParams.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> pairs = it.next();
                String key = pairs.getKey();
                String val = pairs.getValue();
                try {
                    jsonData.put(key, val);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                payload.put("data", jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return payload;
    }

    /**
     * Get the headers for SDK requests
     *
     * @return an hashmap with headers
     */
    public static HashMap<String, String> getSdkHeaders() {
        // Uses JSON, UTF-8 and no cryptography, so no JWT or secret header is produced.
        return getSdkHeaders(null, null, true);
    }

    /**
     * Falls back to UTF-8 when there is no request to take a charset from.
     */
    public static HashMap<String, String> getSdkHeaders(APWSRequest request, AESCrypt crytography, Boolean canSendUserToken) {
        return getSdkHeaders(request, (request != null) ? request.getCharset() : "UTF-8", crytography, canSendUserToken);
    }

    /**
     * The fourth argument is passed on as the secure_parameter flag of the JWT payload;
     * doInBackground sets it to true when the request has no files.
     */
    public static HashMap<String, String> getSdkHeaders(APWSRequest request, String charset, AESCrypt crytography, Boolean isGetOrNoFiles) {
        HashMap<String, String> headers = new HashMap<>();

        // A request with no output format still gets application/json.
        OutputFormat format = (request != null) ? request.getOutputFormat() : OutputFormat.JSON;

        if (format != null) {
            headers.put("Accept", String.valueOf(format));
        } else {
            headers.put("Accept" ,"application/json");
        }

        headers.put("Accept-Charset", charset);

        // Language and country joined by an underscore, for example en_US.
        headers.put("Accept-Language", Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());

        headers.put("X-AP-Key", getLocalConfiguration().getAppKey());
        headers.put("X-AP-AppVersion", getLocalConfiguration().getAppVersion());
        headers.put("X-AP-SDKVersion", "4.5.7");
        headers.put("X-AP-Deviceuid", APDeviceUtils.getDeviceUID());
        headers.put("X-AP-OS", "android");
        headers.put("X-AP-Screen", (APScreenUtils.getScreenSizeString(getContext())));
        headers.put("X-AP-Network", APNetworkUtils.getConnectionType(getContext()));
        // Client clock in whole seconds.
        headers.put("X-AP-RealTime", String.valueOf(System.currentTimeMillis() / 1000));


        // Authorization and secret headers appear only when a cryptography object is given;
        // doInBackground passes one only for requests that encode their body.
        if (crytography != null) {
            APJWTUtils apjwtUtils = new APJWTUtils(crytography);
            // The user-token choice comes from the request, the data parameters become the
            // payload's data block, and the random key of the cryptography goes in its sec block.
            headers.put("X-AP-Authorization", apjwtUtils.encodeJWT(getPayload((request != null) ? request.getDataParams() : null, request.isSendUserToken(), (Boolean) isGetOrNoFiles, crytography.getRandomKey()).toString()));
            // The IV of this cryptography is sent so the other side can use it.
            headers.put("X-AP-Secret", crytography.getIV());
        }

        return headers;
    }

    /**
     * Any code of 300 or more counts as an error, redirects included; 299 passes and 300 fails.
     */
    private static boolean isError(int statusCode)     {
        return statusCode >= 300;
    }


    /**
     * Appends a summary of a finished call to the stored statistics stack, keeping only the newest
     * twenty entries.
     */
    private static void addToStack(APWSRequest request) {
        JSONArray infos = getStack();

        try {
            // Calls to the statistics endpoint are never recorded.
            if (!request.getAction().equals("/v4/sdk/stat/")) {
                // A request whose start time was never set is not recorded.
                if (request.getDateStart() > 0) {
                    JSONObject statistiques = new JSONObject();
                    statistiques.put("time_start", request.getDateStart());

                    JSONObject req = new JSONObject();
                    String str = request.getFinalBody();
                    // Body and response text are cut to their first 50 characters; the full
                    // lengths are kept separately.
                    if (str != null && str.length() > 50) {
                        str = str.substring(0, 50);
                    }

                    req.put("method", request.getMethod().toString());
                    req.put("endpoint", new URL(request.getFinalUrl()).getPath());
                    req.put("url", request.getFinalUrl());
                    req.put("body", str);
                    req.put("body_len", request.getFinalBody().length());
                    statistiques.put("req", req);

                    JSONObject res = new JSONObject();
                    res.put("http_code", request.getResponseHttpCode());
                    res.put("uniq", request.getFinalHeaders().get("X-AP-Uniq"));
                    // Cache state comes from X-Cache when present, else from X-Cache-status.
                    res.put("cache_state", request.getFinalHeaders().containsKey("X-Cache") ? request.getFinalHeaders().get("X-Cache") : request.getFinalHeaders().get("X-Cache-status"));
                    res.put("time_end", request.getDateEnd());
                    // Duration in milliseconds, as both dates are taken from
                    // System.currentTimeMillis.
                    res.put("duration", (request.getDateEnd() - request.getDateStart()));

                    str = request.getResponseContentDecode();
                    if (str != null) {
                        res.put("result_len", str.length());
                        if (str.length() > 50) {
                            str = str.substring(0, 50);
                        }
                        res.put("result", str);
                    }
                    statistiques.put("res", res);

                    infos.put(statistiques);

                    // Limit size of stats (number of elements)
                    while (infos.length() > 20)  {
                        // Drops the oldest entry until at most twenty remain; with 21 entries one
                        // pass removes index 0.
                        infos = removeFirstElementOfJSONArray(infos);
                    }

                    APPrefUtils.writeString("PREFS_LAST_REQUEST", infos.toString());
                }
            }
        } catch (Exception e) {
            APLog.printError(APWSManager.class, e);
            // Any failure while recording resets the stored stack to an empty array.
            APPrefUtils.writeString("PREFS_LAST_REQUEST", "[]");
        }
    }

    /**
     * Reads the stored stack, giving an empty array when nothing is stored or the text is not
     * valid JSON.
     */
    public static JSONArray getStack() {
        JSONArray stackList;
        try {
            String str = APPrefUtils.readString("PREFS_LAST_REQUEST", "[]");

            stackList = new JSONArray(str);
        } catch (Exception e) {
            stackList = new JSONArray();
        }

        return stackList;
    }

    /**
     * Same stack as a JSON string, "[]" when empty.
     */
    public static String getStackJSON() {
        JSONArray stackList = getStack();
        String str;
        try {
            str = stackList.toString();
        } catch (Exception e) {
            str = "[]";
        }

        return str;
    }

    /**
     * Removes index 0, the oldest entry, as addToStack appends new entries at the end.
     */
    private static JSONArray removeFirstElementOfJSONArray(JSONArray array) {
        return removeElementFromJsonArray(array, 0);
    }

    /**
     * Copies every element but the one at deleteIndex; elements that cannot be read are skipped.
     */
    private static JSONArray removeElementFromJsonArray(JSONArray array, int deleteIndex) {
        JSONArray resultArray = new JSONArray();
        int arrLength = array.length();

        // Copying happens only above twenty elements, matching addToStack, which calls this only
        // while the array is longer than twenty; a shorter array yields an empty result.
        if ( arrLength > 20) {
            // Construction of a list without the element
            for (int i = 0; i < arrLength; i++) {
                if (i != deleteIndex) {
                    try {
                        resultArray.put(array.get(i));
                    } catch (JSONException e) {
                        // Element skipped
                    }
                }
            }
        }

        return resultArray;
    }

    /**
     * Connection used for app requests when V3 is on; only URL building differs.
     */
    private static class APWSConnectionV3 extends APWSConnection {
        public APWSConnectionV3(APWSRequest request) {
            super(request);
        }

        /**
         * The base URL, action, GET parameters and the json format all come from APBaseUrl.
         */
        @Override
        protected String forgeUrl() {
            return APBaseUrl.getBaseUrl(request.getAction(), request.getGetParams(), "json");
        }
    }

    /**
     * One web-service call as an AsyncTask: setup before, network and cache work in the
     * background, result delivery after.
     */
    private static class APWSConnection extends AsyncTask<Void, Void, Boolean> {
        protected APWSRequest request;

        /**
         * Set true before the background work and false when the device is offline, which ends
         * doInBackground early.
         */
        private boolean isConnectionActive;

        /**
         * Multipart separator made from the start time, so each connection has its own.
         */
        private String boundary;

        private long currentTime;

        /**
         * Decrypted cached body for this request, or null when nothing usable is stored or it has
         * expired.
         */
        private String cacheContent;
        private String cacheContentKey;
        private String cacheContentMd5Key;
        private String cacheTimestampKey;
        private String cacheIVKey;
        private String IVResponse;

        /**
         * When the cache entry was saved, in milliseconds, or -1 when none was saved.
         */
        private long cacheTimestamp;

        /**
         * The connection keeps and fills in this request; the request holds both input and
         * results.
         */
        public APWSConnection(APWSRequest request) {
            this.request = request;
        }

        /**
         * Callbacks
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            APLog.printAPLog(APLog.Level.VERBOSE, APWSManager.class, request.getMethod() + " - " + request.getAction() + " start");

            // Marked active here; doInBackground may switch it off when there is no network.
            isConnectionActive = true;

            if (request.getOnAPWSCallListener() != null) {
                request.getOnAPWSCallListener().doBefore(request);
            }

            // Without a context the listener gets onError with whatever code and content the
            // request already holds, and the task is cancelled so only onCancelled follows.
            if (getContext() == null) {
                if (request.getOnAPWSCallListener() != null) {
                    request.getOnAPWSCallListener().onError(request, request.getResponseHttpCode(), request.getResponseContent());
                }
                cancel(true);
                return;
            }


            currentTime = System.currentTimeMillis();
            // With a start time of 123 the boundary is ===123===.
            boundary = "===" + currentTime + "===";
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            AESCrypt cryptography = null;
            try {
                // A request either generates its own key or uses the one from the local
                // configuration; on failure cryptography stays null and the exception is only
                // printed.
                cryptography = (this.request.isGenerateCustomKey()) ? new AESCrypt() : new AESCrypt(getLocalConfiguration());
            } catch (Exception e){
                e.printStackTrace();
            }

            String cacheKey = this.request.getCacheKey();

            // Initialization of the cache names
            cacheContentKey = "PREFS_WS_LOCAL_CACHE_CONTENT_" + cacheKey;
            // Each request gets four preference keys from its cache key: content, MD5, timestamp
            // and IV.
            cacheContentMd5Key = "PREFS_WS_LOCAL_CACHE_CONTENT_MD5_" + cacheKey;
            cacheTimestampKey = "PREFS_WS_LOCAL_CACHE_TIMESTAMP_" + cacheKey;
            cacheIVKey = "PREFS_WS_LOCAL_CACHE_IV_" + cacheKey;

            cacheContent = APPrefUtils.readString(cacheContentKey, null);
            cacheTimestamp = APPrefUtils.readLong(cacheTimestampKey, -1);
            // Missing IV reads as an empty string, which counts as no cached entry.
            IVResponse = APPrefUtils.readString(cacheIVKey, "");

            // Cached content is used only when an IV was stored with it, since the stored text is
            // encrypted.
            if (cacheContent != null && IVResponse.length() > 0) {
                try {
                    this.request.setResponseContent(cacheContent, true);

                    // The request keeps the stored encrypted text as its raw content, while the
                    // decrypted text goes into cacheContent.
                    cacheContent = cryptography.decrypt(
                            cacheContent,
                                        (this.request.isGenerateCustomKey()) ?
                                                cryptography.getKeyDecrypt() :
                                                cryptography.getKeyDecrypt(getLocalConfiguration()),
                            IVResponse
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Without connection, the listener is notified and the request stops
            if (! APNetworkUtils.isConnected(getContext())) {
                // Offline, the listener gets the cached body and its timestamp through
                // onNoConnection on the UI thread, and only when an activity is available.
                if (request.getOnAPWSCallListener() != null && getActivity() != null) {
                    // Functions in UI Thread
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            request.getOnAPWSCallListener().onNoConnection(
                                    request,
                                    cacheContent,
                                    cacheTimestamp
                            );
                        }
                    });
                }

                // The request then ends with false, so onPostExecute only calls doAfter.
                isConnectionActive = false;
            }

            // Stops before any network work when cancelled or offline.
            if (isCancelled() || ! isConnectionActive) {
                return false;
            }

            /* Make the request */
            try {
                // Null parameter and header maps become empty ones, so later loops can run without
                // null checks.
                if (request.getGetParams() == null) {
                    request.setGetParams(new LinkedHashMap<String, String>());
                }

                if (request.getPostParams() == null) {
                    request.setPostParams(new LinkedHashMap<String, String>());
                }

                if (request.getHeaders() == null) {
                    request.setHeaders(new LinkedHashMap<String, String>());
                }

                this.request.setDateStart(System.currentTimeMillis());

                // The age of the cache is this start time minus the saved timestamp in
                // milliseconds, or -1 when either is missing, and -1 never exceeds a max age.
                long startTime = this.request.getDateStart();

                // Age of the cached content
                long urlCacheValidityTime = (cacheTimestamp != -1 && cacheContent != null) ? this.request.getDateStart() - cacheTimestamp : -1;

                // Check the override mechanism with online parameters
                long cacheMaxTimeWithOnlineParameters = getOnlineConfiguration().getComponents().getCache().getMaxAge();
                // The request's own max age; an online max age only replaces it when positive and
                // lower.
                Long specificCacheAge = request.getCacheMaxAge();

                // If online parametes exists and are under the caching time, I override !
                if (cacheMaxTimeWithOnlineParameters > 0 && cacheMaxTimeWithOnlineParameters < specificCacheAge) {
                    APLog.printAPLog(APLog.Level.VERBOSE, APWSManager.class, request.getMethod() + " - " + request.getAction() + " timeout overrided by online configuration");
                    // Example: online max age 300 and request max age 600 give 300, while an
                    // online 0 leaves 600.
                    specificCacheAge = Math.min(specificCacheAge, getOnlineConfiguration().getComponents().getCache().getMaxAge());
                }

                // If a cache time exists, it is bigger than the setting of cache time allowed for this url, I reset the cache entry
                if (urlCacheValidityTime > specificCacheAge) {
                    // An expired entry is wiped from preferences except its IV, and dropped from
                    // memory, so the call goes to the network.
                    APPrefUtils.remove(cacheContentKey);
                    APPrefUtils.remove(cacheContentMd5Key);
                    APPrefUtils.remove(cacheTimestampKey);

                    cacheContent = null;
                }

                // No WS request if there is a local cache entry and the object is only used with a local cache
                if (request.isUseLocalCache() && cacheContent != null) {
                    // With a valid cached body and a local-cache-only request, the decoded content
                    // is now set and the network branch below is skipped.
                    this.request.setResponseContentDecode(cacheContent, true);
                    APLog.printAPLog(APLog.Level.VERBOSE, APWSManager.class, request.getMethod() + " - " + request.getAction() + " loaded from local cache");
                }

                // No cache, or not only one local cache used -> new WS request
                if (request.getResponseContentDecode() == null) {
                    // The network branch runs whenever no decoded content has been set by the
                    // local cache step.
                    URL url = new URL(forgeUrl());
                    this.request.setFinalUrl(url.toString());

                    APLog.printAPLog(APLog.Level.VERBOSE, APWSManager.class,  "URL = " + request.getMethod() + " - " + url.toString());

                    URLConnection urlConnection = url.openConnection();
                    // The connection is handed to Callback before use, and later calls go through
                    // Callback too.
                    Callback.openConnection(urlConnection);

                    HttpURLConnection conn = (HttpURLConnection) urlConnection;

                    // The HTTP cache is turned off; caching here is done by this class through
                    // preferences.
                    conn.setUseCaches(false);
                    conn.setDoInput(true);

                    OnAPWSCallListener listener = this.request.getOnAPWSCallListener();

                    // Any verb except GET is sent as a multipart POST.
                    if (this.request.getMethod() != HttpMethod.GET) {
                        long sentDataSize = 0;

                        conn.setDoOutput(true);
                        // HttpURLConnection's own verb is always POST; the real one travels in
                        // X-AP-Method.
                        conn.setRequestMethod("POST");

                        addHeaderToRequest(conn, "X-AP-Method", this.request.getMethod().toString());

                        // The boundary in this header must match the one used in every part of the
                        // body.
                        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                        // Determine data size to upload
                        if (listener != null) {
                            // - Determine post size

                            if (this.request.getPostParams() != null) {
                                // Upload size is counted only when there is a listener to report
                                // it to; otherwise it stays 0.
                                for (Object key : this.request.getPostParams().keySet()) {
                                    String value = (String) this.request.getPostParams().get(key);
                                    sentDataSize += value.getBytes().length;
                                }
                            }

                            // - Determine files size
                            if (this.request.getFiles() != null) {
                                for (Object key : this.request.getFiles().keySet()) {
                                    HashMap<String, byte[]> aFile = (HashMap<String, byte[]>) this.request.getFiles().get(key);

                                    for (Object name : aFile.keySet()) {
                                        byte[] content = aFile.get(name);

                                        sentDataSize += content.length;
                                    }
                                }
                            }

                        }

                        // Resets progress so uploads count up from zero against this total.
                        this.request.setSizeToUpload(sentDataSize);
                        this.request.setSizeUploaded(0);
                    } else {
                        conn.setRequestMethod("GET");
                    }

                    // The final headers start from the caller's headers; SDK headers are then
                    // added on top.
                    this.request.setFinalHeaders(this.request.getHeaders());

                    // SDK headers override caller headers with the same name; a JWT is produced
                    // only for requests that encode their body.
                    HashMap<String, String> sdkHeaders = APWSManager.getSdkHeaders(request, (this.request.isEncodeRequest() ? cryptography : null), (this.request.getFiles().size() <= 0) ? true : false);
                    for (String header : sdkHeaders.keySet()) {
                        this.request.getFinalHeaders().put(header, sdkHeaders.get(header));
                    }


                    if (this.request.isUseLocalCacheIfNoChange() && cacheContent != null) {
                        // Sends the stored MD5 of the cached body; when the reply then parses as
                        // an APWSCache object, the cached body is used instead.
                        String str = APPrefUtils.readString(cacheContentMd5Key, null);
                        if (str != null) {
                            this.request.getFinalHeaders().put("X-AP-CurrentCache", str);
                        }
                    }

                    // Every final header is added to the connection, caller and SDK ones alike.
                    for (Object key : this.request.getFinalHeaders().keySet()) {
                        addHeaderToRequest(conn, (String) key, (String) this.request.getFinalHeaders().get(key));
                    }

                    // Cancel checks between the steps stop the work before the next write or read.
                    if (isCancelled()) {
                        return false;
                    }

                    // Text fields and the closing boundary are built in memory and written after
                    // the files; finalBody is a short summary kept for statistics.
                    String postParams = "";
                    String finalBody = "";
                    PrintWriter writer = null;
                    OutputStream output = null;

                    if (this.request.getMethod() != HttpMethod.GET) {
                        // - Open the output stream
                        output = Callback.getOutputStream(conn);
                        // The writer uses the request charset and flushes automatically.
                        writer = new PrintWriter(new OutputStreamWriter(output, this.request.getCharset()), true);

                        // - Add parameters
                        for (Object key : this.request.getPostParams().keySet()) {
                            // Each field becomes one text/plain part; for key a and value 1 the
                            // summary gains &a=1.
                            postParams += "--" + boundary + LINE_FEED;
                            postParams += "Content-Disposition: form-data; name=\"" + key + "\"" + LINE_FEED;
                            postParams += "Content-Type: text/plain; charset=" + this.request.getCharset() + LINE_FEED;
                            postParams += LINE_FEED;
                            postParams += this.request.getPostParams().get(key) + LINE_FEED;

                            // Body summary kept on the request
                            finalBody += "&" + key + "=" + this.request.getPostParams().get(key);
                        }
                    }

                    // GET requests keep an empty body summary.
                    this.request.setFinalBody(finalBody);

                    if (isCancelled()) {
                        return false;
                    }

                    if (this.request.getMethod() != HttpMethod.GET) {
                        // - Add files
                        for (Object key : this.request.getFiles().keySet()) {
                            HashMap<String, byte[]> aFile = (HashMap<String, byte[]>) this.request.getFiles().get(key);
                            String keyName;
                            // A key holding more than one file is sent with [] appended, so each
                            // of its files shares that name.
                            if (aFile.size() > 1) {
                                keyName = "" + key + "[]";
                            } else {
                                keyName = (String) key;
                            }

                            for (Object name : aFile.keySet()) {
                                byte[] content = aFile.get(name);
                                String contentName = (String) name;

                                // File parts are streamed at once, so on the wire they come before
                                // the text fields.
                                this.addFileToRequest(writer, output, keyName, contentName, content);
                            }
                        }
                    }
                    if (isCancelled()) {
                        return false;
                    }

                    // Finish and send the body
                    if (this.request.getMethod() != HttpMethod.GET) {
                        // Every multipart body, whatever its verb, ends with the closing boundary.
                        postParams += "--" + boundary + "--" + LINE_FEED;

                        // Only a body without files is encrypted, as a whole string including the
                        // closing boundary.
                        if (this.request.getFiles().size() <= 0 && this.request.isEncodeRequest()) {
                            postParams = cryptography.encrypt(postParams);
                        }

                        // Writing and closing the writer sends the rest of the body; the response
                        // is read after this.
                        writer.append(postParams);
                        writer.flush();

                        writer.close();
                    }

                    if (isCancelled()) {
                        return false;
                    }

                    // Reading the response code waits for the reply; end time and code are stored
                    // right after it.
                    int responseCode = Callback.getResponseCode(conn);
                    this.request.setDateEnd(System.currentTimeMillis());
                    this.request.setReponseHttpCode(responseCode);
                    APAPIData.getInstance().setTimeResponseWS(this.request.getDateEnd() - startTime);

                    StringBuilder currentLine = new StringBuilder();
                    BufferedReader in;
                    // Error codes are read from the error stream, since the normal stream throws
                    // for them.
                    if (isError(responseCode)) {
                        in = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                    } else {
                        in = new BufferedReader(new InputStreamReader(Callback.getInputStream(conn)));
                    }

                    long downloadedDataSize = 0;
                    // -1 when the server sends no length, and then no download progress is
                    // reported.
                    long totalDownloadData = conn.getContentLength();

                    CharBuffer buffer = CharBuffer.allocate(4096);
                    int b;

                    // Reads up to 4096 characters per turn; the counts are characters, not bytes.
                    while ((b = in.read(buffer)) >= 0) {
                        downloadedDataSize += b;

                        if (listener != null && totalDownloadData > 0) {
                            listener.onDownloadProgressChanged(request, totalDownloadData, downloadedDataSize);
                        }

                        // Flipping exposes just the characters read, and clearing readies the
                        // buffer for the next read.
                        currentLine.append(buffer.flip());
                        buffer.clear();
                    }

                    this.request.setSizeDownloaded(downloadedDataSize);

                    in.close();
                    // The IV of the reply is taken from its X-AP-Secret header and is stored with
                    // the cache later.
                    IVResponse = conn.getHeaderField("X-AP-Secret");
                    conn.disconnect();

                    // Raw reply text, encrypted or not; this is what goes into the cache.
                    this.request.setResponseContent(currentLine.toString(), false);

                    String response;
                    // Decrypts only when the request expects an encoded reply and the server sent
                    // an IV; otherwise the text is used as is.
                    if (this.request.isEncodeResponse() && IVResponse != null) {
                        String cryptoKey =  (this.request.isGenerateCustomKey()) ?
                                cryptography.getKeyDecrypt() :
                                cryptography.getKeyDecrypt(getLocalConfiguration());

                        response = cryptography.decrypt(currentLine.toString(), cryptoKey, IVResponse);
                    } else {
                        response = currentLine.toString();
                    }

                    // Decoded text is what parseResponse and the listener see.
                    this.request.setResponseContentDecode(response, false);

                    APLog.printAPLog(APLog.Level.VERBOSE, APWSManager.class, request.getMethod() + " - " + request.getAction() + " loaded from WS call");

                    // A reply that parses as an APWSCache object means the server confirmed the
                    // cached body, so it is used instead, decrypted with the new IV when replies
                    // are encoded.
                    if (this.request.getResponseContentDecode() != null && checkMD5(this.request.getResponseContentDecode()) != null && this.request.isUseLocalCacheIfNoChange()) {
                        this.request.setResponseContent(cacheContent, true);
                        this.request.setResponseContentDecode((this.request.isEncodeResponse())
                                ? cryptography.decrypt(
                                    cacheContent,
                                    (request.isGenerateCustomKey()) ?
                                            cryptography.getKeyDecrypt() :
                                            cryptography.getKeyDecrypt(getLocalConfiguration()),
                                    IVResponse
                                ) :
                                cacheContent, true);

                        APLog.printAPLog(APLog.Level.VERBOSE, APWSManager.class, request.getMethod() + " - " + request.getAction() + " loaded from local cache, because  MD5 is the same");
                    }
                }
                // Runs for network and cache results alike; a null or unparsable body leaves the
                // object null.
                this.request.setResponseObject(parseResponse(this.request.getResponseContentDecode()));
            } catch (Exception e) {
                APLog.printError(APWSManager.class, e);
                // Any failure in the steps above leaves no response object, which leads to
                // onError.
                this.request.setResponseObject(null);
            }

            if (isCancelled()) {
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Every finished call is counted with its code, cancelled-early ones included.
            APAPIData.getInstance().countCallWS(this.request.getReponseHttpCode());
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    if(request.getAction() != null){
                        // Stats and cache writes run on a separate thread so the UI thread does
                        // not wait on preferences.
                        addToStack(request);
                    }

                    // Saves only fresh, non-error replies, and only when at least one of the three
                    // cache modes is on.
                    if (request.getResponseContent() != null && ! request.isRetrievedFromCache() && ! isError(request.getResponseHttpCode()) &&
                            (request.isUseLocalCacheIfNoChange() || request.isUseLocalCacheOnError() || request.isUseLocalCache()) &&
                            (request.isUseLocalCache() || request.isUseLocalCacheOnError() || request.isUseLocalCacheIfNoChange())) {
                        // The raw, possibly encrypted text is stored with its IV, so the next read
                        // can decrypt it.
                        APPrefUtils.writeString(cacheContentKey, request.getResponseContent());
                        APPrefUtils.writeString(cacheIVKey, IVResponse);

                        String md5;
                        try {
                            byte[] bytesOfMessage = request.getResponseContent().getBytes("UTF-8");
                            // MD5 of the UTF-8 bytes, with a fallback on the string form.
                            md5 = APHashUtil.encryptToMd5(bytesOfMessage);
                        } catch (UnsupportedEncodingException e) {
                            md5 = APHashUtil.encryptToMd5(request.getResponseContent());
                        }

                        APPrefUtils.writeString(cacheContentMd5Key, md5);

                        // The timestamp is saved only for local-cache requests, so entries saved
                        // for the other modes never expire by age.
                        if (request.isUseLocalCache()) {
                            APPrefUtils.writeLong(cacheTimestampKey, request.getDateEnd());
                        }

                        APLog.printAPLog(APLog.Level.VERBOSE, APWSManager.class, request.getMethod() + " - " + request.getAction() + " saved in cache");
                    }
                }
            });
            t.start();

            // Frees this request's slot and starts the next queued requests before the listener
            // runs.
            onRequestFinished(request);

            // A failed or stopped run, offline for example, only gets doAfter.
            if (success == null || ! success.booleanValue()) {
                if (this.request.getOnAPWSCallListener() != null) {
                    this.request.getOnAPWSCallListener().doAfter(this.request);
                }
                return;
            }

            // A task cancelled after finishing its background work delivers nothing more.
            if (isCancelled()) {
                return;
            }

            // Error codes and missing response objects both go to onError with the decoded text;
            // otherwise onResponse gets the parsed object.
            if (this.request.getOnAPWSCallListener() != null) {
                if (isError(request.getResponseHttpCode())) {
                    this.request.getOnAPWSCallListener().onError(this.request, this.request.getResponseHttpCode(), this.request.getResponseContentDecode());
                } else {
                    if (this.request.getResponseObject() != null) {
                        this.request.getOnAPWSCallListener().onResponse(this.request, this.request.getResponseObject());
                    } else {
                        this.request.getOnAPWSCallListener().onError(this.request, this.request.getResponseHttpCode(), this.request.getResponseContentDecode());
                    }
                }

                if (this.request.getOnAPWSCallListener() != null) {
                    this.request.getOnAPWSCallListener().doAfter(this.request);
                }
            }
        }

        @Override
        protected void onCancelled(Boolean result) {
            // Cancelled tasks also release their slot and let the queue go on.
            onRequestFinished(request);
        }

        /**
         * Data upload functions
         */
        private void addHeaderToRequest(URLConnection request, String key, String value) {
            request.addRequestProperty(key, value);
        }

        /**
         * Builds host, action and encoded GET parameters into the request URL.
         */
        protected String forgeUrl() {
            String prefix = getLocalConfiguration().getAppName();
            String defaultPrefix = getLocalConfiguration().getAppName();
            // Prefix and default both come from the app name, so the fallback gives the same
            // value.
            if (prefix == null) {
                prefix = defaultPrefix;
            }

            String specificHost;
            // A configured host wins over the host built from the prefix, separately for SDK and
            // app requests.
            if (request.isSdkRequest()) {
                if (getLocalConfiguration().getSpecificHostForSDKRequests() != null && ! getLocalConfiguration().getSpecificHostForSDKRequests().isEmpty()) {
                    specificHost = getLocalConfiguration().getSpecificHostForSDKRequests();
                } else {
                    specificHost = "https://sdk-" + prefix + ".api-host.example";
                }
            } else {
                if (getLocalConfiguration().getSpecificHostForRequests() != null  && ! getLocalConfiguration().getSpecificHostForRequests().isEmpty()) {
                    specificHost = getLocalConfiguration().getSpecificHostForRequests();
                } else {
                    specificHost = "https://" + prefix + ".api-host.example";
                }
            }

            // Adds the slash between host and action when the action lacks one.
            if (!request.getAction().startsWith("/")) {
                specificHost += "/";
            }

            LinkedHashMap<String, String> getParams = request.getGetParams();

            String url = specificHost + this.request.getAction();

            // Example: action v4/x with a = "b c" gives host/v4/x?a=b+c.
            if (getParams != null && getParams.size() > 0) {
                url += "?";
                for (String key : getParams.keySet()) {
                    String value;

                    try {
                        // Values are URL-encoded as UTF-8, with spaces as plus signs; keys are
                        // used as given.
                        value = URLEncoder.encode(getParams.get(key), "UTF-8");
                        url += key + "=" + value + "&";
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                // Drops the trailing & left by the loop.
                url = url.substring(0, (url.length() - 1));
            }

            return url;
        }

        /**
         * Tries to read the text as an APWSCache object with Jackson; any failure yields null.
         */
        private APWSCache checkMD5(String jsonValue) {
            APWSCache apWsCache = null;
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                apWsCache = objectMapper.readValue(jsonValue, APWSCache.class);
            } catch (Exception e) {
                apWsCache = null;
            }

            return apWsCache;
        }

        /**
         * Converts the decoded text into the request's response class, giving null when it cannot.
         */
        private Object parseResponse(String responseFromWS) {
            try {
                Class cls = this.request.getResponseObjectClass();

                Object responseObject = null;
                // String passes the text through, JSONObject and JSONArray use org.json, and any
                // other class goes through Jackson.
                if (cls == String.class) {
                    responseObject = responseFromWS;
                } else if (cls == JSONObject.class) {
                    try {
                        responseObject = new JSONObject(responseFromWS);
                    } catch (JSONException e) {
                        // Invalid JSON: no object
                    }
                } else if (cls == JSONArray.class) {
                    try {
                        responseObject = new JSONArray(responseFromWS);
                    } catch (JSONException e) {
                        // Invalid JSON: no object
                    }
                } else {
                    ObjectMapper objectMapper = new ObjectMapper();
                    responseObject = objectMapper.readValue(responseFromWS, cls);
                }

                return responseObject;
            } catch (Exception e) {
                APLog.printError(APWSManager.class, e);
                return null;
            }
        }

        /**
         * Writes one text part and flushes it, then reports progress counted in default-charset
         * bytes.
         */
        private void addFormDataToRequest(Writer writer, String key, String value) throws IOException {
            writer.append("--" + boundary).append(LINE_FEED);
            writer.append("Content-Disposition: form-data; name=\"" + key  + "\"") .append(LINE_FEED);
            writer.append("Content-Type: text/plain; charset=" + this.request.getCharset()).append(
                    LINE_FEED);
            writer.append(LINE_FEED);
            writer.append(value).append(LINE_FEED);
            writer.flush();

            if (this.request.getOnAPWSCallListener() != null) {
                long sizeUpload = value.getBytes().length;

                // Reports this part as fully sent, and the running total including it.
                this.request.getOnAPWSCallListener().onUploadProgressChanged(this.request, key, sizeUpload, sizeUpload, this.request.getSizeToUpload(), this.request.getSizeUploaded() + sizeUpload);
                this.request.setSizeUploaded(this.request.getSizeUploaded() + sizeUpload);
            }
        }

        /**
         * Writes a file part header, then streams the bytes in 1024-byte chunks straight to the
         * output stream, reporting progress after each.
         */
        private void addFileToRequest(Writer writer, OutputStream output, String key, String filename, byte[] content) throws IOException {
            OnAPWSCallListener listener = this.request.getOnAPWSCallListener();
            writer.append("--" + boundary).append(LINE_FEED);
            writer.append("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + filename + "\"")
                    .append(LINE_FEED);
            // The content type is guessed from the file name.
            writer.append("Content-Type: "  + URLConnection.guessContentTypeFromName(filename)) .append(LINE_FEED);
            writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
            writer.append(LINE_FEED);
            writer.flush();

            // Example: a 2500-byte file goes out as 1024, 1024 and 452 bytes.
            int currentIndex = 0;
            int remainingSize;
            int transferSize = 1024; // transfer cut, 1k by 1k
            while ((remainingSize = content.length - currentIndex) > 0) {
                if (remainingSize > transferSize) {
                    remainingSize = transferSize;
                }

                output.write(content, currentIndex, remainingSize);
                currentIndex += remainingSize;

                if (listener != null) {
                    // Reports the file's size and bytes sent so far, plus the request total and
                    // running count.
                    listener.onUploadProgressChanged(this.request, key, content.length, currentIndex, this.request.getSizeToUpload(), this.request.getSizeUploaded() + remainingSize);
                    this.request.setSizeUploaded(this.request.getSizeUploaded() + remainingSize);
                }
            }


            // The output stream is flushed before the writer appends the line ending that closes
            // the part.
            output.flush();
            writer.append(LINE_FEED);
            writer.flush();
        }
    }

    /**
     * CRLF, the line ending multipart bodies use.
     */
    private static final String LINE_FEED = "\r\n";

    /**
     * Creates and queues a request
     *
     * @return a request object
     */
    public static final APWSRequest<String> doRequest(HttpMethod method,
                                                      String action) {
        // Shortcut with no GET parameters.
        return APWSManager.doRequest(method, action, null);
    }

    public static final APWSRequest<String> doRequest(HttpMethod method,
                                                      String action,
                                                      LinkedHashMap<String, String> getParams) {
        // Shortcut with no listener.
        return APWSManager.doRequest(method, action, getParams, (OnAPWSCallListener) null);
    }

    public static final APWSRequest<String> doRequest(HttpMethod method,
                                                      String action,
                                                      LinkedHashMap<String, String> getParams,
                                                      OnAPWSCallListener<?> onListener) {
        // Uses empty POST parameters and String responses.
        return (APWSRequest<String>) APWSManager.doRequest(method, action, getParams, new LinkedHashMap<String, String>(), onListener, String.class);
    }

    public static final APWSRequest<String> doRequest(HttpMethod method,
                                                     String action,
                                                     LinkedHashMap<String, String> getParams,
                                                     LinkedHashMap<String, String> postParams) {
        // Form-sending shortcut with no listener and String responses.
        return (APWSRequest<String>) APWSManager.doRequest(method, action, getParams, postParams, null, String.class);
    }

    public static final APWSRequest<?> doRequest(HttpMethod method,
                                            String action,
                                            LinkedHashMap<String, String> getParams,
                                            LinkedHashMap<String, String> postParams,
                                            OnAPWSCallListener<?> onListener,
                                            Class cls) {
       // Starts with empty extra headers.
       return APWSManager.doRequest(method, action, getParams, postParams, new LinkedHashMap<String, String>(), onListener, cls);
    }

    /**
     * The last most complete doRequest function
     *
     * @param method HttpMethod -> the method used
     * @param action String -> the action to call
     * @param getParams LinkedHashMap<String, String> -> map of get elements to add in the URL
     * @param postParams LinkedHashMap<String, String> -> map of post elements to add in the POST
     * @param headers LinkedHashMap<String, String> -> map others headers to add
     * @param listener the listener of the request
     * @param cls the class of the response object
     * @return the queued request
     */
    public static final APWSRequest<?> doRequest(HttpMethod method,
                                             String action,
                                             LinkedHashMap<String, String> getParams,
                                             LinkedHashMap<String, String> postParams,
                                             LinkedHashMap<String, String> headers,
                                             OnAPWSCallListener<?> listener,
                                             Class cls) {
        // Builds an object request with the given verb, action and response class; the call runs
        // later, and results reach the listener.
        APWSRequest request = new APWSObjectRequest(method, action, cls);
        request.setGetParams(getParams);
        request.setPostParams(postParams);
        request.setHeaders(headers);
        request.setOnAPWSCallListener(listener);

        // The request is returned at once so the caller can keep it, for example to cancel it.
        addRequestToQueue(request);

        return request;
    }

    /**
     * Queues a request the caller built and configured.
     */
    public static final APWSRequest<?> doRequest(APWSRequest<?> request) {
        addRequestToQueue(request);
        return request;
    }
}
