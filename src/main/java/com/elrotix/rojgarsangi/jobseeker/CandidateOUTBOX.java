/*
 * Shows the candidate's sent messages. On every onStart with a network connection, a background
 * task posts the candidate's mobile and roll number to a web service and parses the JSON array it
 * returns into MessageCANDOUT items. On success these replace the contents of the list that the
 * adapter displays. The credentials come from the default SharedPreferences only when
 * "loggedInCandidate" is true; otherwise empty strings are sent. A tap or a long press on a row
 * opens USEROUTBOXFullDetailActivity with that row's employer name, message, reply and date. An
 * empty list hides the RecyclerView and shows the "empty" text.
 */
package com.elrotix.rojgarsangi.jobseeker;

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
import com.elrotix.rojgarsangi.model.MessageCANDOUT;
import com.elrotix.rojgarsangi.model.ReuestItemAdapterCANDOUT;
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

public class CandidateOUTBOX extends AppCompatActivity {


    SharedPreferences sp;

    private String emp_mobile, emp_rollnumber;
    private TextView empty;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter by reference. The task fills its own list and copies it in here only
     * on the main thread after a successful load, so the adapter never sees a half-filled list.
     */
    private ArrayList<MessageCANDOUT> mEmployerList = new ArrayList<>();

    private ReuestItemAdapterCANDOUT itemAdapter;
    LottieAnimationView LottieAnimationViewId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_outboxmain);
        sp = PreferenceManager.getDefaultSharedPreferences(this);


        // When the user is not logged in, the request is still made, with empty mobile and roll
        // number.
        boolean loggedIn = sp.getBoolean("loggedInCandidate", false);

        if (loggedIn) {
            emp_mobile = sp.getString("can_mobile", "");
            emp_rollnumber = sp.getString("can_rollnumber", "");

        } else {
            emp_mobile = "";
            emp_rollnumber = "";
        }

        LottieAnimationViewId = (LottieAnimationView) findViewById(R.id.LottieAnimationViewId);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        empty = (TextView) findViewById(R.id.empty);
        // The adapter holds this same list object, so clear/addAll followed by
        // notifyDataSetChanged refreshes it; it is attached to the RecyclerView only in
        // onPostExecute.
        itemAdapter = new ReuestItemAdapterCANDOUT(mEmployerList);





        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Click and long click build the same intent, and position indexes into mEmployerList.
        recyclerView.addOnItemTouchListener(new RecyclerViewTouchListener(this, recyclerView, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Intent intent = new Intent(CandidateOUTBOX.this, USEROUTBOXFullDetailActivity.class);
                intent.putExtra("can_name", mEmployerList.get(position).getEname());
                intent.putExtra("can_message", mEmployerList.get(position).getMessage());

                intent.putExtra("can_reply", mEmployerList.get(position).getCandmessage());
                intent.putExtra("can_msgdate", mEmployerList.get(position).getMegdate());

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);


            }

            @Override
            public void onLongClick(View view, int position) {
                Intent intent = new Intent(CandidateOUTBOX.this, USEROUTBOXFullDetailActivity.class);
                intent.putExtra("can_name", mEmployerList.get(position).getEname());
                intent.putExtra("can_message", mEmployerList.get(position).getMessage());

                intent.putExtra("can_reply", mEmployerList.get(position).getCandmessage());
                intent.putExtra("can_msgdate", mEmployerList.get(position).getMegdate());

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        }));

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isNetworkAvailable()) {
            new LoadAllRandomEmployerTask(emp_mobile, emp_rollnumber).execute();
        } else if (!isNetworkAvailable()) {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }


    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The Boolean result is true only when the whole array parsed and the HTTP code was 200.
     */
    private final class LoadAllRandomEmployerTask extends AsyncTask<Void, Void, Boolean> {

        private String alltypeofsearch;
        private String mobile;
        private String rollnumber;
        /**
         * Each execution builds its own list on the background thread.
         */
        private final ArrayList<MessageCANDOUT> loaded = new ArrayList<>();

        LoadAllRandomEmployerTask(String mobile, String rollnumber) {
            this.mobile = mobile;
            this.rollnumber = rollnumber;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LottieAnimationViewId.playAnimation();

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                String url = "https://jobs-service.example/AppService/Service.asmx/NewApp_ShowMessage_CandOutBox";
                OkHttpClient client = new OkHttpClient();
                RequestBody formBody = new FormEncodingBuilder()
                        .add("candmobile", mobile)
                        .add("Rollnumber", rollnumber)
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .post(formBody)
                        .build();

                Response response = client.newCall(request).execute();

                String str = response.body().string();
                // The body is parsed as a JSON array whatever the status code; a non-array body
                // throws JSONException and the task returns false.
                JSONArray jsonArray = new JSONArray(str);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Every object must have all six keys; a missing key throws and aborts the
                    // whole load with false, and the items parsed so far are discarded.
                    loaded.add(new MessageCANDOUT(
                            jsonObject.getString("message"),
                            jsonObject.getString("Jobid"),
                            jsonObject.getString("ename"),
                            jsonObject.getString("candmessage"),
                            jsonObject.getString("employermobile"),
                            jsonObject.getString("megdate")));
                }
                // The code is checked only after parsing, so a parseable array with a 500 still
                // gives false.
                return response.code() == 200;
            } catch (IOException ignored) {

            } catch (JSONException ignored1) {

            }
            // Reached after an IOException or a JSONException, both of which are swallowed.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            super.onPostExecute(status);
            // The animation started in onPreExecute is stopped and hidden whatever the outcome.
            LottieAnimationViewId.cancelAnimation();
            LottieAnimationViewId.setVisibility(View.GONE);
            if (status) {
                // On failure the previous contents stay, so a failed refresh still shows the last
                // loaded items.
                mEmployerList.clear();
                mEmployerList.addAll(loaded);
            } else {
                Toast.makeText(CandidateOUTBOX.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }

            recyclerView.setAdapter(itemAdapter);
            // Clearing the recycled view pool makes every row bind fresh views after the reload.
            recyclerView.getRecycledViewPool().clear();
            itemAdapter.notifyDataSetChanged();
            // The empty state is chosen from the list as it stands after the update, so a failed
            // first load shows the empty text.
            if (mEmployerList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

    }
}
