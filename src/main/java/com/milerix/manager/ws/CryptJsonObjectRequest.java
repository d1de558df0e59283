package com.milerix.manager.ws;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.util.security.AESCrypt;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley JSON request whose reply may arrive encrypted. The JSON body is sent as its string form.
 * parseNetworkResponse tries the AES cipher first and falls back to the plain body, and the
 * APWSRequest is handed to decrypt along with the raw response.
 */
public class CryptJsonObjectRequest extends JsonRequest<JSONObject> {

    private AESCrypt mCrypt;
    private APWSRequest request;

    public CryptJsonObjectRequest(int method, String url, @Nullable JSONObject jsonRequest, Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener, AESCrypt crypt, APWSRequest request) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
        mCrypt = crypt;
        this.request = request;
    }

    public CryptJsonObjectRequest(String url, @Nullable JSONObject jsonRequest,
                                  Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener, AESCrypt crypt, APWSRequest request) {
        // With no JSON body the request is a GET; with one it is a POST.
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest,
                listener, errorListener, crypt, request);
        mCrypt = crypt;
        this.request = request;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded with the charset from the Content-Type header, or
            // PROTOCOL_CHARSET when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            if (mCrypt != null) {
                try {
                    // Any failure while decrypting, or while parsing the decrypted text, is
                    // swallowed here. The undecrypted body is then parsed instead.
                    String decodeString = mCrypt.decrypt(response, request);
                    return Response.success(new JSONObject(decodeString), HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Only an unsupported charset or unparseable JSON becomes a ParseError, which Volley
            // routes to the error listener.
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
