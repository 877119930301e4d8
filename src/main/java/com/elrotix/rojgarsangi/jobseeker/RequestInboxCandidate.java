/*
 * Shows one employer message from the candidate's inbox and lets the candidate answer it. onCreate
 * takes the job id, employer mobile, employer name, message and date from the launching intent or
 * from saved state. It also reads the candidate's roll number, mobile and gender from default
 * shared preferences. Pressing no posts an "N" response through App_InsertMessageNo; the yes path
 * sends either typed text or a gender-worded ready-made reply through App_InsertMessageYes. Both
 * tasks show a progress dialog, post to the service in the background, and on a success status
 * reopen the inbox screen and finish this one.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.NewCandidateDetail;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestInboxCandidate extends AppCompatActivity {
    SharedPreferences sp;
    /**
     * The first three are read from preferences in onCreate with "" defaults, so they are never
     * null; can_mesage is refreshed from the edit box on each send.
     */
    private String candidatemobile,candidate_gender,can_mesage,canRollno;
    private Button optionyes,optionno,sendmessgae,opentextfmessage,sendautomessgae;
private TextView messageagforyou,employername,msgdate_txt;
    private RelativeLayout openmessage;
 private LinearLayout  definedmesage,firstlayput,secondlayput;
    private   ArrayList<NewCandidateDetail> songs;
    private  EditText sendmessageUser;
/**
 * Filled in onCreate from the intent extras, or all null when there are none, and written back in
 * onSaveInstanceState under the same keys so they survive recreation; the inbox screen supplies
 * them.
 */
private String jobid,emp_mobile,emp_name,message,msgdate;
 private  TextView  imageautomaticlayout,automaticword;
    /**
     * Fixed fragments of the ready-made reply; onCreate joins them with a gendered particle and
     * the candidate's mobile number.
     */
    private String autotextword="मै कार्य करने ";
    private String  autotextword1="इच्छुक  हूँ, कृपया  ";
    private String autotextword2="पर संपर्क करें|";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_inbox_candidate);
        sp =  PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields "", so the candidate_gender.equals call below cannot throw, and an
        // unset gender falls to the non-"M" wording.
        canRollno=sp.getString("can_rollnumber","");
        candidatemobile =sp.getString("can_mobile", "");
        candidate_gender=sp.getString("can_gender", "");
        sendautomessgae=findViewById(R.id.sendautomessgae);
        secondlayput=findViewById(R.id.secondlayput);
        imageautomaticlayout=findViewById(R.id.imageautomaticlayout);
        opentextfmessage=findViewById(R.id.opentextfmessage);
        definedmesage=findViewById(R.id.definedmesage);
        msgdate_txt=findViewById(R.id.msgdate_txt);
        firstlayput=findViewById(R.id.firstlayput);
        // A fresh launch reads the intent extras; a recreation reads the bundle that
        // onSaveInstanceState filled.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                jobid= null;
                emp_mobile= null;
                emp_name= null;
                message= null;
                msgdate= null;

            } else {
                jobid= extras.getString("jobid");
                emp_mobile= extras.getString("empmobile");
                emp_name= extras.getString("Employername");
                message= extras.getString("message");
                msgdate= extras.getString("msgdate");
            }
        } else {
            // onSaveInstanceState wrote these keys into the saved state.
            jobid= (String) savedInstanceState.getSerializable("jobid");
            emp_mobile= (String) savedInstanceState.getSerializable("empmobile");
            emp_name= (String) savedInstanceState.getSerializable("Employername");
            message= (String) savedInstanceState.getSerializable("message");
            msgdate= (String) savedInstanceState.getSerializable("msgdate");
        }

        automaticword=findViewById(R.id.automaticword);
 // Ready-made reply text, worded by the candidate's gender
 if(candidate_gender.equals("M")) {
     // Example: for gender "M" the text is autotextword, " का ", autotextword1, a space, the
     // mobile, a space, autotextword2; the fragments already end in spaces, so some joins get more
     // than one space.
     automaticword.setText(autotextword+" का "+autotextword1+" "+candidatemobile+" "+autotextword2);
 }
 else {
     automaticword.setText(autotextword + " की " + autotextword1 + " " + candidatemobile + " " + autotextword2);
 }
        optionyes=findViewById(R.id.optionyes);
        optionno=findViewById(R.id.optionno);
        messageagforyou=findViewById(R.id.messageagforyou);
        employername=findViewById(R.id.employername);
        employername.setText(emp_name);
        messageagforyou.setText(message);
        msgdate_txt.setText(msgdate);
        sendmessageUser=findViewById(R.id.sendmessageUser);
        sendmessgae=findViewById(R.id.sendmessgae);

        // Yes hides the no button and reveals the area holding both reply options; nothing is sent
        // until one of the send buttons is pressed.
        optionyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionno.setVisibility(View.GONE);
                definedmesage.setVisibility(View.VISIBLE);

            }
        });
        // No hides the reply options and posts the "N" response at once with the stored job id and
        // roll number.
        optionno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
