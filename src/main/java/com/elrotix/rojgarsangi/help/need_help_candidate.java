/*
 * Sends a typed help message, with the mobile number and email stored under can_mobile and
 * can_emailid, to the suggestion web service. A tap on the send icon starts App_Insertissue with
 * those values and the current text. The task shows a progress dialog, posts the form on a
 * background thread and reduces the reply to a status code. Back on the main thread it shows a
 * success, failure or retry message. On success, the OK button opens EmployerSearch and closes
 * this screen.
 */
package com.elrotix.rojgarsangi.help;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.jobseeker.EmployerSearch;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class need_help_candidate extends AppCompatActivity {
    SharedPreferences sp;
    private RecyclerView rview;
    private EditText edt__msg;
    private String can_mobile;
    private ImageView send_msg;
    private TextInputLayout input_messagetext;
    private String can_emailid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help_candidate);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        rview = (RecyclerView) findViewById(R.id.rview);
        edt__msg = (EditText) findViewById(R.id.edt__msg);
        // Both values default to empty strings when the keys are missing and are sent as they are.
        can_mobile = sp.getString("can_mobile", "");
        can_emailid = sp.getString("can_emailid", "");
        send_msg = (ImageView) findViewById(R.id.send_msg);

        send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is posted exactly as typed; a new task is built per tap, because an
                // AsyncTask runs only once.
                new App_Insertissue(can_mobile, can_emailid, edt__msg.getText().toString()).execute();
            }
        });
    }

    /**
     * ApplyStatus is written on the worker thread and read in onPostExecute after doInBackground
     * has returned.
     */
    private final class App_Insertissue extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;
        private String mobileno, emailid, issuedesc,ApplyStatus;
        App_Insertissue(String mobileno, String emailid, String issuedesc) {
            this.mobileno = mobileno;
            this.emailid = emailid;
            this.issuedesc = issuedesc;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown on the main thread before the request and dismissed at
            // the end of onPostExecute.
            mProgressDialog = ProgressDialog.show(need_help_candidate.this, null, "Please wait...");
        }
        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                OkHttpClient client = new OkHttpClient();
                // datacss carries a value from string resources; the other three fields come from
                // the constructor.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("mobile", mobileno)
                        .add("email", emailid)
                        .add("Sugmessage", issuedesc)
                        .build();

                Request request = new Request.Builder()
                        .url("https://api.example/AppService/Service.asmx/NewApp_InsertSuggestion")
                        .post(formBody)
                        .build();
                // This call blocks the worker thread until the reply arrives; a network failure
                // throws IOException and yields null.
                Response response = client.newCall(request).execute();
                try {
                    // The body is read once and parsed first. A 200 reply without a status field
                    // throws JSONException, so a 200 that reaches onPostExecute always has
                    // ApplyStatus set.
                    JSONObject jObject = new JSONObject(response.body().string());
                    if (response.code() == 200) {
                        ApplyStatus = jObject.getString("status");
                    }
                } catch (JSONException e) {
                    // Covers any body that is not JSON or has no status field, whatever the actual
                    // HTTP code.
                    return 401;
                }
                // Other codes with a JSON body pass through, with ApplyStatus still null.
                return response.code();
            } catch (IOException e1) {
                return null;
            }
        }
        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            // No dialogs are shown once the activity has been destroyed.
            if (isDestroyed()) {
                return;
            }
            // null means the request failed with IOException, for example no network or a timeout.
            if (responseCode == null) {
                new SweetAlertDialog(need_help_candidate.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (responseCode == 200) {
                // Only "1" counts as sent; any other status string leads to the error dialog.
                if (ApplyStatus.equals("1")) {
                    new SweetAlertDialog(need_help_candidate.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Message Sent")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Intent i = new Intent(need_help_candidate.this, EmployerSearch.class);
                                    // CLEAR_TOP drops activities above an existing EmployerSearch,
                                    // and finish removes this screen from the back stack.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    new SweetAlertDialog(need_help_candidate.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Message Not sent Successfully.")
                            .setContentText("Something went wrong!")
                            .show();
                }
            } else {
                // A reply that is not JSON (401 here) or any other status.
                Toast.makeText(need_help_candidate.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Runs on every path except the early return for a destroyed activity.
            mProgressDialog.dismiss();
        }
    }
}
