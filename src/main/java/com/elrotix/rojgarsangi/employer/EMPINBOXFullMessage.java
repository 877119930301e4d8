/*
 * Shows one inbox message from a candidate and lets the employer reply to it. The yes and no
 * buttons show or hide the reply area; send reads the typed text and, when a network is connected,
 * posts it through App_InsertMessage on a background thread together with the candidate's mobile,
 * roll number and the stored employer mobile. The task opens a progress dialog first, then maps
 * its result code to a warning, success or error message; on success, OK returns to
 * SearchActivity. The candidate fields survive recreation through the saved-instance bundle, and
 * onDestroy closes the dialog if the screen goes away first.
 */
package com.elrotix.rojgarsangi.employer;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class EMPINBOXFullMessage extends AppCompatActivity {
    private TextView can_username_txt, msgdate_txt, messageag, opentextfmessage;
    private Button optionyes, optionno, sendmessgae,view_profile;
    private LinearLayout secondlayput, definedmesage;
    private EditText sendmessageUser;
    SharedPreferences sp;
    /**
     * Shared by the task and onDestroy: onPreExecute assigns it, and whichever runs later
     * dismisses it.
     */
    private ProgressDialog mProgressDialog;

    private String emp_mobile, message;
    private String candidatemobile, candidaterollnumber, candidatemessage, candidate_name,
            candidatemsgdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empinboxfull_message);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        can_username_txt = findViewById(R.id.can_username_txt);
        msgdate_txt = findViewById(R.id.msgdate_txt);
        messageag = findViewById(R.id.messageag);
        // Empty string when no employer mobile is stored; it is sent as the employermobile field.
        emp_mobile = sp.getString("emp_mobile", "");
        if (savedInstanceState == null) {


            Bundle extras = getIntent().getExtras();
            // Without extras, every candidate field is null, so the views show nothing and the
            // reply is sent without candidate details.
            if (extras == null) {
                candidate_name = null;
                candidatemessage = null;
                candidatemobile = null;
                candidaterollnumber = null;
                candidatemsgdate = null;
            } else {
                candidate_name = extras.getString("candidatename");
                candidatemessage = extras.getString("candidatemessage");
                candidatemobile = extras.getString("candidatemobile");
                candidaterollnumber = extras.getString("candidaterollnumber");
                candidatemsgdate = extras.getString("candidatemsgdate");
            }
        } else {
            // These keys are read back on recreation, as onSaveInstanceState saved them.
            candidate_name = (String) savedInstanceState.getSerializable("candidatename");
            candidatemessage = (String) savedInstanceState.getSerializable("candidatemessage");
            candidatemobile = (String) savedInstanceState.getSerializable("candidatemobile");
            candidaterollnumber = (String) savedInstanceState.getSerializable("candidaterollnumber");
            candidatemsgdate = (String) savedInstanceState.getSerializable("candidatemsgdate");
        }
        can_username_txt.setText(candidate_name);
        msgdate_txt.setText(candidatemsgdate);
        messageag.setText(candidatemessage);
        optionyes = findViewById(R.id.optionyes);
        optionno = findViewById(R.id.optionno);
        opentextfmessage = findViewById(R.id.opentextfmessage);
        secondlayput = findViewById(R.id.secondlayput);
        sendmessageUser = findViewById(R.id.sendmessageUser);
        sendmessgae = findViewById(R.id.sendmessgae);
        definedmesage = findViewById(R.id.definedmesage);
        view_profile=findViewById(R.id.view_profile);
        view_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(EMPINBOXFullMessage.this, VIEWUSERPROFILEActivity.class);
               // Only the candidate mobile is passed to the profile screen.
               intent.putExtra("candidatemobile",candidatemobile);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               startActivity(intent);
            }
        });

        optionyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes shows both the predefined-message area and the reply area; no hides them
                // with GONE so they take no layout space.
                definedmesage.setVisibility(View.VISIBLE);
                secondlayput.setVisibility(View.VISIBLE);
            }
        });
        optionno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                definedmesage.setVisibility(View.GONE);
                secondlayput.setVisibility(View.GONE);
            }
        });
        sendmessgae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is read at tap time and sent as typed, including when it is empty.
                message = sendmessageUser.getText().toString();

                if (isNetworkAvailable()) {
                    // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
                    // waiting on the serial default executor; each tap starts a new task.
                    new App_InsertMessage(message, candidatemobile, candidaterollnumber, emp_mobile).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (isNetworkAvailable() != true) {
                    // Reached when no connected network is found; nothing is sent.
                    Toast.makeText(EMPINBOXFullMessage.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys that onCreate reads back on recreation.
        outState.putString("candidatename", candidate_name);
        outState.putString("candidatemessage", candidatemessage);
        outState.putString("candidatemobile", candidatemobile);
        outState.putString("candidaterollnumber", candidaterollnumber);
        outState.putString("candidatemsgdate", candidatemsgdate);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still showing when the activity is destroyed during a request, so its
        // window is not left attached.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * True only when there is an active network and it reports connected; a null active network
     * gives false. It does not check that the server is reachable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

    /**
     * The Integer result is the HTTP status, null on an I/O failure, or 401 when the body is not
     * valid JSON; ApplyStatus is set only on a 200.
     */
    private final class App_InsertMessage extends AsyncTask<Void, Void, Integer> {
        private String CandidateMobile, candidaterollnumber, messgae, emp_mobile;
        private String ApplyStatus;

        /**
         * The argument order is message, candidate mobile, roll number, employer mobile, and the
         * call site passes them in that order.
         */
        App_InsertMessage(String messgae, String CandidateMobile, String candidaterollnumber, String emp_mobile) {
            this.messgae = messgae;
            this.CandidateMobile = CandidateMobile;
            this.candidaterollnumber = candidaterollnumber;
            this.emp_mobile = emp_mobile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground and stores the dialog in the activity
            // field.
            mProgressDialog = ProgressDialog.show(EMPINBOXFullMessage.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                OkHttpClient client = new OkHttpClient();

                // Form-encoded POST fields: a key from string resources, then roll number,
                // candidate mobile, employer mobile and message text.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("rollnumber", candidaterollnumber)
                        .add("candidatemobile", CandidateMobile)
                        .add("employermobile", emp_mobile)
                        .add("message", messgae)
                        .build();

                Request requestApply = new Request.Builder()
                        .url("https://jobs-service.example/AppService/Service.asmx/NewApp_SendMessageEmp")
                        .post(formBody)
                        .build();
                Response Applyresponse = client.newCall(requestApply).execute();
                // The body is parsed before the status is checked, so a non-JSON body under any
                // status ends in the JSONException branch and returns 401.
                JSONObject Forjsonarray = new JSONObject(Applyresponse.body().string());
                if (Applyresponse.code() == 200) {
                    ApplyStatus = Forjsonarray.getString("status");

                }
                // Statuses other than 200 and 401 match no branch in onPostExecute; a 500 with a
                // JSON body only closes the progress dialog.
                return Applyresponse.code();
            } catch (IOException e) {
                // Null stands for no usable response, such as a timeout or connection failure, and
                // leads to the "Response late" warning.
                return null;
            } catch (JSONException e) {
                // Bad JSON is reported as 401, so it gets the same toast as a real 401 reply.
                return 401;
            }
        }

        @Override
        protected void onPostExecute(Integer code) {
            super.onPostExecute(code);
            // If the activity was destroyed while the request ran, nothing more is shown;
            // onDestroy has already dismissed the progress dialog.
            if (isDestroyed()) {
                return;
            }

            // The null check must come first, because the later comparisons unbox the Integer.
            if (code == null) {
                SweetAlertDialog sweetAlertDialog4 = new SweetAlertDialog(EMPINBOXFullMessage.this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog4.setTitleText("Response late Try Again..")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (code == 200) {

                // The service reports success with status "1"; any other value shows the error
                // dialog.
                if (ApplyStatus.equals("1")) {
                    // Clears the reply box so the sent text is not sent again.
                    sendmessageUser.getText().clear();
                    SweetAlertDialog sweetAlertDialog4 = new SweetAlertDialog(EMPINBOXFullMessage.this, SweetAlertDialog.SUCCESS_TYPE);
                    sweetAlertDialog4.setTitleText("Message Sent ")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // After OK, SearchActivity opens with the activities above it
                                    // cleared, and this screen finishes.
                                    Intent i=new Intent(EMPINBOXFullMessage.this,SearchActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                            })
                            .show();
                } else {

                    SweetAlertDialog sweetAlertDialog4 = new SweetAlertDialog(EMPINBOXFullMessage.this, SweetAlertDialog.ERROR_TYPE);
                    sweetAlertDialog4.setTitleText("Message Not sent Successfully...")
                            .setContentText("Something went wrong!")
                            .show();
                }
            } else if (code == 401) {
                Toast.makeText(EMPINBOXFullMessage.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }

            // Runs after every branch so the progress dialog always closes; onDestroy closes it
            // when the screen has gone first.
            mProgressDialog.dismiss();
        }
    }


}
