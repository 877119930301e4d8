/*
 * Shows the logged-in employer's saved profile and the open vacancies the server returns for that
 * employer's mobile. onCreate copies values stored in the default SharedPreferences into the text
 * views and wires the edit and logout buttons. onStart, when a network is connected, runs
 * LoadAllRandomExchangeTask, which posts the mobile to the vacancy service off the main thread and
 * parses the JSON array it gets back into GetEmployerTop rows. Its onPostExecute, on the main
 * thread, swaps those rows into mVacancyList, the list the adapter reads. Logout blanks the same
 * preference keys this screen reads and opens SearchActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.adapter.SelectProfileJobListAdapter;
import com.elrotix.rojgarsangi.model.GetEmployerTop;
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

public class EMPProfile extends AppCompatActivity {
    private LottieAnimationView LottieAnimationViewIdex;
    /**
     * Backing list handed to the adapter; only onPostExecute changes it, on the main thread, by
     * clearing and refilling it, so the adapter's reference to it stays valid.
     */
    private ArrayList<GetEmployerTop> mVacancyList = new ArrayList<GetEmployerTop>();
    private RecyclerView rview;
    /**
     * Default app preferences; the profile values are read from them only in onCreate, so changes
     * saved elsewhere appear only when this activity is created again.
     */
    SharedPreferences sp;
    SelectProfileJobListAdapter adapter;
    /**
     * Mobile used as the key of the vacancy query; read once in onCreate and passed to each load
     * task.
     */
    private String emp_mobile;
    private String emp_district,emp_loclity,emp_gender,emp_type,
                    emp_jobrolename,emp_noofmanpower,emp_salary,emp_maxsalary,
                    emp_shift,emp_cuttofdate;
    private String employer_Name,employer_address;
    private String employer_mobile,emp_emailid,emp_block,emp_mobilenumber;
    private TextView txtName,txtAddress,txtContactNo,blockname,localitytxt,coursenametxt,emptypetxt,
                    mobilenumbertxt,noofmanpowertxt,salaryexpectedtxt,maxsalaryexpectedtxt,
                    shifttxt,txtgender,emp_cuttofdatetxt,emailidtxt,txtdistrict ;
    private Button logoutbtn,updateprofilebtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empprofile);
        sp= PreferenceManager.getDefaultSharedPreferences(this);
        // A missing value falls back to an empty string, which is then still posted as the
        // empmobile field.
        emp_mobile = sp.getString("emp_mobile","");

        txtdistrict=(TextView)findViewById(R.id.distname);
        blockname=(TextView)findViewById(R.id.blocknametxt);
        localitytxt=(TextView)findViewById(R.id.localitytxt);
        txtgender=(TextView)findViewById(R.id.gender);
        emptypetxt=(TextView)findViewById(R.id.emptypetxt);
        coursenametxt=(TextView)findViewById(R.id.coursenametxt);
        noofmanpowertxt=(TextView)findViewById(R.id.noofmanpower);
        salaryexpectedtxt=(TextView)findViewById(R.id.salaryexpectedtxt);
        maxsalaryexpectedtxt=(TextView)findViewById(R.id.maxsalaryexpectedtxt);
        shifttxt=(TextView)findViewById(R.id.shifttxt);
        emp_cuttofdatetxt=(TextView)findViewById(R.id.emp_cuttofdatetxt);
        txtAddress=(TextView)findViewById(R.id.address);
        txtName=(TextView)findViewById(R.id.usernametxt);
        mobilenumbertxt=(TextView)findViewById(R.id.mobilenumbertxt);
        logoutbtn=(Button)findViewById(R.id.logoutbtn);
        updateprofilebtn=(Button)findViewById(R.id.updateprofilebtn);
        // Opens the edit screen and leaves this activity in the back stack; the vacancies reload
        // in onStart on return, but the text views keep the values read in onCreate.
        updateprofilebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EMPProfile.this, EMP_Profile_Edit.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // Every key falls back to an empty string, so a value that was never saved, or was blanked
        // by logout, shows as an empty view instead of failing.
        employer_Name=sp.getString("emp_Name","");
        employer_mobile=sp.getString("emp_mobile","");
        employer_address=sp.getString("emp_address","");
        emp_district=sp.getString("emp_district","");
        emp_loclity=sp.getString("emp_localcity","");
        emp_gender=sp.getString("emp_gender","");
        emp_type=sp.getString("emp_employertype","");
        emp_jobrolename=sp.getString("emp_jobrole","");
        emp_noofmanpower=sp.getString("emp_noofmanpower","");
        emp_salary=sp.getString("emp_salary","");
        emp_maxsalary=sp.getString("emp_maxsalary","");
        emp_shift=sp.getString("emp_shift1","");
        emp_cuttofdate=sp.getString("emp_cuttofdate","");
        emp_mobilenumber=sp.getString("emp_mobile","");

        txtName.setText(employer_Name);
        txtAddress.setText(employer_address);
        txtdistrict.setText(emp_district);
        localitytxt.setText(emp_loclity);
        txtgender.setText(emp_gender);
        emptypetxt.setText(emp_type);
        coursenametxt.setText(emp_jobrolename);
        noofmanpowertxt.setText(emp_noofmanpower);
        salaryexpectedtxt.setText(emp_salary);
        maxsalaryexpectedtxt.setText(emp_maxsalary);
        shifttxt.setText(emp_shift);
        emp_cuttofdatetxt.setText(emp_cuttofdate);
        mobilenumbertxt.setText(emp_mobilenumber);

        rview = (RecyclerView) findViewById(R.id.rview);
        LottieAnimationViewIdex=(LottieAnimationView)findViewById(R.id.LottieAnimationViewIdex);


        // A grid with one column lays the vacancies out as a single vertical list.
        GridLayoutManager pLayoutManager = new GridLayoutManager(this, 1);
        // The adapter holds a reference to mVacancyList, so the background task fills a list of
        // its own and onPostExecute moves its rows into mVacancyList before notifying the adapter.
        adapter = new SelectProfileJobListAdapter(mVacancyList, getApplication());


        // The adapter is attached only in onPostExecute, so the list stays empty until the first
        // load ends.
        rview.setLayoutManager(pLayoutManager);

        logoutbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(EMPProfile.this);
                final SharedPreferences.Editor editor = pref.edit();
                // Sets emp_loggedIn to false and blanks every employer key, including ones this
                // screen does not show, such as emp_block and emp_education; apply then writes
                // them in the background.
                editor.putBoolean("emp_loggedIn", false);
                editor.putString("emp_Name", "");
                editor.putString("emp_address", "");
                editor.putString("emp_Contactnumber", "");
                editor.putString("emp_mobile", "");
                editor.putString("emp_emailid", "");
                editor.putString("emp_district", "");
                editor.putString("emp_block", "");
                editor.putString("emp_localcity", "");
                editor.putString("emp_employertype", "");
                editor.putString("emp_jobrole", "");
                editor.putString("emp_noofmanpower", "");
                editor.putString("emp_jobtype", "");
                editor.putString("emp_education", "");
                editor.putString("emp_Qualification", "");
                editor.putString("emp_salary", "");
                editor.putString("emp_maxsalary", "");
                editor.putString("emp_shift1", "");
                editor.putString("emp_cuttofdate", "");
                editor.putString("emp_gender", "");
                editor.apply();
                // FLAG_ACTIVITY_NEW_TASK alone does not clear this activity, so it finishes
                // itself after logout.
                Intent intent=new Intent(EMPProfile.this, SearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Each start, including a return from the edit screen, begins a fresh load; without a
        // connection no task runs, so the animation is not started and the list keeps what it
        // showed before.
        if (isNetworkAvailable()){
            // The thread pool executor lets this task run alongside other AsyncTasks instead of
            // waiting behind them on the default serial executor.
            LoadAllRandomExchangeTask loadAllRandomExchangeTask = new LoadAllRandomExchangeTask(emp_mobile);
            loadAllRandomExchangeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else if (!isNetworkAvailable()) {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when an active network exists and is connected; a null NetworkInfo means
     * there is no active network.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(EMPProfile.this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if (netInfo == null || !netInfo.isConnected()) {
            return false;
        }
        return true;
    }
    /**
     * Wraps the base context in the language LocaleHelper returns, so resources resolve in that
     * locale before onCreate inflates the layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }


    // Loads the employer's open vacancies into the list
    private final class   LoadAllRandomExchangeTask extends AsyncTask<Void, Void, Boolean> {
    private String  alltypeofsearch;
    /**
     * The task's own copy of the mobile, taken at construction; it shadows the activity field of
     * the same name.
     */
    private String emp_mobile;
    /**
     * Rows parsed in the background; onPostExecute reads them only after doInBackground has
     * returned, an order AsyncTask guarantees.
     */
    private final ArrayList<GetEmployerTop> loaded = new ArrayList<GetEmployerTop>();
    LoadAllRandomExchangeTask(String emp_mobile){
        this.emp_mobile = emp_mobile;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Starts the loading animation; onPostExecute cancels it and hides the view on every
        // outcome.
        LottieAnimationViewIdex.playAnimation();
    }
    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            OkHttpClient client = new OkHttpClient();
            // The form carries the employer mobile as empmobile and the string resource
            // servicrapi_key as datacss.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("empmobile",emp_mobile)
                    .add("datacss", getString(R.string.servicrapi_key))
                    .build();

            Request request = new Request.Builder()
                    .url("https://jobs-portal.example/AppService/Service.asmx/App_Get_OpenvacancyDetails_Emp")
                    .post(formBody)
                    .build();

            // Blocks this worker thread until a response arrives; a network failure throws
            // IOException and the task returns false.
            Response response = client.newCall(request).execute();



    // The whole body must be a JSON array; an object or a non-JSON page throws JSONException,
    // which also leads to false.
    String resultData = response.body().string();
            JSONArray jsonArray = new JSONArray(resultData);
            // The rows go into the task's own list; the shown list changes only on the main thread.
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Every field is required: a missing key, or a noofmanpower or exp1 that is not a
                // number, throws JSONException and ends the whole load, and the rows already added
                // to loaded are never shown.
                GetEmployerTop getEmployerTop = new GetEmployerTop(jsonObject.getString("Name"), jsonObject.getString("address"), jsonObject.getString("Contactnumber"),
                        jsonObject.getString("mobile"), jsonObject.getString("emailid"),jsonObject.getString("district"), jsonObject.getString("block"), jsonObject.getString("locality"),
                        jsonObject.getString("employertype"), jsonObject.getString("jobrole"), jsonObject.getInt("noofmanpower"), jsonObject.getString("jobtype"),
                        jsonObject.getString("experience"), jsonObject.getString("Qualification"), jsonObject.getString("salary"), jsonObject.getString("gender"),
                        jsonObject.getInt("exp1"), jsonObject.getString("shift1"),jsonObject.getString("message"),jsonObject.getString("Jobid"),jsonObject.getString("cname"),
                        jsonObject.getString("rollnumber"),jsonObject.getString("maxsalary"),jsonObject.getString("cutoffdate"),jsonObject.getString("vacancyID"));

                loaded.add(getEmployerTop);

            }

            // Success needs both a parsable array and HTTP 200.
            return response.code() == 200;

        } catch (IOException | JSONException e) {
        }
        // Reached only after one of the two exceptions is caught; neither is reported apart from
        // the toast in onPostExecute.
        return false;
    }


    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        LottieAnimationViewIdex.cancelAnimation();
        LottieAnimationViewIdex.setVisibility(View.GONE);
        // Success replaces the old rows entirely; on failure mVacancyList keeps its earlier
        // contents, so a failed reload still shows the vacancies from the last good load.
        if (success) {
            mVacancyList.clear();
            mVacancyList.addAll(loaded);
        } else {
            Toast.makeText(EMPProfile.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
        }
    // The same adapter instance is set on every load; clearing the recycled view pool drops cached
    // row views, so notifyDataSetChanged binds every row anew.
    rview.setAdapter(adapter);
        rview.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();

    }
}

}
