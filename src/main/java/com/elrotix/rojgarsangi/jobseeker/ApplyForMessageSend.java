/*
 * Builds a ready-made application message for a job, shows it, and on a button tap posts it to a
 * web service on a background AsyncTask. The candidate's roll number, mobile and gender come from
 * the default SharedPreferences. The employer mobile and job id come from the intent extras, or
 * after recreation from the saved state, which onSaveInstanceState fills by copying those extras.
 * The task shows a progress dialog while it runs and reads the "status" field of the JSON reply.
 * On "1" it shows a success dialog whose confirm button returns to EmployerSearch and finishes
 * this activity.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyForMessageSend extends AppCompatActivity {

    /**
     * Built once in onCreate and shown in the TextView; Message is filled from the TextView's text
     * only when the button is tapped.
     */
    private String fullmessage;
    private String Message;

    private Button sendmessgae;

    private TextView sendmessageUser;

    /**
     * Read from preferences with "" as the default, so these are never null even if nothing was
     * stored.
     */
    String traineeRollno, candidatemobile;

    SharedPreferences sp;
    /**
     * Taken from the "jobid" extra; it stays null when the activity is started without extras.
     */
    private String can_jobid;
    private String candidate_gender;

    private TextInputLayout login_input_layout_rollnumber;

    /**
     * These three fixed fragments are joined in onCreate around a gender-dependent word and the
     * candidate's mobile.
     */
    private String autotextword = "मै कार्य करने ";
    private String autotextword1 = "इच्छुक  हूँ, कृपया  ";
    private String autotextword2 = "पर संपर्क करें |";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_message_send);
        sp = PreferenceManager.getDefaultSharedPreferences(ApplyForMessageSend.this);
        traineeRollno = sp.getString("can_rollnumber", "");
        candidatemobile = sp.getString("can_mobile", "");
        // A missing gender becomes "", which falls through to the last branch of the message
        // builder.
        candidate_gender = sp.getString("can_gender", "");

        sendmessageUser = (TextView) findViewById(R.id.automaticword);
        String employermobile;


        // A fresh start reads the intent extras, and a recreated activity reads the bundle; the
        // keys match because onSaveInstanceState copies every extra into that bundle.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                employermobile = null;
                can_jobid = null;
            } else {
                employermobile = extras.getString("EmployerMobile");
                can_jobid = extras.getString("jobid");

            }
        } else {
            // The values were stored as Strings by putAll, so the cast back from Serializable
            // holds.
            employermobile = (String) savedInstanceState.getSerializable("EmployerMobile");
            can_jobid = (String) savedInstanceState.getSerializable("jobid");


        }


        // The word placed after the first fragment depends on gender: one for "M", another for
        // "F", and a third for any other value, including the empty default. The mobile always
        // sits between the second and third fragments.
        if (candidate_gender.equals("M")) {
            fullmessage = autotextword + " का " + autotextword1 + " " + candidatemobile + " " + autotextword2;
        } else if (candidate_gender.equals("F")) {

            fullmessage = autotextword + " की " + autotextword1 + " " + candidatemobile + " " + autotextword2;

        } else {
            fullmessage = autotextword + " को  " + autotextword1 + " " + candidatemobile + " " + autotextword2;

        }
        sendmessageUser.setText(fullmessage);
        sendmessgae = (Button) findViewById(R.id.sendautomessgae);
        // This final copy is the one the click listener captures.
        final String employer_mobile = employermobile;

        sendmessgae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the TextView's current text rather than the fullmessage field. Each tap
                // starts a new task, so repeated taps send repeated requests.
                Message = sendmessageUser.getText().toString();
                // Nothing is sent while offline; a toast tells the user instead.
                if (isNetworkAvailable()) {
                    new App_InsertMessage(Message, employer_mobile, traineeRollno, candidatemobile, can_jobid).execute();
                } else if (!isNetworkAvailable()) {
                    Toast.makeText(ApplyForMessageSend.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copies every intent extra into outState so that a recreated activity finds
        // "EmployerMobile" and "jobid" there.
        super.onSaveInstanceState(outState);
        if (getIntent().getExtras() != null) {
            outState.putAll(getIntent().getExtras());
        }
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(ApplyForMessageSend.this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Returns false, sets an error on the input layout and requests focus when the trimmed text is
     * empty; otherwise it clears the error state and returns true.
     */
    private boolean validateMessage() {
        if (sendmessageUser.getText().toString().trim().isEmpty()) {
            login_input_layout_rollnumber.setError(getString(R.string.err_msg_skill));
            requestFocus(login_input_layout_rollnumber);
            return false;
        } else {
            login_input_layout_rollnumber.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The soft keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * The Integer result encodes the outcome: the HTTP code when the body parsed, 401 when JSON
     * parsing failed, and null after an IOException.
     */
    private final class App_InsertMessage extends AsyncTask<Void, Void, Integer> {

        private ProgressDialog mProgressDialog;
        /**
         * Set only on an HTTP 200 reply and read later in onPostExecute.
         */
        private String ApplyStatus;

        private String messgae;
        private String empmobile;
        private String rollnumber;
        private String can_jobid;
        private String canmobile;

        App_InsertMessage(String messgae, String empmobile, String rollnumber, String canmobile, String can_jobid) {
            this.messgae = messgae;
            this.empmobile = empmobile;
            this.rollnumber = rollnumber;
            this.canmobile = canmobile;
            this.can_jobid = can_jobid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shown before the network work starts and dismissed at the end of onPostExecute.
            mProgressDialog = ProgressDialog.show(ApplyForMessageSend.this, null, "Please wait...");

        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                String url = "https://jobs-service.example/AppService/Service.asmx/NewApp_SendMessagecand_ApplyJob";
                OkHttpClient client = new OkHttpClient();

                // Posts a string resource value as "datacss" along with the five values passed to
                // the constructor.
                RequestBody body = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("candidatemobile", canmobile)
                        .add("employermobile", empmobile)
                        .add("jobid", can_jobid)
                        .add("rollno", rollnumber)
                        .add("message", messgae)
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
                Response response = client.newCall(request).execute();


                // The body is parsed before the code is checked, so a non-JSON body on any status
                // ends in the JSONException branch and returns 401.
                JSONObject jsonObject = new JSONObject(response.body().string());

                if (response.code() == 200) {

                    ApplyStatus = jsonObject.getString("status");

                }
                // Returns the real code. For example, a 500 with a JSON body matches none of the
                // branches in onPostExecute, so only the progress dialog is dismissed.
                return response.code();

            } catch (IOException e) {

            } catch (JSONException e) {
                return 401;

            }
            // Reached only after an IOException, which onPostExecute reports as a late response.
            return null;
        }

        @Override
        protected void onPostExecute(final Integer status) {
            super.onPostExecute(status);
            // Returns before touching any dialog or toast if the activity was destroyed while the
            // request ran.
            if (isDestroyed()) {
                return;
            }

            if (status == null) {

                new SweetAlertDialog(ApplyForMessageSend.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (status == 200) {
                // ApplyStatus is set here because a 200 is returned only after "status" was read.
                // The server value "1" means success, and any other value shows the error dialog.
                if (ApplyStatus.equals("1")) {
                    new SweetAlertDialog(ApplyForMessageSend.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Message Sent")
                            .setContentText("")
                            .setConfirmText("OK ")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();

                                    Intent intent = new Intent(ApplyForMessageSend.this, EmployerSearch.class);
                                    // set the new task and clear flags
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    ApplyForMessageSend.this.finish();

                                }
                            })
                            .show();

                } else {
                    new SweetAlertDialog(ApplyForMessageSend.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Message Not sent Successfully.")
                            .setContentText("Something went wrong!")
                            .show();
                }

            } else if (status == 401) {
                // A 401 comes either from a JSON parse failure or from a real HTTP 401 whose body
                // parsed.
                Toast.makeText(ApplyForMessageSend.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Runs on every path past the isDestroyed check, including codes that no branch
            // handles.
            mProgressDialog.dismiss();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper with the language it reports, so resources
        // such as the getString calls resolve in that locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

}
