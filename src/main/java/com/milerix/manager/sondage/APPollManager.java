/*
 * Shows a server poll as a dialog after a delay. start schedules runManager, which fetches the
 * poll list; the response listener drops polls with no answers, picks one at random and opens a
 * single-choice dialog on the current activity. OK posts the chosen answer id and Annuler posts a
 * cancel flag. The picked poll and the selected answer id are static state shared between the
 * response listener and the dialog's button handlers, so only one poll is active at a time.
 */
package com.milerix.manager.sondage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.log.APLog;
import com.milerix.manager.sondage.bean.APSondage;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSJSONArrayRequest;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APPollManager extends MileRixModuleManagerBase {

	/**
	 * Poll currently shown; replaced whenever a fetch yields at least one poll with answers.
	 */
	private static APSondage	mSondage;
	/**
	 * Answer id picked in the dialog, or -1 while the user has not tapped a choice.
	 */
	private static int			id_rep	= -1;

	/**
	 * A JSONException stops the loop but keeps polls already parsed. Example: 3 polls where one
	 * has no answers leaves 2, and nextInt(2) picks index 0 or 1. If none remain, nothing is shown
	 * and the previous poll stays in mSondage.
	 */
	private static OnAPWSCallListener<JSONArray>	mOnPollResult	= new OnAPWSCallListener<JSONArray>() {

																		@Override
																		public void onResponse(APWSRequest request, JSONArray response) {
																			ArrayList<APSondage> arraySondage = new ArrayList<APSondage>();
																			try {
																				if (response.length() > 0) {
																					for (int i = 0; i < response
																							.length(); i++) {
																						JSONObject json = (JSONObject) response.get(i);
																						APSondage sondage = new APSondage(json);
																						// A poll whose answers are missing or unreadable
																						// has none to offer, so it is not kept.
																						if (!sondage.getMapRep().isEmpty()) {
																							arraySondage.add(sondage);
																						}
																					}
																				}
																			} catch (JSONException e) {
																				APLog.printError(APPollManager.class, e);
																			}
																			if (!arraySondage.isEmpty()) {
																				mSondage = arraySondage.get(new Random()
																						.nextInt(arraySondage.size()));
																				// Reset so an answer picked for an earlier poll is
																				// not sent for this one.
																				id_rep = -1;
																				APLog.printAPLog(APPollManager.class, "Poll randomly chosen = "
																							+ mSondage.getQuestion());
																				launchSondage(MileRixModuleManagerBase.getActivity());
																			}
																		}
																	};

	private static final void envoiAnnuleSondage(int id_sondage) {
		APWSRequest<String> request = new APWSStringRequest(APWSManager.HttpMethod.POST, "/v4/sdk/poll/");
		request.addPostParam("id_sondage", id_sondage);
		request.addPostParam("cancel", 1);
		APWSManager.doRequest(request);
	}

	private static final void envoiReponseSondage(int id_sondage, int id_rep) {
		APWSRequest<String> request = new APWSStringRequest(APWSManager.HttpMethod.POST, "/v4/sdk/poll/");
		request.addPostParam("id_sondage", id_sondage);
		request.addPostParam("id_sondage_answer", id_rep);
		request.setIsSdkRequest(true);
		APWSManager.doRequest(request);
	}

	private static final void launchSondage(final Context context) {

		if (mSondage != null) {
			final LinkedHashMap<Integer, String> aHashMap = mSondage.getMapRep();
			// rep and key are parallel arrays in the map's order, mapping a dialog row to an
			// answer id. Example: {12:"Oui", 15:"Non"} gives rep ["Oui","Non"] and key [12,15];
			// tapping row 1 sets id_rep to 15.
			CharSequence[] rep = new CharSequence[aHashMap.size()];
			final int[] key = new int[aHashMap.size()];
			int i = 0;
			for (Map.Entry<Integer, String> aENtry : aHashMap.entrySet()) {
				rep[i] = aENtry.getValue();
				key[i] = aENtry.getKey();
				i++;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(mSondage.getQuestion());
			// Row 0 is shown as checked, but id_rep stays -1 until a tap, which is why the OK
			// handler falls back to key[0].
			builder.setSingleChoiceItems(rep, 0, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					id_rep = key[which];
				}
			});
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Matches the pre-checked first row when OK is pressed without any tap.
					if (id_rep == -1) {
						id_rep = key[0];
					}
					envoiReponseSondage(mSondage.getId_sondage(), id_rep);
					Toast.makeText(context, "Merci d'avoir répondu au sondage !", Toast.LENGTH_SHORT).show();
				}
			});
			builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					envoiAnnuleSondage(mSondage.getId_sondage());
				}
			});

			builder.show();
		}
	}

	/**
	 * Issues the GET; the result is handled asynchronously by mOnPollResult.
	 */
	protected static void runManager() {
		APWSRequest<JSONArray> request = new APWSJSONArrayRequest(APWSManager.HttpMethod.GET, "/v4/sdk/poll/");
		request.setIsSdkRequest(true);
		request.setOnAPWSCallListener(mOnPollResult);
		APWSManager.doRequest(request);
	}

	/**
	 * The delay is in seconds and multiplied by 1000 in int arithmetic, e.g. 5 becomes 5000 ms.
	 * The Handler binds to the calling thread's Looper, so start must be called from a thread that
	 * has one.
	 */
	public static final void start(final int delay) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				APLog.printAPLog(APLog.Level.WARN, APPollManager.class, "STARTED AFTER DELAY (in seconds): " + delay);
				runManager();
			}
		}, delay * 1000);
	}

}
