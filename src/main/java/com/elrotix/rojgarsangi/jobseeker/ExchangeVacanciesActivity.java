/*
 * Lists exchange vacancy notices from a web service and opens the PDF behind a tapped entry in an
 * external viewer. onCreate sets up the one-column list and starts LoadAllRandomExchangeTask at
 * once, so the load runs once per activity creation, with no connectivity check. The task parses
 * the JSON array into its own list in the background. onPostExecute then copies that list into
 * mExchageList, attaches the adapter and refreshes it on the main thread.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.RecyclerViewTouchListener;
import com.elrotix.rojgarsangi.implement.RecyclerViewClickListener;
import com.elrotix.rojgarsangi.jobseeker.holder.ExchageTopListFullAdapter;
import com.elrotix.rojgarsangi.model.NewApp_ShowPdfLink;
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

public class ExchangeVacanciesActivity extends AppCompatActivity {
    ExchageTopListFullAdapter exchangeadapter;
    /**
     * The same instance the adapter holds and the click handler indexes, so it is only cleared and
     * refilled, never replaced.
     */
    private ArrayList<NewApp_ShowPdfLink> mExchageList = new ArrayList<>();
    RecyclerView exchangerview;
    private LottieAnimationView  LottieAnimationViewIdex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_vacancies);
        exchangerview=findViewById(R.id.exchangerview);
        LottieAnimationViewIdex=findViewById(R.id.LottieAnimationViewIdex);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        exchangeadapter = new ExchageTopListFullAdapter(mExchageList, getApplication());

        exchangerview.setLayoutManager(mLayoutManager);

        // Tap and long press both open the tapped entry's PDF.
        exchangerview.addOnItemTouchListener(new RecyclerViewTouchListener(ExchangeVacanciesActivity.this, exchangerview, new RecyclerViewClickListener() {

            @Override

            public void onClick(View view, int position) {

                String mypdfUrl = mExchageList.get(position).getPdflink();
                String mypdfUrlnew = mypdfUrl.substring(1);
                Uri webpage = Uri.parse("https://jobservice.example" + mypdfUrlnew);
                // ACTION_VIEW on an https URI hands the address to whichever app handles web
                // links, typically a browser.
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(webIntent);
            }

            @Override
            public void onLongClick(View view, int position) {

                String mypdfUrl = mExchageList.get(position).getPdflink();
                String mypdfUrlnew = mypdfUrl.substring(1);
                Uri webpage = Uri.parse("https://jobservice.example" + mypdfUrlnew);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(webIntent);

            }
        }));


        // Start the AsyncTask to get the exchange vacancy PDF links from server
        new LoadAllRandomExchangeTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns true only when the body parsed fully and the HTTP status was 200; any IOException or
     * JSONException, or any other status, gives false.
     */
    private final class LoadAllRandomExchangeTask extends AsyncTask<Void, Void, Boolean>{

        private String  alltypeofsearch ;
        private final ArrayList<NewApp_ShowPdfLink> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LottieAnimationViewIdex.playAnimation();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            try {

                OkHttpClient client = new OkHttpClient();

                RequestBody requestBodyALL = new FormEncodingBuilder().add("datacss", getString(R.string.servicrapi_key)).build();
                Request requestALL = new Request.Builder().url("https://jobservice.example/AppService/Service.asmx/NewApp_ShowPdfLink").post(requestBodyALL).build();
                Response responseALL =  client.newCall(requestALL).execute();

                // Reading and parsing come before the status check, so an error reply that is not
                // a JSON array fails through the JSONException catch.
                String responseDataTopSearchedEmployer = responseALL.body().string();
                JSONArray jsonArrayALL = new JSONArray(responseDataTopSearchedEmployer);
                // The entries go into the task's own list; a failed request keeps the old ones.

                for (int i = 0; i < jsonArrayALL.length(); i++) {

                    JSONObject object = jsonArrayALL.getJSONObject(i);
                    // Every entry must have all four keys, or a JSONException stops the loop
                    // partway through and fails the load.
                    loaded.add(new NewApp_ShowPdfLink(
                            object.getString("jobtitle"),
                            object.getString("cutoffdate"),
                            object.getString("pdflink"),
                            object.getString("websitelink")
                    ));
                }

                return responseALL.code() == 200;

            } catch (IOException | JSONException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The animation is stopped and hidden whether or not the load succeeded.
            LottieAnimationViewIdex.cancelAnimation();
            LottieAnimationViewIdex.setVisibility(View.GONE);
            if (aBoolean) {
                mExchageList.clear();
                mExchageList.addAll(loaded);
            } else {
                Toast.makeText(ExchangeVacanciesActivity.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Clearing the recycled view pool after attaching the adapter makes each visible row
            // rebind from the refreshed list.
            exchangerview.setAdapter(exchangeadapter);
            exchangerview.getRecycledViewPool().clear();
            exchangeadapter.notifyDataSetChanged();
        }
    }
}
