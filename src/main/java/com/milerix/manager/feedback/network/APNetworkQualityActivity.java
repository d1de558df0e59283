/*
 * Shows network-quality statistics read from the shared APAPIData singleton: average download
 * speed, the counts of total, successful and failed API calls, and the shortest, average and
 * longest API response times, alongside a bar chart. onCreate fills the labels once and sets up
 * the chart. onResume then starts a loop on refreshHandler that redraws the chart and rewrites
 * every label every 5 seconds, and onPause removes that loop. The back button returns to the
 * pop-up screen.
 */
package com.milerix.manager.feedback.network;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.milerix.R_2;
import com.milerix.manager.feedback.APFeedbackView;
import com.milerix.manager.feedback.home.APAPIData;
import com.milerix.manager.feedback.home.APGraphBar;
import com.milerix.manager.feedback.home.APPopUpWindowActivity;
import com.dynatrace.android.callback.Callback;
import com.github.mikephil.charting.charts.BarChart;

public class APNetworkQualityActivity extends APFeedbackView {
    private TextView textDebitMoyen, textAppelApi, textAppelApiEchec, textAppelApiReussi, textTimeMinAPI, textTimeAverageAPI, textTimeMaxAPI;
    private Button btnArrowBack;
    private BarChart barChart;
    /**
     * One final handler for the activity's whole life, so onPause removes exactly the loop that
     * onResume posted.
     */
    private final Handler refreshHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_network_quality);
        setWindow();
        //Find view reference
        textDebitMoyen = findViewById(R_2.id.debitMoyenText);
        textAppelApi = findViewById(R_2.id.appelApiText);
        textAppelApiEchec = findViewById(R_2.id.appelApiEchecText);
        textAppelApiReussi = findViewById(R_2.id.appelApiReussiText);
        textTimeMinAPI = findViewById(R_2.id.timeMinApi);
        textTimeAverageAPI = findViewById(R_2.id.timeAverageApi);
        textTimeMaxAPI = findViewById(R_2.id.timeMaxApi);
        btnArrowBack = findViewById(R_2.id.buttonBack);
        barChart = findViewById(R_2.id.chart);

        //Set view data
        String debitMoyen = "DEBIT MOYEN : " + APAPIData.getInstance().getAverageDownloadSpeed() + " KBPS.";
        // These first values show only briefly, because onResume's loop rewrites them at once.
        textDebitMoyen.setText(debitMoyen);
        textAppelApi.setText(String.valueOf(APAPIData.getInstance().getApiCall()));
        textAppelApiReussi.setText(String.valueOf(APAPIData.getInstance().getSuccesApiCall()));
        textAppelApiEchec.setText(String.valueOf(APAPIData.getInstance().getFailApiCall()));
        textTimeMinAPI.setText(String.valueOf(APAPIData.getInstance().getShortestTimeApiResponse()));
        textTimeAverageAPI.setText(String.valueOf(APAPIData.getInstance().getAverageTimeApiResponse()));
        textTimeMaxAPI.setText(String.valueOf(APAPIData.getInstance().getLongestTimeApiResponse()));

        // A separate helper instance sets up this screen's own chart view.
        new APGraphBar().initGraph(barChart);

        //Listener
        btnArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_ENTER(v);
                try {
                    // Start, finish and zero the transition, so neither screen animates.
                    startActivity(new Intent(APNetworkQualityActivity.this, APPopUpWindowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    finish();
                    overridePendingTransition(0,0);
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        final Handler handler = refreshHandler;
        // post runs the first refresh immediately, and each run then reposts itself after 5000 ms.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // notifyDataSetChanged makes the chart recompute from its current data, and
                // invalidate redraws it.
                barChart.notifyDataSetChanged();
                barChart.invalidate();


                String debitMoyen = "DEBIT MOYEN : " + APAPIData.getInstance().getAverageDownloadSpeed() + " KBPS.";
                textDebitMoyen.setText(debitMoyen);

                textAppelApi.setText(String.valueOf(APAPIData.getInstance().getApiCall()));
                textAppelApiReussi.setText(String.valueOf(APAPIData.getInstance().getSuccesApiCall()));
                textAppelApiEchec.setText(String.valueOf(APAPIData.getInstance().getFailApiCall()));
                textTimeMinAPI.setText(String.valueOf(APAPIData.getInstance().getShortestTimeApiResponse()));
                textTimeAverageAPI.setText(String.valueOf(APAPIData.getInstance().getAverageTimeApiResponse()));
                textTimeMaxAPI.setText(String.valueOf(APAPIData.getInstance().getLongestTimeApiResponse()));

                handler.postDelayed(this, 5000);
            }
        });
    }

    @Override
    protected void onPause() {
        // Clearing before super.onPause stops the loop, so no label updates run while the activity
        // is paused.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
