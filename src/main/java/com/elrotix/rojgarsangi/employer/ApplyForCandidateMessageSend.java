/*
 * Lets an employer send one message to a chosen candidate, either as a template built from the job
 * details or as free text, and sends the same text to every candidate row kept in the local
 * database. onCreate loads those rows into the static mLikeuserList, reads the employer profile
 * from the default SharedPreferences, and reads the candidate and job values from the launching
 * intent or the saved state. It then builds the template and wires the buttons. Each send starts
 * one App_InsertMessageEMP per stored row and then one App_InsertMessage for the target candidate.
 * Both tasks post the same form to the same service method. The target task shows a progress
 * dialog and, on success, opens SearchActivity; each row task deletes its own row from the
 * database and the list.
 */
package com.elrotix.rojgarsangi.employer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.DatabaseHelper;
import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.LikeUser;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen with two panels: firstlayput holds the read-only template and secondlayput holds the
 * editable message box; the buttons switch which panel is visible.
 */
public class ApplyForCandidateMessageSend extends AppCompatActivity {
    /**
     * Text of the most recent send, taken from the edit box or the template view just before the
     * tasks start; each task gets its own copy through its constructor.
     */
    private String Message;
    /**
     * Put in front of the employer name at the start of the template.
     */
    private String formale ="";
    private String forfemale =  "";
    /**
     * Fixed phrases that onCreate joins with the employer and job values to build Messagemodify.
     */
    private String automatedmessgaeword1 = "को";
    private String automatedmessgaeword2 =" की आवश्यकता  है ," ;
    private String automatedmessgaeword3 =  "कुल पद - " ;
    private String automatedmessgaeword4 = "संभावित वेतन - ";
    private String automatedmessgaeword5 = " कृपया संपर्क करें |";
    private LinearLayout firstlayput,secondlayput;
    private Button imageautomaticlayout;
    private Button opentextfmessage;
    private String candidategendername;
    private Button sendautomessgae;
    private Button sendautomessgaeedit;
    private TextView automaticword;
    private EditText sendmessageUser;
    private Button sendmessgae;
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them;
     * onCreate refills it, and App_InsertMessageEMP removes entries as their sends succeed.
     */
    public static final ArrayList<LikeUser> mLikeuserList = new ArrayList();
    /**
     * Source of the stored candidate rows, and the table that App_InsertMessageEMP deletes from
     * after a successful send.
     */
    DatabaseHelper myDb;
    /**
     * Template text built once in onCreate; it is shown in automaticword and copied into the edit
     * box by sendautomessgaeedit.
     */
    private String Messagemodify;
    private TextInputLayout login_input_layout_rollnumber;
    private String toaltalnumber;
    /**
     * Employer profile values from SharedPreferences; each is an empty string if it was never
     * stored.
     */
    private String emp_Name, emp_mobile, emp_gender;
    String emp_traineeRollno;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_candidate_message_send);
        this.myDb = new DatabaseHelper(this);
        Cursor res = this.myDb.getAllData();
        StringBuffer buffer = new StringBuffer();
        // The list is static, so it must be cleared before the cursor is read, or a re-created
        // screen would append every row a second time.
        mLikeuserList.clear();
        while (true) {
            if (!res.moveToNext()) {
                break;
            }
            // Columns 0 to 4 are passed in the order the LikeUser constructor takes them; getId,
            // getMobile and getRollnumber later read these values back.
            mLikeuserList.add(new LikeUser(res.getString(0), res.getString(1), res.getString(2), res.getString(3), res.getString(4)));
        }
        res.close();
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        emp_Name = sp.getString("emp_Name", "");
        emp_mobile = sp.getString("emp_mobile", "");
        emp_gender = sp.getString("emp_gender", "");
        // Every value stays null when the activity was started without extras.
        String candidateMobile = null, candidateRollNumber = null, candidatejobrolename = null, emp_noofman = null, emp_expectedsalary = null, emp_jobrolename = null;

        // On a first launch the values come from the intent extras; after re-creation they come
        // from the bundle that onSaveInstanceState filled with those same extra keys.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                candidateMobile = null;
                candidatejobrolename = null;
            } else {
                candidateMobile = extras.getString("CandidateMobile");
                candidateRollNumber = extras.getString("CandidateRollNumber");
                candidatejobrolename = extras.getString("candidatejobrolename");
                candidategendername = extras.getString("candidategendername");
                emp_noofman = extras.getString("emp_noofman");
                emp_expectedsalary = extras.getString("emp_expectedsalary");
                emp_jobrolename = extras.getString("emp_jobrolename");
            }
        } else {

            // The values were stored as Strings, which are Serializable, so the casts hold for
            // these keys.
            candidateMobile = (String) savedInstanceState.getSerializable("CandidateMobile");
            candidateRollNumber = (String) savedInstanceState.getSerializable("CandidateRollNumber");
            candidatejobrolename = (String) savedInstanceState.getSerializable("candidatejobrolename");
            candidategendername = (String) savedInstanceState.getSerializable("candidategendername");
            emp_noofman = (String) savedInstanceState.getSerializable("emp_noofman");
            emp_expectedsalary = (String) savedInstanceState.getSerializable("emp_expectedsalary");
            emp_jobrolename = (String) savedInstanceState.getSerializable("emp_jobrolename");
        }


        imageautomaticlayout = (Button) findViewById(R.id.imageautomaticlayout);
        opentextfmessage = (Button) findViewById(R.id.opentextfmessage);
        firstlayput = (LinearLayout) findViewById(R.id.firstlayput);
        secondlayput = (LinearLayout) findViewById(R.id.secondlayput);
        automaticword = (TextView) findViewById(R.id.automaticword);
        sendautomessgae = (Button) findViewById(R.id.sendautomessgae);
        // Example: with emp_Name "A", emp_jobrolename "Driver", emp_noofman "3" and
        // emp_expectedsalary "9000", the result is formale, a space, "A", a space, the first
        // phrase, a space, "Driver", the second phrase, a newline, the third phrase directly
        // followed by "3", a newline, the fourth phrase, a newline, "9000", a newline and the
        // fifth phrase; a missing value is written as the text "null".
        Messagemodify =formale + " " +emp_Name + " "+ automatedmessgaeword1 +" "+ emp_jobrolename + automatedmessgaeword2+"\n"+ automatedmessgaeword3+emp_noofman+"\n" + automatedmessgaeword4+"\n"+ emp_expectedsalary+"\n" + automatedmessgaeword5;
        automaticword.setText(Messagemodify);
        sendautomessgaeedit = (Button) findViewById(R.id.sendautomessgaeedit);

        // These two buttons only switch panels, so one panel is visible and the other is gone.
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

        login_input_layout_rollnumber = (TextInputLayout) findViewById(R.id.login_input_layout_rollnumber);
        // The asterisk added to the hint marks the message box as required, which validateMessage
        // enforces.
        login_input_layout_rollnumber.setHint(login_input_layout_rollnumber.getHint() + "*");
        sendmessageUser = (EditText) findViewById(R.id.sendmessageUser);
        sendmessgae = (Button) findViewById(R.id.sendMessage);


        // Opens the free-text panel with the template already in the box, so the employer can edit
        // it before sending.
        sendautomessgaeedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                firstlayput.setVisibility(View.GONE);
                secondlayput.setVisibility(View.VISIBLE);
                sendmessageUser.setText(Messagemodify);
            }
        });
        // Copied into final locals so the anonymous click listeners below can capture them.
        final String CandidateMobile = candidateMobile;
        final String candidaterollnumber1 = candidateRollNumber;

        sendmessgae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validateMessage has already set the inline error and moved focus; the toast is
                // shown in addition to that.
                if (!validateMessage()) {
                    Toast.makeText(ApplyForCandidateMessageSend.this, "Please Message Fill", Toast.LENGTH_LONG).show();
                } else {
                    Message = sendmessageUser.getText().toString();
                    // Nothing is started while offline, so neither the stored rows nor the target
                    // candidate get the message in that case.
                    if (isNetworkAvailable()) {
                        // also send to every candidate saved locally; each row is removed once sent
                        for (int i = 0; i < mLikeuserList.size(); i++) {
                            new ApplyForCandidateMessageSend.App_InsertMessageEMP(Message, mLikeuserList.get(i).getMobile(), mLikeuserList.get(i).getRollnumber(), emp_mobile, mLikeuserList.get(i).getId()).execute();
                        }
                        // Started after the row tasks; this is the only task that shows a progress
                        // dialog and leaves the screen on success.
                        new ApplyForCandidateMessageSend.App_InsertMessage(Message, CandidateMobile, candidaterollnumber1, emp_mobile).execute();
                    } else {
                        if (!isNetworkAvailable()) {
                            Toast.makeText(ApplyForCandidateMessageSend.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }

        });

        sendautomessgae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The template is sent as shown, without the empty-text check that the free-text
                // send uses.
                Message = automaticword.getText().toString();
                if (isNetworkAvailable()) {
                    // also send to every candidate saved locally; each row is removed once sent
                    for (int i = 0; i < mLikeuserList.size(); i++) {
                        new ApplyForCandidateMessageSend.App_InsertMessageEMP(Message, mLikeuserList.get(i).getMobile(), mLikeuserList.get(i).getRollnumber(), emp_mobile, mLikeuserList.get(i).getId()).execute();
                    }
                    new ApplyForCandidateMessageSend.App_InsertMessage(Message, CandidateMobile, candidaterollnumber1, emp_mobile).execute();
                } else {
                    if (!isNetworkAvailable()) {
                        Toast.makeText(ApplyForCandidateMessageSend.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


    }

    /**
     * Copies all launch extras into the saved state under their own keys, which is what lets the
     * savedInstanceState branch in onCreate find the same values; with no extras, those keys are
     * missing and the values read back as null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getIntent().getExtras() != null) {
            outState.putAll(getIntent().getExtras());
        }
    }

    /**
     * True only when a default network exists and reports that it is connected;
     * getActiveNetworkInfo returns null when there is no default network.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Text that is empty or only whitespace fails the check. The error is shown on the
     * TextInputLayout, and a passing check turns that error display off.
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
     * The keyboard mode is changed only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the message to the single candidate this screen was opened for and drives what the
     * user sees afterwards: a progress dialog, then a result dialog or a toast.
     */
    private final class App_InsertMessage extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;

        private String messgae, CandidateMobile, candidaterollnumber, emp_mobile;
        private String ApplyStatus;

        App_InsertMessage(String messge, String CandidateMobile, String candidaterollnumber, String emp_mobile) {
            this.messgae = messge;
            this.CandidateMobile = CandidateMobile;
            this.candidaterollnumber = candidaterollnumber;
            this.emp_mobile = emp_mobile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The modal dialog stays up until the end of onPostExecute.
            mProgressDialog = ProgressDialog.show(ApplyForCandidateMessageSend.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("rollnumber", candidaterollnumber)
                        .add("candidatemobile", CandidateMobile)
                        .add("employermobile", emp_mobile)
                        .add("message", messgae)
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-service.example/AppService/Service.asmx/NewApp_SendMessageEmp")
                        .post(requestBody)
                        .build();
                Response response = client.newCall(request).execute();

                // The response body can be read only once, so it is turned into a string and
                // parsed here.
                JSONObject jsonObject = new JSONObject(response.body().string());
                if (response.code() == 200) {
                    ApplyStatus = jsonObject.getString("status");
                }
                return response.code();
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                int responce = 401;
                return responce;
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // If the activity is already destroyed, this returns before any dialog is shown or
            // dismissed.
            if (isDestroyed()) {
                return;
            }
            if (integer == null) {
                new SweetAlertDialog(ApplyForCandidateMessageSend.this, SweetAlertDialog.WARNING_TYPE).setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (integer == 200) {
                // A status of "1" counts as success: the box is cleared, and confirming the dialog
                // opens SearchActivity with CLEAR_TOP and NEW_TASK, then finishes this screen.
                if (ApplyStatus.equals("1")) {
                    sendmessageUser.getText().clear();
                    new SweetAlertDialog(ApplyForCandidateMessageSend.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Message Sent")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Intent goNext = new Intent(ApplyForCandidateMessageSend.this, SearchActivity.class);
                                    goNext.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(goNext);
                                    finish();
                                }
                            })
                            .show();
                } else {

                    // A 200 response with any other status value is reported as not sent.
                    new SweetAlertDialog(ApplyForCandidateMessageSend.this, SweetAlertDialog.ERROR_TYPE).setTitleText("Message Not sent Successfully.")
                            .setContentText("Something went wrong!").show();
                }

            } else if (integer == 401) {
                // Any code other than null, 200 or 401 gets no message here, but the progress
                // dialog below is still dismissed.
                Toast.makeText(ApplyForCandidateMessageSend.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();

            }
            mProgressDialog.dismiss();

        }
    }

    /**
     * Sends the message to one locally stored candidate with no progress dialog. Several of these
     * can run alongside the target task, and each one clears its own row after a successful send.
     */
    private final class App_InsertMessageEMP extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;

        private String messgae, CandidateMobile, candidaterollnumber, emp_mobile, tempid;
        private String ApplyStatus;

        App_InsertMessageEMP(String messge, String CandidateMobile, String candidaterollnumber, String emp_mobile, String tempid) {
            this.messgae = messge;
            this.CandidateMobile = CandidateMobile;
            this.candidaterollnumber = candidaterollnumber;
            this.emp_mobile = emp_mobile;
            this.tempid = tempid;
        }

        /**
         * Deliberately shows nothing before the request, unlike App_InsertMessage.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Uses the same form fields and endpoint as App_InsertMessage, and follows the same return
         * rules: null, 401 or the HTTP code.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("rollnumber", candidaterollnumber)
                        .add("candidatemobile", CandidateMobile)
                        .add("employermobile", emp_mobile)
                        .add("message", messgae)
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-service.example/AppService/Service.asmx/NewApp_SendMessageEmp")
                        .post(requestBody)
                        .build();
                Response response = client.newCall(request).execute();

                JSONObject jsonObject = new JSONObject(response.body().string());
                if (response.code() == 200) {
                    ApplyStatus = jsonObject.getString("status");
                }
                return response.code();
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                int responce = 401;
                return responce;
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Each row task that hits an IOException shows its own warning dialog, so several can
            // appear after a single send.
            if (integer == null) {
                new SweetAlertDialog(ApplyForCandidateMessageSend.this, SweetAlertDialog.WARNING_TYPE).setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (integer == 200) {
                if (ApplyStatus.equals("1")) {
                    // Only a positive count from deleteData counts as removed; the matching list
                    // entry is dropped only in that case.
                    int delete_row = myDb.deleteData(tempid);
                    if (delete_row > 0) {
                        // Removing the entry from the shared list keeps a later send from this
                        // screen from sending to this candidate again.
                        for (int i = 0; i < mLikeuserList.size(); i++) {
                            if (mLikeuserList.get(i).getId().equals(tempid)) {
                                mLikeuserList.remove(i);
                            }
                        }
                    } else {
                        Toast.makeText(ApplyForCandidateMessageSend.this, "Data not Deleted", Toast.LENGTH_LONG).show();
                    }
                }

            } else if (integer == 401) {
                Toast.makeText(ApplyForCandidateMessageSend.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * The base context is replaced with the one LocaleHelper.onAttach returns for the stored
     * language, so resources loaded through this activity, such as the getString calls in the
     * tasks, follow that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
