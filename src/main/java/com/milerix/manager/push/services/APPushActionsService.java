/*
 * IntentService that, on its worker thread, makes sure the SDK is initialized and then passes each
 * incoming intent to APPushManager.processPushActions.
 */
package com.milerix.manager.push.services;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;

import com.milerix.MileRix;
import com.milerix.manager.push.APPushManager;

public class APPushActionsService extends IntentService {

	public APPushActionsService() {
		super(APPushActionsService.class.getCanonicalName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Runs before processing so the push manager works against an initialized SDK.
		MileRix.getInstance().reinitIfNeeded((Application)getApplicationContext());
		APPushManager.processPushActions(intent);
	}
}
