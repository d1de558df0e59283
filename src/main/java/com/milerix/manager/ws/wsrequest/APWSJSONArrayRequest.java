package com.milerix.manager.ws.wsrequest;

import com.milerix.manager.ws.APWSManager;

import org.json.JSONArray;

/**
 * A web service request whose response is parsed as a JSON array.
 */
public class APWSJSONArrayRequest extends APWSRequest<JSONArray> {

    public APWSJSONArrayRequest(APWSManager.HttpMethod method, String action) {
        super(method, action);
        setResponseObjectClass(JSONArray.class);
    }
}
