/*
 * Runs a two-step OTP login for job seekers. The user enters a 10-digit mobile number, and
 * App_InsertSMS asks the web service to text a code. If that succeeds, the number layout is
 * swapped for the verify layout, while the SMS Retriever listener started alongside can fill the
 * code in through onOtpReceived. App_InsertOTPValidate posts the code and number and keeps the
 * server's reply in mInsertOTPValidateList. Confirming a correct OTP calls sendToCandidate, which
 * picks LoginTask or LoginTaskUnderTraining by the trained/placed status; that task saves the
 * profile to default SharedPreferences and opens EmployerSearch. Every task maps I/O failure to
 * null and unparsable JSON to 401.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.SmsBroadcastReceiver;
import com.elrotix.rojgarsangi.implement.OtpReceivedInterface;
import com.elrotix.rojgarsangi.model.InsertOTPValidate;
import com.elrotix.rojgarsangi.model.OTPLogin;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OtpReceivedInterface so the SmsBroadcastReceiver created in onCreate can hand
 * received codes and timeouts back to this screen.
 */
public class USERLoginActivity extends AppCompatActivity implements OtpReceivedInterface {

    private Button btn_login;
    TextView registrationform;
    private TextView candidateRegistration,exchaneregister;
    private Button employerRegistration;
    private static final String FRAG_TAG = "single view fragment";

    String SERVER_ADDRESS;
    TextView lnkRegister, skipreg;
    EditText contact_no;
    BroadcastReceiver receiver;
    ConstraintLayout layoutInput, layoutVerify;
    private Button btn_sendotp;
    private Button btnVerifyOtp;
    Button login_button;
    private EditText editTextOTP;

