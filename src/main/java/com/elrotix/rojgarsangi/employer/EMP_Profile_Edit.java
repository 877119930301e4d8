package com.elrotix.rojgarsangi.employer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.District;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Edit screen for the employer profile; it loads the district list for its spinner, and the submit
 * button has no action.
 */
public class EMP_Profile_Edit extends AppCompatActivity {
    private TextInputLayout login__text_input_name,login__text_input_address,login__text_input_contactno,
            login__text_input_mobileno,login__text_input_localityclity,login__text_input_pincode;
    private EditText login_input_name,login_input_address,login_input_contactnumber,login_input_mobilenumber,
            login_input_localityclity,login_input_pincode;
    private MaterialBetterSpinner district_spinner,employertype_spinner;
    private String district_name;
    private Button submitbtn;
    /**
     * The district list and its adapter are static, so they outlive this activity and are shared
     * by every instance of it.
     */
    public static final ArrayList<District> mDistrictList = new ArrayList<District>();
    public static ArrayAdapter<District> arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp__profile__edit);

        login__text_input_name=(TextInputLayout)findViewById(R.id.login__text_input_name);
        login_input_name=(EditText)findViewById(R.id.login_input_name);

        login__text_input_address=(TextInputLayout)findViewById(R.id.login__text_input_address);
        login_input_address=(EditText)findViewById(R.id.login_input_address);

        login__text_input_contactno=(TextInputLayout)findViewById(R.id.login__text_input_contactno);
        login_input_contactnumber=(EditText)findViewById(R.id.login_input_contactnumber);

        login__text_input_mobileno=(TextInputLayout)findViewById(R.id.login__text_input_mobileno);
        login_input_mobilenumber=(EditText)findViewById(R.id.login_input_mobilenumber);

        district_spinner = (MaterialBetterSpinner) findViewById(R.id.district_spinner);
        // The adapter wraps mDistrictList directly, so filling that list and notifying the adapter
        // updates the dropdown.
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, mDistrictList);
        district_spinner.setAdapter(arrayAdapter);
        district_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String d = String.valueOf(district_spinner.getText());
                // Keeps the district code, not the display name, for the chosen position; the text
                // read into d is unused.
                district_name = String.valueOf(mDistrictList.get(position).getDistCode());
            }
        });

        login__text_input_localityclity=(TextInputLayout)findViewById(R.id.login__text_input_localityclity);
        login_input_localityclity=(EditText)findViewById(R.id.login_input_localityclity);

        employertype_spinner = (MaterialBetterSpinner) findViewById(R.id.employertype_spinner);

        login__text_input_pincode=(TextInputLayout)findViewById(R.id.login__text_input_pincode);
        login_input_pincode=(EditText)findViewById(R.id.login_input_pincode);

        submitbtn=(Button)findViewById(R.id.submitbtn);
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the district list is fetched again each time the screen becomes
        // visible.
        GetDistrictListTask getDistrictListTask = new GetDistrictListTask();
        getDistrictListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    private final class GetDistrictListTask extends AsyncTask<Void, Void, Integer> {

        private ProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog blocks interaction until onPostExecute dismisses it, which happens on
            // every outcome, including failures.
            mProgressDialog = ProgressDialog.show(EMP_Profile_Edit.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            try {
                OkHttpClient client = new OkHttpClient();
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/GetDistList")
                        .post(formBody)
                        .build();
                Response response = client.newCall(request).execute();
                String resultData = response.body().string();
                // Cleared before parsing, so a parse failure partway leaves only the districts
                // added before the bad entry.
                mDistrictList.clear();

                JSONArray jsonArray = new JSONArray(resultData);
                for (int i = 0; i < jsonArray.length(); i++){

                    mDistrictList.add(new District(jsonArray.getJSONObject(i).getString("dist_code"),
                            jsonArray.getJSONObject(i).getString("dist_nm")));
                }

                // Returns the HTTP status whenever the body parses, without checking it.
                return response.code();

            } catch (IOException e) {

            } catch (JSONException e) {

                // A parse failure is reported as 401; an IOException falls through and returns
                // null. onPostExecute ignores the value either way.
                return 401;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            mProgressDialog.dismiss();
            // Notifies the adapter even after a failure, so the spinner shows whatever the list
            // holds, possibly nothing.
            arrayAdapter.notifyDataSetChanged();
        }
    }
}
