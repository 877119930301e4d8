/*
 * Shows the full details of one employer vacancy and lets a candidate apply to it. onCreate takes
 * a serialized list of GetEmployerTop from the extra EMPListExtra and an index from pagescrollpos,
 * copies that entry's fields into text views, and wires the apply button. The button checks a
 * login flag in the default shared preferences. A logged-in candidate goes to ApplyForMessageSend
 * with the employer's mobile and job id; anyone else goes to USERLoginActivity. attachBaseContext
 * runs before onCreate and sets the language used for this screen's resources.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.GetEmployerTop;

import java.util.ArrayList;

public class emp_full_details extends AppCompatActivity {
    private TextView emp_name_txt,jobrole_txt,education_txt,salary_txt,jobtype_txt,
            noofmanpower_txt,gender_txt,locality_txt,address_txt,district_txt;

    SharedPreferences sp;
    private Button process_btn;
    ArrayList<GetEmployerTop> myArray=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_full_details);
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // If the extra is missing, myArray becomes null and the first get below throws; the index
        // must also lie within the list, and it defaults to 0.
        myArray= (ArrayList<GetEmployerTop>) getIntent().getSerializableExtra("EMPListExtra");
        int position= getIntent().getIntExtra("pagescrollpos",0);

        emp_name_txt=findViewById(R.id.emp_name_txt);
        jobrole_txt=findViewById(R.id.jobrole_txt);
        education_txt=findViewById(R.id.education_txt);
        salary_txt=findViewById(R.id.salary_txt);
        jobtype_txt=findViewById(R.id.jobtype_txt);
        noofmanpower_txt=findViewById(R.id.noofmanpower_txt);
        // String.valueOf turns the manpower value into text before it is shown.
        String noofmanpowerText=String.valueOf(myArray.get(position).getNoofmanpower());
        gender_txt=findViewById(R.id.gender_txt);
        locality_txt=findViewById(R.id.locality_txt);
        address_txt=findViewById(R.id.address_txt);
        district_txt=findViewById(R.id.district_txt);
        process_btn=findViewById(R.id.process_btn);

        emp_name_txt.setText(myArray.get(position).getName());
        jobrole_txt.setText(myArray.get(position).getJobrole());
        education_txt.setText(myArray.get(position).getEducation());
        // Shown as minimum-maximum, so 8000 and 12000 read 8000-12000.
        salary_txt.setText(myArray.get(position).getSalary()+"-"+myArray.get(position).getMaxsalary());
        jobtype_txt.setText(myArray.get(position).getJobtype());
        noofmanpower_txt.setText(noofmanpowerText);
        gender_txt.setText(myArray.get(position).getGender());
        locality_txt.setText(myArray.get(position).getLocalcity());

        address_txt.setText(myArray.get(position).getAddress());
        district_txt.setText(myArray.get(position).getDistrict());

        // Read once when the screen is created; signing in or out while it stays open does not
        // change which branch the button takes.
        final boolean loggedIn = sp.getBoolean("loggedInCandidate", false);

        SpannableString content = new SpannableString("Apply For Vacancy ");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        process_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(loggedIn==true){
                    Intent intent=new Intent(emp_full_details.this, ApplyForMessageSend.class);
                    intent.putExtra("EmployerMobile",myArray.get(position).getMobile());
                    intent.putExtra("jobid",myArray.get(position).getJobid());
                    // With CLEAR_TOP, if ApplyForMessageSend is already in the task, the
                    // activities above it are closed instead of another copy being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(emp_full_details.this, USERLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        String lang= LocaleHelper.getLanguage(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, lang));
    }
}
