package com.milerix.manager.ws.wsrequest;

import com.milerix.manager.ws.APWSManager;

/**
 * A web service request whose response is kept as text.
 */
public class APWSStringRequest extends APWSRequest<String> {

    public APWSStringRequest(APWSManager.HttpMethod method, String action) {
        super(method, action);
        setResponseObjectClass(String.class);
    }
}
