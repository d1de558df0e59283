/*
 * Draws a rolling bar chart of measured bandwidth. initGraph must run first: it reads the bad and
 * good thresholds from the online configuration, styles the chart and attaches the static BarData.
 * Each addEntry call then measures one bandwidth sample, records it in APAPIData, and appends a
 * bar coloured red, yellow or green against the thresholds. Only the latest 20 bars are kept.
 */
package com.milerix.manager.feedback.home;

import android.graphics.Color;

import com.milerix.MileRixManager;
import com.milerix.manager.conf.bean.APComponentFeedbackNetwork;
import com.milerix.manager.feedback.network.APNetworkData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class APGraphBar {

    /**
     * Static, so all instances and every chart set up through initGraph share this data object and
     * its data set.
     */
    private static BarData data = new BarData();
    /**
     * Handed to the data set when addEntry first creates it.
     */
    private  ArrayList<BarEntry> entries = new ArrayList<>();
    /**
     * Upper bound on visible bars; the oldest bar is dropped once the count exceeds it.
     */
    private int nunmberOfTestDisplay = 20;
    public static boolean active = false;
    private float levelBadNetwork = 0;
    private float levelGoodNetwork = 0;
    private float minLevel = 0;
    //Les couleurs en fonction du debit
    private ArrayList<Integer> listOfColor = new ArrayList<>();
    private int colorYellow = Color.argb(255, 255, 184, 12);
    private int colorRed = Color.argb(255, 245, 0, 0);
    private int colorGreen = Color.argb(255, 94, 201, 56);

    private BarDataSet createSet(){
        //Initialisation du tableau contenant les débits
        BarDataSet set = new BarDataSet(entries, "");
        set.setColors(listOfColor);
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        return set;
    }

    public void initGraph(BarChart mChart){
//        Réglage seuil d'affichage de la barre
        APComponentFeedbackNetwork conf = MileRixManager.getInstance().getOnlineConfiguration().getComponents().getFeedback().getNetwork();
        // intValue truncates the thresholds to whole numbers before they are stored as floats; for
        // example, 2.7 becomes 2.
        levelBadNetwork = conf.getLevelBad().intValue();
        levelGoodNetwork = conf.getLevelBest().intValue();
//        Design générale du graph
        setDesignGraph(mChart);
        // Attaches the shared static data so that addEntry finds it through getBarData.
        mChart.setData(data);
    }

    private void setDesignGraph(BarChart mChart){
        mChart.setDescription("");
        mChart.setNoDataText("Pas de donnée");
//        Désactivation de la légende
        mChart.getLegend().setEnabled(false);
        mChart.setDrawHighlightArrow(false);
//        Désactivation tactile
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
//        Zoom par pincement
        mChart.setPinchZoom(true);
        mChart.setDoubleTapToZoomEnabled(false);
//        Couleur de fond
        mChart.setBackgroundColor(Color.WHITE);
//        Paramètre des axes du graph
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(10f);
        // Bars rise from 0 on the hidden left axis.
        leftAxis.setAxisMinValue(minLevel);
        leftAxis.setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    public void addEntry(BarChart chart) {

        BarData data = chart.getBarData();
        APNetworkData test = new APNetworkData();

        if (data != null) {

            BarDataSet set = (BarDataSet) data.getDataSetByIndex(0);

            // Runs only for the first sample: it points APNetworkData at the configured file URL
            // before the first measurement and creates the single data set.
            if (set == null) {
                APNetworkData.setmURL(MileRixManager.getInstance().getOnlineConfiguration().getComponents().getFeedback().getNetwork().getFileURL());
                set = createSet();
                set.setAxisDependency(YAxis.AxisDependency.LEFT);
                data.addDataSet(set);
            }

            //        Récupération de la donnée du débit
            long debitMbits = test.testOfBandwidth();
            // The sample also feeds the speed statistics that APAPIData.getJson reports.
            APAPIData.getInstance().addToDebit(debitMbits);
            // Each bar needs an x label, which is kept blank. Its x index is the entry count
            // before adding, so bars fill indexes 0, 1, 2 and so on.
            data.addXValue("");
            BarEntry entry = new BarEntry(debitMbits, set.getEntryCount());
            data.addEntry(entry, 0);

//              L'ajout des couleurs en fonction du débit
            float floatDebitMbits = (float) debitMbits;
            // A value at or below the bad threshold is red, one at or above the good threshold is
            // green, and anything between is yellow. With bad 2 and good 10, a sample of 5 is
            // yellow and one of 10 is green.
            if(floatDebitMbits <= levelBadNetwork){
                listOfColor.add(colorRed);
            }
            else if(floatDebitMbits >= levelGoodNetwork){
                listOfColor.add(colorGreen);
            }
            else{
                listOfColor.add(colorYellow);
            }

            // Past 20 bars, the oldest label, entry and colour are removed together, which keeps
            // colour i matched to bar i. Each remaining x index then drops by one, so they run
            // again from 0 to 19.
            if(set.getEntryCount() > this.nunmberOfTestDisplay){
                data.removeXValue(0);
                set.removeEntry(0);
                listOfColor.remove(0);
                List<BarEntry> newarray = set.getYVals();
                for (Entry e:newarray ) {
                    e.setXIndex(e.getXIndex() - 1);
                }
            }


            // Recomputes the chart from the changed data and redraws it.
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }
}
