/*
 * Receives, displays and tracks push messages whose sender extra is apnl. processPush lets the
 * application or the SDK listener claim the push, sends tracking calls, and otherwise builds a
 * notification through showPushV4 (JSON aps extra) or showPushV3 (a "##"-separated message); both
 * paths end in showPush. The notification's tap and dismiss PendingIntents target
 * APPushActionsService, and processPushActions handles them. A dismiss removes a badge. A tap
 * shows the message dialog in the running activity, or starts the launcher activity, where
 * showDialogOnStart reads the payload and shows the dialog. Notification type and sound are kept
 * in preferences: changeNotificationOption writes them and setNotificationOptions reads them.
 */
package com.milerix.manager.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.milerix.MileRix;
import com.milerix.MileRixApplication;
import com.milerix.MileRixModuleManagerBase;
import com.milerix.MileRixSDK;
import com.milerix.R_2;
import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.manager.device.APDeviceManager;
import com.milerix.manager.device.bean.APDevice;
import com.milerix.manager.log.APLog;
import com.milerix.manager.push.bean.APPushApsBean;
import com.milerix.manager.push.bean.APPushBean;
import com.milerix.manager.push.services.APPushActionsService;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.util.APBadgeUtils;
import com.milerix.util.APLangUtils;
import com.milerix.util.APNotificationsUtils;
import com.milerix.util.APPrefUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class APPushManager extends MileRixModuleManagerBase {

	private static final String TAG = "APPushManager.class";

	private static final String AP_PUSH_RECEIVED = "AP_PUSH_RECEIVED";
	private static final String AP_PUSH_CLICKED = "AP_PUSH_CLICKED";

	/**
	 * The stored enum name selects a branch in setNotificationOptions. A null sound name there
	 * means the device default sound is used.
	 */
	public static void changeNotificationOption(Context pContext, APNotificationType pType, String pSonNotif) {

		APPrefUtils.writeString("appush_typeNotif", pType.name());
		APPrefUtils.writeString("appush_sonNotif", pSonNotif);
	}

	/**
	 * A null current activity is taken to mean the app is not in the foreground, so the push is
	 * tracked as appclosed rather than appopen.
	 */
	public static void checkAppOpen(int pId) {

		if (getActivity() == null) {
			// done en background
			APLog.printAPLog(TAG, "receive push app not open or in the foreground");
			sendTrackPush(getContext(), "appclosed", pId);
		} else {
			// Done en foreground
			APLog.printAPLog(TAG, "receive push app open");
			sendTrackPush(getContext(), "appopen", pId);
		}
	}

	/**
	 * Returns an empty string instead of null when no local configuration is loaded.
	 */
	public static String getGoogleProjectID() {

		APLocalConfiguration lLocalConfig = getLocalConfiguration();

		if (lLocalConfig == null) {
			return "";
		}
		return lLocalConfig.getGoogleProjectID();
	}

	/**
	 * Per PackageManager, this returns null when the package has no launcher activity, so callers
	 * must check it.
	 */
	public static Intent getMainActivityIntent() {

		String lPackageName = getContext().getPackageName();
		return getContext().getPackageManager().getLaunchIntentForPackage(lPackageName);
	}

	/**
	 * Parses the serialized APPushBean after a one-second delay, using a Handler on the calling
	 * thread's looper. Both callers post here from the UI thread. A payload that fails to parse is
	 * logged and dropped.
	 */
	private static void prepareAndShowDialog(final String payload) {

		new Handler().postDelayed(new Runnable() {

			public void run() {

				APPushBean lPushBean = null;

				try {
					lPushBean = new ObjectMapper().readValue(payload, APPushBean.class);
				} catch (IOException e) {
					APLog.printError(TAG, e);
					return;
				}

				// The key is per push id, so id 42 uses PREFS_PUSH_OPENED_42. The flag is written
				// only after a dialog is shown, so a tap while no activity is present does not
				// block a later dialog.
				if (APPrefUtils.readBoolean("PREFS_PUSH_OPENED_" + lPushBean.getIdPush(), false)) {
					APLog.printAPLog(TAG, "Push already opened no dialog");
					return;
				}

				final String lUrl = lPushBean.getUrl();
				String lPushMessage = lPushBean.getAps().getAlert();
				// The open event is sent even when no activity is present and no dialog follows.
				sendTrackPush(getContext(), "open", lPushBean.getIdPush());
				APLog.printAPLog(APLog.Level.DEBUG, TAG, "PUSH CLICK");

				// Ouverture de l'application avec appui sur la notification
				if (getActivity() != null) {
					sendTrackPush(getContext(), "openappopen", lPushBean.getIdPush());
					APLog.printAPLog(APLog.Level.DEBUG, TAG, "PUSH CLICK OPENAPPOPEN");

					// Construction de l'alerte avec le message
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

					final int idPush = lPushBean.getIdPush();
					builder.setMessage(lPushMessage);
					builder.setNegativeButton(APLangUtils.getInstance().getString(getContext(), APLangUtils.TextKey.CLOSE),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
								}
							});

					// GESTION du bouton et de la redirection de l'alerte
					if (lUrl != null && lUrl.length() > 0) {

						// Parse url
						final Uri uri = Uri.parse(lUrl);
						// The link button is added only for a non-empty URL, and it tracks urload
						// before opening the URI in a viewer.
						if (uri != null) {
							builder.setNeutralButton(APLangUtils.getInstance().getString(getContext(), APLangUtils.TextKey.OPEN_LINK),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

											// Fermeture de l'alerte
											dialog.dismiss();
											sendTrackPush(getContext(), "urload", idPush);

											// Redirection dans le navigateur
											Intent intent = new Intent(Intent.ACTION_VIEW, uri);
											getActivity().startActivity(intent);
										}
									});
						}
					}
					AlertDialog alert = builder.create();
					alert.show();

					APPrefUtils.writeBoolean("PREFS_PUSH_OPENED_" + lPushBean.getIdPush(), true);
				}
			}
		}, 1000);
	}

	/**
	 * A push is processed only when the sender extra is apnl. The application, if it is a
	 * MileRixApplication, takes precedence over the SDK listener. Returning true from either one
	 * suppresses the notification but not the tracking calls. The presence of idPush selects the
	 * newer format.
	 */
	public static void processPush(Context context, Intent intent) {

		// Traitement du message
		if (intent.hasExtra("sender") && intent.getStringExtra("sender")
				.equals("apnl")) {
			MileRix.getInstance().reinitIfNeeded((Application) context.getApplicationContext());
			boolean lHasAlreadyBeenHandled = false;

			if (context instanceof MileRixApplication) {
				lHasAlreadyBeenHandled = ((MileRixApplication) context).onPushReceived(context, intent);
			} else if (MileRixSDK.getListener() != null) {
				lHasAlreadyBeenHandled = MileRixSDK.getListener().onPushReceived(context, intent);
			}

			if (intent.hasExtra("idPush")) {
				checkAppOpen(Integer.valueOf(intent.getStringExtra("idPush")));
			}

			try {
				// Without an idPush extra, Integer.valueOf throws NumberFormatException, which is
				// caught here. No received event is sent in that case.
				sendTrackPush(context, AP_PUSH_RECEIVED, Integer.valueOf(intent.getStringExtra("idPush")));
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (lHasAlreadyBeenHandled == false) {
				if (intent.hasExtra("idPush")) {
					showPushV4(context, intent);
				} else {
					showPushV3(context, intent);
				}
			}
		}
	}

	/**
	 * Returns true only for the two intent kinds built in showPush, a dismiss carrying
	 * EXTRA_PUSH_CANCELED or a tap carrying EXTRA_PUSH_PAYLOAD. Any other intent returns false
	 * without side effects.
	 */
	public static boolean processPushActions(Intent intent) {

		if (intent.getExtras() != null && intent.getExtras().containsKey("EXTRA_PUSH_CANCELED") && intent.getExtras().getBoolean("EXTRA_PUSH_CANCELED")) {
			if (getLocalConfiguration().isBadgeShowed()) {
				APBadgeUtils.removeOneBadge(getContext());
			}
			return true;
		} else if (intent.getExtras() != null && intent.getExtras().containsKey("EXTRA_PUSH_PAYLOAD")) {
			if (getActivity() != null) {
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// Open dialog
						prepareAndShowDialog(intent.getExtras().getString("EXTRA_PUSH_PAYLOAD"));
					}
				});
			} else {
				// With no visible activity, the launcher activity is started with all extras
				// copied, so showDialogOnStart can find EXTRA_PUSH_PAYLOAD there.
				// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
				// context.
				Intent i = getMainActivityIntent();
				if (i != null) {
					// Ajout du payload à l'intent
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					i.putExtras(intent.getExtras());
					getContext().startActivity(i);
				}
			}
			return true;
		}
		return false;

	}

	/**
	 * A null or empty token, or notifications disabled for the app, marks push as disabled with
	 * display level 0. If serialization fails, the error is logged and the PATCH is still sent
	 * without the push parameter.
	 */
	public static void sendRegistrationToServer(String pToken) {

		LinkedHashMap<String, String> lParams = new LinkedHashMap<String, String>();
		APDevice lDevice = APDevice.getCurrent(getContext());

		ObjectMapper lMapper = new ObjectMapper();
		try {
			if (pToken != null && pToken.length() > 0) {
				lDevice.getPush().setToken(pToken);
			} else {
				lDevice.getPush().setEnabled(false);
				lDevice.getPush().setDisplayLevel(0);
			}
			// PUSH desactivé
			if (!APNotificationsUtils.isNotificationEnabled(getContext())) {
				lDevice.getPush().setEnabled(false);
				lDevice.getPush().setDisplayLevel(0);
			}

			lParams.put("push", lMapper.writeValueAsString(lDevice.getPush()));
		} catch (JsonProcessingException e1) {
			APLog.printError(TAG, e1);
		}

		APDeviceManager.sendDeviceInformations(APWSManager.HttpMethod.PATCH, lParams);
	}

	/**
	 * Sends one statistics event as a POST with type=push in the query and the push id and action
	 * in the body. The local fallback and cache options are turned off on the request.
	 */
	public static void sendTrackPush(Context pContext, String pAction, int pId) {

		new LinkedHashMap<String, String>();
		APWSRequest<String> lRequest = new APWSStringRequest(APWSManager.HttpMethod.POST, "/v4/sdk/stat/");
		lRequest.addGetParam("type", "push");
		lRequest.addPostParam("id", String.valueOf(pId));
		lRequest.addPostParam("action", pAction);
		lRequest.setIsSdkRequest(true);
		lRequest.setUseLocalOnError(false);
		lRequest.setUseLocalIfNoChange(false);
		lRequest.setUseLocalCache(false);

		APWSManager.doRequest(lRequest);
	}

	/**
	 * An unset type defaults to SOUNDVIBRATE. A custom sound is resolved as a raw resource of the
	 * app's package by its stored name. An unrecognized type matches no branch and keeps only
	 * auto-cancel and the green light blinking 300 ms on, 1000 ms off. On Android 8 and later, the
	 * channel's sound, vibration and light settings apply instead of these builder values.
	 */
	private static void setNotificationOptions(Context pContext, NotificationCompat.Builder pBuilder) {

		// Valeur par défaut Son+Vibreur
		final String lPrefTypeNotif = APPrefUtils.readString("appush_typeNotif", APNotificationType.SOUNDVIBRATE.name());
		final String lPrefSonNotif = APPrefUtils.readString("appush_sonNotif", null);

		pBuilder.setAutoCancel(true);
		pBuilder.setLights(0xFF00FF00, 300, 1000);

		if (lPrefTypeNotif.equals(APNotificationType.SOUNDVIBRATE.name())) {
			// In an Android vibration pattern, the first value is a delay, followed by alternating
			// on and off durations in milliseconds.
			pBuilder.setVibrate(new long[]{200, 300, 400, 500});
			if (lPrefSonNotif != null) {
				pBuilder.setSound(Uri.parse("android.resource://" + pContext.getPackageName() + "/raw/" + lPrefSonNotif));
			} else {
				pBuilder.setDefaults(Notification.DEFAULT_SOUND);
			}
			APLog.printAPLog(TAG, "NOTIF TYPE = Sound + vibrator");
		} else if (lPrefTypeNotif.equals(APNotificationType.VIBRATE.name())) {
			pBuilder.setVibrate(new long[]{200, 300, 400, 500});
			APLog.printAPLog(TAG, "NOTIF TYPE = vibrator");
		} else if (lPrefTypeNotif.equals(APNotificationType.SOUND.name())) {
			if (lPrefSonNotif != null) {
				pBuilder.setSound(Uri.parse("android.resource://" + pContext.getPackageName() + "/raw/" + lPrefSonNotif));
			} else {
				pBuilder.setDefaults(Notification.DEFAULT_SOUND);
			}
			APLog.printAPLog(TAG, "NOTIF TYPE = Sound");
		} else if (lPrefTypeNotif.equals(APNotificationType.SILENCE.name())) {
			APLog.printAPLog(TAG, "NOTIF TYPE = Silent");
		}
	}

	/**
	 * Clears the badge first when badges are enabled. The payload check runs on the UI thread
	 * because it reads the current activity's launch intent, which processPushActions fills when
	 * it starts the app.
	 */
	public static void showDialogOnStart() {

		try {
			if (getLocalConfiguration().isBadgeShowed()) {
				APBadgeUtils.clearBadge(getContext());
			}

			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					try {
						Activity activity = getActivity();
						if (activity != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().containsKey("EXTRA_PUSH_PAYLOAD")) {
							// Open dialog
							prepareAndShowDialog(activity.getIntent().getExtras().getString("EXTRA_PUSH_PAYLOAD"));

							// Suppression pour ne pas recommencé à chaque retour dans l'application
							activity.getIntent().getExtras().remove("EXTRA_PUSH_PAYLOAD");
						}
					} catch (Exception e) {
						APLog.printError(APPushManager.class, e);
					}
				}
			});
		} catch (Exception e) {
			APLog.printError(APPushManager.class, e);
		}
	}

	/**
	 * The notification is built only when the alert text is non-empty, but the badge is
	 * incremented in either case. The payload is null if serialization fails.
	 */
	private static void showPush(Context context, APPushBean pPushBean) {

		ObjectMapper lMapper = new ObjectMapper();
		String payload = null;

		try {
			payload = lMapper.writeValueAsString(pPushBean);
		} catch (Exception e) {

		}

		if (pPushBean.getAps().getAlert() != null && !pPushBean.getAps().getAlert().equals("")) {
			NotificationCompat.Builder notificationBuilder;
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Creating a channel with an existing id does not replace the system's stored
				// settings, so repeating this on every push keeps the first configuration.
				NotificationChannel channel = new NotificationChannel("NotificationChannel.DEFAULT_CHANNEL_ID", "Notifications", NotificationManager.IMPORTANCE_HIGH);
				channel.setDescription("Autoriser les notifications");
				channel.enableLights(true);
				channel.setLightColor(Color.RED);
				channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
				channel.enableVibration(true);
				if (notificationManager != null) {
					notificationManager.createNotificationChannel(channel);
				}
				notificationBuilder = new NotificationCompat.Builder(getContext(), channel.getId());
			} else {
				notificationBuilder = new NotificationCompat.Builder(getContext());
			}
			notificationBuilder
					.setSmallIcon(getLocalConfiguration().getPushIcon())
					.setColor(ContextCompat.getColor(context, R_2.color.colorAccent))
					.setContentText(pPushBean.getAps().getAlert())
					.setStyle(new NotificationCompat.BigTextStyle().bigText(pPushBean.getAps().getAlert()));

			// The configured background color replaces the accent color only when its flag is set
			// and the color is non-zero.
			if (getLocalConfiguration().isDisplayPushBackgroundColor() && getLocalConfiguration().getPushBackgroundColor() != 0) {
				notificationBuilder.setColor(getLocalConfiguration().getPushBackgroundColor());
			}

			// Contenu du push dans l'intent
			getMainActivityIntent().putExtra("EXTRA_PUSH_PAYLOAD", payload);

			Intent resultIntent = new Intent(getContext(), APPushActionsService.class);
			resultIntent.putExtra("EXTRA_PUSH_PAYLOAD", payload);
			// The push id is the request code, so pushes with different ids get separate tap
			// PendingIntents.
			PendingIntent resultPendingIntent = PendingIntent.getService(context, pPushBean.getIdPush(), resultIntent, 0);
			notificationBuilder.setContentIntent(resultPendingIntent);

			Intent onCancel = new Intent(getContext(), APPushActionsService.class);
			resultIntent.putExtra("EXTRA_PUSH_PAYLOAD", payload);
			onCancel.putExtra("EXTRA_PUSH_CANCELED", true);
			// Hashing the id with a cancel suffix gives a request code different from the tap
			// intent's, so the two PendingIntents stay separate.
			PendingIntent onCancelPending = PendingIntent.getService(context, (pPushBean.getIdPush() + "cancel").hashCode(), onCancel, 0);
			notificationBuilder.setDeleteIntent(onCancelPending);

			setNotificationOptions(context, notificationBuilder);
			// The notification id is the push id, so a push with the same id replaces the earlier
			// one. Legacy pushes all use -1 and replace each other.
			notificationManager.notify(pPushBean.getIdPush(), notificationBuilder.build());
		}
		// add badge
		if (getLocalConfiguration().isBadgeShowed()) {
			APBadgeUtils.addOneBadge(context.getApplicationContext());
		}
	}

	/**
	 * Expects the message as text##link##sound. A limit of -1 keeps trailing empty fields, so
	 * "Hi####" splits into three elements. A message with fewer than two separators throws when
	 * infos[1] is read.
	 */
	private static void showPushV3(Context context, Intent i) {
		// Récupération infos
		String[] infos = i.getStringExtra("message").split("##", -1);
		String lDescription = infos[0];
		String lLink = infos[1];
		String lSound = infos[2];

		// Formattage du push
		APPushBean lPushBean = new APPushBean();
		lPushBean.setMessage(lDescription);
		lPushBean.setUrl(lLink);
		lPushBean.setIdPush(-1);

		new ObjectMapper();
		APPushApsBean lPushAps = new APPushApsBean();
		lPushAps.setAlert(lDescription);
		lPushBean.setAps(lPushAps);
		showPush(context, lPushBean);
	}

	/**
	 * An unparsable idPush or aps extra drops the push silently, since NumberFormatException is an
	 * IllegalArgumentException. datas is mapped only when it is present and not the empty JSON
	 * array "[]".
	 */
	private static void showPushV4(Context context, Intent i) {

		APLog.printAPLog(TAG, "Push has been received !");

		APLog.printAPLog(TAG, " message = " + i.getStringExtra("message"));

		// Formattage du push
		APPushBean lPushBean;

		try {
			lPushBean = new APPushBean();
			lPushBean.setMessage(i.getStringExtra("message"));
			lPushBean.setUrl(i.getStringExtra("url"));
			lPushBean.setIdPush(Integer.valueOf(i.getStringExtra("idPush")));
			ObjectMapper lMapper = new ObjectMapper();
			APPushApsBean lPushAps = lMapper.readValue(i.getStringExtra("aps"), APPushApsBean.class);
			lPushBean.setAps(lPushAps);

			String datas = i.getStringExtra("datas");
			if (datas != null && !datas.equals("[]")) {
				HashMap<String, String> lHashDatas = lMapper.readValue(i.getStringExtra("datas"), new TypeReference<HashMap<String, String>>() {
				});
				lPushBean.setDatas(lHashDatas);
			}

		} catch (IOException | IllegalArgumentException e) {
			return;
		}

		lPushBean.getAps().getAlert();

		showPush(context, lPushBean);
	}

}
