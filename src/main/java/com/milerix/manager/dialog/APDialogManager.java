/*
 * Fetches a server-defined message and shows it as a blocking alert dialog over the current
 * activity. start waits the given number of seconds, then runManager sends a GET SDK request whose
 * string response goes to the shared static listener. That listener reads five JSON fields and
 * hands them to launchHasMess, which builds the dialog on the UI thread. The "Onclickkill" and
 * "Onclickredirect" flags, compared with "1", decide whether a button ends the process and whether
 * a link button appears.
 */
package com.milerix.manager.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.log.APLog;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog manager
 */
public class APDialogManager extends MileRixModuleManagerBase {

    /**
     * Shared by every request runManager sends. It parses the body as a JSON object, and a
     * malformed body or any missing field raises JSONException, which is caught so no dialog is
     * shown.
     */
    private static OnAPWSCallListener<String> mOnMessDownloaded = new OnAPWSCallListener<String>() {
        @Override
        public void onError(APWSRequest request, int error, String response) {
            super.onError(request, error, response);
        }

        @Override
        public void onResponse(APWSRequest request, String response) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                String title = jsonObj.getString("TITLE");
                String content = jsonObj.getString("CONTENT");
                String link = jsonObj.getString("LINK");
                String onClickKill = jsonObj.getString("Onclickkill");
                String onClickRedirect = jsonObj.getString("Onclickredirect");

                // The dialog needs a live activity as its context, so nothing is shown while
                // getActivity returns null.
                if(content != null && getActivity() != null){
                    launchHasMess(title,content,link,onClickKill,onClickRedirect);
                }
            } catch (JSONException e) {

            }
        }
    };

    /**
     * onClickKill and onClickRedirect must be non-null, because the click handlers and the
     * redirect check call equals on them.
     */
    protected static void launchHasMess(final String title, final String content,final String link, final String onClickKill, final String onClickRedirect)
    {
        runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MileRixModuleManagerBase.getActivity());
                builder.setTitle(title);
                builder.setMessage(content);
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Flag "1" ends the whole process instead of just closing the dialog. Any
                        // other value only dismisses it.
                        if (onClickKill.equals("1")) {
                            System.exit(0);
                        }else
                        {
                            dialog.dismiss();
                        }
                    }
                });
                if(onClickRedirect.equals("1") && link != null && !link.equals("")){
                    builder.setNeutralButton("Lien", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens the link in whichever app handles ACTION_VIEW for that URI.
                            // With the kill flag set, the process exits right after starting it.
                            Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            getActivity().startActivity(callIntent);
                            if(onClickKill.equals("1"))
                            {
                                System.exit(0);
                            }
                        }
                    });
                }

                AlertDialog alert11 = builder.create();
                // Returning false leaves every key event to the dialog's default handling.
                alert11.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        return false;
                    }
                });
                alert11.show();
            }
        });
    }

    protected static void runManager() {
        APWSRequest<String> dialogReq = new APWSStringRequest(APWSManager.HttpMethod.GET, "/v4/sdk/dialog/");
        dialogReq.setIsSdkRequest(true);
        dialogReq.setOnAPWSCallListener(mOnMessDownloaded);
        APWSManager.doRequest(dialogReq);

    }

    /**
     * delay is in seconds, so 3 becomes 3000 ms for postDelayed. new Handler() binds to the
     * calling thread's Looper, so this must be called from a thread that has one, such as the main
     * thread.
     */
    public static final void start(int delay)
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                APLog.printAPLog(APLog.Level.WARN, APDialogManager.class, "STARTED AFTER DELAY (in seconds): " + delay);
                runManager();
            }
        }, delay*1000);
    }
}
