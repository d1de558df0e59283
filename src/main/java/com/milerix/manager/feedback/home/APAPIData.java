/*
 * Collects process-wide statistics on web-service calls and downloads through one lazily created
 * shared instance. Callers feed it response times, download times, throughput samples and HTTP
 * status codes. The getters reduce those lists to averages, extremes and counts. getJson packs
 * every result into a DataFormat, which adds unit suffixes and converts them to a JSONObject. No
 * method here clears the lists, so each figure covers everything recorded since the instance was
 * created.
 */
package com.milerix.manager.feedback.home;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//Cette classe regroupe les infos des différents appels API
public class APAPIData {

    private static APAPIData instance = null;

    /**
     * Holds the last nonempty average computed by getAverageDownloadSpeed; it keeps its previous
     * value when the list is empty.
     */
    public int debitMoyen = 0;
    public int countCallWSFail = 0;
    public int countCallWSSucceeded = 0;
    /**
     * -1 means no nonzero response time has been recorded yet; getJson then reports "-1 ms".
     */
    public long minTimeWS = -1;
    public long maxTimeWS = -1;
    public int averageTimeWS = -1;
    public List<Long> listTimeWS = new ArrayList<>();
    public List<Long> listTimeDownload = new ArrayList<>();
    public List<Long> listDebit = new ArrayList<>();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static APAPIData getInstance(){
        if(instance == null)
            instance = new APAPIData();
        return instance;
    }

    public void setTimeResponseWS(long time){
        // A zero time is dropped entirely. The first sample sets both bounds, and later samples
        // widen min or max; for example, 120, 80, 200 give min 80 and max 200.
        if(time != 0){
            if(minTimeWS == -1 && maxTimeWS == -1){
                minTimeWS = time;
                maxTimeWS = time;
            }
            else {
                if(time < minTimeWS)
                    minTimeWS = time ;
                else if(time > maxTimeWS)
                    maxTimeWS = time;
            }
            listTimeWS.add(time);
        }
    }

    public void addDownloadTime(long time){
        listTimeDownload.add(time);
    }

    public void addToDebit(long debit){
        listDebit.add(debit);
    }

    public void countCallWS(int code){
        // Any status below 400 counts as a success, so 3xx redirects count too; 4xx and 5xx count
        // as failures.
        if(code < 400)
            countCallWSSucceeded++;
        else
            countCallWSFail++;
    }

    public void increaseAppelApiEchec(){
        // Counts a failure without a status code; it also adds to the total from getApiCall.
        countCallWSFail++;
    }

    /**
     * Integer mean of the download times, rounded down; 0 for an empty list.
     */
    private long getAverageDownloadTime(){
        Long time = 0L;
        for (Long t: listTimeDownload) {
            time += t;
        }
        if(listTimeDownload.size() > 0)
            return (time / listTimeDownload.size());
        else
            return 0;
    }

    public JSONObject getJson(){
        // Response-time extremes come straight from minTimeWS and maxTimeWS, while download
        // extremes and averages are recomputed from the lists on each call.
        DataFormat data = new APAPIData.DataFormat(String.valueOf(this.getAverageTimeApiResponse()),
                String.valueOf(this.getAverageDownloadTime()),
                String.valueOf(this.getAverageDownloadSpeed()),
                this.getFailApiCall(),
                String.valueOf(this.maxTimeWS),
                String.valueOf(this.getLongestDownloadTime()),
                String.valueOf(this.getMaxDownloadSpeed()),
                String.valueOf(this.getMinDownloadSpeed()),
                String.valueOf(this.minTimeWS),
                String.valueOf(this.getShortestDownloadTime()),
                this.getSuccesApiCall(),
                this.getApiCall());
        Log.i("DEV2", data.toString());
        return data.toJson();
    }

    public int getAverageDownloadSpeed(){
        int sum = 0;

        for (Long debit: listDebit) {
            sum += debit;
        }
        // Integer division rounds down, so samples 300 and 451 give 375; the result is also cached
        // in debitMoyen.
        if(listDebit.size() > 0)
            debitMoyen = sum/listDebit.size();
        else
            return 0;
        return debitMoyen;
    }

