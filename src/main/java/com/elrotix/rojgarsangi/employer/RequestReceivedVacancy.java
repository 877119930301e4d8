/*
 * Shows the messages an employer has received, fetched from a web service each time the screen
 * starts. onCreate registers a notification channel on newer Android versions, reads the
 * employer's mobile number from default shared preferences and prepares the list view over
 * mEmployerList. onStart checks connectivity and starts LoadAllRandomEmployerTask. That task posts
 * the number on a background thread, parses a JSON array into its own list, then on the main
 * thread moves the rows into mEmployerList, attaches the adapter and chooses between the list and
 * the empty view. Tapping or long-pressing a row opens EMPINBOXFullMessage with that message's
 * details while this screen stays open.
 */
package com.elrotix.rojgarsangi.employer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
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
import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.implement.RecyclerViewClickListener;
import com.elrotix.rojgarsangi.model.ReuestItemAdapter;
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

public class RequestReceivedVacancy extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView empty;
    private ReuestItemAdapter itemAdapter;
    LottieAnimationView LottieAnimationViewId;
    SharedPreferences sp;
    private String emp_mobile, emp_rollnumber;

    /**
     * Backing list for the adapter and for row clicks; it is refilled only on the main thread in
     * onPostExecute, and click positions index straight into it.
     */
    private ArrayList<message> mEmployerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cand_inboxmain);
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Notification channels exist only from API 26, so the call is skipped below it; creating
        // a channel that already exists with the same values does nothing, so repeating this on
        // every onCreate changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("MyNotification", "MyNotification", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(notificationChannel);
        }

        // Without the login flag the request is still made, with an empty employermobile.
        if (sp.getBoolean("emp_loggedIn", false)) {
            emp_mobile = sp.getString("emp_mobile", "");
        } else {
            emp_mobile = "";
            emp_rollnumber="";
        }
        empty = (TextView) findViewById(R.id.empty);
        LottieAnimationViewId = (LottieAnimationView) findViewById(R.id.LottieAnimationViewId);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);


        // Built over mEmployerList but attached only in onPostExecute, so the list shows nothing
        // until the first load completes.
        itemAdapter = new ReuestItemAdapter(mEmployerList);

        final LinearLayoutManager layoutManager3 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager3);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Taps and long presses both arrive through RecyclerViewTouchListener with the row
        // position and open the same screen.
        recyclerView.addOnItemTouchListener(
                new RecyclerViewTouchListener(this,
                        recyclerView, new RecyclerViewClickListener() {

                    @Override
                    public void onClick(View view, final int position) {

                        // Unlike the sent-message list, the sender's mobile and roll number are
                        // passed as well, and this screen is not finished, so going back returns
                        // here and onStart reloads the list.
                        Intent myIntent = new Intent(RequestReceivedVacancy.this, EMPINBOXFullMessage.class);
                        myIntent.putExtra("candidatename", mEmployerList.get(position).getCname());
                        myIntent.putExtra("candidatemessage", mEmployerList.get(position).getMessage());
                        myIntent.putExtra("candidatemobile", mEmployerList.get(position).getCandidatemobile());
                        myIntent.putExtra("candidaterollnumber", mEmployerList.get(position).getRollnumber());
                        myIntent.putExtra("candidatemsgdate", mEmployerList.get(position).getMegdate());
                        // setFlags replaces any flags already on the intent with
                        // FLAG_ACTIVITY_NEW_TASK alone.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myIntent);


                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        Intent myIntent = new Intent(RequestReceivedVacancy.this, EMPINBOXFullMessage.class);
                        myIntent.putExtra("candidatename", mEmployerList.get(position).getCname());
                        myIntent.putExtra("candidatemessage", mEmployerList.get(position).getMessage());
                        myIntent.putExtra("candidatemobile", mEmployerList.get(position).getCandidatemobile());
                        myIntent.putExtra("candidaterollnumber", mEmployerList.get(position).getRollnumber());
                        myIntent.putExtra("candidatemsgdate", mEmployerList.get(position).getMegdate());
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myIntent);
                    }
                }));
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

    @Override
    protected void onStart() {
        super.onStart();
        if(isNetworkAvailable()) {
            final LoadAllRandomEmployerTask task = new LoadAllRandomEmployerTask(emp_mobile, emp_rollnumber);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (!isNetworkAvailable()){
            Toast.makeText(RequestReceivedVacancy.this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        String LANGUAGE = LocaleHelper.getLanguage(newBase);
        Context context = LocaleHelper.onAttach(newBase, LANGUAGE);
        super.attachBaseContext(context);
    }

    /**
     * A fresh task is created on each onStart because an AsyncTask instance runs only once; the
     * thread pool executor lets it run alongside other tasks.
     */
    private final class LoadAllRandomEmployerTask extends AsyncTask<Void, Void, Boolean> {

        private String alltypeofsearch, mobile, rollnumber;
        /**
         * Filled only on the background thread and read in onPostExecute after doInBackground has
         * returned.
         */
        private final ArrayList<message> loaded = new ArrayList<>();
        LoadAllRandomEmployerTask(final String mobile,final String rollnumber){
            this.mobile = mobile;
            this.rollnumber=rollnumber;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work and starts the loading animation.
            LottieAnimationViewId.playAnimation();

        }

        @Override
        protected Boolean doInBackground(final Void... ignored) {

            try {
                // execute() blocks, which is allowed off the main thread; the form sends the
                // employer mobile and the servicrapi_key string resource as datacss, and the reply
                // must be a JSON array of message rows.
                OkHttpClient client = new OkHttpClient();
                RequestBody body = new FormEncodingBuilder()
                        .add("employermobile", mobile)
                        .add("datacss",getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url("https://service.example/AppService/Service.asmx/NewApp_ShowMessage_EMPInbox")
                        .post(body)
                        .build();
                Response response = client.newCall(request).execute();

                final String jsonData = response.body().string();
                final JSONArray rows = new JSONArray(jsonData);
                // The adapter shares mEmployerList, so the rows go into the task's own list and
                // onPostExecute moves them there on the main thread.
                for (int i = 0; i < rows.length(); i++) {
                    // Each row needs six string keys, and this list reads candidatemobile where
                    // the sent-message list reads employermobile; a missing key throws
                    // JSONException and the task returns false.
                    final JSONObject row = rows.getJSONObject(i);
                    loaded.add(new message(
                            row.getString("message"),
                            row.getString("Jobid"),
                            row.getString("cname"),
                            row.getString("rollnumber"),
                            row.getString("candidatemobile"),                            row.getString("megdate")
                    ));
                }
                // The status is checked only after the rows are parsed.
                return response.code() == 200;
            } catch (final IOException | JSONException e) {

                // A network failure or an unparsable body leaves mEmployerList untouched; rows
                // already added to loaded are dropped because onPostExecute copies them only on
                // success.
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            // The animation stops and is hidden on success and failure alike.
            LottieAnimationViewId.cancelAnimation();
            LottieAnimationViewId.setVisibility(View.GONE);
            if (success) {
                // clear then addAll refills the same list object the adapter was built with and
                // the click handlers read, instead of assigning a new list.
                mEmployerList.clear();
                mEmployerList.addAll(loaded);
            } else {
                // On failure the earlier rows stay on screen; after a failed first load the list
                // is empty and the empty view shows.
                Toast.makeText(RequestReceivedVacancy.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Repeated on each load; clearing the pool discards cached row views so each row is
            // bound afresh before notifyDataSetChanged.
            recyclerView.setAdapter(itemAdapter);
            recyclerView.getRecycledViewPool().clear();
            itemAdapter.notifyDataSetChanged();

            // Example: a successful reply with two rows leaves two items, which hides the empty
            // text and shows the list.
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
