package com.milerix.manager.ws.wsrequest;

import com.milerix.manager.ws.APWSManager;

/**
 * A web service request whose response is parsed into the given class (String, JSONObject,
 * JSONArray or a bean read by Jackson).
 *
 * @param <T> the response class.
 */
public class APWSObjectRequest<T> extends APWSRequest<T> {

    public APWSObjectRequest(APWSManager.HttpMethod method, String action, Class<T> responseClass) {
        super(method, action);
        setResponseObjectClass(responseClass);
    }
}
