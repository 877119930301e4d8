/*
 * Logs an employer in by phone number in three steps: send an OTP by SMS, verify the typed or
 * auto-read code, then fetch the employer's profile into default shared preferences and open the
 * search screen. Each network step is an AsyncTask that posts a form in doInBackground and parses
 * the JSON reply. It stores the result in a shared list or field and returns the HTTP code: null
 * on I/O failure, 401 when the body is not the expected JSON. onPostExecute then branches on that
 * code on the UI thread. An SMS Retriever receiver registered in onCreate fills the OTP field, and
 * the three layouts are swapped as steps succeed.
 */
package com.elrotix.rojgarsangi.employer;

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
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the login screen and receives OTPs from SmsBroadcastReceiver through OtpReceivedInterface,
 * so onOtpReceived and onOtpTimeout are called by that receiver rather than by this class.
 */
public class EmployerLoginActivity extends AppCompatActivity implements OtpReceivedInterface {
    String username;
    String  password;
    String SERVER_ADDRESS;
    SharedPreferences sp;
    Button login_button;
    TextView lnkRegister;
    String CandidateMobile;
    String CandidateRollNumber;
    String candidatejobrolename;
    String candidategendername;
    /**
     * Holds the OTP text read from editTextOTP at the moment Verify is pressed; it is handed to
     * App_InsertOTPValidate and not kept in sync with later edits.
     */
    private String genrateOTP;
    private TextInputLayout input_mobilenumbertext;
    EditText contact_no;
    private Button btn_sendotp;
    private Button btn_login;
    private Button candidateRegistration;
    private Button btnVerifyOtp;
    private EditText editTextOTP;
    /**
     * Re-read from contact_no on each Send OTP and Verify click, so if the user edits the number
     * between the two steps, the verify request carries the new number.
     */
    private String mobileno;
    /**
     * Three layouts shown one at a time: number entry, OTP entry, then the layout shown after a
     * correct OTP. Their visibility is changed only in the tasks' onPostExecute code and dialog
     * callbacks.
     */
    ConstraintLayout layoutInput,layoutVerify,getRegisterLayout;


