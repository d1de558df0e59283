/*
 * Streams log messages to a remote address over an OkHttp WebSocket. getInstance creates one
 * shared instance and fixes the address. The first send with a known address opens the socket
 * lazily, and each send enqueues text on it. The inner listener greets the server on open, logs
 * incoming messages and answers a close request with a normal close.
 */
package com.milerix.manager.log;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Web Socket class that can send some logs towards Console. (if turned on)
 */

public class APLogStream {

    private static final String TAG = "AP Log";
    private static String mAddress;
    private WebSocket ws;
    private OkHttpClient client;

    private static APLogStream apLogStream = null;

    /**
     * Only the first call records the address; later calls return the same instance and ignore
     * their argument.
     */
    public static APLogStream getInstance(String address)
    {
        if ( apLogStream == null )
        {
            apLogStream = new APLogStream();
            mAddress = address;
        }

        return apLogStream;


    }

    protected void send(final String message) {

        // The client is built only once, on the first send after an address is known; later sends
        // reuse ws.
        if(client == null && mAddress != null) {
            try {
                client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(mAddress)
                        .build();

                EchoWebSocketListener listener = new EchoWebSocketListener();
                ws = client.newWebSocket(request, listener);
                // ExecutorService.shutdown refuses new tasks on this client's dispatcher while
                // letting previously submitted tasks finish.
                client.dispatcher().executorService().shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ws.send returns false when the message cannot be enqueued, for example once the socket
        // is closing or has failed.
        if(ws != null) {
            System.out.print(" WS enqeue ? : " + ws.send(message));
        }

    }

    private final class EchoWebSocketListener extends WebSocketListener {
        /**
         * 1000 is the WebSocket normal-closure code.
         */
        private static final int NORMAL_CLOSURE_STATUS = 1000;
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            //greet the server once the connection is open
            webSocket.send("THIS IS SDK APPS PANEL");
            Log.i("DEV2", "Response : " + response);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            //on websocket message is received from server
            Log.i(TAG, "Receiving : " + text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            //called when a message is received
            Log.i(TAG, "Receiving bytes : " + bytes.hex());
        }

        /**
         * Replying with a normal close completes the closing handshake that the server started.
         */
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            //on closing the websocket connection
            webSocket.close(NORMAL_CLOSURE_STATUS, null);
            Log.i(TAG, "Closing : " + code + " / " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            //callback on failure of the web socket
            Log.i(TAG, "Error : " + t.getMessage());
        }
    }
}
