/*
 * Shows a rating prompt after a delayed start. start posts runManager after the given number of
 * seconds. runManager loads the note component from the online configuration into the shared mNote
 * field, which launchVote and its dialog read later. launchVote compares the stored launch count
 * with the configured first time and frequency to decide whether to show the dialog or only log
 * how many launches remain.
 */
package com.milerix.manager.note;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.conf.bean.APComponentNote;
import com.milerix.manager.log.APLog;
import com.milerix.util.APPrefUtils;

public class APNoteManager extends MileRixModuleManagerBase {

	public static Handler handler;

	private static APComponentNote mNote;

	/**
	 * Example with firstTime 5 and frequency 3: a count of 5 shows the prompt because it equals
	 * firstTime. Counts 6 and 9 show it because the remainder is 0 and they are above 5. A count
	 * of 3 has remainder 0 but is not above 5, so it logs 2 launches left. A count of 7 logs 3 - 1
	 * = 2 left.
	 */
	private static void launchVote(final Context pContext) {

		int nbreLancement = APPrefUtils
				.readInteger("cpt_lancement", 0);
		// A zero frequency skips the modulo, so only firstTime can show the prompt. For example, count
		// 10 with frequency 4 gives remaining 2.
		final int frequency = mNote.getConf().getFrequency();
		final int remaining = frequency != 0 ? nbreLancement
				% frequency : 1;
		// Both the rate choice and the never choice set aVoter, so once it is true the prompt
		// stops for good. The later choice leaves it false, so the schedule keeps running.
		boolean avoter = APPrefUtils.readBoolean("aVoter", false);
		int avaliarPrimeiravez = mNote.getConf().getFirstTime();

		if (!avoter && ((remaining == 0 && nbreLancement > avaliarPrimeiravez) || nbreLancement == avaliarPrimeiravez)) {

			runOnUiThread(new Runnable() {

				public void run() {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							getActivity());
					builder.setTitle(mNote.getConf().getTxtNote());
					builder.setCancelable(false);

					CharSequence dateoptions[] = new CharSequence[] {
							mNote.getConf().getTxtBtnNoter(), mNote.getConf().getTxtBtnNoterPlusTard(),
							mNote.getConf().getTxtBtnNoterJamais() };

					builder.setItems(dateoptions,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
													int which) {

										switch (which) {
											case 0:
												APPrefUtils.writeBoolean(
														"aVoter", true);
												try {
													// The market scheme opens the store app. On a device
													// with no handler the call throws
													// ActivityNotFoundException, and the catch opens the
													// store web page for the same id instead.
													getActivity().startActivity(
															new Intent(
																	Intent.ACTION_VIEW,
																	Uri.parse("market://details?id="
																			+ mNote
																			.getConf().getUrlNote())));
												} catch (ActivityNotFoundException anfe) {
													getActivity().startActivity(new Intent(
															Intent.ACTION_VIEW,
															Uri.parse("http://play.google.com/store/apps/details?id="
																	+ mNote.getConf()
																	.getUrlNote())));
												}
												break;
											case 1:
												break;
											case 2:
												APPrefUtils.writeBoolean(
														"aVoter", true);
												break;
										}
										dialog.dismiss();
									}
							});

					AlertDialog alert = builder.create();
					alert.show();
				}
			});

		} else {
			if (nbreLancement < avaliarPrimeiravez)
				APLog.printAPLog(APNoteManager.class, "Rating module will launch in "
						+ (avaliarPrimeiravez - nbreLancement) + " time(s)");
			else {
				int left = mNote.getConf().getFrequency() - remaining;
				APLog.printAPLog(APNoteManager.class, "Rating module will launch in "
						+ left + " time(s)");
			}
		}
	}

	protected static void runManager() {

		// Recuperation de la config
		mNote = APNoteManager.getOnlineConfiguration().getComponents()
				.getNote();

		// Si le module "note" est actif dans la conf
		if (mNote != null && mNote.getActive() && mNote.getConf() != null
				&& mNote.getConf().getTxtNote() != null)
			launchVote(APNoteManager.getContext());
	}

	public static final void start(final int seconds) {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				APLog.printAPLog(APLog.Level.WARN, APNoteManager.class, "STARTED AFTER DELAY (in seconds): "+seconds);
				runManager();
			}
		}, seconds * 1000);
	}

}