    /**
     * Holds at most one send-OTP result. App_InsertSMS clears it after parsing and adds an entry
     * only on HTTP 200; onPostExecute reads index 0 only in the 200 branch.
     */
    private ArrayList<OTPLogin> mInsertSMSList = new ArrayList<>();
    /**
     * Holds at most one OTP-verify result. The login button reads it, so a login click only does
     * something after a verify call has returned HTTP 200 with a parsable body.
     */
    private ArrayList<InsertOTPValidate> mInsertOTPValidateList = new ArrayList<>();
    BroadcastReceiver receiver;
    TextView skipreg, registrationform,employerRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employer_login);
        // Default shared preferences, the same store the detail-fetch tasks write the profile
        // into.
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // A failed instance-ID request returns early without touching the token.
                if (!task.isSuccessful()) {
                    return;
                }
                // Get new Instance ID token
                String token = task.getResult().getToken();
            }
        });
        // The receiver is created and given this activity as its listener before registration, so
        // the first retrieved SMS already has somewhere to deliver its code.
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();
        mSmsBroadcastReceiver.setOnOtpListeners(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered on the application context rather than the activity, so onDestroy must
        // unregister on that same context or the receiver stays attached to the application.
        getApplicationContext().registerReceiver(mSmsBroadcastReceiver, intentFilter);
        input_mobilenumbertext = (TextInputLayout) findViewById(R.id.input_mobilenumbertext);
        // Appends an asterisk to whatever hint the layout already has, marking the number as
        // required.
        input_mobilenumbertext.setHint(input_mobilenumbertext.getHint()+"*");
        contact_no = (EditText) findViewById(R.id.contact_no);
        btn_sendotp = (Button) findViewById(R.id.btn_sendotp);
        btnVerifyOtp =  (Button) findViewById(R.id.buttonVerify);
        layoutInput = (ConstraintLayout) findViewById(R.id.getOTPLayout);
        layoutVerify = (ConstraintLayout) findViewById(R.id.verifyOTPLayout);
        btn_login = (Button) findViewById(R.id.login_btn);
        editTextOTP = (EditText)findViewById(R.id.editTextOTP);
        getRegisterLayout =  (ConstraintLayout) findViewById(R.id.getRegisterLayout);
        employerRegistration=findViewById(R.id.employerRegistration);
        employerRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens employer registration on top of this screen; this activity is not
                // finished, so back returns here.
                Intent inte =new Intent(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this,EmployerRegistrationActivity.class);
                startActivity(inte);
            }
        });


        btn_sendotp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the raw text; validateMobileNumber re-reads and trims the field itself, so
                // a number with surrounding spaces passes validation but is sent untrimmed.
                mobileno = contact_no.getText().toString();
                if (!validateMobileNumber()) {
                    return;

                }else {
                    // The SMS Retriever is started before the request is sent, so it is already
                    // listening when the server's SMS can arrive. It is started even when the
                    // network check below then fails.
                    startSMSListener();
                    if (!isNetworkAvailable()) {
                        Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Network Not Availiable ", Toast.LENGTH_LONG).show();
                    }else {
                        // A new task per click, since an AsyncTask instance can be executed only
                        // once.
                        App_InsertSMS alTask = new App_InsertSMS(mobileno);
                        alTask.execute((Void) null);
                    }


                }
            }

        });

        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genrateOTP=editTextOTP.getText().toString();
                mobileno = contact_no.getText().toString();
                // Rejects an empty OTP locally; any non-empty text, of any length, is sent to the
                // server for checking.
                if(genrateOTP.isEmpty() || genrateOTP.length() == 0)
                {

                    Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Please check OTP Number", Toast.LENGTH_LONG).show();
                }
                else
                {
                    if (!isNetworkAvailable()) {
                        Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Network Not Availiable ", Toast.LENGTH_LONG).show();
                    }else {
                        // Sends both the OTP and the current number; the server reply decides
                        // whether the flow continues to the detail fetch.
                        App_InsertOTPValidate alTask = new App_InsertOTPValidate(genrateOTP,mobileno);
                        alTask.execute((Void) null);
                    }

                }

            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileNumber=contact_no.getText().toString();
                // With no stored verify result the click is silently ignored, so logging in
                // requires a prior successful verify round trip.
                if(mInsertOTPValidateList.size()>0)
                {

                    // Only a verify result whose userval is "2" proceeds. This is the same value
                    // App_InsertOTPValidate tests before showing its OTP Correct dialog.
                    if (mInsertOTPValidateList.get(0).getUserval().equals("2")) {

                        // The number is checked only for emptiness here; the 10-digit rule in
                        // validateMobileNumber is not reapplied before the detail fetch.
                        if (mobileNumber.isEmpty() || mobileNumber.length() == 0) {

                            Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Field can't be Empty", Toast.LENGTH_LONG).show();
                        } else {
                            sendToEmployee(mobileNumber);
                        }
                    }

                    else {

                        Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "not a valid Data .", Toast.LENGTH_LONG).show();

                    }

                }
            }
        });
    }


    /**
     * Returns true only when the trimmed text is non-empty, matches Patterns.PHONE and is exactly
     * 10 characters, since the two length tests together reject anything shorter or longer. For
     * example "987654321" (9 chars) fails on length, while "9876543210" passes if the phone
     * pattern accepts it. On failure it shows the error text on the input layout; on success it
     * turns the error display off.
     */
    private boolean validateMobileNumber() {
        if (contact_no.getText().toString().trim().isEmpty() || !isValidMobile(contact_no.getText().toString().trim()) || contact_no.getText().toString().trim().length() < 10 || contact_no.getText().toString().trim().length() > 10) {
            input_mobilenumbertext.setError(getString(R.string.err_msg_mobilenumber));
            return false;
        } else {
            input_mobilenumbertext.setErrorEnabled(false);
        }
        return true;
    }
    /**
     * True only for a non-empty string that Patterns.PHONE matches as a whole; empty or null-like
     * input (TextUtils.isEmpty) gives false without running the matcher.
     */
    private static boolean isValidMobile(String phone) {
        boolean check = false;
        if (!TextUtils.isEmpty(phone)) {
            if (Patterns.PHONE.matcher(phone).matches()) {
                check = true;
            } else {
                check = false;
            }
        } else {
            check = false;
        }
        return check;
    }





    /**
     * Shared by the login button and the OTP Correct dialog. It checks connectivity first and
     * otherwise starts a fresh LoginTaskEmployee for the given number.
     */
    private void sendToEmployee(String mobile) {
        // Check Network connection
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
        } else {
            LoginTaskEmployee task = new LoginTaskEmployee(mobile);
        task.execute((Void) null);
        }
    }



    /**
     * Same shape as sendToEmployee but runs LoginTask, which fetches candidate rather than
     * employer details.
     */
    private void sendToCandidate(String mobile) {

        // Check Network connection
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
        } else {
            LoginTask task = new LoginTask(mobile);
            task.execute((Void) null);
        }
    }




    /**
     * Starts the Play Services SMS Retriever. A matching SMS is then delivered as
     * SMS_RETRIEVED_ACTION to the receiver registered in onCreate. Both result listeners are
     * empty, so if starting fails the user simply types the code.
     */
    public void startSMSListener() {
        SmsRetrieverClient client = SmsRetriever.getClient(this );
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False both when there is no active network (null info) and when the active network
        // exists but is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    @Override
    public void onOtpReceived(String otp) {
        // Only fills the field; verification still waits for the user to press Verify.
        editTextOTP.setText(otp);

    }
    @Override
    public void onOtpTimeout() {
    }

    SmsBroadcastReceiver mSmsBroadcastReceiver;

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, on the application context used for registration in
        // onCreate.
        getApplicationContext().unregisterReceiver(mSmsBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper with the stored language, so every resource
        // and string this activity loads uses that locale. It has to happen here, before the
        // activity reads any resource.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));

    }
    /**
     * Sends the OTP request for one number and, on HTTP 200, records the server's status in
     * mInsertSMSList for onPostExecute to branch on.
     */
    private final class App_InsertSMS extends AsyncTask<Void, Void, Integer> {
        private String MobileNumberver ;
        private ProgressDialog mProgressDialog;
        App_InsertSMS(String mobileno) {
            MobileNumberver = mobileno;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks the screen before the background request; it is dismissed at the end of
            // onPostExecute.
            mProgressDialog = ProgressDialog.show(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Response response;
            try {
                OkHttpClient client = new OkHttpClient();
                // Form fields are the service key from string resources, the number, and a fixed
                // type of "2".
                RequestBody body = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("mobile", MobileNumberver)
                        .add("type", "2")

                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/App_InsertSMSLogin")
                        .post(body)
                        .build();
                // A synchronous call, allowed here because doInBackground runs off the UI thread.
                response = client.newCall(request).execute();

                // The body is parsed before the status code is checked, so a non-JSON body on any
                // code becomes a JSONException and is reported as 401.
                final JSONObject jsonObject = new JSONObject(response.body().string());
                // Cleared only after a successful parse; if parsing throws, the previous entry is
                // left in the list.
                mInsertSMSList.clear();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    mInsertSMSList.add(new OTPLogin( jsonObject.getString("status")));
                }
                return response.code();
            } catch (IOException e) {
                // Network failure or timeout becomes null, which onPostExecute shows as the
                // "Response late" warning.
                return null;
            } catch (JSONException e) {
                // Malformed or incomplete JSON is folded into 401 so the UI shows one generic
                // retry message.
                return HttpURLConnection.HTTP_UNAUTHORIZED;
            }

        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            // Skips all UI work once the activity is destroyed, since dialogs cannot be shown on a
            // dead window.
            if (isDestroyed()) {
                return;
            }
            if (responseCode == null) {
                new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (responseCode == HttpURLConnection.HTTP_OK) {
                // Branches on the status string: "0" means send failed, "1" moves to the OTP
                // layout, "2" means the number is not registered as an employer. Any other value
                // shows nothing beyond dismissing the progress dialog.
                if (mInsertSMSList.get(0).getOtpcode().equals("0")) {

                    new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("SMS   not Sent Successfully.")
                            .setContentText("Something went wrong!")
                            .show();

                } else if (mInsertSMSList.get(0).getOtpcode().equals("1")) {
                    // Hides number entry and shows OTP entry only on a "1" status, so the user
                    // cannot reach the verify step without a successful send.
                    layoutInput.setVisibility(View.GONE);
                    layoutVerify.setVisibility(View.VISIBLE);
                    SweetAlertDialog pDialog = new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this);
                    pDialog.setTitleText("SMS Sent ")
                            .show();
                }
                else if (mInsertSMSList.get(0).getOtpcode().equals("2")) {

                    new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Mobile no. does not Exist as an Employer ,Please Register First .")
                            .setContentText("")
                            .show();

                }


                }
            else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Any HTTP code other than 200 or 401 (for example 500) falls through every branch
                // and only dismisses the progress dialog.
                Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }

            // Runs after every branch, so the progress dialog is closed whatever the outcome
            // unless the early destroyed return was taken.
            mProgressDialog.dismiss();

        }
    }

    /**
     * Verifies the OTP for a number and, on HTTP 200, stores status, userval and an optional
     * placement flag in mInsertOTPValidateList for both onPostExecute and the login button.
     */
    private final class App_InsertOTPValidate extends AsyncTask<Void, Void, Integer> {

        private String OTP;
        private String MobileNumber;
        private ProgressDialog mProgressDialog;

        App_InsertOTPValidate(String otp,String MobileNumber) {
            OTP = otp;
            this.MobileNumber = MobileNumber;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Response response;
            try {
                OkHttpClient client = new OkHttpClient();

                // Sends the typed OTP, the number and the service key from string resources.
                RequestBody body = new FormEncodingBuilder()
                        .add("otpinput", OTP)
                        .add("mobile", MobileNumber)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/App_InsertOTPValidateLogin")
                        .post(body)

                        .build();
                response = client.newCall(request).execute();

                // Parsed before the code check, so a non-JSON reply on any code is reported as
                // 401.
                final JSONObject jsonObject = new JSONObject(response.body().string());
                mInsertOTPValidateList.clear();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String empStatus="";
                    // isundertainedplaced is optional and defaults to an empty string; status and
                    // userval are required, and a missing one throws JSONException, which is
                    // reported as 401.
                    if(jsonObject.has("isundertainedplaced")) {
                        empStatus = jsonObject.getString("isundertainedplaced");
                    }
                    mInsertOTPValidateList.add(new InsertOTPValidate(jsonObject.getString("status"), jsonObject.getString("userval"),empStatus));
                }
                return response.code();
            } catch (IOException e) {
                // Network failure becomes null and shows the "Response late" warning.
                return null;
            } catch (JSONException e) {
                return HttpURLConnection.HTTP_UNAUTHORIZED;
            }
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            if (isDestroyed()) {
                return;
            }
            if (responseCode == null) {
                new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (responseCode == HttpURLConnection.HTTP_OK) {
                // Status "0" is checked first, so an incorrect OTP is reported whatever userval
                // holds. A non-"0" status with userval other than "2" shows no dialog at all.
                if (mInsertOTPValidateList.get(0).getStatus().equals("0")) {

                    new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("OTP Incorrect")
                            .setContentText("")
                            .show();

                } else if (mInsertOTPValidateList.get(0).getUserval().equals("2")) {
                   new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("OTP Correct")
                            .setContentText("")
                           .setConfirmText("Yes")
                           .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                               @Override
                               public void onClick(SweetAlertDialog sweetAlertDialog) {
                                   // Once confirmed, it closes the dialog, starts the employer
                                   // detail fetch and swaps to the post-verify layout. The layout
                                   // change happens right away, not after the fetch returns.
                                   sweetAlertDialog.dismissWithAnimation();
                                   sendToEmployee(MobileNumber);
                                   layoutInput.setVisibility(View.GONE);
                                   layoutVerify.setVisibility(View.GONE);
                                   getRegisterLayout.setVisibility(View.VISIBLE);

                               }
                           })
                            .show();

                }
            }
            else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }

            // Dismissed after every branch except the early destroyed return.
            mProgressDialog.dismiss();

        }
    }

    /**
     * Fetches employer details for a number, copies them into default shared preferences on HTTP
     * 200, and on success opens SearchActivity.
     */
    private final class LoginTaskEmployee extends AsyncTask<Void, Void, Integer> {

        private final String mUsername;
        private ProgressDialog mProgressDialog;
        /**
         * Set in doInBackground only on HTTP 200 and read in onPostExecute only in the 200 branch,
         * so it is always assigned when read. AsyncTask makes the background write visible on the
         * UI thread.
         */
        private String EmployeeStatus;

        LoginTaskEmployee(String username) {
            mUsername = username;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Response response1;
            try {
                OkHttpClient client = new OkHttpClient();
                // The request carries only the service key and the number; no password is sent.
                RequestBody body = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("mobile", mUsername)

                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/App_GetEmployerDetails")
                        .post(body)

                        .build();
                response1 = client.newCall(request).execute();


                final JSONObject jsonObject = new JSONObject(response1.body().string());
                if (response1.code() == HttpURLConnection.HTTP_OK) {

                    // The account counts as found only when the returned mobile is non-empty: ""
                    // gives "0", anything else gives "1".
                    if (jsonObject.getString("mobile").isEmpty()) {
                        EmployeeStatus = "0";
                    } else {
                        EmployeeStatus = "1";
                    }
                    // Every getString below requires its key. A single missing field throws
                    // JSONException before the editor is saved, so no profile value is written and
                    // the result is reported as 401.
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor et = sp.edit();
                    // emp_loggedIn is true exactly when EmployeeStatus is "1", so a reply with an
                    // empty mobile still saves the other fields but marks the employer as logged
                    // out.
                    et.putBoolean("emp_loggedIn", EmployeeStatus.equals("1"));
                    et.putString("emp_Name", jsonObject.getString("Name"));
                    et.putString("emp_address", jsonObject.getString("address"));
                    et.putString("emp_Contactnumber", jsonObject.getString("Contactnumber"));
                    et.putString("emp_mobile", jsonObject.getString("mobile"));
                    et.putString("emp_emailid", jsonObject.getString("emailid"));
                    et.putString("emp_district", jsonObject.getString("district"));
                    et.putString("emp_block", jsonObject.getString("block"));
                    et.putString("emp_localcity", jsonObject.getString("locality"));
                    et.putString("emp_employertype", jsonObject.getString("employertype"));
                    et.putString("emp_jobrole", jsonObject.getString("jobrole"));
                    et.putString("emp_noofmanpower", jsonObject.getString("noofmanpower"));
                    et.putString("emp_jobtype", jsonObject.getString("jobtype"));
                    et.putString("emp_education", jsonObject.getString("education"));
                    et.putString("emp_Qualification", jsonObject.getString("Qualification"));
                    et.putString("emp_salary", jsonObject.getString("salary"));
                    et.putString("emp_maxsalary", jsonObject.getString("maxsalary"));
                    et.putString("emp_gender", jsonObject.getString("gender"));
                    et.putString("emp_exp", jsonObject.getString("exp1"));
                    et.putString("emp_shift1", jsonObject.getString("shift1"));
                    et.putString("emp_cuttofdate", jsonObject.getString("cutoffdate"));

                    et.apply();
                    et.commit();

                }
                return response1.code();
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                return HttpURLConnection.HTTP_UNAUTHORIZED;
            }
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            if (isDestroyed()) {
                return;
            }
            // Unlike the two OTP tasks, the progress dialog here is dismissed before branching on
            // the code.
            mProgressDialog.dismiss();
            if (responseCode == null) {
                new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (responseCode == HttpURLConnection.HTTP_OK) {

                // "0" status after HTTP 200 means the server returned an empty mobile, shown as a
                // generic error.
                if (EmployeeStatus.equals("1")) {
                    new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Login Successfully")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // After the success dialog is dismissed, waits 200 ms on the
                                    // main-thread Handler before leaving, giving the dismiss
                                    // animation time to run.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            android.content.Intent intent = new android.content.Intent(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this
                                                    , SearchActivity.class);

                                            // CLEAR_TOP with NEW_TASK removes activities above an
                                            // existing SearchActivity instance, and finish() drops
                                            // this screen so back does not return to login.
                                            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);

                                            finish();
                                        }
                                    }, 200);

                                }
                            })
                            .show();


                } else {
                    new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops.")
                            .setContentText("Something went wrong!")
                            .show();

                }
            } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // 401 here usually means the detail reply lacked a required field, since JSON
                // errors are mapped to this code.
                Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Wrong Username or Password", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches candidate details for a number, saves them under candidate keys in default shared
     * preferences, and opens SearchActivity when the returned status is "1".
     */
    private final class LoginTask extends AsyncTask<Void, Void, Integer> {

        private final String mUsername;
        private ProgressDialog mProgressDialog;
        private String CandidateStatus;

        LoginTask(String username) {
            mUsername = username;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Response response1;
            try {
                OkHttpClient client = new OkHttpClient();
                RequestBody body = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("mobile", mUsername)
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/App_GetCandidateDetails")
                        .post(body)
                        .build();
                response1 = client.newCall(request).execute();

                final JSONObject jsonObject = new JSONObject(response1.body().string());
                if (response1.code() == HttpURLConnection.HTTP_OK) {
                    // Status is read first, so a reply without it throws before anything is
                    // stored.
                    CandidateStatus = jsonObject.getString("status");
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor et = sp.edit();
                    // Both flags are set to true for any HTTP 200 reply with all fields present,
                    // whatever the status value; only the navigation below depends on status being
                    // "1".
                    et.putBoolean("loggedInCandidate", true);
                    et.putBoolean("firsttimelogin", true);
                    et.putString("traineename", jsonObject.getString("traineename"));
                    et.putString("experience", jsonObject.getString("experience"));
                    et.putString("education", jsonObject.getString("education"));
                    et.putString("skillcertification", jsonObject.getString("skillcertification"));
                    et.putString("ContactNumber", jsonObject.getString("ContactNumber"));
                    et.putString("startdate", jsonObject.getString("startdate"));
                    et.putString("enddate", jsonObject.getString("enddate"));
                    et.putString("traineeID", jsonObject.getString("traineeID"));
                    et.putString("status", jsonObject.getString("status"));
                    // Saved with apply, so the write finishes asynchronously while onPostExecute
                    // may already be starting SearchActivity.
                    et.apply();

                }
                return response1.code();
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                return HttpURLConnection.HTTP_UNAUTHORIZED;
            }
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            if (responseCode == null) {
                new SweetAlertDialog(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();

            } else if (responseCode == HttpURLConnection.HTTP_OK) {
                // Opens SearchActivity without intent flags and finishes this screen only for
                // status "1"; any other status just asks the user to try again.
                if (CandidateStatus.equals("1")) {
                    android.content.Intent intent = new android.content.Intent(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this, SearchActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Try Again .", Toast.LENGTH_SHORT).show();
                }
            } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Reached for malformed or incomplete JSON, which doInBackground maps to 401.
                Toast.makeText(com.elrotix.rojgarsangi.employer.EmployerLoginActivity.this , "Wrong Username or Password", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static final String FRAG_TAG = "single view fragment";
}
