/*
 * The employer's search screen. A tap on the search button, when a network is connected, starts
 * App_GetCandidatedetail_search with the typed job role. That task posts the role to the service,
 * parses the JSON array into NewCandidateDetail objects and opens CandidateDetailActivity at the
 * first of them. The options menu reads emp_loggedIn from the default preferences to choose
 * between login and logout and to show or hide the account group, and invalidateOptionsMenu
 * rebuilds it after logout.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.help.need_help;
import com.elrotix.rojgarsangi.help.need_helpwitoutlogin;
import com.elrotix.rojgarsangi.model.NewCandidateDetail;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The employer's home: searches the registered candidates by job role and pages through them in
 * CandidateDetailActivity. Its menu logs the employer in or out, creates a post, opens the profile,
 * inbox and outbox, and sends a help request.
 */
public class SearchActivity extends AppCompatActivity {
    private EditText searchjobrole;
    private Button searchbtn;
    /**
     * Default shared preferences: emp_loggedIn is read from them, and logout rewrites it along
     * with emp_mobile and emp_Name.
     */
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        searchjobrole = (EditText) findViewById(R.id.searchjobrole);
        searchbtn = (Button) findViewById(R.id.searchbtn);
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // An AsyncTask runs only once, so each tap builds a new one; the text is sent
                    // as typed, untrimmed, and an empty field is sent as well.
                    new App_GetCandidatedetail_search(searchjobrole.getText().toString()).execute();
                } else {
                    Toast.makeText(SearchActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.employer_search, menu);
        // A missing key counts as logged out, so when the key has never been written, login is
        // shown and the account group is hidden.
        boolean loggedIn = sp.getBoolean("emp_loggedIn", false);
        menu.findItem(R.id.emp_login).setVisible(!loggedIn);
        menu.findItem(R.id.emp_logout).setVisible(loggedIn);
        menu.setGroupVisible(R.id.emp_account, loggedIn);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.emp_login) {
            startActivity(new Intent(SearchActivity.this, EmployerLoginActivity.class));
            return true;
        } else if (id == R.id.emp_logout) {
            // Logout blanks the mobile and name rather than removing the keys; apply writes to
            // disk later, but the in-memory preferences already return the new values, so the
            // rebuilt menu sees the user as logged out.
            sp.edit().putBoolean("emp_loggedIn", false).putString("emp_mobile", "").putString("emp_Name", "").apply();
            // Makes onCreateOptionsMenu run again, so login reappears while logout and the account
            // group are hidden.
            invalidateOptionsMenu();
            return true;
        } else if (id == R.id.emp_createpost) {
            Intent intent = new Intent(SearchActivity.this, CreatePostActivity.class);
            intent.putExtra("pagetype", "1");
            startActivity(intent);
            return true;
        } else if (id == R.id.emp_profile) {
            startActivity(new Intent(SearchActivity.this, EMPProfile.class));
            return true;
        } else if (id == R.id.emp_inbox) {
            startActivity(new Intent(SearchActivity.this, RequestReceivedVacancy.class));
            return true;
        } else if (id == R.id.emp_outbox) {
            startActivity(new Intent(SearchActivity.this, RequestReceivedEMP.class));
            return true;
        } else if (id == R.id.emp_help) {
            // The login flag is read at the moment of the tap, so the help screen matches the
            // current state.
            startActivity(new Intent(SearchActivity.this, sp.getBoolean("emp_loggedIn", false) ? need_help.class : need_helpwitoutlogin.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // This only checks that some network is connected, not that the service answers; an
        // unreachable service still ends in the null branch of onPostExecute.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

    // Fetches the candidates registered for the job role and opens the first of them
    private final class App_GetCandidatedetail_search extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog mProgressDialog;
        private String search;
        /**
         * Filled by doInBackground on the worker thread and read in onPostExecute, which AsyncTask
         * runs on the main thread only after doInBackground has finished.
         */
        private ArrayList<NewCandidateDetail> mCandidateList = new ArrayList<>();

        App_GetCandidatedetail_search(String search) {
            this.search = search;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog has no title; onPostExecute dismisses it unless the activity has already
            // been destroyed.
            mProgressDialog = ProgressDialog.show(SearchActivity.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                RequestBody formBody = new FormEncodingBuilder()
                        .add("search", search)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/App_GetCandidatedetail_search")
                        .post(formBody)
                        .build();
                // A synchronous call on the worker thread; a connection failure or timeout throws
                // IOException, which the catch below turns into null.
                Response response = client.newCall(request).execute();
                // The body must be a JSON array; any other body throws JSONException, which the
                // catch below turns into 401.
                JSONArray jsonArray = new JSONArray(response.body().string());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);
                    // Every key is required, so one missing key throws JSONException and the whole
                    // result becomes 401. age becomes an Integer only when it is all digits: "27"
                    // gives 27, while "27 yrs" or "N/A" gives null.
                    mCandidateList.add(new NewCandidateDetail(js.getString("rollnumber"), js.getString("name"),
                            js.getString("gender"), js.getString("sector"), js.getString("jobrole"),
                            js.getString("Morejobrole"), js.getString("jobtype"), js.getString("district"),
                            js.getString("block"), js.getString("locality"), js.getString("address"),
                            js.getString("mobile"), js.getString("mobile1"), js.getString("salaryexpected"),
                            js.getString("Image"), js.getString("workanywhere"), js.getString("shift"),
                            js.getString("employertype"), js.getString("istrainedplaced"), js.getString("exp"),
                            js.getString("age").matches("\\d+") ? Integer.valueOf(js.getString("age")) : null,
                            js.getString("message"), js.getString("Qualification"), js.getString("duration"),
                            js.getString("block_name"), js.getString("City_Name"), js.getString("village"),
                            js.getString("Jobid"), js.getString("ename"), js.getString("employermobile"),
                            js.getString("preflocation"), js.getString("candmessage"), js.getString("maxsalary"),
                            js.getString("totcounter")));
                }
                // The HTTP code is returned only once the body has parsed; onPostExecute acts on
                // 200, and any other code only dismisses the dialog.
                return response.code();
            } catch (IOException ex) {
                return null;
            } catch (JSONException e) {
                // This 401 is not an HTTP status but the marker for an answer that could not be
                // parsed; it takes the same branch a real 401 would take.
                return 401;
            }
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            // The call can finish after the activity is gone, and a dialog or toast cannot be
            // shown on a destroyed activity, so the method returns without touching the UI.
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            // Tested first because the comparisons below unbox status, which would throw on null.
            if (status == null) {
                new SweetAlertDialog(SearchActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("Response late Try Again.")
                        .setContentText("").setConfirmText("").show();
            } else if (status == 200) {
                if (mCandidateList.isEmpty()) {
                    Toast.makeText(SearchActivity.this, "No Candidate Found", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(SearchActivity.this, CandidateDetailActivity.class);
                    // The whole list travels in one extra, with start position 0, so
                    // CandidateDetailActivity pages from the first candidate.
                    intent.putExtra("QuestionListExtra", mCandidateList);
                    intent.putExtra("pagescrollpos", 0);
                    startActivity(intent);
                }
            } else if (status == 401) {
                Toast.makeText(SearchActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
