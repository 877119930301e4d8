/*
 * Shows one candidate's full profile as a single-row list. onCreate takes the candidate mobile
 * from the intent or the saved state and builds the adapter on an empty list. On each onStart with
 * a network up, a background task posts that mobile to the candidate-details service and parses
 * one JSON object into a UserProfile. Then, on the main thread, it replaces the list contents with
 * the result, attaches the adapter and refreshes it.
 */
package com.elrotix.rojgarsangi.employer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.adapter.SelectViewProfileListAdapter;
import com.elrotix.rojgarsangi.model.UserProfile;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Class for displaying all information of the user
public class VIEWUSERPROFILEActivity extends AppCompatActivity {
    private RecyclerView rview;
    private LottieAnimationView LottieAnimationViewIdex;
    /**
     * Holds at most one UserProfile after each load, because onPostExecute clears it first and the
     * task adds at most one entry.
     */
    private ArrayList<UserProfile> mVacancyList=new ArrayList<>();
    SelectViewProfileListAdapter adapter;
    private String candidatemobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewuserprofile);

        // On a fresh start the mobile number comes from the "candidatemobile" extra. On a rebuild
        // it comes from the saved state, where onSaveInstanceState put it. Otherwise it stays null
        // and is posted as is.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                candidatemobile= null;
            } else {
                candidatemobile = extras.getString("candidatemobile");
            }
        } else {
            candidatemobile = (String) savedInstanceState.getSerializable("candidatemobile");
        }
        rview = findViewById(R.id.rview);
        LottieAnimationViewIdex = findViewById(R.id.LottieAnimationViewIdex);
        // A span count of 1 gives a single vertical column.
        GridLayoutManager layoutManager=new GridLayoutManager(VIEWUSERPROFILEActivity.this, 1);
        // Built on the still-empty list and attached to the RecyclerView only in onPostExecute.
        adapter = new SelectViewProfileListAdapter(mVacancyList,getApplication());
        rview.setLayoutManager(layoutManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isNetworkAvailable()) {
            // Passes the candidate mobile, which the task posts as the "mobile" form field. A new
            // task is made on each onStart because an AsyncTask runs only once.
            new LoadAllRandomExchangeTask(candidatemobile).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }  else if (!isNetworkAvailable()) {
            Toast.makeText(VIEWUSERPROFILEActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }
    private final class LoadAllRandomExchangeTask extends AsyncTask<Void, Void, Boolean> {
        private String alltypeofsearch, emp_mobile;
        /**
         * Filled on the background thread and read in onPostExecute after doInBackground has
         * returned.
         */
        private final ArrayList<UserProfile> loaded = new ArrayList<>();
        LoadAllRandomExchangeTask(String emp_mobile) {
            this.emp_mobile = emp_mobile;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts the loading animation before the request. onPostExecute always stops and
            // hides it.
            LottieAnimationViewIdex.playAnimation();
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                OkHttpClient client = new OkHttpClient();
                RequestBody formBody = new FormEncodingBuilder()
                        .add("mobile", emp_mobile)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/App_GetCandidateDetails")
                        .post(formBody)
                        .build();

                // A blocking call, which is why it runs in doInBackground. An IO failure goes to
                // the catch.
                Response response = client.newCall(request).execute();
                String str = response.body().string();

                // Parsed before the status check, so a body that is not a JSON object throws and
                // returns false even on a 200 reply. Every key read below must be present, or
                // getString throws and no profile is added.
                JSONObject jsonObject = new JSONObject(str);
                // The profile goes into the task's own list; onPostExecute puts it in the shown
                // list on the main thread, so a failed reply leaves the list empty, not stale.
                if(response.code()==200){
                    loaded.add(new UserProfile(jsonObject.getString("rollnumber"),
                            jsonObject.getString("name"),
                            jsonObject.getString("gender"),
                            jsonObject.getString("sector"),
                            jsonObject.getString("jobrole"),
                            jsonObject.getString("Morejobrole"),
                            jsonObject.getString("jobtype"),
                            jsonObject.getString("district"),
                            jsonObject.getString("block"),
                            jsonObject.getString("locality"),
                            jsonObject.getString("address"),
                            jsonObject.getString("mobile"),
                            jsonObject.getString("mobile1"),
                            jsonObject.getString("salaryexpected"),
                            jsonObject.getString("Image"),
                            jsonObject.getString("workanywhere"),
                            jsonObject.getString("shift"),
                            jsonObject.getString("employertype"),
                            jsonObject.getString("istrainedplaced"),
                            jsonObject.getString("exp"),
                            jsonObject.getString("age"),
                            jsonObject.getString("message"),
                            jsonObject.getString("Qualification"),
                            jsonObject.getString("duration"),
                            jsonObject.getString("block_name"),
                            jsonObject.getString("City_Name"),
                            jsonObject.getString("village"),
                            jsonObject.getString("Jobid"),
                            jsonObject.getString("ename"),
                            jsonObject.getString("employermobile"),
                            jsonObject.getString("preflocation"),
                            jsonObject.getString("candmessage"),
                            jsonObject.getString("maxsalary"),
                            jsonObject.getString("totcounter"),
                            jsonObject.getString("emailid")));
                    return true;
                }
                else {
                    return false;
                }
            } catch (IOException | JSONException ignored) {
                // Any network or parse failure yields false, and loaded is then empty.
                return false;
            }

        }
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            LottieAnimationViewIdex.cancelAnimation();
            LottieAnimationViewIdex.setVisibility(View.GONE);
            // The result flag is not read here. A failure shows no message, only an empty list.
            mVacancyList.clear();
            mVacancyList.addAll(loaded);
            // The adapter is attached on the first load. Clearing the recycled pool drops cached
            // row views before the refresh.
            rview.setAdapter(adapter);
            rview.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a String and read back with getSerializable in onCreate, which works because
        // String is Serializable. A null mobile is saved as null.
        outState.putString("candidatemobile", candidatemobile);
    }
    public boolean isNetworkAvailable() {
        // True only when an active network exists and reports connected. getActiveNetworkInfo
        // returns null when none is active.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper with the language it reports for newBase,
        // before any resources are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
