/*
 * Shows the signed-in jobseeker's profile from the default SharedPreferences and lets them log
 * out. onCreate reads every profile key once, using an empty string when a key is absent, and
 * copies the values into the text views, so edits made elsewhere show only when the activity is
 * recreated. The logout button blanks the stored keys, marks the candidate as logged out and
 * replaces this screen with EmployerSearch.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;

public class ProfileUSER extends AppCompatActivity {

    private Button logoutbtn;
    /**
     * Text views filled once in onCreate from the stored profile values.
     */
    private TextView usernametxt,blocknametxt,localitytxt,emailidtxt,distname,mobilenumbertxt,address,gender,shifttxt;
    private TextView sectornametxt,coursenametxt,jobtypetxt,salaryexpectedtxt,willingtoworktxt,employertypetxt;
    SharedPreferences sp;
    private String candidate_Name,candidate_locality,candidate_address,candidate_district,candidate_block,candidate_mobile,candidate_emailid;
    private String candidate_gender,can_sector,coursename,can_jobtype,can_salaryexpected,can_workanywhere,can_shift,can_employertype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_user);

        // The logout handler writes to the same default preferences file that is read here.
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        distname=findViewById(R.id.distname);
        usernametxt=findViewById(R.id.usernametxt);
        blocknametxt=findViewById(R.id.blocknametxt);
        localitytxt=findViewById(R.id.localitytxt);
        emailidtxt=findViewById(R.id.emailidtxt);
        mobilenumbertxt=findViewById(R.id.mobilenumbertxt);
        address=findViewById(R.id.address);
        gender=findViewById(R.id.gender);
        sectornametxt=findViewById(R.id.sectornametxt);
        coursenametxt=findViewById(R.id.coursenametxt);
        jobtypetxt=findViewById(R.id.jobtypetxt);
        salaryexpectedtxt=findViewById(R.id.salaryexpectedtxt);
        willingtoworktxt=findViewById(R.id.willingtoworktxt);
        shifttxt=findViewById(R.id.shifttxt);
        employertypetxt=findViewById(R.id.employertypetxt);
        logoutbtn=findViewById(R.id.logoutbtn);


        candidate_Name = sp.getString("can_name", "");

        // The stored code maps M to Male, F to Female and T to Transgender; any other value,
        // including the empty default, leaves candidate_gender null, so the gender view shows no
        // text.
        if (sp.getString("can_gender", "").equals("M")) {
            candidate_gender = "Male";

        } else if (sp.getString("can_gender", "").equals("F")) {
            candidate_gender = "Female";
        }
        else if (sp.getString("can_gender", "").equals("T")) {
            candidate_gender = "Transgender";

        }

        // can_jobrole is shown in the course name view and can_localcity in the locality view, so
        // the key names do not match the view names.
        can_sector = sp.getString("can_sector", "");
        coursename = sp.getString("can_jobrole", "");
        candidate_district = sp.getString("can_district", "");
        candidate_block = sp.getString("can_block", "");
        candidate_locality = sp.getString("can_localcity", "");
        candidate_address = sp.getString("can_address", "");
        candidate_address = sp.getString("can_address", "");
        candidate_mobile = sp.getString("can_mobile", "");
        candidate_emailid= sp.getString("can_emailid", "");
        can_jobtype= sp.getString("can_jobtype", "");
        can_salaryexpected= sp.getString("can_salaryexpected", "");
        can_workanywhere= sp.getString("can_workanywhere", "");
        can_shift= sp.getString("can_shift", "");
        can_employertype= sp.getString("can_employertype", "");

        distname.setText(candidate_district);
        usernametxt.setText(candidate_Name);
        blocknametxt.setText(candidate_block);
        localitytxt.setText(candidate_locality);
        emailidtxt.setText(candidate_emailid);
        mobilenumbertxt.setText(candidate_mobile);
        address.setText(candidate_address);
        gender.setText(candidate_gender);
        sectornametxt.setText(can_sector);
        coursenametxt.setText(coursename);
        jobtypetxt.setText(can_jobtype);
        salaryexpectedtxt.setText(can_salaryexpected);
        willingtoworktxt.setText(can_workanywhere);
        shifttxt.setText(can_shift);
        employertypetxt.setText(can_employertype);



        // Logout writes loggedInCandidate = false along with the blanked fields, including keys
        // this screen does not show, such as can_rollnumber, can_pincode, can_Image and
        // can_istrainedplaced.
        logoutbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ProfileUSER.this).edit();
                editor.putBoolean("loggedInCandidate", false);
                // Fields are overwritten with empty strings, not removed.
                editor.putString("can_rollnumber", "");
                editor.putString("can_emailid", "");
                editor.putString("can_jobtype", "");
                editor.putString("can_name", "");
                editor.putString("can_gender", "");
                editor.putString("can_sector", "");
                editor.putString("can_jobrole", "");
                editor.putString("can_district", "");
                editor.putString("can_block", "");
                editor.putString("can_localcity", "");
                editor.putString("can_address", "");
                editor.putString("can_pincode", "");
                editor.putString("can_mobile", "");
                editor.putString("can_salaryexpected", "");
                editor.putString("can_Image", "");

                editor.putString("can_workanywhere", "");
                editor.putString("can_shift", "");
                editor.putString("can_employertype", "");

                editor.putString("can_istrainedplaced", "");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next activity already sees the cleared values.
                editor.apply();

                startActivity(new Intent(ProfileUSER.this, EmployerSearch.class));
                // finish() removes the profile from the back stack, so pressing Back in
                // EmployerSearch does not return to the logged-out profile.
                finish();
            }
        });


    }

    /**
     * Wraps the base context with LocaleHelper's stored language before resources load, so the
     * profile labels use the app's chosen language.
     */
    @Override
    protected void attachBaseContext(Context newBase)
    {
        String language = LocaleHelper.getLanguage(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, language));
    }
}
