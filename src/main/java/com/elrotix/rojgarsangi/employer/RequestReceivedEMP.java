/*
 * Shows an employer's sent messages as a list fetched from a web service each time the screen
 * starts. onCreate reads the employer's mobile number from default shared preferences and prepares
 * the list view and its adapter over mEmployerList. onStart checks connectivity and launches
 * LoadAllRandomEmployerTask. That task posts the number on a background thread, parses a JSON
 * array into its own list, then on the main thread moves the rows into mEmployerList, attaches the
 * adapter and picks the list or the empty view. Tapping or long-pressing a row opens
 * EMPFullDetailOUTBOXActivity for that message and closes this screen.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.implement.RecyclerViewClickListener;
import com.elrotix.rojgarsangi.model.ReuestItemAdapterEMP;
import com.elrotix.rojgarsangi.model.message;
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

public class RequestReceivedEMP extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView empty;
    private ReuestItemAdapterEMP itemAdapter;
    LottieAnimationView LottieAnimationViewId;
    SharedPreferences sp;
    private String emp_mobile,emp_rollnumber;

    /**
     * Backing list for the adapter and for row clicks; it is refilled only on the main thread in
     * onPostExecute, and a click position indexes straight into it.
     */
    private ArrayList<message> mEmployerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_outboxmain);
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Without the login flag both values become empty strings, so the request is still sent,
        // with an empty employermobile.
        if (sp.getBoolean("emp_loggedIn", false)) {
            emp_mobile = sp.getString("emp_mobile", "");
        } else {
            emp_mobile = "";
            emp_rollnumber="";
        }
        LottieAnimationViewId = (LottieAnimationView) findViewById(R.id.LottieAnimationViewId);
        empty = (TextView) findViewById(R.id.empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);


        // The adapter is built over mEmployerList here but is attached to the RecyclerView only in
        // onPostExecute, so the list shows nothing until the first load finishes.
        itemAdapter = new ReuestItemAdapterEMP(mEmployerList);

        final LinearLayoutManager layoutManager3 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager3);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Taps and long presses reach these handlers through RecyclerViewTouchListener with the
        // row position; both handlers do the same thing.
        recyclerView.addOnItemTouchListener(
                new RecyclerViewTouchListener(this,
                        recyclerView, new RecyclerViewClickListener() {

                    @Override
                    public void onClick(View view, final int position) {

                        // Only name, message and date go to the detail screen; finish() then
                        // removes this screen, so going back from the detail does not return here.
                        Intent myIntent = new Intent(RequestReceivedEMP.this, EMPFullDetailOUTBOXActivity.class);

                        myIntent.putExtra("candidatename", mEmployerList.get(position).getCname());
                        myIntent.putExtra("candidatemessage", mEmployerList.get(position).getMessage());
                        myIntent.putExtra("candidatemsgdate", mEmployerList.get(position).getMegdate());
                        startActivity(myIntent);
                        finish();


                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        Intent myIntent = new Intent(RequestReceivedEMP.this, EMPFullDetailOUTBOXActivity.class);
                        myIntent.putExtra("candidatename", mEmployerList.get(position).getCname());
                        myIntent.putExtra("candidatemessage", mEmployerList.get(position).getMessage());
                        myIntent.putExtra("candidatemsgdate", mEmployerList.get(position).getMegdate());
                        startActivity(myIntent);
                        finish();
                    }
                }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(isNetworkAvailable()) {
            final LoadAllRandomEmployerTask task = new LoadAllRandomEmployerTask(emp_mobile,emp_rollnumber);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (!isNetworkAvailable()){
                Toast.makeText(RequestReceivedEMP.this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, hence the null test
     * before isConnected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * A new task is built on each onStart because an AsyncTask instance can run only once;
     * THREAD_POOL_EXECUTOR lets it run alongside other tasks instead of on the serial default
     * executor.
     */
    private final class LoadAllRandomEmployerTask extends AsyncTask<Void, Void, Boolean> {

        private String alltypeofsearch, mobile, rollnumber;
        /**
         * Filled only on the background thread and read in onPostExecute after doInBackground has
         * returned.
         */
        private final ArrayList<message> loaded = new ArrayList<>();
        LoadAllRandomEmployerTask(final  String mobile, final String rollnumber){
            this.mobile = mobile;
            this.rollnumber=rollnumber;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground and starts the loading animation.
            LottieAnimationViewId.playAnimation();

        }

        @Override
        protected Boolean doInBackground(final Void... ignored) {

            try {
                // execute() blocks, which is allowed here because doInBackground runs off the main
                // thread; the form carries the employer mobile and the servicrapi_key string
                // resource as datacss.
                OkHttpClient client = new OkHttpClient();
                RequestBody body = new FormEncodingBuilder()
                        .add("employermobile", mobile)
                        .add("datacss",getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url("https://service.example/AppService/Service.asmx/NewApp_ShowMessage_EMPOutBox")
                        .post(body)
                        .build();
                Response response = client.newCall(request).execute();

                final String jsonData = response.body().string();
                final JSONArray rows = new JSONArray(jsonData);
                // The rows go into the task's own list; onPostExecute moves them into the list
                // the adapter holds, on the main thread.
                for (int i = 0; i < rows.length(); i++) {
                    // Each row must hold all six keys as strings; getString throws JSONException
                    // for a missing key, which ends the task with false even if earlier rows were
                    // added.
                    final JSONObject row = rows.getJSONObject(i);
                    loaded.add(new message(
                            row.getString("message"),
                            row.getString("Jobid"),
                            row.getString("cname"),
                            row.getString("rollnumber"),
                            row.getString("employermobile"),
                            row.getString("megdate")
                    ));
                }
                // The body is parsed before the status is checked, so a non-200 reply that still
                // holds a JSON array yields false; a body that is not an array throws
                // JSONException instead.
                return response.code() == 200;
            } catch (final IOException | JSONException e) {

                // Any failure leaves the list as it was before the call, and onPostExecute says so.
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            // The animation is stopped and hidden on success and failure alike.
            LottieAnimationViewId.cancelAnimation();
            LottieAnimationViewId.setVisibility(View.GONE);
            if (success) {
                // clear then addAll refills the same list object the adapter was built with and
                // the click handlers read, instead of assigning a new list.
                mEmployerList.clear();
                mEmployerList.addAll(loaded);
            } else {
                // On failure the previous rows stay; after a failed first load the list is empty,
                // so the empty view is shown below.
                Toast.makeText(RequestReceivedEMP.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // setAdapter is repeated on each load, and clearing the recycled view pool drops
            // cached row views so every row is bound again.
            recyclerView.setAdapter(itemAdapter);
            recyclerView.getRecycledViewPool().clear();
            itemAdapter.notifyDataSetChanged();

            // Example: a successful reply of [] empties mEmployerList, which hides the
            // RecyclerView and shows the empty text.
            if(mEmployerList.isEmpty()){
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }else{
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

        }

    }
}