    /**
     * Holds at most one OTPLogin: App_InsertSMS clears it and then adds an entry only on HTTP 200,
     * so index 0 always belongs to the latest send request.
     */
    private ArrayList<OTPLogin> mInsertSMSList = new ArrayList<>();
    /**
     * Holds at most one InsertOTPValidate, rebuilt by each App_InsertOTPValidate run. It is also
     * read by the login button and by the confirm click that calls sendToCandidate, so an empty
     * list there means no successful validation yet.
     */
    private ArrayList<InsertOTPValidate> mInsertOTPValidateList = new ArrayList<>();
    private String mobileno;
    private String genrateOTP;
    private TextInputLayout input_mobilenumbertext;
    ConstraintLayout getRegisterLayout;
    SharedPreferences sp;
    private String Searchjobtype;
    String username,password;
    SmsBroadcastReceiver mSmsBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlogin);
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // The receiver is registered on the application context and unregistered on that same
        // context in onDestroy. Both calls must use one context, or the unregister call throws
        // because the receiver is unknown to it.
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();
        mSmsBroadcastReceiver.setOnOtpListeners(this);
        getApplicationContext().registerReceiver(mSmsBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        input_mobilenumbertext = (TextInputLayout) findViewById(R.id.input_mobilenumbertext);
        // Appends an asterisk to the existing hint to mark the mobile number as required.
        input_mobilenumbertext.setHint(input_mobilenumbertext.getHint() + "*");
        contact_no = (EditText) findViewById(R.id.contact_no);
        // The send-OTP button is the view with id login_btn, while btn_login below is a separate
        // view with id btn_login.
        btn_sendotp = (Button) findViewById(R.id.login_btn);
        btnVerifyOtp = (Button) findViewById(R.id.buttonVerify);
        layoutInput = (ConstraintLayout) findViewById(R.id.getOTPLayout);
        layoutVerify = (ConstraintLayout) findViewById(R.id.verifyOTPLayout);
        btn_login = (Button) findViewById(R.id.btn_login);
        editTextOTP = (EditText) findViewById(R.id.editTextOTP);
        getRegisterLayout = findViewById(R.id.getRegisterLayout);
        candidateRegistration = (TextView) findViewById(R.id.register_btn);

        candidateRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(USERLoginActivity.this, USERRegistrationActivity.class);
                startActivity(intent);
            }
        });


        // Reads the number, validates it and, only if it passes, starts the SMS listener and sends
        // the OTP request. A failed validation leaves the error shown on input_mobilenumbertext.
        btn_sendotp.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  mobileno = contact_no.getText().toString();
                                                  if (validateMobileNumber())
                                                  {
                                                      // Started before the network check, so the retriever
                                                      // is listening even when the request is not sent. It
                                                      // must be running before the server texts the code,
                                                      // or an early SMS would not be delivered to the
                                                      // receiver.
                                                      startSMSListener();
                                                      if(!isNetworkAvailable())
                                                      {
                                                          Toast.makeText(USERLoginActivity.this, "Network Not Availiable ", Toast.LENGTH_LONG).show();
                                                      }
                                                      else
                                                      {
                                                          new App_InsertSMS(mobileno).execute();
                                                      }

                                                  }
                                              }
                                          }

        );


        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OTP and mobile number are re-read from the fields at click time, so an edit
                // to the number after sending the SMS changes what is validated.
                genrateOTP = editTextOTP.getText().toString();
                mobileno = contact_no.getText().toString();
                if (genrateOTP.isEmpty() || genrateOTP.length() == 0) {
                    Toast.makeText(USERLoginActivity.this, "Please check OTP Number", Toast.LENGTH_LONG).show();
                } else {
                    if(!isNetworkAvailable())
                    {
                    Toast.makeText(USERLoginActivity.this, "Network Not Availiable ", Toast.LENGTH_LONG).show();
                    }
                else {
                        // Sends the typed (or auto-filled) code together with the current number.
                        // The result arrives in App_InsertOTPValidate.onPostExecute.
                        new App_InsertOTPValidate(genrateOTP, mobileno).execute();
                    }
                }
            }
        });

        //Login Button code
        btn_login.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {

                                              String username = contact_no.getText().toString();

                                              // The trailing else binds to the inner if. With an
                                              // empty list nothing happens; with userval "1" a
                                              // toast appears only when the number field is empty;
                                              // any other userval shows "not a valid Data".
                                              if(mInsertOTPValidateList.size() > 0)
                                                  if (mInsertOTPValidateList.get(0).getUserval().equals("1"))
                                                  {
                                                     if (username.isEmpty() || username.length() == 0) {
                                                        Toast.makeText(USERLoginActivity.this, "Field can't be Empty", Toast.LENGTH_LONG).show();
                                                      }
                                                    }

                                                    else {
                                                      Toast.makeText(USERLoginActivity.this, "not a valid Data .", Toast.LENGTH_LONG).show();
                                                  }
                                          }
                                      }

        );
    }



    //Validation Check Method

    private boolean validateMobileNumber() {
        // The trimmed text must be non-empty, match Patterns.PHONE and be exactly 10 characters
        // long. For example "9876543210" passes, while "98765 43210" is 11 characters and is
        // rejected even though it looks like a phone number.
        if (contact_no.getText().toString().trim().isEmpty() || !isValidMobile(contact_no.getText().toString().trim()) || contact_no.getText().toString().trim().length() < 10 || contact_no.getText().toString().trim().length() > 10) {
            input_mobilenumbertext.setError(getString(R.string.err_msg_mobilenumber));
            return false;
        }
            // Clearing errorEnabled removes any earlier error message and the space reserved for
            // it.
            input_mobilenumbertext.setErrorEnabled(false);
            return true;
         }
    /**
     * Patterns.PHONE accepts separators and a leading plus sign, so the length check in
     * validateMobileNumber is what pins the input to 10 characters.
     */
    private static boolean isValidMobile(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }


    //starts the login task matching the candidate's trained/placed status

    private void sendToCandidate(String userName, String Status) {
        // Status comes from the validation reply. "1" starts LoginTask, "2" starts
        // LoginTaskUnderTraining, and any other value starts no task and shows nothing.
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it behind other
        // AsyncTasks on the serial executor.
        if(!isNetworkAvailable())
        {
            Toast.makeText(USERLoginActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
        else {
            if (Status.equals("1"))
                new LoginTask(userName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (Status.equals("2"))
                new LoginTaskUnderTraining(userName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }
    /**
     * LoginTask
     *
     * A class which sends the mobile number to the server (Asynchronously on a non-UI Thread),
     * stores the returned candidate details and handles the response
     */
    private final class LoginTask extends AsyncTask<Void, Void, Integer> {

        private final String mUsername;
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes field writes from the
         * background step visible to the UI-thread callback. It is assigned only on HTTP 200, and
         * onPostExecute reads it only on that branch.
         */
        private String CandidateStatus;
        private String Search_jobtype;
        private ProgressDialog mProgressDialog;

        LoginTask(String username) {
            mUsername = username;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the request starts and dismissed in onPostExecute once
            // the result is handled.
            mProgressDialog = ProgressDialog.show(USERLoginActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            try {

                OkHttpClient client = new OkHttpClient();
                // Both the connect and the read timeout are 100 seconds. A timeout surfaces as an
                // IOException and becomes the null result.
                client.setConnectTimeout(100, TimeUnit.SECONDS);
                client.setReadTimeout(100, TimeUnit.SECONDS);


                // The form carries the service key from a string resource and the mobile number
                // confirmed by OTP validation.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("mobile", mUsername)

                        .build();
                Request request = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/App_GetCandidateDetails")
                        .post(formBody)
                        .build();

                // A blocking call, allowed here because doInBackground runs off the UI thread.
                Response response = client.newCall(request).execute();

                // The body is parsed before the status code is checked. A non-JSON body, such as
                // an HTML error page, throws JSONException and ends as 401 whatever the real HTTP
                // code was.
                JSONObject json = new JSONObject(response.body().string());
                int responseCode = response.code();

                    if(responseCode == 200)
                    {
                        // An empty rollnumber marks the candidate as not found ("0"); any
                        // non-empty value counts as logged in ("1").
                        if(json.getString("rollnumber").isEmpty())
                            CandidateStatus = "0";
                        else
                            CandidateStatus= "1";



                        // This local sp shadows the activity field of the same name but reads the
                        // same default preferences file.
                        SharedPreferences sp;
                        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = sp.edit();
                        // loggedInCandidate is true exactly when CandidateStatus is "1". The
                        // profile fields that follow are copied under can_ keys, and getString
                        // throws if any key is absent, so a partial reply reaches the 401 path
                        // before apply and nothing is saved.
                        editor.putBoolean("loggedInCandidate", CandidateStatus.equals("1"));
                        editor.putString("can_rollnumber", json.getString("rollnumber"));
                        editor.putString("can_name", json.getString("name"));
                        editor.putString("can_gender", json.getString("gender"));
                        editor.putString("can_sector", json.getString("sector"));
                        editor.putString("can_jobrole", json.getString("jobrole"));
                        editor.putString("can_morejobrole", json.getString("Morejobrole"));
                        editor.putString("can_jobtype", json.getString("jobtype"));
                        editor.putString("can_district", json.getString("district"));
                        editor.putString("can_block", json.getString("block"));
                        editor.putString("can_localcity", json.getString("locality"));
                        editor.putString("can_address", json.getString("address"));
                        editor.putString("can_mobile", json.getString("mobile"));
                        editor.putString("can_mobile1", json.getString("mobile1"));
                        editor.putString("can_salaryexpected", json.getString("salaryexpected"));
                        editor.putString("can_Image", json.getString("Image"));
                        editor.putString("can_workanywhere", json.getString("workanywhere"));
                        editor.putString("can_shift", json.getString("shift"));
                        editor.putString("can_employertype", json.getString("employertype"));
                        editor.putString("can_istrainedplaced", json.getString("istrainedplaced"));
                        editor.putString("can_emailid", json.getString("emailid"));
                        // apply updates the in-memory preferences at once and writes to disk
                        // asynchronously, so EmployerSearch can read the values immediately.
                        editor.apply(); }
                return responseCode;

            } catch (IOException e) {
                // null stands for a network or timeout failure; onPostExecute shows it as a
                // late-response warning.
                return null;
            } catch (JSONException e) {
                return 401;
            }
        }

        @Override
        protected void onPostExecute(final Integer responseCode) {
            super.onPostExecute(responseCode);
            // Returns before touching dialogs when the activity is already destroyed, for example
            // after rotation or back navigation during the request.
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            if (responseCode == null) {
                new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (responseCode == 200) {
                // With "1" the confirm button opens EmployerSearch and finishes this activity, so
                // Back does not return to the login screen.
                if (CandidateStatus.equals("1"))
                {
                    new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Login Successfully.")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Intent intent = new Intent(USERLoginActivity.this, EmployerSearch.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .show();}

                else {
                    new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops.")
                            .setContentText("Something went wrong!")
                            .show();
                }
            } else if (responseCode == 401) {
                // Reached for a real HTTP 401 or a parse failure. Any other status code only
                // dismisses the progress dialog and shows nothing.
                Toast.makeText(USERLoginActivity.this, "Wrong Mobile Number", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * LoginTaskUnderTraining
     *
     * Same as LoginTask, but for candidates still under training
     */
    private final class LoginTaskUnderTraining extends AsyncTask<Void, Void, Integer> {

        private final String mUsername;
        private String CandidateStatus;
        private String Search_jobtype;
        private ProgressDialog mProgressDialog;

        /**
         * Runs the same request, storage and dialogs as LoginTask, with the differences noted at
         * the endpoint and the navigation step.
         */
        LoginTaskUnderTraining(String username) {
            mUsername = username;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERLoginActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            try {

                OkHttpClient client = new OkHttpClient();
                // Uses the same 100-second connect and read timeouts as LoginTask.
                client.setConnectTimeout(100, TimeUnit.SECONDS);
                client.setReadTimeout(100, TimeUnit.SECONDS);


                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("mobile", mUsername)

                        .build();
                // Only the endpoint differs from LoginTask; the form fields and the expected JSON
                // keys are the same.
                Request request = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/App_GetCandidateDetails_Under")
                        .post(formBody)
                        .build();

                Response response = client.newCall(request).execute();

                // As in LoginTask, a non-JSON body becomes 401 before the HTTP code is examined.
                JSONObject json = new JSONObject(response.body().string());
                int responseCode = response.code();

                if(responseCode == 200)
                {
                    if(json.getString("rollnumber").isEmpty())
                        CandidateStatus = "0";
                    else
                        CandidateStatus= "1";



                    SharedPreferences sp;
                    sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sp.edit();
                    // Writes the same can_ keys as LoginTask, so later screens read one profile
                    // layout whichever endpoint supplied it.
                    editor.putBoolean("loggedInCandidate", CandidateStatus.equals("1"));
                    editor.putString("can_rollnumber", json.getString("rollnumber"));
                    editor.putString("can_name", json.getString("name"));
                    editor.putString("can_gender", json.getString("gender"));
                    editor.putString("can_sector", json.getString("sector"));
                    editor.putString("can_jobrole", json.getString("jobrole"));
                    editor.putString("can_morejobrole", json.getString("Morejobrole"));
                    editor.putString("can_jobtype", json.getString("jobtype"));
                    editor.putString("can_district", json.getString("district"));
                    editor.putString("can_block", json.getString("block"));
                    editor.putString("can_localcity", json.getString("locality"));
                    editor.putString("can_address", json.getString("address"));
                    editor.putString("can_mobile", json.getString("mobile"));
                    editor.putString("can_mobile1", json.getString("mobile1"));
                    editor.putString("can_salaryexpected", json.getString("salaryexpected"));
                    editor.putString("can_Image", json.getString("Image"));
                    editor.putString("can_workanywhere", json.getString("workanywhere"));
                    editor.putString("can_shift", json.getString("shift"));
                    editor.putString("can_employertype", json.getString("employertype"));
                    editor.putString("can_istrainedplaced", json.getString("istrainedplaced"));
                    editor.putString("can_emailid", json.getString("emailid"));
                    editor.apply(); }
                return responseCode;

            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                // Missing keys or malformed JSON map to 401, which onPostExecute reports as a
                // wrong mobile number.
                return 401;
            }
        }

        @Override
        protected void onPostExecute(final Integer responseCode) {
            super.onPostExecute(responseCode);
            if (isDestroyed()) {
                return;
            }
            // Dismissed before any result dialog is built, so the progress spinner never overlaps
            // the result.
            mProgressDialog.dismiss();
            if (responseCode == null) {
                new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (responseCode == 200) {
                if (CandidateStatus.equals("1"))
                {
                    new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Login Successfully")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Intent intent = new Intent(USERLoginActivity.this, EmployerSearch.class);
                                    // Unlike LoginTask, this path does not call finish().
                                    // CLEAR_TOP removes activities above an existing
                                    // EmployerSearch in the task, and NEW_TASK starts the activity
                                    // in its affinity task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                            .show();}

                else {
                    new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Something went wrong!")
                            .show();
                }
            } else if (responseCode == 401) {
                Toast.makeText(USERLoginActivity.this, "Wrong Mobile Number", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Asks the web service to send a login OTP by SMS and, depending on the returned status, moves
     * the UI to the verify step or reports why no SMS went out.
     */
    private final class App_InsertSMS extends AsyncTask<Void, Void, Integer> {

        private ProgressDialog mProgressDialog;
        private String MobileNumberver;

        App_InsertSMS(String MobileNumberVerify) {
            MobileNumberver = MobileNumberVerify;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERLoginActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                // ask the web service to send an OTP SMS to the mobile number

                OkHttpClient client = new OkHttpClient();
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("mobile", MobileNumberver)
                        .add("type", "1")
                        .build();

                Request request = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/App_InsertSMSLogin")
                        .post(formBody)
                        .build();

                Response response = client.newCall(request).execute();
                // Parsing precedes the code check, so a non-JSON reply becomes 401 and shows the
                // generic retry toast.
                JSONObject json = new JSONObject(response.body().string());
                int responseCode = response.code();
                // Cleared even on non-200 replies. On those paths onPostExecute never reads index
                // 0, so an empty list cannot be indexed.
                mInsertSMSList.clear();

                if (responseCode == 200) {
                    // The reply's status is wrapped in OTPLogin and read back through getOtpcode
                    // in onPostExecute.
                    mInsertSMSList.add(new OTPLogin(json.getString("status")));

                }
                return responseCode;

            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                return 401;
            }
        }

        @Override
        protected void onPostExecute(final Integer responseCode) {
            super.onPostExecute(responseCode);
            if (isDestroyed()) {
                return;
            }
            if (responseCode == null) {
                new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (responseCode == 200) {
                // Status "0" means the SMS failed, "1" means it was sent, "2" means the number is
                // not registered as a job seeker. Any other value shows no message.
                if (mInsertSMSList.get(0).getOtpcode().equals("0")) {
                    new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("SMS not Sent Successfully.")
                            .setContentText("Something went wrong!")
                            .show();
                } else if (mInsertSMSList.get(0).getOtpcode().equals("1")) {
                    // Hides the number input and shows the OTP entry layout; the two are swapped
                    // only on status "1".
                    layoutInput.setVisibility(View.GONE);
                    layoutVerify.setVisibility(View.VISIBLE);
                    new SweetAlertDialog(USERLoginActivity.this)
                            .setTitleText("SMS Sent")
                            .show();
                } else if (mInsertSMSList.get(0).getOtpcode().equals("2")) {
                    new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Mobile no. does not Exist as a job seeker, Please Register First. ")
                            .setContentText("Something went wrong!")
                            .show();
                }
            } else if (responseCode == 401) {
                Toast.makeText(USERLoginActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Dismissed after the result dialog is shown, unlike the login tasks, and skipped
            // entirely when the activity is destroyed.
            mProgressDialog.dismiss();
        }
    }

    //verifies the entered OTP with the server
    private final class App_InsertOTPValidate extends AsyncTask<Void, Void, Integer> {

        private String OTP;
        private String MobileNumber;
        private ProgressDialog mProgressDialog;


        App_InsertOTPValidate(String OTPNUmber, String MobileNumber) {
            this.OTP = OTPNUmber;
            this.MobileNumber = MobileNumber;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(USERLoginActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                // call an web service to verify the supplied details

                OkHttpClient client = new OkHttpClient();
                // Sends three form fields (otpinput, mobile and the service key) to the validation
                // endpoint, which returns the status, userval and trained/placed values.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("otpinput", OTP)
                        .add("mobile", MobileNumber)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();

                Request request = new Request.Builder()
                        .url("https://elrotix.cg.nic.in/AppService/Service.asmx/App_InsertOTPValidateLogin_Under")
                        .post(formBody)
                        .build();

                Response response = client.newCall(request).execute();
                JSONObject json = new JSONObject(response.body().string());

                int responseCode = response.code();
                mInsertOTPValidateList.clear();

                if (responseCode == 200) {
                    // All three keys must be present. A missing one throws JSONException, leaves
                    // the list empty and yields 401.
                    mInsertOTPValidateList.add(new InsertOTPValidate(json.getString("status"),json.getString("userval"),json.getString("isundertainedplaced")));
                }
                return responseCode;

            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                return 401;
            }
        }

        @Override
        protected void onPostExecute(final Integer responseCode) {
            super.onPostExecute(responseCode);
            if (isDestroyed()) {
                return;
            }
            if (responseCode == null) {
                new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (responseCode == 200) {
                // Status "0" means the code is wrong. Otherwise userval "1" shows the confirmation
                // dialog, and any other userval shows nothing.
                if (mInsertOTPValidateList.get(0).getStatus().equals("0")) {
                    new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("OTP Incorrect")
                            .setContentText("")
                            .show();
                }
                else if (mInsertOTPValidateList.get(0).getUserval().equals("1")) {
                        new SweetAlertDialog(USERLoginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("OTP Correct")
                            .setContentText("")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // Hides both the number and OTP layouts and shows
                                    // getRegisterLayout before the login request starts.
                                    layoutInput.setVisibility(View.GONE);
                                    layoutVerify.setVisibility(View.GONE);
                                    getRegisterLayout.setVisibility(View.VISIBLE);
                                    // MobileNumber is the number captured when Verify was pressed;
                                    // the status is read from the stored validation result at
                                    // click time.
                                    sendToCandidate(MobileNumber,mInsertOTPValidateList.get(0).getIstrainedplaced());
                                }
                            })
                            .show();
                }

            } else if (responseCode == 401) {
                // Covers a real HTTP 401 or an unparsable or incomplete reply.
                Toast.makeText(USERLoginActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            mProgressDialog.dismiss();
        }
    }

    /**
     * Asks Google Play services to watch for an incoming SMS matching the app's hash for a limited
     * period, delivering it as SMS_RETRIEVED_ACTION to the receiver registered in onCreate.
     */
    public void startSMSListener() {
        SmsRetrieverClient mClient = SmsRetriever.getClient(this);
        Task<Void> mTask = mClient.startSmsRetriever();
        // Both listeners are empty, so whether the retriever started is not reported; a failure
        // only means the user must type the code by hand.
        mTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        mTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Checks only that an active network is connected, not that the service is reachable. A
     * timeout still surfaces later as the null result.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onOtpReceived(String otp) {
        // Fills the OTP field only; validation still waits for the Verify button.
        editTextOTP.setText(otp);
    }

    @Override
    public void onOtpTimeout() {
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy so the receiver registered in onCreate is released on the
        // same application context.
        getApplicationContext().unregisterReceiver(mSmsBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language, so this screen's resources resolve in
        // the user's chosen locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

}
