/*
 * Collects a phone number, an optional email and an issue description from someone who is not
 * signed in, and posts them as a form to a remote service. Tapping submit runs the three
 * validators in order, and only when all pass is an App_Insertissue task started with the field
 * texts. The task shows a progress dialog and sends the form on a background thread. It keeps the
 * HTTP code and the JSON "status" field in its own fields. Back on the main thread it picks a
 * success dialog, an error dialog, a warning or a toast from those results, and a confirmed
 * success returns to SearchActivity and closes this screen.
 */
package com.elrotix.rojgarsangi.help;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.SearchActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class need_helpwitoutlogin extends AppCompatActivity {

    private TextInputLayout txt_Input_Phone, txt_Input_Email,txt_Input_Description;
    private EditText edt_Phone, edt_Email, edt_Description;
    private Button btn_help_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_helpwitoutlogin);
        //TextInputLayout
        txt_Input_Phone = findViewById(R.id.txt_Input_Phone);
        // Appending "*" to the existing hint marks phone as required; email gets no star because
        // validateEmail accepts an empty field.
        txt_Input_Phone.setHint(txt_Input_Phone.getHint() + "*");
        edt_Phone = findViewById(R.id.edt_Phone);
        txt_Input_Email = findViewById(R.id.txt_Input_Email);
        edt_Email = findViewById(R.id.edt_Email);
        txt_Input_Description = findViewById(R.id.txt_Input_Description);
        txt_Input_Description.setHint(txt_Input_Description.getHint() + "*");
        edt_Description = findViewById(R.id.edt_Description);
        btn_help_submit = findViewById(R.id.btn_help_submit);
        btn_help_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && chain short-circuits, so only the first failing field shows its error and
                // takes focus; e.g. a 9-digit phone stops the chain before email is ever checked.
                if (validateMobile() && validateEmail() && validateissue()) {

                    // Texts are read here on the main thread, so the background task never touches
                    // the EditText views; an AsyncTask can run only once, hence a new instance per
                    // tap.
                    new App_Insertissue(edt_Phone.getText().toString(), edt_Email.getText().toString(), edt_Description.getText().toString()).execute();

                }
            }
        });

    }






    /**
     * The Integer result encodes the outcome: null when the request failed with IOException, 401
     * when the body is not valid JSON, otherwise the HTTP code; ApplyStatus is written in
     * doInBackground and read in onPostExecute.
     */
    private final class App_Insertissue extends AsyncTask<Void, Void, Integer> {

        private ProgressDialog mProgressDialog;
        private String  mobileno,emailid,issuedesc,ApplyStatus;

        App_Insertissue(String mobileno,String emailid,String issuedesc) {
            this.mobileno = mobileno;
            this.emailid = emailid;
            this.issuedesc = issuedesc;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //show progress dialog
            mProgressDialog = ProgressDialog.show(need_helpwitoutlogin.this, null, "Please wait...");

        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                //Create OKHttpClient for Sending Requset
                OkHttpClient client = new OkHttpClient();
                //Build your request parameter
                RequestBody mFormBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("mobile", mobileno)
                        .add("email",emailid)
                        .add("Sugmessage", issuedesc)
                        .build();
                //generate your Request Obj
                Request request = new Request.Builder()
                        .url("https://service.example/AppService/Service.asmx/NewApp_InsertSuggestion")
                        .post(mFormBody)
                        .build();
                //generate your response obj
                final Response response = client.newCall(request).execute();
                // The body is parsed before the status code is checked, so a non-JSON body on any
                // code lands in the JSONException branch, returns 401 and ends in the generic
                // toast.
                JSONObject jsonObject = new JSONObject(response.body().string());
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // ApplyStatus is set only for a 200 reply; getString throws JSONException when
                    // "status" is absent, which also becomes 401.
                    ApplyStatus = jsonObject.getString("status");
                }
                return response.code();
            } catch (IOException e) { //It might be IOException
                // null tells onPostExecute that the request never completed, e.g. no connection or
                // a timeout.
                return null;
            } catch (JSONException e) { //There might be JSONException, we handle it as invalid response from the server
                return HttpURLConnection.HTTP_UNAUTHORIZED;
            }
        }

        @Override
        protected void onPostExecute(final Integer responseCode) {
            super.onPostExecute(responseCode);
            // Once the activity is destroyed no dialog can be attached to it, so every branch
            // below, including the dismiss, is skipped.
            if (isDestroyed()) {
                return;
            }

            // responseCode is a boxed Integer, so null must be tested first; the == HTTP_OK
            // comparison below unboxes it and would throw on null.
            if (responseCode == null) {
                //There must be and IOException occurring
                new SweetAlertDialog(need_helpwitoutlogin.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (responseCode == HttpURLConnection.HTTP_OK) {
                //Here you can handle when the response code is HttpURLConnection.HTTP_OK
                if (ApplyStatus.equals("1")) {
                    // Only the exact string "1" in "status" counts as sent; any other value falls
                    // through to the error dialog.
                    new SweetAlertDialog(need_helpwitoutlogin.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Message Sent")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // CLEAR_TOP removes activities above an existing
                                    // SearchActivity, and finish() drops this form so back does
                                    // not return to it.
                                    Intent mainIntent = new Intent(need_helpwitoutlogin.this, SearchActivity.class);
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(mainIntent);
                                    need_helpwitoutlogin.this.finish();
                                }
                            })

                            .show();
                } else {
                    new SweetAlertDialog(need_helpwitoutlogin.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Message Not sent Successfully.")
                            .setContentText("Something went wrong!")
                            .show();
                }

            } else {
                //You can handle the invalid response from the server if you want
                Toast.makeText(need_helpwitoutlogin.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Runs after every branch, so the progress dialog closes whether or not a message was
            // shown.
            mProgressDialog.dismiss();

        }
    }


    /**
     * trim() makes whitespace-only text count as empty; on success setErrorEnabled(false) clears
     * both the message and the space reserved for it.
     */
    private boolean validateissue() {
        if (edt_Description.getText().toString().trim().isEmpty()) {
            txt_Input_Description.setError(getString(R.string.err_msg_issue));
            requestFocus(txt_Input_Description);
            return false;
        } else {
            txt_Input_Description.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateMobile() {
        // Trimmed before checking, so leading or trailing spaces are not counted toward the ten
        // characters.
        String phone = edt_Phone.getText().toString().trim();
        //must match the phone pattern and be exactly 10 characters long
        if (phone.isEmpty() || !isValidMobile(phone) || phone.length() < 10 || phone.length() > 10) {
            txt_Input_Phone.setError(getString(R.string.err_msg_mobile));
            requestFocus(txt_Input_Phone);
            return false;
        } else {
            txt_Input_Phone.setErrorEnabled(false);
        }
        return true;
    }


    /**
     * Patterns.PHONE also allows separators such as spaces, dashes and a leading +, so the
     * separate length test in validateMobile is what fixes the count.
     */
    private static boolean isValidMobile(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }


    /**
     * Email is optional: an empty field returns true without touching the error state, and only a
     * non-empty value must match EMAIL_ADDRESS.
     */
    private boolean validateEmail() {
        String email = edt_Email.getText().toString().trim();
        if (!email.isEmpty()) {
            if (!isValidEmail(email)) {
                txt_Input_Email.setError(getString(R.string.err_msg_email));
                requestFocus(txt_Input_Email);
                return false;
            } else {
                txt_Input_Email.setErrorEnabled(false);
            }
        }
        return true;
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Moves focus to the failing field and, only if that field accepted focus, asks the window to
     * keep the soft keyboard visible so the user can correct it.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

}
