/*
 * Installs a process-wide handler for uncaught exceptions that reports the crash to the server and
 * then ends the app. The handler turns the throwable into a stack trace string, closes stats,
 * cancels pending web service calls and posts the report. It then lets a listener or the
 * Application handle the crash. If neither handles it, the handler shows a toast and exits after
 * three seconds.
 */
package com.milerix.manager.crash;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.milerix.MileRixApplication;
import com.milerix.MileRixModuleManagerBase;
import com.milerix.MileRixSDK;
import com.milerix.manager.log.APLog;
import com.milerix.manager.stats.APStatsManager;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.util.APLangUtils;
import com.milerix.util.APNetworkUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class APCrashReportManager extends MileRixModuleManagerBase {

    private static String TAG = "[SDK APPS-PANEL][CRASH]";

    /**
     * Setup new UncaughtExceptionHandler
     */
    public static void start() {
        // Replaces whatever default handler was set before. The previous handler is not kept or
        // called, so whichever code sets the default handler last decides what runs for every
        // thread.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler());
    }

    private static class CustomExceptionHandler implements
            Thread.UncaughtExceptionHandler {

        /**
         * Renders the full trace, including any cause chain that printStackTrace prints, into a
         * string for the stack parameter of the report.
         */
        private String getTrace(Throwable ex) {
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            ex.printStackTrace(printWriter);
            String stacktrace = result.toString();
            printWriter.close();
            return stacktrace;
        }

        public CustomExceptionHandler() {

        }

        /**
         * Shows the crash toast on a new thread and ends the process from the calling thread after
         * a fixed delay.
         */
        private void displayMessageAndExit() {

            // Display crash message
            new Thread(new Runnable() {
                public void run() {
                    // A Toast needs a Looper on the thread that shows it. This new thread prepares
                    // its own Looper and then loops, so the toast can be displayed until
                    // System.exit ends the process.
                    Looper.prepare();
                    Context context = getContext();
                    Toast.makeText(context, APLangUtils.getInstance().getString(context, APLangUtils.TextKey.CRASH), Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }).start();

            // exit application
            try {
                // The 3000 ms wait lets the toast appear before exit. An interrupt only shortens
                // the wait; the exit below still happens.
                Thread.sleep(3000);
            } catch (InterruptedException ex) {
            }

            // Status 1 ends the whole process, including the toast thread.
            System.exit(1);
        }

        @Override
        public void uncaughtException(Thread t, Throwable ex) {

            // get trace
            String localizedMessage = getTrace(ex);

            // Only the message is logged, and it may be null; the full trace goes into the report
            // instead.
            APLog.printAPLog(APLog.Level.ERROR, TAG, "Error. Message : " + ex.getMessage());

            // close statistics
            APStatsManager.processEndStats();

            StackTraceElement element = ex.getStackTrace()[0];

            // write stack on server
            APWSRequest<String> request = new APWSStringRequest(APWSManager.HttpMethod.POST,
                    "/v4/sdk/crash/");
            // name carries the exception's fully qualified class, e.g.
            // java.lang.NullPointerException, and reason carries its message, which may be null.
            request.addPostParam("name",
                    ex.getClass().getName());
            request.addPostParam(
                    "reason",
                    ex.getMessage());
            request.addPostParam(
                    "stack",
                    localizedMessage);

            // Session duration and the offline stats array are read from APStatsManager only after
            // processEndStats above has closed statistics.
            request.addPostParam("timeb", APStatsManager.getSessionDuration());
            request.addPostParam("environnement", APNetworkUtils.getSpeedConnection(getContext()));
            request.addPostParam("stats_offline", APStatsManager.makeSessionJSONArray());
            request.addPostParam("last_requests", APWSManager.getStackJSON());
            // All three local-data options are off, so no stored response stands in for the
            // report, and the request is flagged as an SDK request.
            request.setUseLocalOnError(false);
            request.setUseLocalIfNoChange(false);
            request.setUseLocalCache(false);
            request.setIsSdkRequest(true);

            // A failure to send is only logged, so the handler still goes on to the callback and
            // exit steps below.
            try {

                // stop all current webservices calls before sending the report
                APWSManager.cancelAll();

                APWSManager.doRequest(request);
            } catch (Exception ex2) {

                APLog.printAPLog(APLog.Level.ERROR, TAG, "Error APWSManager doRequest. Message : " + ex2.getMessage());
            }

            boolean result = false;
            // Without an activity, no callback or message happens here; the report gets the same
            // 3 s as with a message, then the process exits.
            try {
                // onCrash is called if an activity exists
                if (getActivity() != null) {

                    // call onCrash method of listener
                    if ((MileRixSDK.getListener()) != null) {
                        // A listener registered with MileRixSDK takes priority, and the
                        // Application's onCrash is asked only when no listener exists. Returning
                        // true means the callback handled the crash, and this handler then neither
                        // shows a toast nor exits the process.
                        result = MileRixSDK.getListener().onCrash(
                                getActivity(), ex);
                    } else if (getContext() != null
                            && getContext() instanceof MileRixApplication) {

                        // call onCrash method of MileRixApplication
                        result = ((MileRixApplication) getContext())
                                .onCrash(getActivity(), ex);
                    }

                    // call displayMessageAndExit if the message was not handled
                    if (!result)
                        displayMessageAndExit();

                } else {
                    Thread.sleep(3000);
                    System.exit(1);
                }

            } catch (Exception e) {

                // unable to call onCrash
                // call directly displayMessageAndExit
                displayMessageAndExit();
            }

        }
    }

}
