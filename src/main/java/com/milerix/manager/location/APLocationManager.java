/*
 * Obtains the device location, once fine-location permission is granted, and reports a fix to the
 * server. start schedules runManager after a delay. runManager picks the best enabled provider,
 * registers a listener for updates and caches the last known location. The listener keeps the
 * cached location current and posts it to /v4/sdk/location/ until a response of "true" sets
 * existsLocation, then unregisters itself once the request reaches doAfter. getCurrentLocation
 * returns that shared cached value, which may be null.
 */
package com.milerix.manager.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.log.APLog;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.util.APPermissionUtils;

/**
 * Class that manage the last geolocation to be sent to the server.
 */
public class APLocationManager extends MileRixModuleManagerBase {

    // The location data is sent only once.
    protected static boolean existsLocation = false;
    /**
     * Shared between runManager, the listener and getCurrentLocation; null until a last known
     * location or a fix is available.
     */
    private static Location maLocation;
    /**
     * Static so the listener can unregister itself from the same manager after its request.
     */
    private static LocationManager lManager;

    protected static void runManager(){
        // Without fine-location permission nothing is registered and the cached location keeps its
        // previous value.
        if( !APPermissionUtils.isPermissionGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ){
            return;
        }

        lManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        // Passing true limits the choice to enabled providers; a null result means none is
        // enabled, leaving the cache unchanged.
        String providertmp = lManager.getBestProvider(new Criteria(), true);
        if(providertmp != null) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Asks for updates at most every 1000 ms and only after a move of at least 1
                // metre; each runManager call registers a new listener.
                lManager.requestLocationUpdates(providertmp, 1000, 1, new APLocationListener());
            }

            // Any failure while reading the last known location sets the cache to null instead of
            // propagating.
            try{
                maLocation = lManager.getLastKnownLocation(providertmp);
            } catch(Exception e){
                maLocation = null;
            }
        }
    }

    public static void start(final int delay){
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one; delay is in seconds, so 5 waits 5000 ms.
        new Handler().postDelayed(new Runnable() { public void run() {
            APLog.printAPLog(APLog.Level.WARN,APLocationManager.class, "STARTED AFTER DELAY (in seconds): "+ delay);

            runManager();
        }}, delay * 1000);


    }

    public static Location getCurrentLocation(){
        return maLocation;
    }

    private static class APLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(final Location location) {
            // Every fix refreshes the cache, even after the location has been reported.
            maLocation = location;
            // existsLocation only becomes true when the server answers, so each fix that arrives
            // before that response sends its own request.
            if(!existsLocation){
                APWSRequest request = new APWSStringRequest(APWSManager.HttpMethod.POST,"/v4/sdk/location/");
                ((APWSStringRequest)request).setIsSdkRequest(true);
                ((APWSStringRequest)request).addPostParam("latitude",String.valueOf(maLocation.getLatitude()));
                ((APWSStringRequest)request).addPostParam("longitude",String.valueOf(maLocation.getLongitude()));
                ((APWSStringRequest)request).addPostParam("accuracy",String.valueOf(maLocation.getAccuracy()));
                ((APWSStringRequest)request).addPostParam("altitude",String.valueOf(maLocation.getAltitude()));
                ((APWSStringRequest)request).addPostParam("bearing",String.valueOf(maLocation.getBearing()));
                ((APWSStringRequest)request).addPostParam("provider",String.valueOf(maLocation.getProvider()));
                ((APWSStringRequest)request).addPostParam("speed",String.valueOf(maLocation.getSpeed()));
                // Local fallback and cache use are switched off for this request.
                request.setUseLocalOnError(false);
                request.setUseLocalIfNoChange(false);
                request.setUseLocalCache(false);

                request.setOnAPWSCallListener(new OnAPWSCallListener<String>() {
                    @Override
                    public void onResponse(APWSRequest request, String response) {
                        //After post request completed
                        if(response != null && response.equals("true")) {
                            // Only the exact body "true" marks the location as sent; any other
                            // answer leaves existsLocation false.
                            existsLocation = true;
                        }
                    }

                    @Override
                    public void doAfter(APWSRequest request) {
                        // Once doAfter runs, this listener is unregistered, so it sends no further
                        // reports even if the answer was not "true".
                        lManager.removeUpdates(APLocationListener.this);
                    }
                });


                APWSManager.doRequest(request);
            }
        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {}

        @Override
        public void onProviderEnabled(final String provider) {}

        @Override
        public void onProviderDisabled(final String provider) { APLog.printAPLog(APLocationManager.class, "Location disabled"); }

    }
}
