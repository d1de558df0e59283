/*
 * Screen where the user writes a feedback comment, picks its type, attaches images and sends
 * everything as one multipart POST. onCreate wires the views, fills the type spinner from a GET
 * that adds labels after a placeholder entry, and restores the last email from shared preferences.
 * Tapping the first gallery item starts an image pick, gated by the storage permission, and each
 * picked bitmap goes into listOfBitmap, which the gallery adapter shares. sendFeedBack checks that
 * a type and a comment were given, attaches the gallery bitmaps and optionally the manager's
 * screenshot, saves a changed email, sends the request and closes the screen without waiting for
 * the reply.
 */
package com.milerix.manager.feedback.feedback;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.milerix.R_2;
import com.milerix.manager.feedback.APFeedbackManager;
import com.milerix.manager.feedback.APFeedbackView;
import com.milerix.manager.feedback.home.APAPIData;
import com.milerix.manager.feedback.home.APPopUpWindowActivity;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.wsrequest.APWSObjectRequest;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.util.APLangUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APFeedBackActivity extends APFeedbackView {
    private EditText editEmail, editCommentaire;
    private Button btnSend, btnArrowBack;
    /**
     * Request codes for the storage permission and the image chooser. onRequestPermissionsResult
     * and onActivityResult tell their results apart by these values.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 200;
    private final int PICK_IMAGE = 300;
    /**
     * Holds only the last gallery image encoded in sendFeedBack, because each pass of the loop
     * overwrites it.
     */
    private byte[] arrayImage = null;
    private Spinner spinner;
    /**
     * Index 0 always holds the placeholder. Server labels are only inserted at index 1 or later,
     * or appended.
     */
    private List<String> listOfFeedbackTypes;
    /**
     * Email read from preferences at creation, or empty if none was saved. sendFeedBack compares
     * the typed email against it to decide whether to save.
     */
    private String strDefineEmailAdresse;
    private RecyclerView imageGallery;
    private APPictureViewAdapter pictureViewAdapter;
    private ArrayList<Bitmap> listOfBitmap;
    /**
     * Static, so it applies to every instance. When true, sendFeedBack attaches
     * APFeedbackManager.bitmap, which takeScreenshot must have set beforehand.
     */
    public static boolean sendScreenshotInFeedback = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R_2.layout.activity_feedback);
        setWindow();

        btnSend = findViewById(R_2.id.btnSend);
        btnArrowBack = findViewById(R_2.id.buttonBack);
        editCommentaire = findViewById(R_2.id.editCommentaire);
        editEmail = findViewById(R_2.id.editEmail);
        spinner = findViewById(R_2.id.spinnerObject);
        imageGallery = findViewById(R_2.id.rclViewScreenImage);

        // Screen snappshot Adapter
        listOfBitmap = new ArrayList<>();
        // The adapter holds listOfBitmap, the same list onActivityResult adds picked images to.
        pictureViewAdapter = new APPictureViewAdapter();
        pictureViewAdapter.setItemList(listOfBitmap);
        imageGallery.setAdapter(pictureViewAdapter);

        setUpSpinner();

        // Same preference file and key that sendFeedBack writes, so the field is pre-filled with
        // the last email sent.
        SharedPreferences preferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        strDefineEmailAdresse = preferences.getString("Email", "");
        if (!strDefineEmailAdresse.isEmpty()) {
            editEmail.setText(strDefineEmailAdresse);
        }

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedBack();
            }
        });
        btnArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back reopens the pop-up screen and finishes this one. The flag and
                // overridePendingTransition(0, 0) both suppress the transition animation.
                startActivity(new Intent(getApplicationContext(), APPopUpWindowActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                finish();
                overridePendingTransition(0, 0);
            }
        });
        pictureViewAdapter.setListener(new APPictureViewAdapter.OnChildClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onChildClickListener(View view, int position) {
                // Position 0 acts as the add-image cell. Taps on any other position do nothing
                // here.
                if (position == 0) {
                    pickUpImages();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void sendFeedBack() {
        APWSRequest request = new APWSObjectRequest(APWSManager.HttpMethod.POST, "/feedback", JSONObject.class);
        // Compares references. If the item at position 0 is selected, the placeholder is still
        // chosen and sending is refused.
        if (spinner.getSelectedItem() == spinner.getItemAtPosition(0)) {
            showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_CHOOSE_TYPE));

        } else {
            String strCommentaire = editCommentaire.getText().toString();
            if (strCommentaire.isEmpty()) {
                showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_MUST_ADD_COM));
            } else {
                request.addPostParam("comment", strCommentaire);
                request.addPostParam("type", spinner.getSelectedItem().toString());
                if (pictureViewAdapter.getItemList().size() > 0) {
                    int index = 0;
                    for (Bitmap bitmap : pictureViewAdapter.getItemList()) {
                        // Each gallery image is PNG-encoded and sent under the same part name
                        // "file". Text that is not a letter is copied literally by
                        // SimpleDateFormat, so the name starts with the index: the third image's
                        // name begins with "2 " followed by the time and date.
                        String strDate = new SimpleDateFormat(index + " " + "HH:mm:ss dd/MM/yyyy", Locale.FRANCE).format(new Date());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        arrayImage = baos.toByteArray();
                        request.addFile("file", strDate, arrayImage);
                        index++;
                    }
                }
                // The screenshot is JPEG-encoded at quality 100 and also sent as "file", with a
                // name holding only the time and date.
                if(sendScreenshotInFeedback) {
                    String strDate = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.FRANCE).format(new Date());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    APFeedbackManager.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imgByteArray = baos.toByteArray();
                    request.addFile("file", strDate, imgByteArray);
                }

                request.addPostParam("data", APAPIData.getInstance().getJson().toString());
                String strEmailAdresse = editEmail.getText().toString();
                if (!strEmailAdresse.isEmpty()) {
                    request.addPostParam("email", strEmailAdresse);
                }
                // Writes only when the typed email differs from the stored one. A cleared field is
                // saved as an empty string, so the next screen starts empty.
                if (!strDefineEmailAdresse.equals(strEmailAdresse)) {
                    SharedPreferences preferencesWrite = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
                    SharedPreferences.Editor preferencesEditor = preferencesWrite.edit();
                    preferencesEditor.putString("Email", strEmailAdresse).apply();

                }

                // These callbacks can arrive after this activity has finished, so they report
                // through showToast, which uses the application context.
                request.setOnAPWSCallListener(new OnAPWSCallListener<JSONObject>() {
                    @Override
                    public void onResponse(APWSRequest request, JSONObject reponse) {
                        APAPIData.getInstance().countCallWS(request.getReponseHttpCode());
                        showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_SEND));
                    }

                    @Override
                    public void onError(APWSRequest request, int error, String reponse) {
                        showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_NOT_SEND));
                        Log.i("TAGY", "R\u00e9ponse : " + reponse);
                    }

                    @Override
                    public void onNoConnection(APWSRequest request, String reponse, long error) {
                        showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_NO_CONNEXION));

                    }

                });
                APWSManager.doRequest(request);
                // Closes the screen right after sending. The outcome is shown only by toast.
                this.finish();
            }
        }

    }


    private void setUpSpinner() {
        listOfFeedbackTypes = new ArrayList<>();
        // Placeholder that sendFeedBack treats as "no type chosen".
        listOfFeedbackTypes.add(0, "Objet Feedback");
        // The adapter wraps the same list that the asynchronous response fills. It is set before
        // the response arrives, which notifies it.
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listOfFeedbackTypes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        APWSRequest setUpCommentTypes = new APWSObjectRequest(APWSManager.HttpMethod.GET, "/feedback/types", JSONArray.class);

        setUpCommentTypes.setOnAPWSCallListener(new OnAPWSCallListener<JSONArray>() {
            @Override
            public void onResponse(APWSRequest request, JSONArray reponse) {
                APAPIData.getInstance().countCallWS(request.getReponseHttpCode());

                if (reponse != null) {
                    try {
                        for (int i = 0; i < reponse.length(); i++) {
                            int id = reponse.getJSONObject(i).getInt("id");
                            String label = reponse.getJSONObject(i).getString("label");
                            // A server id within 1..size is used as the insert position, otherwise
                            // the label is appended. With 2 entries, id 1 inserts at position 1
                            // and id 5 goes to the end.
                            if (id >= 1 && id <= listOfFeedbackTypes.size()) {
                                listOfFeedbackTypes.add(id, label);
                            } else {
                                listOfFeedbackTypes.add(label);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed entry stops the loop, but labels already added stay in the
                        // list and the adapter is still notified.
                        e.printStackTrace();
                    }
                    dataAdapter.notifyDataSetChanged();
                }
            }
        });
        APWSManager.doRequest(setUpCommentTypes);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void pickUpImages() {
        if (ContextCompat
                .checkSelfPermission(APFeedBackActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openExternalStorage();
        } else {
            // If the user has denied before, a toast explains before asking again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_PERMISSION_DENIED));
            }
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], @NonNull int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // An interrupted request delivers no results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openExternalStorage();

            } else {
                showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_PERMISSION_DENIED));
            }
        } else {
            // Other request codes go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void openExternalStorage() {
        Intent pictureActionIntent = new Intent();
        // Accepts any image MIME type and is wrapped in a chooser so the user picks the source
        // app. The result returns under PICK_IMAGE.
        pictureActionIntent.setType("image/*");
        pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(pictureActionIntent, "Select Picture"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
            try {
                Uri filePath = data.getData();
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                listOfBitmap.add(bitmap);
                // Hands the adapter the same list again, now including the new bitmap.
                pictureViewAdapter.setItemList(listOfBitmap);
                showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_IMAGE_ADDED));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showToast(APLangUtils.getInstance().getString(getApplicationContext(), APLangUtils.TextKey.FEEDBACK_IMPOSSIBLE_ADD));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Posts to the UI thread, so network callbacks can call it. It uses the application context
     * rather than the activity.
     */
    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast toastx = Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT);
                toastx.show();
            }
        });
    }
}
