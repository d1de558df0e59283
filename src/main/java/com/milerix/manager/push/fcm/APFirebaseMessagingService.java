/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the rest of the SDK. Incoming data
 * messages are copied key by key into an Intent with action INTENT_FILTER and sent as a broadcast;
 * new registration tokens go to APPushManager.
 */
package com.milerix.manager.push.fcm;

import android.content.Intent;

import com.milerix.MileRixSDK;
import com.milerix.manager.push.APPushManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class APFirebaseMessagingService extends FirebaseMessagingService{

	private static final String TAG = "Apps Panel";
	
	/**
	 * Built once when the class loads from the configured Google project ID, so the configuration
	 * must already be set by then; receivers must register for this exact string.
	 */
	public static final String INTENT_FILTER = "INTENT_FILTER_"+MileRixSDK.getConfiguration().getGoogleProjectID(); 
	
	@Override
	public void onMessageReceived(RemoteMessage message) {
		Intent intent = new Intent(INTENT_FILTER);
		// Only keys present in the data map are copied, so a missing key leaves the extra absent
		// instead of null. Values stay strings: aps and datas arrive as their raw text, not parsed
		// objects.
		if(message.getData().containsKey("idPush"))
			intent.putExtra("idPush", message.getData().get("idPush"));
		if(message.getData().containsKey("sender"))
			intent.putExtra("sender", message.getData().get("sender"));
		if(message.getData().containsKey("aps"))
			intent.putExtra("aps", message.getData().get("aps"));
		if(message.getData().containsKey("datas"))
			intent.putExtra("datas", message.getData().get("datas"));
		if(message.getData().containsKey("message"))
			intent.putExtra("message", message.getData().get("message"));
		if(message.getData().containsKey("url"))
			intent.putExtra("url", message.getData().get("url"));
		sendBroadcast(intent);
	}

	@Override
	public void onNewToken(String token) {
		// If you want to send messages to this application instance or
		// manage this apps subscriptions on the server side, send the
		// Instance ID token to your app server.
		APPushManager.sendRegistrationToServer(token);

		// The super call runs after the token has been handed to APPushManager.
		super.onNewToken(token);
	}
	
}
