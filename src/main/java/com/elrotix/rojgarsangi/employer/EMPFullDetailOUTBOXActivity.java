/*
 * Shows a candidate name, a message and its date, taken from the launching intent's extras, and
 * keeps those three strings across recreation by saving them in onSaveInstanceState and reading
 * them back in onCreate. With no extras, all three stay null and the text views show nothing.
 */
package com.elrotix.rojgarsangi.employer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.rojgarsangi.R;

public class EMPFullDetailOUTBOXActivity extends AppCompatActivity {
    private TextView candidatename,messageag,msgdate_txt;
    private String candidate_name,candidatemessage,candidatemsgdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empfull_detail_outbox);
        candidatename=findViewById(R.id.candidatename);
        messageag=findViewById(R.id.messageag);
        msgdate_txt=findViewById(R.id.msgdate_txt);
        // A null bundle means a first launch, so the values come from the intent; otherwise the
        // activity is being recreated.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                candidate_name= null;
                candidatemessage= null;
                candidatemsgdate= null;
            }else{
                candidate_name= extras.getString("candidatename");
                candidatemessage= extras.getString("candidatemessage");
                candidatemsgdate= extras.getString("candidatemsgdate");
            }
        }else {
            // After recreation the values are read back from the saved state, where
            // onSaveInstanceState stored them.
            candidate_name = (String) savedInstanceState.getSerializable("candidatename");
            candidatemessage= (String) savedInstanceState.getSerializable("candidatemessage");
            candidatemsgdate= (String) savedInstanceState.getSerializable("candidatemsgdate");
        }
        candidatename.setText(candidate_name);
        messageag.setText(candidatemessage);
        msgdate_txt.setText(candidatemsgdate);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads; a value stored with putString comes back
        // through getSerializable and is cast to String.
        outState.putString("candidatename", candidate_name);
        outState.putString("candidatemessage", candidatemessage);
        outState.putString("candidatemsgdate", candidatemsgdate);
    }
}
