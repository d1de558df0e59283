/*
 * Loads the SDK configuration from the server and reports the outcome through
 * OnConfigurationLoaded. start hands the callback to runManager, which sends a GET to
 * /v4/sdk/configuration/ parsed into APSDKConfiguration. On a response it saves the contained conf
 * and then notifies the callback.
 */
package com.milerix.manager.conf;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.conf.bean.APSDKConfiguration;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSObjectRequest;
import com.milerix.manager.ws.wsrequest.APWSRequest;

// Conf
public class APConfManager extends MileRixModuleManagerBase {

    // Run manager
    protected static void runManager(final OnConfigurationLoaded onConfigurationLoaded) {
        // Create request
        APWSRequest request = new APWSObjectRequest<>(APWSManager.HttpMethod.GET, "/v4/sdk/configuration/", APSDKConfiguration.class);
        request.setIsSdkRequest(true);
        request.setOnAPWSCallListener(new OnAPWSCallListener<APSDKConfiguration>() {
            @Override
            public void onError(APWSRequest request, int errorType, String errorMsg) {
                // Default error handling runs first, then the caller is told the load failed; a
                // null callback is allowed.
                super.onError(request, errorType, errorMsg);
                if (onConfigurationLoaded != null)
                    onConfigurationLoaded.onConfigurationFailed();
            }

            @Override
            public void onResponse(APWSRequest request, APSDKConfiguration object) {
                // A null response or conf skips saving, yet onConfigurationLoaded is still called.
                if (object != null && object.getConf() != null) {
                    object.getConf().save();
                }
                if (onConfigurationLoaded != null)
                    onConfigurationLoaded.onConfigurationLoaded();
            }
        });
        // Load conf
        APWSManager.doRequest(request);
    }

    // Start
    public static final void start(OnConfigurationLoaded onConfigurationLoaded) {
        // Run manager
        runManager(onConfigurationLoaded);
    }

    /**
     * Result callback: runManager calls onConfigurationFailed from onError and
     * onConfigurationLoaded from onResponse.
     */
    public interface OnConfigurationLoaded {
        void onConfigurationLoaded();

        void onConfigurationFailed();
    }
}
