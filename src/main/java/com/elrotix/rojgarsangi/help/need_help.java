/*
 * Sends a typed help message, with the mobile number stored under emp_mobile, to the suggestion
 * web service. A tap on the send icon runs validmessage and, if the text is not blank, starts
 * App_Insertissue with that number, an empty email and the message. The task shows a progress
 * dialog and posts the form on a background thread. It turns the reply into a status code, then
 * shows a success, failure or retry message on the main thread. On success, the OK button opens
 * SearchActivity and closes this screen.
 */
package com.elrotix.rojgarsangi.help;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import org.json.JSONException;
import org.json.JSONObject;

public class need_help extends AppCompatActivity {
    SharedPreferences sp;
    private RecyclerView rview;
    private EditText edt__msg;
    private String emp_mobile;
    private ImageView send_msg;
    private TextInputLayout input_messagetext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        rview = (RecyclerView) findViewById(R.id.rview);
        edt__msg = (EditText) findViewById(R.id.edt__msg);
        input_messagetext = (TextInputLayout) findViewById(R.id.input_messagetext);
        // Empty when nothing is stored under this key; the request is then sent with the empty
        // value.
        emp_mobile = sp.getString("emp_mobile", "");
        send_msg = (ImageView) findViewById(R.id.send_msg);

        send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the trimmed text is checked here; the untrimmed text is what gets posted.
                if (validmessage()) {
                    new App_Insertissue(emp_mobile,"",edt__msg.getText().toString()).execute();
                }
            }
        });
    }
    /**
     * Returns false and marks the field when the text is empty or only whitespace, for example
     * three spaces; otherwise it clears any earlier error.
     */
    private boolean validmessage() {
        if(edt__msg.getText().toString().trim().isEmpty()) {
            input_messagetext.setError(getString(R.string.err_msg_name));
            requestFocus(input_messagetext);
            return false;
        } else {
            input_messagetext.setErrorEnabled(false);
        }
        return true;
    }

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            // The soft keyboard is forced visible only when the view actually took focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * A new instance is built on every tap, because an AsyncTask can run only once. ApplyStatus is
     * written on the worker thread and read in onPostExecute after doInBackground returns.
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
            // The progress dialog is shown on the main thread before the request starts and
            // dismissed at the end of onPostExecute.
            mProgressDialog = ProgressDialog.show(need_help.this, null, "Please wait...");
        }
        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                OkHttpClient client = new OkHttpClient();
                // datacss carries a value from string resources; email is always empty from this
                // screen.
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
                // execute blocks this worker thread until the reply arrives; a network failure
                // throws IOException, which maps to a null result.
                Response response = client.newCall(request).execute();
                try {
                    // The body can be read only once, so it is parsed before the code is checked.
                    // ApplyStatus is set only on a 200 reply, and a missing status field throws
                    // JSONException, so any 200 that reaches onPostExecute has ApplyStatus set.
                    JSONObject jObject = new JSONObject(response.body().string());
                    if (response.code() == 200) {
                        ApplyStatus = jObject.getString("status");
                    }
                } catch (JSONException e) {
                    // 401 stands for any reply whose body is not JSON or has no status field,
                    // whatever the real HTTP code was.
                    return 401;
                }
                // Non-200 codes with a JSON body pass through unchanged, with ApplyStatus left
                // null.
                return response.code();
            } catch (IOException e1) {
                return null;
            }
        }
        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            // Shows no dialogs if the activity was destroyed while the request ran.
            if (isDestroyed()) {
                return;
            }
            // null comes only from the IOException path, such as no connection or a timeout.
            if (responseCode == null) {
                new SweetAlertDialog(need_help.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Response late Try Again.")
                        .setContentText("")
                        .setConfirmText("")
                        .show();
            } else if (responseCode == 200) {
                // A status of "1" counts as sent; any other string gets the error dialog.
                if (ApplyStatus.equals("1")) {
                    new SweetAlertDialog(need_help.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Message Sent")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Intent i = new Intent(need_help.this, SearchActivity.class);
                                    // CLEAR_TOP removes activities above an existing
                                    // SearchActivity, and finish closes this screen so that going
                                    // back does not return here.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    new SweetAlertDialog(need_help.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Message Not sent Successfully.")
                            .setContentText("Something went wrong!")
                            .show();
                }
            } else {
                // A reply that is not JSON (401 here) or any other status.
                Toast.makeText(need_help.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Runs for every result, but not when the activity was destroyed.
            mProgressDialog.dismiss();
        }
    }
}
