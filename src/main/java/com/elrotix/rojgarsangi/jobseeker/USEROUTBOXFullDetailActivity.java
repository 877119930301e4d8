/*
 * Shows one outbox message in full: the candidate name, the message, its reply and the message
 * date, each in its own TextView. The four values come from the launching Intent's extras on first
 * creation, and from saved state after the activity is recreated. onSaveInstanceState writes them
 * under the same four keys that onCreate reads back, so the key names in both methods must keep
 * matching.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.rojgarsangi.R;

public class USEROUTBOXFullDetailActivity extends AppCompatActivity {

    private TextView candidatename,messageag,repllymessageag,msgdate_txt;
    String can_name,can_message,can_reply;
    private String can_msgdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useroutboxfull_detail);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Without extras all four fields stay null and the title is left unchanged.
            if (extras == null) {
                can_name= null;
                can_message= null;
                can_reply= null;
                can_msgdate= null;
            } else {
                can_name= extras.getString("can_name");
                can_message= extras.getString("can_message");
                can_reply= extras.getString("can_reply");
                can_msgdate= extras.getString("can_msgdate");
                // The title is set only on this path; after recreation it is not set again here.
                setTitle(can_name);
            }
        } else {
            // Values stored with putString are read back with getSerializable and cast; this works
            // because String is Serializable.
            can_name= (String) savedInstanceState.getSerializable("can_name");
            can_message= (String) savedInstanceState.getSerializable("can_message");
            can_reply= (String) savedInstanceState.getSerializable("can_reply");
            can_msgdate= (String) savedInstanceState.getSerializable("can_msgdate");
        }

        candidatename = findViewById(R.id.candidatename);
        messageag = findViewById(R.id.messageag);
        repllymessageag = findViewById(R.id.repllymessageag);
        msgdate_txt = findViewById(R.id.msgdate_txt);

        candidatename.setText(can_name);
        messageag.setText(can_message);
        repllymessageag.setText(can_reply);
        msgdate_txt.setText(can_msgdate);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("can_name", can_name);
        outState.putString("can_message", can_message);
        outState.putString("can_reply", can_reply);
        outState.putString("can_msgdate", can_msgdate);
    }
}
