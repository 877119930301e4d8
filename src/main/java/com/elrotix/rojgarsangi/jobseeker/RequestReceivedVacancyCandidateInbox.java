/*
 * Lists the messages employers sent to the logged-in candidate and opens one for reply. onStart
 * runs LoadAllRandomEmployerTask, which posts the candidate's mobile and roll number and parses
 * the JSON array into its own list. On success it replaces the contents of mEmployerList, the list
 * the adapter and the click handlers share. A tap or long press on a row passes that row's fields
 * as extras to RequestInboxCandidate and finishes this screen; that screen reopens the inbox after
 * a reply is confirmed.
 */
package com.elrotix.rojgarsangi.jobseeker;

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
import com.elrotix.rojgarsangi.employer.RecyclerViewTouchListener;
import com.elrotix.rojgarsangi.implement.RecyclerViewClickListener;
import com.elrotix.rojgarsangi.model.ReuestItemCanInboxAdapter;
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

public class RequestReceivedVacancyCandidateInbox extends AppCompatActivity {

    SharedPreferences sp;
    private String emp_mobile, emp_rollnumber;
    LottieAnimationView LottieAnimationViewId;
    private RecyclerView recyclerView;
    private TextView empty;
    private ReuestItemCanInboxAdapter itemAdapter;
    /**
     * Shared by the adapter and the touch listener; it is changed only in onPostExecute on the
     * main thread, so it matches what the adapter last displayed.
     */
    private ArrayList<message> mEmployerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_inboxmain);

        sp =  PreferenceManager.getDefaultSharedPreferences(this);
        // Without the loggedInCandidate flag both values are "", and onStart still sends the
        // request with those empty fields.
        if(sp.getBoolean("loggedInCandidate",false)) {
            emp_mobile = sp.getString("can_mobile", "");
            emp_rollnumber = sp.getString("can_rollnumber", "");

        }
        else{
            emp_mobile ="";
            emp_rollnumber = "";
        }

        LottieAnimationViewId = findViewById(R.id.LottieAnimationViewId);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        empty = (TextView) findViewById(R.id.empty);
        itemAdapter = new ReuestItemCanInboxAdapter(mEmployerList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tap and long press do the same thing: build an intent from the row at position and open
        // the message screen.
        recyclerView.addOnItemTouchListener(new RecyclerViewTouchListener(this, recyclerView, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Intent intent = new Intent(RequestReceivedVacancyCandidateInbox.this, RequestInboxCandidate.class);
                intent.putExtra("jobid",mEmployerList.get(position).getJobid());
                // The empmobile extra takes the row's getCandidatemobile value and Employername
                // takes getCname; the keys must match those RequestInboxCandidate reads.
                intent.putExtra("empmobile",mEmployerList.get(position).getCandidatemobile());
                intent.putExtra("Employername",mEmployerList.get(position).getCname());
                intent.putExtra("message",mEmployerList.get(position).getMessage());
                intent.putExtra("msgdate",mEmployerList.get(position).getMegdate());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing here leaves only the message screen, which starts a fresh inbox after
                // a confirmed reply, so the list is rebuilt and reloaded then.
                finish();

            }

            @Override
            public void onLongClick(View view, int position) {
                Intent intent = new Intent(RequestReceivedVacancyCandidateInbox.this, RequestInboxCandidate.class);
                intent.putExtra("jobid",mEmployerList.get(position).getJobid());
                intent.putExtra("empmobile",mEmployerList.get(position).getCandidatemobile());
                intent.putExtra("Employername",mEmployerList.get(position).getCname());
                intent.putExtra("message",mEmployerList.get(position).getMessage());
                intent.putExtra("msgdate",mEmployerList.get(position).getMegdate());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        }));
    }

 @Override
    protected void onStart() {
        super.onStart();
        if (isNetworkAvailable()) {
          new LoadAllRandomEmployerTask(emp_mobile,emp_rollnumber).execute();

        } else if (!isNetworkAvailable()) {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }








    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Fetches the inbox, which onPostExecute puts into mEmployerList. The result is true only when
     * every row parsed and the HTTP status was 200.
     */
    private final class LoadAllRandomEmployerTask extends AsyncTask<Void, Void, Boolean>
    {
        private String mobile,rollnumber;
        private String alltypeofsearch;
        private final ArrayList<message> loaded = new ArrayList<>();

        LoadAllRandomEmployerTask(String mobile, String rollnumber )
        {
            this.mobile=mobile;
            this.rollnumber=rollnumber;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The animation plays while loading and is stopped and hidden in onPostExecute
            // whatever the outcome.
            LottieAnimationViewId.playAnimation();

        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            boolean result = false;
            try
            {
                OkHttpClient client = new OkHttpClient();
                RequestBody formBody = new FormEncodingBuilder()
                        .add("candmobile",mobile)
                        .add("Rollnumber",rollnumber)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();

                Request request = new Request.Builder()
                        .url("https://jobservice.example/AppService/Service.asmx/NewApp_ShowMessage_CandInbox")
                        .post(formBody)
                        .build();
                Response response = client.newCall(request).execute();
                String responseData = response.body().string();
                // The body must be a JSON array; an object or plain error text throws
                // JSONException and the task returns false.
                JSONArray jsonArray = new JSONArray(responseData);
                // The rows go into the task's own list; onPostExecute moves them into the list the
                // adapter holds, on the main thread.
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The fourth field is always an empty string.
                    loaded.add(new message(
                            jsonObject.getString("message"),
                            jsonObject.getString("Jobid"),
                            jsonObject.getString("ename"),
                            "",
                            jsonObject.getString("employermobile"),
                            jsonObject.getString("megdate")

                          ));
                }

                // The status is checked only after parsing, so a non-200 reply holding a valid
                // array is parsed and then discarded.
                if (response.code() == 200)
                {
                    result = true;
                }


            }
            catch (IOException | JSONException e)
            {
                result = false;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);

            LottieAnimationViewId.cancelAnimation();
            LottieAnimationViewId.setVisibility(View.GONE);
            // On failure mEmployerList keeps its earlier rows, so a failed refresh leaves the
            // previous inbox on screen; on the first load it stays empty.
            if (result) {
                mEmployerList.clear();
                mEmployerList.addAll(loaded);
            } else {
                Toast.makeText(RequestReceivedVacancyCandidateInbox.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // The adapter is attached here rather than in onCreate, and the recycled view pool is
            // cleared so no old row views are reused before notifyDataSetChanged.
            recyclerView.setAdapter(itemAdapter);
            recyclerView.getRecycledViewPool().clear();
            itemAdapter.notifyDataSetChanged();

            // Chooses between the list and the empty text from the final contents, so a failed
            // first load shows the empty view as well as the toast.
            if (mEmployerList.isEmpty()){
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }else{
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }


}
