/*
 * Collects an employer's name, address, contact and mobile numbers, district, locality, employer
 * type and pincode, and posts them to the App_InsertEmployer service. onStart loads districts from
 * the GetDistList service into the static mDistrictList behind the district spinner, while the
 * employer type spinner offers a fixed Private or Government pair. Both network calls run in
 * AsyncTasks that show mProgressDialog in onPreExecute and dismiss it in onPostExecute, doing no
 * UI work once the activity is destroyed. A save whose reply carries status "1" shows a success
 * dialog whose OK button closes the screen.
 */
package com.elrotix.rojgarsangi.employer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import org.json.JSONObject;

/**
 * Edit screen for the employer profile, and as EmployerRegistrationActivity the registration form;
 * it loads the district list for its spinner, and the submit saves the employer under its mobile.
 */
public class EMP_Profile_Edit extends AppCompatActivity {
    private TextInputLayout login__text_input_name,login__text_input_address,login__text_input_contactno,
            login__text_input_mobileno,login__text_input_localityclity,login__text_input_pincode;
    private EditText login_input_name,login_input_address,login_input_contactnumber,login_input_mobilenumber,
            login_input_localityclity,login_input_pincode;
    private MaterialBetterSpinner district_spinner,employertype_spinner;
    /**
     * Holds the dist_code of the district last picked in the spinner, looked up by its position in
     * mDistrictList.
     */
    private String district_name;
    private Button submitbtn;
    /**
     * Fixed choices for the employer type spinner; the submit sends the label shown in the
     * spinner, such as "Private", as the employertype field.
     */
    String[] EmployerTypeLIST = {"Private", "Government"};
    /**
     * The district list is static, so it outlives this activity and is shared by every instance of
     * it; each instance has its own adapter over it.
     */
    public static final ArrayList<District> mDistrictList = new ArrayList<District>();
    /**
     * This instance's adapter over the static list; the district task notifies it after every
     * load, whether or not the load succeeded.
     */
    public ArrayAdapter<District> arrayAdapter;
    /**
     * Shared by both tasks: each onPreExecute stores its new dialog here, and onPostExecute or
     * onDestroy dismisses whichever dialog it refers to at that moment.
     */
    private ProgressDialog mProgressDialog;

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
        // The adapter wraps mDistrictList itself, so after the task refills that list,
        // notifyDataSetChanged shows the new districts; because the list is static it may already
        // hold districts loaded by an earlier instance.
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, mDistrictList);
        district_spinner.setAdapter(arrayAdapter);
        district_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String d = String.valueOf(district_spinner.getText());
                // The clicked position is used as an index into mDistrictList, the adapter's list,
                // to fetch that district's code.
                district_name = String.valueOf(mDistrictList.get(position).getDistCode());
            }
        });

        login__text_input_localityclity=(TextInputLayout)findViewById(R.id.login__text_input_localityclity);
        login_input_localityclity=(EditText)findViewById(R.id.login_input_localityclity);

        employertype_spinner = (MaterialBetterSpinner) findViewById(R.id.employertype_spinner);
        // A new adapter over the fixed array; unlike the district spinner, nothing changes its
        // contents later.
        employertype_spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, EmployerTypeLIST));

        login__text_input_pincode=(TextInputLayout)findViewById(R.id.login__text_input_pincode);
        login_input_pincode=(EditText)findViewById(R.id.login_input_pincode);

        submitbtn=(Button)findViewById(R.id.submitbtn);
        // Each tap starts a new save task with the texts read at that moment; execute runs it on
        // AsyncTask's default serial executor, unlike the district task.
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new App_InsertEmployer(login_input_name.getText().toString(), login_input_address.getText().toString(),
                        login_input_contactnumber.getText().toString(), login_input_mobilenumber.getText().toString(),
                        String.valueOf(district_spinner.getText()), login_input_localityclity.getText().toString(),
                        String.valueOf(employertype_spinner.getText()), login_input_pincode.getText().toString()).execute();
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen reloads the districts and shows the
        // progress dialog again.
        GetDistrictListTask getDistrictListTask = new GetDistrictListTask();
        getDistrictListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    @Override
    protected void onDestroy() {
        // A dialog left showing when its activity is destroyed would leak its window, so it is
        // dismissed here; the isDestroyed checks in the tasks then keep them from using it.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
    private final class GetDistrictListTask extends AsyncTask<Void, Void, Integer> {

        /**
         * Districts parsed off the main thread; copied into mDistrictList only when the reply code
         * is 200.
         */
        private final ArrayList<District> loaded = new ArrayList<District>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog blocks interaction until onPostExecute dismisses it, which happens on
            // every outcome, including failures, or until the screen is destroyed.
            mProgressDialog = ProgressDialog.show(EMP_Profile_Edit.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            try {
                OkHttpClient client = new OkHttpClient();
                // The only form field is datacss, taken from the string resource servicrapi_key.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/GetDistList")
                        .post(formBody)
                        .build();
                // Blocks this worker thread; an IOException here or while reading the body ends in
                // the null return.
                Response response = client.newCall(request).execute();
                String resultData = response.body().string();
                // The districts go into the task's own list; onPostExecute moves them into the
                // adapter's list on the main thread.
                JSONArray jsonArray = new JSONArray(resultData);
                for (int i = 0; i < jsonArray.length(); i++){

                    // Each entry must have dist_code and dist_nm as strings; a missing one throws
                    // JSONException, so the whole list is dropped and 401 is returned.
                    loaded.add(new District(jsonArray.getJSONObject(i).getString("dist_code"),
                            jsonArray.getJSONObject(i).getString("dist_nm")));
                }

                // The code is returned even when it is not 200; onPostExecute then shows a toast
                // and leaves mDistrictList unchanged.
                return response.code();

            } catch (IOException e) {

            } catch (JSONException e) {

                // A parse failure is reported as 401; an IOException falls through and returns
                // null. onPostExecute tells the user either way.
                return 401;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);
            // A result that arrives after the activity is destroyed is dropped, since its views
            // and dialog can no longer be used.
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            // The Integer is tested for null before it is compared with 200, because unboxing null
            // would throw a NullPointerException.
            if (responseCode == null) {
                new SweetAlertDialog(EMP_Profile_Edit.this, SweetAlertDialog.WARNING_TYPE).setTitleText("Response late Try Again.")
                        .setContentText("").setConfirmText("").show();
            } else if (responseCode == 200) {
                mDistrictList.clear();
                mDistrictList.addAll(loaded);
            } else {
                Toast.makeText(EMP_Profile_Edit.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
            // Called on every outcome; after a failure the list is unchanged, so this only redraws
            // the entries it already had.
            arrayAdapter.notifyDataSetChanged();
        }
    }

    // Saves the employer: a new mobile registers, a known one updates its record
    private final class App_InsertEmployer extends AsyncTask<Void, Void, Integer> {
        /**
         * ApplyStatus is set in doInBackground only for a 200 reply and is read in onPostExecute,
         * which AsyncTask runs after doInBackground completes.
         */
        private String name, address, contactnumber, mobile, district, locality, employertype, pincode, ApplyStatus;

        App_InsertEmployer(String name, String address, String contactnumber, String mobile, String district,
                           String locality, String employertype, String pincode) {
            this.name = name;
            this.address = address;
            this.contactnumber = contactnumber;
            this.mobile = mobile;
            this.district = district;
            this.locality = locality;
            this.employertype = employertype;
            this.pincode = pincode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks the form while the save is in progress; onPostExecute dismisses it unless the
            // activity is already destroyed.
            mProgressDialog = ProgressDialog.show(EMP_Profile_Edit.this, null, "Please wait...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                // All eight values are sent as form fields along with datacss; a field left blank
                // is sent as an empty string.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", getString(R.string.servicrapi_key))
                        .add("Name", name)
                        .add("address", address)
                        .add("Contactnumber", contactnumber)
                        .add("mobile", mobile)
                        .add("district", district)
                        .add("locality", locality)
                        .add("employertype", employertype)
                        .add("pincode", pincode)
                        .build();
                Request request = new Request.Builder()
                        .url("https://jobs-portal.example/AppService/Service.asmx/App_InsertEmployer")
                        .post(formBody)
                        .build();
                Response response = client.newCall(request).execute();
                // The body is parsed before the code is checked, so any reply that is not a JSON
                // object, even with code 200, ends in the 401 return from the JSONException
                // branch.
                JSONObject js = new JSONObject(response.body().string());
                // The status is read only on 200; a reply without a status key throws
                // JSONException and also returns 401.
                if (response.code() == 200) {
                    ApplyStatus = js.getString("status");
                }
                return response.code();
            } catch (IOException ex) {
                // null marks a network failure, which onPostExecute reports as a late response.
                return null;
            } catch (JSONException e) {
                return 401;
            }
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            if (isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
            // null is checked before unboxing, then 200 and 401 are handled; any other code, such
            // as 500, only dismisses the dialog and shows no message.
            if (status == null) {
                new SweetAlertDialog(EMP_Profile_Edit.this, SweetAlertDialog.WARNING_TYPE).setTitleText("Response late Try Again.")
                        .setContentText("").setConfirmText("").show();
            } else if (status == 200) {
                // Only the exact string "1" counts as success; any other value, such as "0", shows
                // the error dialog and leaves the form open for another try.
                if (ApplyStatus.equals("1")) {
                    new SweetAlertDialog(EMP_Profile_Edit.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Submitted Successfully").setContentText("")
                            .setConfirmText("OK").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // finish runs only after the user presses OK, so the success dialog
                            // stays on screen until then.
                            finish();
                        }
                    }).show();
                } else {
                    new SweetAlertDialog(EMP_Profile_Edit.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Not Submitted Successfully.").setContentText("Something went wrong!")
                            .show();
                }
            } else if (status == 401) {
                Toast.makeText(EMP_Profile_Edit.this, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
