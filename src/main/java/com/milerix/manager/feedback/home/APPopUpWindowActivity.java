/*
 * Shows a feedback pop-up with the app name and environment, a per-device pseudonym, a live
 * average download speed and a network-quality bar chart, plus buttons that hand off to the
 * feedback and network-quality screens. onCreate binds the views, fills the labels from the local
 * and online configuration, loads the pseudonym and sets up the chart. onResume starts two
 * main-thread loops that run every 5 seconds: one updates the speed label and the other adds chart
 * entries. Several statics are shared with other classes and outlive a single instance: the
 * current instance, the chart, the chart handler with its runnable, and the active flag.
 */
package com.milerix.manager.feedback.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.milerix.MileRixManager;
import com.milerix.R_2;
import com.milerix.manager.feedback.APFeedbackView;
import com.milerix.manager.feedback.feedback.APFeedBackActivity;
import com.milerix.manager.feedback.network.APNetworkQualityActivity;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSObjectRequest;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.util.APDeviceUtils;
import com.dynatrace.android.callback.Callback;
import com.github.mikephil.charting.charts.BarChart;

import org.json.JSONException;
import org.json.JSONObject;

public class APPopUpWindowActivity extends APFeedbackView {
    /**
     * Chart helper used in onCreate to set up the chart; the chart loop also calls it, through the
     * instance that started the loop.
     */
    public APGraphBar graphBar = new APGraphBar();
    private TextView
            tvAppName,
            tvAppVersion,
            tvVersion,
            tvEnv,
            tvKnowMore,
            tvFeedbackTitle,
            tvTitleNetwork,
            tvPseudo,
            tvKbps,
            tvAppNameField,
            tvEnvType,
            tvAverageFlow;

    private Button btnNetworkChart;

    /**
     * Set to the newest instance in onCreate and never cleared in this class.
     */
    public static APPopUpWindowActivity myPopUp;

    private TextView btnFeedback;
    private TextView tvFeedbackButton;

    /**
     * Taken from the online configuration and used only for the title text.
     */
    private int durationTestNetwork = 0;

    /**
     * Static, and each onCreate replaces it, so the chart loop draws on the chart of the most
     * recently created instance.
     */
    public static BarChart barChart;
    public static Handler handlerTestNetwork;
    public static Runnable runnable;
    /**
     * True from onResume until onPause or onDestroy.
     */
    public static boolean active;
    private String strDefinePseudo;
    private String strUIDSaved;
    private String currentUID;
    private Handler handlerTestRequest;

