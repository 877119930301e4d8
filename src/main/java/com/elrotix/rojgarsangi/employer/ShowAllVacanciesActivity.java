/*
 * Shows the logged-in employer's open vacancies so that one can be picked for a candidate whose
 * details arrive as extras. onCreate reads the employer mobile from default shared preferences and
 * the candidate's mobile, roll number, job role and gender from the intent or the saved state,
 * then builds the adapter with them. On each onStart with a network up, a background task posts
 * the employer mobile to the vacancy service and parses the JSON array into its own list. On the
 * main thread it then copies that list into mVacancyList, the list given to the adapter. Tapping
 * or long-pressing a row opens the message screen with the candidate values plus that row's job
 * role, manpower and salary range.
 */
package com.elrotix.rojgarsangi.employer;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.adapter.SelectCreateJobListAdapter;
import com.elrotix.rojgarsangi.implement.RecyclerViewClickListener;
import com.elrotix.rojgarsangi.model.GetEmployerDetailsTop;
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

public class ShowAllVacanciesActivity extends AppCompatActivity {
    private RecyclerView rview;
    private LottieAnimationView LottieAnimationViewIdex;
    /**
     * The list passed to the adapter. Row taps index into it by position, and it changes only in
     * onPostExecute, on the main thread.
     */
    private ArrayList<GetEmployerDetailsTop> mVacancyList=new ArrayList<>();
    SharedPreferences sp;
    private String emp_mobile;
    SelectCreateJobListAdapter adapter;
    private Button createnew_btn;
    /**
     * Kept as a field, unlike the other three candidate values, so the click callbacks read it
     * directly. It stays null when the intent has no extras.
     */
    private String candidategendername;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_show_all_vacancies);
        sp= PreferenceManager.getDefaultSharedPreferences(this);
        // Gives an empty string if no mobile was stored, and that empty value is still posted to
        // the service.
        emp_mobile=sp.getString("emp_mobile","");
        String CandidateMobile;
        String CandidateRollNumber,candidatejobrolename;
        // On a fresh start the values come from the intent extras. On a rebuild they come from the
        // saved state, where onSaveInstanceState put the extras. Otherwise they are null.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                CandidateMobile= null;
                CandidateRollNumber = null;
                candidatejobrolename = null;
            } else {
                CandidateMobile= extras.getString("CandidateMobile");
                CandidateRollNumber = extras.getString("CandidateRollNumber");
                candidatejobrolename = extras.getString("candidatejobrolename");
                candidategendername = extras.getString("candidategendername");
            }
        } else {
            CandidateMobile= (String) savedInstanceState.getSerializable("CandidateMobile");
            CandidateRollNumber = (String) savedInstanceState.getSerializable("CandidateRollNumber");
            candidatejobrolename = (String) savedInstanceState.getSerializable("candidatejobrolename");
            candidategendername = (String) savedInstanceState.getSerializable("candidategendername");

        }
        createnew_btn=(Button) findViewById(R.id.createnew_btn);
        createnew_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ShowAllVacanciesActivity.this, CreatePostActivity.class);
                intent.putExtra("pagetype","2");
                // NEW_TASK with CLEAR_TOP means that if CreatePostActivity is already in the task,
                // the activities above it are finished and that instance gets this intent instead
                // of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        rview =(RecyclerView) findViewById(R.id.rview);
        LottieAnimationViewIdex = (LottieAnimationView) findViewById(R.id.LottieAnimationViewIdex);
        // A span count of 1 makes the grid lay rows out as a single vertical column.
        GridLayoutManager layoutManager=new GridLayoutManager(ShowAllVacanciesActivity.this, 1);
        // The adapter gets the candidate values as read above, but it is set on the RecyclerView
        // only after the first load ends, in onPostExecute.
        adapter = new SelectCreateJobListAdapter(mVacancyList,getApplication(), CandidateMobile,CandidateRollNumber,candidatejobrolename,candidategendername);
        rview.setLayoutManager(layoutManager);
        // These are effectively final copies, so the anonymous listener can capture the locals.
        // candidategendername is a field and needs no copy.
        String finalCandidateMobile = CandidateMobile;
        String finalCandidateRollNumber = CandidateRollNumber;
        String finalCandidatejobrolename = candidatejobrolename;
        rview.addOnItemTouchListener(new RecyclerViewTouchListener(this,
                rview, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Intent intent=new Intent(ShowAllVacanciesActivity.this, ApplyForCandidateMessageSend.class);
                intent.putExtra("CandidateMobile", finalCandidateMobile);
                intent.putExtra("CandidateRollNumber",finalCandidateRollNumber);
                intent.putExtra("candidatejobrolename", finalCandidatejobrolename);
                intent.putExtra("candidategendername", candidategendername);
                // position must match a row of mVacancyList, which is why the list is only swapped
                // on the main thread.
                intent.putExtra("emp_jobrolename",mVacancyList.get(position).getJobrole());
                intent.putExtra("emp_noofman",mVacancyList.get(position).getNoofmanpower());
                // Minimum and maximum salary are joined by a hyphen. For example, salary "8000"
                // and maxsalary "12000" give "8000 - 12000".
                intent.putExtra("emp_expectedsalary",mVacancyList.get(position).getSalary()+" - "+mVacancyList.get(position).getMaxsalary());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press sends the same extras as a tap but sets neither NEW_TASK nor
                // CLEAR_TOP, so the message screen is stacked on top of this one.
                Intent intent=new Intent(ShowAllVacanciesActivity.this, ApplyForCandidateMessageSend.class);
                intent.putExtra("CandidateMobile", finalCandidateMobile);
                intent.putExtra("CandidateRollNumber",finalCandidateRollNumber);
                intent.putExtra("candidatejobrolename", finalCandidatejobrolename);
                intent.putExtra("candidategendername", candidategendername);
                intent.putExtra("emp_jobrolename",mVacancyList.get(position).getJobrole());
                intent.putExtra("emp_noofman",mVacancyList.get(position).getNoofmanpower());
                intent.putExtra("emp_expectedsalary",mVacancyList.get(position).getSalary()+" - "+mVacancyList.get(position).getMaxsalary());
                startActivity(intent);
            }
        }));
    }
    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so returning to the screen reloads the list. Without a
        // network only a toast shows and the list keeps its previous rows.
        if (isNetworkAvailable()) {
            new LoadAllRandomExchangeTask(emp_mobile).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }  else if (!isNetworkAvailable()) {
            Toast.makeText(ShowAllVacanciesActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * An AsyncTask instance can be executed only once, so onStart makes a new one for each load.
     * It runs on the thread pool executor rather than the serial default.
     */
    private final class LoadAllRandomExchangeTask extends AsyncTask<Void, Void, Boolean> {
        private String alltypeofsearch, emp_mobile;
        /**
         * Filled only on the background thread and read only in onPostExecute, after
         * doInBackground has returned.
         */
        private final ArrayList<GetEmployerDetailsTop> loaded = new ArrayList<>();
        LoadAllRandomExchangeTask(String emp_mobile) {
            this.emp_mobile = emp_mobile;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts the loading animation on the main thread before the request. onPostExecute
            // stops and hides it whatever the result.
            LottieAnimationViewIdex.playAnimation();
        }
        @Override
        protected Boolean doInBackground(Void... voids) {

            try {
                OkHttpClient client = new OkHttpClient();
                // Form-encoded POST body carrying the employer mobile and the key from string
                // resources.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("empmobile", emp_mobile)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/App_Get_OpenvacancyDetails_Emp")
                        .post(formBody)
                        .build();

                // A blocking call, which is why it sits in doInBackground. An IO failure goes to
                // the catch and returns false.
                Response response = client.newCall(request).execute();
                // The whole body is read as one string, whatever the status code.
                String str = response.body().string();

                // The body must be a JSON array, and each element must carry every key below. One
                // missing key throws JSONException, which ends the loop and fails the load.
                JSONArray jsonArray= new JSONArray(str);
                // The rows go into the task's own list; onPostExecute moves them into the list the
                // adapter holds, on the main thread.
                for(int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    loaded.add(new GetEmployerDetailsTop(jsonObject.getString("Name"),
                            jsonObject.getString("address"),
                            jsonObject.getString("Contactnumber"),
                            jsonObject.getString("mobile"),
                            jsonObject.getString("emailid"),
                            jsonObject.getString("district"),
                            jsonObject.getString("block"),
                            jsonObject.getString("locality"),
                            jsonObject.getString("employertype"),
                            jsonObject.getString("jobrole"),
                            jsonObject.getString("noofmanpower"),
                            jsonObject.getString("jobtype"),
                            jsonObject.getString("experience"),
                            jsonObject.getString("Qualification"),
                            jsonObject.getString("salary"),
                            jsonObject.getString("gender"),
                            jsonObject.getString("exp1"),
                            jsonObject.getString("shift1"),
                            jsonObject.getString("message"),
                            jsonObject.getString("Jobid"),
                            jsonObject.getString("cname"),
                            jsonObject.getString("rollnumber"),
                            jsonObject.getString("maxsalary"),
                            jsonObject.getString("cutoffdate"),
                            jsonObject.getString("vacancyID")));


                }
                // The status is checked only after parsing.
                if(response.code()==200){
                    return true;
                }
                else {
                    return false;
                }
            } catch (IOException | JSONException ignored) {
                // Any network or parse failure yields false. Rows parsed before the failure stay
                // in loaded but are never shown, because onPostExecute copies only on true.
                return false;
            }

        }
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            LottieAnimationViewIdex.cancelAnimation();
            LottieAnimationViewIdex.setVisibility(View.GONE);
            // On true the old rows are replaced, and an empty array gives an empty list. On false
            // the previous rows stay and only a toast shows.
            if (result) {
                mVacancyList.clear();
                mVacancyList.addAll(loaded);
            } else {
                Toast.makeText(ShowAllVacanciesActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Setting the adapter here rather than in onCreate means rows appear only once a load
            // has finished. Clearing the recycled pool drops cached row views before the refresh.
            rview.setAdapter(adapter);
            rview.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the launch extras into the saved state under the same keys, which onCreate reads
        // back on a rebuild. With no extras nothing is saved and all four values come back null.
        if (getIntent().getExtras() != null) {
            outState.putAll(getIntent().getExtras());
        }
    }
    public boolean isNetworkAvailable() {
        // True only when there is an active network and it reports connected. getActiveNetworkInfo
        // returns null when no network is active.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper, using the language it reports for newBase,
        // before the activity loads any resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
