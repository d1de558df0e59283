/*
 * Checks with the web service whether a newer app version exists and, if there is one, offers it
 * to the user in a dialog. start schedules runManager after a delay. runManager sends a GET with
 * the installed version name, and mOnVersionResult receives the parsed APVersionBean and calls
 * showDialog only when has_newer is true. Accepting either opens the returned URL through the
 * system or downloads the APK and hands it to the package installer. Refusing a forced update ends
 * the process. All members are static and reach Android only through getContext(), getActivity()
 * and runOnUiThread.
 */
package com.milerix.manager.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.log.APLog;
import com.milerix.manager.version.bean.APVersionBean;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.util.APLangUtils;
import com.dynatrace.android.callback.Callback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This manager asks the web service whether a newer version exists, and displays a message
 */
public class APVersionManager extends MileRixModuleManagerBase {
    private final static String TAG = APVersionManager.class.getName();
    /**
     * Version WS callback
     */
    private static OnAPWSCallListener<APVersionBean> mOnVersionResult = new OnAPWSCallListener<APVersionBean>() {
        @Override
        public void onResponse(APWSRequest request, APVersionBean volleyResponse) {
            // A null bean does nothing. Otherwise only has_newer decides whether the dialog
            // appears, and the other fields are passed through as received.
            if (volleyResponse != null) {
                // Check if it's necessary to show the dialog.
                if (volleyResponse.getHasNewer()) {
                    // An update is disponible.
                    APVersionManager.showDialog(volleyResponse.getNewVersion(),
                            volleyResponse.getUrl(),
                            volleyResponse.getFromStore(),
                            volleyResponse.getMessage(),
                            volleyResponse.getForced());
                }
            }
        }
    };

    /**
     * Download the apk at the given URL and open it for install
     */
    private static void downloadFileAndRun(final String pUrl) {
        // The work is split over AsyncTask's fixed order. onPreExecute shows the spinner,
        // doInBackground downloads off the main thread, and onPostExecute launches the installer
        // back on the main thread.
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            private ProgressDialog mProgress;
            // Written in doInBackground and read in onPostExecute. AsyncTask makes the background
            // write visible to the later UI-thread callback.
            public String mFilepath;

            // The spinner is built on getActivity(), so an activity must exist when the download
            // starts.
            protected void onPreExecute() {
                //SHOW PROGRESSION DIALOG
                mProgress = ProgressDialog.show(APVersionManager.getActivity(), null, APLangUtils.getInstance().getString(APVersionManager.getContext(), APLangUtils.TextKey.DOWNLOADING), true);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // The file name comes from the URL's last path segment, so a URL ending in
                    // /app.apk saves as app.apk.
                    String filename = URLUtil.guessFileName(pUrl, null, null);
                    // Saves into the app-specific external Downloads directory, and
                    // FileOutputStream overwrites a file of the same name. If that directory is
                    // unavailable the call returns null, and the resulting exception lands in the
                    // catch below, which returns false.
                    mFilepath = APVersionManager.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + filename;

                    URL url = new URL(pUrl);

                    URLConnection connection = url.openConnection();
                    Callback.openConnection(connection);
                    connection.connect();

                    // DOWNLOAD APK FILE
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    // OPEN FILE
                    OutputStream output = new FileOutputStream(mFilepath);

                    // Copies in 1024-byte chunks until read returns -1. Writing only count bytes
                    // keeps a short last chunk from adding stale buffer data.
                    byte data[] = new byte[1024];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    // FLUSHING OUTPUT
                    output.flush();

                    //CLOSING STREAMS
                    output.close();
                    input.close();

                    APLog.printAPLog(TAG, "End request");
                    // True makes onPostExecute start the installer. Any exception above is logged
                    // and yields false, so nothing is launched.
                    return true;
                } catch (Exception e) {
                    APLog.printAPLog(APLog.Level.ERROR, TAG, "Error: " + e.getMessage());
                    return false;
                }
            }

