/*
 * Collects a phone number, an optional email and an issue description in a form, checks them, and
 * posts them to the suggestion web service. The submit button validates the fields in order and,
 * if all pass, starts App_Insertissue with the raw field texts. The task shows a progress dialog,
 * sends the form on a background thread and reduces the reply to a status code. On the main thread
 * it then shows a success, failure or retry message. On success, the OK button opens
 * EmployerSearch and closes this screen.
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

public class need_help_candidatewithout extends AppCompatActivity {

    /**
     * Phone and description are required and email is optional; the required ones are marked by
     * the asterisks added to their hints in onCreate.
     */
    private TextInputLayout txt_Input_Phone, txt_Input_Email, txt_Input_Description;
    private EditText edt_Phone, edt_Email, edt_Description;
    private Button btn_help_submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help_candidatewithout);

        txt_Input_Phone = (TextInputLayout) findViewById(R.id.txt_Input_Phone);
        // Appends an asterisk to the hint already set on the layout, so the field shows as
        // required.
        txt_Input_Phone.setHint(txt_Input_Phone.getHint() + "*");
        edt_Phone = (EditText) findViewById(R.id.edt_Phone);
        txt_Input_Email = (TextInputLayout) findViewById(R.id.txt_Input_Email);
        edt_Email = (EditText) findViewById(R.id.edt_Email);
        txt_Input_Description = (TextInputLayout) findViewById(R.id.txt_Input_Description);
        txt_Input_Description.setHint(txt_Input_Description.getHint() + "*");
        edt_Description = (EditText) findViewById(R.id.edt_Description);
        btn_help_submit = (Button) findViewById(R.id.btn_help_submit);

        btn_help_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The && chain checks phone, then email, then description, and stops at the first
                // failure, so only that one field shows an error and takes focus.
                if (validateMobile() && validateEmail() && validateissue()) {
                    // The untrimmed texts are posted, even though validation looks at the trimmed
                    // values.
                    new App_Insertissue(edt_Phone.getText().toString(), edt_Email.getText().toString(), edt_Description.getText().toString()).execute();
                }

            }
        });
    }

    /**
     * Fails for empty or whitespace-only text, for example two spaces, and sets the issue error on
     * the layout.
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

    /**
     * Checks the trimmed value: "9876543210" passes, while "987654321", with 9 digits, fails on
     * length even though it matches the phone pattern.
     */
    private boolean validateMobile() {
        String mobile = edt_Phone.getText().toString().trim();
        // After trimming, the number must match Patterns.PHONE and be exactly 10 characters.
        if (mobile.isEmpty() || !isValidMobile(mobile) || mobile.length() < 10 || mobile.length() > 10) {
            txt_Input_Phone.setError(getString(R.string.err_msg_mobile));
            requestFocus(txt_Input_Phone);
            return false;
        } else {
            txt_Input_Phone.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Patterns.PHONE also accepts separators such as spaces, dashes and dots, so these count
     * toward the ten characters checked by the caller.
     */
    private static boolean isValidMobile(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * An empty email passes without a pattern check. A non-empty one must match
     * Patterns.EMAIL_ADDRESS, so a value with no dot in the part after @ fails.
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
     * The soft keyboard is forced visible only when the view accepted focus, so the user can
     * correct the marked field at once.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Each submit builds a new instance, because an AsyncTask runs only once. ApplyStatus is
     * written in doInBackground and read in onPostExecute after it.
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
            mProgressDialog = ProgressDialog.show(need_help_candidatewithout.this, null, "Please wait...");
        }
        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                OkHttpClient client = new OkHttpClient();
                // datacss carries a value from string resources. email may be empty, because
                // validateEmail accepts a blank field.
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
                // throws IOException and produces null.
                Response response = client.newCall(request).execute();
                try {
                    // The body can be read only once, so it is parsed before the code check. A 200
                    // reply without a status field throws JSONException, so any 200 reaching
                    // onPostExecute has ApplyStatus set.
                    JSONObject jObject = new JSONObject(response.body().string());
                    if (response.code() == 200) {
                        ApplyStatus = jObject.getString("status");
                    }
                } catch (JSONException e) {
                    // 401 stands in for any reply whose body is not JSON or has no status field,
                    // regardless of the real HTTP code.
                    return 401;
                }
                // Non-200 codes with a JSON body are returned as they are, with ApplyStatus still
                // null.
                return response.code();
            } catch (IOException e1) {
                return null;
            }
        }
        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            // Avoids showing dialogs on an activity that was destroyed while the request ran.
            if (isDestroyed()) {
                return;
            }
            // null comes only from the IOException path, such as no connection or a timeout.
            if (responseCode == null) {
                new SweetAlertDialog(need_help_candidatewithout.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (responseCode == 200) {
                // A status of "1" means the message was stored; any other string shows the error
                // dialog.
                if (ApplyStatus.equals("1")) {
                    new SweetAlertDialog(need_help_candidatewithout.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Message Sent")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Intent i = new Intent(need_help_candidatewithout.this, EmployerSearch.class);
                                    // CLEAR_TOP removes activities above an existing
                                    // EmployerSearch, and finish closes this form so that going
                                    // back does not return to it.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    new SweetAlertDialog(need_help_candidatewithout.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Message Not sent Successfully.")
                            .setContentText("Something went wrong!")
                            .show();
                }
            } else {
                // A reply that is not JSON (401 here) or any other status.
                Toast.makeText(need_help_candidatewithout.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Runs for every result except the early return for a destroyed activity.
            mProgressDialog.dismiss();
        }
    }
}
