/*
 * Fetches one ad from the server and shows it in a full-screen dialog over the current activity.
 * start posts a delayed call to runManager, which calls runPubManager with the tag "HOME".
 * runPubManager builds a GET to /v4/sdk/ad/ with latitude, longitude and tag and hands it to
 * APWSManager, with mOnAdResult as the listener. The listener takes the first element of the JSON
 * array and builds either a WebView for HTML ads or an ImageView whose bitmap is downloaded on a
 * worker thread. It then calls showDialog, which builds the layout on the UI thread and schedules
 * an automatic dismiss after the ad's duration.
 */
package com.milerix.manager.ad;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.MileRixSDK;
import com.milerix.manager.location.APLocationManager;
import com.milerix.manager.log.APLog;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSJSONArrayRequest;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.util.APPermissionUtils;
import com.milerix.util.APScreenUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Pubs Manager
public class APAdManager extends MileRixModuleManagerBase {

    // mContext
    private static Context mContext;

    /**
     * Single static listener shared by every ad request; its fields ad, adView and imageUrl hold
     * the current ad so the click listener, the download thread and showDialog all read the same
     * one, and a newer response overwrites them.
     */
    private static OnAPWSCallListener<JSONArray> mOnAdResult = new OnAPWSCallListener<JSONArray>() {

        // _Vars
        private boolean isResumeState = false;
        public JSONObject ad;
        public View adView;
        public String imageUrl;

        // onResponse
        @Override
        public void onResponse(APWSRequest request, JSONArray response) {

            // Set resume state
            isResumeState = MileRixSDK.isResume();

            // Response not null
            if (response != null && response.length() > 0) {

                // Get ad
                try {
                    // Only the first object in the array is used; any further ads in the response
                    // are ignored.
                    ad = response.getJSONObject(0);
                } catch (JSONException je) {
                    // A malformed first element ends handling silently, with nothing logged.
                    return;
                }

                // getActivity null
                if (MileRixModuleManagerBase.getActivity() == null) return;

                // An ad whose isbackground is "0" is skipped when MileRixSDK.isResume() returned
                // true at the start of this call; getString throws when a key such as
                // isbackground, httporimg or picture is absent, which lands in the final catch and
                // is only logged.
                try {

                    // is background ?
                    if (ad.getString("isbackground").equals("0") && isResumeState) return;

                    // Reset view
                    adView = null;

                    // If adSource == html !!!
                    if (ad.getString("httporimg").equals("HTML")) {
                        // HTML ads load the page at the ad's url into a WebView on the current
                        // activity, and the dialog is shown right away, before the page finishes
                        // loading.
                        adView = new WebView(MileRixModuleManagerBase.getActivity());
                        adView.setBackgroundColor(Color.WHITE);
                        ((WebView) adView).loadUrl(ad.getString("url"));
                        showDialog();
                    } else {
                        // Url to load
                        imageUrl = null;
                        // picture is used only when non-empty; with no picture the ad is dropped
                        // and no dialog appears.
                        if (ad.getString("picture") != null &&
                                ad.getString("picture").length() > 0)
                            imageUrl = ad.getString("picture");

                        // Img if not null
                        if (imageUrl != null) {
                            // Tapping an image ad opens its url through an ACTION_VIEW intent when
                            // url is present and non-empty; a failure from startActivity is
                            // logged, not thrown.
                            adView = new ImageView(MileRixModuleManagerBase.getActivity());
                            adView.setClickable(true);
                            adView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    try {
                                        if (ad.has("url")) {
                                            if (ad.getString("url") != null && ad.getString("url").length() > 0) {
                                                String href = ad.getString("url");
                                                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(href));
                                                MileRixModuleManagerBase.getActivity().startActivity(browse);
                                            }
                                        }
                                    } catch (Exception ex) {
                                        APLog.printError(APAdManager.class, ex);
                                    }
                                }
                            });
                            ((ImageView) adView).setBackgroundColor(Color.WHITE);
                            (new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The image is fetched over HttpURLConnection on a new thread
                                    // so the network call stays off the main thread; showDialog
                                    // runs only after decoding, so a failed download shows
                                    // nothing.
                                    try {
                                        URL url = new URL(imageUrl);
                                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                        connection.setDoInput(true);
                                        connection.connect();
                                        // decodeStream returns null when the bytes cannot be
                                        // decoded; the dialog still opens, showing only the white
                                        // background.
                                        Bitmap myBitmap = BitmapFactory.decodeStream(connection.getInputStream());
                                        ((ImageView) adView).setImageBitmap(myBitmap);
                                        ((ImageView) adView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        showDialog();
                                    } catch (Exception e) {
                                        APLog.printError(APAdManager.class, e);
                                    }
                                }
                            })).start();
                        }
                    }
                } catch (Exception ex) {
                    APLog.printError(APAdManager.class, ex);
                }
            }
        }

        // showDialog
        private void showDialog() {

            // On UI
            runOnUiThread(new Runnable() {
                // Built inside runOnUiThread because dialogs and views must be created on the UI
                // thread, and showDialog is also reached from the image download thread.
                public void run() {

                    // Build dialog
                    final Dialog dialog = new Dialog(MileRixModuleManagerBase.getActivity());
                    // No title bar, and taps outside are ignored, so the ad closes only through
                    // the close button or the timer.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCanceledOnTouchOutside(false);

                    // Screen dimension
                    int[] metrics = APScreenUtils.getScreenSize(MileRixModuleManagerBase.getActivity());

                    // Set size
                    dialog.getWindow().getAttributes().width = metrics[0];
                    // Index 0 of the getScreenSize result is used as width and index 1 as height,
                    // for both the window and the layout.
                    dialog.getWindow().getAttributes().height = metrics[1];

                    // Main layout
                    RelativeLayout mainLayout = new RelativeLayout(MileRixModuleManagerBase.getActivity());
                    mainLayout.setLayoutParams(new ViewGroup.LayoutParams(metrics[0], metrics[1]));

                    // Set ad
                    LayoutParams adLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    // Margins are raw pixels, 10 on each side, not scaled for screen density.
                    adLayout.setMargins(10, 10, 10, 10);
                    adView.setLayoutParams(adLayout);
                    // A view can have only one parent; detaching it from an earlier one keeps
                    // addView from throwing IllegalStateException if the same adView is placed
                    // again.
                    if (adView.getParent() != null)
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    mainLayout.addView(adView, adLayout);

                    // Close button
                    ImageView closeButton = new ImageView(MileRixModuleManagerBase.getActivity());
                    // Close button uses a built-in Android drawable, is pinned to the top-right
                    // corner and is added after the ad so it draws on top of it.
                    closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    LayoutParams closeButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    closeButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    closeButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    closeButton.setLayoutParams(closeButtonLayout);
                    mainLayout.addView(closeButton, closeButtonLayout);

                    // Set
                    dialog.setContentView(mainLayout,
                            new ViewGroup.LayoutParams(metrics[0], metrics[1]));

                    // Show dialog
                    dialog.show();

                    try {
                        // duration is read as whole seconds from a string, and 0 or negative falls
                        // back to 3, e.g. "5" gives 5000 ms and "0" gives 3000 ms; a missing or
                        // non-numeric value throws, is logged, and leaves the dialog open until
                        // closed by hand.
                        int duration = Integer.parseInt(ad.getString("duration"));
                        if (duration <= 0) duration = 3;
                        int delay = duration * 1000;
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The close button may already have dismissed the dialog; the
                                    // isShowing check avoids dismissing it twice.
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();
                                } catch (Exception e) {
                                    APLog.printAPLog(APLog.Level.ERROR, APAdManager.class, e.getMessage());
                                }
                            }
                        }, delay);
                    } catch (Exception e) {
                        APLog.printError(APAdManager.class, e);
                    }
                }
            });
        }
    };

    // Run Manager
    protected static void runManager() {
        // Only the HOME tag is requested from here.
        runPubManager("HOME");
    }

    // Run pub manager
    @SuppressWarnings("unchecked")
    private static void runPubManager(String tag) {
        // Latitude & longitude
        String latitude = "0";
        // Coordinates stay "0" and are sent as such when fine-location permission is missing or no
        // current location is known.
        String longitude = "0";
        if (APPermissionUtils.isPermissionGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            Location location = APLocationManager.getCurrentLocation();
            if (location != null) {
                latitude = Double.toString(location.getLatitude());
                longitude = Double.toString(location.getLongitude());
            }
        }
        try {
            // Build params
            Map<String, String> getParams = new LinkedHashMap<>();
            // Build request
            APWSJSONArrayRequest request = new APWSJSONArrayRequest(APWSManager.HttpMethod.GET, "/v4/sdk/ad/");
            // These become query parameters of the GET request.
            request.addGetParam("lat", latitude);
            request.addGetParam("lng", longitude);
            request.addGetParam("tag", tag);
            request.setIsSdkRequest(true);
            // Responses go to the shared mOnAdResult listener.
            request.setOnAPWSCallListener(mOnAdResult);
            request.setUseLocalOnError(false);
            request.setUseLocalIfNoChange(false);
            request.setUseLocalCache(false);
            // Do request
            APWSManager.doRequest(request);
        } catch (Exception e) {
            // Failures while building or sending the request are logged, and no ad is shown.
            APLog.printError(APAdManager.class, e);
        }
    }

    // Start adManager
    public static final void start(final int delay) {
        (new Handler()).postDelayed(new Runnable() {
            // delay is in seconds, e.g. 2 becomes 2000 ms; new Handler() binds to the calling
            // thread's Looper, so start must be called from a thread that has one, such as the
            // main thread.
            @Override
            public void run() {

                // LOG
                APLog.printAPLog(APAdManager.class, "STARTED AFTER DELAY (in seconds): " + delay);

                // Run adManager
                runManager();
            }
        }, delay * 1000);
    }

}