            // The spinner is dismissed for both outcomes, and a failed download leaves only the
            // log entry.
            protected void onPostExecute(Boolean result) {
                // DISMISS PROGRESSION DIALOG
                mProgress.dismiss();

                // DOWNLOAD SUCESS
                if (result) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // NEW_TASK is needed because the intent starts from a context that may not be
                    // an activity. The read grant lets the installer open the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The installer reads the app's private file through the app's file provider.
                    intent.setDataAndType(FileProvider.getUriForFile(APVersionManager.getContext(), APVersionManager.getContext().getPackageName() + ".provider", new File(mFilepath)), "application/vnd.android.package-archive");
                    // getUriForFile above only resolves when a FileProvider with authority
                    // packageName + ".provider" covers this directory; otherwise it throws.
                    APVersionManager.getContext().startActivity(intent);
                }
            }
        };
        // EXECUTING ASYNCTASK
        task.execute();
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, such as a store app or a browser.
     * NEW_TASK is set for the same non-activity context reason as the installer intent.
     */
    private static void openUrl(final String pUrl) {
        APLog.printAPLog(TAG, "Open URL");

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        APVersionManager.getContext().startActivity(i);
    }

    /**
     * Start the manager
     */
    private static void runManager() {
        // Make requesst to get the values.
        APWSRequest<APVersionBean> req = new APWSRequest<APVersionBean>(APWSManager.HttpMethod.GET, "/v4/sdk/version/") {
            // Tells the request layer to map the reply into APVersionBean, which is the type
            // mOnVersionResult expects.
            @Override
            public Class<APVersionBean> getResponseObjectClass() {
                return APVersionBean.class;
            }
        };

        // Get the app version.
        String versionName = null;
        // The installed version name is sent as the current parameter. If the package lookup fails
        // it stays null and is still added.
        try {
            PackageInfo packageInfo = APVersionManager.getContext().getPackageManager().getPackageInfo(APVersionManager.getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            APLog.printAPLog(APLog.Level.ERROR, TAG, "Cannot get current versin: " + e.getMessage());
        }
        req.addGetParam("current", versionName);

        req.setOnAPWSCallListener(mOnVersionResult);
        req.setIsSdkRequest(true);
        APWSManager.doRequest(req);
    }

    /**
     * Function to show alert box
     *
     * @param newVersion   - The new version name
     * @param url          - Url to be called
     * @param bIsStoreLink - is the URL a link to a market store
     * @param message      - Message to show on the alerte
     * @param bIsForced    - Is the update forced
     */
    private static void showDialog(final String newVersion, final String url, final Boolean bIsStoreLink, final String message, final Boolean bIsForced) {
        // The dialog is built inside runOnUiThread, so it is created on the main thread whatever
        // thread delivers the response.
        APLog.printAPLog(TAG, "Show dialog");
        APVersionManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(APVersionManager.getActivity());
                dialog.setMessage(message);

                // A forced update makes the dialog non-cancelable, so back presses and outside
                // taps do not close it and only the two buttons remain.
                if (bIsForced) {
                    dialog.setCancelable(false);
                }

                // On selection, call the link
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                APVersionManager.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // from_store picks the action: true opens the URL as is,
                                        // false downloads it as an APK and starts the installer.
                                        if (bIsStoreLink) {
                                            // Open store
                                            APVersionManager.openUrl(url);
                                        } else {
                                            // Download and install the apk
                                            APVersionManager.downloadFileAndRun(url);
                                        }
                                    }
                                });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                // Refusing a forced update terminates the process with status 1,
                                // while refusing an optional one only closes the dialog.
                                if (bIsForced) {
                                    System.exit(1);
                                }
                                break;
                        }
                    }
                };

                // Show the dialog
                dialog.setPositiveButton(APLangUtils.getInstance().getString(APVersionManager.getContext(), APLangUtils.TextKey.OPEN_LINK), dialogClickListener);

                dialog.setNegativeButton(APLangUtils.getInstance().getString(APVersionManager.getContext(), APLangUtils.TextKey.CANCEL), dialogClickListener);

                dialog.show();
            }
        });
    }

    /**
     * Start the module
     *
     * @param delay the delay after which the module start
     */
    final public static void start(final int delay) {
        // The no-argument Handler binds to the calling thread's Looper, so start must be called
        // from a thread that has one. The delay is given in seconds, so 5 becomes 5000 ms before
        // runManager runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                APLog.printAPLog(TAG, "STARTED AFTER DELAY (in seconds): " + delay);
                APVersionManager.runManager();
            }
        }, delay * 1000);
    }
}