    private void getPseudo() {
        strDefinePseudo = this.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getString("Pseudo", "");
        strUIDSaved = this.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getString("UID", "");
        currentUID = APDeviceUtils.getDeviceUID();

        // A new pseudonym is fetched when none is stored, or when the stored UID is empty or
        // differs from the device's current UID, which ties a pseudonym to one device; otherwise
        // the stored one is shown.
        if(strDefinePseudo.isEmpty() || !strUIDSaved.equals(currentUID) || strUIDSaved.isEmpty()) {
            APWSRequest request = new APWSObjectRequest<>(APWSManager.HttpMethod.GET, "/pseudo", JSONObject.class);
            request.setOnAPWSCallListener(new OnAPWSCallListener<JSONObject>() {
                @Override
                public void onResponse(APWSRequest request, JSONObject object) {
                    // Every response is counted in the shared API statistics with its HTTP code,
                    // before the body is parsed.
                    APAPIData.getInstance().countCallWS(request.getReponseHttpCode());

                    try {
                        String pseudo = (String) object.get("pseudo");
                        tvPseudo.setText(pseudo.toUpperCase());
                        // Pseudo and UID are saved together, so the next call finds a matching UID
                        // and skips the request.
                        getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("Pseudo", pseudo).apply();
                        getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("UID", currentUID).apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });

            APWSManager.doRequest(request);
        }else{
            tvPseudo.setText(strDefinePseudo.toUpperCase());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_popup_window);

        myPopUp = APPopUpWindowActivity.this;

        //Find view reference

        tvAppName = findViewById(R_2.id.appName);
        tvAppNameField = findViewById(R_2.id.appNameText);
        tvVersion = findViewById(R_2.id.version);
        tvAppVersion = findViewById(R_2.id.appVersionText);
        tvEnv = findViewById(R_2.id.env);
        tvEnvType = findViewById(R_2.id.envType);
        tvAverageFlow = findViewById(R_2.id.averageflow);
        tvKnowMore = findViewById(R_2.id.knowMore);
        tvTitleNetwork = findViewById(R_2.id.networkQuality);
        tvFeedbackTitle = findViewById(R_2.id.feedbackTitle);
        tvPseudo = findViewById(R_2.id.pseudoText);
        tvKbps = findViewById(R_2.id.kbpsText);
        btnFeedback = findViewById(R_2.id.feebackButton);
        btnNetworkChart = findViewById(R_2.id.btnChart);
        barChart = findViewById(R_2.id.chart);

        //set window view
        setWindow();

        String version_appName = MileRixManager.getInstance().getLocalConfiguration().getAppName();
        version_appName = version_appName.toUpperCase();
        // After upper-casing, "Shop-recette" gives name "SHOP" and environment "RECETTE". With no
        // dash, the environment falls back to the production string, and any part after the second
        // is ignored.
        String[] app_name_string = version_appName.split("-");

        //set field name
        tvAppNameField.setText(app_name_string[0]);
        tvAppVersion.setText("4.5.7");


        if(app_name_string.length > 1) {
            tvEnvType.setText(app_name_string[1]);
        }else{
            tvEnvType.setText(R_2.string.envTypeProd);
        }

        durationTestNetwork = MileRixManager.getInstance().getOnlineConfiguration().getComponents().getFeedback().getNetwork().getDuration();

        // A duration of 15 gives "NETWORK QUALITY - LAST 15 MINUTES".
        String titleNetwork = "NETWORK QUALITY - LAST "+ durationTestNetwork + " MINUTES";
        tvTitleNetwork.setText(titleNetwork);

        getPseudo();

        graphBar.initGraph(barChart);


        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls wrap the click, and the finally keeps
                // them paired even if starting the activity throws.
                Callback.onClick_ENTER(v);
                try {
                    startActivity(new Intent(APPopUpWindowActivity.this, APFeedBackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    // Finishing here and overriding the transition with 0,0 swaps screens with no
                    // animation in either direction, and removes this pop-up from the back stack.
                    finish();
                    overridePendingTransition(0,0);
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });

        btnNetworkChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_ENTER(v);
                try {
                    startActivity(new Intent(APPopUpWindowActivity.this, APNetworkQualityActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    finish();
                    overridePendingTransition(0,0);
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        // Stops only the speed-label loop, leaving the chart loop running. This relies on onResume
        // having created handlerTestRequest first.
        handlerTestRequest.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        active = true;

        // A fresh handler is made on each resume. The runnable updates the label at once and then
        // reposts itself every 5000 ms until onPause clears it.
        handlerTestRequest = new Handler();
        handlerTestRequest.post(new Runnable() {
            @Override
            public void run() {
                String kbps = APAPIData.getInstance().getAverageDownloadSpeed() + " kbps";
                tvKbps.setText(kbps);

                handlerTestRequest.postDelayed(this, 5000);
            }
        });

        // Start the periodic chart update only once
        if(!APGraphBar.active) {
            // APGraphBar.active is static, so later resumes and other instances skip this block
            // and keep the first loop. Nothing in this file sets it back to false.
            APGraphBar.active = true;
            handlerTestNetwork = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Reads the static barChart on each run, so entries go to whichever chart was
                    // set up last; the first entry comes 5000 ms after start.
                    graphBar.addEntry(barChart);

                    handlerTestNetwork.postDelayed(this, 5000);
                }
            };

            handlerTestNetwork.postDelayed(runnable, 5000);
        }


    }
}
