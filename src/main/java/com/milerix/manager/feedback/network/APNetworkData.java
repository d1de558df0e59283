/*
 * Measures download bandwidth by fetching the body at a shared static URL on a background task and
 * timing it, and records counts and durations in the shared API statistics. testOfBandwidth starts
 * the task, blocks until it ends and returns the last computed kbps. setmURL must be called first,
 * because the URL starts empty.
 */
package com.milerix.manager.feedback.network;

import android.os.AsyncTask;
import android.util.Log;

import com.milerix.manager.feedback.home.APAPIData;
import com.dynatrace.android.callback.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class APNetworkData {
    /**
     * Stays -1 until a download completes; a failed run leaves the previous value in place.
     */
    long kbps = -1;
    private static String mURL = "";
    private int file_size;
    private long timeBeginDownload;

    public APNetworkData() {
    }

    public static void setmURL(String url) {mURL = url;}

    public long testOfBandwidth() {

        try {
            // get() waits for doInBackground to finish, so kbps is read only after the task has
            // written it.
            new RunInBackGround().execute(mURL).get();
        }catch (Exception e) {
            String.valueOf(e);
            // Failures from execute or get are counted here. An IOException inside the task
            // is logged and counted there.
            APAPIData.getInstance().increaseAppelApiEchec();
        }

        return kbps;
    }

    private class RunInBackGround extends AsyncTask<String, String, Void> {

        @Override
        protected void  onPreExecute() {}

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];

            try{

                // An empty or malformed URL throws MalformedURLException, which is an IOException,
                // so it is counted as a failure below.
                URL micro_url = new URL(url);
                URLConnection urlc = micro_url.openConnection();
                Callback.openConnection(urlc);

                urlc.setUseCaches(false);

                // The timer starts before connect. The whole body is read and its bytes counted.
                timeBeginDownload = System.currentTimeMillis();

                urlc.connect();
                InputStream is = Callback.getInputStream(urlc);
                byte[] buffer = new byte[8192];
                int total = 0;
                int n;
                while ((n = is.read(buffer)) != -1) {
                    total += n;
                }
                is.close();
                file_size = total;

                APAPIData.getInstance().countCallWS(200);

            }
            catch (IOException e)
            {
                Log.e("Network Data", String.valueOf(e));
                APAPIData.getInstance().increaseAppelApiEchec();
                return null;
            }

            // Timing and recording run only after the body was read.
            long totalTime = System.currentTimeMillis() - timeBeginDownload;
            // Both operands are integers, so the division truncates before rounding: 500000 bytes
            // in 250 ms gives 2000. Bytes per millisecond equals kilobytes per second.
            kbps = Math.round(file_size/totalTime);

            APAPIData.getInstance().addDownloadTime(totalTime);

            return null;
        }

    }

}