definedmesage.setVisibility(View.GONE);
optionno.setVisibility(View.VISIBLE);
new App_InsertMessageNo(jobid,canRollno,"N").execute();
            }
        });
 // firstlayput and secondlayput are toggled so only one shows: this listener shows the first, the
 // opentextfmessage listener below shows the second.
 imageautomaticlayout.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View v) {
         firstlayput.setVisibility(View.VISIBLE);
         secondlayput.setVisibility(View.GONE);
     }
 });
   opentextfmessage.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        firstlayput.setVisibility(View.GONE);
        secondlayput.setVisibility(View.VISIBLE);
       }
   });
        sendmessgae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time; an empty box is still posted, as an empty
                // message.
                can_mesage=sendmessageUser.getText().toString();
                if(isNetworkAvailable()){
                    new App_InsertMessageYes(candidatemobile,emp_mobile,jobid,can_mesage,canRollno).execute();
                }
                else if(!isNetworkAvailable()){
                    Toast.makeText(RequestInboxCandidate.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
sendautomessgae.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if(isNetworkAvailable()){
        // Sends whatever automaticword currently shows, which is the gendered reply built in
        // onCreate.
        new App_InsertMessageYes(candidatemobile,emp_mobile,jobid,automaticword.getText().toString(),canRollno).execute();
        }
        else if(!isNetworkAvailable()){
            Toast.makeText(RequestInboxCandidate.this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }

    }
});



        }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those onCreate reads back, so a rotated screen keeps showing the same
        // message.
        outState.putString("jobid", jobid);
        outState.putString("empmobile", emp_mobile);
        outState.putString("Employername", emp_name);
        outState.putString("message", message);
        outState.putString("msgdate", msgdate);
    }

    /**
     * True only when an active network exists and reports connected; a null NetworkInfo means
     * there is no active network at all.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Posts the candidate's reply for one job to the send-message endpoint and reports the outcome
     * with dialogs; the constructor copies the values, so later reassignment of the activity's
     * fields does not change the request.
     */
    private final class App_InsertMessageYes extends  AsyncTask<Void, Void, Integer>
    {

        private ProgressDialog mProgressDialog;
        /**
         * ApplyStatus is written in doInBackground and read in onPostExecute, which AsyncTask runs
         * afterwards, so it is set whenever the 200 branch reads it.
         */
        private String CandidateMobile,employermobile,jobid,message,rollno,ApplyStatus;

        App_InsertMessageYes(String candidateMobile, String employermobile, String jobid, String message, String rollno) {
            this.CandidateMobile = candidateMobile;
            this.employermobile=employermobile;
            this.jobid=jobid;
            this.message=message;
            this.rollno=rollno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog stays up for the whole request and is dismissed at the end of
            // onPostExecute.
            mProgressDialog = ProgressDialog.show(RequestInboxCandidate.this,null,"Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Integer responseCode = 0;
            try
            {
                OkHttpClient client = new OkHttpClient();
                final RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("candidatemobile",CandidateMobile)
                        .add("employermobile",employermobile)
                        .add("jobid",jobid)
                        .add("message",message)
                        .add("rollno",rollno)
                        .build();

                Request request = new Request.Builder()
                        .url("https://jobservice.example/AppService/Service.asmx/NewApp_SendMessagecand")
                        .post(formBody)
                        .build();
                Response response = client.newCall(request).execute();
                // The body is parsed before the status is checked, so any non-JSON body, even one
                // sent with an error status, becomes 401 through the JSONException handler.
                JSONObject jsonObject = new JSONObject(response.body().string());
                if (response.code() == 200)
                {
                    ApplyStatus= jsonObject.getString("status");
                }
                // Any status other than 200 is passed through unchanged; for example, a 500 with a
                // JSON body returns 500, matches no branch in onPostExecute, and only the progress
                // dialog closes.
                responseCode = response.code();
            }
            catch (IOException e)
            {
                // null marks a network failure
                responseCode = null;
            }
            catch (JSONException e)
            {
                // 401 here stands for an unreadable reply or a missing "status" key, not an HTTP
                // 401; onPostExecute answers it with a toast.
                responseCode = 401;
            }
            return responseCode;
        }

        @Override
        protected void onPostExecute(Integer responseCode)
        {
            super.onPostExecute(responseCode);
            // Skips all dialogs once the activity is destroyed, since showing a dialog on a
            // destroyed activity fails.
            if (isDestroyed()) {
                return;
            }
            // null is tested first because the later == 200 and == 401 comparisons unbox the
            // Integer and would throw on null.
            if (responseCode == null)
            {

                SweetAlertDialog pDialog = new SweetAlertDialog(RequestInboxCandidate.this, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText("Response late Try Again..")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            }
            else if (responseCode == 200)
            {
                // Only a "status" of "1" counts as delivered; any other value shows the error
                // dialog and keeps the typed text in the box.
                if(ApplyStatus.equals("1")){
                    sendmessageUser.getText().clear();
                    SweetAlertDialog pDialog = new SweetAlertDialog(RequestInboxCandidate.this, SweetAlertDialog.SUCCESS_TYPE);
                    pDialog.setTitleText("Message Sent")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // Confirming returns to the inbox and finishes this screen, so
                                    // back does not reopen the answered message.
                                    Intent intent = new Intent(RequestInboxCandidate.this, RequestReceivedVacancyCandidateInbox.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .show();
                }
                else{

                    SweetAlertDialog pDialog = new SweetAlertDialog(RequestInboxCandidate.this, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("Message Not send Successfully...")
                            .setContentText("Something went wrong!")
                            .show();
                }

            }
            else if (responseCode == 401)
            {
                Toast.makeText(RequestInboxCandidate.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            mProgressDialog.dismiss();
        }

    }


    /**
     * Posts the candidate's "N" response for one job to the update endpoint. It mirrors
     * App_InsertMessageYes in its status codes, dialogs and return to the inbox, but sends the
     * roll number, job id and response flag instead of message text.
     */
    private final class App_InsertMessageNo extends  AsyncTask<Void, Void, Integer>
    {

        private ProgressDialog mProgressDialog;
        private String jobid,candidaterollnumber,status,ApplyStatus;

        App_InsertMessageNo(String jobid, String candidaterollnumber, String status) {
            this.jobid = jobid;
            this.candidaterollnumber=candidaterollnumber;
            this.status=status;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(RequestInboxCandidate.this,null,"Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Integer responseCode = 0;
            try
            {
                OkHttpClient client = new OkHttpClient();
                // These keys are capitalised differently from App_InsertMessageYes; Isresponse
                // carries the status the caller passed, which is "N" from the no button.
                final RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("Rollnumber",candidaterollnumber)
                        .add("Jobid",jobid)
                        .add("Isresponse",status)

                        .build();

                Request request = new Request.Builder()
                        .url("https://jobservice.example/AppService/Service.asmx/NewApp_UpdateMessageEmp")
                        .post(formBody)
                        .build();
                Response response = client.newCall(request).execute();
                // As in App_InsertMessageYes, a non-JSON body becomes 401 whatever the HTTP
                // status.
                JSONObject jsonObject = new JSONObject(response.body().string());
                if (response.code() == 200)
                {
                    ApplyStatus= jsonObject.getString("status");
                }
                responseCode = response.code();
            }
            catch (IOException e)
            {
                // null marks a network failure
                responseCode = null;
            }
            catch (JSONException e)
            {
                responseCode = 401;
            }
            return responseCode;
        }

        @Override
        protected void onPostExecute(Integer responseCode)
        {
            super.onPostExecute(responseCode);
            if (isDestroyed()) {
                return;
            }
            if (responseCode == null)
            {

                SweetAlertDialog pDialog = new SweetAlertDialog(RequestInboxCandidate.this, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText("Response late Try Again..")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            }
            else if (responseCode == 200)
            {
                // Only "1" counts as recorded; anything else shows the error dialog.
                if(ApplyStatus.equals("1")){
                    SweetAlertDialog pDialog = new SweetAlertDialog(RequestInboxCandidate.this, SweetAlertDialog.SUCCESS_TYPE);
                    pDialog.setTitleText("Message Sent")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Intent intent = new Intent(RequestInboxCandidate.this, RequestReceivedVacancyCandidateInbox.class);
                                    // NEW_TASK with CLEAR_TOP: if an inbox instance already exists
                                    // in the task, the activities above it are removed; the yes
                                    // task starts the inbox without these flags.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .show();
                }
                else{

                    SweetAlertDialog pDialog = new SweetAlertDialog(RequestInboxCandidate.this, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("Message not sent successfully...")
                            .setContentText("Something went wrong!")
                            .show();
                }

            }
            else if (responseCode == 401)
            {
                Toast.makeText(RequestInboxCandidate.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            mProgressDialog.dismiss();
        }

    }

    /**
     * Wraps the base context in the language stored by LocaleHelper, so this screen's resources
     * resolve in that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
