/*
 * Shows a one-column list of open vacancies fetched from a web service, and opens a search screen
 * for the job role of a tapped row. onStart checks connectivity and, if connected, starts
 * LoadAllRandomEmployerTask on the thread-pool executor. Its onPreExecute starts the loading
 * animation, doInBackground posts the form request and parses the JSON array into the task's own
 * list, and onPostExecute copies that list into mEmployerList on the main thread and refreshes the
 * adapter. Because the load starts in onStart, it runs again each time the screen becomes visible.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.content.Context;
import android.content.Intent;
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
import com.elrotix.rojgarsangi.employer.RecyclerViewTouchListener;
import com.elrotix.rojgarsangi.implement.RecyclerViewClickListener;
import com.elrotix.rojgarsangi.jobseeker.adapter.EmployerTopListViewAllAdapter;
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

public class EmployerVacancyActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Wraps mEmployerList; it is built in onCreate but attached to the RecyclerView only in
     * onPostExecute, so with no network the list never gets an adapter and shows nothing.
     */
    EmployerTopListViewAllAdapter adapter;
    /**
     * Shared by the adapter and the background task, whose rows onPostExecute moves into this same
     * list instance, so it must not be reassigned.
     */
    private ArrayList<GetEmployerDetailsTop> mEmployerList = new ArrayList<>();
    /**
     * Loading animation, started in onPreExecute and stopped and hidden (GONE) in onPostExecute
     * whatever the result.
     */
    LottieAnimationView LottieAnimationViewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employer_vacancy);
        LottieAnimationViewId=findViewById(R.id.LottieAnimationViewIdex);

        recyclerView = findViewById(R.id.rview);

        // A grid with a span count of 1 lays the rows out as a single vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(EmployerVacancyActivity.this, 1);
        adapter = new EmployerTopListViewAllAdapter(mEmployerList, getApplication());

        recyclerView.setLayoutManager(mLayoutManager);

        // Tap and long press do the same thing; position indexes mEmployerList, which matches what
        // the adapter shows because both hold the same list instance.
        recyclerView.addOnItemTouchListener(new RecyclerViewTouchListener(EmployerVacancyActivity.this, recyclerView, new RecyclerViewClickListener() {

            @Override

            public void onClick(View view, int position) {
                // Passes the row's job role as the "search" extra; for example, a row with jobrole
                // "Driver" opens EmployerMainActivity with search = "Driver".
                Intent intent= new Intent(EmployerVacancyActivity.this,EmployerMainActivity.class);
                intent.putExtra("search", mEmployerList.get(position).getJobrole());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
                Intent intent= new Intent(EmployerVacancyActivity.this,EmployerMainActivity.class);
                intent.putExtra("search", mEmployerList.get(position).getJobrole());
                startActivity(intent);
            }
        }));
    }

    /**
     * Returns false when there is no active network (getActiveNetworkInfo returns null) or when
     * the active one is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without a connection the task is not started, so the list and adapter stay as they were
        // and only a short toast appears.
        if(!isNetworkAvailable())
        {
            Toast.makeText(this,"Network Not Available",Toast.LENGTH_SHORT).show();
            return;
        }

        // Start the AsyncTask to get all Random Employer from server
        new LoadAllRandomEmployerTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Wraps the base context with the locale from LocaleHelper before any resources are read, so
     * strings and layouts load in the language chosen in the app.
     */
    @Override
    protected void attachBaseContext(Context newBase)
    {
        String language = LocaleHelper.getLanguage(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, language));
    }


    /**
     * Yields true only when the whole body parsed into rows and the HTTP status was 200, and false
     * in every other case; everything except onPreExecute and onPostExecute runs off the main
     * thread.
     */
    private final class LoadAllRandomEmployerTask extends AsyncTask<Void, Void, Boolean>{

        private String  alltypeofsearch ;
        private final ArrayList<GetEmployerDetailsTop> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LottieAnimationViewId.playAnimation();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            try {

                OkHttpClient client = new OkHttpClient();

                // The form carries one field, datacss, filled from a string resource.
                RequestBody requestBodyALL = new FormEncodingBuilder().add("datacss", getString(R.string.servicrapi_key)).build();
                Request requestALL = new Request.Builder().url("https://jobservice.example/AppService/Service.asmx/App_Get_OpenvacancyDetails_All").post(requestBodyALL).build();
                Response responseALL =  client.newCall(requestALL).execute();

                // The body is read and parsed before the status is checked.
                String responseDataTopSearchedEmployer = responseALL.body().string();
                JSONArray jsonArrayALL = new JSONArray(responseDataTopSearchedEmployer);
                // The rows go into the task's own list; the shown list changes only on the main
                // thread, and a network or parse failure keeps the previous entries.

                for (int i = 0; i < jsonArrayALL.length(); i++) {

                    JSONObject object = jsonArrayALL.getJSONObject(i);
                    // getString throws JSONException if any key is missing, which abandons the
                    // loop and fails the load.
                    loaded.add(new GetEmployerDetailsTop(
                            object.getString("Name"),
                            object.getString("address"),
                            object.getString("Contactnumber"),
                            object.getString("mobile"),
                            object.getString("emailid"),
                    object.getString("district"),
                    object.getString("block"),
                    object.getString("locality"),
                    object.getString("employertype"),
                    object.getString("jobrole"),
                    object.getString("noofmanpower"),
                    object.getString("jobtype"),
                    object.getString("experience"),
                    object.getString("Qualification"),
                    object.getString("salary"),
                    object.getString("gender"),
                    object.getString("exp1"),
                    object.getString("shift1"),
                    object.getString("message"),
                    object.getString("Jobid"),
                    object.getString("cname"),
                    object.getString("rollnumber"),
                    object.getString("maxsalary"),
                    object.getString("cutoffdate"),
                    object.getString("vacancyID")
                    ));
                }

                // A non-200 reply whose body is still a valid JSON array reaches here and returns
                // false, so its parsed rows are discarded; a body that is not a JSON array throws
                // earlier and also gives false.
                return responseALL.code() == 200;

            } catch (IOException | JSONException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            LottieAnimationViewId.cancelAnimation();
            LottieAnimationViewId.setVisibility(View.GONE);
            // Rows are copied only on success, so a loaded list left partly filled by a mid-loop
            // exception never reaches the screen.
            if (aBoolean) {
                mEmployerList.clear();
                mEmployerList.addAll(loaded);
            } else {
                Toast.makeText(EmployerVacancyActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Attaching the adapter here, after the data arrives, and clearing the recycled view
            // pool make every visible row bind afresh from the new list rather than from cached
            // holders.
            recyclerView.setAdapter(adapter);
            recyclerView.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