    public int getAverageTimeApiResponse(){
        int sum = 0;
        for (Long t: listTimeWS) {
            sum += t;
        }
        // Rounds down the same way as the speed average and stores the mean in averageTimeWS; an
        // empty list returns 0 without touching that field.
        if(listTimeWS.size() > 0)
            averageTimeWS = sum / listTimeWS.size();
        else
            return 0;
        return averageTimeWS;
    }

    public Long getLongestDownloadTime(){
        // Starts at 0, so an empty list yields 0.
        Long res = 0L;
        for (Long t: listTimeDownload) {
            if(t > res)
                res = t;
        }
        return res;
    }

    public int getLongestTimeApiResponse(){
        return (int)maxTimeWS;
    }

    public Long getMaxDownloadSpeed(){
        Long res = 0L;
        for (Long t: listDebit) {
            if(t > res)
                res = t;
        }
        return res;
    }

    public Long getMinDownloadSpeed(){
        // Starts at 100000000, so an empty list returns that value, and getJson reports it as the
        // minimum speed.
        Long res = 100000000L;
        for (Long t: listDebit) {
            if(t < res)
                res = t;
        }
        return res;
    }

    public Long getShortestDownloadTime(){
        // As with the minimum speed, an empty list returns the starting value 100000000.
        Long res = 100000000L;
        for (Long t: listTimeDownload) {
            if(t < res)
                res = t;
        }
        return res;
    }

    public int getShortestTimeApiResponse(){
        return (int) minTimeWS;
    }

    public int getApiCall(){
        return countCallWSSucceeded + countCallWSFail;
    }

    public int getFailApiCall(){
        return countCallWSFail;
    }

    public int getSuccesApiCall(){
        return countCallWSSucceeded;
    }


    /**
     * Inner class, so it needs an APAPIData instance to be created; it only holds the formatted
     * values for toJson.
     */
    public class DataFormat{
        String average_api_response;
        String average_dowload_time;
        String average_download_speed;
        int failed_api_calls;
        String longest_api_response;
        String longest_download_time;
        String maximum_download_speed;
        String minimum_download_speed;
        String shortest_api_response;
        String shortest_download_time;
        int success_api_calls;
        int total_api_calls;

        public DataFormat(String average_api_response, String average_dowload_time, String average_download_speed, int failed_api_calls, String longest_api_response, String longest_download_time, String maximum_download_speed, String minimum_download_speed, String shortest_api_response, String shortest_download_time, int success_api_calls, int total_api_calls) {
            // Time fields get a " ms" suffix and speed fields " ko/s", so they are sent as text;
            // the three call counts stay numbers.
            this.average_api_response = average_api_response + " ms";
            this.average_dowload_time = average_dowload_time + " ms";
            this.average_download_speed = average_download_speed + " ko/s";
            this.failed_api_calls = failed_api_calls;
            this.longest_api_response = longest_api_response + " ms";
            this.longest_download_time = longest_download_time  + " ms";
            this.maximum_download_speed = maximum_download_speed + " ko/s";
            this.minimum_download_speed = minimum_download_speed + " ko/s";
            this.shortest_api_response = shortest_api_response + " ms";
            this.shortest_download_time = shortest_download_time + " ms";
            this.success_api_calls = success_api_calls;
            this.total_api_calls = total_api_calls;
        }

        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put("average_api_response", average_api_response);
                object.put("average_dowload_time", average_dowload_time);
                object.put("average_download_speed", average_download_speed);
                object.put("failed_api_calls", failed_api_calls);
                object.put("longest_api_response", longest_api_response);
                object.put("longest_download_time", longest_download_time);
                object.put( "maximum_download_speed", maximum_download_speed);
                object.put("minimum_download_speed", minimum_download_speed);
                object.put("shortest_api_response", shortest_api_response);
                object.put("shortest_download_time", shortest_download_time);
                object.put("success_api_calls", success_api_calls);
                object.put("total_api_calls", total_api_calls);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }


    }
}
