package com.milerix.manager.ws;

import com.milerix.manager.ws.wsrequest.APWSRequest;

/**
 * Callbacks of a web service call run by {@link APWSManager}. Each one does nothing by default, so
 * a listener overrides only those it needs.
 *
 * @param <T> the type of the parsed response.
 */
public abstract class OnAPWSCallListener<T> {

    /** Before the call starts (on the UI thread). */
    public void doBefore(APWSRequest request) {
    }

    /** After the call, whatever its outcome. */
    public void doAfter(APWSRequest request) {
    }

    /** The response was parsed into the request's response class. */
    public void onResponse(APWSRequest request, T response) {
    }

    /** The call answered an HTTP error, or its response could not be parsed. */
    public void onError(APWSRequest request, int statusCode, String response) {
    }

    /** No network: the cached content and the time it was cached (-1 if none) are handed on. */
    public void onNoConnection(APWSRequest request, String cachedContent, long cacheTimestamp) {
    }

    /** The call was cancelled. */
    public void onCancel() {
    }

    public void onUploadProgressChanged(APWSRequest request, String key, long partSize, long partUploaded, long totalSize, long totalUploaded) {
    }

    public void onDownloadProgressChanged(APWSRequest request, long totalSize, long downloaded) {
    }
}
